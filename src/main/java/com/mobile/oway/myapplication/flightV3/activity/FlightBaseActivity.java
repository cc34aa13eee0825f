/*
 * Extends NavigationDrawerActivity so that its progress hooks show and dismiss
 * FlightSearchState2's loader, passing the shared dialog field and this activity. It reports a
 * language change whenever the app's stored locale no longer equals previousLanguage.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.config2.NavigationDrawerActivity;

import api.FlightSearchState2;

public class FlightBaseActivity extends NavigationDrawerActivity {
    Typeface typefaceRegular, typefaceBold, typefaceLight;
    public GetUserResponse userResponse;
    public androidx.appcompat.app.AlertDialog activity;
    public String previousLanguage;

    @Override
    public void showProgressDialog() {
        FlightSearchState2.showLoader(activity, this);
    }

    @Override
    public void hideProgressDialog() {
        FlightSearchState2.dismissLoader(activity, this);
    }

    @Override
    public boolean isLanguageHasChanged() {
        Log.e("previousLanguage", "" + previousLanguage);
        // While previousLanguage is null, this reports a change, because equals(null) is false.
        return !OwayTravelApp.getInstance().getPreferenceLocale().equals(previousLanguage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
