/*
 * Fills the domestic insurance search form from the first entry of the stored insurance search
 * response, lets the user change travel dates through a day range picker activity and traveller
 * counts through a bottom sheet dialog, and builds an InsuranceSearchRequest on submit.
 * onCreateView inflates the binding and runs initLayout, which seeds the static date strings and
 * counts and wires the click handlers. onResume then overwrites the counts from
 * TravelHelper.defaultPassengerCounts. The static departDate and returnDate hold yyyy-MM-dd
 * strings, which the picker callback writes and which openDayRangePicker and submitSearch read.
 * submitSearch hands the request to the host activity and dismisses the dialog fragment tagged
 * SEARCHDIALOG.
 */
package com.mobile.oway.myapplication.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import insurance.BaseInsuranceFragment;
import app.config2.ApiConstants;
import app.config2.TravelHelper;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.ui.binding.DomesticInsuranceDialogFormBinding;
import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerCountDialog;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kso.mm.dayrangepicker.InsuranceDayRangePickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The host must be an InsuranceDetailActivity that also implements
 * InsuranceSearchDialogFragment.InsuranceSearchListener, because initLayout casts getContext to
 * the first type and submitSearch casts getActivity to the second.
 */
public class DomesticInsuranceFragment extends BaseInsuranceFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {
    /**
     * These are static, so every instance of this fragment shares the same counts and they outlive
     * any one instance; initLayout, onCountsChanged and onResume each rewrite them.
     */
    private static int adultCount = 1;
    private static int childCount = 0;
    /**
     * A two-element array: index 0 holds adults and index 1 holds children. It is passed to the
     * traveller dialog and shown in the title and subtitle views.
     */
    private static int[] travellerCounts;

    /**
     * The dates are stored as yyyy-MM-dd text. openDayRangePicker and submitSearch both parse them
     * back with that same pattern, so they rely on this format.
     */
    public static String departDate = "";
    public static String returnDate = "";

    DomesticInsuranceDialogFormBinding binding;
    View rootView = null;
    InsuranceSearchResponse.DataObj dataObj;

    // For Day Range Picker
    ActivityResultLauncher<Intent> dayRangeLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // When the picker is cancelled, the stored dates and the field texts stay as
                    // they were.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent resultIntent = result.getData();
                        long startTimeInMillis = resultIntent.getLongExtra("startTimeInMillis", 0);
                        long endTimeInMillis = resultIntent.getLongExtra("endTimeInMillis", 0);
                        resultIntent.getStringExtra("timeZone");

                        // The millis are read in the device default time zone. Each picked day is
                        // printed twice: as yyyy-MM-dd for the static fields and as dd MMM yyyy,
                        // with a short English-style month name, for the visible text.
                        DateTime startDate = new DateTime(startTimeInMillis);
                        DateTime endDate = new DateTime(endTimeInMillis);

                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                        DateTimeFormatter formatter1 = DateTimeFormat.forPattern("yyyy-MM-dd");

                        departDate = formatter.print(startDate);
                        returnDate = formatter1.print(endDate);


                        DateTimeFormatter displayFormatter = org.joda.time.format.DateTimeFormat.forPattern("dd MMM yyyy");
                        if (!departDate.equals("")) {
                            binding.inputLayout.getEditText().setText(displayFormatter.print(startDate));
                        }

                        if (!returnDate.equals("")) {
                            binding.passwordLayout.getEditText().setText(displayFormatter.print(endDate));
                        }

