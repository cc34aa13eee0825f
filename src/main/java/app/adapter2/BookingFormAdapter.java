/*
 * Drives a RecyclerView booking form made of one contact row (item type 1) and passenger rows (any
 * other type), and mirrors edits into one BookingInfo model that getBookingInfo hands out. The
 * constructor builds that model with a single PassengerInfo and one validator per passenger list,
 * and passenger rows reach both at index position - 1, so adapter row 1 maps to entry 0.
 * onBindViewHolder styles each row, attaches text watchers that write into the model, and wires
 * taps to list dialogs (calling code, nationality, salutation, check-in time) and to date pickers.
 * The picker callbacks validate the chosen date against the check-in date read from
 * HotelUtils.currentListRequest. Several values are shared across rows: the selected country and
 * passenger calling code, the phone focus listener, and the passenger holder used by the
 * same-as-contact checkbox.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.activity.HotelBookingActivity;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.ui.ItemModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.StringArrayAdapter;

import app.config2.AlphabeticTextWatcher;
import app.config2.EmailValidator;
import app.config2.IdNumberTextWatcher;
import app.config2.NameInputWatcher;
import app.config2.PhoneInputWatcher;

import app.favourite.ui.CallingCodeAdapter;
import app.favourite.ui.CountryNameAdapter;

import app.api.HotelUtils;

import com.mobile.oway.myapplication.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * getItemViewType returns each item's own type. A value of 1 gets the contact form and every other
 * value gets the passenger form. Both holder types are bound as non-recyclable, so each row keeps
 * its own views and listeners.
 */
public class BookingFormAdapter extends RecyclerView.Adapter<BookingFormAdapter.BaseViewHolder> {

    /**
     * Common parent type so one adapter can create and bind both the contact and the passenger
     * holders. It adds nothing to RecyclerView.ViewHolder itself.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View v) {
            super(v);

        }
    }
    /**
     * Rows in display order. position indexes this list directly, while passenger model entries
     * and passenger validators use position - 1.
     */
    private final List<ItemModel> items;
    /**
     * Hosting activity, used for inflating views, reading resources, building dialogs and
     * switching locale. onSameAsContactChanged casts it to HotelBookingActivity, so the adapter
     * must be created with that activity type.
     */
    private Activity activity;
    private Typeface defaultTypeface;
    private Typeface headingTypeface;
    /**
     * Country list shared by the calling-code and nationality dialogs and searched by findCountry.
     * It may be null, which findCountry tolerates by returning null.
     */
    private ArrayList<Country> countries = new ArrayList<>();

    // checked items tracking
    private SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * Three long-form titles shown by the salutation dialog. Entry 0 is the default written into
     * new rows and restored when same-as-contact is unchecked.
     */
    final ArrayList<String> salutations;
    final ArrayList<String> salutationsShort;
    // adding check in time for contact holder
    ArrayList<String> checkInTimes;

    /**
     * Model the form fills in. contactInfo and passengerInfos are attached to it by reference, so
     * writes through bookingInfo's getters and through these fields reach the same objects.
     */
    private BookingInfo bookingInfo;
    private ContactInfo contactInfo;
    private ArrayList<PassengerInfo> passengerInfos;

    /**
     * Requires at least two items, because items.get(1) supplies the passenger type of the single
     * PassengerInfo created here; with fewer items it throws IndexOutOfBoundsException. The
     * watcher lists are initialised as fields before this body runs, so the add calls below find
     * them ready.
     */
    public BookingFormAdapter(List<ItemModel> items, Activity context, ArrayList<Country> countries) {
        OwayTravelApp.getInstance().applyLocaleAndFonts(context);
        // Each per-passenger validator list gets one entry here, at index 0, configured with a
        // limit of 1 through its setter. onBindViewHolder attaches entry position - 1 to the
        // matching field of row 1.
        AlphabeticTextWatcher alphabeticTextWatcher1 = new AlphabeticTextWatcher();
        alphabeticTextWatcher1.setMaxLength(1);
        passengerFirstNameWatchers.add(alphabeticTextWatcher1);

        AlphabeticTextWatcher alphabeticTextWatcher2 = new AlphabeticTextWatcher();
        alphabeticTextWatcher2.setMaxLength(1);
        passengerLastNameWatchers.add(alphabeticTextWatcher2);

        NameInputWatcher nameInputWatcher = new NameInputWatcher();
        nameInputWatcher.setInputLength(1);
        passportWatchers.add(nameInputWatcher);

        IdNumberTextWatcher idNumberTextWatcher = new IdNumberTextWatcher();
        idNumberTextWatcher.setMaxLength(1);
        nrcWatchers.add(idNumberTextWatcher);

        this.activity = context;

        defaultTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        headingTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.items = items;
        // Marks every row unchecked up front. append suits a SparseBooleanArray here because the
        // keys arrive in increasing order.
        for (int i = 0; i < items.size(); i++) {
            checkedItems.append(i, false);
        }
        this.countries = countries;

        // Salutation texts come from string resources, so they follow the activity's resources at
        // construction time.
        salutations = new ArrayList<String>();
        salutations.add(context.getResources().getString(R.string.mr_box));
        salutations.add(context.getResources().getString(R.string.mrs_box));
        salutations.add(context.getResources().getString(R.string.ms_box));

        salutationsShort = new ArrayList<String>();
        salutationsShort.add(context.getResources().getString(R.string.mr_period));
        salutationsShort.add(context.getResources().getString(R.string.mrs_period));

        // Check-in choices are fixed English strings rather than resources. The chosen one is
        // stored word for word as the contact's estimated check-in time.
        checkInTimes = new ArrayList<String>();
        checkInTimes.add("Early Check-in");
        checkInTimes.add("Normal Check-in");
        checkInTimes.add("Late Check-in");


        // One model object shared by all rows. Contact info and the passenger list are attached
        // before any bind, so every later setter call lands inside bookingInfo.
        bookingInfo = new BookingInfo();
        contactInfo = new ContactInfo();
        passengerInfos = new ArrayList<>();
        // Only one PassengerInfo is created, at position 1 and with the type of items.get(1).
        // Passenger rows index this list with position - 1, so row 1 uses it.
        PassengerInfo passengerInfo = new PassengerInfo();
        passengerInfo.setPassengerType(items.get(1).getPassengerType());
        passengerInfo.setPosition(1);
        passengerInfos.add(passengerInfo);
        bookingInfo.setContactInfo(contactInfo);
        bookingInfo.setPassengerInfoArrayList(passengerInfos);

    }

    /**
     * viewType is whatever getItemViewType returned, which is the item's own type field. A value
     * of 1 inflates the contact form and any other value the passenger form; attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        BaseViewHolder viewHolder;
        if (viewType == 1) {
            View contactView = inflater.inflate(R.layout.item_hotel_contact_form, parent, false);
            viewHolder = new ContactViewHolder(contactView);
        } else {
            View passengerView = inflater.inflate(R.layout.item_passenger_form, parent, false);
            viewHolder = new PassengerViewHolder(passengerView);
        }
        return viewHolder;
    }

    //contact form
    private ContactFormHolder contactFormHolder;

    /**
     * Marker interface with no methods. ContactViewHolder implements it so the most recently
     * created contact holder can be stored in contactFormHolder.
     */
    public interface ContactFormHolder {
    }

