/*
 * Shows the signed-in user's profile, saves edits to it, and changes the user's password. onCreate
 * reads the stored user. initLayout binds the views and fonts. setupListeners then fills the
 * fields through populateFields before it wires any handler, so the checkboxes it pre-checks do
 * not fire the notification listeners. Saving validates the two names, sends an edit request and,
 * on success, fetches the user again and stores the result. The password section validates three
 * fields and sends either a customer or an agent request, chosen by the user code. Every network
 * call is paired with the shared loading dialog, which its callbacks hide.
 */
package com.mobile.oway.myapplication.myaccount;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.BaseActivity;
import com.mobile.oway.myapplication.flightV3.fragment.NationalityFragment;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.model.request.authentication.AgentChangePasswordReq;
import com.mobile.oway.myapplication.model.request.authentication.ChangePasswordRequest;
import com.mobile.oway.myapplication.model.request.authentication.EditUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.response.authentication.AgentChangePasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.ChangePasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.EditUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.ArrayList;
import java.util.List;

import app.config2.AppConfig;
import app.config2.PasswordCrypto;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.ApiClient;

/**
 * The two listener interfaces bring picks back from the dialogs: onTypeSelected fills the
 * salutation field and onSelectNationality fills the nationality field.
 */
public class PersonalInfoActivity extends BaseActivity implements TravellerTypeDialog.OnTravellerTypeSelectedListener, NationalityFragment.NationalityListener {
    Typeface regularTypeface;
    Typeface boldTypeface;
    ImageButton backArrowButton;
    TextInputLayout oldPasswordLayout;
    TextInputLayout newPasswordLayout;
    TextInputLayout confirmPasswordLayout;
    TextInputLayout salutationLayout;
    TextInputLayout lastNameLayout;
    TextInputLayout nationalityLayout;

    TextInputLayout emailLayout;
    TextInputLayout phoneCodeLayout;
    /**
     * Holds 1 when either notification checkbox is checked and 0 otherwise. It is recomputed in
     * submitProfileEdit just before it is sent, so its value between saves has no effect.
     */
    int notiStatus=0;
    /**
     * The notification channels ("email", "message") sent with a profile edit. populateFields may
     * replace this list with the user's stored one, and the checkbox listeners then add and remove
     * entries without duplicates.
     */
    List<String> notiStatusTypes = new ArrayList<>();

    TextView oldPasswordError, newPasswordError, confirmPasswordError;
    EditText firstNameEdit;
    EditText phoneNumberEdit;
    CheckBox emailNotiCheckBox, messageNotiCheckBox;
    Button backButton,saveButton, clearButton, changePasswordButton;
    TextView pageTitle,salutationLabel, firstNameLabel, lastNameLabel, nationalityLabel, emailLabel, phoneLabel, phoneCodeLabel, notificationLabel;
    TextView firstNameError;
    TextView lastNameError;
    TextView emailNotiLabel;
    TextView messageNotiLabel;


    LinearLayout passwordSection;
    LinearLayout passwordToggle;
    ScrollView scrollView;
    /**
     * The three salutation strings, built in initLayout. populateFields uses the first one as the
     * default, so initLayout must run before populateFields.
     */
    private ArrayList<String> salutationOptions;
    /**
     * The user read from app storage in onCreate. Every request takes its id, email, phone and
     * access token from here, not from the phone and email fields on screen.
     */
    private GetUserResponse currentUser;

