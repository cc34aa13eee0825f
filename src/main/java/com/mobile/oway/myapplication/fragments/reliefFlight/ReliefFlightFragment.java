/*
 * Shows the relief-flight screen and opens ReliefeFlightActivity when the user taps its action
 * text or the layout around it. onCreateView inflates the layout into rootView, applies the app's
 * locale and fonts, and then calls initLayout. initLayout looks up every view through rootView, so
 * it must run after the inflate. It also switches the background to the flights colour when
 * TravelHelper reports the service name "flights".
 */
package com.mobile.oway.myapplication.fragments.reliefFlight;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.reliefflight.ReliefeFlightActivity;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class ReliefFlightFragment extends Fragment implements View.OnClickListener {

    View rootView = null;

    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;
    TextView firstTabText, secondTabText, actionText;
    private RelativeLayout actionLayout, backgroundLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set first because initLayout finds every view through it and would fail on a
        // null root.
        rootView = inflater.inflate(R.layout.fragment_relief_flight, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());
        initLayout();
        return rootView;
    }


    private void openReliefeFlightActivity() {
        Intent i = new Intent(getContext(), ReliefeFlightActivity.class);
        startActivity(i);

    }

    private void initLayout() {
        primaryTypeface = OwayTravelApp.getInstance().getInterRegularTypeface(getContext());
        secondaryTypeface = OwayTravelApp.getInstance().getInterBoldTypeface(getContext());

        firstTabText = rootView.findViewById(R.id.reliefFirstText);
        secondTabText = rootView.findViewById(R.id.reliefSecondText);
        actionText = rootView.findViewById(R.id.reliefActionText);
        actionLayout = rootView.findViewById(R.id.reliefActionLayout);
        backgroundLayout = rootView.findViewById(R.id.reliefBackgroundLayout);

        // The first tab text gets the bold face, and the second tab and the action text get the
        // regular face.
        firstTabText.setTypeface(secondaryTypeface);
        secondTabText.setTypeface(primaryTypeface);
        actionText.setTypeface(primaryTypeface);

        // The text and its layout share this listener, and onClick treats both ids alike, so a tap
        // on either one opens the activity.
        actionText.setOnClickListener(this);
        actionLayout.setOnClickListener(this);

        // use the flights background colour when shown for flights
        if (TravelHelper.getFragmentServiceName(getContext(), this).equalsIgnoreCase("flights"))
            backgroundLayout.setBackgroundColor(getResources().getColor(R.color.flightsBackground));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view id are ignored.
        if (id == R.id.reliefActionText || id == R.id.reliefActionLayout) {
            openReliefeFlightActivity();
        }
    }
}
