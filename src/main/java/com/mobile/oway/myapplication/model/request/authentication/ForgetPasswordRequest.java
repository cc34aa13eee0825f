/*
 * Request body for the forgotten-password call. It names the account by email, or by phone code
 * plus number, together with apiKey and channelType. Only the phone fields have getters, so only
 * they can be read back after being set.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {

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
     * An int, so it is written as a JSON number and defaults to 0 when only an email is given.
     */
    @Expose
    @SerializedName("phoneCode")
    private int phoneCode;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