    /**
     * Builds and sends the agent password-change request. The loading dialog is shown by
     * attemptPasswordChange, not here, so both callbacks only hide it.
     */
    private void submitAgentPasswordChange() {
        Log.e("login email", currentUser.getEmail());
        String validUserKey = AppConfig.cryptoKeyOne;
        int subChannelType = 4;
        int channelType = 2;
        // Each of the three passwords goes through PasswordCrypto.reverse and then
        // PasswordCrypto.encode, so the server receives the encoded form of the reversed text,
        // never the raw input.
        String oldPsw = oldPasswordLayout.getEditText().getText().toString();
        String reverseOldPswStr = PasswordCrypto.reverse(oldPsw);
        String encodedOldPsw = PasswordCrypto.encode(reverseOldPswStr);
        String newPsw = newPasswordLayout.getEditText().getText().toString();
        String reverseNewPswStr = PasswordCrypto.reverse(newPsw);
        String encodedNewPsw = PasswordCrypto.encode(reverseNewPswStr);

        String cfNewPsw = confirmPasswordLayout.getEditText().getText().toString();
        String reverseCfNewPswStr = PasswordCrypto.reverse(cfNewPsw);
        String encodedCfNewPsw = PasswordCrypto.encode(reverseCfNewPswStr);

        Gson g=new Gson();
AgentChangePasswordReq agentChangePasswordReq=new AgentChangePasswordReq();
// Agents are identified by agentId, which holds the same user id that customers send as userId.
agentChangePasswordReq.setAgentId(currentUser.getUserId());
        agentChangePasswordReq.setApiKey(validUserKey);
        agentChangePasswordReq.setSubChannelType(subChannelType);
        agentChangePasswordReq.setChannelType(channelType);
        agentChangePasswordReq.setEmail(currentUser.getEmail());
        agentChangePasswordReq.setOldPassword(encodedOldPsw);
        agentChangePasswordReq.setNewPassword(encodedNewPsw);
        agentChangePasswordReq.setRequestType("changePassword");
        agentChangePasswordReq.setConfirmPassword(encodedCfNewPsw);
        // Integer.parseInt throws NumberFormatException if the stored phone code is not a plain
        // integer, and in that case no request is sent.
        agentChangePasswordReq.setPhoneCode(Integer.parseInt(currentUser.getPhoneCode()));
        agentChangePasswordReq.setPhoneNumber(currentUser.getPhoneNumber());


        // The request body is logged only in debug builds.
        if(OwayTravelApp.isDebugMode()){
            Log.e("agentChangepswReq",g.toJson(agentChangePasswordReq));
        }
        ApiClient.changeAgentPasswordWithAuth(agentChangePasswordReq, currentUser.getAccessToken(), OwayTravelApp.getInstance().getAccessType(PersonalInfoActivity.this), new ApiCallback<AgentChangePasswordResponse>() {
            @Override
            public void success(int status, String message, AgentChangePasswordResponse data) {
                hideLoadingDialog(PersonalInfoActivity.this);

                if(OwayTravelApp.isDebugMode()){
                    Log.e("message",message);
                    Log.e("agentChangepswResp",g.toJson(data));
                }

                // Any status other than 200 shows the server's message in the snackbar instead of
                // the success text.
                if (status == 200) {
                    showSnackBar(changePasswordButton, "Successfully updated!");

                } else showSnackBar(changePasswordButton, message);
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(PersonalInfoActivity.this);
                if(OwayTravelApp.isDebugMode()){
                    Log.e("message",message);
                }
                // A failed call shows its message but, unlike the profile calls, never redirects
                // to login.
                showSnackBar(changePasswordButton, message);
            }
        });
    }

