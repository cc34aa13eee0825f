/*
 * Shows the bus booking summary before checkout, using the search request, user input, chosen
 * routes and checkout response held in static BusSession fields. It lists the routes in a vertical
 * RecyclerView and fills the price breakdown. onCreate captures the session state and builds the
 * route list. onResume then runs initLayout, which binds views, wires clicks, and calls
 * populateViews and then calculatePriceAndShow, so every resume rebinds and recomputes. The
 * converted total is either taken straight from the inventory or fetched by an asynchronous
 * conversion call whose callback writes the labels, and confirming branches on whether a user is
 * signed in.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.request.BusUserInput;
import com.mobile.oway.myapplication.bus.response.BusCheckoutResponse;
import com.mobile.oway.myapplication.bus.response.BusFarePrice;
import com.mobile.oway.myapplication.bus.response.BusRoute;
import com.mobile.oway.myapplication.flightV3.response.confirm.Deal;
import com.mobile.oway.myapplication.flightV3.response.confirm.Inventory;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;

import app.bus.adapter.RouteAdapter;
import app.bus.api.BusApiClient;
import app.booking.BusSession;
import app.currency.ApiCallback;
import app.config2.AppConfig;
import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

import java.util.ArrayList;

/**
 * Renders only data that is already in BusSession when the screen starts; the fields below are
 * references copied from the session in onCreate or views found in initLayout.
 */
public class BusConfirmActivity extends BaseBusActivity {
    ImageButton backButton, menuButton;

    /**
     * Copied from BusSession in onCreate; it supplies passenger counts and the currency code and
     * must be non-null, because bindViews and populateViews dereference it without a check, while
     * userInput is checked before use.
     */
    BusListRequest listRequest;
    BusUserInput userInput;
    /**
     * Read from the launching Intent's extras under BusSession.busFairPriceKey in onCreate.
     */
    BusFarePrice farePrice;
    /**
     * Holds the session's checkout response as of onCreate; calculatePriceAndShow and
     * convertTotalCurrency read the static BusSession field instead of this copy.
     */
    BusCheckoutResponse checkoutResponse;
    TextView headerTitleText, headerSubtitleText, dateText, travelerCountText, titleText,subtotalText,subtotalLabel,tierAmountText, tierLabel,
            discountAmountText, discountLabel, extraLabel, adultCountText, childCountText,adultPriceText, childPriceText,feeLabel,totalText,currencyLabel, convertedTotalText, noticeTitleText, noticeText,policyText;

    Button confirmButton;
    RelativeLayout adultRow, childRow, discountRow, spareRow, tierRow;
   /**
    * Each initLayout call creates a fresh layout manager and RouteAdapter over the same routes
    * list.
    */
   private LinearLayoutManager layoutManager;
    private Typeface boldTypeface2;
    private Typeface regularTypeface2;
    private RouteAdapter routeAdapter;
    /**
     * Filled once in onCreate with the outbound route and, when present, the return route, so it
     * holds one or two entries; the same entries are copied into BusSession.busRoutes.
     */
    private ArrayList<BusRoute> routes = new ArrayList<>();
    RecyclerView routeList;
    private Double zeroAmount = 0.0;
    private String percentSymbol = "%";
    /**
     * Rewritten by calculatePriceAndShow on each run; a passenger type whose count in the response
     * is zero gets 0.0 rather than keeping an earlier value.
     */
    private double adultTotal = 0.0, childTotal = 0.0, tierAmount = 0.0;
    ScrollView contentScroll;
    /**
     * Recreated with its loading message on every initLayout call.
     */
    private ProgressDialog loadingDialog2;


