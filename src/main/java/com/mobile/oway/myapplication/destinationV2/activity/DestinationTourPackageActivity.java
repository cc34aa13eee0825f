/*
 * Runs a tour-package search form where the user picks a destination city, a depart and return
 * date range, adult, child and infant counts, and citizen or foreigner residency. Three picker
 * screens are started for results under request codes 1, 2 and 3, and onActivityResult writes what
 * they send back into the form fields and the matching member fields. A search validates the form,
 * builds a PriceDetail and runs a list request: signed-in users with code "EMP" go straight to it,
 * everyone else first fetches a tier response. State is shared with other screens through static
 * TourSession fields: destinations, myanmarDestinations, travellerType, tierResponse, tourProduct,
 * listRequest and listResponse. onCreate binds views before setting the defaults that write into
 * them, and initLayout runs again on every resume.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.DestinationAddTravellerActivity;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.destinationV2.request.TierRequest;
import com.mobile.oway.myapplication.destinationV2.request.list.ListRequest;
import com.mobile.oway.myapplication.destinationV2.request.list.RequestDate;
import com.mobile.oway.myapplication.destinationV2.request.list.Traveler;
import com.mobile.oway.myapplication.destinationV2.response.GetCitiesResponse;
import com.mobile.oway.myapplication.destinationV2.response.list.ListResponse;
import com.mobile.oway.myapplication.destinationV2.response.tier.TierResponse;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.booking2.CityInfo;
import app.booking2.CitizenType;
import app.booking2.DestinationApi;
import app.booking2.PriceDetail;
import app.booking2.TourSession;

import app.currency.ApiCallback;
import app.currency.Currency;

import app.config2.AppConfig;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kso.mm.dayrangepicker.DestinationDayRangePickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.droidsonroids.gif.GifImageView;

public class DestinationTourPackageActivity extends NavigationDrawerActivity implements View.OnClickListener {

    RadioGroup residencyGroup;
    TextView titleView;
    ImageView homeIcon;
    public TextInputLayout destinationLayout, departLayout, returnLayout;
    private TextInputLayout adultLayout, childLayout, infantLayout;
    Button searchButton;
    private TextView footerText;
    /**
     * Stays null until the city picker returns a city or a city with id 9 is preselected;
     * searchClick and requestTourList dereference it, so onClick only reaches a search once it is
     * set.
     */
    private CityInfo selectedCity = null;
    /**
     * Dates in yyyy-MM-dd form, sent as the request's from and to values; openDatePicker parses
     * them back, so they must be set whenever both date fields show text.
     */
    String startDate = "", endDate ="";

    private int totalTravelers = 1;
    /**
     * Seeded into travelerCounts by initLayout, so a fresh form shows 2 adults, 0 children and 0
     * infants.
     */
    private int adultCount = 2, childCount = 0, infantCount = 0;


    RelativeLayout headerLayout;
    ImageView logoImage;
    Typeface titleTypeface, bodyTypeface;
    Toolbar toolbar3;
    PriceDetail searchCriteria;
    Currency currencyProvider;
    /**
     * Holds adult, child and infant counts in that order; it is sent to the traveller picker as
     * its starting values and only takes picker results that add up to 9 or fewer.
     */
    private int[] travelerCounts;
    ArrayList<CityInfo> cityList = new ArrayList<>();
    /**
     * Created once by showProgress and reused for every later call, so the list request and the
     * tier request share one dialog.
     */
    AlertDialog progressDialog6 = null;
    int resultCount = 0;
    /**
     * Set when openDatePicker switches the locale from "mn" to "my" for the picker;
     * onActivityResult restores "mn" and clears it on both a cancelled and a confirmed pick.
     */
    private boolean languageChanged = false;
    /**
     * These values match the case labels 1, 2 and 3 in onActivityResult, so changing one means
     * changing its case label too.
     */
    private int cityRequestCode = 1;
    private int dateRequestCode = 2;
    private int travelerRequestCode = 3;

    /**
     * Routes each picker result by request code; a result other than RESULT_OK from the date
     * picker still restores the locale when languageChanged is set, so cancelling never leaves the
     * app in "my".
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestType, int resultType, Intent intent) {
        super.onActivityResult(requestType, resultType, intent);
        if (requestType == this.dateRequestCode && resultType != -1 && this.languageChanged) {
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            this.languageChanged = false;
        }
        // A cancelled picker returns RESULT_CANCELED, so the fields keep their
        // previous values and the intent, which may be null then, is never read.
        if (resultType == Activity.RESULT_OK) {
            switch (requestType) {
                case 1:
                    // If the picker sent no "city" extra, selectedCity becomes null while the
                    // field keeps its old text, and the empty-field warning below only fires when
                    // no city was ever shown.
                    this.selectedCity = (CityInfo) intent.getParcelableExtra("city");
                    CityInfo cityInfos = this.selectedCity;
                    if (cityInfos != null) {
                        this.destinationLayout.getEditText().setText(this.selectedCity.getCityName());
                    }
                    if (TextUtils.isEmpty(this.destinationLayout.getEditText().getText().toString())) {
                        showSnackBar(this.destinationLayout, "Please Choose Destination City");
                        break;
                    }
                    break;
                case 2:
                    // Both instants fall back to 0L when an extra is missing, which formats as the
                    // epoch day rather than leaving the fields empty.
                    long leaveDateTime = intent.getLongExtra("startTimeInMillis", 0L);
                    long returnDateTime = intent.getLongExtra("endTimeInMillis", 0L);
                    String timeZone = intent.getStringExtra("timeZone");
                    DateTime leaveInstant = new DateTime(leaveDateTime);
                    DateTime returnInstant = new DateTime(returnDateTime);

                    DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                    DateTimeFormatter fmt2 = DateTimeFormat.forPattern("yyyy-MM-dd");
                    // The stored strings use yyyy-MM-dd for the request, while the fields show a
                    // day, an abbreviated English month and a four-digit year.
                    this.startDate = fmt.print(leaveInstant);
                    this.endDate = fmt2.print(returnInstant);
                    if (!this.startDate.equals("")) {
                        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                        this.departLayout.getEditText().setText("" + df.format(leaveInstant.toDate()));
                    }
                    if (!this.endDate.equals("")) {
                        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                        this.returnLayout.getEditText().setText("" + df2.format(returnInstant.toDate()));
                    }
                    if (TextUtils.isEmpty(this.departLayout.getEditText().getText().toString()) && TextUtils.isEmpty(this.returnLayout.getEditText().getText().toString())) {
                        showSnackBar(this.departLayout, "Please Select Depar and Return Date");
                    }
                    // Restores the "mn" locale the date picker was opened without;
                    // applyLocaleAndFonts runs after the result is handled.
                    if (this.languageChanged) {
                        OwayTravelApp.getInstance().saveLocale("mn");
                        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
                        this.languageChanged = false;
                        break;
                    }
                    break;
                case 3:

                    // Missing extras count as 0, so a result without counts shows 0/0/0 in the
                    // fields.
                    this.adultCount = intent.getIntExtra("ADT", 0);
                    this.childCount = intent.getIntExtra("CHD", 0);
                    this.infantCount = intent.getIntExtra("INF", 0);
                    this.totalTravelers = this.adultCount + this.childCount + this.infantCount;
                    this.adultLayout.getEditText().setText(String.valueOf(this.adultCount));
                    this.childLayout.getEditText().setText(String.valueOf(this.childCount));
                    this.infantLayout.getEditText().setText(String.valueOf(this.infantCount));
                    // Only totals up to 9 reach travelerCounts, but the fields always show the
                    // picked values: a pick of 6 adults, 3 children and 1 infant shows 6/3/1 and
                    // warns, while the array keeps the previous counts for the next picker launch.
                    if (this.totalTravelers <= 9) {
                        this.travelerCounts[0] = this.adultCount;
                        this.travelerCounts[1] = this.childCount;
                        this.travelerCounts[2] = this.infantCount;
                    }
                    // The fields still hold the over-limit counts here, so searchClick reads 10
                    // seats from them and rejects the search through its own under-10 check.
                    if (this.totalTravelers > 9) {
                        String msg = getResources().getString(R.string.limit_quantity) + " 9 " + getResources().getString(R.string.to);
                        showSnackBar(this.adultLayout, msg);
                        return;
                    }
                    return;

                default:
                    return;
            }
        }
    }

    /**
     * Builds the dialog on first use through createProgressDialog, then shows the same instance on
     * every later call.
     */
    private void showProgress(Activity activity) {
        if (this.progressDialog6 == null) {
            this.progressDialog6 = createProgressDialog(activity);
        }
        this.progressDialog6.show();
    }

    /**
     * Checking isShowing lets the callbacks call this more than once, as the list callback does,
     * without an error.
     */
    private void dismissProgress() {
        Dialog dialog = this.progressDialog6;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog6.dismiss();
        }
    }

    /**
     * The dialog cannot be cancelled by back press or outside touch, so only dismissProgress
     * closes it; it shows an animated GIF and hides the plain progress bar.
     */
    @Override
    public AlertDialog createProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.style_dialog_progress);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        builder.setView(dialogView);
        ProgressBar progressBar = dialogView.findViewById(R.id.landing_flight);
        ((TextView) dialogView.findViewById(R.id.progress_header)).setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView gifImageView = dialogView.findViewById(R.id.gif);
        gifImageView.setImageResource(R.drawable.airplane_);
        gifImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Leaving this screen opens the flight search screen and finishes this one, which also clears
     * TourSession.travellerType.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        openFlightSearch();
    }

    /**
     * The isDepart flag is passed to the range picker, letting the depart and return fields open
     * it on different ends of the range.
     */
    private void openDatePicker(boolean isDepart) {
        // the date range picker is shown with the "my" locale while the app is set to "mn"
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            this.languageChanged = true;
            OwayTravelApp.getInstance().setLocale(this, "my");
            OwayTravelApp.getInstance().saveLocale("my");
        }
        // When both date fields hold text, the current range is reopened from startDate and
        // endDate, which are parsed with the same yyyy-MM-dd pattern they were written in.
        if (!this.departLayout.getEditText().getText().toString().isEmpty() && !this.returnLayout.getEditText().getText().toString().isEmpty()) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTimeFormatter fmt2 = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime startDate2 = fmt.parseDateTime(this.startDate);
            DateTime endDate2 = fmt2.parseDateTime(this.endDate);
            startActivityForResult(DestinationDayRangePickerActivity.Companion.newIntent(this, TimeZone.getDefault(), Long.valueOf(startDate2.getMillis()), Long.valueOf(endDate2.getMillis()), Boolean.valueOf(isDepart)), this.dateRequestCode);
            overridePendingTransition(R.anim.slide_up, R.anim.derp_activity_stay);
            return;
        }
        // Without a range, the picker starts with a one-night span from four to five days after
        // now.
        startActivityForResult(DestinationDayRangePickerActivity.Companion.newIntent(this, TimeZone.getDefault(), Long.valueOf(DateTime.now().plusDays(4).getMillis()), Long.valueOf(DateTime.now().plusDays(5).getMillis()), Boolean.valueOf(isDepart)), this.dateRequestCode);
        overridePendingTransition(R.anim.slide_up, R.anim.derp_activity_stay);
    }

    /**
     * Binds and styles the form views, wires every click and change listener, and resets
     * per-search state; onCreate and onResume both call it, so it runs again each time the screen
     * returns to the front.
     */
    private void initLayout() {

        // Clearing the stored list request and creating a fresh searchCriteria means a returning
        // screen starts from an empty search until the next searchClick.
        TourSession.listRequest = null;
        searchCriteria = new PriceDetail();
        currencyProvider = OwayTravelApp.getInstance().getCurrency(this);
        titleTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        bodyTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        titleView = findViewById(R.id.right_content);
        titleView.setText(getString(R.string.menu_destination_tour_package));
        titleView.setTypeface(titleTypeface);
        homeIcon = findViewById(R.id.home_container);
        toolbar3 = findViewById(R.id.collapse_act_ctrl_rv);
        setSupportActionBar(toolbar3);

        destinationLayout = findViewById(R.id.layout_dest);
        destinationLayout.setTypeface(bodyTypeface);
        destinationLayout.getEditText().setTypeface(bodyTypeface);
        destinationLayout.setHint(getResources().getString(R.string.destination));
        hideKeyboard(destinationLayout.getEditText());
        destinationLayout.getEditText().setInputType(0x000A0001);

        departLayout = findViewById(R.id.layout_depart);
        departLayout.setTypeface(bodyTypeface);
        departLayout.setHint(getResources().getString(R.string.depart));
        hideKeyboard(departLayout.getEditText());
        departLayout.getEditText().setInputType(0x000A0001);

        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            destinationLayout.setHintTextAppearance(R.style.Hint_AutoSuggestion_EN);
        } else {
            destinationLayout.setHintTextAppearance(R.style.Hint_AutoSuggestion_MY);
        }

        returnLayout = findViewById(R.id.layout_return);
        returnLayout.setTypeface(bodyTypeface);
        returnLayout.setHint(getResources().getString(R.string.inbound_date));
        hideKeyboard(returnLayout.getEditText());
        returnLayout.getEditText().setInputType(0x000A0001);

        // Traveller Layout
        adultLayout = findViewById(R.id.layout_adults);
        adultLayout.setTypeface(bodyTypeface);
        adultLayout.setHint(getResources().getString(R.string.passenger_adult));
        hideKeyboard(adultLayout.getEditText());

        childLayout = findViewById(R.id.layout_child);
        childLayout.setTypeface(bodyTypeface);
        childLayout.setHint(getResources().getString(R.string.passenger_child));
        hideKeyboard(childLayout.getEditText());

        infantLayout = findViewById(R.id.layout_infant);
        infantLayout.setTypeface(bodyTypeface);
        infantLayout.setHint(getResources().getString(R.string.passenger_infant));
        hideKeyboard(infantLayout.getEditText());

        // The array is rebuilt from the count fields, so counts confirmed by the traveller picker
        // survive the rebuild on resume, because onActivityResult runs before onResume.
        this.travelerCounts = new int[]{this.adultCount, this.childCount, this.infantCount};
        // PriceDetail's quantity, days and rooms carry the adult, child and infant counts here;
        // searchClick and requestTourList read them back in the same order.
        this.searchCriteria.setQuantity(this.travelerCounts[0]);
        this.searchCriteria.setDays(this.travelerCounts[1]);
        this.searchCriteria.setRooms(this.travelerCounts[2]);
        this.adultLayout.getEditText().setText(String.valueOf(this.searchCriteria.getQuantity()));
        this.childLayout.getEditText().setText(String.valueOf(this.searchCriteria.getDays()));
        this.infantLayout.getEditText().setText(String.valueOf(this.searchCriteria.getRooms()));


        residencyGroup = findViewById(R.id.radio);
        searchButton = findViewById(R.id.flight_supplier_search_btn);
        searchButton.setTypeface(bodyTypeface);
        searchButton.setText(getResources().getString(R.string.flight_supplier_search));
        footerText = findViewById(R.id.footer_text);
        footerText.setTypeface(bodyTypeface);
        footerText.setText(getString(R.string.footer));


        this.searchButton.setOnClickListener(this);

        // Each field opens a picker on tap instead of taking typed text; the child and infant
        // fields open the same traveller picker as the adult field.
        destinationLayout.getEditText().setOnClickListener(v -> {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Destination", "Choose", "TO");
            openDestinationPicker();
        });

        departLayout.getEditText().setOnClickListener(view -> {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Destination", "Choose", "DEPART");
            openDatePicker(true);
        });

        returnLayout.getEditText().setOnClickListener(this::onReturnDateClick);

        adultLayout.getEditText().setOnClickListener(this::onTravellerClick);

        childLayout.getEditText().setOnClickListener(v -> {
            openTravellerPicker();
        });

        infantLayout.getEditText().setOnClickListener(v -> {
            openTravellerPicker();
        });


        logoImage = findViewById(R.id.landing_flight);
        headerLayout = findViewById(R.id.top_rv);

        homeIcon.setOnClickListener(view -> openFlightSearch());

        RadioButton foreignerRadio = (RadioButton) residencyGroup.findViewById(R.id.passport_option_rb);
        foreignerRadio.setTypeface(bodyTypeface);
        foreignerRadio.setText(getString(R.string.foreigner_radio));

        RadioButton myanmarRadio = (RadioButton) residencyGroup.findViewById(R.id.domestic_option_rb);
        myanmarRadio.setTypeface(bodyTypeface);
        myanmarRadio.setText(getString(R.string.citizen_radio));
        // The stored citizen type picks the checked radio button and sets
        // TourSession.travellerType, which requestTourList sends as the fare type.
        if (OwayTravelApp.getInstance().getCitizenType().equals("citizen")) {
            ((RadioButton) this.residencyGroup.findViewById(R.id.passport_option_rb)).setChecked(false);
            ((RadioButton) this.residencyGroup.findViewById(R.id.domestic_option_rb)).setChecked(true);
            this.residencyGroup.findViewById(R.id.domestic_option_rb).setSelected(true);
            this.residencyGroup.findViewById(R.id.passport_option_rb).setSelected(false);
            TourSession.travellerType = CitizenType.MYANMAR_CITIZEN.getType();
        } else {
            ((RadioButton) this.residencyGroup.findViewById(R.id.passport_option_rb)).setChecked(true);
            ((RadioButton) this.residencyGroup.findViewById(R.id.domestic_option_rb)).setChecked(false);
            this.residencyGroup.findViewById(R.id.domestic_option_rb).setSelected(false);
            this.residencyGroup.findViewById(R.id.passport_option_rb).setSelected(true);
            TourSession.travellerType = CitizenType.FOREINGER.getType();
        }
        // The listener is attached after the initial check, so setting the starting state on the
        // first run does not log a choice or save the citizen type again.
        residencyGroup.setOnCheckedChangeListener(this::onResidencyChanged);

    }

    private void openDestinationPicker() {
        startActivityForResult(new Intent(this, DestinationToActivity.class), cityRequestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.derp_activity_stay);

    }

    private void onReturnDateClick(View view) {
        OwayTravelApp.getInstance().trackEventWithLabel("Search Destination", "Choose", "RETURN");
        openDatePicker(false);
    }

    private void onTravellerClick(View view) {
        openTravellerPicker();
    }

    /**
     * The picker receives the last accepted counts, not the over-limit values that may be showing
     * in the fields.
     */
    private void openTravellerPicker() {
        Intent intent = new Intent(this, DestinationAddTravellerActivity.class);
        intent.putExtra(DestinationAddTravellerActivity.TRAVELLER_EXTRA, this.travelerCounts);
        startActivityForResult(intent, this.travelerRequestCode);
        overridePendingTransition(R.anim.slide_up, R.anim.derp_activity_stay);
    }

    /**
     * Any id other than the passport option counts as the citizen choice; each branch updates
     * TourSession.travellerType and saves the choice, so the next initLayout shows the same
     * selection.
     */
    private void onResidencyChanged(android.widget.RadioGroup group, int checkedId) {
        if (checkedId == R.id.passport_option_rb) {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Destination", "Choose", "Foreigner");
            TourSession.travellerType = CitizenType.FOREINGER.getType();
            OwayTravelApp.getInstance().setCitizenType("foreigner");
            this.residencyGroup.findViewById(R.id.domestic_option_rb).setSelected(false);
        } else {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Destination", "Choose", "Myanmar");
            TourSession.travellerType = CitizenType.MYANMAR_CITIZEN.getType();
            OwayTravelApp.getInstance().setCitizenType("citizen");
            this.residencyGroup.findViewById(R.id.passport_option_rb).setSelected(false);
        }
        // Marks the chosen button as selected after the other one was cleared in its branch,
        // keeping the selected state in step with the checked state.
        this.residencyGroup.findViewById(checkedId).setSelected(true);
        this.residencyGroup.check(checkedId);
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Clears the traveller type before leaving, so a later entry sets it again from the saved
     * citizen type.
     */
    private void openFlightSearch() {
        TourSession.travellerType = null;
        startActivity(new Intent(this, FlightSearchActivityV4.class));
        finish();
    }

    /**
     * Fills TourSession.destinations from the cached city JSON when one can be read and parsed;
     * with no cache, destinations stay null and no city is chosen.
     */
    private void loadCitiesFromCache() {
        GetCitiesResponse response = null;
        if (TravelHelper.readDestinationCityJson(this) != null) {
            response = new Gson().fromJson(TravelHelper.readDestinationCityJson(this), GetCitiesResponse.class);
        }
        if (response != null) {
            TourSession.destinations = response.getCities();
            // preselect the city with id 9 as the default destination
            for (CityInfo e : TourSession.destinations) {
                // Every city id must be numeric or parseInt throws; there is no break, so if
                // several cities have id 9 the last one stays selected.
                if (Integer.parseInt(e.getCityId()) == 9) {
                    selectedCity = e;
                    this.destinationLayout.getEditText().setText(e.getCityName());
                }
            }
        }
    }

    /**
     * Fetches the tier response that requestTourList is chained to for users who are not "EMP";
     * the request carries product type 7 and an empty region.
     */
    private void loadTierData() {
        showProgress(this);
        TierRequest request = new TierRequest();
        request.setApiKey(AppConfig.authKeySeptenary);
        request.setProductType(7);
        request.setRegionType("");
        GetUserResponse response = OwayTravelApp.getInstance().getSignedInUser(this);
        // Anonymous users and users without a user code are sent with an empty user id and user
        // type 1.
        if (response == null || OwayTravelApp.getInstance().getSignedInUser(this).getUserCode() == null) {
            request.setRequestUserId("");
            request.setUserType(1);
        } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
            request.setRequestUserId(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId()));
            request.setUserType(2);
        } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")) {
            request.setRequestUserId(Integer.toString(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedMainAgentId()));
            request.setUserType(2);
        } else {
            request.setRequestUserId("");
            request.setUserType(1);
        }
        DestinationApi.getTier(request, new ApiCallback<TierResponse>() {
            @Override
            public void success(int i, String s, TierResponse tierResponse) {
                if (tierResponse != null) {
                    if (i == 200) {
                        // The dialog is closed before the tier is saved and the list request
                        // starts, so the list call runs without it; only a 200 with a body moves
                        // on, and every other outcome shows the server message.
                        dismissProgress();
                        saveTierResponse(tierResponse);
                        TourSession.tierResponse = tierResponse;
                        requestTourList();
                    } else {
                        showSnackBar(departLayout, s);
                        dismissProgress();
                    }
                } else {
                    showSnackBar(departLayout, s);
                    dismissProgress();

                }

            }

            @Override
            public void fail(String s) {
                showSnackBar(departLayout, s);
                dismissProgress();
            }
        });
    }

    /**
     * Presets a same-day range for both dates and preselects the default destination, and must run
     * after initLayout because it writes into fields bound there.
     */
    @SuppressLint("SetTextI18n")
    private void initDefaultValues() {
        DateTime from = null;
        DateTime to = null;
        Calendar cal = Calendar.getInstance();
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        // From 17:00 on, both dates move to five days ahead instead of four: at 18:00 the depart
        // and return dates are both now plus five days.
        if (hours >= 17) {
            from = new DateTime().plusDays(5);
            to = new DateTime().plusDays(5);
        } else {
            from = new DateTime().plusDays(4);
            to = new DateTime().plusDays(4);
        }

        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTimeFormatter fmt2 = DateTimeFormat.forPattern("yyyy-MM-dd");

        this.startDate = fmt.print(from);
        this.endDate = fmt2.print(to);

        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        this.departLayout.getEditText().setText("" + df.format(from.toDate()));
        this.returnLayout.getEditText().setText("" + df.format(to.toDate()));

        // The cities are loaded only once per process, because TourSession.destinations stays set
        // after the first load.
        if(TourSession.destinations == null){
            if (OwayTravelApp.getInstance().isNetworkConnected()) {
                loadCitiesFromCache();
            } else {
                showSnackBar(residencyGroup, getResources().getString(R.string.no_internet_connection));
            }
        }

        this.destinationLayout.getEditText().setInputType(0x000A0001);
        // Expects TourSession.myanmarDestinations to be filled before this screen opens, since the
        // loop dereferences it; with no city of id 9 in it, selectedCity keeps any value set by
        // loadCitiesFromCache.
        for (CityInfo city: TourSession.myanmarDestinations) {
            if (Integer.parseInt(city.getCityId()) == 9) {
                selectedCity = city;
                this.destinationLayout.getEditText().setText(city.getCityName());
            }
        }
    }


    private void openMainMenu() {
        OwayTravelApp.getInstance().trackEvent("Destination", "Main Menu");
        Intent openMenuIntent = new Intent(this, MenuActivity.class);
        openMenuIntent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(openMenuIntent);
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);

    }

    /**
     * Reapplies locale and fonts before rebinding the form, so text set in initLayout picks up a
     * locale restored after the date picker.
     */
    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Destination Search");
    }

    /**
     * The layout must be set before the parent setup calls and initLayout look up views, and
     * initDefaultValues runs last because it writes into the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_tour_package);
        initViews();
        setupDrawer();
        loadUserAndFonts();
        initLayout();
        initDefaultValues();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flight_supplier_search_btn:
                OwayTravelApp.getInstance().trackEvent("Search Destination", "Search");
                // The "select data" warning only appears when all six fields are empty; any filled
                // field moves on to the network and city checks.
                if (TextUtils.isEmpty(destinationLayout.getEditText().getText().toString())
                        && TextUtils.isEmpty(departLayout.getEditText().getText().toString())
                        && TextUtils.isEmpty(returnLayout.getEditText().getText().toString())
                        && TextUtils.isEmpty(adultLayout.getEditText().getText().toString())
                        && TextUtils.isEmpty(childLayout.getEditText().getText().toString())
                        && TextUtils.isEmpty(infantLayout.getEditText().getText().toString())) {
                    String snackBarString9 = getString(R.string.select_data);
                    showSnackBar(destinationLayout, snackBarString9);
                        return;
                    }else{
                    if (OwayTravelApp.getInstance().isNetworkConnected()) {
                        // With no selected city, the tap only tries to choose the default city
                        // with id 9 and does not search, so the user must tap again once a city is
                        // shown.
                        if (selectedCity == null) {
                                // When no city list is loaded yet, this loads it from the cache
                                // under the same network check initDefaultValues uses.
                                if (TourSession.destinations == null){
                                    if (OwayTravelApp.getInstance().isNetworkConnected()) {
                                        loadCitiesFromCache();
                                    } else {
                                        showSnackBar(residencyGroup, getResources().getString(R.string.no_internet_connection));
                                    }

                                }else{
                                    // Picks the city with id 9 from the loaded list; as in
                                    // loadCitiesFromCache, the last match wins and each id must
                                    // parse as an integer.
                                    for (CityInfo e: TourSession.destinations) {
                                        if (Integer.parseInt(e.getCityId()) == 9) {
                                            selectedCity = e;
                                            this.destinationLayout.getEditText().setText(e.getCityName());
                                        }
                                    }
                                }
                        } else {
                            searchClick();
                        }
                    } else {
                        showSnackBar(destinationLayout, getResources().getString(R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.menu_button:
                openMainMenu();
                break;
            default:
                return;
        }

    }

    /**
     * Validates the form, writes the counts, dates and city into searchCriteria and
     * TourSession.tourProduct, then starts either the direct list request or the tier-then-list
     * chain.
     */
    private void searchClick() {
        boolean isDestinationValid = true;
        boolean isSuccessDate = true;
        boolean isInputTravellers = true;
        // Reading the name from selectedCity depends on onClick having checked that it is not
        // null.
        if (TextUtils.isEmpty(this.destinationLayout.getEditText().getText().toString())) {
            isDestinationValid = false;
            String snackBarString = getString(R.string.required_destination_city);
            showSnackBar(this.destinationLayout, snackBarString);
        } else {
            this.searchCriteria.setNote(this.selectedCity.getCityName());
        }
        // Dates fail validation only when both fields are empty; one filled date is enough to
        // pass.
        if (TextUtils.isEmpty(this.departLayout.getEditText().getText().toString()) && TextUtils.isEmpty(this.returnLayout.getEditText().getText().toString())) {
            isSuccessDate = false;
            String snackBarString2 = getString(R.string.required_date_depart);
            showSnackBar(this.departLayout, snackBarString2);
        }
        // The traveller check also needs all three fields empty to fail, and the parses below then
        // fill the counts with defaults.
        if (TextUtils.isEmpty(this.adultLayout.getEditText().getText().toString()) && TextUtils.isEmpty(this.childLayout.getEditText().getText().toString()) && TextUtils.isEmpty(this.infantLayout.getEditText().getText().toString())) {
            isInputTravellers = false;
            String snackBarStringFr3 = getString(R.string.required_passenger);
            showSnackBar(this.adultLayout, snackBarStringFr3);
        }
        // Text that does not parse falls back to 1 adult, 0 children and 0 infants, so an empty
        // adult field still searches for one adult.
        try {
            this.adultCount = Integer.parseInt(this.adultLayout.getEditText().getText().toString());
        } catch (NumberFormatException e) {
            this.adultCount = 1;
        }
        try {
            this.childCount = Integer.parseInt(this.childLayout.getEditText().getText().toString());
        } catch (NumberFormatException e2) {
            this.childCount = 0;
        }
        try {
            this.infantCount = Integer.parseInt(this.infantLayout.getEditText().getText().toString());
        } catch (NumberFormatException e3) {
            this.infantCount = 0;
        }

        Log.e("adult", String.valueOf(adultCount));
        Log.e("child", String.valueOf(childCount));
        Log.e("infant", String.valueOf(infantCount));

        // searchCriteria and TourSession.tourProduct are filled even when validation failed above;
        // the search itself is held back by the flags below.
        this.searchCriteria.setName(this.selectedCity.getCountryName());
        this.searchCriteria.setQuantity(this.adultCount);
        this.searchCriteria.setDays(this.childCount);
        this.searchCriteria.setRooms(this.infantCount);
        this.searchCriteria.setSeats(this.adultCount + this.childCount + this.infantCount);
        this.searchCriteria.setCode(startDate);
        this.searchCriteria.setDescription(this.endDate);
        TourSession.tourProduct = this.searchCriteria;

        // Seats must stay below 10, matching the limit of 9 in the traveller result: 2 adults, 1
        // child and 1 infant give 4 seats and go ahead, while 10 seats show the limit message.
        if (isDestinationValid && isSuccessDate && isSuccessDate && isInputTravellers) {
            if (this.searchCriteria.getSeats() < 10) {
                // "EMP" users skip the tier fetch, so this branch opens the dialog itself, while
                // loadTierData opens its own.
                if (OwayTravelApp.getInstance().getSignedInUser(this) != null && "EMP".equals(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode())) {
                    showProgress(this);
                    requestTourList();
                } else {
                    loadTierData();
                }
            } else {
                String snackBarStringFr4 = getResources().getString(R.string.limit_quantity) + " 9 " + getResources().getString(R.string.to);
                showSnackBar(this.adultLayout, snackBarStringFr4);
            }
        }
    }

    /**
     * Builds the list request from selectedCity, the chosen currency, TourSession.travellerType,
     * the language and the stored date strings; selectedCity must not be null when this runs.
     */
    public void requestTourList() {
        ListRequest request2 = new ListRequest();
        request2.setApiKey(AppConfig.cryptoKeyTwo);
        request2.setCategories(null);
        request2.setCity(this.selectedCity.getCityName());
        request2.setClient(null);
        request2.setCurrencyCode(this.currencyProvider.getCurrencyName());
        request2.setAmenities(null);
        request2.setFareType(TourSession.travellerType);
        request2.setLanguage(OwayTravelApp.getInstance().getLanguageCode());
        RequestDate requestDate = new RequestDate();
        requestDate.setFrom(this.startDate);
        requestDate.setTo(this.endDate);
        request2.setRequestDate(requestDate);
        // The traveller counts come from searchCriteria in adult, child, infant order, as written
        // by searchClick.
        request2.setTraveler(new Traveler(this.searchCriteria.getQuantity(), this.searchCriteria.getDays(), this.searchCriteria.getRooms()));
        request2.setType(null);
        this.resultCount = 0;

        // Only a 200 opens the result list; a 404 shows the no-results text and any other code
        // shows the server message.
        DestinationApi.getList(request2, new ApiCallback<ListResponse>() {
            @Override
            public void success(int code, String message, ListResponse response) {
                String jsonString = new Gson().toJson(response);
                Log.e("code", "" + code);
                Log.e("DestinationSearchResp", jsonString);
                dismissProgress();
                // The request and response are stored in TourSession before the list screen is
                // started, and the search is tracked only on this success path.
                if (code == 200) {
                    dismissProgress();
                    TourSession.listRequest = request2;
                    TourSession.trackTourSearch();
                    Intent intent = new Intent(DestinationTourPackageActivity.this, DestinationActivityListener.class);
                    TourSession.listResponse = response;
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.derp_activity_stay);

                } else if (code == 404) {
                    dismissProgress();
                    showSnackBar(DestinationTourPackageActivity.this.departLayout, getResources().getString(R.string.no_available_search));
                } else {
                    dismissProgress();
                    showSnackBar(DestinationTourPackageActivity.this.departLayout, message);
                }
            }

            // A transport failure closes the dialog and shows the failure message under the
            // destination field.
            @Override
            public void fail(String errorMessage) {
                dismissProgress();
                showSnackBar(DestinationTourPackageActivity.this.destinationLayout, errorMessage);
            }
        });
    }

    /**
     * Saves the tier through the app object; TourSession.tierResponse is set separately by the
     * tier callback.
     */
    private void saveTierResponse(TierResponse response) {
        OwayTravelApp.getInstance().saveTier(this, response);
    }
}