    /**
     * Validation has already passed when this runs. It shows the loading dialog itself, unlike the
     * password calls.
     */
    private void submitProfileEdit() {
        showLoadingDialog(PersonalInfoActivity.this);
        EditUserRequest editUserRequest = new EditUserRequest();
        // The user code picks the id field: "CUS" sends the id as userId, and any other code sends
        // it as agentId.
        if(currentUser.getUserCode().equals("CUS")){
            editUserRequest.setUserId(currentUser.getUserId());
        }else {
            editUserRequest.setAgentId(currentUser.getUserId());

        }
        editUserRequest.setChannelType(2);
        editUserRequest.setSalutation(salutationLayout.getEditText().getText().toString());
        // The name fields are trimmed before sending. The salutation and nationality are sent as
        // shown, because they come from the pickers.
        editUserRequest.setFirstName(firstNameEdit.getText().toString().trim());
        editUserRequest.setLastName(lastNameLayout.getEditText().getText().toString().trim());
        // Email and phone come from the stored user, so edits to those fields on screen are never
        // sent.
        editUserRequest.setEmail(currentUser.getEmail());
        editUserRequest.setPhoneCode(Integer.parseInt(currentUser.getPhoneCode()));
        editUserRequest.setPhoneNumber(currentUser.getPhoneNumber());
        editUserRequest.setNationality(nationalityLayout.getEditText().getText().toString());
        editUserRequest.setProfileImage(null);
        editUserRequest.setModifiedUserId(currentUser.getUserId());
        editUserRequest.setApiKey(AppConfig.authKeyPrimary);
            // Example: with only the message box checked, notiStatus becomes 1 and notiStatusTypes
            // is ["message"]; with both unchecked it becomes 0 and the list is empty.
            if (emailNotiCheckBox.isChecked()||messageNotiCheckBox.isChecked())notiStatus=1;
            else notiStatus=0;

        editUserRequest.setNotiStatus(notiStatus);
        editUserRequest.setNotiStatusType(notiStatusTypes);

        Gson g = new Gson();

        Log.e("edit req", g.toJson(editUserRequest));
        ApiClient.editUser(editUserRequest, currentUser.getAccessToken(), OwayTravelApp.getInstance().getAccessType(PersonalInfoActivity.this), new ApiCallback<EditUserResponse>() {
            @Override
            public void success(int status, String message, EditUserResponse data) {
                hideLoadingDialog(PersonalInfoActivity.this);

                if (status != 200) {
                    Toast.makeText(PersonalInfoActivity.this, message, Toast.LENGTH_LONG).show();
                    return;
                }

                // On success the profile is fetched again so the stored copy matches the server,
                // using the current id, decrypted id and token.
                callGetUser(currentUser.getUserId(),currentUser.getDecryptedId(),currentUser.getAccessToken());

                Toast.makeText(PersonalInfoActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(PersonalInfoActivity.this);

                // Only a message equal to "Session expired", ignoring case, ends this screen and
                // opens login. Any other failure message is shown as a toast.
                if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(PersonalInfoActivity.this, true);
                    finish();
                } else Toast.makeText(PersonalInfoActivity.this, message, Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Builds and sends the customer password-change request. It differs from the agent version in
     * using AppConfig.authKeyPrimary as the key and userId in place of agentId.
     */
    private void submitCustomerPasswordChange() {
        Log.e("login email", currentUser.getEmail());
        String validUserKey = AppConfig.authKeyPrimary;
        String email = currentUser.getEmail();
        String requestType = "changePassword";
        int channelType = 2;

        String oldPsw = oldPasswordLayout.getEditText().getText().toString();
        String reverseOldPswStr = PasswordCrypto.reverse(oldPsw);
        String encodedOldPsw = PasswordCrypto.encode(reverseOldPswStr);
        String newPsw = newPasswordLayout.getEditText().getText().toString();
        String reverseNewPswStr = PasswordCrypto.reverse(newPsw);
        String encodedNewPsw = PasswordCrypto.encode(reverseNewPswStr);

        String cfNewPsw = confirmPasswordLayout.getEditText().getText().toString();
        String reverseCfNewPswStr = PasswordCrypto.reverse(cfNewPsw);
        String encodedCfNewPsw = PasswordCrypto.encode(reverseCfNewPswStr);
        String user_id = currentUser.getUserId();
        // The phone code is parsed here too, so a stored code that is not numeric throws before
        // the request is built.
        int phoneCode = Integer.parseInt(currentUser.getPhoneCode());
        String phoneNum = currentUser.getPhoneNumber();
        int subChannelType = 4;

        Gson g=new Gson();
        ChangePasswordRequest changePasswordRequest=new ChangePasswordRequest();
        changePasswordRequest.setApiKey(validUserKey);
        changePasswordRequest.setChannelType(channelType);
        changePasswordRequest.setEmail(email);
        changePasswordRequest.setRequestType(requestType);
        changePasswordRequest.setOldPassword(encodedOldPsw);
        changePasswordRequest.setNewPassword(encodedNewPsw);
        changePasswordRequest.setConfirmPassword(encodedCfNewPsw);
        changePasswordRequest.setUserId(user_id);
        changePasswordRequest.setPhoneCode(phoneCode);
        changePasswordRequest.setPhoneNumber(phoneNum);
        changePasswordRequest.setSubChannelType(subChannelType);
        if(OwayTravelApp.isDebugMode()){
            Log.e("changePasswordReq",g.toJson(changePasswordRequest));
        }

        ApiClient.changePasswordWithAuth(changePasswordRequest, currentUser.getAccessToken(), OwayTravelApp.getInstance().getAccessType(PersonalInfoActivity.this), new ApiCallback<ChangePasswordResponse>() {
            @Override
            public void success(int status, String message, ChangePasswordResponse data) {
                hideLoadingDialog(PersonalInfoActivity.this);
                if(OwayTravelApp.isDebugMode()){
                    Log.e("changePasswordReq",g.toJson(data));
                }

                if (status == 200) {
                    showSnackBar(changePasswordButton, "Successfully updated!");

                } else showSnackBar(changePasswordButton, message);

            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(PersonalInfoActivity.this);
                showSnackBar(changePasswordButton, message);

            }
        });


    }


    /**
     * The order matters: the typefaces and currentUser must exist before initLayout and
     * setupListeners read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        regularTypeface = OwayTravelApp.getInstance().getRegularTypeface();
        boldTypeface = OwayTravelApp.getInstance().getBoldTypeface();
        currentUser =OwayTravelApp.getInstance().getSignedInUser(PersonalInfoActivity.this);

        // Initialize all views
        initLayout();
        setupListeners();
    }


    private void onBackButtonClick(View view) {

        onBackPressed();
    }


    private void showSalutationDialog(View view) {
        // Show traveller type dialog for salutation selection
        TravellerTypeDialog dialog = new TravellerTypeDialog();
        Bundle args = new Bundle();
        // The dialog reports its choice back through onTypeSelected, because this activity is set
        // as its listener.
        args.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, 1);
        dialog.setArguments(args);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Empties the three password fields and collapses the section. Error texts already shown stay
     * until the next successful validation.
     */
    private void clearPasswordForm(View view) {
        oldPasswordLayout.getEditText().setText("");
        newPasswordLayout.getEditText().setText("");
        confirmPasswordLayout.getEditText().setText("");
        passwordSection.setVisibility(View.GONE);
    }

    /**
     * Focus shows an inline prompt and switches to the bold font; losing focus removes the prompt
     * but keeps the bold font.
     */
    private void onLastNameFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));
            lastNameLayout.getEditText().setHint("enter your last name");
            lastNameLayout.getEditText().setTypeface(boldTypeface);
        } else {
            lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));
            lastNameLayout.getEditText().setHint("");
        }
    }




    /**
     * The chosen nationality comes back through onSelectNationality.
     */
    private void showNationalityDialog(View view) {
        // Show nationality fragment for nationality selection
        NationalityFragment dialog = new NationalityFragment();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void togglePasswordSection(View view) {
        if (passwordSection.getVisibility() == View.VISIBLE) {
            passwordSection.setVisibility(View.GONE);
        } else {
            passwordSection.setVisibility(View.VISIBLE);
            // Posting defers the scroll until after the section has been laid out as visible, so
            // fullScroll reaches the newly shown fields.
            scrollView.post(new ScrollToBottomRunnable(PersonalInfoActivity.this));
        }
    }
    /**
     * Fetches the user and stores the result as the signed-in user. The caller's userId,
     * decryptedId and accessToken are copied onto the response first, and roleId is set to 4.
     */
    private void callGetUser(String userId,int decryptedId,String accessToken) {
        GetUserRequest getUserRequest = new GetUserRequest();
        getUserRequest.setApiKey(AppConfig.authKeyPrimary);
        getUserRequest.setChannelType(2);
        getUserRequest.setUserId(userId);
        String accessType = OwayTravelApp.getInstance().getAccessType(PersonalInfoActivity.this);
        Gson g = new Gson();
        Log.e("Myaccount", "getuser==" + g.toJson(getUserRequest));
        ApiClient.getUserInfo(getUserRequest, currentUser.getAccessToken(), accessType, new ApiCallback<GetUserResponse>() {
            @Override
            public void success(int status, String message, GetUserResponse data) {
                hideLoadingDialog(PersonalInfoActivity.this);

                // Only the stored user is replaced. The currentUser field of this screen keeps the
                // object read in onCreate.
                if (status == 200) {


                    data.setUserId(userId);
                    data.setDecryptedId(decryptedId);
                    data.setAccessToken(accessToken);
                    data.setRoleId(4);
                    OwayTravelApp.getInstance().saveSignedInUser(PersonalInfoActivity.this, data);

                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(PersonalInfoActivity.this);
                // Besides "Session expired", which sends the user to login, failures here are
                // ignored without any message.
                if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(PersonalInfoActivity.this, true);
                    finish();
                }
            }
        });
    }

    /**
     * Binds every view and applies fonts and hints. It also builds salutationOptions, which
     * populateFields needs.
     */
    private void initLayout() {
        salutationLayout = (TextInputLayout) findViewById(R.id.salutation_layout);
        pageTitle=(TextView) findViewById(R.id.page_title);
        backArrowButton = (ImageButton) findViewById(R.id.back_arrow_button);
        firstNameError = findViewById(R.id.first_name_error);
        lastNameError = findViewById(R.id.last_name_error);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        firstNameEdit = findViewById(R.id.first_name_edit);
        lastNameLayout = findViewById(R.id.last_name_layout);
        phoneNumberEdit = findViewById(R.id.phone_number_edit);
        oldPasswordError = findViewById(R.id.old_password_error);
        newPasswordError = findViewById(R.id.new_password_error);
        confirmPasswordError = findViewById(R.id.confirm_password_error);
        phoneCodeLayout = findViewById(R.id.phone_code_layout);
        emailLayout = findViewById(R.id.email_layout);
        nationalityLayout = findViewById(R.id.nationality_layout);
        emailNotiCheckBox = findViewById(R.id.email_noti_check_box);
        messageNotiCheckBox = findViewById(R.id.message_noti_check_box);
        emailNotiLabel =  findViewById(R.id.email_noti_label);
       messageNotiLabel=findViewById(R.id.message_noti_label);
        backButton = (Button) findViewById(R.id.back_button);
        saveButton = (Button) findViewById(R.id.save_button);
        clearButton = (Button) findViewById(R.id.clear_button);
        changePasswordButton = (Button) findViewById(R.id.change_password_button);
        passwordSection = (LinearLayout) findViewById(R.id.password_section);
        passwordToggle = (LinearLayout) findViewById(R.id.password_toggle);
        salutationLabel=findViewById(R.id.salutation_label);
        firstNameLabel=findViewById(R.id.first_name_label);
        lastNameLabel=findViewById(R.id.last_name_label);
        nationalityLabel=findViewById(R.id.nationality_label);
        phoneLabel=findViewById(R.id.phone_label);
        emailLabel=findViewById(R.id.email_label);
        phoneCodeLabel=findViewById(R.id.phone_code_label);
        notificationLabel=findViewById(R.id.notification_label);
        oldPasswordLayout=(TextInputLayout)findViewById(R.id.old_password_layout);
        newPasswordLayout=(TextInputLayout)findViewById(R.id.new_password_layout);
        confirmPasswordLayout=(TextInputLayout)findViewById(R.id.confirm_password_layout);
        oldPasswordLayout.getEditText().setTypeface(regularTypeface);
        newPasswordLayout.getEditText().setTypeface(regularTypeface);
        confirmPasswordLayout.getEditText().setTypeface(regularTypeface);
        oldPasswordError.setTypeface(regularTypeface);
        newPasswordError.setTypeface(regularTypeface);
        confirmPasswordError.setTypeface(regularTypeface);
        salutationLayout.getEditText().setTypeface(regularTypeface);
        salutationLayout.setHint(getResources().getString(R.string.salutation_hint));
        firstNameError.setTypeface(regularTypeface);
        lastNameError.setTypeface(regularTypeface);
        firstNameEdit.setTypeface(regularTypeface);
       salutationLabel.setTypeface(regularTypeface);
        firstNameLabel.setTypeface(boldTypeface);
        lastNameLabel.setTypeface(regularTypeface);
        nationalityLabel.setTypeface(boldTypeface);
        phoneLabel.setTypeface(regularTypeface);
        pageTitle.setTypeface(regularTypeface);
        emailLabel.setTypeface(boldTypeface);
        phoneCodeLabel.setTypeface(regularTypeface);
        notificationLabel.setTypeface(boldTypeface);
        firstNameEdit.setHint(getResources().getString(R.string.first_name_hint));
        lastNameLayout.getEditText().setTypeface(regularTypeface);
        lastNameLayout.setHint(getResources().getString(R.string.last_name_hint));
        salutationOptions = new ArrayList<>();
        salutationOptions.add(getResources().getString(R.string.salutation_option_one));
        salutationOptions.add(getResources().getString(R.string.salutation_option_two));
        salutationOptions.add(getResources().getString(R.string.salutation_option_three));
        nationalityLayout.getEditText().setTypeface(regularTypeface);
        nationalityLayout.setHint(getResources().getString(R.string.nationality_hint));
        emailNotiLabel.setTypeface(regularTypeface);
        messageNotiLabel.setTypeface(regularTypeface);

    }


    private void onBackArrowClick(View view) {
        onBackPressed();
    }

    /**
     * When validation fails, the error texts are already set and the form scrolls back to the top.
     */
    private void onSaveProfileClick(View view) {
        if (validateProfileFields()) {
          submitProfileEdit();
        } else {

            scrollView.post(new ScrollToTopRunnable(PersonalInfoActivity.this));
        }
    }

    /**
     * Keeps "email" in notiStatusTypes exactly when the box is checked. The contains check stops
     * duplicates when the box is re-checked.
     */
    private void onEmailNotiChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!notiStatusTypes.contains("email")) {
                notiStatusTypes.add("email");
            }

        }
        else {
            notiStatusTypes.remove("email");
        }
    }

    /**
     * Keeps "message" in notiStatusTypes exactly when the box is checked.
     */
    private void onMessageNotiChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!notiStatusTypes.contains("message")) {
                notiStatusTypes.add("message");
            }

        }
        else {
            notiStatusTypes.remove("message");
        }
    }

    private void onChangePasswordClick(View view) {
        attemptPasswordChange();
    }

    /**
     * populateFields runs first, so its setChecked calls happen before the checkbox listeners
     * exist and leave notiStatusTypes as populateFields set it.
     */
    private void setupListeners() {
        populateFields();
        backArrowButton.setOnClickListener(view -> onBackButtonClick(view));

        // Salutation click
        salutationLayout.getEditText().setOnClickListener(view -> showSalutationDialog(view));

         // The three password fields share one pattern: a prompt and the bold font on focus, and
         // the prompt cleared on blur.
         oldPasswordLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
             @Override public void onFocusChange(View v, boolean hasFocus) {
                 if (hasFocus) {
                     oldPasswordLayout.getEditText().setHint("enter your old password");
                     oldPasswordLayout.getEditText().setTypeface(boldTypeface);

                 } else {

                     oldPasswordLayout.getEditText().setHint("");
                 }
             }
         });

        newPasswordLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newPasswordLayout.getEditText().setHint("enter your new password");
                    newPasswordLayout.getEditText().setTypeface(boldTypeface);

                } else {

                    newPasswordLayout.getEditText().setHint("");
                }
            }
        });

        confirmPasswordLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmPasswordLayout.getEditText().setHint("confirm new password");
                    confirmPasswordLayout.getEditText().setTypeface(boldTypeface);

                } else {

                    confirmPasswordLayout.getEditText().setHint("");
                }
            }
        });

        // Shows the first-name hint only while the field is empty. Example: typing "A" clears the
        // hint, and deleting it restores the string resource.
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    firstNameEdit.setHint("");
                } else {
                    firstNameEdit.setHint(getString(R.string.first_name_hint));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        // Last name focus
        lastNameLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> onLastNameFocusChange(v, hasFocus));

        // Nationality click
        nationalityLayout.getEditText().setOnClickListener(view -> showNationalityDialog(view));

        // Password toggle
        passwordToggle.setOnClickListener(view -> togglePasswordSection(view));

        saveButton.setOnClickListener(view -> onSaveProfileClick(view));
        clearButton.setOnClickListener(view -> clearPasswordForm(view));

        emailNotiCheckBox.setOnCheckedChangeListener((buttonView,   isChecked) ->
                onEmailNotiChanged( buttonView, isChecked));

        messageNotiCheckBox.setOnCheckedChangeListener((buttonView,   isChecked) ->
                onMessageNotiChanged( buttonView, isChecked));

        changePasswordButton.setOnClickListener(view -> onChangePasswordClick(view));
        backButton.setOnClickListener(view -> onBackArrowClick(view));
    }

    /**
     * Copies the stored user into the fields. A missing nationality falls back to "Myanmar", and
     * an empty salutation falls back to the first salutation option.
     */
    private void populateFields() {
        salutationLayout.getEditText().setText(currentUser.getSalutation());
        firstNameEdit.setText(currentUser.getFirstName());
        lastNameLayout.getEditText().setText(currentUser.getLastName());
        if(currentUser.getNationality()!=null)nationalityLayout.getEditText().setText(currentUser.getNationality());
        else nationalityLayout.getEditText().setText("Myanmar");
        // The phone code is shown with a leading "+". This field is display only and is never read
        // back.
        phoneCodeLayout.getEditText().setText("+"+currentUser.getPhoneCode());
        phoneNumberEdit.setText(currentUser.getPhoneNumber());
        emailLayout.getEditText().setText(currentUser.getEmail());
        if (!salutationLayout.getEditText().getText().toString().isEmpty()) {

        } else{
            salutationLayout.getEditText().setText(salutationOptions.get(0));
        }


        // When the status is 1 the user's type list becomes notiStatusTypes, and each entry
        // containing "email" or "message" checks its box. Example: ["email"] checks only the email
        // box. For any other status the list stays empty and both boxes are unchecked.
        if(currentUser.getNotiStatus()==1) {


            notiStatusTypes = currentUser.getNotiStatusType();
            for (String type : notiStatusTypes) {
                if (type.contains("email")) emailNotiCheckBox.setChecked(true);
                else if (type.contains("message"))
                    messageNotiCheckBox.setChecked(true);
            }
        }
        else{
            emailNotiCheckBox.setChecked(false);
            messageNotiCheckBox.setChecked(false);

        }
    }

    private void showError(TextView errorView, String message) {
        errorView.setText(message);
    }

    /**
     * Also hides the keyboard, so it runs just before the loading dialog appears.
     */
    private void clearPasswordErrors() {
        showError(oldPasswordError, "");
        showError(newPasswordError, "");
        showError(confirmPasswordError, "");
        hideSoftInputKeyboard();
    }

    /**
     * After validation, the user code decides the route: "CUS" goes to the customer call and every
     * other code to the agent call. The loading dialog is shown here and hidden in their
     * callbacks.
     */
    private void attemptPasswordChange() {
        if (validatePasswordFields()) {
            clearPasswordErrors();
            showLoadingDialog(PersonalInfoActivity.this);

            if(currentUser.getUserCode().equals("CUS")){
                submitCustomerPasswordChange();
            }else {
                submitAgentPasswordChange();
            }

        } else {
            hideSoftInputKeyboard();
        }
    }

    private boolean isLayoutEmpty(TextInputLayout layout) {
        return layout.getEditText().getText().toString().isEmpty();
    }

    /**
     * Checks only that the fields are not empty. Fields are checked in the order old, new,
     * confirm, and only the first empty one gets an error; the others keep their text. Example:
     * old filled, new and confirm empty gives a message on newPasswordError only.
     */
    private boolean validatePasswordFields() {
        // Validate old password
        if (isLayoutEmpty(oldPasswordLayout) || isLayoutEmpty(newPasswordLayout) || isLayoutEmpty(confirmPasswordLayout)) {
            if (isLayoutEmpty(oldPasswordLayout)) {
                showError(oldPasswordError, "Old Password is required!");
                return false;
            }
            if (isLayoutEmpty(newPasswordLayout)) {
                showError(newPasswordError, "New Password is required!");
                return false;
            }
            if (isLayoutEmpty(confirmPasswordLayout)) {
                showError(confirmPasswordError, "Confirm Password is required!");
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only when both names are non-empty. The first-name error is set before the last
     * name is checked, and an empty last name returns false at once.
     */
    private boolean validateProfileFields() {
        boolean firstNameOk = false;
        boolean lastNameOk = false;

        // Validate first name
        if(firstNameEdit.getText()!=null) {
            if (!firstNameEdit.getText().toString().isEmpty()) {
                firstNameError.setText("");
                firstNameOk = true;
            } else {
                firstNameError.setText(getString(R.string.first_name_required));
            }
        }

        // Validate last name
        if(lastNameLayout.getEditText().getText()!=null) {
            if (!lastNameLayout.getEditText().getText().toString().isEmpty()) {
                lastNameError.setText("");
                lastNameOk = true;
            } else {
                lastNameError.setText(getString(R.string.last_name_required));
                return lastNameOk;
            }

        }



        return firstNameOk && lastNameOk;
    }

    @Override
    public void onTypeSelected(String typeValue) {//Salutation
        salutationLayout.getEditText().setText(typeValue);

    }

    @Override
    public void onSelectNationality(String nationalityName, String nationalityCode) {
        nationalityLayout.getEditText().setText(nationalityName);
    }
}
