/*
 * Collects a guest's phone code, phone number, city and address into one DeliveryInfo for
 * checkout. onCreateView picks a layout from the user type. For type 1, onStart binds the views,
 * attaches the field listeners and fills in defaults. The pickers report back through applyCountry
 * and onItemSelected. The mobile number is saved under the "mobile" key and restored from it, and
 * a contact chosen from the contacts provider can fill the mobile field.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.model.input.flag.Country;

import java.util.Arrays;
import java.util.List;

import api.FlightSearchState2;
import api.PaymentCategory;

import app.config2.AddressTextWatcher;

import com.mobile.oway.myapplication.R;

/**
 * Guest delivery-info form. Views are bound and listeners attached only when the user type is 1.
 * Every edit writes into deliveryInfo and passes the whole object to deliveryInfoListener, so the
 * listener must be set before onStart runs for a guest.
 */
public class FlightGuestFragment extends BaseFlightSearchFragment implements BaseFlightSearchFragment.FlightSearchCallback, OptionBottomSheet.OnOptionSelectedListener {

    private View.OnFocusChangeListener phoneFocusListener;
    /**
     * Never reassigned, so every call to the listener receives the same mutated instance rather
     * than a fresh copy.
     */
    private DeliveryInfo deliveryInfo = new DeliveryInfo();
    /**
     * Mapped to an int by FlightSearchState2.getUserType in every lifecycle method here; only the
     * value 1 enables the guest form.
     */
    PaymentCategory userType;
    /**
     * Added to the address field in onStart, alongside the focus and key listeners that commit the
     * address.
     */
    AddressTextWatcher addressTextWatcher;
    /**
     * For V2 user types, records that the default layout has been inflated once; every later
     * onCreateView then returns null.
     */
    boolean hasInflated;
    TextView titleText, subtitleText;
    EditText mobileEditText;
    TextInputLayout addressLayout, phoneNumberLayout, cityLayout, phoneCodeLayout;
    DeliveryInfoListener deliveryInfoListener;
    /**
     * Filled from resources in onStart; onItemSelected indexes into this same list, so a picker
     * position must stay in its range.
     */
    List<String> cityNames;

    /**
     * The address is committed only when focus leaves the field and the text is non-empty;
     * blurring an empty field keeps whatever address deliveryInfo already held.
     */
    private void onAddressFocusChanged(View v, boolean hasFocus) {
        EditText input = (EditText) v;
        if (!hasFocus && (input.getText() != null && input.getText().toString().length() > 0)) {
            deliveryInfo.setAddress(input.getText().toString());
            deliveryInfoListener.changeDeliveryInfo(deliveryInfo);
        }
    }

