/*
 * Shows the first plan of the stored insurance search result, lets the user add or drop extra
 * plans and switch currency, and runs the booking chain. onResume rebuilds the whole screen
 * through initLayout from TravelHelper.insuranceSearchResponse, so a new search result must be
 * stored there before the layout is rebuilt. totalPrice and planNameList are shared state:
 * initLayout seeds them with every plan, updatePlanSelection adjusts them one plan at a time, and
 * requestConfirm sends the plan list. Booking calls confirmInsurance, then startCheckout, then
 * opens the policy holder screen, each step only after the previous API call succeeds.
 */
package com.mobile.oway.myapplication.insurance;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.AppConfig;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;
import app.ui.adapter.CoverageAdapter;
import app.ui.adapter.ExpandableCoverageAdapter;
import app.ui.adapter.SimpleStringAdapter;
import app.ui.binding.DrawerMainBinding;
import app.util.TripTypeUtils;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.request.InsuranceCheckoutConfirmRequest;
import com.mobile.oway.myapplication.insurance.request.InsuranceConfirmRequest;
import com.mobile.oway.myapplication.insurance.response.InsuranceCheckoutConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the search dialog's listener, so a search submitted from the dialog returns through
 * onInsuranceSearch and redraws this screen.
 */
public class InsuranceDetailActivity extends NavigationDrawerActivity implements InsuranceSearchDialogFragment.InsuranceSearchListener {
    public static String logTag = InsuranceDetailActivity.class.getName();
    DrawerMainBinding binding;
    /**
     * Coverage strings of the plans whose name contains "basic", filled by setupCoverageList and
     * drawn as plain text rows in initLayout.
     */
    ArrayList<String> coverageList = new ArrayList<>();

    CoverageAdapter coverageAdapter;
    SimpleStringAdapter exclusionAdapter;
    /**
     * Replaced with a new list from the string-array resource on every layout build.
     */
    ArrayList<String> exclusionList;
    String tripSummary, currencyName;
    InsuranceSearchResponse insuranceSearchResponse;
    InsuranceSearchResponse.DataObj dataObj;
    /**
     * Running total shown in both price labels. calculateTotalPrice resets it to the sum of every
     * plan's base price, and updatePlanSelection then adds or subtracts one plan's base price at a
     * time.
     */
    private double basePrice, totalPrice;
    ArrayList<String> headerTitles = new ArrayList<>();
    /**
     * Keyed by benefit title; each value holds that benefit's coverage entries for the expandable
     * list.
     */
    HashMap<String, ArrayList<InsuranceCoverageBenefitObj.CoverageInfo>> childDataMap = new HashMap<>();

    /**
     * Plans whose name does not contain "basic", listed by CoverageAdapter.
     */
    ArrayList<InsuranceCoverageBenefitObj> coverageBenefits = new ArrayList<>();
    /**
     * Plan names sent with the confirm request; it starts with every plan's name and changes as
     * plans are selected or deselected.
     */
    ArrayList<String> planNameList = new ArrayList<>();

    /**
     * Set from the intent extras, from the default counts, or from the last search that returned
     * plans.
     */
    private int adultCount, childCount;
    int totalCount;
    /**
     * Static, so shared by every instance. It records whether the last toggle added the dialog; it
     * flips on each toggle and is reset to false on destroy and after a search that returns plans.
     */
    public static boolean isSearchDialogCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        setupDrawer();
        loadUserAndFonts();

