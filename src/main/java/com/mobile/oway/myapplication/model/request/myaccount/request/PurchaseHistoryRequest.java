/*
 * Gson request body for one page of the purchase history, filled through setters and written under
 * the @SerializedName keys. page is a primitive int, so an unset page is sent as 0.
 */
package com.mobile.oway.myapplication.model.request.myaccount.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseHistoryRequest {

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userType")
    private String userType;

    @Expose
    @SerializedName("page")
    private int page;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
