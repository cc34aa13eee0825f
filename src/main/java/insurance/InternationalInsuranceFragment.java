/*
 * Runs the international travel insurance search form. Besides a date range and traveller counts
 * like the domestic form, it collects one or more destinations from a destination picker activity
 * and shows them as tags. Submitting first checks that a destination is chosen, then sends a
 * search request with the destinations joined into one value, and a result with data opens the
 * insurance detail screen. Dates are kept in the static departDate and returnDate strings as
 * yyyy-MM-dd. Traveller counts are static and mirrored in TravelHelper.defaultPassengerCounts,
 * which onResume reads back, while the destinations list belongs to the instance and is replaced
 * whenever the picker returns.
 */
package insurance;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import api.ApiClient;

import app.ui.binding.InternationalInsuranceFormBinding;

import app.currency.ApiCallback;

import co.lujun.androidtagview.TagView;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerCountDialog;
import com.mobile.oway.myapplication.insurance.InsuranceDestinationActivity;
import com.mobile.oway.myapplication.insurance.InsuranceDetailActivity;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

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

import com.mobile.oway.myapplication.R;

public class InternationalInsuranceFragment extends BaseInsuranceFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {
    private static int adultCount = 1;
    private static int childCount = 0;
    InternationalInsuranceFormBinding binding;
    View rootView = null;
    /**
     * Starts as {1, 0}, adults then children, and is passed to the count dialog; onCountsChanged
     * and onResume replace it rather than editing it.
     */
    private static int[] travellerCounts = {adultCount, childCount};

    /**
     * Shared across instances and held as yyyy-MM-dd. initLayout sets it to today, and the
     * day-range result overwrites it.
     */
    public static String departDate = "";
    public static String returnDate = "";
    /**
     * Holds the full selection. The tag row may show a shortened copy, but searchInsurance reads
     * this list.
     */
    ArrayList<String> destinations = new ArrayList<>();
    /**
     * Registered at field initialization, as the Activity Result API requires before the fragment
     * is created. On RESULT_OK the old list is cleared and replaced by the "nameList" extra; if
     * that extra is missing, destinations becomes null and validateDestinations blocks the search.
     */
    ActivityResultLauncher<Intent> destinationLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // clear() empties the old list object itself, so any other holder of it, such as
                // TravelHelper.savedSearches after a search, sees it emptied too.
                if (destinations != null) {
                    destinations.clear();
                }
                destinations = (ArrayList<String>) data.getSerializableExtra("nameList");
                Log.d("TAG", "namelist==" + new Gson().toJson(destinations));

