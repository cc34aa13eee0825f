/*
 * Shows the signed-in user's wallet transactions in a scrolling list with a live text filter.
 * initLayout loads the typefaces and signed-in user, builds an adapter over walletHistory, then
 * requests the history; a reply with code 200 refills that same list in place, and any other code
 * shows the server's message. Typing in the search box rebuilds filteredHistory from walletHistory
 * and passes it to the adapter, and clearing the box passes the full list back. A "Session
 * expired" failure sends the user to login and closes this screen.
 */
package com.mobile.oway.myapplication.myaccount;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ApiConstants;

import app.currency.ApiCallback;
import app.currency.ApiClient;

import app.myaccount.adapters.WalletHistoryAdapter;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.BaseActivity;
import com.mobile.oway.myapplication.model.request.myaccount.request.WalletHisotryRequest;
import com.mobile.oway.myapplication.model.request.myaccount.response.WalletHistoryResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.ArrayList;

public class WalletHisoryActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView titleView;
    ImageButton backButton;
    private GetUserResponse userResponse;
    /**
     * Master copy of the server results; it is the instance passed to the adapter, so it is
     * refilled in place rather than replaced.
     */
    private ArrayList<WalletHistoryResponse.DataObj> walletHistory = new ArrayList<>();
    /**
     * Rebuilt from walletHistory on every filter pass, so it only holds items present there.
     */
    ArrayList<WalletHistoryResponse.DataObj> filteredHistory = new ArrayList<>();
    WalletHistoryAdapter adapter;
    Typeface regularTypeface, boldTypeface;
    EditText searchInput;
    /**
     * Relies on userResponse and adapter being set first, which initLayout does before calling
     * this; the loading dialog is hidden again in both callbacks.
     */
    private void loadWalletHistory() {
        showLoadingDialog(this);
        // CUS becomes Member, AGT Agent and SGT Sub Agent; any other account code sends an empty
        // type.
        String type = "";
        if (userResponse.getUserCode().equals("CUS")){
            type = "Member";
        }else if (userResponse.getUserCode().equals("AGT")){
            type = "Agent";
        }else if (userResponse.getUserCode().equals("SGT")){
            type = "Sub Agent";
        }
        WalletHisotryRequest request = new WalletHisotryRequest();
        request.setUserId(userResponse.getUserId());
        request.setUserType(type);
        request.setApiKey(ApiConstants.authKeyPrimary);
        request.setLimit(0);
        Log.d("TAG", "wallet request");
        ApiClient.getWalletHistory(request, userResponse.getAccessToken(),OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<WalletHistoryResponse>() {
            @Override
            public void success(int statusCode, String message, WalletHistoryResponse result) {
                hideLoadingDialog(WalletHisoryActivity.this);
                // The old entries are dropped before the code is checked, so a reply with any code
                // other than 200 also empties the master list.
                walletHistory.clear();
                // The transport call can succeed while the body reports a failure; only code 200
                // counts as data, and otherwise the body's message goes to a snack bar.
                if (result.getCode() == 200){
                    Log.e("TAG", new Gson().toJson(result.getHistoryDataList()));
                    walletHistory.addAll(result.getHistoryDataList());
                    adapter.notifyDataSetChanged();
                }else{
                    showSnackBar(titleView, result.getMessage());
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(WalletHisoryActivity.this);
                // Only this message, compared ignoring case, forces a new login; any other text is
                // shown in a snack bar on the title.
                if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(WalletHisoryActivity.this, true);
                    finish();
                } else {
                    showSnackBar(titleView, message);
                }
            }
        });

    }
    /**
     * Matches the text, ignoring case, against product name, order id, status and wallet creation
     * date, keeping walletHistory order. For example "comp" matches a status of "Completed", and
     * "12" matches order id 3124.
     */
    private void filterHistory(String text){
        filteredHistory.clear();
        for(WalletHistoryResponse.DataObj item: walletHistory){
            if(item.getProductName().toLowerCase().contains(text.toLowerCase())){
                filteredHistory.add(item);
            }

            // The contains checks from here on keep an item that matches more than one field from
            // being listed twice.
            if(String.valueOf(item.getOrderId()).contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }

            if(item.getStatus().toLowerCase().contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }

            if(item.getWalletCreateDate().toLowerCase().contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }
        }


        // The adapter receives the result once, after every item has been checked; an empty result
        // gives an empty list.
        adapter.setData(filteredHistory);

    }
    private void initLayout() {
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        titleView = findViewById(R.id.textAccountActivity);
        backButton = findViewById(R.id.backButtonAccountActivity);
        searchInput = findViewById(R.id.searchViewPurchaseHistory);
        searchInput.setTypeface(regularTypeface);
        recyclerView = findViewById(R.id.recyclerWallethistoryActivity);
        titleView.setTypeface(regularTypeface);
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        // The adapter has to be attached before loadWalletHistory, because the success callback
        // notifies it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WalletHistoryAdapter(this, this, walletHistory);
        recyclerView.setAdapter(adapter);

        loadWalletHistory();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box shows the full history again instead of running the filter.
                if (editable.length() > 0){
                    filterHistory(editable.toString());
                }else{
                    adapter.setData(walletHistory);
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_hisotry);
        initLayout();
    }
}
