/*
 * Runs a hotel search form: it fills in default stay dates and a default city, lets the user pick
 * a destination, a date range and guest counts, then builds a ListRequest and sends it through
 * HotelApiClient. Destination and date choices come back through onActivityResult under request
 * codes 1 and 2. Guest counts come back either through request code 3 or through the
 * TravellerCountDialog callback. Much of the state lives in static HotelUtils fields (traveller
 * type, city name, child count, recent destinations, current request), which the list and
 * not-found screens opened from here also see. onCreate must run initDefaultDates before
 * initLayout and showDates, because showDates reads the display strings that initDefaultDates
 * sets.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerCountDialog;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.hotel.request.listRequest.Criteria;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;
import com.mobile.oway.myapplication.hotel.response.listResponse.Datum;
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.config2.AppConfig;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;

import kso.mm.dayrangepicker.HotelDayRangePickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.Currency;

import app.api.GuestType;
import app.api.HotelApiClient;
import app.api.HotelUtils;

public class HotelSearchActivity extends NavigationDrawerActivity implements View.OnClickListener, TravellerCountDialog.OnTravellerCountsChangedListener {

    ImageView backImage;
    RecyclerView resultsList;
    TextInputLayout destinationLayout,  checkInLayout, checkOutLayout;
    RadioGroup nationalityGroup;
    LinearLayout guestLayout;
    ImageButton mapButton, toolbarBackButton;
    ImageView loadingView;
    Button searchButton;
    TextView toLabel, rangeLabel, cityLabel, nightsText, footerText;
    private TextView titleText, adultsText, childrenText, roomsText;
    Currency currencyManager;
    Toolbar toolbar5;
    Typeface typefaceBold,typefaceRegular;
    Data selectedHotelData;
    /**
     * roomCount starts at 1 and adultCount at 2, and searchClick falls back to these same values
     * when the on-screen text does not parse as an integer.
     */
    private int roomCount = 1;
    private int adultCount = 2;
    /**
     * Snapshot of the guest counts in the order room, adult, child, rebuilt on each initLayout
     * call and handed to TravellerCountDialog; onCountsChanged reads its array in the same order.
     */
    private int[] guestCounts;
    /**
     * The switch in onActivityResult uses the literals 1, 2 and 3, so these request codes must
     * keep those values.
     */
    private int hotelToRequestCode = 1;
    private int dateRequestCode = 2;
    private int guestRequestCode = 3;
    /**
     * Set by openDayRangePicker when it swaps the stored locale, so that onActivityResult knows to
     * swap it back once the picker returns.
     */
    private boolean switchedToMyanmarLocale = false;
    /**
     * checkInDateText and checkOutDateText hold yyyy-MM-dd strings that go into the request, while
     * checkInDisplay and checkOutDisplay hold the dd MMM yyyy text shown in the fields.
     */
    String hotelScope, hotelSlug, hotelCountry, checkInDisplay, checkOutDisplay, checkInDateText = " ", checkOutDateText = " ";
    /**
     * Set only when the date picker returns, so both stay null until the user has picked a range.
     */
    Date checkInDate, checkOutDate;
    AlertDialog progressDialog7 = null;

    /**
     * All four flags are recomputed on every searchClick call, and the request is sent only when
     * every one of them ends up true.
     */
    boolean destinationValid = false;
    boolean checkInValid = false;
    boolean checkOutValid = false;
    boolean guestsValid = false;
    List<Datum> recentHotels = new ArrayList<>();
    /**
     * Starts at one night to match the default range; it is replaced by daysBetween after each
     * pick, checked against the 28-night limit, and passed on to the list screen.
     */
    long nightCount=1;

    /**
     * From 17:00 local hour onward, check-in defaults to two days ahead; before that it defaults
     * to tomorrow. Check-out is always one day after check-in. For example, at 18:30 on the 10th
     * the stay runs from the 12th to the 13th, and at 09:00 it runs from the 11th to the 12th.
     */
    private void initDefaultDates(){
        DateTime checkInDateTime;
        DateTime checkOutDateTime;
        Calendar calendar = Calendar.getInstance();
        int currentTime = calendar.get(Calendar.HOUR_OF_DAY);
        if (currentTime >= 17){
            checkInDateTime = (new DateTime()).plusDays(2);
            checkOutDateTime = (new DateTime()).plusDays(3);
        } else {
            checkInDateTime = (new DateTime()).plusDays(1);
            checkOutDateTime = (new DateTime()).plusDays(2);
        }
        // The yyyy-MM-dd strings are what the request carries. The display text uses English month
        // names whatever the app locale is.
        DateTimeFormatter dateFormatterDefault = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTimeFormatter displayDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
        checkInDateText = dateFormatterDefault.print(checkInDateTime);
        checkOutDateText = displayDateFormat.print(checkOutDateTime);
        DateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        checkInDisplay = formatter.format(checkInDateTime.toDate());
        checkOutDisplay = formatter.format(checkOutDateTime.toDate());
    }

    /**
     * Clears the shared traveller type, opens the flight search screen and finishes this one, so
     * this screen leaves the back stack.
     */
    private void returnToFlightSearch(){
        HotelUtils.travellerType = null;
        startActivity(new Intent(HotelSearchActivity.this, FlightSearchActivityV4.class));
        finish();
    }

    /**
     * Removes only the oldest entry (index 0), and only one per call, so the list stays at three
     * or fewer only while each call follows a single add, as it does in onClick.
     */
    private void trimRecentSearches() {
        if (HotelUtils.autocompleteData.size() > 3) {
            HotelUtils.autocompleteData.remove(0);
        }
    }

    /**
     * Converts the raw millisecond difference to whole days, truncating toward zero: 2 days 23
     * hours gives 2, and an end before the start gives a negative count.
     */
    public static long daysBetween(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Passes the touch to the view's own handler so that click listeners still fire, then hides
     * the soft keyboard. Returning true consumes the event, so these fields open pickers instead
     * of taking typed text.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupKeyboardDismiss(final EditText editText){
        editText.setOnTouchListener((v, event) -> {
            v.onTouchEvent(event);
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm!=null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        });
    }

    /**
     * Any checked id other than the foreigner radio is treated as citizen. The branch sets the
     * shared traveller type that searchClick puts into the request, and it stores the citizen type
     * that initLayout reads to restore the radios.
     */
    private void onNationalityChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.foreginerRadio) {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Hotel","Choose","Foreigner");
            HotelUtils.travellerType = GuestType.FOREINGER.getType();
            OwayTravelApp.getInstance().setCitizenType("foreigner");
            group.findViewById(R.id.citizenRadio).setSelected(false);
        } else {
            OwayTravelApp.getInstance().trackEventWithLabel("Search Hotel","Choose","Myanmar");
            HotelUtils.travellerType = GuestType.MYANMAR_CITIZEN.getType();
            OwayTravelApp.getInstance().setCitizenType("citizen");
            group.findViewById(R.id.foreginerRadio).setSelected(false);
        }
        group.findViewById(checkedId).setSelected(true);
        group.check(checkedId);
    }

    private void onDestinationClick(View v) {
        openHotelTo();
    }

    private void onCheckInClick(View v) {
        openDayRangePicker(true);
    }

    /**
     * Matches recent entries by name only. A null item returns false, so onClick never adds a null
     * destination to the recent list.
     */
    private boolean isNotInRecent(Data item) {
        if (item != null) {
            List<Data> recents = HotelUtils.autocompleteData;
            for (Data recent : recents) {
                if (recent.getName().equals(item.getName())) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Relies on checkInDisplay and checkOutDisplay already being set, by initDefaultDates or by
     * the date picker result.
     */
    private void showDates() {
        checkInLayout.getEditText().setText(checkInDisplay);
        checkOutLayout.getEditText().setText(checkOutDisplay);
    }

    /**
     * Called at the end of onCreate, so each fresh creation resets the destination to this city.
     * Country "myanmar" later makes the request criteria "local".
     */
    private void showDefaultCity() {
        HotelUtils.hotelNameOrCity="Yangon, Myanmar";
        hotelSlug="yangon";
        hotelScope="city";
        hotelCountry="myanmar";
        destinationLayout.getEditText().setText(HotelUtils.hotelNameOrCity);
    }

    /**
     * The dates count as invalid only when both date fields are empty, and the guests only when
     * all three count texts are empty. After the checks, the counts are parsed from the text
     * views, falling back to 1 room and 2 adults.
     */
    private void searchClick() {
        if (TextUtils.isEmpty(destinationLayout.getEditText().getText().toString())) {
            String selectCity = getString(R.string.hotel_destination_hint);
            showSnackBar(destinationLayout, selectCity);
            destinationValid = false;
        } else {
            destinationValid = true;
            // Rewrites the field with the shared city name, so the field shows exactly the name
            // the request will carry.
            destinationLayout.getEditText().setText(HotelUtils.hotelNameOrCity);
        }
        if (TextUtils.isEmpty(checkInLayout.getEditText().getText().toString()) && TextUtils.isEmpty(checkOutLayout.getEditText().getText().toString())) {
            String selectCheckIn = getString(R.string.hotel_checkIn_hint);
            showSnackBar(checkInLayout, selectCheckIn);
            checkInValid = false;
            checkOutValid = false;
        } else {
            checkInValid = true;
            checkOutValid = true;

        }
        if (TextUtils.isEmpty(roomsText.getText().toString()) && TextUtils.isEmpty(adultsText.getText().toString()) && TextUtils.isEmpty(childrenText.getText().toString())) {
            String selectGuests = getString(R.string.hotel_guests_hint);
            showSnackBar(guestLayout, selectGuests);
            guestsValid = false;
        } else {
            guestsValid = true;
        }
        try {
            roomCount = Integer.parseInt(roomsText.getText().toString());
        } catch (NumberFormatException nfe) {
            roomCount = 1;
        }
        try {
            adultCount = Integer.parseInt(adultsText.getText().toString());
        } catch (NumberFormatException nfe) {
            adultCount = 2;
        }
        try {
            // A positive shared child count overwrites the child text before parsing, so the
            // shared value wins over the text. If parsing fails, the child count becomes 1.
            if (HotelUtils.childAgeCount > 0) {
                childrenText.setText(String.valueOf(HotelUtils.childAgeCount));
            }
            HotelUtils.childAgeCount = Integer.parseInt(childrenText.getText().toString());
        } catch (NumberFormatException nfe) {
            HotelUtils.childAgeCount = 1;
        }

        // Blocks stays longer than 28 nights by clearing destinationValid. For example, a 30-night
        // range shows the message and sends nothing.
        if(nightCount>28){
            showSnackBar(checkInLayout, getResources().getString(R.string.msg_stay_exceed));
            destinationValid = false;
        }
        // When any flag is false nothing is sent; the snack bars shown above are the only
        // feedback.
        if (!destinationValid || !checkInValid || !checkOutValid || !guestsValid) {

        } else {
            ListRequest listRequest = new ListRequest();
            // The last criteria argument is "local" when hotelCountry equals "myanmar" ignoring
            // case, and "foreign" otherwise. hotelCountry must be non-null here, which
            // showDefaultCity and the destination result ensure.
            listRequest.setCriteria(new Criteria(hotelSlug, HotelUtils.hotelNameOrCity, hotelScope,hotelCountry.equalsIgnoreCase("myanmar")?"local":"foreign"));
            listRequest.setCheckin(checkInDateText);
            listRequest.setCheckout(checkOutDateText);
            listRequest.setNationality(HotelUtils.travellerType);
            listRequest.setEnquiredRooms(roomCount);
            listRequest.setAdults(adultCount);
            listRequest.setChildren(HotelUtils.childAgeCount);
            // The child ages come from selectedRoomIndexes, which the guest result (request code
            // 3) refills from the child age list extra.
            listRequest.setChildAge(HotelUtils.selectedRoomIndexes);
            listRequest.setCurrency(currencyManager.getCurrencyName());
            listRequest.setLimit(HotelUtils.maxVisibleAmenities);
            listRequest.setApiKey(AppConfig.cryptoKeyTwo);
            // Every search from this screen asks for the first page.
            listRequest.setPage("1");
            // Signed-in users with code "AGT" or "SGT" are sent as user type "A". Any other code,
            // and a signed-out user, are sent as "C".
            if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
                if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")
                        || OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")) {
                    listRequest.setUserType("A");
                } else {
                    listRequest.setUserType("C");
                }
            } else {
                listRequest.setUserType("C");
            }
            // Only signed-in users send a user id: "SGT" sends the decrypted main agent id, and
            // every other code sends the user's own decrypted id.
            if (OwayTravelApp.getInstance().getSignedInUser(this)!=null) {
                if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")) {
                    listRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedMainAgentId());
                } else {

                    listRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this) .getDecryptedId());
                }
            }
            // The dialog is shown before the call, and both the success and fail callbacks in
            // fetchHotelList hide it.
            showLoadingDialog(this);
            fetchHotelList(listRequest);
        }
    }


    /**
     * A stored locale of "mn" is switched to "my" while the picker is open. It is restored
     * whenever the picker returns, with or without a date result.
     */
    public void openDayRangePicker(boolean isSingleDate) {
        if(OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")){
            switchedToMyanmarLocale = true;
            OwayTravelApp.getInstance().setLocale(this, "my");
            OwayTravelApp.getInstance().saveLocale("my");
        }
        // If either date field is empty, the picker is seeded with a default range: from hour 18
        // onward two and three days ahead, otherwise one and two days ahead. Otherwise it is
        // seeded from the stored yyyy-MM-dd strings, parsed as start of day in the default zone.
        // The check-in field passes true and the check-out field passes false.
        if (checkInLayout.getEditText().getText().toString().isEmpty() || checkOutLayout.getEditText().getText().toString().isEmpty()){
            Calendar calendar = Calendar.getInstance();
            int currentTime = calendar.get(Calendar.HOUR_OF_DAY);
            Log.d("Current Date","Current"+currentTime);
            Intent intent = (currentTime>17) ?
                    HotelDayRangePickerActivity.Companion.newIntent(this,
                            TimeZone.getDefault(),
                            DateTime.now().plusDays(2).getMillis(),
                            DateTime.now().plusDays(3).getMillis(),
                            isSingleDate) :
                    HotelDayRangePickerActivity.Companion.newIntent(this,
                            TimeZone.getDefault(),
                            DateTime.now().plusDays(1).getMillis(),
                            DateTime.now().plusDays(2).getMillis(),
                            isSingleDate);
            startActivityForResult(intent, dateRequestCode);
        } else {
            DateTime checkInDateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(checkInDateText);
            DateTime checkOutDateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(checkOutDateText);
            Intent intent = HotelDayRangePickerActivity.Companion.newIntent(this,
                    TimeZone.getDefault(),
                    checkInDateTime.getMillis(),
                    checkOutDateTime.getMillis(),
                    isSingleDate);
            startActivityForResult(intent, dateRequestCode);
        }

        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    /**
     * The chosen destination comes back to onActivityResult under request code 1.
     */
    public void openHotelTo() {
        Intent intent = new Intent(HotelSearchActivity.this, HotelToActivity.class);
        startActivityForResult(intent, hotelToRequestCode);
        overridePendingTransition(R.anim.slide_down, R.anim.no_animation);
    }

    @Override
    public AlertDialog createProgressDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder8 = new AlertDialog.Builder(activity, R.style.ProgressDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_progress, null);
        dialogBuilder8.setView(dialogView);
        final ProgressBar spinner = (ProgressBar) dialogView.findViewById(R.id.spinner);
        TextView spinText = dialogView.findViewById(R.id.spinMsg);
        spinText.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView gifView = (GifImageView)dialogView.findViewById(R.id.gif_view);
        gifView.setImageResource(R.drawable.loading_gif);
        gifView.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        dialogBuilder8.setCancelable(false);
        return dialogBuilder8.create();
    }



    /**
     * Called from both onCreate and onResume. Each call looks up the views again, reattaches the
     * listeners, resets the guest texts from roomCount, adultCount and the shared child count, and
     * resets the radios from the stored citizen type.
     */
    public void initLayout() {
        currencyManager = OwayTravelApp.getInstance().getCurrency(this);
        typefaceBold = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typefaceRegular = OwayTravelApp.getInstance().getPrimaryTypeface();
        toolbar5=(Toolbar) findViewById(R.id.hotel_toolbar);
        toolbarBackButton=(ImageButton) findViewById(R.id.toolbar_icon_back);
        backImage=(ImageView) findViewById(R.id.return_image);
        cityLabel=(TextView) findViewById(R.id.departure_pin2);
        destinationLayout=(TextInputLayout) findViewById(R.id.depart);
        checkInLayout=(TextInputLayout) findViewById(R.id.checkIn);
        checkOutLayout=(TextInputLayout) findViewById(R.id.checkOut);
        guestLayout=(LinearLayout) findViewById(R.id.guests_field);
        titleText=(TextView) findViewById(R.id.textView15);
        adultsText=(TextView) findViewById(R.id.adultTxt);
        roomsText = (TextView) findViewById(R.id.roomTxt);
        childrenText=(TextView) findViewById(R.id.childTxt);
        mapButton=(ImageButton) findViewById(R.id.map_button);
        nationalityGroup=(RadioGroup) findViewById(R.id.nationality_radioGrp);
        searchButton=(Button) findViewById(R.id.search_button);
        nightsText=(TextView) findViewById(R.id.hotel_nights);
        footerText=(TextView) findViewById(R.id.footerText);
        loadingView = (ImageView)findViewById(R.id.spinner);
        toLabel = (TextView)findViewById(R.id.departure_name3);
        rangeLabel= (TextView)findViewById(R.id.departure_pin3);
        resultsList = (RecyclerView)findViewById(R.id.hotel_list);
          backImage.setOnClickListener(view -> returnToFlightSearch());



        setSupportActionBar(toolbar5);

        cityLabel.setTypeface(typefaceBold);
        destinationLayout.getEditText().setTypeface(typefaceRegular);
        destinationLayout.setHint(getResources().getString(R.string.hotel_destination_label));
        setupKeyboardDismiss(destinationLayout.getEditText());
        // Touches on these fields go to setupKeyboardDismiss, and clicks open the destination or
        // date screens, so the input type only shapes how the text is displayed.
        destinationLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        checkInLayout.getEditText().setTypeface(typefaceRegular);
        checkInLayout.setHint(getResources().getString(R.string.hotel_checkIn_label));
        setupKeyboardDismiss(checkInLayout.getEditText());
        checkInLayout.setHint(getResources().getString(R.string.hotel_checkIn_label));
        checkInLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        checkOutLayout.getEditText().setTypeface(typefaceRegular);
        checkOutLayout.setHint(getResources().getString(R.string.hotel_checkOut_label));
        setupKeyboardDismiss(checkOutLayout.getEditText());
        checkOutLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);


        titleText.setTypeface(typefaceBold);
        adultsText.setTypeface(typefaceRegular);
        childrenText.setTypeface(typefaceRegular);
        roomsText.setTypeface(typefaceRegular);
        titleText.setText(getString(R.string.hotel_guest_label));

        // Only the language code "en", ignoring case, gets the English hint style; every other
        // code gets the local style.
        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")){
            destinationLayout.setHintTextAppearance(R.style.HintTextAppearanceEn);
            checkInLayout.setHintTextAppearance(R.style.HintTextAppearanceEn);
            checkOutLayout.setHintTextAppearance(R.style.HintTextAppearanceEn);
        } else {
            destinationLayout.setHintTextAppearance(R.style.HintTextAppearanceLocal);
            checkInLayout.setHintTextAppearance(R.style.HintTextAppearanceLocal);
            checkOutLayout.setHintTextAppearance(R.style.HintTextAppearanceLocal);
        }

        // When the user returns from another screen, onActivityResult runs before onResume, so
        // counts stored by the guest result (code 3) reach the text views through these lines.
        guestCounts = new int[]{roomCount, adultCount, HotelUtils.childAgeCount};
        roomsText.setText(String.valueOf(roomCount));
        adultsText.setText(String.valueOf(adultCount));
        childrenText.setText(String.valueOf(HotelUtils.childAgeCount));
        searchButton.setTypeface(typefaceRegular);
        searchButton.setText(getResources().getString(R.string.hotel_search_cta));
        nightsText.setTypeface(typefaceRegular);
        footerText.setTypeface(typefaceRegular);
        footerText.setText(getString(R.string.hotel_powered_by));
        toLabel.setTypeface(typefaceRegular);
        rangeLabel.setTypeface(typefaceBold);

        ((RadioButton)nationalityGroup.findViewById(R.id.foreginerRadio)).setTypeface(typefaceRegular);
        ((RadioButton)nationalityGroup.findViewById(R.id.foreginerRadio)).setText(getString(R.string.label_foreigner));
        ((RadioButton)nationalityGroup.findViewById(R.id.citizenRadio)).setTypeface(typefaceRegular);
        ((RadioButton)nationalityGroup.findViewById(R.id.citizenRadio)).setText(getString(R.string.label_nationality));
        // The stored value "citizen" checks the citizen radio, and any other value checks the
        // foreigner radio. The shared traveller type is set here directly as well as in
        // onNationalityChanged.
        if(OwayTravelApp.getInstance().getCitizenType().equals("citizen")) {
            ((RadioButton)nationalityGroup.findViewById(R.id.foreginerRadio)).setChecked(false);
            ((RadioButton)nationalityGroup.findViewById(R.id.citizenRadio)).setChecked(true);
            nationalityGroup.findViewById(R.id.citizenRadio).setSelected(true);
            nationalityGroup.findViewById(R.id.foreginerRadio).setSelected(false);
            HotelUtils.travellerType = GuestType.MYANMAR_CITIZEN.getType();
        } else {
            ((RadioButton)nationalityGroup.findViewById(R.id.foreginerRadio)).setChecked(true);
            ((RadioButton)nationalityGroup.findViewById(R.id.citizenRadio)).setChecked(false);
            nationalityGroup.findViewById(R.id.citizenRadio).setSelected(false);
            nationalityGroup.findViewById(R.id.foreginerRadio).setSelected(true);
            HotelUtils.travellerType = GuestType.FOREINGER.getType();
        }
        nationalityGroup.setOnCheckedChangeListener((group, checkedId) -> onNationalityChanged(group, checkedId));
        destinationLayout.getEditText().setOnClickListener(v -> onDestinationClick(v));
        checkInLayout.getEditText().setOnClickListener(v -> onCheckInClick(v));
        checkOutLayout.getEditText().setOnClickListener(v -> openDayRangePicker(false));
        // The dialog is built from the guestCounts snapshot and reports back through
        // onCountsChanged, because this activity registers itself as the listener.
        guestLayout.setOnClickListener(v -> {
            TravellerCountDialog travellerDialog = TravellerCountDialog.newInstance(guestCounts);

            FragmentManager manager = getSupportFragmentManager();
            travellerDialog.setOnCountsChangedListener(this);
            travellerDialog.show(manager, "bottomsheetdiaog");
        });

        // onClick acts only on the search button id.
        searchButton.setOnClickListener(this);

    }

    /**
     * Stores the request in a shared HotelUtils field before calling the API. On success, a
     * response with data and a null code opens HotelListActivity. A response with a non-null code
     * shows its first error, or a generic message when there are no errors. A response without
     * data opens HotelNotFoundActivity when the reason is "Not Found", and otherwise shows a
     * toast. Every callback path hides the loading dialog first.
     */
    public void fetchHotelList(ListRequest listRequest) {
        HotelUtils.currentListRequest = listRequest;
        HotelUtils.currentListRequest = listRequest;
        HotelApiClient.searchHotels(listRequest, new ApiCallback<ListResponse>() {

            @Override
            public void success(int code, String reason, ListResponse response) {

                hideLoadingDialog(HotelSearchActivity.this);
                if (response != null && response.getData() != null ) {
                    if(response.getCode()==null) {
                        Log.e("Search Response", ">>>" + new Gson().toJson(response.getData()));
                        Intent intent = new Intent(getApplicationContext(), HotelListActivity.class);
                        // The list screen receives the response, the request, the night count and
                        // the city name under the HotelUtils key constants.
                        intent.putExtra(HotelUtils.searchResponseKey, response);
                        intent.putExtra(HotelUtils.searchRequestKey, listRequest);
                        intent.putExtra(HotelUtils.rangeDayKey, nightCount);
                        intent.putExtra(HotelUtils.cityKey, HotelUtils.hotelNameOrCity);
                        // Copies the destination country into the shared HotelUtils.lastPaymentId
                        // field before the list screen starts.
                        HotelUtils.lastPaymentId=hotelCountry;
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up_fast, R.anim.no_animation);
                    }
                    else{
                        if(response.getErrors()!=null){
                            showToast(response.getErrors()[0]);
                        }
                        else{
                            showToast("Results not found");
                        }
                    }

                } else {
                    // The reason is compared ignoring case, so "not found" also opens the
                    // not-found screen, carrying only the request.
                    if (reason.equalsIgnoreCase("Not Found")){
                        Intent intent = new Intent(getApplicationContext(), HotelNotFoundActivity.class);
                        intent.putExtra(HotelUtils.searchRequestKey, listRequest);
                        startActivity(intent);
                    } else{
                        showToast("Results not found ");}

                }

            }

            @Override
            public void fail(String reason) {

                // A network or API failure gets the same toast as an empty result.
                hideLoadingDialog(HotelSearchActivity.this);
                showToast("Results not found");

            }
        });

    }

    @Override
    public void onCountsChanged(int[] counts) {
        // counts arrive in the order room, adult, child, matching guestCounts. The text views are
        // updated right away because no onResume follows a dialog.
        adultCount = counts[1];
        roomCount = counts[0];
        HotelUtils.childAgeCount = counts[2];
        roomsText.setText(String.valueOf(roomCount));
        adultsText.setText(String.valueOf(counts[1]));
        childrenText.setText(String.valueOf(counts[2]));
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This restore runs for the date request before the result code is checked, so a cancelled
        // picker still restores the locale.
        if(requestCode == dateRequestCode && switchedToMyanmarLocale){
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            switchedToMyanmarLocale = false;
        }
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    // The destination screen returns the display name, scope, slug and country,
                    // plus the selected item as JSON that is parsed into selectedHotelData for
                    // onClick's recent list.
                    HotelUtils.hotelNameOrCity = data.getStringExtra("SELECT_CITY");
                    destinationLayout.getEditText().setText(HotelUtils.hotelNameOrCity);
                    hotelScope=data.getStringExtra("HOTEL_SCOPE");
                    hotelSlug=data.getStringExtra("HOTEL_SLUG");
                    hotelCountry=data.getStringExtra("HOTEL_COUNTRY");
                    destinationLayout.getEditText().setText(HotelUtils.hotelNameOrCity);
                    String json=data.getStringExtra("ResutlData");
                    selectedHotelData=new Gson().fromJson(json, Data.class);
                    break;
                case 2:
                    // Missing extras default to 0 milliseconds, that is, the epoch start.
                    long timeStart = data.getLongExtra("startTimeInMillis", 0L);
                    long timeEnd = data.getLongExtra("endTimeInMillis", 0L);
                    String timeZone = data.getStringExtra("timeZone");

                    DateTime dateTimeStart = new DateTime(timeStart);
                    DateTime dateTimeEnd = new DateTime(timeEnd);
                    DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                    DateTimeFormatter displayDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
                    checkInDateText = dateFormatter.print(dateTimeStart);
                    checkOutDateText = displayDateFormat.print(dateTimeEnd);
                    final DateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    //Dates Parsing...
                    checkInDate = dateTimeStart.toDate();
                    checkOutDate = dateTimeEnd.toDate();
                    //For fixing night error,if check is on same date,should increate NightCount....
                    if(checkInDateText.compareTo(checkOutDateText)==0){
                        Calendar c = Calendar.getInstance();
                        c.setTime(checkOutDate);
                        c.add(Calendar.DATE, 1);
                        checkOutDate = c.getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar myCal = Calendar.getInstance();
                        try {
                            myCal.setTime(sdf.parse(checkOutDateText));
                            myCal.add(Calendar.DAY_OF_MONTH, 1);
                            checkOutDateText = sdf.format(myCal.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    checkInDisplay = formatter.format(checkInDate);
                    checkOutDisplay = formatter.format(checkOutDate);
                    if (!checkInDateText.equals("")) {
                        checkInLayout.getEditText().setText(""+checkInDisplay);
                    }
                    if (!checkOutDateText.equals("")) {
                        checkOutLayout.getEditText().setText(""+checkOutDisplay);
                    }
                    if (TextUtils.isEmpty(checkInLayout.getEditText().getText().toString()) && TextUtils.isEmpty(checkOutLayout.getEditText().getText().toString())) {
                        showSnackBar(checkInLayout,"Please Select Depar and Return Date");}
                    // The night count comes from the millisecond difference. For example, a start
                    // at 14:00 on day 1 and an end at 14:00 on day 4 give 3 nights.
                    nightCount=daysBetween(checkInDate, checkOutDate);
                    nightsText.setText(Long.toString(nightCount));
                    Log.d("CheckIn", ">>click" + checkInDateText);
                    Log.d("CheckOut", ">>click" + checkOutDateText);
                    break;
                case 3:
                    //Get Count...
                    roomCount = data.getIntExtra("ROM", 0);
                    adultCount = data.getIntExtra("ADT", 0);

                    // The child age list is cleared and then refilled, so it holds only the ages
                    // from the latest guest result.
                    HotelUtils.selectedRoomIndexes.clear();

                    //Get ChiLd Age List.....

                    HotelUtils.selectedRoomIndexes.addAll(data.getIntegerArrayListExtra(HotelUtils.childAgeListKey));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnToFlightSearch();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.search_button){
            OwayTravelApp.getInstance().trackEvent("Search Destination","Search");
            if (TextUtils.isEmpty(destinationLayout.getEditText().getText().toString()) && TextUtils.isEmpty(checkInLayout.getEditText().getText().toString()) && TextUtils.isEmpty(checkOutLayout.getEditText().getText().toString())) {
                String selectCity = getString(R.string.hotel_all_null);
                showSnackBar(destinationLayout, selectCity);
            }
            else{
                if(OwayTravelApp.getInstance().isNetworkConnected()) {
                    if (isNotInRecent(selectedHotelData)) {
                        if (selectedHotelData != null) HotelUtils.autocompleteData.add(selectedHotelData);
                    }
                    trimRecentSearches();
                    searchClick();
                    Log.d("OnClick","Click");
                } else{
                    showSnackBar(destinationLayout,getResources().getString(R.string.flight_no_internet));
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);
        TravelHelper.setTransparentStatusBar(this, getApplicationContext());
        initViews();
        setupDrawer();
        loadUserAndFonts();
        initDefaultDates();
        initLayout();
        showDates();
        showDefaultCity();



    }
    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        initLayout();
    }
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Hotel Search");
    }
}
