/*
 * Full-screen menu whose Close, Home, Language and Help entries each log a "Menu" event through
 * OwayTravelApp.trackEvent before acting; the misc entry only gets its text. initLayout binds
 * every label to a localized string in the app's regular font and attaches the listeners. onCreate
 * and onResume both apply the locale and then call initLayout, so the labels follow a language
 * change.
 */
package com.mobile.oway.myapplication.activity.common;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.main.ChangeLanguageActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import com.mobile.oway.myapplication.R;

public class MenuActivity extends AppCompatActivity{

    Typeface typeface;
    TextView titleText;
    TextView closeItem, helpItem, homeItem, languageItem, miscItem;

    /**
     * Safe to call more than once: it re-finds the views, resets their text and replaces each
     * click listener rather than adding another.
     */
    private void initLayout()
    {
        typeface = OwayTravelApp.getInstance().getRegularFont();
        titleText = (TextView)findViewById(R.id.menuTitle);
        closeItem = (TextView)findViewById(R.id.closeItem);
        homeItem = (TextView)findViewById(R.id.homeItem);
        languageItem = (TextView)findViewById(R.id.languageItem);
        miscItem = (TextView)findViewById(R.id.miscItem);
        helpItem = (TextView)findViewById(R.id.helpItem);

        titleText.setTypeface(typeface);
        titleText.setText(getResources().getString(R.string.menuTitle));

        closeItem.setTypeface(typeface);
        closeItem.setText(getResources().getString(R.string.menuClose));

        homeItem.setTypeface(typeface);
        homeItem.setText(getResources().getString(R.string.menuHome));

        languageItem.setTypeface(typeface);
        languageItem.setText(getResources().getString(R.string.menuLanguage));

        miscItem.setTypeface(typeface);
        miscItem.setText(getResources().getString(R.string.menuMisc));

        helpItem.setTypeface(typeface);
        helpItem.setText(getResources().getString(R.string.menuHelp));

        closeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.getInstance().trackEvent("Menu","Close");
                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
            }
        });

        homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.getInstance().trackEvent("Menu","Back To Home");
                // Each navigating entry finishes this menu before starting its target, so the menu
                // is not left on the back stack.
                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
                Intent i = new Intent(MenuActivity.this, FlightSearchActivityV4.class);
                startActivity(i);
            }
        });

        languageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.getInstance().trackEvent("Menu","Language");
                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
                Intent i = new Intent(MenuActivity.this, ChangeLanguageActivity.class);
                startActivity(i);
            }
        });
        helpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.getInstance().trackEvent("Menu","Help and Support");
                finish();
                // ACTION_DIAL only opens the dialer with the fixed number filled in; the user must
                // still place the call, and no call permission is needed.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01 5550100"));
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Applies the same close animation that the Close entry uses.
        super.onBackPressed();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.menu_layout);
        OwayTravelApp.getInstance().applyLocale(this);
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Menu Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the locale and redraws the text on every resume, so returning from
        // ChangeLanguageActivity shows the newly chosen language.
        OwayTravelApp.getInstance().applyLocale(this);
        initLayout();
    }
}
