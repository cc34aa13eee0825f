/*
 * Drives the international insurance search form. It seeds dates, traveller counts and destination
 * tags from the stored search response and TravelHelper, lets the user change them through a day
 * range picker, a traveller count bottom sheet and a destination picker activity, and then submits
 * an InsuranceSearchRequest. onCreateView inflates the binding and calls initLayout; onResume
 * afterwards replaces the counts with TravelHelper.defaultPassengerCounts. The destination list is
 * shared with TravelHelper.savedSearches, shown as tags, and joined into the request's
 * destination. A search is sent only when at least one destination exists; submitSearch then
 * passes the request to the host activity and dismisses the SEARCHDIALOG fragment.
 */
package com.mobile.oway.myapplication.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import insurance.BaseInsuranceFragment;
import co.lujun.androidtagview.TagView;
import app.config2.ApiConstants;
import app.config2.TravelHelper;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.ui.binding.InternationalInsuranceDialogFormBinding;
import com.mobile.oway.myapplication.R;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerCountDialog;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * InsuranceSearchDialogFragment.InsuranceSearchListener, because initLayout and submitSearch cast
 * the context and activity to those types.
 */
public class InternationalInsuranceFragment extends BaseInsuranceFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {


    /**
     * These are static, so every instance of this fragment shares the counts; initLayout,
     * onCountsChanged and onResume each overwrite them.
     */
    private static int adultCount = 1;
    private static int childCount = 0;
    /**
     * A two-element array: index 0 holds adults and index 1 holds children.
     */
    private static int[] travellerCounts;
    View rootView = null;
    InternationalInsuranceDialogFormBinding binding;
    InsuranceSearchResponse.DataObj dataObj;
    /**
     * The list starts empty, but initLayout points it at TravelHelper.savedSearches. Both names
     * then refer to one list until the destination picker returns a new one.
     */
    ArrayList<String> destinations = new ArrayList<>();

    /**
     * The dates are stored as yyyy-MM-dd text. openDayRangePicker and submitSearch parse them back
     * with the same pattern.
     */
    public static String departDate = "";
    public static String returnDate = "";

    /**
     * Receives the destinations chosen in InsuranceDestinationActivity, read from the extra
     * nameList.
     */
    ActivityResultLauncher<Intent> destinationLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent resultIntent = result.getData();
                        // clear() empties the current list object in place. When that object is
                        // also TravelHelper.savedSearches, the shared list is emptied too, before
                        // both are pointed at the returned list.
                        if (destinations != null) {
                            destinations.clear();
                        }
                        // If the result carries no nameList extra, this becomes null and so does
                        // TravelHelper.savedSearches. The else branch below then shows the
                        // add-destination prompt and hides the tags.
                        destinations = (ArrayList<String>) resultIntent.getSerializableExtra("nameList");
                        TravelHelper.savedSearches = destinations;
                        Log.d("TAG", "namelist==" + new Gson().toJson(destinations));


                        if (destinations != null && !destinations.isEmpty() && destinations.size() > 0) {
                            showDestinationTags(destinations,binding);
                        } else {
                            binding.addDestinationView.setVisibility(View.VISIBLE);
                            binding.tagContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
    );

    // For Day Range Picker
    ActivityResultLauncher<Intent> dayRangeLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled picker leaves the stored dates and the field texts unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent resultIntent = result.getData();
                        long startTimeInMillis = resultIntent.getLongExtra("startTimeInMillis", 0);
                        long endTimeInMillis = resultIntent.getLongExtra("endTimeInMillis", 0);
                        resultIntent.getStringExtra("timeZone");