                // A non-empty selection is shown as tags; otherwise the placeholder text comes
                // back and the tag row is hidden.
                if (destinations != null && !destinations.isEmpty() && destinations.size() > 0) {
                    showDestinationTags(destinations, binding);

                } else {
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.tagContainer.setVisibility(View.GONE);
                }
            }
        }

    });


    /**
     * Guards the search: searchInsurance reads destinations.get(0), so a null or empty list must
     * stop here, with the select-destination snackbar and a false result.
     */
    private boolean validateDestinations() {
        if (destinations == null || destinations.isEmpty() ||destinations.size()==0) {
            String message = getString(R.string.txt_please_select_destination);
            showSnackBar(binding.inputLayout, message);
            return false;
        }
        return true;
    }


    /**
     * Works like the domestic form: start and end millis, defaulting to 0, become default-zone
     * dates stored as yyyy-MM-dd and shown as dd MMM yyyy. The local departDate and returnDate
     * hide the static fields, which are therefore written through the class name.
     */
    ActivityResultLauncher<Intent> dayRangeLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                long startTimeMilis = intent.getLongExtra("startTimeInMillis", 0);
                long endTimeMilis = intent.getLongExtra("endTimeInMillis", 0);
                String timezone = intent.getStringExtra("timeZone");
                DateTime departDate = new DateTime(startTimeMilis);
                DateTime returnDate = new DateTime(endTimeMilis);
                DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTimeFormatter fmt1 = DateTimeFormat.forPattern("yyyy-MM-dd");
                InternationalInsuranceFragment.departDate = fmt.print(departDate);
                InternationalInsuranceFragment.returnDate = fmt1.print(returnDate);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMM yyyy");
                if (InternationalInsuranceFragment.departDate.equals("")) {

                } else {
                    binding.inputLayout.getEditText().setText(formatter.print(departDate));
                }
                if (InternationalInsuranceFragment.returnDate.equals("")) {

                } else {
                    binding.secondaryInputLayout.getEditText().setText(formatter.print(returnDate));
                }

                // The snackbar appears only when both date fields are empty.
                if (TextUtils.isEmpty(binding.inputLayout.getEditText().getText().toString()) && TextUtils.isEmpty(binding.secondaryInputLayout.getEditText().getText().toString())) {
                    String message = getActivity().getResources().getString(R.string.txt_please_select_date);
                    showSnackBar(binding.inputLayout, message);
                    return;
                }

            }

        }

    });

    /**
     * Applies typefaces, sets both dates to today, chooses the hint style by app language (f for
     * English, p otherwise) and wires the traveller, destination, tag, date and submit handlers.
     * It runs on each onCreateView, so a recreated view starts again from today's dates.
     */
    private void initLayout() {
        binding.titleText.setTypeface(secondaryTypeface);
        binding.titleText.setText(getString(R.string.txt_insurance_3));

        binding.timeText.setTypeface(secondaryTypeface);
        binding.timeText.setText(getString(R.string.txts_travel_insurance));

        binding.subtitleText.setTypeface(primaryTypeface);

        binding.primaryText.setTypeface(secondaryTypeface);
        binding.secondaryText.setTypeface(secondaryTypeface);
        binding.tagHint.setTypeface(primaryTypeface);
        binding.statusText.setTypeface(primaryTypeface);
        binding.footnoteText.setTypeface(primaryTypeface);


        // Both ends start at today, a one-day range.
        departDate = getDefaultDepartDate();
        returnDate = getDefaultDepartDate();
        binding.tertiaryText.setTypeface(primaryTypeface);
        binding.submitButton.setTypeface(primaryTypeface);
        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            binding.inputLayout.setHintTextAppearance(R.style.f_input_text_size_appearance);
            binding.secondaryInputLayout.setHintTextAppearance(R.style.f_input_text_size_appearance);

        } else {
            binding.inputLayout.setHintTextAppearance(R.style.p_input_text_size_appearance);
            binding.secondaryInputLayout.setHintTextAppearance(R.style.p_input_text_size_appearance);
        }
        binding.inputLayout.getEditText().setTypeface(secondaryTypeface);
        binding.secondaryInputLayout.getEditText().setTypeface(secondaryTypeface);

        setDefaultDate(binding.inputLayout, departDate);
        setDefaultDate(binding.secondaryInputLayout, returnDate);

        binding.actionsLayout.setOnClickListener(view -> {
            showTravellerPicker(view);
        });

        binding.bottomLayout.setOnClickListener(view -> {
            openDestinationPicker(view);
        });
        binding.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            // Tapping any tag reopens the destination picker with the current list, just as
            // openDestinationPicker does; the other tag events do nothing.
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent(getActivity(), InsuranceDestinationActivity.class);
                intent.putExtra("namelist", destinations);
                destinationLauncher.launch(intent);
                getActivity().overridePendingTransition(R.anim.slide_bottom_toop_start, R.anim.slide_stat_unmove);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
        binding.inputLayout.getEditText().setOnClickListener(view -> {
            onStartDateClick(view);
        });

        binding.secondaryInputLayout.getEditText().setOnClickListener(view -> {
            onReturnDateClick(view);
        });

        binding.submitButton.setOnClickListener(view -> {
            onSearchClick(view);
        });
    }

    /**
     * Shows the loading dialog, builds the request from the static dates, the destinations and app
     * settings, and sends it; both callbacks hide the dialog. Call it only after
     * validateDestinations has returned true.
     */
    private void searchInsurance() {

        showProgressDialog(getActivity());
        SimpleDateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat toFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // Any citizen type other than "foreigner" is sent as "local".
        String nationality = OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ? "foreigner" : "local";
        InsuranceSearchRequest request = new InsuranceSearchRequest();
        request.setModel("standalone");
        request.setProductType("insurance");
        request.setApiKey(AppConfig.cryptoKeyTwo);
        request.setTripType(1);
        request.setNationality(nationality);
        // The dates go out in yyyy-MM-dd. Both setters follow both parses, so if either date fails
        // to parse, the stack trace is printed and neither date is set on the request.
        try {
            Date depart1 = fromDate.parse(departDate);
            Date return1 = fromDate.parse(returnDate);
            request.setDepartDate(fromDate.format(depart1));
            request.setReturnDate(fromDate.format(return1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The trip type is individual when AppConfig.isHotelListLoaded is true and family
        // otherwise.
        if (AppConfig.isHotelListLoaded) {
            request.setInsTripType("individual");
        } else {
            request.setInsTripType("family");
        }

        request.setTravelType("international");
        request.setDestinationFrom("Within Myanmar");
        // Destinations are sent as one comma-separated value
        String destinationTo;
        // The last name gets no trailing comma, so [A, B, C] becomes "A,B,C". A single destination
        // is sent as it is, and an empty list cannot reach here because onSearchClick runs
        // validateDestinations first.
        if (destinations.size() > 1) {
            String destination = "";
            for (int i = 0; i < destinations.size(); i++) {
                if (i == destinations.size() - 1) {
                    destination = destination + destinations.get(i);
                } else {
                    destination = destination + destinations.get(i) + ",";
                }
            }
            destinationTo = destination;
        } else {
            destinationTo = destinations.get(0);
        }
        request.setDestinationTo(destinationTo);
        request.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        // Stores a reference to this same list, not a copy.
        TravelHelper.savedSearches = destinations;

        ApiClient.searchInsurance(request, new ApiCallback<InsuranceSearchResponse>() {
            @Override
            public void success(int code, String errorMessage, InsuranceSearchResponse resultObj) {
                // The user may have left the form while the search ran; it then has no activity.
                if (!isAdded()) return;
                hideProgressDialog(getActivity());
                Log.e("TAG", "insurance response==" + new Gson().toJson(resultObj));
                // Only a non-null response with at least one result leads to the detail screen.
                // The response, request and counts go to TravelHelper statics, and the counts also
                // go into the intent as extras; otherwise the dialog is simply hidden.
                if (resultObj != null && !resultObj.getData().isEmpty()) {
                    Log.e("TAG", "insurance data==" + new Gson().toJson(resultObj.getData().get(0)));
                    TravelHelper.insuranceSearchResponse = resultObj;
                    TravelHelper.insuranceSearchRequest = request;
                    TravelHelper.defaultPassengerCounts = new int[]{adultCount, childCount};
                    Intent intent = new Intent(getActivity(), InsuranceDetailActivity.class);
                    intent.putExtra("adultCount", adultCount);
                    intent.putExtra("childCount", childCount);
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void fail(String errorMessage) {
                // A failure only hides the dialog; no message is shown.
                if (!isAdded()) return;
                hideProgressDialog(getActivity());

            }
        });
    }

    /**
     * When both date fields have text, the picker is seeded with the static date strings parsed as
     * yyyy-MM-dd at midnight in the default zone; otherwise both ends are the current time.
     * fromDate is true when the start field was tapped and false for the return field.
     */
    private void openDayRangePicker(boolean fromDate, InternationalInsuranceFormBinding binding) {
        Intent intent;
        if (!binding.inputLayout.getEditText().getText().toString().isEmpty() && !binding.secondaryInputLayout.getEditText().getText().toString().isEmpty()) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime jodatime = formatter.parseDateTime(departDate);
            DateTimeFormatter formatter1 = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime endjodatime = formatter1.parseDateTime(returnDate);
            intent = InsuranceDayRangePickerActivity.Companion.newIntent(getActivity(), TimeZone.getDefault(), jodatime.getMillis(), endjodatime.getMillis(), fromDate, true);
            dayRangeLauncher.launch(intent);
        } else {
            Calendar calendar = Calendar.getInstance();
            intent = InsuranceDayRangePickerActivity.Companion.newIntent(getActivity(), TimeZone.getDefault(), DateTime.now().getMillis(), DateTime.now().getMillis(), fromDate, true);
            dayRangeLauncher.launch(intent);
            getActivity().overridePendingTransition(R.anim.slide_bottom_toop_start, R.anim.slide_stat_unmove);
        }
        getActivity().overridePendingTransition(R.anim.slide_bottom_top, R.anim.slide_stat_unmove);
    }

    private void showTravellerPicker(View view) {
        TravellerCountDialog bottomsheet = TravellerCountDialog.newInstance(travellerCounts);
        FragmentManager fm = getFragmentManager();
        // Counts picked in the dialog come back through onCountsChanged.
        bottomsheet.setOnCountsChangedListener(this);
        bottomsheet.show(fm, "bottomsheetdiaog");
    }

    /**
     * Sends the current list as the "namelist" extra; the picker's result arrives in
     * destinationLauncher.
     */
    private void openDestinationPicker(View view) {
        Intent intent = new Intent(getActivity(), InsuranceDestinationActivity.class);
        intent.putExtra("namelist", destinations);
        destinationLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.slide_bottom_toop_start, R.anim.slide_stat_unmove);
    }

    private void onStartDateClick(View view) {
        openDayRangePicker(true, binding);
    }

    private void onReturnDateClick(View view) {
        openDayRangePicker(false, binding);
    }

    /**
     * Searches only when at least one destination is selected.
     */
    private void onSearchClick(View view) {
        if (validateDestinations()) {
            searchInsurance();
        }
    }

    /**
     * Hides the placeholder text and shows the tags. With five destinations the tags are the first
     * three plus "+2"; three or fewer are shown unchanged. The parameter is reassigned to the
     * shortened copy, so the destinations field keeps the full list.
     */
    private void showDestinationTags(ArrayList<String> destinations, InternationalInsuranceFormBinding formBinding) {
        formBinding.timeText.setVisibility(View.GONE);
        formBinding.tagContainer.setVisibility(View.VISIBLE);
        ArrayList<String> removedDestinationlist = new ArrayList<>();
        formBinding.tagContainer.setTagTypeface(secondaryTypeface);
        // Show at most three tags, followed by a "+N" tag for the rest
        if (destinations.size() > 3) {
            removedDestinationlist.add(destinations.get(0));
            removedDestinationlist.add(destinations.get(1));
            removedDestinationlist.add(destinations.get(2));
            int left = destinations.size() - 3;
            String more = "+" + left;
            removedDestinationlist.add(more);
            destinations = removedDestinationlist;
        }

        formBinding.tagContainer.setTags(destinations);
    }

    @Override
    public void onCountsChanged(int[] counts) {
        adultCount = counts[0];
        childCount = counts[1];
        int[] updatedCounts = new int[]{adultCount, childCount};
        TravelHelper.defaultPassengerCounts = updatedCounts;
        travellerCounts = updatedCounts;
        binding.primaryText.setText(String.valueOf(updatedCounts[0]));
        binding.secondaryText.setText(String.valueOf(updatedCounts[1]));


    }

    /**
     * Inflates the form without attaching it to the container and runs initLayout before returning
     * the view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = InternationalInsuranceFormBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initLayout();

        return rootView;
    }

    /**
     * Reloads counts from TravelHelper.defaultPassengerCounts, which must be non-null with at
     * least two entries, so counts set on either insurance form appear here after resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        travellerCounts = TravelHelper.defaultPassengerCounts;
        adultCount = travellerCounts[0];
        childCount = travellerCounts[1];
        binding.primaryText.setText(String.valueOf(adultCount));
        binding.secondaryText.setText(String.valueOf(travellerCounts[1]));
    }
}
