/*
 * Lists the signed-in agent's sub-agents, lets the user search them, and opens the form for adding
 * one. onCreate builds the views, then loads the list from the server into subAgents, the same
 * list the adapter was built on. Typing in the search field rebuilds filteredSubAgents and hands
 * it to the adapter, and clearing the field hands back the full list. fetchSubAgent requests one
 * sub-agent and then reloads the whole list, reusing its own loading dialog. Both server calls
 * send a "Session expired" error to login and show other errors as a snackbar.
 */
package com.mobile.oway.myapplication.myaccount.subAgentInfo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.BaseActivity;
import com.mobile.oway.myapplication.model.request.myaccount.request.SubAgentInfoRequest;
import com.mobile.oway.myapplication.model.request.myaccount.response.SubAgentInfoResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.ArrayList;

import app.myaccount.adapters.SubAgentAdapter;
import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class SubAgentInfoActivity extends BaseActivity {
    ImageButton backButton;
    Typeface fontBold,fontRegular;
    /**
     * Holds the full result of the last successful load. This same instance is given to the
     * adapter, so loadSubAgents clears and refills it in place instead of replacing it.
     */
    ArrayList<SubAgentInfoResponse.SubAgentInfo> subAgents=new ArrayList<>();
    /**
     * A reused buffer that each search clears and rebuilds from subAgents.
     */
    ArrayList<SubAgentInfoResponse.SubAgentInfo> filteredSubAgents=new ArrayList<>();
    EditText searchField;
    TextView titleView;
    RecyclerView subAgentList;
    private GetUserResponse user;
    TextView subtitleView;
    SubAgentAdapter adapter;
    LinearLayout addSubAgentButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_act_subagent_info);
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        initLayout();
        loadSubAgents(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initLayout(){
        fontRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        fontBold = OwayTravelApp.getInstance().getPrimaryTypeface();

        titleView=findViewById(R.id.title);
        backButton=findViewById(R.id.backButton);
        searchField = findViewById(R.id.searchField);
        searchField.setTypeface(fontRegular);
        subAgentList=findViewById(R.id.subAgentListRecView);
        subtitleView=findViewById(R.id.subTitle);
        addSubAgentButton=findViewById(R.id.addSubAgentButton);
        titleView.setTypeface(fontRegular);
        subtitleView.setTypeface(fontRegular);

        LinearLayoutManager subAgentManager = new LinearLayoutManager(SubAgentInfoActivity.this);
        subAgentList.setLayoutManager(subAgentManager);
        // The adapter starts on subAgents, which is still empty at this point; loadSubAgents fills
        // it.
        adapter=new SubAgentAdapter(this,SubAgentInfoActivity.this,subAgents);
        subAgentList.setAdapter(adapter);


        backButton.setOnClickListener(view -> onBackPressed());
        // Sends "title" true, which AddUpdateSubAgentActivity reads into isEditMode, so the form
        // opens empty. This screen finishes, and the form opens a new list screen when it is done.
        addSubAgentButton.setOnClickListener(view -> {
            Intent intent=new Intent(SubAgentInfoActivity.this, AddUpdateSubAgentActivity.class);
            intent.putExtra("title",true);
            startActivity(intent);
            finish();
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters from the full list, so deleting characters widens the
                // results again; an empty field restores subAgents.
                if (s.length() > 0) {
                    filterSubAgents(s.toString());
                } else {
                    adapter.setData(subAgents);
                }
            }
        });

    }

    /**
     * A sub-agent matches when the query appears, ignoring case, in "first last", in the email, or
     * in the phone code joined to the number with no separator. For example, code "95" and number
     * "912345" give "95912345", so the query "9591" matches across the join. The contains checks
     * add each sub-agent at most once, keeping the order of subAgents.
     */
    private void filterSubAgents(String query) {
        filteredSubAgents.clear();

        for (SubAgentInfoResponse.SubAgentInfo subAgentInfo : subAgents) {
            String name= (subAgentInfo.getFirstName()+" "+subAgentInfo.getLastName());
            String phoneNo=(subAgentInfo.getPhoneCode()+subAgentInfo.getPhoneNumber());
            if (name.toLowerCase().contains(query.toLowerCase())) {
                filteredSubAgents.add(subAgentInfo);
            }

            if (subAgentInfo.getEmail().toLowerCase().contains(query.toLowerCase())) {
                if(!filteredSubAgents.contains(subAgentInfo)){
                    filteredSubAgents.add(subAgentInfo);
                }

            }
            if (phoneNo.toLowerCase().contains(query.toLowerCase())) {
                if(!filteredSubAgents.contains(subAgentInfo)){
                    filteredSubAgents.add(subAgentInfo);
                }

            }
            Log.e("TAG", "subagentsearch list=="+new Gson().toJson(filteredSubAgents));
            adapter.setData(filteredSubAgents);
        }
    }
    /**
     * On success the returned data is ignored and the list is reloaded with isShowLoading false.
     * The dialog shown here is then hidden by loadSubAgents's callbacks.
     */
    public void fetchSubAgent(String subAgentId){
        showLoadingDialog(SubAgentInfoActivity.this);
        SubAgentInfoRequest request = new SubAgentInfoRequest();
        request.setAgentId(user.getUserId());
        request.setSubAgentId(subAgentId);
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setApiKey(AppConfig.authKeyPrimary);
        ApiClient.getSubAgentInfo(request, user.getAccessToken(), OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<SubAgentInfoResponse>() {
            @Override
            public void success(int responseCode, String message, SubAgentInfoResponse data) {
                loadSubAgents(false);
            }

            @Override
            public void fail(String error) {
                hideLoadingDialog(SubAgentInfoActivity.this);
                if (!error.isEmpty() && error.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(SubAgentInfoActivity.this, true);
                    SubAgentInfoActivity.this.finish();
                } else if (!error.isEmpty()) {
                    showSnackBar(titleView, error);
                }
            }
        });
    }
    /**
     * Passing false lets a caller that already shows the loading dialog keep it; both callbacks
     * hide it. If the server returns a null list, the current list is left unchanged.
     */
    public void loadSubAgents(boolean isShowLoading){
        if(isShowLoading)
        showLoadingDialog(SubAgentInfoActivity.this);
        SubAgentInfoRequest request = new SubAgentInfoRequest();
        request.setAgentId(user.getUserId());
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setApiKey(AppConfig.authKeyPrimary);
        ApiClient.getSubAgentList(request, user.getAccessToken(), OwayTravelApp.getInstance().getAccessType(this), new ApiCallback<SubAgentInfoResponse>() {
            @Override
            public void success(int responseCode, String message, SubAgentInfoResponse data) {
                hideLoadingDialog(SubAgentInfoActivity.this);
                if(data.getSubAgentInfoArrayList()!=null){
                    subAgents.clear();
                    subAgents.addAll(data.getSubAgentInfoArrayList());
                    adapter.setData(subAgents);
                    adapter.notifyDataSetChanged();
                    // The current search text is reapplied after the refill, so a filtered view
                    // stays filtered after a reload.
                    if (searchField.getText().length() > 0) {
                        filterSubAgents(searchField.getText().toString());
                    }
                }

            }

            @Override
            public void fail(String error) {
                hideLoadingDialog(SubAgentInfoActivity.this);
                // An empty error string only hides the dialog and shows nothing.
                if (!error.isEmpty() && error.equalsIgnoreCase("Session expired")) {
                    LoginActivity.navigateToLogin(SubAgentInfoActivity.this, true);
                    SubAgentInfoActivity.this.finish();
                } else if (!error.isEmpty()) {
                    showSnackBar(titleView, error);
                }
            }
        });
    }
}
