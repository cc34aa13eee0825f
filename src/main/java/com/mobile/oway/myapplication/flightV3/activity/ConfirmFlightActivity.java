/*
 * Shows the fare breakdown for a chosen flight and lets the user go on to booking. onCreate reads
 * the outward and return legs (plain or "more fare") from the intent extras, stamps each leg's
 * first route with cancellation policy, routing id and duration, and appends its routes and rate
 * to the static FlightSearchState2. Each onResume runs initLayout, which shows a progress dialog,
 * binds the views, hides the content and sends the confirm request. On success the response is
 * stored in FlightSearchState2 and calculatePriceAndShow fills the passenger rows, tier, tax and a
 * two-currency total. Leaving by either back path resets FlightSearchState2; going on to booking
 * leaves it in place.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.flightV3.request.ConfirmFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.response.confirm.ConfirmFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FlightSummaryAdapter;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;

/**
 * Almost all data comes from the static FlightSearchState2 rather than from instance state, so
 * this screen and the booking screens opened from it read and write the same objects.
 */
public class ConfirmFlightActivity extends AppCompatActivity {
    public Context context;
    /**
     * Taken from FlightSearchState2.searchRequest at the end of onCreate; bindViews reads it, so
     * it must be set before onResume runs initLayout, which the lifecycle order ensures.
     */
    SearchFlightRequest searchRequest;
    /**
     * Taken from FlightSearchState2.userInput in onCreate; the header date comes from it.
     */
    UserInputField userInput;
    // UI elements
    private RecyclerView recyclerView;
    /**
     * Holds the rate of the last leg handled in onCreate, which is the return leg's rate when a
     * return leg is present.
     */
    Rate selectedRate;
    LinearLayoutManager layoutManager;
    //Data
    Outward outward;
    Return returnData;
    MoreFare outwardMoreFare;
    MoreFare returnMoreFare;
    private boolean priceShown = false;
    private double unusedRate = 0.0;
    private String percentSymbol = "%";
    TextView titleView, noticeView, subtitleView;
    TextView adultLabel,childLabel,infantLabel,adultAmount,childAmount,infantAmount;
    RelativeLayout adultRow,childRow,infantRow;
    TextView subTotalView, tierView, taxView, primaryAmountView, secondaryAmountView, fareLabel, rulesLabel, taxLabel,
            secondaryCurrencyLabel, primaryCurrencyLabel;
    Typeface typefaceMain, typefaceAlt;
    Button confirmButton;
    private ProgressDialog progressDialog;
    TextView headerTitleView,hiddenView,dateView,travelersView ;
    ScrollView contentScroll;
    private ImageButton backButton, menuButton;
    /**
     * The parameter is the deal's grand total passed in by calculatePriceAndShow. The second
     * currency is USD when the selected currency is MMK and MMK otherwise. The server converts the
     * amount, and the callback shows the original amount next to the converted one. For example,
     * with USD selected and a total of 250, the request asks for 250 USD in MMK, and a 200 reply
     * shows "USD 250" on the primary side and "MMK" plus the returned amount on the secondary
     * side.
     */
    private void showConvertedPrices(final double adultTotal) {
        String primary = OwayTravelApp.getInstance().getCurrency(ConfirmFlightActivity.this).getCurrencyName();
        final String secondary;
        if(primary.equals("MMK")){
            secondary = "USD";
        }else{
            secondary = "MMK";
        }
        // Reads the same value as primary; it is sent as the currency being converted from.
        String originCurrency=OwayTravelApp.getInstance().getCurrency(ConfirmFlightActivity.this).getCurrencyName();
        ConverterRequest converterRequest = new ConverterRequest();
        converterRequest.setApiKey(AppConfig.authKeyTertiary);
        converterRequest.setConvertCurrency(secondary);
        converterRequest.setOriginCurrency(originCurrency);
        converterRequest.setAmount(adultTotal);
        converterRequest.setChannelType(2);
        Gson json=new Gson();
        String converterRequestJson=json.toJson(converterRequest);
        System.out.println("converterRequest \n" +converterRequestJson);
        ApiClient.convertCurrency(converterRequest,new ApiCallback<ConverterResponse>(){
            @SuppressLint("SetTextI18n")
            @Override
            public void success(int status, String msg, ConverterResponse data) {
                // Only a 200 status is taken as a converted amount. Any other status shows the
                // server's message and leaves the two amount views unchanged.
                if(status==200){
                    // A secondary of MMK means the original amount goes on the USD side. In the
                    // else branch any selected currency other than MMK leads here, and the
                    // original amount is labelled MMK while the converted amount is labelled USD.
                    if(secondary.equals("MMK")){
                        primaryCurrencyLabel.setText(getResources().getString(R.string.currency_usd));
                        secondaryCurrencyLabel.setText(getResources().getString(R.string.currency_mmk));
                        primaryAmountView.setText("USD " + TravelHelper.formatPriceForCurrencyCode(adultTotal,"USD"));
                        secondaryAmountView.setText("MMK "+TravelHelper.formatPriceForCurrencyCode(data.getConvertAmount(),"MMK"));
                    }else{
                        primaryCurrencyLabel.setText(getResources().getString(R.string.currency_mmk));
                        primaryAmountView.setText("MMK "+TravelHelper.formatPriceForCurrencyCode(adultTotal,"MMK"));
                        secondaryCurrencyLabel.setText(getResources().getString(R.string.currency_usd));
                        secondaryAmountView.setText("USD " + TravelHelper.formatPriceForCurrencyCode(data.getConvertAmount(),"USD"));
                    }
                }else{
                    Toast.makeText(ConfirmFlightActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String errorMsg) {
                // A failed call leaves the two amount views unchanged.
            }
        });
    }
    /**
     * Reassigned to each leg's route list in onCreate, so after onCreate it refers to the last leg
     * handled.
     */
    List<Route> routes = new ArrayList<Route>();
    /**
     * classType and fareRules are overwritten by each leg handled in onCreate and end up holding
     * the last leg's values; both start as a single space.
     */
    String classType = " ";
    String fareRules = " ";
    private boolean flightLoaded = false;

    /**
     * The transition override is called after finish or super.onBackPressed so it sets the closing
     * animation. Resetting FlightSearchState2 here clears the legs, rates and responses this
     * screen added, so a new search starts empty. Both back paths call this; the confirm path does
     * not.
     */
    private void exitWithAnimation() {
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        FlightSearchState2.reset();
    }

    /**
     * Records an analytics event, then opens the booking screen for a signed-in user and the
     * checkout-method screen otherwise. This activity stays on the stack and FlightSearchState2 is
     * not reset, so the next screen can read the confirm response and rates stored here.
     */
    private void proceedToBooking(View view) {
        OwayTravelApp.getInstance().trackEvent("ConfirmFlight", "Confirm");
        if (OwayTravelApp.getInstance().getSignedInUser(ConfirmFlightActivity.this) != null) {
            startActivity(new Intent(ConfirmFlightActivity.this, FlightBookingActivity.class));
        } else {
            startActivity(new Intent(ConfirmFlightActivity.this, FlightCheckOutMethodActivity.class));
        }
    }

    /**
     * finish comes first, then exitWithAnimation sets the exit transition and clears the shared
     * search state.
     */
    private void onBackClicked(View view) {
        finish();
        exitWithAnimation();
    }

    /**
     * Opens the menu screen with the OPEN_DRAWER extra set to true and slides it in from the left.
     * This activity is not finished.
     */
    private void openMenu(View view) {
        Intent i =new Intent(ConfirmFlightActivity.this, MenuActivity.class);
        i.putExtra(OwayTravelActivity.OPEN_DRAWER,true);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Fills the header. It needs userInput and searchRequest from onCreate. Because it runs on
     * every resume, the header is rebuilt each time.
     */
    @SuppressLint("SetTextI18n")
    private void bindViews() {
        // header
        backButton = findViewById(R.id.btn_back);
        menuButton = findViewById(R.id.btn_menu);
        headerTitleView = findViewById(R.id.text_header_title);
        hiddenView = findViewById(R.id.text_header_subtitle);
        dateView = findViewById(R.id.text_header_date);
        travelersView = findViewById(R.id.text_header_travelers);

        headerTitleView.setTypeface(typefaceMain);
        hiddenView.setTypeface(typefaceMain);
        dateView.setTypeface(typefaceMain);
        travelersView.setTypeface(typefaceMain);
        headerTitleView.setText(this.getResources().getString(R.string.confirm_flight_title));
        // The subtitle view and the header divider are hidden; the header shows only the title,
        // date and traveler count.
        hiddenView.setVisibility(View.GONE);
        findViewById(R.id.view_header_divider).setVisibility(View.GONE);
        dateView.setText(userInput.getDateTitle());
        // The three counts are numeric, and Java evaluates + from left to right, so they are added
        // before the text is appended. For example, 2 adults, 1 child and 0 infants give "3
        // Traveler(s)".
        travelersView.setText(searchRequest.getAdults()+searchRequest.getChild()+searchRequest.getInfants()+" Traveler(s)");
        backButton.setOnClickListener(this::onBackClicked);
        menuButton.setOnClickListener(this::openMenu);
    }

    /**
     * Does nothing until the confirm response is stored. Each passenger row total is the count
     * times the per-person base fare from the deal flight. For example, 2 adults with an adult
     * base of 120 give 240, shown with the search request's currency code. A row whose count is 0
     * is hidden and its total is set to 0.0. The subtotal shown is the server's value, not the sum
     * of the row totals.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePriceAndShow(){

        //traveller
        if(FlightSearchState2.confirmFlightResponse!=null) {
            adultLabel.setText("Adult(s) x " + FlightSearchState2.searchRequest.getAdults());
            childLabel.setText("Child(s) x " + FlightSearchState2.searchRequest.getChild());
            infantLabel.setText("Infant(s) x " + FlightSearchState2.searchRequest.getInfants());

            //Prices
            taxAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTaxAmount();
            boolean isAdultVisible = false;
            boolean isChildVisible = false;
            boolean isInfantVisible = false;
            if (FlightSearchState2.searchRequest.getAdults() != 0) {
                adultTotal = FlightSearchState2.searchRequest.getAdults() * FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getAdultBase();
                adultAmount.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(adultTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
                isAdultVisible = true;
            } else {
                adultTotal = 0.0;
                isAdultVisible = false;
            }

            if (FlightSearchState2.searchRequest.getChild() != 0) {
                childTotal = (FlightSearchState2.searchRequest.getChild() * FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getChildBase());
                childAmount.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(childTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
                isChildVisible = true;
            } else {
                childTotal = 0.0;
                isChildVisible = false;
            }

            if (FlightSearchState2.searchRequest.getInfants() != 0) {
                infantTotal = FlightSearchState2.searchRequest.getInfants() * FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getInfantBase();
                infantAmount.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(infantTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
                isInfantVisible = true;
            } else {
                infantTotal = 0.0;
                isInfantVisible = false;
            }

            // The row and both of its text views are switched together, so a hidden category
            // leaves no empty label or amount.
            if (isAdultVisible) {
                adultRow.setVisibility(View.VISIBLE);
                adultAmount.setVisibility(View.VISIBLE);
                adultLabel.setVisibility(View.VISIBLE);
            } else {
                adultRow.setVisibility(View.GONE);
                adultAmount.setVisibility(View.GONE);
                adultLabel.setVisibility(View.GONE);
            }

            if (isChildVisible) {
                childRow.setVisibility(View.VISIBLE);
                childAmount.setVisibility(View.VISIBLE);
                childLabel.setVisibility(View.VISIBLE);
            } else {
                childRow.setVisibility(View.GONE);
                childAmount.setVisibility(View.GONE);
                childLabel.setVisibility(View.GONE);
            }

            if (isInfantVisible) {
                infantRow.setVisibility(View.VISIBLE);
                infantAmount.setVisibility(View.VISIBLE);
                infantLabel.setVisibility(View.VISIBLE);
            } else {
                infantRow.setVisibility(View.GONE);
                infantAmount.setVisibility(View.GONE);
                infantLabel.setVisibility(View.GONE);
            }

            // Zero or more is shown with "+". A negative tier is shown as "-" followed by its
            // absolute value, so -15 with USD is shown as "-USD 15".
            tierAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTierAmount();
            subTotalView.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getSubTotal(), FlightSearchState2.searchRequest.getCurrencyCode()));
            if (tierAmount >= 0) {
                tierView.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(tierAmount, FlightSearchState2.searchRequest.getCurrencyCode()));
            } else {
                tierView.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(Math.abs(tierAmount), FlightSearchState2.searchRequest.getCurrencyCode()));
            }

            taxView.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(taxAmount, FlightSearchState2.searchRequest.getCurrencyCode()));
            // The total needs no conversion call when the inventory rate is already in the app's
            // other currency: the deal total and the inventory total are shown side by side.
            // Otherwise the deal total is sent to the currency converter.
            if (FlightSearchState2.confirmFlightResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(ConfirmFlightActivity.this))) {
                showInventoryRate(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal());
            } else {
                showConvertedPrices(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal());
            }
        }

    }
    /**
     * Builds the confirm request from the verified rates: always the outward rate, plus the return
     * rate when the verify response has a return leg. It needs FlightSearchState2.verifyResponse,
     * which onCreate sets from the "VERIFY" extra. The passenger counts come from the search
     * request, and the fare type comes from the user's nationality.
     */
    private void callFlightConfirmAPI(){

        List<Rate> rates = new ArrayList<Rate>();
        rates.add(FlightSearchState2.verifyResponse.getOutward().getRate());
        if(FlightSearchState2.verifyResponse.getReturn()!=null){
            rates.add(FlightSearchState2.verifyResponse.getReturn().getRate());
        }
        ConfirmFlightRequest confirmFlightRequest = new ConfirmFlightRequest();
        confirmFlightRequest.setAdult(FlightSearchState2.searchRequest.getAdults());
        confirmFlightRequest.setChild(FlightSearchState2.searchRequest.getChild());
        confirmFlightRequest.setInfant(FlightSearchState2.searchRequest.getInfants());
        confirmFlightRequest.setApiKey(AppConfig.cryptoKeyOne);
        confirmFlightRequest.setChannelType(2);
        confirmFlightRequest.setFareType(FlightSearchState2.userInput.getNationality());
        confirmFlightRequest.setProductId(2);
        confirmFlightRequest.setRates(rates);

        // The success callback does not check the status. It dismisses the dialog, stores the data
        // as the shared confirm response, shows the content and computes the prices. A failure
        // dismisses the dialog and shows a toast, and the content stays hidden.
        ApiClient.confirmFlight(confirmFlightRequest, new ApiCallback<ConfirmFlightResponse>() {
            @Override
            public void success(int status, String msg, ConfirmFlightResponse data) {
                progressDialog.dismiss();
                FlightSearchState2.confirmFlightResponse = data;
                contentScroll.setVisibility(View.VISIBLE);
                calculatePriceAndShow();
            }

            @Override
            public void fail(String errorMsg) {
                progressDialog.dismiss();
                Toast.makeText(ConfirmFlightActivity.this, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Called from onResume, so every resume creates a fresh dialog, binds the views again and
     * sends the confirm request again. The views are bound before the request is sent because its
     * callback writes to them.
     */
    private void initLayout() {
        typefaceAlt = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typefaceMain = OwayTravelApp.getInstance().getPrimaryTypeface();

        // Loading; the dialog of an earlier resume is closed before it is replaced.
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(ConfirmFlightActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading_message));
        progressDialog.show();

        //bind header

        bindViews();
        contentScroll = findViewById(R.id.scroll_confirm_activity);
        // Kept hidden until a confirm response arrives, so a failed request leaves only the header
        // on screen.
        contentScroll.setVisibility(View.GONE);
        // Initialize RecyclerView and adapter
        layoutManager = new LinearLayoutManager(ConfirmFlightActivity.this);
        recyclerView = findViewById(R.id.list_confirm);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built with only the activity context; no route or rate list is passed to
        // it here.
        FlightSummaryAdapter adapter = new FlightSummaryAdapter(ConfirmFlightActivity.this);
        recyclerView.setAdapter(adapter);

        titleView = findViewById(R.id.text_confirm_flight_label_total_amount);
        subtitleView = findViewById(R.id.text_confirm_flight_description_total_amount);
        titleView.setTypeface(typefaceAlt);
        subtitleView.setTypeface(typefaceMain);

        titleView.setText(getString(R.string.total_amount));
        subtitleView.setText(getString(R.string.total_amount_description));
        noticeView = findViewById(R.id.text_flight_notice);
        noticeView.setTypeface(typefaceMain);
        noticeView.setText(getString(R.string.flight_notice));

        adultRow = findViewById(R.id.row_confirm_flight_adult);
        childRow= findViewById(R.id.row_confirm_flight_child);
        infantRow= findViewById(R.id.row_confirm_flight_infant);

        adultLabel = findViewById(R.id.text_confirm_flight_adult_label);
        childLabel = findViewById(R.id.text_confirm_flight_child_label);
        infantLabel = findViewById(R.id.text_confirm_flight_infant_label);
        adultLabel.setTypeface(typefaceMain);
        childLabel.setTypeface(typefaceMain);
        infantLabel.setTypeface(typefaceMain);

        adultAmount = findViewById(R.id.text_confirm_flight_adult_price);
        childAmount = findViewById(R.id.text_confirm_flight_child_price);
        infantAmount = findViewById(R.id.text_confirm_flight_infant_price);
        adultAmount.setTypeface(typefaceMain);
        childAmount.setTypeface(typefaceMain);
        infantAmount.setTypeface(typefaceMain);

        subTotalView = findViewById(R.id.text_confirm_flight_subtotal);
        tierView = findViewById(R.id.text_confirm_flight_tier);
        taxView = findViewById(R.id.text_confirm_flight_tax);
        primaryAmountView = findViewById(R.id.text_confirm_flight_primary_amount);
        secondaryAmountView = findViewById(R.id.text_confirm_flight_secondary_amount);
        fareLabel = findViewById(R.id.text_confirm_flight_fare_label);
        rulesLabel = findViewById(R.id.text_confirm_flight_rules_label);
        taxLabel = findViewById(R.id.text_confirm_flight_tax_label);
        secondaryCurrencyLabel = findViewById(R.id.text_flight_secondary_currency);
        primaryCurrencyLabel = findViewById(R.id.text_flight_primary_currency);
        fareLabel.setTypeface(typefaceMain);
        rulesLabel.setTypeface(typefaceMain);
        taxLabel.setTypeface(typefaceMain);

        primaryCurrencyLabel.setTypeface(typefaceMain);
        secondaryCurrencyLabel.setTypeface(typefaceMain);
        fareLabel.setText(getString(R.string.fare_label));
        rulesLabel.setText(getString(R.string.rules_label));
        taxLabel.setText(getString(R.string.tax_label));

        confirmButton = findViewById(R.id.btn_flight_confirm_main);
        confirmButton.setTypeface(typefaceAlt);
        confirmButton.setText(getString(R.string.confirm_button));
        // The confirm button is tied to proceedToBooking.
        confirmButton.setOnClickListener(this::proceedToBooking);

        subTotalView.setTypeface(typefaceMain);
        tierView.setTypeface(typefaceMain);
        taxView.setTypeface(typefaceMain);
        primaryAmountView.setTypeface(typefaceMain);
        secondaryAmountView.setTypeface(typefaceMain);
        // Called last because the callback uses contentScroll, progressDialog and every price view
        // bound above.
        callFlightConfirmAPI();
    }

    /**
     * calculatePriceAndShow writes these. The per-category totals are set again on each call, and
     * a category with no passengers is set to 0.0.
     */
    double adultTotal = 0.0, childTotal = 0.0, infantTotal = 0.0;
    double tierAmount = 0.0, taxAmount = 0.0;

    /**
     * The parameter is the deal's grand total. No network call is made: when the other currency is
     * MMK, the deal total is labelled USD and the inventory flight total is labelled MMK, and the
     * else branch labels them the other way round. For example, with MMK as the other currency, a
     * deal total of 250 shows "USD 250" beside the inventory total in MMK.
     */
    @SuppressLint("SetTextI18n")
    private void showInventoryRate(final Double adultTotal) {

        if (OwayTravelApp.getInstance().getOtherCurrencyName(ConfirmFlightActivity.this).equals("MMK")) {
            primaryCurrencyLabel.setText(getResources().getString(R.string.currency_usd));
            secondaryCurrencyLabel.setText(getResources().getString(R.string.currency_mmk));
            primaryAmountView.setText("USD " + TravelHelper.formatPriceForCurrencyCode(adultTotal,"USD"));
            secondaryAmountView.setText("MMK "+TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal(),"MMK"));
        } else {
            primaryCurrencyLabel.setText(getResources().getString(R.string.currency_mmk));
            primaryAmountView.setText("MMK "+TravelHelper.formatPriceForCurrencyCode(adultTotal,"MMK"));
            secondaryCurrencyLabel.setText(getResources().getString(R.string.currency_usd));
            secondaryAmountView.setText("USD " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal(),"USD"));
        }
    }

    /**
     * super.onBackPressed finishes the activity, and then exitWithAnimation sets the transition
     * and resets the shared search state.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitWithAnimation();
    }

    //Initialization State
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the screen is full screen from its first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        setContentView(R.layout.activity_confirm_flight);
        context = this;
        userInput = FlightSearchState2.userInput;
        // Retrieve data passed from the previous activity
        outward       = (Outward) getIntent().getExtras().get("OUTWARD");
        outwardMoreFare   = (MoreFare) getIntent().getExtras().get("MOREFARE");
        returnMoreFare    = (MoreFare) getIntent().getExtras().get("RETURN_MOREFARE");
        // Stored in shared state so that callFlightConfirmAPI can build the rate list from it.
        FlightSearchState2.verifyResponse = (VerifyResponse) getIntent().getExtras().get("VERIFY");
        returnData     = (Return) getIntent().getExtras().get("RETURN");

        // The outward leg is handled before the return leg, so the outward route list is at index
        // 0 of routeLists and the outward rate comes before the return rate in rates.
        if(outward!=null) {
            routes = outward.getRoute();
            //get cancelation policy outbound flight
            if (outward.getRule().getOthers().isEmpty()) {
                routes.get(0).setCancelationPolicy(outward.getRule().getPolicyLink());
            } else {
                routes.get(0).setCancelationPolicy(outward.getRule().getOthers());
            }
            routes.get(0).setRoutingId(outward.getRouteID());
            routes.get(0).setTotalDuration(outward.getTotalDuration());
            // The outward airline is set here and set again from routeLists after both legs are
            // handled.
            FlightSearchState2.airlineCode = outward.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.airlineName = outward.getRoute().get(0).getCarrier().getAirlineName();
            FlightSearchState2.routeLists.add(routes);
            classType = routes.get(0).getClass_();
            outward.getRate().setTotalDuration(outward.getTotalDuration());
            selectedRate = outward.getRate();
            FlightSearchState2.rates.add(selectedRate);
            // On API 24 and later the two-argument fromHtml with legacy mode is used, and on older
            // versions the single-argument form. In both cases toString removes the markup and
            // keeps the plain text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fareRules = Html.fromHtml(outward.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                fareRules = Html.fromHtml(outward.getRule().getOthers()).toString();
            }
        }else if(outwardMoreFare!=null){
            routes = outwardMoreFare.getRoute();
            FlightSearchState2.airlineCode = outwardMoreFare.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.airlineName = outwardMoreFare.getRoute().get(0).getCarrier().getAirlineName();
            //get Cancelation Policy
            if (outwardMoreFare.getRule() != null) {
                routes.get(0).setCancelationPolicy(outwardMoreFare.getRule().getOthers());
            } else {
                routes.get(0).setCancelationPolicy("");
            }
            routes.get(0).setRoutingId(outwardMoreFare.getRouteID());
            routes.get(0).setTotalDuration(outwardMoreFare.getTotalDuration());
            FlightSearchState2.routeLists.add(routes);
            classType = routes.get(0).getClass_();
            outwardMoreFare.getRate().setTotalDuration(outwardMoreFare.getTotalDuration());
            selectedRate = outwardMoreFare.getRate();
            FlightSearchState2.rates.add(selectedRate);
            if (outwardMoreFare.getRule() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fareRules = Html.fromHtml(outwardMoreFare.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    fareRules = Html.fromHtml(outwardMoreFare.getRule().getOthers()).toString();
                }
            }
        }


        // The return leg is handled second, so when it is present classType, fareRules and
        // selectedRate end up with its values. Its airline goes into the separate return fields of
        // the shared state.
        if(returnData!=null) {
            routes = returnData.getRoute();
            //get cancelation policy inbound flight
            routes.get(0).setCancelationPolicy(returnData.getRule().getOthers());
            routes.get(0).setRoutingId(returnData.getRouteID());
            routes.get(0).setTotalDuration(returnData.getTotalDuration());
            FlightSearchState2.returnAirlineCode = returnData.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.returnAirlineName = returnData.getRoute().get(0).getCarrier().getAirlineName();
            FlightSearchState2.routeLists.add(routes);
            classType = routes.get(0).getClass_();
            returnData.getRate().setTotalDuration(returnData.getTotalDuration());
            selectedRate = returnData.getRate();
            FlightSearchState2.rates.add(selectedRate);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fareRules = Html.fromHtml(returnData.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                fareRules = Html.fromHtml(returnData.getRule().getOthers()).toString();
            }
        }else if(returnMoreFare!=null){
            routes = returnMoreFare.getRoute();
            FlightSearchState2.returnAirlineCode = returnMoreFare.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.returnAirlineName = returnMoreFare.getRoute().get(0).getCarrier().getAirlineName();
            routes.get(0).setCancelationPolicy(returnMoreFare.getRule().getOthers());
            routes.get(0).setRoutingId(returnMoreFare.getRouteID());
            routes.get(0).setTotalDuration(returnMoreFare.getTotalDuration());
            FlightSearchState2.routeLists.add(routes);
            classType = routes.get(0).getClass_();
            returnMoreFare.getRate().setTotalDuration(returnMoreFare.getTotalDuration());
            selectedRate = returnMoreFare.getRate();
            FlightSearchState2.rates.add(selectedRate);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fareRules = Html.fromHtml(returnMoreFare.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                fareRules = Html.fromHtml(returnMoreFare.getRule().getOthers()).toString();
            }
        }

        // routes refers to the last leg processed, so the outward carrier is read from the first
        // route list, the outward leg's; the return carrier is kept in returnAirlineCode/Name.
        FlightSearchState2.airlineCode = FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineCode();
        FlightSearchState2.airlineName = FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineName();
        // Assigned last. bindViews reads it during onResume, which runs only after onCreate has
        // returned.
        searchRequest= FlightSearchState2.searchRequest;
    }

    //Resume State
    @Override
    protected void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        initLayout();
    }
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Confirm Flight");
    }

}
