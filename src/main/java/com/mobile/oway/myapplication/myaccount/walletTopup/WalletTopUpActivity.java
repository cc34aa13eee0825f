/*
 * Runs the wallet top-up screen, from refreshing the signed-in user's balance and fetching payment
 * options through to launching the payment web view. Each onResume clears the chosen payment
 * category, reloads the user by user code and saves the result; refreshWalletView then shows the
 * balances and fetches payment groups for a zero amount. The adapter callbacks store the chosen
 * group name, category and sub-category in static fields. A valid top-up with a selection fetches
 * the fee-inclusive total, converts it from MMK to USD and then to SGD, and startPayment sends
 * every figure to the web view activity. The loading dialog opened in loadPaymentMethods is closed
 * by whichever step ends the chain.
 */
package com.mobile.oway.myapplication.myaccount.walletTopup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.BaseActivity;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.myaccount.request.WalletTopupRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.myaccount.WalletHisoryActivity;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import app.adapter.PaymentGroupAdapter;
import app.adapter.PaymentMethodAdapter;


import app.config2.AppConfig;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.ApiClient;

/**
 * Acts as the PaymentMethodListener for the payment group grid, so selections made there come back
 * through the overridden callbacks below.
 */
public class WalletTopUpActivity extends BaseActivity implements PaymentMethodAdapter.PaymentMethodListener{

    TextView titleText,mmkCurrencyLabel,mmkBalance,usdCurrencyLabel,usdBalance,processingLabel,cardLabel,paymentLabel,noticeLabel,hintLabel,feeLabel,totalLabel,errorText;
    ImageButton backButton;
    LinearLayout historyButton;
    RelativeLayout balanceSection;
    RecyclerView paymentMethodList;
    EditText amountInput;
    Button topUpButton,cancelButton;
    /**
     * processingAmount and totalAmount come from the wallet top-up response. mmkAmount is set to
     * that total before conversion, and usdAmount and sgdAmount are filled by the converter chain.
     * startPayment reads all of them.
     */
    double processingAmount,totalAmount,mmkAmount,usdAmount,sgdAmount;
    private GetUserResponse currentUser;
    /**
     * Backs the payment grid. loadPaymentMethods clears and refills it in place and then notifies
     * the adapter.
     */
    List<GroupPaymentMethodInfo> paymentMethodInfos = new ArrayList<>();
    PaymentGroupAdapter paymentMethodAdapter;
    /**
     * Static, so the value is shared by every instance of this activity. The adapter callbacks set
     * it, and startPayment passes it on to the payment web view.
     */
    public static String groupOfPaymentName;
    /**
     * Both IDs are set through the adapter callbacks and reset to null in onResume. onTopUpClicked
     * refuses to proceed while either one is still null.
     */
    public static Integer categoryId, subCategoryId;
    /**
     * Set to "agent" by the agent lookup, or to the app's access type by the customer lookup.
     */
    String sessionKey;



