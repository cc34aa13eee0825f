/*
 * Hotel search dialog: it either restores the last search or fills in default dates and counts,
 * lets the user pick destination, dates, rooms and nationality, then validates the input and hands
 * a ListRequest to the host activity. The destination and date pickers are separate activities
 * started from the host, so their results reach the host rather than this fragment. The public
 * fields and text fields here are what validateAndSearch reads at search time. Room counts come
 * back directly through onCountsChanged. Much of the state is kept in static HotelUtils fields
 * (child count, traveller type, previous request, nights), so other screens see and change the
 * same values.
 */
package app.hotel.search;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerCountDialog;
import com.mobile.oway.myapplication.hotel.activity.HotelListActivity;
import com.mobile.oway.myapplication.hotel.activity.HotelToActivity;
import com.mobile.oway.myapplication.hotel.request.listRequest.Criteria;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.config2.AppConfig;

import kso.mm.dayrangepicker.HotelDayRangePickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.mobile.oway.myapplication.R;

import app.api.GuestType;
import app.api.HotelUtils;

/**
 * Implementing the listener lets TravellerCountDialog report new counts straight to
 * onCountsChanged, unlike the date and destination pickers, whose results go to the host activity.
 */
public class HotelSearchDialogFragment extends DialogFragment implements TravellerCountDialog.OnTravellerCountsChangedListener {

    private TextView selectRoomText,adultCountText,childCountText,roomCountText;

    Typeface primaryTypeface ,secondaryBoldTypeface;

    public RelativeLayout mainLayout;

    public TextInputLayout destinationLayout, checkinLayout, checkoutLayout;

    public TextView nightsText;

    public RadioGroup nationalityGroup;

    public RadioButton myanmarRadio, foreignerRadio;

    public Button searchButton;
    /**
     * This snapshot is handed to TravellerCountDialog as its starting counts. Only onViewCreated
     * and setData assign it; onCountsChanged updates the scalar counts and text fields but not
     * this array.
     */
    public int[] travellerCounts;
    /**
     * These are the starting counts for a fresh search; setData overwrites both from a previous
     * request, and onCountsChanged overwrites them from the picker.
     */
    public int roomCount = 1;
    public int adultCount = 2;
    /**
     * One night matches the default one-day range; only setData overwrites it, from the stored
     * stay length.
     */
    public long nightCount = 1;
    /**
     * Set to true only in openDayRangePicker when the saved locale is switched; nothing in this
     * class resets it.
     */
    public boolean localeChanged = false;

    /**
     * Both dates are always replaced before use, either by setData or by setDefaultDate, both
     * called from onViewCreated.
     */
    public String checkinDate = " ";
    public String checkoutDate = " ";

