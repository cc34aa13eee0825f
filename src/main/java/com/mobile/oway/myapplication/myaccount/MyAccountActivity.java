/*
 * Shows the signed-in user's account screen: name, account type, wallet balances and a two-column
 * grid of menu entries. Each time the screen resumes, it reads the cached signed-in user and
 * refetches the profile from the server, choosing the call by user code: CUS uses the customer
 * call, and AGT or SGT use the agent call. The result is saved back as the signed-in user, and
 * refreshAccountView then rebuilds the screen from that saved copy. The fields currentUser and
 * menuItems are shared by onResume, the network callbacks and refreshAccountView. A "Session
 * expired" error, or an OK result from a screen started with request code 1, sends the user back
 * to login and closes this screen.
 */
package com.mobile.oway.myapplication.myaccount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.network.ApiService;
import com.mobile.oway.myapplication.network.ResponseCallback;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.myaccount.subAgentInfo.SubAgentInfoActivity;
import com.mobile.oway.myapplication.myaccount.walletTopup.WalletTopUpActivity;
import com.mobile.oway.myapplication.utils.ApiConstants;
import com.mobile.oway.myapplication.utils.BaseActivity;
import com.mobile.oway.myapplication.utils.MoneyFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Acts as its own click listener, so the agent layout, member amount and wallet text all go
 * through onClick; the other buttons use their own lambdas.
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener {

    TextView titleText, nameText, accountNameText, memberAmountText, walletText, usdAmountText, walletAgentText, topupText;
    RecyclerView menuRecyclerView;

    LinearLayout agentLayout;
    /**
     * Filled only by refreshAccountView, which appends, and emptied only by onResume; the two must
     * stay paired or entries repeat.
     */
    ArrayList<AccountMenuItem> menuItems = new ArrayList<>();

    CircleImageView profileImage;
    Button logoutButton;

    ImageButton backButton;
    AccountMenuAdapter menuAdapter;
    Typeface regularTypeface, boldTypeface;
    /**
     * Cached copy of the signed-in user, set in onResume and refreshAccountView and set to null on
     * logout; the agent callback reads it again when the response arrives.
     */
    private GetUserResponse currentUser;

    /**
     * The content view and both typefaces must be ready before bindViews, which looks up views and
     * applies the typefaces; no user data is loaded here, because onResume does that on every
     * return to the screen.
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        regularTypeface = OwayTravelApp.getInstance().getRegularTypeface();
        boldTypeface = OwayTravelApp.getInstance().getBoldTypeface();

        // Turns off fullscreen and translucent status so the window draws its own opaque status
        // bar background, which the colour call below needs.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // The light-status-bar flag gives dark status icons on the white bar and takes effect from
        // API 23; this call replaces any other system UI visibility flags already set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initBaseSetup();
        initBaseViews();
        initBaseState();
        bindViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Looks up every view, applies typefaces and wires the click handlers; menuRecyclerView gets
     * its layout manager and adapter later, in refreshAccountView.
     */
    private void bindViews() {
        menuRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_myaccount);

        titleText = (TextView) findViewById(R.id.tv_title);

        TextView helloText = (TextView) findViewById(R.id.hello_text);
        nameText = (TextView) findViewById(R.id.name_text);
        accountNameText = (TextView) findViewById(R.id.account_name_text);

        agentLayout = (LinearLayout) findViewById(R.id.agent_layout);
        memberAmountText = (TextView) findViewById(R.id.member_amount);
        walletText = (TextView) findViewById(R.id.wallet_text);
        usdAmountText = (TextView) findViewById(R.id.usd_amount);
        walletAgentText = (TextView) findViewById(R.id.wallet_agent_text);

        topupText = (TextView) findViewById(R.id.topup_text);

        profileImage = (CircleImageView) findViewById(R.id.profile_img);

        logoutButton = (Button) findViewById(R.id.logout);

        backButton = (ImageButton) findViewById(R.id.back);

        // The second call wins, so the title ends up bold.
        titleText.setTypeface(regularTypeface);
        titleText.setTypeface(boldTypeface);

        nameText.setTypeface(regularTypeface);
        accountNameText.setTypeface(boldTypeface);
        memberAmountText.setTypeface(regularTypeface);
        walletText.setTypeface(regularTypeface);
        usdAmountText.setTypeface(regularTypeface);
        walletAgentText.setTypeface(regularTypeface);
        topupText.setTypeface(regularTypeface);
        logoutButton.setTypeface(regularTypeface);

        // These three views route to onClick, which opens wallet history for each of them.
        agentLayout.setOnClickListener(this);
        memberAmountText.setOnClickListener(this);
        walletText.setOnClickListener(this);

        // Clears the cached user before logging out through the app, then opens the main activity
        // and finishes, so back does not return to this account screen.
        logoutButton.setOnClickListener(v -> {
            currentUser = null;
            OwayTravelApp.getInstance().logout(MyAccountActivity.this);
            startActivity(new Intent(MyAccountActivity.this, OwayTravelActivity.class));
            finish();
        });

        backButton.setOnClickListener(v -> onBackPressed());

        // Uses request code 1, the same code the wallet-history path uses, so an OK result from
        // either screen is handled in onActivityResult.
        topupText.setOnClickListener(v -> {
            startActivityForResult(new Intent(MyAccountActivity.this, WalletTopUpActivity.class), 1);
            overridePendingTransition(R.anim.up_to_down_in, R.anim.up_to_down_out);
        });

    }

    /**
     * Refetches the profile on every resume, so balances change here after a top-up or any other
     * screen that alters them.
     */
    @Override
    public void onResume() {
        super.onResume();
        // refreshAccountView only appends, so without this clear each resume would add another
        // full set of menu entries.
        menuItems.clear();
        currentUser = OwayTravelApp.getInstance().getSignedInUser(this);
        if (currentUser != null) {
            // Only the codes CUS, AGT and SGT start a fetch; with any other code, or with no
            // signed-in user, nothing is loaded and the menu stays empty.
            if (currentUser.getUserCode().equalsIgnoreCase("CUS"))
                loadUser(currentUser.getUserId(), currentUser.getDecryptedId(), currentUser.getAccessToken());
            else if (currentUser.getUserCode().equalsIgnoreCase("AGT") || currentUser.getUserCode().equalsIgnoreCase("SGT"))
                loadAgentUser(currentUser.getUserId(), currentUser.getDecryptedId(), currentUser.getAccessToken());
        }
    }

    /**
     * Fetches the agent profile, copies it into a GetUserResponse so agents and customers are
     * stored in one shape, saves it and refreshes the view. The loading indicator shown here is
     * hidden in both callbacks.
     */
    private void loadAgentUser(String mobileUserId, int decryptedUserId, String accessToken) {
        showLoading(this);

        GetAgentUserRequest request = new GetAgentUserRequest();
        request.setAgentId(mobileUserId);
        request.setApiKey(ApiConstants.AGENT_API_KEY);
        request.setChannelType(2);
        Gson gson = new Gson();
        // Request and response bodies are written to the log only in debug mode.
        if (OwayTravelApp.isDebugMode()) {
            Log.e("getAgentUserReq", gson.toJson(request));
        }
        ApiService.getAgentUser(request, accessToken, "agent", new ResponseCallback<GetAgentUserResponse>() {
            @Override
            public void onError(String error) {
                hideLoading(MyAccountActivity.this);
                if (OwayTravelApp.isDebugMode()) {
                    Log.e("message", error);
                }
                // Only the exact text "Session expired", ignoring case, forces a new login; any
                // other error just hides the loading indicator and leaves the screen as it is.
                if (!error.isEmpty() && error.equalsIgnoreCase("Session expired")) {
                    LoginActivity.launch(MyAccountActivity.this, true);
                    finish();
                }
            }

            @Override
            public void onResponse(int code, String message, GetAgentUserResponse response) {
                if (OwayTravelApp.isDebugMode()) {
                    Log.e("message", message);
                    Log.e("getAgentUserReq", gson.toJson(response));
                }
                hideLoading(MyAccountActivity.this);
                // Only a 200 response is saved and shown, as for a customer.
                if (code != 200 || response == null) return;
                // Fields come from the agent response, except the user id, decrypted id and access
                // token, which come from the caller's arguments, and the account status, which is
                // cleared.
                GetUserResponse getUserResponse = new GetUserResponse();
                getUserResponse.setCode(response.getCode());
                getUserResponse.setMessage(response.getMessage());
                getUserResponse.setUserCode(response.getUserCode());
                getUserResponse.setUserId(mobileUserId);
                getUserResponse.setDecryptedId(decryptedUserId);

                // Role ids are set from the code in the response: AGT gets 7 and SGT gets 8; any
                // other code leaves the role unset.
                if (response.getUserCode().equalsIgnoreCase("AGT")) {
                    getUserResponse.setRoleId(7);
                } else if (response.getUserCode().equalsIgnoreCase("SGT")) {
                    getUserResponse.setRoleId(8);
                    // For SGT, the main agent ids are taken from the cached currentUser rather
                    // than the response, so the sub-agent's link to its main agent survives the
                    // refresh.
                    getUserResponse.setMainAgentId(currentUser.getMainAgentId());
                    getUserResponse.setDecryptedMainAgentId(currentUser.getDecryptedMainAgentId());
                }

                getUserResponse.setSalutation(response.getSalutation());
                getUserResponse.setFirstName(response.getFirstName());
                getUserResponse.setLastName(response.getLastName());
                getUserResponse.setEmail(response.getEmail());
                getUserResponse.setNationality(response.getNationality());
                getUserResponse.setPhoneCode(response.getPhoneCode());
                getUserResponse.setPhoneNumber(response.getPhoneNumber());
                getUserResponse.setProfileImage(response.getProfileImage());
                getUserResponse.setNotiStatus(response.getNotiStatus());
                getUserResponse.setNotiStatusType(response.getNotiStatusType());
                // The token used for the call is kept, so later calls reading the saved user keep
                // the same session.
                getUserResponse.setAccessToken(accessToken);
                getUserResponse.setAccountStatus(null);
                getUserResponse.setStatus(response.getStatus());
                getUserResponse.setWalletStatus(response.getWalletStatus());
                getUserResponse.setBalance(response.getBalance());
                getUserResponse.setMmkBalance(response.getMmkBalance());
                getUserResponse.setBusinessName(response.getBusinessName());
                getUserResponse.setCanRegisterNewMember(response.getCanRegisterNewMember());
                getUserResponse.setDeviceId(response.getDeviceId());
                getUserResponse.setDeviceType(response.getDeviceType());
                // Saving must come first, because refreshAccountView reads the user back from
                // storage rather than from this object.
                OwayTravelApp.getInstance().saveSignedInUser(MyAccountActivity.this, getUserResponse);

                refreshAccountView();
            }
        });
    }

    /**
     * Customer counterpart of loadAgentUser: fetches the profile, stamps in the local ids, token
     * and role, saves it and refreshes.
     */
    private void loadUser(String mobileUserId, int decryptedUserId, String accessToken) {

        showLoading(this);
        GetUserRequest getUserRequest = new GetUserRequest();
        getUserRequest.setApiKey(ApiConstants.USER_API_KEY);
        getUserRequest.setChannelType(2);
        getUserRequest.setUserId(mobileUserId);

        String deviceId = OwayTravelApp.getInstance().getDeviceId();
        if (OwayTravelApp.isDebugMode()) {
            Log.e("Myaccount", "getuser==" + new Gson().toJson(getUserRequest));
        }
        // The token is read from currentUser here; onResume passes that same user's token as
        // accessToken.
        ApiService.getUser(getUserRequest, currentUser.getAccessToken(), deviceId, new ResponseCallback<GetUserResponse>() {

            @Override
            public void onError(String err) {
                hideLoading(MyAccountActivity.this);
                if (!err.isEmpty() && err.equalsIgnoreCase("Session expired")) {
                    LoginActivity.launch(MyAccountActivity.this, true);
                    finish();
                }
            }

            @Override
            public void onResponse(int code, String mes, GetUserResponse response) {
                hideLoading(MyAccountActivity.this);

                // Any code other than 200 only hides the loading indicator; nothing is saved and
                // the menu is not rebuilt.
                if (code == 200) {
                    response.setUserId(mobileUserId);
                    response.setDecryptedId(decryptedUserId);
                    response.setAccessToken(accessToken);
                    // Customers are stored with role 4, alongside 7 for AGT and 8 for SGT in
                    // loadAgentUser.
                    response.setRoleId(4);
                    if (OwayTravelApp.isDebugMode()) {
                        Log.e("Myaccount", "getuser==" + new Gson().toJson(response));
                    }
                    OwayTravelApp.getInstance().saveSignedInUser(MyAccountActivity.this, response);
                    if (OwayTravelApp.isDebugMode()) {
                        Log.e("Myaccount", "signedin user==" + new Gson().toJson(OwayTravelApp.getInstance().getSignedInUser(MyAccountActivity.this)));
                    }
                    refreshAccountView();
                }

            }
        });
    }

    /**
     * Rebuilds the header and menu from the stored signed-in user. It is called only after a
     * successful save, so it shows what was just fetched.
     */
    private void refreshAccountView() {

        //Refresh User
        currentUser = OwayTravelApp.getInstance().getSignedInUser(MyAccountActivity.this);
        // With no stored user, only the grid below is reset, and it shows whatever menuItems
        // holds.
        if (currentUser != null) {

            // The name is shown only when both parts are present; otherwise the text view keeps
            // its earlier or layout value.
            if (currentUser.getFirstName() != null
                    && currentUser.getLastName() != null)
                nameText.setText(currentUser.getFirstName().concat(" ").concat(currentUser.getLastName()));

            // A default image is set first; the CUS and agent branches below replace it, so it
            // stays only for other codes.
            profileImage.setImageResource(R.drawable.profile_default);
            if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
                accountNameText.setText("member account");
                agentLayout.setVisibility(View.GONE);
                // Customers see one MMK amount, taken from balance, and the agent block is hidden.
                memberAmountText.setText("MMK " + MoneyFormatter.format(currentUser.getBalance(), "MMK"));
                profileImage.setImageResource(R.drawable.guest_user_account_image);
            } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") || currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                accountNameText.setText("agent account");

                agentLayout.setVisibility(View.VISIBLE);
                // For agents, balance holds the USD amount and mmkBalance holds MMK, the reverse
                // of how the customer branch reads balance.
                memberAmountText.setText("MMK " + MoneyFormatter.format(currentUser.getMmkBalance(), "MMK"));
                usdAmountText.setText("USD " + MoneyFormatter.format(currentUser.getBalance(), "USD"));
                profileImage.setImageResource(R.drawable.agent_user_account_image);
            }

            // The null check comes first because the comparison with 1 unboxes the value. A value
            // of 1 gives six entries, including sub-agent info; anything else, null included,
            // gives the same list without it.
            if (currentUser.getCanRegisterNewMember() != null && currentUser.getCanRegisterNewMember() == 1) {
                menuItems.add(new AccountMenuItem(R.drawable.ic_personal_info,
                        getString(R.string.personal_info_title), getString(R.string.personal_info_content),
                        PersonalInfoActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_wallet,
                        getString(R.string.wallet_topup_title), getString(R.string.wallet_topup_content),
                        WalletTopUpActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_history,
                        getString(R.string.wallet_history_title), getString(R.string.wallet_history_content),
                        WalletHisoryActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_purchse_history,
                        getString(R.string.purchase_history_title), getString(R.string.purchase_history_content),
                        PurchaseHistoryActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_subagent,
                        getString(R.string.sub_agent_title), getString(R.string.sub_agent_content),
                        SubAgentInfoActivity.class));

                // Track booking is added with a null target class.
                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_trackbooking,
                        getString(R.string.track_booking_title), getString(R.string.track_booking_content),
                        null));

            } else {
                // Same entries in the same order as above, minus the sub-agent entry, so only five
                // tiles appear.
                menuItems.add(new AccountMenuItem(R.drawable.ic_personal_info,
                        getString(R.string.personal_info_title), getString(R.string.personal_info_content),
                        PersonalInfoActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_wallet,
                        getString(R.string.wallet_topup_title), getString(R.string.wallet_topup_content),
                        WalletTopUpActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_history,
                        getString(R.string.wallet_history_title), getString(R.string.wallet_history_content),
                        WalletHisoryActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_purchse_history,
                        getString(R.string.purchase_history_title), getString(R.string.purchase_history_content),
                        PurchaseHistoryActivity.class));

                menuItems.add(new AccountMenuItem(R.drawable.ic_myaccount_trackbooking,
                        getString(R.string.track_booking_title), getString(R.string.track_booking_content),
                        null));
            }
        }

        // A new layout manager and adapter are made on every call, so the grid always reflects the
        // current contents of menuItems.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        menuAdapter = new AccountMenuAdapter(this, MyAccountActivity.this, menuItems);
        menuRecyclerView.setAdapter(menuAdapter);
    }

    /**
     * Request code 1 is used by both the top-up and the wallet-history launches. An OK result from
     * either one sends the user to login and closes this screen; other results return here, and
     * onResume refetches the profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            LoginActivity.launch(this, true);
            finish();
        }
    }


    /**
     * All three ids open the same wallet-history screen with request code 1; clicks from any other
     * view do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agent_layout:
            case R.id.member_amount:
            case R.id.wallet_text:
                startActivityForResult(new Intent(MyAccountActivity.this, WalletHisoryActivity.class), 1);
                overridePendingTransition(R.anim.up_to_down_in, R.anim.up_to_down_out);
                break;
        }
    }

}
