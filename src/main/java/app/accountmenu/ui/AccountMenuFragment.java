/*
 * Shows the signed-in user's account screen: a header with name, account type and balances, and a
 * two-column grid of menu entries served by AccountMenuAdapter. Each onResume clears the menu list
 * and, based on the stored user's code, fetches fresh profile data for a customer (CUS) or an
 * agent (AGT or SGT). The success callback saves the merged user to app storage, and
 * updateUserInfo then reads it back to fill the header and rebuild the menu. An expired session
 * and a missing user both hand control to the hosting FlightSearchActivityV4 through
 * replaceFragment, and logout clears the stored user before switching fragments.
 */
package app.accountmenu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.FlightBaseFragmentV4;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.myaccount.PersonalInfoActivity;
import com.mobile.oway.myapplication.myaccount.PurchaseHistoryActivity;
import com.mobile.oway.myapplication.myaccount.WalletHisoryActivity;
import com.mobile.oway.myapplication.myaccount.subAgentInfo.SubAgentInfoActivity;
import com.mobile.oway.myapplication.myaccount.walletTopup.WalletTopUpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class AccountMenuFragment extends FlightBaseFragmentV4 implements View.OnClickListener {
    RecyclerView rvMyAccount;
    TextView tvSnackBarText;
    TextView tvLabelOne, tvLabelTwo, tvAmountMMK, tvTv1mmk, tvAmountUSD, tvTv4, tvTv5, tvTv6;
    LinearLayout llBalance;
    CircleImageView ivProfilePic;
    RelativeLayout rlLogout;
    AppCompatButton abDownloadReceipt;
    Typeface secondaryTypeface;
    Typeface primaryTypeface;
    ImageButton ibMenu;
    /**
     * Reused across resumes: onResume clears it and updateUserInfo appends to it, so the two must
     * run in that order or entries repeat.
     */
    ArrayList<AccountMenuItem> myAccountItems = new ArrayList<>();
    AccountMenuAdapter myAccountAdapter;

    public String loginType;
    Activity baseActivity;
    Context mContext;
    View mainView = null;
    /**
     * Set by the two-argument constructor, then replaced in updateUserInfo by whatever app storage
     * returns. The no-argument constructor leaves it null, which makes onResume call
     * replaceFragment(false).
     */
    private GetUserResponse signedInUser;

    /**
     * Public no-argument constructor that the framework uses when it re-creates the fragment; an
     * instance built this way has no user until one is stored.
     */
    public AccountMenuFragment() {
    }

    public AccountMenuFragment(GetUserResponse signedInUser, String loginType) {
        this.signedInUser = signedInUser;
        this.loginType = loginType;
    }

    /**
     * Fetches agent details and copies them into a GetUserResponse, since that is the type the app
     * stores. The ids and token come from the arguments rather than the response, and the account
     * status is set to null.
     */
    private void loadAgentUser(String userId, int decryptedUserId, String accessToken) {
        showLoadingDialog(baseActivity);
        GetAgentUserRequest getUserRequest = new GetAgentUserRequest();
        getUserRequest.setAgentId(userId);
        getUserRequest.setApiKey(AppConfig.cryptoKeyOne);
        getUserRequest.setChannelType(2);

        Gson gson = new Gson();
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("getAgentUserReq", gson.toJson(getUserRequest));
        }

        ApiClient.getAgentUserInfo(getUserRequest, accessToken, loginType, new ApiCallback<GetAgentUserResponse>() {
            @Override
            public void success(int statusCode, String message, GetAgentUserResponse response) {
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("message", message);
                    Log.e("getAgentUserReq", gson.toJson(response));
                }
                hideLoadingDialog(baseActivity);
                GetUserResponse res = new GetUserResponse();
                res.setCode(response.getCode());
                res.setMessage(response.getMessage());
                res.setUserCode(response.getUserCode());
                res.setUserId(userId);
                res.setDecryptedId(decryptedUserId);

                // Role ids follow the user code: AGT becomes 7, and SGT becomes 8 and also takes
                // its main-agent ids from the previously signed-in user rather than the response.
                // Any other code leaves the role unset.
                if (response.getUserCode().equalsIgnoreCase("AGT")) {
                    res.setRoleId(7);
                } else if (response.getUserCode().equalsIgnoreCase("SGT")) {
                    res.setRoleId(8);
                    res.setMainAgentId(signedInUser.getMainAgentId());
                    res.setDecryptedMainAgentId(signedInUser.getDecryptedMainAgentId());
                }


                res.setSalutation(response.getSalutation());
                res.setFirstName(response.getFirstName());
                res.setLastName(response.getLastName());
                res.setEmail(response.getEmail());
                res.setNationality(response.getNationality());
                res.setPhoneCode(response.getPhoneCode());
                res.setPhoneNumber(response.getPhoneNumber());
                res.setProfileImage(response.getProfileImage());
                res.setNotiStatus(response.getNotiStatus());
                res.setNotiStatusType(response.getNotiStatusType());
                res.setAccessToken(accessToken);
                res.setAccountStatus(null);
                res.setStatus(response.getStatus());
                res.setWalletStatus(response.getWalletStatus());
                res.setBalance(response.getBalance());
                res.setMmkBalance(response.getMmkBalance());
                res.setBusinessName(response.getBusinessName());
                res.setCanRegisterNewMember(response.getCanRegisterNewMember());
                res.setDeviceId(response.getDeviceId());
                res.setDeviceType(response.getDeviceType());
                // The save must come first, because updateUserInfo reads the user back from
                // storage instead of using res.
                OwayTravelApp.getInstance().saveSignedInUser(baseActivity, res);
                updateUserInfo();
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(baseActivity);
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("message", message);
                }
                // Only the text Session expired, in any case, sends the host to
                // replaceFragment(true). Any other message, including an empty one, is shown in
                // the snackbar.
                if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                    ((FlightSearchActivityV4) baseActivity).replaceFragment(true);
                } else {
                    showSnackBar(tvSnackBarText, message);
                }
            }
        });
    }

    /**
     * Customer refresh: the response object itself is updated with the ids, token and role id 4,
     * then saved. Only status 200 is saved; any other status just hides the loading dialog. The
     * request is sent with the stored user's token, while the accessToken argument is what gets
     * saved.
     */
    private void loadUser(String userId, int decryptedUserId, String accessToken) {
        showLoadingDialog(baseActivity);
        GetUserRequest getUserRequest = new GetUserRequest();
        getUserRequest.setApiKey(AppConfig.authKeyPrimary);
        getUserRequest.setChannelType(2);
        getUserRequest.setUserId(userId);
        Log.e("Myaccount", "getuser==" + new Gson().toJson(getUserRequest));
        ApiClient.getUserInfo(getUserRequest, signedInUser.getAccessToken(), loginType, new ApiCallback<GetUserResponse>() {
            @Override
            public void success(int statusCode, String message, GetUserResponse response) {
                hideLoadingDialog(baseActivity);
                if (statusCode == 200) {
                    GetUserResponse getUserResponse = response;
                    getUserResponse.setUserId(userId);
                    getUserResponse.setDecryptedId(decryptedUserId);
                    getUserResponse.setAccessToken(accessToken);
                    getUserResponse.setRoleId(4);
                    OwayTravelApp.getInstance().saveSignedInUser(baseActivity, response);
                    updateUserInfo();
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(baseActivity);
                if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                    ((FlightSearchActivityV4) baseActivity).replaceFragment(true);
                } else {
                    showSnackBar(tvSnackBarText, message);
                }
            }
        });
    }

    /**
     * Must run before updateUserInfo, which writes into these views. The three balance views share
     * this fragment's onClick, while logout and top-up use their own lambdas.
     */
    private void bindViews(View rootView) {
        rvMyAccount = rootView.findViewById(R.id.rvMyAccount);
        tvSnackBarText = rootView.findViewById(R.id.tvSnackBarText);
        tvTv1mmk = rootView.findViewById(R.id.tvTv1mmk);
        tvLabelOne = rootView.findViewById(R.id.tvLabelOne);
        tvLabelTwo = rootView.findViewById(R.id.tvLabelTwo);
        tvAmountMMK = rootView.findViewById(R.id.tvAmountMMK);
        tvTv4 = rootView.findViewById(R.id.tvTv4);
        tvAmountUSD = rootView.findViewById(R.id.tvAmountUSD);
        tvTv5 = rootView.findViewById(R.id.tvTv5);
        tvTv6 = rootView.findViewById(R.id.tvTv6);
        llBalance = rootView.findViewById(R.id.llBalance);
        ivProfilePic = rootView.findViewById(R.id.ivProfilePic);
        rlLogout = rootView.findViewById(R.id.rlLogout);
        abDownloadReceipt = rootView.findViewById(R.id.abDownloadReceipt);
        ibMenu = rootView.findViewById(R.id.ibMenu);

        tvSnackBarText.setTypeface(primaryTypeface);
        tvSnackBarText.setTypeface(secondaryTypeface);
        tvLabelOne.setTypeface(primaryTypeface);
        tvLabelTwo.setTypeface(secondaryTypeface);
        tvAmountMMK.setTypeface(primaryTypeface);
        tvTv4.setTypeface(primaryTypeface);
        tvAmountUSD.setTypeface(primaryTypeface);
        tvTv5.setTypeface(primaryTypeface);
        tvTv6.setTypeface(primaryTypeface);
        abDownloadReceipt.setTypeface(primaryTypeface);

        llBalance.setOnClickListener(this);
        tvAmountMMK.setOnClickListener(this);
        tvTv4.setOnClickListener(this);
        rlLogout.setOnClickListener(v -> logout(v));
        tvTv6.setOnClickListener(v -> openTopUp(v));
    }

    /**
     * Clears both the field and app storage before switching, so a later onResume on this instance
     * finds no user.
     */
    private void logout(View view) {
        signedInUser = null;
        OwayTravelApp.getInstance().clearSignedInUser(baseActivity);
        ((FlightSearchActivityV4) baseActivity).replaceFragmentLogout();
    }

    /**
     * Started from the fragment with request code 1, so a RESULT_OK comes back to this fragment's
     * onActivityResult and triggers replaceFragment(true).
     */
    private void openTopUp(View view) {
        Intent intent = new Intent(baseActivity, WalletTopUpActivity.class);
        startActivityForResult(intent, 1);
        baseActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * Reads the user back from storage rather than using the callback objects, fills the header,
     * appends the menu entries and installs a new adapter on each call. If storage returns null,
     * the header stays as it was and the grid shows the list that onResume already emptied.
     */
    private void updateUserInfo() {
        signedInUser = OwayTravelApp.getInstance().getSignedInUser(baseActivity);

        if (signedInUser != null) {
            if (signedInUser.getFirstName() != null && signedInUser.getLastName() != null) {
                tvLabelOne.setText(signedInUser.getFirstName().concat(" ").concat(signedInUser.getLastName()));
            }
            ivProfilePic.setImageResource(R.drawable.user_icon);

            // CUS hides the balance panel. AGT and SGT show it, with the MMK amount from
            // mmkBalance and the USD amount from balance. Any other code leaves the labels and
            // balances unchanged and keeps the generic user icon set above.
            if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                tvLabelTwo.setText("member account");
                llBalance.setVisibility(View.GONE);
                tvAmountMMK.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getBalance(), "MMK"));
                ivProfilePic.setImageResource(R.drawable.icon_user);
            } else if (signedInUser.getUserCode().equalsIgnoreCase("AGT") || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                tvLabelTwo.setText("agent account");
                llBalance.setVisibility(View.VISIBLE);
                tvAmountMMK.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getMmkBalance(), "MMK"));
                tvAmountUSD.setText("USD " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getBalance(), "USD"));
                ivProfilePic.setImageResource(R.drawable.agent_icon);
            }


            // only accounts that may register new members get the sub agent entry
            if (signedInUser.getCanRegisterNewMember() != null && signedInUser.getCanRegisterNewMember() == 1) {
                // Seven entries here; in the two-column grid that fills four rows, with the last
                // row holding only log out.
                myAccountItems.add(new AccountMenuItem(R.drawable.personal_icon, mContext.getString(R.string.personal_information_heading), mContext.getString(R.string.personal_information_desc), PersonalInfoActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.walleticon, mContext.getString(R.string.wallet_top_up), mContext.getString(R.string.wallet_you_can), WalletTopUpActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.eye_icon_oway2, mContext.getString(R.string.wallet_history), mContext.getString(R.string.wallet_you_can_view), WalletHisoryActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.purcahse, mContext.getString(R.string.purchase_history), mContext.getString(R.string.purchase_your_all), PurchaseHistoryActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.document, mContext.getString(R.string.sub_agent_information), mContext.getString(R.string.sub_agent_you_can_view), SubAgentInfoActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.confirm_icon, mContext.getString(R.string.track_booking_status), mContext.getString(R.string.track_booking_you_can), null));
                myAccountItems.add(new AccountMenuItem(R.drawable.logout, mContext.getString(R.string.log_out), mContext.getString(R.string.logout_desc), null));

            } else {
                // The same entries without sub agent information, six in all. The two entries with
                // a null class are routed by title in the adapter, so their titles must keep
                // matching track_booking_status and log_out.
                myAccountItems.add(new AccountMenuItem(R.drawable.personal_icon, mContext.getString(R.string.personal_information_heading), mContext.getString(R.string.personal_information_desc), PersonalInfoActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.walleticon, mContext.getString(R.string.wallet_top_up), mContext.getString(R.string.wallet_you_can), WalletTopUpActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.eye_icon_oway2, mContext.getString(R.string.wallet_history), mContext.getString(R.string.wallet_you_can_view), WalletHisoryActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.purcahse, mContext.getString(R.string.purchase_history), mContext.getString(R.string.purchase_your_all), PurchaseHistoryActivity.class));
                myAccountItems.add(new AccountMenuItem(R.drawable.confirm_icon, mContext.getString(R.string.track_booking_status), mContext.getString(R.string.track_booking_you_can), null));
                myAccountItems.add(new AccountMenuItem(R.drawable.logout, mContext.getString(R.string.log_out), mContext.getString(R.string.logout_desc), null));
            }

        }

        // A new adapter is created after the list has been filled, so no change notification is
        // needed for the first display.
        rvMyAccount.setLayoutManager(new GridLayoutManager(baseActivity, 2));
        myAccountAdapter = new AccountMenuAdapter(mContext, baseActivity, myAccountItems);
        rvMyAccount.setAdapter(myAccountAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads through the host; a screen closed any other
        // way leaves this fragment as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ((FlightSearchActivityV4) baseActivity).replaceFragment(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            this.baseActivity = (Activity) context;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvTv4 || id == R.id.tvAmountMMK || id == R.id.llBalance) {
            Intent intent = new Intent(baseActivity, WalletHisoryActivity.class);
            startActivityForResult(intent, 1);
            baseActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds views; the data arrives in onResume, which runs after the view is created.
        mainView = inflater.inflate(R.layout.fragment_my_account_two, container, false);
        bindViews(mainView);
        return mainView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        myAccountItems.clear();
        Log.e("TAG", "type==" + loginType);
        if (signedInUser != null) {
            if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                loadUser(signedInUser.getUserId(), signedInUser.getDecryptedId(), signedInUser.getAccessToken());
            } else if (signedInUser.getUserCode().equalsIgnoreCase("AGT") || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                loadAgentUser(signedInUser.getUserId(), signedInUser.getDecryptedId(), signedInUser.getAccessToken());
            }
        }else{
            ((FlightSearchActivityV4) baseActivity).replaceFragment(false);
        }

    }

}