    /**
     * Unlike focus loss, Enter commits even an empty address. Only the key-down event is handled,
     * and returning true consumes it so the field does not process that Enter.
     */
    private boolean onAddressKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard(getActivity());
            deliveryInfo.setAddress(((EditText) v).getText().toString());
            deliveryInfoListener.changeDeliveryInfo(deliveryInfo);
            return true;
        }
        return false;
    }

    private void showPhoneCodePicker(View v) {
        CountryCodeFragment countryCodeFragment = new CountryCodeFragment();
        countryCodeFragment.show(getActivity().getSupportFragmentManager(), countryCodeFragment.getTag());
    }

    /**
     * The menu lists cityNames, and onItemSelected maps the selected position back into the same
     * list.
     */
    private void showCityPicker(View v) {
        showBottomSheetMenu(cityNames, 1, 0);
    }

    /**
     * After blur, the format hint appears only when the code field reads exactly "+95". While the
     * field is focused the hint is cleared.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (phoneCodeLayout.getEditText().getText().toString().equals("+95")) {
                ((EditText) v).setHint(getResources().getString(R.string.phoneNumberHint));
            } else {
                ((EditText) v).setHint("");
            }
            validatePhoneNumber();
        } else {
            ((EditText) v).setHint("");
        }
    }

    /**
     * Returns true only for non-empty text that isValidPhone accepts, and sets or clears the
     * field's error to match. If the layout has no EditText, it returns false and shows no error.
     */
    private boolean validatePhoneNumber() {
        boolean isValid = false;
        if (phoneNumberLayout.getEditText() != null) {
            if (phoneNumberLayout.getEditText().getText().toString().isEmpty()) {
                phoneNumberLayout.getEditText().setError(getActivity().getResources().getString(R.string.phoneNumberRequired));
            } else {
                if (isValidPhone(phoneNumberLayout.getEditText().getText().toString())) {
                    phoneNumberLayout.getEditText().setError(null);
                    isValid = true;
                } else {
                    phoneNumberLayout.getEditText().setError(getActivity().getResources().getString(R.string.phoneNumberInvalid));
                }
            }
        }

        return isValid;
    }

    /**
     * Must run before onStart wires listeners, because every later step dereferences these
     * layouts; headingTypeface and boldTypeface come from the base fragment.
     */
    public void bindViews(View view) {
        titleText = (TextView) view.findViewById(R.id.title);
        subtitleText = (TextView) view.findViewById(R.id.subtitle);
        mobileEditText = (EditText) view.findViewById(R.id.mobile);
        phoneNumberLayout = (TextInputLayout) view.findViewById(R.id.phoneNumber);
        cityLayout = (TextInputLayout) view.findViewById(R.id.city);
        phoneCodeLayout = (TextInputLayout) view.findViewById(R.id.phoneCode);
        addressLayout = (TextInputLayout) view.findViewById(R.id.address);
        titleText.setTypeface(headingTypeface);
        subtitleText.setTypeface(boldTypeface);
    }

    /**
     * The field shows a leading "+", but deliveryInfo stores the code without it. For example,
     * calling code "44" with a null extension shows "+44" and stores "44"; with extension "7" it
     * shows "+447" and stores "447".
     */
    @SuppressLint("SetTextI18n")
    public void applyCountry(Country country) {
        Log.d("Country Code", ">>" + country.getCallingCode());
        country.getName();
        String countryCode = country.getCallingCode();
        country.getName();
        String countryExtCode = country.getExtensionCode();
        if (countryExtCode != null) {
            phoneCodeLayout.getEditText().setText("+" + countryCode + countryExtCode);
            deliveryInfo.setPhoneCode(countryCode + countryExtCode);
        } else {
            phoneCodeLayout.getEditText().setText("+" + countryCode);
            deliveryInfo.setPhoneCode(countryCode);
        }
        deliveryInfoListener.changeDeliveryInfo(deliveryInfo);

        phoneNumberLayout.requestFocus();
        // Matches the "+95" check in onPhoneFocusChanged, so the format hint is shown for the same
        // code both here and on blur.
        if (countryCode.equals("95")) {
            phoneNumberLayout.getEditText().setHint(getResources().getString(R.string.phoneNumberHint));
        } else {
            phoneNumberLayout.getEditText().setHint("");
        }
    }

    /**
     * The position indexes cityNames, and the name itself is stored as the city; a position
     * outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemSelected(int position, int city) {
        String cityId = cityNames.get(position);
        cityLayout.getEditText().setText(cityId);
        deliveryInfo.setCity(cityId);
        deliveryInfoListener.changeDeliveryInfo(deliveryInfo);
    }

    /**
     * Receives the shared deliveryInfo after every committed change.
     */
    public interface DeliveryInfoListener {
        public void changeDeliveryInfo(DeliveryInfo deliveryInfo);
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @SuppressLint("Recycle")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500 is this fragment's contact-pick request code. Only the first row of the picked
        // contact is read.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            Uri contactUri = data.getData();
            String id = null;
            // If the picked contact URI yields no row, moveToFirst fails and nothing is filled in.
            Cursor cur = getActivity().getContentResolver().query(contactUri, null, null, null, null);

            if (cur.moveToFirst()) {
                id = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER is read as a string and compared with "1"; contacts without a
                // number skip the phone lookup.
                if (cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
                    // Queries phone rows whose CONTACT_ID equals the picked contact's _ID.
                    Cursor phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

                    String phoneNumber = "";
                    // Each phone row overwrites the field in turn, so a contact with several
                    // numbers leaves the last row's number shown.
                    while (phones.moveToNext()) {
                        phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                .NUMBER));
                        mobileEditText.setText(phoneNumber);
                    }
                    Log.d("Phone Number", phoneNumber);
                    phones.close();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the base class's FlightSearchCallback.
        setCallback(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Type 1 gets the delivery form. Non-V2 types always get the default layout. V2 types get
        // it only on the first call and null afterwards, which leaves the fragment without a view.
        int uType = FlightSearchState2.getUserType(userType);
        boolean isV2 = FlightSearchState2.isV2(uType);
        View root = null;
        if (uType == 1) {
            root = inflater.inflate(R.layout.delivery_info_layout, null);
        } else if ((isV2 && !hasInflated) || (!isV2)) {
            root = inflater.inflate(R.layout.default_layout, null);
            if (isV2) hasInflated = true;
        }
        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only guests save the mobile field; it is looked up through the activity's view tree
        // rather than the fragment's root.
        int uType = FlightSearchState2.getUserType(userType);
        if (uType == 1) {
            EditText txtInput = (EditText) getActivity().findViewById(R.id.mobile);
            String mobile = txtInput.getText().toString();
            if (outState != null) outState.putString("mobile", mobile);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStart() {
        super.onStart();
        View rootView = getView();

        int uType = FlightSearchState2.getUserType(userType);
        boolean isGuest = uType == 1;

        // Views are bound on each start, so bindViews always sees the current root view.
        if (isGuest) {
            bindViews(rootView);
            cityNames = Arrays.asList(getResources().getStringArray(R.array.cityNames));

            phoneFocusListener = (v, hasFocus) -> onPhoneFocusChanged(v, hasFocus);
            phoneNumberLayout.getEditText().setOnFocusChangeListener(phoneFocusListener);

            // Every keystroke, including one that clears the field, writes the full text as the
            // phone number and notifies the listener.
            phoneNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    deliveryInfo.setPhoneNumber(s.toString());
                    deliveryInfoListener.changeDeliveryInfo(deliveryInfo);
                }
            });

            addressLayout.getEditText().addTextChangedListener(addressTextWatcher);
            addressLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                onAddressFocusChanged(v, hasFocus);
            });

            addressLayout.getEditText().setOnKeyListener((v, keyCode, event) -> onAddressKey(v, keyCode, event));
            phoneCodeLayout.getEditText().setOnClickListener((v -> showPhoneCodePicker(v)));
            cityLayout.getEditText().setOnClickListener((v -> showCityPicker(v)));

            // Defaults apply only to empty fields, so a code picked earlier survives a restart.
            // The stored "95" has no "+", matching applyCountry's format.
            if (phoneCodeLayout.getEditText().getText().toString().isEmpty()) {
                phoneCodeLayout.getEditText().setText("+" + "95");
                deliveryInfo.setPhoneCode("95");
            }

            // The default city comes from FlightSearchState2.cityNames, but the picker lists
            // cityNames from resources.
            if (cityLayout.getEditText().getText().toString().isEmpty()) {
                cityLayout.getEditText().setText(FlightSearchState2.cityNames.get(0));
                deliveryInfo.setCity(FlightSearchState2.cityNames.get(0));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the number saved under "mobile", and only for guests.
        if (savedInstanceState != null) {
            int uType = FlightSearchState2.getUserType(userType);
            if (uType == 1) {
                String mobile = savedInstanceState.getString("mobile");
                mobileEditText.setText(mobile);
            }
        }
    }

    @Override
    public void setCallback(FlightSearchCallback callback) {
        super.setCallback(callback);
    }
}
