/*
 * Loads a terms page in the shared web layout. The link and title come from the launching intent
 * when present. Otherwise a fixed terms address and the localized terms string are used. The back
 * button finishes with RESULT_OK and an empty intent, so a caller that started this screen for a
 * result gets an OK code.
 */
package com.mobile.oway.myapplication.activity.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.OwayTravelApp;

import com.mobile.oway.myapplication.R;

public class OwayTermAndConditionActivity extends BaseActivity {

    /**
     * Intent extra key read as the page address. The notification detail screen passes the
     * message's terms link under this key.
     */
    public static String EXTRA_LINK = "LINK";
    ImageButton backButton;
    TextView titleView;
    final String defaultLink = "https://travel-booking.example/content/terms-of-services";
    String link = null;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web);

        initLayout();
    }

    private void closeWithResult(){
        Intent result = new Intent();
        this.setResult(Activity.RESULT_OK, result);
        this.finish();
    }

    private void initLayout() {
        // Extras may be missing. In that case link stays null and title stays unset, so the
        // default address and the string-resource title below are used.
        if (this.getIntent().getExtras() != null) {
            link = this.getIntent().getExtras().getString(EXTRA_LINK, null);
            title = this.getIntent().getExtras().getString("name");
        }

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        progressDialog = new ProgressDialog(this);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = (ImageButton) findViewById(R.id.imageButton_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithResult();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        titleView.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        titleView.setTextSize(14);

        // Set title
        if(OwayTravelApp.getInstance().getPreferenceLocale().equals("en")){
            if(title == null || title.isEmpty()){
                titleView.setText(OwayTermAndConditionActivity.this.getResources().getString(R.string.Term_and_Condition).toUpperCase());
            }else{
                titleView.setText(title.toUpperCase());
            }
        }else{
            if(title == null || title.isEmpty()){
                titleView.setText(OwayTermAndConditionActivity.this.getResources().getString(R.string.Term_and_Condition));
            }else {
                titleView.setText(title);
            }
        }

        if (link != null) {
            this.initWebView(link);
        } else {
            this.initWebView(defaultLink);
        }
    }
}
