/*
 * Sign-up body. Through setters the caller fills the account identity (an email, or a phone code
 * and number), the password and its confirmation, the channel and sub-channel, the user type, and
 * the device's id and type. Gson writes each field under its annotated key, and the class has no
 * getters. The three int fields are always written, as 0 when unset, while null String fields drop
 * out under Gson's defaults.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationRequest {

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    @Expose
    @SerializedName("channelType")
    private int channelType;

    @Expose
    @SerializedName("subChannelType")
    private int subChannelType;

    @Expose
    @SerializedName("userType")
    private int userType;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * A String, as in the login and incomplete-user bodies, so it is written as text like "60",
     * unlike the int phoneCode of the password-change bodies.
     */
    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("confirmPassword")
    private String confirmPassword;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceType")
    private String deviceType;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
