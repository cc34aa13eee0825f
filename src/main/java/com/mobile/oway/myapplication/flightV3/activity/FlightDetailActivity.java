/*
 * Shows the details of one chosen flight leg, passed in the intent as OUTWARD or RETURN, and on
 * Select moves the booking forward. onCreate reads the leg into fields such as routes, rate,
 * referKey, the rules text and the extras, and initLayout then renders them and wires the buttons.
 * Several steps read and write the static FlightSearchState2 (searchRequest, searchResponse,
 * userInput, tier, fareRuleUrl, searchKeyword), and round-trip verification also reads static
 * fields of ReturnFlightActivity. A verify or return-search error shows a dialog whose Continue
 * button repeats the search and opens the results screen, which then clears the shared state.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.flightV3.request.RoundTripReqest;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.request.VerifyFlightRequest;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.tier.TierResponse;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RouteAdapter;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

public class FlightDetailActivity extends AppCompatActivity {

    /**
     * Set in onCreate just before initLayout; searchReturnFlight and onDialogContinue use it as
     * the Context for their Intent and dialog.
     */
    public Context context;
    UserInputField userInput;
    /**
     * Rate of the displayed leg. RouteAdapter receives it, and initLayout reads its adult deal for
     * the price lines, so it must be non-null once onCreate ends.
     */
    Rate rate;
    RecyclerView routeRecyclerView;
    LinearLayoutManager layoutManager;
    RouteAdapter adapter;
    SearchFlightRequest searchRequest;
    Outward outward;
    Return returnOption;
    String source;
    TextView titleText;
    TextView headerText;
    TextView subtitleText;
    TextView dateText;
    TextView travelerText;
    TextView airlineNameText;
    TextView cabinClassText;
    TextView stopsText;
    TextView priceText;
    TextView tripTypeText;
    TextView b2cPriceText;
    ImageView airlineLogo;
    private ImageButton backButton;
    private ImageButton menuButton;
    private Button selectButton;
    /**
     * Starts empty but is replaced by the leg's route list in onCreate; initLayout and
     * searchReturnFlight read routes.get(0), so the leg must carry at least one route.
     */
    List<Route> routes = new ArrayList<>();
    /**
     * Stays a single space when neither leg extra is present; otherwise it holds the class of the
     * first route.
     */
    String cabinClass = " ";
    String rulesText = " ";
    /**
     * Refer key of the displayed leg. It is sent as the refer key for a one-way verify and as the
     * return refer key for a round-trip verify.
     */
    String referKey;
    /**
     * Empty for an outward leg; onCreate sets it to "+" for a return leg, and it is put in front
     * of both price lines.
     */
    String currencyPrefix = "";
    Typeface regularTypeface;
    Typeface boldTypeface;
    /**
     * Only onDialogContinue uses this field; the verify and search methods each create their own
     * local dialog.
     */
    ProgressDialog progressDialog;
    // Extras (meal/baggage)
    private LinearLayout extrasLayout;
    private LinearLayout baggageLayout;
    private LinearLayout mealLayout;
    /**
     * Null when the leg's service has no meal value, otherwise that integer as a string; "0" hides
     * the meal row in initLayout.
     */
    private String mealValue;
    /**
     * Raw baggage text from the leg's service; an empty string hides the baggage row in
     * initLayout.
     */
    private String baggageValue;
    TextView baggageText;
    TextView mealText;
    TextView ruleText;
    TextView policyLinkText;
    TextView detailsLabel;

    /**
     * The second argument is a fixed 0.0, so the result is the base plus the adult tax only when
     * the leg's rate excludes tax.
     */
    private double getAdultPrice(Double adultBasePrice) {
        return addTaxIfExclusive(adultBasePrice, 0.0);
    }

    /**
     * The B2C amount goes through the same tax rule, so it also gets the adult deal's tax when the
     * rate excludes tax.
     */
    private double getB2cPrice(Double b2cPrice) {
        return addTaxIfExclusive(b2cPrice, 0.0);
    }

    /**
     * Picks the outward leg's rate if there is one, otherwise the return leg's. With base 100 and
     * adult tax 15, a rate whose tax-include state is false gives 115 and one whose state is true
     * gives 100. taxAmount is never read.
     */
    private Double addTaxIfExclusive(Double baseAmount, Double taxAmount) {
        if (outward != null) {
            if (!outward.getRate().getTaxIncludeState()) {
                baseAmount += outward.getRate().getDeal().getAdult().getTax();
            }
        } else if (returnOption != null) {
            if (!returnOption.getRate().getTaxIncludeState()) {
                baseAmount += returnOption.getRate().getDeal().getAdult().getTax();
            }
        }
        return baseAmount;
    }

    /**
     * Checks the chosen one-way fare with the server. Needs FlightSearchState2.searchResponse for
     * its cache key, so the shared search state must still be filled in.
     */
    private void verifySingleTrip() {
        // This local dialog hides the progressDialog field. It is made non-cancelable so it stays
        // up until the callback dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.blnz_res_id_72_Quering_for_best_flights));
        progressDialog.setCancelable(false);
        progressDialog.show();
        VerifyFlightRequest request = new VerifyFlightRequest();
        request.setApiKey(AppConfig.authKeySenary);
        request.setCacheKey(FlightSearchState2.searchResponse.getCacheKey());
        request.setCurrencyCode(FlightSearchState2.searchRequest.getCurrencyCode());
        request.setReferKey(referKey);
        request.setReturnReferKey("");//Single Trip
        ApiClient.verifyFlight(request, new ApiCallback<VerifyResponse>() {

            @Override
            public void success(int responseVal, String desc, VerifyResponse response) {
                // Codes 023, 004, 039 and 042 show the server's message. 200 opens the review
                // screen. Any other code only closes the dialog, with no message to the user.
                switch (response.getCode()) {
                    case "023":
                        showErrorDialog(FlightDetailActivity.this, response.getMessage());
                        progressDialog.dismiss();
                        break;
                    case "004":
                    case "039":
                    case "042":
                        progressDialog.dismiss();
                        showErrorDialog(FlightDetailActivity.this, response.getMessage());
                        break;
                    case "200":

                        progressDialog.dismiss();
                        // The review screen gets the outward leg from the verify response, not the
                        // local outward field, along with the whole response.
                        Intent intent = new Intent(FlightDetailActivity.this, FlightReviewAndBookActivity.class);
                        intent.putExtra("OUTWARD", response.getOutward());
                        intent.putExtra("VERIFY", response);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                        break;
                    default:
                        progressDialog.dismiss();
                        break;
                }
            }

            @Override
            public void fail(String message) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server for return options that match the chosen outward leg. It uses the shared
     * search response's cache key, so FlightSearchState2 must still be filled in.
     */
    private void searchReturnFlight() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.blnz_res_id_72_Quering_for_best_flights));
        progressDialog.show();
        RoundTripReqest reqest = new RoundTripReqest();
        reqest.setApiKey(AppConfig.authKeySenary);
        reqest.setCacheKey(FlightSearchState2.searchResponse.getCacheKey());
        // proceedToBooking calls this only when outward is non-null, so the refID and source are
        // always set on that path.
        if (outward != null) {
            reqest.setRefID(outward.getRefID());
            reqest.setSource(outward.getSource());
        }
        ApiClient.searchReturnFlight(reqest, new ApiCallback<ReturnSearchFlightResponse>() {

            @Override
            public void success(int responseVal, String alertValue, ReturnSearchFlightResponse response) {
                // Only codes 022 and 200 are handled here. 022 shows the server message in the
                // error dialog.
                if (response.getCode().equals("022")) {
                    progressDialog.dismiss();
                    showErrorDialog(FlightDetailActivity.this, response.getMessage());

                } else if (response.getCode().equals("200")) {

                    progressDialog.dismiss();
                    // Before moving on, writes the first route's class and an "Airline -
                    // CodeNumber" title into the shared userInput; for example code XY and flight
                    // 123 give "Name - XY123".
                    FlightSearchState2.userInput.setClassName(routes.get(0).getClass_());
                    FlightSearchState2.userInput.setAirlineFlightNoTitle(routes.get(0).getCarrier().getAirlineName() + " - " + routes.get(0).getCarrier().getAirlineCode() + "" + routes.get(0).getCarrier().getFlightNumber());
                    Intent intent = new Intent(context, ReturnFlightActivity.class);
                    intent.putExtra("REQUEST", FlightSearchState2.searchRequest);
                    intent.putExtra("RETURN_RESPONSE", response);
                    intent.putExtra("OUTWARD", outward);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                }
            }

            @Override
            public void fail(String message) {
                progressDialog.dismiss();
                Toast.makeText(FlightDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Verifies the outward and return legs together. The cache key and the outward refer key come
     * from static fields of ReturnFlightActivity, and this screen's referKey is sent as the return
     * refer key, so those static fields must already be set.
     */
    private void verifyRoundTrip() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.blnz_res_id_72_Quering_for_best_flights));
        progressDialog.show();
        // Calling setCancelable after show still takes effect, so the dialog stays up until the
        // callback closes it.
        progressDialog.setCancelable(false);
        VerifyFlightRequest request = new VerifyFlightRequest();
        request.setApiKey(AppConfig.authKeySenary);
        request.setCacheKey(ReturnFlightActivity.returnSearchResponse.getCacheKey());
        request.setCurrencyCode(FlightSearchState2.searchRequest.getCurrencyCode());
        if (ReturnFlightActivity.outward != null)
            request.setReferKey(ReturnFlightActivity.outward.getReferKey());
        request.setReturnReferKey(referKey);
        ApiClient.verifyFlight(request, new ApiCallback<VerifyResponse>() {
            @Override
            public void success(int responseVal, String desc, VerifyResponse response) {
                // Codes 004, 023, 039 and 042 show the server's message. 200 opens review with
                // both verified legs. Any other code shows a fixed no-return-fare message instead
                // of the server's text.
                switch (response.getCode()) {
                    case "004":
                    case "023":
                    case "039":
                    case "042":
                        showErrorDialog(FlightDetailActivity.this, response.getMessage());
                        progressDialog.dismiss();
                        break;
                    case "200":

                        progressDialog.dismiss();
                        Intent intent = new Intent(FlightDetailActivity.this, FlightReviewAndBookActivity.class);
                        intent.putExtra("OUTWARD", response.getOutward());
                        intent.putExtra("RETURN", response.getReturn());
                        intent.putExtra("VERIFY", response);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                        break;
                    default:
                        showErrorDialog(FlightDetailActivity.this, getResources().getString(R.string.blnz_res_id_597_noreturnfareavailable));
                        progressDialog.dismiss();
                        break;
                }
            }

            @Override
            public void fail(String message) {
                // On a transport failure the dialog closes with no message to the user, unlike
                // searchReturnFlight, which shows a toast.
                progressDialog.dismiss();
            }

        });
    }
    /**
     * Repeats the last search with the current FlightSearchState2.searchRequest. Trip type 1 is
     * one-way and anything else is round trip. The caller owns the dialog, and this method
     * dismisses it.
     */
    private void searchFlights(ProgressDialog progressDialog){
        // Both branches handle the callback the same way and differ only in the endpoint they
        // call.
        if (FlightSearchState2.searchRequest.getTripType() == 1) {
            ApiClient.searchOneWayFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {

                @Override
                public void success(int responseVal, String alertValue, FlightSearchResponse response) {

                    if (response.getCode().equals("200")) {
                        // The new response is stored, then openSearchResults copies the shared
                        // state and clears it afterwards.
                        FlightSearchState2.searchResponse = response;
                        progressDialog.dismiss();
                        openSearchResults();
                    } else {
                        progressDialog.dismiss();
                        // Non-200 results show alertValue, the callback's second argument, rather
                        // than the response's message field.
                        Toast.makeText(FlightDetailActivity.this, alertValue, Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void fail(String message) {
                    Toast.makeText(FlightDetailActivity.this, message, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }

            });
        } else {
            ApiClient.searchRoundTripFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {

                @Override
                public void success(int responseVal, String alertValue, FlightSearchResponse response) {
                    if (response.getCode().equals("200")) {
                        FlightSearchState2.searchResponse = response;
                        progressDialog.dismiss();
                        openSearchResults();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(FlightDetailActivity.this, alertValue, Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void fail(String message) {
                    Toast.makeText(FlightDetailActivity.this, message, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }

            });
        }
    }


    /**
     * Wipes all of FlightSearchState2. After this, anything that reads searchRequest or
     * searchResponse, such as proceedToBooking or initLayout, cannot run until the state is filled
     * in again.
     */
    private void clearBookingState() {
        FlightSearchState2.clear();
    }

    /**
     * Finishes the activity first, then clears the shared state, so this screen keeps no booking
     * context once it is left.
     */
    private void leaveScreen() {
        finish();
        this.overridePendingTransition(R.anim.slide_out_down, R.anim.slide_in_down);
        clearBookingState();
    }

    /**
     * The extras are read from the shared state before clearBookingState runs at the end. Moving
     * the clear above the putExtra calls would send empty values.
     */
    private void openSearchResults() {
        Intent intent = new Intent(this, FlightSearchResultsActivity.class);
        intent.putExtra("USER_INPUT", FlightSearchState2.userInput);
        intent.putExtra("REQUEST", FlightSearchState2.searchRequest);
        intent.putExtra("RESPONSE", FlightSearchState2.searchResponse);
        intent.putExtra("TIER", FlightSearchState2.tier);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
        clearBookingState();
    }

    /**
     * Wraps FlightSearchState2.fareRuleUrl, appended as-is, in a document-viewer URL and hands it
     * to whatever app handles ACTION_VIEW for text/html.
     */
    private void openDocumentViewer(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + FlightSearchState2.fareRuleUrl), "text/html");
        startActivity(intent);
    }

    private void onSelectButtonClick(View v) {
        proceedToBooking();
    }

    /**
     * The new dialog goes into the progressDialog field and is passed to searchFlights, which
     * dismisses it on every path.
     */
    private void onDialogContinue(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Run the flight search again after the error is acknowledged
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getResources().getString(R.string.blnz_res_id_72_Quering_for_best_flights));
        progressDialog.show();
        searchFlights(progressDialog);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; leaveScreen still runs afterwards to
        // set the exit animation and clear the shared state.
        super.onBackPressed();
        leaveScreen();
    }

    /**
     * Trip type 1 verifies the single leg. For any other type, an outward leg fetches the matching
     * return list and a return leg verifies the pair. If both legs are present, both requests are
     * sent.
     */
    private void proceedToBooking() {
        OwayTravelApp.getInstance().trackEvent("Flight Detail", "Select Flight");
        if (FlightSearchState2.searchRequest.getTripType() == 1) {
            verifySingleTrip();
        } else {
            if (outward != null) {
                searchReturnFlight();
            }
            if (returnOption != null)
                verifyRoundTrip();
        }
    }

    /**
     * Runs from onCreate and again from onResume, so on first launch it builds the screen twice,
     * finding views and setting text and listeners again. It needs routes to be non-empty, rate to
     * be non-null and FlightSearchState2.searchRequest and fareRuleUrl to be non-null.
     */
    @SuppressLint("SetTextI18n")
    private void initLayout() {

        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        backButton = findViewById(R.id.back_button);
        menuButton = findViewById(R.id.menu_button);

        headerText = findViewById(R.id.header_text);
        subtitleText = findViewById(R.id.subtitle_text);

        dateText = findViewById(R.id.date_text);
        travelerText = findViewById(R.id.traveler_text);
        titleText = findViewById(R.id.title_text);
        headerText.setTypeface(regularTypeface);
        subtitleText.setTypeface(regularTypeface);
        dateText.setTypeface(regularTypeface);
        travelerText.setTypeface(regularTypeface);
        titleText.setTypeface(regularTypeface);

        titleText.setText(getString(R.string.blnz_res_id_744_reviewandpurchase));
        // The header shows the return title only when a return leg was passed; otherwise it shows
        // the depart title.
        if (returnOption == null) {
            headerText.setText(getString(R.string.blnz_res_id_492_depart_title));
        } else {
            headerText.setText(getString(R.string.blnz_res_id_516_return_flight));
        }
        subtitleText.setVisibility(View.GONE);
        findViewById(R.id.subtitle_separator).setVisibility(View.GONE);
        dateText.setText(userInput.getDateTitle());
        // The three counts are joined left to right before the label, so numeric counts 2, 1 and 0
        // give "3 Traveler(s)".
        travelerText.setText(searchRequest.getAdults() + searchRequest.getChild() + searchRequest.getInfants() + " Traveler(s)");

        backButton.setOnClickListener(v -> leaveScreen());
        menuButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        // Flight summary views
        airlineLogo = findViewById(R.id.airline_logo);
        airlineNameText = findViewById(R.id.airline_name_text);
        cabinClassText = findViewById(R.id.cabin_class_text);
        stopsText = findViewById(R.id.stops_text);
        priceText = findViewById(R.id.price_text);
        b2cPriceText = findViewById(R.id.b2c_price_text);
        tripTypeText = findViewById(R.id.trip_type_text);
        extrasLayout = findViewById(R.id.extras_layout);
        baggageLayout = findViewById(R.id.baggage_layout);
        mealLayout = findViewById(R.id.meal_layout);
        baggageText = findViewById(R.id.baggage_text);
        mealText = findViewById(R.id.meal_text);
        ruleText = findViewById(R.id.rule_text);
        policyLinkText = findViewById(R.id.policy_link_text);
        detailsLabel = findViewById(R.id.details_label);

        airlineNameText.setTypeface(regularTypeface);
        cabinClassText.setTypeface(regularTypeface);
        stopsText.setTypeface(regularTypeface);
        priceText.setTypeface(boldTypeface);
        tripTypeText.setTypeface(regularTypeface);
        if (FlightSearchState2.searchRequest.getTripType() == 1){
            tripTypeText.setText(getResources().getString(R.string.text_single_trip));
        }else{
            tripTypeText.setText(getResources().getString(R.string.text_round_trip));
        }
        b2cPriceText.setTypeface(regularTypeface);
        baggageText.setTypeface(regularTypeface);
        mealText.setTypeface(regularTypeface);
        detailsLabel.setTypeface(boldTypeface);
        policyLinkText.setTypeface(regularTypeface);
        detailsLabel.setText(getResources().getString(R.string.blnz_res_id_89_detailsfilght));
        // Extras logic
        if (mealValue == null && baggageValue == null) {
            extrasLayout.setVisibility(View.GONE);
        } else {
            extrasLayout.setVisibility(View.VISIBLE);
            if (mealValue != null) {
                // A meal value of "0" hides the row; any other number shows the fixed "Meal
                // Included" text, not the number.
                if (mealValue.equals("0")) {
                    mealLayout.setVisibility(View.GONE);
                } else {
                    mealLayout.setVisibility(View.VISIBLE);
                    mealText.setText("Meal Included");
                }
            }
            if (baggageValue != null) {
                if (baggageValue.isEmpty()) {
                    baggageLayout.setVisibility(View.GONE);
                } else {
                    baggageLayout.setVisibility(View.VISIBLE);
                    baggageText.setText(baggageValue);
                }
            }
        }
        Glide.with(this).load(routes.get(0).getCarrier().getAirlineLogo()).into(airlineLogo);
        airlineNameText.setText(routes.get(0).getCarrier().getAirlineName() + "\n" + routes.get(0).getCarrier().getAirlineCode() + routes.get(0).getCarrier().getFlightNumber());
        // Stops are the number of routes minus one: three routes show "2 stop(s)" and a single
        // route shows "Non-Stop".
        String stopsText2 = routes.size() > 1 ? (routes.size() - 1) + " stop(s)" : "Non-Stop";
        cabinClassText.setText(cabinClass);
        stopsText.setText(stopsText2);
        // Rules
        ruleText.setText(rulesText);
        // Replaces the raw HTML that onCreate stored in searchKeyword with the plain-text rules
        // each time the layout is built.
        FlightSearchState2.searchKeyword = rulesText;
        // fareRuleUrl must be non-null here because isEmpty is called on it; an empty URL hides
        // the policy link.
        if (!FlightSearchState2.fareRuleUrl.isEmpty()) {
            policyLinkText.setVisibility(View.VISIBLE);
            // API 24 and later need the flags overload of Html.fromHtml; older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                policyLinkText.setText(Html.fromHtml(getResources().getString(R.string.blnz_res_id_538_viewrulelink), Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                policyLinkText.setText(Html.fromHtml(getResources().getString(R.string.blnz_res_id_538_viewrulelink)));
            }
        } else {
            policyLinkText.setVisibility(View.GONE);
        }
        policyLinkText.setOnClickListener(this::openDocumentViewer);
        // Flight routes list
        routeRecyclerView = findViewById(R.id.route_recycler_view);
        // The adapter receives the same routes list and rate that this screen shows, so the list
        // rows match the summary above them.
        adapter = new RouteAdapter(this, routes, rate);
        layoutManager = new LinearLayoutManager(this);
        routeRecyclerView.setLayoutManager(layoutManager);
        routeRecyclerView.setAdapter(adapter);

        // Select button
        selectButton = findViewById(R.id.select_button);
        selectButton.setTypeface(boldTypeface);
        selectButton.setText(getString(R.string.buttonS_SelectC));
        selectButton.setOnClickListener(this::onSelectButtonClick);

        // Price text
        OwayTravelApp.getInstance().setLocale(this, "en");
        // The text is the prefix, then the currency code and a space, then the formatted adult
        // base after the tax rule. For a return leg in USD with base 100 and excluded tax 15, it
        // is "+USD " followed by 115 formatted for USD.
        priceText.setText(currencyPrefix + FlightSearchState2.searchRequest.getCurrencyCode() + " " +
                TravelHelper.formatPriceForCurrencyCode(getAdultPrice(rate.getDeal().getAdult().getBase()), FlightSearchState2.searchRequest.getCurrencyCode()));
        // The B2C price line is shown only to a signed-in user whose user code is "AGT"; everyone
        // else sees it hidden.
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null && OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
            b2cPriceText.setText("B2C - " + currencyPrefix + FlightSearchState2.searchRequest.getCurrencyCode() + " " +
                    TravelHelper.formatPriceForCurrencyCode(getB2cPrice(rate.getDeal().getAdult().getB2CBase()), FlightSearchState2.searchRequest.getCurrencyCode()));
            b2cPriceText.setVisibility(View.VISIBLE);
        } else {
            b2cPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the window fullscreen and applies locale and fonts before reading any state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        // On recreation, the shared state is refilled from the bundle before userInput is read and
        // before any step that uses searchRequest.
        if (savedInstanceState != null) {
            FlightSearchState2.userInput = (UserInputField) savedInstanceState.getSerializable("userInput");
            FlightSearchState2.tier = (TierResponse) savedInstanceState.getSerializable("tier");
            FlightSearchState2.searchRequest = (SearchFlightRequest) savedInstanceState.getSerializable("searchRequest");
            FlightSearchState2.searchResponse = (FlightSearchResponse) savedInstanceState.getSerializable("searchResponse");
        }
        userInput = FlightSearchState2.userInput;
        // Assumes the launching intent always has extras; only the OUTWARD and RETURN keys are
        // read from them.
        outward = (Outward) getIntent().getExtras().get("OUTWARD");
        returnOption = (Return) getIntent().getExtras().get("RETURN");

        if (outward != null) {
            source = outward.getSource();
            referKey = outward.getReferKey();
            routes = outward.getRoute();
            cabinClass = routes.get(0).getClass_();
            // Copies the leg's total duration and source into its rate before the rate is stored,
            // so the rate handed to RouteAdapter carries them.
            outward.getRate().setTotalDuration(outward.getTotalDuration());
            outward.getRate().setSource(source);
            rate = outward.getRate();

            // Holds the outward rules as raw HTML until initLayout overwrites it with the
            // plain-text version.
            FlightSearchState2.searchKeyword = outward.getRule().getOthers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rulesText = Html.fromHtml(outward.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                //noinspection deprecation
                rulesText = Html.fromHtml(outward.getRule().getOthers()).toString();
            }
            // fareRuleUrl changes only when the leg has a policy link; otherwise the value already
            // in the shared state stays.
            if (outward.getRule().getPolicyLink() != null)
                FlightSearchState2.fareRuleUrl = outward.getRule().getPolicyLink();

            // Meal + Baggage value
            mealValue = outward.getService().getMeal() == null ? null : Integer.toString(outward.getService().getMeal());
            baggageValue = outward.getService().getBaggage();

        }

        // This block runs after the outward one, so if both extras are present the return leg's
        // values replace the outward leg's in every field both blocks set.
        if (returnOption != null) {
            source = returnOption.getSource();
            referKey = returnOption.getReferKey();
            routes = returnOption.getRoute();
            cabinClass = routes.get(0).getClass_();
            returnOption.getRate().setTotalDuration(returnOption.getTotalDuration());
            returnOption.getRate().setSource(source);
            rate = returnOption.getRate();
            currencyPrefix = "+";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rulesText = Html.fromHtml(returnOption.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                //noinspection deprecation
                rulesText = Html.fromHtml(returnOption.getRule().getOthers()).toString();
            }
            if (returnOption.getRule().getPolicyLink() != null)
                FlightSearchState2.fareRuleUrl = returnOption.getRule().getPolicyLink();
            if (returnOption.getRule().getPolicyLink() != null)
                FlightSearchState2.fareRuleUrl = returnOption.getRule().getPolicyLink();

            // Meal + Baggage value
            mealValue = returnOption.getService().getMeal() == null ? null : Integer.toString(returnOption.getService().getMeal());
            baggageValue = returnOption.getService().getBaggage();

        }

        // Read after the bundle restore above, so a recreated activity uses the restored request.
        searchRequest = FlightSearchState2.searchRequest;
        // The content view must be set before initLayout, which looks up every view by id.
        setContentView(R.layout.bnz_res_layout_flight_details2);
        this.context = FlightDetailActivity.this;
        initLayout();

    }


    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Flight Details");
    }

    @Override
    protected void onResume() {
        // Reapplies locale and fonts and rebuilds the layout each time the screen returns to the
        // foreground.
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        initLayout();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the shared search state and both legs so that onCreate can refill
        // FlightSearchState2 after the process or the activity is recreated.
        super.onSaveInstanceState(outState);
        outState.putSerializable("userInput", FlightSearchState2.userInput);
        outState.putSerializable("tier", FlightSearchState2.tier);
        outState.putSerializable("searchRequest", FlightSearchState2.searchRequest);
        outState.putSerializable("searchResponse", FlightSearchState2.searchResponse);
        outState.putSerializable("OUTWARD", outward);
        outState.putSerializable("RETURN", returnOption);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so it sets the shared fields again and replaces outward and
        // returnOption. Fields derived from them in onCreate, such as routes, rate and referKey,
        // keep their earlier values.
        super.onRestoreInstanceState(savedInstanceState);
        FlightSearchState2.userInput = (UserInputField) savedInstanceState.get("userInput");
        FlightSearchState2.tier = (TierResponse) savedInstanceState.getSerializable("tier");
        FlightSearchState2.searchRequest = (SearchFlightRequest) savedInstanceState.getSerializable("searchRequest");
        FlightSearchState2.searchResponse = (FlightSearchResponse) savedInstanceState.getSerializable("searchResponse");
        outward = (Outward) savedInstanceState.getSerializable("OUTWARD");
        returnOption = (Return) savedInstanceState.getSerializable("RETURN");
    }

    /**
     * The activity argument is used only for its layout inflater; the builder itself is created on
     * this activity. The title, message and button take the bold typeface, so initLayout must have
     * run first.
     */
    private void showErrorDialog(Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.bnz_res_layout_error_dialog, null);
        builder.setView(dialogView);

        TextView titleText = dialogView.findViewById(R.id.title_text);
        TextView errorMessageText = dialogView.findViewById(R.id.error_message_text);
        AppCompatButton continueButton = dialogView.findViewById(R.id.continue_button);

        titleText.setTypeface(boldTypeface);
        titleText.setText(getResources().getString(R.string.blnz_res_id_48_error_Tittle));
        errorMessageText.setTypeface(boldTypeface);
        errorMessageText.setText(message);
        continueButton.setTypeface(boldTypeface);
        continueButton.setText(getResources().getString(R.string.blnz_res_id_65_Button_continue));

        AlertDialog dialog = builder.create();
        // The listener captures the dialog built on the line above, so Continue closes this dialog
        // before it starts the new search.
        continueButton.setOnClickListener(v -> onDialogContinue(dialog, v));
        dialog.show();
    }
}
