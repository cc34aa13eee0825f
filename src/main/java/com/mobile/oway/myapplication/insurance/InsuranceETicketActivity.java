/*
 * Shows the confirmation screen at the end of an insurance purchase, built entirely from booking
 * data already held in static fields of TravelHelper rather than from the launching Intent.
 * onCreate inflates the binding and styles the window, then initLayout copies the shared responses
 * into fields, applies fonts, fills the trip, price, contact and passenger sections, and picks a
 * success or failure layout from the payment status. Every button leads either back to a fresh
 * insurance search, which first resets the shared booking state, or to an email chooser.
 */
package com.mobile.oway.myapplication.insurance;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.SimpleStringAdapter;

import app.ui.binding.DrawerScreenBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.response.InsuranceOrderConfirmResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.util.ArrayList;

import app.adapter.InsuredPassengerAdapter;

import app.config2.TravelHelper;
import app.config2.NavigationDrawerActivity;

import api.FlightSearchState2;

import com.mobile.oway.myapplication.R;

import app.util.TripTypeUtils;

public class InsuranceETicketActivity extends NavigationDrawerActivity implements View.OnClickListener {

    /**
     * Set to adults plus children in bindOrderDetails and shown in the trip header.
     */
    private int travelerCount = 0;
    /**
     * All views are reached through this binding, so it must be inflated in onCreate before
     * initLayout runs.
     */
    DrawerScreenBinding binding;
    InsuranceOrderConfirmResponse orderConfirm;
    InsuranceSearchResponse.DataObj tripData;
    /**
     * These start empty, but initLayout replaces both with the shared TravelHelper lists
     * themselves, not copies.
     */
    ArrayList<String> infoLines = new ArrayList<>();
    ArrayList<String> gridItems = new ArrayList<>();

    private void onNewBookingClick(View v) { gotoNewBooking(); }

    /**
     * An INVISIBLE layout counts as not visible here, so a tap makes it VISIBLE; the expand icon's
     * selected state always mirrors the layout being shown.
     */
    private void toggleDetails() {
        if (binding.content.detailsLayout.getVisibility() == View.VISIBLE) {
            binding.content.detailsLayout.setVisibility(View.GONE);
            binding.content.expandIcon.setSelected(false);
        } else {
            binding.content.detailsLayout.setVisibility(View.VISIBLE);
            binding.content.expandIcon.setSelected(true);
        }
    }

    private void sendSupportEmail() {
        // The message/rfc822 type steers the chooser toward email apps; the subject and body are
        // fixed text.
        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo("support@travel.example")
                .setSubject("Please Help")
                .setText("body")
                .setChooserTitle("Please Select")
                .startChooser();
    }

    private void populateSummary() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Views are appended with addView, so each call adds one line per entry, prefixed with " -
        // ", after whatever the container already holds.
        for (int i = 0; i < infoLines.size(); i++) {
            TextView tv = new TextView(this);
            tv.setTypeface(appTypeface);
            tv.setTextColor(ColorStateList.valueOf(getColor(R.color.infoText)));
            tv.setText(" - " + infoLines.get(i));
            tv.setTextSize(12);
            tv.setLayoutParams(lp);
            binding.content.infoContainer.addView(tv);
        }

