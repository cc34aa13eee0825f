/*
 * Collects one traveller's salutation, names and birth date, plus either NRC parts or passport
 * details. It checks them against the first departure date and against the other travellers held
 * in BookingDataManager, then writes the result back there. onCreate takes the traveller from the
 * intent, and every onResume rebuilds the wiring through initViews. The date pickers feed
 * validateDateOfBirth and validateExpiryDate, which set the dateOfBirthValid and expirationValid
 * flags as they show errors; the Done controls then run validateForm, which combines those flags
 * with its own field checks, before saveTravellerInfo. Which document section applies is decided
 * in several places by one test: flight type "domestic" with nationality "local" means NRC,
 * anything else means passport.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import api.FlightSearchState2;
import api.PassengerEntry;
import api.BookingDataManager;
import com.mobile.oway.myapplication.flightV3.fragment.NationalityPickerDialogFragment;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.utils.AppFormHelper;
import app.config2.AlphabeticTextWatcher;
import app.config2.NameInputWatcher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Screen for entering or editing one traveller's passenger details. It needs the
 * travellerItemExtra extra, because initViews reads traveller and its passenger type without null
 * checks. A valid save writes into BookingDataManager and finishes with RESULT_OK. The back button
 * finishes with RESULT_CANCELED.
 */
