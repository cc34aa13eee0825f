/*
 * Shows login choices, each wired to launch an activity with extras: user login by two routes,
 * agent login by two routes, and continuing as a guest. An instance created with isExpired true
 * also logs a session-timeout event and shows a non-cancelable alert built by alertFlightDialog;
 * otherwise the card view is hidden. alertFlightDialog inflates a custom layout and applies
 * typefaces inherited from FlightBaseFragmentV4.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.binding.LoginOptionsBinding;

import com.mobile.oway.myapplication.activity.authentication.AgentLoginActivity;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import app.config2.AnalyticsLogger;
import app.config2.AnalyticsEvents;

import com.mobile.oway.myapplication.R;

public class LoginDialogFragment extends FlightBaseFragmentV4 {

    LoginOptionsBinding binding;
    View rootView = null;
    /**
     * Read only in initView, so it must be set through the constructor before the view is created.
     */
    boolean isExpired = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginOptionsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initView();
        return rootView;
    }

    private void initView() {
        if(isExpired){
            Log.d("TAG", "logout expired==");
            // Analytics tracking for session time out
            AnalyticsLogger.logSimpleEvent(AnalyticsEvents.sessionTimeOutEvent, AnalyticsEvents.dialogType, getContext());
            alertFlightDialog(getActivity(), getString(R.string.sessionExpiredTitle), getString(R.string.sessionExpiredMessage), getString(R.string.sessionExpiredButton), R.drawable.session_expired_icon, false, null);
        }else{
            binding.cardView.setVisibility(View.GONE);
        }

        // The two user-login entries differ only in isEmail, which is true here and false for
        // footerLayout; all four launches pass isProfileMenu as true.
        binding.imageContainer.setOnClickListener(v -> {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            loginIntent.putExtra("isEmail", true);
            loginIntent.putExtra("isProfileMenu", true);
            startActivity(loginIntent);

        });

        // The host activity must be a FlightSearchActivityV4; under any other host this cast
        // throws ClassCastException on tap.
        binding.authorText.setOnClickListener(v -> {
            ((FlightSearchActivityV4)getActivity()).continueAsGuest();
        });

        binding.footerLayout.setOnClickListener(v -> {
            Intent signInIntent = new Intent(getActivity(), LoginActivity.class);
            signInIntent.putExtra("isEmail", false);
            signInIntent.putExtra("isProfileMenu", true);
            startActivity(signInIntent);
        });

        // The agent entries mirror the user ones: dateText passes isEmail true and badgeText
        // passes false, both to AgentLoginActivity.
        binding.dateText.setOnClickListener(v -> {
            Intent agentIntent =  new Intent(getActivity(), AgentLoginActivity.class);
            agentIntent.putExtra("isEmail", true);
            agentIntent.putExtra("isProfileMenu", true);
            startActivity(agentIntent);
        });

        binding.badgeText.setOnClickListener(v -> {
            Intent agentIntent =  new Intent(getActivity(), AgentLoginActivity.class);
            agentIntent.putExtra("isEmail", false);
            agentIntent.putExtra("isProfileMenu", true);
            startActivity(agentIntent);
        });

    }

    /**
     * The layout is inflated with a null parent because the dialog supplies its container through
     * setView. setCancelable(false) blocks back presses and outside taps, so the button, which
     * only dismisses, is the one way to close the alert.
     */
    public void alertFlightDialog(Activity activity, String title, String message, String btnLabel, int drawableId, boolean isStartMain, Class clss){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.alertDialogTheme);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.alert_flight_dialog, null);
        alertDialogBuilder.setView(dialogView);

        TextView titleTextView = (TextView) dialogView.findViewById(R.id.dialogTitle);
        TextView messageTextView = (TextView) dialogView.findViewById(R.id.dialogMessage);
        ImageView bckImageView = (ImageView) dialogView.findViewById(R.id.dialogImage);
        AppCompatButton okButton =  dialogView.findViewById(R.id.dialogButton);

        titleTextView.setTypeface(appBoldTypeface);
        messageTextView.setTypeface(appTypeface);
        okButton.setTypeface(appMediumTypeface);

        titleTextView.setText(title);
        messageTextView.setText(message);
        okButton.setText(btnLabel);
        bckImageView.setImageResource(drawableId);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        okButton.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Stores the flag that initView reads to decide whether to show the session-expired alert.
     */
    public LoginDialogFragment(boolean isExpired) {
        this.isExpired = isExpired;
    }
    public LoginDialogFragment() {
    }


}
