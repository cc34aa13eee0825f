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
import app.res2.AttrIds;
import app.res2.ColorRes;
import app.res2.ResourceIds;
import app.res2.ResourceIds2;
import app.res2.ResourceIdsK;

/**
 * Lets the user pick the hotel price currency (MMK or USD) and the price display mode (total or
 * average). Nothing is stored until Apply is pressed.
 */
public class MenuHotelActivity extends AppCompatActivity{

    TextView titleText;
    TextView applyButton;
    TextView currencyTitle, usdLabel, mmkLabel, sectionTitle, totalLabel, averageLabel;
    RelativeLayout usdRow, mmkRow, totalRow, averageRow;
    Typeface regularFont, boldFont;
    public Currency currentCurrency;
    /**
     * selectedCurrency and selectedPriceMode hold the pending choice. The current* fields hold the
     * stored values read each time initLayout runs.
     */
    private Currency selectedCurrency;
    public PriceDisplay selectedPriceMode, currentPriceMode;
    ImageView usdCheck, mmkCheck, averageCheck, totalCheck;

    private void initLayout()
    {
        regularFont = OwayTravelApp.getInstance().getRegularFont();
        boldFont = OwayTravelApp.getInstance().getBoldFont();

        applyButton = (TextView)findViewById(ResourceIds.doneButton);
        applyButton.setTypeface(regularFont);
        applyButton.setText(getResources().getString(ResourceIds2.apply));

        titleText = (TextView)findViewById(ResourceIds.menuHotelTitle);
        titleText.setTypeface(regularFont);
        titleText.setText(getResources().getString(ResourceIds2.menuHotelTitle));

        currencyTitle = (TextView)findViewById(ResourceIds.currencyTitle);
        currencyTitle.setTypeface(boldFont);
        usdLabel = (TextView)findViewById(ResourceIds.usdLabel);
        usdLabel.setTypeface(boldFont);
        mmkLabel = (TextView)findViewById(ResourceIds.mmkLabel);
        mmkLabel.setTypeface(boldFont);

        sectionTitle = (TextView)findViewById(ResourceIds.sectionTitle);
        sectionTitle.setTypeface(boldFont);
        totalLabel = (TextView)findViewById(ResourceIds.totalLabel);
        totalLabel.setTypeface(boldFont);
        averageLabel = (TextView)findViewById(ResourceIds.averageLabel);
        averageLabel.setTypeface(boldFont);

        usdRow = (RelativeLayout)findViewById(ResourceIds.usdRow);
        mmkRow = (RelativeLayout)findViewById(ResourceIds.mmkRow);
        totalRow = (RelativeLayout)findViewById(ResourceIds.totalRow);
        averageRow = (RelativeLayout)findViewById(ResourceIds.averageRow);

        mmkCheck = (ImageView)findViewById(ResourceIds.mmkCheck);
        usdCheck = (ImageView)findViewById(ResourceIds.usdCheck);
        totalCheck = (ImageView)findViewById(ResourceIds.totalCheck);
        averageCheck = (ImageView)findViewById(ResourceIds.averageCheck);

        // Apply both stores the choices through OwayTravelApp and returns them in the result
        // intent. The caller can refresh from the extras without reading storage again.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.getInstance().saveCurrency(selectedCurrency, MenuHotelActivity.this);
                OwayTravelApp.getInstance().savePriceDisplay(selectedPriceMode, MenuHotelActivity.this);
                Intent i = new Intent();
                i.putExtra(HotelUtils.currencyKey, selectedCurrency);
                i.putExtra(HotelUtils.showPriceKey, selectedPriceMode);
                setResult(RESULT_OK, i);
                finish();
                overridePendingTransition(AttrIds.closeEnter, AttrIds.closeExit);
            }
        });

        // Any stored currency other than MMK, including null, shows USD as selected.
        currentCurrency = OwayTravelApp.getInstance().getCurrency(MenuHotelActivity.this);
        if (currentCurrency==Currency.MMK) {
            selectedCurrency=Currency.MMK;
            mmkCheck.setVisibility(View.VISIBLE);
            mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
            usdCheck.setVisibility(View.GONE);
            usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
        } else {
            selectedCurrency=Currency.USD;
            usdCheck.setVisibility(View.VISIBLE);
            usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
            mmkCheck.setVisibility(View.GONE);
            mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
        }
        // Any stored mode other than TOTAL, including null, falls back to AVERAGE.
        currentPriceMode = OwayTravelApp.getInstance().getPriceDisplay(MenuHotelActivity.this);
        if (currentPriceMode==PriceDisplay.TOTAL) {
            selectedPriceMode=PriceDisplay.TOTAL;
            totalCheck.setVisibility(View.VISIBLE);
            totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
            averageCheck.setVisibility(View.GONE);
            averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
        }
        else {
            selectedPriceMode=PriceDisplay.AVERAGE;
            averageCheck.setVisibility(View.VISIBLE);
            averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
            totalCheck.setVisibility(View.GONE);
            totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
        }

        // Row taps change only the pending choice and the check marks. Each pair keeps exactly one
        // check visible and one label in the selected colour.
        mmkRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCurrency = Currency.MMK;
                mmkCheck.setVisibility(View.VISIBLE);
                mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
                usdCheck.setVisibility(View.GONE);
                usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
            }
        });

        usdRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCurrency = Currency.USD;
                usdCheck.setVisibility(View.VISIBLE);
                usdLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
                mmkCheck.setVisibility(View.GONE);
                mmkLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
            }
        });

        totalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPriceMode = PriceDisplay.TOTAL;
                totalCheck.setVisibility(View.VISIBLE);
                totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
                averageCheck.setVisibility(View.GONE);
                averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
            }
        });

        averageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPriceMode = PriceDisplay.AVERAGE;
                averageCheck.setVisibility(View.VISIBLE);
                averageLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.selectedText));
                totalCheck.setVisibility(View.GONE);
                totalLabel.setTextColor(ContextCompat.getColor(MenuHotelActivity.this, ColorRes.unselectedText));
            }
        });
    }

    /**
     * Back leaves without storing anything or calling setResult, so the caller gets
     * RESULT_CANCELED and pending selections are dropped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(AttrIds.closeEnter, AttrIds.closeExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The locale is applied before the layout is inflated and again after it.
        OwayTravelApp.getInstance().applyLocale(this);
        setContentView(ResourceIdsK.menuHotelLayout);
        OwayTravelApp.getInstance().applyLocale(this);
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Menu Activity");
    }

    /**
     * initLayout re-reads the stored values here, so any unapplied selection returns to the stored
     * one whenever the screen resumes. Because onResume also follows onCreate, initLayout runs
     * twice on first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocale(this);
        initLayout();
    }
}