    /**
     * Inner rather than static so its constructor can write the adapter's contactFormHolder field.
     * All views are looked up once from the inflated contact layout.
     */
    public class ContactViewHolder extends BaseViewHolder implements ContactFormHolder {

        private TextView titleView;

        private TextInputLayout salutationLayout;
        private EditText firstNameEdit;
        private TextInputLayout lastNameLayout;
        private TextInputLayout emailLayout;
        private CheckBox sameAsContactCheck;
        private TextInputLayout phoneCodeLayout;
        private EditText phoneEdit;

        // adding hotel checkin
        public TextInputLayout checkInLayout;
        // adding special request
        public TextInputLayout specialRequestLayout;

        // content layout
        public LinearLayout contentLayout;

        /**
         * Each id must exist in the contact layout. A missing one leaves its field null, and the
         * first use in onBindViewHolder then throws.
         */
        public ContactViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.item_title_view);
            this.salutationLayout = (TextInputLayout) view.findViewById(R.id.item_salutation_layout);
            this.firstNameEdit = (EditText) view.findViewById(R.id.item_first_name);
            this.lastNameLayout = (TextInputLayout) view.findViewById(R.id.item_last_name_layout);
            this.emailLayout = (TextInputLayout) view.findViewById(R.id.item_email_layout);
            this.sameAsContactCheck = (CheckBox) view.findViewById(R.id.item_same_as_contact_check);
            this.phoneCodeLayout = (TextInputLayout) view.findViewById(R.id.item_phone_code);
            this.phoneEdit = (EditText) view.findViewById(R.id.item_phone_edit);

            // adding hotel checkin
            this.checkInLayout = view.findViewById(R.id.item_contact_checkin_layout);
            // adding special request
            this.specialRequestLayout = view.findViewById(R.id.item_contact_special_req_layout);

            //contentLayout
            this.contentLayout = view.findViewById(R.id.contentLayout);

