/*
 * Lets a signed-in user view their account, edit their salutation and names, and change their
 * profile picture, then sends the change to the server and moves on to the flight search screen.
 * onCreate loads the stored user and builds the views. populateFields fills and styles them. Text
 * watchers and the update button check the names before anything is sent. A new picture comes from
 * the gallery or the camera through onActivityResult and is uploaded to S3 under its file name;
 * the UploadListener's COMPLETED state then starts submitProfileUpdate. That call edits either a
 * regular user or an agent, depending on the stored user code, then fetches the profile again,
 * saves it as the signed-in user and closes this screen.
 */
package com.mobile.oway.myapplication.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.intentfilter.androidpermissions.PermissionManager;
import com.intentfilter.androidpermissions.models.DeniedPermissions;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.request.authentication.EditAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.EditUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.response.authentication.EditAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.EditUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config2.ApiConstants;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.ApiClient;

import app.favourite.ui.StringListAdapter;

/**
 * Screen for the signed-in user's account. The shared user, imagePath and profileImageName fields
 * carry state between the picker dialogs, the activity results, the upload listener and the edit
 * request.
 */
public class MyAccountActivity extends BaseActivity {

    /**
     * Request code for the gallery pick. onActivityResult matches it in its default branch, while
     * the camera uses 1888, so the two results never collide.
     */
    private static int galleryRequestCode = 1;

    private TextInputLayout salutationLayout;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout phoneCodeLayout;
    private TextInputLayout phoneNumberLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout nationalityLayout;
    private ImageView changePasswordView;

    private TransferUtility transferUtility;
    TransferListener transferListener;
    private PermissionManager permissionHelper;
    /**
     * Signed-in user read from OwayTravelApp in onCreate and again in populateFields. It supplies
     * the read-only fields, the existing profile image and every agent request value that the form
     * does not edit.
     */
    private GetUserResponse user;
    ImageButton backButton;
    TextView titleView;
    CircleImageView profileImageView;
    Button updateButton;

    /**
     * Written by the name text watchers. The update button runs the validators itself, so these
     * flags do not gate submission.
     */
    private boolean firstNameValid;
    private boolean lastNameValid;

    /**
     * Set only by setImageUri once storage permission is granted. imageUri is the camera's output
     * file, and imagePath is the same file's absolute path, read back when the camera returns.
     */
    private Uri imageUri;
    private String imagePath;
    /**
     * File name of the most recently chosen picture, which is also its S3 key. When it is
     * non-null, both edit requests send it in place of the user's stored image name.
     */
    String profileImageName;

