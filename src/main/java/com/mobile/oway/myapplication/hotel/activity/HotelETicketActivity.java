/*
 * Builds the hotel e-ticket screen shown after a booking, reading its data from static state held
 * in HotelUtils (order or payment response, hotel detail, search request and booking info) rather
 * than from intent extras. onCreate inflates the layout and then calls initLayout, which looks up
 * every view, sets fonts and decides whether the insurance card shows. As its last step initLayout
 * calls bindOrderInfo, which fills the payment status and then calls the smaller bind helpers for
 * hotel, rating, amenities, guest count and stay dates. The new-booking button, the header back
 * button and the system back key all end in gotoNewBooking, which clears the static booking state
 * and returns to the hotel search screen. On a failed payment the support text becomes a tap
 * target that opens an email chooser.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import app.adapter.InsuredPassengerAdapter;
import app.api.HotelUtils;
import app.booking2.TravelBooking;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;
import api.FlightSearchState2;

import java.util.ArrayList;

public class HotelETicketActivity extends NavigationDrawerActivity implements View.OnClickListener {

    private Button newBookingButton;
    ImageButton  backButton;
    TextView     titleText, footerText;
    Activity     activity;
    Typeface     regularTypeface, boldTypeface;
    TextView     hotelNameText, checkInDateText, checkOutDateText;
    TextView     checkInText, checkOutLabelText, checkInHoursText, checkOutHoursText;
    TextView     addressText, checkInTimeText, roomTypeText;
    TextView     specialRequestText, orderIdLabelText, statusMessageText;
    TextView     orderStatusText, paymentStatusText, supportLinkText;
    TextView     hotelNameText2, hotelAddressText, stayDatesText;
    TextView     nightsText, roomCountText, nightsLabelText, roomLabelText;
    TextView     contactLabelText, passengerNameText, guestSummaryText;
    /**
     * Assigned in initLayout from the app's currency object.
     */
    Currency     userPrefs;
    LinearLayout amenitiesLayout, specialRequestLayout;
    // insurance card views
    TextView       insuranceLabelText;
    CardView       insuranceCard;
    RecyclerView   insuranceList;
    RatingBar      ratingBar;
    ImageView      hotelImage;
    RelativeLayout statusLayout;
    /**
     * Starts null and is created in initLayout before bindOrderInfo adds to it, so bindOrderInfo
     * must not run before initLayout.
     */
    ArrayList<TravelBooking> passengerList = null;

    // Contact info — programmatically populated
    TextInputLayout contactNameLayout, contactPhoneLayout, contactEmailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Must come before initLayout, because every findViewById call there needs this layout
        // inflated.
        setContentView(R.layout.activity_hotel_eticket);
        initViews();
        setupDrawer();
        loadUserAndFonts();
        // Runs last and, through bindOrderInfo, performs all of the data binding for the screen.
        initLayout();
    }

    /**
     * Target of the header back button and of onBackPressed, so both take the same path as the
     * new-booking button.
     */
    private void backToNewBooking() {
        gotoNewBooking();
    }

    /**
     * Opens a chooser for an email intent of type message/rfc822 with a fixed recipient, subject
     * and body. It is reached only through onClick from the support link, whose listener is set
     * only on the failed-payment paths.
     */
    private void sendSupportEmail() {
        ShareCompat.IntentBuilder.from(this).setType("message/rfc822").addEmailTo("support@booking.example").setSubject("Please Help").setText("body").setChooserTitle("Please Select").startChooser();
    }

    private void showAmenities() {
        // Hands the amenities of the current hotel detail response, the target container and the
        // value 5 to HotelUtils.showAmenityIcons, so detailResponse and its data must be set.
        HotelUtils.showAmenityIcons(this, amenitiesLayout, 5, HotelUtils.detailResponse.getData().getAmenities());
    }

    @SuppressLint("SetTextI18n")
    private void bindOrderInfo() {
        TravelHelper.pendingMessage = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
        // The order-confirm response is used when present. Otherwise
        // updatePayStatusResponse.getPayResponse() is read, so that response must then be set.
        if (HotelUtils.orderConfirmResponse != null) {
            if (!HotelUtils.orderConfirmResponse.getPaymentStatus().equals("fail")) {
                statusMessageText.setText(R.string.bookingSuccessMessage);
                orderIdLabelText.setTypeface(regularTypeface);
                supportLinkText.setTypeface(regularTypeface);
                orderIdLabelText.setText(getResources().getString(R.string.orderIdTitle));
                // On success supportLinkText holds the order id after the label, for example order
                // id 123 gives " : 123".
                supportLinkText.setText(" : " + HotelUtils.orderConfirmResponse.getOrderId());
                paymentStatusText.setText(getResources().getString(R.string.paymentSuccess));
                paymentStatusText.setTextColor(ContextCompat.getColor(this, R.color.successColor));
                orderStatusText.setBackground(ContextCompat.getDrawable(this, R.drawable.success_badge));
                orderStatusText.setText(HotelUtils.orderConfirmResponse.getOrderStatus());
                // The status layout is shown only on success; both failure branches hide it.
                statusLayout.setVisibility(View.VISIBLE);
            } else {
                orderIdLabelText.setTypeface(regularTypeface);
                supportLinkText.setTypeface(regularTypeface);
                paymentStatusText.setText(getResources().getString(R.string.paymentFailed));
                paymentStatusText.setTextColor(ContextCompat.getColor(this, R.color.failureColor));
                orderStatusText.setText(HotelUtils.orderConfirmResponse.getOrderStatus());
                orderStatusText.setBackground(ContextCompat.getDrawable(this, R.drawable.failure_badge));
                String providedText = getResources().getString(R.string.failureMessageStart) + "<font size=\"2\" color=\"#0A56BB\">".concat(" ") + getResources().getString(R.string.failureMessageFirstLink) + "</font>".concat(" ").concat(getString(R.string.failureMessageMiddle)) + "<font size=\"2\" color=\"#0A56BB\">".concat(" ") + getResources().getString(R.string.failureMessageSecondLink) + "</font>";
                statusMessageText.setText(stripHtml(providedText));
                statusLayout.setVisibility(View.GONE);
                // On failure the order-id row is reused as a contact-support row, with smaller
                // text (12) and the link color.
                orderIdLabelText.setTextSize(12);
                orderIdLabelText.setText(getResources().getString(R.string.contactSupportTitle));
                supportLinkText.setTextColor(ContextCompat.getColor(this, R.color.linkColor));
                supportLinkText.setTextSize(12);
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from Android N
                // (API 24); older versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    supportLinkText.setText(Html.fromHtml(getResources().getString(R.string.supportEmailLink), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    supportLinkText.setText(Html.fromHtml(getResources().getString(R.string.supportEmailLink)));
                }
                // Only the failure paths register this listener, so the supportLink branch of
                // onClick fires only after a failed payment.
                supportLinkText.setOnClickListener(this);
            }
        } else {
            // Mirrors the branch above, taking status, order id and order status from the
            // pay-status response instead.
            if (!HotelUtils.updatePayStatusResponse.getPayResponse().getPaymentStatus().equals("fail")) {
                statusMessageText.setText(R.string.bookingSuccessMessage);
                orderIdLabelText.setTypeface(regularTypeface);
                supportLinkText.setTypeface(regularTypeface);
                orderIdLabelText.setText(getResources().getString(R.string.orderIdTitle));
                paymentStatusText.setText(getResources().getString(R.string.paymentSuccess));
                paymentStatusText.setTextColor(ContextCompat.getColor(this, R.color.successColor));
                statusLayout.setVisibility(View.VISIBLE);
                orderStatusText.setBackground(ContextCompat.getDrawable(this, R.drawable.success_badge));
                orderStatusText.setText(HotelUtils.updatePayStatusResponse.getPayResponse().getOrderStatus());
                supportLinkText.setText(" : " + HotelUtils.updatePayStatusResponse.getPayResponse().getOrderId());
            } else {
                orderIdLabelText.setTypeface(regularTypeface);
                supportLinkText.setTypeface(regularTypeface);
                paymentStatusText.setText(getResources().getString(R.string.paymentFailed));
                paymentStatusText.setTextColor(ContextCompat.getColor(this, R.color.failureColor));
                String providedText = getResources().getString(R.string.failureMessageStart) + "<font size=\"2\" color=\"#0A56BB\">" + getResources().getString(R.string.failureMessageFirstLink) + "</font>".concat(" ").concat(getString(R.string.failureMessageMiddle)) + "<font size=\"2\" color=\"#0A56BB\">" + getResources().getString(R.string.failureMessageSecondLink) + "</font>";
                statusMessageText.setText(stripHtml(providedText));
                statusLayout.setVisibility(View.GONE);
                orderStatusText.setText(HotelUtils.updatePayStatusResponse.getPayResponse().getOrderStatus());
                orderStatusText.setBackground(ContextCompat.getDrawable(this, R.drawable.failure_badge));
                orderIdLabelText.setTextSize(12);
                orderIdLabelText.setText(getResources().getString(R.string.contactSupportTitle));
                supportLinkText.setTextColor(ContextCompat.getColor(this, R.color.linkColor));
                supportLinkText.setTextSize(12);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    supportLinkText.setText(Html.fromHtml(getResources().getString(R.string.supportEmailLink), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    supportLinkText.setText(Html.fromHtml(getResources().getString(R.string.supportEmailLink)));
                }
                supportLinkText.setOnClickListener(this);
            }
        }
        // These fonts are applied whatever the payment outcome.
        hotelNameText2.setTypeface(regularTypeface);
        hotelAddressText.setTypeface(regularTypeface);
        checkInText.setTypeface(regularTypeface);
        checkInDateText.setTypeface(regularTypeface);
        checkInHoursText.setTypeface(regularTypeface);
        checkOutLabelText.setTypeface(regularTypeface);
        checkOutDateText.setTypeface(regularTypeface);
        checkOutHoursText.setTypeface(regularTypeface);
        nightsLabelText.setTypeface(regularTypeface);
        nightsText.setTypeface(regularTypeface);
        roomLabelText.setTypeface(regularTypeface);
        roomCountText.setTypeface(regularTypeface);

        // Each of these helpers reads HotelUtils.detailResponse and/or currentListRequest, so both
        // must be set before this screen opens.
        bindHotelInfo();
        bindRating();
        showAmenities();
        bindGuestCount();
        bindStayDates();
        // The first passenger's fields are copied onto a TravelBooking. get(0) needs at least one
        // passenger; an empty list throws IndexOutOfBoundsException here.
        TravelBooking userBooking = new TravelBooking();
        userBooking.setProductCode(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getSalutation());
        userBooking.setRouteCity(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getFirstName());
        userBooking.setRouteRegion(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getLastName());
        userBooking.setAdultCount(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getPassengerType());
        userBooking.setPrimaryTraveller(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getPassportNRC());
        userBooking.setCurrency(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getDateOfBirth());
        userBooking.setTripTitle(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getNrcNumber());
        userBooking.setActive(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).isIS_NRC_LAYOUT());
        // passengerList was created in initLayout, which runs before this method.
        passengerList.add(userBooking);
        contactLabelText.setText(getResources().getString(R.string.contactInfoTitle));
        // Shows the contact as "salutation first last", for example "Mr", "A" and "B" give "Mr A
        // B".
        contactNameLayout.getEditText().setText(HotelUtils.bookingInfo.getContactInfo().getSalutation().concat(" ").concat(HotelUtils.bookingInfo.getContactInfo().getFirstName()).concat(" ").concat(HotelUtils.bookingInfo.getContactInfo().getLastName()));
        // The phone code and number are joined with no separator, for example "+1" and "2345" give
        // "+12345".
        contactPhoneLayout.getEditText().setText(HotelUtils.bookingInfo.getContactInfo().getPhoneCode() + HotelUtils.bookingInfo.getContactInfo().getPhoneNo());
        contactEmailLayout.getEditText().setText(HotelUtils.bookingInfo.getContactInfo().getEmail());
        checkInTimeText.setText(HotelUtils.bookingInfo.getContactInfo().getEstimatedCheckInTime());
        // The special-request section shows only for a non-null, non-empty request. A request of
        // spaces only still counts as non-empty and is shown.
        if (HotelUtils.bookingInfo.getContactInfo().getSpecialRequest() != null && !(HotelUtils.bookingInfo.getContactInfo().getSpecialRequest().isEmpty())) {
            specialRequestLayout.setVisibility(View.VISIBLE);
            specialRequestText.setText(HotelUtils.bookingInfo.getContactInfo().getSpecialRequest());
        } else {
            specialRequestLayout.setVisibility(View.GONE);
        }
        passengerNameText.setText(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getSalutation().concat(" ").concat(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getFirstName().concat(" ")).concat(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getLastName()));
        // The flag copied from isIS_NRC_LAYOUT through setActive picks the NRC number when true
        // and the getPassportNRC value when false.
        String nrcNumber = userBooking.isActive() ? HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getNrcNumber() : HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getPassportNRC();
        // For 2 adults, 1 child and a document value X this gives "2Adults(s), 1Child(s),  X";
        // with no children it gives "2Adults(s), X".
        if (HotelUtils.currentListRequest.getChildren() != 0) {
            guestSummaryText.setText(HotelUtils.currentListRequest.getAdults() + "Adults(s)" + ", " + HotelUtils.currentListRequest.getChildren() + "Child(s)" + ",  " + nrcNumber);
        } else {
            guestSummaryText.setText(HotelUtils.currentListRequest.getAdults() + "Adults(s)" + ", " + nrcNumber);
        }
        newBookingButton.setText(getResources().getString(R.string.newBookingLabel));
        // Handled in onClick, which tells this button from the support link by view id.
        newBookingButton.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void bindStayDates() {
        // Both dates are formatted with HotelUtils.formatDateWithWeekday from the current search
        // request.
        checkInDateText.setText(HotelUtils.formatDateWithWeekday(HotelUtils.currentListRequest.getCheckin()));
        checkOutDateText.setText(HotelUtils.formatDateWithWeekday(HotelUtils.currentListRequest.getCheckout()));
        // The source name comes from the search region through HotelUtils.regionDbName;
        // bindHotelInfo uses the same check to choose the address format.
        String source = HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion());
        Log.d("TAG", "confirm source==" + source);
        // The source name is compared case-insensitively. AGODA hours are shown as given in lower
        // case, while other sources go through HotelUtils.formatTime12.
        if (source.equalsIgnoreCase("AGODA")) {
            // Check-in shows the "from" time of the reservation hours and check-out shows the "to"
            // time, as "(after …)" and "(before …)".
            checkInHoursText.setText("(after " + HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom().toLowerCase() + ")");
            checkOutHoursText.setText("(before " + HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo().toLowerCase() + ")");
        } else {
            checkInHoursText.setText("(after " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom()) + ")");
            checkOutHoursText.setText("(before " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo()) + ")");
        }
        // nightsCount is a static long, for example 3 gives "3 Night(s)".
        nightsText.setText(Long.toString(HotelUtils.nightsCount).concat(" Night(s)"));
    }

    private void bindGuestCount() {
        // Builds the guest count from the search request and writes it to roomCountText. For
        // example, 2 adults and 0 children give "2 Adult(s)", and 2 adults with 1 child give "2
        // Adult(s), 1 Child(s)".
        int adultCount    = HotelUtils.currentListRequest.getAdults();
        int childrenCount = HotelUtils.currentListRequest.getChildren();
        String guestCountText;
        if (childrenCount > 0) {
            guestCountText = String.valueOf(adultCount).concat(" Adult(s), ")
                    .concat(String.valueOf(childrenCount).concat(" Child(s)"));
        } else {
            guestCountText = String.valueOf(adultCount).concat(" Adult(s)");
        }
        roomCountText.setText(guestCountText);
    }

    private void bindHotelInfo() {
        // Glide loads the image from HotelUtils.lastSearchText and shows hotel_placeholder if the
        // load fails.
        Glide.with(this).load(HotelUtils.lastSearchText).error(R.drawable.hotel_placeholder).into(hotelImage);
        hotelNameText2.setText(HotelUtils.detailResponse.getData().getName());
        // For the source matched here the address is the street address plus the city; for any
        // other source it is the township name plus the city.
        if (HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase("AGODA")) {
            hotelAddressText.setText(HotelUtils.detailResponse.getData().getLocation().getAddress().concat(", ").concat(HotelUtils.detailResponse.getData().getLocation().getCityName()));
        } else {
            hotelAddressText.setText(HotelUtils.detailResponse.getData().getLocation().getTownshipName().concat(", ").concat(HotelUtils.detailResponse.getData().getLocation().getCityName()));
        }
    }

    private void bindRating() {
        // The star value goes through a string and is parsed as a float, for example 4 gives "4"
        // and then 4.0f.
        String ratingValue = String.valueOf(HotelUtils.detailResponse.getData().getRatings().getStars());
        float ratingFloat = Float.parseFloat(ratingValue);
        // The bar's max is set to 5 before the rating is applied.
        ratingBar.setMax(5);
        ratingBar.setRating(ratingFloat);
    }

    private void gotoNewBooking() {
        OwayTravelApp.getInstance().trackEvent("Hotel ETicket", "New Booking");
        // The static payment and booking state is cleared before navigation, so the next search
        // starts with none of this booking's data set.
        HotelPaymentActivity.bookingData = null;
        HotelPaymentActivity.paymentData = null;
        HotelUtils.clearBookingState();
        Intent newBookingIntent = new Intent(this, HotelSearchActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a HotelSearchActivity is already in the task, the
        // activities above it are closed and that instance is reused.
        newBookingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newBookingIntent);
        // Finishes this screen so it does not stay behind the search screen.
        finish();
    }

    private void initLayout() {
        userPrefs = OwayTravelApp.getInstance().getCurrency(this);
        // Must be created before bindOrderInfo runs at the end of this method, because that method
        // appends to it.
        passengerList = new ArrayList<>();
        boldTypeface = OwayTravelApp.getInstance().getBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getRegularTypeface();
        titleText  = findViewById(R.id.titleText);
        backButton = findViewById(R.id.backButton);
        // Uses a lambda rather than onClick, so the back button never goes through the id checks
        // in onClick.
        backButton.setOnClickListener(v -> backToNewBooking());
        titleText.setTypeface(boldTypeface);
        titleText.setText(getString(R.string.eTicketTitle));
        insuranceCard      = findViewById(R.id.insuranceCard);
        insuranceList      = findViewById(R.id.insuranceList);
        insuranceLabelText = findViewById(R.id.insuranceLabel);
        paymentStatusText  = findViewById(R.id.paymentStatusText);
        paymentStatusText.setTypeface(boldTypeface);

        statusLayout      = findViewById(R.id.statusLayout);
        stayDatesText     = findViewById(R.id.stayDatesText);
        orderStatusText   = findViewById(R.id.orderStatusText);
        contactLabelText  = findViewById(R.id.contactLabel);
        contactNameLayout = findViewById(R.id.contactNameLayout);
        contactPhoneLayout= findViewById(R.id.contactPhoneLayout);
        contactEmailLayout= findViewById(R.id.contactEmailLayout);
        passengerNameText = findViewById(R.id.passengerNameText);
        guestSummaryText  = findViewById(R.id.guestSummaryText);
        specialRequestLayout = findViewById(R.id.specialRequestLayout);
        hotelNameText   = findViewById(R.id.hotelNameText);
        addressText     = findViewById(R.id.addressText);
        checkInTimeText = findViewById(R.id.checkInTimeText);
        roomTypeText    = findViewById(R.id.roomTypeText);
        specialRequestText = findViewById(R.id.specialRequestText);
        contactLabelText.setTypeface(boldTypeface);
        contactNameLayout.setTypeface(regularTypeface);
        contactNameLayout.getEditText().setTypeface(regularTypeface);
        contactPhoneLayout.setTypeface(regularTypeface);
        contactPhoneLayout.getEditText().setTypeface(regularTypeface);
        contactEmailLayout.setTypeface(regularTypeface);
        contactEmailLayout.getEditText().setTypeface(regularTypeface);
        passengerNameText.setTypeface(boldTypeface);
        guestSummaryText.setTypeface(regularTypeface);
        orderStatusText.setTypeface(boldTypeface);
        stayDatesText.setTypeface(boldTypeface);
        // The stay heading comes from the static FlightSearchState2.stayLabel.
        stayDatesText.setText(FlightSearchState2.stayLabel);
        hotelNameText.setTypeface(boldTypeface);
        addressText.setTypeface(boldTypeface);
        roomTypeText.setTypeface(boldTypeface);
        checkInTimeText.setTypeface(boldTypeface);
        specialRequestText.setTypeface(boldTypeface);
        insuranceLabelText.setTypeface(boldTypeface);

        contactLabelText.setText(getResources().getString(R.string.contactInfoTitle));
        statusMessageText = findViewById(R.id.statusMessageText);
        statusMessageText.setTypeface(boldTypeface);
        orderIdLabelText = findViewById(R.id.orderIdLabel);
        supportLinkText  = findViewById(R.id.supportLink);

        hotelImage      = findViewById(R.id.hotelImage);
        hotelNameText2  = findViewById(R.id.hotelName);
        hotelAddressText= findViewById(R.id.hotelAddress);
        ratingBar       = findViewById(R.id.ratingBar);
        amenitiesLayout = findViewById(R.id.amenitiesLayout);
        checkInText      = findViewById(R.id.checkInLabel);
        checkInDateText  = findViewById(R.id.checkInDate);
        checkInHoursText = findViewById(R.id.checkInHours);
        checkOutLabelText= findViewById(R.id.checkOutLabel);
        checkOutDateText = findViewById(R.id.checkOutDate);
        checkOutHoursText= findViewById(R.id.checkOutHours);
        nightsLabelText  = findViewById(R.id.nightsLabel);
        nightsText       = findViewById(R.id.nightsText);
        roomLabelText    = findViewById(R.id.roomLabel);
        roomCountText    = findViewById(R.id.roomCount);
        footerText       = findViewById(R.id.footerText);
        footerText.setTypeface(boldTypeface);
        footerText.setText(R.string.footerNote);
        newBookingButton = findViewById(R.id.newBookingButton);
        newBookingButton.setTypeface(boldTypeface);
        // show the insurance card only when some passenger has insurance data
        boolean isActive = false;
        // Sets the flag if any passenger has non-null checkout insurance data. The loop keeps
        // scanning after a match, which does not change the result.
        for (PassengerInfo passengerInfo : HotelUtils.bookingInfo.getPassengerInfoArrayList()) {
            if (passengerInfo.getCheckoutInsuranceInfoData() != null) {
                isActive = true;
            }
        }
        if (isActive) {
            insuranceCard.setVisibility(View.VISIBLE);
            ArrayList<PassengerInfo> arrayList = new ArrayList<>();
            // Fills the list with passengers whose isCheckInsuranceInfo() is true, which is a
            // separate check from the one above. For example, with three passengers of whom one
            // has data and the flag set, the card shows a single row.
            for (PassengerInfo passengerInfo : HotelUtils.bookingInfo.getPassengerInfoArrayList()) {
                if (passengerInfo.isCheckInsuranceInfo()) {
                    arrayList.add(passengerInfo);
                }
            }
            InsuredPassengerAdapter adapter = new InsuredPassengerAdapter(this, arrayList);
            insuranceList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // The LinearLayoutManager lays out the insured passengers as a vertical list.
            insuranceList.setLayoutManager(layoutManager);
        } else {
            insuranceCard.setVisibility(View.GONE);
        }
        // Called last, after every view that bindOrderInfo writes to has been looked up.
        bindOrderInfo();
    }

    @Override
    public void onBackPressed() {
        // Runs the inherited back handling and then gotoNewBooking, so the back key also clears
        // the booking state and opens the search screen.
        super.onBackPressed();
        backToNewBooking();
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.newBookingButton) {
            gotoNewBooking();
        } else if (view.getId() == R.id.supportLink) {
            sendSupportEmail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen with the app singleton as the current activity each time it
        // resumes.
        OwayTravelApp.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen view to the app's tracking each time the screen starts.
        OwayTravelApp.getInstance().trackScreen("Destination Ticket");
    }
}
