/*
 * Displays an about-us page under a toolbar header with a back button that finishes the activity.
 * The header title is upper-cased only when the stored locale is "en", and the page address is
 * handed to initWebView, inherited from BaseActivity, once the toolbar and header are set up.
 */
package com.mobile.oway.myapplication.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.OwayTravelApp;

import com.mobile.oway.myapplication.R;

public class AboutUsActivity extends BaseActivity {

    ImageButton backButton;
    TextView titleView;
    final String websiteUrl = "https://travel.example/about-us";

    private void closeScreen() {
        finish();
    }

    private void initLayout() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // back button
        backButton = (ImageButton) findViewById(R.id.backButton);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                closeScreen();
            }
        });

        titleView = (TextView) findViewById(R.id.headerTitle);
        titleView.setTypeface(appTypeface);
        // Only the exact value "en" gets the upper-case title; every other locale shows the string
        // resource unchanged.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("en")) {
            titleView.setText(getResources().getString(R.string.aboutUsTitle).toUpperCase());
        } else {
            titleView.setText(getResources().getString(R.string.aboutUsTitle));
        }

        // Started last, after the toolbar is installed as the action bar and the header text is
        // set.
        initWebView(websiteUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        initLayout();
    }

}
