/*
 * Shows a form for creating or editing a sub-agent that belongs to the signed-in agent. onCreate
 * reads the signed-in user and the intent extras before initLayout runs. initLayout binds the
 * views, puts a "+" calling code for the default country in the phone code field, and, when an
 * existing sub-agent was passed in, fills every field from it. Pressing save runs validateInputs,
 * and only if that passes does submitSubAgent build one request from the field texts and send it
 * through ApiClient. On success the screen opens SubAgentInfoActivity and finishes; the salutation
 * field is filled by a picker dialog through onTypeSelected.
 */
package com.mobile.oway.myapplication.myaccount.subAgentInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.BaseActivity;
import com.mobile.oway.myapplication.flightV3.fragment.CountryCodeDialog;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.request.myaccount.request.AddUpdateSubAgentRequest;
import com.mobile.oway.myapplication.model.request.myaccount.response.SubAgentInfoResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.ArrayList;

import app.config2.AppConfig;
import app.config2.EmailValidator;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class AddUpdateSubAgentActivity extends BaseActivity implements TravellerTypeDialog.OnTravellerTypeSelectedListener {
    TextView titleView;
    ImageButton backButton;
    EditText firstNameField;
    TextInputLayout salutationLayout;
    Button saveButton;
    Button cancelButton;
    private GetUserResponse user;
    TextInputLayout phoneCodeLayout;
    EditText phoneField;
    private ArrayList<String> salutations;
    TextView firstNameError;
    TextView lastNameError;
    TextView emailError;
    TextView phoneError;
    TextInputLayout lastNameLayout;
    TextInputLayout emailLayout;
    /**
     * Both watchers are attached in initLayout, and validateInputs reads only their isValid
     * results, so they must be listening before any text, including prefilled text, is entered.
     */
    EmailValidator emailWatcher = new EmailValidator();
    PhoneInputWatcher phoneWatcher = new PhoneInputWatcher();
    /**
     * The sub-agent being edited: set only when the "title" extra is false and a "subAgent"
     * serializable extra is present, otherwise null.
     */
    SubAgentInfoResponse.SubAgentInfo subAgent;
    /**
     * Copied from the boolean "title" extra, which SubAgentInfoActivity's add button sets to true;
     * when true, no sub-agent is read, the form starts empty and no sub-agent id is sent. It stays
     * false if the intent has no extras.
     */
    boolean isEditMode=false;
    Typeface fontRegular;
    Typeface fontBold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_act_add_update_sub_agent);
        // Fonts are loaded before initLayout, which applies them to every view it binds.
        fontRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        fontBold = OwayTravelApp.getInstance().getPrimaryTypeface();
        // submitSubAgent takes the agent id and access token from this user for every request.
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            isEditMode = intent.getBooleanExtra("title", false);
            if (!isEditMode) {
                // The sub-agent is read only in the false branch, so whatever is passed with
                // "title" true is ignored.
                subAgent = (SubAgentInfoResponse.SubAgentInfo) getIntent().getExtras().getSerializable("subAgent");
            }
        }
        initLayout();

    }
    private void initLayout() {
        titleView = findViewById(R.id.title);
        salutationLayout = findViewById(R.id.salutationLayout);
        backButton = findViewById(R.id.backButton);
        firstNameField = findViewById(R.id.firstNameField);
        lastNameLayout = findViewById(R.id.lastNameLayout);
        phoneCodeLayout = findViewById(R.id.phoneCodeLayout);
        phoneField = findViewById(R.id.phoneNumberField);
        emailLayout = findViewById(R.id.emailLayout);
        firstNameError = findViewById(R.id.firstNameError);
        lastNameError = findViewById(R.id.lastNameError);
        emailError = findViewById(R.id.emailError);
        phoneError = findViewById(R.id.phoneNumberError);
        cancelButton = findViewById(R.id.cancelButton);
        saveButton = findViewById(R.id.saveButton);

        titleView.setTypeface(fontRegular);
        firstNameField.setTypeface(fontRegular);
        salutationLayout.getEditText().setTypeface(fontRegular);
        lastNameLayout.getEditText().setTypeface(fontRegular);
        emailLayout.getEditText().setTypeface(fontRegular);
        phoneField.setTypeface(fontRegular);
        phoneCodeLayout.getEditText().setTypeface(fontRegular);
        cancelButton.setTypeface(fontRegular);
        saveButton.setTypeface(fontRegular);
        firstNameError.setTypeface(fontRegular);
        lastNameError.setTypeface(fontRegular);
        emailError.setTypeface(fontRegular);
        phoneError.setTypeface(fontRegular);

        // The order matters: the first entry becomes the default salutation below.
        salutations = new ArrayList<>();
        salutations.add(getResources().getString(R.string.salutation_mr));
        salutations.add(getResources().getString(R.string.salutation_miss));
        salutations.add(getResources().getString(R.string.salutation_ms));


        // The title and save button label are chosen only by isEditMode; the labels come from
        // string resources.
        if (isEditMode) {
            titleView.setText(getString(R.string.updatesiabproducteditmode));
            saveButton.setText(getString(R.string.updatesiabproducteditcancel));
        } else {
            titleView.setText(getString(R.string.updatesiabproducttitle));
            saveButton.setText(getString(R.string.updatesiabplanbtn));
        }
        backButton.setOnClickListener(view -> onBackPressed());

        // The default salutation is set before the prefill block, so a passed sub-agent's
        // salutation overwrites it.
        salutationLayout.getEditText().setText(salutations.get(0));
        // Set default country calling code
        setDefaultCountryCodeAndNationality();
        // The watchers are attached before the prefill setText calls, so prefilled phone and email
        // values go through them and count toward validation.
        phoneField.addTextChangedListener(phoneWatcher);
        emailLayout.getEditText().addTextChangedListener(emailWatcher);

        if(!isEditMode){
            if(subAgent != null) {
                // Validation is switched on before the email text is set, so the watcher checks
                // the prefilled address.
                emailWatcher.setValidationEnabled(true);
                salutationLayout.getEditText().setText(subAgent.getSalutation());
                firstNameField.setText(subAgent.getFirstName());
                lastNameLayout.getEditText().setText(subAgent.getLastName());
                emailLayout.getEditText().setText(subAgent.getEmail());
                // The field always shows a plus sign: a stored code "95" is shown as "+95", and
                // "+95" is kept as is; submitSubAgent strips it again.
                if(!subAgent.getPhoneCode().contains("+")){
                    phoneCodeLayout.getEditText().setText("+"+subAgent.getPhoneCode());
                }else{
                    phoneCodeLayout.getEditText().setText(subAgent.getPhoneCode());
                }

                phoneField.setText(subAgent.getPhoneNumber());
            }
        }

        salutationLayout.getEditText().setOnClickListener(view -> {
            TravellerTypeDialog dialog = new TravellerTypeDialog();
            Bundle bundle = new Bundle();
            // The dialog gets type argument 1, and its choice comes back through onTypeSelected
            // because this activity is set as its listener.
            bundle.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, 1);
            dialog.setArguments(bundle);
            dialog.setListener(AddUpdateSubAgentActivity.this);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        });
        phoneCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountryCodeDialog countryCodeDialog = new CountryCodeDialog();
                countryCodeDialog.show(getSupportFragmentManager(), countryCodeDialog.getTag());
            }

        });
        lastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The floating label text is the same in both states; only the inner hint appears
                // while focused. The bold font is applied on focus and is not switched back on
                // blur.
                if (hasFocus) {
                    lastNameLayout.setHint(getResources().getString(R.string.subagententerlastname));
                    lastNameLayout.getEditText().setHint("enter your last name");
                    lastNameLayout.getEditText().setTypeface(fontBold);
                } else {
                    lastNameLayout.setHint(getResources().getString(R.string.subagententerlastname));
                    lastNameLayout.getEditText().setHint("");
                }
            }
        });

        emailLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint shows only while focused, so an empty, unfocused field shows no
                // placeholder text.
                if (hasFocus) {
                    emailLayout.getEditText().setHint(getResources().getString(R.string.enteremail));
                    emailLayout.getEditText().setTypeface(fontBold);
                } else {
                    emailLayout.getEditText().setHint("");
                }
            }
        });
        cancelButton.setOnClickListener(view -> onBackClicked(view));
        saveButton.setOnClickListener(view -> onSaveClicked(view));
    }

    /**
     * After the default back handling, this opens SubAgentInfoActivity again and finishes, so the
     * list screen is rebuilt and reloads from the server in its onCreate. The cancel button also
     * comes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(AddUpdateSubAgentActivity.this,SubAgentInfoActivity.class);
        startActivity(intent);
        finish();
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Nothing is sent unless every field passes validation.
     */
    private void onSaveClicked(View view) {
        if (validateInputs()) {
           submitSubAgent();
        }
    }

    /**
     * The loading dialog shown here is hidden in both the success and the fail callback.
     */
    private void submitSubAgent() {
        hideSoftInputKeyboard();
        showLoadingDialog(this);
        AddUpdateSubAgentRequest request=new AddUpdateSubAgentRequest();
        // The channel, sub-channel and API key values are the same ones SubAgentInfoActivity
        // sends.
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setApiKey(AppConfig.authKeyPrimary);
        request.setAgentId(user.getUserId());
        request.setSalutation(salutationLayout.getEditText().getText().toString());
        // The nationality is fixed to the same country used for the default calling code.
        request.setNationality("Myanmar");
        request.setFirstName(firstNameField.getText().toString());
        request.setLastName(lastNameLayout.getEditText().getText().toString());
        request.setEmail(emailLayout.getEditText().getText().toString());
        String countryCode = phoneCodeLayout.getEditText().getText().toString();
        // A code containing "+" loses its first character: for example "+95" is sent as "95",
        // while "95" is sent unchanged. This relies on the plus sign coming first, which is how
        // this file writes it into the field.
        request.setPhoneCode(phoneCodeLayout.getEditText().getText().toString().contains("+") ? phoneCodeLayout.getEditText().getText().toString().substring(1) : countryCode);
        request.setPhoneNumber(phoneField.getText().toString());
        request.setNotiStatus(0);
        request.setNotiStatusType(new ArrayList<>());
        request.setBusinessName("Sample Holidays Company");
        request.setUserType(3);
        // Only when isEditMode is false are the existing sub-agent's id and the modifying user id
        // added. isEditMode is also passed to addOrUpdateSubAgent.
        if (!isEditMode) {
            request.setSubAgentId(subAgent.getSubAgentId());
            request.setModifiedUserId(user.getUserId());
        }
        ApiClient.addOrUpdateSubAgent(request, isEditMode, user.getAccessToken(), OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<SubAgentInfoResponse>() {
            @Override
            public void success(int responseCode, String message, SubAgentInfoResponse data) {
                hideLoadingDialog(AddUpdateSubAgentActivity.this);
                Intent intent = new Intent(AddUpdateSubAgentActivity.this, SubAgentInfoActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void fail(String error) {
                hideLoadingDialog(AddUpdateSubAgentActivity.this);
                // A "Session expired" error, matched without regard to case, sends the user to
                // login and closes this screen. Any other non-empty error is shown as a snackbar,
                // and an empty error only hides the dialog.
                if (!error.isEmpty() && error.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(AddUpdateSubAgentActivity.this, true);
                    AddUpdateSubAgentActivity.this.finish();
                } else if (!error.isEmpty()) {
                    showSnackBar(titleView, error);
                }
            }
        });
    }

    /**
     * Every field is checked without stopping at the first failure, so all four error labels are
     * updated in one pass. The method returns true only if all four pass. The first and last names
     * only need to be non-empty, so a space alone passes.
     */
    private boolean validateInputs() {
        boolean isValid = true;
        boolean firstName = false;
        if (firstNameField.getText()!=null) {
            if (!firstNameField.getText().toString().isEmpty()) {
                firstNameError.setText("");
                firstName=true;
            } else {
                firstNameError.setText(getString(R.string.enterfullnamehint));
            }
        }

        boolean lastName = false;
        if (lastNameLayout.getEditText().getText()!=null) {
            if(!lastNameLayout.getEditText().getText().toString().isEmpty()){
                lastNameError.setText("");
                lastName=true;
            }else{
                lastNameError.setText(getString(R.string.enterlast_name));
            }
        }

        boolean emailField = false;
        if(emailWatcher != null && emailLayout.getEditText() != null) {
            if (emailWatcher.isValid()) {
                emailError.setText("");
                emailField = true;
            } else {
                // The same failed email check shows one of two messages: a prompt when the field
                // is empty, or "Invalid email" when it has text.
                if (emailLayout.getEditText().getText().toString().isEmpty()) {
                    emailError.setText(getString(R.string.enteremaillabel));
                } else {
                    emailError.setText("Invalid email");
                }
                emailError.setVisibility(View.VISIBLE);
            }
        }
        boolean validPhoneNo = false;
        if(phoneWatcher != null && phoneField != null) {
            if (phoneWatcher.isValid()) {
                // A valid phone number hides the error label, while a valid email only clears its
                // text; both labels are made visible again on failure.
                phoneError.setVisibility(View.GONE);
                validPhoneNo = true;
            } else {
                if (phoneField.getText().toString().isEmpty()) {
                    phoneError.setText(getString(R.string.subagentphoneno));
                } else {
                    phoneError.setText("Invalid PhoneNo");
                }
                phoneError.setVisibility(View.VISIBLE);
            }
        }
        if(!firstName||!lastName||!emailField||!validPhoneNo){
            isValid=false;
        }
        return isValid;
    }
    /**
     * The shared static TravelHelper.countries list is loaded on first use, then searched for an
     * exact, case-sensitive name match. For example, "Myanmar" returns that entry. The method
     * returns null if the list cannot be loaded or no name matches.
     */
    private Country getDefaultCountryCode(String nationality) {
        if(TravelHelper.countries == null) {
            loadCountryCodes(this);
        }
        if (TravelHelper.countries != null && TravelHelper.countries.size() > 0) {
            for (Country country : TravelHelper.countries) {
                if (country.getName().equals(nationality)) {
                    return country;
                }
            }
        }
        return null;
    }

    private void setDefaultCountryCodeAndNationality() {
        String nationality="Myanmar";
        Country defaultCountry = getDefaultCountryCode(nationality);
        if (defaultCountry != null) {
            String callingCode = defaultCountry.getCallingCode();
            // A calling code "95" becomes "+95". If no country is found, the field keeps whatever
            // it had.
            phoneCodeLayout.getEditText().setText("+" + callingCode);
        }
    }
    /**
     * The JSON is read twice, once for the null check and once to parse it with Gson. The parsed
     * list is stored in the static TravelHelper.countries so that later lookups skip loading. The
     * cast needs getCountry to return an ArrayList at runtime.
     */
    public void loadCountryCodes(Activity context) {
        if (TravelHelper.readCountryCodeJson(context) != null) {
            CountryCodeResponse response = new Gson().fromJson(TravelHelper.readCountryCodeJson(context), CountryCodeResponse.class);
            TravelHelper.countries = (ArrayList<Country>) response.getCountry();
        }
    }

    /**
     * Called by TravellerTypeDialog with the chosen salutation.
     */
    @Override
    public void onTypeSelected(String salutation) {
        // This replaces whatever salutation is shown, whether the default or a prefilled one.
        salutationLayout.getEditText().setText(salutation);

    }
}
