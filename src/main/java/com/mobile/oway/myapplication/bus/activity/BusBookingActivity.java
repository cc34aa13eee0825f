/*
 * Collects contact and passenger details for a bus booking and then sends the user on to the
 * review screen. The form is a RecyclerView with one contact row, followed by one row per adult
 * and one per child, with counts taken from BusSession.busListRequest. On continue, the contact
 * row and all passenger rows must pass validation. A guest is first registered through the guest
 * API; a signed-in user whose user code is "EMP" first submits a bus checkout; any other signed-in
 * user goes straight to review. Results and the entered booking info reach later screens through
 * BusSession fields.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.bus.request.BusCheckoutRequest;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.response.BusCheckoutResponse;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.ui.ItemModel;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;

import java.util.ArrayList;
import java.util.List;

import app.bus.adapter.PassengerAdapter;
import app.bus.api.BusApiClient;
import app.booking.BusSession;
import app.config2.AppConfig;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import app.currency.ApiClient;

import mm.kso.stepviewlib.HorizontalStepView;

public class BusBookingActivity extends BaseBusActivity implements View.OnClickListener {

    ImageButton backButton, menuButton;

    TextView titleText;

    private RelativeLayout contentLayout;

    NestedScrollView scrollView;

    RecyclerView recyclerView;

    private Button continueButton;

    private HorizontalStepView stepView;

    LinearLayoutManager layoutManager = null;

    BusListRequest listRequest;

    PassengerAdapter passengerAdapter;

    /**
     * Row types passed to ItemModel: index 0 is for the contact row and index 1 for every
     * passenger row.
     */
    private int[] passengerTypes = {1, 2};

    Typeface bodyTypeface, typeface;

    private GetUserResponse userResponse;

    private String[] stepLabels = {"Book", "Review", "Payment", "E-Ticket"};

    AllCheckOutResponse checkoutResponse;

    /**
     * Finishes the activity, then sets the exit animation for that close.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.slide_out);
    }

    /**
     * Takes the shared BusSession.busCheckoutRequest, sets its tier amounts to "0.0" and its
     * channel and sub-channel types to 3 and 4, then posts it. The request object is changed in
     * place, so the session holds these values as well.
     */
    private void submitCheckout() {
        List fareModelList = new ArrayList<>();
        fareModelList.add(BusSession.busConfirmResponse.getOutwardData().getRates());
        if (BusSession.busConfirmResponse.getReturnData() != null) {
            fareModelList.add(BusSession.busConfirmResponse.getReturnData().getRates());
        }

        BusCheckoutRequest checkoutRequest = BusSession.busCheckoutRequest;
        checkoutRequest.getTier().setAmount("0.0");
        checkoutRequest.getTier().setTierAmount("0.0");
        checkoutRequest.getTier().setCustomerTierAmount("0.0");
        checkoutRequest.setChannelType(3);
        checkoutRequest.setSubChannelType(4);

        String jsonReq = new Gson().toJson(checkoutRequest);
        // The JSON is logged only when OwayTravelApp.isTrackingDisabled() returns true.
        if (OwayTravelApp.isTrackingDisabled())
            Log.d("Bus Checkout Request", ">>>" + jsonReq);

        BusApiClient.checkout(checkoutRequest, new ApiCallback<BusCheckoutResponse>() {
            @Override
            public void success(int statusCode, String message, BusCheckoutResponse response) {
                if (OwayTravelApp.isTrackingDisabled())
                    Log.d("BusBooking", ">>>" + response.toString());
                hideLoadingDialog(BusBookingActivity.this);
                // A response is stored and the review page opens only on code 200. Any other code
                // shows the message and stays on this page.
                if (response.getCode() == 200) {
                    BusSession.busCheckoutResponse = response;
                    openReviewPage();
                } else {
                    showToast(response.getMessage(), getApplicationContext());
                }
            }

            @Override
            public void fail(String message) {
                // On failure the message is shown and the loading dialog closed, leaving the user
                // on the form.
                showToast(message, getApplicationContext());
                hideLoadingDialog(BusBookingActivity.this);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Bus Booking");
    }

    /**
     * Saves the adapter's booking info into BusSession.bookingInfo before starting the review
     * screen. This activity is not finished, so back returns to the filled form.
     */
    private void openReviewPage() {
        hideLoadingDialog(BusBookingActivity.this);
        Intent nr = new Intent(BusBookingActivity.this, BusReviewBookingActivity.class);
        BusSession.bookingInfo = passengerAdapter.getBookingInfo();
        startActivity(nr);
    }

    /**
     * Registers the contact person as a guest, using the secondary auth key, channel type 2 and an
     * empty session ID. On success it stores the response in BusSession.guestUser, fills
     * TravelHelper.extraParams with the profile, passes them to setUserProperties, and opens
     * review.
     */
    private void callGuardRegisterAPI(BookingInfo bookingInfo) {
        GuestRegisterRequest request = new GuestRegisterRequest();
        request.setApiKey(AppConfig.authKeySecondary);
        request.setChannelType(2);
        request.setFirstName(bookingInfo.getContactInfo().getFirstName());
        request.setLastName(bookingInfo.getContactInfo().getLastName());
        request.setEmail(bookingInfo.getContactInfo().getEmail());
        request.setSessionId("");

        new Gson().toJson(request);

        ApiClient.registerGuestUser(request, new ApiCallback<GuestRegisterResponse>() {
            @Override
            public void success(int statusCode, String inf, GuestRegisterResponse guestRegisterResponse) {
                hideLoadingDialog(BusBookingActivity.this);

                String jsonReq = new Gson().toJson(guestRegisterResponse);
                if (OwayTravelApp.isTrackingDisabled())
                    Log.d("guest res", jsonReq);

                BusSession.guestUser = guestRegisterResponse;

                TravelHelper.extraParams.put("Name", bookingInfo.getContactInfo().getFirstName() + " " + bookingInfo.getContactInfo().getLastName());
                TravelHelper.extraParams.put("Email", bookingInfo.getContactInfo().getEmail());
                String callingCode = bookingInfo.getContactInfo().getPhoneCode();
                String rawPhone = bookingInfo.getContactInfo().getPhoneNo();
                // Ensures exactly one leading plus, e.g. code "95" and number "0912345" give "+95"
                // and "912345", so Phone becomes "+95912345".
                String countryCode = callingCode.startsWith("+") ? callingCode : "+" + callingCode;
                // Drop the leading trunk zero before prefixing the country code
                String result = rawPhone.startsWith("0") ? rawPhone.substring(1) : rawPhone;
                TravelHelper.extraParams.put("Phone", countryCode + result);
                TravelHelper.extraParams.put("Guest_ID", guestRegisterResponse.getGuestId());
                // Only a salutation equal to "Mr" gives "M"; any other value gives "F".
                TravelHelper.extraParams.put("Gender", bookingInfo.getContactInfo().getSalutation().equals("Mr") ? "M" : "F");
                // Compares the raw phone code, so only exactly "95" gives "Myanmar"; "+95", for
                // example, gives "Foreigner".
                TravelHelper.extraParams.put("Nationality", bookingInfo.getContactInfo().getPhoneCode().equals("95") ? "Myanmar" : "Foreigner");
                TravelHelper.extraParams.put("UserType", "Guest");
                TravelHelper.extraParams.put("App Currency", OwayTravelApp.getInstance().getCurrency(BusBookingActivity.this).getCurrencyName());
                TravelHelper.extraParams.put("App Language", OwayTravelApp.getInstance().getLanguageCode().toUpperCase());
                TravelHelper.extraParams.put("MSG-email", true);
                TravelHelper.extraParams.put("MSG-push", true);
                TravelHelper.extraParams.put("MSG-sms", true);
                OwayTravelApp.setUserProperties(TravelHelper.extraParams);

                openReviewPage();
            }

            @Override
            public void fail(String msg) {
                // On failure the loading dialog is closed and the message shown, and no review
                // page opens.
                hideLoadingDialog(BusBookingActivity.this);
                showToast(msg, getApplicationContext());
            }
        });


    }

    /**
     * Scrolls to half of the scroll view's bottom coordinate, e.g. a bottom of 1600 scrolls to y
     * 800, bringing passenger rows into view.
     */
    private void scrollToCenter() {
        scrollView.scrollTo(0, scrollView.getBottom() / 2);
    }

    private void scrollToTop() {
        scrollView.fullScroll(View.FOCUS_BACKWARD);
    }

    private void onBackClicked(View r) {
        closeActivity();
    }

    private void onMenuClicked(View r) {
        startActivity(new Intent(this, MenuActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.scale_out);
    }

    /**
     * Posting runs the scroll after the work already queued on the UI thread.
     */
    private void scrollToCenterLater() {
        scrollView.post(() -> scrollToCenter());
    }

    /**
     * Reads the list request and checkout response from BusSession, finds the views and builds the
     * passenger list. listRequest must not be null here, because buildPassengerList reads its
     * adult and child counts.
     */
    private void initLayout() {


        listRequest = BusSession.busListRequest;
        checkoutResponse = BusSession.allCheckOutResponse;

        titleText = findViewById(R.id.titleTextId);
        backButton = findViewById(R.id.backButtonId);
        menuButton = findViewById(R.id.menuButtonId);

        contentLayout = findViewById(R.id.contentLayoutId);
        scrollView = findViewById(R.id.nestedScrollViewId);

        stepView = findViewById(R.id.stepViewId);
        continueButton = findViewById(R.id.continueButtonId);

        layoutManager = new LinearLayoutManager(this);

        recyclerView = findViewById(R.id.recyclerViewId);

        recyclerView.setLayoutManager(layoutManager);

        buildPassengerList();
    }

    private void scrollToTopLater() {
        scrollView.post(() -> scrollToTop());
    }


    private void setListeners() {
        backButton.setOnClickListener(r -> onBackClicked(r));
        menuButton.setOnClickListener(r -> onMenuClicked(r));
        // Continue is handled by onClick, which checks the view ID.
        continueButton.setOnClickListener(this);
    }

    /**
     * Reloads the signed-in user, locale and typefaces, and stores the current preference locale
     * in previousLanguage. It then sets the title, the step view (step 1 of 4, labels from
     * R.array.stepView) and the button text.
     */
    private void refreshLabels() {
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        bodyTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();
        titleText.setTypeface(typeface);
        titleText.setText(R.string.str_booking_form);
        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(1, 4, getResources().getStringArray(R.array.stepView));
        continueButton.setTypeface(bodyTypeface);
        continueButton.setText(R.string.str_continue);

    }

    /**
     * Builds one contact row, then one row per adult and one per child, e.g. 2 adults and 1 child
     * give four rows: contact, adult 1, adult 2, kid 1. The last ItemModel argument is 0 for
     * contact, 1 for adults and 2 for children. Each call creates a new adapter from fresh models.
     */
    private void buildPassengerList() {
        hideLoadingDialog(this);
        contentLayout.setVisibility(View.VISIBLE);
        List<ItemModel> models = new ArrayList<ItemModel>();
        models.add(new ItemModel(getString(R.string.str_contact_info), R.color.itemTextColor, R.color.itemBackgroundColor, com.github.aakira.expandablelayout.Utils.createInterpolator(0),
                passengerTypes[0], 0));
        for (int i = 0; i < listRequest.getAdults(); i++) {
            models.add(new ItemModel(getResources().getString(R.string.str_adult) + (i + 1), R.color.itemTextColor, R.color.itemBackgroundColor, com.github.aakira.expandablelayout.Utils.createInterpolator(0),
                    passengerTypes[1], 1));
        }
        for (int i = 0; i < listRequest.getChildren(); i++) {
            models.add(new ItemModel(getResources().getString(R.string.kids) + (i + 1), R.color.itemTextColor, R.color.itemBackgroundColor, com.github.aakira.expandablelayout.Utils.createInterpolator(0),
                    passengerTypes[1], 2));
        }


        passengerAdapter = new PassengerAdapter(models, this, TravelHelper.countries);
        recyclerView.setAdapter(passengerAdapter);
    }

    /**
     * Returns null when no holder is bound at that adapter position, such as a row that is not
     * laid out.
     */
    public PassengerAdapter.PassengerViewHolder getPassengerHolder(int index) {
        return (PassengerAdapter.PassengerViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
    }

    /**
     * Hides the soft keyboard only when some view has focus.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeActivity();
    }


    @Override
    public void onClick(View r) {
        if (r.getId() == R.id.continueButtonId) {
            OwayTravelApp.trackEvent("Bus Booking", "Booking");
            hideKeyboard();
            // The contact validator runs first, and passenger validation runs only if it passes.
            if (passengerAdapter.getContactValidator().validate() && passengerAdapter.validateAll()) {
                showLoadingDialog(this);
                // With no signed-in user, a guest is registered before review. A signed-in user
                // with code "EMP" submits a checkout first, and every other signed-in user skips
                // straight to review.
                if (OwayTravelApp.getInstance().getSignedInUser(BusBookingActivity.this) == null) {
                    callGuardRegisterAPI(passengerAdapter.getBookingInfo());
                } else {
                    if (getUserCode(BusBookingActivity.this).equals("EMP")) {
                        submitCheckout();
                    } else {
                        openReviewPage();
                    }
                }
            } else if (!passengerAdapter.getContactValidator().validate()) {
                scrollToTopLater();
            } else {
                scrollToCenterLater();
            }

        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bus_booking);

        // initLayout must run before setListeners and refreshLabels, since both use the views it
        // finds.
        initLayout();
        setListeners();
        refreshLabels();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The labels are refreshed and the passenger list rebuilt only when the language has
        // changed.
        if (isLanguageHasChanged()) {
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            refreshLabels();
            buildPassengerList();
        }
    }

}
