/*
 * Shows a list of traveller-type labels and hands the tapped label to a listener. onCreateView
 * reads the type argument (default 1), then setupList loads fonts, builds either three standard
 * labels or two alternative ones, and binds them to the ListView. A tap passes the label string
 * through onOptionClicked to OnTravellerTypeSelectedListener and dismisses the dialog, so
 * setListener has to be called before a row is tapped.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;

import java.util.ArrayList;

import app.config2.TravelHelper;
import app.adapter.StringArrayAdapter;

/**
 * Shows a list of traveller types to pick from.
 */
public class TravellerTypeDialog extends FlightBaseFragment {


    private View rootView;
    private Typeface boldTypeface, regularTypeface;
    public static String ARG_TRAVELLER_TYPE = "TRAVELLER_TYPE";
    private int travellerType = 1;
    private ArrayList<String> typeLabels;

    private ArrayList<String> altTypeLabels;


    private void setupList(View rootView) {
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        ListView listView = (ListView)rootView.findViewById(R.id.list);
        typeLabels = new ArrayList<>();
        typeLabels.add(getResources().getString(R.string.type_label_first));
        typeLabels.add(getResources().getString(R.string.type_label_second));
        typeLabels.add(getResources().getString(R.string.type_label_third));

        altTypeLabels = new ArrayList<>();
        altTypeLabels.add(getResources().getString(R.string.alt_type_label_first));
        altTypeLabels.add(getResources().getString(R.string.alt_type_label_second));


        StringArrayAdapter adapter = null;
       // Uses the two alternative labels only when the type argument is not 1 and the service is
       // not hotels. Hotels always get the three standard labels.
       if( travellerType != 1 && !TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
           adapter = new StringArrayAdapter(this.getActivity(), altTypeLabels);
       }else {
           adapter = new StringArrayAdapter(this.getActivity(), typeLabels);
       }
        listView.setAdapter(adapter);
        // An effectively final copy, so the click lambda can capture whichever adapter was chosen.
        final StringArrayAdapter finalAdapter = adapter;

        listView.setOnItemClickListener((parent, view, position, id) -> {
            onOptionClicked(finalAdapter, parent, view, position, id);
        });

        setData();
        initExtras();
    }

    private void initExtras() {
    }

    /**
     * Reads the label by position from the adapter's own items, so the string matches whichever
     * list was bound.
     */
    private void onOptionClicked(StringArrayAdapter adapter, AdapterView parent, View viewClicked, int position, long id) {
        final String selected = adapter.getItems().get(position);
        listener.onTypeSelected(selected);
        this.dismiss();

    }

    private void setData() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.traveller_type_list, container, false);
        // Without arguments the type stays 1 and the standard labels are shown.
        if (getArguments() != null) {
            travellerType = getArguments().getInt(ARG_TRAVELLER_TYPE, 1);
        }
        setupList(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locale and fonts are applied again on each resume, after the list has been built.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this.getActivity());
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        setData();
    }

    OnTravellerTypeSelectedListener listener;

    public void setListener(OnTravellerTypeSelectedListener listener) {
        this.listener = listener;
    }

    public static interface OnTravellerTypeSelectedListener {
        public void onTypeSelected(String typeOfTraveller);
    }

}