public class EditPassengerInfoActivity extends AppCompatActivity
        implements View.OnClickListener {
    NestedScrollView scrollView;
    Typeface labelTypeface, headingTypeface, inputTypeface;
    private ImageButton backButton;
    private TextView infoTitleText = null;
    Button doneButton;
    public TextInputLayout titleLayout, firstNameLayout, lastNameLayout,
            dateOfBirthLayout, passportLayout, nationalityLayout, expirationLayout;
    private TextView personalInfoText, passportNrcInfoText,
            passportTitleText, nrcTitleText;
    public EditText nrcFirstField, nrcCityField, nrcNoField;
    CardView passportCardView, nrcCardView;
    ArrayList<String> salutations, alternateSalutations;
    RelativeLayout doneLayout;
    /**
     * The traveller being edited. Its getType() is both the index into BookingDataManager's
     * passenger lists and the key that lets the uniqueness checks skip this traveller's own entry.
     * Its getPassengerType() selects the age rules and, for value 3, drops the NRC section.
     */
    PassengerEntry traveller;
    AlphabeticTextWatcher firstNameValidator = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameValidator = new AlphabeticTextWatcher();
    NameInputWatcher passportValidator = new NameInputWatcher();
    /**
     * Fixed pattern and English locale, so the stored birth date text has the same digits and
     * layout whatever the app language.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Prefill source taken from the intent in onCreate; initViews copies it into the fields once
     * and then sets it to null.
     */
    PassengerInfo passengerInfo;
    /**
     * Intent extra keys; onCreate casts the value stored under travellerItemExtra to
     * PassengerEntry.
     */
    public static String travellerItemExtra = "ITEM_TRAVELLER";
    public static String travelerCheckedExtra = "TRAVELER_CHECKED";
    /**
     * Only the picker callbacks change these. They start true, so a birth date or expiry that was
     * prefilled and never picked again counts as valid in validateForm.
     */
    boolean dateOfBirthValid = true, expirationValid = true;

    public EditPassengerInfoActivity() {
        new AppFormHelper();
    }



    /**
     * Measures the bottom inset as the real display height minus the usable height, for example
     * 2400 - 2274 = 126 pixels; an equal real height gives 0. getRealMetrics exists only from
     * JELLY_BEAN_MR1, so older devices always get 0.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics usableMetrics = new DisplayMetrics();
            // The same DisplayMetrics object is filled twice, so usableHeight must be copied out
            // before getRealMetrics overwrites it.
            activity.getWindowManager().getDefaultDisplay().getMetrics(usableMetrics);
            int usableHeight = usableMetrics.heightPixels;
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(usableMetrics);
            int realHeight = usableMetrics.heightPixels;
            if (realHeight > usableHeight) {
                result = realHeight - usableHeight;
            }
        }
        return result;
    }




    // Checks the picked birth date against the passenger type's age range on the first departure date
    private void validateDateOfBirth(Calendar calendar) {


        SimpleDateFormat formatMonthName = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // Every path below writes the picked date into the field as yyyy-MM-dd, valid or not.
        // validateForm's non-empty check therefore passes even for a rejected date, and only
        // dateOfBirthValid blocks saving.
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);


        // The departure date comes from the first route of the outward search response and must
        // parse as yyyy-MM-dd, or Joda throws. The picker default in initViews reads
        // FlightSearchState2.routeLists instead.
        String depDate = FlightSearchState2.verifyResponse.getOutward().getRoute().get(0).getDeparture().getDepartureDate();
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(depDate);
        int flightY = dateTime.getYear();
        // Joda months run 1 to 12 and Calendar months run 0 to 11, so one is subtracted before
        // comparing with m; the day needs no shift.
        int flightM = dateTime.getMonthOfYear() - 1;
        int flightD = (dateTime.getDayOfMonth());




        // A birth year after the departure year skips every type rule and lands in the invalid_age
        // branch at the end.
        if (y <= flightY) {

            // This is a difference of years only, so it can exceed the real age by one; each type
            // then checks month and day when dependentAge sits on a boundary year. Example: with
            // departure on day 15 of month index 5 in year Y, any birth in year Y-12 gives 12,
            // whether the birthday falls before or after that day.
            int dependentAge = flightY - y;


            // Type 1 carries the adult_age_greater_12 message. The traveller must have turned 12
            // by the departure day, and anyone older passes.
            if (traveller.getPassengerType() == 1) {
                if (dependentAge < 12) {

                    dateOfBirthLayout.setError(getResources().getString(R.string.adult_age_greater_12));

                    dateOfBirthValid = false;
                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                    scrollContentDown();

                    return;


                } else if (dependentAge == 12) {

                    // At a year difference of exactly 12, a later birth month, or the same month
                    // with a later day, means the twelfth birthday comes after departure. With
                    // departure on day 15 of month index 5, a birth on day 15 of that month
                    // passes, day 16 fails, and month index 6 fails; an earlier month falls
                    // through to the acceptance below.
                    if (m >= flightM) {


                        if (m == flightM) {

                            if ((d > flightD)) {



                                dateOfBirthLayout.setError(getResources().getString(R.string.adult_age_greater_12));
                                dateOfBirthValid = false;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                scrollContentDown();

                                return;

                            }
                            else

                            {


                                calendar.getTime();


                            }


                        }
                        else
                        {

                            dateOfBirthLayout.setError(getResources().getString(R.string.adult_age_greater_12));
                            dateOfBirthValid = false;
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                            scrollContentDown();
                            return;

                        }

                    }



                }

                // Reached when dependentAge is above 12, or exactly 12 with the birthday on or
                // before the departure day.
                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                dateOfBirthLayout.setError(null);
                dateOfBirthValid = true;
                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                scrollContentDown();

            }

            else if (traveller.getPassengerType() == 2) {


                // Type 2 carries the childage_2_12 message. The traveller must have turned 2 by
                // the departure day and must not yet have turned 12.
                if (dependentAge < 2) {

                    dateOfBirthLayout.setError(getResources().getString(R.string.childage_2_12));

                    dateOfBirthValid = false;
                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                    scrollContentDown();

                    return;

                } else if (dependentAge == 2) {

                    // At a year difference of exactly 2, the same month passes only when the birth
                    // day is on or before the departure day. A later month fails, and an earlier
                    // month passes because the second birthday has already gone by.
                    if (m >= flightM) {


                        if (m == flightM) {

                            if ((d > flightD)) {




                                dateOfBirthLayout.setError(getResources().getString(R.string.childage_2_12));


                                dateOfBirthValid = false;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                scrollContentDown();

                                return;

                            }
                            else

                            {


                                calendar.getTime();
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                dateOfBirthLayout.setError(null);
                                dateOfBirthValid = true;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                scrollContentDown();


                            }

                            return;


                        }
                        else
                        {


                            dateOfBirthLayout.setError(getResources().getString(R.string.childage_2_12));
                            dateOfBirthValid = false;
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                            scrollContentDown();

                            return;


                        }

                    }
                    else
                    {
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                        dateOfBirthLayout.setError(null);
                        dateOfBirthValid = true;
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                        scrollContentDown();

                        return;


                    }


                }
                else if (dependentAge > 2 && dependentAge <12){

                    // Year differences from 3 to 11 leave no boundary to check, so the date is
                    // accepted as is.
                    calendar.getTime();
                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));

                    dateOfBirthLayout.setError(null);
                    dateOfBirthValid = true;
                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                    scrollContentDown();

                    return;


                }
                else if (dependentAge == 12)
                {

                    // The test is the reverse of the lower bound: at a year difference of exactly
                    // 12 the child is valid only if the twelfth birthday falls after departure.
                    // With departure on day 15 of month index 5, a birth on day 16 of that month
                    // passes, day 15 fails, a later month passes and an earlier month fails.
                    if (m >= flightM) {


                        if (m == flightM) {


                            if ((d > flightD)) {

                                calendar.getTime();
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));

                                dateOfBirthLayout.setError(null);
                                dateOfBirthValid = true;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                scrollContentDown();



                            }
                            else

                            {

                                dateOfBirthLayout.setError(getResources().getString(R.string.childage_2_12));

                                dateOfBirthValid = false;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                scrollContentDown();

                                return;



                            }


                        }
                        else
                        {



                            calendar.getTime();
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));

                            dateOfBirthLayout.setError(null);
                            dateOfBirthValid = true;
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                            scrollContentDown();


                        }



                    }
                    else
                    {


                        dateOfBirthLayout.setError(getResources().getString(R.string.childage_2_12));
                        dateOfBirthValid = false;
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                        scrollContentDown();

                        return;


                    }

                    return;

                }
                else
                {

                    // A year difference above 12 is always too old for this type.
                    dateOfBirthLayout.setError(getResources().getString(R.string.childage_2_12));
                    dateOfBirthValid = false;
                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                    scrollContentDown();

                    return;

                }



            }

            else if (traveller.getPassengerType() == 3){


                // Type 3 carries the infantage_0_2 message. The traveller must be born on or
                // before the departure day and must not yet have turned 2.
                if (dependentAge < 2) {
                    // A year difference of 0 means born in the departure year, so a birth after
                    // the departure day is rejected; a birth on the departure day itself passes.
                    if (dependentAge == 0) {

                        if (m >= flightM) {


                            if (m == flightM) {

                                if ((d > flightD)) {


                                    dateOfBirthLayout.setError(getResources().getString(R.string.infantage_0_2));

                                    dateOfBirthValid = false;
                                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                    scrollContentDown();
                                    return;

                                }
                                else {

                                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                    dateOfBirthLayout.setError(null);
                                    dateOfBirthValid = true;
                                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                    scrollContentDown();

                                }

                            }
                            else
                            {

                                dateOfBirthLayout.setError(getResources().getString(R.string.infantage_0_2));

                                dateOfBirthValid = false;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                scrollContentDown();

                                return;

                            }




                        }
                        else
                        {
                            // Born in an earlier month of the departure year, so before departure
                            // and under 2.
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                            dateOfBirthLayout.setError(null);
                            dateOfBirthValid = true;
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                            scrollContentDown();

                            return;


                        }


                        return;

                    } else {

                        // A year difference of 1 is always under 2 and before departure, whatever
                        // the month and day.
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                        dateOfBirthLayout.setError(null);
                        dateOfBirthValid = true;
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                        scrollContentDown();

                        return;
                    }

                } else if (dependentAge == 2) {


                    // At a year difference of exactly 2, the infant passes only if the second
                    // birthday falls after departure. With departure on day 15 of month index 5, a
                    // birth on day 16 of that month passes, and day 15 fails because the infant
                    // turns 2 that day. A later month passes and an earlier month fails.
                    if (m >= flightM) {


                        if (m == flightM) {


                            if ((d <= flightD)) {



                                dateOfBirthLayout.setError(getResources().getString(R.string.infantage_0_2));

                                dateOfBirthValid = false;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));

                                scrollContentDown();


                                return;



                            }
                            else

                            {

                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));

                                dateOfBirthLayout.setError(null);
                                dateOfBirthValid = true;
                                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                                scrollContentDown();

                            }
                            return;

                        }

                        else
                        {
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));

                            dateOfBirthLayout.setError(null);
                            dateOfBirthValid = true;
                            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                            scrollContentDown();

                        }


                    }
                    else
                    {


                        dateOfBirthLayout.setError(getResources().getString(R.string.infantage_0_2));

                        dateOfBirthValid = false;
                        dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));

                        scrollContentDown();


                        return;


                    }

                    return;

                } else {

                    // A year difference above 2 is too old for this type.
                    dateOfBirthLayout.setError(getResources().getString(R.string.infantage_0_2));
                    dateOfBirthValid = false;
                    dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                    scrollContentDown();

                }
            }

            else {

                // Passenger types other than 1, 2 and 3 get the date written without any range
                // check. The error text and dateOfBirthValid keep whatever the previous pick left.
                dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
                scrollContentDown();

            }




        } else {

            // A birth year after the departure year is rejected for every type.
            dateOfBirthLayout.setError(getResources().getString(R.string.invalid_age));
            dateOfBirthValid = false;
            dateOfBirthLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
            scrollContentDown();

        }


    }

    /**
     * Opens a date picker seeded from date. The chosen day is written back into that same
     * Calendar, so the next opening starts on the last pick.
     */
    private void showDateOfBirthPicker(final Calendar date) {

        // For the app languages "mm" and "mn", the app locale is switched to "en" before the
        // dialog is built; other languages keep the current locale.
        if(OwayTravelApp.getInstance().getLanguage().equals("mm") || OwayTravelApp.getInstance().getLanguage().equals("mn"))
        {
            OwayTravelApp.getInstance().setLocale(EditPassengerInfoActivity.this, "en");

        }

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                date.set(Calendar.YEAR, y);
                date.set(Calendar.MONTH, m);
                date.set(Calendar.DAY_OF_MONTH, d);
                // Validation runs only when the user confirms a date; dismissing the dialog leaves
                // the field and flags as they were.
                validateDateOfBirth(date);

            }
        };

        int y = date.get(Calendar.YEAR);
        int m = date.get(Calendar.MONTH);
        int d = date.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog =  new DatePickerDialog(this, R.style.datepicker, listener, y, m, d);
        dialog.show();
    }

    /**
     * Accepts an expiry only on or after the day after the date six months past the first
     * departure. The outcome goes into expirationValid and into the field's error.
     */
    private void validateExpiryDate(Calendar calendar) {
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat formatMonthName = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        // The departure here comes from the search request's first routing, not from the verified
        // response used for the birth date check, and it must parse as yyyy-MM-dd.
        String depDate = FlightSearchState2.searchRequest.getRoutings().get(0).getDepartureDate();
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(depDate);
        // Example: a departure on day 10 of month 3 gives, six months on, day 10 of month 9, so
        // flightM is 8 and flightD is 11. A pick of day 11 of month index 8 in that year passes,
        // and day 10 fails. Joda clamps plusMonths to the target month's last day, and a late-year
        // departure carries into the next year.
        int flightY = dateTime.plusMonths(6).getYear();
        int flightM = dateTime.plusMonths(6).getMonthOfYear() - 1;
        int flightD = dateTime.plusMonths(6).getDayOfMonth() + 1;

        // The picked date is shown before the check, so a rejected date stays visible next to its
        // error.
        expirationLayout.getEditText().setText(sdf.format(calendar.getTime()));

        // Compares year first, then month, then day, which gives an ordinary on-or-after test
        // against the three threshold parts.
        if(y > flightY || (y == flightY && (m > flightM || (m == flightM && d >= flightD)))) {
            expirationLayout.setError(null);
            expirationValid = true;
        } else {
            expirationLayout.setError(getString(R.string.invalid_expiration_date));
            expirationValid = false;
        }


    }

    /**
     * Returns false as soon as any other traveller's stored NRC number matches str, ignoring case.
     * It returns true otherwise, including when no traveller has info yet.
     */
    private boolean isNrcUnique(String str) {

        boolean passportUnique = true;
        for(PassengerEntry iter : BookingDataManager.getInstance().passengerItems) {
            // Entries with the same getType() as the traveller being edited are skipped, so
            // re-saving this traveller's own unchanged NRC is not a duplicate.
            if(iter.getPassengerInfo() != null && iter.getType() != traveller.getType()) {
                if(iter.getPassengerInfo().getNrcNumber() != null) {
                    if(str.equalsIgnoreCase(iter.getPassengerInfo().getNrcNumber())) {
                        return false;
                    }
                }
            }
        }
        return passportUnique;
    }

    /**
     * Same scan as isNrcUnique, but against each other traveller's stored passport number.
     */
    private boolean isPassportUnique(String str) {
        boolean passportUnique = true;
        for(PassengerEntry iter : BookingDataManager.getInstance().passengerItems) {
            if(iter.getPassengerInfo() != null && iter.getType() != traveller.getType()) {
                if(iter.getPassengerInfo().getPassportNRC() != null) {
                    if(str.equalsIgnoreCase(iter.getPassengerInfo().getPassportNRC())) {
                        return false;
                    }
                }
            }
        }
        return passportUnique;
    }

    /**
     * Works like showDateOfBirthPicker, but confirms through validateExpiryDate and is seeded from
     * the expiry Calendar built in initViews.
     */
    private void showExpiryDatePicker(final Calendar date) {

        if(OwayTravelApp.getInstance().getLanguage().equals("mm") || OwayTravelApp.getInstance().getLanguage().equals("mn"))
        {
            OwayTravelApp.getInstance().setLocale(EditPassengerInfoActivity.this, "en");

        }

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                date.set(Calendar.YEAR, y);
                date.set(Calendar.MONTH, m);
                date.set(Calendar.DAY_OF_MONTH, d);
                validateExpiryDate(date);
            }
        };

        int y = date.get(Calendar.YEAR);
        int m = date.get(Calendar.MONTH);
        int d = date.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog =  new DatePickerDialog(this, R.style.datepicker, listener, y, m, d);
        dialog.show();
    }

    /**
     * Leaves the screen with RESULT_CANCELED and no data. First, if the entry at index 0 has info
     * but no date of birth, that info is cleared to null. Only index 0 is examined, and the list
     * must not be empty.
     */
    private void cancelAndFinish() {
        if(BookingDataManager.getInstance().passengerItems.get(0).getPassengerInfo() != null ){
            if( BookingDataManager.getInstance().passengerItems.get(0).getPassengerInfo().getDateOfBirth() == null) {
                BookingDataManager.getInstance().passengerItems.get(0).setPassengerInfo(null);
            }
        }

        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
        // Replaces the default closing transition with the down_to_up pair, called right after
        // finish.
        overridePendingTransition(R.anim.down_to_up_in, R.anim.down_to_up_out);
    }

    /**
     * Builds a new PassengerInfo from the fields rather than editing the old one, so fields
     * outside the chosen branch stay unset. The result goes at traveller.getType() in both
     * travellerItems and the booking request's list. Both lists must already hold an entry at that
     * index, because set does not grow a list.
     */
    private void saveTravellerInfo() {
        PassengerInfo info = new PassengerInfo();
        info.setPassengerType(traveller.getPassengerType());
        info.setSalutation(titleLayout.getEditText().getText().toString());
        info.setFirstName(firstNameLayout.getEditText().getText().toString());
        info.setLastName(lastNameLayout.getEditText().getText().toString());
        info.setDateOfBirth(dateOfBirthLayout.getEditText().getText().toString());
        // Uses the same domestic-and-local test as initViews and validateForm, so the saved fields
        // match the section that was shown and checked. Both equals calls run, because & does not
        // short-circuit.
        if((FlightSearchState2.userInput.getFlightType().equals("domestic")) & (FlightSearchState2.userInput.getNationality().equals("local"))) {

            String nrcValue = null;
            if(traveller.getPassengerType() != 3) {

                info.setNrcFirstText(nrcFirstField.getText().toString());
                info.setNrcNoText(nrcNoField.getText().toString());
                info.setNrcCityText(nrcCityField.getText().toString());
                // The NRC number is stored in one composed form: first part, slash, city, "(N)",
                // number. For example, parts "A", "B" and "C" give "A/B(N)C". The same form is
                // rebuilt for the uniqueness checks, so the three places must stay in step.
                nrcValue = nrcFirstField.getText().toString() + "/" + nrcCityField.getText().toString() + "(N)" + nrcNoField.getText().toString();

            } else {
                // Infants in this section save no NRC parts, and nrcValue stays null.
                info.setNrcFirstText(null);
                info.setNrcNoText(null);
                info.setNrcCityText(null);
            }
            info.setNrcNumber(nrcValue);
        } else {
            // no nrc no
            info.setPassportNRC(passportLayout.getEditText().getText().toString());
            info.setExpirationDate(expirationLayout.getEditText().getText().toString());
            info.setCitizen(nationalityLayout.getEditText().getText().toString());

        }

        Log.e("itemTravellerList","add/update");
        // The same PassengerInfo object is placed in both lists, so a later change made to it
        // through one list shows in the other.
        BookingDataManager.getInstance().passengerItems.get(traveller.getType()).setPassengerInfo(info);
        Log.e("passengerInfoArrayList","add/update");
        BookingDataManager.getInstance().booking.getPassengerInfoArrayList().set(traveller.getType(),info);

        // The result intent carries no extras; the saved data lives in BookingDataManager.
        Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    /**
     * Runs from onResume, so it repeats on every resume. Each run adds the text watchers again
     * and, on the first run when passengerInfo is set, fills the fields with the values the screen
     * opened with.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {


        // Typefaces are fetched before initToolbar because it applies labelTypeface to the title.
        headingTypeface = OwayTravelApp.getInstance().getHeadingTypeface();
        labelTypeface = OwayTravelApp.getInstance().getLabelTypeface();
        inputTypeface = OwayTravelApp.getInstance().getInputTypeface();


        initToolbar();
        scrollView = findViewById(R.id.nestedScrollView);

        titleLayout = (TextInputLayout) findViewById(R.id.titleLayout);
        firstNameLayout = (TextInputLayout) findViewById(R.id.firstname_input_layout);
        lastNameLayout = (TextInputLayout) findViewById(R.id.lastname_input_layout);
        dateOfBirthLayout = (TextInputLayout) findViewById(R.id.dateOfBirthLayout);
        nrcFirstField = (EditText) findViewById(R.id.nrcFirstLayout);
        nrcCityField = (EditText) findViewById(R.id.nrcCityText);
        nrcNoField = (EditText) findViewById(R.id.nrcNoText);
        passportLayout = (TextInputLayout) findViewById(R.id.passportLayout);
        nationalityLayout = (TextInputLayout) findViewById(R.id.nationalityLayout);
        expirationLayout = (TextInputLayout) findViewById(R.id.expirationLayout);
        LinearLayout nrcLayout = (LinearLayout) findViewById(R.id.nrcLayout);
        passportCardView = findViewById(R.id.passportCardView);
        nrcCardView = findViewById(R.id.nrcCardView);

        personalInfoText = findViewById(R.id.personalInfo);

        personalInfoText.setTypeface(labelTypeface);
        personalInfoText.setText("Please enter the passenger name exactly as it appear on their ID. Modification after submission are often not permitted or may incur an additional fee.");

        titleLayout.setTypeface(labelTypeface);
        titleLayout.getEditText().setTypeface(inputTypeface);
        titleLayout.setHint(getResources().getString(R.string.title));

        // The salutation picker is given the passenger type through
        // TravellerTypeDialog.ARG_TRAVELLER_TYPE.
        titleLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TravellerTypeDialog dialog = new TravellerTypeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, traveller.getPassengerType());
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });

        firstNameLayout.setTypeface(labelTypeface);
        firstNameLayout.getEditText().setTypeface(inputTypeface);
        firstNameLayout.setHint(getResources().getString(R.string.first_name));
        // Recolors the underline as the user types: grey when the field has text, red when it is
        // empty. It only colors; acceptance is decided by firstNameValidator in validateForm.
        firstNameLayout.getEditText().addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (s.length() != 0) {
                    firstNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                } else {
                    firstNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });
        // validateForm reads this watcher's isValid, so it must be attached to the field before
        // any text is set, including the prefill at the end of initViews.
        firstNameLayout.getEditText().addTextChangedListener(firstNameValidator);

        lastNameLayout.setTypeface(labelTypeface);
        lastNameLayout.getEditText().setTypeface(inputTypeface);
        lastNameLayout.setHint(getResources().getString(R.string.last_name));
        lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (s.length() != 0) {
                    lastNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                } else {
                    lastNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });
        lastNameLayout.getEditText().addTextChangedListener(lastNameValidator);

        dateOfBirthLayout.setTypeface(labelTypeface);
        dateOfBirthLayout.getEditText().setTypeface(inputTypeface);
        dateOfBirthLayout.setHint(getResources().getString(R.string.date_of_birth));

        passportNrcInfoText = (TextView) findViewById(R.id.passportNRCInfo);
        passportNrcInfoText.setTypeface(labelTypeface);

        // The NRC fields are plain EditTexts without a TextInputLayout, so colors and errors are
        // applied to them directly.
        nrcFirstField.setTypeface(inputTypeface);
        nrcFirstField.setHint("12");
        nrcCityField.setTypeface(inputTypeface);
        nrcCityField.setHint("LATHANA");
        nrcNoField.setTypeface(inputTypeface);
        nrcNoField.setHint("02393849");

        nrcFirstField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (s.length() != 0) {
                    nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                } else {
                    nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });

        // The city turns grey only when it is non-empty and holds just ASCII letters and digits;
        // any other character turns it red. This only colors the field, since validateForm checks
        // the city only for being non-empty.
        nrcCityField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() != 0 && Pattern.compile("[a-zA-Z0-9]*").matcher(s.toString()).matches()) {
                    nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                } else {
                    nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });

        // Rebuilds the full NRC from the three fields and checks it against the other travellers
        // whenever the number field changes and is non-empty. Editing only the first or city field
        // does not rerun this check, and clearing the number leaves the previous colors and error
        // in place.
        nrcNoField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    String nrcValue = nrcFirstField.getText().toString() + "/" + nrcCityField.getText().toString() + "(N)" + s.toString();
                    if(!isNrcUnique(nrcValue)) {
                        nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                        nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.setError(getString(R.string.same_traveller_nrc_nos));

                    } else {
                        nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                        nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.setError(null);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });

        passportLayout.setTypeface(labelTypeface);
        passportLayout.getEditText().setTypeface(inputTypeface);
        passportLayout.setHint(getResources().getString(R.string.passport));

        // Shows the duplicate-passport error while typing; an empty field leaves the previous
        // state untouched.
        passportLayout.getEditText().addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    if(!isPassportUnique(s.toString())) {
                        passportLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                        passportLayout.setError(getString(R.string.same_traveller_passport_nos));
                    } else {
                        passportLayout.setError(null);
                        passportLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });

        // validateForm decides passport acceptance through this watcher's isValid before it checks
        // uniqueness.
        passportLayout.getEditText().addTextChangedListener(passportValidator);


        expirationLayout.setTypeface(labelTypeface);
        expirationLayout.getEditText().setTypeface(inputTypeface);
        expirationLayout.setHint(getResources().getString(R.string.expiration_date));



        passportTitleText = (TextView) findViewById(R.id.passportTitle);
        nrcTitleText = (TextView) findViewById(R.id.nrcTitle);

        passportTitleText.setTypeface(headingTypeface);
        nrcTitleText.setTypeface(headingTypeface);

        passportTitleText.setText("Passport");
        nrcTitleText.setText("NRC");


        // Domestic-local travellers of types other than 3 see only the NRC card, type 3 sees
        // neither card, and everyone else sees only the passport card with the validity notice.
        if((FlightSearchState2.userInput.getFlightType().equals("domestic")) & (FlightSearchState2.userInput.getNationality().equals("local"))) {

            if(traveller.getPassengerType() != 3) {
                passportNrcInfoText.setText("Please ensure the ID is valid for at least 6 months after the date of departure.");
                passportNrcInfoText.setVisibility(View.VISIBLE);

                nrcCardView.setVisibility(View.VISIBLE);
            } else {

                passportNrcInfoText.setVisibility(View.GONE);
                nrcCardView.setVisibility(View.GONE);
            }

            passportCardView.setVisibility(View.GONE);
        } else {

            passportNrcInfoText.setText("Please ensure the ID is valid for at least 6 months after the date of departure.");
            passportNrcInfoText.setVisibility(View.VISIBLE);
            nrcCardView.setVisibility(View.GONE);
            passportCardView.setVisibility(View.VISIBLE);
        }


        String depDate = FlightSearchState2.routeLists.get(0).get(0).getDeparture().getDepartureDate();
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(depDate);
        int y = dateTime.getYear();

        // The default birth year is the departure year minus 13 for type 1, minus 3 for type 2 and
        // minus 2 otherwise, on the departure month and day. Example: for a departure in year Y,
        // the adult default in Y-13 gives a year difference of 13, which validateDateOfBirth
        // accepts without boundary checks. The child default in Y-3 falls inside the 3 to 11 band.
        if (traveller.getPassengerType() == 1) {

            y -= 13;


        } else if (traveller.getPassengerType() == 2) {
            // Child
            y -= 3;


        } else {
            // Infant
            y -= 2;


        }

        int m = dateTime.getMonthOfYear() - 1;
        int d = (dateTime.getDayOfMonth());

        // A new Calendar is built on every initViews run and captured by the click listener, so
        // the picker's remembered date resets to this default on each resume.
        final Calendar date_of_birth = Calendar.getInstance();
        date_of_birth.set(Calendar.YEAR, y);
        date_of_birth.set(Calendar.MONTH, m);
        date_of_birth.set(Calendar.DAY_OF_MONTH, d);

        dateOfBirthLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateOfBirthPicker(date_of_birth);
            }
        });

        // The expiry default is the same threshold that validateExpiryDate uses: six months after
        // departure plus one day, so the picker first shows the earliest accepted date. Calendar
        // is lenient by default, so a day past the month's end rolls into the next month, which
        // the threshold comparison also accepts.
        final Calendar expiration = Calendar.getInstance();
        int expiryYear = dateTime.plusMonths(6).getYear();
        int expiryMonth = dateTime.plusMonths(6).getMonthOfYear() - 1;
        int expiryDay = dateTime.plusMonths(6).getDayOfMonth() + 1;


        expiration.set(Calendar.YEAR, expiryYear);
        expiration.set(Calendar.MONTH, expiryMonth);
        expiration.set(Calendar.DAY_OF_MONTH, expiryDay);

        expirationLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExpiryDatePicker(expiration);
            }
        });


        nationalityLayout.setTypeface(labelTypeface);
        nationalityLayout.getEditText().setTypeface(labelTypeface);
        nationalityLayout.setHint(getResources().getString(R.string.country_of_passport));


        nationalityLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NationalityPickerDialogFragment dialog = new NationalityPickerDialogFragment();
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });




        doneLayout = (RelativeLayout) findViewById(R.id.doneLayout);

        doneButton = (Button) findViewById(R.id.done);
        doneButton.setTypeface(labelTypeface);
        doneButton.setText(getResources().getString(R.string.done));

        // The button and its surrounding layout both route to onClick, which handles them the same
        // way.
        doneButton.setOnClickListener(this);
        doneLayout.setOnClickListener(this);



        // Runs after every watcher is attached, so setting the prefilled text fires them: fields
        // get their colors, the NRC and passport duplicate checks run, and the name and passport
        // validators see the values. Clearing passengerInfo afterwards keeps later resumes from
        // overwriting the user's edits.
        if(passengerInfo != null) {

            titleLayout.getEditText().setText(passengerInfo.getSalutation());
            firstNameLayout.getEditText().setText(passengerInfo.getFirstName());
            lastNameLayout.getEditText().setText(passengerInfo.getLastName());
            dateOfBirthLayout.getEditText().setText(passengerInfo.getDateOfBirth() == null ? "" : passengerInfo.getDateOfBirth());
            passportLayout.getEditText().setText(passengerInfo.getPassportNRC() == null ? "" : passengerInfo.getPassportNRC());
            expirationLayout.getEditText().setText(passengerInfo.getExpirationDate() == null ? "" :passengerInfo.getExpirationDate());
            nationalityLayout.getEditText().setText(passengerInfo.getCitizen() == null ? "" : passengerInfo.getCitizen());
            nrcCityField.setText(passengerInfo.getNrcCityText() == null ? "" : passengerInfo.getNrcCityText());
            nrcFirstField.setText(passengerInfo.getNrcFirstText() == null ? "" : passengerInfo.getNrcFirstText());
            nrcNoField.setText(passengerInfo.getNrcNoText() == null ? "":passengerInfo.getNrcNoText());
            passengerInfo = null;

        }
    }

    /**
     * Moves focus one step down inside the NestedScrollView, scrolling if needed; it is called
     * after each date pick and on Done.
     */
    private void scrollContentDown() {
        scrollView.arrowScroll(View.FOCUS_DOWN);
    }

    @SuppressLint("SetTextI18n")
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);

        }
        infoTitleText = (TextView) findViewById(R.id.infoTitle);
        infoTitleText.setTypeface(labelTypeface);
        infoTitleText.setText("Edit Passenger Info");
        backButton = (ImageButton) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
    }

    /**
     * Writes the chosen country and clears any error on the nationality layout; validateForm only
     * needs the field to be non-empty.
     */
    public void setNationality(String nationality) {
        nationalityLayout.getEditText().setText(nationality);
        nationalityLayout.setError(null);
    }

    /**
     * Writes the chosen title without resetting color or error, so a red underline from an earlier
     * failed validateForm stays until the next run.
     */
    public void setSalutation(String title) {
        titleLayout.getEditText().setText(title);
    }

    /**
     * Checks every field without stopping at the first failure, so each field left blank or
     * invalid turns red in one pass. It returns true only when all checks for the active section
     * hold. The two picker flags are read here, not recomputed.
     */
    public boolean validateForm() {

        boolean verifyTitle = false;
        if(titleLayout.getEditText() == null) {
            verifyTitle = false;
        } else if(!titleLayout.getEditText().getText().toString().isEmpty()) {
            verifyTitle = true;
            titleLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
        } else {
            verifyTitle = false;
            titleLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
        }

        boolean verifyFirstName = false;
        // Names pass on the watcher's isValid, not on emptiness; the watcher's state comes from
        // the text changes it has seen since it was attached.
        if(firstNameValidator == null || firstNameLayout.getEditText() == null) {
            verifyFirstName = false;
        } else if(firstNameValidator.isValid()) {
            verifyFirstName = true;
            firstNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
        } else {
            verifyFirstName = false;
            firstNameLayout.getEditText().getText().toString().isEmpty();
            firstNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);

        }

        boolean verifyLastName = false;
        if(lastNameValidator == null || lastNameLayout.getEditText() == null) {
            verifyLastName = false;
        } else if(lastNameValidator.isValid()) {
            verifyLastName = true;
            lastNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
        } else {
            verifyLastName = false;
            lastNameLayout.getEditText().getText().toString().isEmpty();
            lastNameLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);

        }


        // Only presence is checked here; the age range result comes from dateOfBirthValid.
        boolean verifyCheckDateOfBirth = false;
        if(!dateOfBirthLayout.getEditText().getText().toString().isEmpty()) {
            verifyCheckDateOfBirth = true;
            dateOfBirthLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
        } else {
            verifyCheckDateOfBirth = false;
            dateOfBirthLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        boolean verifyExpireDate;
        boolean verifyPassportNo;
        boolean verifyCountryOfPassport;

        // Starts true so that type 3 in the domestic-local section, which has no NRC, passes this
        // check.
        boolean verifyNRCNo = true;
        if((FlightSearchState2.userInput.getFlightType().equals("domestic")) & (FlightSearchState2.userInput.getNationality().equals("local"))) {
            if (traveller.getPassengerType() != 3) {
                // All three NRC parts must be non-empty before the composed number is checked for
                // duplicates; each missing part is marked red.
                verifyNRCNo = (!nrcFirstField.getText().toString().isEmpty() && !nrcCityField.getText().toString().isEmpty() && !nrcNoField.getText().toString().isEmpty());
                if (verifyNRCNo) {
                    verifyNRCNo = isNrcUnique(nrcFirstField.getText().toString() + "/" + nrcCityField.getText().toString() + "(N)" + nrcNoField.getText().toString());
                    if(!verifyNRCNo) {
                        nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                        nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.setError(getString(R.string.same_traveller_nrc_nos));
                    } else {
                        nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                        nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                        nrcNoField.setError(null);
                    }
                } else {
                    if (nrcFirstField.getText().toString().isEmpty()) {
                        nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                    }
                    if (nrcCityField.getText().toString().isEmpty()) {
                        nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                    }
                    if (nrcNoField.getText().toString().isEmpty()) {
                        nrcNoField.getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } else {
                // Type 3 has no NRC section here, so any red state left on those fields is reset.
                nrcFirstField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                nrcCityField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                nrcNoField.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
                nrcNoField.setError(null);
            }

            Log.e("verifyTitle", "" + verifyTitle);
            Log.e("verifyFirstName", "" + verifyFirstName);
            Log.e("verifyLastName", "" + verifyLastName);
            Log.e("verifyCheckDateOfBirth", "" + verifyCheckDateOfBirth);
            Log.e("veirfyValidDateOfBirth", "" + dateOfBirthValid);
            Log.e("verifyNRCNo", "" + verifyNRCNo);

            // Passport, expiry and nationality play no part in this section's result.
            return (verifyTitle && verifyFirstName && verifyLastName && verifyCheckDateOfBirth && dateOfBirthValid &&
                    verifyNRCNo);

        } else {

            // Presence only; the six-month rule is carried by expirationValid.
            if(!expirationLayout.getEditText().getText().toString().isEmpty()) {
                verifyExpireDate = true;
                expirationLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
            } else {
                verifyExpireDate = false;
                expirationLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
            }

            // A passport must pass passportValidator and then be unique among the other
            // travellers. The duplicate error set here is cleared only by the text watcher.
            if(!passportValidator.isValid()) {
                verifyPassportNo = false;
                passportLayout.getEditText().getText().toString().isEmpty();
                passportLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);

            }
            else {
                verifyPassportNo = true;
                verifyPassportNo = isPassportUnique(passportLayout.getEditText().getText().toString());
                if(!verifyPassportNo) {
                    passportLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
                    passportLayout.setError(getString(R.string.same_traveller_passport_nos));
                } else {
                    passportLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);

                }

            }


            if(!nationalityLayout.getEditText().getText().toString().isEmpty()) {
                verifyCountryOfPassport = true;
                nationalityLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
            } else {

                verifyCountryOfPassport = false;
                nationalityLayout.getEditText().getBackground().setColorFilter(getResources().getColor(R.color.redPrimary), PorterDuff.Mode.SRC_ATOP);
            }

            Log.e("verifyTitle", "" + verifyTitle);
            Log.e("verifyFirstName", "" + verifyFirstName);
            Log.e("verifyLastName", "" + verifyLastName);
            Log.e("verifyCheckDateOfBirth", "" + verifyCheckDateOfBirth);
            Log.e("verifyIsValidDOB", "" + dateOfBirthValid);
            Log.e("verifyPassportNo", "" + verifyPassportNo);
            Log.e("verifyExpireDate", "" + verifyExpireDate);
            Log.e("verifyIsValidExpireDate", "" + expirationValid);
            Log.e("verifyCountryOfPassport", "" + verifyCountryOfPassport);

            return (verifyTitle && verifyFirstName && verifyLastName && verifyCheckDateOfBirth && dateOfBirthValid &&
                    verifyPassportNo && verifyExpireDate && expirationValid && verifyCountryOfPassport);
        }

    }



    /**
     * The default back handling runs first, then cancelAndFinish applies the index-0 cleanup,
     * RESULT_CANCELED and the exit transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelAndFinish();
    }

    /**
     * Back cancels. Both Done controls save only when validateForm returns true; otherwise the
     * screen stays open with the failing fields marked.
     */
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.backBtn:
                cancelAndFinish();
                break;


            case R.id.doneLayout:

                // Scrolling runs before validation, whether or not validation passes.
                scrollContentDown();

                if(validateForm()) {

                    Log.e("verification", "true");
                    saveTravellerInfo();
                } else {
                    return;
                }

                break;

            case R.id.done:
                scrollContentDown();
                if(validateForm()) {

                    Log.e("verification", "true");
                    saveTravellerInfo();
                } else {
                    Log.e("verification", "false");
                    return;
                }

                break;
        }
    }

    /**
     * Reads the traveller and its prefill data before inflating the view; views are looked up and
     * wired later, in initViews from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate and before setContentView, so this window opens without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if(getIntent().getExtras() != null) {

            getIntent().getExtras().getBoolean(travelerCheckedExtra, false);
            // The extra is cast to PassengerEntry, and its current PassengerInfo becomes the
            // prefill source.
            traveller = (PassengerEntry) getIntent().getSerializableExtra(travellerItemExtra);
            passengerInfo = traveller.getPassengerInfo();
        }

        // The root is inflated without a parent, then given bottom padding equal to the navigation
        // bar height before it becomes the content view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_edit_passsenger_info, null);

        view.setPadding(0,0,0, getNavigationBarHeight(this));
        setContentView(view);

        AnimationUtils.loadAnimation(this, R.anim.slide_up);
        AnimationUtils.loadAnimation(this, R.anim.slide_down);

        salutations = new ArrayList<>();
        salutations.add(getResources().getString(R.string.mr));
        salutations.add(getResources().getString(R.string.mrs));
        salutations.add(getResources().getString(R.string.ms));
        alternateSalutations = new ArrayList<>();
        alternateSalutations.add(getResources().getString(R.string.mstr));
        alternateSalutations.add(getResources().getString(R.string.miss));

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        OwayTravelApp.getInstance().sendScreenName("Flight Review Booking");

    }

    /**
     * The locale, window and current-activity updates come before initViews, so the resource
     * strings and hints that initViews sets are read after the locale update.
     */
    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().updateLocale((Context) this);
        OwayTravelApp.getInstance().updateWindow(this);
        OwayTravelApp.getInstance().setCurrentActivity(this);
        initViews();
    }


}