                        if (TextUtils.isEmpty(binding.inputLayout.getEditText().getText().toString())
                                && TextUtils.isEmpty(binding.passwordLayout.getEditText().getText().toString())) {
                            String message = getActivity().getResources().getString(R.string.choose_travel_date);
                            showSnackBar(binding.inputLayout, message);
                            return;
                        }
                    }
                }
            }
    );

    private void initLayout() {
        // This requires the shared search response to hold at least one list with at least one
        // entry. That first entry supplies the origin label and the default dates.
        dataObj = TravelHelper.insuranceSearchResponse.getData().get(0).get(0);
        binding.labelView.setTypeface(secondaryTypeface);
        binding.labelView.setText(dataObj.getDestinationFrom());
        binding.detailView.setTypeface(primaryTypeface);
        binding.titleView.setTypeface(secondaryTypeface);
        binding.subtitleView.setTypeface(secondaryTypeface);
        // The hint text style depends on whether the app language code is en, compared ignoring
        // case.
        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            binding.inputLayout.setHintTextAppearance(R.style.HintText_Normal);
            binding.passwordLayout.setHintTextAppearance(R.style.HintText_Normal);
        } else {
            binding.inputLayout.setHintTextAppearance(R.style.HintText_Normal_P);
            binding.passwordLayout.setHintTextAppearance(R.style.HintText_Normal_P);
        }
        binding.inputLayout.getEditText().setTypeface(secondaryTypeface);
        binding.passwordLayout.getEditText().setTypeface(secondaryTypeface);
        binding.captionView.setTypeface(primaryTypeface);
        binding.submitButton.setTypeface(primaryTypeface);

        // The dates are seeded from the response, and the picker callback later replaces them.
        departDate = dataObj.getDepartDate();
        returnDate = dataObj.getReturnDate();

        // These counts from the activity are shown only until onResume runs, which replaces them
        // with TravelHelper.defaultPassengerCounts.
        adultCount = ((InsuranceDetailActivity) getContext()).getAdultCount();
        childCount = ((InsuranceDetailActivity) getContext()).getChildCount();
        travellerCounts = new int[]{adultCount, childCount};

        setDefaultDate(binding.inputLayout,dataObj.getDepartDate());
        setDefaultDate(binding.passwordLayout,dataObj.getReturnDate());
        binding.titleView.setText(String.valueOf(travellerCounts[0]));
        binding.subtitleView.setText(String.valueOf(travellerCounts[1]));

        binding.footerLayout.setOnClickListener(this::showTravellerSheet);
        binding.inputLayout.getEditText().setOnClickListener(this::onStartDateClick);
        binding.passwordLayout.getEditText().setOnClickListener(this::onEndDateClick);
        binding.submitButton.setOnClickListener(this::onSearchClick);
    }

    /**
     * Records the current counts as the shared defaults. It then builds a standalone insurance
     * request with trip type 1, a nationality of foreigner or local taken from the app citizen
     * type, both ends of the trip inside the country, and the app currency.
     */
    private void submitSearch() {

        TravelHelper.defaultPassengerCounts = new int[]{adultCount, childCount};

        DateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        InsuranceSearchRequest searchRequest = new InsuranceSearchRequest();
        searchRequest.setModel("standalone");
        searchRequest.setProductType("insurance");
        searchRequest.setApiKey(ApiConstants.cryptoKeyTwo);
        searchRequest.setTripType(1);
        String citizens = (OwayTravelApp.getInstance().getCitizenType().equals("foreigner")) ? "foreigner" : "local";
        searchRequest.setNationality(citizens);
        // If either string fails to parse, the stack trace is printed and neither setter runs,
        // because both parses come first. The search is still sent without dates.
        try {
            Date parseDepartureDate = oldFormat.parse(departDate);
            Date parseReturnDate = oldFormat.parse(returnDate);

            searchRequest.setDepartDate(oldFormat.format(parseDepartureDate));
            searchRequest.setReturnDate(oldFormat.format(parseReturnDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (ApiConstants.isHotelListLoaded) {
            searchRequest.setInsTripType("individual");
        } else {
            searchRequest.setInsTripType("family");
        }

        searchRequest.setTravelType("domestic");
        searchRequest.setDestinationFrom("Within Myanmar");
        searchRequest.setDestinationTo("Within Myanmar");
        searchRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        ((InsuranceSearchDialogFragment.InsuranceSearchListener) getActivity()).onInsuranceSearch(searchRequest, adultCount, childCount);

        // The search dialog is closed only after the listener has received the request. If no
        // fragment carries that tag, nothing is dismissed.
        InsuranceSearchDialogFragment fragment = (InsuranceSearchDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");
        if (fragment != null) fragment.dismiss();


    }

    /**
     * When both date fields have text, the picker opens on the stored departDate and returnDate.
     * Otherwise both ends start at the current time. isStartDateSelection is true when the call
     * comes from the depart field and false when it comes from the return field.
     */
    private void openDayRangePicker(boolean isStartDateSelection, DomesticInsuranceDialogFormBinding binding) {

        Intent intent = null;
        if (!binding.inputLayout.getEditText().getText().toString().isEmpty() && !binding.passwordLayout.getEditText().getText().toString().isEmpty()) {
            DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd");
            // Joda's parseDateTime throws IllegalArgumentException when the text does not match
            // yyyy-MM-dd.
            DateTime startDate = formatter.parseDateTime(departDate);

            formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime endDate = formatter.parseDateTime(returnDate);
            intent = InsuranceDayRangePickerActivity.Companion.newIntent(getActivity(),
                    TimeZone.getDefault(),
                    startDate.getMillis(),
                    endDate.getMillis(),
                    isStartDateSelection,
                    true);
            dayRangeLauncher.launch(intent);
        } else {
            Calendar calendar = Calendar.getInstance();
            intent = InsuranceDayRangePickerActivity.Companion.newIntent(getActivity(),
                    TimeZone.getDefault(),
                    org.joda.time.DateTime.now().getMillis(),
                    org.joda.time.DateTime.now().getMillis(),
                    isStartDateSelection,
                    true
            );
            dayRangeLauncher.launch(intent);

            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.hold);
        }
        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);

    }

    // UI interactions
    private void showTravellerSheet(View v) {
        // The dialog receives the current travellerCounts array and reports changes back through
        // onCountsChanged on this fragment.
        TravellerCountDialog travellerGuestDialog = TravellerCountDialog.newInstance(travellerCounts);
        FragmentManager fragmentManager = getFragmentManager();
        travellerGuestDialog.setOnCountsChangedListener(DomesticInsuranceFragment.this);
        travellerGuestDialog.show(fragmentManager, "bottomsheetdiaog");
    }

    private void onStartDateClick(View v) {
        boolean isStartDateSelection = true;
        openDayRangePicker(isStartDateSelection, binding);
    }

    private void onEndDateClick(View v) {
        boolean isStartDateSelection = false;
        openDayRangePicker(isStartDateSelection, binding);
    }

    private void onSearchClick(View v) {
        submitSearch();
    }

    @Override
    public void onCountsChanged(int[] counts) {
        // counts[0] holds adults and counts[1] holds children. A fresh array is stored rather than
        // the dialog's own, and the same array becomes TravelHelper.defaultPassengerCounts, which
        // onResume reads back.
        adultCount = counts[0];
        childCount = counts[1];
        int[] updatedCounts = new int[]{adultCount, childCount};
        travellerCounts = updatedCounts;
        TravelHelper.defaultPassengerCounts = updatedCounts;
        binding.titleView.setText(String.valueOf(updatedCounts[0]));
        binding.subtitleView.setText(String.valueOf(updatedCounts[1]));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initLayout runs, because initLayout reads and wires its
        // views.
        binding = DomesticInsuranceDialogFormBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs after onCreateView, so the shared defaults take precedence over the counts
        // initLayout took from the activity. travellerCounts now refers to the same array object
        // as TravelHelper.defaultPassengerCounts.
        travellerCounts = TravelHelper.defaultPassengerCounts;
        adultCount = travellerCounts[0];
        childCount = travellerCounts[1];

        binding.titleView.setText(String.valueOf(adultCount));
        binding.subtitleView.setText(String.valueOf(travellerCounts[1]));
    }
}
