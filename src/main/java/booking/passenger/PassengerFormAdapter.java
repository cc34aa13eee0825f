/*
 * Builds a RecyclerView booking form and turns what the user enters into a BookingOrder plus
 * BookingSession entries. Each ItemModel's getType() picks the row: 1 is the lead contact card, 2
 * a passenger card, and 3 a card of booking-wide fields that exists only when the tour option has
 * per-booking fields, and then sits in the last row. Watchers, pickers and dialogs write straight
 * into the order's ContactInfo and into one TravelBooking per passenger, addressed as position -
 * 1. Fields described by the option's per-pax and per-booking lists are built at run time and
 * tagged with their uuid, and the validate and collect methods find them again by that tag.
 * Validation can run only after binding, because it reads leadHolder and the holders
 * DestinationBookingActivity returns by position.
 */
package booking.passenger;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.destinationV2.activity.DestinationBookingActivity;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.PerPax;
import com.mobile.oway.myapplication.destinationV2.response.detail.Item;
import com.mobile.oway.myapplication.destinationV2.response.detail.PerBooking;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.ui.ItemModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.booking2.BmgInputType;
import app.booking2.BookingOrder;
import app.booking2.BookingSession;
import booking.ContactInfo;
import app.booking2.DateTimePickerDialog;
import app.booking2.TourSession;
import app.booking2.TravelBooking;

import app.config2.AlphabeticTextWatcher;
import app.config2.AppConfig;
import app.config2.EmailValidator;
import app.config2.IdNumberTextWatcher;
import app.config2.NameInputWatcher;
import app.config2.PhoneInputWatcher;

import app.favourite.ui.CallingCodeAdapter;
import app.favourite.ui.CountryNameAdapter;
import app.favourite.ui.StringListAdapter;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * One instance serves one form: most state lives in adapter fields and rows are kept out of
 * recycling. TourSession.detailResponse and TourSession.detailRequest must be filled before
 * construction, because the constructor, binding and validation all read them.
 */
public class PassengerFormAdapter extends RecyclerView.Adapter<PassengerFormAdapter.BookingViewHolder> {

    /**
     * Row models in display order. Position 0 is the lead card, passenger rows follow, and when
     * per-booking fields exist the final row is the booking card. The passenger count is derived
     * from this list's size in several places, so the row layout must keep this shape.
     */
    private final List<ItemModel> items;

    /**
     * The order under construction. Its info and item list are set once in the constructor, and
     * every watcher, picker and collector writes into them afterwards through getInfo() and
     * getItems().
     */
    private BookingOrder bookingRequest;
    /**
     * Validity trackers for the lead card's phone and name fields. LeadPassengerHolder.isValid
     * asks these watchers for isValid() and reads the text only to choose between the empty and
     * the invalid message.
     */
    PhoneInputWatcher phoneWatcher = new PhoneInputWatcher();
    AlphabeticTextWatcher firstNameWatcher = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameWatcher = new AlphabeticTextWatcher();
    /**
     * One name watcher per passenger row, created in the constructor with its position set to the
     * row number. Binding attaches entry position - 1 to that row's field, and validateForm walks
     * both lists to find rows with bad names.
     */
    List<AlphabeticTextWatcher> firstNameFields = new ArrayList<>();
    List<AlphabeticTextWatcher> lastNameFields = new ArrayList<>();

    /**
     * Attached to the lead email field; its state decides whether isValid accepts the email and
     * stores it in the contact info.
     */
    EmailValidator emailValidator = new EmailValidator();
    NameInputWatcher titleWatcher = new NameInputWatcher();
    IdNumberTextWatcher dateWatcher = new IdNumberTextWatcher();
    /**
     * Set to true by each date or time picker that switches the app locale to English because the
     * saved preference was mm or mn; nothing in this class sets them back to false.
     */
    private boolean usesMmLocale;
    private boolean usesMnLocale;
    private ArrayList<Country> countries = new ArrayList<>();
    /**
     * Set by the LeadPassengerHolder constructor, so it stays null until the lead row's holder has
     * been created.
     */
    private PassengerValidator leadValidator;
    /**
     * Contact info for the lead, handed to bookingRequest through setInfo. validateArrivalDate
     * reads the arrival date from this reference and isValid writes the email to it, while
     * watchers and pickers write through bookingRequest.getInfo().
     */
    private ContactInfo arrivalDateStore;

    /**
     * Expanded flag per adapter position. Every bind forces true, and each card's expand listener
     * keeps it in step with later user toggles.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();
    private Activity activity;
    private Typeface typeface;
    /**
     * Title choices in display order. Index 0 is the default written into new cards; the adult
     * list is used for passenger type 1 and the child list for every other type.
     */
    final ArrayList<String> adultSalutations;
    final ArrayList<String> childSalutations;
    private Country selectedCountry;
    private boolean enabled = true;
    /**
     * Parsed ages keyed by the 0-based passenger index, maintained by the age watchers and read by
     * validatePassengerAges. An entry is dropped when its field is emptied or holds an
     * out-of-range value, so only accepted ages remain.
     */
    HashMap<Integer, Integer> adultAges = new HashMap<>();
    HashMap<Integer, Integer> seniorAges = new HashMap<>();
    /**
     * Copies of the lead's passport number and document expiry text, reset to an empty string
     * whenever their field is cleared.
     */
    String documentNumber = "";
    String documentExpiry = "";
    /**
     * One TravelBooking per passenger at index position - 1. The date, document and NRC checks
     * iterate this list rather than the holders.
     */
    private ArrayList<TravelBooking> passengers;

    /**
     * The bound lead holder. validateArrivalDate, validateDocumentExpiry and
     * validateLeadPassportNo dereference it without a null check, so the lead row must be bound
     * before any of them runs.
     */
    LeadPassengerHolder leadHolder = null;
    /**
     * Passenger 1's holder as found when the same-as-lead box was last checked; unchecking clears
     * this holder's fields.
     */
    PassengerDetailsHolder copyTargetHolder;
    /**
     * The activity seen as image listener; every image field reports its clicks here together with
     * its container's tag.
     */
    ImagePickListener imagePicker = null;

    /**
     * Focus listener for the lead phone field, created anew on each lead bind.
     */
    private View.OnFocusChangeListener phoneFocusListener = null;

    /**
     * Sizes everything from items before any row is bound. Passenger rows are positions 1 to
     * paxCount; when per-booking fields exist the last row is the booking card and is left out.
     * With 5 items and per-booking fields, paxCount is 3, the name watchers carry positions 1, 2
     * and 3, and the order gets three TravelBookings; without them all four rows after the lead
     * are passengers.
     */
    public PassengerFormAdapter(List<ItemModel> items, Activity activity, ArrayList<Country> countries) {
        // Set up per-passenger name watchers
        for (int i = 1; i < (hasPerBookings() ? items.size() - 1 : items.size()); i++) {
            // Watcher index i - 1 carries position i, which lets onBindViewHolder attach
            // firstNameFields.get(position - 1) and lets validateForm find the holder again from
            // getPosition().
            AlphabeticTextWatcher watcher = new AlphabeticTextWatcher();
            watcher.setPosition(i);
            firstNameFields.add(watcher);
        }
        for (int i = 1; i < (hasPerBookings() ? items.size() - 1 : items.size()); i++) {
            AlphabeticTextWatcher watcher = new AlphabeticTextWatcher();
            watcher.setPosition(i);
            lastNameFields.add(watcher);
        }

        this.activity = activity;
        // The activity must implement ImagePickListener, otherwise this cast throws
        // ClassCastException and construction fails. addImageField routes photo clicks through
        // this reference.
        this.imagePicker = (ImagePickListener) activity;

        this.typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.items = items;

        // Init expand states
        for (int i = 0; i < items.size(); i++) {
            // Starting state only: every bind puts true for its position, so cards always open
            // expanded.
            expandedStates.append(i, false);
        }

        this.countries = countries;

        // Salutation options for adults and children
        adultSalutations = new ArrayList<>();
        // Index 0 of each list is the default that binding and applyPassengerSalutation write;
        // showSalutationPicker offers these same lists.
        adultSalutations.add(this.activity.getResources().getString(R.string.lbl_mr));
        adultSalutations.add(this.activity.getResources().getString(R.string.lbl_ms));
        adultSalutations.add(this.activity.getResources().getString(R.string.lbl_mrs));
        childSalutations = new ArrayList<>();
        childSalutations.add(this.activity.getResources().getString(R.string.lbl_mstr));
        childSalutations.add(this.activity.getResources().getString(R.string.lbl_miss));


        // Pre-create booking request and arrival store
        bookingRequest = new BookingOrder();
        // This ContactInfo goes to setInfo below. validateArrivalDate and isValid use this field,
        // while watchers and pickers write through bookingRequest.getInfo(), so both paths see the
        // same values only while setInfo keeps this instance.
        arrivalDateStore = new ContactInfo();
        this.passengers = new ArrayList<>();

        // passengers is handed to setItems below. The checks iterate passengers while watchers
        // write through bookingRequest.getItems(), so they see each other's values only while
        // setItems keeps this list.
        int paxCount = hasPerBookings() ? items.size() - 2 : items.size() - 1;
        for (int i = 0; i < paxCount; i++) {
            TravelBooking model = new TravelBooking();
            // The passenger type is copied from the row; it selects the salutation list, the
            // seeded date of birth, the age fields shown and the date-of-birth rule applied.
            model.setPassengerType(items.get(i + 1).getPassengerType());
            model.setPosition(i + 1);
            passengers.add(model);
        }

        // Info and items are attached once here; later code only mutates them and never replaces
        // them.
        bookingRequest.setInfo(arrivalDateStore);
        bookingRequest.setItems(passengers);
    }

    /**
     * True only when the option, its per-pax list and at least one entry exist. It decides between
     * dynamic per-pax fields and the fixed passenger form, and routes validateForm to
     * validateAllPassengers.
     */
    private boolean hasPerPaxOptions() {
        return TourSession.detailResponse.getData().getOption() != null
                && TourSession.detailResponse.getData().getOption().getPerPaxes() != null
                && TourSession.detailResponse.getData().getOption().getPerPaxes().size() > 0;
    }

    /**
     * A null or empty pattern accepts any input; otherwise String.matches requires the whole text
     * to match, not just a part. Every call logs the pattern, or that it is null, at error level.
     */
    private boolean validateRegex(String input, String regex) {
        if(regex != null){
            Log.e("validateRegex", regex);
        }else{
            Log.e("validateRegex", "regex is null");
        }
        if (regex == null || regex.isEmpty()) return true;
        if(input.matches(regex)){
            return true;
        }
        return false;
    }

    /**
     * Document numbers must be 3 to 20 characters of letters, digits, parentheses and slash. AB/12
     * passes, AB 12 fails on the space, AB fails on length, and null returns false. The pattern is
     * compiled on each call.
     */
    public static final boolean isValidDocumentNo(CharSequence target) {
        if (target == null)
            return false;
        return Pattern.compile("^[A-Za-z0-9()\\/]{3,20}$", Pattern.CASE_INSENSITIVE).matcher(target).matches();
    }

    /**
     * Opens a closed card or closes an open one; the card's listener then updates expandedStates
     * and rotates the icon.
     */
    private void toggleExpand(ExpandableLayout item) {
        item.toggle();
    }

