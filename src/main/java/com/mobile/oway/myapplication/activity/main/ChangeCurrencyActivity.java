/*
 * Lets the user pick MMK or USD and applies the pick only when Done is pressed. initLayout looks
 * up the views, setupCurrencySelection marks the currency OwayTravelApp currently reports and
 * wires the option, back and Done clicks, and loadTexts applies fonts and strings; onCreate runs
 * them in that order because the last two work on the views the first one finds. Done saves the
 * choice, opens flight search with OPEN_DRAWER set to true and closes this screen, while back
 * closes without saving. onResume reruns loadTexts when the inherited language check reports a
 * change.
 */
package com.mobile.oway.myapplication.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.currency.Currency;
import com.mobile.oway.myapplication.R;

public class ChangeCurrencyActivity extends BaseActivity {

    TextView titleView, doneButton;
    ImageButton backButton;
    TextView usdLabel, mmkLabel;
    ImageView usdCheck, mmkCheck;
    RelativeLayout usdOption, mmkOption;
    GetUserResponse user;
    /**
     * The choice in progress; only Done passes it to OwayTravelApp.saveCurrency, and back closes without
     * passing it on.
     */
    Currency selectedCurrency;

    private void closeWithTransition() {
        finish();
        // Called after finish so the close_enter and close_exit animations replace the default
        // transition for leaving this screen.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * saveCurrency runs before the search screen is started; the search screen then gets
     * OPEN_DRAWER true, and this one finishes with the same close animation as back.
     */
    private void applyCurrencyAndOpenSearch() {
        OwayTravelApp.getInstance().saveCurrency(selectedCurrency, ChangeCurrencyActivity.this);

        Intent goNextActivity = new Intent(ChangeCurrencyActivity.this, FlightSearchActivityV4.class);
        goNextActivity.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        ChangeCurrencyActivity.this.startActivity(goNextActivity);

        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    private void setupCurrencySelection() {
        Currency selected = OwayTravelApp.getInstance().getCurrency(ChangeCurrencyActivity.this);

        // Only an exact MMK match marks MMK; any other value, null included, falls to USD, so
        // after this block one option is marked and selectedCurrency is set.
        if (selected == Currency.MMK) {
            selectedCurrency = Currency.MMK;
            mmkCheck.setVisibility(View.VISIBLE);
            mmkLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.accent));
            usdCheck.setVisibility(View.GONE);
            usdLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.primaryText));
        } else {
            selectedCurrency = Currency.USD;
            usdCheck.setVisibility(View.VISIBLE);
            usdLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.accent));
            mmkCheck.setVisibility(View.GONE);
            mmkLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.primaryText));
        }

        // Each click records an analytics event and updates selectedCurrency and the marks; the
        // two handlers keep one check icon visible and the chosen label in the accent colour.
        mmkOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OwayTravelApp.trackEventWithLabel("My Wallet", "Change Currency", "MMK");
                selectedCurrency = Currency.MMK;

                // set check icon to show user selected currency
                mmkCheck.setVisibility(View.VISIBLE);
                mmkLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.accent));
                usdCheck.setVisibility(View.GONE);
                usdLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.primaryText));

            }
        });

        usdOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OwayTravelApp.trackEventWithLabel("My Wallet", "Change Currency", "USD");
                selectedCurrency = Currency.USD;
                // set check icon to show user selected currency
                usdCheck.setVisibility(View.VISIBLE);
                usdLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.accent));
                mmkCheck.setVisibility(View.GONE);
                mmkLabel.setTextColor(ContextCompat.getColor(ChangeCurrencyActivity.this, R.color.primaryText));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeWithTransition();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                applyCurrencyAndOpenSearch();
            }
        });
    }

    private void loadTexts() {
        // Runs before the typefaces and locale below are read.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        appTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        appBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        // Records the locale in effect at this point in the inherited previousLanguage field.
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();
        user = OwayTravelApp.getInstance().getSignedInUser(this);

        titleView.setTypeface(appTypeface);
        doneButton.setTypeface(appTypeface);
        usdLabel.setTypeface(appTypeface);

        // Only the exact value "en" gets the upper-case title; other locales keep the resource
        // text as is.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("en")) {
            titleView.setText(getResources().getString(R.string.changeCurrencyTitle).toUpperCase());
        } else {
            titleView.setText(getResources().getString(R.string.changeCurrencyTitle));
        }
        mmkLabel.setTypeface(appTypeface);
        mmkLabel.setText(getResources().getString(R.string.currencyMmk));
        usdLabel.setText(getResources().getString(R.string.currencyUsd));

        doneButton.setText(getResources().getString(R.string.done));
    }

    /**
     * Must run before setupCurrencySelection and loadTexts, which dereference every view found
     * here and would throw NullPointerException if any lookup returned null.
     */
    private void initLayout() {
        titleView = (TextView) findViewById(R.id.headerTitle);
        doneButton = (TextView) findViewById(R.id.doneButton);
        backButton = (ImageButton) findViewById(R.id.backButton);

        usdLabel = (TextView) findViewById(R.id.usdLabel);
        mmkLabel = (TextView) findViewById(R.id.mmkLabel);

        usdCheck = (ImageView) findViewById(R.id.usdCheck);
        mmkCheck = (ImageView) findViewById(R.id.mmkCheck);

        usdOption = (RelativeLayout) findViewById(R.id.usdOption);
        mmkOption = (RelativeLayout) findViewById(R.id.mmkOption);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_currency);

        initLayout();
        setupCurrencySelection();
        loadTexts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only loadTexts reruns; the check marks and selectedCurrency set earlier are left as they
        // are.
        if (isLanguageHasChanged()) {
            loadTexts();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen to analytics on every start, including returns from other screens,
        // not only on first creation.
        OwayTravelApp.trackScreen("Change Currency");

    }
}
