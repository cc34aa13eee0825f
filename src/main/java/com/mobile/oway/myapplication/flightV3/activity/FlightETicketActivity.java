/*
 * Shows the outcome screen after a flight booking attempt, filling a summary card, price, status,
 * route, passenger, insurance and contact sections. It reads the shared static search and checkout
 * state in FlightSearchState2 and the booking held by BookingDataManager. onCreate inflates the
 * layout and styles the status bar, then initLayout binds the views and calls bindSummary for
 * route and price. It then picks a success or failure layout from the confirm-booking response or,
 * when that is null, the pay-status response. The back button, the system back key and the main
 * button all lead to gotoNewBooking, which clears the shared search state before reopening
 * FlightActivity.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Adult;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Child;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Infant;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FlightLegAdapter;
import app.adapter.InsuredPassengerAdapter;
import app.adapter.PassengerSummaryAdapter;

import api.BookingDataManager;
import api.FlightSearchState2;
import api.SpacingDecoration;

import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import com.github.aakira.expandablelayout.ExpandableLayout;

public class FlightETicketActivity extends NavigationDrawerActivity implements View.OnClickListener{

    /**
     * Intent extra key under which initLayout reads a serialized BookingInfo; the launching code
     * must use this same key or bookingInfo stays null.
     */
    public static String bookingInfoExtra = "BOOKING_INFO";
    TextView bookingStatusLabel;
    TextView bookingNumberText;
    TextView statusText;
    TextView pnrText;
    TextView fareText;
    LinearLayout detailsLayout;
    View detailsArrow;
    RelativeLayout detailsToggleLayout;
    ExpandableLinearLayout expandableDetails;
    TextView originText;
    TextView destinationText;
    ImageView tripTypeIcon;
    ImageView airlineLogo;
    TextView dateTravelersText;
    TextView totalPriceText;
    TextView convertedPriceText;
    TextView secondaryPriceText;
    Button newBookingButton;
    RelativeLayout paymentStatusLayout;
    TextView contactHeaderText;
    TextView sectionHeaderText;
    TextView footerText;
    TextInputLayout nameInputLayout;
    TextInputLayout phoneInputLayout;
    TextInputLayout emailInputLayout;
    LinearLayoutManager routeLayoutManager;
    RecyclerView routeRecycler;
    RecyclerView passengerRecycler;
    RecyclerView insuranceRecycler;
    LinearLayout statusContainer;
    CardView summaryCard;
    CardView detailCard;
    CardView passengerCard;
    CardView insuranceCard;
    Typeface bodyTypeface;
    Typeface headingTypeface;
    Typeface monoTypeface;
    /**
     * Filled from the launching intent in initLayout; null when the extra is absent.
     */
    BookingInfo bookingInfo;
    ImageButton backButton;
    TextView completeText;
    TextView statusMessageText;
    TextView statusDetailText;
    TextView orderIdText;

    /**
     * Rebuilt in initLayout from FlightSearchState2.travelerInfo, with passenger type 1 for
     * adults, 2 for children and 3 for infants, added in that order.
     */
    ArrayList<PassengerInfo> passengers = null;

    /**
     * Fills the converted-price line. When the inventory currency equals the user's currency code,
     * grandPrice is formatted and stored by setPriceText. Otherwise the figure for the other
     * currency, already held in FlightSearchState2, is shown and grandPrice is not used.
     */
    private void updateConvertedPrice(double grandPrice){
        if(FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getCurrencyCode(FlightETicketActivity.this))){
            setPriceText(grandPrice);
        }else {
            // show the stored price in the currency other than the user's one
            String currency="MMK";
            // Picks the currency opposite to the user's: a user on MMK sees the stored USD figure,
            // and any other user sees the stored MMK figure.
            if(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals("MMK")){
                currency="USD";
            }else {
                currency="MMK";
            }
            if(currency.equals("MMK")){
                // The stored mmkPrice and usdPrice are int fields of FlightSearchState2, so the
                // text shows a whole-number amount.
                convertedPriceText.setText("MMK "+ TravelHelper.formatPrice(FlightSearchState2.mmkPrice,"MMK"));
            }else {
                convertedPriceText.setText("USD "+TravelHelper.formatPrice(FlightSearchState2.usdPrice,"USD"));
            }

        }
    }

    /**
     * Shared exit for the back button and the system back key; it performs the same reset as the
     * new-booking button.
     */
    private void backToNewBooking() {

        gotoNewBooking();
    }

    /**
     * Flips detailsLayout between visible and gone and marks the arrow selected while the details
     * are visible, then toggles the expandable layout passed in.
     */
    private void toggleDetails(ExpandableLayout expandableLayout) {
        if(detailsLayout.getVisibility()== View.VISIBLE){
            detailsLayout.setVisibility(View.GONE);
            detailsArrow.setSelected(false);
        }else {
            detailsLayout.setVisibility(View.VISIBLE);
            detailsArrow.setSelected(true);
        }
        // Runs after the visibility swap on both branches, so each tap flips the plain layout, the
        // arrow state and the expandable layout together.
        expandableLayout.toggle();
    }

    private void contactSupport() {
        // The message/rfc822 MIME type limits the chooser to apps that handle email; the subject
        // and body are fixed strings.
        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo("support@travel.example")
                .setSubject("Please Help")
                .setText("body")
                .setChooserTitle("Please Select")
                .startChooser();
    }

    /**
     * Formats price in the user's currency and stores it, cast to int, as that currency's figure
     * in FlightSearchState2. The cast drops the fraction, so 1234.75 is stored as 1234 while the
     * text still shows the formatted double.
     */
    @SuppressLint("SetTextI18n")
    private void setPriceText(double price) {
        if(OwayTravelApp.getInstance().getCurrencyCode(FlightETicketActivity.this).equals("MMK")){
            convertedPriceText.setText("MMK "+ TravelHelper.formatPrice( price,"MMK"));
            FlightSearchState2.mmkPrice=((int) price);
        }else {
            convertedPriceText.setText("USD "+ TravelHelper.formatPrice(price,"USD"));
            FlightSearchState2.usdPrice=((int) price);
        }
    }

    /**
     * Opens MenuActivity with the OPEN_DRAWER extra set to true and the menu slide animations;
     * onClick reaches it only for the menu_button id.
     */
    private void openMenu() {
        Intent homeIntent=new Intent(FlightETicketActivity.this, MenuActivity.class);
        homeIntent.putExtra(OwayTravelActivity.OPEN_DRAWER,true);
        startActivity(homeIntent);
        overridePendingTransition(R.anim.menu_enter,R.anim.menu_exit);

    }

    /**
     * Fills the summary card from FlightSearchState2: airline logo, trip type icon, both price
     * lines, origin and destination codes, and the date and traveler line.
     */
    private void bindSummary(){



        List<String> path=new ArrayList<>();
        // The logo comes from the first route of the first route list, so routeLists must hold at
        // least one non-empty list or get(0) throws IndexOutOfBoundsException.
        RequestBuilder<?> airLineLogoRequest = Glide.with(this)
                .asBitmap()
                        .load(FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineLogo()).centerCrop();

        airLineLogoRequest.placeholder(R.drawable.airline_placeholder)
                .into(airlineLogo);
        int imageTrip;
        // Trip type 1 shows the one-way icon; any other value shows the round-trip icon.
        if(FlightSearchState2.searchRequest.getTripType().intValue()==1){
            imageTrip=R.drawable.ic_one_way;
        }else {
            imageTrip= R.drawable.ic_round_trip;
        }



        tripTypeIcon.setImageResource(imageTrip);
        // The large total uses the deal's grand total in the search currency, while the converted
        // line is driven by the inventory's grand total.
        double grandPrice=FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getGrandTotal();
        totalPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode()+" "+ TravelHelper.formatPrice( FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getGrandTotal(),FlightSearchState2.searchRequest.getCurrencyCode()));

        updateConvertedPrice(grandPrice);

        // Collects airport codes of the first route list in first-seen order, skipping repeats.
        // For example, legs A to B and B to C give [A, B, C], so the card shows A as origin and C
        // as destination.
        for (Route route:FlightSearchState2.routeLists.get(0)){
            if(!path.contains(route.getDeparture().getAirportCode())){
                path.add(route.getDeparture().getAirportCode());
            }
            if(!path.contains(route.getArrival().getAirportCode())){
                path.add(route.getArrival().getAirportCode());
            }
        }
        String[] routeArray=path.toArray(new String[0]);

        originText.setText(routeArray[0]);
        destinationText.setText(routeArray[routeArray.length-1]);

        String travelers=FlightSearchState2.searchRequest.getAdults()+FlightSearchState2.searchRequest.getChild()+FlightSearchState2.searchRequest.getInfants()+" "+"Traveler(s)";
        // More than one route list marks a return journey, so the line reads depart - return |
        // travelers; otherwise it shows only the departure date and travelers.
        if(FlightSearchState2.routeLists.size()>1){
            String depart=FlightSearchState2.userInput.getDepartDateTitle();
            String returnDate=FlightSearchState2.userInput.getReturnDateTitle();
            dateTravelersText.setText(FlightSearchState2.formatDate(depart)+" - "+FlightSearchState2.formatDate(returnDate)+" | "+travelers);
        }else {
            String depart=FlightSearchState2.userInput.getDepartDateTitle();
            dateTravelersText.setText(FlightSearchState2.formatDate(depart)+" | "+travelers);
        }

    }

    /**
     * Clears the shared search state before starting FlightActivity, so the next screen starts
     * without the finished booking. FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an
     * existing FlightActivity in the task, so this screen does not stay behind it.
     */
    private void gotoNewBooking(){
        FlightSearchState2.clear();
        OwayTravelApp.logEvent("Flight Complete", "New Booking");
        Intent homeIntent=new Intent(FlightETicketActivity.this, FlightActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        overridePendingTransition(R.anim.booking_enter,R.anim.booking_exit);


    }

    /**
     * Order matters: the inherited setup calls run first, fonts are fetched before views are
     * styled, and bindSummary and the status branch run only after every view they touch has been
     * found.
     */
    @SuppressLint("SetTextI18n")
    private void initLayout() {

        initViews();

        setupDrawer();
        loadUserAndFonts();

        // Stores the user's currency name in a static field on TravelHelper, shared with other
        // code.
        TravelHelper.currencyName = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
        passengers=new ArrayList<>();
        Intent bookingIntent = getIntent();
        if (bookingIntent != null) {
            // getSerializableExtra returns null when the key is absent, which leaves bookingInfo
            // null.
            bookingInfo = (BookingInfo) bookingIntent.getSerializableExtra(bookingInfoExtra);
            Log.d("TAG","booking info loaded=="+(bookingInfo!=null));
        }

        Log.d("TAG","booking present=="+(BookingDataManager.getInstance().booking!=null));



        headingTypeface = OwayTravelApp.getInstance().getHeadingTypeface();
        bodyTypeface = OwayTravelApp.getInstance().getBodyTypeface();
        monoTypeface = OwayTravelApp.getInstance().getMonoTypeface();



        completeText = (TextView) findViewById(R.id.complete_title);
        backButton = (ImageButton) findViewById(R.id.back_button);
        // This lambda is replaced by the anonymous listener set further down; both end in
        // backToNewBooking.
        backButton.setOnClickListener(v->backToNewBooking());
        completeText.setTypeface(headingTypeface);
        completeText.setText("Complete");
        statusMessageText = (TextView) findViewById(R.id.status_message);
        statusMessageText.setTypeface(headingTypeface);
        statusDetailText = (TextView) findViewById(R.id.status_detail);
        statusDetailText.setTypeface(headingTypeface);
        bookingStatusLabel = (TextView) findViewById(R.id.booking_status_label);
        statusText = (TextView) findViewById(R.id.booking_status);
        orderIdText = (TextView) findViewById(R.id.order_id);
        paymentStatusLayout = (RelativeLayout) findViewById(R.id.payment_status_layout);
        bookingNumberText = (TextView) findViewById(R.id.booking_number);
        bookingStatusLabel.setTypeface(headingTypeface);
        bookingNumberText.setTypeface(headingTypeface);
        bookingStatusLabel.setText("Booking Status");
        statusText.setTypeface(bodyTypeface);
        statusContainer = (LinearLayout) findViewById(R.id.status_container);

        detailsToggleLayout = (RelativeLayout) findViewById(R.id.details_toggle);
        detailsArrow = findViewById(R.id.details_arrow);
        detailsLayout = (LinearLayout) findViewById(R.id.details_layout);

        newBookingButton = (Button) findViewById(R.id.new_booking_button);
        newBookingButton.setTypeface(headingTypeface);
        newBookingButton.setText(R.string.success_button_text );
        newBookingButton.setOnClickListener(this);

        summaryCard = (CardView) findViewById(R.id.summary_card);
        detailCard = (CardView) findViewById(R.id.detail_card);
        passengerCard = (CardView) findViewById(R.id.passenger_card);



        expandableDetails = (ExpandableLinearLayout) findViewById(R.id.expandable_details);

        originText = (TextView) findViewById(R.id.origin);
        destinationText = (TextView) findViewById(R.id.destination);
        tripTypeIcon = (ImageView) findViewById(R.id.trip_type_icon);
        airlineLogo = (ImageView) findViewById(R.id.airline_logo);
        dateTravelersText = (TextView) findViewById(R.id.date_travelers);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        // detailsLayout and detailsArrow are looked up again by the same ids, so the fields keep
        // pointing at the same views.
        detailsLayout = (LinearLayout) findViewById(R.id.details_layout);
        detailsArrow = findViewById(R.id.details_arrow);
        contactHeaderText = (TextView) findViewById(R.id.contact_header);
        sectionHeaderText = (TextView) findViewById(R.id.section_header);
        passengerRecycler = (RecyclerView) findViewById(R.id.passenger_recycler);
        nameInputLayout = (TextInputLayout) findViewById(R.id.name_input);
        phoneInputLayout = (TextInputLayout) findViewById(R.id.phone_input);
        emailInputLayout = (TextInputLayout) findViewById(R.id.email_input);
        routeRecycler = (RecyclerView) findViewById(R.id.route_recycler);
        convertedPriceText = (TextView) findViewById(R.id.converted_price);
        secondaryPriceText = (TextView) findViewById(R.id.secondary_price);
        pnrText = (TextView) findViewById(R.id.pnr);
        fareText = (TextView) findViewById(R.id.fare);
        insuranceCard= (CardView) findViewById(R.id.insurance_card);
        footerText = (TextView) findViewById(R.id.footer);
        insuranceRecycler= (RecyclerView) findViewById(R.id.insurance_recycler);
        footerText.setTypeface(headingTypeface);

        completeText.setTypeface(headingTypeface);
        newBookingButton.setTypeface(headingTypeface);
        statusText.setTypeface(headingTypeface);
        bookingStatusLabel.setTypeface(headingTypeface);
        orderIdText.setTypeface(headingTypeface);
        contactHeaderText.setTypeface(headingTypeface);
        sectionHeaderText.setTypeface(headingTypeface);
        nameInputLayout.setTypeface(bodyTypeface);
        originText.setTypeface(headingTypeface);
        destinationText.setTypeface(headingTypeface);
        nameInputLayout.getEditText().setTypeface(bodyTypeface);
        phoneInputLayout.setTypeface(bodyTypeface);
        phoneInputLayout.getEditText().setTypeface(monoTypeface);
        emailInputLayout.setTypeface(bodyTypeface);
        emailInputLayout.getEditText().setTypeface(monoTypeface);
        fareText.setTypeface(headingTypeface);
        pnrText.setTypeface(headingTypeface);
        convertedPriceText.setTypeface(headingTypeface);
        secondaryPriceText.setTypeface(headingTypeface);
        totalPriceText.setTypeface(headingTypeface);
        dateTravelersText.setTypeface(headingTypeface);

        newBookingButton.setText(R.string.success_button_text);
        bookingStatusLabel.setText(R.string.booking_status);
        // The PNR comes straight from the shared search state; a null value shows as empty text.
        pnrText.setText(FlightSearchState2.pnr);

        newBookingButton.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToNewBooking();
            }
        });
        detailsToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetails(expandableDetails);
            }
        });

        // bindSummary runs before the status branch, so price and route appear on both the success
        // and the failure layouts.
        bindSummary();
        // A confirm-booking response takes precedence; the pay-status response is consulted only
        // when it is null.
        if(FlightSearchState2.confirmBookingResponse!=null){
            // Any payment status other than the exact string fail, compared case-sensitively,
            // counts as success; a null status throws NullPointerException here.
            if(!FlightSearchState2.confirmBookingResponse.getPaymentStatus().equals("fail")){
                // On success the order id view shows the id prefixed with a colon and gets no
                // click listener.
                orderIdText.setText(":" + FlightSearchState2.confirmBookingResponse.getOrderId());
                statusDetailText.setText(R.string.success_detail);
                statusText.setBackground(ContextCompat.getDrawable(FlightETicketActivity.this, R.drawable.bg_status_success));
                statusText.setText(FlightSearchState2.confirmBookingResponse.getOrderStatus());
                newBookingButton.setText(getResources().getString(R.string.success_button_text));
                statusMessageText.setText(getResources().getString(R.string.success_message));
                statusMessageText.setTextColor(ContextCompat.getColor(FlightETicketActivity.this, R.color.success_text));
                summaryCard.setVisibility(View.VISIBLE);
                detailCard.setVisibility(View.VISIBLE);
                passengerCard.setVisibility(View.VISIBLE);
                paymentStatusLayout.setVisibility(View.VISIBLE);
            }else {
                // On failure the order id view is restyled as a small link and its text is
                // replaced by the contact-support HTML.
                orderIdText.setTypeface(bodyTypeface);
                orderIdText.setTextColor(ContextCompat.getColor(FlightETicketActivity.this, R.color.link_text));
                orderIdText.setTextSize(12);
                // The Html.fromHtml overload with a mode flag exists from API 24; older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    orderIdText.setText(Html.fromHtml(getResources().getString(R.string.contact_support_html), Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
                } else {
                    orderIdText.setText(Html.fromHtml(getResources().getString(R.string.contact_support_html))); // or for older api
                }

                // Only the failure layouts make the order id view clickable. Taps are routed
                // through onClick by view id to contactSupport, so the id checked there must stay
                // R.id.order_id.
                orderIdText.setOnClickListener(this);
                statusMessageText.setText(getResources().getString(R.string.fail_message));
                statusMessageText.setTextColor(ContextCompat.getColor(FlightETicketActivity.this, R.color.fail_text));


                // Builds HTML with font tags around the two link phrases, each preceded by a
                // space. The result is rendered through stripHtml, which turns the tags into
                // spans.
                String text = getResources().getString(R.string.fail_detail_start) +
                        "<font size=\"2\" color=\"#0A56BB\">" + " " +
                        getResources().getString(R.string.fail_detail_first_link) + "</font>" +
                        " " +
                        getString(R.string.fail_detail_middle) +
                        "<font size=\"2\" color=\"#0A56BB\">" + " " +
                        getResources().getString(R.string.fail_detail_second_link) + "</font>";

                statusDetailText.setText(stripHtml(text));
                statusText.setText(FlightSearchState2.confirmBookingResponse.getOrderStatus());
                statusText.setBackground(ContextCompat.getDrawable(FlightETicketActivity.this, R.drawable.bg_status_fail));
                newBookingButton.setText(getResources().getString(R.string.fail_button_text));
                // The payment status row is hidden only on failure; the summary, detail and
                // passenger cards stay visible in both outcomes.
                paymentStatusLayout.setVisibility(View.GONE);

                summaryCard.setVisibility(View.VISIBLE);
                detailCard.setVisibility(View.VISIBLE);
                passengerCard.setVisibility(View.VISIBLE);



            }
        }else {
            // Success here needs a non-null pay-status response whose payment status is not fail;
            // a null response falls through to the failure layout.
            if(FlightSearchState2.updatePayStatusResponse!=null && !FlightSearchState2.updatePayStatusResponse.getPayResponse().getPaymentStatus().equals("fail")){
                statusDetailText.setText(R.string.success_detail);
                orderIdText.setText(":" + FlightSearchState2.updatePayStatusResponse.getPayResponse().getOrderId());
                statusDetailText.setText(R.string.success_detail);
                statusText.setBackground(ContextCompat.getDrawable(FlightETicketActivity.this, R.drawable.bg_status_success));
                statusText.setText(FlightSearchState2.updatePayStatusResponse.getPayResponse().getOrderStatus());
                newBookingButton.setText(getResources().getString(R.string.success_button_text));
                statusMessageText.setText(getResources().getString(R.string.success_message));
                statusMessageText.setTextColor(ContextCompat.getColor(FlightETicketActivity.this, R.color.success_text));
                paymentStatusLayout.setVisibility(View.VISIBLE);
                summaryCard.setVisibility(View.VISIBLE);
                detailCard.setVisibility(View.VISIBLE);
                passengerCard.setVisibility(View.VISIBLE);
            }else {
                orderIdText.setTypeface(bodyTypeface);
                orderIdText.setTextColor(ContextCompat.getColor(FlightETicketActivity.this, R.color.link_text));
                orderIdText.setTextSize(12);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    orderIdText.setText(Html.fromHtml(getResources().getString(R.string.contact_support_html), Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
                } else {
                    orderIdText.setText(Html.fromHtml(getResources().getString(R.string.contact_support_html))); // or for older api
                }

                orderIdText.setOnClickListener(this);
                statusMessageText.setText(getResources().getString(R.string.fail_message));
                statusMessageText.setTextColor(ContextCompat.getColor(FlightETicketActivity.this, R.color.fail_text));


                // Same failure text as the confirm-booking branch, but without the space before
                // each link phrase.
                String text = getResources().getString(R.string.fail_detail_start) +
                        "<font size=\"2\" color=\"#0A56BB\">" +
                        getResources().getString(R.string.fail_detail_first_link) + "</font>" +
                        " " +
                        getString(R.string.fail_detail_middle) +
                        "<font size=\"2\" color=\"#0A56BB\">" +
                        getResources().getString(R.string.fail_detail_second_link) + "</font>";

                statusDetailText.setText(stripHtml(text));
                // The null check is needed because this branch also runs when both responses are
                // null; the status text then keeps whatever it already held.
                if(FlightSearchState2.updatePayStatusResponse!=null){
                    statusText.setText(FlightSearchState2.updatePayStatusResponse.getPayResponse().getOrderStatus());
                }
                statusText.setBackground(ContextCompat.getDrawable(FlightETicketActivity.this, R.drawable.bg_status_fail));
                newBookingButton.setText(getResources().getString(R.string.fail_button_text));
                paymentStatusLayout.setVisibility(View.GONE);

                summaryCard.setVisibility(View.VISIBLE);
                detailCard.setVisibility(View.VISIBLE);
                passengerCard.setVisibility(View.VISIBLE);



            }

        }
        // BookingDataManager's booking must be non-null from here on, or these loops throw
        // NullPointerException. The card appears when any passenger has the insurance check flag
        // set. The list keeps only passengers whose checkout insurance data is non-null, so the
        // two tests can select different passengers.
        boolean isInsuranceAvailable=false;
        for(PassengerInfo passengerInfo:BookingDataManager.getInstance().booking.getPassengerInfoArrayList()){
            if(passengerInfo.isCheckInsuranceInfo()){
                isInsuranceAvailable=true;
            }
        }
        if(isInsuranceAvailable){
            insuranceCard.setVisibility(View.VISIBLE);
            ArrayList<PassengerInfo>insurancePassengerInfo=new ArrayList<>();
            for(PassengerInfo passengerInfo:BookingDataManager.getInstance().booking.getPassengerInfoArrayList()){
                if(passengerInfo.getCheckoutInsuranceInfoData()!=null){
                    insurancePassengerInfo.add(passengerInfo);
                }
            }
            InsuredPassengerAdapter insuranceAdapter=new InsuredPassengerAdapter(FlightETicketActivity.this,insurancePassengerInfo);
            insuranceRecycler.setAdapter(insuranceAdapter);
            LinearLayoutManager insuranceLayoutManager=new LinearLayoutManager(FlightETicketActivity.this);
            insuranceRecycler.setLayoutManager(insuranceLayoutManager);
        }else {
            insuranceCard.setVisibility(View.GONE);

        }


        routeLayoutManager=new LinearLayoutManager(this);



        routeRecycler.addItemDecoration(new SpacingDecoration(2));
        routeRecycler.setLayoutManager(routeLayoutManager);
        final FlightLegAdapter flightResultAdapter=new FlightLegAdapter(this);
        routeRecycler.setAdapter(flightResultAdapter);

        // The passenger card lists the booking's passengers from BookingDataManager, not the
        // passengers field built below.
        PassengerSummaryAdapter passengerAdapter = new PassengerSummaryAdapter(FlightETicketActivity.this, BookingDataManager.getInstance().booking.getPassengerInfoArrayList());
        passengerRecycler.setAdapter(passengerAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        passengerRecycler.setLayoutManager(layoutManager);

        // Adults and children store the passport number when present and fall back to the NRC
        // number otherwise; infants always take the passport field, even when it is null.
        for(Adult adult:FlightSearchState2.travelerInfo.getAdult()){
            PassengerInfo passengerInfo=new PassengerInfo();
            passengerInfo.setSalutation(adult.getTitle());
            passengerInfo.setFirstName(adult.getFirstName());
            passengerInfo.setLastName(adult.getLastName());
            passengerInfo.setPassengerType(1);
            if(adult.getPassportNumber()!=null){
                passengerInfo.setPassportNRC(adult.getPassportNumber());
            }else {
                passengerInfo.setNrcNumber(adult.getNrcNumber());
            }
            passengerInfo.setDateOfBirth(adult.getDateOfBirth());
            passengers.add(passengerInfo);
        }
        for(Child child:FlightSearchState2.travelerInfo.getChild()){
            PassengerInfo passengerInfo=new PassengerInfo();
            passengerInfo.setSalutation(child.getTitle());
            passengerInfo.setFirstName(child.getFirstName());
            passengerInfo.setLastName(child.getLastName());
            passengerInfo.setPassengerType(2);
            if(child.getPassportNumber()!=null){
                passengerInfo.setPassportNRC(child.getPassportNumber());
            }else {
                passengerInfo.setNrcNumber(child.getNrcNumber());
            }
            passengerInfo.setDateOfBirth(child.getDateOfBirth());
            passengers.add(passengerInfo);
        }
        for(Infant infant:FlightSearchState2.travelerInfo.getInfant()){
            PassengerInfo passengerInfo=new PassengerInfo();
            passengerInfo.setSalutation(infant.getTitle());
            passengerInfo.setFirstName(infant.getFirstName());
            passengerInfo.setLastName(infant.getLastName());
            passengerInfo.setPassengerType(3);
            passengerInfo.setPassportNRC(infant.getPassportNumber());
            passengerInfo.setDateOfBirth(infant.getDateOfBirth());
            passengers.add(passengerInfo);

        }
        // The contact views are looked up and styled again; each lookup of the same id returns the
        // view already held.
        contactHeaderText = (TextView) findViewById(R.id.contact_header);

        nameInputLayout = (TextInputLayout) findViewById(R.id.name_input);
        phoneInputLayout = (TextInputLayout) findViewById(R.id.phone_input);
        emailInputLayout = (TextInputLayout) findViewById(R.id.email_input);
        contactHeaderText.setTypeface(headingTypeface);

        nameInputLayout.setTypeface(bodyTypeface);
        nameInputLayout.getEditText().setTypeface(bodyTypeface);
        phoneInputLayout.setTypeface(bodyTypeface);
        phoneInputLayout.getEditText().setTypeface(monoTypeface);
        emailInputLayout.setTypeface(bodyTypeface);
        emailInputLayout.getEditText().setTypeface(monoTypeface);

        contactHeaderText.setText(getResources().getString(R.string.contact_info_title));
        // The name is the first and last name joined by one space; the booking's contact info must
        // be non-null.
        nameInputLayout.getEditText().setText(BookingDataManager.getInstance().booking.getContactInfo().getFirstName() + " " + BookingDataManager.getInstance().booking.getContactInfo().getLastName());
        phoneInputLayout.getEditText().setText(BookingDataManager.getInstance().booking.getContactInfo().getPhoneNo());
        emailInputLayout.getEditText().setText(BookingDataManager.getInstance().booking.getContactInfo().getEmail());



    }

    /**
     * super.onBackPressed runs first, then backToNewBooking clears the shared search state and
     * starts FlightActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backToNewBooking();

    }

    /**
     * Dispatches by view id: the new-booking button starts over, the order id link opens the email
     * chooser, and menu_button opens the menu; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.new_booking_button){
            gotoNewBooking();
        }else if(v.getId() == R.id.order_id){
            contactSupport();
        }else if(v.getId() == R.id.menu_button){
            openMenu();
        }

    }
    /**
     * The content view must be set before initLayout, which looks up every view by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.activity_flight_eticket, null, false);
        setContentView(v);
        Window  w=getWindow();
        // Clearing the fullscreen and translucent status flags and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect; the light status
        // bar flag switches the status bar icons to dark.
        w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(ContextCompat.getColor(FlightETicketActivity.this, R.color.status_bar));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initLayout();

    }

    /**
     * Registers this activity as the app's current one each time it returns to the foreground,
     * including after returning from the email chooser or the menu.
     */
    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().setCurrentActivity(this);
    }

    /**
     * Parses the string as HTML into a styled Spanned: tags such as font become spans instead of
     * being removed. The flagged overload is used from API 24, the single-argument form below it.
     */
    @Override
    public Spanned stripHtml(String html){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY); // for 24 api and more
        } else {
            return Html.fromHtml(html); // or for older api
        }
    }

}
