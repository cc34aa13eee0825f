/*
 * Request body that identifies a user by email or by phone, along with apiKey and channelType.
 * Email and both phone fields have getters as well as setters.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncompleteUserRequest {

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    @Expose
    @SerializedName("channelType")
    private int channelType;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Unlike ForgetPasswordRequest, phoneCode is a String here, so it is written as a JSON string
     * such as "60". When not set it stays null, and so is left out under Gson's defaults.
     */
    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