    /**
     * Destination data for the request Criteria. Within this class only setData assigns these
     * fields, from the previous request; validateAndSearch sends whatever values they hold when
     * the search runs.
     */
    public String destinationName ;
    public String scope ;
    public String term ;
    public String region;
    public Date startDate;
    public Date endDate;
    /**
     * These are dd MMM yyyy copies of the default dates, written only by setDefaultDate, so they
     * stay null after a restore by setData.
     */
    public String checkinDisplay ;
    public String checkoutDisplay ;
    LinearLayout roomLayout;
    /**
     * The flags are recomputed on every search tap; each check sets its own flag, and a request is
     * built only when all four are true.
     */
    boolean isDestinationValid =false,isCheckinValid=false,isCheckoutValid=false,isRoomValid=false;
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is full-width, wraps its content in height and has a transparent background,
        // so the layout supplies all visible chrome.
        dialog = new Dialog(getActivity(), R.style.HotelDialogAnimationTheme);
        // The title feature has to be requested before the dialog gets any content, so this call
        // comes ahead of all window and layout setup.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCanceledOnTouchOutside(true);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decor instead of being
        // inset by it.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The same style resource serves as the dialog theme and as its enter and exit animations.
        dialog.getWindow().setWindowAnimations(R.style.HotelDialogAnimationTheme);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Typefaces are read here because onViewCreated, which runs after this method, applies
        // them to every view, and showSnackBar uses the bold one.
        secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        // The static LayoutInflater.from is called through the instance and gives an inflater for
        // the fragment's context; attachToRoot is false because the dialog adds the view itself.
        LayoutInflater localInflater = inflater.from(getContext());
        return localInflater.inflate(R.layout.hotel_search_fragment_landscape, container,
                false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All views are looked up before setData or any listener runs, since those read and write
        // the fields found here.
        mainLayout = (RelativeLayout) view.findViewById(R.id.ro_my_main_layout);

        destinationLayout = (TextInputLayout) view.findViewById(R.id.tv_fromto_layout);

        checkinLayout = (TextInputLayout) view.findViewById(R.id.et_flight_checkin_date);
        nightsText = (TextView) view.findViewById(R.id.tv_night);
        checkoutLayout = (TextInputLayout) view.findViewById(R.id.et_flight_checkout_date);

        roomLayout = (LinearLayout) view.findViewById(R.id.ll_text_room);

        selectRoomText = (TextView) view.findViewById(R.id.tv_select_room_count);

        adultCountText = (TextView) view.findViewById(R.id.tv_adult_count);
        roomCountText = (TextView) view.findViewById(R.id.tv_room_count);
        childCountText = (TextView) view.findViewById(R.id.tv_child_count);

        selectRoomText.setTypeface(secondaryBoldTypeface);
        adultCountText.setTypeface(primaryTypeface);
        childCountText.setTypeface(primaryTypeface);
        roomCountText.setTypeface(primaryTypeface);


        selectRoomText.setText(getString(R.string.hotel_tv_select_room));


        nationalityGroup = (RadioGroup) view.findViewById(R.id.rg_nationality);
        myanmarRadio = (RadioButton) view.findViewById(R.id.rb_my);

        foreignerRadio = (RadioButton) view.findViewById(R.id.rb_fr);
        searchButton = (Button) view.findViewById(R.id.bt_frag_search_flights_search_action);

        destinationLayout.setTypeface(primaryTypeface);
        destinationLayout.setHint(getResources().getString(R.string.hotel_enter_city_destination));

        checkinLayout.setTypeface(primaryTypeface);
        checkinLayout.setHint(getResources().getString(R.string.hotel_checkin_date));
        // The date fields show text set by setData or setDefaultDate, and a click on them opens
        // the range picker instead of editing.
        checkinLayout.getEditText()
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        checkoutLayout.setTypeface(primaryTypeface);
        checkoutLayout.setHint(getResources().getString(R.string.hotel_checkout_date));
        checkoutLayout.getEditText()
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // The order is rooms, adults, children; onCountsChanged reads the array back by these same
        // indexes.
        travellerCounts = new int[] { roomCount,
                adultCount, HotelUtils.childAgeCount
        };


        foreignerRadio.setTypeface(primaryTypeface);

        myanmarRadio.setTypeface(primaryTypeface);

        searchButton.setTypeface(primaryTypeface);


        searchButton.setText(getResources().getString(R.string.hotel_tv_search));

        // An "en" language code gets FlightHintTextAppearance on all three hints; any other code
        // gets FlightMmHintTextAppearance.
        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            destinationLayout.setHintTextAppearance(R.style.FlightHintTextAppearance);
            checkinLayout.setHintTextAppearance(R.style.FlightHintTextAppearance);
            checkoutLayout.setHintTextAppearance(R.style.FlightHintTextAppearance);
        } else {
            destinationLayout.setHintTextAppearance(R.style.FlightMmHintTextAppearance);
            checkinLayout.setHintTextAppearance(R.style.FlightMmHintTextAppearance);
            checkoutLayout.setHintTextAppearance(R.style.FlightMmHintTextAppearance);
        }

        // setData runs before any listener is attached, so filling the fields is not treated as
        // user input, and it rebuilds travellerCounts when a previous request exists.
        setData();

        // The stored nationality is checked here before the change listener below is attached, so
        // restoring it neither logs a tracking event nor rewrites the citizen type.
        initNationalityRadios();

        nationalityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                // Each branch logs the choice, updates the shared traveller type and the stored
                // citizen type, then copies the checked state into both buttons' selected state so
                // that selected-state styling follows it.
                if (checkedId == R.id.rb_fr) {
                    OwayTravelApp.getInstance().trackEventWithLabel("Search Hotel",
                            "Choose",
                            "Foreigner");
                    // The choice goes both to the shared traveller type used in the request and to
                    // the app's citizen type, which initNationalityRadios reads to restore it.
                    HotelUtils.travellerType = GuestType.FOREINGER
                            .getType();
                    OwayTravelApp.getInstance().setCitizenType("foreigner");
                    nationalityGroup.findViewById(R.id.rb_my)
                            .setSelected(false);
                    nationalityGroup.findViewById(checkedId)
                            .setSelected(true);
                    nationalityGroup.check(checkedId);
                } else if (checkedId == R.id.rb_my) {
                    OwayTravelApp.getInstance().trackEventWithLabel("Search Hotel",
                            "Choose",
                            "Myanmar");
                    HotelUtils.travellerType = GuestType.MYANMAR_CITIZEN
                            .getType();
                    OwayTravelApp.getInstance().setCitizenType("citizen");
                    nationalityGroup.findViewById(R.id.rb_fr)
                            .setSelected(false);
                    nationalityGroup.findViewById(checkedId)
                            .setSelected(true);
                    nationalityGroup.check(checkedId);
                }
            }
        });

        // Tapping the destination field opens the destination picker instead of taking typed
        // input.
        destinationLayout.getEditText()
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        openDestinationPicker();
                    }
                });

        // Tapping the room summary opens the count picker, starting from travellerCounts.
        roomLayout.setOnClickListener(view1 -> {
            openRoomPicker(view1);
        });

        // The check-in field opens the range picker in start-selection mode and the check-out
        // field in end-selection mode.
        checkinLayout.getEditText()
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        openDayRangePicker(true);
                    }
                });

        checkoutLayout.getEditText()
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        openDayRangePicker(false);
                    }
                });

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                validateAndSearch();
            }
        });

        // Because the dialog spans the full width, a tap on the root layout is treated as an
        // outside tap and closes it.
        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
    }

    /**
     * Runs on every view creation, so the radios match the saved citizen type and
     * HotelUtils.travellerType has a value even if the user never taps a radio.
     */
    private void initNationalityRadios() {

        ((RadioButton)nationalityGroup.findViewById(R.id.rb_fr)).setTypeface(primaryTypeface);
        ((RadioButton)nationalityGroup.findViewById(R.id.rb_fr)).setText(getString(R.string.ac_nationality_foreigner));

        ((RadioButton)nationalityGroup.findViewById(R.id.rb_my)).setTypeface(primaryTypeface);
        ((RadioButton)nationalityGroup.findViewById(R.id.rb_my)).setText(getString(R.string.ac_nationality_myanmar));

        // Only "citizen" selects the Myanmar option; any other stored value defaults to foreigner.
        if (OwayTravelApp.getInstance().getCitizenType().equals("citizen")) {

            ((RadioButton)nationalityGroup.findViewById(R.id.rb_fr)).setChecked(false);
            ((RadioButton)nationalityGroup.findViewById(R.id.rb_my)).setChecked(true);
            nationalityGroup.findViewById(R.id.rb_my)
                    .setSelected(true);
            nationalityGroup.findViewById(R.id.rb_fr)

                    .setSelected(false);
            HotelUtils.travellerType = GuestType.MYANMAR_CITIZEN
                    .getType();
        } else {

            ((RadioButton)nationalityGroup.findViewById(R.id.rb_fr)).setChecked(true);
            ((RadioButton)nationalityGroup.findViewById(R.id.rb_my)).setChecked(false);
            nationalityGroup.findViewById(R.id.rb_my)
                    .setSelected(false);
            nationalityGroup.findViewById(R.id.rb_fr)

                    .setSelected(true);
            HotelUtils.travellerType = GuestType.FOREINGER
                    .getType();
        }
    }

    private void openRoomPicker(View view) {
        // The picker starts from the snapshot taken in onViewCreated or setData, not from counts
        // changed later by the picker.
        TravellerCountDialog picker = TravellerCountDialog.newInstance(travellerCounts);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();


        // Picked counts come back through onCountsChanged on this fragment; the tag only names the
        // fragment transaction.
        picker.setOnCountsChangedListener(this);
        picker.show(fragmentManager,"bottomsheetdiaog");
    }



    /**
     * Runs every check in turn, so each failing check shows its own snackbar, then builds and
     * sends the request only when all flags pass.
     */
    private void validateAndSearch() {


        if (TextUtils.isEmpty(destinationLayout.getEditText().getText().toString())) {
            String mes = getString(R.string.hotel_select_destination);
            showSnackBar(destinationLayout, mes);
            isDestinationValid = false;
        } else {
            isDestinationValid=true;
            // The field text is replaced with destinationName, the same value sent in the
            // request's criteria.
            destinationLayout.getEditText().setText(destinationName);
        }
        // This fires only when both date fields are empty; with one field filled, control falls
        // through to the date comparison.
        if (TextUtils.isEmpty(checkinLayout.getEditText().getText().toString()) && TextUtils.isEmpty(checkoutLayout.getEditText()
                .getText()
                .toString())) {
            String mes = getString(R.string.hotel_select_checkin_and_checkout_date);
            showSnackBar(checkinLayout, mes);
            isCheckinValid = false;
            isCheckoutValid = false;
        } else if(checkinDate.compareTo(checkoutDate)==0){
            showSnackBar(checkinLayout, "CheckOut Date must be greater than CheckIn Date!");
            isCheckinValid = false;
            isCheckoutValid = false;
        }
        else {
            isCheckinValid = true;
            isCheckoutValid = true;
        }


        // Only all three count fields empty counts as missing; setData fills all three, so
        // normally this passes.
        if (TextUtils.isEmpty(roomCountText.getText().toString()) && TextUtils.isEmpty(adultCountText.getText()
                .toString()) && TextUtils.isEmpty(childCountText.getText().toString())) {
            String mes = getString(R.string.hotel_select_room_and_guest);
            showSnackBar(roomLayout, mes);
            isRoomValid=false;
        } else {
            isRoomValid=true;
        }

        // Unparseable counts fall back to 1 room and 2 adults, the same defaults the fields start
        // with.
        try {
            roomCount = Integer.parseInt(roomCountText.getText().toString());
        } catch (NumberFormatException e) {
            roomCount = 1;
        }

        try {
            adultCount = Integer.parseInt(adultCountText.getText().toString());
        } catch (NumberFormatException e) {
            adultCount = 2;
        }

        // A positive shared child count wins and is written back to the field; only a zero count
        // is re-read from the field text. Text that fails to parse sets one child.
        try {
            // For example, when HotelUtils.childAgeCount is 2 the field is set to "2" whatever it
            // showed; when it is 0 and the field shows "3", the shared count becomes 3.
            if (HotelUtils.childAgeCount > 0) {
                childCountText.setText(String.valueOf(HotelUtils.childAgeCount));
            } else {
                HotelUtils.childAgeCount = Integer.parseInt(childCountText.getText().toString());
            }

        }
        catch (NumberFormatException e) {
            HotelUtils.childAgeCount = 1;
        }
        // a stay may last at most 28 nights
        if (nightCount > 28) {
            showSnackBar(checkinLayout, getResources().getString(R.string.hotel_check_in_and_checkout));
            // Clearing the destination flag blocks the search below without touching the date
            // flags, so 28 nights still passes and 29 does not.
            isDestinationValid=false;
        }

        // The destination flag is tested first, so with no destination or too many nights nothing
        // else is evaluated and the dialog stays open.
        if(isDestinationValid) {

            if(isCheckinValid && isCheckoutValid && isRoomValid) {
                ListRequest o = new ListRequest();
                // A region of "myanmar" or "local", in any case, is sent as "local"; every other
                // value is sent as "foreign".
                o.setCriteria(new Criteria(term, destinationName, scope, (region.equalsIgnoreCase("myanmar")
                        || region.equalsIgnoreCase("local")) ? "local" : "foreign"));
                o.setCheckin(checkinDate);
                o.setCheckout(checkoutDate);
                // Nationality is the shared traveller type last set by initNationalityRadios or
                // the radio listener, and children is the shared HotelUtils count rather than this
                // dialog's field.
                o.setNationality(HotelUtils.travellerType);
                o.setEnquiredRooms(roomCount);
                o.setAdults(adultCount);
                o.setChildren(HotelUtils.childAgeCount);
                // Currency is the app's current setting for this activity, sent by its name.
                o.setCurrency(OwayTravelApp.getInstance()
                        .getCurrency(getActivity())
                        .getCurrencyName());
                o.setLimit(HotelUtils.maxVisibleAmenities);

                o.setChildAge(HotelUtils.selectedRoomIndexes);

                o.setApiKey(AppConfig.cryptoKeyTwo);

                // agents and sub-agents search as "A", everyone else as "C"
                if (OwayTravelApp.getInstance().getSignedInUser(getActivity()) != null) {

                    if (OwayTravelApp.getInstance()
                            .getSignedInUser(getActivity())
                            .getUserCode()
                            .equals("AGT")
                            || OwayTravelApp.getInstance()
                            .getSignedInUser(getActivity())
                            .getUserCode()
                            .equals("SGT")) {
                        o.setUserType("A");
                    } else {
                        o.setUserType("C");
                    }
                } else {
                    o.setUserType("C");
                }

                // A sub-agent searches under its main agent's id, and any other signed-in user
                // under its own id. With no signed-in user, no user id is set.
                if (OwayTravelApp.getInstance().getSignedInUser(getActivity()) != null) {
                    if (OwayTravelApp.getInstance()
                            .getSignedInUser(getActivity())
                            .getUserCode()
                            .equals("SGT")) {
                        o.setUserId(OwayTravelApp.getInstance()
                                .getSignedInUser(getActivity())
                                .getDecryptedMainAgentId());
                    } else {
                        o.setUserId(OwayTravelApp.getInstance()
                                .getSignedInUser(getActivity())
                                .getDecryptedId());
                    }
                }
                // Each new search starts from the first page of results.
                o.setPage("1");

                // The night count is stored in shared state before handing off, so the list screen
                // can read it after this dialog is gone.
                HotelUtils.nightsCount = nightCount;

                ((OnSearchListener) getActivity()).onSearch(o, destinationName);

                // The dialog closes only after the host has received the request. Any failed check
                // above leaves it open with its snackbar showing.
                dismiss();
            }

        }
    }

    /**
     * The host activity must implement this interface; validateAndSearch casts getActivity() to
     * it, so any other host throws ClassCastException on search.
     */
    public interface OnSearchListener {
        void onSearch(ListRequest o, String dest);

    }

    /**
     * With a previous request, this restores destination, scope, term, region, dates, counts and
     * nights from it. Without one, it fills the counts and writes today-based default dates.
     */
    private void setData() {

        // if destination query exist from utils.
        if (HotelUtils.currentListRequest != null) {

            // The shown name comes from HotelListActivity's static destinationName, not from the
            // request; destinationName is set to the same value so validateAndSearch writes it
            // back unchanged.
            destinationLayout.getEditText()
                    .setText(HotelListActivity.destinationName);
            destinationName = HotelListActivity.destinationName;

            // Scope, term and region are copied so that a repeated search sends the same Criteria;
            // validateAndSearch later maps region to local or foreign.
            scope = HotelUtils.currentListRequest.getCriteria()
                    .getScope();

            term = HotelUtils.currentListRequest.getCriteria()
                    .getTerm();

            region = HotelUtils.currentListRequest.getCriteria().getRegion();
            Log.e("TAG", "region=="+region);

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

            // The fields show the restored dates through HotelUtils.formatDayMonthYear, while
            // checkinDate and checkoutDate keep the request's raw strings, the form that
            // openDayRangePicker parses and the next request sends.
            checkinLayout.getEditText()
                .setText(HotelUtils.formatDayMonthYear(HotelUtils.currentListRequest.getCheckin()));
            checkoutLayout.getEditText()
                .setText(HotelUtils.formatDayMonthYear(HotelUtils.currentListRequest.getCheckout()));
            // The counts are read before travellerCounts is rebuilt, so the room picker opens on
            // the restored values.
            adultCount = HotelUtils.currentListRequest.getAdults();
            roomCount = HotelUtils.currentListRequest.getEnquiredRooms();

            checkinDate = HotelUtils.currentListRequest.getCheckin();
            checkoutDate = HotelUtils.currentListRequest.getCheckout();

            // Nights come from HotelUtils.getStayNights, not from the two dates, and
            // validateAndSearch checks this value against the 28-night limit.
            nightCount = HotelUtils.getStayNights();

            travellerCounts = new int[] { roomCount, adultCount, HotelUtils.childAgeCount
            };


            // nightsText is written only in this branch; on a fresh search it keeps the text from
            // the layout.
            nightsText.setText(String.valueOf(nightCount));
            roomCountText.setText(String.valueOf(roomCount));
            adultCountText.setText(String.valueOf(adultCount));
            childCountText.setText(String.valueOf(HotelUtils.childAgeCount));

        } else {
            // On a fresh search the count fields show the default room and adult counts plus the
            // shared child count, which can carry over from an earlier search because it lives in
            // HotelUtils.
            roomCountText.setText(String.valueOf(roomCount));
            adultCountText.setText(String.valueOf(adultCount));
            childCountText.setText(String.valueOf(HotelUtils.childAgeCount));
            setDefaultDate();
        }
    }

    private void setDefaultDate() {
        // Calendar uses the device's default time zone, as do the Joda DateTime values below, so
        // both the cutoff and the dates follow local time.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        DateTime checkinDateTime = null;
        DateTime checkoutDateTime = null;
        // after 17:00 the default stay starts a day later
        if (currentHour > 17){
            // Either branch gives a one-night stay. For example, at 18:05 on the 10th, check-in is
            // the 12th and check-out the 13th; at 17:59 it is the 11th to the 12th.
            checkinDateTime = new DateTime().plusDays(2);
            checkoutDateTime = new DateTime().plusDays(3);
        }else{
            checkinDateTime = new DateTime().plusDays(1);
            checkoutDateTime = new DateTime().plusDays(2);
        }
        // The request format is yyyy-MM-dd, while the fields show dd MMM yyyy in English so month
        // names do not follow the device locale.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTimeFormatter fmt1 = DateTimeFormat.forPattern("yyyy-MM-dd");

        // These strings are sent in the request and later parsed by openDayRangePicker, so their
        // pattern must stay yyyy-MM-dd.
        checkinDate = fmt.print(checkinDateTime);
        checkoutDate = fmt1.print(checkoutDateTime);

        java.text.DateFormat format = new java.text.SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        checkinDisplay = format.format(checkinDateTime.toDate());
        checkoutDisplay = format.format(checkoutDateTime.toDate());

        checkinLayout.getEditText()
                .setText(checkinDisplay);
        checkoutLayout.getEditText()
                .setText(checkoutDisplay);

    }

    /**
     * isStartSelecting tells the picker which end of the range the user tapped: true from the
     * check-in field, false from the check-out field.
     */
    public void openDayRangePicker(boolean isStartSelecting) {
        // A saved "mn" locale is switched to "my" and persisted before the picker opens, and
        // localeChanged records that the switch happened.
        if (OwayTravelApp.getInstance()
                .getPreferenceLocale()
                .equals("mn")) {
            localeChanged = true;
            OwayTravelApp.getInstance()
                    .setLocale(getActivity(), "my");
            OwayTravelApp.getInstance()
                    .saveLocale("my");

        }
        // If either date field is empty, the picker opens on the default one-night range.
        // Otherwise it opens on the stored checkinDate and checkoutDate.
        if (checkinLayout.getEditText()
                .getText()
                .toString()
                .isEmpty() || (checkoutLayout.getEditText()
                .getText()
                .toString()
                .isEmpty())) {

            // This path ignores checkinDate and checkoutDate completely and builds the range from
            // the current hour.
            int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            Log.d("Current Date", "Current" + hourOfDay);

            Intent intent= null;

            // This cutoff and these offsets mirror setDefaultDate; change both together or the
            // picker will open on a different range from the one shown.
            if (hourOfDay > 17){
                intent = HotelDayRangePickerActivity.Companion.newIntent(getContext(),
                        TimeZone.getDefault(),
                        DateTime.now().plusDays(2).getMillis(),
                        DateTime.now().plusDays(3).getMillis(),
                        isStartSelecting);
            }else{
                intent = HotelDayRangePickerActivity.Companion.newIntent(getActivity(),
                        TimeZone.getDefault(),
                        DateTime.now().plusDays(1).getMillis(),
                        DateTime.now().plusDays(2).getMillis(),
                        isStartSelecting);
            }

            // The picker is started from the activity, so its result arrives in the activity's
            // onActivityResult, not in this fragment.
            getActivity().startActivityForResult(
                    intent

                    ,
                    HotelUtils.sortPriceDesc);
        } else {



            // Both dates must be in yyyy-MM-dd form here; parseDateTime throws
            // IllegalArgumentException on anything else.
            DateTimeFormatter dtf = DateTimeFormat.forPattern(
                    "yyyy-MM-dd");

            // The picker opens on the current range in start-then-end order.
            DateTime checkIn = dtf.parseDateTime(checkinDate);
            // The patterns have no time part, so each value is midnight of that day in the default
            // zone, and the picker receives those epoch millis.
            DateTime checkOut = dtf.parseDateTime(checkoutDate);
            Intent intent = HotelDayRangePickerActivity.Companion.newIntent(getActivity(),
                    TimeZone.getDefault(),
                    checkIn.getMillis(),
                    checkOut.getMillis(),
                    isStartSelecting);

            // Both paths use the request code HotelUtils.sortPriceDesc, so the host handles either
            // launch in the same result branch.
            getActivity().startActivityForResult(
                    intent

                    ,
                    HotelUtils.sortPriceDesc);
        }

        // This runs after either branch, so both launches get the same slide transition.
        getActivity().overridePendingTransition(R.anim.animation_slide_in_up,
                R.anim.animation_slide_out_up);
    }

    public void openDestinationPicker() {
        Intent intent = new Intent(getContext(), HotelToActivity.class);
        // As with the date picker, the chosen destination is returned to the host activity under
        // this request code.
        getActivity().startActivityForResult(intent, HotelUtils.roomLimit);
        getActivity().overridePendingTransition(R.anim.animation_slide_out_down,
                R.anim.animation_slide_out_up);
    }

    /**
     * counts[0] is rooms, counts[1] adults and counts[2] children, matching the order of
     * travellerCounts.
     */
    @Override
    public void onCountsChanged(int[] counts) {
        // The text fields updated below are what validateAndSearch parses, so this is how new room
        // and adult counts reach the request; the child count goes straight into shared HotelUtils
        // state.
        adultCount = counts[1];
        roomCount = counts[0];
        HotelUtils.childAgeCount = counts[2];

        roomCountText.setText(String.valueOf(counts[0]));
        adultCountText.setText(String.valueOf(counts[1]));
        childCountText.setText(String.valueOf(counts[2]));

    }

    /**
     * Shows a long snackbar anchored on the given view; callers pass the layout of the check that
     * failed.
     */
    public void showSnackBar(View layout, String msg) {

        Snackbar userLayoutPop = Snackbar.make(layout, msg, Snackbar.LENGTH_LONG);
        // The snackbar's own text view is looked up by its Material id to apply the app typeface
        // and a 14sp size.
        TextView tv = (TextView) userLayoutPop.getView()
                .findViewById(
                        com.google.android.material.R.id.snackbar_text);
        // secondaryBoldTypeface is loaded in onCreateView, so this relies on the view having been
        // created.
        tv.setTypeface(secondaryBoldTypeface);
        tv.setTextSize(14);


        tv.setText(msg);
        userLayoutPop.show();
    }
}