        // Missing extras give 0, which makes initLayout fall back to the default counts.
        adultCount = getIntent().getIntExtra("adultCount", 0);
        childCount = getIntent().getIntExtra("childCount", 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so the first toggle on a new screen adds the dialog instead of trying to dismiss
        // one.
        isSearchDialogCreated = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.toolbar_currency_icon) {
            // Flips between USD and MMK; any saved currency other than USD switches to USD.
            if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase(Currency.USD.getCurrencyName())) {
                OwayTravelApp.getInstance().saveCurrency(Currency.MMK, this);
            } else {
                OwayTravelApp.getInstance().saveCurrency(Currency.USD, this);
            }
            // refresh the insurance detail page with newly chosen currency.
            TravelHelper.insuranceSearchRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());
            // Uses the current counts; the screen only redraws if this search succeeds with at
            // least one plan group.
            searchInsurance(TravelHelper.insuranceSearchRequest, adultCount, childCount);
            // The icon follows the saved currency right away, before the search result arrives, so
            // it changes even if the search fails.
            if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase(Currency.USD.getCurrencyName())) {
                currencyIcon.setImageResource(R.drawable.dollar);
            } else {
                currencyIcon.setImageResource(R.drawable.kyat);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume means returning from a later screen resets totalPrice and
        // planNameList to include all plans again.
        initLayout();
    }

    public void toggleSearchDialog() {
        // Creating an object of transaction in order to make changes.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Alternates: a call while the flag is false adds the dialog under the "SEARCHDIALOG" tag,
        // the next call finds it by that tag and dismisses it.
        if (!isSearchDialogCreated) {
            // Triggering the constructor explicitly to create a new instance of the fragment every time
            InsuranceSearchDialogFragment searchDialogFragment = new InsuranceSearchDialogFragment();
            transaction.add(R.id.main_drawer_layout, searchDialogFragment, "SEARCHDIALOG");
            transaction.commit();
        } else {

            InsuranceSearchDialogFragment frag = (InsuranceSearchDialogFragment) getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");

            if (frag != null) {
                // If no fragment has that tag, nothing is dismissed, but the flag still flips
                // below.
                frag.dismiss();
            }
        }
        isSearchDialogCreated = !isSearchDialogCreated;
    }

    private void initLayout() {

        // Cleared first so repeated resumes do not append duplicate rows and plans.
        coverageList.clear();
        coverageBenefits.clear();
        planNameList.clear();
        headerTitles.clear();

        insuranceSearchResponse = TravelHelper.insuranceSearchResponse;
        // Assumes the stored response holds at least one group with at least one plan; only that
        // first plan is shown and booked.
        dataObj = insuranceSearchResponse.getData().get(0).get(0);

        currencyName = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();

        binding.navHeader.travelTypeTitle.setTypeface(appBoldTypeface);
        binding.navHeader.textView12.setTypeface(appBoldTypeface);
        binding.navHeader.textView18.setTypeface(appBoldTypeface);

        // Passenger counts fall back to TravelHelper.defaultPassengerCounts only when neither the
        // intent extras read in onCreate nor a search has supplied any, before the summary and the
        // checkout request use them.
        if (adultCount == 0 && childCount == 0) {
            adultCount = TravelHelper.defaultPassengerCounts[0];
            childCount = TravelHelper.defaultPassengerCounts[1];
        }
        // Case-insensitive match; every other travel type gets the international labels.
        if (dataObj.getTravelType().equalsIgnoreCase("domestic")) {
            binding.navHeader.travelTypeTitle.setText(getString(R.string.label_domestic_travel));
            binding.navHeader.textView12.setText(getString(R.string.label_domestic_travel_2));
        } else {
            binding.navHeader.travelTypeTitle.setText(getString(R.string.label_international_travel));
            binding.navHeader.textView12.setText(getString(R.string.label_international_travel_2));
        }

        // The summary button and the surrounding layout both open or close the search dialog.
        binding.navHeader.button.setOnClickListener(view -> {
            toggleSearchDialog();
        });
        binding.navHeader.relativeLayout.setOnClickListener(view -> {
            toggleSearchDialog();
        });
        binding.navHeader.imageButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.button.setTypeface(appBoldTypeface);

        // totalCount is also passed to the policy holder screen after checkout.
        totalCount = adultCount + childCount;
        // Two adults and one child give "<depart> - <return> | 3 Traveler(s) | <trip type>".
        tripSummary = formatDate(dataObj.getDepartDate()).concat(" - ")
                .concat(formatDate(dataObj.getReturnDate()))
                .concat(" | ")
                .concat(String.valueOf(totalCount))
                .concat(" Traveler(s) | ").concat(TripTypeUtils.formatTripType(dataObj.getInsTripType()));

        binding.navHeader.button.setText(tripSummary);
        // calculateTotalPrice resets totalPrice before summing, so the second call for the bottom
        // bar yields the same value and leaves the field at that sum.
        binding.navHeader.textView18.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(calculateTotalPrice(dataObj), currencyName));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Both lists must be filled before the text rows and adapters below are built from them.
        loadExclusionList();
        setupCoverageList(dataObj);

        // Drops the rows of a previous build before adding the current coverage rows.
        binding.navHeader.linearLayout.removeAllViews();

        for (int i = 0; i < coverageList.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTypeface(appTypeface);
            textView.setTextColor(ColorStateList.valueOf(getColor(R.color.colorB)));
            textView.setText(" - " + coverageList.get(i));
            textView.setTextSize(12);
            textView.setLayoutParams(params);
            binding.navHeader.linearLayout.addView(textView);
        }

        // coverage adapter
        coverageAdapter = new CoverageAdapter(coverageBenefits, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.navHeader.recyclerView2.setLayoutManager(layoutManager);
        binding.navHeader.recyclerView2.setAdapter(coverageAdapter);

        //Exclusion adapter
        exclusionAdapter = new SimpleStringAdapter(exclusionList, this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        binding.navHeader.recyclerView.setLayoutManager(layoutManager2);
        binding.navHeader.recyclerView.setAdapter(exclusionAdapter);

        binding.navHeader.textView7.setTypeface(appBoldTypeface);
        binding.navHeader.textView6.setTypeface(appTypeface);
        binding.navHeader.textView4.setTypeface(appBoldTypeface);
        binding.navHeader.textView5.setTypeface(appTypeface);
        binding.navHeader.textView15.setTypeface(appBoldTypeface);
        binding.navHeader.textView9.setTypeface(appBoldTypeface);
        binding.navHeader.textView8.setTypeface(appTypeface);
        binding.navHeader.textView11.setTypeface(appBoldTypeface);
        binding.navHeader.textView10.setTypeface(appTypeface);

        binding.navHeader.includedBinding.bookButton.setTypeface(appBoldTypeface);
        binding.navHeader.includedBinding.totalLabel.setTypeface(appBoldTypeface);
        binding.navHeader.includedBinding.totalPriceText.setTypeface(appBoldTypeface);


        binding.navHeader.includedBinding.bookButton.setText(getString(R.string.label_book_this_insurance));
        // With the AppConfig flag set the label reads per person; otherwise two adults and one
        // child read "Total price for 2 Adult(s) 1 child(s)".
        if (AppConfig.isHotelListLoaded)
            binding.navHeader.includedBinding.totalLabel.setText("Total price for per person");
        else
            binding.navHeader.includedBinding.totalLabel.setText("Total price for " + adultCount + " Adult(s) " + childCount + " child(s)");
        binding.navHeader.includedBinding.totalPriceText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(calculateTotalPrice(dataObj), currencyName));

        // Each of the four radio buttons restyles itself and shows its panel when checked, and
        // hides the panel when unchecked.
        binding.navHeader.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectOption(binding.navHeader.radioButton, binding.navHeader.linearLayout3);
                } else {
                    deselectOption(binding.navHeader.radioButton, binding.navHeader.linearLayout3);
                }
            }
        });

        binding.navHeader.radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectOption(binding.navHeader.radioButton2, binding.navHeader.linearLayout5);
                } else {
                    deselectOption(binding.navHeader.radioButton2, binding.navHeader.linearLayout5);
                }
            }
        });

        binding.navHeader.radioButton4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectOption(binding.navHeader.radioButton4, binding.navHeader.linearLayout6);
                } else {
                    deselectOption(binding.navHeader.radioButton4, binding.navHeader.linearLayout6);
                }
            }
        });

        binding.navHeader.radioButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectOption(binding.navHeader.radioButton3, binding.navHeader.linearLayout2);
                } else {
                    deselectOption(binding.navHeader.radioButton3, binding.navHeader.linearLayout2);
                }
            }
        });


        // Titles are the map keys, so two benefits with the same title keep only the last one's
        // coverage list. headerTitles is cleared on each build, but childDataMap is not.
        for (InsuranceCoverageBenefitObj benefitObj : dataObj.getCoverageBenefitArrayList()) {
            ArrayList<InsuranceCoverageBenefitObj.CoverageInfo> childDataList2 = new ArrayList<>();
            headerTitles.add(benefitObj.getTitle());
            for (InsuranceCoverageBenefitObj.CoverageInfo coverageInfo : benefitObj.getCoverageInfoArrayList()) {
                childDataList2.add(coverageInfo);
            }
            childDataMap.put(benefitObj.getTitle(), childDataList2);
        }

        Log.e("List Child Data", new Gson().toJson(childDataMap));
        Log.e("List Header Data", new Gson().toJson(headerTitles));
        ExpandableCoverageAdapter listAdapter = new ExpandableCoverageAdapter(this, headerTitles, childDataMap);

        // setting list adapter
        binding.navHeader.expandableListView.setAdapter(listAdapter);

        // Both the layout and the button read the dataObj field at click time, so they book the
        // plan from the latest build.
        binding.navHeader.includedBinding.bookLayout.setOnClickListener(this::onConfirmClicked);
        binding.navHeader.includedBinding.bookButton.setOnClickListener(view -> requestConfirm(dataObj));

    }

    /**
     * Sums the base price of every plan, basic ones included; base prices 10, 5 and 20 give 35. It
     * also overwrites the totalPrice field that updatePlanSelection later adjusts.
     */
    private double calculateTotalPrice(InsuranceSearchResponse.DataObj selectedOption) {
        totalPrice = 0;
        List<InsuranceCoverageBenefitObj> insuranceCoverageBenefitObjs = selectedOption.getCoverageBenefitArrayList();

        for (InsuranceCoverageBenefitObj coverageBenefitObj : insuranceCoverageBenefitObjs) {
            double packPrice = coverageBenefitObj.getRate().getDeal().getPrice().getBase();
            totalPrice += packPrice;
        }
        return totalPrice;
    }

    private void loadExclusionList() {
        exclusionList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.exclusion_list)));
        Log.e("TAG", "exclusion list==" + new Gson().toJson(exclusionList));
    }

    private void selectOption(RadioButton radioButton, LinearLayout linearLayout) {
        radioButton.setBackgroundResource(R.drawable.bg_option_selected);
        radioButton.setTextColor(ColorStateList.valueOf(getColor(R.color.main_background)));
        // The panel may be null; only the button is restyled then.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void deselectOption(RadioButton radioButton, LinearLayout linearLayout) {
        radioButton.setBackgroundResource(R.drawable.bg_option_unselected);
        radioButton.setTextColor(ColorStateList.valueOf(getColor(R.color.colorB)));
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the plans: those whose name contains "basic" give their coverage strings and base
     * price, every other plan goes to coverageBenefits.
     */
    private void setupCoverageList(InsuranceSearchResponse.DataObj dataObj) {

        coverageList.clear();
        coverageBenefits.clear();
        planNameList.clear();

        for (InsuranceCoverageBenefitObj coverageBenefitObj : dataObj.getCoverageBenefitArrayList()) {

            // Case-sensitive substring test, so a name containing "Basic" but not "basic" goes to
            // the other branch.
            if (coverageBenefitObj.getPlanName().contains("basic")) {

                // With several basic plans, the last one's price is kept.
                basePrice = coverageBenefitObj.getRate().getDeal().getPrice().getBase();

                for (InsuranceCoverageBenefitObj.CoverageInfo coverageInfo : coverageBenefitObj.getCoverageInfoArrayList()) {
                    coverageList.add(coverageInfo.getCoverage());
                }
            } else {
                coverageBenefits.add(coverageBenefitObj);

                Log.e(logTag, "plan name list==" + new Gson().toJson(planNameList));
            }
            // Every plan name is added whatever the branch, so an untouched screen confirms all
            // plans.
            planNameList.add(coverageBenefitObj.getPlanName());
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onConfirmClicked(View view) {
        requestConfirm(dataObj);
    }

    @Override
    public void onInsuranceSearch(InsuranceSearchRequest request, int adult, int child) {
        searchInsurance(request, adult, child);
    }

    private void searchInsurance(InsuranceSearchRequest request, int adult, int child) {
        // The loading dialog is hidden in both the success and the failure callback.
        showLoadingDialog(this);

        ApiClient.searchInsurance(request, new ApiCallback<InsuranceSearchResponse>() {
            @Override
            public void success(int statusCode, String message, InsuranceSearchResponse response) {
                hideLoadingDialog(InsuranceDetailActivity.this);

                Log.e(logTag, "insurance response==" + new Gson().toJson(response));
                // A null response, or one without plans, only hides the loading dialog. The screen,
                // the counts and the dialog flag stay as they were.
                if (response != null && !response.getData().isEmpty()) {
                    Log.e("TAG", "insurance data==" + new Gson().toJson(response.getData().get(0)));

                    // Stored before initLayout, which reads the response from TravelHelper rather
                    // than from this callback.
                    TravelHelper.insuranceSearchResponse = response;
                    TravelHelper.insuranceSearchRequest = request;
                    adultCount = adult;
                    childCount = child;
                    // Reset so the next toggle adds a fresh dialog rather than trying to dismiss
                    // one.
                    isSearchDialogCreated = false;
                    initLayout();
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(InsuranceDetailActivity.this);
            }
        });
    }

    /**
     * Builds the confirm request from the given plan and the current planNameList, then hands it
     * to confirmInsurance.
     */
    private void requestConfirm(InsuranceSearchResponse.DataObj dataObj) {

        InsuranceConfirmRequest confirmRequest = new InsuranceConfirmRequest();
        confirmRequest.setType("premium");
        confirmRequest.setDuration(dataObj.getDuration());
        confirmRequest.setInsTripType(dataObj.getInsTripType());
        confirmRequest.setPlanName(planNameList);
        confirmRequest.setApiKey(AppConfig.cryptoKeyTwo);
        confirmRequest.setSource(dataObj.getSource());
        confirmRequest.setTravelType(dataObj.getTravelType());
        // Any citizen type other than exactly "foreigner" is sent as "local".
        confirmRequest.setNationality(OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ? "foreigner" : "local");
        // Uses the currency saved at the time of booking, which the toolbar icon may have changed.
        confirmRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());

        confirmInsurance(confirmRequest);
    }

    private void confirmInsurance(InsuranceConfirmRequest confirmRequest) {

        showLoadingDialog(this);

        // The loading dialog stays up through this call and the checkout call; it is hidden only
        // on failure here or in startCheckout's callbacks.
        ApiClient.confirmInsurance(confirmRequest, new ApiCallback<InsuranceConfirmResponse>() {
            @Override
            public void success(int statusCode, String message, InsuranceConfirmResponse response) {
                Log.e(logTag, "insurance confirm res=" + new Gson().toJson(response));
                TravelHelper.insuranceConfirmResponse = response;
                TravelHelper.insuranceConfirmRequest = confirmRequest;
                // Checkout starts only after the confirm call succeeds and its request and
                // response are stored.
                startCheckout(confirmRequest, response);
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(InsuranceDetailActivity.this);
                showSnackBar(binding.navHeader.relativeLayout, message);
            }
        });
    }

    private void startCheckout(InsuranceConfirmRequest confirmRequest, InsuranceConfirmResponse response) {

        // Collects the rate of each plan in the confirm response, in the order the response lists
        // them.
        ArrayList<InsuranceCoverageBenefitObj.Rate> rateObjList = new ArrayList<>();
        for (int i = 0; i < response.getData().getCoverageBenefitArrayList().size(); i++) {
            rateObjList.add(response.getData().getCoverageBenefitArrayList().get(i).getRate());
        }

        InsuranceCheckoutConfirmRequest checkoutConfirmRequest = new InsuranceCheckoutConfirmRequest();
        checkoutConfirmRequest.setChannelType(2);
        checkoutConfirmRequest.setProductId(FlightSearchState2.insuranceProductId);
        checkoutConfirmRequest.setSource(confirmRequest.getSource());
        checkoutConfirmRequest.setInsTripType(confirmRequest.getInsTripType());
        // The fare type takes the nationality value chosen in requestConfirm, "foreigner" or
        // "local".
        checkoutConfirmRequest.setFareType(confirmRequest.getNationality());
        // Counts are read when the confirm call succeeds, so a search finishing in between would
        // change them.
        checkoutConfirmRequest.setAdult(adultCount);
        checkoutConfirmRequest.setChild(childCount);
        checkoutConfirmRequest.setApiKey(AppConfig.cryptoKeyOne);
        checkoutConfirmRequest.setRateList(rateObjList);

        ApiClient.confirmInsuranceCheckout(checkoutConfirmRequest, new ApiCallback<InsuranceCheckoutConfirmResponse>() {
            @Override
            public void success(int statusCode, String message, InsuranceCheckoutConfirmResponse response) {
                hideLoadingDialog(InsuranceDetailActivity.this);

                TravelHelper.insuranceCheckoutConfirmRequest = checkoutConfirmRequest;
                TravelHelper.insuranceCheckoutConfirmResponse = response;

                Log.e(logTag, "insurance checkout confirm res=" + new Gson().toJson(response));

                Intent intent = new Intent(InsuranceDetailActivity.this, InsurancePolicyHolderActivity.class);
                // Passes the traveler total computed in the last layout build.
                intent.putExtra("totalCount", totalCount);
                startActivity(intent);
            }

            @Override
            public void fail(String message) {
                // On failure the user stays on this screen with the message in a snackbar.
                hideLoadingDialog(InsuranceDetailActivity.this);
                showSnackBar(binding.navHeader.relativeLayout, message);
            }
        });
    }

    /**
     * Called with one plan and its new state. With a total of 35, deselecting a plan priced 5
     * shows 30 and removes its name; selecting it again shows 35 and adds the name only if it is
     * absent. The price labels use the given currencyName, not the field.
     */
    public void updatePlanSelection(InsuranceCoverageBenefitObj group, String currencyName, boolean isSelected) {

        if (isSelected) {
            totalPrice += group.getRate().getDeal().getPrice().getBase();
            if (!planNameList.contains(group.getPlanName())) {
                planNameList.add(group.getPlanName());
            }
        } else {
            totalPrice -= group.getRate().getDeal().getPrice().getBase();
            if (planNameList.contains(group.getPlanName())) {
                // Removes the first matching name, so the list holds no copy of it afterwards when
                // names were unique.
                planNameList.remove(group.getPlanName());
            }
        }
        binding.navHeader.textView18.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyName));
        binding.navHeader.includedBinding.totalPriceText.setText(currencyName + " " + TravelHelper.formatPriceForCurrencyCode(totalPrice, currencyName));

        Log.e(logTag, "plan name list==" + new Gson().toJson(planNameList));
    }

    /**
     * Expose the counts set by onCreate, initLayout or the last search that returned plans.
     */
    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }
}