    /**
     * Writes the default country's phone code into the lead card and its name as nationality into
     * the contact info; other holders are left untouched. The stored phone code is calling code
     * and extension joined, matching the displayed +code. countries must contain an entry named
     * Myanmar, or findCountryByName returns null and getName throws.
     */
    private void applyDefaultCountry(BookingViewHolder holder, int position) {
        // Default to Myanmar on load
        this.selectedCountry = findCountryByName("Myanmar");
        String name = this.selectedCountry.getName();
        String extensionCode = this.selectedCountry.getExtensionCode();
        String callingCode = this.selectedCountry.getCallingCode();
        if (holder instanceof LeadPassengerHolder) {
            if (extensionCode != null) {
                ((LeadPassengerHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode + extensionCode);
                bookingRequest.getInfo().setPhoneCode(callingCode + extensionCode);
                bookingRequest.getInfo().setNationality(name);
            } else {
                ((LeadPassengerHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode);
                bookingRequest.getInfo().setPhoneCode(callingCode);
                bookingRequest.getInfo().setNationality(name);
            }
        }
    }

    /**
     * Like applyDefaultCountry, but the lead gets only the calling code in both text and model,
     * and passenger cards get the country name as nationality in field and model.
     */
    private void applyDefaultCountryToPassenger(BookingViewHolder holder, int position) {
        // Default to Myanmar on load
        this.selectedCountry = findCountryByName("Myanmar");
        String name = this.selectedCountry.getName();
        String extensionCode = this.selectedCountry.getExtensionCode();
        String callingCode = this.selectedCountry.getCallingCode();
        if (holder instanceof LeadPassengerHolder) {
            ((LeadPassengerHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode);
            bookingRequest.getInfo().setPhoneCode(callingCode);
            bookingRequest.getInfo().setNationality(name);
        } else {
            // Passenger rows start at 1, so the model index position - 1 is never negative inside
            // this branch.
            if (position > 0) {
                PassengerDetailsHolder b = ((PassengerDetailsHolder) holder);
                if (b.nationalityLayout != null) {
                    b.nationalityLayout.getEditText().setText(name);
                    bookingRequest.getItems().get(position - 1).setNationality(name);
                }
            }
        }
    }

    /**
     * Resets a passenger card: the first title of the type's list goes into field and model, and
     * date of birth and expiry are cleared to null so they have to be picked again before
     * validation passes.
     */
    private void applyPassengerSalutation(ItemModel itemModel, int position, PassengerDetailsHolder b) {
        b.salutationLayout.getEditText().setText((itemModel.getPassengerType() == 1 ? adultSalutations : childSalutations).get(0));
        bookingRequest.getItems().get(position - 1).setSalutation((itemModel.getPassengerType() == 1 ? adultSalutations : childSalutations).get(0));
        bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
        bookingRequest.getItems().get(position - 1).setExpiryDate(null);
    }

    /**
     * Calendar's MONTH is 0-based. Today's
     * Joda month is reduced by one so the two compare directly. The result accepts today or any
     * later day on the device clock and ignores the time of day. With today at month index 5, day
     * 10: month 5 day 10 is accepted, day 9 is rejected, and month 6 day 1 is accepted.
     */
    private void onArrivalDateSelected(TextInputLayout inputLayout, Calendar c, int position) {
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        Log.e("arrivalDate", year + "");
        Log.e("arrivaldate", month + "");
        Log.e("arrivalDate", day + "");
        DateTime today = DateTime.now();
        int todaysYear = today.getYear();
        int todaysMonth = today.getMonthOfYear() - 1;
        int todaysDay = today.getDayOfMonth();
        Log.e("arrivalDate today", todaysYear + "");
        Log.e("arrivaldateToday", todaysMonth + "");
        Log.e("arrivalDateToday", todaysDay + "");


        // Display uses dd MMM yyyy with English month names while the model keeps yyyy-MM-dd; both
        // formatters are built per call.
        DateFormat displayFmt = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat isoFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        // The field shows the picked day on every path; only the stored value and the error tell
        // whether it was accepted.
        inputLayout.getEditText().setText(displayFmt.format(c.getTime()));

        // An accepted pick stores yyyy-MM-dd in the contact info and clears any earlier error.
        if (year > todaysYear) {
            // year greater than today -> accept
            bookingRequest.getInfo().setArrivalDate(isoFmt.format(c.getTime()));
            inputLayout.setError(null);

        } else if (year == todaysYear) {
            if (month > todaysMonth) {
                // Set value and clear error
                bookingRequest.getInfo().setArrivalDate(isoFmt.format(c.getTime()));
                inputLayout.setError(null);
            } else if (month == todaysMonth) {
                if (day >= todaysDay) {
                    // Set value and clear error
                    bookingRequest.getInfo().setArrivalDate(isoFmt.format(c.getTime()));
                    inputLayout.setError(null);
                } else {
                    // Invalid day -> set error and remove stored value
                    bookingRequest.getInfo().setArrivalDate(null);
                    inputLayout.setError(activity.getResources().getString(R.string.error_arrival_date_passed));
                }
            } else {
                // Earlier month -> set error and remove stored value
                bookingRequest.getInfo().setArrivalDate(null);
                inputLayout.setError(activity.getResources().getString(R.string.error_arrival_date_passed));
            }
        } else {
            // Year less than current -> set error and remove stored value
            bookingRequest.getInfo().setArrivalDate(null);
            inputLayout.setError(activity.getResources().getString(R.string.error_arrival_date_passed));
        }
    }

    /**
     * Switches the app locale to English when the saved preference is mm or mn, then builds the
     * dialog seeded from c. The listener writes the pick back into the same Calendar that
     * onBindViewHolder captured, so reopening starts on the last picked day.
     */
    private void showArrivalDatePicker(final LeadPassengerHolder holder, final Calendar c, final int position) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            // The flag is only raised here; this method does not switch the locale back after the
            // dialog closes.
            usesMmLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            usesMnLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Update calendar instance temporarily
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                onArrivalDateSelected(holder.arrivalDateLayout, c, position);
            }
        };
        new DatePickerDialog(activity, R.style.DatePickerTheme, dateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Country dialog for the lead phone code. It is built non-cancelable and then made cancelable
     * after creation, so back and outside touches dismiss it, as does the close button.
     */
    private void showCountryPicker(final BookingViewHolder holder, final int position) {

        CallingCodeAdapter adapter = new CallingCodeAdapter(activity, countries);

        // Create Alert dialog and show adapter data.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);

        View v = activity.getLayoutInflater().inflate(R.layout.dialog_list, null);
        builder.setView(v);

        ListView list = (ListView) v.findViewById(R.id.dialogListId);

        TextView title = (TextView) v.findViewById(R.id.titleId);
        title.setTypeface(typeface);
        title.setText(activity.getResources().getString(R.string.lbl_select_country));
        ImageButton closeButton = (ImageButton) v.findViewById(R.id.closeButtonId);
        closeButton.setVisibility(View.VISIBLE);
        list.setAdapter(adapter);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the dialog row and shadows the adapter position passed in;
                // selectedCountry keeps the last pick. The lead card stores calling code and
                // extension code separately here, while applyDefaultCountry stores them joined as
                // one phone code.
                selectedCountry = adapter.getItems().get(position);
                String item = adapter.getItems().get(position).getName();
                String callingCode = adapter.getItems().get(position).getCallingCode();
                String name = adapter.getItems().get(position).getName();
                String extensionCode = adapter.getItems().get(position).getExtensionCode();
                if (holder instanceof LeadPassengerHolder) {
                    if (extensionCode != null) {
                        ((LeadPassengerHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode + extensionCode);
                        bookingRequest.getInfo().setPhoneCode(callingCode);
                        bookingRequest.getInfo().setExtensionCode(extensionCode);
                        bookingRequest.getInfo().setNationality(name);
                    } else {
                        ((LeadPassengerHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode);
                        bookingRequest.getInfo().setPhoneCode(callingCode);
                        bookingRequest.getInfo().setNationality(name);
                    }
                }
                ((LeadPassengerHolder) holder).phoneLayout.requestFocus();
                // The local-number hint follows calling code 95, the same rule the phone focus
                // listener applies to the displayed +95 text.
                if (callingCode.equals("95")) {
                    ((LeadPassengerHolder) holder).phoneLayout.getEditText().setHint(activity.getResources().getString(R.string.hint_local_phone_number));
                } else {
                    ((LeadPassengerHolder) holder).phoneLayout.getEditText().setHint("");
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only rewrites the field text as yyyy-MM-dd; the value reaches the order later through the
     * date collectors, which read this text.
     */
    private void formatIsoDateField(TextInputLayout inputLayout, Calendar c) {
        DateFormat isoFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        inputLayout.getEditText().setText(isoFmt.format(c.getTime()));
    }

    /**
     * Checks a picked birth date against the passenger type, measured from the requested tour
     * start date in TourSession.detailRequest, not from today. Only the calendar-year gap is
     * computed, and month and day decide only at the boundary year. Accepted dates go to the model
     * as yyyy-MM-dd; rejected ones set it to null and show a type-specific error.
     */
    private void validateDateOfBirth(TextInputLayout inputLayout, Calendar c, int position) {
        ItemModel itemModel = items.get(position);

        DateFormat displayFmt = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat isoFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        String requestArrivalDate = TourSession.detailRequest.getRequestDate().getFrom();
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        // parseDateTime throws IllegalArgumentException when the from date does not follow
        // yyyy-MM-dd, so the request must carry that form.
        DateTime arrivalDateTime = fmt.parseDateTime(requestArrivalDate);
        int currentYear = arrivalDateTime.getYear();
        // Joda months run 1 to 12, so one is taken off to compare directly with Calendar's 0-based
        // MONTH.
        int currentMonth = arrivalDateTime.getMonthOfYear() - 1;
        int currentDay = arrivalDateTime.getDayOfMonth();

        // User provided date
        int userYear = c.get(Calendar.YEAR);
        int userMonth = c.get(Calendar.MONTH);
        int userDay = c.get(Calendar.DAY_OF_MONTH);

        Log.e("current year", currentYear + "");
        Log.e("user year", userYear + "");

        // A birth year after the reference year skips every type rule and lands in the final else
        // branch.
        if (userYear <= currentYear) {
            int yearDiff = currentYear - userYear;
            Log.e("year diff", yearDiff + "");

            if (itemModel.getPassengerType() == 1) {
                // Adults: older than 12 years on arrival
                if (yearDiff > 12) {
                    // within range -> accept
                    inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                    if (position > 0) {
                        bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                    }
                    inputLayout.setError(null);
                } else if (yearDiff == 12) {
                    // Boundary year for adults: with the reference day at month index 3, day 15, a
                    // birth twelve years earlier at month 2, or at month 3 day 14, is accepted,
                    // while month 3 day 15 or any later day is rejected, so being exactly twelve
                    // on the reference day is not enough.
                    if (userMonth < currentMonth) {
                        inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                        if (position > 0) {
                            bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                        }
                        inputLayout.setError(null);
                    } else if (userMonth == currentMonth) {
                        // userDay at or after currentDay means the twelfth year is not yet
                        // complete before the reference day.
                        if (userDay >= currentDay) {
                            if (position > 0) {
                                bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                            }
                            inputLayout.setError(activity.getResources().getString(R.string.error_adult_age));
                        } else {
                            inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                            if (position > 0) {
                                bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                            }
                            inputLayout.setError(null);
                        }
                    } else {
                        if (position > 0) {
                            bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                        }
                        inputLayout.setError(activity.getResources().getString(R.string.error_adult_age));
                    }
                } else {
                    if (position > 0) {
                        bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                    }
                    inputLayout.setError(activity.getResources().getString(R.string.error_adult_age));
                }
            } else if (itemModel.getPassengerType() == 2) {
                // Children: older than 2 and up to 12 years on arrival
                if (yearDiff > 2 && yearDiff <= 12) {
                    // within range -> accept
                    inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                    if (position > 0) {
                        bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                    }
                    inputLayout.setError(null);
                } else if (yearDiff == 2) {
                    // Children: a gap of 3 to 12 years passes whatever the month and day, so a gap
                    // of 12 with a later birth month still passes. At a gap of exactly 2, the
                    // birth month and day must come before the reference month and day, as in the
                    // adult boundary.
                    if (userMonth < currentMonth) {
                        inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                        if (position > 0) {
                            bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                        }
                        inputLayout.setError(null);
                    } else if (userMonth == currentMonth) {
                        if (userDay >= currentDay) {
                            if (position > 0) {
                                bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                            }
                            inputLayout.setError(activity.getResources().getString(R.string.error_child_age));
                        } else {
                            inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                            if (position > 0) {
                                bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                            }
                            inputLayout.setError(null);
                        }
                    } else {
                        if (position > 0) {
                            bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                        }
                        inputLayout.setError(activity.getResources().getString(R.string.error_child_age));
                    }
                } else {
                    if (position > 0) {
                        bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                    }
                    inputLayout.setError(activity.getResources().getString(R.string.error_child_age));
                }
            } else if (itemModel.getPassengerType() == 3) {
                // Infants: up to 2 years on arrival
                if (yearDiff >= 0 && yearDiff <= 2) {
                    // within range -> accept
                    if (yearDiff <= 1) {
                        // For an infant, a birth year in or one year before the reference year is
                        // accepted on any month and day.
                        inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                        if (position > 0) {
                            bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                        }
                        inputLayout.setError(null);
                    } else if (yearDiff == 2) {
                        // At a gap of exactly 2 the infant rule runs the other way: an earlier
                        // month is rejected, the same month passes when the birth day is on or
                        // after the reference day, and a later month passes. With reference month
                        // 3 day 15, month 3 day 15 passes and day 14 fails.
                        if (userMonth < currentMonth) {
                            if (position > 0) {
                                bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                            }
                            inputLayout.setError(activity.getResources().getString(R.string.error_infant_age));
                        } else if (userMonth == currentMonth) {
                            if (userDay >= currentDay) {
                                inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                                if (position > 0) {
                                    bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                                    inputLayout.setError(null);
                                }
                            } else {
                                if (position > 0) {
                                    bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                                }
                                inputLayout.setError(activity.getResources().getString(R.string.error_infant_age));
                            }
                        } else {
                            inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
                            if (position > 0) {
                                bookingRequest.getItems().get(position - 1).setDateOfBirth(isoFmt.format(c.getTime()));
                                inputLayout.setError(null);
                            }
                        }
                    }
                } else {
                    if (position > 0) {
                        bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
                    }
                    inputLayout.setError(activity.getResources().getString(R.string.error_infant_age));
                }
            }
        } else {
            // A birth year later than the reference year is reported with error_arrival_date and
            // clears the stored date.
            Log.e("user selected year ", "invalid");
            if (position > 0) {
                bookingRequest.getItems().get(position - 1).setDateOfBirth(null);
            }
            inputLayout.setError(activity.getResources().getString(R.string.error_arrival_date));
        }

        // Default display
        inputLayout.getEditText().setText(displayFmt.format(c.getTime()));
    }

    /**
     * Same locale switch and Calendar write-back as showArrivalDatePicker. The Calendar arrives
     * seeded by onBindViewHolder for this passenger, and each pick goes to validateDateOfBirth for
     * this row.
     */
    private void showDobPicker(final PassengerDetailsHolder holder, final int position, final Calendar c, final int passengerType) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            usesMmLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            usesMnLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Update calendar instance temporarily
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                validateDateOfBirth(holder.dateOfBirthLayout, c, position);
            }
        };
        new DatePickerDialog(activity, R.style.DatePickerTheme, dateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Picker for dynamic date fields: it only rewrites the field text in yyyy-MM-dd through
     * formatIsoDateField, leaving the collectors to read that text at validation time.
     */
    private void showIsoDatePicker(final TextInputLayout inputLayout, final Calendar c) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            usesMmLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            usesMnLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Update calendar instance temporarily
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                formatIsoDateField(inputLayout, c);

            }
        };
        new DatePickerDialog(activity, R.style.DatePickerTheme, dateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Writes the chosen date and time as yyyy-MM-dd HH:mm into the field; the dialog runs in
     * 24-hour mode and opens on the current moment.
     */
    private void showDateTimePicker(final TextInputLayout inputLayout, final Calendar c) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            usesMmLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            usesMnLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }
        DateTimePickerDialog dialog =
                new DateTimePickerDialog(activity, new DateTimePickerDialog.DateTimeListener() {

                    @Override
                    public void onDateTimeSelected(Dialog dialog, Calendar calendar, Date date,
                                                   int year, String monthString, String monthShortString, int monthInt,
                                                   int day, String weekString, String weekShortString, int hour, int hourOfDay, int min,
                                                   int minuteOfDay, String amString) {

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        // hour and min are each padded by padTwoDigits, so 9 and 5 become 09:05.
                        String dateString = sdf.format(date) + " " + padTwoDigits(hour) + ":" + padTwoDigits(min);
                        inputLayout.getEditText().setText(dateString);
                    }

                    // Cancelling leaves the field text as it was.
                    @Override
                    public void onCancel() {
                    }
                });

        dialog.setIs24Hour(true);
        dialog.setCalendar(Calendar.getInstance());
        dialog.show();


    }

    /**
     * Accepts a document expiry on or after the requested start date plus six months. The field
     * text is set first, so it shows the pick whatever the outcome. plusMonths keeps the day when
     * the target month has it and otherwise uses that month's last day, so a start on day 31 of a
     * month whose sixth following month has 30 days gives a cutoff on day 30.
     */
    private void validateExpiryDate(TextInputLayout inputLayout, Calendar c, int position) {
        // User provided date
        int userYear = c.get(Calendar.YEAR);
        int userMonth = c.get(Calendar.MONTH);
        int userDay = c.get(Calendar.DAY_OF_MONTH);

        DateFormat displayFmt = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat isoFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        String requestArrivalDate = TourSession.detailRequest.getRequestDate().getFrom();
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime arrivalDateTime = fmt.parseDateTime(requestArrivalDate);

        int currentYear = arrivalDateTime.plusMonths(6).getYear();
        int currentMonth = arrivalDateTime.plusMonths(6).getMonthOfYear() - 1;
        int currentDay = arrivalDateTime.plusMonths(6).getDayOfMonth();

        inputLayout.getEditText().setText(displayFmt.format(c.getTime()));

        // see if expiry date is at least 6 months after arrival date
        if (position > 0) {
            if (userYear > currentYear) {
                // accept within range
                bookingRequest.getItems().get(position - 1).setExpiryDate(isoFmt.format(c.getTime()));
                inputLayout.setError(null);
            } else if (userYear == currentYear) {
                if (userMonth > currentMonth) {
                    // accept within range
                    bookingRequest.getItems().get(position - 1).setExpiryDate(isoFmt.format(c.getTime()));
                    inputLayout.setError(null);
                } else if (userMonth == currentMonth) {
                    if (userDay >= currentDay) {
                        // accept within range
                        bookingRequest.getItems().get(position - 1).setExpiryDate(isoFmt.format(c.getTime()));
                        inputLayout.setError(null);
                    } else {
                        bookingRequest.getItems().get(position - 1).setExpiryDate(null);
                        inputLayout.setError(activity.getResources().getString(R.string.error_expiry_six));
                    }
                } else {
                    bookingRequest.getItems().get(position - 1).setExpiryDate(null);
                    inputLayout.setError(activity.getResources().getString(R.string.error_expiry_six));
                }
            } else {
                bookingRequest.getItems().get(position - 1).setExpiryDate(null);
                inputLayout.setError(activity.getResources().getString(R.string.error_expiry_six));
            }
        }
    }

    /**
     * Runs the per-booking collectors on the booking card, which is the last row; without
     * per-booking fields there is no such card and the result is true. getFormHolder must return
     * the bound header holder for that position.
     */
    private boolean validatePassengersIfBooking() {
        if (hasPerBookings()) {
            return validateAndCollectPax(((DestinationBookingActivity) activity).getFormHolder(items.size() - 1).bookingContainer);
        }
        return true;
    }

    /**
     * Opens on the Calendar seeded six months after the requested start, the earliest date
     * validateExpiryDate accepts, and passes each pick to it.
     */
    private void showExpiryPicker(final PassengerDetailsHolder holder, final Calendar c, final int position) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            usesMmLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            usesMnLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Update calendar instance temporarily
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                validateExpiryDate(holder.expiryLayout, c, position);
            }
        };
        new DatePickerDialog(activity, R.style.DatePickerTheme, dateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Accepts every container; as one link of validateAndCollectPax's chain it never stops the
     * chain.
     */
    private boolean isValidOptionsSection(LinearLayout bookingHolder) {
        return true;
    }

    /**
     * Lists countries by name and writes the picked name to the field and to this passenger's
     * nationality. which is the dialog row, while position is the adapter row shifted by one for
     * the model.
     */
    private void showNationalityPicker(final PassengerDetailsHolder holder, final int position) {

        CountryNameAdapter countryAdapter = new CountryNameAdapter(activity, countries);

        // Create Alert dialog and show adapter data.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);

        View v = activity.getLayoutInflater().inflate(R.layout.dialog_list, null);
        builder.setView(v);

        ListView list = (ListView) v.findViewById(R.id.dialogListId);

        TextView title = (TextView) v.findViewById(R.id.titleId);
        title.setTypeface(typeface);
        title.setText("SELECT NATIONALITY");
        ImageButton closeButton = (ImageButton) v.findViewById(R.id.closeButtonId);
        closeButton.setVisibility(View.VISIBLE);

        list.setAdapter(countryAdapter);
        final AlertDialog dialog = builder.create();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                String item = countryAdapter.getItems().get(which).getName();
                if (position > 0) {
                    holder.nationalityLayout.getEditText().setText(item);
                    bookingRequest.getItems().get(position - 1).setNationality(item);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // setCancelable is applied after show, so back and outside touches dismiss the dialog; the
        // close button dismisses it too.
        dialog.show();
        dialog.setCancelable(true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Collects every per-booking date field found by its uuid tag inside the card. A filled field
     * appends a PerBooking with the text as value and user input and the hint as label; an empty
     * one turns the result false and gets the error tint. A uuid with no tagged view is skipped
     * and counts as valid.
     */
    private boolean validateDateInputs(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> bookingUuids = getBookingUuidsByType(BmgInputType.InputDateString.getTypeId());
        if (bookingUuids.size() > 0) {
            for (String bookingUuid : bookingUuids) {
                TextInputLayout bookingField = (TextInputLayout) bookingHolder.findViewWithTag(bookingUuid);
                if (bookingField != null) {
                    if (!bookingField.getEditText().getText().toString().isEmpty()) {
                        PerBooking booking = new PerBooking();
                        booking.setUuid(bookingUuid);
                        booking.setValue(bookingField.getEditText().getText().toString());
                        booking.setLabel(bookingField.getHint().toString());
                        booking.setUserInput(bookingField.getEditText().getText().toString());
                        // Appends on every run; entries already in the session list for this uuid
                        // stay there.
                        BookingSession.getInstance().getBookings().add(booking);
                    } else {
                        isValid = false;
                        bookingField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * The lead card writes the choice to the contact info and passenger cards write it to their
     * TravelBooking. For passengers this is the usual path that updates the model, because their
     * salutation field has no text watcher.
     */
    private void showSalutationPicker(int passengerType, final BookingViewHolder holder, final int position) {

        final StringListAdapter adapter = new StringListAdapter(activity, passengerType == 1 ? adultSalutations : childSalutations);

        // Create Alert dialog and show adapter data.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);

        View v = activity.getLayoutInflater().inflate(R.layout.dialog_list, null);
        builder.setView(v);

        ListView list = (ListView) v.findViewById(R.id.dialogListId);

        TextView title = (TextView) v.findViewById(R.id.titleId);
        title.setTypeface(typeface);
        title.setText("SELECT SALUTATION");
        list.setAdapter(adapter);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                String item = adapter.getItems().get(which);
                if (holder instanceof LeadPassengerHolder) {
                    ((LeadPassengerHolder) holder).salutationLayout.getEditText().setText(item);
                    bookingRequest.getInfo().setSalutation(item);
                } else {
                    ((PassengerDetailsHolder) holder).salutationLayout.getEditText().setText(item);
                    bookingRequest.getItems().get(position - 1).setSalutation(item);
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // The builder made it non-cancelable; this call after show lets back and outside touches
        // dismiss it, while a pick dismisses it explicitly.
        dialog.setCancelable(true);
    }

    /**
     * Same collection as validateDateInputs, for date-time fields whose text showDateTimePicker
     * writes as yyyy-MM-dd HH:mm.
     */
    private boolean validateDateTimeInputs(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> bookingUuids = getBookingUuidsByType(BmgInputType.InputDateTimeString.getTypeId());
        if (bookingUuids.size() > 0) {
            for (String bookingUuid : bookingUuids) {
                TextInputLayout bookingField = (TextInputLayout) bookingHolder.findViewWithTag(bookingUuid);
                if (bookingField != null) {
                    if (!bookingField.getEditText().getText().toString().isEmpty()) {
                        PerBooking booking = new PerBooking();
                        booking.setUuid(bookingUuid);
                        booking.setValue(bookingField.getEditText().getText().toString());
                        booking.setLabel(bookingField.getHint().toString());
                        booking.setUserInput(bookingField.getEditText().getText().toString());
                        BookingSession.getInstance().getBookings().add(booking);
                    } else {
                        isValid = false;
                        bookingField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Opens in 12-hour mode at the hour and minute captured when the field was built, not at click
     * time. The text is written unpadded as hourOfDay:minute, so 14 and 5 become 14:5, and the
     * collectors send that text as it is.
     */
    private void showTimePicker(final TextInputLayout inputLayout, int hour, int minute) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            usesMmLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            usesMnLocale = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                inputLayout.getEditText().setText(hourOfDay + ":" + minuteOfHour);
            }
        }, hour, minute, false).show();
    }

    /**
     * Adds one PerPax per image uuid of the per-pax list, using the container's tag as index into
     * DestinationBookingActivity.imageNames and as traveller type. With no image names nothing is
     * added. The label is the text of the first nameTextId view in the container. imageNames must
     * hold an entry at the tag index or get throws, and the result is true in every case.
     */
    private boolean collectImageInputs(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> paxUuids = getPaxUuidsByType(BmgInputType.InputImage.getTypeId());
        if (paxUuids.size() > 0) {
            for (String paxUuid : paxUuids) {
                if (DestinationBookingActivity.imageNames.size() > 0) {
                    CircleImageView paxField = (CircleImageView) bookingHolder.findViewWithTag(paxUuid);
                    TextView imageCaption = bookingHolder.findViewById(R.id.nameTextId);
                    PerPax booking = new PerPax();
                    booking.setUuid(paxUuid);
                    // For the booking card the tag is its position - 1, which equals the passenger
                    // count, so imageNames needs that many entries before it.
                    booking.setValue(AppConfig.destinationGuestImageCdnUrl + DestinationBookingActivity.imageNames.get((int) bookingHolder.getTag()));
                    booking.setUserInput(AppConfig.destinationGuestImageCdnUrl + DestinationBookingActivity.imageNames.get((int) bookingHolder.getTag()));
                    booking.setLabel(imageCaption.getText().toString());
                    booking.setTravellerType((Integer) bookingHolder.getTag());

                    BookingSession.getInstance().getPassengers().add(booking);
                }

            }
        }
        return isValid;
    }

    /**
     * Runs the per-booking groups in order with &&, so after the first group that returns false
     * the later groups neither collect nor tint their fields. Each group appends to BookingSession
     * as it goes, so a failed run can still leave entries from the groups before it.
     */
    private boolean validateAndCollectPax(LinearLayout bookingHolder) {
        return validateListInputs(bookingHolder) && validateListMultipleBookings(bookingHolder) && validateStringBookings(bookingHolder)
                && validateDateInputs(bookingHolder) && validateDateTimeInputs(bookingHolder) &&
                isValidOptionsSection(bookingHolder) && collectImageInputs(bookingHolder);
    }

    /**
     * List fields hold an item label, and findItemByLabel maps the trimmed text back to the item
     * to send its value and price, with a null price sent as 0.0. A label that matches no item
     * makes findItemByLabel return null and the getValue call throw.
     */
    private boolean validateListInputs(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> bookingUuids = getBookingUuidsByType(BmgInputType.InputList.getTypeId());

        if (bookingUuids.size() > 0) {
            for (String bookingUuid : bookingUuids) {
                TextInputLayout bookingField = (TextInputLayout) bookingHolder.findViewWithTag(bookingUuid);
                if (bookingField != null) {
                    if (!bookingField.getEditText().getText().toString().isEmpty()) {
                        PerBooking booking = new PerBooking();
                        booking.setUuid(bookingUuid);
                        // Trimming matters because per-pax list picks are written with a trailing
                        // space; each of these lookups rebuilds the label map.
                        booking.setValue(findItemByLabel(bookingField.getEditText().getText().toString().trim()).getValue());
                        booking.setPrice(findItemByLabel(bookingField.getEditText().getText().toString().trim()).getPrice() != null ? findItemByLabel(bookingField.getEditText().getText().toString().trim()).getPrice() : 0.0);
                        booking.setLabel(bookingField.getHint().toString());
                        booking.setUserInput(bookingField.getEditText().getText().toString().trim());
                        BookingSession.getInstance().getBookings().add(booking);
                    } else {
                        isValid = false;
                        bookingField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Per-passenger counterpart of validateAndCollectPax, with the same short-circuit order and
     * the same appending; isValidAddressSection always passes.
     */
    private boolean validatePaxSection(LinearLayout bookingHolder) {
        return validateListPax(bookingHolder) && validateListMultiplePax(bookingHolder) && validateStringPax(bookingHolder)
                && validateDatePax(bookingHolder) && validateDateTimePax(bookingHolder) && isValidAddressSection(bookingHolder) && collectImagePax(bookingHolder);
    }

    /**
     * Multi-select text is labels each followed by two spaces, as addMultiListField writes it.
     * split drops trailing empty strings, so "A  C  " gives A and C, and each becomes its own
     * PerBooking with the same uuid and its item's value and price.
     */
    private boolean validateListMultipleBookings(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> bookingUuids = getBookingUuidsByType(BmgInputType.InputListMultiple.getTypeId());
        if (bookingUuids.size() > 0) {
            for (String bookingUuid : bookingUuids) {
                TextInputLayout bookingField = (TextInputLayout) bookingHolder.findViewWithTag(bookingUuid);
                if (bookingField != null) {
                    if (!bookingField.getEditText().getText().toString().isEmpty()) {
                        String text = bookingField.getEditText().getText().toString();
                        List<String> list = Arrays.asList(text.split("  "));
                        if (list.size() > 0) {
                            for (String s : list) {
                                PerBooking booking = new PerBooking();
                                booking.setUuid(bookingUuid);
                                booking.setValue(findItemByLabel(s).getValue());
                                booking.setPrice(findItemByLabel(s).getPrice() != null ? findItemByLabel(s).getPrice() : 0.0);
                                booking.setLabel(bookingField.getHint().toString());
                                booking.setUserInput(s);

                                BookingSession.getInstance().getBookings().add(booking);
                            }
                        } else {
                            PerBooking booking = new PerBooking();
                            booking.setUuid(bookingUuid);
                            booking.setValue(findItemByLabel(text).getValue());
                            booking.setPrice(findItemByLabel(text).getPrice() != null ? findItemByLabel(text).getPrice() : 0.0);
                            booking.setLabel(bookingField.getHint().toString());
                            booking.setUserInput(text);

                            BookingSession.getInstance().getBookings().add(booking);
                        }
                    } else {
                        isValid = false;
                        bookingField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Six input types share the same plain-text handling. The value sent is the raw, untrimmed
     * text. Only emptiness decides the outcome: a flight number shown with the error tint by
     * addTextField still passes here.
     */
    private boolean validateStringBookings(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> bookingUuids = getBookingUuidsByType(BmgInputType.InputString.getTypeId());
        // getBookingUuidsByType returns a new list on each call, so these addAll calls leave the
        // session data unchanged.
        bookingUuids.addAll(getBookingUuidsByType(BmgInputType.InputAddress.getTypeId()));
        bookingUuids.addAll(getBookingUuidsByType(BmgInputType.InputCountryString.getTypeId()));
        bookingUuids.addAll(getBookingUuidsByType(BmgInputType.InputFlightNoString.getTypeId()));
        bookingUuids.addAll(getBookingUuidsByType(BmgInputType.InputNumber.getTypeId()));
        bookingUuids.addAll(getBookingUuidsByType(BmgInputType.InputTimeString.getTypeId()));

        if (bookingUuids.size() > 0) {
            for (String bookingUuid : bookingUuids) {
                TextInputLayout bookingField = (TextInputLayout) bookingHolder.findViewWithTag(bookingUuid);
                if (bookingField != null) {
                    if (!bookingField.getEditText().getText().toString().isEmpty()) {
                        PerBooking booking = new PerBooking();
                        booking.setUuid(bookingUuid);
                        booking.setValue(bookingField.getEditText().getText().toString());
                        booking.setLabel(bookingField.getHint().toString());
                        booking.setUserInput(bookingField.getEditText().getText().toString());
                        BookingSession.getInstance().getBookings().add(booking);
                    } else {
                        isValid = false;
                        bookingField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Accepts every container and does no collecting.
     */
    private boolean isValidAddressSection(LinearLayout bookingHolder) {
        return true;
    }

    /**
     * Like validateDateInputs, but for per-pax fields inside one passenger's container. The
     * container tag, position - 1 of its row, is sent as traveller type, so the first passenger is
     * 0.
     */
    private boolean validateDatePax(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> paxUuids = getPaxUuidsByType(BmgInputType.InputDateString.getTypeId());
        if (paxUuids.size() > 0) {
            for (String paxUuid : paxUuids) {
                TextInputLayout paxField = (TextInputLayout) bookingHolder.findViewWithTag(paxUuid);
                if (paxField != null) {
                    if (!paxField.getEditText().getText().toString().isEmpty()) {
                        PerPax book = new PerPax();
                        book.setUuid(paxUuid);
                        book.setValue(paxField.getEditText().getText().toString());
                        book.setTravellerType((Integer) bookingHolder.getTag());
                        book.setLabel(paxField.getHint().toString());
                        book.setUserInput(paxField.getEditText().getText().toString());
                        BookingSession.getInstance().getPassengers().add(book);
                    } else {
                        isValid = false;
                        paxField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Date-time counterpart of validateDatePax, reading the yyyy-MM-dd HH:mm text written by
     * showDateTimePicker.
     */
    private boolean validateDateTimePax(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> paxUuids = getPaxUuidsByType(BmgInputType.InputDateTimeString.getTypeId());
        if (paxUuids.size() > 0) {
            for (String paxUuid : paxUuids) {
                TextInputLayout paxField = (TextInputLayout) bookingHolder.findViewWithTag(paxUuid);
                if (paxField != null) {
                    if (!paxField.getEditText().getText().toString().isEmpty()) {
                        PerPax book = new PerPax();
                        book.setUuid(paxUuid);
                        book.setValue(paxField.getEditText().getText().toString());
                        book.setTravellerType((Integer) bookingHolder.getTag());
                        book.setLabel(paxField.getHint().toString());
                        book.setUserInput(paxField.getEditText().getText().toString());
                        BookingSession.getInstance().getPassengers().add(book);
                    } else {
                        isValid = false;
                        paxField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Same as collectImageInputs but for one passenger: the container tag picks that passenger's
     * entry from imageNames, so that list is indexed by 0-based passenger index. It returns true
     * even when nothing was added.
     */
    private boolean collectImagePax(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> paxUuids = getPaxUuidsByType(BmgInputType.InputImage.getTypeId());
        if (paxUuids.size() > 0) {
            for (String paxUuid : paxUuids) {
                if (DestinationBookingActivity.imageNames.size() > 0) {
                    CircleImageView paxField = (CircleImageView) bookingHolder.findViewWithTag(paxUuid);
                    TextView imageCaption = bookingHolder.findViewById(R.id.nameTextId);
                    PerPax booking = new PerPax();
                    booking.setUuid(paxUuid);
                    booking.setValue(AppConfig.destinationGuestImageCdnUrl + DestinationBookingActivity.imageNames.get((int) bookingHolder.getTag()));
                    booking.setUserInput(AppConfig.destinationGuestImageCdnUrl + DestinationBookingActivity.imageNames.get((int) bookingHolder.getTag()));
                    booking.setLabel(imageCaption.getText().toString());
                    booking.setTravellerType((Integer) bookingHolder.getTag());

                    BookingSession.getInstance().getPassengers().add(booking);
                }

            }
        }
        return isValid;
    }

    /**
     * As validateListInputs, except the user input sent is the matched item's label rather than
     * the raw text, and the traveller type comes from the container tag.
     */
    private boolean validateListPax(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> paxUuids = getPaxUuidsByType(BmgInputType.InputList.getTypeId());
        if (paxUuids.size() > 0) {
            for (String paxUuid : paxUuids) {
                TextInputLayout paxField = (TextInputLayout) bookingHolder.findViewWithTag(paxUuid);
                if (paxField != null) {
                    if (!paxField.getEditText().getText().toString().isEmpty()) {
                        PerPax booking = new PerPax();
                        booking.setUuid(paxUuid);
                        // value, price and user input come from separate lookups of the same
                        // trimmed text, each rebuilding the label map; an unknown label throws at
                        // the first lookup.
                        booking.setValue(findItemByLabel(paxField.getEditText().getText().toString().trim()).getValue());
                        booking.setPrice(findItemByLabel(paxField.getEditText().getText().toString().trim()).getPrice() != null ? findItemByLabel(paxField.getEditText().getText().toString().trim()).getPrice() : 0.0);
                        booking.setTravellerType((Integer) bookingHolder.getTag());
                        booking.setLabel(paxField.getHint().toString());
                        booking.setUserInput(findItemByLabel(paxField.getEditText().getText().toString().trim()).getLabel());

                        BookingSession.getInstance().getPassengers().add(booking);
                    } else {
                        isValid = false;
                        paxField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Per-passenger version of validateListMultipleBookings; each selected label becomes a PerPax
     * carrying the passenger's tag and its item's value, price and label.
     */
    private boolean validateListMultiplePax(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> paxUuids = getPaxUuidsByType(BmgInputType.InputListMultiple.getTypeId());
        if (paxUuids.size() > 0) {
            for (String paxUuid : paxUuids) {
                TextInputLayout paxField = (TextInputLayout) bookingHolder.findViewWithTag(paxUuid);
                if (paxField != null) {
                    if (!paxField.getEditText().getText().toString().isEmpty()) {
                        String text = paxField.getEditText().getText().toString();

                        List<String> list = Arrays.asList(text.split("  "));
                        if (list.size() > 0) {
                            for (String s : list) {
                                PerPax booking = new PerPax();
                                booking.setUuid(paxUuid);
                                booking.setValue(findItemByLabel(s).getValue());
                                booking.setPrice(findItemByLabel(s).getPrice() != null ? findItemByLabel(s).getPrice() : 0.0);
                                booking.setTravellerType((Integer) bookingHolder.getTag());
                                booking.setLabel(paxField.getHint().toString());
                                booking.setUserInput(findItemByLabel(s).getLabel());

                                BookingSession.getInstance().getPassengers().add(booking);
                            }
                        } else {
                            PerPax booking = new PerPax();
                            booking.setUuid(paxUuid);
                            booking.setValue(findItemByLabel(text).getValue());
                            booking.setPrice(findItemByLabel(text).getPrice() != null ? findItemByLabel(text).getPrice() : 0.0);
                            booking.setTravellerType((Integer) bookingHolder.getTag());
                            booking.setLabel(paxField.getHint().toString());
                            booking.setUserInput(findItemByLabel(text).getLabel());

                            BookingSession.getInstance().getPassengers().add(booking);
                        }
                    } else {
                        isValid = false;
                        paxField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Plain-text handling for per-pax fields of the same six input types as
     * validateStringBookings; only emptiness decides, and the text is sent untrimmed.
     */
    private boolean validateStringPax(LinearLayout bookingHolder) {
        boolean isValid = true;
        List<String> paxUuids = getPaxUuidsByType(BmgInputType.InputString.getTypeId());
        paxUuids.addAll(getPaxUuidsByType(BmgInputType.InputAddress.getTypeId()));
        paxUuids.addAll(getPaxUuidsByType(BmgInputType.InputCountryString.getTypeId()));
        paxUuids.addAll(getPaxUuidsByType(BmgInputType.InputFlightNoString.getTypeId()));
        paxUuids.addAll(getPaxUuidsByType(BmgInputType.InputNumber.getTypeId()));
        paxUuids.addAll(getPaxUuidsByType(BmgInputType.InputTimeString.getTypeId()));
        if (paxUuids.size() > 0) {
            for (String paxUuid : paxUuids) {
                TextInputLayout paxField = (TextInputLayout) bookingHolder.findViewWithTag(paxUuid);
                if (paxField != null) {
                    if (!paxField.getEditText().getText().toString().isEmpty()) {
                        PerPax booking = new PerPax();
                        booking.setUuid(paxUuid);
                        booking.setValue(paxField.getEditText().getText().toString());
                        booking.setTravellerType((Integer) bookingHolder.getTag());
                        booking.setLabel(paxField.getHint().toString());
                        booking.setUserInput(paxField.getEditText().getText().toString());

                        BookingSession.getInstance().getPassengers().add(booking);
                    } else {
                        isValid = false;
                        paxField.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Requires the arrival date that onArrivalDateSelected stores: it stays null until a day on or
     * after today is picked and is cleared again by a past pick. leadHolder must be bound for the
     * error to be shown.
     */
    private boolean validateArrivalDate() {
        boolean isValid = true;
        if (arrivalDateStore.getArrivalDate() == null || arrivalDateStore.getArrivalDate().isEmpty()) {
            isValid = false;
            leadHolder.arrivalDateLayout.setError(activity.getResources().getString(R.string.error_arrival_date_empty));
        } else {
            System.out.println("ArrivalDate " + arrivalDateStore.getArrivalDate());
            leadHolder.arrivalDateLayout.setError(null);
        }
        return isValid;
    }

    /**
     * Checks every passenger without stopping at the first failure, so each missing date gets its
     * own error. A null date shows the error on that passenger's holder, while an empty string
     * fails without showing one. validateDateOfBirth stores null for rejected picks, so those
     * count as missing too.
     */
    private boolean validateBirthDates() {
        boolean isValid = true;
        for (TravelBooking item : passengers) {
            if (item.getDateOfBirth() == null) {
                isValid = false;
                ((DestinationBookingActivity) activity).getDetailHolder(item.getPosition()).dateOfBirthLayout.setError(activity.getResources().getString(R.string.error_date_of_birth));
            } else if (item.getDateOfBirth().isEmpty()) {
                isValid = false;
            }
            System.out.println("DateOfBirth " + item.getDateOfBirth());
        }
        return isValid;
    }

    /**
     * Only passengers with a stored document number need an expiry date, so a passenger whose
     * number was cleared or rejected is not asked for one.
     */
    private boolean validateExpirationDates() {
        boolean isValid = true;
        List<TravelBooking> active = new ArrayList<>();
        for (TravelBooking item : passengers) {
            if (item.getDocumentNo() != null) {
                active.add(item);
            }
        }
        for (TravelBooking item : active) {
            if (item.getExpiryDate() == null) {
                isValid = false;
                ((DestinationBookingActivity) activity).getDetailHolder(item.getPosition()).expiryLayout.setError(activity.getResources().getString(R.string.error_expiry_date_empty));
            }
            System.out.println("ExpirationDate " + item.getExpiryDate());
        }
        return isValid;
    }

    /**
     * Checks the lead's free-text expiry field for emptiness only; the error goes on the EditText
     * itself rather than the layout, as the watcher does while typing.
     */
    private boolean validateDocumentExpiry() {
        boolean isValid = true;
        if (leadHolder.documentExpiryLayout.getEditText().getText().toString().equals("")) {
            isValid = false;
            leadHolder.documentExpiryLayout.getEditText().setError(activity.getResources().getString(R.string.error_departure_date_empty));
        } else {
            leadHolder.documentExpiryLayout.getEditText().setError(null);
        }
        return isValid;
    }

    /**
     * Splits passengers by isActive, which is true while their card shows the NRC page. Active
     * ones need all three NRC parts stored, and each missing part tints its field; the others need
     * a document number. Every passenger is checked, so all problems are marked in one pass.
     */
    private boolean validateNrcInputs() {
        boolean isValid = true;
        List<TravelBooking> active = new ArrayList<>();
        List<TravelBooking> inactive = new ArrayList<>();
        for (TravelBooking item : passengers) {
            if (item.isActive()) {
                active.add(item);
            } else {
                inactive.add(item);
            }
        }
        if (active.size() > 0) {
            for (TravelBooking b : active) {
                PassengerDetailsHolder holder = ((DestinationBookingActivity) activity).getDetailHolder(b.getPosition());
                if (b.getNrcRegion() == null) {
                    isValid = false;
                    holder.nrcRegionField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                }
                if (b.getNrcTownship() == null) {
                    isValid = false;
                    holder.nrcTownshipField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                }
                if (b.getNrcNumber() == null) {
                    isValid = false;
                    holder.nrcNumberField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                }
                System.out.println("NRC No Check " + b.getNrcRegion());
            }
        }

        if (inactive.size() > 0) {
            for (TravelBooking b : inactive) {
                if (b.getDocumentNo() == null) {
                    isValid = false;
                    ((DestinationBookingActivity) activity).getDetailHolder(b.getPosition()).documentNumberLayout.setError(activity.getResources().getString(R.string.error_document_number));
                }
                System.out.println("NRC No Check " + b.getDocumentNo());

            }
        }
        return isValid;
    }

    /**
     * Runs the same per-passenger checks as validateNrcInputs, partitioned from the other side:
     * isActive false requires a document number and isActive true requires all three NRC parts.
     */
    private boolean validatePassportInputs() {
        boolean isValid = true;
        List<TravelBooking> active = new ArrayList<>();
        List<TravelBooking> inactive = new ArrayList<>();
        for (TravelBooking item : passengers) {
            if (!item.isActive()) {
                active.add(item);
            } else {
                inactive.add(item);
            }
        }
        if (active.size() > 0) {
            for (TravelBooking b : active) {
                if (b.getDocumentNo() == null) {
                    isValid = false;
                    ((DestinationBookingActivity) activity).getDetailHolder(b.getPosition()).documentNumberLayout.setError(activity.getResources().getString(R.string.error_document_number));
                }
                System.out.println("PassportNo Check " + b.getDocumentNo());

            }
        }

        if (inactive.size() > 0) {
            for (TravelBooking b : inactive) {
                PassengerDetailsHolder holder = ((DestinationBookingActivity) activity).getDetailHolder(b.getPosition());
                if (b.getNrcRegion() == null) {
                    isValid = false;
                    holder.nrcRegionField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                }
                if (b.getNrcTownship() == null) {
                    isValid = false;
                    holder.nrcTownshipField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                }
                if (b.getNrcNumber() == null) {
                    isValid = false;
                    holder.nrcNumberField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                }
                System.out.println("NRC No Check " + b.getNrcNo());
            }
        }
        return isValid;

    }

    /**
     * Collects every passenger's per-pax section and then the booking card. The final & does not
     * short-circuit, so the booking card is checked even when a passenger failed.
     */
    private boolean validateAllPassengers() {
        boolean isAllValid = true;
        int passengerNo = hasPerBookings() ? items.size() - 2 : items.size() - 1;
        for (int i = 1; i <= passengerNo; i++) {
            LinearLayout paxHolder = ((DestinationBookingActivity) activity).getDetailHolder(i).paxListContainer;
            // The && inside stops calling validatePaxSection once any passenger has failed, so
            // later passengers are neither collected nor tinted; the outer & then only keeps
            // false.
            isAllValid = isAllValid & (isAllValid && validatePaxSection(paxHolder));

        }
        // imageNames is replaced before the booking card runs, so collectImageInputs there finds
        // it empty and adds nothing, and any later reader also sees an empty list.
        DestinationBookingActivity.imageNames = new ArrayList<>();
        return validatePassengersIfBooking() & isAllValid;
    }

    /**
     * Required in every branch of LeadPassengerHolder.isValid; only emptiness is checked, with the
     * error set on the EditText.
     */
    private boolean validateLeadPassportNo() {
        if (leadHolder.passportNoLayout.getEditText().getText().toString().equals("")) {
            leadHolder.passportNoLayout.getEditText().setError(activity.getResources().getString(R.string.error_passport));
            return false;
        } else {
            leadHolder.passportNoLayout.getEditText().setError(null);
            return true;
        }
    }

    /**
     * Age rules apply only to tours whose detail code is one of the listed values, the set
     * depending on AppConfig.isProduction; any other code passes. At least one adult age must be
     * stored and each must be below 125. Stored senior ages must each be above 54; with none
     * stored, the check fails only when some passenger has type 2.
     */
    private boolean validatePassengerAges() {
        boolean isValid = true;
        if (AppConfig.isProduction) {
            if (TourSession.detailResponse.getData().getCode().equals("335962")
                    || TourSession.detailResponse.getData().getCode().equals("293022")) {
                if (adultAges.size() > 0) {
                    for (Map.Entry<Integer, Integer> entry : adultAges.entrySet()) {
                        if (entry.getValue() == null || entry.getValue() >= 125) {
                            isValid = false;
                        }
                    }
                } else {
                    isValid = false;
                }
                if (seniorAges.size() > 0) {
                    for (Map.Entry<Integer, Integer> entry : seniorAges.entrySet()) {
                        if (entry.getValue() == null || entry.getValue() <= 54) {
                            isValid = false;
                        }
                    }
                } else {
                    // Returns at once; the adult and senior loops have already run, so nothing is
                    // skipped.
                    if (hasType2Passenger()) {
                        return false;
                    }
                }
            }
        } else {
            if (TourSession.detailResponse.getData().getCode().equals("814832")) {
                if (adultAges.size() > 0) {
                    for (Map.Entry<Integer, Integer> entry : adultAges.entrySet()) {
                        if (entry.getValue() == null || entry.getValue() >= 125) {
                            isValid = false;
                        }
                    }
                } else {
                    isValid = false;
                }
                if (seniorAges.size() > 0) {
                    for (Map.Entry<Integer, Integer> entry : seniorAges.entrySet()) {
                        if (entry.getValue() == null || entry.getValue() <= 54) {
                            isValid = false;
                        }
                    }
                } else {
                    if (hasType2Passenger()) {
                        return false;
                    }
                }
            }
        }


        return isValid;
    }

    /**
     * Exact, case-sensitive match on the country name; the first match wins, and null comes back
     * when nothing matches or the list is null.
     */
    private Country findCountryByName(String name) {
        ArrayList<Country> list = countries;
        if (list != null) {
            for (Country country : list) {
                if (country.getName().equals(name)) {
                    return country;
                }
            }
        }
        return null;
    }

    /**
     * Uuids of per-booking fields of one input type, in the option's order, in a fresh list. It
     * dereferences getOption().getPerBookings() without checks, so callers need hasPerBookings()
     * to be true; validatePassengersIfBooking is the guard on that path.
     */
    private List<String> getBookingUuidsByType(int fieldType) {
        List<String> bookingUuids = new ArrayList<>();
        for (PerBooking booking : TourSession.detailResponse.getData().getOption().getPerBookings()) {
            if (booking.getInputType() == fieldType) {
                bookingUuids.add(booking.getUuid());
            }
        }
        return bookingUuids;
    }

    /**
     * Per-pax counterpart; the response PerPax is written fully qualified because it shares its
     * simple name with the request PerPax imported for the collected entries. It needs a non-null
     * per-pax list.
     */
    private List<String> getPaxUuidsByType(int fieldType) {
        List<String> paxUuids = new ArrayList<>();
        for (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax : TourSession.detailResponse.getData().getOption().getPerPaxes()) {
            if (pax.getInputType() == fieldType) {
                paxUuids.add(pax.getUuid());
            }
        }
        return paxUuids;
    }

    /**
     * Builds a label-to-item map on every call from all per-pax items and then all per-booking
     * items. A later put replaces an earlier one, so a label used in both sources resolves to the
     * per-booking item, and within one source the last item with that label wins. Returns null for
     * an unknown label.
     */
    private Item findItemByLabel(String label) {
        HashMap<String, Item> namesMap = new HashMap<>();
        if (hasPerPaxOptions()) {
            for (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax : TourSession.detailResponse.getData().getOption().getPerPaxes()) {

                if (pax.getItems() != null && pax.getItems().size() > 0) {
                    for (Item item : pax.getItems()) {
                        namesMap.put(item.getLabel(), item);
                    }
                }
            }
        }
        if (hasPerBookings()) {
            for (PerBooking booking : TourSession.detailResponse.getData().getOption().getPerBookings()) {
                if (booking.getItems() != null && booking.getItems().size() > 0) {
                    for (Item item : booking.getItems()) {
                        namesMap.put(item.getLabel(), item);
                    }
                }
            }
        }
        return namesMap.get(label);
    }

    /**
     * Pads one-digit values for the time text: 7 gives 07 and 12 stays 12.
     */
    private String padTwoDigits(int n) {
        return (n < 10) ? ("0".concat(Integer.toString(n))) : Integer.toString(n);
    }

    /**
     * Removes through the iterator so the session list can change while it is walked, without
     * ConcurrentModificationException. A null uuid removes nothing, and entries that are not
     * PerBooking are left in place.
     */
    private void removeBookingsByUuid(String uuid) {
        Iterator<?> it = BookingSession.getInstance().getBookings().iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (o instanceof PerBooking && uuid != null && uuid.equals(((PerBooking) o).getUuid())) {
                it.remove();
            }
        }
    }

    /**
     * True as soon as one passenger has type 2; validatePassengerAges uses it when no senior age
     * is stored.
     */
    private boolean hasType2Passenger() {
        boolean isTrue = false;
        for (TravelBooking item : passengers) {
            if (item.getPassengerType() == 2) {
                isTrue = true;
                break;
            }
        }
        return isTrue;
    }

    /**
     * Static so BookingHeaderHolder's constructor can call it; it reads the shared TourSession
     * response, so it reflects whatever that holds at the moment of the call.
     */
    private static boolean hasPerBookings() {
        return TourSession.detailResponse.getData().getOption() != null
                && TourSession.detailResponse.getData().getOption().getPerBookings() != null
                && TourSession.detailResponse.getData().getOption().getPerBookings().size() > 0;
    }

    /**
     * Configures one row by view type and wires its listeners. A bind adds further text watchers
     * and resets model values for the row each time it runs for the same position.
     */
    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder holder, int position) {
        // Runs for every row type, but only lead holders change; selectedCountry is reset to the
        // default on each bind.
        applyDefaultCountry(holder, position);

        if (getItemViewType(position) == 1) {
            // Kept for the lead validation methods, which use this field rather than looking the
            // holder up.
            leadHolder = (LeadPassengerHolder) holder;
            ItemModel item = items.get(position);
            // Holders stay out of the recycle pool, so a holder that already carries this
            // position's watchers and tags is not handed to another row.
            leadHolder.setIsRecyclable(false);
            leadHolder.descriptionView.setTextSize(13.0f);
            leadHolder.descriptionView.setTypeface(typeface);
            leadHolder.descriptionView.setText(item.description);
            leadHolder.titleView.setTypeface(typeface);
            leadHolder.titleView.setText(R.string.contact);
            leadHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, item.colorId1));
            leadHolder.expandableLayout.setInRecyclerView(true);

            leadHolder.expandableLayout.setBackgroundColor(ContextCompat.getColor(activity, item.colorId2));
            leadHolder.expandableLayout.setInterpolator(item.interpolator);
            // The icon animates to 180 degrees because the card is forced open just below.
            createRotateAnimator(leadHolder.expandIconLayout, 0f, 180f).start();
            // Every bind reopens the card, so a collapse does not survive a rebind.
            expandedStates.put(position, true);
            leadHolder.expandableLayout.setExpanded(expandedStates.get(position));
            // The listener keeps expandedStates and the icon rotation in step with the user's
            // toggles.
            leadHolder.expandableLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onClosed() {
                    createRotateAnimator(leadHolder.expandIconLayout, 180f, 0f).start();
                    expandedStates.put(position, false);
                }

                @Override
                public void onOpened() {
                    createRotateAnimator(leadHolder.expandIconLayout, 0f, 180f).start();
                    expandedStates.put(position, true);
                }
            });

            // The final rotation is also set directly, so the icon ends at the right angle
            // regardless of the animation started above.
            leadHolder.expandIconLayout.setRotation(expandedStates.get(position) ? 180f : 0f);
            leadHolder.expandIconLayout.setOnClickListener(v -> {
                toggleExpand(leadHolder.expandableLayout);
            });

            // Phone code
            leadHolder.phoneCodeLayout.setTypeface(typeface);
            leadHolder.phoneCodeLayout.setHint(activity.getResources().getString(R.string.lbl_phone_code));
            leadHolder.phoneCodeLayout.getEditText().setTypeface(typeface);
            // The phone code can only be changed through the country dialog.
            leadHolder.phoneCodeLayout.getEditText().setOnClickListener(v -> showCountryPicker(leadHolder, position));
            leadHolder.salutationLayout.setTypeface(typeface);
            leadHolder.salutationLayout.getEditText().setTypeface(typeface);
            // Set hint to "Title"
            leadHolder.salutationLayout.setHint(activity.getResources().getString(R.string.lbl_salutation));
            leadHolder.salutationLayout.getEditText().setOnClickListener(v -> showSalutationPicker(1, leadHolder, position));
            // The default title goes into field and model together; a signed-in user's title
            // replaces it further down.
            leadHolder.salutationLayout.getEditText().setText(adultSalutations.get(0));
            bookingRequest.getInfo().setSalutation(adultSalutations.get(0));

            // First name input
            leadHolder.firstNameLayout.getEditText().setTypeface(typeface);
            // Two watchers per name field: this one mirrors the raw text into the contact info,
            // and the shared AlphabeticTextWatcher tracks the validity that isValid reads later.
            leadHolder.firstNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    bookingRequest.getInfo().setFirstName(s.toString());
                }
            });
            // A shared adapter field, so a rebind attaches the same watcher again to the field.
            leadHolder.firstNameLayout.getEditText().addTextChangedListener(firstNameWatcher);

            // Last name input
            leadHolder.lastNameLayout.setTypeface(typeface);
            leadHolder.lastNameLayout.getEditText().setTypeface(typeface);
            leadHolder.lastNameLayout.setHint(activity.getResources().getString(R.string.lbl_last_name));
            leadHolder.lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    bookingRequest.getInfo().setLastName(s.toString());
                }
            });
            leadHolder.lastNameLayout.getEditText().addTextChangedListener(lastNameWatcher);

            // Phone input
            leadHolder.phoneLayout.setTypeface(typeface);
            leadHolder.phoneLayout.getEditText().setTypeface(typeface);
            leadHolder.phoneLayout.setHint(activity.getResources().getString(R.string.lbl_phone_number));

            // Show the local number format hint only for the +95 calling code
            phoneFocusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // The text is compared exactly; applyDefaultCountry writes the calling
                        // code followed by any extension code, so only a code that shows as +95
                        // gets the hint.
                        if (leadHolder.phoneCodeLayout.getEditText().getText().toString().equals("+95")) {
                            ((EditText) view).setHint(activity.getResources().getString(R.string.hint_local_phone_number));
                        } else {
                            ((EditText) view).setHint("");
                        }

                    } else {
                        ((EditText) view).setHint("");
                    }
                }
            };
            leadHolder.phoneLayout.getEditText().setOnFocusChangeListener(phoneFocusListener);
            leadHolder.phoneLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The model keeps the raw field text; phoneWatcher only judges validity.
                    bookingRequest.getInfo().setPhone(s.toString());
                }
            });
            leadHolder.phoneLayout.getEditText().addTextChangedListener(phoneWatcher);

            // Email input
            leadHolder.emailLayout.setTypeface(typeface);
            leadHolder.emailLayout.getEditText().setTypeface(typeface);
            leadHolder.emailLayout.setHint(activity.getResources().getString(R.string.lbl_email));
            // Only the validator is attached here; the email reaches the contact info in isValid,
            // once it passes.
            leadHolder.emailLayout.getEditText().addTextChangedListener(emailValidator);

            //Passport Number Input
            leadHolder.passportNoLayout.setTypeface(typeface);
            leadHolder.passportNoLayout.getEditText().setTypeface(typeface);
            leadHolder.passportNoLayout.setHint(activity.getResources().getString(R.string.lbl_passport));
            // Plain text without keyboard suggestions.
            leadHolder.passportNoLayout.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
            leadHolder.passportNoLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field clears the passport number and shows the error at once, not
                    // only on submit.
                    if (s.toString().length() > 0) {
                        bookingRequest.getInfo().setPassportNo(s.toString());
                        leadHolder.passportNoLayout.getEditText().setError(null);
                        documentNumber = s.toString();
                    } else {
                        documentNumber = "";
                        bookingRequest.getInfo().setPassportNo(null);
                        leadHolder.passportNoLayout.getEditText().setError(activity.getResources().getString(R.string.error_passport));
                    }
                }
            });
            //Document Expiry Date Input
            leadHolder.documentExpiryLayout.setTypeface(typeface);
            leadHolder.documentExpiryLayout.getEditText().setTypeface(typeface);
            leadHolder.documentExpiryLayout.setHint(activity.getResources().getString(R.string.lbl_document_expiry_date));
            leadHolder.documentExpiryLayout.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
            // Document expiry is typed as free text; there is no picker or date check for it, only
            // the non-empty check.
            leadHolder.documentExpiryLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() > 0) {
                        bookingRequest.getInfo().setDocumentExpiry(s.toString());
                        leadHolder.documentExpiryLayout.getEditText().setError(null);
                        documentExpiry = s.toString();
                    } else {
                        documentExpiry = "";
                        bookingRequest.getInfo().setDocumentExpiry(null);
                        leadHolder.documentExpiryLayout.getEditText().setError(activity.getResources().getString(R.string.error_document_expiry_date));
                    }
                }
            });

            // The arrival picker opens on today. Joda's 1-based month is converted for Calendar,
            // and the time of day stays as Calendar.getInstance() set it.
            DateTime today = DateTime.now();
            int year = today.getYear();
            int month = today.getMonthOfYear() - 1; // 0-based for Calendar
            int day = today.getDayOfMonth();
            final Calendar arrivalDateCal = Calendar.getInstance();
            arrivalDateCal.set(Calendar.YEAR, year);
            arrivalDateCal.set(Calendar.MONTH, month);
            arrivalDateCal.set(Calendar.DAY_OF_MONTH, day); // Set arrival date picker as current date of today
            // Arrival date setup
            leadHolder.arrivalDateLayout.setTypeface(typeface);
            leadHolder.arrivalDateLayout.getEditText().setTypeface(typeface);
            leadHolder.arrivalDateLayout.setHint(activity.getResources().getString(R.string.lbl_arrival_date));
            // The Calendar is captured by this listener and updated by every pick, so it holds the
            // last picked day.
            leadHolder.arrivalDateLayout.getEditText().setOnClickListener(v -> showArrivalDatePicker(leadHolder, arrivalDateCal, position));
            // Arrival date and document expiry show only for the listed tour codes, chosen per
            // AppConfig.isProduction. LeadPassengerHolder.isValid requires both fields for exactly
            // the same codes, so the two lists must change together.
            if (!AppConfig.isProduction) {
                if (TourSession.detailResponse.getData().getCode().equals("814832")) {
                    leadHolder.arrivalDateLayout.setVisibility(View.VISIBLE);
                    leadHolder.documentExpiryLayout.setVisibility(View.VISIBLE);
                } else {
                    leadHolder.arrivalDateLayout.setVisibility(View.GONE);
                    leadHolder.documentExpiryLayout.setVisibility(View.GONE);
                }
            } else {
                if (TourSession.detailResponse.getData().getCode().equals("335962")
                        || TourSession.detailResponse.getData().getCode().equals("293022")) {
                    leadHolder.arrivalDateLayout.setVisibility(View.VISIBLE);
                    leadHolder.documentExpiryLayout.setVisibility(View.VISIBLE);
                } else {
                    leadHolder.arrivalDateLayout.setVisibility(View.GONE);
                    leadHolder.documentExpiryLayout.setVisibility(View.GONE);
                }
            }


            // Same as lead checkbox
            leadHolder.sameAsLeadCheckBox.setTypeface(typeface);
            leadHolder.sameAsLeadCheckBox.setText(activity.getResources().getString(R.string.lbl_same_as_lead));
            // Checking copies the lead's title and names into passenger 1's card. setText fires
            // that card's name watchers, so the model names follow; the salutation field has no
            // watcher, hence the explicit model update. Unchecking resets the title text, empties
            // both names and flags them as required.
            leadHolder.sameAsLeadCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Copy lead passenger info to passenger #1
                    copyTargetHolder = ((DestinationBookingActivity) activity).getDetailHolder(1);
                    if (copyTargetHolder != null) {
                        copyTargetHolder.salutationLayout.getEditText().setText(leadHolder.salutationLayout.getEditText().getText().toString());
                        copyTargetHolder.firstNameLayout.getEditText().setText(leadHolder.firstNameLayout.getEditText().getText().toString());
                        copyTargetHolder.lastNameLayout.getEditText().setText(leadHolder.lastNameLayout.getEditText().getText().toString());

                        copyTargetHolder.firstNameLayout.getEditText().setError(null);
                        copyTargetHolder.lastNameLayout.getEditText().setError(null);
                        // Update booking model as well
                        bookingRequest.getItems().get(0).setSalutation(leadHolder.salutationLayout.getEditText().getText().toString());
                    }
                } else if (copyTargetHolder != null) {
                    copyTargetHolder.salutationLayout.getEditText().setText(adultSalutations.get(0));
                    copyTargetHolder.salutationLayout.setError(null);
                    copyTargetHolder.firstNameLayout.getEditText().setText("");
                    copyTargetHolder.lastNameLayout.getEditText().setText("");

                    copyTargetHolder.firstNameLayout.getEditText().setError(activity.getResources().getString(R.string.lbl_enter_first_name));
                    copyTargetHolder.lastNameLayout.getEditText().setError(activity.getResources().getString(R.string.lbl_enter_last_name));
                }
            });
            // With per-pax fields the passenger cards hide the fixed name fields, so there is
            // nothing to copy into.
            if (hasPerPaxOptions()) {
                leadHolder.sameAsLeadCheckBox.setVisibility(View.GONE);
            } else {
                leadHolder.sameAsLeadCheckBox.setVisibility(View.VISIBLE);
            }
            //  Pre-fill lead passenger info if signed in user exists
            if (OwayTravelApp.getInstance().getSignedInUser(activity) != null) {
                String salutation = OwayTravelApp.getInstance().getSignedInUser(activity).getSalutation();
                String firstName = OwayTravelApp.getInstance().getSignedInUser(activity).getFirstName();
                String lastName = OwayTravelApp.getInstance().getSignedInUser(activity).getLastName();
                String email = OwayTravelApp.getInstance().getSignedInUser(activity).getEmail();
                String lastNationality = OwayTravelApp.getInstance().getSignedInUser(activity).getNationality();
                String phoneCode = OwayTravelApp.getInstance().getSignedInUser(activity).getPhoneCode();
                String phoneNumber = OwayTravelApp.getInstance().getSignedInUser(activity).getPhoneNumber();

                // setText on the name and phone fields fires their watchers, which store these
                // values already; the setters below also cover email and nationality, which have
                // no storing watcher.
                leadHolder.salutationLayout.getEditText().setText(salutation);
                leadHolder.firstNameLayout.getEditText().setText(firstName);
                leadHolder.lastNameLayout.getEditText().setText(lastName);
                leadHolder.emailLayout.getEditText().setText(email);
                leadHolder.phoneCodeLayout.getEditText().setText(phoneCode);
                leadHolder.phoneLayout.getEditText().setText(phoneNumber);

                // Update backing booking request model
                bookingRequest.getInfo().setSalutation(leadHolder.salutationLayout.getEditText().getText().toString());
                bookingRequest.getInfo().setFirstName(firstName);
                bookingRequest.getInfo().setLastName(lastName);
                bookingRequest.getInfo().setEmail(email);
                bookingRequest.getInfo().setPhoneCode(phoneCode);
                // Nationality is stored without being shown, since the lead card has no
                // nationality field.
                bookingRequest.getInfo().setNationality(lastNationality);
                bookingRequest.getInfo().setPhone(phoneNumber);
            } else {
                // Without a signed-in user the default title is stored, and the phone code text is
                // reset to + and the calling code without extension, replacing what
                // applyDefaultCountry wrote.
                bookingRequest.getInfo().setSalutation(leadHolder.salutationLayout.getEditText().getText().toString());
                applyDefaultCountryToPassenger(holder, position);
            }
        } else if (getItemViewType(position) == 2) {
            // A passenger card shows either the dynamic per-pax fields or the fixed form, never
            // both.
            PassengerDetailsHolder holderDetails = (PassengerDetailsHolder) holder;
            ItemModel item = items.get(position);
            holderDetails.setIsRecyclable(false);
            holderDetails.descriptionView.setTypeface(typeface);
            holderDetails.descriptionView.setTextSize(13.0f);
            holderDetails.descriptionView.setText(item.description);
            holderDetails.titleView.setTypeface(typeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the deprecated
                // one-argument fromHtml.
                holderDetails.titleView.setText(Html.fromHtml(activity.getResources().getString(R.string.adult_pax_guide), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holderDetails.titleView.setText(Html.fromHtml(activity.getResources().getString(R.string.adult_pax_guide)));
            }

            holderDetails.itemView.setBackgroundColor(ContextCompat.getColor(activity, item.colorId1));
            holderDetails.expandableLayout.setInRecyclerView(true);
            holderDetails.expandableLayout.setBackgroundColor(ContextCompat.getColor(activity, item.colorId2));
            holderDetails.expandableLayout.setInterpolator(item.interpolator);
            createRotateAnimator(holderDetails.expandIconLayout, 0f, 180f).start();
            expandedStates.put(position, true);
            holderDetails.expandableLayout.setExpanded(expandedStates.get(position));
            holderDetails.expandableLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onClosed() {
                    createRotateAnimator(holderDetails.expandIconLayout, 180f, 0f).start();
                    expandedStates.put(position, false);
                }

                @Override
                public void onOpened() {
                    createRotateAnimator(holderDetails.expandIconLayout, 0f, 180f).start();
                    expandedStates.put(position, true);
                }
            });
            holderDetails.expandIconLayout.setRotation(expandedStates.get(position) ? 180f : 0f);
            holderDetails.expandIconLayout.setOnClickListener(v -> toggleExpand(holderDetails.expandableLayout));
            if (hasPerPaxOptions()) {
                holderDetails.paxListContainer.setVisibility(View.VISIBLE);
                // The tag is the 0-based passenger index; the pax collectors send it as traveller
                // type, use it to index imageNames, and the image click reports it to the
                // activity.
                holderDetails.paxListContainer.setTag(position - 1);
                holderDetails.simpleFormContainer.setVisibility(View.GONE);
                Log.e("perPax size", TourSession.detailResponse.getData().getOption().getPerPaxes().size() + "");
                // Fields are appended to the container without clearing it first, one per per-pax
                // entry in the option's order.
                for (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax item1 : TourSession.detailResponse.getData().getOption().getPerPaxes()) {
                    Log.e("inputType", item1.getInputType() + "");
                    switch (BmgInputType.getBMGInputType(item1.getInputType())) {
                        case InputList:
                            addListField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                        case InputListMultiple:
                            addMultiListField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                        case InputNumber:
                            addTextField(holderDetails.paxListContainer, holderDetails.layoutId, item1, BmgInputType.InputNumber.getTypeId());
                            break;
                        case InputString:
                            addTextField(holderDetails.paxListContainer, holderDetails.layoutId, item1, BmgInputType.InputString.getTypeId());
                            break;
                        case InputBoolean:
                            addCheckBoxField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                        case InputDateString:
                            addDateField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                        // File inputs get no field, so they are never collected.
                        case InputFile:
                            break;
                        case InputImage:
                            addImageField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                        case InputAddress:
                            addTextField(holderDetails.paxListContainer, holderDetails.layoutId, item1, BmgInputType.InputAddress.getTypeId());
                            break;
                        case InputTimeString:
                            addTimeField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                        case InputDateTimeString:
                            addDateTimeField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                        case InputCountryString:
                            addTextField(holderDetails.paxListContainer, holderDetails.layoutId, item1, BmgInputType.InputCountryString.getTypeId());
                            break;
                        case InputFlightNoString:
                            addTextField(holderDetails.paxListContainer, holderDetails.layoutId, item1, BmgInputType.InputFlightNoString.getTypeId());
                            break;
                        // Unknown input types fall back to a list field, which reads
                        // getItems().get(0) and throws when the entry has no items.
                        default:
                            addListField(holderDetails.paxListContainer, holderDetails.layoutId, item1);
                            break;
                    }
                }

            } else {
                holderDetails.paxListContainer.setVisibility(View.GONE);
                holderDetails.simpleFormContainer.setVisibility(View.VISIBLE);
                holderDetails.salutationLayout.setTypeface(typeface);
                holderDetails.salutationLayout.getEditText().setTypeface(typeface);
                holderDetails.salutationLayout.setHint(activity.getResources().getString(R.string.lbl_salutation));
                holderDetails.firstNameLayout.setTypeface(typeface);
                holderDetails.firstNameLayout.getEditText().setTypeface(typeface);
                holderDetails.firstNameLayout.setHint(activity.getResources().getString(R.string.lbl_first_name));
                holderDetails.lastNameLayout.setTypeface(typeface);
                holderDetails.lastNameLayout.getEditText().setTypeface(typeface);
                holderDetails.lastNameLayout.setHint(activity.getResources().getString(R.string.lbl_last_name));
                holderDetails.dateOfBirthLayout.setTypeface(typeface);
                holderDetails.dateOfBirthLayout.getEditText().setTypeface(typeface);
                holderDetails.dateOfBirthLayout.setHint(activity.getResources().getString(R.string.lbl_date_of_birth));
                holderDetails.nationalityLayout.setTypeface(typeface);
                holderDetails.nationalityLayout.getEditText().setTypeface(typeface);
                holderDetails.nationalityLayout.setHint(activity.getResources().getString(R.string.lbl_nationality));
                holderDetails.toggleButton.setTypeface(typeface);
                holderDetails.toggleButton.setText(activity.getResources().getString(R.string.have_nrc_text));
                // isActive true goes with the NRC page; the toggle below flips both together, and
                // validateNrcInputs uses the flag to decide which inputs to demand.
                bookingRequest.getItems().get(position - 1).setActive(true);
                holderDetails.toggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leaving a page clears its fields and their model values, so only the
                        // page in view can satisfy validation. The cleared text fires the
                        // watchers, which show the required error or tint again.
                        if (holderDetails.switcher.getCurrentView() != holderDetails.nrcPage) {
                            holderDetails.toggleButton.setText(activity.getResources().getString(R.string.have_nrc_text));
                            holderDetails.switcher.showPrevious();
                            bookingRequest.getItems().get(position - 1).setActive(true);
                            // Switching to the NRC page drops the document number, so
                            // validateExpirationDates no longer asks this passenger for an expiry.
                            holderDetails.documentNumberLayout.getEditText().setText("");
                            holderDetails.documentNumberLayout.setError(activity.getResources().getString(R.string.error_document_number));
                            bookingRequest.getItems().get(position - 1).setDocumentNo(null);
                            holderDetails.ageLayout.getEditText().setText("");
                            bookingRequest.getItems().get(position - 1).setAge(null);
                            holderDetails.seniorAgeLayout.getEditText().setText("");
                            bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                        } else if (holderDetails.switcher.getCurrentView() != holderDetails.documentPage) {
                            holderDetails.toggleButton.setText(activity.getResources().getString(R.string.have_no_nrc_text));
                            holderDetails.switcher.showNext();
                            bookingRequest.getItems().get(position - 1).setActive(false);
                            holderDetails.nrcRegionField.setText("");
                            holderDetails.nrcTownshipField.setText("");
                            holderDetails.nrcNumberField.setText("");
                            // setNrcNo(null) is separate from the three NRC parts, which the
                            // emptied fields' watchers set to null themselves.
                            bookingRequest.getItems().get(position - 1).setNrcNo(null);
                            holderDetails.nrcAgeLayout.getEditText().setText("");
                            bookingRequest.getItems().get(position - 1).setAge(null);
                            holderDetails.nrcSeniorAgeLayout.getEditText().setText("");
                            bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                        }
                    }
                });

                holderDetails.documentContainer.setVisibility(View.VISIBLE);
                holderDetails.documentNumberLayout.setVisibility(View.VISIBLE);
                holderDetails.expiryLayout.setVisibility(View.VISIBLE);
                holderDetails.nrcRegionField.setTypeface(typeface);
                holderDetails.nrcRegionField.setHint("12");
                holderDetails.nrcTownshipField.setTypeface(typeface);
                holderDetails.nrcTownshipField.setHint("LATHANA");
                holderDetails.nrcNumberField.setTypeface(typeface);
                holderDetails.nrcNumberField.setHint("02393849");
                holderDetails.documentNumberLayout.setTypeface(typeface);
                holderDetails.documentNumberLayout.getEditText().setTypeface(typeface);
                holderDetails.documentNumberLayout.setHint(activity.getResources().getString(R.string.lbl_document_nrc));
                holderDetails.expiryLayout.setTypeface(typeface);
                holderDetails.expiryLayout.getEditText().setTypeface(typeface);
                holderDetails.expiryLayout.setHint(activity.getResources().getString(R.string.lbl_expiry_date));
                holderDetails.salutationLayout.getEditText().setOnClickListener(v -> {
                    showSalutationPicker(item.getPassengerType(), holderDetails, position);
                });
                holderDetails.ageLayout.setTypeface(typeface);
                holderDetails.ageLayout.getEditText().setTypeface(typeface);
                holderDetails.ageLayout.setHint(activity.getResources().getString(R.string.lbl_nrc_others));
                holderDetails.seniorAgeLayout.setTypeface(typeface);
                holderDetails.seniorAgeLayout.getEditText().setTypeface(typeface);
                holderDetails.seniorAgeLayout.setHint(activity.getResources().getString(R.string.lbl_passport_number));
                holderDetails.nrcAgeLayout.setTypeface(typeface);
                holderDetails.nrcAgeLayout.getEditText().setTypeface(typeface);
                holderDetails.nrcAgeLayout.setHint(activity.getResources().getString(R.string.lbl_nrc_others));

                // Age fields follow the same tour codes as the lead's arrival date: type 1 sees
                // only the age fields, type 2 sees age and senior age, other types see neither.
                // Both ages start null with their errors shown, so they read as required until
                // filled.
                if(!AppConfig.isProduction){
                    if (TourSession.detailResponse.getData().getCode().equals("814832")) {
                        bookingRequest.getItems().get(position - 1).setAge(null);
                        bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                        holderDetails.ageLayout.setError(activity.getResources().getString(R.string.error_age_empty));
                        holderDetails.seniorAgeLayout.setError(activity.getResources().getString(R.string.error_passport_number));
                        holderDetails.nrcAgeLayout.setError(activity.getResources().getString(R.string.error_age_empty));
                        holderDetails.nrcSeniorAgeLayout.setError(activity.getResources().getString(R.string.error_passport_number));
                        if (passengers.get(position - 1).getPassengerType() == 1) {
                            holderDetails.nrcAgeLayout.setVisibility(View.VISIBLE);
                            holderDetails.nrcSeniorAgeLayout.setVisibility(View.GONE);
                            holderDetails.ageLayout.setVisibility(View.VISIBLE);
                            holderDetails.seniorAgeLayout.setVisibility(View.GONE);
                            bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                        } else if (passengers.get(position - 1).getPassengerType() == 2) {
                            holderDetails.nrcAgeLayout.setVisibility(View.VISIBLE);
                            holderDetails.nrcSeniorAgeLayout.setVisibility(View.VISIBLE);
                            holderDetails.ageLayout.setVisibility(View.VISIBLE);
                            holderDetails.seniorAgeLayout.setVisibility(View.VISIBLE);
                        } else {
                            holderDetails.nrcAgeLayout.setVisibility(View.GONE);
                            holderDetails.nrcSeniorAgeLayout.setVisibility(View.GONE);
                            holderDetails.ageLayout.setVisibility(View.GONE);
                            holderDetails.seniorAgeLayout.setVisibility(View.GONE);
                            bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                            bookingRequest.getItems().get(position - 1).setAge(null);
                        }
                    } else {
                        holderDetails.nrcAgeLayout.setVisibility(View.GONE);
                        holderDetails.nrcSeniorAgeLayout.setVisibility(View.GONE);
                        holderDetails.ageLayout.setVisibility(View.GONE);
                        holderDetails.seniorAgeLayout.setVisibility(View.GONE);
                        bookingRequest.getItems().get(position - 1).setAge(null);
                        bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                    }
                }else{
                    if (TourSession.detailResponse.getData().getCode().equals("335962")
                            || TourSession.detailResponse.getData().getCode().equals("293022")) {
                        bookingRequest.getItems().get(position - 1).setAge(null);
                        bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                        holderDetails.ageLayout.setError(activity.getResources().getString(R.string.error_age_empty));
                        holderDetails.seniorAgeLayout.setError(activity.getResources().getString(R.string.error_passport_number));
                        holderDetails.nrcAgeLayout.setError(activity.getResources().getString(R.string.error_age_empty));
                        holderDetails.nrcSeniorAgeLayout.setError(activity.getResources().getString(R.string.error_passport_number));
                        if (passengers.get(position - 1).getPassengerType() == 1) {
                            holderDetails.nrcAgeLayout.setVisibility(View.VISIBLE);
                            holderDetails.nrcSeniorAgeLayout.setVisibility(View.GONE);
                            holderDetails.ageLayout.setVisibility(View.VISIBLE);
                            holderDetails.seniorAgeLayout.setVisibility(View.GONE);
                            bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                        } else if (passengers.get(position - 1).getPassengerType() == 2) {
                            holderDetails.nrcAgeLayout.setVisibility(View.VISIBLE);
                            holderDetails.nrcSeniorAgeLayout.setVisibility(View.VISIBLE);
                            holderDetails.ageLayout.setVisibility(View.VISIBLE);
                            holderDetails.seniorAgeLayout.setVisibility(View.VISIBLE);
                        } else {
                            holderDetails.nrcAgeLayout.setVisibility(View.GONE);
                            holderDetails.nrcSeniorAgeLayout.setVisibility(View.GONE);
                            holderDetails.ageLayout.setVisibility(View.GONE);
                            holderDetails.seniorAgeLayout.setVisibility(View.GONE);
                            bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                            bookingRequest.getItems().get(position - 1).setAge(null);
                        }
                    } else {
                        holderDetails.nrcAgeLayout.setVisibility(View.GONE);
                        holderDetails.nrcSeniorAgeLayout.setVisibility(View.GONE);
                        holderDetails.ageLayout.setVisibility(View.GONE);
                        holderDetails.seniorAgeLayout.setVisibility(View.GONE);
                        bookingRequest.getItems().get(position - 1).setAge(null);
                        bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                    }
                }

                // Passenger rows start at 1, so this guard holds for them; the model index is
                // position - 1 throughout.
                if (position > 0) {
                    holderDetails.firstNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            bookingRequest.getItems().get(position - 1).setFirstName(s.toString());
                        }
                    });
                    // The watcher at index position - 1 was created with its position set to this
                    // row, which is how validateForm finds this holder again.
                    holderDetails.firstNameLayout.getEditText().addTextChangedListener(firstNameFields.get(position - 1));
                    holderDetails.lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            bookingRequest.getItems().get(position - 1).setLastName(s.toString());
                        }
                    });
                    holderDetails.lastNameLayout.getEditText().addTextChangedListener(lastNameFields.get(position - 1));
                    // Nationality is chosen only from the country dialog, which writes field and
                    // model together.
                    holderDetails.nationalityLayout.getEditText().setOnClickListener(v -> showNationalityPicker(holderDetails, position));

                    holderDetails.nrcRegionField.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // An emptied region is stored as null, which validateNrcInputs treats
                            // as missing; non-empty text is stored trimmed.
                            if (s.length() != 0) {
                                holderDetails.nrcRegionField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                                bookingRequest.getItems().get(position - 1).setNrcRegion(s.toString().trim());
                            } else {
                                holderDetails.nrcRegionField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                                bookingRequest.getItems().get(position - 1).setNrcRegion(null);
                            }
                        }
                    });

                    holderDetails.nrcTownshipField.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() != 0) {
                                // Township must be letters and digits only: ABC12 is stored, AB-1
                                // is tinted as an error and stored as null.
                                if (Pattern.compile("[a-zA-Z0-9]*").matcher(s.toString()).matches()) {
                                    holderDetails.nrcTownshipField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                                    bookingRequest.getItems().get(position - 1).setNrcTownship(s.toString().trim());
                                } else {
                                    holderDetails.nrcTownshipField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                                    bookingRequest.getItems().get(position - 1).setNrcTownship(null);
                                }

                            } else {

                                holderDetails.nrcTownshipField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                                bookingRequest.getItems().get(position - 1).setNrcTownship(null);
                            }
                        }
                    });

                    holderDetails.nrcNumberField.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() != 0) {
                                holderDetails.nrcNumberField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                                bookingRequest.getItems().get(position - 1).setNrcNumber(s.toString().trim());
                            } else {
                                holderDetails.nrcNumberField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                                bookingRequest.getItems().get(position - 1).setNrcNumber(null);
                            }
                        }
                    });


                    // These nulls are set after the watchers are attached and without touching the
                    // text, so the model starts empty even if the fields still show text.
                    bookingRequest.getItems().get(position - 1).setNrcRegion(null);
                    bookingRequest.getItems().get(position - 1).setNrcTownship(null);
                    bookingRequest.getItems().get(position - 1).setNrcNumber(null);
                    holderDetails.documentNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Document numbers must pass isValidDocumentNo; a wrong format and an
                            // empty field both store null but show different errors.
                            if (s.length() != 0) {
                                if (isValidDocumentNo(s)) {
                                    holderDetails.documentNumberLayout.setError(null);
                                    bookingRequest.getItems().get(position - 1).setDocumentNo(s.toString());
                                } else {
                                    holderDetails.documentNumberLayout.setError(activity.getResources().getString(R.string.wrong_document_format));
                                    bookingRequest.getItems().get(position - 1).setDocumentNo(null);
                                }
                            } else {
                                holderDetails.documentNumberLayout.setError(activity.getResources().getString(R.string.error_document_number));
                                bookingRequest.getItems().get(position - 1).setDocumentNo(null);
                            }
                        }
                    });
                    // Seed dates come from the requested start date, the same reference
                    // validateDateOfBirth and validateExpiryDate use.
                    String requestArrivalDate = TourSession.detailRequest.getRequestDate().getFrom();
                    DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                    DateTime arrivalDateTime = fmt.parseDateTime(requestArrivalDate);

                    int currentYear = arrivalDateTime.getYear();
                    int yearDiff = 0;
                    // The date-of-birth picker opens 13, 3 or 2 years before the reference on the
                    // same month and day, 2 for any type other than 1 or 2. Each seed passes its
                    // type's rule: a 13-year gap is over 12 for adults, 3 lies within 3 to 12 for
                    // children, and a 2-year gap on the same day passes the infant rule.
                    if (item.getPassengerType() == 1) {
                        yearDiff = 13;
                    } else if (item.getPassengerType() == 2) {
                        yearDiff = 3;
                    } else {
                        yearDiff = 2;
                    }
                    int year = currentYear - yearDiff;
                    int month = arrivalDateTime.getMonthOfYear() - 1;
                    int day = arrivalDateTime.getDayOfMonth();
                    final Calendar c = Calendar.getInstance();
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, month);
                    c.set(Calendar.DAY_OF_MONTH, day);
                    Log.e("year", year + "");
                    holderDetails.dateOfBirthLayout.getEditText().setOnClickListener(v -> showDobPicker(holderDetails, position, c, item.getPassengerType()));
                    // The expiry picker opens on the cutoff validateExpiryDate computes, the
                    // reference plus six months.
                    int year1 = arrivalDateTime.plusMonths(6).getYear();
                    int month1 = arrivalDateTime.plusMonths(6).getMonthOfYear() - 1;
                    int day1 = arrivalDateTime.plusMonths(6).getDayOfMonth();
                    final Calendar c1 = Calendar.getInstance();
                    c1.set(Calendar.YEAR, year1);
                    c1.set(Calendar.MONTH, month1);
                    c1.set(Calendar.DAY_OF_MONTH, day1);
                    holderDetails.expiryLayout.getEditText().setOnClickListener(v -> showExpiryPicker(holderDetails, c1, position));

                    // Age must parse as an int, and parseInt throws NumberFormatException on
                    // anything else, such as a lone minus sign. Values below 125 are stored and
                    // recorded in adultAges under position - 1, so 124 passes and 125 fails; 125
                    // or more, or an empty field, removes the entry and stores null.
                    holderDetails.ageLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().length() > 0) {
                                int number = Integer.parseInt(s.toString());
                                if (number < 125) {
                                    bookingRequest.getItems().get(position - 1).setAge(s.toString());
                                    adultAges.put(position - 1, number);
                                    holderDetails.ageLayout.setError(null);
                                } else {
                                    bookingRequest.getItems().get(position - 1).setAge(null);
                                    if (adultAges.get(position - 1) != null) {
                                        adultAges.remove(position - 1);
                                    }
                                    holderDetails.ageLayout.setError(activity.getResources().getString(R.string.error_age));
                                }
                            } else {
                                bookingRequest.getItems().get(position - 1).setAge(null);
                                if (adultAges.get(position - 1) != null) {
                                    adultAges.remove(position - 1);
                                }
                                holderDetails.ageLayout.setError(activity.getResources().getString(R.string.error_age_empty));
                            }
                        }
                    });
                    // The NRC-page age field writes the same model value and adultAges key as the
                    // other page's field, so whichever was edited last wins.
                    holderDetails.nrcAgeLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().length() > 0) {
                                int number = Integer.parseInt(s.toString());
                                if (number < 125) {
                                    bookingRequest.getItems().get(position - 1).setAge(s.toString());
                                    adultAges.put(position - 1, number);
                                    holderDetails.nrcAgeLayout.setError(null);
                                } else {
                                    bookingRequest.getItems().get(position - 1).setAge(null);
                                    if (adultAges.get(position - 1) != null) {
                                        adultAges.remove(position - 1);
                                    }
                                    holderDetails.nrcAgeLayout.setError(activity.getResources().getString(R.string.error_age));
                                }
                            } else {
                                bookingRequest.getItems().get(position - 1).setAge(null);
                                if (adultAges.get(position - 1) != null) {
                                    adultAges.remove(position - 1);
                                }
                                holderDetails.nrcAgeLayout.setError(activity.getResources().getString(R.string.error_age_empty));
                            }
                        }
                    });
                    holderDetails.seniorAgeLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().length() > 0) {
                                int number = Integer.parseInt(s.toString());
                                // Senior ages must be above 54: 55 is stored in seniorAges, while
                                // 54 is rejected and its entry removed.
                                if (number > 54) {
                                    bookingRequest.getItems().get(position - 1).setSeniorAge(s.toString());
                                    seniorAges.put(position - 1, number);
                                    holderDetails.seniorAgeLayout.setError(null);
                                } else {
                                    bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                                    if (seniorAges.get(position - 1) != null) {
                                        seniorAges.remove(position - 1);
                                    }
                                    holderDetails.seniorAgeLayout.setError(activity.getResources().getString(R.string.error_senior_age));
                                }
                            } else {
                                bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                                if (seniorAges.get(position - 1) != null) {
                                    seniorAges.remove(position - 1);
                                }
                                holderDetails.seniorAgeLayout.setError(activity.getResources().getString(R.string.error_passport_number));
                            }
                        }
                    });
                    // Same rule for the senior field on the NRC page, sharing the model value and
                    // map key with the other page.
                    holderDetails.nrcSeniorAgeLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().length() > 0) {
                                int number = Integer.parseInt(s.toString());
                                if (number > 54) {
                                    bookingRequest.getItems().get(position - 1).setSeniorAge(s.toString());
                                    seniorAges.put(position - 1, number);
                                    holderDetails.nrcSeniorAgeLayout.setError(null);
                                } else {
                                    bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                                    if (seniorAges.get(position - 1) != null) {
                                        seniorAges.remove(position - 1);
                                    }
                                    holderDetails.nrcSeniorAgeLayout.setError(activity.getResources().getString(R.string.error_senior_age));
                                }
                            } else {
                                bookingRequest.getItems().get(position - 1).setSeniorAge(null);
                                if (seniorAges.get(position - 1) != null) {
                                    seniorAges.remove(position - 1);
                                }
                                holderDetails.nrcSeniorAgeLayout.setError(activity.getResources().getString(R.string.error_passport_number));
                            }
                        }
                    });

                    // Defaults run last: nationality becomes the default country, the title the
                    // first of the type's list, and date of birth and expiry are reset to null.
                    applyDefaultCountryToPassenger(holder, position);
                    applyPassengerSalutation(item, position, holderDetails);

                }
            }

        } else if (getItemViewType(position) == 3) {
            BookingHeaderHolder holderHeader = (BookingHeaderHolder) holder;
            // Booking card: its fields were built once in the holder's constructor, so binding
            // only styles it and wires expansion.
            ItemModel item = items.get(position);
            holderHeader.setIsRecyclable(false);
            holderHeader.descriptionView.setTypeface(typeface);
            holderHeader.descriptionView.setTextSize(13.0f);
            holderHeader.descriptionView.setText(item.description);
            // Tagged like a passenger container; the image picker and collector read the tag.
            holderHeader.bookingContainer.setTag(position - 1);

            holderHeader.itemView.setBackgroundColor(ContextCompat.getColor(activity, item.colorId1));
            holderHeader.expandableLayout.setInRecyclerView(true);
            holderHeader.expandableLayout.setBackgroundColor(ContextCompat.getColor(activity, item.colorId2));
            holderHeader.expandableLayout.setInterpolator(item.interpolator);
            createRotateAnimator(holderHeader.expandIconLayout, 0f, 180f).start();
            // Forced open on every bind, as for the other cards.
            expandedStates.put(position, true);
            holderHeader.expandableLayout.setExpanded(expandedStates.get(position));
            holderHeader.expandableLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onClosed() {
                    createRotateAnimator(holderHeader.expandIconLayout, 180f, 0f).start();
                    expandedStates.put(position, false);
                }

                @Override
                public void onOpened() {
                    createRotateAnimator(holderHeader.expandIconLayout, 0f, 180f).start();
                    expandedStates.put(position, true);
                }
            });

            holderHeader.expandIconLayout.setRotation(expandedStates.get(position) ? 180f : 0f);
            holderHeader.expandIconLayout.setOnClickListener(v -> {
                toggleExpand(holderHeader.expandableLayout);
            });
        }
    }

    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 2 or 3 gets the lead layout, and creating a LeadPassengerHolder also
        // makes it the adapter's leadValidator.
        switch (viewType) {
            case 1:
                return new LeadPassengerHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.item_lead_passenger, parent, false));
            case 2:
                return new PassengerDetailsHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.item_passenger_details, parent, false));
            case 3:
                return new BookingHeaderHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.item_booking_form, parent, false));
            default:
                return new LeadPassengerHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.item_lead_passenger, parent, false));
        }
    }

    /**
     * Per-pax: every click appends a new entry, so toggling three times leaves three entries for
     * the same uuid. The price is sent only when checked. Per-booking: earlier entries with the
     * same uuid are removed before adding, so other booking fields keep their entries.
     */
    public void addCheckBoxField(LinearLayout parentLayout, int layoutId, Object object) {
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        // The row template is inflated without a parent, and only the checkbox is kept from it.
        AppCompatCheckBox simpleCheckBox = paxLayout.findViewById(R.id.checkBoxId);

        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            simpleCheckBox.setText(pax.getName());
            simpleCheckBox.setTag(pax.getUuid());
            // Click listeners fire only on taps; setChecked(false) below does not trigger them, so
            // no entry exists until the first tap.
            simpleCheckBox.setOnClickListener(v -> {

                if (((CheckBox) v).isChecked()) {
                    PerPax p = new PerPax();
                    p.setUuid(pax.getUuid());
                    p.setValue(Boolean.TRUE);
                    // Checked entries carry the field's price, unchecked ones 0.0.
                    p.setPrice(pax.getPrice());
                    p.setLabel(simpleCheckBox.getText().toString());
                    p.setUserInput("true");
                    BookingSession.getInstance().getPassengers().add(p);
                } else {
                    PerPax p = new PerPax();
                    p.setUuid(pax.getUuid());
                    p.setValue(Boolean.FALSE);
                    p.setPrice(0.0);
                    p.setLabel(simpleCheckBox.getText().toString());
                    p.setUserInput("false");
                    BookingSession.getInstance().getPassengers().add(p);
                }
            });
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            simpleCheckBox.setText(booking.getName());
            simpleCheckBox.setTag(booking.getUuid());
            simpleCheckBox.setOnClickListener(v -> {

                if (((CheckBox) v).isChecked()) {
                    PerBooking p = new PerBooking();
                    p.setUuid(booking.getUuid());
                    p.setValue(Boolean.TRUE);
                    p.setPrice(booking.getPrice());
                    p.setLabel(simpleCheckBox.getText().toString());
                    p.setUserInput("true");
                    // Removing first keeps one entry per booking uuid however often the box is
                    // tapped.
                    removeBookingsByUuid(booking.getUuid());
                    BookingSession.getInstance().getBookings().add(p);
                } else {
                    PerBooking p = new PerBooking();
                    p.setUuid(booking.getUuid());
                    p.setValue(Boolean.FALSE);
                    p.setPrice(0.0);
                    p.setLabel(simpleCheckBox.getText().toString());
                    p.setUserInput("false");
                    removeBookingsByUuid(booking.getUuid());
                    BookingSession.getInstance().getBookings().add(p);
                }
            });
        }
        simpleCheckBox.setChecked(false);
        // The checkbox has to leave its inflated parent before addView, which otherwise throws
        // IllegalStateException; every add method repeats this step.
        paxLayout.removeAllViews();
        paxLayout.addView(simpleCheckBox);
        parentLayout.addView(paxLayout);
    }

    /**
     * Adds a date field tagged with the entry's uuid. Per-pax fields start filled with today's
     * date in yyyy-MM-dd, so they pass the emptiness check without a pick; per-booking fields
     * start empty and open the picker on the requested start date at each click.
     */
    public void addDateField(LinearLayout parentLayout, int layoutId, Object object) {
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        TextInputLayout inputLayout = paxLayout.findViewById(R.id.inputLayoutId);
        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            inputLayout.setHint(pax.getName());
            inputLayout.setTag(pax.getUuid());
            // The Calendar is made once per field and updated by each pick, so the picker reopens
            // on the last picked date.
            final Calendar arrivalDateCal = Calendar.getInstance();
            Calendar current = Calendar.getInstance();
            int year = current.get(Calendar.YEAR);
            int month = current.get(Calendar.MONTH);
            int day = current.get(Calendar.DAY_OF_MONTH);
            arrivalDateCal.set(Calendar.YEAR, year);
            arrivalDateCal.set(Calendar.MONTH, month);
            arrivalDateCal.set(Calendar.DAY_OF_MONTH, day);
            inputLayout.getEditText().setOnClickListener(v -> showIsoDatePicker(inputLayout, arrivalDateCal));
            SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String displayDate = isoSdf.format(arrivalDateCal.getTime());
            inputLayout.getEditText().setText(displayDate);
            paxLayout.removeAllViews();
            paxLayout.addView(inputLayout);
            parentLayout.addView(paxLayout);
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            inputLayout.setHint(booking.getName());
            inputLayout.setTag(booking.getUuid());
            inputLayout.getEditText().setOnClickListener(v -> {
                String requestArrivalDate = TourSession.detailRequest.getRequestDate().getFrom();
                DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTime arrivalDateTime = fmt.parseDateTime(requestArrivalDate);
                int year1 = arrivalDateTime.getYear();
                int month1 = arrivalDateTime.getMonthOfYear() - 1;
                int day1 = arrivalDateTime.getDayOfMonth();
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year1);
                c.set(Calendar.MONTH, month1);
                c.set(Calendar.DAY_OF_MONTH, day1);
                Log.e("year", year1 + "");
                showIsoDatePicker(inputLayout, c);
            });
            paxLayout.removeAllViews();
            paxLayout.addView(inputLayout);
            parentLayout.addView(paxLayout);
        }
    }

    /**
     * Adds a date-time field tagged with the uuid; clicks open showDateTimePicker, which writes
     * yyyy-MM-dd HH:mm. The field starts empty, so it fails the emptiness check until a time is
     * picked.
     */
    public void addDateTimeField(LinearLayout parentLayout, int layoutId, Object object) {
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        TextInputLayout inputLayout = paxLayout.findViewById(R.id.inputLayoutId);
        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            inputLayout.setHint(pax.getName());
            inputLayout.setTag(pax.getUuid());
            inputLayout.getEditText().setOnClickListener(v -> {
                final Calendar arrivalDateCal = Calendar.getInstance();
                int year = 1;
                int month = 2;
                int day = 5;
                arrivalDateCal.set(Calendar.YEAR, year);
                arrivalDateCal.set(Calendar.MONTH, month);
                arrivalDateCal.set(Calendar.DAY_OF_MONTH, day);
                showDateTimePicker(inputLayout, arrivalDateCal);
            });
            paxLayout.removeAllViews();
            paxLayout.addView(inputLayout);
            parentLayout.addView(paxLayout);
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            inputLayout.setHint(booking.getName());
            inputLayout.setTag(booking.getUuid());
            inputLayout.getEditText().setOnClickListener(v -> {
                String requestArrivalDate = TourSession.detailRequest.getRequestDate().getFrom();
                DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTime arrivalDateTime = fmt.parseDateTime(requestArrivalDate);
                int year = arrivalDateTime.getYear();
                int month = arrivalDateTime.getMonthOfYear() - 1;
                int day = arrivalDateTime.getDayOfMonth();
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                Log.e("year", year + "");
                showDateTimePicker(inputLayout, c);
            });
            paxLayout.removeAllViews();
            paxLayout.addView(inputLayout);
            parentLayout.addView(paxLayout);
        }
    }

    /**
     * Adds a text field whose keyboard and pattern follow the input type. Only flight numbers get
     * a pattern: two capital letters or digits, then up to four digits, so AB123 is tinted valid
     * and ab123 as an error. A null or empty pattern accepts anything, so other types are tinted
     * valid as soon as they hold text.
     */
    public void addTextField(LinearLayout parentLayout, int layoutId, Object object, int type) {
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        String regex = null;
        TextInputLayout inputLayout = paxLayout.findViewById(R.id.inputFieldId);
        switch (BmgInputType.getBMGInputType(type)) {
            case InputNumber:
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case InputAddress:
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case InputCountryString:
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case InputFlightNoString:
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                regex = "^[A-Z0-9][A-Z0-9][0-9]{0,4}$";
                break;
            default:
                regex = "";
                break;
        }
        final String finalRegex = regex;
        inputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tint changes only while text is present, so emptying the field keeps the
                // last tint; collectors check emptiness, not this tint.
                if (s.toString().length() > 0) {
                    if (validateRegex(s.toString(), finalRegex)) {
                        inputLayout.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        inputLayout.getEditText().getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.colorError), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            inputLayout.setHint(pax.getName());
            inputLayout.setTag(pax.getUuid());
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            inputLayout.setHint(booking.getName());
            inputLayout.setTag(booking.getUuid());
        }
        paxLayout.removeAllViews();
        paxLayout.addView(inputLayout);
        parentLayout.addView(paxLayout);
    }

    /**
     * The uuid is stored under the key R.id.imageViewId, not as the plain tag. The click reports
     * the container's tag, its row's position - 1, so the photo is filed under that row.
     */
    public void addImageField(LinearLayout paxHolder, int layoutId, Object object) {
        // The whole image block is moved out of the template row, as the other add methods do with
        // their single field.
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity).inflate(layoutId, null, false);
        final LinearLayout imageLayout = paxLayout.findViewById(R.id.imageContainerId);
        TextView titleView = paxLayout.findViewById(R.id.nameTextId);
        CircleImageView imageField = paxLayout.findViewById(R.id.imageViewId);
        TextView imageDescription = paxLayout.findViewById(R.id.descriptionTextId);
        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            titleView.setText(pax.getName());
            imageDescription.setText(pax.getDescription());
            imageField.setTag(R.id.imageViewId, pax.getUuid());
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            titleView.setText(booking.getName());
            imageDescription.setText(booking.getDescription());
            imageField.setTag(R.id.imageViewId, booking.getUuid());
        }
        imageField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container tag must be set before the first click; the booking card and
                // per-pax containers are tagged during binding.
                imagePicker.onPhotoSelected((ImageView) v, (Integer) paxHolder.getTag());
            }
        });
        paxLayout.removeAllViews();
        paxLayout.addView(imageLayout);
        paxHolder.addView(paxLayout);
    }

    /**
     * Adds a single-choice field prefilled with the first item's label, so it passes the emptiness
     * check without a pick; an entry with no items throws at get(0). The dialog lists the entry's
     * items and writes the chosen label.
     */
    public void addListField(LinearLayout parentLayout, int layoutId, Object object) {
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            TextInputLayout simpleListLayout = paxLayout.findViewById(R.id.pickerFieldId);
            simpleListLayout.setHint(pax.getName());
            simpleListLayout.getEditText().setText(pax.getItems().get(0).getLabel());
            simpleListLayout.setTag(pax.getUuid());
            simpleListLayout.getEditText().setOnClickListener(v -> {
                ItemListAdapter itemAdapter = new ItemListAdapter(activity, pax.getItems());

                // Create Alert dialog and show adapter data.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);

                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_list, null);
                builder.setView(dialogView);

                ListView list = (ListView) dialogView.findViewById(R.id.dialogListId);

                TextView title = (TextView) dialogView.findViewById(R.id.titleId);
                title.setTypeface(typeface);
                title.setText("SELECT");
                list.setAdapter(itemAdapter);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        String item = itemAdapter.getItems().get(which).getLabel();
                        // Per-pax picks carry a trailing space; the pax collectors trim before
                        // looking the label up, so the space never reaches findItemByLabel.
                        simpleListLayout.getEditText().setText(item + " ");
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                dialog.setCancelable(true);

            });
            paxLayout.removeAllViews();
            paxLayout.addView(simpleListLayout);
            parentLayout.addView(paxLayout);
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            TextInputLayout simpleListLayout = paxLayout.findViewById(R.id.pickerFieldId);
            simpleListLayout.setHint(booking.getName());
            simpleListLayout.getEditText().setText(booking.getItems().get(0).getLabel());
            simpleListLayout.setTag(booking.getUuid());
            simpleListLayout.getEditText().setOnClickListener(v -> {

                ItemListAdapter itemAdapter = new ItemListAdapter(activity, booking.getItems());

                // Create Alert dialog and show adapter data.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);

                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_list, null);
                builder.setView(dialogView);

                ListView list = (ListView) dialogView.findViewById(R.id.dialogListId);

                TextView title = (TextView) dialogView.findViewById(R.id.titleId);
                title.setTypeface(typeface);
                title.setText("SELECT");
                list.setAdapter(itemAdapter);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        String item = itemAdapter.getItems().get(which).getLabel();
                        simpleListLayout.getEditText().setText(item);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                dialog.setCancelable(true);

            });
            paxLayout.removeAllViews();
            paxLayout.addView(simpleListLayout);
            parentLayout.addView(paxLayout);
        }

    }

    /**
     * Adds a multi-choice field that starts empty. Each opening starts a new selection list, while
     * the checked array persists per field. OK sorts the chosen indexes and writes each label
     * followed by two spaces: labels A, B, C with C then A ticked give "A  C  ", which the
     * collectors split back into A and C. OK with nothing ticked writes empty text, which fails
     * validation.
     */
    public void addMultiListField(LinearLayout parentLayout, int layoutId, Object object) {
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            final boolean[] checked = new boolean[pax.getItems().size()];
            final List<String> labels = new ArrayList<>();
            for (int i = 0; i < pax.getItems().size(); i++) {
                checked[i] = false;
                labels.add(pax.getItems().get(i).getLabel());
            }
            TextInputLayout simpleListLayout = paxLayout.findViewById(R.id.pickerFieldId);
            simpleListLayout.setHint(pax.getName());
            simpleListLayout.setTag(pax.getUuid());
            simpleListLayout.getEditText().setOnClickListener(v -> {
                List selection = new ArrayList();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                final String[] items = labels.toArray(new String[0]);
                alertDialogBuilder.setMultiChoiceItems(items, checked,
                                new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                                        if (b) {
                                            selection.add(Integer.valueOf(i));
                                        } else if (selection.contains(i)) {
                                            // Integer.valueOf selects remove(Object); remove(int)
                                            // would drop an element by list position instead of
                                            // the index value.
                                            selection.remove(Integer.valueOf(i));
                                        }
                                    }
                                })
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Collections.sort(selection);
                                String res = "";
                                for (Object item : selection) {
                                    res = res.concat(items[(int) item]).concat("  ");
                                    // Each chosen index is unticked after writing, so the next
                                    // opening shows no ticks for it.
                                    checked[(int) item] = false;
                                }
                                simpleListLayout.getEditText().setText(res);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

            });

            paxLayout.removeAllViews();
            paxLayout.addView(simpleListLayout);
            parentLayout.addView(paxLayout);
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            final boolean[] checked = new boolean[booking.getItems().size()];
            final List<String> labels = new ArrayList<>();
            for (int i = 0; i < booking.getItems().size(); i++) {
                checked[i] = false;
                labels.add(booking.getItems().get(i).getLabel());
            }
            TextInputLayout simpleListLayout = paxLayout.findViewById(R.id.pickerFieldId);
            simpleListLayout.setHint(booking.getName());
            simpleListLayout.setTag(booking.getUuid());

            simpleListLayout.getEditText().setOnClickListener(v -> {
                List selection = new ArrayList();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                final String[] items = labels.toArray(new String[0]);

                alertDialogBuilder.setMultiChoiceItems(items, checked,
                                new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                                        if (b) {
                                            selection.add(Integer.valueOf(i));
                                        } else if (selection.contains(i)) {
                                            selection.remove(Integer.valueOf(i));
                                        }
                                    }
                                })
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Collections.sort(selection);
                                String res = "";
                                for (Object item : selection) {
                                    res = res.concat(items[(int) item]).concat("  ");
                                    checked[(int) item] = false;
                                }
                                simpleListLayout.getEditText().setText(res);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            });

            paxLayout.removeAllViews();
            paxLayout.addView(simpleListLayout);
            parentLayout.addView(paxLayout);
        }

    }

    /**
     * Adds a time field tagged with the uuid; its picker opens at the hour and minute captured
     * when the field was built.
     */
    public void addTimeField(LinearLayout parentLayout, int layoutId, Object object) {
        LinearLayout paxLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        TextInputLayout inputLayout = paxLayout.findViewById(R.id.inputLayoutId);
        if (object instanceof com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) {
            com.mobile.oway.myapplication.destinationV2.response.detail.PerPax pax = (com.mobile.oway.myapplication.destinationV2.response.detail.PerPax) object;
            inputLayout.setHint(pax.getName());
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            inputLayout.setTag(pax.getUuid());
            inputLayout.getEditText().setOnClickListener(v -> showTimePicker(inputLayout, hour, minute));
            paxLayout.removeAllViews();
            paxLayout.addView(inputLayout);
            parentLayout.addView(paxLayout);
        } else if (object instanceof PerBooking) {
            PerBooking booking = (PerBooking) object;
            inputLayout.setHint(booking.getName());
            inputLayout.setTag(booking.getUuid());
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            inputLayout.getEditText().setOnClickListener(v -> showTimePicker(inputLayout, hour, minute));
            paxLayout.removeAllViews();
            paxLayout.addView(inputLayout);
            parentLayout.addView(paxLayout);
        }

    }

    /**
     * Validates the passenger cards; the lead card is checked separately through
     * getLeadValidator().isValid(). With per-pax fields everything goes through
     * validateAllPassengers. Otherwise all name watchers are checked first so each bad field shows
     * an error, then dates, documents, ages and the booking card follow in short-circuit order.
     */
    public boolean validateForm() {
        if (this.hasPerPaxOptions()) {
            return validateAllPassengers();
        } else {
            boolean validateFirstName = true;
            Log.e("list Size", firstNameFields.size() + "");
            // Every watcher is checked before deciding, so all invalid names are marked in one
            // pass.
            for (int i = 0; i < firstNameFields.size(); i++) {
                AlphabeticTextWatcher watcher = firstNameFields.get(i);
                PassengerDetailsHolder holder = ((DestinationBookingActivity) activity).getDetailHolder(watcher.getPosition());
                if (!watcher.isValid()) {
                    Log.e("!isValid", "true");
                    validateFirstName = false;
                    if (holder.firstNameLayout.getEditText().getText().toString().isEmpty()) {
                        holder.firstNameLayout.getEditText().setError("FIRST NAME is Empty");
                    } else {
                        holder.firstNameLayout.getEditText().setError("Invalid FIRST NAME");
                    }
                } else {
                    Log.e("!isValid", "false");
                }
            }
            boolean validateLastName = true;
            for (int i = 0; i < lastNameFields.size(); i++) {
                AlphabeticTextWatcher watcher = lastNameFields.get(i);
                PassengerDetailsHolder holder = ((DestinationBookingActivity) activity).getDetailHolder(watcher.getPosition());
                if (!watcher.isValid()) {
                    Log.e("!isValid", "true");
                    validateLastName = false;
                    if (holder.lastNameLayout.getEditText().getText().toString().isEmpty()) {
                        holder.lastNameLayout.getEditText().setError("LAST NAME is Empty");
                    } else {
                        holder.lastNameLayout.getEditText().setError("Invalid LAST NAME");
                    }
                } else {
                    Log.e("!isValid", "false");
                }
            }
            if (validateFirstName && validateLastName &&
                    validateBirthDates()) {
                // When this chain fails, the next one runs with validatePassportInputs in front;
                // every check in it runs afresh, including collectors that append to
                // BookingSession.
                if (validateNrcInputs() && validateExpirationDates()
                        && validatePassengerAges() && validatePassengersIfBooking()) {
                    return true;
                } else {
                    if (validatePassportInputs() && validateExpirationDates()
                            && validatePassengerAges() && validatePassengersIfBooking()) {
                        return true;
                    } else {
                        return false;
                    }
                }

            } else {
                return false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row type comes from the model: 1 lead, 2 passenger, 3 booking card, matching
        // onCreateViewHolder and onBindViewHolder.
        return items.get(position).getType();
    }

    /**
     * Animates the rotation property over 300 ms with the expandable-layout library's
     * interpolator; callers start it themselves.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Returns the live order that watchers keep writing to, not a snapshot.
     */
    public BookingOrder getBookingRequest() {
        return bookingRequest;
    }

    /**
     * Null until a lead holder has been created.
     */
    public PassengerValidator getLeadValidator() {
        return leadValidator;
    }

    /**
     * Implemented by LeadPassengerHolder; callers validate the lead card through it.
     */
    public interface PassengerValidator {
        boolean isValid();
    }

    /**
     * Holds both the fixed passenger form and the container for dynamic per-pax fields; layoutId
     * is the row template every add method inflates for this card.
     */
    public class PassengerDetailsHolder extends BookingViewHolder {
        private int layoutId = R.layout.item_form_field;
        Context context = null;
        public TextView titleView;
        public TextView descriptionView;
        private RelativeLayout expandIconLayout;
        public ExpandableLinearLayout expandableLayout;
        public LinearLayout simpleFormContainer;
        public LinearLayout paxListContainer;
        private TextInputLayout salutationLayout;
        private TextInputLayout firstNameLayout;
        private TextInputLayout lastNameLayout;
        private TextInputLayout dateOfBirthLayout;
        TextView toggleButton;
        ViewSwitcher switcher;
        FrameLayout nrcPage;
        FrameLayout documentPage;
        private TextInputLayout nationalityLayout;
        public EditText nrcRegionField;
        public EditText nrcTownshipField;
        public EditText nrcNumberField;
        private TextInputLayout documentNumberLayout;
        private TextInputLayout expiryLayout;
        TextInputLayout ageLayout;
        TextInputLayout nrcAgeLayout;
        TextInputLayout seniorAgeLayout;
        TextInputLayout nrcSeniorAgeLayout;
        public LinearLayout documentContainer;

        private PassengerDetailsHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            this.titleView = (TextView) itemView.findViewById(R.id.titleId);
            this.descriptionView = (TextView) itemView.findViewById(R.id.descriptionId);
            this.expandIconLayout = (RelativeLayout) itemView.findViewById(R.id.expandIconId);
            this.expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableId);
            this.simpleFormContainer = (LinearLayout) itemView.findViewById(R.id.simpleFormContainerId);
            this.paxListContainer = (LinearLayout) itemView.findViewById(R.id.paxListContainerId);
            this.salutationLayout = (TextInputLayout) itemView.findViewById(R.id.salutationId);
            this.firstNameLayout = (TextInputLayout) itemView.findViewById(R.id.firstNameId);
            this.lastNameLayout = (TextInputLayout) itemView.findViewById(R.id.lastNameId);
            this.dateOfBirthLayout = (TextInputLayout) itemView.findViewById(R.id.dateOfBirthId);
            this.toggleButton = (TextView) itemView.findViewById(R.id.toggleButtonId);
            this.switcher = (ViewSwitcher) itemView.findViewById(R.id.switcherId);
            Animation slideOut = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
            switcher.setOutAnimation(slideOut);
            this.nrcPage = (FrameLayout) itemView.findViewById(R.id.nrcPageId);
            this.documentPage = (FrameLayout) itemView.findViewById(R.id.documentPageId);
            this.nationalityLayout = (TextInputLayout) itemView.findViewById(R.id.nationalityId);
            this.nrcRegionField = (EditText) itemView.findViewById(R.id.nrcRegionId);
            this.nrcTownshipField = (EditText) itemView.findViewById(R.id.nrcTownshipId);
            this.nrcNumberField = (EditText) itemView.findViewById(R.id.nrcNumberId);
            this.documentNumberLayout = (TextInputLayout) itemView.findViewById(R.id.documentNumberId);
            this.expiryLayout = (TextInputLayout) itemView.findViewById(R.id.expiryId);
            this.ageLayout = (TextInputLayout) itemView.findViewById(R.id.ageId);
            this.nrcAgeLayout = (TextInputLayout) itemView.findViewById(R.id.nrcAgeId);
            this.seniorAgeLayout = (TextInputLayout) itemView.findViewById(R.id.seniorAgeId);
            this.nrcSeniorAgeLayout = (TextInputLayout) itemView.findViewById(R.id.nrcSeniorAgeId);
            this.documentContainer = (LinearLayout) itemView.findViewById(R.id.documentContainerId);
        }
    }

    /**
     * Lead contact card; it also serves as the validator for its own fields.
     */
    public class LeadPassengerHolder extends BookingViewHolder implements PassengerValidator {
        private TextView descriptionView;
        private TextView titleView;
        private RelativeLayout expandIconLayout;
        public ExpandableLinearLayout expandableLayout;
        private TextInputLayout salutationLayout;
        private TextInputLayout firstNameLayout;
        private TextInputLayout lastNameLayout;
        private TextInputLayout emailLayout;
        private CheckBox sameAsLeadCheckBox;
        private TextInputLayout phoneCodeLayout;
        private TextInputLayout phoneLayout;
        private TextInputLayout passportNoLayout;
        private TextInputLayout arrivalDateLayout;
        private TextInputLayout documentExpiryLayout;

        public LeadPassengerHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView) itemView.findViewById(R.id.descriptionId);
            titleView = (TextView) itemView.findViewById(R.id.titleId);
            expandIconLayout = (RelativeLayout) itemView.findViewById(R.id.expandIconId);
            expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableId);
            salutationLayout = (TextInputLayout) itemView.findViewById(R.id.salutationId);
            firstNameLayout = (TextInputLayout) itemView.findViewById(R.id.firstNameId);
            lastNameLayout = (TextInputLayout) itemView.findViewById(R.id.lastNameId);
            emailLayout = (TextInputLayout) itemView.findViewById(R.id.emailId);
            sameAsLeadCheckBox = (CheckBox) itemView.findViewById(R.id.sameAsLeadId);
            phoneCodeLayout = (TextInputLayout) itemView.findViewById(R.id.phoneCodeId);
            phoneLayout = (TextInputLayout) itemView.findViewById(R.id.phoneId);
            passportNoLayout = (TextInputLayout) itemView.findViewById(R.id.passportNoId);
            arrivalDateLayout = (TextInputLayout) itemView.findViewById(R.id.arrivalDateId);
            documentExpiryLayout = (TextInputLayout) itemView.findViewById(R.id.documentExpiryId);

            // Each new lead holder replaces the adapter's validator, so the most recently created
            // one is the one validated.
            PassengerFormAdapter.this.leadValidator = this;
        }

        /**
         * Checks email, title, names and phone one by one so each failure shows its own error,
         * then the passport number and, for the listed tour codes, arrival date and document
         * expiry. The final && stops at the first false, so after an earlier failure those last
         * checks do not run and show no error. A valid email is stored here, since nothing else
         * stores it.
         */
        @Override
        public boolean isValid() {
            boolean validateEmail = false;
            boolean validateTitle = false;
            boolean validateFirstName = false;
            boolean validateLastName = false;
            boolean validatePhone = false;

            // Validity comes from the watchers' state; the text is read only to choose between the
            // empty and the invalid message.
            if (emailValidator != null && emailLayout.getEditText() != null) {
                if (emailValidator.isValid()) {
                    validateEmail = true;
                    arrivalDateStore.setEmail(emailLayout.getEditText().getText().toString());
                } else {
                    validateEmail = false;
                    if (emailLayout.getEditText().getText().toString().isEmpty()) {
                        emailLayout.getEditText().setError("Email is Empty");
                    } else {
                        emailLayout.getEditText().setError("Invalid email");
                    }
                }
            }

            if (salutationLayout.getEditText() != null) {
                if (!salutationLayout.getEditText().getText().toString().isEmpty()) {
                    validateTitle = true;
                } else {
                    validateTitle = false;
                    salutationLayout.getEditText().setError("Title is Empty");
                }
            }
            if (firstNameWatcher != null && firstNameLayout.getEditText() != null) {
                if (!firstNameWatcher.isValid()) {
                    if (firstNameLayout.getEditText().getText().toString().isEmpty()) {
                        validateFirstName = false;
                        firstNameLayout.getEditText().setError("FirstName is Empty");
                    } else {
                        firstNameLayout.getEditText().setError("Invalid FirstName");
                        validateFirstName = false;
                    }
                } else {
                    validateFirstName = true;
                }
            }
            if (lastNameWatcher != null && lastNameLayout.getEditText() != null) {
                if (!lastNameWatcher.isValid()) {
                    validateLastName = false;
                    if (lastNameLayout.getEditText().getText().toString().isEmpty()) {
                        lastNameLayout.getEditText().setError("LastName is Empty");
                    } else {
                        lastNameLayout.getEditText().setError("Invalid LastName");
                    }
                } else {
                    validateLastName = true;
                }
            }
            if (phoneWatcher != null && phoneLayout.getEditText() != null) {
                if (!phoneWatcher.isValid()) {
                    validatePhone = false;
                    if (phoneLayout.getEditText().getText().toString().isEmpty()) {
                        phoneLayout.getEditText().setError("MobileNo is Empty");
                    } else {
                        phoneLayout.getEditText().setError("Invalid MobileNo");
                    }
                } else {
                    validatePhone = true;
                }
            }

            if(!AppConfig.isProduction){
                if (TourSession.detailResponse.getData().getCode().equals("814832")) {
                    return validateEmail && validateTitle && validateFirstName && validateLastName && validatePhone && validateArrivalDate()
                            && validateDocumentExpiry() && validateLeadPassportNo();
                } else {
                    return validateEmail && validateTitle && validateFirstName && validateLastName && validatePhone
                            && validateLeadPassportNo();
                }
            }else{
                if (TourSession.detailResponse.getData().getCode().equals("335962")
                        || TourSession.detailResponse.getData().getCode().equals("293022")) {
                    return validateEmail && validateTitle && validateFirstName && validateLastName && validatePhone && validateArrivalDate()
                            && validateDocumentExpiry() && validateLeadPassportNo();
                } else {
                    return validateEmail && validateTitle && validateFirstName && validateLastName && validatePhone
                            && validateLeadPassportNo();
                }
            }


        }
    }

    /**
     * Common base so one adapter type serves all three cards.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder {

        public BookingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * holderTag is the tag of the container holding the image field: the 0-based passenger index,
     * or the booking card's position - 1.
     */
    public interface ImagePickListener {
        void onPhotoSelected(ImageView imageView, int holderTag);

    }

    /**
     * Builds the booking-wide fields once, in the constructor, from the option's per-booking list;
     * as an inner class it calls the adapter's add methods directly, and binding then only styles
     * the card.
     */
    public class BookingHeaderHolder extends BookingViewHolder {
        private int layoutId = R.layout.item_form_field;
        Context context = null;
        List<PerBooking> bookings = new ArrayList<>();
        public TextView descriptionView;
        private RelativeLayout expandIconLayout;
        public ExpandableLinearLayout expandableLayout;
        public LinearLayout bookingContainer;

        private BookingHeaderHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            this.descriptionView = (TextView) itemView.findViewById(R.id.descriptionId);
            this.expandIconLayout = (RelativeLayout) itemView.findViewById(R.id.expandIconId);
            this.expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableId);
            this.bookingContainer = (LinearLayout) itemView.findViewById(R.id.bookingContainerId);
            // Without per-booking fields the container stays empty.
            if (PassengerFormAdapter.hasPerBookings()) {
                Log.e("perbooking size", TourSession.detailResponse.getData().getOption().getPerBookings().size() + "");
                for (PerBooking item : TourSession.detailResponse.getData().getOption().getPerBookings()) {
                    Log.e("inputType", item.getInputType() + "");
                    switch (BmgInputType.getBMGInputType(item.getInputType())) {
                        case InputList:
                            addListField(bookingContainer, layoutId, item);
                            break;
                        case InputListMultiple:
                            addMultiListField(bookingContainer, layoutId, item);
                            break;
                        case InputNumber:
                            addTextField(bookingContainer, layoutId, item, BmgInputType.InputNumber.getTypeId());
                            break;
                        case InputString:
                            addTextField(bookingContainer, layoutId, item, BmgInputType.InputString.getTypeId());
                            break;
                        case InputBoolean:
                            addCheckBoxField(bookingContainer, layoutId, item);
                            break;
                        case InputDateString:
                            addDateField(bookingContainer, layoutId, item);
                            break;
                        // File inputs get no field here either, so they are never collected.
                        case InputFile:
                            break;
                        case InputImage:
                            addImageField(bookingContainer, layoutId, item);
                            break;
                        case InputAddress:
                            addTextField(bookingContainer, layoutId, item, BmgInputType.InputAddress.getTypeId());
                            break;
                        case InputTimeString:
                            addTimeField(bookingContainer, layoutId, item);
                            break;
                        case InputDateTimeString:
                            addDateTimeField(bookingContainer, layoutId, item);
                            break;
                        case InputCountryString:
                            addTextField(bookingContainer, layoutId, item, BmgInputType.InputCountryString.getTypeId());
                            break;
                        case InputFlightNoString:
                            addTextField(bookingContainer, layoutId, item, BmgInputType.InputFlightNoString.getTypeId());
                            break;
                        default:
                            addListField(bookingContainer, layoutId, item);
                            break;
                    }
                }
            }
        }
    }
}
