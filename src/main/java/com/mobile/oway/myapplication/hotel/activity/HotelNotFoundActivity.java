/*
 * Shows a "no hotels found" screen that repeats the search which returned nothing. onCreate reads
 * a ListRequest from the intent, then initLayout finds the views, wires the two close controls and
 * binds the scope, date range and guest count from that request. The search-again button and the
 * close icon both finish the screen with the same enter and exit animations.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;

import app.api.HotelUtils;
import com.mobile.oway.myapplication.R;

public class HotelNotFoundActivity extends BaseHotelActivity {

    Button        searchAgainButton;
    ImageView     closeIcon;
    ImageButton   backButton3;
    Activity      activity;
    Context       context;
    ListRequest   listRequest;
    TextView      scopeText;
    TextView      datesText;
    TextView      guestsText;

    private void setClickListeners() {
        searchAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // The transition is overridden right after finish so the close uses these
                // animations.
                overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
                overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
            }
        });
    }

    /**
     * listRequest must have been passed under HotelUtils.searchRequestKey. Without it, these reads
     * have no request to use.
     */
    private void bindSearchInfo() {
        scopeText.setText(listRequest.getCriteria().getScope());
        datesText.setText(formatDateRange());
        // The adult and child counts go through sumAsString, and " Guests" is appended to the
        // result.
        guestsText.setText(sumAsString(listRequest.getAdults(), listRequest.getChildren()) + " Guests");
    }

    private void initLayout() {
        // closeIcon is the view with id backButton, so that view closes the screen.
        closeIcon        = findViewById(R.id.backButton);
        searchAgainButton= findViewById(R.id.searchAgainButton);
        backButton3      = findViewById(R.id.headerBackButton);
        scopeText        = findViewById(R.id.scopeText);
        datesText        = findViewById(R.id.datesText);
        guestsText       = findViewById(R.id.guestsText);
        setClickListeners();
        // Called after every view is found, since bindSearchInfo writes straight into them.
        bindSearchInfo();
    }

    /**
     * Gives "<check-in> - <check-out>" using HotelUtils.formatDayMonth for both ends.
     */
    public String formatDateRange() {
        return HotelUtils.formatDayMonth(listRequest.getCheckin())
                + " - " +
                HotelUtils.formatDayMonth(listRequest.getCheckout());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_not_found);
        // Makes the window full screen after the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context  = this;
        activity = this;
        if (getIntent() != null) {
            // The serializable extra stored under HotelUtils.searchRequestKey is cast to
            // ListRequest.
            listRequest = (ListRequest) getIntent().getSerializableExtra(HotelUtils.searchRequestKey);
        }
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen with the app singleton as the current activity each time it
        // resumes.
        OwayTravelApp.getInstance().setCurrentActivity(this);
    }
}
