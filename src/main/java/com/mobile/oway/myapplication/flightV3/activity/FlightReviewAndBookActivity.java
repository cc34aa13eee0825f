/*
 * Drives the booking review step for a chosen flight. It reads the selected outward and return
 * fares from the launching intent, shows the itinerary and price breakdown, collects contact
 * details and per-passenger entries, and hands a checkout request to the payment screen. Most
 * state lives outside the activity, in the static fields of FlightSearchState2 and in the
 * BookingDataManager singleton; text watchers, dialogs and API callbacks all write there. onCreate
 * fills the shared route and rate lists, then initLayout binds the views and fires the confirm
 * call, whose reply draws the prices. Continue validates the form, then chains guest registration
 * or an employee fare adjustment, checkout, the promo lookup and finally the payment screen.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.fragment.CountryCodeFragment;
import com.mobile.oway.myapplication.flightV3.fragment.OptionBottomSheet;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.flightV3.request.ConfirmFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.request.promocode.AllPromocodeRequest;
import com.mobile.oway.myapplication.flightV3.response.confirm.ConfirmFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.promocode.AllPromocodeResponse;
import com.mobile.oway.myapplication.flightV3.response.promocode.Promocode;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.ExpandableItineraryAdapter;
import app.adapter.TravelerAdapter;
import api.ApiClient;
import api.BookingDataManager;
import api.FlightSearchState2;
import api.PassengerEntry;
import app.config2.AlphabeticTextWatcher;
import app.config2.AppConfig;
import app.config2.EmailValidator;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;

public class FlightReviewAndBookActivity extends FlightBaseActivity implements View.OnClickListener, OptionBottomSheet.OnOptionSelectedListener, TravellerTypeDialog.OnTravellerTypeSelectedListener, FlightPassengerInfoSheet.PassengerInfoCallback {
    private ImageButton backButton;
    private TextView pageTitleText;
    CardView policyCard;
    TextView cancellationPolicyTitle;
    TextView policyBodyText;
    TextView policyLinkText;
    TextView contactSectionTitle;
    private TextInputLayout salutationLayout;
    EditText firstNameEditText;
    TextView travelerSectionTitle;
    private RecyclerView passengerRecyclerView;
    TextView sectionTitleText;
    TextView sectionSubtitleText;
    TextView priceHeaderText;
    private CardView loginCard;
    private EditText phoneEditText;
    RelativeLayout insuranceSection;
    TextView travelerCountText;
    private TextView sameAsGuestLabel;
    private TextView firstNameErrorText;
    private TextView lastNameErrorText;
    private TextView phoneErrorText;
    private TextView emailErrorText;
    private TextView passengerErrorText;
    private CheckBox sameAsGuestCheckBox;
    ImageView priceToggleIcon;
    TextView priceHideText;
    TextView payableTotalText;
    TextView usdEquivalentText;
    TextView originAirportText;
    TextView destinationAirportText;
    TextView travelDatesText;
    TextView travelersSummaryText;
    TextView changeSearchText;
    ImageView tripTypeIcon;
    LinearLayout priceDetailsContent;
    RelativeLayout priceSummaryContainer;
    TextView insuranceNoticeText;
    TextView insuranceLabel;
    TextView insuranceAmountText;
    RelativeLayout priceShowLayout;
    RelativeLayout continueLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout countryCodeLayout;
    RelativeLayout priceHideTrigger;
    TextView taxLabelText;
    TextView paymentFeeAmountText;
    TextView serviceFeeLabelText;
    TextView discountAmountText;
    TextView discountLabelText;
    TextView promoDiscountText;
    TextView tierAmountText;
    TextView serviceLabelOne;
    TextView serviceLabelTwo;
    TextView serviceLabelThree;
    TextView taxAmountText;
    private TextInputLayout emailLayout;
    RelativeLayout adultPriceRow;
    RelativeLayout childPriceRow;
    RelativeLayout infantPriceRow;
    TextView subTotalText;
    TextView totalAmountText;
    TextView usdTotalText;
    TextView continueButton;
    LinearLayout contactFormLayout;

    ImageView policyIcon;
    /**
     * Created lazily by showProgressDialog and then reused. It is a separate dialog from the
     * inherited showLoadingDialog/hideLoadingDialog pair, which is why the checkout and promo
     * failure paths dismiss both.
     */
    androidx.appcompat.app.AlertDialog progressDialog;
    /**
     * These four watchers are attached to the contact fields in addContactWatchers. validateForm
     * only asks them isValid(), so their verdict reflects the last text they observed, including
     * text set in code by prefillContactInfo after they were attached.
     */
    EmailValidator emailValidator = new EmailValidator();
    PhoneInputWatcher phoneWatcher = new PhoneInputWatcher();
    AlphabeticTextWatcher firstNameWatcher = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameWatcher = new AlphabeticTextWatcher();

    // Price Calculation Views
    TextView adultCountText;
    TextView childCountText;
    TextView infantCountText;
    ImageView priceShowIcon;
    ImageButton priceCloseButton;
    LinearLayout priceDetailsLayout1;
    Animation slideDownAnimation;
    Animation slideUpAnimation;
    TextView adultAmountText;
    TextView childAmountText;
    TextView infantAmountText;
    UserInputField userInputField;
    /**
     * onCreate reassigns this to the first leg's route list and then, on a round trip, to the
     * return leg's. Each list is also appended to FlightSearchState2.routeLists, so after onCreate
     * this field holds the last leg processed.
     */
    List<Route> routes = new ArrayList<>();
    Rate selectedRate;
    Outward outward;
    Return returnFlight;
    SearchFlightRequest bookingSearchRequest;
    SearchFlightRequest searchRequest;
    MoreFare outwardMoreFare;
    MoreFare returnMoreFare;
    Currency userCurrency;
    RecyclerView itineraryRecyclerView;
    LinearLayoutManager itineraryLayoutManager;
    /**
     * Holds the promo code strings collected by fetchAllPromocodes, which reach the payment screen
     * through FlightSearchState2.selectedNames. Each successful fetch appends to this list.
     */
    List<String> promoCodes = new ArrayList<>();
    /**
     * Holds the most recent passenger sheet opened by openPassengerInfoSheet. While that sheet is
     * visible, onSelectCountryCode sends a picked country to it instead of to the contact form.
     */
    FlightPassengerInfoSheet passengerInfoSheet;
    TravelerAdapter travelerAdapter;
    private SparseBooleanArray checkedStates = new SparseBooleanArray(); // Stores checkbox states
    String cabinClass = " ";
    /**
     * Holds the plain text of the fare rule, which onCreate sets with the HTML markup stripped and
     * bindReviewDetails shows. On a round trip the return leg is processed last, so its rule text
     * replaces the outward one.
     */
    String policyText = " ";
    /**
     * Holds the rate for converting one unit of the app currency, stored by callConverterUSDApi.
     * The checkout reply multiplies its grand total by this rate. Until the converter answers it
     * stays 0, so an equivalent computed before then comes out as 0.
     */
    private double usdRate = 0;
    private ArrayList<String> salutationOptions;
    private View.OnFocusChangeListener phoneFocusListener = null;
    private double discountValue = 0;
    private double baseAmountValue = 0;
    /**
     * calculatePriceAndShow shows this as the payment fee line. Within this class it keeps its
     * initial value of zero.
     */
    private double feeAmount = 0;
    double totalDueValue = 0;
    /**
     * Holds the last NRC selection reported by onNrcSelectionSaved. openPassengerInfoSheet passes
     * these three indexes to every sheet it creates.
     */
    int nrcRegionIndex = 0;
    int nrcTownshipIndex = 0;
    int nrcTypeIndex = 0;
    /**
     * Decides what a successful checkout does next. When true (set by onContinueClicked), it
     * chains fetchAllPromocodes and then the payment screen. When false (set by
     * onNrcSelectionSaved), it only refreshes the displayed totals and hides the loading dialog.
     */
    boolean proceedToPayment = false;

    /**
     * Binds every view by id, then runs the setup steps in an order that matters.
     * setupContactFields must run before prefillContactInfo, because it loads userResponse and
     * salutationOptions. The validating watchers are attached before any prefilled text arrives.
     * The confirm call comes last because its reply fills the price views bound here.
     */
    private void initLayout() {
        // insurance
        insuranceLabel = findViewById(R.id.tvInsuranceLabel);
        insuranceAmountText = findViewById(R.id.tvInsuranceAmount);
        insuranceLabel.setTypeface(typefaceRegular);
        insuranceAmountText.setTypeface(typefaceRegular);

        // policy
        cancellationPolicyTitle = findViewById(R.id.tvCancellationPolicyTitle);
        policyCard = findViewById(R.id.cvPolicyCard);
        policyIcon = findViewById(R.id.ivPolicyIcon);
        policyBodyText = findViewById(R.id.tvPolicyBody);
        priceToggleIcon = findViewById(R.id.ivPriceToggleIcon);
        policyLinkText = findViewById(R.id.tvPolicyLink);

        // header layout
        pageTitleText = findViewById(R.id.tvTitleText);
        backButton = findViewById(R.id.ibBackButton);
        // The activity is the single click listener for this and the other registered views;
        // onClick dispatches on the view id.
        backButton.setOnClickListener(this);
        sectionTitleText = findViewById(R.id.tvSectionTitle);
        sectionSubtitleText = findViewById(R.id.tvSectionSubtitle);

        // price summary
        payableTotalText = findViewById(R.id.tvPayableTotal);
        usdEquivalentText = findViewById(R.id.tvUsdEquivalent);
        priceShowLayout = findViewById(R.id.rlPriceShowLayout);
        continueLayout = findViewById(R.id.rlContinueLayout);
        priceShowIcon = findViewById(R.id.ivPriceShowIcon);
        continueButton = findViewById(R.id.tvContinueButton);
        insuranceNoticeText = findViewById(R.id.tvInsuranceNotice);
        priceDetailsContent = findViewById(R.id.llPriceDetailsContent);
        priceDetailsLayout1 = findViewById(R.id.llPriceDetailsLayout1);
        priceSummaryContainer = findViewById(R.id.rlPriceSummaryContainer);
        priceHideTrigger = findViewById(R.id.rlPriceHideTrigger);
        priceHideText = findViewById(R.id.tvPriceHide);

        // search summary
        originAirportText = findViewById(R.id.tvOriginAirport);
        destinationAirportText = findViewById(R.id.tvDestinationAirport);
        travelDatesText = findViewById(R.id.tvTravelDates);
        travelersSummaryText = findViewById(R.id.tvTravelersSummary);
        travelerCountText = findViewById(R.id.tvTravelerCount);
        changeSearchText = findViewById(R.id.tvChangeSearch);
        tripTypeIcon = findViewById(R.id.ivTripTypeIcon);
        loginCard = findViewById(R.id.cvLoginCard);

        priceHideTrigger.setOnClickListener(this);
        priceHideText.setOnClickListener(this);
        priceCloseButton = findViewById(R.id.ibCloseButton);
        priceCloseButton.setOnClickListener(this);

        adultPriceRow = findViewById(R.id.rlAdultPriceRow);
        childPriceRow = findViewById(R.id.rlChildPriceRow);
        infantPriceRow = findViewById(R.id.rlInfantPriceRow);

        // Price Details
        adultCountText = findViewById(R.id.tvAdultCount);
        childCountText = findViewById(R.id.tvChildCount);
        infantCountText = findViewById(R.id.tvInfantCount);

        taxLabelText = findViewById(R.id.tvTaxLabel);
        paymentFeeAmountText = findViewById(R.id.tvPaymentFeeAmount);
        serviceFeeLabelText = findViewById(R.id.tvServiceFeeLabel);
        discountAmountText = findViewById(R.id.tvDiscountAmount);
        discountLabelText = findViewById(R.id.tvDiscountLabel);
        promoDiscountText = findViewById(R.id.tvPromoDiscount);

        adultAmountText = findViewById(R.id.tvAdultAmount);
        childAmountText = findViewById(R.id.tvChildAmount);
        infantAmountText = findViewById(R.id.tvInfantAmount);
        subTotalText = findViewById(R.id.tvSubTotal);
        tierAmountText = findViewById(R.id.tvTierAmount);
        taxAmountText = findViewById(R.id.tvTaxAmount);
        totalAmountText = findViewById(R.id.tvTotalAmount);
        usdTotalText = findViewById(R.id.tvUsdTotal);

        // serviceLabel Text
        serviceLabelOne = findViewById(R.id.tvServiceLabelOne);
        serviceLabelTwo = findViewById(R.id.tvServiceLabelTwo);
        serviceLabelThree = findViewById(R.id.tvServiceLabelThree);
        priceHeaderText = findViewById(R.id.tvPriceHeader);

        // contact section
        contactSectionTitle = findViewById(R.id.tvContactSection);
        salutationLayout = findViewById(R.id.tilSalutation);
        firstNameEditText = findViewById(R.id.etFirstName);
        lastNameLayout = findViewById(R.id.tilLastName);
        phoneEditText = findViewById(R.id.phone_edit_text);
        emailLayout = findViewById(R.id.tilEmail);
        contactFormLayout = findViewById(R.id.llContactFormLayout);
        sameAsGuestCheckBox = findViewById(R.id.cbSameAsGuest);
        sameAsGuestLabel = findViewById(R.id.tvSameAsGuest);
        firstNameErrorText = findViewById(R.id.tvFirstNameError);
        lastNameErrorText = findViewById(R.id.tvLastNameError);
        phoneErrorText = findViewById(R.id.tvPhoneError);
        emailErrorText = findViewById(R.id.tvEmailError);
        passengerErrorText = findViewById(R.id.tvPassengerError);
        countryCodeLayout = findViewById(R.id.tilCountryCode);
        phoneEditText = findViewById(R.id.phone_edit_text);

        insuranceSection = findViewById(R.id.rlInsuranceSection);

        travelerSectionTitle = findViewById(R.id.tvTravelersTitle);
        passengerRecyclerView = findViewById(R.id.rvPassengerList);

        setupPassengerList();
        setupContactFields();
        addContactWatchers();
        applyTypefaces();
        bindReviewDetails();
        prefillContactInfo();
        // Sends the insurance lookup before the confirm call; each reply is stored in its own
        // shared field, so neither depends on the other's result.
        prepareInsuranceSearch();
        callFlightConfirmAPI();
    }

    /**
     * Fills the fixed labels, the search summary and the policy block from shared search state.
     * onResume runs it again after a language change, so everything it sets must be safe to apply
     * twice; the listener assignments simply replace the earlier ones.
     */
    @SuppressLint("SetTextI18n")
    private void bindReviewDetails() {
        int tripIcon;
        // Trip type 1 selects the one-way icon; any other value gets the round-trip icon.
        if (FlightSearchState2.searchRequest
                .getTripType().intValue() == 1) {
            tripIcon = R.drawable.ic_one_way_trip;
        } else {
            tripIcon = R.drawable.ic_round_trip;
        }
        tripTypeIcon.setImageResource(tripIcon);

        cancellationPolicyTitle.setText("Cancellation Policy");
        policyBodyText.setText(policyText);
        // The link row is shown only when a fare rule URL exists. On API 24 and later the
        // two-argument fromHtml with FROM_HTML_MODE_LEGACY is used, because the one-argument form
        // is deprecated there.
        if (!FlightSearchState2.fareRuleUrl.isEmpty()) {
            policyLinkText.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                policyLinkText.setText(Html.fromHtml(
                        getResources().getString(R.string.policy_link_html),
                        Html.FROM_HTML_MODE_LEGACY));
            } else {
                policyLinkText.setText(Html.fromHtml(getResources().getString(R.string.policy_link_html)));
            }
        } else {
            policyLinkText.setVisibility(View.GONE);
        }
        // The listener is set even when the link is hidden; a view set to GONE receives no taps,
        // so it only fires when a URL was present.
        policyLinkText.setOnClickListener(v -> openDocumentViewer(v));
        // Resets the contact country code field to the default country's calling code each time
        // the details are bound.
        setDefaultCountryCodeAndNationality();
        // set up texts
        contactSectionTitle.setText(getString(R.string.contact_info_title));
        travelerSectionTitle.setText(getString(R.string.traveler_info_title));
        serviceLabelOne.setText(getString(R.string.service_label_one));
        serviceLabelTwo.setText(getString(R.string.service_label_two));
        serviceLabelThree.setText(getString(R.string.service_label_three));
        taxLabelText.setText(getResources().getString(R.string.tax_label));
        serviceFeeLabelText.setText(getResources().getString(R.string.service_fee_label));
        discountLabelText.setText(getResources().getString(R.string.discount_label));

        // Both endpoints come from the first segment of the verified outward leg, so for a
        // multi-segment leg the arrival shown is that first segment's arrival airport.
        originAirportText.setText(FlightSearchState2.verifyResponse.getOutward().getRoute().get(0).getDeparture().getAirportName() + " (" +
                FlightSearchState2.verifyResponse.getOutward().getRoute().get(0).getDeparture().getAirportCode() + ")");
        destinationAirportText.setText(FlightSearchState2.verifyResponse.getOutward().getRoute().get(0).getArrival().getAirportName() + " (" +
                FlightSearchState2.verifyResponse.getOutward().getRoute().get(0).getArrival().getAirportCode() + ")");

        // A non-empty return date title marks a round trip, and the two titles are joined with " -
        // ". A null or empty return title shows only the departure title.
        if (FlightSearchState2.userInput.getReturnDateTitle() != null && !FlightSearchState2.userInput.getReturnDateTitle().isEmpty()) {
            travelDatesText.setText(FlightSearchState2.userInput.getDepartDateTitle() + " - " + FlightSearchState2.userInput.getReturnDateTitle());
        } else {
            travelDatesText.setText(FlightSearchState2.userInput.getDepartDateTitle());
        }

        // The three counts are added as numbers before the text is appended, because + evaluates
        // left to right: 2 adults, 1 child and 0 infants give "3 Traveler(s)".
        String travelerCountString = FlightSearchState2.searchRequest.getAdults().intValue()
                + FlightSearchState2.searchRequest.getChild().intValue()
                + FlightSearchState2.searchRequest.getInfants().intValue() + " Traveler(s)";

        TravelHelper.findClassNameByCode(FlightSearchState2.searchRequest.getClass_());

        String nationality;
        // Only the exact value "foreigner" is labelled as a foreigner; every other stored
        // nationality is shown as a citizen.
        if (OwayTravelApp.getInstance().getNationality().equals("foreigner")) {
            nationality = "Foreigner";
        } else {
            nationality = "Myanmar Citizen";
        }
        travelersSummaryText.setText(travelerCountString + " | " + nationality);
        // Changing the search clears the shared route and rate lists that onCreate filled, then
        // returns to the results screen. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
        // existing results screen instead of stacking a new one, and this screen finishes itself.
        changeSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlightSearchState2.routeLists.clear();
                FlightSearchState2.rates.clear();

                Intent intent = new Intent(FlightReviewAndBookActivity.this, FlightSearchResultsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.search_enter, R.anim.review_transition);
            }
        });
    }

    /**
     * Picks the source for the contact form. A guest with a complete saved contact gets the form
     * restored and the analytics profile map filled. A guest without one only gets defaults. A
     * logged-in user gets the account profile copied in. Called from initLayout, from onResume
     * after a language change, and when the policy screen is cancelled.
     */
    private void prefillContactInfo() {
        if (userResponse == null) {
            if (isContactComplete()) {

                salutationLayout.getEditText().setText(BookingDataManager.getInstance().booking.getContactInfo().getSalutation());
                firstNameEditText.setText(BookingDataManager.getInstance().booking.getContactInfo().getFirstName());
                lastNameLayout.getEditText().setText(BookingDataManager.getInstance().booking.getContactInfo().getLastName());
                emailLayout.getEditText().setText(BookingDataManager.getInstance().booking.getContactInfo().getEmail());
                countryCodeLayout.getEditText().setText(BookingDataManager.getInstance().booking.getContactInfo().getPhoneCode());
                phoneEditText.setText(BookingDataManager.getInstance().booking.getContactInfo().getPhoneNo());
                // Gender is derived from the salutation: exactly "Mr" maps to "M", and any other
                // salutation maps to "F".
                TravelHelper.extraParams.put("Gender", BookingDataManager.getInstance().booking.getContactInfo().getSalutation().equals("Mr") ? "M" : "F");
                TravelHelper.extraParams.put("Name", BookingDataManager.getInstance().booking.getContactInfo().getFirstName() + " " + BookingDataManager.getInstance().booking.getContactInfo().getLastName());
                TravelHelper.extraParams.put("Email", BookingDataManager.getInstance().booking.getContactInfo().getEmail());

                // Builds one international phone string. A code without a leading "+" gets one,
                // and a single leading zero is dropped from the number. For example, code "95" and
                // number "0123456" become "+95" and "123456", giving "+95123456".
                String countryCode = BookingDataManager.getInstance().booking.getContactInfo().getPhoneCode();
                String phoneNumber = BookingDataManager.getInstance().booking.getContactInfo().getPhoneNo();
                // Add a '+' if it doesn't already exist
                if (!countryCode.startsWith("+")) {
                    countryCode = "+" + countryCode;
                }

                // Remove the leading '0' from the phone number if it exists
                if (phoneNumber.startsWith("0")) {
                    phoneNumber = phoneNumber.substring(1);
                }

                // Combine the country code and phone number
                String completeNumber = countryCode + phoneNumber;
                TravelHelper.extraParams.put("Phone", completeNumber);

                // Marks the guest as reachable on all three messaging channels in the profile map.
                // callGuardRegisterAPI later sends this map through updateUserProfile.
                TravelHelper.extraParams.put("MSG-email", true);
                TravelHelper.extraParams.put("MSG-push", true);
                TravelHelper.extraParams.put("MSG-sms", true);

            } else {
                // Without a saved contact, the first salutation option becomes the default and is
                // written straight into the booking, so isContactComplete sees a salutation before
                // the user picks one.
                if (salutationLayout.getEditText().getText().toString().isEmpty()) {
                    salutationLayout.getEditText().setText(salutationOptions.get(0));
                }
                BookingDataManager.getInstance().booking.getContactInfo().setSalutation(salutationLayout.getEditText().getText().toString());
                // An empty country code field is refilled with the default country;
                // setDefaultCountryCodeAndNationality also stores that code and nationality in the
                // booking.
                if (countryCodeLayout.getEditText().getText().toString().isEmpty()) {
                    // set to myanmar
                    setDefaultCountryCodeAndNationality();
                }
            }
        } else {
            // For a logged-in user the form is copied from the account. The booking itself is
            // updated from these fields later by isContactComplete, which onResume calls.
            salutationLayout.getEditText().setText(userResponse.getSalutation());
            firstNameEditText.setText(userResponse.getFirstName());
            lastNameLayout.getEditText().setText(userResponse.getLastName());
            emailLayout.getEditText().setText(userResponse.getEmail());
            countryCodeLayout.getEditText().setText(userResponse.getPhoneCode());
            phoneEditText.setText(userResponse.getPhoneNumber());

        }
    }

    /**
     * Draws the price breakdown from the confirm response and does nothing until
     * callFlightConfirmAPI has stored it. Per-type amounts are computed here as count times base
     * fare. The subtotal and total are taken as the server sent them rather than summed from the
     * rows.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePriceAndShow() {
        priceHeaderText.setText(getResources().getString(R.string.price_details_title));

        if (FlightSearchState2.confirmFlightResponse != null) {
            // Set passenger counts
            adultCountText.setText(FlightSearchState2.searchRequest.getAdults() + " x Adult(s)");
            childCountText.setText(FlightSearchState2.searchRequest.getChild() + " x Child(s)");
            infantCountText.setText(FlightSearchState2.searchRequest.getInfants() + " x Infant(s)");

            boolean hasAdultPrice = false, hasChildPrice = false, hasInfantPrice = false;
            // Base price calculation for each passenger type
            double taxAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTaxAmount();
            // A passenger type gets a row only when its count is non-zero. For example, 2 adults
            // with an adult base of 150000 shows 300000, while zero children hides the child row,
            // its amount and its count.
            if (FlightSearchState2.searchRequest.getAdults() != 0) {
                hasAdultPrice = true;
                double baseAdultAmount = FlightSearchState2.searchRequest.getAdults()
                        * FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getAdultBase();
                adultAmountText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " +
                        TravelHelper.formatPriceForCurrencyCode(baseAdultAmount,
                                FlightSearchState2.searchRequest.getCurrencyCode()));
            }

            if (FlightSearchState2.searchRequest.getChild() != 0) {
                hasChildPrice = true;
                double baseChildAmount = FlightSearchState2.searchRequest.getChild()
                        * FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getChildBase();
                childAmountText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " +
                        TravelHelper.formatPriceForCurrencyCode(baseChildAmount,
                                FlightSearchState2.searchRequest.getCurrencyCode()));
            }

            if (FlightSearchState2.searchRequest.getInfants() != 0) {
                hasInfantPrice = true;
                double baseInfantAmount = FlightSearchState2.searchRequest.getInfants()
                        * FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getInfantBase();
                infantAmountText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " +
                        TravelHelper.formatPriceForCurrencyCode(baseInfantAmount,
                                FlightSearchState2.searchRequest.getCurrencyCode()));
            }

            // Update visibility based on passenger counts
            adultPriceRow.setVisibility(hasAdultPrice ? View.VISIBLE : View.GONE);
            adultAmountText.setVisibility(hasAdultPrice ? View.VISIBLE : View.GONE);
            adultCountText.setVisibility(hasAdultPrice ? View.VISIBLE : View.GONE);

            childPriceRow.setVisibility(hasChildPrice ? View.VISIBLE : View.GONE);
            childAmountText.setVisibility(hasChildPrice ? View.VISIBLE : View.GONE);
            childCountText.setVisibility(hasChildPrice ? View.VISIBLE : View.GONE);

            infantPriceRow.setVisibility(hasInfantPrice ? View.VISIBLE : View.GONE);
            infantAmountText.setVisibility(hasInfantPrice ? View.VISIBLE : View.GONE);
            infantCountText.setVisibility(hasInfantPrice ? View.VISIBLE : View.GONE);

            // Calculate total price
            double tierAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTierAmount();
            subTotalText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " "
                    + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getSubTotal(),
                    FlightSearchState2.searchRequest.getCurrencyCode()));

            // The payable total in the bottom bar and the breakdown total both show the confirm
            // response total. A later checkout reply overwrites the payable total with the
            // checkout grand total.
            payableTotalText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " "
                    + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal(),
                    FlightSearchState2.searchRequest.getCurrencyCode()));

            // UI Updates
            totalAmountText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " "
                    + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal(),
                    FlightSearchState2.searchRequest.getCurrencyCode()));

            // Requests the currency equivalent for the total. The final branch below chooses again
            // between a converter call and showInventoryRate.
            callConverterUSDApi(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal());

            paymentFeeAmountText.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " "
                    + TravelHelper.formatPriceForCurrencyCode(feeAmount,
                    FlightSearchState2.searchRequest.getCurrencyCode()));

            // The fare discount comes from the response; the promo discount line always starts at
            // zero on this screen.
            discountAmountText.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " "
                    + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getDiscountAmount(),
                    FlightSearchState2.searchRequest.getCurrencyCode()));

            promoDiscountText.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " 0");

            // As in bindReviewDetails, the counts are summed before the text is appended, so 1
            // adult and 1 infant give "2 Traveler(s)".
            String travelerCountString = FlightSearchState2.searchRequest.getAdults() +
                    FlightSearchState2.searchRequest.getChild() +
                    FlightSearchState2.searchRequest.getInfants() + " Traveler(s)";
            travelerCountText.setText(travelerCountString);

            // Service amounts
            if (tierAmount >= 0) {
                tierAmountText.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " "
                        + TravelHelper.formatPriceForCurrencyCode(tierAmount,
                        FlightSearchState2.searchRequest.getCurrencyCode()));
            } else {
                tierAmountText.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " "
                        + TravelHelper.formatPriceForCurrencyCode(Math.abs(tierAmount),
                        FlightSearchState2.searchRequest.getCurrencyCode()));
            }

            taxAmountText.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " "
                    + TravelHelper.formatPriceForCurrencyCode(taxAmount,
                    FlightSearchState2.searchRequest.getCurrencyCode()));

            // Final price update
            boolean isInventoryCurrency = FlightSearchState2.confirmFlightResponse.getRates().getInventory().getCurrencyCode()
                    .equals(OwayTravelApp.getInstance().getOtherCurrencyName(this));

            // When the inventory currency equals the app's other currency, showInventoryRate shows
            // the inventory total next to the deal total. Otherwise the converter is asked for the
            // equivalent.
            if (isInventoryCurrency) {
                showInventoryRate(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal());
            } else {
                callConverterUSDApi(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal());
            }
        }
    }

    /**
     * Shows a message that cannot be dismissed by back or an outside tap; only its button closes
     * it. onContinueClicked returns right after showing it, so the booking does not move on.
     */
    private void showInsurnceAdultDialog(Activity context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_alert_adult_ins, null);
        alertDialogBuilder.setView(view);
        TextView titleText = (TextView) view.findViewById(R.id.tvTitleMessage);

        Button cancelBtn = (Button) view.findViewById(R.id.btCancel);

        titleText.setTypeface(typefaceBold);
        titleText.setText(getResources().getString(R.string.insurance_adult_message));

        cancelBtn.setTypeface(typefaceBold);

        AlertDialog alertDialog = alertDialogBuilder.create();
        cancelBtn.setOnClickListener(v -> dismissDialog(alertDialog, v));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Closes the given dialog; called from the cancel button's click lambda.
     */
    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Builds the checkout request from the confirm response and any insurance chosen on
     * passengers, stores it in shared state and sends it. The reply updates the payable total and
     * the equivalent amount, then proceedToPayment decides whether to go on to promo codes and
     * payment. Called from Continue, after guest registration, after the employee fare adjustment,
     * and when a passenger sheet saves.
     */
    private void callAllCheckoutApi() {
        showLoadingDialog(this);
        FlightAllCheckOutRequest allCheckOutRequest = new FlightAllCheckOutRequest();
        allCheckOutRequest.setVersion("v4");
        allCheckOutRequest.setNewMobilePayment(true);
        // One insurance info and one rate object are shared by the whole loop. Each matching
        // passenger therefore overwrites the list for its type, and the complimentary flag ends up
        // as the last matching passenger's.
        CheckoutInsuranceInfo checkoutInsuranceInfo = new CheckoutInsuranceInfo();
        CheckoutInsuranceInfo.Rate rate = new CheckoutInsuranceInfo.Rate();
        for (PassengerInfo passenger : BookingDataManager.getInstance().booking.getPassengerInfoArrayList()) {
            // Only passengers who ticked insurance and carry insurance data contribute. The list
            // for their type is built from the shared item lists, not from the passenger's own
            // data.
            if (passenger.isCheckInsuranceInfo()) { // Check if insurance is selected
                if (passenger.getCheckoutInsuranceInfoData() != null) {
                    // Passenger type 1 fills the adult list from insuranceItems, type 2 the child
                    // list from extraServiceItems, and type 3 the infant list from baggageItems.
                    // Each list copies the deal and inventory of every item in its source.
                    if (passenger.getPassengerType() == 1) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Adult> adultList = new ArrayList<>();
                        for (int i = 0; i < FlightSearchState2.insuranceItems.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Adult adult = new CheckoutInsuranceInfo.Rate.Adult();
                            adult.setDeal(FlightSearchState2.insuranceItems.get(i).getDeal());
                            adult.setInventory(FlightSearchState2.insuranceItems.get(i).getInventory());
                            adultList.add(adult);
                        }
                        rate.setAdult(adultList);
                    }
                    if (passenger.getPassengerType() == 2) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Child> childList = new ArrayList<>();
                        for (int i = 0; i < FlightSearchState2.extraServiceItems.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Child child = new CheckoutInsuranceInfo.Rate.Child();
                            child.setDeal(FlightSearchState2.extraServiceItems.get(i).getDeal());
                            child.setInventory(FlightSearchState2.extraServiceItems.get(i).getInventory());
                            childList.add(child);
                        }
                        rate.setChild(childList);
                    }
                    if (passenger.getPassengerType() == 3) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Infant> infantList = new ArrayList<>();
                        for (int i = 0; i < FlightSearchState2.baggageItems.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Infant infant = new CheckoutInsuranceInfo.Rate.Infant();
                            infant.setDeal(FlightSearchState2.baggageItems.get(i).getDeal());
                            infant.setInventory(FlightSearchState2.baggageItems.get(i).getInventory());
                            infantList.add(infant);
                        }
                        rate.setInfant(infantList);
                    }
                    checkoutInsuranceInfo.setComplimentaryFlag(passenger.getCheckoutInsuranceInfoData().isComplimentaryFlag());
                    checkoutInsuranceInfo.setRate(rate);
                    allCheckOutRequest.setInsuranceInfo(checkoutInsuranceInfo);
                }
            }
        }

        // A request carrying insurance sets the shared flag and keeps a copy of the insurance
        // info. This branch only ever sets the flag to true; onCreate is where it is reset to
        // false.
        if (allCheckOutRequest.getInsuranceInfo() != null) {
            FlightSearchState2.isInsuranceSelected = true;
            FlightSearchState2.checkoutInsuranceInfo = allCheckOutRequest.getInsuranceInfo();
        } else {
            FlightSearchState2.checkoutInsuranceInfo = null;
        }
        // The insurance row is shown or hidden from the shared flag. Its amount is cleared here
        // and filled only when the checkout reply arrives.
        if (FlightSearchState2.isInsuranceSelected) {
            insuranceSection.setVisibility(View.VISIBLE);
            insuranceLabel.setText(getString(R.string.insurance_label));

        } else {
            insuranceAmountText.setText("");
            insuranceSection.setVisibility(View.GONE);
        }
        // These are fixed channel, sub-channel, product and role codes. The role code is replaced
        // with 15 when the logged-in user's code is "EMP".
        allCheckOutRequest.setChannelType(2);
        allCheckOutRequest.setSubChannelType(4);
        allCheckOutRequest.setProductId(2);
        allCheckOutRequest.setUserRoleId(4);
        if (OwayTravelApp.getInstance().getUser(this) != null) {

            if (OwayTravelApp.getInstance().getUser(this).getUserCode().equals("EMP")) {
                allCheckOutRequest.setUserRoleId(15);
            }
        }
        allCheckOutRequest.setFlightVersion("4");
        allCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
        // Copies the passenger counts, fare type, rates and source from the confirm response,
        // including any tier removal that recallFlightConfirmAPI made beforehand.
        allCheckOutRequest.setAdult(FlightSearchState2.confirmFlightResponse.getAdult());
        allCheckOutRequest.setChild(FlightSearchState2.confirmFlightResponse.getChild());
        allCheckOutRequest.setInfant(FlightSearchState2.confirmFlightResponse.getInfant());
        allCheckOutRequest.setFareType(FlightSearchState2.confirmFlightResponse.getFareType());

        // The payment method is fixed here and no promo is attached; promo codes are fetched only
        // after checkout succeeds.
        allCheckOutRequest.setPaymentMethodDetailInfo(new PaymentMethodDetailInfo(5, 19));
        allCheckOutRequest.setPromoInfo(null);
        allCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());
        allCheckOutRequest.setSource(FlightSearchState2.confirmFlightResponse.getSource());

        // Kept in shared state together with FlightSearchState2.checkoutSourceResponse, which the
        // success callback sets.
        FlightSearchState2.allCheckOutRequest = allCheckOutRequest;

        // call the All Checkout API
        ApiClient.checkoutFlightSource(allCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {
            @Override
            public void success(int code, String message, FlightAllChekcoutSourceResponse data) {
                // The insurance amount and grand total come from the deal part of the reply and
                // are formatted in the search currency.
                if (allCheckOutRequest.getInsuranceInfo() != null) {
                    insuranceAmountText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " "
                            + TravelHelper.formatPriceForCurrencyCode(data.getRates().getDeal().getInsuranceAmount(),
                            FlightSearchState2.searchRequest.getCurrencyCode()));
                }
                payableTotalText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(data.getRates().getDeal().getGrandTotal(),
                        FlightSearchState2.searchRequest.getCurrencyCode()));
                // If the app currency is the inventory currency, the equivalent is usdRate times
                // the grand total. It is labelled USD when the deal is in MMK and MMK otherwise; a
                // rate of 0.0005 on 200000 MMK shows USD 100. In the other case the inventory
                // grand total is shown labelled USD.
                if (OwayTravelApp.getInstance().getCurrency(FlightReviewAndBookActivity.this).getCurrencyName().equalsIgnoreCase(data.getRates().getInventory().getCurrencyCode())) {
                    double totalUSD = usdRate * data.getRates().getDeal().getGrandTotal();
                    if (data.getRates().getDeal().getCurrencyCode().equals("MMK")) {
                        usdEquivalentText.setText(getString(R.string.equivalent_amount_label) + "  " + "USD " + TravelHelper.formatPriceForCurrencyCode(totalUSD, "USD"));
                    } else {
                        usdEquivalentText.setText(getString(R.string.equivalent_amount_label) + "  " + "MMK " + TravelHelper.formatPriceForCurrencyCode(totalUSD, "MMK"));
                    }

                } else {
                    usdEquivalentText.setText(getString(R.string.equivalent_amount_label) + "  " + "USD " + TravelHelper.formatPriceForCurrencyCode(data.getRates().getInventory().getGrandTotal(), "USD"));
                }

                // The reply is stored before branching. When continuing to payment, the loading
                // dialog stays up for fetchAllPromocodes to close; otherwise it is hidden here.
                FlightSearchState2.checkoutSourceResponse = data;
                if (proceedToPayment) {
                    fetchAllPromocodes();
                } else
                    hideLoadingDialog(FlightReviewAndBookActivity.this);


            }

            // On failure the error goes to a snackbar and both the inherited loading dialog and
            // the progress dialog are closed; the user stays on this screen.
            @Override
            public void fail(String errMsg) {
                showSnackBar(priceDetailsContent, errMsg);
                hideLoadingDialog(FlightReviewAndBookActivity.this);
                dismissProgressDialog(FlightReviewAndBookActivity.this);
            }
        });
    }

    /**
     * Requests every promo code for this channel by sending "all" as the code. Codes are collected
     * only on a 200 reply with a non-empty list. Whether the call succeeds or fails, the dialogs
     * are closed and, if proceedToPayment is set, the payment screen still opens, so a promo
     * failure does not block the booking.
     */
    private void fetchAllPromocodes() {
        AllPromocodeRequest request = new AllPromocodeRequest();
        request.setApiKey(AppConfig.authKeySecondary);
        request.setPromoCode("all");
        request.setChannelType(2);
        ApiClient.fetchPromocodes(request, new ApiCallback<AllPromocodeResponse>() {
            @Override
            public void success(int code, String message, AllPromocodeResponse data) {
                hideLoadingDialog(FlightReviewAndBookActivity.this);
                if (code == 200) {
                    if (data.getPromocode().size() > 0) {
                        for (Promocode promocode : data.getPromocode()) {
                            promoCodes.add(promocode.getPromoCode());
                        }

                    }
                }
                dismissProgressDialog(FlightReviewAndBookActivity.this);
                if (proceedToPayment)
                    gotoFlightPaymentActivity();

            }

            @Override
            public void fail(String errMsg) {
                hideLoadingDialog(FlightReviewAndBookActivity.this);
                dismissProgressDialog(FlightReviewAndBookActivity.this);
                if (proceedToPayment)
                    gotoFlightPaymentActivity();
            }
        });

    }

    /**
     * Publishes the collected promo codes through shared state and opens payment. This activity is
     * not finished, so it stays on the back stack below the payment screen.
     */
    private void gotoFlightPaymentActivity() {
        Intent intent = new Intent(this, FlightPaymentActivity.class);
        FlightSearchState2.selectedNames = promoCodes;
        startActivity(intent);
    }

    /**
     * Shows the deal total and the inventory total side by side. When the other currency is MMK,
     * the deal total is labelled USD and the inventory total MMK; otherwise the labels are
     * swapped. The labels are fixed strings, not read from the response.
     */
    @SuppressLint("SetTextI18n")
    private void showInventoryRate(Double total) {
        if (OwayTravelApp.getInstance().getOtherCurrencyName(FlightReviewAndBookActivity.this).equals("MMK")) {
            priceHeaderText.setText(getResources().getString(R.string.price_details_title));
            payableTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(total, "USD"));
            totalAmountText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(total, "USD"));
            usdTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal(), "MMK"));
        } else {
            priceHeaderText.setText(getResources().getString(R.string.price_details_title));
            totalAmountText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(total, "MMK"));
            payableTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(total, "MMK"));
            usdTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal(), "USD"));
        }
    }

    /**
     * When the app currency matches the inventory currency, asks the converter for the rate of one
     * unit into the opposite of MMK and USD, caches it in usdRate, and shows rate times total.
     * With app currency MMK, rate 0.0005 and total 400000, it shows USD 200. Otherwise it shows
     * the inventory flight total labelled USD, without any call.
     */
    private void callConverterUSDApi(double total) {
        if (OwayTravelApp.getInstance().getCurrency(FlightReviewAndBookActivity.this).getCurrencyName().equalsIgnoreCase(FlightSearchState2.confirmFlightResponse.getRates().getInventory().getCurrencyCode())) {
            String originCurrency = OwayTravelApp.getInstance().getCurrency(FlightReviewAndBookActivity.this).getCurrencyName();
            String convertToCurrency;
            if (OwayTravelApp.getInstance().getCurrency(FlightReviewAndBookActivity.this).getCurrencyName().equalsIgnoreCase("MMK")) {
                convertToCurrency = "USD";
            } else {
                convertToCurrency = "MMK";
            }
            ConverterRequest converterRequest = new ConverterRequest();
            converterRequest.setApiKey(AppConfig.authKeyTertiary);
            converterRequest.setConvertCurrency(convertToCurrency);
            converterRequest.setOriginCurrency(originCurrency);
            // Converting 1.0 returns a rate rather than a converted total, so the checkout reply
            // can reuse the same value with a different total.
            converterRequest.setAmount(1.0);
            converterRequest.setChannelType(2);

            // convertToCurrency is assigned in two branches, so it is not effectively final and
            // the anonymous callback cannot capture it; this copy can be captured.
            String finalConvertToCurrency = convertToCurrency;
            ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void success(int code, String message, ConverterResponse data) {
                    // Only a 200 reply updates the rate and the text; on any other code or a
                    // failure, the earlier equivalent text and usdRate stay as they were.
                    if (code == 200) {
                        usdRate = data.getConvertAmount();
                        double totalUSD = data.getConvertAmount() * total;
                        if (finalConvertToCurrency.equals("MMK")) {
                            usdEquivalentText.setText(getString(R.string.equivalent_amount_label) + "  " + "MMK " + TravelHelper.formatPriceForCurrencyCode(totalUSD, "MMK"));
                        } else {
                            usdEquivalentText.setText(getString(R.string.equivalent_amount_label) + "  " + "USD " + TravelHelper.formatPriceForCurrencyCode(totalUSD, "USD"));
                        }


                    }
                }

                @Override
                public void fail(String errMsg) {

                }
            });
        } else {
            usdEquivalentText.setText(getString(R.string.equivalent_amount_label) + "  " + "USD " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal(), "USD"));

        }
    }

    /**
     * Requests insurance quotes only when the shared origin country is Myanmar, compared
     * case-insensitively, and stores the reply in FlightSearchState2.insuranceSearchResponse. It
     * runs once from initLayout.
     */
    private void prepareInsuranceSearch() {
        // The English locale is fixed so that month abbreviations in the date titles parse the
        // same way in any device language. Titles in day, short-month, year form are rewritten as
        // year-month-day for the API.
        Locale locale = Locale.ENGLISH;
        DateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        DateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
        if (FlightSearchState2.fromCountry.equalsIgnoreCase("Myanmar")) {
            InsuranceSearchRequest request = new InsuranceSearchRequest();
            request.setModel("inpath");
            request.setProductType("flight");
            request.setApiKey(AppConfig.insuranceApiKey);
            request.setNationality(!OwayTravelApp.getInstance().getNationality().equals("foreigner") ? "local" : "foreigner");
            // For a one-way trip (type 1), the departure date is sent as both the departure and
            // return date. If a title fails to parse, the stack trace is printed and the dates
            // stay unset, but the request is still sent.
            if (FlightSearchState2.searchRequest.getTripType().intValue() == 1) {
                try {
                    Date departDate = displayDateFormat.parse(FlightSearchState2.userInput.getDepartDateTitle());
                    request.setDepartDate(apiDateFormat.format(departDate));
                    request.setReturnDate(apiDateFormat.format(departDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                request.setTripType(1);
            } else {
                request.setTripType(2);
                try {
                    Date departDate = displayDateFormat.parse(FlightSearchState2.userInput.getDepartDateTitle());
                    Date returnDate = displayDateFormat.parse(FlightSearchState2.userInput.getReturnDateTitle());
                    request.setDepartDate(apiDateFormat.format(departDate));
                    request.setReturnDate(apiDateFormat.format(returnDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            request.setInsTripType("individual");
            request.setTravelType(FlightSearchState2.userInput.getFlightType());
            // A domestic flight sends "Within Myanmar" for both ends; any other flight type sends
            // Myanmar to the shared destination country.
            if (FlightSearchState2.userInput.getFlightType().equalsIgnoreCase("domestic")) {
                request.setDestinationFrom("Within Myanmar");
                request.setDestinationTo("Within Myanmar");
            } else {
                request.setDestinationFrom("Myanmar");
                request.setDestinationTo(FlightSearchState2.toCountry);
            }
            request.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());
            ApiClient.searchInsurance(request, new ApiCallback<InsuranceSearchResponse>() {
                @Override
                public void success(int code, String message, InsuranceSearchResponse data) {
                    Log.e("TAG", "insurance response==" + new Gson().toJson(data));
                    // A null reply is ignored and the earlier shared insurance response is kept;
                    // failures are silent.
                    if (data != null) {
                        Log.e("TAG", "insurance data==" + new Gson().toJson(data.getData().get(0)));
                        FlightSearchState2.insuranceSearchResponse = data;
                    }
                }

                @Override
                public void fail(String errMsg) {

                }
            });
        }
    }

    /**
     * Chooses between the guest and logged-in layout, registers click and text listeners, and
     * loads the salutation options. The text watchers write each change straight into
     * BookingDataManager's contact info, which is what isContactComplete checks for guests.
     */
    private void setupContactFields() {
        userResponse = OwayTravelApp.getInstance().getUser(this);

        if (userResponse == null) {
            loginCard.setVisibility(View.VISIBLE);
        } else {
            loginCard.setVisibility(View.GONE);
        }
        loginCard.setOnClickListener(this);
        policyIcon.setOnClickListener(this);
        policyCard.setOnClickListener(this);
        priceShowIcon.setOnClickListener(this);
        priceShowLayout.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        continueLayout.setOnClickListener(this);

        // Add data to list
        salutationOptions = new ArrayList<>();
        salutationOptions.add(getResources().getString(R.string.salutation_first));
        salutationOptions.add(getResources().getString(R.string.salutation_second));
        salutationOptions.add(getResources().getString(R.string.salutation_third));
        // The insurance notice is hidden only for a domestic flight booked by a citizen; every
        // other combination shows it.
        if (FlightSearchState2.userInput.getFlightType().equals("domestic") & OwayTravelApp.getInstance().getNationality().equalsIgnoreCase("citizen")) {

            insuranceNoticeText.setVisibility(View.GONE);
        } else {
            insuranceNoticeText.setVisibility(View.VISIBLE);
        }


        salutationLayout.getEditText().setOnClickListener(v -> openSalutationDialog(v));
        // The hint is cleared while the field has text and restored when it is emptied. The first
        // name is mirrored into the booking after every change.
        firstNameEditText.addTextChangedListener(
                new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        if (s.toString().length() > 0) {
                            firstNameEditText.setHint("");
                        } else {
                            firstNameEditText.setHint(getString(R.string.first_name_hint));
                        }
                        BookingDataManager.getInstance().booking.getContactInfo().setFirstName(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                }
        );
        // The last name is mirrored into the booking the same way. The email field has no such
        // watcher and reaches the booking only through validateForm.
        lastNameLayout.getEditText().addTextChangedListener(
                new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        BookingDataManager.getInstance().booking.getContactInfo().setLastName(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                }
        );

        countryCodeLayout.getEditText().setOnClickListener(v -> openCountryCodeDialog(v));
        // phone edit focused
        phoneFocusListener = (v, hasFocus) -> onPhoneFocusChanged(v, hasFocus);
        phoneEditText.setOnFocusChangeListener(phoneFocusListener);
        phoneEditText.addTextChangedListener(
                new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        if (s.toString().length() > 0) {
                            phoneEditText.setHint("");
                        } else {
                            phoneEditText.setHint(getString(R.string.phone_hint));
                        }
                        // The phone number is stored with surrounding whitespace trimmed.
                        BookingDataManager.getInstance().booking.getContactInfo().setPhoneNo(s.toString().trim());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                }
        );
        // Any toggle validates the contact form and, if it is valid, calls openPassengerInfoSheet,
        // which acts only when the box is checked. The setChecked calls pass the state the box
        // already has, and CompoundButton notifies listeners only on a real change, so they do not
        // re-enter this listener.
        sameAsGuestCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sameAsGuestCheckBox.setChecked(true);

                } else {
                    sameAsGuestCheckBox.setChecked(false);

                }
                if (validateForm())
                    openPassengerInfoSheet();

            }
        });
        priceDetailsLayout1.setOnClickListener(this);
    }

    /**
     * Registers the contact as a guest from the snapshot in FlightSearchState2.bookingInfo, so
     * doGuestCheckOutBtnClick must copy the booking there first. On success it stores the reply
     * and continues to checkout; a logged-in "EMP" user goes through recallFlightConfirmAPI
     * instead. For guests, the profile map first gets the guest id, user type, currency and
     * language.
     */
    private void callGuardRegisterAPI() {
        showProgressDialog(this);
        GuestRegisterRequest request = new GuestRegisterRequest();
        request.setApiKey(AppConfig.authKeySecondary);
        request.setChannelType(2);
        request.setFirstName(FlightSearchState2.bookingInfo.getContactInfo().getFirstName());
        request.setLastName(FlightSearchState2.bookingInfo.getContactInfo().getLastName());
        request.setEmail(FlightSearchState2.bookingInfo.getContactInfo().getEmail());
        request.setSessionId("");

        ApiClient.registerGuest(request, new ApiCallback<GuestRegisterResponse>() {
            @Override
            public void success(int code, String message, GuestRegisterResponse data) {
                // The progress dialog is closed before the next step; the checkout call then shows
                // the inherited loading dialog.
                dismissProgressDialog(FlightReviewAndBookActivity.this);
                FlightSearchState2.guestRegisterResponse = data;
                if (OwayTravelApp.getInstance().getUser(FlightReviewAndBookActivity.this) != null) {
                    if (OwayTravelApp.getInstance().getUser(FlightReviewAndBookActivity.this).getUserCode().equals("EMP")) {
                        recallFlightConfirmAPI();
                    } else {
                        callAllCheckoutApi();
                    }
                } else {
                    TravelHelper.extraParams.put("Guest_ID", FlightSearchState2.guestRegisterResponse.getGuestId());
                    TravelHelper.extraParams.put("UserType", "Guest");
                    TravelHelper.extraParams.put("App Currency", OwayTravelApp.getInstance().getCurrency(FlightReviewAndBookActivity.this).getCurrencyName());
                    TravelHelper.extraParams.put("App Language", OwayTravelApp.getInstance().getLanguage().toUpperCase());
                    OwayTravelApp.updateUserProfile(TravelHelper.extraParams);
                    callAllCheckoutApi();
                }

            }

            @Override
            public void fail(String errMsg) {
                dismissProgressDialog(FlightReviewAndBookActivity.this);
                showSnackBar(priceDetailsContent, errMsg);
            }
        });
    }

    /**
     * Opens the fare rule through an online document viewer by appending the fare rule URL as its
     * url parameter. It then asks the system for an app that can view that address as HTML.
     */
    private void openDocumentViewer(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = "http://docs.google.com/viewer?url=" + FlightSearchState2.fareRuleUrl;
        intent.setDataAndType(Uri.parse(url), "text/html");
        startActivity(intent);
    }


    /**
     * Confirms the verified fare by sending the outward rate, plus the return rate when present,
     * with counts, fare type and source from the verify response. A 200 reply is stored and drawn
     * by calculatePriceAndShow. Any other code only shows the message and leaves the screen open.
     * A call failure closes the screen and resets the shared booking state.
     */
    private void callFlightConfirmAPI() {
        List<Rate> rates = new ArrayList<>();
        if (FlightSearchState2.verifyResponse.getOutward() != null) {
            rates.add(FlightSearchState2.verifyResponse.getOutward().getRate());
        }
        if (FlightSearchState2.verifyResponse.getReturn() != null) {
            rates.add(FlightSearchState2.verifyResponse.getReturn().getRate());
        }
        ConfirmFlightRequest confirmFlightRequest = new ConfirmFlightRequest();
        confirmFlightRequest.setAdult(FlightSearchState2.verifyResponse.getAdult());
        confirmFlightRequest.setChild(FlightSearchState2.verifyResponse.getChild());
        confirmFlightRequest.setInfant(FlightSearchState2.verifyResponse.getInfant());
        confirmFlightRequest.setApiKey(AppConfig.cryptoKeyOne);
        confirmFlightRequest.setFlightVersion("4");
        confirmFlightRequest.setChannelType(2);
        confirmFlightRequest.setFareType(FlightSearchState2.verifyResponse.getFareType());
        confirmFlightRequest.setProductId(2);
        confirmFlightRequest.setRates(rates);
        confirmFlightRequest.setSource(FlightSearchState2.verifyResponse.getSource());


        // Call the confirm flight api
        ApiClient.confirmFlight(confirmFlightRequest, new ApiCallback<ConfirmFlightResponse>() {
            @Override
            public void success(int code, String message, ConfirmFlightResponse data) {
                if (code == 200) {
                    FlightSearchState2.confirmFlightResponse = data;
                    calculatePriceAndShow();
                } else {
                    Toast.makeText(FlightReviewAndBookActivity.this, message, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void fail(String errMsg) {
                Toast.makeText(FlightReviewAndBookActivity.this, errMsg, Toast.LENGTH_LONG).show();
                closeReviewScreen();
            }
        });
    }


    /**
     * Opens the login screen on top of this one.
     */
    private void callLoginActivity() {
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
    }


    /**
     * Copies the live booking into shared state first, because callGuardRegisterAPI reads the
     * contact names and email from that copy.
     */
    private void doGuestCheckOutBtnClick() {
        FlightSearchState2.bookingInfo = BookingDataManager.getInstance().booking;
        Log.e("mBookingInfo", new Gson().toJson(FlightSearchState2.bookingInfo));
        callGuardRegisterAPI();
    }


    /**
     * Parses the bundled country list with Gson into the shared TravelHelper.countries cache. The
     * cast relies on Gson creating an ArrayList for a List field, which it does by default. If no
     * JSON is returned, the cache stays null.
     */
    private void getCountryCodeFromJson() {
        String jsonString = TravelHelper.readCountryCodeJson(this);
        if (jsonString != null) {
            CountryCodeResponse profileResponse = (new Gson()).fromJson(jsonString, CountryCodeResponse.class);
            TravelHelper.countries = (ArrayList<Country>) profileResponse.getCountry();
        }
    }

    /**
     * Loads the country cache on first use, then returns the first country whose name equals the
     * argument exactly, case-sensitive. Returns null when the list is missing or empty, or has no
     * match.
     */
    private Country getDefaultCountryCode(String country) {
        if (TravelHelper.countries == null) {
            getCountryCodeFromJson();
        }
        if (TravelHelper.countries != null && TravelHelper.countries.size() > 0) {
            for (Country mCountry : TravelHelper.countries) {
                if (mCountry.getName().equals(country)) {
                    return mCountry;
                }
            }
        }
        return null;
    }

    /**
     * When the phone field gains focus, the hint appears only if the code field reads exactly
     * "+95"; losing focus always clears it.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            String phoneCode = countryCodeLayout.getEditText().getText().toString();
            if (phoneCode.equals("+95")) {
                ((EditText) v).setHint(getResources().getString(R.string.phone_hint));
            } else {
                ((EditText) v).setHint("");
            }
        } else {
            ((EditText) v).setHint("");
        }
    }

    /**
     * Shows the country code picker as a dialog fragment. Its tag argument comes from getTag() on
     * a fragment not yet added, which is null.
     */
    private void openCountryCodeDialog(View v) {
        CountryCodeFragment countryCodeFragment = new CountryCodeFragment();
        countryCodeFragment.show(getSupportFragmentManager(), countryCodeFragment.getTag());
    }


    /**
     * Applies a picked country to the open passenger sheet, or otherwise to the contact form. The
     * form shows "+", the calling code and any extension: code "1" with extension "868" shows
     * "+1868". The booking stores the code without the "+" and the extension separately. The
     * country name is saved as the contact's citizenship and focus moves to the phone field.
     */
    @SuppressLint("SetTextI18n")
    public void onSelectCountryCode(Country country) {
        country.getName();

        String phoneCode = country.getCallingCode();

        String countryName = country.getName();
        String extensionCode = country.getExtensionCode();
        if (passengerInfoSheet != null && passengerInfoSheet.isVisible()) {
            // Update country in the sheet's EditText
            passengerInfoSheet.applyCountryCode(country, true);
        } else {
            if (extensionCode != null) {

                countryCodeLayout.getEditText().setText("+" + phoneCode + extensionCode);
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(phoneCode);
                BookingDataManager.getInstance().booking.getContactInfo().setExtensionCode(extensionCode);
            } else {
                countryCodeLayout.getEditText().setText("+" + phoneCode);
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(phoneCode);
            }

            BookingDataManager.getInstance().booking.getContactInfo().setCitizen(countryName);
            phoneEditText.requestFocus();
            // Same rule as onPhoneFocusChanged: the phone hint is shown only for calling code 95.
            if (phoneCode.equals("95")) {
                phoneEditText.setHint(getResources().getString(R.string.phone_hint));
            } else
                phoneEditText.setHint("");
        }

    }

    /**
     * Looks up the default country by name and writes its "+" calling code to the form, its code
     * and name to the booking, and the name as Nationality in the profile map. If the country list
     * cannot be loaded, nothing changes. onResume calls this every time, so after each resume the
     * field shows the default code again in place of an earlier pick.
     */
    @SuppressLint("SetTextI18n")
    private void setDefaultCountryCodeAndNationality() {

        Country country = getDefaultCountryCode("Myanmar");
        if (country != null) {
            String countryName = country.getName();
            country.getExtensionCode();
            String phoneCode = country.getCallingCode();
            countryCodeLayout.getEditText().setText("+" + phoneCode);
            BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(phoneCode);
            BookingDataManager.getInstance().booking.getContactInfo().setCitizen(countryName);

            TravelHelper.extraParams.put("Nationality", countryName);
        }

    }

    /**
     * Starts the policy screen with request code 1. onActivityResult matches that code to uncheck
     * passengers on OK, or to reset the same-as-guest box and refill the contact form on cancel.
     */
    private void openPolicyDetail() {
        Intent intent = new Intent(this, PolicyDetailActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
    }


    /**
     * Returns true when every passenger entry reports complete; an empty list also counts as
     * complete.
     */
    private boolean verifyPassengerInfoList() {
        for (PassengerEntry passengerEntry : BookingDataManager.getInstance().passengerItems) {
            if (!passengerEntry.isComplete()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Sets up two lists. The itinerary adapter receives only this activity. The traveller adapter
     * is backed by BookingDataManager.passengerItems, which later code redraws through setData.
     * The traveller list is hidden when there are no entries.
     */
    private void setupPassengerList() {
        itineraryLayoutManager = new LinearLayoutManager(this);
        itineraryRecyclerView = findViewById(R.id.rvItineraryList1);

        itineraryRecyclerView.setLayoutManager(itineraryLayoutManager);
        ExpandableItineraryAdapter itineraryAdapter = new ExpandableItineraryAdapter(this);

        itineraryRecyclerView.setAdapter(itineraryAdapter);

        travelerAdapter = new TravelerAdapter(this, BookingDataManager.getInstance().passengerItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        passengerRecyclerView.setLayoutManager(layoutManager);
        passengerRecyclerView.setAdapter(travelerAdapter);

        if (BookingDataManager.getInstance().passengerItems.size() > 0) {
            passengerRecyclerView.setVisibility(View.VISIBLE);
        } else {
            passengerRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the validating watchers on top of the mirroring watchers from setupContactFields. Both
     * run on every change, and validateForm reads only these.
     */
    private void addContactWatchers() {
        // Watchers for contact info
        firstNameEditText.addTextChangedListener(firstNameWatcher);
        lastNameLayout.getEditText().addTextChangedListener(lastNameWatcher);
        phoneEditText.addTextChangedListener(phoneWatcher);
        emailLayout.getEditText().addTextChangedListener(emailValidator);
    }


    /**
     * Opens the option sheet with this activity as its listener, so a choice arrives in
     * onItemSelected.
     */
    public void showMenuBottomSheet(List<String> list, int selectedItem) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        OptionBottomSheet menuBottomSheet = OptionBottomSheet.newInstance(list, selectedItem);
        menuBottomSheet.setListener(this);
        menuBottomSheet.show(fragmentManager, "menubottomsheetdiaog");
    }

    /**
     * Checks email, salutation, first name, last name and phone, setting each field's error
     * display as it goes. Every check runs even after an earlier one fails, so all errors appear
     * together. A field whose view or watcher is missing counts as invalid. A valid email is
     * copied into the booking here, the only place this class stores it for guests.
     */
    public boolean validateForm() {
        boolean emailValid;
        if (emailValidator != null && emailLayout.getEditText() != null) {
            if (emailValidator.isValid()) {
                emailErrorText.setVisibility(View.GONE);
                BookingDataManager.getInstance().booking.getContactInfo().setEmail(emailLayout.getEditText().getText().toString());
                emailValid = true;
            } else {
                emailErrorText.setVisibility(View.VISIBLE);
                if (emailLayout.getEditText().getText().toString().isEmpty()) {
                    emailErrorText.setText(getString(R.string.email_empty_error));
                } else {
                    emailErrorText.setText(getString(R.string.email_invalid_error));
                }
                emailValid = false;
            }
        } else {
            emailValid = false;
        }

        boolean salutationValid;
        if (salutationLayout.getEditText() != null) {
            if (!salutationLayout.getEditText().getText().toString().isEmpty()) {
                salutationValid = true;
            } else {
                // Salutation uses the EditText's own error display instead of a separate error
                // label.
                salutationLayout.getEditText().setError("Title is Empty");
                salutationValid = false;
            }
        } else {
            salutationValid = false;
        }

        boolean firstNameValid;
        if (firstNameWatcher != null && firstNameEditText != null) {
            if (firstNameWatcher.isValid()) {
                firstNameErrorText.setVisibility(View.GONE);
                firstNameValid = true;
            } else {
                firstNameErrorText.setVisibility(View.VISIBLE);
                if (firstNameEditText.getText().toString().isEmpty()) {
                    firstNameErrorText.setText(getString(R.string.first_name_empty_error));
                }
                firstNameValid = false;
            }
        } else {
            firstNameValid = false;
        }

        boolean lastNameValid;
        if (lastNameWatcher != null && lastNameLayout.getEditText() != null) {
            if (lastNameWatcher.isValid()) {
                lastNameErrorText.setVisibility(View.GONE);
                lastNameValid = true;
            } else {
                lastNameErrorText.setVisibility(View.VISIBLE);
                if (lastNameLayout.getEditText().getText().toString().isEmpty()) {
                    lastNameErrorText.setText(getString(R.string.last_name_empty_error));
                }
                lastNameValid = false;
            }
        } else {
            lastNameValid = false;
        }

        boolean phoneValid;
        if (phoneWatcher != null && phoneEditText != null) {
            if (phoneWatcher.isValid()) {
                phoneErrorText.setVisibility(View.GONE);
                phoneValid = true;
            } else {
                phoneErrorText.setVisibility(View.VISIBLE);
                if (phoneEditText.getText().toString().isEmpty()) {
                    phoneErrorText.setText(getString(R.string.phone_empty_error));
                } else {
                    phoneErrorText.setText(getString(R.string.phone_invalid_error));
                }
                phoneValid = false;
            }
        } else {
            phoneValid = false;
        }

        return emailValid && salutationValid && firstNameValid && lastNameValid && phoneValid;
    }

    /**
     * Collapses the price panel inside container v. The content becomes invisible and slides up,
     * and the outer layout is set to GONE only when the animation ends, so showPriceLayout then
     * sees GONE and can open it again. The views are looked up inside v, not taken from the
     * fields.
     */
    public void hidePriceLayout(View v) {
        priceToggleIcon.setImageResource(R.drawable.ic_price_collapsed);

        LinearLayout priceDetailsContent = v.findViewById(R.id.llPriceDetailsContent);
        LinearLayout priceDetailsLayout = v.findViewById(R.id.llPriceDetailsLayout1);
        priceDetailsContent.setVisibility(View.INVISIBLE);
        priceDetailsContent.startAnimation(slideUpAnimation);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                priceDetailsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Toggles the panel. If the outer layout is GONE, it is shown, the content slides down and the
     * icon switches to expanded; otherwise hidePriceLayout collapses it.
     */
    public void showPriceLayout(View v) {
        LinearLayout priceDetailsContent = v.findViewById(R.id.llPriceDetailsContent);
        LinearLayout priceDetailsLayout = v.findViewById(R.id.llPriceDetailsLayout1);
        if (priceDetailsLayout.getVisibility() == View.GONE) {
            priceDetailsLayout.setVisibility(View.VISIBLE);
            priceDetailsContent.setVisibility(View.VISIBLE);
            priceDetailsContent.startAnimation(slideDownAnimation);
            priceToggleIcon.setImageResource(R.drawable.ic_price_expanded);
        } else {
            hidePriceLayout(v);
        }
    }

    /**
     * Single dispatcher for the views registered in initLayout and setupContactFields, matched by
     * view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibBackButton) {
            closeReviewScreen();
        } else if (id == R.id.rlInsuranceHeaderLayout) {
            List<String> menuList = Arrays.asList(getResources().getStringArray(R.array.insurance_menu_options));

            showMenuBottomSheet(menuList, 0);
        } else if (id == R.id.tvContinueButton || id == R.id.rlContinueLayout) {
            onContinueClicked();
        } else if (id == R.id.ivPriceShowIcon || id == R.id.rlPriceShowLayout) {
            showPriceLayout(priceSummaryContainer);
        } else if (id == R.id.ibCloseButton || id == R.id.rlPriceHideTrigger || id == R.id.tvPriceHide) {
            hidePriceLayout(priceSummaryContainer);
        } else if (id == R.id.llPriceDetailsLayout1) {
            if (priceDetailsLayout1.getVisibility() == View.VISIBLE) {
                priceDetailsContent.setVisibility(View.INVISIBLE);
                priceDetailsContent.startAnimation(slideUpAnimation);
                priceDetailsLayout1.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.cvPolicyCard || id == R.id.ivPolicyIcon) {
            openPolicyDetail();
        } else if (id == R.id.cvLoginCard) {
            callLoginActivity();
        }
    }

    /**
     * Opens the salutation chooser with traveller type 1 in its arguments and this activity as its
     * listener, so the choice comes back through onTypeSelected.
     */
    private void openSalutationDialog(View v) {
        TravellerTypeDialog travellerTypeDialog = new TravellerTypeDialog();
        Bundle args = new Bundle();
        args.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, 1);
        travellerTypeDialog.setArguments(args);
        travellerTypeDialog.setListener(this);
        travellerTypeDialog.show(getSupportFragmentManager(), travellerTypeDialog.getTag());
    }


    /**
     * A bottom-sheet choice reruns the resume-time refresh by calling onResume directly.
     */
    @Override
    public void onItemSelected(int selectedItemIndex, int selectedOption) {
        onResume();
    }

    /**
     * Shows the chosen salutation and stores it in the booking, where isContactComplete reads it.
     */
    @Override
    public void onTypeSelected(String salutation) {
        salutationLayout.getEditText().setText(salutation);
        BookingDataManager.getInstance().booking.getContactInfo().setSalutation(salutation);
    }


    /**
     * Handles the policy screen result, request code 1. OK clears every passenger's checked state
     * and redraws the list. Cancel unticks same-as-guest and runs prefillContactInfo again.
     * Unticking fires that box's listener, which validates the form, but openPassengerInfoSheet
     * does nothing while the box is unchecked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // uncheck
            for (PassengerEntry passengerEntry : BookingDataManager.getInstance().passengerItems) {
                passengerEntry.setChecked(false);
            }
            travelerAdapter.setData(BookingDataManager.getInstance().passengerItems);
        } else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            sameAsGuestCheckBox.setChecked(false);
            prefillContactInfo();

        }
    }

    /**
     * Handles the Continue button. With a valid form and complete passengers, it sets
     * proceedToPayment and takes the guest or logged-in path. With a valid form but an incomplete
     * passenger, it shows the passenger error and redraws the list. With an invalid form,
     * validateForm has already shown the field errors and nothing else happens.
     */
    private void onContinueClicked() {

        if (validateForm() && verifyPassengerInfoList()) {
            passengerErrorText.setVisibility(View.GONE);
            boolean insuranceIsAdded = false;
            proceedToPayment = true;
            // Guest path: when the insurance row is visible, at least one adult (type 1) must
            // carry insurance data, or the adult insurance dialog is shown and the flow stops.
            // Then guest registration starts and shows its own progress dialog.
            if (userResponse == null) { //guest
                FlightSearchState2.bookingInfo = BookingDataManager.getInstance().booking;
                if (insuranceSection.getVisibility() == View.VISIBLE
                        && FlightSearchState2.bookingInfo.getPassengerInfoArrayList() != null) {
                    for (PassengerInfo passenger : FlightSearchState2.bookingInfo.getPassengerInfoArrayList()) {
                        if (passenger != null && passenger.getPassengerType() == 1
                                && passenger.getCheckoutInsuranceInfoData() != null) {
                            insuranceIsAdded = true;
                            break;
                        }
                        if (passenger != null) passenger.getPassengerType();
                    }
                    if (!insuranceIsAdded) {
                        showInsurnceAdultDialog(this);
                        return;
                    }
                }
                onGuestCheckoutClick();

            } else {
                // Logged-in path: the same adult-insurance rule applies, but a hidden insurance
                // row counts as satisfied. An "EMP" user goes through recallFlightConfirmAPI to
                // remove the tier amount before checkout; other users go straight to checkout.
                FlightSearchState2.bookingInfo = BookingDataManager.getInstance().booking;
                if (insuranceSection.getVisibility() == View.VISIBLE
                        && FlightSearchState2.bookingInfo.getPassengerInfoArrayList() != null) {
                    for (PassengerInfo passenger : FlightSearchState2.bookingInfo.getPassengerInfoArrayList()) {
                        if (passenger != null && passenger.getPassengerType() == 1
                                && passenger.getCheckoutInsuranceInfoData() != null) {
                            insuranceIsAdded = true;
                            break;
                        }
                        if (passenger != null) passenger.getPassengerType();
                    }
                } else {
                    insuranceIsAdded = true;
                }


                Log.e("mBookingInfo", new Gson().toJson(FlightSearchState2.bookingInfo));
                if (insuranceIsAdded) {
                    showProgressDialog(this);
                    if (OwayTravelApp.getInstance().getUser(this).getUserCode().equals("EMP")) {
                        recallFlightConfirmAPI();
                    } else {
                        callAllCheckoutApi();
                    }
                } else {
                    showInsurnceAdultDialog(this);

                }


            }
        } else if (validateForm() && !verifyPassengerInfoList()) {
            // Reached when validateForm, evaluated again here, passes but a passenger entry is
            // incomplete; the traveller list is redrawn from the current entries.
            passengerErrorText.setVisibility(View.VISIBLE);
            passengerErrorText.setText(getString(R.string.passenger_info_incomplete));
            travelerAdapter.setData(BookingDataManager.getInstance().passengerItems);
        }
    }

    /**
     * Runs the default back handling and then closeReviewScreen, which also finishes the activity
     * and clears the shared booking state.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeReviewScreen();
    }


    /**
     * With a complete contact and the same-as-guest box ticked, copies the contact form into the
     * first passenger entry and opens the passenger sheet for it with the last NRC indexes. A
     * first entry with no passenger info gets a new one typed from the entry; an existing one is
     * updated in place. It reads entry 0, so at least one passenger entry must exist. Without a
     * complete contact, only a toast is shown.
     */
    private void openPassengerInfoSheet() {

        if (isContactComplete()) {

            if (sameAsGuestCheckBox.isChecked()) {
                if (BookingDataManager.getInstance().passengerItems.get(0).getPassengerInfo() == null) {
                    PassengerInfo newPassengerInfo = new PassengerInfo();
                    newPassengerInfo.setPassengerType(BookingDataManager.getInstance().passengerItems.get(0).getPassengerType());
                    newPassengerInfo.setSalutation(salutationLayout.getEditText().getText().toString());
                    newPassengerInfo.setFirstName(firstNameEditText.getText().toString());
                    newPassengerInfo.setLastName(lastNameLayout.getEditText().getText().toString());
                    newPassengerInfo.setEmail(emailLayout.getEditText().getText().toString());
                    // The phone code is copied as displayed, including its "+", whereas the
                    // booking contact stores it without the "+".
                    newPassengerInfo.setPhoneCode(countryCodeLayout.getEditText().getText().toString());
                    newPassengerInfo.setPhoneNo(phoneEditText.getText().toString());
                    BookingDataManager.getInstance().passengerItems.get(0).setPassengerInfo(newPassengerInfo);
                    passengerInfoSheet = FlightPassengerInfoSheet.newInstance(true, BookingDataManager.getInstance().passengerItems.get(0), nrcRegionIndex, nrcTownshipIndex, nrcTypeIndex);
                    FragmentManager fm = getSupportFragmentManager();
                    passengerInfoSheet.setCallback(this);
                    passengerInfoSheet.show(fm, "Dialog");
                } else {
                    PassengerEntry passengerEntry = BookingDataManager.getInstance().passengerItems.get(0);
                    PassengerInfo info = passengerEntry.getPassengerInfo();
                    info.setSalutation(salutationLayout.getEditText().getText().toString());
                    info.setFirstName(firstNameEditText.getText().toString());
                    info.setLastName(lastNameLayout.getEditText().getText().toString());
                    info.setEmail(emailLayout.getEditText().getText().toString());
                    info.setPhoneCode(countryCodeLayout.getEditText().getText().toString());
                    info.setPhoneNo(phoneEditText.getText().toString());
                    passengerInfoSheet = FlightPassengerInfoSheet.newInstance(true, passengerEntry, nrcRegionIndex, nrcTownshipIndex, nrcTypeIndex);
                    FragmentManager fm = getSupportFragmentManager();
                    passengerInfoSheet.setCallback(this);
                    passengerInfoSheet.show(fm, "Dialog");
                }
                overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
            }
        } else {
            Toast.makeText(this, "Please fill contact info first", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * For a logged-in user, first copies the form into the booking contact, stripping "+" from the
     * code so "+95" becomes "95". Guests' values are already mirrored by the watchers. Returns
     * true only when salutation, both names, email, phone code and number are all non-null and
     * non-empty. onResume calls it without using the result, so there only the copy matters.
     */
    private boolean isContactComplete() {
        if (userResponse != null) {
            BookingDataManager.getInstance().booking.getContactInfo().setSalutation(salutationLayout.getEditText().getText().toString());
            BookingDataManager.getInstance().booking.getContactInfo().setFirstName(firstNameEditText.getText().toString());
            BookingDataManager.getInstance().booking.getContactInfo().setLastName(lastNameLayout.getEditText().getText().toString());

            String countryCode = countryCodeLayout.getEditText().getText().toString();
            if (countryCode.contains("+")) {
                String phoneCode = countryCode.replace("+", "");
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(phoneCode);
            } else {
                BookingDataManager.getInstance().booking.getContactInfo().setPhoneCode(countryCode);
            }


            BookingDataManager.getInstance().booking.getContactInfo().setPhoneNo(phoneEditText.getText().toString());
            BookingDataManager.getInstance().booking.getContactInfo().setEmail(emailLayout.getEditText().getText().toString());
        }
        return BookingDataManager.getInstance().booking.getContactInfo().getSalutation() != null &&
                BookingDataManager.getInstance().booking.getContactInfo().getFirstName() != null &&
                BookingDataManager.getInstance().booking.getContactInfo().getLastName() != null &&
                BookingDataManager.getInstance().booking.getContactInfo().getEmail() != null &&
                BookingDataManager.getInstance().booking.getContactInfo().getPhoneCode() != null &&
                BookingDataManager.getInstance().booking.getContactInfo().getPhoneNo() != null &&
                !BookingDataManager.getInstance().booking.getContactInfo().getSalutation().isEmpty() &&
                !BookingDataManager.getInstance().booking.getContactInfo().getFirstName().isEmpty() &&
                !BookingDataManager.getInstance().booking.getContactInfo().getLastName().isEmpty() &&
                !BookingDataManager.getInstance().booking.getContactInfo().getEmail().isEmpty() &&
                !BookingDataManager.getInstance().booking.getContactInfo().getPhoneCode().isEmpty() &&
                !BookingDataManager.getInstance().booking.getContactInfo().getPhoneNo().isEmpty();
    }

    /**
     * Finishes with the closing transition and clears the shared booking and search state, so
     * anything that reads FlightSearchState2 or BookingDataManager afterwards starts empty. It is
     * used by back, the header back button and a failed confirm call.
     */
    private void closeReviewScreen() {
        finish();
        overridePendingTransition(R.anim.review_transition, R.anim.close_exit);
        // reset the search flight request
        FlightSearchState2.resetBookingState();
        BookingDataManager.getInstance().reset();
    }

    /**
     * Closes any leftover progress dialog and, when the language changed, restyles and rebinds the
     * texts. It then resets the country code to the default, copies a logged-in user's form into
     * the booking through isContactComplete, and logs the contact and passenger fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        dismissProgressDialog(FlightReviewAndBookActivity.this);

        if (isLanguageHasChanged()) {
            applyTypefaces();
            bindReviewDetails();
            prefillContactInfo();
        }
        setDefaultCountryCodeAndNationality();

        isContactComplete();
        if (BookingDataManager.getInstance().booking.getContactInfo().getSalutation() != null) {
            Log.e("contactinfo", BookingDataManager.getInstance().booking.getContactInfo().getSalutation());
        }
        // Each field is null-checked before logging because the log call needs a non-null message.
        if (BookingDataManager.getInstance().booking.getPassengerInfoArrayList().size() > 0) {
            for (PassengerInfo passengerInfo : BookingDataManager.getInstance().booking.getPassengerInfoArrayList()) {
                if (passengerInfo != null) {
                    if (passengerInfo.getSalutation() != null) {
                        Log.e("salutation", passengerInfo.getSalutation());
                    }
                    if (passengerInfo.getFirstName() != null) {
                        Log.e("firstName", passengerInfo.getFirstName());
                    }
                    if (passengerInfo.getLastName() != null) {
                        Log.e("lastName", passengerInfo.getLastName());
                    }
                    if (passengerInfo.getPhoneCode() != null && passengerInfo.getPhoneNo() != null) {
                        Log.e("phoneNO", passengerInfo.getPhoneCode() + passengerInfo.getPhoneNo());
                    }
                    if (passengerInfo.getPassportNRC() != null) {
                        Log.e("passportNo", passengerInfo.getPassportNRC());
                    }
                    if (passengerInfo.getDateOfBirth() != null) {
                        Log.e("dateOfBirth", passengerInfo.getDateOfBirth());
                    }
                    if (passengerInfo.getExpirationDate() != null) {
                        Log.e("expiredDate", passengerInfo.getExpirationDate());
                    }
                    if (passengerInfo.getCitizen() != null) {
                        Log.e("countryOfPass", passengerInfo.getCitizen());
                    }
                }

            }
        }

    }

    /**
     * Collapses the price panel when leaving the screen, so it is closed when the user comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (priceDetailsLayout1.getVisibility() == View.VISIBLE) { // hide price layout if opened
            priceDetailsLayout1.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the current language, then refreshes userResponse, the search request and the
     * currency from app state before styling. It also reloads the typefaces and resets the hints
     * from resources, which is why onResume runs it again after a language change.
     */
    private void applyTypefaces() {
        OwayTravelApp.getInstance().applyLanguage(this);
        userResponse = OwayTravelApp.getInstance().getUser(this);
        bookingSearchRequest = FlightSearchState2.searchRequest;
        userCurrency = OwayTravelApp.getInstance().getCurrency(this);

        // set typeface
        typefaceBold = OwayTravelApp.getInstance().getBoldTypeface();
        typefaceRegular = OwayTravelApp.getInstance().getRegularTypeface();
        typefaceLight = OwayTravelApp.getInstance().getLightTypeface();

        pageTitleText.setTypeface(typefaceBold);
        payableTotalText.setTypeface(typefaceBold);
        contactSectionTitle.setTypeface(typefaceBold);
        cancellationPolicyTitle.setTypeface(typefaceBold);
        policyBodyText.setTypeface(typefaceRegular);
        usdEquivalentText.setTypeface(typefaceBold);
        continueButton.setTypeface(typefaceRegular);
        insuranceNoticeText.setTypeface(typefaceBold);
        salutationLayout.setTypeface(typefaceRegular);
        firstNameErrorText.setTypeface(typefaceBold);
        lastNameErrorText.setTypeface(typefaceBold);
        phoneErrorText.setTypeface(typefaceBold);
        emailErrorText.setTypeface(typefaceBold);
        passengerErrorText.setTypeface(typefaceBold);
        sectionTitleText.setTypeface(typefaceBold);
        sectionSubtitleText.setTypeface(typefaceBold);

        salutationLayout.getEditText().setTypeface(typefaceLight);
        salutationLayout.setHint(getResources().getString(R.string.salutation_hint));

        // For each input text the light typeface is applied last, so it is the one that stays.
        firstNameEditText.setTypeface(typefaceRegular);
        firstNameEditText.setTypeface(typefaceLight);

        lastNameLayout.setTypeface(typefaceRegular);
        lastNameLayout.getEditText().setTypeface(typefaceLight);
        lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));

        countryCodeLayout.setTypeface(typefaceRegular);
        countryCodeLayout.getEditText().setTypeface(typefaceLight);
        countryCodeLayout.setHint(getResources().getString(R.string.country_code_hint));

        phoneEditText.setTypeface(typefaceRegular);
        phoneEditText.setTypeface(typefaceLight);
        phoneEditText.setHint(getResources().getString(R.string.phone_hint));

        emailLayout.setTypeface(typefaceRegular);
        emailLayout.getEditText().setTypeface(typefaceLight);
        emailLayout.setHint(getResources().getString(R.string.email_hint));

        sameAsGuestLabel.setTypeface(typefaceBold);
        sameAsGuestLabel.setText(getResources().getString(R.string.same_as_guest_label));
        adultCountText.setTypeface(typefaceBold);
        childCountText.setTypeface(typefaceBold);
        infantCountText.setTypeface(typefaceBold);
        adultAmountText.setTypeface(typefaceBold);
        childAmountText.setTypeface(typefaceBold);
        infantAmountText.setTypeface(typefaceBold);

        taxLabelText.setTypeface(typefaceRegular);
        paymentFeeAmountText.setTypeface(typefaceRegular);
        serviceFeeLabelText.setTypeface(typefaceRegular);
        discountAmountText.setTypeface(typefaceRegular);
        discountLabelText.setTypeface(typefaceRegular);
        promoDiscountText.setTypeface(typefaceRegular);
        subTotalText.setTypeface(typefaceRegular);
        serviceLabelOne.setTypeface(typefaceRegular);
        tierAmountText.setTypeface(typefaceRegular);
        serviceLabelTwo.setTypeface(typefaceRegular);
        serviceLabelThree.setTypeface(typefaceRegular);
        taxAmountText.setTypeface(typefaceRegular);
        totalAmountText.setTypeface(typefaceRegular);
        priceHeaderText.setTypeface(typefaceRegular);
        usdTotalText.setTypeface(typefaceRegular);

        priceHideText.setTypeface(typefaceBold);
        originAirportText.setTypeface(typefaceBold);
        destinationAirportText.setTypeface(typefaceBold);
        travelDatesText.setTypeface(typefaceBold);
        travelersSummaryText.setTypeface(typefaceBold);
        travelerCountText.setTypeface(typefaceBold);
        changeSearchText.setTypeface(typefaceBold);
        travelerSectionTitle.setTypeface(typefaceBold);

    }

    /**
     * Sets up the window, reads the selected legs from the intent, rebuilds the shared route and
     * rate lists, initialises the booking and only then binds the layout. initLayout reads
     * passengerItems, the routes and policyText, which are prepared here.
     */
    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_flight_review_and_book, null);
        setContentView(view);
        // These window flags give a non-fullscreen, opaque status bar painted in the app colour,
        // and the light status bar flag switches its icons to dark.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The price panel animations are loaded before initLayout, so the show and hide handlers
        // always have them.
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.price_slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.price_slide_up);

        userInputField = FlightSearchState2.userInput;
        // getExtras() must not be null. The VERIFY extra becomes the shared verify response that
        // the confirm call and the summary read. OUTWARD and MOREFARE are alternatives for the
        // first leg, and RETURN and RETURN_MOREFARE for the second.
        outward = (Outward) getIntent().getExtras().get("OUTWARD");
        outwardMoreFare = (MoreFare) getIntent().getExtras().get("MOREFARE");
        returnMoreFare = (MoreFare) getIntent().getExtras().get("RETURN_MOREFARE");
        FlightSearchState2.verifyResponse = (VerifyResponse) getIntent().getExtras().get("VERIFY");
        returnFlight = (Return) getIntent().getExtras().get("RETURN");
        // A fixed list of short codes, registered in the shared map under the key "1/".
        String[] namesArray = {
                "BaMaNa", "KhaHpaNa", "DaHpaYa", "HaPaNa", "HpaKaNa", "AhGaYa", "KaMaNa", "KaMaTa",
                "KaPaTa", "KhaLaHpa", "LaGaNa", "MaKhaBa", "MaSaNa", "MaKaTa", "MaNyaNa", "MaMaNa",
                "MaKaNa", "MaLaNa", "NaMaNa", "PaWaNa", "PaNaDa", "PaTaAh", "SaDaNa", "YaBaYa", "YaKaNa",
                "SaBaNa", "SaPaBa", "SaPaYa", "TaNaNa", "SaLaNa", "TaSaLa", "WaMaNa", "KhaPhaNa", "DaPhaYa", "KhaLaPha"
        };
        List<String> namesList = Arrays.asList(namesArray);
        FlightSearchState2.myanmarNameLists.put("1/", namesList);

        // Clears the insurance selection, the item lists and the route list left from an earlier
        // booking before this screen fills them again.
        FlightSearchState2.isInsuranceSelected = false;
        FlightSearchState2.checkoutInsuranceInfo = new CheckoutInsuranceInfo();
        FlightSearchState2.insuranceItems.clear();
        FlightSearchState2.extraServiceItems.clear();
        FlightSearchState2.baggageItems.clear();
        FlightSearchState2.routeLists.clear();
        // First leg from a regular fare. Route 0 gets the verify refer key, cancellation policy,
        // routing id, duration, meal and baggage, then the route list and rate are appended to the
        // shared lists.
        if (outward != null) {

            routes = outward.getRoute();
            routes.get(0).setReferKey(FlightSearchState2.verifyResponse.getOutward().getReferKey());
            // set policy link
            String policyLink;
            // The policy uses the rule's "others" text when it is non-empty and falls back to the
            // policy link otherwise.
            if (!outward.getRule().getOthers().isEmpty()) {
                policyLink = outward.getRule().getOthers();
            } else {
                policyLink = outward.getRule().getPolicyLink();
            }
            routes.get(0).setCancelationPolicy(policyLink);
            routes.get(0).setRoutingId(outward.getRouteID());
            routes.get(0).setTotalDuration(outward.getTotalDuration());
            routes.get(0).setMeal(outward.getService().getMeal());
            routes.get(0).setBaggageString(outward.getService().getBaggage());
            FlightSearchState2.airlineCode = outward.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.airlineName = outward.getRoute().get(0).getCarrier().getAirlineName();
            FlightSearchState2.routeLists.add(routes);
            cabinClass = routes.get(0).getClass_();
            // The rate is given the leg's total duration before it becomes the selected rate.
            outward.getRate().setTotalDuration(outward.getTotalDuration());
            selectedRate = outward.getRate();
            FlightSearchState2.rates.add(selectedRate);
            // The displayed policy text always comes from "others", with HTML stripped, even when
            // the policy link was chosen above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                policyText = Html.fromHtml(outward.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                policyText = Html.fromHtml(outward.getRule().getOthers()).toString();
            }
        } else if (outwardMoreFare != null) {
            // First leg from a more-fare option, set up the same way; a missing rule gives an
            // empty cancellation policy and empty policy text.
            routes = outwardMoreFare.getRoute();
            FlightSearchState2.airlineCode = outwardMoreFare.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.airlineName = outwardMoreFare.getRoute().get(0).getCarrier().getAirlineName();
            routes.get(0).setReferKey(FlightSearchState2.verifyResponse.getOutward().getReferKey());

            routes.get(0).setCancelationPolicy(outwardMoreFare.getRule() != null ? outwardMoreFare.getRule().getOthers() : "");
            routes.get(0).setRoutingId(outwardMoreFare.getRouteID());
            routes.get(0).setTotalDuration(outwardMoreFare.getTotalDuration());
            routes.get(0).setMeal(outwardMoreFare.getService().getMeal());
            routes.get(0).setBaggageString(outwardMoreFare.getService().getBaggage());
            FlightSearchState2.routeLists.add(routes);
            cabinClass = routes.get(0).getClass_();
            outwardMoreFare.getRate().setTotalDuration(outwardMoreFare.getTotalDuration());
            selectedRate = outwardMoreFare.getRate();
            FlightSearchState2.rates.add(selectedRate);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                policyText = Html.fromHtml(outwardMoreFare.getRule() != null ? outwardMoreFare.getRule().getOthers() : "", Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                policyText = Html.fromHtml(outwardMoreFare.getRule() != null ? outwardMoreFare.getRule().getOthers() : "").toString();
            }
        }

        // Second leg. The same fields are set from the return refer key, and the return carrier
        // goes to the separate return airline fields. Its rate and policy text replace
        // selectedRate and policyText.
        if (returnFlight != null) {
            routes = returnFlight.getRoute();
            routes.get(0).setReferKey(FlightSearchState2.verifyResponse.getReturn().getReferKey());

            // set policy link
            String policyLink;
            if (!returnFlight.getRule().getOthers().isEmpty()) {
                policyLink = returnFlight.getRule().getOthers();
            } else {
                policyLink = returnFlight.getRule().getPolicyLink();
            }

            routes.get(0).setCancelationPolicy(policyLink);
            routes.get(0).setRoutingId(returnFlight.getRouteID());
            routes.get(0).setTotalDuration(returnFlight.getTotalDuration());
            routes.get(0).setMeal(returnFlight.getService().getMeal());
            routes.get(0).setBaggageString(returnFlight.getService().getBaggage());
            FlightSearchState2.returnAirlineCode = returnFlight.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.returnAirlineName = returnFlight.getRoute().get(0).getCarrier().getAirlineName();
            FlightSearchState2.routeLists.add(routes);
            cabinClass = routes.get(0).getClass_();
            returnFlight.getRate().setTotalDuration(returnFlight.getTotalDuration());
            selectedRate = returnFlight.getRate();
            FlightSearchState2.rates.add(selectedRate);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                policyText = Html.fromHtml(returnFlight.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                policyText = Html.fromHtml(returnFlight.getRule().getOthers()).toString();
            }


        } else if (returnMoreFare != null) {
            // Return leg from a more-fare option, set up the same way as the regular return.
            routes = returnMoreFare.getRoute();
            FlightSearchState2.returnAirlineCode = returnMoreFare.getRoute().get(0).getCarrier().getAirlineCode();
            FlightSearchState2.returnAirlineName = returnMoreFare.getRoute().get(0).getCarrier().getAirlineName();
            routes.get(0).setReferKey(FlightSearchState2.verifyResponse.getReturn().getReferKey());
            routes.get(0).setCancelationPolicy(returnMoreFare.getRule().getOthers());
            routes.get(0).setRoutingId(returnMoreFare.getRouteID());
            routes.get(0).setTotalDuration(returnMoreFare.getTotalDuration());
            routes.get(0).setMeal(returnMoreFare.getService().getMeal());
            routes.get(0).setBaggageString(returnMoreFare.getService().getBaggage());
            FlightSearchState2.routeLists.add(routes);
            cabinClass = routes.get(0).getClass_();
            returnMoreFare.getRate().setTotalDuration(returnMoreFare.getTotalDuration());
            selectedRate = returnMoreFare.getRate();
            FlightSearchState2.rates.add(selectedRate);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                policyText = Html.fromHtml(returnMoreFare.getRule().getOthers(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                policyText = Html.fromHtml(returnMoreFare.getRule().getOthers()).toString();
            }

        }
        // The outward carrier comes from the first route list (the outward leg), not from routes,
        // which holds the return leg on a round trip.
        FlightSearchState2.airlineCode = FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineCode();
        // Both lookups need routeLists to be non-empty, so OUTWARD or MOREFARE must have been
        // supplied.
        FlightSearchState2.airlineName = FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineName();

        searchRequest = FlightSearchState2.searchRequest;

        // The booking is initialised before initLayout because the traveller list and the prefill
        // read BookingDataManager.
        BookingDataManager.getInstance().initBooking(this);

        initLayout();

        // These focus listeners are set after initLayout has bound the fields. While focused, the
        // last name shows an inline hint in the regular typeface and the email shows a focus hint;
        // both hints clear when focus leaves.
        lastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));
                    lastNameLayout.getEditText().setHint("enter your last name");
                    lastNameLayout.getEditText().setTypeface(typefaceRegular);
                } else {
                    lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));
                    lastNameLayout.getEditText().setHint("");

                }
            }
        });
        emailLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emailLayout.getEditText().setHint(getResources().getString(R.string.email_focus_hint));
                    emailLayout.getEditText().setTypeface(typefaceRegular);

                } else {
                    emailLayout.getEditText().setHint("");
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reports a screen view each time the activity becomes visible.
        OwayTravelApp.trackScreen("Flight Review Booking");
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, and skips dismissal while
     * the activity is finishing.
     */
    public void dismissProgressDialog(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!activity.isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Creates the dialog on first use with the inherited createProgressDialog, then shows it
     * unless it is already showing or the activity is finishing.
     */
    public void showProgressDialog(Activity activity) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(activity);
        }
        if (!activity.isFinishing()) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        }
    }


    /**
     * Public entry point for guest checkout; delegates to doGuestCheckOutBtnClick.
     */
    public void onGuestCheckoutClick() {
        doGuestCheckOutBtnClick();
    }

    /**
     * Called by the passenger sheet after a save. All entries are unchecked and redrawn, and the
     * NRC indexes are kept for the next sheet. A checkout then runs with proceedToPayment false,
     * so only the totals, including any insurance, are refreshed.
     */
    @Override
    public void onNrcSelectionSaved(int regionIndex, int townshipIndex, int type) {
        for (PassengerEntry passengerEntry : BookingDataManager.getInstance().passengerItems) {
            passengerEntry.setChecked(false);
        }
        travelerAdapter.setData(BookingDataManager.getInstance().passengerItems);
        nrcRegionIndex = regionIndex;
        nrcTownshipIndex = townshipIndex;
        nrcTypeIndex = type;
        proceedToPayment = false;
        callAllCheckoutApi();
    }

    // Employees are not charged the tier amount, so it is taken out of the totals before checkout
    private void recallFlightConfirmAPI() {
        // Removes the tier from both the deal and inventory flight totals in the shared confirm
        // response, then zeroes the tier: a total of 250000 with a tier of 10000 becomes 240000.
        // Because the tier is zeroed in place, a second call subtracts nothing.
        // calculatePriceAndShow is not run again, so the breakdown keeps the earlier figures until
        // the checkout reply updates the payable total.
        Double tierAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTierAmount();
        Double totalAmount = FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getTotal();
        totalAmount -= tierAmount;
        FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().setTotal(totalAmount);
        FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().setTierAmount(0.0);


        Double inventoryTierAmount = FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTierAmount();
        Double inventoryTotalAmount = FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().getTotal();
        inventoryTotalAmount -= inventoryTierAmount;
        FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().setTotal(inventoryTotalAmount);
        FlightSearchState2.confirmFlightResponse.getRates().getInventory().getFlight().setTierAmount(0.0);
        callAllCheckoutApi();
    }

}