            // Each new contact holder replaces the stored reference, so contactFormHolder points
            // at the latest one created.
            contactFormHolder = this;

        }

    }

    /**
     * Static holder for passenger rows. onSameAsContactChanged reaches row 1's instance through
     * the activity, which is why its layouts are public. The private constructor can still be
     * called from onCreateViewHolder, because private members of nested classes are visible in the
     * outer class.
     */
    public static class PassengerViewHolder extends BaseViewHolder {
        public TextView infoTextView;
        public TextView descriptionView;

        public TextInputLayout salutationLayout;
        public TextInputLayout firstNameLayout;
        public TextInputLayout lastNameLayout;
        public TextInputLayout birthDateLayout;

        // nrc
        public EditText nrcFirstEdit;
        public EditText nrcCityEdit;
        public EditText nrcNoEdit;

        public TextInputLayout passportLayout;
        public TextInputLayout nationalityLayout;
        public TextInputLayout expiryDateLayout;
        private RelativeLayout containerLayout;
        private TextInputLayout phoneCodeLayout;

        public LinearLayout nrcLayout;

        private PassengerViewHolder(View v) {
            super(v);
            this.infoTextView = v.findViewById(R.id.header_text_view);
            this.descriptionView = v.findViewById(R.id.item_title_view);
            this.salutationLayout = v.findViewById(R.id.item_salutation_layout);
            // In the contact layout this id is read as an EditText, but here it is assigned to a
            // TextInputLayout. Each layout must declare the matching view type, or the generic
            // findViewById assignment throws ClassCastException.
            this.firstNameLayout = v.findViewById(R.id.item_first_name);
            this.lastNameLayout = v.findViewById(R.id.item_last_name_layout);
            this.birthDateLayout = v.findViewById(R.id.item_dob_layout);

            // nrc
            this.nrcFirstEdit = v.findViewById(R.id.item_first_nrc_edit);
            this.nrcCityEdit = v.findViewById(R.id.item_city_nrc_edit);
            this.nrcNoEdit = v.findViewById(R.id.item_no_nrc_edit);

            this.passportLayout = v.findViewById(R.id.item_passport_layout);
            this.nationalityLayout = v.findViewById(R.id.item_nationality_layout);
            this.expiryDateLayout = v.findViewById(R.id.item_expiry_date_layout);

            // nrc
            this.nrcLayout = v.findViewById(R.id.item_nrc_layout);

            // containerLayout and phoneCodeLayout are private but stay reachable from the
            // adapter's bind code, since the adapter encloses this class.
            this.containerLayout = v.findViewById(R.id.container_layout);
            this.phoneCodeLayout = v.findViewById(R.id.item_phone_code);

        }


    }

    /**
     * Validators for the contact row. There is one instance of each, added after the model-writing
     * watchers on every contact bind.
     */
    AlphabeticTextWatcher firstNameWatcher = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameWatcher = new AlphabeticTextWatcher();
    PhoneInputWatcher phoneWatcher = new PhoneInputWatcher();
    EmailValidator emailWatcher = new EmailValidator();

    // passenger
    List<AlphabeticTextWatcher> passengerFirstNameWatchers = new ArrayList<>();

    /**
     * Per-passenger validators, indexed by position - 1. The constructor puts one entry in each
     * list.
     */
    List<AlphabeticTextWatcher> passengerLastNameWatchers = new ArrayList<>();
    List<NameInputWatcher> passportWatchers = new ArrayList<>();

    List<IdNumberTextWatcher> nrcWatchers = new ArrayList<>();

    /**
     * Shared by every passenger row. It holds the last calling code picked from a passenger's
     * dialog, stored without a plus sign, and each passenger bind writes it into that row's code
     * field. It is null until a passenger picks a code.
     */
    private String selectedCallingCode;
    /**
     * Last country chosen, either by applyDefaultCountry or by the calling-code dialog. A null
     * result from findCountry overwrites it too.
     */
    private Country selectedCountry;

    //find country by name
    private Country findCountry(String country) {
        // Exact, case-sensitive name match over countries. It returns the first hit, or null when
        // the list is null or no name matches.
        if (countries != null)
            for (Country countr : countries)
                if (countr.getName().equals(country))
                    return countr;
        return null;
    }

    /**
     * Prefills a row from the entry named "Myanmar" in countries and does nothing if that entry is
     * absent. The contact row gets "+" plus the calling code, and the model gets the phone code
     * and citizen. A passenger row above 0 gets its nationality, ISO code and code text. For
     * example, a calling code "12" shows as "+12" while the model keeps "12".
     */
    @SuppressLint("SetTextI18n")
    private void applyDefaultCountry(final BaseViewHolder holder, final int position) {
        selectedCountry = findCountry("Myanmar");
        if (selectedCountry != null) {

            String countryName = selectedCountry.getName();
            String extensionCode = selectedCountry.getExtensionCode();
            String callingCode = selectedCountry.getCallingCode();

            // Only the plain calling code is shown here, even when the country has an extension
            // code. Only the calling-code dialog appends the extension.
            if (holder instanceof ContactViewHolder) {
                ((ContactViewHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode);
                bookingInfo.getContactInfo().setPhoneCode(callingCode);
                bookingInfo.getContactInfo().setCitizen(countryName);
            } else {
                // Position 0 has no passenger entry, because passenger entries sit at position -
                // 1.
                if (position > 0) {
                    // A null nationalityLayout skips the whole passenger prefill, including the
                    // phone code text.
                    if (((PassengerViewHolder) holder).nationalityLayout != null) {
                        ((PassengerViewHolder) holder).nationalityLayout.getEditText().
                                setText(countryName);
                        bookingInfo.getPassengerInfoArrayList().
                                get(position - 1).setCitizen(countryName);
                        bookingInfo.getPassengerInfoArrayList().
                                get(position - 1).setIsoCode(selectedCountry.getIsoCode());
                        ((PassengerViewHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode);
                        // Without a signed-in user, a passenger row also rewrites the contact's
                        // phone code in the model, so the last row bound decides that value.
                        if (OwayTravelApp.getInstance().getSignedInUser(activity) == null) {
                            bookingInfo.getContactInfo().setPhoneCode(callingCode);
                        }
                    }
                }
            }
        }
    }

    //================================================================================================================//
    //contact and passenger forms on click functions
    //================================================================================================================//

    private void onBirthDateClick(PassengerViewHolder viewHolder, final int position, Calendar c, ItemModel itemModel, View view) {
        // The Calendar comes from bind and is shared with the picker callback, which mutates it in
        // place.
        showBirthDatePicker(viewHolder, position, c, itemModel.getPassengerType());
    }

    private void onPassengerSalutationClick(ItemModel itemModel, PassengerViewHolder view, int position, View v) {
        showSalutationDialog(itemModel.getPassengerType(), view, position);
    }

    private void onContactCountryClick(ContactViewHolder holder, int position, View view) {
        showCountryDialog(holder, position);
    }

    private void onContactSalutationClick(ContactViewHolder holder, int position, View view) {
        showSalutationDialog(1, holder, position);
    }

    /**
     * c is the expiry Calendar built at bind, preset to check-in plus six months plus one day.
     */
    private void onExpiryDateClick(PassengerViewHolder viewHolder, Calendar c, int position, View view) {
        showExpiryDatePicker(viewHolder, c, position);
    }

    //================================================================================================================//
    //phone focus listener for adding hint when it has focus...and remove it when it loses focus
    //================================================================================================================//
    private View.OnFocusChangeListener phoneFocusListener = null;

    /**
     * On focus, the optional-phone hint appears only while the code field reads exactly "+95". Any
     * other text clears the hint, including "+95" followed by an extension code such as "+951",
     * and losing focus always clears it.
     */
    private void onPhoneFocusChanged(ContactViewHolder view, View v, boolean hasFocus) {
        if (hasFocus) {
            if (view.phoneCodeLayout.getEditText().getText().toString().equals("+95"))
                ((EditText) v).setHint(activity.getResources().getString(R.string.hint_phone_optional));
            else {
                ((EditText) v).setHint("");
            }
        } else {
            ((EditText) v).setHint("");
        }
    }

    /**
     * Tapping the check-in field opens the list of fixed check-in choices. The choice reaches the
     * model through onCheckInTimeSelected.
     */
    private void onCheckInTimeClick(ContactViewHolder view, View v) {
        showCheckInTimeDialog(view);
    }


    //================================================================================================================//

    private void onSameAsContactChanged(ContactViewHolder view, CompoundButton button, boolean isChecked) {
        // When checked, copies the contact's salutation and names into passenger row 1 and clears
        // its name errors. The names reach the passenger model through that row's own text
        // watchers; only the salutation is written to entry 0 directly.
        if (isChecked) {
            // The holder for passenger row 1 comes from the activity and is kept in
            // passengerFormHolder, so the unchecked branch resets that same row. A null result
            // means nothing is copied.
            passengerFormHolder = ((HotelBookingActivity) activity).getPassengerViewHolder(1);
            if (passengerFormHolder != null) {
                passengerFormHolder.salutationLayout.getEditText().setText(view.salutationLayout.getEditText().getText().toString());
                passengerFormHolder.firstNameLayout.getEditText().setText(view.firstNameEdit.getText().toString());
                passengerFormHolder.lastNameLayout.getEditText().setText(view.lastNameLayout.getEditText().getText().toString());
                passengerFormHolder.firstNameLayout.getEditText().setError(null);
                passengerFormHolder.lastNameLayout.getEditText().setError(null);

                /**Append details to booking info object **/
                bookingInfo.getPassengerInfoArrayList().get(0).setSalutation(view.salutationLayout.getEditText().getText().toString());

            }
        } else if (passengerFormHolder != null) {
            // Unchecking restores the default salutation, blanks both names and sets the name
            // errors directly. If the box was never checked, passengerFormHolder is still null and
            // this branch does nothing.
            passengerFormHolder.salutationLayout.getEditText().setText(salutations.get(0));
            passengerFormHolder.salutationLayout.setError(null);
            passengerFormHolder.firstNameLayout.getEditText().setText("");
            passengerFormHolder.lastNameLayout.getEditText().setText("");
            passengerFormHolder.firstNameLayout.getEditText().setError(activity.getResources().getString(R.string.hint_alphabetic));
            passengerFormHolder.lastNameLayout.getEditText().setError(activity.getResources().getString(R.string.last_name_alert));

        }
    }

    /**
     * Opens the nationality list for this passenger row. The chosen country is written back by
     * onCountrySelected.
     */
    private void onNationalityClick(PassengerViewHolder holder, int position, View view) {
        showNationalityDialog(holder, position);
    }

    /**
     * position here is the index in the dialog's adapter, not an adapter row. For the contact row
     * the code field shows "+", the calling code and then the extension when one exists, while the
     * model stores the parts separately. For example, code "1" and extension "234" display "+1234"
     * but save phoneCode "1" and extensionCode "234".
     */
    private void onCallingCodeSelected(CallingCodeAdapter adapter, BaseViewHolder holder, AlertDialog dialog, AdapterView parent, View view, int position, long id) {
        selectedCountry = adapter.getItems().get(position);
        String countryName = adapter.getItems().get(position).getName();
        String callingCode = adapter.getItems().get(position).getCallingCode();
        String countryNames = adapter.getItems().get(position).getName();
        String extensionCode = adapter.getItems().get(position).getExtensionCode();
        if (holder instanceof ContactViewHolder) {
            if (extensionCode != null) {
                ((ContactViewHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode + extensionCode);
                bookingInfo.getContactInfo().setPhoneCode(callingCode);
                bookingInfo.getContactInfo().setExtensionCode(extensionCode);
            } else {
                ((ContactViewHolder) holder).phoneCodeLayout.getEditText().setText("+" + callingCode);
                bookingInfo.getContactInfo().setPhoneCode(callingCode);
            }
            bookingInfo.getContactInfo().setCitizen(countryNames);
            ((ContactViewHolder) holder).phoneEdit.requestFocus();
            if (callingCode.equals("95")) {
                ((ContactViewHolder) holder).phoneEdit.setHint(activity.getResources().getString(R.string.hint_phone_optional));
            } else {
                ((ContactViewHolder) holder).phoneEdit.setHint("");
            }
        } else {
            // Passenger picks only update the adapter-wide field and the tapped row's text,
            // without a plus. The passenger model is not touched, and other passenger rows show
            // the code on their next bind.
            selectedCallingCode = callingCode;
            if (holder instanceof PassengerViewHolder)
                ((PassengerViewHolder) holder).phoneCodeLayout.getEditText().setText(selectedCallingCode);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // set calendar on date changed listeners
    private void onBirthDateSet(Calendar c, PassengerViewHolder holder, int position, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Writes the pick into the Calendar captured at bind, so reopening the picker starts from
        // the last chosen date even when validation rejected it.
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        validateBirthDate(holder.birthDateLayout, c, position);

    }

    private void onExpiryDateSet(Calendar c, PassengerViewHolder holder, int position, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Validation compares the pick with the check-in date, not with today.
        validateExpiryDate(holder.expiryDateLayout, c, position);
    }


    /**
     * Both close-button handlers only dismiss, so the model and the field keep their previous
     * selection.
     */
    private static void dismissContactDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissPassengerDialog(AlertDialog dialog, View view) {
        dialog.dismiss();

    }

    /**
     * Two indices arrive here. position is the adapter row, whose model entry is position - 1, and
     * positions is the tapped index in the country list. At position 0 nothing is recorded, but
     * the dialog still closes.
     */
    private void onCountrySelected(CountryNameAdapter adapter, int position, PassengerViewHolder holder, AlertDialog dialog, AdapterView parent, View view, int positions, long id) {
        String countryName = adapter.getItems().get(positions).getName();
        String iSOCode = adapter.getItems().get(positions).getIsoCode();
        if (position > 0) {
            bookingInfo.getPassengerInfoArrayList().get(position - 1).setCitizen(countryName);
            bookingInfo.getPassengerInfoArrayList().get(position - 1).setIsoCode(iSOCode);
            holder.nationalityLayout.getEditText().setText(countryName);
            holder.nationalityLayout.setError(null);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The contact row writes ContactInfo. Any other holder is treated as a passenger row and
     * writes entry position - 1, which needs position to be at least 1.
     */
    private void onSalutationSelected(StringArrayAdapter adapter, BaseViewHolder holder, int position, AlertDialog dialog, AdapterView parent, View view, int positions, long id) {
        String salutation = adapter.getItems().get(positions);
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).salutationLayout.getEditText().setText(salutation);
            bookingInfo.getContactInfo().setSalutation(salutation);
        } else {
            ((PassengerViewHolder) holder).salutationLayout.getEditText().setText(salutation);
            bookingInfo.getPassengerInfoArrayList().get((position - 1)).setSalutation(salutation);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The shown text and the model value are the same string taken from checkInTimes.
     */
    private void onCheckInTimeSelected(StringArrayAdapter adapter, ContactViewHolder holder, AlertDialog dialog, AdapterView parent, View view, int positions, long id) {
        String checkInTime = adapter.getItems().get(positions);
        holder.checkInLayout.getEditText().setText(checkInTime);
        bookingInfo.getContactInfo().setEstimatedCheckInTime(checkInTime);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs at the end of each passenger bind for positions above 0. It shows and stores the
     * default salutation and clears both dates in the model, so a birth or expiry date from an
     * earlier bind is dropped and must be picked again.
     */
    private void clearPassengerDates(ItemModel itemModel, int position, PassengerViewHolder holder) {
        holder.salutationLayout.getEditText().setText(salutations.get(0));
        bookingInfo.getPassengerInfoArrayList().get(position - 1).setSalutation(salutations.get(0));
        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
        bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
    }

    //================================================================================================================//
    //calling code dialog  for  PassengerViewHolder and ContactViewHolder
    //================================================================================================================//
    @SuppressLint("SetTextI18n")
    private void showCountryDialog(BaseViewHolder holder, int position) {
        // One calling-code dialog serves contact and passenger rows alike, and
        // onCallingCodeSelected branches on the holder type.
        CallingCodeAdapter adapter = new CallingCodeAdapter(activity, countries);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ListDialogTheme);
        LayoutInflater layoutInflaterAndroid = activity.getLayoutInflater();
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        @SuppressLint("InflateParams") View mView = layoutInflaterAndroid.
                inflate(R.layout.dialog_list_layout, null);
        builder.setView(mView);
        ListView countryNames = mView.findViewById(R.id.country_list_view);
        TextView titleView = mView.findViewById(R.id.header_text_view);
        ImageButton crossForSalutation = (ImageButton) mView.findViewById(R.id.close_dialog_image_view);
        crossForSalutation.setVisibility(View.VISIBLE);
        titleView.setTypeface(defaultTypeface);
        titleView.setText(activity.getResources().getString(R.string.phone_code_hint));
        countryNames.setAdapter(adapter);
        // The dialog is created before the item listener is set, so the lambda can capture and
        // dismiss this exact instance.
        AlertDialog dialog = builder.create();
        countryNames.setOnItemClickListener((parent, view, positions, id) -> onCallingCodeSelected(adapter, holder, dialog, parent, view, positions, id));
        dialog.show();
        crossForSalutation.setOnClickListener(v -> dismissContactDialog(dialog, v));
        // Making the dialog cancelable after show still takes effect, so back press closes it
        // without a selection.
        dialog.setCancelable(true);

    }

    //setting date picker limiter for birth date and expiry date

    private void validateBirthDate(final TextInputLayout editText, Calendar newDate, final int position) {
        // Applies an age rule per passenger type against the check-in date. Only the year gap,
        // check-in year minus picked year, is computed, and month and day break ties at the
        // boundary year. Accepted picks store yyyy-MM-dd in the model and clear the error;
        // rejected picks store null and set an error message.
        ItemModel model = items.get(position);
        StringBuilder build = new StringBuilder();
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The check-in value must follow yyyy-MM-dd. A value in any other form makes parseDateTime
        // throw IllegalArgumentException.
        String dateStr = app.api.HotelUtils.currentListRequest.getCheckin();
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dt1 = format.parseDateTime(dateStr);
        //checkin date
        int yearLimiterIn = dt1.getYear();
        // Joda months run from 1 to 12 but Calendar months from 0 to 11, so one is subtracted
        // before comparing with the picked month.
        int monthLimiterIn = dt1.getMonthOfYear() - 1;
        int dayLimiterIn = dt1.getDayOfMonth();

        //selected date
        int yearSelected = newDate.get(Calendar.YEAR);
        int monthSelected = newDate.get(Calendar.MONTH);
        int daySelected = newDate.get(Calendar.DATE);

        // A picked year later than the check-in year skips straight to the "earlier" error at the
        // end.
        if (yearSelected <= yearLimiterIn) {

            // For example, a check-in in year N and a pick in year N - 13 give a gap of 13.
            int currentYearRedundancy = yearLimiterIn - yearSelected;
            // Passenger types other than 1, 2 and 3 fall through every branch, so the model is
            // unchanged and no error is updated.
            if (model.getPassengerType() == 1) {


                // For type 1 a gap over 12 passes without looking at month or day.
                if (currentYearRedundancy > 12) {
                    editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                    );
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                    }
                    editText.setError(null);
                } else if (currentYearRedundancy == 12) {

                    // At a gap of exactly 12, only an earlier month, or the same month with an
                    // earlier day, passes. For example, with check-in on day 10 of month index 4,
                    // a pick in month index 4 passes on days 1 to 9 and fails from day 10.
                    if (monthSelected < monthLimiterIn)
                    {
                        editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                        );
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                        }
                        editText.setError(null);
                    } else if (monthSelected == monthLimiterIn) {
                        if (daySelected >= dayLimiterIn) {
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            editText.setError(activity.getResources().getString(R.string.dateOfBirthError));
                        } else {
                            editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                            );
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                            }
                            editText.setError(null);
                        }
                    } else {
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                        }
                        editText.setError(activity.getResources().getString(R.string.dateOfBirthError));
                    }
                } else {
                    // A gap under 12, including 0, is rejected.
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    editText.setError(activity.getResources().getString(R.string.dateOfBirthError));
                }
            } else if (model.getPassengerType() == 2) {

                // For type 2 a gap of 3 through 12 passes outright, regardless of month and day.
                if (currentYearRedundancy > 2 && currentYearRedundancy <= 12) {
                    editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                    );
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                    }
                    editText.setError(null);
                } else if (currentYearRedundancy == 2) {
                    // A gap of exactly 2 uses the same boundary test as type 1: an earlier month,
                    // or the same month with an earlier day.
                    if (monthSelected < monthLimiterIn) {
                        editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                        );
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                        }
                        editText.setError(null);
                    } else if (monthSelected == monthLimiterIn) {
                        if (daySelected >= dayLimiterIn) {
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            editText.setError(activity.getResources().getString(R.string.hint_date_of_birth_infant));
                        } else {
                            editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                            );
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                            }
                            editText.setError(null);
                        }
                    } else {
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                        }
                        editText.setError(activity.getResources().getString(R.string.hint_date_of_birth_infant));
                    }
                } else {
                    // A gap of 0, 1, or over 12 is rejected with the same message.
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    editText.setError(activity.getResources().getString(R.string.hint_date_of_birth_infant));
                }
            } else if (model.getPassengerType() == 3) {
                // For type 3 a gap of 1 passes outright. At a gap of 2 the test runs the other
                // way: the pick must fall in a later month, or in the same month on or after the
                // check-in day. For example, with check-in on day 10 of month index 4, a pick two
                // years earlier in month index 4 passes from day 10 on.
                if (currentYearRedundancy > 0 && currentYearRedundancy <= 2) {
                    if (currentYearRedundancy == 1) {
                        editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                        );
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                        }
                        editText.setError(null);
                    } else if (currentYearRedundancy == 2) {
                        if (monthSelected < monthLimiterIn) {
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            editText.setError(activity.getResources().getString(R.string.hint_date_of_birth_infant_lap));
                        } else if (monthSelected == monthLimiterIn) {
                            if (daySelected < dayLimiterIn) {
                                if (position > 0) {
                                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                                }
                                editText.setError(activity.getResources().getString(R.string.hint_date_of_birth_infant_lap));
                            } else {
                                editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                                );
                                if (position > 0) {
                                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                                    // In this branch, and in the later-month branch below, the
                                    // error is cleared only when position is above 0.
                                    editText.setError(null);
                                }
                            }
                        } else {
                            editText.getEditText().setText(build.append(dateFormat.format(newDate.getTime()))
                            );
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(dateFormat2.format(newDate.getTime()));
                                editText.setError(null);
                            }
                        }
                    }
                } else {
                    // A gap of 0 or over 2 is rejected.
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    editText.setError(activity.getResources().getString(R.string.hint_date_of_birth_infant_lap));
                }
            }

        } else {
            // A picked year after the check-in year is rejected with the "earlier" message, for
            // every passenger type.
            if (position > 0) {
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
            }
            editText.setError(activity.getResources().getString(R.string.dateOfBirthErrorEarlier));
        }
        // Runs after every branch, so the field always shows the picked date and replaces the text
        // the accepted branches built. Only the model value and the error tell whether the pick
        // was accepted.
        editText.getEditText().setText(dateFormat.format(newDate.getTime()));
    }

    /**
     * Before the picker opens, switches the activity locale to "en" when the stored preference is
     * "mm" or "mn", and sets the flag for whichever one was replaced. The picker opens on c's
     * current date and reports back through onBirthDateSet.
     */
    private void showBirthDatePicker(PassengerViewHolder holder, final int position, Calendar c, int passengerType) {

        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            mmLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");


        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            mnLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");


        }
        DatePickerDialog.OnDateSetListener datePickerDialogListerner = (view, year, monthOfYear, dayOfMonth) -> onBirthDateSet(c, holder, position, view, year, monthOfYear, dayOfMonth);
        DatePickerDialog dialog = new DatePickerDialog(activity,
                R.style.DatePickerDialogTheme, datePickerDialogListerner,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DATE));
        dialog.show();
    }

    /**
     * Passport expiry must fall on or after the day after check-in plus six months. The field
     * always shows the pick. The model gets yyyy-MM-dd when the pick is accepted and null
     * otherwise, and position 0 records nothing. A rejected pick leaves the error text unchanged.
     */
    private void validateExpiryDate(TextInputLayout editText, Calendar newDate, final int position) {
        int yearSelected = newDate.get(Calendar.YEAR);
        int monthSelected = newDate.get(Calendar.MONTH);
        int daySelected = newDate.get(Calendar.DATE);

        // change format of date
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String dateStr = app.api.HotelUtils.currentListRequest.getCheckin();
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dt1 = format.parseDateTime(dateStr);

        //checkin date plus six months
        int yearLimiterExp = dt1.plusMonths(6).getYear();
        int monthLimiterExp = dt1.plusMonths(6).getMonthOfYear() - 1;
        int dayLimiterExp = dt1.plusMonths(6).getDayOfMonth() + 1;

        editText.getEditText().setText(dateFormat.format(newDate.getTime()));
        if (position > 0) {
            if (yearSelected > yearLimiterExp) {

                bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(dateFormat2.format(newDate.getTime()));
                editText.setError(null);
            } else if (yearSelected == yearLimiterExp) {
                if (monthSelected > monthLimiterExp) {
                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(dateFormat2.format(newDate.getTime()));
                    editText.setError(null);
                } else if (monthSelected == monthLimiterExp) {
                    if (daySelected >= dayLimiterExp) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(dateFormat2.format(newDate.getTime()));
                        editText.setError(null);
                    } else {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
                    }
                } else {
                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
                }
            } else {
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);
            }

        }
    }

    /**
     * Uses the same locale switch as showBirthDatePicker. The picker opens on the expiry Calendar
     * from bind and reports back through onExpiryDateSet.
     */
    private void showExpiryDatePicker(PassengerViewHolder holder, Calendar c, final int position) {

        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            mmLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");


        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            mnLocaleApplied = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }

        DatePickerDialog.OnDateSetListener datePickerDialogListerner = (view, year, monthOfYear, dayOfMonth) -> onExpiryDateSet(c, holder, position, view, year, monthOfYear, dayOfMonth);

        DatePickerDialog dialog = new DatePickerDialog(activity,
                R.style.DatePickerDialogTheme, datePickerDialogListerner,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DATE));
        dialog.show();
    }

    /**
     * Nationality list over the shared countries. onCountrySelected receives both the row position
     * and the tapped index.
     */
    private void showNationalityDialog(PassengerViewHolder holder, int position) {
        CountryNameAdapter countryAdapter = new CountryNameAdapter(activity, countries);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ListDialogTheme);
        LayoutInflater layoutInflaterAndroid = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View mView = layoutInflaterAndroid.
                inflate(R.layout.dialog_list_layout, null);
        builder.setView(mView);
        ListView countryNames = mView.findViewById(R.id.country_list_view);
        TextView titleView = mView.findViewById(R.id.header_text_view);
        titleView.setTypeface(defaultTypeface);
        titleView.setText(activity.getResources().getString(R.string.nationality_choice));
        ImageButton crossForSalutation = (ImageButton) mView.findViewById(R.id.close_dialog_image_view);
        crossForSalutation.setVisibility(View.VISIBLE);
        countryNames.setAdapter(countryAdapter);
        AlertDialog dialog = builder.create();
        countryNames.setOnItemClickListener((parent, view, positions, id) -> onCountrySelected(countryAdapter, position, holder, dialog, parent, view, positions, id));
        dialog.show();
        // Cancelable after show, so back press closes the list and leaves the current nationality
        // in place.
        dialog.setCancelable(true);
        crossForSalutation.setOnClickListener(v -> dismissPassengerDialog(dialog, v));
    }

    //================================================================================================================//
    //salutation dialog  for  PassengerViewHolder and ContactViewHolder
    //================================================================================================================//
    private void showSalutationDialog(int passengerType, BaseViewHolder holder, int position) {
        // Offers the three long-form salutations to both row types. onSalutationSelected decides
        // where the choice goes by holder type.
        StringArrayAdapter adapter = new StringArrayAdapter(activity, salutations);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ListDialogTheme);
        LayoutInflater layoutInflaterAndroid = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View mView = layoutInflaterAndroid.
                inflate(R.layout.dialog_list_layout, null);
        builder.setView(mView);
        ListView countryNames = mView.findViewById(R.id.country_list_view);
        TextView titleView = mView.findViewById(R.id.header_text_view);
        titleView.setTypeface(defaultTypeface);
        titleView.setText(activity.getResources().getString(R.string.salutation_choice));
        countryNames.setAdapter(adapter);
        // The builder's setCancelable(false) is overridden by the dialog's setCancelable(true)
        // after show, so the back key can still close the list.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        countryNames.setOnItemClickListener((parent, view, positions, id) -> onSalutationSelected(adapter, holder, position, dialog, parent, view, positions, id));
        dialog.show();
        dialog.setCancelable(true);

    }

    @SuppressLint("SetTextI18n")
    private void showCheckInTimeDialog(ContactViewHolder holder) {
        // Lists the fixed check-in choices under a hard-coded English title. It has the same
        // cancel behaviour as the salutation dialog.
        StringArrayAdapter adapter = new StringArrayAdapter(activity, checkInTimes);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ListDialogTheme);
        LayoutInflater layoutInflaterAndroid = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View mView = layoutInflaterAndroid.
                inflate(R.layout.dialog_list_layout, null);
        builder.setView(mView);
        ListView countryNames = mView.findViewById(R.id.country_list_view);
        TextView titleView = mView.findViewById(R.id.header_text_view);
        titleView.setTypeface(defaultTypeface);
        titleView.setText("SELECT ESTIMATED CHECK-IN TIME");
        countryNames.setAdapter(adapter);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        countryNames.setOnItemClickListener((parent, view, positions, id) -> onCheckInTimeSelected(adapter, holder, dialog, parent, view, positions, id));
        dialog.show();
        dialog.setCancelable(true);

    }

    /**
     * Passenger row 1's holder, fetched when same-as-contact is checked and kept for the unchecked
     * branch. The two flags record which locale preference a date picker replaced with "en".
     */
    PassengerViewHolder passengerFormHolder;
    boolean mmLocaleApplied = false;
    boolean mnLocaleApplied = false;

    /**
     * Returns the live model rather than a copy, so callers see later edits and their own changes
     * reach the form's model.
     */
    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    /**
     * Branches on view type. Every passenger path indexes the model with position - 1, so a
     * passenger row at position 0, or one without a matching entry, throws.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ItemModel itemModel = items.get(position);
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            // Keeps the holder out of the recycled pool, so the listeners and text set here stay
            // with this row. A second bind of the same holder still adds another set of text
            // watchers.
            viewHolder.setIsRecyclable(false);
            viewHolder.titleView.setTypeface(headingTypeface);
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, itemModel.colorId1));
            // Marks the contact row as bound in checkedItems.
            checkedItems.put(position, true);
            viewHolder.phoneCodeLayout.setTypeface(defaultTypeface);
            viewHolder.phoneCodeLayout.setHint(activity.getResources().getString(R.string.phone_code));
            viewHolder.phoneCodeLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.phoneCodeLayout.getEditText().setOnClickListener(v -> onContactCountryClick(viewHolder, position, v));
            viewHolder.salutationLayout.setTypeface(defaultTypeface);
            viewHolder.salutationLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.salutationLayout.setHint(activity.getResources().getString(R.string.salutation));
            viewHolder.salutationLayout.getEditText().setOnClickListener(v -> onContactSalutationClick(viewHolder, position, v));
            // default salutation
            viewHolder.salutationLayout.getEditText().setText(salutations.get(0));
            // Written to the model directly because the salutation field has no model-writing
            // watcher.
            bookingInfo.getContactInfo().setSalutation(salutations.get(0));
            viewHolder.firstNameEdit.setTypeface(defaultTypeface);
            // Watchers run in the order they were added: this one copies the text into the model,
            // then firstNameWatcher runs.
            viewHolder.firstNameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The first and last names are stored untrimmed, unlike the phone number and
                    // special request, which are trimmed.
                    bookingInfo.getContactInfo().setFirstName(s.toString());
                }
            });
            viewHolder.firstNameEdit.addTextChangedListener(firstNameWatcher);
            viewHolder.lastNameLayout.setTypeface(defaultTypeface);
            viewHolder.lastNameLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.lastNameLayout.setHint(activity.getResources().getString(R.string.last_name));
            viewHolder.lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bookingInfo.getContactInfo().setLastName(s.toString());
                }
            });
            viewHolder.lastNameLayout.getEditText().addTextChangedListener(lastNameWatcher);
            viewHolder.phoneEdit.setTypeface(defaultTypeface);
            viewHolder.phoneEdit.setTypeface(defaultTypeface);
            viewHolder.phoneEdit.setHint(activity.getResources().getString(R.string.hint_phone));

            // Replaced on each contact bind. It captures this viewHolder, so the hint check reads
            // this row's code field.
            phoneFocusListener = (v, hasFocus) -> {
                onPhoneFocusChanged(viewHolder, v, hasFocus);
            };
            viewHolder.phoneEdit.setOnFocusChangeListener(phoneFocusListener);
            viewHolder.phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed, so spaces around the number do not reach the model.
                    bookingInfo.getContactInfo().setPhoneNo(s.toString().trim());
                }
            });
            viewHolder.phoneEdit.addTextChangedListener(phoneWatcher);
            viewHolder.emailLayout.setTypeface(defaultTypeface);
            viewHolder.emailLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.emailLayout.setHint(activity.getResources().getString(R.string.email_hint));
            // Email has only the validator attached. In this adapter, only the signed-in branch
            // below stores an email in ContactInfo.
            viewHolder.emailLayout.getEditText().addTextChangedListener(emailWatcher);
            viewHolder.checkInLayout.setTypeface(defaultTypeface);
            viewHolder.checkInLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.checkInLayout.setHint(activity.getResources().getString(R.string.hnt_checkin));
            viewHolder.checkInLayout.getEditText().setOnClickListener(v -> onCheckInTimeClick(viewHolder, v));
            viewHolder.specialRequestLayout.setTypeface(defaultTypeface);
            viewHolder.specialRequestLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.specialRequestLayout.setHint(activity.getString(R.string.hint_req_special));

            viewHolder.specialRequestLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bookingInfo.getContactInfo().setSpecialRequest(s.toString().trim());
                }
            });
            viewHolder.sameAsContactCheck.setTypeface(defaultTypeface);
            viewHolder.sameAsContactCheck.setText(activity.getResources().getString(R.string.same_as_contact_person));
            // Checking copies the contact into passenger row 1; unchecking resets that row. See
            // onSameAsContactChanged.
            viewHolder.sameAsContactCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onSameAsContactChanged(viewHolder, buttonView, isChecked));

            //user info
            if (OwayTravelApp.getInstance().getSignedInUser(activity) != null) {
                String salutation =
                        OwayTravelApp.getInstance().getSignedInUser(activity).getSalutation();
                String firstName =
                        OwayTravelApp.getInstance().getSignedInUser(activity).getFirstName();
                String lastName =
                        OwayTravelApp.getInstance().getSignedInUser(activity).getLastName();
                String email =
                        OwayTravelApp.getInstance().getSignedInUser(activity).getEmail();
                String nationality =
                        OwayTravelApp.getInstance().getSignedInUser(activity).getNationality();
                String phoneCode =
                        OwayTravelApp.getInstance().getSignedInUser(activity).getPhoneCode();
                String phoneNumber =
                        OwayTravelApp.getInstance().getSignedInUser(activity).getPhoneNumber();
                viewHolder.salutationLayout.getEditText().setText(salutation);
                viewHolder.firstNameEdit.setText(firstName);
                viewHolder.lastNameLayout.getEditText().setText(lastName);
                viewHolder.emailLayout.getEditText().setText(email);
                viewHolder.phoneCodeLayout.getEditText().setText(phoneCode);
                viewHolder.phoneEdit.setText(phoneNumber);
                // Salutation is read back from the field because no watcher stores it.
                bookingInfo.getContactInfo().setSalutation(viewHolder.salutationLayout.getEditText().getText().toString());
                bookingInfo.getContactInfo().setFirstName(firstName);
                bookingInfo.getContactInfo().setLastName(lastName);
                bookingInfo.getContactInfo().setEmail(email);
                bookingInfo.getContactInfo().setPhoneCode(phoneCode);
                bookingInfo.getContactInfo().setCitizen(nationality);
                bookingInfo.getContactInfo().setPhoneNo(phoneNumber);
            } else {
                bookingInfo.getContactInfo().setSalutation(viewHolder.salutationLayout.getEditText().getText().toString());
                applyDefaultCountry(holder, position);
            }
            viewHolder.contentLayout.setVisibility(View.VISIBLE);

            // Captures whatever text the field holds at bind, trimmed. Later edits go through the
            // watcher above.
            bookingInfo.getContactInfo().setSpecialRequest(viewHolder.specialRequestLayout.getEditText().getText().toString().trim());
        } else {
            PassengerViewHolder viewHolder = (PassengerViewHolder) holder;
            ItemModel itemModel = items.get(position);
            // The passenger branch keeps the holder non-recyclable for the same reason as the
            // contact branch.
            viewHolder.setIsRecyclable(false);
            viewHolder.descriptionView.setTypeface(defaultTypeface);
            viewHolder.descriptionView.setText(itemModel.description);

            viewHolder.infoTextView.setTypeface(defaultTypeface);
            viewHolder.containerLayout.setVisibility(View.VISIBLE);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24; older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.infoTextView.setText(Html.fromHtml(activity.getResources().getString(R.string.item_passport_info), Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolder.infoTextView.setText(Html.fromHtml(activity.getResources().getString(R.string.item_passport_info)));
            }

            // colorId1 is a colour resource id, resolved through ContextCompat so the call works
            // on every supported API level.
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, itemModel.colorId1));
            viewHolder.phoneCodeLayout.setTypeface(defaultTypeface);
            viewHolder.phoneCodeLayout.setHint(activity.getResources().getString(R.string.phone_code));
            viewHolder.phoneCodeLayout.getEditText().setTypeface(defaultTypeface);
            // First default-country pass. The "+code" text it writes is replaced below by the
            // shared passenger code.
            applyDefaultCountry(viewHolder, position);

            viewHolder.phoneCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCountryDialog(viewHolder, position);
                }
            });
            viewHolder.salutationLayout.setTag(position);
            viewHolder.salutationLayout.setTypeface(defaultTypeface);
            viewHolder.salutationLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.salutationLayout.setHint(activity.getResources().getString(R.string.salutation));
            //Passenger name
            viewHolder.firstNameLayout.setTag(position);
            viewHolder.firstNameLayout.setTypeface(defaultTypeface);
            viewHolder.firstNameLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.firstNameLayout.setHint(activity.getResources().getString(R.string.first_name));
            viewHolder.lastNameLayout.setTag(position);
            viewHolder.lastNameLayout.setTypeface(defaultTypeface);
            viewHolder.lastNameLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.lastNameLayout.setHint(activity.getResources().getString(R.string.last_name));
            // The birth date field is hidden, but it is still tagged, styled and given a click
            // handler below.
            viewHolder.birthDateLayout.setVisibility(View.GONE);
            viewHolder.birthDateLayout.setTag(position);
            viewHolder.birthDateLayout.setTypeface(defaultTypeface);
            viewHolder.birthDateLayout.getEditText().setTypeface(defaultTypeface);
            // Replaces the code text written by applyDefaultCountry with the shared passenger
            // code. That code is null until a passenger picks one, and TextView shows null as
            // empty text.
            viewHolder.phoneCodeLayout.getEditText().setText(selectedCallingCode);
            viewHolder.birthDateLayout.setHint(activity.getResources().getString(R.string.date_of_birth));
            // NRC mode applies only when the request's nationality and its criteria region are
            // both "local". getNationality() is dereferenced directly, so it must not be null. In
            // NRC mode, type 3 passengers see neither NRC nor passport fields, and the model flag
            // records which set applies.
            if (HotelUtils.currentListRequest.getNationality().equals("local") && "local".equals(HotelUtils.currentListRequest.getCriteria().getRegion())) {
                getBookingInfo().getPassengerInfoArrayList().get(position - 1).setIS_NRC_LAYOUT(true);
                if (itemModel.getPassengerType() == 3) {
                    viewHolder.nrcLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.nrcLayout.setVisibility(View.VISIBLE);
                }
                viewHolder.passportLayout.setVisibility(View.GONE);
                viewHolder.nationalityLayout.setVisibility(View.GONE);
                viewHolder.expiryDateLayout.setVisibility(View.GONE);
            } else {
                getBookingInfo().getPassengerInfoArrayList().get(position - 1).setIS_NRC_LAYOUT(false);
                viewHolder.nrcLayout.setVisibility(View.GONE);
                viewHolder.nationalityLayout.setVisibility(View.VISIBLE);
                viewHolder.passportLayout.setVisibility(View.VISIBLE);
                viewHolder.expiryDateLayout.setVisibility(View.GONE);
            }
            // When the hotel detail's source matches providerName, ignoring case, the expiry field
            // stays hidden.
            if (HotelUtils.detailResponse.getData().getSource() != null && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)) {
                viewHolder.expiryDateLayout.setVisibility(View.GONE);
            }

            // nrc
            viewHolder.nrcFirstEdit.setTag(position);
            viewHolder.nrcFirstEdit.setTypeface(defaultTypeface);
            // Hints are fixed sample values, not resources.
            viewHolder.nrcFirstEdit.setHint("12");
            viewHolder.nrcCityEdit.setTypeface(defaultTypeface);
            viewHolder.nrcCityEdit.setHint("LATHANA");
            viewHolder.nrcNoEdit.setTypeface(defaultTypeface);
            viewHolder.nrcNoEdit.setHint("02393849");

            viewHolder.passportLayout.setTag(position);
            viewHolder.passportLayout.setTypeface(defaultTypeface);
            viewHolder.passportLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.passportLayout.setHint(activity.getResources().getString(R.string.hint_passport));
            viewHolder.nationalityLayout.setTypeface(defaultTypeface);
            viewHolder.nationalityLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.nationalityLayout.setHint(activity.getResources().getString(R.string.nationality));
            // A signed-in user's profile nationality becomes the citizen, and the ISO code is not
            // touched. Without a user, applyDefaultCountry runs again and rewrites the
            // nationality, ISO code and "+code".
            if (OwayTravelApp.getInstance().getSignedInUser(activity) != null) {
                if (position > 0) {
                    if (viewHolder.nationalityLayout != null) {
                        viewHolder.nationalityLayout.getEditText().setText(OwayTravelApp.getInstance().
                                getSignedInUser(activity).getNationality());
                        bookingInfo.getPassengerInfoArrayList().get(position - 1)
                                .setCitizen(OwayTravelApp.getInstance().getSignedInUser(activity).
                                        getNationality());
                    }
                }
            } else {
                applyDefaultCountry(viewHolder, position);
            }

            viewHolder.nationalityLayout.getEditText().setOnClickListener(v -> onNationalityClick(viewHolder, position, v));
            viewHolder.expiryDateLayout.setTag(position);
            viewHolder.expiryDateLayout.setTypeface(defaultTypeface);
            viewHolder.expiryDateLayout.getEditText().setTypeface(defaultTypeface);
            viewHolder.expiryDateLayout.setHint(activity.getResources().getString(R.string.passport_exp_hint));
            viewHolder.salutationLayout.getEditText().setOnClickListener(v -> onPassengerSalutationClick(itemModel, viewHolder, position, v));
            // Model writes need a passenger entry, so position 0 gets no watchers, no pickers and
            // no reset.
            if (position > 0) {
                //first name
                viewHolder.firstNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setFirstName(s.toString());
                    }
                });
                // Needs a validator at position - 1; the constructor supplies only index 0.
                viewHolder.firstNameLayout.getEditText().addTextChangedListener(passengerFirstNameWatchers.get(position - 1));
                viewHolder.lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setLastName(s.toString());
                    }
                });
                viewHolder.lastNameLayout.getEditText().addTextChangedListener(passengerLastNameWatchers.get(position - 1));


                // nrc first text
                viewHolder.nrcFirstEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Any non-empty text counts as valid here and is stored trimmed; empty
                        // text gets the invalid tint and a null model value.
                        if (s.length() != 0) {
                            viewHolder.nrcFirstEdit.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValidInput), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(s.toString().trim());
                        } else {
                            viewHolder.nrcFirstEdit.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalidInput), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(null);
                        }
                    }
                });

                // nrc city text
                viewHolder.nrcCityEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() != 0) {
                            // The city part must be ASCII letters and digits only, and the check
                            // runs on the untrimmed text. For example, "ABC12" passes and is
                            // stored, while "AB 12" or a trailing space fails, shows the invalid
                            // tint and stores null.
                            Pattern ps = Pattern.compile("[a-zA-Z0-9]*");
                            Matcher ms = ps.matcher(s.toString());
                            if (ms.matches()) {
                                viewHolder.nrcCityEdit.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValidInput), PorterDuff.Mode.SRC_ATOP);
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(s.toString().trim());
                            } else {
                                viewHolder.nrcCityEdit.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalidInput), PorterDuff.Mode.SRC_ATOP);
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                            }

                        } else {
                            viewHolder.nrcCityEdit.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalidInput), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                        }
                    }
                });


                // nrc number text
                viewHolder.nrcNoEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The number part follows the same rule as the first part: non-empty means
                        // valid and is stored trimmed, empty means invalid and null.
                        if (s.length() != 0) {
                            viewHolder.nrcNoEdit.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValidInput), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcNoText(s.toString().trim());
                        } else {
                            viewHolder.nrcNoEdit.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalidInput), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcNoText(null);
                        }
                    }
                });


                // clear details
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(null);
                // Watchers fire only on edits, so the model's NRC parts are reset at bind. Text
                // already in the fields is not stored again until it is edited.
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcNoText(null);

                viewHolder.passportLayout.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Passport text is stored raw, untrimmed, in the passportNRC field of the
                        // model.
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setPassportNRC(s.toString());
                    }
                });
                viewHolder.passportLayout.getEditText().addTextChangedListener(passportWatchers.get(position - 1));

                // birthDay
                String dateStr = HotelUtils.currentListRequest.getCheckin();
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTime dt1 = format.parseDateTime(dateStr);
                // The picker's start year depends on type: 13 years before check-in for type 1, 3
                // years for type 2 and 2 years for any other type, keeping check-in's month and
                // day. Each start date passes validateBirthDate. Gaps of 13 and 3 pass outright,
                // and a type 3 pick at gap 2 on the check-in day meets its "same or later day"
                // rule.
                int year = 0;
                if (itemModel.getPassengerType() == 1) {
                    year = dt1.getYear() - 13;
                } else if (itemModel.getPassengerType() == 2) {
                    year = dt1.getYear() - 3;
                } else {
                    year = dt1.getYear() - 2;
                }
                int month = dt1.getMonthOfYear() - 1;
                int date = dt1.getDayOfMonth();
                // getInstance starts from the current moment, so the time-of-day fields keep the
                // current time and only year, month and day are replaced.
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, date);

                viewHolder.birthDateLayout.getEditText().setOnClickListener(v -> onBirthDateClick(viewHolder, position, c, itemModel, v));


                //expiry date
                final Calendar expiryCalendar = Calendar.getInstance();
                // The expiry picker starts at check-in plus six months plus one day, the earliest
                // date validateExpiryDate accepts. Calendar is lenient by default, so a day of 32
                // rolls into day 1 of the next month, which then passes validation as a later
                // month.
                int yearExp = dt1.plusMonths(6).getYear();
                int monthExp = dt1.plusMonths(6).getMonthOfYear() - 1;
                int dateExp = dt1.plusMonths(6).getDayOfMonth() + 1;
                expiryCalendar.set(Calendar.YEAR, yearExp);
                expiryCalendar.set(Calendar.MONTH, monthExp);
                expiryCalendar.set(Calendar.DATE, dateExp);
                viewHolder.expiryDateLayout.getEditText().setOnClickListener(v -> onExpiryDateClick(viewHolder, expiryCalendar, position, v));
                // Runs last in the bind, so the default salutation and the cleared dates replace
                // anything set earlier.
                clearPassengerDates(itemModel, position, viewHolder);
            }
        }
    }

    /**
     * The item's own type is the view type, so onCreateViewHolder and onBindViewHolder branch on
     * the same value, with 1 meaning the contact row.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * One row per item, contact and passengers together.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

}