    /**
     * Last conversion in the chain. It converts the same MMK amount to SGD and, on success, goes
     * on to startPayment.
     */
    private void convertToSgd(double amount) {
        ConverterRequest converterRequest = new ConverterRequest();
        converterRequest.setApiKey(AppConfig.authKeyTertiary);
        converterRequest.setConvertCurrency("SGD");
        converterRequest.setOriginCurrency("MMK");
        converterRequest.setAmount(amount);
        converterRequest.setChannelType(2);

        String reqSt = new Gson().toJson(converterRequest);
        System.out.println("converterRequest \n" + reqSt);
        api.ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
            @Override
            public void success(int status, String message, ConverterResponse response) {
                // Only status 200 continues to the payment. Any other status, or a failure, closes
                // the loading dialog so the screen is not left blocked.
                if (status == 200) {
                    sgdAmount = response.getConvertAmount();
                    startPayment();
                } else {
                    hideLoadingDialog(WalletTopUpActivity.this);
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(WalletTopUpActivity.this);
            }
        });
    }

    /**
     * First conversion in the chain, called from loadPaymentMethods with the fee-inclusive MMK
     * total.
     */
    private void convertToUsd(double amount) {
        ConverterRequest converterRequest = new ConverterRequest();
        converterRequest.setApiKey(AppConfig.authKeyTertiary);
        converterRequest.setConvertCurrency("USD");
        converterRequest.setOriginCurrency("MMK");
        converterRequest.setAmount(amount);
        converterRequest.setChannelType(2);

        String reqSt = new Gson().toJson(converterRequest);
        System.out.println("converterRequest \n" + reqSt);
        api.ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
            @Override
            public void success(int status, String message, ConverterResponse response) {
                // On status 200 the converted amount is stored, and the same MMK amount is then
                // passed to convertToSgd. That is why the USD result has to be saved before the
                // next call.
                if (status == 200) {

                    if ("USD".equals("MMK")) {
                        mmkAmount =  response.getConvertAmount();
                    } else {
                        usdAmount = response.getConvertAmount();
                    }
                    convertToSgd(amount);
                } else {
                    hideLoadingDialog(WalletTopUpActivity.this);
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(WalletTopUpActivity.this);
            }
        });
    }

    /**
     * Final step of the top-up chain. It runs only after both conversions have succeeded, so
     * usdAmount and sgdAmount hold fresh values for the current total.
     */
    private void startPayment() {
        hideLoadingDialog(WalletTopUpActivity.this);
        // Uses the current Unix time in whole seconds, cast to int, as the order ID. Two top-ups
        // started within the same second would get the same ID.
        int orderId = (int) Instant.now().getEpochSecond();

        MakePaymentRequest request = new MakePaymentRequest();
        request.setVersion("7.2.4");
        request.setTopUpFlag(true);
        request.setOrderId(orderId);
        request.setApiKey(AppConfig.authKeyQuaternary);
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setPaymentCategoryId(categoryId);
        request.setPaymentSubCategoryId(subCategoryId);

        // user info
        request.setUserId(currentUser.getDecryptedId());
        // Maps the user code to a user type: CUS gives 2, AGT gives 3 and SGT gives 4. For any
        // other code the user type is left unset on the request.
        if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
            request.setUserTypeId(2);
        } else if (currentUser.getUserCode().equalsIgnoreCase("AGT")) {
            request.setUserTypeId(3);
        } else if (currentUser.getUserCode().equalsIgnoreCase("SGT")) {
            request.setUserTypeId(4);
        }

        request.setCurrencyCode("MMK");
        request.setUsdAmount(usdAmount);
        request.setMmkAmount(mmkAmount);
        request.setSgdAmount(sgdAmount);
        request.setProductId(10);
        // The contact name joins first and last name with a single space.
        request.setContactName(currentUser.getFirstName() + " " + currentUser.getLastName());
        request.setContactEmail(currentUser.getEmail());
        request.setSource("OWAYDB");

        request.setProcessingAmount(processingAmount);
        request.setRequestDevice("mobile");

        // Closes any progress dialog before leaving, since this activity is about to finish.
        hideProgressDialog();
        Intent intent = new Intent(WalletTopUpActivity.this, FlightPaymentWebviewActivity.class);
        intent.putExtra(FlightPaymentWebviewActivity.makePaymentRequestExtra, request);
        intent.putExtra(FlightPaymentWebviewActivity.groupOfPaymentExtra, groupOfPaymentName);
        intent.putExtra("isTopUpWallet", true);
        startActivity(intent);
        // Finishing removes the top-up screen from the back stack. Returning from the web view
        // therefore does not land on a form that still holds stale amounts.
        finish();
    }
    /**
     * Does two jobs. With isShowPayment false and an amount of 0.0 it only refreshes the payment
     * group grid. With isShowPayment true it also starts the currency conversion chain that ends
     * in startPayment. The loading dialog shown here stays open until a later step closes it.
     */
    private void loadPaymentMethods(double totalPayableAmount, boolean isShowPayment) {
        showLoadingDialog(WalletTopUpActivity.this);

        WalletTopupRequest walletTopupRequest = new WalletTopupRequest();
        walletTopupRequest.setChannelType(2);
        walletTopupRequest.setSubChannelType(4);
        walletTopupRequest.setUserRoleId(currentUser.getRoleId());
        walletTopupRequest.setProductId(10);
        walletTopupRequest.setSource("OWAYDB");
        walletTopupRequest.setApiKey(AppConfig.authKeyPrimary);
        walletTopupRequest.setCurrencyCode("MMK");
        walletTopupRequest.setTotalAmount(totalPayableAmount);
        // Sends the static category and sub-category IDs. On the refresh path called from onResume
        // these have just been reset to null.
        walletTopupRequest.setCategoryId(categoryId);
        walletTopupRequest.setSubCategoryId(subCategoryId);
        walletTopupRequest.setDynamicDeepLink(true);

        ApiClient.walletTopUp(walletTopupRequest, currentUser.getAccessToken(), OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<FlightCheckoutResponse>() {
            @Override
            public void success(int status, String message, FlightCheckoutResponse response) {
                if (status != 200) {
                    hideLoadingDialog(WalletTopUpActivity.this);
                    return;
                }
                // The list is replaced whenever the call returns status 200, even on the top-up
                // path, so the grid always shows the server's latest groups.
                paymentMethodInfos.clear();
                paymentMethodInfos.addAll(response.getGroupPaymentMethodInfoList());
                paymentMethodAdapter.notifyDataSetChanged();
                processingAmount = response.getProcessingAmount();
                totalAmount = response.getTotalAmount();
                // For a top-up, the server's total (for example a 10000 entry plus a 200 fee, if
                // the server returns 10200) becomes mmkAmount, and that figure is what gets
                // converted.
                if (isShowPayment) {
                    mmkAmount = totalAmount;
                    convertToUsd(mmkAmount);
                } else {
                    hideLoadingDialog(WalletTopUpActivity.this);
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(WalletTopUpActivity.this);
                // A failure message of "Session expired" (case-insensitive) sends the user to
                // login and closes this screen. Any other failure only closes the dialog.
                if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(WalletTopUpActivity.this, true);
                    finish();
                }
            }
        });
    }
        /**
         * Must run before onResume, because onResume and the adapter callbacks use
         * paymentMethodAdapter, and it is created here.
         */
        private  void bindViews(){
            titleText = findViewById(R.id.toolbar_title);
            backButton = findViewById(R.id.back_button);
            cancelButton = findViewById(R.id.cancel_button);
            historyButton = findViewById(R.id.history_layout);
            balanceSection = findViewById(R.id.balance_layout);
            mmkCurrencyLabel = findViewById(R.id.mmk_currency_label);
            mmkBalance = findViewById(R.id.mmk_balance);
            usdCurrencyLabel = findViewById(R.id.usd_currency_label);
            usdBalance = findViewById(R.id.usd_balance);
            paymentMethodList = findViewById(R.id.payment_method_list);
            processingLabel = findViewById(R.id.processing_label);
            topUpButton = findViewById(R.id.top_up_button);
            amountInput = findViewById(R.id.amount_input);
            cardLabel = findViewById(R.id.card_label);
            paymentLabel = findViewById(R.id.payment_label);
            noticeLabel = findViewById(R.id.notice_label);
            hintLabel = findViewById(R.id.hint_label);
            feeLabel = findViewById(R.id.fee_label);
            totalLabel = findViewById(R.id.total_label);
            errorText = findViewById(R.id.error_text);

            titleText.setTypeface(appBoldTypeface);
            topUpButton.setTypeface(appBoldTypeface);
            cancelButton.setTypeface(appBoldTypeface);
            mmkCurrencyLabel.setTypeface(appBoldTypeface);
            amountInput.setTypeface(appBoldTypeface);
            mmkBalance.setTypeface(appBoldTypeface);
            usdCurrencyLabel.setTypeface(appBoldTypeface);
            usdBalance.setTypeface(appBoldTypeface);
            processingLabel.setTypeface(appBoldTypeface);
            cardLabel.setTypeface(appBoldTypeface);
            paymentLabel.setTypeface(appBoldTypeface);
            noticeLabel.setTypeface(appBoldTypeface);
            hintLabel.setTypeface(appBoldTypeface);
            feeLabel.setTypeface(appBoldTypeface);
            totalLabel.setTypeface(appBoldTypeface);
            errorText.setTypeface(appBoldTypeface);

            // Payment groups are laid out two per row. The adapter receives this activity both as
            // its context and as its selection listener.
            GridLayoutManager layoutManager = new GridLayoutManager(this ,2);
            paymentMethodList.setLayoutManager(layoutManager);
            paymentMethodAdapter = new PaymentGroupAdapter(paymentMethodInfos,this,this);
            paymentMethodList.setAdapter(paymentMethodAdapter);
        }
        private void onBackClicked (View v){
            onBackPressed();
        }
        private void onHistoryClicked (View v){
            startActivity(new Intent(WalletTopUpActivity.this, WalletHisoryActivity.class));

        }
        private void onCancelClicked (View v){
            onBackPressed();
        }
        /**
         * Adapter callback. It stores the chosen category in the static field read by the top-up
         * flow.
         */
        @Override
        public void getCategoryId ( int id){
            categoryId = id;

        }

        @Override
        public void getGroupOfPaymentName (String paymentName){
            groupOfPaymentName = paymentName;


        }

        @Override
        public void callCardDetailAPI ( int groupOfPaymentId, int cardId){

        }

        /**
         * Besides storing the ID, it passes the ID to the adapter and redraws the grid, so the
         * adapter can reflect the current selection.
         */
        @Override
        public void getSubCategoryId ( int id){
            subCategoryId = id;
            paymentMethodAdapter.setSubCategoryId(id);
            paymentMethodAdapter.notifyDataSetChanged();

        }

        @Override
        public void setDeliveryInfo (DeliveryInfo deliveryInfo){

        }

    @Override
    public void setPaymentEditData(GroupPaymentMethodInfo.Items items) {
        // A null link leaves the previously stored TravelHelper.secondaryLink in place.
        if (items.getLink() != null) {
            TravelHelper.secondaryLink = items.getLink();
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wallet_top_up);
            bindViews();
            setClickListeners();
        }

        @Override
        public void onResume () {
            super.onResume();
            // Clears any earlier selection each time the screen resumes. Setting -1 on the adapter
            // deselects every item on screen, so the user has to pick a payment method again.
            subCategoryId = null;
            categoryId = null;
            paymentMethodAdapter.setSubCategoryId(-1);
            currentUser = OwayTravelApp.getInstance().getSignedInUser(this);
            // CUS users are reloaded through the customer endpoint, and AGT or SGT users through
            // the agent endpoint. For any other user code neither lookup runs, so
            // refreshWalletView is not called and the grid is not loaded.
            if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
                callGetUser(currentUser.getUserId(), currentUser.getDecryptedId(), currentUser.getAccessToken());

            } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") || currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                callGetAgentUser(currentUser.getUserId(), currentUser.getDecryptedId(), currentUser.getAccessToken());
            }
        }
        /**
         * Converts the agent response into a GetUserResponse and saves it as the signed-in user,
         * so the rest of the app reads agents through the same model as customers.
         */
        private void callGetAgentUser (String userId,int decryptedId, String accessToken){

            GetAgentUserRequest request = new GetAgentUserRequest();
            request.setAgentId(userId);
            request.setApiKey(AppConfig.cryptoKeyOne);
            request.setChannelType(2);

            Gson gson = new Gson();
            if (OwayTravelApp.isTrackingDisabled()) {
                Log.e("getAgentUserReq", gson.toJson(request));
            }

            ApiClient.getAgentUserInfo(request, accessToken, OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<GetAgentUserResponse>() {
                @Override
                public void success(int status, String message, GetAgentUserResponse response) {
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("message", message);
                        Log.e("getAgentUserReq", gson.toJson(response));
                    }

                    // ID, decrypted ID and access token come from the caller, not from the
                    // response, which keeps the session credentials already held on the device.
                    GetUserResponse getAgentUserModel = new GetUserResponse();
                    getAgentUserModel.setCode(response.getCode());
                    getAgentUserModel.setMessage(response.getMessage());
                    getAgentUserModel.setUserCode(response.getUserCode());
                    getAgentUserModel.setUserId(userId);
                    getAgentUserModel.setDecryptedId(decryptedId);
                    // AGT gets role 7 and SGT gets role 8. Only sub-agents copy the main agent IDs
                    // from the currently stored user, so those values must already be present
                    // before this call.
                    if (response.getUserCode().equalsIgnoreCase("AGT")) {
                        getAgentUserModel.setRoleId(7);
                    } else if (response.getUserCode().equalsIgnoreCase("SGT")) {
                        getAgentUserModel.setRoleId(8);
                        getAgentUserModel.setMainAgentId(currentUser.getMainAgentId());
                        getAgentUserModel.setDecryptedMainAgentId(currentUser.getDecryptedMainAgentId());
                    }
                    getAgentUserModel.setSalutation(response.getSalutation());
                    getAgentUserModel.setFirstName(response.getFirstName());
                    getAgentUserModel.setLastName(response.getLastName());
                    getAgentUserModel.setEmail(response.getEmail());
                    getAgentUserModel.setNationality(response.getNationality());
                    getAgentUserModel.setPhoneCode(response.getPhoneCode());
                    getAgentUserModel.setPhoneNumber(response.getPhoneNumber());
                    getAgentUserModel.setProfileImage(response.getProfileImage());
                    getAgentUserModel.setNotiStatus(response.getNotiStatus());
                    getAgentUserModel.setNotiStatusType(response.getNotiStatusType());
                    getAgentUserModel.setAccessToken(accessToken);
                    getAgentUserModel.setAccountStatus(null);
                    getAgentUserModel.setStatus(response.getStatus());
                    getAgentUserModel.setWalletStatus(response.getWalletStatus());

                    getAgentUserModel.setBalance(response.getBalance());
                    getAgentUserModel.setMmkBalance(response.getMmkBalance());
                    getAgentUserModel.setBusinessName(response.getBusinessName());
                    getAgentUserModel.setCanRegisterNewMember(response.getCanRegisterNewMember());
                    getAgentUserModel.setDeviceId(response.getDeviceId());
                    getAgentUserModel.setDeviceType(response.getDeviceType());

                    // The user is saved before refreshWalletView, because that method re-reads the
                    // signed-in user from storage instead of using this object.
                    OwayTravelApp.getInstance().saveSignedInUser(WalletTopUpActivity.this, getAgentUserModel);
                    sessionKey = "agent";
                    refreshWalletView();
                }

                @Override
                public void fail(String message) {
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("message", message);

                    }
                    if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                        LoginActivity.navigateToLogin(WalletTopUpActivity.this, true);
                        finish();
                    }
                }
            });

        }

        /**
         * Reloads a customer. On status 200 it copies over the session fields the response lacks,
         * fixes the role to 4, saves the user and refreshes the view.
         */
        private void callGetUser ( String userId, int decryptedId, String accessToken){

            GetUserRequest getUserRequest = new GetUserRequest();
            getUserRequest.setApiKey(AppConfig.authKeyPrimary);
            getUserRequest.setChannelType(2);
            getUserRequest.setUserId(userId);
            sessionKey = OwayTravelApp.getInstance().getAccessType(this);

            Log.e("Myaccount", "getuser==" + new Gson().toJson(getUserRequest));

            ApiClient.getUserInfo(getUserRequest, currentUser.getAccessToken(), OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<GetUserResponse>() {
                @Override
                public void success(int status, String message, GetUserResponse response) {
                    // A non-200 status neither saves nor refreshes, so the balance and payment
                    // grid from the previous state stay as they were.
                    if (status == 200) {
                        response.setUserId(userId);
                        response.setDecryptedId(decryptedId);
                        response.setAccessToken(accessToken);
                        response.setRoleId(4);

                        OwayTravelApp.getInstance().saveSignedInUser(WalletTopUpActivity.this, response);

                        refreshWalletView();
                    }

                }

                @Override
                public void fail(String message) {
                    if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                        LoginActivity.navigateToLogin(WalletTopUpActivity.this, true);
                        finish();
                    }


                }
            });
        }
    /**
     * validateAmount must succeed before the amount is parsed again below. Its rejection of
     * unparsable input is what makes this second parse safe.
     */
    private void onTopUpClicked(View view) {
        if (validateAmount()) {
            errorText.setVisibility(View.GONE);
            errorText.setText("");
            // Both category IDs must be chosen, and they are cleared on every resume. Without
            // them, a dialog asks for a payment method and no request is sent.
            if(subCategoryId==null||categoryId==null){
                showPleaseSelectPaymentCardAlertDialog(this,getResources().getString(R.string.select_payment_method_message));
            }else{
                double topupAmount = Double.parseDouble(amountInput.getText().toString());
                loadPaymentMethods(topupAmount, true);
            }

        }


    }

    /**
     * The clicked view is ignored. The dialog is simply dismissed.
     */
    private static void dismissDialog(AlertDialog alertDialog,View view){
        alertDialog.dismiss();
    }
    /**
     * Re-reads the stored user so it shows what the lookup just saved. It then refreshes the
     * payment grid with a zero amount and no payment start.
     */
    private void refreshWalletView () {

        currentUser = OwayTravelApp.getInstance().getSignedInUser(this);
        // Customers have the balance section hidden but still get the MMK label and balance
        // filled. Agents see MMK from the MMK balance and USD from the general balance.
        if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
            balanceSection.setVisibility(View.GONE);
            mmkCurrencyLabel.setText("MMK");
            mmkBalance.setText(TravelHelper.formatPriceForCurrencyCode(currentUser.getBalance(), "MMK"));


        } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") || currentUser.getUserCode().equalsIgnoreCase("SGT")) {
            balanceSection.setVisibility(View.VISIBLE);
            mmkCurrencyLabel.setText("MMK");
            mmkBalance.setText(TravelHelper.formatPriceForCurrencyCode(currentUser.getMmkBalance(), "MMK"));

            usdCurrencyLabel.setText("USD");
            usdBalance.setText(TravelHelper.formatPriceForCurrencyCode(currentUser.getBalance(), "USD"));

        }
        loadPaymentMethods(0.0, false);

    }
    private void setClickListeners () {
        backButton.setOnClickListener(this::onBackClicked);
        historyButton.setOnClickListener(this::onHistoryClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        topUpButton.setOnClickListener(this::onTopUpClicked);
    }
    /**
     * Checks run in order and the first failure sets the message. An empty entry is rejected
     * first, then anything starting with "0" (so "0.5" and "05" both fail), then values below 1 or
     * above 1000000.
     */
    private boolean validateAmount () {
        boolean isValid = true;
        if (amountInput.getText().toString().isEmpty()) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Please Enter Top Up Amount");
            isValid = false;
        } else if (amountInput.getText().toString().startsWith("0")) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Top Up Amount must be greater than  0");
            isValid = false;
        } else {
            double amount;
            try {
                amount = Double.parseDouble(amountInput.getText().toString());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount < 1) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Top Up Amount must be greater than  0");
                isValid = false;
            } else if (amount > 1000000) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Top Up Amount must be must be less than 1000000");
                isValid = false;
            }
        }
        return isValid;
    }
    private void showPleaseSelectPaymentCardAlertDialog(Activity activity,String alertMessage){

        // Builds the alert from a custom layout instead of the builder's own title and buttons, so
        // text and typeface can match the rest of the screen.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(WalletTopUpActivity.this, R.style.alert_dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_alert, null);
        dialogBuilder.setView(dialogView);

        TextView txtTitle = dialogView.findViewById(R.id.alertTitle);
        TextView txtMsg = dialogView.findViewById(R.id.alertMessage);
        AppCompatButton txtConfirm = dialogView.findViewById(R.id.alertButton);

        txtTitle.setTypeface(appBoldTypeface);
        txtTitle.setText(getResources().getString(R.string.alert_title));
        txtMsg.setTypeface(appBoldTypeface);
        txtMsg.setText(alertMessage);
        txtConfirm.setTypeface(appBoldTypeface);
        txtConfirm.setText(getResources().getString(R.string.ok));

        final AlertDialog alertDialog = dialogBuilder.create();
        txtConfirm.setOnClickListener(view -> dismissDialog(alertDialog,view));
        // The dialog cannot be cancelled with back or an outside tap, so the OK button is the only
        // way to close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

}