                        // The millis are read in the device default time zone. Each day is then
                        // printed as yyyy-MM-dd for storage and as dd MMM yyyy for the visible
                        // field.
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
                            binding.returnDateLayout.getEditText().setText(displayFormatter.print(endDate));
                        }

                        if (TextUtils.isEmpty(binding.inputLayout.getEditText().getText().toString())
                                && TextUtils.isEmpty(binding.returnDateLayout.getEditText().getText().toString())) {
                            String message = getActivity().getResources().getString(R.string.choose_travel_date);
                            showSnackBar(binding.inputLayout, message);
                            return;
                        }
                    }
                }
            }
    );


    private void initLayout() {
        // This needs the shared search response to hold at least one list with at least one entry.
        // That first entry supplies the default dates.
        dataObj = TravelHelper.insuranceSearchResponse.getData().get(0).get(0);
        // Because the list object is shared with TravelHelper, earlier picks reappear as tags when
        // the form is rebuilt. A null list shows the add-destination prompt instead.
        destinations = TravelHelper.savedSearches;

        binding.destinationTitleView.setTypeface(secondaryTypeface);
        binding.destinationTitleView.setText(getString(R.string.destination));
        binding.addDestinationView.setTypeface(secondaryTypeface);
        binding.addDestinationView.setText(getString(R.string.add_a_destination));
        binding.headingView.setTypeface(primaryTypeface);
        binding.subheadingView.setTypeface(primaryTypeface);
        binding.adultCountView.setTypeface(secondaryTypeface);
        binding.childCountView.setTypeface(secondaryTypeface);
        departDate = dataObj.getDepartDate();
        returnDate = dataObj.getReturnDate();
        binding.captionView.setTypeface(primaryTypeface);
        binding.actionButton.setTypeface(primaryTypeface);

        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            binding.inputLayout.setHintTextAppearance(R.style.HintText_Normal);
            binding.returnDateLayout.setHintTextAppearance(R.style.HintText_Normal);
        } else {
            binding.inputLayout.setHintTextAppearance(R.style.HintText_Normal_P);
            binding.returnDateLayout.setHintTextAppearance(R.style.HintText_Normal_P);
        }

        binding.inputLayout.getEditText().setTypeface(secondaryTypeface);
        binding.returnDateLayout.getEditText().setTypeface(secondaryTypeface);

        // These counts from the activity last only until onResume replaces them with
        // TravelHelper.defaultPassengerCounts.
        adultCount = ((InsuranceDetailActivity) getContext()).getAdultCount();
        childCount = ((InsuranceDetailActivity) getContext()).getChildCount();
        travellerCounts = new int[]{adultCount, childCount};


        setDefaultDate(binding.inputLayout, dataObj.getDepartDate());
        setDefaultDate(binding.returnDateLayout, dataObj.getReturnDate());

        showDestinationTags(destinations, binding);

        binding.adultCountView.setText(String.valueOf(travellerCounts[0]));
        binding.childCountView.setText(String.valueOf(travellerCounts[1]));

        binding.travellerLayout.setOnClickListener(this::showTravellerSheet);
        binding.destinationLayout.setOnClickListener(this::openDestinationPicker);
        // Only a plain tag click has an effect. It reopens the destination picker with the current
        // list, the same as tapping the destination row.
        binding.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent(getActivity(), InsuranceDestinationActivity.class);
                intent.putExtra("namelist", destinations);
                destinationLauncher.launch(intent);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.hold);
            }

            @Override
            public void onTagLongClick(int pos, String name) {

            }
        });
        binding.inputLayout.getEditText().setOnClickListener(this::onStartDateClick);
        binding.returnDateLayout.getEditText().setOnClickListener(this::onEndDateClick);
        binding.actionButton.setOnClickListener(this::onSearchClick);
    }

    /**
     * Records the counts as shared defaults, then builds a standalone insurance request. The
     * request carries trip type 1, a nationality of foreigner or local, a domestic origin, the
     * joined destinations and the app currency.
     */
    private void submitSearch() {
        TravelHelper.defaultPassengerCounts = new int[]{adultCount, childCount};

        DateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        InsuranceSearchRequest searchRequest = new InsuranceSearchRequest();
        searchRequest.setModel("standalone");
        searchRequest.setProductType("insurance");
        searchRequest.setApiKey(ApiConstants.cryptoKeyTwo);

        searchRequest.setTripType(1);
        String citizens = (OwayTravelApp.getInstance().getCitizenType().equals("foreigner")) ? "foreigner" : "local";
        searchRequest.setNationality(citizens);

        // If either date fails to parse, the stack trace is printed and neither setter runs. The
        // search is still sent without dates.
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

        searchRequest.setTravelType("international");
        searchRequest.setDestinationFrom("Within Myanmar");
        String destinationTo = "";
        // Joins the names with commas and no spaces, so A, B and C give A,B,C. A single entry is
        // used as it is. destinations.get(0) needs a non-empty list, which onSearchClick
        // guarantees through validateDestinations.
        if (destinations.size() > 1) {
            for (int i = 0; i < destinations.size(); i++) {
                if (i == destinations.size() - 1) {
                    destinationTo += destinations.get(i);
                } else {

                    destinationTo += destinations.get(i) + ",";
                }
            }
        } else {
            destinationTo = destinations.get(0);
        }

        searchRequest.setDestinationTo(destinationTo);
        searchRequest.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());

        ((InsuranceSearchDialogFragment.InsuranceSearchListener) getActivity()).onInsuranceSearch(searchRequest, adultCount, childCount);

        // The dialog is dismissed only after the listener has the request. A missing SEARCHDIALOG
        // fragment is skipped.
        InsuranceSearchDialogFragment fragment = (InsuranceSearchDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");
        if (fragment != null) fragment.dismiss();


    }

    /**
     * When both date fields have text, the picker opens on the stored departDate and returnDate;
     * otherwise both ends start now. isStartDateSelection is true from the depart field and false
     * from the return field.
     */
    private void openDayRangePicker(boolean isStartDateSelection, InternationalInsuranceDialogFormBinding binding) {

        Intent intent = null;
        if (!binding.inputLayout.getEditText().getText().toString().isEmpty() && !binding.returnDateLayout.getEditText().getText().toString().isEmpty()) {
            DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd");
            // Joda's parseDateTime throws IllegalArgumentException for text that does not match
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
        // The dialog is handed the travellerCounts array as it was last set by initLayout,
        // onResume or onCountsChanged.
        TravellerCountDialog travellerGuestDialog = TravellerCountDialog.newInstance(travellerCounts);
        FragmentManager fragmentManager = getFragmentManager();
        travellerGuestDialog.setOnCountsChangedListener(InternationalInsuranceFragment.this);
        travellerGuestDialog.show(fragmentManager, "bottomsheetdiaog");
    }

    /**
     * Sends the current list to the picker under the extra namelist. The choice comes back through
     * destinationLauncher.
     */
    private void openDestinationPicker(View view) {
        Intent intent = new Intent(getActivity(), InsuranceDestinationActivity.class);
        intent.putExtra("namelist", destinations);
        destinationLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.hold);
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
        // The check must come first, because submitSearch reads destinations.get(0) and fails on
        // an empty list.
        if (validateDestinations()) {
            submitSearch();
        }
    }

    // Shows at most three destinations as tags, followed by a "+n" tag for the rest
    private void showDestinationTags(ArrayList<String> destinationList, InternationalInsuranceDialogFormBinding binding) {
        if (destinationList != null && !destinationList.isEmpty()) {
            binding.addDestinationView.setVisibility(View.GONE);
            binding.tagContainer.setVisibility(View.VISIBLE);
            ArrayList<String> shownTags = new ArrayList<>();
            binding.tagContainer.setTagTypeface(secondaryTypeface);
            // For example, five names A to E become the tags A, B, C and +2. Lists of one to three
            // names are shown unchanged.
            if (destinationList.size() > 3) {
                shownTags.add(destinationList.get(0));
                shownTags.add(destinationList.get(1));
                shownTags.add(destinationList.get(2));
                shownTags.add("+".concat(String.valueOf(destinationList.size() - 3)));
                // Only the local parameter is reassigned, so the caller's list and the
                // destinations field keep every name.
                destinationList = shownTags;
            }
            binding.tagContainer.setTags(destinationList);
        } else {
            binding.addDestinationView.setVisibility(View.VISIBLE);
            binding.tagContainer.setVisibility(View.GONE);
        }
    }

    private boolean validateDestinations() {
        // Returns false for a null or empty list, and shows the snackbar anchored on the depart
        // date field.
        if (destinations != null && !destinations.isEmpty() && destinations.size() != 0) {
            return true;
        } else {
            showSnackBar(binding.inputLayout, getString(R.string.add_destinations));
            return false;
        }
    }

    @Override
    public void onCountsChanged(int[] counts) {
        // counts[0] holds adults and counts[1] holds children. A fresh array is stored in both
        // this fragment and TravelHelper.defaultPassengerCounts, so the array the dialog holds is
        // not kept here.
        adultCount = counts[0];
        childCount = counts[1];
        int[] updatedCounts = new int[]{adultCount, childCount};
        TravelHelper.defaultPassengerCounts = updatedCounts;
        travellerCounts = updatedCounts;
        binding.adultCountView.setText(String.valueOf(updatedCounts[0]));
        binding.childCountView.setText(String.valueOf(updatedCounts[1]));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initLayout runs, because initLayout reads and wires its
        // views.
        binding = InternationalInsuranceDialogFormBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreateView, so the shared defaults take precedence over the activity
        // counts. travellerCounts now refers to the same array object as
        // TravelHelper.defaultPassengerCounts.
        travellerCounts = TravelHelper.defaultPassengerCounts;
        adultCount = travellerCounts[0];
        childCount = travellerCounts[1];

        binding.adultCountView.setText(String.valueOf(adultCount));
        binding.childCountView.setText(String.valueOf(travellerCounts[1]));
    }
}
