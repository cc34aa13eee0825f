/*
 * Shows a web page under a fixed terms-of-service title. onCreate sets the layout and reads an
 * optional URL from the EXTRA_LINK extra, then initLayout loads that URL, or termsUrl, through
 * BaseActivity.initWebView.
 */
package com.mobile.oway.myapplication.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.OwayTravelApp;

import com.mobile.oway.myapplication.R;

public class ReadMoreActivity extends BaseActivity {
    public static String EXTRA_LINK = "LINK";

    TextView titleView;
    ImageButton backButton;
    String link = null;
    final String termsUrl = "https://booking.example/terms-of-services";

    private void finishActivity() {
        finish();
    }

    private void initLayout() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        titleView.setTextSize(14);
        titleView.setText(getResources().getString(R.string.terms_service_title));

        // A null or empty link loads termsUrl; either way the title stays terms_service_title.
        if(link != null && !link.isEmpty())
            initWebView(link);
        else
            initWebView(termsUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initLayout, because initWebView looks up R.id.WebView in
        // it.
        setContentView(R.layout.activity_read_more);

        // With no extras, link stays null, which selects the terms page.
        if(getIntent().getExtras() != null){
            link = getIntent().getExtras().getString(EXTRA_LINK, null);
        }

        initLayout();
    }


}
