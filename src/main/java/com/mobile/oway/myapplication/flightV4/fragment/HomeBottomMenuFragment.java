/*
 * Inflates a bottom navigation bar and turns a selected menu item into an activity launch.
 * onCreateView creates the binding first and only then calls initLayout, which attaches one
 * listener that maps each known item ID to a target class.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.BottomNavBinding;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.activity.authentication.AgentLoginActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

public class HomeBottomMenuFragment extends Fragment {

    /**
     * Assigned in onCreateView before initLayout runs, because initLayout reads it to reach the
     * navigation view.
     */
    BottomNavBinding homeBottomMenuBinding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        homeBottomMenuBinding = BottomNavBinding.inflate(inflater, container, false);
        rootView = homeBottomMenuBinding.getRoot();
        initLayout();
        return rootView;
    }

    private void initLayout() {

        // The listener returns true for every item, so the tapped item is shown as selected even
        // when its ID matches no branch and nothing is launched.
        homeBottomMenuBinding.bottomNav.setOnItemSelectedListener(item -> {

            int itemId = item.getItemId();

            if (itemId == R.id.menuFlightSearch) {

                startActivity(new Intent(getActivity(), FlightSearchActivityV4.class));

            } else if (itemId == R.id.menuAgentLogin) {

                startActivity(new Intent(getActivity(), AgentLoginActivity.class));

            } else if (itemId == R.id.menuTrackBooking) {

                startActivity(new Intent(getActivity(), TrackBookingWebViewFragment.class));
            }

            return true;
        });
    }

    private void restartActivity(Activity activity) {
        Intent intent = activity.getIntent();
        activity.finish();
        startActivity(intent);
    }

}