    /**
     * Empties all static bus session state, then plays the closing transition; since the back
     * button calls this, the data this screen reads is gone once the user leaves backwards.
     */
    private void closeActivity() {

            BusSession.clearAll();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * Attached only to the confirm button in setClickListeners; onConfirmClicked still checks the
     * view id, so any other view given this listener gets no action.
     */
    private View.OnClickListener clickListener = view -> onConfirmClicked(view);

    /**
     * Logs a confirm event, then routes by sign-in state: a signed-in user records an add-to-cart
     * labelled "login" and goes to BusBookingActivity, while a guest goes to
     * BusCheckOutMethodActivity; this screen stays on the back stack in both cases.
     */
    private void onConfirmClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
                OwayTravelApp.getInstance().trackEvent("Confirm Bus", "Confirm");
                if (OwayTravelApp.getInstance().getSignedInUser(this) != null) { // you can distinguish is it logined or not
                    BusSession.trackAddToCart(this, "login");
                    startActivity(new Intent(this, BusBookingActivity.class));
                } else {
                    startActivity(new Intent(this, BusCheckOutMethodActivity.class));
                }
        }
    }

    /**
     * Asks the conversion service to turn the amount from the inventory currency into one of two
     * currencies: USD when the app's selected currency is MMK, otherwise MMK. For example, with
     * USD selected and an inventory total of 25.0, the target is MMK, and a 200 reply sets the
     * label to the converted-total string plus " MMK " and the value formatted for MMK. The
     * callback runs later, so the labels show their earlier text until it answers.
     */
    private void convertTotalCurrency(final double amount) {

        String selectedCurrency = (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equals("MMK")) ? "USD" : "MMK";
        // Reads the checkout response straight from the session, so BusSession.busCheckoutResponse
        // must still be set when this runs.
        String selectedCurrency1 = BusSession.busCheckoutResponse.getRates().getInventory().getCurrencyCode();
        ConverterRequest request = new ConverterRequest();
        request.setAmount(amount);
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setConvertCurrency(selectedCurrency);
        request.setOriginCurrency(selectedCurrency1);
        request.setChannelType(2);

        BusApiClient.convertCurrency(request, new ApiCallback<ConverterResponse>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void success(int responseCode, String message, ConverterResponse response) {
                // The raw response is written to the debug log only while tracking is disabled.
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.d("ConverterRep", response.toString());
                }
                // Chooses the label suffix from selectedCurrency, captured when the request was
                // built, so the suffix always names the currency that was requested.
                if (responseCode == 200) {
                    if (selectedCurrency.equals("MMK")) {
                        currencyLabel.setText(getResources().getString(R.string.converted_total_label) + " MMK ");
                        convertedTotalText.setText(TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));
                    } else {
                        currencyLabel.setText(getResources().getString(R.string.converted_total_label) + " USD ");
                        convertedTotalText.setText(TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                    }
                } else {
                    // A non-200 reply is logged and not reissued, so the converted labels keep
                    // their earlier text.
                    Log.d("ConverterRep", "conversion failed: " + responseCode);
                }
            }

            @Override
            public void fail(String message) {

                // A failed call is logged and not retried.
                Log.d("ConverterRep", "conversion failed: " + message);
            }
        });
    }


    private void setClickListeners() {

        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * Back finishes the screen and then, through closeActivity, clears BusSession and sets the
     * exit animation.
     */
    private void onBackClicked(View view) {
        finish();
        closeActivity();
    }

    /**
     * Opens the menu screen with the drawer-open flag set and the menu animations; this activity
     * stays underneath.
     */
    private void onMenuClicked(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Fills the price block from the checkout response's deal and inventory. Adult and child lines
     * are computed here from request counts times per-person base fares, while discount, subtotal,
     * tier and total are shown as the deal gives them, not summed here. Every amount except the
     * converted total is prefixed with the deal's or request's currency code.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePriceAndShow()
    {
        Deal deal=BusSession.busCheckoutResponse.getRates().getDeal();
        Inventory inventory=BusSession.busCheckoutResponse.getRates().getInventory();
        boolean isAdultShow=false, isChildShow=false;

        if (BusSession.busCheckoutResponse!=null)
        {

            // These count texts are placeholders: when a count is non-zero the price replaces
            // them, and when it is zero the row is hidden below.
            adultPriceText.setText("Adult(s) x "+BusSession.busCheckoutResponse.getAdult());
            childPriceText.setText("Child(s) x "+BusSession.busCheckoutResponse.getChild());

            if (BusSession.busCheckoutResponse.getAdult()!=0)
            {   isAdultShow=true;
               // Multiplies the request's adult count, not the response's, by the per-adult base;
               // for example, 2 adults at a base of 15.0 give 30.0. The response count only
               // decides whether the row shows.
               adultTotal= listRequest.getAdults()*deal.getBus().getAdultBase();
                adultPriceText.setText(BusSession.busListRequest.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrency(adultTotal,this));


            }else {adultTotal=0.0;}

            if (BusSession.busCheckoutResponse.getChild()!=0)
            {
                isChildShow=true;
                // Same rule for children: for example, 1 child at a base of 8.0 gives 8.0,
                // formatted with the request's currency code.
                childTotal= listRequest.getChildren()*deal.getBus().getChildBase();
                childPriceText.setText(BusSession.busListRequest.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrency(childTotal,this));

            }else {childTotal=0.0;}

            // show or hide the adult, child row in confirm page
            if (isAdultShow){adultRow.setVisibility(View.VISIBLE);adultPriceText.setVisibility(View.VISIBLE);adultCountText.setVisibility(View.VISIBLE);}
            else{adultRow.setVisibility(View.GONE);adultPriceText.setVisibility(View.GONE);adultCountText.setVisibility(View.GONE);}
            if (isChildShow){childRow.setVisibility(View.VISIBLE);childPriceText.setVisibility(View.VISIBLE);childCountText.setVisibility(View.VISIBLE);}
            else{childRow.setVisibility(View.GONE);childPriceText.setVisibility(View.GONE);childCountText.setVisibility(View.GONE);}

            //tier
             tierAmount=deal.getBus().getTierAmount();

            //discount
            discountAmountText.setText(deal.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrency(deal.getBus().getDiscountAmount(),this));

            if (deal.getBus().getDiscountAmount()==0.0) discountRow.setVisibility(View.VISIBLE); else discountRow.setVisibility(View.VISIBLE);

            //subtotal
            subtotalText.setText(deal.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrency(deal.getBus().getSubTotal(),this));

            //tier
            if (tierAmount>=0.0) { tierAmountText.setText("+" + deal.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrency(tierAmount, this));}
            else{ tierAmountText.setText("-" + deal.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrency(Math.abs(tierAmount), this));}

            setRowVisibility(deal.getBus().getTierAmount(),tierRow);

            //total
            totalText.setText(deal.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrency(deal.getBus().getTotal(),this));



            // When the inventory currency already equals the app's other currency, its total is
            // shown directly with that code in upper case. Otherwise a conversion request is sent,
            // and the labels fill in when it returns.
            if (inventory.getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(this))) {
                currencyLabel.setText(getResources().getString(R.string.converted_total_label) + " " + inventory.getCurrencyCode().toUpperCase() + " ");
                convertedTotalText.setText(TravelHelper.formatPriceForCurrencyCode(inventory.getBus().getTotal(), inventory.getCurrencyCode()));
            } else {
                convertTotalCurrency(inventory.getBus().getTotal());
            }

        }
    }
    /**
     * Sets up the route list and the passenger count labels, then runs the price calculation last,
     * because it overwrites the placeholder price texts set here.
     */
    @SuppressLint("SetTextI18n")
    private void populateViews() {

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        routeList.setLayoutManager(layoutManager);
        routeAdapter = new RouteAdapter(this, routes, false);
        routeList.setAdapter(routeAdapter);


        // Counts come from the request, e.g. the adult label followed by "x2" for two adults.
        adultCountText.setText(getResources().getString(R.string.adult_count_label) + "x" + listRequest.getAdults());
        childCountText.setText(getResources().getString(R.string.child_count_label) + "x" + listRequest.getChildren());

        adultPriceText.setText(listRequest.getCurrencyCode() + " ");
        childPriceText.setText(listRequest.getCurrencyCode() + " ");
        confirmButton.setText(R.string.confirm_button_text);
        calculatePriceAndShow();
    }
    /**
     * Must run after initLayout has loaded boldTypeface2, which is applied to the header texts
     * here; it also attaches the back and menu handlers.
     */
    @SuppressLint("SetTextI18n")
    private void bindViews() {

        backButton = (ImageButton) findViewById(R.id.btn_back);
        menuButton = findViewById(R.id.btn_menu);
        headerTitleText =  findViewById(R.id.tv_header_title);
        headerSubtitleText =  findViewById(R.id.tv_header_subtitle);
        dateText = (TextView) findViewById(R.id.tv_date);
        travelerCountText =  findViewById(R.id.tv_traveler_count);

        headerTitleText.setTypeface(boldTypeface2);
        headerSubtitleText.setTypeface(boldTypeface2);
        dateText.setTypeface(boldTypeface2);
        travelerCountText.setTypeface(boldTypeface2);

        headerTitleText.setText(getResources().getString(R.string.bus_confirm_title));
        headerSubtitleText.setVisibility(View.GONE);
        // The date title is optional; without userInput the date view keeps its text from the
        // layout.
        if (userInput != null) {
            dateText.setText(userInput.getDateTitle());

        }

        // Adds adults and children from the request, e.g. 2 + 1 gives "3 Traveler(s)".
        travelerCountText.setText((listRequest.getAdults()+listRequest.getChildren())+" Traveler(s)");

        backButton.setOnClickListener(view -> onBackClicked(view));
        menuButton.setOnClickListener(view -> onMenuClicked(view));

    }
    private void setRowVisibility(double value,RelativeLayout layout)
    {
        if (value==0.0) layout.setVisibility(View.VISIBLE); else layout.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters: locale and fonts first, then the typefaces that bindViews and the lookups
     * below apply, and populateViews last because it writes into the views found here. This runs
     * on every onResume, so views, the adapter and the dialog are rebuilt and a conversion may be
     * requested again.
     */
    private void initLayout() {
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        boldTypeface2 = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface2 = OwayTravelApp.getInstance().getPrimaryTypeface();

        // loading dialog
        loadingDialog2 = new ProgressDialog(this);
        loadingDialog2.setMessage(getResources().getString(R.string.loading_message));

        //initialization of views
        bindViews();
        contentScroll =findViewById(R.id.scroll_content);
        titleText = findViewById(R.id.tv_title);
        titleText.setTypeface(regularTypeface2);
        titleText.setText(getResources().getString(R.string.summary_title));

        subtotalText =findViewById(R.id.tv_subtotal);
        subtotalText.setTypeface(regularTypeface2);

        subtotalLabel= findViewById(R.id.tv_subtotal_label);
        subtotalLabel.setTypeface(regularTypeface2);
        subtotalLabel.setText(getResources().getString(R.string.subtotal_label));

        tierAmountText=findViewById(R.id.tv_tier_amount);
        tierAmountText.setTypeface(regularTypeface2);

        tierLabel=findViewById(R.id.tv_tier_label);
        tierLabel.setTypeface(regularTypeface2);
        tierLabel.setText(getResources().getString(R.string.tier_label));

        discountAmountText=findViewById(R.id.tv_discount_amount);
        discountAmountText.setTypeface(regularTypeface2);

        discountLabel=findViewById(R.id.tv_discount_label);
        discountLabel.setTypeface(regularTypeface2);
        discountLabel.setText(getResources().getString(R.string.discount_label));

        extraLabel=findViewById(R.id.tv_extra_label);
        extraLabel.setTypeface(regularTypeface2);

        adultCountText=findViewById(R.id.tv_adult_count);
        adultCountText.setTypeface(regularTypeface2);

        childCountText=findViewById(R.id.tv_child_count);
        childCountText.setTypeface(regularTypeface2);

        adultPriceText=findViewById(R.id.tv_adult_price);
        adultPriceText.setTypeface(regularTypeface2);

        childPriceText=findViewById(R.id.tv_child_price);
        childPriceText.setTypeface(regularTypeface2);

        feeLabel=findViewById(R.id.tv_fee_label);
        feeLabel.setTypeface(regularTypeface2);
        feeLabel.setText(getResources().getString(R.string.fee_label));

        totalText=findViewById(R.id.tv_total);
        totalText.setTypeface(regularTypeface2);

        currencyLabel=findViewById(R.id.tv_currency_label);
        currencyLabel.setTypeface(regularTypeface2);

        convertedTotalText=findViewById(R.id.tv_converted_total);
        convertedTotalText.setTypeface(regularTypeface2);

        confirmButton= findViewById(R.id.btn_confirm);
        routeList=findViewById(R.id.rv_routes);

        adultRow= findViewById(R.id.layout_adult);
        childRow= findViewById(R.id.layout_child);
        discountRow= findViewById(R.id.layout_discount);
        spareRow= findViewById(R.id.layout_spare);
        tierRow= findViewById(R.id.layout_tier);

        noticeTitleText=findViewById(R.id.tv_notice_title);
        noticeTitleText.setTypeface(boldTypeface2);
        noticeTitleText.setText(getResources().getString(R.string.notice_title));

        noticeText=findViewById(R.id.tv_notice);
        noticeText.setTypeface(boldTypeface2);
        noticeText.setText(getResources().getString(R.string.notice_text));

        policyText=findViewById(R.id.tv_policy);
        policyText.setTypeface(regularTypeface2);
        policyText.setText(getResources().getString(R.string.policy_text));

        confirmButton.setTypeface(boldTypeface2);
        confirmButton.setText(getResources().getString(R.string.confirm_button_text));

        // Clicks are wired before populateViews fills in the content.
        setClickListeners();
        populateViews();


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the view lookups in initLayout, which run later from
        // onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_confirm);
        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        listRequest=BusSession.busListRequest;
        userInput = BusSession.busUserInput;
        // The launching Intent must carry extras; getExtras() is dereferenced directly, and the
        // stored value is cast to BusFarePrice.
        farePrice = (BusFarePrice) getIntent().getExtras().get(BusSession.busFairPriceKey);
        // The outbound route is added unconditionally, and the return route only when the session
        // has one.
        routes.add(BusSession.outboundRoute);
        if (BusSession.returnRoute != null) {
            routes.add(BusSession.returnRoute);
        }
        // Replaces the session's route list with a new list of the same routes, so later screens
        // read the routes shown here.
        BusSession.busRoutes = new ArrayList<>();
        BusSession.busRoutes.addAll(routes);
        checkoutResponse = BusSession.busCheckoutResponse;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout and prices are built here rather than in onCreate, so the summary is refreshed
        // each time the screen returns to the foreground.
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A screen view is tracked on every start, including returns from the booking or menu
        // screens.
        OwayTravelApp.getInstance().trackScreen("Bus Confirm");
    }
}
