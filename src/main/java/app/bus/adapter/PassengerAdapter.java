/*
 * Runs a RecyclerView form with one contact block and one block per passenger, and saves every
 * edit into a single BookingInfo that callers then validate. The constructor treats item 0 as the
 * contact entry and items 1 to n-1 as passengers. Adapter position p maps to passenger list index
 * p - 1 and to index p - 1 of each per-field watcher list. Text watchers, list dialogs and date
 * pickers update the model as the user types or picks. Later, validateAll and the contact holder's
 * validate flag errors and return pass or fail. Date checks use the departure date in BusSession,
 * and BusSession's nationality value chooses between the NRC form and the passport form.
 */
package app.bus.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.activity.BusBookingActivity;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.ui.ItemModel;

import app.booking.BusSession;
import app.config2.AlphabeticTextWatcher;
import app.config2.EmailValidator;
import app.config2.IdNumberTextWatcher;
import app.config2.NameInputWatcher;
import app.config2.PhoneInputWatcher;
import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.Utils;
import app.favourite.ui.CallingCodeAdapter;
import app.favourite.ui.CountryNameAdapter;
import app.favourite.ui.StringListAdapter;
import com.mobile.oway.myapplication.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.BaseViewHolder> {

    /**
     * Watchers for the contact form's name fields. onBindViewHolder attaches them, and
     * ContactViewHolder.validate reads their isValid verdict instead of checking the text again.
     */
    AlphabeticTextWatcher firstNameField = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameField = new AlphabeticTextWatcher();
    /**
     * Attached to the contact phone and email fields during bind. validate() asks these watchers
     * for their verdict on the last edit.
     */
    PhoneInputWatcher phoneValidator = new PhoneInputWatcher();
    EmailValidator emailValidator = new EmailValidator();
    /**
     * Per-passenger watchers, one per passenger item, each tagged with the 1-based adapter
     * position of its row. List index i belongs to position i + 1, so onBindViewHolder attaches
     * get(position - 1), and validateAll uses getPosition() to fetch the matching holder.
     */
    List<AlphabeticTextWatcher> firstNameFields = new ArrayList<>();
    List<AlphabeticTextWatcher> lastNameFields = new ArrayList<>();
    List<NameInputWatcher> passportFields = new ArrayList<>();
    List<IdNumberTextWatcher> nrcFields = new ArrayList<>();
    /**
     * Built from string resources in the constructor. Type 1 passengers and the contact use
     * adultSalutations, and every other type uses childSalutations. Index 0 is the default written
     * on bind and when same-as-contact is unticked.
     */
    final ArrayList<String> adultSalutations, childSalutations;
    private final List<ItemModel> items;
    private Activity activity;
    private ArrayList<Country> countries = new ArrayList<>();
    private BookingInfo booking;
    private ContactInfo contact;
    private ArrayList<PassengerInfo> passengers;
    /**
     * The ContactViewHolder constructor sets this to itself. It stays null until the contact row
     * exists, then points at the most recently created contact holder.
     */
    private Validatable contactValidator;
    /**
     * Cached when same-as-contact is ticked. Unticking only resets the passenger form if this was
     * set by an earlier tick.
     */
    private PassengerViewHolder leadPassengerHolder;
    private Country selectedCountry;
    private Typeface typeface;
    /**
     * Open or closed flag per adapter position. It is seeded false, forced true on every bind,
     * then kept current by the ExpandableLayoutListener callbacks.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    /**
     * Replaced on each contact bind by a listener tied to that holder. It only changes the phone
     * field's hint.
     */
    private View.OnFocusChangeListener focusListener = null;

    /**
     * Set when a date picker switches the app locale from "mm" or "mn" to "en" before opening.
     */
    boolean myanmarLocaleApplied = false, mnLocaleApplied = false;

    /**
     * Everything sized here comes from items. With n items it creates n - 1 watchers of each kind
     * and n - 1 PassengerInfo entries, so the item list must keep its size after construction. For
     * example, three items give watchers and passengers for positions 1 and 2, and item 0 gets
     * none because it is the contact entry.
     */
    public PassengerAdapter(List<ItemModel> items, Activity activity, ArrayList<Country> countries) {

        // Registers the host activity with the app singleton before any resource or dialog work.
        OwayTravelApp.getInstance().setCurrentActivity(activity);

        // Counting from 1 makes each watcher's position equal the adapter position of the
        // passenger row it will be attached to.
        for (int i = 1; i < items.size(); i++) {
            AlphabeticTextWatcher alphabeticTextWatcher = new AlphabeticTextWatcher();
            alphabeticTextWatcher.setPosition(i);
            firstNameFields.add(alphabeticTextWatcher);
        }

        for (int i = 1; i < items.size(); i++) {
            AlphabeticTextWatcher alphabeticTextWatcher = new AlphabeticTextWatcher();
            alphabeticTextWatcher.setPosition(i);
            lastNameFields.add(alphabeticTextWatcher);
        }

        for (int i = 1; i < items.size(); i++) {
            NameInputWatcher nameInputWatcher = new NameInputWatcher();
            nameInputWatcher.setPosition(i);
            passportFields.add(nameInputWatcher);
        }

        for (int i = 1; i < items.size(); i++) {
            IdNumberTextWatcher idNumberTextWatcher = new IdNumberTextWatcher();
            idNumberTextWatcher.setPosition(i);
            nrcFields.add(idNumberTextWatcher);
        }

        this.activity = activity;
        this.typeface = OwayTravelApp.getInstance().getTypeface();
        this.items = items;

        // Every row starts closed in the state map; onBindViewHolder overrides this to open.
        for (int i = 0; i < items.size(); i++) {
            expandedStates.append(i, false);
        }

        this.countries = countries;

        adultSalutations = new ArrayList<String>();
        adultSalutations.add(this.activity.getResources().getString(R.string.Mr_s));
        adultSalutations.add(this.activity.getResources().getString(R.string.Mrs_s));
        adultSalutations.add(this.activity.getResources().getString(R.string.Ms_s));
        childSalutations = new ArrayList<String>();
        childSalutations.add(this.activity.getResources().getString(R.string.Master_s));
        childSalutations.add(this.activity.getResources().getString(R.string.Miss_s));
        booking = new BookingInfo();
        contact = new ContactInfo();
        passengers = new ArrayList<PassengerInfo>();
        // Passenger i + 1 takes its type from item i + 1 and records its adapter position. With
        // one item or none, l is 0 or -1, the loop runs zero times, and the list stays empty.
        for (int i = 0, l = items.size() - 1; i < l; i++) {
            PassengerInfo info = new PassengerInfo();
            info.setPassengerType(items.get(i + 1).getPassengerType());
            info.setPosition(i + 1);
            passengers.add(info);
        }
        // Contact and passengers are shared by reference with booking. Setters called on contact,
        // passengers or booking's getters all change the same data that getBookingInfo returns.
        booking.setContactInfo(contact);
        booking.setPassengerInfoArrayList(passengers);
    }

    /**
     * Checks every passenger for a chosen nationality and an expiry date, and sets an error on the
     * matching holder's layout for each gap. It never clears errors, so a fixed field keeps its
     * message until another path clears it, such as onNationalitySelected or an accepted expiry
     * pick. The holder lookup goes through a cast, so the activity must be a BusBookingActivity.
     */
    private boolean validatePassengerDates() {
        boolean isExpiryDateValid = true;
        for (PassengerInfo passengerInfo : passengers) {

            if (passengerInfo.getCitizen() == null) {
                ((BusBookingActivity) activity).getPassengerHolder(passengerInfo.getPosition()).nationalityLayout.setError(activity.getResources().getString(R.string.please_select_nationality));
            }

            if (passengerInfo.getExpirationDate() == null) {
                ((BusBookingActivity) activity).getPassengerHolder(passengerInfo.getPosition()).expiryDateLayout.setError(activity.getResources().getString(R.string.please_select_expiry_date));
            }
            if (OwayTravelApp.isDebug()) {
                System.out.println("ExpirationDate " + passengerInfo.getExpirationDate());
            }
            // Folding with && instead of returning early flags every passenger's gaps in one call.
            // One missing value anywhere makes the result false.
            isExpiryDateValid = isExpiryDateValid && passengerInfo.getExpirationDate() != null
                    && passengerInfo.getCitizen() != null
                    && passengerInfo.getExpirationDate() != null;
        }
        return isExpiryDateValid;
    }

    /**
     * Requires all three NRC parts for each passenger flagged for the NRC layout, except type 3. A
     * part is null when its field is empty, or, for the city part, when it fails the
     * letters-and-digits pattern, because the bind watchers store null in those cases. Missing
     * parts get the colorB tint. With no NRC passengers the method returns true.
     */
    private boolean validateNrc() {
        boolean bootStatus = true;
        ArrayList<PassengerInfo> nrcIsExist = new ArrayList<>();
        ArrayList<PassengerInfo> nrcIsNotExist = new ArrayList<>();
        for (PassengerInfo passengerInfo : passengers) {
            // The NRC layout flag is written per passenger during bind, from BusSession's
            // nationality value.
            if (passengerInfo.isIS_NRC_LAYOUT()) {
                nrcIsExist.add(passengerInfo);
            } else {
                nrcIsNotExist.add(passengerInfo);
            }
        }

        if (nrcIsExist.size() > 0) {
            for (PassengerInfo passengerInfo : nrcIsExist) {

                if (passengerInfo.getPassengerType() != 3) {
                    PassengerViewHolder holder = ((BusBookingActivity) activity).getPassengerHolder(passengerInfo.getPosition());

                    if (passengerInfo.getNrcFirstText() == null) {
                        holder.nrcFirstField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                    }

                    if (passengerInfo.getNrcCityText() == null) {
                        holder.nrcCityField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                    }

                    if (passengerInfo.getNrcNoText() == null) {
                        holder.nrcNoField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                    }
                    if (OwayTravelApp.isDebug()) {
                        System.out.println("NRC No Check " + passengerInfo.getNrcFirstText());
                    }
                    // Accumulates over all NRC passengers, so each one is tinted before the
                    // combined result is returned.
                    bootStatus = bootStatus && passengerInfo.getNrcFirstText() != null
                            && passengerInfo.getNrcCityText() != null
                            && passengerInfo.getNrcNoText() != null;
                }

            }
        }

        return bootStatus;
    }

    /**
     * Builds one key per passenger as first + "/" + city + "(N)" + number, lowercased so the match
     * ignores case. For example "12", "Abc", "123" gives "12/abc(n)123". A null part is
     * concatenated as the text "null". Every passenger except type 3, whose NRC fields are hidden,
     * is included, whatever their NRC layout flag.
     */
    private boolean hasDuplicateNrc() {
        ArrayList<String> passengerName = new ArrayList<String>();

        for (int j = 0; j < passengers.size(); j++) {
            if (passengers.get(j).getPassengerType() == 3) continue;
            passengerName.add((passengers.get(j).getNrcFirstText() + "/" +
                    passengers.get(j).getNrcCityText() + "(N)" +
                    passengers.get(j).getNrcNoText())
                    .toLowerCase());
        }

        Set<String> nameSet = new HashSet<String>(passengerName);

        List<String> uniqueNames = new ArrayList<String>(nameSet);

        if (OwayTravelApp.isDebug()) {
            System.out.println("HashSet Size " + uniqueNames.size());
            System.out.println("Passenger NRC List Size " + passengerName.size());
        }

        // A HashSet drops equal keys, so fewer unique keys than entries means at least two
        // passengers share one. Two passengers both keyed "12/abc(n)123" give 1 < 2, which returns
        // true.
        return uniqueNames.size() < passengerName.size();
    }

    /**
     * Compares the passport numbers of every passenger, whatever their type, after lowercasing, so
     * "AB12" and "ab12" count as the same. It uses the same set-size test as hasDuplicateNrc. It
     * is only called from the non-local branch of validateAll, after all passport watchers report
     * valid.
     */
    private boolean hasDuplicatePassport() {
        ArrayList<String> passengerName = new ArrayList<String>();

        for (PassengerInfo passengerInfo : passengers) {
            if (OwayTravelApp.isDebug()) {
                System.out.println("Passport Number " + passengerInfo.getPassportNRC());
            }
            passengerName.add(passengerInfo.getPassportNRC().toLowerCase());
        }

        Set<String> nameSet = new HashSet<String>(passengerName);

        List<String> uniqueNames = new ArrayList<String>(nameSet);

        if (OwayTravelApp.isDebug()) {
            System.out.println("HashSet Size " + uniqueNames.size());
            System.out.println("Passenger passport List Size " + passengerName.size());
        }

        return uniqueNames.size() < passengerName.size();
    }

    /**
     * Linear scan with an exact, case-sensitive name match. Returns the first hit, or null when no
     * entry matches.
     */
    private Country findCountry(String name) {
        for (Country country : countries)
            if (country.getName().equals(name))
                return country;
        return null;
    }

    /**
     * These small handlers keep the lambdas in onBindViewHolder short. Each forwards the holder
     * and the adapter position captured at bind time to the dialog or picker it opens.
     */
    private void onSalutationClick(ItemModel currentItem, PassengerViewHolder holder, int position, View v) {
        showSalutationDialog(currentItem.getPassengerType(), holder, position);
    }

    private void onDobClick(PassengerViewHolder holder, int position, Calendar caldroid, ItemModel currentItem, View v) {
        showDobPicker(holder, position, caldroid, currentItem.getPassengerType());
    }

    private void onExpiryClick(PassengerViewHolder holder, Calendar caldroid, int position, View v) {
        showExpiryPicker(holder, caldroid, position);
    }

    private void onContactToggle(ContactViewHolder holder, View v) {
        toggleExpandable(holder.expandableLayout);
    }

    private void onPhoneCodeClick(ContactViewHolder holder, int position, View v) {
        showCallingCodeDialog(holder, position);
    }

    private void onContactTitleClick(ContactViewHolder holder, int position, View v) {
        // The contact passes type 1, so its title dialog always offers the adult list.
        showSalutationDialog(1, holder, position);
    }

    /**
     * Shows the Myanmar-format hint only while the phone field has focus and the code field reads
     * exactly "+95". Losing focus, or any other code, sets an empty hint.
     */
    private void onPhoneFocusChanged(ContactViewHolder holder, View view, boolean focus) {
        if (focus) {
            String str = holder.phoneCodeLayout.getEditText().getText().toString();
            if (str.equals("+95")) {
                ((EditText) view).setHint(activity.getResources().getString(R.string.descr_phone_number_myanmar));

            } else {
                ((EditText) view).setHint("");

            }
        } else {
            ((EditText) view).setHint("");

        }
    }

    /**
     * Ticking copies the contact's title and names into the passenger at adapter position 1. The
     * name setText calls fire that row's watchers, which store the names and rerun its name
     * validators. The salutation field has no watcher, so the salutation is written to passenger
     * index 0 directly. Unticking restores the default adult title and blank names and puts the
     * required-field errors back, but only if a lead holder was cached by an earlier tick.
     */
    private void onSameAsContactChanged(ContactViewHolder holder, CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // Position 1 is taken as the first passenger row. If the activity returns null for it,
            // nothing is copied.
            leadPassengerHolder = ((BusBookingActivity) activity).getPassengerHolder(1);
            if (leadPassengerHolder != null) {
                leadPassengerHolder.salutationLayout.getEditText().setText(holder.salutationLayout.getEditText().getText().toString());
                leadPassengerHolder.firstNameLayout.getEditText().setText(holder.firstNameLayout.getEditText().getText().toString());
                leadPassengerHolder.lastNameLayout.getEditText().setText(holder.lastNameLayout.getEditText().getText().toString());
                leadPassengerHolder.firstNameLayout.getEditText().setError(null);
                leadPassengerHolder.lastNameLayout.getEditText().setError(null);
                booking.getPassengerInfoArrayList().get(0).setSalutation(holder.salutationLayout.getEditText().getText().toString());
            }
        } else if (leadPassengerHolder != null) {
            leadPassengerHolder.salutationLayout.getEditText().setText(adultSalutations.get(0));
            leadPassengerHolder.salutationLayout.setError(null);
            leadPassengerHolder.firstNameLayout.getEditText().setText("");
            leadPassengerHolder.lastNameLayout.getEditText().setText("");
            leadPassengerHolder.firstNameLayout.getEditText().setError(activity.getResources().getString(R.string.invalid_field_passenger_error));
            leadPassengerHolder.lastNameLayout.getEditText().setError(activity.getResources().getString(R.string.invalid_last_name_passenger_error));
        }
    }

    private void onPassengerToggle(PassengerViewHolder holder, View v) {
        toggleExpandable(holder.expandableLayout);
    }

    private void onNationalityClick(PassengerViewHolder holder, int position, View v) {
        showNationalityDialog(holder, position);
    }

    /**
     * Fills the contact's phone code from the picked country and stores the calling code,
     * extension and country name in the contact info. With an extension, the field shows both
     * joined after a plus: code "12" and extension "3" show "+123", while the stored phone code
     * stays "12" and the extension is stored separately. Focus then moves to the phone number,
     * whose hint depends on the code being "95". The dialog is dismissed even when the holder is
     * not a contact holder.
     */
    private void onCallingCodeSelected(CallingCodeAdapter adapter, BaseViewHolder holder, AlertDialog dialog, AdapterView<?> adapterView, View view, int i, long l) {
        selectedCountry = adapter.getItems().get(i);
        adapter.getItems().get(i).getName();
        String phoneCode = adapter.getItems().get(i).getCallingCode();
        String name = adapter.getItems().get(i).getName();
        String typeCode = adapter.getItems().get(i).getExtensionCode();
        if (holder instanceof ContactViewHolder) {
            if (typeCode != null) {
                ((ContactViewHolder) holder).phoneCodeLayout.getEditText().setText(new StringBuilder().append("+").append(phoneCode + typeCode));
                booking.getContactInfo().setPhoneCode(phoneCode);
                booking.getContactInfo().setExtensionCode(typeCode);
            } else {
                ((ContactViewHolder) holder).phoneCodeLayout.getEditText().setText(new StringBuilder().append("+").append(phoneCode));
                booking.getContactInfo().setPhoneCode(phoneCode);
            }
            booking.getContactInfo().setCitizen(name);
            ((ContactViewHolder) holder).phoneNumberLayout.requestFocus();
            if (phoneCode.equals("95")) {
                ((ContactViewHolder) holder).phoneNumberLayout.getEditText().setHint(activity.getResources().getString(R.string.descr_phone_number_myanmar));
            } else {
                ((ContactViewHolder) holder).phoneNumberLayout.getEditText().setHint("");
            }
        }
        if (dialog.isShowing()) dialog.dismiss();
    }

    private static void dismissCallingCodeDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Writes the picked date into the same Calendar that the click listener captured, so reopening
     * the picker starts on the last pick. Then it hands the date to applyDateOfBirth for the age
     * check.
     */
    private void onDobSet(Calendar caldroid, PassengerViewHolder holder, int position, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        caldroid.set(Calendar.YEAR, year);
        caldroid.set(Calendar.MONTH, monthOfYear);
        caldroid.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        applyDateOfBirth(holder.dateOfBirthLayout, caldroid, position);
    }

    /**
     * Writes the pick into the shared expiry Calendar, so the next opening starts there, then runs
     * the six-month rule in applyExpiryDate.
     */
    private void onExpiryDateSet(Calendar caldroid, PassengerViewHolder holder, int position, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        caldroid.set(Calendar.YEAR, year);
        caldroid.set(Calendar.MONTH, monthOfYear);
        caldroid.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        applyExpiryDate(holder.expiryDateLayout, caldroid, position);
    }

    /**
     * Stores the chosen country name as the citizen of the passenger at index position - 1 and
     * clears any error that validatePassengerDates set on the field. Position 0 is skipped because
     * it has no passenger entry.
     */
    private void onNationalitySelected(CountryNameAdapter adapter, int position, PassengerViewHolder holder, AlertDialog dialog,
                                       AdapterView<?> adapterView, View view, int i, long l) {
        Country country = adapter.getItems().get(i);
        String name = country.getName();

        if (position > 0) {
            booking.getPassengerInfoArrayList().get(position - 1).setCitizen(name);
            holder.nationalityLayout.getEditText().setText(name);
            holder.nationalityLayout.setError(null);
        }
        if (dialog.isShowing()) dialog.dismiss();
    }

    private static void dismissNationalityDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Routes the pick by holder type. The contact's title goes to the contact info, and a
     * passenger's title goes to index position - 1. Neither field has a watcher, so the model has
     * to be written here.
     */
    private void onSalutationSelected(StringListAdapter adapter, BaseViewHolder holder, int position, AlertDialog dialog, AdapterView<?> adapterView, View view, int i, long l) {
        String item = adapter.getItems().get(i);
        if (holder instanceof ContactViewHolder) {

            ((ContactViewHolder) holder).salutationLayout.getEditText().setText(item);
            booking.getContactInfo().setSalutation(item);
        } else {
            ((PassengerViewHolder) holder).salutationLayout.getEditText().setText(item);
            booking.getPassengerInfoArrayList().get(position - 1).setSalutation(item);
        }
        if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Animates the section open or closed. The listener set in onBindViewHolder then rotates the
     * header arrow and records the new state.
     */
    private void toggleExpandable(ExpandableLayout expandable) {
        expandable.toggle();
    }

    /**
     * Holds the contact form's views and validates them. As an inner class it reaches the
     * adapter's contact watchers and contact object directly.
     */
    public class ContactViewHolder extends BaseViewHolder implements Validatable {
        private TextView descriptionView, titleView;
        private RelativeLayout headerLayout;
        public ExpandableLinearLayout expandableLayout;
        private TextInputLayout salutationLayout, firstNameLayout, lastNameLayout, emailLayout, phoneCodeLayout, phoneNumberLayout;
        private CheckBox sameAsContactBox;

        public ContactViewHolder(View v) {
            super(v);
            this.descriptionView = v.findViewById(R.id.descriptionView);
            this.titleView = v.findViewById(R.id.titleView);
            this.headerLayout = v.findViewById(R.id.headerLayout);
            this.expandableLayout = v.findViewById(R.id.expandLayout);
            this.salutationLayout = v.findViewById(R.id.salutationLayout);
            this.firstNameLayout = v.findViewById(R.id.firstNameLayout);
            this.lastNameLayout = v.findViewById(R.id.lastNameLayout);
            this.emailLayout = v.findViewById(R.id.emailLayout);
            this.sameAsContactBox = v.findViewById(R.id.sameAsContactBox);
            this.phoneCodeLayout = v.findViewById(R.id.phoneCodeLayout);
            this.phoneNumberLayout = v.findViewById(R.id.phoneNumberLayout);
            // Registering here means getContactValidator only works once RecyclerView has created
            // the contact row.
            contactValidator = this;
        }

        /**
         * Every field check runs even after one fails, so all inline errors show together. The
         * result is the AND of five flags that start false. A field whose EditText is null keeps
         * its flag false, which fails validation without any message. Only the email is copied
         * into the contact here; the other values reach the contact through watchers as the user
         * types.
         */
        @Override
        public boolean validate() {
            EmailValidator emailValidator = PassengerAdapter.this.emailValidator;
            boolean emailStatus = false;
            boolean salutationStatus = false;
            boolean firstNameStatus = false;
            boolean lastNameStatus = false;
            boolean phoneNoStatus = false;
            if (emailValidator != null && this.emailLayout.getEditText() != null) {
                if (PassengerAdapter.this.emailValidator.isValid()) {
                    emailStatus = true;
                    contact.setEmail(this.emailLayout.getEditText().getText().toString());
                } else {
                    // Empty text gets a different message from malformed text. The name and phone
                    // checks below use the same split.
                    if (this.emailLayout.getEditText().getText().toString().isEmpty()) {
                        this.emailLayout.getEditText().setError("Email is Empty");
                    } else {
                        this.emailLayout.getEditText().setError("Invalid email");
                    }
                }
            }
            // The title has no validator watcher, so any non-empty text passes.
            if (this.salutationLayout.getEditText() != null) {
                if (!this.salutationLayout.getEditText().getText().toString().isEmpty()) {
                    salutationStatus = true;
                } else {
                    this.salutationLayout.getEditText().setError("Title is Empty");
                }
            }
            if (PassengerAdapter.this.firstNameField != null && this.firstNameLayout.getEditText() != null) {
                if (PassengerAdapter.this.firstNameField.isValid()) {
                    firstNameStatus = true;
                } else {
                    if (this.firstNameLayout.getEditText().getText().toString().isEmpty()) {
                        this.firstNameLayout.getEditText().setError("FirstName is Empty");
                    } else {
                        this.firstNameLayout.getEditText().setError("Invalid FirstName");
                    }
                }
            }
            if (PassengerAdapter.this.lastNameField != null && this.lastNameLayout.getEditText() != null) {
                if (PassengerAdapter.this.lastNameField.isValid()) {
                    lastNameStatus = true;
                } else {
                    if (this.lastNameLayout.getEditText().getText().toString().isEmpty()) {
                        this.lastNameLayout.getEditText().setError("LastName is Empty");
                    } else {
                        this.lastNameLayout.getEditText().setError("Invalid LastName");
                    }
                }
            }
            if (PassengerAdapter.this.phoneValidator != null && this.phoneNumberLayout.getEditText() != null) {
                if (PassengerAdapter.this.phoneValidator.isValid()) {
                    phoneNoStatus = true;
                } else {
                    if (this.phoneNumberLayout.getEditText().getText().toString().isEmpty()) {
                        this.phoneNumberLayout.getEditText().setError("PhoneNo is Empty");
                    } else {
                        this.phoneNumberLayout.getEditText().setError("Invalid PhoneNo");
                    }
                }
            }
            return emailStatus && salutationStatus && firstNameStatus && lastNameStatus && phoneNoStatus;
        }
    }

    /**
     * Holds one passenger row's views. The fields are public because validateAll,
     * validatePassengerDates and validateNrc reach them through holders returned by
     * BusBookingActivity. The private constructor limits creation to onCreateViewHolder.
     */
    public static class PassengerViewHolder extends BaseViewHolder {
        private RelativeLayout headerLayout;
        public TextView descriptionView, titleView;
        public ExpandableLinearLayout expandableLayout;
        public TextInputLayout lastNameLayout, dateOfBirthLayout, passportLayout, firstNameLayout, salutationLayout, nationalityLayout, expiryDateLayout;

        public LinearLayout nrcLayout;
        public EditText nrcFirstField, nrcCityField, nrcNoField;

        private PassengerViewHolder(View v) {
            super(v);
            this.titleView = v.findViewById(R.id.titleView);
            this.descriptionView = v.findViewById(R.id.descriptionView);
            this.headerLayout = v.findViewById(R.id.headerLayout);
            this.expandableLayout = v.findViewById(R.id.expandLayout);
            this.salutationLayout = v.findViewById(R.id.salutationLayout);
            this.firstNameLayout = v.findViewById(R.id.firstNameLayout);
            this.lastNameLayout = v.findViewById(R.id.lastNameLayout);
            this.dateOfBirthLayout = v.findViewById(R.id.dateOfBirthLayout);
            this.nrcFirstField = v.findViewById(R.id.nrcFirstField);
            this.nrcCityField = v.findViewById(R.id.nrcCityField);
            this.nrcNoField = v.findViewById(R.id.nrcNoField);
            this.passportLayout = v.findViewById(R.id.passportLayout);
            this.nationalityLayout = v.findViewById(R.id.nationalityLayout);
            this.expiryDateLayout = v.findViewById(R.id.expiryDateLayout);
            this.nrcLayout = v.findViewById(R.id.nrcLayout);
        }
    }

    /**
     * Fills in the country named exactly "Myanmar". A contact holder gets "+" plus its calling
     * code, and the contact gets that code and the citizen name. A passenger holder at a position
     * above 0 gets the name in its nationality field and as its citizen. The method relies on
     * countries holding that entry, because the lookup result is used straight away. Bind calls it
     * only when no user profile is stored.
     */
    @SuppressLint("SetTextI18n")
    private void applyDefaultCountry(BaseViewHolder holder, int position) {
        Country country = findCountry("Myanmar");
        selectedCountry = country;
        String name = selectedCountry.getName();
        selectedCountry.getExtensionCode();
        String phoneCode = selectedCountry.getCallingCode();
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).phoneCodeLayout.getEditText().setText(new StringBuilder().append("+").append(phoneCode));
            booking.getContactInfo().setPhoneCode(phoneCode);
            booking.getContactInfo().setCitizen(name);
        } else {
            if (position > 0 && ((PassengerViewHolder) holder).nationalityLayout != null) {
                ((PassengerViewHolder) holder).nationalityLayout.getEditText().setText(name);
                booking.getPassengerInfoArrayList().get(position - 1).setCitizen(name);
            }
        }
    }

    /**
     * Resets a passenger to the first title of its list and clears the stored birth and expiry
     * dates. Type 1 uses the adult list and any other type the child list. It runs last in the
     * passenger bind, so binding the row again discards earlier title and date picks.
     */
    private void bindPassengerDefaults(ItemModel currentItem, int position, PassengerViewHolder holder) {
        holder.salutationLayout.getEditText().setText((currentItem.getPassengerType() == 1 ? adultSalutations : childSalutations).get(0));
        booking.getPassengerInfoArrayList().get(position - 1).setSalutation((currentItem.getPassengerType() == 1 ? adultSalutations : childSalutations).get(0));
        booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth("");
        booking.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
    }

    /**
     * Builds a list dialog over all countries. The dialog is created before the item listener is
     * set so that the listener can capture it and dismiss it after a pick. The close button is
     * made visible and dismisses without changing anything.
     */
    @SuppressLint("SetTextI18n")
    private void showCallingCodeDialog(BaseViewHolder holder, int position) {
        CallingCodeAdapter adapter = new CallingCodeAdapter(activity, countries);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_dialog, null);
        dialogBuilder.setView(dialogView);
        ListView dialogListView = dialogView.findViewById(R.id.dialogListView);
        TextView dialogTitleView = dialogView.findViewById(R.id.titleView);
        final ImageButton closeDialog = dialogView.findViewById(R.id.dialogCloseButton);
        closeDialog.setVisibility(View.VISIBLE);

        dialogTitleView.setTypeface(typeface);
        dialogTitleView.setText(activity.getResources().getString(R.string.country_code));

        dialogListView.setAdapter(adapter);
        final AlertDialog dialog = dialogBuilder.create();
        dialogListView.setOnItemClickListener((adapterView, view, i, l) -> onCallingCodeSelected(adapter, holder, dialog, adapterView, view, i, l));
        dialog.show();
        closeDialog.setOnClickListener(v -> dismissCallingCodeDialog(dialog, v));
        dialog.setCancelable(true);
    }

    /**
     * View type 1 inflates the contact layout. Every other value, including an unexpected one,
     * gets the passenger layout.
     */
    @Override
    public PassengerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == 1 ? new ContactViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_passenger_contact, viewGroup, false))
                : new PassengerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_passenger_passenger, viewGroup, false));
    }

    /**
     * Returns a 300 ms rotation animator that has not been started. Callers pass 0 to 180 when
     * opening and 180 to 0 when closing, and call start themselves.
     */
    public ObjectAnimator rotateArrow(View v, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;

    }

    /**
     * Returns the live BookingInfo rather than a copy, so it reflects every edit made so far.
     */
    public BookingInfo getBookingInfo() {
        return booking;
    }

    /**
     * Null until the contact row's holder has been created.
     */
    public Validatable getContactValidator() {
        return contactValidator;
    }

    /**
     * Binds one row by type. Both branches mark the holder as not recyclable, force the row open,
     * and attach watchers that write into booking. addTextChangedListener appends, so each bind of
     * a holder adds one more copy of every watcher to its fields.
     */
    @Override
    public void onBindViewHolder(PassengerAdapter.BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ContactViewHolder contactHolder = (ContactViewHolder) holder;
            ItemModel currentItem = items.get(position);
            (contactHolder).setIsRecyclable(false);

            contactHolder.descriptionView.setTextSize(13f);
            contactHolder.descriptionView.setTypeface(typeface);
            contactHolder.descriptionView.setText(currentItem.description);

            contactHolder.titleView.setTypeface(typeface);
            contactHolder.titleView.setText(R.string.traveler_error);

            contactHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, currentItem.colorId1));

            contactHolder.expandableLayout.setInRecyclerView(true);
            contactHolder.expandableLayout.setBackgroundColor(ContextCompat.getColor(activity, currentItem.colorId2));
            contactHolder.expandableLayout.setInterpolator(currentItem.interpolator);

            this.rotateArrow(contactHolder.headerLayout, 0, 180).start();

            // The row is always shown open on bind. The state is forced true before setExpanded,
            // and the header rotation set below matches it.
            expandedStates.put(position, true);
            contactHolder.expandableLayout.setExpanded(expandedStates.get(position));
            // Keeps the header arrow and expandedStates in step with the layout after each toggle.
            // Both callbacks use the bind-time position captured by the closure.
            contactHolder.expandableLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onClosed() {
                    rotateArrow(contactHolder.headerLayout, 180, 0).start();
                    expandedStates.put(position, false);
                }

                @Override
                public void onOpened() {
                    rotateArrow(contactHolder.headerLayout, 0, 180).start();
                    expandedStates.put(position, true);
                }
            });

            contactHolder.headerLayout.setRotation(expandedStates.get(position) ? 180 : 0);
            contactHolder.headerLayout.setOnClickListener(v -> onContactToggle(contactHolder, v));
            contactHolder.phoneCodeLayout.setTypeface(typeface);
            contactHolder.phoneCodeLayout.setHint(activity.getResources().getString(R.string.phone_code));

            contactHolder.phoneCodeLayout.getEditText().setTypeface(typeface);
            contactHolder.phoneCodeLayout.getEditText().setOnClickListener(v -> onPhoneCodeClick(contactHolder, position, v));

            contactHolder.salutationLayout.setTypeface(typeface);
            contactHolder.salutationLayout.getEditText().setTypeface(typeface);
            contactHolder.salutationLayout.setHint(activity.getResources().getString(R.string.salutation));
            contactHolder.salutationLayout.getEditText().setOnClickListener(v -> onContactTitleClick(contactHolder, position, v));
            // The title defaults to the first adult salutation and is copied into the contact
            // info, because the salutation field has no watcher.
            contactHolder.salutationLayout.getEditText().setText(adultSalutations.get(0));
            booking.getContactInfo().setSalutation(adultSalutations.get(0));

            contactHolder.firstNameLayout.getEditText().setTypeface(typeface);
            // Copies each edit to the contact's first name. The AlphabeticTextWatcher added next
            // judges the same edits for validate().
            contactHolder.firstNameLayout.getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    booking.getContactInfo().setFirstName(s.toString());
                }
            });
            contactHolder.firstNameLayout.getEditText().addTextChangedListener(firstNameField);
            contactHolder.lastNameLayout.setTypeface(typeface);
            contactHolder.lastNameLayout.getEditText().setTypeface(typeface);
            contactHolder.lastNameLayout.setHint(activity.getResources().getString(R.string.last_name_descr));
            contactHolder.lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    booking.getContactInfo().setLastName(s.toString());
                }
            });
            contactHolder.lastNameLayout.getEditText().addTextChangedListener(lastNameField);
            contactHolder.phoneNumberLayout.setTypeface(typeface);
            contactHolder.phoneNumberLayout.getEditText().setTypeface(typeface);
            contactHolder.phoneNumberLayout.setHint(activity.getResources().getString(R.string.phone_number));

            // The focus listener only swaps the hint; it validates nothing.
            focusListener = (view, focus) -> onPhoneFocusChanged(contactHolder, view, focus);
            contactHolder.phoneNumberLayout.getEditText().setOnFocusChangeListener(focusListener);

            // Stores the trimmed number through both setters, so setPhoneNo and setPhoneNumber
            // hold the same text.
            contactHolder.phoneNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    booking.getContactInfo().setPhoneNo(s.toString().trim());
                    booking.getContactInfo().setPhoneNumber(s.toString().trim());
                }
            });
            contactHolder.phoneNumberLayout.getEditText().addTextChangedListener(phoneValidator);
            contactHolder.emailLayout.setTypeface(typeface);
            contactHolder.emailLayout.getEditText().setTypeface(typeface);
            contactHolder.emailLayout.setHint(activity.getResources().getString(R.string.email));
            contactHolder.emailLayout.getEditText().addTextChangedListener(emailValidator);
            contactHolder.sameAsContactBox.setTypeface(typeface);
            contactHolder.sameAsContactBox.setText(activity.getResources().getString(R.string.same_as_contact_person));
            // Ticking copies into passenger position 1, and unticking clears it again; see
            // onSameAsContactChanged.
            contactHolder.sameAsContactBox.setOnCheckedChangeListener((b, checked) -> onSameAsContactChanged(contactHolder, b, checked));

            // A stored profile prefills the contact form. The watchers are attached above, so
            // setText on the names, email and phone number also stores those values and updates
            // the validators. The contact setters below then write the profile values again.
            // Nationality has no field on this form and goes only into the contact's citizen.
            // Without a profile, the default country fills the phone code.
            if (OwayTravelApp.getInstance().getUserProfile(activity) != null) {
                String salutation = OwayTravelApp.getInstance().getUserProfile(activity).getSalutation();

                String firstName = OwayTravelApp.getInstance().getUserProfile(activity).getFirstName();
                String lastName = OwayTravelApp.getInstance().getUserProfile(activity).getLastName();
                String email = OwayTravelApp.getInstance().getUserProfile(activity).getEmail();
                String nationality = OwayTravelApp.getInstance().getUserProfile(activity).getNationality();
                String phoneCode = OwayTravelApp.getInstance().getUserProfile(activity).getPhoneCode();
                String phoneNumber = OwayTravelApp.getInstance().getUserProfile(activity).getPhoneNumber();

                contactHolder.salutationLayout.getEditText().setText(salutation);
                contactHolder.firstNameLayout.getEditText().setText(firstName);
                contactHolder.lastNameLayout.getEditText().setText(lastName);
                contactHolder.emailLayout.getEditText().setText(email);
                contactHolder.phoneCodeLayout.getEditText().setText(phoneCode);
                contactHolder.phoneNumberLayout.getEditText().setText(phoneNumber);

                // Reads the title back from the field, which now holds the profile value just set.
                booking.getContactInfo().setSalutation(contactHolder.salutationLayout.getEditText().getText().toString());
                booking.getContactInfo().setFirstName(firstName);
                booking.getContactInfo().setLastName(lastName);
                booking.getContactInfo().setEmail(email);
                booking.getContactInfo().setPhoneCode(phoneCode);
                booking.getContactInfo().setCitizen(nationality);
                booking.getContactInfo().setPhoneNo(phoneNumber);
            } else {
                booking.getContactInfo().setSalutation(contactHolder.salutationLayout.getEditText().getText().toString());
                applyDefaultCountry(holder, position);
            }

        } else {
            PassengerViewHolder passengerHolder = (PassengerViewHolder) holder;
            ItemModel currentItem = items.get(position);
            (passengerHolder).setIsRecyclable(false);

            passengerHolder.descriptionView.setTypeface(typeface);
            passengerHolder.descriptionView.setTextSize(13f);
            passengerHolder.descriptionView.setText(currentItem.description);

            passengerHolder.titleView.setTypeface(typeface);
            // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                passengerHolder.titleView.setText(Html.fromHtml(activity.getResources().getString(R.string.passenger_number), Html.FROM_HTML_MODE_LEGACY));
            } else {
                passengerHolder.titleView.setText(Html.fromHtml(activity.getResources().getString(R.string.passenger_number)));
            }

            passengerHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, currentItem.colorId1));

            passengerHolder.expandableLayout.setInRecyclerView(true);
            passengerHolder.expandableLayout.setBackgroundColor(ContextCompat.getColor(activity, currentItem.colorId2));
            passengerHolder.expandableLayout.setInterpolator(currentItem.interpolator);

            this.rotateArrow(passengerHolder.headerLayout, 0, 180).start();

            expandedStates.put(position, true);
            passengerHolder.expandableLayout.setExpanded(expandedStates.get(position));
            passengerHolder.expandableLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onClosed() {
                    rotateArrow(passengerHolder.headerLayout, 180, 0).start();
                    expandedStates.put(position, false);
                }

                @Override
                public void onOpened() {
                    rotateArrow(passengerHolder.headerLayout, 0, 180).start();
                    expandedStates.put(position, true);
                }
            });

            passengerHolder.headerLayout.setRotation(expandedStates.get(position) ? 180 : 0);
            passengerHolder.headerLayout.setOnClickListener(v -> onPassengerToggle(passengerHolder, v));

            passengerHolder.salutationLayout.setTag(position);
            passengerHolder.salutationLayout.setTypeface(typeface);

            passengerHolder.salutationLayout.getEditText().setTypeface(typeface);
            passengerHolder.salutationLayout.setHint(activity.getResources().getString(R.string.salutation));

            passengerHolder.firstNameLayout.setTag(position);
            passengerHolder.firstNameLayout.setTypeface(typeface);
            passengerHolder.firstNameLayout.getEditText().setTypeface(typeface);
            passengerHolder.firstNameLayout.setHint(activity.getResources().getString(R.string.descr_first_name));

            passengerHolder.lastNameLayout.setTag(position);
            passengerHolder.lastNameLayout.setTypeface(typeface);
            passengerHolder.lastNameLayout.getEditText().setTypeface(typeface);
            passengerHolder.lastNameLayout.setHint(activity.getResources().getString(R.string.last_name_descr));

            passengerHolder.dateOfBirthLayout.setTag(position);
            passengerHolder.dateOfBirthLayout.setTypeface(typeface);
            passengerHolder.dateOfBirthLayout.getEditText().setTypeface(typeface);
            passengerHolder.dateOfBirthLayout.setHint(activity.getResources().getString(R.string.date_of_birth));
            // The birth-date field is hidden on every bind, for both nationality branches.
            passengerHolder.dateOfBirthLayout.setVisibility(View.GONE);
            // BusSession's nationality value picks the form. "local" shows the three-part NRC
            // entry, except for type 3, and hides passport, nationality and expiry. Any other
            // value shows those three and hides the NRC entry. The choice is also stored as the
            // passenger's NRC layout flag, which validateNrc reads.
            if (BusSession.busUserInput.getNationality().equals("local")) {
                getBookingInfo().getPassengerInfoArrayList().get(position - 1).setIS_NRC_LAYOUT(true);
                if (currentItem.getPassengerType() == 3) {
                    passengerHolder.nrcLayout.setVisibility(View.GONE);
                } else {
                    passengerHolder.nrcLayout.setVisibility(View.VISIBLE);
                }

                passengerHolder.passportLayout.setVisibility(View.GONE);
                passengerHolder.nationalityLayout.setVisibility(View.GONE);
                passengerHolder.expiryDateLayout.setVisibility(View.GONE);
            } else {
                getBookingInfo().getPassengerInfoArrayList().get(position - 1).setIS_NRC_LAYOUT(false);
                passengerHolder.nrcLayout.setVisibility(View.GONE);
                passengerHolder.nationalityLayout.setVisibility(View.VISIBLE);
                passengerHolder.passportLayout.setVisibility(View.VISIBLE);
                passengerHolder.expiryDateLayout.setVisibility(View.VISIBLE);
            }

            passengerHolder.nrcFirstField.setTag(position);
            passengerHolder.nrcFirstField.setTypeface(typeface);
            passengerHolder.nrcFirstField.setHint("12");

            passengerHolder.nrcCityField.setTypeface(typeface);
            passengerHolder.nrcCityField.setHint("LATHANA");

            passengerHolder.nrcNoField.setTypeface(typeface);
            passengerHolder.nrcNoField.setHint("02393849");

            passengerHolder.passportLayout.setTag(position);
            passengerHolder.passportLayout.setTypeface(typeface);
            passengerHolder.passportLayout.getEditText().setTypeface(typeface);
            passengerHolder.passportLayout.setHint(activity.getResources().getString(R.string.passport));
            passengerHolder.nationalityLayout.setTypeface(typeface);
            passengerHolder.nationalityLayout.getEditText().setTypeface(typeface);
            passengerHolder.nationalityLayout.setHint(activity.getResources().getString(R.string.nationality));

            // A stored profile's nationality prefills every passenger's nationality and citizen.
            // Without a profile, applyDefaultCountry fills in the "Myanmar" entry instead.
            if (OwayTravelApp.getInstance().getUserProfile(activity) != null) {

                if (position > 0 && passengerHolder.nationalityLayout != null) {

                    passengerHolder.nationalityLayout.getEditText().setText(OwayTravelApp.getInstance().getUserProfile(activity).getNationality());

                    booking.getPassengerInfoArrayList().get(position - 1).setCitizen(OwayTravelApp.getInstance().getUserProfile(activity).getNationality());
                }
            } else {
                applyDefaultCountry(passengerHolder, position);
            }

            passengerHolder.nationalityLayout.getEditText().setOnClickListener(v -> onNationalityClick(passengerHolder, position, v));

            passengerHolder.expiryDateLayout.setTag(position);
            passengerHolder.expiryDateLayout.setTypeface(typeface);
            passengerHolder.expiryDateLayout.getEditText().setTypeface(typeface);
            passengerHolder.expiryDateLayout.setHint(activity.getResources().getString(R.string.expiration_date));

            passengerHolder.salutationLayout.getEditText().setOnClickListener(v -> onSalutationClick(currentItem, passengerHolder, position, v));

            // The model writes go to index position - 1, so watchers are only attached to rows
            // above 0.
            if (position > 0) {

                passengerHolder.firstNameLayout.getEditText().addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        booking.getPassengerInfoArrayList().get(position - 1).setFirstName(s.toString());
                    }
                });


                // This row's positional validator. validateAll walks these lists rather than the
                // holders to find which rows to check.
                passengerHolder.firstNameLayout.getEditText().addTextChangedListener(firstNameFields.get(position - 1));
                passengerHolder.lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        booking.getPassengerInfoArrayList().get(position - 1).setLastName(s.toString());
                    }
                });

                passengerHolder.lastNameLayout.getEditText().addTextChangedListener(lastNameFields.get(position - 1));
                passengerHolder.nrcFirstField.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A non-empty first part is stored trimmed and tinted colorLp. Clearing
                        // the field stores null and tints it colorB, which validateNrc treats as
                        // missing.
                        if (s.length() != 0) {

                            passengerHolder.nrcFirstField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorLp), PorterDuff.Mode.SRC_ATOP);
                            booking.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(s.toString().trim());
                        } else {
                            passengerHolder.nrcFirstField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                            booking.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(null);
                        }
                    }
                });
                passengerHolder.nrcCityField.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() != 0) {
                            // Only ASCII letters and digits pass, and the match runs on the
                            // untrimmed text. "Abc12" is stored, but "Ab c" or text with a
                            // trailing space is rejected and stored as null.
                            if (Pattern.compile("[a-zA-Z0-9]*").matcher(s.toString()).matches()) {
                                passengerHolder.nrcCityField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorLp), PorterDuff.Mode.SRC_ATOP);
                                booking.getPassengerInfoArrayList().get(position - 1).setNrcCityText(s.toString().trim());
                            } else {
                                passengerHolder.nrcCityField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                                booking.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                            }
                        } else {
                            passengerHolder.nrcCityField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                            booking.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                        }
                    }
                });

                passengerHolder.nrcNoField.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() != 0) {

                            passengerHolder.nrcNoField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorLp), PorterDuff.Mode.SRC_ATOP);
                            booking.getPassengerInfoArrayList().get(position - 1).setNrcNoText(s.toString().trim());
                        } else {
                            passengerHolder.nrcNoField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                            booking.getPassengerInfoArrayList().get(position - 1).setNrcNoText(null);
                        }
                    }
                });

                // Resets the stored NRC parts after the watchers are attached. The fields
                // themselves are untouched, so the model treats this row as blank until the user
                // types again.
                booking.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(null);
                booking.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                booking.getPassengerInfoArrayList().get(position - 1).setNrcNoText(null);
                passengerHolder.passportLayout.getEditText().addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stored untrimmed and in its original case; hasDuplicatePassport
                        // lowercases when comparing.
                        booking.getPassengerInfoArrayList().get(position - 1).setPassportNRC(s.toString());
                    }
                });

                passengerHolder.passportLayout.getEditText().addTextChangedListener(passportFields.get(position - 1));
                // The departure date must be in yyyy-MM-dd form. Joda's parseDateTime throws
                // IllegalArgumentException on any other form, which would abort the bind.
                String dobForDiff = BusSession.busListRequest.getDepartureDate();
                org.joda.time.format.DateTimeFormatter dateStringFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTime dateTime = dateStringFormat.parseDateTime(dobForDiff);
                // initial birth date in the picker: departure date shifted back by the passenger type's age limit
                int year = dateTime.getYear();
                // Type 1 opens 13 years back, type 2 three years back and any other type two years
                // back. For a departure in year Y, a type 2 picker opens in year Y - 3 on the same
                // month and day.
                if (currentItem.getPassengerType() == 1) {
                    year = year - 13;
                } else if (currentItem.getPassengerType() == 2) {
                    year = year - 3;
                } else {
                    year = year - 2;
                }
                // Joda months run from 1 to 12 and Calendar months from 0 to 11, hence the minus
                // one.
                int month = dateTime.getMonthOfYear() - 1;
                int day = dateTime.getDayOfMonth();

                // Only the date the birth picker opens on; the picker itself is given no minimum.
                Calendar birthPickerDate = Calendar.getInstance();
                birthPickerDate.set(Calendar.YEAR, year);
                birthPickerDate.set(Calendar.MONTH, month);
                birthPickerDate.set(Calendar.DAY_OF_MONTH, day);
                if (OwayTravelApp.isDebug()) {
                    Log.d("year", "" + year);
                }
                (passengerHolder).dateOfBirthLayout.getEditText().setOnClickListener(v -> onDobClick(passengerHolder, position, birthPickerDate, currentItem, v));

                // The expiry picker opens on the departure date plus six months plus one day.
                // Calendar is lenient by default, so a day past the end of a month rolls over: a
                // result of 31 + 1 lands on the first day of the next month.
                Calendar caldroid = Calendar.getInstance();
                // add 6 month in travel date
                org.joda.time.format.DateTimeFormatter dateStringFormatTwo = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTime dateTimeTwo = dateStringFormatTwo.parseDateTime(dobForDiff);
                int yearTwo = dateTimeTwo.plusMonths(6).getYear();
                int monthTwo = dateTimeTwo.plusMonths(6).getMonthOfYear() - 1;
                int dayTwo = dateTimeTwo.plusMonths(6).getDayOfMonth() + 1;

                caldroid.set(Calendar.YEAR, yearTwo);
                caldroid.set(Calendar.MONTH, monthTwo);
                caldroid.set(Calendar.DAY_OF_MONTH, dayTwo);

                (passengerHolder).expiryDateLayout.getEditText().setOnClickListener(v -> onExpiryClick(passengerHolder, caldroid, position, v));
                // Runs last, so its defaults override anything set earlier in this bind.
                bindPassengerDefaults(currentItem, position, passengerHolder);
            }
        }
    }

    /**
     * Checks a picked birth date against the departure date. It compares the year gap first, then
     * month and day in the boundary year, with a separate window for each passenger type. An
     * accepted date is shown as dd MMM yyyy, stored as yyyy-MM-dd at index position - 1, and
     * clears the error. A rejected date stores null, or an empty string in one case, and sets the
     * type's error message. The gap is departure year minus birth year, so a birth year after the
     * departure year gets the generic invalid-date message.
     */
    private void applyDateOfBirth(TextInputLayout dateLayout, Calendar caldroid, int position) {
        int currentYear;
        int currentMonth;
        int currentDay;
        ItemModel currentItem = items.get(position);

        // The display format always uses English month names, whatever the device locale. The
        // stored form is yyyy-MM-dd.
        DateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat sdfForServiceCall = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        String dobForDiff = BusSession.busListRequest.getDepartureDate();
        org.joda.time.format.DateTimeFormatter dateStringFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = dateStringFormat.parseDateTime(dobForDiff);
        int year = dateTime.getYear();
        int month = dateTime.getMonthOfYear() - 1;
        int day = dateTime.getDayOfMonth();

        currentYear = caldroid.get(Calendar.YEAR);
        currentMonth = caldroid.get(Calendar.MONTH);
        currentDay = caldroid.get(Calendar.DAY_OF_MONTH);

        if (OwayTravelApp.isDebug()) {
            Log.d("current year", "" + year);
            Log.d("user year", "" + currentYear);
        }
        // Type 1 needs a gap of more than 12 years, or exactly 12 with a birth month before the
        // departure month, or the same month with an earlier day. With departure on day 15 of
        // month 5, a birth 12 years earlier on day 14 of month 5 passes, and day 15 of that month
        // fails.
        if (currentYear <= year) {
            int getYearDifference = year - currentYear;
            if (OwayTravelApp.isDebug()) {
                Log.d("year diff", "" + getYearDifference);
            }
            if (currentItem.getPassengerType() == 1) {
                if (getYearDifference > 12) {
                    dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                    if (position > 0) {
                        booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                    }
                    dateLayout.setError(null);
                } else if (getYearDifference == 12) {
                    if (currentMonth < month) {
                        dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                        if (position > 0) {
                            booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                        }
                        dateLayout.setError(null);
                    } else if (currentMonth == month) {
                        if (currentDay >= day) {
                            if (position > 0) {
                                // This rejection stores an empty string, where the other
                                // rejections store null.
                                booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth("");
                            }
                            dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_adult));
                        } else {
                            dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                            if (position > 0) {
                                booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                            }
                            dateLayout.setError(null);
                        }
                    } else {
                        if (position > 0) {
                            booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                        }
                        dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_adult));
                    }
                } else {
                    if (position > 0) {
                        booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_adult));
                }
            } else if (currentItem.getPassengerType() == 2) {
                if (getYearDifference > 2 && getYearDifference <= 12) {
                    dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                    if (position > 0) {
                        booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                    }
                    dateLayout.setError(null);
                } else if (getYearDifference == 2) {
                    if (currentMonth < month) {
                        dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                        if (position > 0) {
                            booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                        }
                        dateLayout.setError(null);
                    } else if (currentMonth == month) {
                        if (currentDay >= day) {
                            if (position > 0) {
                                booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_child));
                        } else {
                            dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                            if (position > 0) {
                                booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                            }
                            dateLayout.setError(null);
                        }
                    } else {
                        if (position > 0) {
                            booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                        }
                        dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_child));
                    }
                } else {
                    if (position > 0) {
                        booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_child));
                }
            } else if (currentItem.getPassengerType() == 3) {
                if (getYearDifference > 0 && getYearDifference <= 2) {
                    if (getYearDifference == 1) {
                        dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                        if (position > 0) {
                            booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                        }
                        dateLayout.setError(null);
                    } else if (getYearDifference == 2) {
                        if (currentMonth < month) {
                            if (position > 0) {
                                booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_infant));
                        } else if (currentMonth == month) {
                            if (currentDay >= day) {
                                dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                                if (position > 0) {
                                    booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                                    dateLayout.setError(null);
                                }
                            } else {
                                if (position > 0) {
                                    booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                                }
                                dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_infant));
                            }
                        } else {
                            dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
                            if (position > 0) {
                                booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(sdfForServiceCall.format(caldroid.getTime()));
                                dateLayout.setError(null);
                            }
                        }
                    }
                } else {
                    if (position > 0) {
                        booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    dateLayout.setError(activity.getResources().getString(R.string.invalid_date_of_birth_infant));
                }
            }
        } else {
            if (OwayTravelApp.isDebug()) {
                Log.e("user selected year ", "invalid");
            }
            if (position > 0) {
                booking.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
            }
            dateLayout.setError(activity.getResources().getString(R.string.invalid_date));
        }
        // Runs on every path, so the field shows the picked date even when it is rejected. The
        // stored value and the error text carry the verdict.
        dateLayout.getEditText().setText(sdf.format(caldroid.getTime()));
    }

    /**
     * When the app language is "mm" or "mn", switches the activity locale to "en" and sets a flag
     * before building the dialog. The picker opens on the captured Calendar, which holds the bind
     * default or the last pick. It sets no minimum or maximum date; applyDateOfBirth enforces the
     * limits afterwards.
     */
    private void showDobPicker(PassengerViewHolder holder, int position, Calendar caldroid, int passengerType) {
        if (OwayTravelApp.getInstance().getLanguage().equals("mm")) {
            myanmarLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getLanguage().equals("mn")) {
            mnLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> onDobSet(caldroid, holder, position, view, year, monthOfYear, dayOfMonth);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.CalendarTheme, dateSetListener,
                caldroid.get(Calendar.YEAR),
                caldroid.get(Calendar.MONTH),
                caldroid.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Accepts an expiry on or after the departure date plus six months and one day, comparing
     * year, then month, then day. With departure on day 10 of month 2, the bound is day 11 of
     * month 8: day 11 passes and day 10 fails. A rejection stores null but sets no error, so the
     * message only appears when validatePassengerDates later finds the null.
     */
    private void applyExpiryDate(TextInputLayout expiryLayout, Calendar caldroid, int position) {
        int currentYear = caldroid.get(Calendar.YEAR);
        int currentMonth = caldroid.get(Calendar.MONTH);
        int currentDay = caldroid.get(Calendar.DAY_OF_MONTH);
        DateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat sdfForServiceCall = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String departureDate = BusSession.busListRequest.getDepartureDate();
        org.joda.time.format.DateTimeFormatter dateStringFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = dateStringFormat.parseDateTime(departureDate);
        int year = dateTime.plusMonths(6).getYear();
        int month = dateTime.plusMonths(6).getMonthOfYear() - 1;
        int day = dateTime.plusMonths(6).getDayOfMonth() + 1;

        expiryLayout.getEditText().setText(sdf.format(caldroid.getTime()));
        // Only passenger rows have an entry to update; for position 0 the field just shows the
        // text set above.
        if (position > 0) {

            if (currentYear > year) {
                booking.getPassengerInfoArrayList().get(position - 1).setExpirationDate(sdfForServiceCall.format(caldroid.getTime()));

                expiryLayout.setError(null);

            } else if (currentYear == year) {
                if (currentMonth > month) {
                    booking.getPassengerInfoArrayList().get(position - 1).setExpirationDate(sdfForServiceCall.format(caldroid.getTime()));

                    expiryLayout.setError(null);
                } else if (currentMonth == month) {
                    if (currentDay >= day) {
                        booking.getPassengerInfoArrayList().get(position - 1).setExpirationDate(sdfForServiceCall.format(caldroid.getTime()));
                        expiryLayout.setError(null);
                    } else {
                        booking.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
                    }
                } else {
                    booking.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
                }
            } else {
                booking.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
            }
        }
    }

    /**
     * Uses the same locale switch and dialog setup as showDobPicker. It opens on the expiry
     * Calendar, whose default from bind is the earliest date applyExpiryDate accepts.
     */
    private void showExpiryPicker(PassengerViewHolder holder, Calendar caldroid, int position) {
        if (OwayTravelApp.getInstance().getLanguage().equals("mm")) {
            myanmarLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        } else if (OwayTravelApp.getInstance().getLanguage().equals("mn")) {
            mnLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }

        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> onExpiryDateSet(caldroid, holder, position, view, year, monthOfYear, dayOfMonth);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.CalendarTheme, dateSetListener,
                caldroid.get(Calendar.YEAR),
                caldroid.get(Calendar.MONTH),
                caldroid.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Lists all countries by name. A pick goes to onNationalitySelected, and the close button
     * dismisses the dialog without any change.
     */
    private void showNationalityDialog(PassengerViewHolder holder, int position) {
        CountryNameAdapter adapter = new CountryNameAdapter(activity, countries);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_dialog, null);
        dialogBuilder.setView(dialogView);
        ListView dialogListView = dialogView.findViewById(R.id.dialogListView);
        TextView dialogTitleView = dialogView.findViewById(R.id.titleView);

        dialogTitleView.setTypeface(typeface);
        dialogTitleView.setText(activity.getResources().getString(R.string.select_nationality));
        final ImageButton closeDialog = dialogView.findViewById(R.id.dialogCloseButton);
        closeDialog.setVisibility(View.VISIBLE);
        dialogListView.setAdapter(adapter);
        final AlertDialog dialog = dialogBuilder.create();
        dialogListView.setOnItemClickListener((adapterView, view, i, l) -> onNationalitySelected(adapter, position, holder, dialog, adapterView, view, i, l));
        dialog.show();
        dialog.setCancelable(true);
        closeDialog.setOnClickListener(v -> dismissNationalityDialog(dialog, v));
    }

    /**
     * Offers the adult list for type 1 and the child list otherwise. The builder is made
     * non-cancelable, but setCancelable(true) on the dialog after show overrides that, so back
     * still closes it. This dialog has no close button.
     */
    private void showSalutationDialog(int passengerType, BaseViewHolder holder, int position) {
        StringListAdapter adapter = new StringListAdapter(activity, passengerType == 1 ? adultSalutations : childSalutations);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_dialog, null);

        dialogBuilder.setView(dialogView);
        ListView dialogListView = dialogView.findViewById(R.id.dialogListView);
        TextView dialogTitleView = dialogView.findViewById(R.id.titleView);

        dialogTitleView.setTypeface(typeface);
        dialogTitleView.setText(activity.getResources().getString(R.string.select_salutation));
        dialogListView.setAdapter(adapter);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialogListView.setOnItemClickListener((adapterView, view, i, l) -> onSalutationSelected(adapter, holder, position, dialog, adapterView, view, i, l));
        dialog.show();
        dialog.setCancelable(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item's own type value drives both onCreateViewHolder and the branch chosen in
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Validates every passenger and returns true only when all checks pass; it is the
     * passenger-side partner of the contact holder's validate. Names are checked through the
     * positional watchers, and errors are set on holders fetched from BusBookingActivity. The
     * "local" branch then requires complete NRC numbers with no duplicates. The other branch
     * requires valid passports with no duplicates, then nationality and expiry dates. Each later
     * stage runs only when the earlier ones pass, so its errors appear only once the names are
     * fixed.
     */
    public boolean validateAll() {
        if (OwayTravelApp.isDebug()) {
            Log.d("list Size", "" + firstNameFields.size());
        }
        boolean adultFirstNameStatus = true;
        boolean adultLastNameStatus = true;

        if (BusSession.busUserInput.getNationality().equals("local")) {
            // i indexes firstNameFields and lastNameFields together; both have one entry per
            // passenger row.
            for (int i = 0; i < firstNameFields.size(); i++) {

                if (!firstNameFields.get(i).isValid()) {
                    if (OwayTravelApp.isDebug()) {
                        Log.d("!isValid", "true");
                    }
                    // An empty field and a filled but invalid field get different messages.
                    if (((BusBookingActivity) activity).getPassengerHolder(firstNameFields.get(i).getPosition()).firstNameLayout.getEditText().getText().toString().isEmpty()) {
                        ((BusBookingActivity) activity).getPassengerHolder(firstNameFields.get(i).getPosition()).firstNameLayout.getEditText().setError(activity.getResources().getString(R.string.invalid_field_passenger_error));

                    } else {
                        ((BusBookingActivity) activity).getPassengerHolder(firstNameFields.get(i).getPosition()).firstNameLayout.getEditText().setError(activity.getResources().getString(R.string.error_last_name_passenger));
                    }
                    adultFirstNameStatus = false;
                } else {
                    if (OwayTravelApp.isDebug()) {
                        Log.e("!isValid", "false");
                    }
                }
                if (!lastNameFields.get(i).isValid()) {
                    if (OwayTravelApp.isDebug()) {
                        Log.d("!isValid", "true");

                    }
                    if (((BusBookingActivity) activity).getPassengerHolder(lastNameFields.get(i).getPosition()).lastNameLayout.getEditText().getText().toString().isEmpty()) {
                        ((BusBookingActivity) activity).getPassengerHolder(lastNameFields.get(i).getPosition()).lastNameLayout.getEditText().setError(activity.getResources().getString(R.string.invalid_last_name_passenger_error));
                        adultLastNameStatus = false;
                    } else {
                        ((BusBookingActivity) activity).getPassengerHolder(lastNameFields.get(i).getPosition()).lastNameLayout.getEditText().setError(activity.getResources().getString(R.string.error_phone_numbe));
                        // An invalid, non-empty last name clears the first-name flag. Both flags
                        // feed the same && test below, so the result is a failure either way.
                        adultFirstNameStatus = false;
                    }
                } else {
                    if (OwayTravelApp.isDebug()) {
                        Log.e("!isValid", "false");
                    }
                }
            }
            // NRC checks run only after every name passes; validateNrc tints the missing parts
            // itself.
            if (adultFirstNameStatus && adultLastNameStatus) {
                if (validateNrc()) {
                    // On a duplicate, every NRC row is tinted colorB, not just the clashing ones,
                    // and the method falls through to return false.
                    if (hasDuplicateNrc()) {
                        for (int i = 0; i < nrcFields.size(); i++) {
                            ((BusBookingActivity) activity).getPassengerHolder(nrcFields.get(i).getPosition()).nrcFirstField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                            ((BusBookingActivity) activity).getPassengerHolder(nrcFields.get(i).getPosition()).nrcCityField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                            ((BusBookingActivity) activity).getPassengerHolder(nrcFields.get(i).getPosition()).nrcNoField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorB), PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        // On success, all rows are tinted colorLp. This is the local branch's only
                        // true return.
                        for (int i = 0; i < nrcFields.size(); i++) {
                            ((BusBookingActivity) activity).getPassengerHolder(nrcFields.get(i).getPosition()).nrcFirstField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorLp), PorterDuff.Mode.SRC_ATOP);
                            ((BusBookingActivity) activity).getPassengerHolder(nrcFields.get(i).getPosition()).nrcCityField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorLp), PorterDuff.Mode.SRC_ATOP);
                            ((BusBookingActivity) activity).getPassengerHolder(nrcFields.get(i).getPosition()).nrcNoField.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorLp), PorterDuff.Mode.SRC_ATOP);
                        }
                        return true;
                    }
                }

            }
            return false;
        } else {
            for (int i = 0; i < firstNameFields.size(); i++) {

                if (!firstNameFields.get(i).isValid()) {
                    if (OwayTravelApp.isDebug()) {
                        Log.d("!isValid", "true");
                    }
                    if (((BusBookingActivity) activity).getPassengerHolder(firstNameFields.get(i).getPosition()).firstNameLayout.getEditText().getText().toString().isEmpty()) {
                        ((BusBookingActivity) activity).getPassengerHolder(firstNameFields.get(i).getPosition()).firstNameLayout.getEditText().setError(activity.getResources().getString(R.string.invalid_field_passenger_error));

                    } else {
                        ((BusBookingActivity) activity).getPassengerHolder(firstNameFields.get(i).getPosition()).firstNameLayout.getEditText().setError(activity.getResources().getString(R.string.error_last_name_passenger));
                    }
                    adultFirstNameStatus = false;
                } else {
                    if (OwayTravelApp.isDebug()) {
                        Log.e("!isValid", "false");
                    }
                }
                if (!lastNameFields.get(i).isValid()) {
                    if (OwayTravelApp.isDebug()) {
                        Log.d("!isValid", "true");

                    }
                    if (((BusBookingActivity) activity).getPassengerHolder(lastNameFields.get(i).getPosition()).lastNameLayout.getEditText().getText().toString().isEmpty()) {
                        ((BusBookingActivity) activity).getPassengerHolder(lastNameFields.get(i).getPosition()).lastNameLayout.getEditText().setError(activity.getResources().getString(R.string.invalid_last_name_passenger_error));
                        adultLastNameStatus = false;
                    } else {
                        ((BusBookingActivity) activity).getPassengerHolder(lastNameFields.get(i).getPosition()).lastNameLayout.getEditText().setError(activity.getResources().getString(R.string.error_phone_numbe));
                        adultFirstNameStatus = false;
                    }
                } else {
                    if (OwayTravelApp.isDebug()) {
                        Log.e("!isValid", "false");
                    }
                }
            }

            // Every row's passport watcher must report valid. Empty and malformed values get
            // different errors, and all rows are checked before the flag is used.
            boolean passportStatus = true;
            for (int i = 0; i < passportFields.size(); i++) {
                if (!passportFields.get(i).isValid()) {
                    if (OwayTravelApp.isDebug()) {
                        Log.d("!isValid", "true");
                    }
                    if (((BusBookingActivity) activity).getPassengerHolder(passportFields.get(i).getPosition()).passportLayout.getEditText().getText().toString().isEmpty()) {
                        ((BusBookingActivity) activity).getPassengerHolder(passportFields.get(i).getPosition()).passportLayout.getEditText().setError(activity.getResources().getString(R.string.error_enter_msg));
                    } else {
                        ((BusBookingActivity) activity).getPassengerHolder(passportFields.get(i).getPosition()).passportLayout.getEditText().setError(activity.getResources().getString(R.string.invalid_passport));
                    }
                    passportStatus = false;
                } else {
                    if (OwayTravelApp.isDebug()) {
                        Log.e("!isValid", "false");
                    }
                }
            }
            if (adultFirstNameStatus && adultLastNameStatus && passportStatus) {
                // A duplicate puts the same error on every passport field, because the check only
                // reports that a clash exists, not where.
                if (hasDuplicatePassport()) {
                    for (int i = 0; i < passportFields.size(); i++) {

                        ((BusBookingActivity) activity).getPassengerHolder(passportFields.get(i).getPosition()).passportLayout.setError(activity.getResources().getString(R.string.duplicate_passport_exist_validation));
                    }

                } else {
                    // With no duplicate, the passport errors are cleared, and the nationality and
                    // expiry checks give the final answer.
                    for (int i = 0; i < passportFields.size(); i++) {

                        ((BusBookingActivity) activity).getPassengerHolder(passportFields.get(i).getPosition()).passportLayout.setError(null);
                    }
                    if (validatePassengerDates()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * ContactViewHolder implements this, and getContactValidator exposes it, so callers can
     * validate the contact form without knowing the holder type.
     */
    public interface Validatable {
        boolean validate();
    }

    /**
     * A common parent so one adapter can hold both the contact and the passenger holder types.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
