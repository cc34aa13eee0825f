/*
 * Collects contact and passenger details for a flight booking and hands them to the review step.
 * initLayout snapshots the shared search state, shows a progress dialog and requests checkout
 * sources; for a user whose code is "EMP" the tier amounts are first taken out of the confirmed
 * rates. On success the response goes to FlightSearchState2 and populateItems fills the list with
 * a contact item and one item per passenger. The book button validates the adapter, registers a
 * guest when no user is logged in, then stores the booking info in shared state and opens
 * FlightReviewBookingActivity.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.ui.ItemModel;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PassengerAdapter;

import com.github.aakira.expandablelayout.Utils;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.ApiConstants;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;

import mm.kso.stepviewlib.HorizontalStepView;

public class FlightBookingActivity extends AppCompatActivity implements View.OnClickListener {

    TextView titleTextView;
    SearchFlightRequest searchRequest;
    ImageButton backButton, menuButton;
    Typeface titleTypeface, regularTypeface;
    RecyclerView itemRecyclerView;
    FlightAllChekcoutSourceResponse checkoutResponse;
    ProgressDialog progressDialog;
    RelativeLayout loadingLayout;
    private GetUserResponse userResponse;
    private HorizontalStepView stepView;
    private String[] stepTitles = {"Book", "Review", "Payment", "E-Ticket"};
    /**
     * Index 0 is the type given to the contact item, index 1 the type given to every passenger
     * item.
     */
    private int[] ticketTypes = {1, 2};
    private Button bookButton;
    PassengerAdapter itemAdapter;
    List<ItemModel> itemList = new ArrayList<>();
    LinearLayoutManager layoutManager = null;
    NestedScrollView scrollView;

    /**
     * Finishes first, then sets the back animation for the exit.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Stores the adapter's booking info in FlightSearchState2 before starting review; this screen
     * stays in the back stack.
     */
    private void goToReview() {
        Intent intent = new Intent(this, FlightReviewBookingActivity.class);
        FlightSearchState2.bookingInfo = itemAdapter.getBookingInfo();
        startActivity(intent);

    }

    /**
     * Scrolls to half of the scroll view's bottom edge; with a bottom of 1600 px it moves to y
     * 800.
     */
    private void scrollToHalf() {
        scrollView.scrollTo(0, scrollView.getBottom() / 2);
    }

    /**
     * fullScroll scrolls down only for FOCUS_DOWN, so FOCUS_BACKWARD moves to the top, where the
     * list starts with the contact item.
     */
    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_BACKWARD);
    }

    private void onBackClick(View v) {
        finishWithAnimation();
    }

    private void onMenuClick(View v) {
        startActivity(new Intent(this, MenuActivity.class));
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Posting defers the scroll to the view's message queue, so it runs after the click handling
     * in onClick returns.
     */
    private void scrollToHalfLater() {
        scrollView.post(this::scrollToHalf);

    }

    private void scrollToBottomLater() {
        scrollView.post(this::scrollToBottom);

    }

    // Loads the checkout sources.
    private void callAllCheckoutApi() {
        // The request is built from the current shared state. searchRequest,
        // passengerInfo and fareDetails must all be non-null here.
        FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
        flightAllCheckOutRequest.setVersion("v2");
        flightAllCheckOutRequest.setChannelType(2);
        flightAllCheckOutRequest.setSubChannelType(4);
        flightAllCheckOutRequest.setProductId(2);
        // Role 4 is sent by default and 15 when the logged-in user's code is "EMP".
        flightAllCheckOutRequest.setUserRoleId(4);
        if (OwayTravelApp.getInstance().getUser(this) != null) {
            if (OwayTravelApp.getInstance().getUser(this).getUserCode().equals("EMP")) {
                flightAllCheckOutRequest.setUserRoleId(15);
            }
        }
        flightAllCheckOutRequest.setApiKey(ApiConstants.checkoutApiKey);
        // Passenger counts come from the shared search request and the fare type from the shared
        // user input's nationality.
        flightAllCheckOutRequest.setAdult(FlightSearchState2.searchRequest.getAdults());
        flightAllCheckOutRequest.setChild(FlightSearchState2.searchRequest.getChild());
        flightAllCheckOutRequest.setInfant(FlightSearchState2.searchRequest.getInfants());
        flightAllCheckOutRequest.setFareType(FlightSearchState2.userInput.getNationality());
        flightAllCheckOutRequest.setPaymentMethodDetailInfo(new PaymentMethodDetailInfo(5, 19));
        flightAllCheckOutRequest.setPromoInfo(null);
        // For "EMP" users these rates already have their tier amounts removed by
        // callFlightConfirmAPI.
        flightAllCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());
        // The request is kept in shared state as well as sent.
        FlightSearchState2.checkoutRequest = flightAllCheckOutRequest;
        ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {
            @Override
            public void success(int statusCode, String message, FlightAllChekcoutSourceResponse result) {
                // The response is stored before populateItems builds the list, and the dialog is
                // dismissed only if still showing.
                FlightSearchState2.checkoutResponse = result;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                populateItems();

            }

            @Override
            public void fail(String message) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(FlightBookingActivity.this, message, Toast.LENGTH_SHORT).show();
                // Without checkout sources the booking cannot continue, so a failure shows the
                // message and closes this screen.
                finishWithAnimation();
            }
        });

    }


    // Takes the tier amount out of the deal and inventory totals before checkout.
    private void callFlightConfirmAPI() {
        // Example: a deal total of 120.0 with a tier amount of 20.0 becomes a total of 100.0 and a
        // tier amount of 0.0; the inventory figures below change the same way. Since the tier
        // amount is zeroed, a second call would leave the totals unchanged.
        Double markUp = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTierAmount();
        Double totalAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal();
        FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().setTotal(totalAmount - markUp);
        FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().setTierAmount(0.0);

        Double provider = FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTierAmount();
        Double providerInventory = FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal();
        FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().setTotal(providerInventory - provider);
        FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().setTierAmount(0.0);

        // Checkout is requested only after the rates have been adjusted.
        callAllCheckoutApi();
    }


    /**
     * Registers a not-logged-in user as a guest before review. A failure dismisses the progress
     * dialog and shows the message. The session id is sent empty.
     */
    private void callGuardRegisterAPI(BookingInfo bookingInfo) {
        GuestRegisterRequest guestRegisterRequest = new GuestRegisterRequest();
        guestRegisterRequest.setApiKey(ApiConstants.guestApiKey);
        guestRegisterRequest.setChannelType(2);
        guestRegisterRequest.setFirstName(bookingInfo.getContactInfo().getFirstName());
        guestRegisterRequest.setLastName(bookingInfo.getContactInfo().getLastName());
        guestRegisterRequest.setEmail((bookingInfo.getContactInfo().getEmail()));
        guestRegisterRequest.setSessionId("");
        ApiClient.registerGuest(guestRegisterRequest, new ApiCallback<GuestRegisterResponse>() {
            @Override
            public void success(int statusCode, String message, GuestRegisterResponse result) {
                // The guest response is stored before review opens; a failure leaves the screen
                // open so the book button can be pressed again.
                progressDialog.dismiss();
                FlightSearchState2.guestRegisterResponse = result;
                goToReview();
            }

            @Override
            public void fail(String message) {
                progressDialog.dismiss();
                Toast.makeText(FlightBookingActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }


    private void initViews() {

        titleTextView = findViewById(R.id.toolbarTitle);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(view -> onBackClick(view));
        menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(view -> onMenuClick(view));
        titleTextView.setTypeface(titleTypeface);
        titleTextView.setText(R.string.bookingTitle);
    }

    private void populateItems() {
        // Shows the content hidden in initLayout now that the data has arrived.
        loadingLayout.setVisibility(View.VISIBLE);
        // Item order is contact, then adults, children and infants; the last argument marks the
        // kind, 0 to 3. With 2 adults, 1 child and no infants the list holds 4 items: contact, two
        // adult items titled with the adult string plus 1 and 2, and one child item.
        List<ItemModel> items = new ArrayList<>();
        items.add(new ItemModel(getString(R.string.contactDetails), R.color.itemColor, R.color.itemColorDark, Utils.createInterpolator(0), ticketTypes[0], 0));
        int adults = searchRequest.getAdults();
        int childens = searchRequest.getChild();
        int infants = searchRequest.getInfants();

        for (int i = 0; i < searchRequest.getAdults(); i++) {
            items.add(new ItemModel(getResources().getString(R.string.adult) + (i + 1), R.color.itemColor, R.color.itemColorDark, Utils.createInterpolator(0), ticketTypes[1], 1));


        }
        for (int i = 0; i < searchRequest.getChild(); i++) {
            items.add(new ItemModel(getResources().getString(R.string.child) + (i + 1), R.color.itemColor, R.color.itemColorDark, Utils.createInterpolator(0), ticketTypes[1], 2));

        }

        for (int i = 0; i < searchRequest.getInfants(); i++) {
            items.add(new ItemModel(getResources().getString(R.string.infant) + (i + 1), R.color.itemColor, R.color.itemColorDark, Utils.createInterpolator(0), ticketTypes[1], 3));

        }

        // A new adapter replaces any earlier one, given the country list from TravelHelper;
        // onClick and goToReview read from this adapter.
        itemAdapter = new PassengerAdapter(items, this, TravelHelper.countries);
        itemRecyclerView.setAdapter(itemAdapter);


    }


    /**
     * Runs once on create. It creates and shows the progress dialog and starts the checkout
     * request.
     */
    private void initLayout() {
        // Snapshots of shared state; searchRequest must be set, since populateItems reads its
        // passenger counts.
        searchRequest = FlightSearchState2.searchRequest;
        checkoutResponse = FlightSearchState2.checkoutResponse;
        OwayTravelApp.getInstance().setCurrentActivity(this);
        userResponse = OwayTravelApp.getInstance().getUser(this);
        OwayTravelApp.getInstance().setCurrentActivity(this);
        regularTypeface = OwayTravelApp.getInstance().getAppTypeface();
        titleTypeface = OwayTravelApp.getInstance().getTitleTypeface();
        // The dialog stays up until a checkout or guest-registration callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
        initViews();
        loadingLayout = findViewById(R.id.bookingContent);
        // Booking content stays hidden until populateItems shows it.
        loadingLayout.setVisibility(View.GONE);
        scrollView = findViewById(R.id.bookingScroll);
        stepView = findViewById(R.id.stepView);
        stepView.setFont(this, OwayTravelApp.getInstance().getLanguage());
        // The step view shows step 1 of 4 with titles from the bookingSteps array.
        stepView.setSteps(1, 4, getResources().getStringArray(R.array.bookingSteps));

        bookButton = findViewById(R.id.bookButton);
        bookButton.setTypeface(regularTypeface);
        bookButton.setText(R.string.book);
        bookButton.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        itemRecyclerView = findViewById(R.id.passengerList);
        itemRecyclerView.setLayoutManager(layoutManager);

        // Only a logged-in user with code "EMP" goes through callFlightConfirmAPI; every other
        // case, including no user, calls checkout directly.
        if (OwayTravelApp.getInstance().getUser(this) != null) {
            if (OwayTravelApp.getInstance().getUser(this).getUserCode().equals("EMP")) {
                callFlightConfirmAPI();

            } else {
                callAllCheckoutApi();

            }

        } else {
            callAllCheckoutApi();

        }

    }

    /**
     * Returns null when that adapter position has no laid-out view holder, so callers must check.
     */
    public PassengerAdapter.PassengerViewHolder getItemViewHolder(int index) {

        return (PassengerAdapter.PassengerViewHolder) itemRecyclerView.findViewHolderForAdapterPosition(index);
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the back animation is applied.
        finishWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is set here and views are bound through initLayout.
        setContentView(R.layout.activity_flight_booking);
        initLayout();

    }

    @Override
    public void onResume() {
        // Refreshes the current-activity registration and the cached user each time the screen
        // returns.
        super.onResume();
        OwayTravelApp.getInstance().setCurrentActivity(this);
        userResponse = OwayTravelApp.getInstance().getUser(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Flight Booking");

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bookButton) {
            OwayTravelApp.getInstance().trackEvent("CheckOut", "Booking");
            hideKeyboard();

            // Both checks must pass; && skips validateAllFields when the contact details are
            // invalid.
            if (itemAdapter.getContactHolder().isValid() && itemAdapter.validateAllFields()) {
                // A user who is not logged in is registered as a guest first and reaches review
                // from its success callback; a logged-in user goes straight to review.
                if (OwayTravelApp.getInstance().getUser(this) == null) {
                    progressDialog.show();
                    callGuardRegisterAPI(itemAdapter.getBookingInfo());
                } else {
                    goToReview();
                }


            } else {
                // Invalid contact details scroll to the top; otherwise the passenger fields failed
                // and the view scrolls to half its bottom edge.
                if (!itemAdapter.getContactHolder().isValid()) {
                    scrollToBottomLater();
                } else {
                    scrollToHalfLater();
                }
            }

        }
    }
}
