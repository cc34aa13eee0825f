/*
 * Builds a booking form in a RecyclerView: item type 1 becomes a contact card and every other item
 * becomes a passenger card. Every edit or picker choice is written into one shared BookingInfo,
 * which holds a ContactInfo and one PassengerInfo per passenger item. Item 0 gets no
 * PassengerInfo, so the data for adapter position p sits at list index p - 1. onBindViewHolder
 * attaches text watchers, per-field validators and click handlers that open salutation,
 * calling-code, nationality and date pickers. The date callbacks check each pick against the first
 * routing's departure date from FlightSearchState2. validateAllFields then marks bad fields on
 * cards fetched through FlightBookingActivity and returns whether the passenger data passes.
 */
package app.adapter;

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
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV3.activity.FlightBookingActivity;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.ui.ItemModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.FlightSearchState2;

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

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * onBindViewHolder marks each holder non-recyclable, so a bound card keeps the listeners and
 * default values set on it. Those fields are later read back through
 * FlightBookingActivity.getItemViewHolder.
 */
public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.BaseViewHolder> {
    /**
     * getType on each entry picks the card kind, and getPassengerType picks the date and
     * salutation rules. The list's size at construction fixes how many validators and
     * PassengerInfo objects exist. Binding a position beyond that size would index past the
     * validator lists.
     */
    private final List<ItemModel> items;
    /**
     * Feeds both list pickers and the exact-name lookup of the default country. The constructor
     * replaces this initial empty list with its argument.
     */
    private ArrayList<Country> countries = new ArrayList<>();
    /**
     * BookingInfo holds this same object as its contact, so writes through either reference land
     * in one place. ContactViewHolder.isValid copies a valid email into it.
     */
    private ContactInfo contactInfo;
    private BookingInfo bookingInfo;
    private Activity activity;
    private Typeface typeface;
    /**
     * Holds one entry per item after the first, in item order, with each entry's position set to
     * its item index. BookingInfo shares this same list.
     */
    private ArrayList<PassengerInfo> passengers;
    /**
     * Keyed by adapter position. Every bind forces the entry to true, and the expand listeners
     * then flip it as the user opens and closes the card.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();//initially all false
    /**
     * Holds the focus listener built on the most recent contact bind.
     */
    private View.OnFocusChangeListener phoneFocusListener = null;

    /**
     * Holds the card at adapter position 1, captured when the same-as-contact box is checked.
     * Unchecking reuses this reference, so the box must have been checked at least once before it
     * can be unchecked.
     */
    private PassengerViewHolder passengerHolderOne;
    /**
     * Assigned by the ContactViewHolder constructor. It is null until a contact holder has been
     * created.
     */
    private Validatable contactHolder;

    /**
     * mmLanguage is set when a date picker switches the locale from "mm" to "en"; mnLanguage does
     * the same for "mn".
     */
    boolean mmLanguage = false;
    boolean mnLanguage = false;
    /**
     * Holds the last country taken from the calling-code picker or from the default lookup.
     */
    private Country selectedCountry;

    /**
     * Holds one watcher per contact field. Each is attached as a text listener on bind and later
     * asked by ContactViewHolder.isValid, so its answer reflects the last text the field held.
     */
    AlphabeticTextWatcher contactFirstNameValidator = new AlphabeticTextWatcher();
    AlphabeticTextWatcher contactLastNameValidator = new AlphabeticTextWatcher();
    PhoneInputWatcher phoneValidator = new PhoneInputWatcher();
    EmailValidator emailValidator = new EmailValidator();
    /**
     * Entry k of each of these four lists belongs to the passenger at adapter position k + 1.
     */
    List<AlphabeticTextWatcher> passengerFirstNameValidators = new ArrayList<>();
    List<AlphabeticTextWatcher> passengerLastNameValidators = new ArrayList<>();
    List<NameInputWatcher> passengerPassportValidators = new ArrayList<>();
    List<IdNumberTextWatcher> passengerNrcValidators=new ArrayList<>();

    /**
     * Builds all per-passenger state up front from items.size(): n items give n - 1 watchers of
     * each kind and n - 1 PassengerInfo objects. For example, 4 items give watchers for positions
     * 1, 2 and 3. The locale and fonts are applied before any resource string is read, so the
     * salutation labels below come out in the chosen language.
     */
    public PassengerAdapter(List<ItemModel> items, Activity activity, ArrayList<Country> countryList) {
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);

        // FirstName Validation
        for (int i = 1; i < items.size(); i++) {
            AlphabeticTextWatcher firstNameValidator = new AlphabeticTextWatcher();
            // The value passed here is the adapter position i. validateAllFields reads it back
            // with getMaxLength to fetch this passenger's card and put errors on it.
            firstNameValidator.setMaxLength(i);
            passengerFirstNameValidators.add(firstNameValidator);
        }

        // LastName Validation
        for (int i = 1; i < items.size(); i++) {
            AlphabeticTextWatcher lastNameValidator = new AlphabeticTextWatcher();
            lastNameValidator.setMaxLength(i);
            passengerLastNameValidators.add(lastNameValidator);
        }

        // Passport Validation
        for (int i = 1; i < items.size(); i++) {
            NameInputWatcher passportValidators = new NameInputWatcher();
            // Follows the same convention: the value stored is the item position, and
            // validateAllFields reads it back through getInputLength.
            passportValidators.setInputLength(i);
            passengerPassportValidators.add(passportValidators);
        }
        // NRC Validation
        for (int i = 1; i < items.size(); i++) {
            IdNumberTextWatcher nrcValidators = new IdNumberTextWatcher();
            nrcValidators.setMaxLength(i);
            passengerNrcValidators.add(nrcValidators);
        }

        this.activity = activity;
        this.typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            // Every card starts collapsed in the map, but binding sets its entry to expanded.
            expandedStates.append(i, false);
        }
        this.countries = countryList;

        adultSalutations = new ArrayList<>();
        adultSalutations.add(activity.getResources().getString(R.string.common_traveler_mr));
        adultSalutations.add(activity.getResources().getString(R.string.common_traveler_mrs));
        adultSalutations.add(activity.getResources().getString(R.string.common_traveler_ms));

        infantSalutations = new ArrayList<>();
        infantSalutations.add(activity.getResources().getString(R.string.common_traveler_maste));
        infantSalutations.add(activity.getResources().getString(R.string.common_traveler_miss));

        bookingInfo = new BookingInfo();
        contactInfo = new ContactInfo();
        passengers = new ArrayList<>();

        // Item i + 1 supplies the type of PassengerInfo i. The recorded position lets the
        // validation methods find that passenger's card again through getItemViewHolder.
        for (int i = 0; i < items.size() - 1; i++) {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setPassengerType(items.get(i + 1).getPassengerType());
            passengerInfo.setPosition(i + 1);
            passengers.add(passengerInfo);
        }

        // BookingInfo keeps references to the same contact and list objects, so field edits show
        // up in getBookingInfo() without any copying.
        bookingInfo.setContactInfo(contactInfo);
        bookingInfo.setPassengerInfoArrayList(passengers);
    }

    /**
     * Walks every passenger without stopping early and puts an error on each card that has no
     * stored birth date, so all missing dates are marked in one pass. Returns false if any date is
     * null or empty. applyDateOfBirth stores a date only when it accepts the pick, so a rejected
     * pick also counts as missing here.
     */
    private boolean validateDatesOfBirth() {
        boolean result = true;
        for (PassengerInfo passenger : passengers) {
            if (passenger.getDateOfBirth() == null) {
                ((FlightBookingActivity) activity).getItemViewHolder(passenger.getPosition()).dateOfBirthInput.setError(activity.getResources().getString(R.string.set_your_dob));
            }
            System.out.println("DateOfBirth " + passenger.getDateOfBirth());
            if (!result || passenger.getDateOfBirth() == null || passenger.getDateOfBirth().isEmpty()) {
                result = false;
                continue;
            }
        }
        return result;
    }

    /**
     * Marks a missing nationality and a missing expiry date on each passenger's card, then returns
     * false if either is missing for any passenger. applyExpiryDate stores an expiry only when it
     * lies far enough past departure, so a pick that is too early also fails here.
     */
    private boolean validateExpiryDates() {
        boolean result = true;
        for (PassengerInfo passenger : passengers) {
            if (passenger.getCitizen() == null) {
                ((FlightBookingActivity) activity).getItemViewHolder(passenger.getPosition()).nationalityInput.setError(activity.getResources().getString(R.string.choose_nationality));
            }
            if (passenger.getExpirationDate() == null) {
                ((FlightBookingActivity) activity).getItemViewHolder(passenger.getPosition()).expiryDateInput.setError(activity.getResources().getString(R.string.set_expiry_date));
            }
            System.out.println("ExpirationDate " + passenger.getExpirationDate());
            if (!result || passenger.getExpirationDate() == null || passenger.getCitizen() == null || passenger.getExpirationDate() == null) {
                result = false;
                continue;
            }
        }
        return result;
    }


    /**
     * Checks only passengers flagged for the NRC layout during binding. Each missing part has its
     * input tinted with the invalid colour. The watchers store null for an empty field, and for a
     * city containing anything other than letters and digits, so both cases fail here.
     */
    private boolean validateNrcFields() {
        boolean result = true;
        ArrayList<PassengerInfo> nrcList = new ArrayList<>();
        ArrayList<PassengerInfo> otherList = new ArrayList<>();

        for (PassengerInfo passenger : passengers) {
            if (passenger.isIS_NRC_LAYOUT())
                nrcList.add(passenger);
            else
                otherList.add(passenger);
        }

        if (nrcList.size() > 0) {
            for (PassengerInfo passenger : nrcList) {
                // Type 3 cards hide the NRC block on bind, so they are not asked for NRC parts.
                if (passenger.getPassengerType() != 3) {
                    PassengerViewHolder passengerHolder = ((FlightBookingActivity) activity).getItemViewHolder(passenger.getPosition());
                    if (passenger.getNrcFirstText() == null) {
                        passengerHolder.nrcFirstInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                    }
                    if (passenger.getNrcCityText() == null) {
                        passengerHolder.nrcCityInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                    }

                    if (passenger.getNrcNoText() == null) {
                        passengerHolder.nrcNumberInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                    }
                    System.out.println("NRC No Check " + passenger.getNrcFirstText());
                    if (!result || passenger.getNrcFirstText() == null || passenger.getNrcCityText() == null || passenger.getNrcNoText() == null) {
                        result = false;
                        continue;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Builds one lower-cased key per passenger from the three NRC parts; for example, "12", "ABC"
     * and "123" become "12/abc(N)123". Returns true when a HashSet of the keys is smaller than the
     * list, meaning at least two passengers share a key. Only the first size-minus-infant-count
     * passengers are compared, which expects infants to sit at the end of the passenger list. A
     * null part turns into the text "null" through string concatenation.
     */
    private boolean hasDuplicateNrc() {
        boolean isExist = false;
        ArrayList<String> nrcList = new ArrayList<>();
        int infants = FlightSearchState2.searchRequest.getInfants();
        for (int i = 0; i < passengers.size() - infants; i++) {
            nrcList.add(((passengers.get(i).getNrcFirstText() + "/" + passengers.get(i).getNrcCityText() + "(N)" + passengers.get(i).getNrcNoText()).toLowerCase()));
        }

        List newList = new ArrayList<>(new HashSet<String>(nrcList)); //It is uniq List
        System.out.println("HashSet Size " + newList.size());
        System.out.println("Passenger NRC List Size " + nrcList.size());
        if (newList.size() < nrcList.size()) {
            isExist = true;

        }
        return isExist;


    }

    /**
     * Applies the same set-size comparison to lower-cased passport numbers across all passengers,
     * so "AB1" and "ab1" count as duplicates. getPassportNRC must be non-null for every passenger.
     * validateAllFields calls this only after every passport validator has passed.
     */
    private boolean hasDuplicatePassport() {
        boolean isExist = false;
        ArrayList<String> passportList = new ArrayList<>();
        for (PassengerInfo passengerInfo : passengers) {
            System.out.println("Passport Number " + passengerInfo.getPassportNRC());
            passportList.add(passengerInfo.getPassportNRC().toLowerCase());
        }

        List newList = new ArrayList<>(new HashSet<String>(passportList)); //It is uniq List
        System.out.println("HashSet Size " + newList.size());
        System.out.println("Passenger passport List Size " + passportList.size());
        if (newList.size() < passportList.size()) {
            isExist = true;

        }
        return isExist;


    }

    /**
     * Scans the countries in order and returns the first one whose name equals the query exactly,
     * case included. Returns null when none matches.
     */
    private Country findCountry(String query) {
        for (Country c : countries) {
            if (c.getName().equals(query)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Fills either a contact card or a passenger card, choosing by getItemViewType. Both kinds are
     * opened on every bind, and each call adds another set of text watchers to the card's fields.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        final int position = i;
        int type = getItemViewType(position);
        int rotationFacing;
        if (type == 1) {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            final ItemModel model = items.get(position);
            // The holder is not recycled, so this view and the listeners added below stay tied to
            // this position.
            contactViewHolder.setIsRecyclable(false);
            contactViewHolder.headerTitle.setTextSize(13f);
            contactViewHolder.headerTitle.setTypeface(typeface);
            contactViewHolder.headerTitle.setText(model.description);

            contactViewHolder.headerSubtitle.setTypeface(typeface);
            contactViewHolder.headerSubtitle.setText(R.string.contact_details_header);

            contactViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, model.colorId1));
            contactViewHolder.detailsLayout.setInRecyclerView(true);
            contactViewHolder.detailsLayout.setBackgroundColor(ContextCompat.getColor(activity, model.colorId2));
            contactViewHolder.detailsLayout.setInterpolator(model.interpolator);

            // Starts the header's turn to the open angle. The setRotation call below then sets the
            // same end value directly.
            createRotationAnimator(contactViewHolder.headerLayout, 0f, 180f).start();
            // The card is opened on every bind whatever state was stored, so rotationFacing below
            // always resolves to 180.
            expandedStates.put(position, true);
            contactViewHolder.detailsLayout.setExpanded(expandedStates.get(position));
            // Keeps the header rotation and expandedStates in step when the user collapses or
            // expands the card.
            contactViewHolder.detailsLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onClosed() {
                    createRotationAnimator(contactViewHolder.headerLayout, 180f, 0f).start();
                    expandedStates.put(position, false);
                }

                @Override
                public void onOpened() {
                    createRotationAnimator(contactViewHolder.headerLayout, 0f, 180f).start();
                    expandedStates.put(position, true);
                }
            });

            if (!expandedStates.get(position)) {
                rotationFacing = 0;
            } else {
                rotationFacing = 180;
            }
            contactViewHolder.headerLayout.setRotation(rotationFacing);


            // A header tap toggles the card, and the listener above then records the new state.
            contactViewHolder.headerLayout.setOnClickListener(v -> onContactExpandClick(contactViewHolder, v));


            contactViewHolder.phoneCodeInput.setTypeface(typeface);
            contactViewHolder.phoneCodeInput.setHint(activity.getResources().getString(R.string.common_contact_code));
            contactViewHolder.phoneCodeInput.getEditText().setTypeface(typeface);
            // The code field opens the calling-code picker on tap; onCountrySelected fills it.
            contactViewHolder.phoneCodeInput.getEditText().setOnClickListener(v -> onContactCountryClick(contactViewHolder, position, v));


            contactViewHolder.salutationInput.setTypeface(typeface);
            contactViewHolder.salutationInput.getEditText().setTypeface(typeface);
            contactViewHolder.salutationInput.setHint(activity.getResources().getString(R.string.common_contact_salutations));
            contactViewHolder.salutationInput.getEditText().setOnClickListener(v -> onContactSalutationClick(contactViewHolder, position, v));

            // The default salutation is the first adult entry. It is written to both the field and
            // ContactInfo because salutation fields have no text watcher.
            contactViewHolder.salutationInput.getEditText().setText(adultSalutations.get(0));
            bookingInfo.getContactInfo().setSalutation(adultSalutations.get(0));

            contactViewHolder.firstNameInput.getEditText().setTypeface(typeface);
            // Watchers run in the order they were added: this one copies the text into
            // ContactInfo, then the validator added after it records the same text for isValid.
            contactViewHolder.firstNameInput.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bookingInfo.getContactInfo().setFirstName(s.toString());
                }
            });
            contactViewHolder.firstNameInput.getEditText().addTextChangedListener(contactFirstNameValidator);

            // Last Name

            contactViewHolder.lastNameInput.setTypeface(typeface);
            contactViewHolder.lastNameInput.getEditText().setTypeface(typeface);
            contactViewHolder.lastNameInput.setHint(activity.getResources().getString(R.string.common_last_name));
            contactViewHolder.lastNameInput.getEditText().addTextChangedListener(new TextWatcher() {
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
            contactViewHolder.lastNameInput.getEditText().addTextChangedListener(contactLastNameValidator);

            contactViewHolder.phoneNoInput.setTypeface(typeface);
            contactViewHolder.phoneNoInput.getEditText().setTypeface(typeface);
            contactViewHolder.phoneNoInput.setHint(activity.getResources().getString(R.string.common_traveler_phone_number));

            // The phone hint depends on what the code field holds at the moment focus changes.
            phoneFocusListener = (v, hasFocus) -> onContactPhoneFocusChanged(contactViewHolder, v, hasFocus);
            contactViewHolder.phoneNoInput.getEditText().setOnFocusChangeListener(phoneFocusListener);
            contactViewHolder.phoneNoInput.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The phone number is stored trimmed, unlike the names, which keep their
                    // spaces.
                    bookingInfo.getContactInfo().setPhoneNo(s.toString().trim());
                }
            });
            contactViewHolder.phoneNoInput.getEditText().addTextChangedListener(phoneValidator);


            contactViewHolder.emailInput.setTypeface(typeface);
            contactViewHolder.emailInput.getEditText().setTypeface(typeface);
            contactViewHolder.emailInput.setHint(activity.getResources().getString(R.string.common_email));
            // Email gets only the validator. Its text reaches ContactInfo when
            // ContactViewHolder.isValid succeeds, or from the signed-in profile below.
            contactViewHolder.emailInput.getEditText().addTextChangedListener(emailValidator);

            contactViewHolder.sameAsContactCheckBox.setTypeface(typeface);
            contactViewHolder.sameAsContactCheckBox.setText(activity.getResources().getString(R.string.traveller_same_contact_person));
            // Checking the box copies the contact title and names into the card at position 1; see
            // onSameAsContactChanged.
            contactViewHolder.sameAsContactCheckBox.setOnCheckedChangeListener((that, isChecked) -> onSameAsContactChanged(contactViewHolder, that, isChecked));


            // A signed-in profile replaces the default salutation and fills every contact field,
            // and the setters that follow copy the profile values into ContactInfo. The
            // nationality goes only to ContactInfo, because no contact field shows it.
            if (OwayTravelApp.getInstance().getSignedInUser(activity) != null) {
                String salutation = OwayTravelApp.getInstance().getSignedInUser(activity).getSalutation();
                String firstName = OwayTravelApp.getInstance().getSignedInUser(activity).getFirstName();
                String lastName = OwayTravelApp.getInstance().getSignedInUser(activity).getLastName();
                String email = OwayTravelApp.getInstance().getSignedInUser(activity).getEmail();
                String nationality = OwayTravelApp.getInstance().getSignedInUser(activity).getNationality();
                String phoneCode = OwayTravelApp.getInstance().getSignedInUser(activity).getPhoneCode();
                String phoneNumber = OwayTravelApp.getInstance().getSignedInUser(activity).getPhoneNumber();

                contactViewHolder.salutationInput.getEditText().setText(salutation);
                // Setting the name and phone texts fires the watchers above. The explicit setters
                // below then overwrite ContactInfo with the raw profile values and add the code,
                // email and nationality.
                contactViewHolder.firstNameInput.getEditText().setText(firstName);
                contactViewHolder.lastNameInput.getEditText().setText(lastName);
                contactViewHolder.emailInput.getEditText().setText(email);
                contactViewHolder.phoneCodeInput.getEditText().setText(phoneCode);
                contactViewHolder.phoneNoInput.getEditText().setText(phoneNumber);

                bookingInfo.getContactInfo().setSalutation(contactViewHolder.salutationInput.getEditText().getText().toString());
                bookingInfo.getContactInfo().setFirstName(firstName);
                bookingInfo.getContactInfo().setLastName(lastName);
                bookingInfo.getContactInfo().setEmail(email);
                bookingInfo.getContactInfo().setPhoneCode(phoneCode);
                bookingInfo.getContactInfo().setCitizen(nationality);
                bookingInfo.getContactInfo().setPhoneNo(phoneNumber);
            } else {
                bookingInfo.getContactInfo().setSalutation(contactViewHolder.salutationInput.getEditText().getText().toString());
                // Without a profile, the phone code and the contact's citizen come from the
                // default country lookup.
                applyDefaultNationality(contactViewHolder, position);

            }

        } else {
            // Binds a passenger card. Everything from here on treats position as the item index
            // and position - 1 as the PassengerInfo and validator index.
            final PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
            final ItemModel model = items.get(position);
            passengerViewHolder.setIsRecyclable(false);
            passengerViewHolder.headerTitle.setTypeface(typeface);
            passengerViewHolder.headerTitle.setTextSize(13f);
            passengerViewHolder.headerTitle.setText(model.description);

            passengerViewHolder.headerSubtitle.setTypeface(typeface);
            // Html.fromHtml with a flags argument exists only from API 24, so older devices use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                passengerViewHolder.headerSubtitle.setText(Html.fromHtml(activity.getResources().getString(R.string.passenger_instruction), Html.FROM_HTML_MODE_LEGACY));
            } else {
                passengerViewHolder.headerSubtitle.setText(Html.fromHtml(activity.getResources().getString(R.string.passenger_instruction)));
            }


            passengerViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, model.colorId1));
            passengerViewHolder.detailsLayout.setInRecyclerView(true);
            passengerViewHolder.detailsLayout.setBackgroundColor(ContextCompat.getColor(activity, model.colorId2));
            passengerViewHolder.detailsLayout.setInterpolator(model.interpolator);

            createRotationAnimator(passengerViewHolder.headerLayout, 0f, 180f).start();
            expandedStates.put(position, true);
            passengerViewHolder.detailsLayout.setExpanded(expandedStates.get(position));
            passengerViewHolder.detailsLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onClosed() {
                    createRotationAnimator(passengerViewHolder.headerLayout, 180f, 0f).start();
                    expandedStates.put(position, false);
                }

                @Override
                public void onOpened() {
                    createRotationAnimator(passengerViewHolder.headerLayout, 0f, 180f).start();
                    expandedStates.put(position, true);
                }
            });

            if (!expandedStates.get(position)) {
                rotationFacing = 0;
            } else {
                rotationFacing = 180;
            }
            passengerViewHolder.headerLayout.setRotation(rotationFacing);


            passengerViewHolder.headerLayout.setOnClickListener(v -> onPassengerExpandClick(passengerViewHolder, v));


            // Each input is tagged with its adapter position.
            passengerViewHolder.salutationInput.setTag(position);
            passengerViewHolder.salutationInput.setTypeface(typeface);
            passengerViewHolder.salutationInput.getEditText().setTypeface(typeface);
            passengerViewHolder.salutationInput.setHint(activity.getResources().getString(R.string.common_contact_salutations));

            passengerViewHolder.firstNameInput.setTag(position);
            passengerViewHolder.firstNameInput.setTypeface(typeface);
            passengerViewHolder.firstNameInput.getEditText().setTypeface(typeface);
            passengerViewHolder.firstNameInput.setHint(activity.getResources().getString(R.string.your_first_name));

            passengerViewHolder.lastNameInput.setTag(position);
            passengerViewHolder.lastNameInput.setTypeface(typeface);
            passengerViewHolder.lastNameInput.getEditText().setTypeface(typeface);
            passengerViewHolder.lastNameInput.setHint(activity.getResources().getString(R.string.common_last_name));

            passengerViewHolder.dateOfBirthInput.setTag(position);
            passengerViewHolder.dateOfBirthInput.setTypeface(typeface);
            passengerViewHolder.dateOfBirthInput.getEditText().setTypeface(typeface);
            passengerViewHolder.dateOfBirthInput.setHint(activity.getResources().getString(R.string.common_traveler_date_of_birth));

            // NRC layout for domestic flights with local nationality

            if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
                // On domestic flights with local nationality, the NRC flag on this passenger tells
                // validateNrcFields to check it, and the passport, nationality and expiry fields
                // are hidden. Any other search clears the flag and shows those fields instead.
                // Both branches index position - 1, so a passenger card at position 0 would fail
                // here.
                getBookingInfo().getPassengerInfoArrayList().get(position - 1).setIS_NRC_LAYOUT(true);
                // A type 3 passenger keeps the NRC block hidden even on a domestic local trip.
                if (model.getPassengerType() == 3) {
                    passengerViewHolder.nrcLayout.setVisibility(View.GONE);
                } else {
                    passengerViewHolder.nrcLayout.setVisibility(View.VISIBLE);
                }
                passengerViewHolder.passportInput.setVisibility(View.GONE);
                passengerViewHolder.nationalityInput.setVisibility(View.GONE);
                passengerViewHolder.expiryDateInput.setVisibility(View.GONE);


            } else {
                getBookingInfo().getPassengerInfoArrayList().get(position - 1).setIS_NRC_LAYOUT(false);
                passengerViewHolder.nrcLayout.setVisibility(View.GONE);
                passengerViewHolder.nationalityInput.setVisibility(View.VISIBLE);
                passengerViewHolder.passportInput.setVisibility(View.VISIBLE);
                passengerViewHolder.expiryDateInput.setVisibility(View.VISIBLE);
            }
            passengerViewHolder.nrcFirstInput.setTag(position);
            passengerViewHolder.nrcFirstInput.setTypeface(typeface);
            // These are fixed literal hints that do not come from resources, so they stay the same
            // in every locale.
            passengerViewHolder.nrcFirstInput.setHint("12");

            passengerViewHolder.nrcCityInput.setTypeface(typeface);
            passengerViewHolder.nrcCityInput.setHint("LATHANA");

            passengerViewHolder.nrcNumberInput.setTypeface(typeface);
            passengerViewHolder.nrcNumberInput.setHint("02393849");

            passengerViewHolder.passportInput.setTag(position);
            passengerViewHolder.passportInput.setTypeface(typeface);
            passengerViewHolder.passportInput.getEditText().setTypeface(typeface);
            passengerViewHolder.passportInput.setHint(activity.getResources().getString(R.string.common_traveler_passport));

            passengerViewHolder.nationalityInput.setTypeface(typeface);
            passengerViewHolder.nationalityInput.getEditText().setTypeface(typeface);
            passengerViewHolder.nationalityInput.setHint(activity.getResources().getString(R.string.traveller_nationality));

            // A signed-in user's nationality is put on every passenger card, not only the first.
            // Without a signed-in user, the default country name is used.
            if (OwayTravelApp.getInstance().getSignedInUser(activity) != null) {
                if (position > 0) {
                    TextInputLayout nationalityLayout = passengerViewHolder.nationalityInput;
                    if (nationalityLayout != null) {
                        nationalityLayout.getEditText().setText(OwayTravelApp.getInstance().getSignedInUser(activity).getNationality());
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setCitizen(OwayTravelApp.getInstance().getSignedInUser(activity).getNationality());
                    }
                }
            } else {
                applyDefaultNationality(passengerViewHolder, position);

            }

            // Nationality is chosen from a list dialog rather than typed; onNationalitySelected
            // stores it.
            passengerViewHolder.nationalityInput.getEditText().setOnClickListener(v -> onNationalityClick(passengerViewHolder, position, v));

            passengerViewHolder.expiryDateInput.setTag(position);
            passengerViewHolder.expiryDateInput.setTypeface(typeface);
            passengerViewHolder.expiryDateInput.getEditText().setTypeface(typeface);
            passengerViewHolder.expiryDateInput.setHint(activity.getResources().getString(R.string.traveller_expiry_date));
            // The list offered depends on passenger type: type 1 gets the adult titles, every
            // other type the infant titles.
            passengerViewHolder.salutationInput.getEditText().setOnClickListener(v -> onSalutationClick(model, passengerViewHolder, position, v));
            // All the wiring below indexes position - 1 into the PassengerInfo list and the
            // validator lists, which is why it needs a positive position.
            if (position > 0) {
                passengerViewHolder.firstNameInput.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The name is stored exactly as typed, without trimming.
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setFirstName(s.toString());
                    }
                });
                // Validator k belongs to position k + 1. It watches the same field so
                // validateAllFields can ask it about this text later.
                passengerViewHolder.firstNameInput.getEditText().addTextChangedListener(passengerFirstNameValidators.get(position - 1));

                passengerViewHolder.lastNameInput.getEditText().addTextChangedListener(new TextWatcher() {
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
                passengerViewHolder.lastNameInput.getEditText().addTextChangedListener(passengerLastNameValidators.get(position - 1));


                passengerViewHolder.nrcFirstInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An empty NRC prefix stores null, which validateNrcFields reports. Any
                        // other text is accepted, tinted valid and stored trimmed.
                        if (s.length() != 0) {
                            passengerViewHolder.nrcFirstInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(s.toString().trim());
                        } else {
                            passengerViewHolder.nrcFirstInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(null);
                        }

                    }
                });

                passengerViewHolder.nrcCityInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() != 0) {
                            // Requires a whole-string match on letters and digits only, checked
                            // before trimming. For example, "ABC" is stored, but "AB C" or " ABC"
                            // stores null and tints the field invalid.
                            Pattern ps = Pattern.compile("[a-zA-Z0-9]*");
                            Matcher ms = ps.matcher(s.toString());
                            boolean bs = ms.matches();
                            if (bs) {
                                passengerViewHolder.nrcCityInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(s.toString().trim());
                            } else {
                                passengerViewHolder.nrcCityInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                            }

                        } else {
                            passengerViewHolder.nrcCityInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                        }

                    }
                });

                passengerViewHolder.nrcNumberInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() != 0) {
                            passengerViewHolder.nrcNumberInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcNoText(s.toString().trim());
                        } else {
                            passengerViewHolder.nrcNumberInput.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcNoText(null);
                        }

                    }
                });

                // All three NRC parts are cleared after the watchers are attached, so each bind
                // starts with nothing stored until the user types again.
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcFirstText(null);
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcCityText(null);
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setNrcNoText(null);


                passengerViewHolder.passportInput.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The passport number is stored as typed; hasDuplicatePassport lower-cases
                        // it later for comparison.
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setPassportNRC(s.toString());
                    }
                });
                passengerViewHolder.passportInput.getEditText().addTextChangedListener(passengerPassportValidators.get(position - 1));


                // The first routing's departure date sets both default picker dates. It must be in
                // yyyy-MM-dd form, otherwise Joda's parseDateTime throws.
                String departureDateStr = FlightSearchState2.searchRequest.getRoutings().get(0).getDepartureDate();
                DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departureDateStr);

                // default birth year offset from the departure year per passenger type
                int year;
                // The default birth date keeps the departure month and day. For example, a
                // departure in month 6 of year Y opens the type 1 picker at month 6 of year Y -
                // 13. Joda months run 1 to 12, so one is taken off below to match Calendar's
                // 0-based months.
                if (model.getPassengerType() == 1) {
                    year = dateTime.getYear() - 13;
                } else if (model.getPassengerType() == 2) {
                    year = dateTime.getYear() - 3;
                } else {
                    year = dateTime.getYear() - 2;
                }
                int month = dateTime.getMonthOfYear() - 1;
                int day = dateTime.getDayOfMonth();
                // Calendar.getInstance starts from the current time, and only the year, month and
                // day are replaced. This same object is given to the picker and updated by
                // onDobSet, so reopening the picker shows the last pick.
                Calendar dob = Calendar.getInstance();
                dob.set(Calendar.YEAR, year);
                dob.set(Calendar.MONTH, month);
                dob.set(Calendar.DAY_OF_MONTH, day);

                passengerViewHolder.dateOfBirthInput.getEditText().setOnClickListener(v -> onDobClick(passengerViewHolder, position, dob, model, v));

                Calendar expDate = Calendar.getInstance();

                // The default expiry is departure plus six months plus one day, the same threshold
                // applyExpiryDate enforces. For example, a departure on day 10 of month index 2
                // gives day 11 of month index 8. A day past the month's end rolls into the next
                // month under Calendar's default lenient mode.
                int currentYear = dateTime.plusMonths(6).getYear();
                int currentMonth = dateTime.plusMonths(6).getMonthOfYear() - 1;
                int currentDay = dateTime.plusMonths(6).getDayOfMonth() + 1;
                expDate.set(Calendar.YEAR, currentYear);
                expDate.set(Calendar.MONTH, currentMonth);
                expDate.set(Calendar.DAY_OF_MONTH, currentDay);

                passengerViewHolder.expiryDateInput.getEditText().setOnClickListener(v -> onExpiryClick(passengerViewHolder, expDate, position, v));
                // Runs last, so the default salutation and the cleared dates replace any values
                // set earlier in this bind.
                resetPassengerFields(model, position, passengerViewHolder);
            }
        }


    }


    /**
     * The click handlers from here down forward to the picker methods with the holder, position
     * and Calendar captured at bind time.
     */
    private void onSalutationClick(ItemModel model, PassengerViewHolder passengerViewHolder, int position, View v) {
        showSalutationPicker(model.getPassengerType(), passengerViewHolder, position);
    }


    private void onDobClick(PassengerViewHolder passengerViewHolder, int position, Calendar dob, ItemModel model, View v) {
        showDobPicker(passengerViewHolder, position, dob, model.getPassengerType());
    }


    private void onExpiryClick(PassengerViewHolder passengerViewHolder, Calendar expDate, int position, View v) {
        showExpiryPicker(passengerViewHolder, expDate, position);
    }


    private void onContactExpandClick(ContactViewHolder contactViewHolder, View v) {
        toggleExpandable(contactViewHolder.detailsLayout);
    }


    private void onContactCountryClick(ContactViewHolder contactViewHolder, int position, View v) {
        showCountryCodePicker(contactViewHolder, position);
    }


    private void onContactSalutationClick(ContactViewHolder contactViewHolder, int position, View v) {
        // The contact always gets the adult title list, whatever the passengers' types.
        int passengerType = 1;
        showSalutationPicker(passengerType, contactViewHolder, position);
    }


    /**
     * Shows the mobile-number hint only while the field has focus and the code field reads exactly
     * "+95". In every other case the hint is emptied.
     */
    private void onContactPhoneFocusChanged(ContactViewHolder contactViewHolder, View v, boolean hasFocus) {
        if (hasFocus) {
            if (contactViewHolder.phoneCodeInput.getEditText().getText().toString().equals("+95")) {
                ((EditText) v).setHint(activity.getResources().getString(R.string.traveller_mobile_number));
            } else {
                ((EditText) v).setHint("");
            }
        } else {
            ((EditText) v).setHint("");
        }
    }


    /**
     * Checking fetches the card at adapter position 1, copies the contact's salutation and names
     * into it and clears the name errors. The passenger's watchers then store the names, and the
     * salutation, which has no watcher, is written to PassengerInfo 0 directly. Unchecking resets
     * that same card to the first adult title and empty names and flags both names as required.
     */
    private void onSameAsContactChanged(ContactViewHolder contactViewHolder, CompoundButton that, boolean isChecked) {
        if (isChecked) {
            PassengerViewHolder passengerViewHolderCheckBox = ((FlightBookingActivity) activity).getItemViewHolder(1);
            passengerHolderOne = passengerViewHolderCheckBox;
            if (passengerHolderOne != null) {
                passengerHolderOne.salutationInput.getEditText().setText(contactViewHolder.salutationInput.getEditText().getText().toString());
                passengerHolderOne.firstNameInput.getEditText().setText(contactViewHolder.firstNameInput.getEditText().getText().toString());
                passengerHolderOne.lastNameInput.getEditText().setText(contactViewHolder.lastNameInput.getEditText().getText().toString());

                passengerHolderOne.firstNameInput.getEditText().setError(null);
                passengerHolderOne.lastNameInput.getEditText().setError(null);
                bookingInfo.getPassengerInfoArrayList().get(0).setSalutation(contactViewHolder.salutationInput.getEditText().getText().toString());
            }
        } else {

            passengerHolderOne.salutationInput.getEditText().setText(adultSalutations.get(0));
            passengerHolderOne.salutationInput.setError(null);
            passengerHolderOne.firstNameInput.getEditText().setText("");
            passengerHolderOne.lastNameInput.getEditText().setText("");

            passengerHolderOne.firstNameInput.getEditText().setError(activity.getResources().getString(R.string.set_your_first_name));
            passengerHolderOne.lastNameInput.getEditText().setError(activity.getResources().getString(R.string.set_last_name));
        }
    }


    private void onPassengerExpandClick(PassengerViewHolder passengerViewHolder, View v) {
        toggleExpandable(passengerViewHolder.detailsLayout);
    }


    private void onNationalityClick(PassengerViewHolder passengerViewHolder, int position, View v) {
        showNationalityPicker(passengerViewHolder, position);
    }


    /**
     * Index i is the clicked row in the adapter's own country list. The field shows "+" followed
     * by the calling code and the extension, for example code "12" and extension "3" display
     * "+123", while ContactInfo keeps the two parts separately. The chosen country's name also
     * becomes the contact's citizen.
     */
    private void onCountrySelected(CallingCodeAdapter adp, BaseViewHolder holder, AlertDialog dlg, AdapterView<?> that, View v,
                                   int i, long l) {
        selectedCountry = adp.getCountries().get(i);
        String country = adp.getCountries().get(i).getName();
        String phoneCode = adp.getCountries().get(i).getCallingCode();
        String citizen = adp.getCountries().get(i).getName();
        String extCode = adp.getCountries().get(i).getExtensionCode();

        // Only the contact card is updated. A passenger holder passed here changes nothing, but
        // the dialog still closes.
        if (holder instanceof ContactViewHolder) {
            if (extCode != null) {
                ((ContactViewHolder) holder).phoneCodeInput.getEditText().setText("+" + phoneCode + extCode);
                bookingInfo.getContactInfo().setPhoneCode(phoneCode);
                bookingInfo.getContactInfo().setExtensionCode(extCode);
            } else {
                ((ContactViewHolder) holder).phoneCodeInput.getEditText().setText("+" + phoneCode);
                bookingInfo.getContactInfo().setPhoneCode(phoneCode);
            }
            bookingInfo.getContactInfo().setCitizen(citizen);
            ((ContactViewHolder) holder).phoneNoInput.requestFocus();

            // The comparison is against the bare code, without the plus sign that the field shows.
            if (phoneCode.equals("95")) {
                ((ContactViewHolder) holder).phoneNoInput.getEditText().setHint(activity.getResources().getString(R.string.traveller_mobile_number));

            } else {
                ((ContactViewHolder) holder).phoneNoInput.getEditText().setHint("");
            }
        }

        if (dlg.isShowing()) {
            dlg.dismiss();
        }
    }


    private static void dismissCountryPicker(AlertDialog dlg, View v) {
        dlg.dismiss();
    }


    /**
     * Writes the pick back into the shared Calendar before checking it, so even a rejected date
     * becomes the picker's next starting point. DatePicker months arrive 0-based, which matches
     * Calendar.
     */
    private void onDobSet(Calendar dob, PassengerViewHolder passengerViewHolder, int position, DatePicker dtp, int year, int month, int day) {
        dob.set(Calendar.YEAR, year);
        dob.set(Calendar.MONTH, month);
        dob.set(Calendar.DAY_OF_MONTH, day);
        applyDateOfBirth(passengerViewHolder.dateOfBirthInput, dob, position);
    }


    /**
     * Does the same for the expiry Calendar, then applies the expiry rules.
     */
    private void onExpirySet(Calendar expDate, PassengerViewHolder passengerViewHolder, int position, DatePicker dtp, int year, int month, int day) {
        expDate.set(Calendar.YEAR, year);
        expDate.set(Calendar.MONTH, month);
        expDate.set(Calendar.DAY_OF_MONTH, day);
        applyExpiryDate(passengerViewHolder.expiryDateInput, expDate, position);
    }


    /**
     * Stores the chosen name as the passenger's citizen, shows it and clears the error
     * validateExpiryDates may have set. The positive-position guard keeps the list index valid.
     */
    private void onNationalitySelected(CountryNameAdapter adp, int position, PassengerViewHolder passengerViewHolder, AlertDialog dlg, AdapterView<?> that, View v, int i, long l) {
        String nationality = adp.getCountries().get(i).getName();

        if (position > 0) {
            bookingInfo.getPassengerInfoArrayList().get(position - 1).setCitizen(nationality);
            passengerViewHolder.nationalityInput.getEditText().setText(nationality);
            passengerViewHolder.nationalityInput.setError(null);
        }
        if (dlg.isShowing()) {
            dlg.dismiss();
        }
    }


    private static void dismissNationalityPicker(AlertDialog dlg, View v) {
        dlg.dismiss();
    }


    /**
     * Writes the chosen title both to the field and to the matching model, because salutation
     * fields have no text watcher to do it.
     */
    private void onSalutationSelected(StringArrayAdapter adapter, BaseViewHolder holder, int position, AlertDialog dlg, AdapterView<?> parent, View view, int i, long l) {
        String salutation = adapter.getItems().get(i);

        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).salutationInput.getEditText().setText(salutation);
            bookingInfo.getContactInfo().setSalutation(salutation);
        } else {
            ((PassengerViewHolder) holder).salutationInput.getEditText().setText(salutation);
            bookingInfo.getPassengerInfoArrayList().get(position - 1).setSalutation(salutation);
        }

        if (dlg.isShowing()) {
            dlg.dismiss();
        }
    }


    /**
     * The listener set on bind then updates the header rotation and expandedStates once the layout
     * opens or closes.
     */
    private void toggleExpandable(ExpandableLayout expandable) {
        expandable.toggle();
    }


    /**
     * Looks up the country named exactly "Myanmar" in countries. The list must contain it, because
     * the result is dereferenced without a null check. The contact card gets that country's
     * calling code and citizen, and a passenger card gets its name as nationality.
     */
    @SuppressLint("SetTextI18n")
    private void applyDefaultNationality(BaseViewHolder holder, int position) {
        String countryQuery = "Myanmar";
        Country country = findCountry(countryQuery);
        selectedCountry = country;

        String countryName = country.getName();
        String countryExtCode = country.getExtensionCode();
        String countryCallingCode = country.getCallingCode();
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).phoneCodeInput.getEditText().setText("+" + countryCallingCode);
            bookingInfo.getContactInfo().setPhoneCode(countryCallingCode);
            bookingInfo.getContactInfo().setCitizen(countryName);
        } else {
            if (position > 0) {
                TextInputLayout nationalityLayout = ((PassengerViewHolder) holder).nationalityInput;
                if (nationalityLayout != null) {
                    nationalityLayout.getEditText().setText(countryName);
                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setCitizen(countryName);
                }
            }
        }
    }

    /**
     * Type 1 gets the first adult title and any other type the first infant title, matching the
     * lists showSalutationPicker offers. Birth and expiry dates are cleared, so each must be
     * picked again before validation passes.
     */
    private void resetPassengerFields(ItemModel model, int position, PassengerViewHolder passengerViewHolder) {
        if (model.getPassengerType() == 1) {
            passengerViewHolder.salutationInput.getEditText().setText(adultSalutations.get(0));
            bookingInfo.getPassengerInfoArrayList().get(position - 1).setSalutation(adultSalutations.get(0));
        } else {
            passengerViewHolder.salutationInput.getEditText().setText(infantSalutations.get(0));
            bookingInfo.getPassengerInfoArrayList().get(position - 1).setSalutation(infantSalutations.get(0));
        }

        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
        bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(null);

    }


    /**
     * Builds a list dialog over the full country list. The dialog is created before the row
     * listener, so the lambda can capture it and onCountrySelected can close it after a pick.
     */
    @SuppressLint("SetTextI18n")
    private void showCountryCodePicker(BaseViewHolder holder, int position) {
        final CallingCodeAdapter adp = new CallingCodeAdapter(activity, countries);

        AlertDialog.Builder bldr = new AlertDialog.Builder(activity, R.style.DialogTheme);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.generic_listview, null);
        bldr.setView(view);

        final ListView countriesListView = (ListView) view.findViewById(R.id.listView);
        final TextView titleText = (TextView) view.findViewById(R.id.titleTxt);
        final ImageButton closeBtn = (ImageButton) view.findViewById(R.id.closeButton);

        closeBtn.setVisibility(View.VISIBLE);
        titleText.setTypeface(typeface);
        titleText.setText(activity.getResources().getString(R.string.contact_info));

        countriesListView.setAdapter(adp);

        final AlertDialog dlg = bldr.create();

        // Row clicks carry the dialog and the holder, so the selection handler can both fill the
        // card and dismiss.
        countriesListView.setOnItemClickListener((that, v, i, l) -> onCountrySelected(adp, holder, dlg, that, v, i, l));

        dlg.show();

        closeBtn.setOnClickListener(v -> dismissCountryPicker(dlg, v));
        dlg.setCancelable(true);
    }


    /**
     * Checks the pick against the departure date by comparing the year gap first, then the month,
     * then the day, using the band for the passenger's type. An accepted pick is stored as
     * yyyy-MM-dd and has its error cleared. A rejected pick stores null and sets the type's error
     * message. Both formatters use English, so month names do not follow the app locale.
     */
    private void applyDateOfBirth(TextInputLayout dobLayout, Calendar dob, int position) {

        // items is indexed by adapter position directly, unlike the PassengerInfo list, which uses
        // position - 1.
        ItemModel model = items.get(position);
        DateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat tempFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        String departureDateStr = FlightSearchState2.searchRequest.getRoutings().get(0).getDepartureDate();
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departureDateStr);

        int year2 = dateTime.getYear();
        int month2 = dateTime.getMonthOfYear() - 1;
        int date2 = dateTime.getDayOfMonth();

        int year1 = dob.get(Calendar.YEAR);
        int month1 = dob.get(Calendar.MONTH);
        int date1 = dob.get(Calendar.DAY_OF_MONTH);

        if (year1 <= (year2)) {//picked year is not after the departure year

            if (model.getPassengerType() == 1) { //Adult

                // Type 1: a gap over 12 years always passes. At exactly 12, the pick passes only
                // if its month, or its day within the same month, comes before departure's. For
                // example, gap 12 with month 4 against month 6 passes, but the same month with day
                // 15 against day 10 fails.
                if (((year2 - year1)) > 12) {
                    dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                    }

                    dobLayout.setError(null);

                } else if ((year2 - year1) == 12) {
                    if ((month1) < month2) {
                        dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                        }
                        dobLayout.setError(null);


                    } else if (month1 == month2) {
                        if ((date1) >= date2) {
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            dobLayout.setError(activity.getResources().getString(R.string.passenger_adult_error));

                        } else {
                            dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                            }

                            dobLayout.setError(null);

                        }
                    } else {
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                        }
                        dobLayout.setError(activity.getResources().getString(R.string.passenger_adult_error));
                    }
                } else {
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    dobLayout.setError(activity.getResources().getString(R.string.passenger_adult_error));
                }

            } else if (model.getPassengerType() == 2) { //Child

                // Type 2: gaps of 3 to 12 pass outright. A gap of 2 passes only with an earlier
                // month, or the same month and an earlier day. Gaps of 0 or 1, or over 12, fail.
                if (((year2 - year1) > 2 && (year2 - year1) <= 12)) {
                    dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                    }
                    dobLayout.setError(null);


                } else if ((year2 - year1) == 2) {
                    if ((month1) < month2) {
                        dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                        }
                        dobLayout.setError(null);


                    } else if (month1 == month2) {
                        if ((date1) >= date2) {
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            dobLayout.setError(activity.getResources().getString(R.string.passenger_child_error));

                        } else {
                            dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                            }
                            dobLayout.setError(null);

                        }
                    } else {
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                        }
                        dobLayout.setError(activity.getResources().getString(R.string.passenger_child_error));

                    }
                } else {
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    dobLayout.setError(activity.getResources().getString(R.string.passenger_child_error));

                }


            } else if (model.getPassengerType() == 3) { //Infant

                // Type 3: a gap of 0 or over 2 fails, and a gap of 1 always passes. A gap of 2
                // passes only when the picked month is after departure's, or in the same month
                // with a day on or after departure's. For example, gap 2 with month 8 against
                // month 5 passes, but month 3 fails.
                if (((year2 - year1) > 0) && (((year2 - year1)) <= 2)) {

                    if ((year2 - year1) == 1) {
                        dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                        if (position > 0) {
                            bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                        }
                        dobLayout.setError(null);


                    } else if ((year2 - year1) == 2) {

                        if ((month1) < month2) {
                            //error
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                            }
                            dobLayout.setError(activity.getResources().getString(R.string.passenger_infant_error));

                        } else if (month1 == month2) {
                            if ((date1) >= date2) {
                                dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                                if (position > 0) {
                                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));


                                    dobLayout.setError(null);

                                }


                            } else {
                                if (position > 0) {
                                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                                }
                                dobLayout.setError(activity.getResources().getString(R.string.passenger_infant_error));
                            }
                        } else {
                            //date set
                            dobLayout.getEditText().setText(formatter.format(dob.getTime()));
                            if (position > 0) {
                                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(tempFormatter.format(dob.getTime()));
                                dobLayout.setError(null);

                            }
                        }

                    }

                } else {
                    if (position > 0) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
                    }
                    dobLayout.setError(activity.getResources().getString(R.string.passenger_infant_error));
                }

            }
        } else {
            // Reached when the picked year is later than the departure year.
            if (position > 0) {
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setDateOfBirth(null);
            }
            dobLayout.setError(activity.getResources().getString(R.string.set_departure_date_error));
        }


        // Runs in every case, so after a rejection the field shows the pick while the stored date
        // is null and the error explains why.
        dobLayout.getEditText().setText(formatter.format(dob.getTime()));


    }


    /**
     * If the preferred locale is "mm" or "mn", the app locale is switched to "en" and the matching
     * flag is set before the dialog is built, so the picker is created under English. The dialog
     * opens at the shared Calendar's date.
     */
    private void showDobPicker(PassengerViewHolder passengerViewHolder, int position, Calendar dob, int passengerType) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            mmLanguage = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");

        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            mnLanguage = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }


        DatePickerDialog.OnDateSetListener dateSetListener = (dtp, year, month, day) -> onDobSet(dob, passengerViewHolder, position, dtp, year, month, day);


        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DatePickerDialogTheme, dateSetListener, dob.get(Calendar.YEAR), dob.get(Calendar.MONTH),
                dob.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

    }


    /**
     * Accepts the pick when it falls on or after departure plus six months and one day, comparing
     * year, then month, then day. For example, with a threshold at day 11 of month index 8, day 11
     * passes and day 10 stores null. The field always shows the pick, and a rejection only clears
     * the stored date without setting an error; validateExpiryDates marks it later.
     */
    private void applyExpiryDate(TextInputLayout expiryDateLayout, Calendar expiryDate, int position) {

        int year0 = expiryDate.get(Calendar.YEAR);
        int month0 = expiryDate.get(Calendar.MONTH);
        int day0 = expiryDate.get(Calendar.DAY_OF_MONTH);

        int year1, month1, day1;
        DateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat tempFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        String departureDateStr = FlightSearchState2.searchRequest.getRoutings().get(0).getDepartureDate();

        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(departureDateStr);

        // Uses the same arithmetic as the default in onBindViewHolder. day1 can exceed the month's
        // length, for example 31 + 1 = 32, and then no day in that month reaches it, so only a
        // later month or year passes.
        year1 = dateTime.plusMonths(6).getYear();
        month1 = dateTime.plusMonths(6).getMonthOfYear() - 1;
        day1 = dateTime.plusMonths(6).getDayOfMonth() + 1;

        expiryDateLayout.getEditText().setText(formatter.format(expiryDate.getTime()));
        if (position > 0) {
            if (year0 > year1) {
                bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(tempFormatter.format(expiryDate.getTime()));

                expiryDateLayout.setError(null);


            } else if (year0 == year1) {
                if ((month0) > month1) {
                    bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(tempFormatter.format(expiryDate.getTime()));

                    expiryDateLayout.setError(null);


                } else if (month0 == month1) {
                    if ((day0) >= day1) {
                        bookingInfo.getPassengerInfoArrayList().get(position - 1).setExpirationDate(tempFormatter.format(expiryDate.getTime()));

                        expiryDateLayout.setError(null);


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
     * Uses the same locale switch as showDobPicker, then opens at the shared expiry Calendar,
     * which onExpirySet updates.
     */
    private void showExpiryPicker(PassengerViewHolder passengerViewHolder, Calendar expiryDate, int position) {
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mm")) {
            mmLanguage = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");

        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            mnLanguage = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
        }


        DatePickerDialog.OnDateSetListener dateSetListener = (dtp, year, month, day) -> onExpirySet(expiryDate, passengerViewHolder, position, dtp, year, month, day);


        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DatePickerDialogTheme, dateSetListener, expiryDate.get(Calendar.YEAR),
                expiryDate.get(Calendar.MONTH),
                expiryDate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

    }


    /**
     * Builds the same list-dialog layout as the calling-code picker, but over CountryNameAdapter.
     * Row clicks go to onNationalitySelected with this card's position.
     */
    private void showNationalityPicker(PassengerViewHolder passengerViewHolder, int position) {
        final CountryNameAdapter adp = new CountryNameAdapter(activity, countries);

        AlertDialog.Builder bldr = new AlertDialog.Builder(activity, R.style.DialogTheme);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.generic_listview, null);
        bldr.setView(view);

        final ListView countriesListView = (ListView) view.findViewById(R.id.listView);
        final TextView titleText = (TextView) view.findViewById(R.id.titleTxt);
        titleText.setTypeface(typeface);
        titleText.setText(activity.getResources().getString(R.string.nationality_picker_title));
        final ImageButton closeBtn = (ImageButton) view.findViewById(R.id.closeButton);
        closeBtn.setVisibility(View.VISIBLE);

        countriesListView.setAdapter(adp);

        final AlertDialog dlg = bldr.create();

        countriesListView.setOnItemClickListener((that, v, i, l) -> onNationalitySelected(adp, position, passengerViewHolder, dlg, that, v, i, l));

        dlg.show();
        dlg.setCancelable(true);


        closeBtn.setOnClickListener(v -> dismissNationalityPicker(dlg, v));

    }


    /**
     * Type 1 lists the adult titles, and every other type, including 2, lists the infant titles.
     * The builder's setCancelable(false) is followed by setCancelable(true) on the shown dialog,
     * so the dialog ends up cancelable.
     */
    private void showSalutationPicker(int passengerType, BaseViewHolder holder, int position) {
        final StringArrayAdapter adapter = new StringArrayAdapter(activity, passengerType == 1 ? adultSalutations : infantSalutations);

        AlertDialog.Builder bldr = new AlertDialog.Builder(activity, R.style.DialogTheme);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.generic_listview, null);
        bldr.setView(view);

        final ListView salutationsListView = (ListView) view.findViewById(R.id.listView);

        final TextView titleText = (TextView) view.findViewById(R.id.titleTxt);
        titleText.setTypeface(typeface);
        titleText.setText(activity.getResources().getString(R.string.booking_salutation));

        salutationsListView.setAdapter(adapter);

        bldr.setCancelable(false);

        final AlertDialog dlg = bldr.create();

        salutationsListView
                .setOnItemClickListener((parent, view1, i, l) -> onSalutationSelected(adapter, holder, position, dlg, parent, view1, i, l));

        dlg.show();
        dlg.setCancelable(true);

    }

    /**
     * Animates the view's rotation property between the two angles over 300 ms, with easing chosen
     * by Utils.createInterpolator from its numeric code.
     */
    public ObjectAnimator createRotationAnimator(View target, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }


    /**
     * Returns the shared object itself, so later edits in the form keep changing what the caller
     * holds.
     */
    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }




    /**
     * Both lists are assigned once in the constructor, and entry 0 of each is the default title
     * put into fields.
     */
    final ArrayList<String> adultSalutations;
    final ArrayList<String> infantSalutations;

    /**
     * View type 1 inflates the contact layout and every other value inflates the passenger layout.
     * The casts in onBindViewHolder use the same test.
     */
    @Override
    public PassengerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == 1 ? new ContactViewHolder(LayoutInflater.from(activity).inflate(R.layout.generic_contact_item, parent, false)) :
                new PassengerViewHolder(LayoutInflater.from(activity).inflate(R.layout.generic_passenger_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Comes straight from the item, so only items of type 1 become contact cards.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }


    /**
     * Common base type, so one adapter can create and bind both holder kinds.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * FlightBookingActivity.getItemViewHolder returns this type, and the validation methods reach
     * its public fields. The NRC inputs are bare EditTexts, so they show state through background
     * tint or their own setError.
     */
    public static class PassengerViewHolder extends BaseViewHolder {
        public TextView headerTitle;
        public TextView headerSubtitle;
        private RelativeLayout headerLayout;
        public ExpandableLinearLayout detailsLayout;
        public TextInputLayout salutationInput;
        public TextInputLayout firstNameInput;
        public TextInputLayout lastNameInput;
        public TextInputLayout dateOfBirthInput;
        public EditText nrcFirstInput;
        public EditText nrcCityInput;
        public EditText nrcNumberInput;
        public TextInputLayout passportInput;
        public TextInputLayout nationalityInput;
        public TextInputLayout expiryDateInput;
        public LinearLayout nrcLayout;


        private PassengerViewHolder(View itemView) {
            super(itemView);

            // The layout's titleTxt serves as the subtitle and bodyTxt as the title.
            headerSubtitle = (TextView) itemView.findViewById(R.id.titleTxt);
            headerTitle = (TextView) itemView.findViewById(R.id.bodyTxt);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.headerLayout);
            detailsLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
            salutationInput = itemView.findViewById(R.id.salutationInput);
            firstNameInput = itemView.findViewById(R.id.firstNameInput);
            lastNameInput = itemView.findViewById(R.id.lastNameInput);
            dateOfBirthInput = itemView.findViewById(R.id.dateOfBirthInput);

            // NRC fields
            nrcFirstInput = itemView.findViewById(R.id.nrc_first_input);
            nrcCityInput = itemView.findViewById(R.id.nrc_city_input);
            nrcNumberInput = itemView.findViewById(R.id.nrc_number_input);


            passportInput = itemView.findViewById(R.id.passportInput);
            nationalityInput = itemView.findViewById(R.id.nationalityInput);
            expiryDateInput = itemView.findViewById(R.id.expiryDateInput);
            nrcLayout = itemView.findViewById(R.id.nrcLayout);
        }
    }

    /**
     * Returns the most recently created contact holder, or null if none has been created yet.
     */
    public Validatable getContactHolder() {
        return contactHolder;
    }


    /**
     * This is an inner class because its constructor and isValid use the adapter's fields: the
     * constructor registers itself as contactHolder, and isValid reads the contact validators and
     * contactInfo.
     */
    public class ContactViewHolder extends BaseViewHolder implements Validatable {
        private TextView headerTitle;
        private TextView headerSubtitle;
        private RelativeLayout headerLayout;
        public ExpandableLinearLayout detailsLayout;
        private TextInputLayout salutationInput;
        private TextInputLayout firstNameInput;
        private TextInputLayout lastNameInput;
        private TextInputLayout emailInput;
        private CheckBox sameAsContactCheckBox;
        private TextInputLayout phoneCodeInput;
        private TextInputLayout phoneNoInput;

        public ContactViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.bodyTxt);
            headerSubtitle = (TextView) itemView.findViewById(R.id.titleTxt);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.headerLayout);
            detailsLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
            salutationInput = itemView.findViewById(R.id.salutationInput);
            firstNameInput = itemView.findViewById(R.id.firstNameInput);
            lastNameInput = itemView.findViewById(R.id.lastNameInput);
            emailInput = itemView.findViewById(R.id.emailInput);
            sameAsContactCheckBox = itemView.findViewById(R.id.sameAsContactCheckBox);
            phoneCodeInput = itemView.findViewById(R.id.phoneCodeInput);
            phoneNoInput = itemView.findViewById(R.id.phoneNoInput);

            contactHolder = this;
        }

        /**
         * Checks every field without stopping early, so each invalid field gets its own error, and
         * returns true only when all five pass. Email, first name, last name and phone use the
         * validators' state from their last text change, while the salutation only needs non-empty
         * text. A valid email is copied into ContactInfo here, the only place typed email text is
         * stored.
         */
        @Override
        public boolean isValid() {
            boolean isEmailValid = false, isSalutationValid = false, isFirstNameValid = false, isLastNameValid = false, isPhoneNumberValid = false;

            // A check whose validator or EditText is null leaves its flag false, so the whole
            // result fails.
            if (emailValidator != null && emailInput.getEditText() != null) {
                if (emailValidator.isValid()) {
                    contactInfo.setEmail(emailInput.getEditText().getText().toString());
                    isEmailValid = true;
                } else {
                    if (emailInput.getEditText().getText().toString().isEmpty()) {
                        emailInput.getEditText().setError("Email is Empty");
                    } else {
                        emailInput.getEditText().setError("Invalid email");
                    }
                }
            }

            if (salutationInput.getEditText() != null) {
                if (!salutationInput.getEditText().getText().toString().isEmpty()) {
                    isSalutationValid = true;
                } else {
                    salutationInput.getEditText().setError("Title is Empty");
                }
            }

            if (contactFirstNameValidator != null && firstNameInput.getEditText() != null) {
                if (contactFirstNameValidator.isValid()) {
                    isFirstNameValid = true;
                } else {
                    if (firstNameInput.getEditText().getText().toString().isEmpty()) {
                        firstNameInput.getEditText().setError("FirstName is Empty");
                    } else {
                        firstNameInput.getEditText().setError("Invalid FirstName");
                    }
                }
            }

            if (contactLastNameValidator != null && lastNameInput.getEditText() != null) {
                if (contactLastNameValidator.isValid()) {
                    isLastNameValid = true;
                } else {
                    if (lastNameInput.getEditText().getText().toString().isEmpty()) {
                        lastNameInput.getEditText().setError("LastName is Empty");
                    } else {
                        lastNameInput.getEditText().setError("Invalid LastName");
                    }

                }
            }

            if (phoneValidator != null && phoneNoInput.getEditText() != null) {
                if (phoneValidator.isValid()) {
                    isPhoneNumberValid = true;
                } else {
                    if (phoneNoInput.getEditText().getText().toString().isEmpty()) {
                        phoneNoInput.getEditText().setError("PhoneNo is Empty");
                    } else {
                        phoneNoInput.getEditText().setError("Invalid PhoneNo");
                    }

                }
            }

            return isEmailValid && isSalutationValid && isFirstNameValid && isLastNameValid && isPhoneNumberValid;
        }
    }


    /**
     * Lets callers ask the contact card whether it is valid without knowing the holder type.
     */
    public interface Validatable {
        boolean isValid();
    }


    /**
     * Picks the rule set from the search. Domestic flights with local nationality check names,
     * birth dates, NRC parts and NRC uniqueness. Any other search checks names, NRC watchers,
     * passports, birth dates, passport uniqueness and expiry dates. Failing fields are marked on
     * their cards through FlightBookingActivity.getItemViewHolder, using the position stored in
     * each validator. The contact card is not checked here; ContactViewHolder.isValid covers it.
     */
    public boolean validateAllFields() {
        boolean isValid=false;

        if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")){
            boolean areFirstNamesValid = true, areLastNamesValid = true;
            for (int i = 0; i < passengerFirstNameValidators.size(); i++) {
                if (!passengerFirstNameValidators.get(i).isValid()) {
                    // getMaxLength returns the adapter position stored at construction, which
                    // locates the card to mark.
                    if (((FlightBookingActivity) activity).getItemViewHolder(passengerFirstNameValidators.get(i).getMaxLength()).firstNameInput.getEditText().getText().toString().isEmpty()) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerFirstNameValidators.get(i).getMaxLength()).firstNameInput.getEditText().setError(activity.getResources().getString(R.string.set_your_first_name));
                    } else {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerFirstNameValidators.get(i).getMaxLength()).firstNameInput.getEditText().setError(activity.getResources().getString(R.string.invalid_first_name));
                    }
                    areFirstNamesValid = false;
                }
                if (!passengerLastNameValidators.get(i).isValid()) {
                    if (((FlightBookingActivity) activity).getItemViewHolder(passengerLastNameValidators.get(i).getMaxLength()).lastNameInput.getEditText().getText().toString().isEmpty()) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerLastNameValidators.get(i).getMaxLength()).lastNameInput.getEditText().setError(activity.getResources().getString(R.string.set_last_name));
                        areLastNamesValid = false;
                    } else {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerLastNameValidators.get(i).getMaxLength()).lastNameInput.getEditText().setError(activity.getResources().getString(R.string.invalid_last_name));
                        areFirstNamesValid = false;

                    }
                }

            }

            // && stops at the first false, so birth-date errors appear only once every name is
            // valid, and NRC errors only once every birth date is also set.
            if (areFirstNamesValid && areLastNamesValid && validateDatesOfBirth() && validateNrcFields()) {
                // A duplicate tints all non-infant NRC fields invalid and leaves the result false.
                // Otherwise they are tinted valid and the form passes.
                if (hasDuplicateNrc()) {
                    // Covers the first size-minus-infant-count passengers, the same range
                    // hasDuplicateNrc compares.
                    for (int i = 0; i < (passengerNrcValidators.size()) - FlightSearchState2.searchRequest.getInfants(); i++) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcFirstInput.getBackground()
                                .setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcCityInput.getBackground()
                                .setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcNumberInput.getBackground()
                                .setColorFilter(activity.getResources().getColor(R.color.colorInvalid), PorterDuff.Mode.SRC_ATOP);

                    }

                } else {
                    for (int i = 0; i < (passengerNrcValidators.size()) - FlightSearchState2.searchRequest.getInfants(); i++) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcFirstInput.getBackground()
                                .setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcCityInput.getBackground()
                                .setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcNumberInput.getBackground()
                                .setColorFilter(activity.getResources().getColor(R.color.colorValid), PorterDuff.Mode.SRC_ATOP);
                    }

                    isValid=true;


                }
            }else {
                isValid=false;
            }
        }else {

            boolean areFirstNamesValid = true, areLastNamesValid = true;
            for (int i = 0; i < passengerFirstNameValidators.size(); i++) {
                if (!passengerFirstNameValidators.get(i).isValid()) {
                    if (((FlightBookingActivity) activity).getItemViewHolder(passengerFirstNameValidators.get(i).getMaxLength()).firstNameInput.getEditText().getText().toString().isEmpty()) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerFirstNameValidators.get(i).getMaxLength()).firstNameInput.getEditText().setError(activity.getResources().getString(R.string.set_your_first_name));
                    } else {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerFirstNameValidators.get(i).getMaxLength()).firstNameInput.getEditText().setError(activity.getResources().getString(R.string.invalid_first_name));
                    }
                    areFirstNamesValid = false;
                }
                if (!passengerLastNameValidators.get(i).isValid()) {
                    if (((FlightBookingActivity) activity).getItemViewHolder(passengerLastNameValidators.get(i).getMaxLength()).lastNameInput.getEditText().getText().toString().isEmpty()) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerLastNameValidators.get(i).getMaxLength()).lastNameInput.getEditText().setError(activity.getResources().getString(R.string.set_last_name));
                        areLastNamesValid = false;
                    } else {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerLastNameValidators.get(i).getMaxLength()).lastNameInput.getEditText().setError(activity.getResources().getString(R.string.invalid_last_name));
                        areFirstNamesValid = false;

                    }
                }

            }
            for (int i = 0; i < (passengerNrcValidators.size()) - FlightSearchState2.searchRequest.getInfants(); i++) {
                if (!passengerNrcValidators.get(i).isValid()) {
                    if (((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcFirstInput.getText().toString().isEmpty()) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcFirstInput.setError(activity.getResources().getString(R.string.set_nrc_number));
                    } else {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerNrcValidators.get(i).getMaxLength()).nrcFirstInput.setError(activity.getResources().getString(R.string.invalid_nrc_number));
                    }

                }

            }

            boolean areTravelDocsValid = true;
            // Every passenger must pass its passport validator. An empty field and a malformed one
            // get different messages.
            for (int i = 0; i < passengerPassportValidators.size(); i++) {
                if (!passengerPassportValidators.get(i).isValid()) {
                    if (((FlightBookingActivity) activity).getItemViewHolder(passengerPassportValidators.get(i).getInputLength()).passportInput.getEditText().getText().toString().isEmpty()) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerPassportValidators.get(i).getInputLength()).passportInput.getEditText().setError(activity.getResources().getString(R.string.set_passport_number));
                    } else {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerPassportValidators.get(i).getInputLength()).passportInput.getEditText().setError(activity.getResources().getString(R.string.invalid_passport_number));
                    }
                    areTravelDocsValid = false;
                }


            }

            // Names, birth dates and passports must all pass before uniqueness is checked.
            if (areFirstNamesValid && areLastNamesValid && validateDatesOfBirth() && areTravelDocsValid) {


                // A duplicate marks every passport field, not only the repeated ones, and leaves
                // the result false. Otherwise the errors are cleared, and the expiry and
                // nationality check decides the result.
                if (hasDuplicatePassport()) {
                    for (int i = 0; i < passengerPassportValidators.size(); i++) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerPassportValidators.get(i).getInputLength()).passportInput.setError(activity.getResources().getString(R.string.set_unique_passport_message));

                    }

                } else {
                    for (int i = 0; i < passengerPassportValidators.size(); i++) {
                        ((FlightBookingActivity) activity).getItemViewHolder(passengerPassportValidators.get(i).getInputLength()).passportInput.setError(null);
                    }
                    if (validateExpiryDates()) {
                        isValid=true;

                    }else {
                        isValid=false;

                    }


                }
            }else {
                isValid=false;

            }


        }



        // Stays false unless one of the two branches reached its success assignment.
        return isValid;

    }


}