    /**
     * Uploads the file to the user image bucket, keyed by its bare file name. The CDN URL in
     * initLayout is that key appended to a base URL, so the name sent as profileImage finds the
     * same object.
     */
    private void beginUpload(String filePath) {
        SpannableString s = new SpannableString(getResources().getString(R.string.uploadMessage));
        s.setSpan (new
                CustomTypefaceSpan("", appBoldTypeface), 0, s.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The progress dialog opens before the null check, so it is already showing when a missing
        // path returns early with a toast.
        showProgressDialog();
        if (filePath == null) {
            Toast.makeText(this, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
            return;
        }
        File file = new File(filePath);
        TransferObserver observer = transferUtility.upload(ApiConstants.sandboxUserImageBucket, file.getName(), file);

        // The listener is attached only while the transfer is waiting, waiting for network or in
        // progress. It relies on transferListener, which populateFields creates.
        if (TransferState.WAITING.equals(observer.getState())
                || TransferState.WAITING_FOR_NETWORK.equals(observer.getState())
                || TransferState.IN_PROGRESS.equals(observer.getState())) {
            observer.setTransferListener(transferListener);
        }
    }

    /**
     * Sends the edited salutation and names. The user code "AGT" selects the agent endpoint; any
     * other code uses the regular edit. A 200 response leads to a profile fetch. Any other status,
     * or a failure, closes the progress dialog and shows the server message.
     */
    private void submitProfileUpdate() {
        if(!user.getUserCode().equals("AGT")) {
            final EditUserRequest req = new EditUserRequest();
            req.setChannelType(2);
            req.setSalutation(salutationLayout.getEditText().getText().toString());
            req.setFirstName(firstNameLayout.getEditText().getText().toString());
            req.setLastName(lastNameLayout.getEditText().getText().toString());
            // Both password fields are sent as null, so this request edits only the profile
            // details.
            req.setOldPassword(null);
            req.setConfirmPassword(null);
            req.setUserId(user.getUserId());
            // Keeps the current picture unless a new one was chosen on this screen. For example,
            // with no pick, the stored name such as "image123.jpg" is sent again unchanged.
            if (this.profileImageName != null) {
                req.setProfileImage(this.profileImageName);
            } else {
                req.setProfileImage(user.getProfileImage());
            }
            req.setModifiedUserId(null);
            req.setApiKey(ApiConstants.authKeyPrimary);
            Log.e("edit req", new Gson().toJson(req));
            ApiClient.editUser(req, "", OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<EditUserResponse>() {
                @Override
                public void success(int statusCode, String message, EditUserResponse response) {
                    Log.e("edit resp", new Gson().toJson(response));
                    if (statusCode == 200) {

                        refreshUser(req.getUserId(), response);
                    } else {
                        hideProgressDialog();
                        showSnackBar(profileImageView, message);
                    }
                }

                @Override
                public void fail(String message) {
                    hideProgressDialog();
                    Toast.makeText(MyAccountActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        }
        else{
            // The agent request copies every value except the salutation, the names and possibly
            // the image straight from the stored user. The read-only fields go back to the server
            // exactly as they were loaded.
            final EditAgentUserRequest agentEditUserReq = new EditAgentUserRequest();
            agentEditUserReq.setApiKey(ApiConstants.cryptoKeyOne);
            agentEditUserReq.setBusinessName(user.getBusinessName());
            agentEditUserReq.setChannelTypeId(2);
            agentEditUserReq.setDeviceId(user.getDeviceId());
            agentEditUserReq.setDeviceType(user.getDeviceType());
            agentEditUserReq.setAgentId(user.getUserId());
            agentEditUserReq.setModifiedUserId(user.getUserId());
            agentEditUserReq.setSalutation(salutationLayout.getEditText().getText().toString());
            agentEditUserReq.setFirstName(firstNameLayout.getEditText().getText().toString());
            agentEditUserReq.setLastName(lastNameLayout.getEditText().getText().toString());
            agentEditUserReq.setEmail(user.getEmail());
            agentEditUserReq.setNationality(user.getNationality());
            agentEditUserReq.setPhoneCode(user.getPhoneCode());
            agentEditUserReq.setPhoneNumber(user.getPhoneNumber());
            agentEditUserReq.setProfileImage(this.profileImageName != null ? this.profileImageName : user.getProfileImage());
            agentEditUserReq.setNotiStatus(user.getNotiStatus());
            agentEditUserReq.setNotiStatusType(user.getNotiStatusType());
            final Gson gson = new Gson();
            Log.e("agentEditUserReq", gson.toJson(agentEditUserReq));
            ApiClient.editAgentUser(agentEditUserReq, new ApiCallback<EditAgentUserResponse>() {
                @Override
                public void success(int statusCode, String message, EditAgentUserResponse editAgentUserResponse) {
                    Log.e("message", message);
                    Log.e("agentEditUserReq", gson.toJson(editAgentUserResponse));
                    if(statusCode == 200) {
                        // The agent id is the stored user's id, because setAgentId was given
                        // user.getUserId().
                        refreshAgentUser(agentEditUserReq.getAgentId());
                    }
                    else{
                        hideProgressDialog();
                        showSnackBar(profileImageView, message);
                    }
                }

                @Override
                public void fail(String message) {
                    Log.e("message", message);
                    hideProgressDialog();
                    Toast.makeText(MyAccountActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Fetches the agent's profile after a successful edit. The progress dialog closes as soon as
     * any answer arrives, and a non-200 status or a failure shows the message in a snackbar.
     */
    private void refreshAgentUser(final String agentId){
        GetAgentUserRequest req = new GetAgentUserRequest();
        req.setApiKey(ApiConstants.authKeyPrimary);
        req.setChannelType(2);
        req.setAgentId(agentId);
        ApiClient.getAgentUser(req, "", "", new ApiCallback<GetAgentUserResponse>() {
            @Override
            public void success(int statusCode, String message, GetAgentUserResponse response) {
                hideProgressDialog();
                if (statusCode == 200) {
                    // merge the refreshed agent details with the fields kept from the current user
                    GetUserResponse agent=new GetUserResponse();
                    // Code, message, salutation, names, email, nationality, phone, image, status
                    // and MMK balance come from the fresh response. User code, id, role,
                    // notification settings, currency, account and wallet status, balance,
                    // business name, registration right and device data carry over from the stored
                    // user.
                    agent.setCode(response.getCode());
                    agent.setMessage(response.getMessage());
                    agent.setUserCode(user.getUserCode());
                    agent.setUserId(user.getUserId());
                    agent.setRoleId(user.getRoleId());
                    agent.setSalutation(response.getSalutation());
                    agent.setFirstName(response.getFirstName());
                    agent.setLastName(response.getLastName());
                    agent.setEmail(response.getEmail());
                    agent.setNationality(response.getNationality());
                    agent.setPhoneCode(response.getPhoneCode());
                    agent.setPhoneNumber(response.getPhoneNumber());
                    agent.setProfileImage(response.getProfileImage());
                    agent.setNotiStatus(user.getNotiStatus());
                    agent.setNotiStatusType(user.getNotiStatusType());
                    agent.setCurrencyId(user.getCurrencyId());
                    agent.setAccountStatus(user.getAccountStatus());
                    agent.setStatus(response.getStatus());
                    agent.setWalletStatus(user.getWalletStatus());
                    agent.setBalance(user.getBalance());
                    agent.setMmkBalance(response.getMmkBalance());
                    agent.setBusinessName(user.getBusinessName());
                    agent.setCanRegisterNewMember(user.getCanRegisterNewMember());
                    agent.setDeviceId(user.getDeviceId());
                    agent.setDeviceType(user.getDeviceType());
                    // Saving this merged object replaces the signed-in user, so later screens see
                    // the new names and image.
                    saveUserAndOpenHome(agent);
                } else {
                    showSnackBar(profileImageView, message);
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showSnackBar(profileImageView, message);
            }
        });
    }

    /**
     * Fetches the regular user's profile after a successful edit, then saves it and opens the home
     * screen. The editResponse argument is not read here.
     */
    private void refreshUser(final String userId, final EditUserResponse editResponse) {
        GetUserRequest req = new GetUserRequest();
        req.setApiKey(ApiConstants.authKeyPrimary);
        req.setChannelType(2);
        req.setUserId(userId);
        ApiClient.getUserInfo(req, "", "", new ApiCallback<GetUserResponse>() {
            @Override
            public void success(int statusCode, String msg, GetUserResponse response) {
                hideProgressDialog();
                if (statusCode == 200) {
                    // keep the id the profile was requested with
                    response.setUserId(userId);
                    saveUserAndOpenHome(response);
                } else {
                    showSnackBar(profileImageView, msg);
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                // A failure whose message equals "Session expired", ignoring case, sends the user
                // to the login screen. Any other message is shown in a snackbar.
                if(!message.isEmpty() && message.equalsIgnoreCase("Session expired")){
                    LoginActivity.navigateToLogin(MyAccountActivity.this, true);
                    finish(); // remove this activity from activity stack
                } else {
                    showSnackBar(profileImageView, message);
                }
            }

        });
    }
    /**
     * Returns the text after the last slash. For example, "/storage/DCIM/image123.jpg" gives
     * "image123.jpg". A path with no slash comes back whole, because lastIndexOf gives -1 and -1 +
     * 1 is 0.
     */
    private String getImageName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }
    /**
     * Persists the given user as the signed-in user before starting the flight search screen.
     * finish() then drops this screen, so back does not return to the edit form.
     */
    private void saveUserAndOpenHome(GetUserResponse user) {
        OwayTravelApp.getInstance().saveSignedInUser(MyAccountActivity.this, user);
        Intent intent = new Intent(MyAccountActivity.this, FlightSearchActivityV4.class);
        startActivity(intent);

        finish();
    }
    /**
     * Compares against the user stored in OwayTravelApp at the moment of the click, not the user
     * field, so a value saved elsewhere since onCreate counts as the baseline.
     */
    private boolean isFirstNameUnchanged(String firstName) {
        return firstName.equals(OwayTravelApp.getInstance().getSignedInUser(this).getFirstName());
    }
    /**
     * Finds the views and wires them up. It needs user to be set already, because the profile
     * image choice reads user.getProfileImage().
     */
    private void initLayout() {
        titleView = findViewById(R.id.title);

        profileImageView = findViewById(R.id.profileImage);
        // With no stored image name the bundled default picture is shown; otherwise Glide loads
        // the CDN URL built from that name.
        if (user.getProfileImage() == null) {
            profileImageView.setImageResource(R.drawable.default_profile_image);
        } else {
            // thumbnail(0.5f) shows a half-size version first, the cross-fade hides the swap, and
            // DiskCacheStrategy.ALL caches both the source and the resized image.
            Glide.with(this)
                    .load(ApiConstants.sandboxUserImageCdnUrl + user.getProfileImage())
                    .thumbnail(0.5f)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(profileImageView);
        }

        // Tapping the picture opens the gallery-or-camera chooser and records an analytics event.
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageSourceDialog(MyAccountActivity.this);
                OwayTravelApp.trackEvent("My Account", "Update Profile");
            }
        });

        // Exactly three salutation choices, read from string resources, so they follow the current
        // locale at the time this runs.
        final ArrayList<String> salutations = new ArrayList<>();
        salutations.add(getResources().getString(R.string.firstSalutation));
        salutations.add(getResources().getString(R.string.secondSalutation));
        salutations.add(getResources().getString(R.string.thirdSalutation));

        salutationLayout = findViewById(R.id.salutation);
        // The salutation field takes its value from the choice dialog on click rather than from
        // free typing.
        salutationLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSalutationDialog(salutationLayout, salutations);
            }
        });

        firstNameLayout = findViewById(R.id.firstName);
        lastNameLayout = findViewById(R.id.lastName);
        // Email, phone code, phone number, password and nationality are disabled, so only the
        // salutation and names can be changed here.
        emailLayout = findViewById(R.id.email);
        emailLayout.setEnabled(false);
        phoneCodeLayout = findViewById(R.id.phoneCode);
        phoneCodeLayout.setEnabled(false);
        phoneNumberLayout = findViewById(R.id.phoneNumber);
        phoneNumberLayout.setEnabled(false);
        passwordLayout = findViewById(R.id.password);
        passwordLayout.setEnabled(false);
        changePasswordView = findViewById(R.id.changePassword);
        nationalityLayout = findViewById(R.id.nationality);
        nationalityLayout.setEnabled(false);
        updateButton = findViewById(R.id.updateButton);
        nationalityLayout.setEnabled(false);
        backButton = findViewById(R.id.backButton);

        // Runs last because it attaches listeners to views that must already be found above.
        setupListeners();
    }
    private boolean isLastNameUnchanged(String lastName) {
        return lastName.equals(OwayTravelApp.getInstance().getSignedInUser(this).getLastName());
    }
    /**
     * Reads the salutation straight from the field; the string passed in is not used in the
     * comparison.
     */
    private boolean isSalutationUnchanged(String salutation) {
        return salutationLayout.getEditText().getText().toString().equals(OwayTravelApp.getInstance().getSignedInUser(this).getSalutation());
    }

    /**
     * Uploads first when a camera path is still pending, and the upload's COMPLETED state then
     * calls submitProfileUpdate. Otherwise it submits at once. The progress dialog stays open
     * until one of the network callbacks closes it.
     */
    private void uploadOrSubmit() {
        showProgressDialog();
        if (imagePath != null) {
            beginUpload(imagePath);
        } else {
            submitProfileUpdate();
        }
    }
    /**
     * True only for a non-null value made entirely of ASCII letters and whitespace, with at least
     * one character. For example, "Mary Ann" passes, while "O'Neil", "Anne2" and "" fail.
     */
    public static final boolean isValidFirstName(CharSequence str){
        if (str == null){
            return false;
        }
        Pattern linkIdPatter = null;
        Matcher linkIdMatcher = null;
        linkIdPatter = Pattern.compile("^[A-Za-z\\s]+$", Pattern.CASE_INSENSITIVE);
        linkIdMatcher = linkIdPatter.matcher(str);
        return linkIdMatcher.matches();
    }
    /**
     * Applies the same letters-and-whitespace rule as isValidFirstName to the last name.
     */
    public static final boolean isValidLastName(CharSequence str){
        if (str == null){
            return false;
        }
        Pattern linkIdPatter = null;
        Matcher linkIdMatcher = null;
        linkIdPatter = Pattern.compile("^[A-Za-z\\s]+$", Pattern.CASE_INSENSITIVE);
        linkIdMatcher = linkIdPatter.matcher(str);
        return linkIdMatcher.matches();
    }
    /**
     * Launches the camera with a target file. It goes ahead only if setImageUri has already set
     * imageUri by the time it returns; otherwise nothing starts.
     */
    private void openCamera() {
        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        setImageUri();
        if (imageUri != null) {
            // Below API 24 the raw file URI is passed. From API 24 on, the file is wrapped by the
            // FileProvider with the authority "<package>.provider", and read access is granted to
            // the camera app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                File mediaFile = new File(imageUri.getPath());
                Uri photoUri = FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".provider", mediaFile);
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // 1888 is the request code that onActivityResult matches for the camera.
            startActivityForResult(cameraintent, 1888);
        }
    }
    /**
     * Wires back, change password, the two name watchers and the update button. The watchers are
     * attached before populateFields sets the names, so that setText call already runs the checks
     * and sets the validity flags.
     */
    private void setupListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        changePasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        firstNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the "required" error and valid text clears the error. Any
                // other text shows the "invalid" error, so errors appear as the user types.
                if (s.length() != 0) {
                    if(isValidFirstName(s)) {
                        firstNameValid = true;
                        firstNameLayout.setError(null);
                    }
                    else {
                        firstNameValid = false;
                        firstNameLayout.setError(getResources().getString(R.string.firstNameInvalid));
                    }
                } else {
                    firstNameValid = false;
                    firstNameLayout.setError(getResources().getString(R.string.firstNameRequired));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first name watcher for the last name, with its own error strings.
                if (s.length() != 0) {
                    if(isValidLastName(s)) {
                        lastNameValid = true;
                        lastNameLayout.setError(null);
                    }
                    else {
                        lastNameValid = false;
                        lastNameLayout.setError(getResources().getString(R.string.lastNameInvalid));
                    }
                } else {
                    lastNameValid = false;
                    lastNameLayout.setError(getResources().getString(R.string.lastNameRequired));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OwayTravelApp.trackEvent("My Account", "Update");

                // Both names must pass the pattern. Then, if the first name, last name and
                // salutation all equal the stored user's values, a "nothing to update" toast
                // appears and no request is sent.
                if (MyAccountActivity.isValidFirstName(firstNameLayout.getEditText().getText().toString()) &&
                        MyAccountActivity.isValidLastName(lastNameLayout.getEditText().getText().toString())) {

                    if (isFirstNameUnchanged(firstNameLayout.getEditText().getText().toString()) &&
                            isLastNameUnchanged(lastNameLayout.getEditText().getText().toString()) &&
                            isSalutationUnchanged(salutationLayout.getEditText().getText().toString())) {
                        Toast.makeText(MyAccountActivity.this, getString(R.string.nothingToUpdate), Toast.LENGTH_LONG).show();
                    } else {
                        uploadOrSubmit();
                    }

                } else {
                    // Because of the else-if, only one field gets an error per click. For example,
                    // if both names are invalid, only the first name is marked until it is
                    // corrected.
                    if(!MyAccountActivity.isValidFirstName(firstNameLayout.getEditText().getText().toString())){
                        if(firstNameLayout.getEditText().getText().toString().isEmpty()) {
                            firstNameLayout.setError(getResources().getString(R.string.firstNameRequired));
                        } else {
                            firstNameLayout.setError(getResources().getString(R.string.firstNameInvalid));
                        }
                    }
                    else if(!MyAccountActivity.isValidLastName(lastNameLayout.getEditText().getText().toString())){
                        if(lastNameLayout.getEditText().getText().toString().isEmpty()) {
                            lastNameLayout.setError(getResources().getString(R.string.lastNameRequired));
                        } else {
                            lastNameLayout.setError(getResources().getString(R.string.lastNameInvalid));
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills and styles every field from the signed-in user. It also creates the upload listener
     * and records the current locale in previousLanguage. It needs the layouts found in
     * initLayout, and onResume calls it only when isLanguageHasChanged returns true.
     */
    private void populateFields() {
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        appTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        appBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        transferListener = new UploadListener();
        appBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        appTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        salutationLayout.setTypeface(appTypeface);
        salutationLayout.getEditText().setTypeface(appTypeface);
        salutationLayout.setHint(getResources().getString(R.string.salutationHint));
        // Setting the names here fires the watchers attached in setupListeners, so their error
        // states match the loaded values.
        salutationLayout.getEditText().setText(user.getSalutation());
        firstNameLayout.setTypeface(appTypeface);
        firstNameLayout.setHint(getResources().getString(R.string.firstNameHint));
        firstNameLayout.getEditText().setText(user.getFirstName());
        lastNameLayout.setTypeface(appTypeface);
        lastNameLayout.setHint(getResources().getString(R.string.lastNameHint));
        lastNameLayout.getEditText().setText(user.getLastName());
        emailLayout.setTypeface(appTypeface);
        emailLayout.setHint(getResources().getString(R.string.emailHint));
        emailLayout.getEditText().setText(user.getEmail());
        phoneCodeLayout.setTypeface(appTypeface);
        phoneCodeLayout.getEditText().setTypeface(appTypeface);
        phoneCodeLayout.setHint(getResources().getString(R.string.phoneCodeHint));
        phoneCodeLayout.getEditText().setText(user.getPhoneCode());
        phoneNumberLayout.setTypeface(appTypeface);
        phoneNumberLayout.getEditText().setTypeface(appTypeface);
        phoneNumberLayout.setHint(getResources().getString(R.string.phoneNumberHint));
        phoneNumberLayout.getEditText().setText(user.getPhoneNumber());
        passwordLayout.setTypeface(appTypeface);
        passwordLayout.getEditText().setTypeface(appTypeface);
        passwordLayout.setHint(getResources().getString(R.string.passwordHint));
        nationalityLayout.setTypeface(appTypeface);
        nationalityLayout.getEditText().setTypeface(appTypeface);
        nationalityLayout.setHint(getResources().getString(R.string.nationalityHint));
        titleView.setTypeface(appBoldTypeface);
        updateButton.setTypeface(appTypeface);
        // The password field is disabled, and this fixed text only fills it; the real password is
        // never read here.
        passwordLayout.getEditText().setText("123456789");
        nationalityLayout.getEditText().setText(user.getNationality());
        titleView.setText(getResources().getString(R.string.myAccountTitle));
    }

    /**
     * Shows the salutation list in a custom dialog. A tap writes the chosen text into the field
     * and dismisses the dialog.
     */
    private void showSalutationDialog(final TextInputLayout salutationInput, final List<String> salutations) {
        final StringListAdapter adapter = new StringListAdapter(this, salutations);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.salutationDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.salutation_dialog, null);
        builder.setView(dialogView);
        final ListView listView = (ListView) dialogView.findViewById(R.id.listView);
        TextView titleText = dialogView.findViewById(R.id.title);
        titleText.setTypeface(appTypeface);
        titleText.setText("SELECT SALUTATION");
        listView.setAdapter(adapter);
        // The builder starts non-cancelable, but setCancelable(true) after show() overrides that,
        // so back or an outside tap can still close the dialog.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String salutation = adapter.getItems().get(position);
                salutationInput.getEditText().setText(salutation);
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(true);
    }

    /**
     * Returns the camera target path that setImageUri stored, which the camera branch of
     * onActivityResult reads.
     */
    public String getImagePath() {
        return imagePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // This local variable shadows the field, so the gallery branch never sets this.imagePath;
        // the path lives only for this call.
        String imagePath;
        switch (requestCode) {
            case 1888:
                if (resultCode == Activity.RESULT_OK) {
                    imagePath = getImagePath();
                    this.profileImageName = getImageName(imagePath);
                    beginUpload(imagePath);
                }
                // The pending camera path is cleared whether or not the capture succeeded, so a
                // later update click does not upload the same file again.
                this.imagePath = null;
                break;
            default:
                if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && imageReturnedIntent != null) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    // Asks MediaStore for the DATA column, which holds the file system path of the
                    // picked image.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    imagePath = null;
                    Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                    if (c != null) {
                        // The finally block closes the cursor even when reading fails. The
                        // imagePath stays null if the cursor is empty or the column is absent, and
                        // the toast below covers that case.
                        try {
                            if (c.moveToFirst()) {
                                int columnIndex = c.getColumnIndex(filePath[0]);
                                if (columnIndex >= 0) {
                                    imagePath = c.getString(columnIndex);
                                }
                            }
                        } finally {
                            c.close();
                        }
                    }
                    if (imagePath != null) {
                        this.profileImageName = getImageName(imagePath);
                        beginUpload(imagePath);
                    } else {
                        Toast.makeText(this, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        this.permissionHelper = PermissionManager.getInstance(this);

        setContentView(R.layout.activity_my_account);
        transferUtility = TravelHelper.getTransferUtility(this);

        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLanguageHasChanged()) {
            populateFields();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records a screen view each time the screen becomes visible, including on return from
        // another screen.
        OwayTravelApp.trackScreen("My Account");
    }

    /**
     * Offers the picture sources from a string array resource. The first entry opens the gallery;
     * any other entry asks for CAMERA permission and opens the camera if it is granted. A denial
     * does nothing.
     */
    public void showImageSourceDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.imageSourceDialogTheme);
        final String options[] = activity.getResources().getStringArray(R.array.imageSourceOptions);

        // Each row's view is restyled with appTypeface so the list matches the app's font.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTypeface(appTypeface);
                return view;
            }
        };
        // -1 means no row is preselected. Each tap dismisses the dialog before starting the chosen
        // source.
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                if (options[which].equals(options[0])) {
                    dialog.dismiss();
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, MyAccountActivity.galleryRequestCode);
                } else {
                    dialog.dismiss();
                    MyAccountActivity.this.permissionHelper.checkPermissions(Collections.singleton(Manifest.permission.CAMERA), new PermissionManager.PermissionRequestListener() {
                        @Override
                        public void onPermissionGranted() {
                            MyAccountActivity.this.openCamera();
                        }
                        @Override
                        public void onPermissionDenied(DeniedPermissions deniedPermissions) {

                        }
                    });
                }
            }
        });
        builder.create().show();
    }
    /**
     * Once WRITE_EXTERNAL_STORAGE is granted, picks a file in the DCIM folder named "image" plus
     * the current milliseconds plus ".jpg", and stores its URI and path. A denial leaves both
     * fields as they were.
     */
    public void setImageUri() {
        this.permissionHelper.checkPermissions(Collections.singleton(Manifest.permission.WRITE_EXTERNAL_STORAGE), new PermissionManager.PermissionRequestListener(){
            @Override
            public void onPermissionGranted() {
                // The time-based name gives each capture a new file. That file name also becomes
                // the S3 key and the profile image name.
                File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "image" + new Date().getTime() + ".jpg");
                imageUri = Uri.fromFile(file);
                imagePath = file.getAbsolutePath();
            }

            @Override
            public void onPermissionDenied(DeniedPermissions deniedPermissions) {

            }
        });
    }

    /**
     * Only COMPLETED leads to the profile update. Progress is only logged; an error is logged,
     * closes the progress dialog and is shown to the user.
     */
    private class UploadListener implements TransferListener {

        /**
         * Logs each state change. Only COMPLETED leads to the profile update, and beginUpload
         * attaches this listener only while the transfer is still waiting or in progress.
         */
        @Override
        public void onStateChanged(int id, TransferState state) {
            Log.d("OwayTravelActivity", "onStateChanged: " + id + ", " + state);
            if (state == TransferState.COMPLETED) {
                // Handle a completed upload.
                MyAccountActivity.this.submitProfileUpdate();
            }
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            Log.d("OwayTravelActivity", String.format("onProgressChanged: %d, total: %d, current: %d",
                    id, total, current));
        }

        @Override
        public void onError(int id, Exception ex) {
            Log.e("OwayTravelActivity", "Error during upload: " + id, ex);
            // The dialog opened by uploadOrSubmit or beginUpload is closed here, because no submit
            // follows a failed upload.
            hideProgressDialog();
            Toast.makeText(MyAccountActivity.this, "Could not upload the selected file", Toast.LENGTH_LONG).show();
        }

    }

    @SuppressLint("ParcelCreator")
    private class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface typeface;

        public CustomTypefaceSpan(String family, Typeface type) {
            // The family name passed up is empty, because the Typeface object set below decides
            // the font.
            super(family);
            typeface = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }

        // fakes bold or italic where the paint had a style the new typeface lacks
        private void applyTypeface(Paint paint, Typeface tf) {
            // Style of the paint's current typeface, treated as normal (0) when the paint has
            // none.
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // Style bits the old typeface had but the new one lacks. For example, old BOLD_ITALIC
            // (3) with a NORMAL (0) typeface gives 3, so both fake bold and a -0.25 skew are set.
            // Old BOLD with a BOLD typeface gives 0, so nothing is faked.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            // The new typeface is set after the faked styles, so those styles apply on top of it.
            paint.setTypeface(tf);
        }
    }
}
