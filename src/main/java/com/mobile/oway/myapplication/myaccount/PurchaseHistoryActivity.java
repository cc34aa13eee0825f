/*
 * Shows the signed-in user's purchase history in a scrolling list with a live text filter. On
 * creation the activity reads the signed-in user, builds an adapter over purchaseHistory and then
 * requests the history from the server; the reply refills that same list in place. Typing in the
 * search box rebuilds filteredHistory from purchaseHistory and hands it to the adapter, and
 * clearing the box hands the full list back. A "Session expired" failure sends the user to login
 * and closes this screen.
 */
package com.mobile.oway.myapplication.myaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ApiConstants;

import app.currency.ApiCallback;
import app.currency.ApiClient;

import app.myaccount.adapters.PurchaseHistoryAdapter;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.BaseActivity;
import com.mobile.oway.myapplication.model.request.myaccount.request.PurchaseHistoryRequest;
import com.mobile.oway.myapplication.model.request.myaccount.response.PurchaseHistoryResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.ArrayList;

public class PurchaseHistoryActivity extends BaseActivity {
    RecyclerView recyclerView;
    PurchaseHistoryAdapter adapter;
    TextView titleView;
    ImageButton backButton;
    private GetUserResponse userResponse;
    /**
     * Master copy of the server results and the instance given to the adapter in initLayout, so it
     * is cleared and refilled rather than reassigned.
     */
    private ArrayList<PurchaseHistoryResponse.DataObj> purchaseHistory = new ArrayList<>();
    /**
     * Scratch list rebuilt on each filter pass; it only ever holds items that are also in
     * purchaseHistory.
     */
    ArrayList<PurchaseHistoryResponse.DataObj> filteredHistory = new ArrayList<>();
    EditText searchInput;
    /**
     * Needs userResponse and adapter to be set, which initLayout does before calling this; the
     * loading dialog shown here is hidden in both callbacks.
     */
    private void loadPurchaseHistory() {
        showLoadingDialog(this);
        // Maps the account code to the user type sent to the server: CUS becomes Member, AGT
        // Agent, SGT Sub Agent, and any other code leaves the type empty.
        String type = "";
        if (userResponse.getUserCode().equals("CUS")){
            type = "Member";
        }else if (userResponse.getUserCode().equals("AGT")){
            type = "Agent";
        }else if (userResponse.getUserCode().equals("SGT")){
            type = "Sub Agent";
        }
        PurchaseHistoryRequest request = new PurchaseHistoryRequest();
        request.setUserId(userResponse.getUserId());
        request.setUserType(type);
        request.setApiKey(ApiConstants.authKeyPrimary);
        request.setPage(0);
        ApiClient.getPurchaseHistory(request, userResponse.getAccessToken(), OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<PurchaseHistoryResponse>() {
            @Override
            public void success(int statusCode, String message, PurchaseHistoryResponse result) {
                hideLoadingDialog(PurchaseHistoryActivity.this);
                // A null list leaves the previous results on screen instead of clearing them.
                if (result.getPurchaseHistoryList() != null) {
                    purchaseHistory.clear();
                    purchaseHistory.addAll(result.getPurchaseHistoryList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(PurchaseHistoryActivity.this);
                // Only this message, ignoring case, ends the screen; any other failure text is
                // shown in a snack bar anchored on the title.
                if (!message.isEmpty() && message.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(PurchaseHistoryActivity.this, true);
                    finish();
                } else {
                    showSnackBar(titleView, message);
                }
            }
        });

    }
    /**
     * Keeps each item whose booking info, order id, payment category, product name, status or
     * purchase date contains the text, ignoring case, in purchaseHistory order. For example "pen"
     * matches a status of "Pending", and "045" matches order id 10452 through its decimal string.
     */
    private void filterHistory(String text){
        filteredHistory.clear();
        for(PurchaseHistoryResponse.DataObj item: purchaseHistory){
            if(item.getBookingInfo().toLowerCase().contains(text.toLowerCase())){
                filteredHistory.add(item);
            }

            // From here on the contains checks stop an item that matches several fields from being
            // added twice.
            if(String.valueOf(item.getOrderId()).contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }

            if(item.getPaymentCategory().toLowerCase().contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }

            if(item.getProductName().toLowerCase().contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }

            if(item.getStatus().toLowerCase().contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }

            if(item.getPurchaseDate().toLowerCase().contains(text.toLowerCase())){
                if (!filteredHistory.contains(item))
                    filteredHistory.add(item);
            }
            adapter.setData(filteredHistory);
        }
    }

    private void initLayout() {
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        recyclerView = findViewById(R.id.recyclerAccountActivity);
        titleView = findViewById(R.id.textAccountActivity);
        backButton = findViewById(R.id.backButtonAccountActivity);
        titleView.setTypeface(appBoldTypeface);
        titleView.setText(getString(R.string.purchase_history_title));
        searchInput = findViewById(R.id.searchViewPurchaseHistory);
        searchInput.setTypeface(appBoldTypeface);
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        // The adapter must exist before loadPurchaseHistory runs, since the success callback
        // notifies it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PurchaseHistoryAdapter(this, this, purchaseHistory);
        recyclerView.setAdapter(adapter);

        loadPurchaseHistory();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box restores the unfiltered list rather than filtering on an empty
                // string.
                if (editable.length() > 0){
                    filterHistory(editable.toString());
                }else{
                    adapter.setData(purchaseHistory);
                }
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        initLayout();
    }
}
