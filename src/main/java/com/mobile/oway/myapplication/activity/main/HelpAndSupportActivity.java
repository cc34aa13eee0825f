/*
 * Shows the contact page in a full-screen web view. onCreate hides the status bar and inflates the
 * shared web layout, then hands off to initLayout. initLayout wires the back button, sets the
 * upper-cased title, picks the contact address from the production flag and calls initWebView with
 * it.
 */
package com.mobile.oway.myapplication.activity.main;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.OwayTravelApp;

import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

public class HelpAndSupportActivity extends BaseActivity {
    ImageButton backButton;
    TextView titleView;
    String contactUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set on the window before the content view is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_web);

        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();

        OwayTravelApp.trackScreen("Help and Support");
    }

    private void closeScreen(){
        this.finish();
    }

    private void initLayout() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = (ImageButton) findViewById(R.id.imageButton_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        titleView.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        titleView.setText(this.getResources().getString(R.string.Help_And_Support).toUpperCase());

        // AppConfig.isProduction chooses between the live and the staging contact page. The chosen
        // address is kept in contactUrl, which starts as an empty string, and is then passed to
        // initWebView.
        if(AppConfig.isProduction){
            contactUrl = "https://travel-booking.example/contact-us";
        }else{
            contactUrl = "https://development.staging-site.example/contact-us";
        }

        this.initWebView(contactUrl);
    }
}