        // With no extra items, both the grid and its title are hidden; otherwise the items are
        // laid out in two columns.
        if (gridItems.isEmpty() || gridItems.size() <= 0) {
            binding.content.extraItemsRecycler.setVisibility(View.GONE);
            binding.content.extraItemsTitle.setVisibility(View.GONE);
        } else {
            binding.content.extraItemsRecycler.setVisibility(View.VISIBLE);
            binding.content.extraItemsTitle.setVisibility(View.VISIBLE);
            SimpleStringAdapter adapter = new SimpleStringAdapter(gridItems, this);
            GridLayoutManager lm = new GridLayoutManager(this, 2);
            binding.content.extraItemsRecycler.setLayoutManager(lm);
            binding.content.extraItemsRecycler.setAdapter(adapter);
        }
    }

    private void bindOrderDetails() {
        // For example, 2 adults and 1 child give 3, which appears as "3 Traveler(s)" in the
        // header.
        travelerCount = TravelHelper.insuranceCheckoutConfirmResponse.getAdult() + TravelHelper.insuranceCheckoutConfirmResponse.getChild();

        // Type
        if (tripData.getTravelType().equalsIgnoreCase("domestic")) {
            // The comparison ignores case, and any value other than "domestic" is shown as
            // international.
            binding.content.travelTypeText.setText(getString(R.string.travelTypeDomestic));
        } else {
            binding.content.travelTypeText.setText(getString(R.string.travelTypeInternational));
        }

        // Header
        String citizenType = OwayTravelApp.getInstance().getCitizenType().equals("foreigner")
                ? "Foreigner" : "Myanmar Citizen";
        // The header ends up like "<depart> - <return> | 3 Traveler(s) | <trip type> | Foreigner".
        // The citizen-type check is case-sensitive, so only the exact value "foreigner" gets that
        // label.
        String headerStr = formatDate(tripData.getDepartDate())
                .concat(" - ")
                .concat(formatDate(tripData.getReturnDate()))
                .concat(" | " + travelerCount + " Traveler(s) | "
                        + TripTypeUtils.formatTripType(tripData.getInsTripType())
                        + " | " + citizenType);
        binding.content.tripSummaryText.setText(headerStr);

        // This runs only after the header is set, and only once per screen, because
        // populateSummary appends views instead of replacing them.
        populateSummary();

        // Totals
        Double totalInUSD = 0.0;
        Double totalInMMK = 0.0;

        // If a code appears more than once, the later entry wins. Codes other than USD and MMK are
        // ignored, and a missing currency leaves its total at 0.0.
        for (InsuranceOrderInsertResponse.ExchangeTotalAmount exchangeTotalAmount
                : orderConfirm.getExchangeTotalAmountArrayList()) {
            if (exchangeTotalAmount.getCurrencyCode().equals("USD")) {
                totalInUSD = exchangeTotalAmount.getGrandTotal();
            } else if (exchangeTotalAmount.getCurrencyCode().equals("MMK")) {
                totalInMMK = exchangeTotalAmount.getGrandTotal();
            }
        }

        // This line shows the other currency. For example, an MMK order with a USD entry of 50.0
        // shows "USD " plus 50.0 formatted for USD, while grandTotalText below shows the MMK
        // amount.
        if (orderConfirm.getCurrencyCode().equalsIgnoreCase("MMK")) {
            binding.content.exchangeTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(totalInUSD.doubleValue(), "USD"));
        } else {
            binding.content.exchangeTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(totalInMMK.doubleValue(), "MMK"));
        }

        binding.content.grandTotalText.setText(orderConfirm.getCurrencyCode()
                + " "
                + TravelHelper.formatPriceForCurrencyCode(orderConfirm.getGrandTotal().doubleValue(), orderConfirm.getCurrencyCode()));

        // Built as title, first name and last name joined by single spaces.
        binding.content.contactNameText.setText(orderConfirm.getContactInfo().getTitle().concat(" ")
                .concat(orderConfirm.getContactInfo().getFirstName()).concat(" ")
                .concat(orderConfirm.getContactInfo().getLastName()));

        // The "+" is joined to the phone code and the number with no separator, so code "12" and
        // number "3456" give "+123456".
        binding.content.contactPhoneText.setText("+" + orderConfirm.getContactInfo().getPhoneCode()
                .concat(orderConfirm.getContactInfo().getPhoneNumber()));

        binding.content.contactEmailText.setText(orderConfirm.getContactInfo().getEmail());

        // The passenger list comes from TravelHelper.bookingInfo, not from the order response.
        InsuredPassengerAdapter passengerAdapter = new InsuredPassengerAdapter(this,
                TravelHelper.bookingInfo.getPassengerInfoArrayList());
        binding.content.passengerRecycler.setAdapter(passengerAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        binding.content.passengerRecycler.setLayoutManager(lm);
    }

    private void gotoNewBooking() {
        // The shared booking state is cleared before leaving, so the next search does not start
        // from this order's data.
        TravelHelper.resetBookingState();
        Intent intent = new Intent(this, InsuranceSearchActivity.class);
        // If the search activity is already in the back stack, CLEAR_TOP finishes this screen and
        // any others above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
    }

    private void initLayout() {
        orderConfirm = TravelHelper.insuranceOrderConfirmResponse;
        // This takes the first entry of the first nested list, so both lists must be non-empty
        // when the screen opens.
        tripData = TravelHelper.insuranceSearchResponse.getData().get(0).get(0);
        infoLines = TravelHelper.basicCoverages;
        gridItems = TravelHelper.extraCoverages;

        // Fonts and default texts are applied first. The status branch below then overwrites the
        // action button label that setTypeface sets.
        setTypeface();
        bindOrderDetails();

        // The notice is shown only while TravelHelper.pendingRefresh is set.
        if (TravelHelper.pendingRefresh) {
            binding.content.noticeText.setVisibility(View.VISIBLE);
        } else {
            binding.content.noticeText.setVisibility(View.GONE);
        }

        binding.content.noticeText.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(this));
        binding.content.noticeText.setText(
                stripHtml(getString(R.string.noticeMessage)));

        // Any status other than "fail" or "expired", compared without regard to case, is treated
        // as success, including unknown values.
        if (!orderConfirm.getPaymentStatus().equalsIgnoreCase("fail")
                && !orderConfirm.getPaymentStatus().equalsIgnoreCase("expired")) {
            binding.content.statusTitleText.setText(getResources().getString(R.string.paymentSuccessTitle));
            binding.content.statusTitleText.setTextColor(ContextCompat.getColor(this, R.color.statusSuccess));
            binding.content.statusMessageText.setText(R.string.paymentSuccessMessage);
            // On success orderIdText holds the order id with a ":" prefix and gets no click
            // listener.
            binding.content.orderIdText.setText(":" + orderConfirm.getOrderId());
            binding.content.orderStatusText.setBackground(ContextCompat.getDrawable(this, R.drawable.status_success_background));
            binding.content.orderStatusText.setText(orderConfirm.getOrderStatus());
            binding.content.actionButton.setText(getResources().getString(R.string.successActionLabel));
        } else {
            binding.content.statusTitleText.setText(getResources().getString(R.string.paymentFailedTitle));
            binding.content.statusTitleText.setTextColor(ContextCompat.getColor(this, R.color.statusFailed));

            // The failure message is built from four string resources, with the two highlighted
            // parts wrapped in font tags, and is passed through stripHtml before it is displayed.
            String str = getResources().getString(R.string.failedMessageStart)
                    + "<font size=\"2\" color=\"#0A56BB\">".concat(" ")
                    + getResources().getString(R.string.failedMessageHighlight)
                    + "</font>".concat(" ").concat(getString(R.string.failedMessageMiddle))
                    + "<font size=\"2\" color=\"#0A56BB\">".concat(" ")
                    + getResources().getString(R.string.failedMessageEndHighlight) + "</font>";

            binding.content.statusMessageText.setText(stripHtml(str));

            // On failure orderIdText is reused as a contact link, so its font, color and size are
            // changed away from the bold order-id style set earlier.
            binding.content.orderIdText.setTypeface(appTypeface);
            binding.content.orderIdText.setTextColor(ContextCompat.getColor(this, R.color.contactLink));
            binding.content.orderIdText.setTextSize(12);

            // From API 24 (N) fromHtml needs a mode flag; on older versions only the
            // single-argument form exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.content.orderIdText.setText(Html.fromHtml(getResources().getString(R.string.contactUsHtml), Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                binding.content.orderIdText.setText(Html.fromHtml(getResources().getString(R.string.contactUsHtml)));
            }

            // This listener is added only on failure, so tapping the text opens the support email
            // through onClick only in that case.
            binding.content.orderIdText.setOnClickListener(this);

            binding.content.orderStatusText.setText(orderConfirm.getOrderStatus());
            binding.content.orderStatusText.setBackground(ContextCompat.getDrawable(this, R.drawable.status_failed_background));
            binding.content.actionButton.setText(getResources().getString(R.string.failedActionLabel));
        }

        // The icon and the header both toggle the same details section.
        binding.content.expandIcon.setOnClickListener(v -> toggleDetails());
        binding.content.detailsHeader.setOnClickListener(v -> toggleDetails());
        binding.content.actionButton.setOnClickListener(this);
        binding.content.newBookingButton.setOnClickListener(this::onNewBookingClick);
    }

    /**
     * appTypeface and appBoldTypeface are not declared in this class, so they come from the
     * inherited activity.
     */
    private void setTypeface() {
        binding.content.titleText.setTypeface(appBoldTypeface);
        binding.content.titleText.setText("Complete");
        binding.content.statusTitleText.setTypeface(appBoldTypeface);
        binding.content.tripSummaryText.setTypeface(appBoldTypeface);
        binding.content.travelTypeText.setTypeface(appBoldTypeface);
        binding.content.statusMessageText.setTypeface(appBoldTypeface);
        binding.content.orderInfoTitle.setTypeface(appBoldTypeface);
        binding.content.orderInfoSubtitle.setTypeface(appBoldTypeface);
        // The subtitle text is read from a static field of FlightSearchState2.
        binding.content.orderInfoSubtitle.setText(FlightSearchState2.detailsSubtitle);
        binding.content.orderIdLabel.setTypeface(appBoldTypeface);
        binding.content.orderIdText.setTypeface(appBoldTypeface);
        binding.content.priceTitle.setTypeface(appBoldTypeface);
        binding.content.priceTitle.setText(R.string.priceTitle);
        binding.content.exchangeTotalLabel.setTypeface(appBoldTypeface);
        binding.content.exchangeTotalText.setTypeface(appBoldTypeface);
        binding.content.grandTotalText.setTypeface(appBoldTypeface);
        binding.content.grandTotalLabel.setTypeface(appBoldTypeface);
        binding.content.grandTotalLabel.setTypeface(appBoldTypeface);
        binding.content.contactNameText.setTypeface(appBoldTypeface);
        binding.content.contactPhoneText.setTypeface(appBoldTypeface);
        binding.content.contactEmailText.setTypeface(appBoldTypeface);
        binding.content.contactTitle.setTypeface(appBoldTypeface);
        binding.content.actionButton.setTypeface(appBoldTypeface);
        binding.content.actionButton.setText(R.string.actionButtonLabel);
    }

    @Override
    public void onClick(View v) {
        // The two ids are checked separately. The action button starts a new booking, the order id
        // text opens the email chooser, and any other view does nothing.
        if (v.getId() == R.id.actionButton) {
            gotoNewBooking();
        }
        if (v.getId() == R.id.orderIdText) {
            sendSupportEmail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        Window window = getWindow();
        // The fullscreen and translucent-status flags are cleared and system bar backgrounds are
        // enabled, so the status bar color set below is actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusBar));
        // The light status bar flag gives dark status bar icons over the custom color.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // initLayout runs last, after the views, drawer, user and fonts have been set up by the
        // inherited methods.
        initViews();
        setupDrawer();
        loadUserAndFonts();
        initLayout();
    }
}
