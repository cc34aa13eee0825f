/*
 * Settings screen for how hotel prices appear: currency (MMK or USD) and price mode (total or
 * average). initLayout loads the saved choices from OwayTravelApp and marks each selected row with
 * a check mark and the selectedText color. Row taps change only the pending selection fields;
 * Apply saves both choices and returns them as RESULT_OK extras under HotelUtils keys. Back leaves
 * without saving or setting a result. Because onResume re-runs initLayout, which reloads the saved
 * values, any unapplied taps are reset whenever the screen resumes.
 */
package com.mobile.oway.myapplication.activity.common;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mobile.oway.myapplication.OwayTravelApp;

import app.api.HotelUtils;
import app.currency.Currency;
import app.currency.PriceDisplay;
import com.mobile.oway.myapplication.R;

public class MenuHotelActivity extends AppCompatActivity{

    TextView titleText;
    TextView applyButton;
    TextView currencyTitle, usdLabel, mmkLabel, sectionTitle, totalLabel, averageLabel;
    RelativeLayout usdRow, mmkRow, totalRow, averageRow;
    Typeface regularFont, boldFont;
    /**
     * The saved currency, re-read on each initLayout; selectedCurrency is the pending pick that
     * Apply saves and returns.
     */
    public Currency currentCurrency;
    private Currency selectedCurrency;
    /**
     * Same split for price mode: selected is pending, current is the saved value read in
     * initLayout.
     */
    public PriceDisplay selectedPriceMode, currentPriceMode;
    ImageView usdCheck, mmkCheck, averageCheck, totalCheck;

    private void initLayout()
    {
        regularFont = OwayTravelApp.getInstance().getRegularFont();
        boldFont = OwayTravelApp.getInstance().getBoldFont();

        applyButton = (TextView)findViewById(R.id.doneButton);
        applyButton.setTypeface(regularFont);
        applyButton.setText(getResources().getString(R.string.apply));

        titleText = (TextView)findViewById(R.id.menuHotelTitle);
        titleText.setTypeface(regularFont);
        titleText.setText(getResources().getString(R.string.menuHotelTitle));

        currencyTitle = (TextView)findViewById(R.id.currencyTitle);
        currencyTitle.setTypeface(boldFont);
        usdLabel = (TextView)findViewById(R.id.usdLabel);
        usdLabel.setTypeface(boldFont);
        mmkLabel = (TextView)findViewById(R.id.mmkLabel);
        mmkLabel.setTypeface(boldFont);

        sectionTitle = (TextView)findViewById(R.id.sectionTitle);
        sectionTitle.setTypeface(boldFont);
        totalLabel = (TextView)findViewById(R.id.totalLabel);
        totalLabel.setTypeface(boldFont);
        averageLabel = (TextView)findViewById(R.id.averageLabel);
        averageLabel.setTypeface(boldFont);

        usdRow = (RelativeLayout)findViewById(R.id.usdRow);
        mmkRow = (RelativeLayout)findViewById(R.id.mmkRow);
        totalRow = (RelativeLayout)findViewById(R.id.totalRow);
        averageRow = (RelativeLayout)findViewById(R.id.averageRow);

        mmkCheck = (ImageView)findViewById(R.id.mmkCheck);
        usdCheck = (ImageView)findViewById(R.id.usdCheck);
        totalCheck = (ImageView)findViewById(R.id.totalCheck);
        averageCheck = (ImageView)findViewById(R.id.averageCheck);

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves both choices before setting the result, so they persist even if the caller
                // ignores the returned extras.
                OwayTravelApp.getInstance().saveCurrency(selectedCurrency, MenuHotelActivity.this);
                OwayTravelApp.getInstance().savePriceDisplay(selectedPriceMode, MenuHotelActivity.this);
                Intent i = new Intent();
                i.putExtra(HotelUtils.currencyKey, selectedCurrency);
                i.putExtra(HotelUtils.showPriceKey, selectedPriceMode);
                setResult(RESULT_OK, i);
                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
            }
        });

        currentCurrency = OwayTravelApp.getInstance().getCurrency(MenuHotelActivity.this);
        // Any value other than MMK, including null, falls to USD, so exactly one currency row is
        // always checked.
        if (currentCurrency==Currency.MMK) {
            selectedCurrency=Currency.MMK;
            mmkCheck.setVisibility(View.VISIBLE);
            mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
            usdCheck.setVisibility(View.GONE);
            usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
        } else {
            selectedCurrency=Currency.USD;
            usdCheck.setVisibility(View.VISIBLE);
            usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
            mmkCheck.setVisibility(View.GONE);
            mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
        }
        currentPriceMode = OwayTravelApp.getInstance().getPriceDisplay(MenuHotelActivity.this);
        // Likewise, any mode other than TOTAL, including null, selects AVERAGE.
        if (currentPriceMode==PriceDisplay.TOTAL) {
            selectedPriceMode=PriceDisplay.TOTAL;
            totalCheck.setVisibility(View.VISIBLE);
            totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
            averageCheck.setVisibility(View.GONE);
            averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
        }
        else {
            selectedPriceMode=PriceDisplay.AVERAGE;
            averageCheck.setVisibility(View.VISIBLE);
            averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
            totalCheck.setVisibility(View.GONE);
            totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
        }

        // Row taps only update the pending field and swap the check mark and color; nothing is
        // stored until Apply.
        mmkRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCurrency = Currency.MMK;
                mmkCheck.setVisibility(View.VISIBLE);
                mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
                usdCheck.setVisibility(View.GONE);
                usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
            }
        });

        usdRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCurrency = Currency.USD;
                usdCheck.setVisibility(View.VISIBLE);
                usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
                mmkCheck.setVisibility(View.GONE);
                mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
            }
        });

        totalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPriceMode = PriceDisplay.TOTAL;
                totalCheck.setVisibility(View.VISIBLE);
                totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
                averageCheck.setVisibility(View.GONE);
                averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
            }
        });

        averageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPriceMode = PriceDisplay.AVERAGE;
                averageCheck.setVisibility(View.VISIBLE);
                averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.selectedText));
                totalCheck.setVisibility(View.GONE);
                totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, R.color.unselectedText));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving by back sets no result, so the caller receives RESULT_CANCELED and the saved
        // settings stay as they were.
        super.onBackPressed();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocale(this);
        setContentView(R.layout.menu_hotel_layout);
        OwayTravelApp.getInstance().applyLocale(this);
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports under the same screen name that MenuActivity uses.
        OwayTravelApp.getInstance().trackScreen("Menu Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here resets both pending selections to the saved settings whenever the screen
        // comes back into view.
        OwayTravelApp.getInstance().applyLocale(this);
        initLayout();
    }
}
