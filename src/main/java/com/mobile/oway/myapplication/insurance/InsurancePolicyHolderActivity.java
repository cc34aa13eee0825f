/*
 * Drives the insurance policy-holder step: it shows a trip summary, coverage lists and a price
 * breakdown, collects the contact person's details, and submits the insurance checkout. Shared
 * state lives in static fields on TravelHelper (search, confirm and checkout responses, booking
 * info) and in the SearchSessionManager singleton, whose passenger entries are shared by this
 * activity, its list adapter and the passenger dialog. onCreate reads the confirm response once
 * and seeds the passenger entries; every onResume rebuilds the screen through initLayout. Ticking
 * the terms box validates the contact form and opens the passenger dialog for the first entry.
 * Continue or pay validates again, requires a date of birth on every passenger, copies the contact
 * details into the booking info and posts the checkout; guests are then registered before the
 * payment screen opens.
 */
package com.mobile.oway.myapplication.insurance;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config2.AlphabeticTextWatcher;
import app.config2.AppConfig;
import app.config2.EmailValidator;
import app.config2.NavigationDrawerActivity;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import com.mobile.oway.myapplication.R;
import insurance.SearchSessionManager;
import app.ui.adapter.PolicyHolderAdapter;
import app.ui.adapter.SimpleStringAdapter;
import app.ui.binding.NavDrawerBinding;
import app.util.TripTypeUtils;

import api.ApiClient;
import api.PassengerEntry;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.fragment.CountryCodeFragment;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.insurance.request.InsuranceCheckOutRequest;
import com.mobile.oway.myapplication.insurance.response.InsuranceCheckoutConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import java.util.ArrayList;

/**
 * Acts as the save listener for InsurancePassengerDialog, receiving traveller counts in
 * onPassengerSaved, and as the listener for TravellerTypeDialog, whose pick lands in the
 * salutation field through onTypeSelected.
 */
public class InsurancePolicyHolderActivity extends NavigationDrawerActivity implements InsurancePassengerDialog.OnPassengerSaveListener, TravellerTypeDialog.OnTravellerTypeSelectedListener {
    /**
     * Trip being insured: the first entry of the first result group in the stored search response.
     * It is reassigned on every resume and drives the domestic or international layout and the
     * choice of policy document.
     */
    InsuranceSearchResponse.DataObj tripData;
    /**
     * Checkout confirmation taken from TravelHelper in onCreate; it supplies the adult and child
     * counts, the rate checkout, product id, source and fare type that are echoed back in the
     * checkout request.
     */
    InsuranceCheckoutConfirmResponse checkoutConfirmResponse;
    /**
     * Read from the "totalCount" intent extra, defaulting to 0, and used only in the traveller
     * summary line.
     */
    private int travelerCount = 0;
    PolicyHolderAdapter passengerAdapter;
    /**
     * Most recently created passenger dialog; onSelectCountryCode checks whether it is visible to
     * decide where a picked country code goes.
     */
    InsurancePassengerDialog passengerDialog;
    Animation slideInAnimation, slideOutAnimation;
    /**
     * Calling code with no leading "+". It comes from the default Myanmar lookup, the signed-in
     * user or the country picker, and it can stay null when none of these supply one;
     * saveContactInfo stores this value rather than the text shown in the code field.
     */
    String phoneCode;
    SimpleStringAdapter coverageAdapter;
    private GetUserResponse currentUser;
    /**
     * Rebuilt on every fillContactFields call; its first entry becomes the default title when the
     * salutation field is empty.
     */
    private ArrayList<String> salutationOptions;
    /**
     * Destination names from TravelHelper.savedSearches; in the international layout their count
     * decides between a single name and a "first... +N" summary.
     */
    ArrayList<String> destinations = new ArrayList<>();
    NavDrawerBinding binding;
    ArrayList<InsuranceCoverageBenefitObj> coverageBenefits;
    /**
     * Filled by splitCoverages and passed by reference to TravelHelper when the checkout succeeds,
     * so later screens read these same lists.
     */
    ArrayList<String> basicCoverages = new ArrayList<>();
    ArrayList<String> extraCoverages = new ArrayList<>();
    /**
     * The four watchers are attached to their inputs in addTextWatchers, while validateInputs
     * calls their static checks directly; the null checks there always pass because these fields
     * are set at construction.
     */
    AlphabeticTextWatcher nameWatcher = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameWatcher = new AlphabeticTextWatcher();
    PhoneInputWatcher phoneWatcher = new PhoneInputWatcher();
    EmailValidator emailWatcher = new EmailValidator();
    /**
     * Traveller counts reported by the passenger dialog through onPassengerSaved. They start at
     * zero and are forwarded to every new dialog instance so it can see what has already been
     * entered.
     */
    int adultCount =0, childCount = 0, infantCount=0, seniorCount = 0;
    /**
     * Policy document links; initLayout binds the first to the link text for domestic trips and
     * the second for any other travel type.
     */
    private String goPdfUrl = "https://cdn.travel-portal.example/images/2020/domestic-policy.pdf";
    private String joyPdfUrl = "https://cdn.travel-portal.example/images/2020/international-policy.pdf";

    /**
     * One-time setup. The view binding must be inflated and set as content before the inherited
     * drawer and font setup runs, because those helpers and every later method reach views through
     * binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NavDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        setupDrawer();
        loadUserAndFonts();

        // Read only here, while initLayout runs on every resume, so the insurance confirm response
        // in TravelHelper must already be stored before this activity starts.
        coverageBenefits = TravelHelper.insuranceConfirmResponse.getData().getCoverageBenefitArrayList();
        checkoutConfirmResponse = TravelHelper.insuranceCheckoutConfirmResponse;

        // Creates the shared passenger entries from the adult and child counts; no infant count is
        // passed. The passenger list, the dialogs and verifyPassengerInfoList all read this list
        // later.
        SearchSessionManager.getInstance().initPassengers(
                checkoutConfirmResponse.getAdult(), checkoutConfirmResponse.getChild());

    }

    /**
     * Rebuilds the layout on every resume, so coming back from the login screen re-reads the
     * signed-in user and refills the contact fields.
     */
    @Override
    public void onResume(){
        super.onResume();
        initLayout();
    }

