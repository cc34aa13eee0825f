/*
 * Gson request body for the wallet history, filled through setters and written under its
 * @SerializedName keys. limit is a primitive int, so leaving it unset sends 0 rather than omitting
 * it.
 */
package com.mobile.oway.myapplication.model.request.myaccount.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletHisotryRequest {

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
    @SerializedName("limit")
    private int limit;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
