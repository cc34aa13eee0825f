/*
 * Runs the domestic travel insurance search form. It shows a date range and traveller counts,
 * which the user changes through a day-range picker activity and a count bottom sheet, and on
 * submit it sends a search request whose results open the insurance detail screen. The chosen
 * dates live in the static startDate and returnDate strings as yyyy-MM-dd: initLayout sets them to
 * today, the picker result overwrites them, and searchInsurance reads them back. Traveller counts
 * are static too and are mirrored in TravelHelper.defaultPassengerCounts, which onResume reads, so
 * counts changed on the other insurance form appear here after resuming.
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

import app.ui.binding.DomesticInsuranceFormBinding;

import app.currency.ApiCallback;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerCountDialog;
import com.mobile.oway.myapplication.insurance.InsuranceDetailActivity;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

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

import com.mobile.oway.myapplication.R;

public class DomesticInsuranceFragment extends BaseInsuranceFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {
    /**
     * Static, so every instance of this fragment shares the selected dates; both are held in
     * yyyy-MM-dd form.
     */
    public static String startDate = "";
    public static String returnDate = "";
    private static int adultCount = 1;
    private static int childCount = 0;
    /**
     * Starts as {1, 0}, adults then children, and seeds the count dialog. onCountsChanged and
     * onResume replace the array rather than editing it.
     */
    private static int[] travellerCounts = {adultCount, childCount};
    DomesticInsuranceFormBinding binding;
    View rootView = null;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. On RESULT_OK the picker's start and end millis, which
     * default to 0 when absent, become dates in the device's default time zone; they are stored as
     * yyyy-MM-dd and shown as dd MMM yyyy.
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
                // This local returnDate hides the static field of the same name, which is why the
                // field is written through the class name below.
                DateTime returnDate = new DateTime(endTimeMilis);
                DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTimeFormatter fmt1 = DateTimeFormat.forPattern("yyyy-MM-dd");
                startDate = fmt.print(departDate);
                DomesticInsuranceFragment.returnDate = fmt1.print(returnDate);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMM yyyy");
                if (startDate.equals("")) {

                } else {
                    binding.firstInputLayout.getEditText().setText(formatter.print(departDate));
                }
                if (DomesticInsuranceFragment.returnDate.equals("")) {

                } else {
                    binding.secondInputLayout.getEditText().setText(formatter.print(returnDate));
                }

                // The select-date snackbar appears only when both fields are empty; a single empty
                // field passes.
                if (TextUtils.isEmpty(binding.firstInputLayout.getEditText().getText().toString()) && TextUtils.isEmpty(binding.secondInputLayout.getEditText().getText().toString())) {
                    String message = getActivity().getResources().getString(R.string.txt_please_select_date);
                    showSnackBar(binding.firstInputLayout, message);
                    return;
                }
            }

        }

    });

    /**
     * Applies typefaces, picks the hint text style by app language (the f style for English, the p
     * style otherwise), resets both dates to today and wires the click handlers. Because it runs
     * on every onCreateView, a recreated view discards any dates picked earlier.
     */
    private void initLayout() {
        binding.titleText.setTypeface(secondaryTypeface);
        binding.titleText.setText(getString(R.string.find_your_trip));

        binding.subtitleText.setTypeface(primaryTypeface);
        binding.captionText.setTypeface(secondaryTypeface);
        binding.hintText.setTypeface(secondaryTypeface);

        binding.footnoteText.setTypeface(primaryTypeface);
        binding.labelText.setTypeface(primaryTypeface);
        binding.detailText.setTypeface(primaryTypeface);

        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            binding.firstInputLayout.setHintTextAppearance(R.style.f_input_text_size_appearance);
            binding.secondInputLayout.setHintTextAppearance(R.style.f_input_text_size_appearance);

        } else {
            binding.firstInputLayout.setHintTextAppearance(R.style.p_input_text_size_appearance);
            binding.secondInputLayout.setHintTextAppearance(R.style.p_input_text_size_appearance);
        }

        binding.firstInputLayout.getEditText().setTypeface(secondaryTypeface);
        binding.secondInputLayout.getEditText().setTypeface(secondaryTypeface);
        binding.valueText.setTypeface(primaryTypeface);
        binding.submitButton.setTypeface(primaryTypeface);
        // Both ends start at today, giving a one-day range until the user picks another.
        startDate = getDefaultDepartDate();
        returnDate = getDefaultDepartDate();

        setDefaultDate(binding.firstInputLayout, startDate);
        setDefaultDate(binding.secondInputLayout, returnDate);

        binding.footerActionsLayout.setOnClickListener(view -> {
            showTravellerPicker(view);
        });

        binding.firstInputLayout.getEditText().setOnClickListener(view -> {
            onStartDateClick(view);
        });

        binding.secondInputLayout.getEditText().setOnClickListener(view -> {
            onReturnDateClick(view);
        });

        binding.submitButton.setOnClickListener(view -> {
            onSearchClick(view);
        });
    }

    /**
     * Shows the loading dialog, fills an InsuranceSearchRequest from the static dates and app
     * settings, and sends it; both callbacks hide the dialog again.
     */
    private void searchInsurance() {
        showProgressDialog(getActivity());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Any citizen type other than "foreigner" is sent as "local".
        String nationality = OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ? "foreigner" : "local";
        InsuranceSearchRequest request = new InsuranceSearchRequest();
        request.setModel("standalone");
        request.setProductType("insurance");
        request.setApiKey(AppConfig.cryptoKeyTwo);
        request.setTripType(1);
        request.setNationality(nationality);
        // Parsing and reformatting with the same pattern sends the dates in yyyy-MM-dd. Both
        // setters run only after both parses, so if either date fails to parse, the stack trace is
        // printed and the request goes out with neither date set.
        try {
            Date depart1 = dateFormat.parse(startDate);
            Date return1 = dateFormat.parse(returnDate);
            request.setDepartDate(dateFormat.format(depart1));
            request.setReturnDate(dateFormat.format(return1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The trip type follows AppConfig.isHotelListLoaded: individual when true, family when
        // false.
        if (AppConfig.isHotelListLoaded) {
            request.setInsTripType("individual");
        } else {
            request.setInsTripType("family");
        }
        request.setTravelType("domestic");
        request.setDestinationFrom("Within Myanmar");
        request.setDestinationTo("Within Myanmar");
        request.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());

        ApiClient.searchInsurance(request, new ApiCallback<InsuranceSearchResponse>() {
            @Override
            public void success(int code, String errorMessage, InsuranceSearchResponse resultObj) {
                // The user may have left the form while the search ran; it then has no activity.
                if (!isAdded()) return;
                hideProgressDialog(getActivity());
                Log.e("TAG", "insurance response==" + new Gson().toJson(resultObj));
                // The app moves on only for a non-null response with at least one result;
                // otherwise it just hides the dialog. The response, request and counts are stored
                // in TravelHelper statics, and the counts are also passed as intent extras.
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
     * Opens the day-range picker. When both fields have text, it is seeded with the stored static
     * date strings rather than the field text, parsed as yyyy-MM-dd at midnight in the default
     * zone; otherwise both ends start at the current time. fromDate is true for the start field
     * and false for the return field.
     */
    private void openDayRangePicker(boolean fromDate, DomesticInsuranceFormBinding binding) {
        Intent intent;
        if (!binding.firstInputLayout.getEditText().getText().toString().isEmpty() && !binding.secondInputLayout.getEditText().getText().toString().isEmpty()) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            String pickedDate = startDate;
            String endDate = returnDate;
            DateTime jodatime = formatter.parseDateTime(pickedDate);
            DateTimeFormatter endDateformatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime endjodatime = endDateformatter.parseDateTime(endDate);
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

    /**
     * The dialog starts from travellerCounts, which onResume and onCountsChanged fill from the shared counts.
     */
    private void showTravellerPicker(View view) {
        TravellerCountDialog bottomsheet = TravellerCountDialog.newInstance(travellerCounts);
        FragmentManager fm = getFragmentManager();
        // The chosen counts come back to this fragment through onCountsChanged.
        bottomsheet.setOnCountsChangedListener(this);
        bottomsheet.show(fm, "bottomsheetdiaog");
    }

    private void onStartDateClick(View view) {
        openDayRangePicker(true, binding);
    }

    private void onReturnDateClick(View view) {
        openDayRangePicker(false, binding);
    }

    private void onSearchClick(View view) {
        searchInsurance();
    }

    @Override
    public void onCountsChanged(int[] counts) {
        adultCount = counts[0];
        childCount = counts[1];
        int[] updatedCounts = new int[]{adultCount, childCount};
        TravelHelper.defaultPassengerCounts = updatedCounts;
        travellerCounts = updatedCounts;
        binding.captionText.setText(String.valueOf(updatedCounts[0]));
        binding.hintText.setText(String.valueOf(updatedCounts[1]));
    }

    /**
     * Inflates the form without attaching it to the container, then runs initLayout so defaults
     * and listeners are in place before the view is returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DomesticInsuranceFormBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initLayout();

        return rootView;
    }

    /**
     * Reloads counts from TravelHelper.defaultPassengerCounts, which must be non-null with at
     * least two entries, and shows them, so counts saved by either insurance form appear here.
     */
    @Override
    public void onResume() {
        super.onResume();
        travellerCounts = TravelHelper.defaultPassengerCounts;
        adultCount = travellerCounts[0];
        childCount = travellerCounts[1];
        binding.captionText.setText(String.valueOf(adultCount));
        binding.hintText.setText(String.valueOf(travellerCounts[1]));
    }
}