    private void initLayout(){
        // Cleared here and again inside splitCoverages, so repeated resumes do not append
        // duplicate coverage lines.
        basicCoverages.clear();
        travelerCount = getIntent().getIntExtra("totalCount",0);

        // Takes the first group of the search results and the first trip inside it; an empty list
        // at either level throws IndexOutOfBoundsException.
        ArrayList<InsuranceSearchResponse.DataObj> dataObj = TravelHelper.insuranceSearchResponse.getData().get(0);
         tripData = dataObj.get(0);
        destinations = TravelHelper.savedSearches;
        // The animations are reloaded on every resume, which also drops any listener that
        // hidePriceLayout attached to the previous slide-out instance.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        // Null when nobody is signed in; that decides the login prompt, the checkout role id and
        // whether guest registration runs after checkout.
        currentUser = OwayTravelApp.getInstance().getSignedInUser(this);


        // Set initial states
        setTypeface();
        // Must follow the currentUser lookup above, because it copies the user's stored details
        // into the form.
        fillContactFields();

        addTextWatchers();
        bindTripSummary();
        // Coverages must be split before showBasicCoverages renders them, since that method only
        // reads the two lists.
        splitCoverages(coverageBenefits);
        showBasicCoverages();
        // Passes the field explicitly; the method binds the summary bar and the breakdown sheet
        // from it.
        bindPriceBreakdown(checkoutConfirmResponse);

        // Passenger list
        passengerAdapter = new PolicyHolderAdapter(SearchSessionManager.getInstance().passengers, this);
        // The adapter wraps the shared passenger list itself, and later setData calls hand it the
        // same list after the dialogs have changed entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.headerBinding.passengerList.setLayoutManager(layoutManager);
        binding.headerBinding.passengerList.setAdapter(passengerAdapter);

        // Setup click listeners
        binding.headerBinding.backButton.setOnClickListener(v -> onBackPressed());
        binding.headerBinding.expandArrow.setOnClickListener(v -> toggleDetails());
        binding.headerBinding.moreDestinationsIcon.setOnClickListener(this::onDetailsToggleClick);
        binding.headerBinding.backIcon.setOnClickListener(this::onBackClick);
        binding.headerBinding.backLabel.setOnClickListener(v -> onBackPressed());

        // Price summary click - open price breakdown
        binding.headerBinding.priceSummaryBar.priceSummaryRow.setOnClickListener(v -> showPriceLayout());

        // Price breakdown bottom sheet controls
        binding.headerBinding.priceBreakdown.closeButton.setOnClickListener(v -> hidePriceLayout());
        binding.headerBinding.priceBreakdown.dismissButton.setOnClickListener(this::onPriceLayoutCloseClick);
        binding.headerBinding.loginPromptLayout.setOnClickListener(this::onLoginClick);
        // Case-insensitive match on "Domestic" picks the domestic policy document; every other
        // travel type gets the second document.
        if(tripData.getTravelType().equalsIgnoreCase("Domestic")){
            binding.headerBinding.policyLinkText.setOnClickListener(this::onGoPdfClick);
        }else{
            binding.headerBinding.policyLinkText.setOnClickListener(this::onSecondGoPdfClick);
        }

        // Salutation / phone code pickers
        binding.headerBinding.salutationLayout.getEditText().setOnClickListener(this::openSalutationDialog);
        // Tapping the code field opens the picker; a chosen country is applied through
        // onSelectCountryCode.
        binding.headerBinding.phoneCodeLayout.getEditText().setOnClickListener(this::openCountryCodePicker);

        // Overlay click to dismiss
        binding.headerBinding.priceBreakdown.overlayView.setOnClickListener(this::onPriceOverlayClick);
        // Every toggle re-runs validation, so field errors appear even when the box is unticked.
        // The passenger dialog opens only when the form is valid, and showPassengerDialog itself
        // also requires the box to be ticked.
        binding.headerBinding.termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    binding.headerBinding.termsCheckBox.setChecked(true);
                }else{
                    binding.headerBinding.termsCheckBox.setChecked(false);
                }
                if(validateInputs()){
                    showPassengerDialog();
                }

            }
        });

        // Continue/Pay buttons
        binding.headerBinding.priceSummaryBar.payButton.setOnClickListener(this::onPayClick);
        // Pay and continue both route to the same onContinueClick flow.
        binding.headerBinding.priceSummaryBar.continueButton.setOnClickListener(this::onSubmitClick);
    }

    private void onDetailsToggleClick(View view) {
        toggleDetails();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Reuses TravellerTypeDialog with traveller type argument 1 as the title picker; the chosen
     * text is written into the salutation field by onTypeSelected.
     */
    private void openSalutationDialog(View view) {
        TravellerTypeDialog salutationDialog = new TravellerTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, 1);
        salutationDialog.setArguments(bundle);
        salutationDialog.setListener(this);
        salutationDialog.show(getSupportFragmentManager(), salutationDialog.getTag());
    }

    /**
     * Shown without a listener, unlike the salutation dialog; the result is handled in
     * onSelectCountryCode.
     */
    private void openCountryCodePicker(View view) {
        CountryCodeFragment phoneCodeFrag = new CountryCodeFragment();
        phoneCodeFrag.show(getSupportFragmentManager(), phoneCodeFrag.getTag());
    }

    /**
     * Acts only while the overlay is visible: it hides the panel at once, plays the slide-out and
     * makes the overlay INVISIBLE. If hidePriceLayout has already attached its listener to the
     * shared slide-out animation, the overlay is then set to GONE when that animation ends.
     */
    private void onPriceOverlayClick(View view){
        if (binding.headerBinding.priceBreakdown.overlayView.getVisibility() == View.VISIBLE) {
            binding.headerBinding.priceBreakdown.panelView.setVisibility(View.INVISIBLE);
            binding.headerBinding.priceBreakdown.panelView.startAnimation(slideOutAnimation);
            binding.headerBinding.priceBreakdown.overlayView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the sheet only when the overlay is GONE; in any other overlay state the tap is treated
     * as a close and goes to hidePriceLayout.
     */
    private void showPriceLayout() {
        if (binding.headerBinding.priceBreakdown.overlayView.getVisibility() == View.GONE) {
            binding.headerBinding.priceBreakdown.overlayView.setVisibility(View.VISIBLE);
            binding.headerBinding.priceBreakdown.panelView.setVisibility(View.VISIBLE);
            binding.headerBinding.priceBreakdown.panelView.startAnimation(slideInAnimation);
            binding.headerBinding.priceSummaryBar.priceArrowIcon.setImageResource(R.drawable.down_arrow_ic);
        } else {
            hidePriceLayout();
        }
    }

    /**
     * Closes the breakdown sheet: the arrow flips back up and the panel hides at once, but the
     * overlay becomes GONE only when the slide-out finishes. That GONE state is the one
     * showPriceLayout checks before opening again.
     */
    private void hidePriceLayout() {
        binding.headerBinding.priceSummaryBar.priceArrowIcon.setImageResource(R.drawable.up_arrow_ic);
        binding.headerBinding.priceBreakdown.panelView.setVisibility(View.INVISIBLE);
        binding.headerBinding.priceBreakdown.panelView.startAnimation(slideOutAnimation);

        // The listener is stored on the shared slide-out animation, so it replaces any earlier one
        // and also fires for later slide-outs started from onPriceOverlayClick.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.headerBinding.priceBreakdown.overlayView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Has three outcomes. If the contact form is invalid, validateInputs has already shown the
     * field errors and nothing else happens. If the form is valid but a passenger lacks a date of
     * birth, the passenger error shows and the list refreshes. Otherwise contact details are saved
     * before submitCheckout, because the guest registration that may follow reads them from
     * TravelHelper.bookingInfo.
     */
    private void onContinueClick() {
            if (validateInputs() && verifyPassengerInfoList()) {
                // Proceed with booking
                binding.headerBinding.passengerError.setVisibility(View.GONE);
                saveContactInfo();
                submitCheckout();

            } else if (validateInputs() && !verifyPassengerInfoList()) {
                // Passenger details incomplete
                binding.headerBinding.passengerError.setVisibility(View.VISIBLE);
                binding.headerBinding.passengerError.setText(getString(R.string.passenger_info_incomplete_error));
                passengerAdapter.setData(SearchSessionManager.getInstance().passengers);
            }
    }

    /**
     * Fills the trip header. Domestic trips show only the origin and hide the destination row and
     * expand controls; other trips show a fixed origin and a destination summary, with the full
     * text hidden until toggled.
     */
    private void bindTripSummary(){
        if(tripData.getTravelType().equalsIgnoreCase("domestic")){
            binding.headerBinding.destinationRow.setVisibility(View.GONE);
            binding.headerBinding.originText.setText(tripData.getDestinationFrom());
            binding.headerBinding.tripTypeText.setText(getString(R.string.domestic_trip_title));
            binding.headerBinding.expandArrow.setVisibility(View.GONE);
            binding.headerBinding.moreDestinationsIcon.setVisibility(View.GONE);

        }else{
            binding.headerBinding.originText.setText("Myanmar");
            binding.headerBinding.tripTypeText.setText(getString(R.string.international_trip_title));
            binding.headerBinding.destinationRow.setVisibility(View.VISIBLE);
            binding.headerBinding.destinationSummaryText.setVisibility(View.VISIBLE);
            binding.headerBinding.destinationFullText.setVisibility(View.GONE);

            // With a null or empty destination list the summary text keeps its previous value and
            // the expand controls keep their visibility; the full text below is still set.
            if (destinations != null && !destinations.isEmpty() && destinations.size() > 0) {

                // With several destinations the summary shows the first plus a count of the rest,
                // e.g. ["Thailand", "Japan", "Korea"] gives "Thailand... +2", and the expand
                // controls appear.
                if (destinations.size() > 1) {
                    binding.headerBinding.expandArrow.setVisibility(View.VISIBLE);
                    binding.headerBinding.moreDestinationsIcon.setVisibility(View.VISIBLE);
                    String summary = destinations.get(0).concat("... +")
                            .concat(String.valueOf(destinations.size() - 1));
                    binding.headerBinding.destinationSummaryText.setText(summary);


                } else {
                    // A single saved destination is not shown itself; the trip's destination text
                    // from the search response is used instead.
                    binding.headerBinding.destinationSummaryText.setText(tripData.getDestinationTo());
                    binding.headerBinding.expandArrow.setVisibility(View.GONE);
                    binding.headerBinding.moreDestinationsIcon.setVisibility(View.GONE);
                }
            }
            binding.headerBinding.destinationFullText.setText(tripData.getDestinationTo());
        }

        // Exact, case-sensitive match on "foreigner", unlike the case-insensitive travel-type
        // checks; any other citizen type is labelled "Myanmar Citizen".
        boolean isForeigner = OwayTravelApp.getInstance().getCitizenType().equals("foreigner");
        String countryDescriptor = isForeigner ? "Foreigner" : "Myanmar Citizen";

        // Departure and return dates go through the inherited formatDate and are joined as
        // "<depart> - <return>".
        binding.headerBinding.travelDatesText.setText(formatDate(tripData.getDepartDate())
                .concat(" - ").concat(formatDate(tripData.getReturnDate())));

        // For a travelerCount of 2 and a foreign user this reads "2 Traveler(s) | <formatted trip
        // type> | Foreigner".
        binding.headerBinding.travelerSummaryText.setText(
                travelerCount + " Traveler(s) | " + TripTypeUtils.formatTripType(tripData.getInsTripType()) + " | " + countryDescriptor);

    }

    /**
     * Applies the bold and regular typefaces inherited from the drawer activity, then sets the
     * policy link HTML and the focus listeners that swap input hints.
     */
    private void setTypeface(){
        binding.headerBinding.originText.setTypeface(appBoldTypeface);
        binding.headerBinding.destinationSummaryText.setTypeface(appBoldTypeface);
        binding.headerBinding.destinationFullText.setTypeface(appBoldTypeface);
        binding.headerBinding.travelDatesText.setTypeface(appBoldTypeface);
        binding.headerBinding.travelerSummaryText.setTypeface(appBoldTypeface);
        binding.headerBinding.backLabel.setTypeface(appBoldTypeface);
        binding.headerBinding.tripTypeText.setTypeface(appBoldTypeface);
        binding.headerBinding.sectionTitle.setTypeface(appBoldTypeface);
        binding.headerBinding.contactHeader.setTypeface(appBoldTypeface);
        binding.headerBinding.priceSummaryBar.priceTotalLabel.setTypeface(appBoldTypeface);
        binding.headerBinding.priceSummaryBar.priceTotalText.setTypeface(appBoldTypeface);
        binding.headerBinding.priceSummaryBar.priceConvertedText.setTypeface(appBoldTypeface);
        binding.headerBinding.priceSummaryBar.continueButton.setTypeface(appBoldTypeface);
        binding.headerBinding.priceHeaderText.setTypeface(appBoldTypeface);
        binding.headerBinding.salutationLayout.getEditText().setTypeface(appTypeface);
        binding.headerBinding.salutationLayout.setTypeface(appTypeface);
        binding.headerBinding.firstNameInput.setTypeface(appTypeface);
        binding.headerBinding.lastNameLayout.getEditText().setTypeface(appTypeface);
        binding.headerBinding.phoneCodeLayout.getEditText().setTypeface(appTypeface);
        binding.headerBinding.phoneInput.setTypeface(appTypeface);
        binding.headerBinding.lastNameLayout.getEditText().setTypeface(appTypeface);
        binding.headerBinding.emailLayout.getEditText().setTypeface(appTypeface);
        binding.headerBinding.firstNameError.setTypeface(appBoldTypeface);
        binding.headerBinding.lastNameError.setTypeface(appBoldTypeface);
        binding.headerBinding.phoneError.setTypeface(appBoldTypeface);
        binding.headerBinding.emailError.setTypeface(appBoldTypeface);
        binding.headerBinding.insuranceInfoText.setTypeface(appBoldTypeface);
        binding.headerBinding.policyLinkText.setTypeface(appBoldTypeface);

        // Set hyperlink text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.headerBinding.policyLinkText.setText(Html.fromHtml(
                    getResources().getString(R.string.policy_link_html),
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.headerBinding.policyLinkText.setText(Html.fromHtml(
                    getResources().getString(R.string.policy_link_html)));
        }
        // The email hint shows only while the field has focus and is cleared on blur.
        binding.headerBinding.emailLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.headerBinding.emailLayout.getEditText().setHint(getResources().getString(R.string.email_hint));
                    binding.headerBinding.emailLayout.getEditText().setTypeface(appTypeface);
                } else {
                    binding.headerBinding.emailLayout.getEditText().setHint("");

                }
            }
        });

        // The floating label text is set in both focus states, while the inner placeholder shows
        // only while the field has focus.
        binding.headerBinding.lastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.headerBinding.lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));
                    binding.headerBinding.lastNameLayout.getEditText().setHint("enter your last name");
                    binding.headerBinding.lastNameLayout.getEditText().setTypeface(appTypeface);
                } else {
                    binding.headerBinding.lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));
                    binding.headerBinding.lastNameLayout.getEditText().setHint("");

                }
            }
        });
    }

    /**
     * Swaps between the full destination text and the summary; the arrow's selected state follows
     * the expanded state, so a selector drawable can reflect it.
     */
    private void toggleDetails() {
        if (binding.headerBinding.destinationFullText.getVisibility() == View.VISIBLE) {
            binding.headerBinding.destinationFullText.setVisibility(View.GONE);
            binding.headerBinding.destinationSummaryText.setVisibility(View.VISIBLE);
            binding.headerBinding.expandArrow.setSelected(false);
        } else {
            binding.headerBinding.destinationFullText.setVisibility(View.VISIBLE);
            binding.headerBinding.destinationSummaryText.setVisibility(View.GONE);
            binding.headerBinding.expandArrow.setSelected(true);
        }
    }


    /**
     * removeAllViews runs first because this method runs on every resume and would otherwise stack
     * duplicate basic lines. Each basic coverage becomes a 12sp TextView prefixed " - ". Extra
     * coverages go to a two-column grid, and that grid and its header are hidden when there are
     * none.
     */
    private void showBasicCoverages(){
        binding.headerBinding.basicCoverageContainer.removeAllViews();
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for(int i = 0; i < basicCoverages.size(); i++){
            TextView textView = new TextView(this);
            textView.setTypeface(appTypeface);
            textView.setTextColor(ColorStateList.valueOf(getColor(R.color.coverage_item_text)));
            String text = " - "+basicCoverages.get(i);
            textView.setText(text);
            textView.setTextSize(12f);
            textView.setLayoutParams(params);
             binding.headerBinding.basicCoverageContainer.addView(textView);
        }
        if (!extraCoverages.isEmpty() && extraCoverages.size() > 0) {
            binding.headerBinding.extraCoverageList.setVisibility(View.VISIBLE);
            binding.headerBinding.extraCoverageHeader.setVisibility(View.VISIBLE);
            // Create adapter
            coverageAdapter = new SimpleStringAdapter(extraCoverages, this);

            // Set up RecyclerView with GridLayoutManager
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2); // 2 columns
            binding.headerBinding.extraCoverageList.setLayoutManager(layoutManager);
            binding.headerBinding.extraCoverageList.setAdapter(coverageAdapter);
        }else{
            binding.headerBinding.extraCoverageList.setVisibility(View.GONE);
            binding.headerBinding.extraCoverageHeader.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the form into the session booking info's contact object, then shares that contact
     * object and the passenger list with TravelHelper.bookingInfo, which guest registration later
     * reads. The phone code stored is the phoneCode field, so an extension code shown in the code
     * field is not saved.
     */
    private void saveContactInfo(){
        SearchSessionManager.getInstance().bookingInfo.getContactInfo().setSalutation(binding.headerBinding.salutationLayout.getEditText().getText().toString());
        SearchSessionManager.getInstance().bookingInfo.getContactInfo().setFirstName(binding.headerBinding.firstNameInput.getText().toString());
        SearchSessionManager.getInstance().bookingInfo.getContactInfo().setLastName(binding.headerBinding.lastNameLayout.getEditText().getText().toString());

        SearchSessionManager.getInstance().bookingInfo.getContactInfo().setPhoneCode(phoneCode);
        SearchSessionManager.getInstance().bookingInfo.getContactInfo().setPhoneNumber(binding.headerBinding.phoneInput.getText().toString());
        SearchSessionManager.getInstance().bookingInfo.getContactInfo().setEmail(binding.headerBinding.emailLayout.getEditText().getText().toString());
        TravelHelper.bookingInfo.setContactInfo(SearchSessionManager.getInstance().bookingInfo.getContactInfo());
        TravelHelper.bookingInfo.setPassengerInfoArrayList(SearchSessionManager.getInstance().bookingInfo.getPassengerInfoArrayList());

    }

    /**
     * Checks every field without stopping at the first failure, so all error messages show in a
     * single pass. A field whose view is null keeps its false flag, which makes the whole result
     * false.
     */
    private boolean validateInputs() {
        boolean emailValid = false;
        boolean salutationValid = false;
        boolean nameValid = false;
        boolean lastNameValid = false;
        boolean phoneValid = false;

        if (emailWatcher != null && binding.headerBinding.emailLayout.getEditText() != null) {
            String email = binding.headerBinding.emailLayout.getEditText().getText().toString();

            if (EmailValidator.isValid(email)) {
                binding.headerBinding.emailError.setVisibility(View.GONE);
                emailValid = true;
            } else{
                binding.headerBinding.emailError.setVisibility(View.VISIBLE);
                // On a failed check the message depends on whether the field is empty: an empty
                // field gets the "empty" text, otherwise the "invalid" text; the same pattern
                // repeats for the name and phone fields below.
                if(binding.headerBinding.emailLayout.getEditText().getText().toString().isEmpty()){
                    binding.headerBinding.emailError.setText(getString(R.string.email_empty_error));
                }else {
                    binding.headerBinding.emailError.setText(getString(R.string.email_invalid_error));
                }
            }
        }

        if (binding.headerBinding.salutationLayout.getEditText() != null) {
            String salutation = binding.headerBinding.salutationLayout.getEditText().getText().toString();

            // Any non-empty title passes; an empty one gets an inline error on the edit text
            // instead of a separate error view.
            if (!salutation.isEmpty()) {
                salutationValid = true;
            } else {
                binding.headerBinding.salutationLayout.getEditText().setError("Title is Empty");
            }
        }

        if (nameWatcher != null && binding.headerBinding.firstNameInput != null) {
            String name = binding.headerBinding.firstNameInput.getText().toString();

            if (AlphabeticTextWatcher.isAlphabetic(name)) {
                binding.headerBinding.firstNameError.setVisibility(View.GONE);
                nameValid = true;
            } else {
                binding.headerBinding.firstNameError.setVisibility(View.VISIBLE);
                if(binding.headerBinding.firstNameInput.getText().toString().isEmpty()) {
                    binding.headerBinding.firstNameError.setText(getString(R.string.first_name_empty_error));
                }else {
                    binding.headerBinding.firstNameError.setText(getString(R.string.name_invalid_error));
                }            }
        }

        if (lastNameWatcher != null && binding.headerBinding.lastNameLayout.getEditText() != null) {
            String lastName = binding.headerBinding.lastNameLayout.getEditText().getText().toString();
            if (AlphabeticTextWatcher.isAlphabetic(lastName)) {
                binding.headerBinding.lastNameError.setVisibility(View.GONE);

                lastNameValid = true;
            } else {
                binding.headerBinding.lastNameError.setVisibility(View.VISIBLE);

                if(binding.headerBinding.lastNameLayout.getEditText().getText().toString().isEmpty()) {
                    binding.headerBinding.lastNameError.setText(getString(R.string.last_name_empty_error));

                }else{
                    binding.headerBinding.lastNameError.setText(getString(R.string.name_invalid_error));
                }
            }
        }

        if (phoneWatcher != null && binding.headerBinding.phoneInput != null) {
            String phone = binding.headerBinding.phoneInput.getText().toString();
            if (PhoneInputWatcher.matchesPattern(phone)) {
                binding.headerBinding.phoneError.setVisibility(View.GONE);

                phoneValid = true;
            } else {
                binding.headerBinding.phoneError.setVisibility(View.VISIBLE);
                if (binding.headerBinding.phoneInput.getText().toString().isEmpty()){
                    binding.headerBinding.phoneError.setText(getString(R.string.phone_empty_error));
                }else{
                    binding.headerBinding.phoneError.setText(getString(R.string.phone_invalid_error));
                }
            }
        }

        // Valid only if every field passed
        return emailValid && salutationValid && nameValid && lastNameValid && phoneValid;
    }

    /**
     * Runs on every resume. It defaults the title to the first option and the calling code to
     * Myanmar's only when those fields are empty. For a signed-in user, every non-empty stored
     * value then overwrites that field, replacing anything typed earlier, and the login prompt is
     * hidden; guests see the prompt.
     */
    private void fillContactFields(){
        salutationOptions = new ArrayList<>();
        salutationOptions.add(getResources().getString(R.string.salutation_option_first));
        salutationOptions.add(getResources().getString(R.string.salutation_option_second));
        salutationOptions.add(getResources().getString(R.string.salutation_option_third));
        binding.headerBinding.salutationLayout.setHint(getResources().getString(R.string.salutation_hint));
        if (binding.headerBinding.salutationLayout.getEditText().getText().toString().isEmpty()) {
            binding.headerBinding.salutationLayout.getEditText().setText(salutationOptions.get(0));
        }
        if (binding.headerBinding.phoneCodeLayout.getEditText().getText().toString().isEmpty()) {
            setDefaultCountryCodeAndNationality();
        }
        if(currentUser != null){
            if(currentUser.getSalutation() != null && !currentUser.getSalutation().isEmpty()){
                binding.headerBinding.salutationLayout.getEditText().setText(currentUser.getSalutation());
            }
            if(currentUser.getFirstName() != null && !currentUser.getFirstName().isEmpty()){
                binding.headerBinding.firstNameInput.setText(currentUser.getFirstName());
            }
            if(currentUser.getLastName() != null && !currentUser.getLastName().isEmpty()){
                binding.headerBinding.lastNameLayout.getEditText().setText(currentUser.getLastName());
            }
            if(currentUser.getPhoneCode() != null && !currentUser.getPhoneCode().isEmpty()){
                // The field shows the code with a "+" while phoneCode keeps the bare code that
                // saveContactInfo stores.
                binding.headerBinding.phoneCodeLayout.getEditText().setText("+"+currentUser.getPhoneCode());
                phoneCode = currentUser.getPhoneCode();
            }
            if(currentUser.getPhoneNumber() != null && !currentUser.getPhoneNumber().isEmpty()){
                binding.headerBinding.phoneInput.setText(currentUser.getPhoneNumber());
            }
            if(currentUser.getEmail() != null && !currentUser.getEmail().isEmpty()){
                binding.headerBinding.emailLayout.getEditText().setText(currentUser.getEmail());
            }
            binding.headerBinding.loginPromptLayout.setVisibility(View.GONE);

        }else{
            binding.headerBinding.loginPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while the terms box is ticked and needs at least one passenger entry, since get(0)
     * throws on an empty list. It copies the contact form into the first passenger, creating a
     * PassengerInfo typed by the entry's index or updating the existing one, then opens the
     * passenger dialog with the current counts. Unlike saveContactInfo, the phone code here is the
     * field text including "+".
     */
    private void showPassengerDialog(){
        if(binding.headerBinding.termsCheckBox.isChecked()){
            if(SearchSessionManager.getInstance().passengers.get(0).getPassenger() == null) {
                PassengerInfo passengerInfo = new PassengerInfo();
                passengerInfo.setPassengerType(SearchSessionManager.getInstance().passengers.get(0).getIndex());
                passengerInfo.setSalutation(binding.headerBinding.salutationLayout.getEditText().getText().toString());
                passengerInfo.setFirstName(binding.headerBinding.firstNameInput.getText().toString());
                passengerInfo.setLastName(binding.headerBinding.lastNameLayout.getEditText().getText().toString());
                passengerInfo.setEmail(binding.headerBinding.emailLayout.getEditText().getText().toString());
                passengerInfo.setPhoneCode(binding.headerBinding.phoneCodeLayout.getEditText().getText().toString());
                passengerInfo.setPhoneNo(binding.headerBinding.phoneInput.getText().toString());
                SearchSessionManager.getInstance().passengers.get(0).setPassenger(passengerInfo);
                passengerDialog = InsurancePassengerDialog.newInstance(true, SearchSessionManager.getInstance().passengers.get(0), adultCount ,childCount, infantCount, seniorCount);
                FragmentManager fm = getSupportFragmentManager();
                passengerDialog.setOnSaveListener(InsurancePolicyHolderActivity.this);
                passengerDialog.show(fm, "Dialog");
            }else {
                PassengerEntry passengerEntry = SearchSessionManager.getInstance().passengers.get(0);
                PassengerInfo passengerInfo = passengerEntry.getPassenger();
                passengerInfo.setSalutation(binding.headerBinding.salutationLayout.getEditText().getText().toString());
                passengerInfo.setFirstName(binding.headerBinding.firstNameInput.getText().toString());
                passengerInfo.setLastName(binding.headerBinding.lastNameLayout.getEditText().getText().toString());
                passengerInfo.setEmail(binding.headerBinding.emailLayout.getEditText().getText().toString());
                passengerInfo.setPhoneCode(binding.headerBinding.phoneCodeLayout.getEditText().getText().toString());
                passengerInfo.setPhoneNo(binding.headerBinding.phoneInput.getText().toString());
                passengerDialog = InsurancePassengerDialog.newInstance(true, passengerEntry, adultCount ,childCount, infantCount, seniorCount);
                FragmentManager fm = getSupportFragmentManager();
                passengerDialog.setOnSaveListener(InsurancePolicyHolderActivity.this);
                passengerDialog.show(fm, "Dialog");
            }
            passengerAdapter.setData(SearchSessionManager.getInstance().passengers);
            overridePendingTransition(R.anim.dialog_slide_in, R.anim.slide_out_up);
        }
    }

    /**
     * Registers the contact person as a guest from the saved booking info. On success the response
     * and the guest id, user type, app currency and upper-cased language code are stored in
     * TravelHelper.extraParams and pushed as user properties before the payment screen opens. On
     * failure the loading dialog, still showing from submitCheckout, is hidden and the error
     * appears in a snackbar.
     */
    private void callGuardRegisterAPI(BookingInfo bookingInfo){
        GuestRegisterRequest guestRegisterRequest = new GuestRegisterRequest();
        guestRegisterRequest.setApiKey(AppConfig.authKeySecondary);
        guestRegisterRequest.setChannelType(2);
        guestRegisterRequest.setFirstName(bookingInfo.getContactInfo().getFirstName());
        guestRegisterRequest.setLastName(bookingInfo.getContactInfo().getLastName());
        guestRegisterRequest.setEmail(bookingInfo.getContactInfo().getEmail());
        guestRegisterRequest.setEmail(bookingInfo.getContactInfo().getEmail());
        guestRegisterRequest.setSessionId("");

        ApiClient.registerGuest(guestRegisterRequest, new ApiCallback<GuestRegisterResponse>() {

            @Override
            public void success(int status_code, String msg, GuestRegisterResponse guestRegisterResponse) {
                hideLoadingDialog(InsurancePolicyHolderActivity.this);
                TravelHelper.guestRegisterResponse = guestRegisterResponse;
                TravelHelper.extraParams.put("Guest_ID",TravelHelper.guestRegisterResponse.getGuestId());
                TravelHelper.extraParams.put("UserType","Guest");
                TravelHelper.extraParams.put("App Currency", OwayTravelApp.getInstance().getCurrency(InsurancePolicyHolderActivity.this).getCurrencyName());
                TravelHelper.extraParams.put("App Language", OwayTravelApp.getInstance().getLanguageCode().toUpperCase());
                OwayTravelApp.setUserProperties(TravelHelper.extraParams);
                hideLoadingDialog(InsurancePolicyHolderActivity.this);
                Intent intent = new Intent(InsurancePolicyHolderActivity.this, InsurancePaymentActivity.class);

                startActivity(intent);
            }

            @Override
            public void fail(String error) {
                hideLoadingDialog(InsurancePolicyHolderActivity.this);
                showSnackBar(binding.headerBinding.continueButton, error);
            }
        });
    }

    /**
     * Bound for domestic trips in initLayout.
     */
    private void onGoPdfClick(View view){
        openUrl(goPdfUrl);
    }

    /**
     * Bound for every non-domestic travel type in initLayout.
     */
    private void onSecondGoPdfClick(View view){
        openUrl(joyPdfUrl);
    }

    /**
     * Hands the link to any app that handles ACTION_VIEW; if no such app exists, startActivity
     * throws ActivityNotFoundException.
     */
    private void openUrl(String url){
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    }

    private void onPayClick(View view){
        onContinueClick();
    }

    private void onSubmitClick(View view){
        onContinueClick();
    }

    /**
     * After login, onResume re-reads the signed-in user and refills the contact fields.
     */
    private void navigateToLogin(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void onLoginClick(View view){
        navigateToLogin();
    }

    private void onPriceLayoutCloseClick(View view){
        hidePriceLayout();
    }

    /**
     * Looks up Myanmar through the inherited findCountryByName. If no country is found, phoneCode
     * and the code field are left unchanged.
     */
    private void setDefaultCountryCodeAndNationality() {

        Country country = findCountryByName("Myanmar", this);
        if (country != null) {
            country.getName();
            country.getExtensionCode();
            phoneCode = country.getCallingCode();
            binding.headerBinding.phoneCodeLayout.getEditText().setText("+" + phoneCode);
        }

    }

    /**
     * Called from initLayout, so it runs on each resume.
     */
    private void addTextWatchers(){
        binding.headerBinding.firstNameInput.addTextChangedListener(nameWatcher);
        binding.headerBinding.lastNameLayout.getEditText().addTextChangedListener(lastNameWatcher);
        binding.headerBinding.phoneInput.addTextChangedListener(phoneWatcher);
        binding.headerBinding.emailLayout.getEditText().addTextChangedListener(emailWatcher);
    }

    /**
     * Splits plans by a case-sensitive "basic" substring in the plan name. Each coverage line of a
     * matching plan is added to the basic list, while any other plan adds only its title to the
     * extras. For example, a "basic plan" with three coverage lines plus one other plan gives
     * three basic lines and one extra.
     */
    private void splitCoverages(ArrayList<InsuranceCoverageBenefitObj> coverageBenefitObjs){
        basicCoverages.clear();
        extraCoverages.clear();
        for(InsuranceCoverageBenefitObj insuranceCoverageBenefitObj: coverageBenefitObjs){
            if(insuranceCoverageBenefitObj.getPlanName().contains("basic")){
                for(InsuranceCoverageBenefitObj.CoverageInfo coverageInfo : insuranceCoverageBenefitObj.getCoverageInfoArrayList()){
                    basicCoverages.add(coverageInfo.getCoverage());
                }
            }else{
                extraCoverages.add(insuranceCoverageBenefitObj.getTitle());
            }
        }
    }

    /**
     * Shadows the adultCount field with a local; infants are not counted, so 2 adults and 1 child
     * give "Total price for 3 person(s)" and "3 x Traveler(s)". Every amount is formatted in the
     * deal currency, and the base fare repeats the subtotal.
     */
    private void bindPriceBreakdown(InsuranceCheckoutConfirmResponse checkoutConfirmResponse) {

        binding.headerBinding.priceBreakdown.priceTitleText.setTypeface(appBoldTypeface);
        binding.headerBinding.priceBreakdown.travelersCountText.setTypeface(appBoldTypeface);
        binding.headerBinding.priceBreakdown.subtotalText.setTypeface(appBoldTypeface);
        binding.headerBinding.priceBreakdown.baseFareLabel.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.baseFareText.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.tierLabel.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.tierText.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.taxLabel.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.taxText.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.discountLabel.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.discountText.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.grandTotalLabel.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.grandTotalText.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.footnoteLabel.setTypeface(appTypeface);
        binding.headerBinding.priceBreakdown.footnoteText.setTypeface(appTypeface);

        int adultCount = checkoutConfirmResponse.getAdult();
        int childCount = checkoutConfirmResponse.getChild();
        int totalTravelers = adultCount + childCount;
        binding.headerBinding.priceSummaryBar.priceTotalLabel.setText("Total price for " + totalTravelers + " person(s)");

        String currencyCode = checkoutConfirmResponse.getRateCheckOut().getDeal().getCurrencyCode();
        binding.headerBinding.priceSummaryBar.priceTotalText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(checkoutConfirmResponse.getRateCheckOut().getDeal().getInsuranceCheckoutConfirm().getTotal(), currencyCode));

        // When the app currency equals the inventory currency, a live conversion of the deal total
        // is requested. Otherwise the inventory total is shown directly in its own currency, with
        // no request.
        if(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase(checkoutConfirmResponse.getRateCheckOut().getInventory().getCurrencyCode())){
            showConvertedPrice(checkoutConfirmResponse.getRateCheckOut().getDeal().getInsuranceCheckoutConfirm().getTotal());
        }else{
            String inventoryCurrencyCode = checkoutConfirmResponse.getRateCheckOut().getInventory().getCurrencyCode();
            double inventoryAmount = checkoutConfirmResponse.getRateCheckOut().getInventory().getInsuranceCheckoutConfirm().getTotal();
            String formattedInventoryAmount = TravelHelper.formatPriceForCurrencyCode(inventoryAmount, inventoryCurrencyCode);
            binding.headerBinding.priceSummaryBar.priceConvertedText.setText(getString(R.string.converted_price_label)+" "+inventoryCurrencyCode+" "+formattedInventoryAmount);
        }

        binding.headerBinding.priceBreakdown.travelersCountText.setText(totalTravelers + " x Traveler(s)");
        binding.headerBinding.priceBreakdown.subtotalText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(checkoutConfirmResponse.getRateCheckOut().getDeal().getInsuranceCheckoutConfirm().getSubTotal(), currencyCode));

        binding.headerBinding.priceBreakdown.baseFareLabel.setText(getString(R.string.base_fare_label));
        binding.headerBinding.priceBreakdown.baseFareText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(checkoutConfirmResponse.getRateCheckOut().getDeal().getInsuranceCheckoutConfirm().getSubTotal(), currencyCode));

        binding.headerBinding.priceBreakdown.tierLabel.setText(getString(R.string.tier_label));
        binding.headerBinding.priceBreakdown.tierText.setText("+ " + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(checkoutConfirmResponse.getRateCheckOut().getDeal().getInsuranceCheckoutConfirm().getTierAmount(), currencyCode));

        binding.headerBinding.priceBreakdown.taxLabel.setText(getString(R.string.tax_label));
        // Tax and the footnote amount are fixed zero strings, not values from the response.
        binding.headerBinding.priceBreakdown.taxText.setText("+ " + currencyCode + " 0");

        binding.headerBinding.priceBreakdown.discountLabel.setText(getString(R.string.discount_label));
        binding.headerBinding.priceBreakdown.discountText.setText("- " + currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(checkoutConfirmResponse.getRateCheckOut().getDeal().getInsuranceCheckoutConfirm().getDiscountAmount(), currencyCode));

        binding.headerBinding.priceBreakdown.grandTotalLabel.setText(getString(R.string.grand_total_label));
        binding.headerBinding.priceBreakdown.grandTotalText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(checkoutConfirmResponse.getRateCheckOut().getDeal().getInsuranceCheckoutConfirm().getTotal(), currencyCode));

        binding.headerBinding.priceBreakdown.footnoteLabel.setText(getString(R.string.footnote_label));
        binding.headerBinding.priceBreakdown.footnoteText.setText("-" + currencyCode + " 0");
    }

    // Shows the total converted to MMK, or to USD when the app currency is MMK
    private void showConvertedPrice(double inventoryPrice){
        // Requests the rate for an amount of 1.0 and multiplies locally, e.g. a returned rate of
        // 2100 and a total of 10 show 21000 MMK. A failed request leaves the converted label
        // unchanged.
        String convertCurrencyCode = "MMK";

        if(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK")){
            convertCurrencyCode = "USD";
        }
        String originCurrencyCode = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
        ConverterRequest converterRequest = new ConverterRequest();
        converterRequest.setApiKey(AppConfig.authKeyTertiary);
        converterRequest.setConvertCurrency(convertCurrencyCode);
        converterRequest.setOriginCurrency(originCurrencyCode);
        converterRequest.setAmount(1.0);
        converterRequest.setChannelType(2);

        // convertCurrencyCode is reassigned above, so it is not effectively final; this copy is
        // what the anonymous callback can capture.
        String targetCurrencyCode = convertCurrencyCode;
        ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
            @Override
            public void success(int status_code, String msg, ConverterResponse converterResponse) {
                if (targetCurrencyCode.equals("MMK")) {
                    double convertedAmount = converterResponse.getConvertAmount() * inventoryPrice;
                    String formattedAmount = TravelHelper.formatPriceForCurrencyCode(convertedAmount, "MMK");

                    binding.headerBinding.priceSummaryBar.priceConvertedText.setText(getString(R.string.converted_price_label) + "  MMK " + formattedAmount);
                } else {
                    double convertedAmount = converterResponse.getConvertAmount() * inventoryPrice;
                    String formattedAmount = TravelHelper.formatPriceForCurrencyCode(convertedAmount, "USD");

                    binding.headerBinding.priceSummaryBar.priceConvertedText.setText(getString(R.string.converted_price_label) + "  USD " + formattedAmount);
                }

            }


            @Override
            public void fail(String error) {

            }
        });
    }

    /**
     * Shows the loading dialog and echoes the confirm response's counts, trip type, fare type,
     * product, source and rate checkout back as the checkout request, with infants fixed at 0.
     */
    private void submitCheckout() {
        showLoadingDialog(this);
        InsuranceCheckOutRequest insuranceCheckOutRequest = new InsuranceCheckOutRequest();
        insuranceCheckOutRequest.setChannelType(2);
        insuranceCheckOutRequest.setSubChannelType(4);
        insuranceCheckOutRequest.setAdult(checkoutConfirmResponse.getAdult());
        insuranceCheckOutRequest.setChild(checkoutConfirmResponse.getChild());
        insuranceCheckOutRequest.setInfant(0);
        insuranceCheckOutRequest.setInsTripType(checkoutConfirmResponse.getInsTripType());
        insuranceCheckOutRequest.setFareType(checkoutConfirmResponse.getFareType());
        insuranceCheckOutRequest.setDynamicDeepLink(true);
        insuranceCheckOutRequest.setNewMobilePayment(true);

        // Role id starts at 4. A signed-in user with code "EMP" gets 15; any other signed-in user
        // with a non-zero role id uses that id, and the rest keep 4.
        insuranceCheckOutRequest.setUserRoleId(4);

        if (currentUser != null) {
            if (currentUser.getUserCode().equalsIgnoreCase("EMP")) {
                insuranceCheckOutRequest.setUserRoleId(15);
            } else if (currentUser.getRoleId() != 0) {
                insuranceCheckOutRequest.setUserRoleId(currentUser.getRoleId());
            }
        }

        insuranceCheckOutRequest.setProductId(checkoutConfirmResponse.getProductId());

        insuranceCheckOutRequest.setSource(checkoutConfirmResponse.getSource());
        insuranceCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
        insuranceCheckOutRequest.setVersion("v4");
        insuranceCheckOutRequest.setRateCheckOut(checkoutConfirmResponse.getRateCheckOut());
        ApiClient.checkoutInsurance(insuranceCheckOutRequest, new ApiCallback<FlightCheckoutResponse>() {

            @Override
            public void success(int status_code, String msg, FlightCheckoutResponse checkoutResponse) {

                // The checkout response and both coverage lists are stored in TravelHelper for the
                // payment screen before it opens.
                TravelHelper.flightCheckoutResponse = checkoutResponse;
                TravelHelper.basicCoverages = basicCoverages;
                TravelHelper.extraCoverages = extraCoverages;

                // Guests keep the loading dialog up through guest registration, which hides it
                // itself; signed-in users go straight to payment.
                if (currentUser == null) {
                    callGuardRegisterAPI(TravelHelper.bookingInfo);
                } else {
                    hideLoadingDialog(InsurancePolicyHolderActivity.this);
                    Intent newIntent = new Intent(InsurancePolicyHolderActivity.this, InsurancePaymentActivity.class);
                    startActivity(newIntent);
                }
            }

            @Override
            public void fail(String error) {
                hideLoadingDialog(InsurancePolicyHolderActivity.this);
                showSnackBar(binding.headerBinding.continueButton, error);
            }
        });
    }

    /**
     * Returns true only when every shared passenger entry has a date of birth; an empty list
     * returns true.
     */
    private boolean verifyPassengerInfoList(){
        for(PassengerEntry passengerEntry : SearchSessionManager.getInstance().passengers){
            if(!passengerEntry.hasDateOfBirth()){
                return false;
            }
        }
        return true;
    }

    /**
     * Public entry point that opens the passenger dialog for a given entry with the current
     * traveller counts and this activity as the save listener.
     */
    public void callDialog(boolean isVisible,PassengerEntry passengerEntry){
        passengerDialog = InsurancePassengerDialog.newInstance(isVisible, passengerEntry, adultCount ,childCount, infantCount, seniorCount);
        FragmentManager fm = getSupportFragmentManager();
        passengerDialog.setOnSaveListener(InsurancePolicyHolderActivity.this);
        passengerDialog.show(fm, "Dialog");
    }

    @Override
    public void onPassengerSaved(int adults, int children, int infants, int seniors) {
        adultCount = adults;
        childCount = children;
        infantCount = infants;
        seniorCount = seniors;
        passengerAdapter.setData(SearchSessionManager.getInstance().passengers);
    }

    /**
     * phoneCode is updated on every pick, even when the pick goes to a visible passenger dialog,
     * so it also changes the contact code saved by saveContactInfo. Otherwise the contact code
     * field shows "+code", followed by the extension code when one exists, and focus moves to the
     * phone number.
     */
    public void onSelectCountryCode(Country country) {

        country.getName();
        phoneCode = country.getCallingCode();
        country.getName();
        String extensionCode = country.getExtensionCode();

        if (passengerDialog != null && passengerDialog.isVisible()) {
            passengerDialog.setPhoneCode(country);
        } else {

            if (extensionCode != null) {
                binding.headerBinding.phoneCodeLayout.getEditText().setText("+" + phoneCode + extensionCode);
            } else {
                binding.headerBinding.phoneCodeLayout.getEditText().setText("+" + phoneCode);
            }
            binding.headerBinding.phoneInput.requestFocus();
        }
    }

    @Override
    public void onTypeSelected(String selectedType) {
        binding.headerBinding.salutationLayout.getEditText().setText(selectedType);

    }
}
