/*
 * Carries the values for verifying a user: an activation code, an OTP code, an API key, a channel
 * type, an email, and a phone code with its number. Gson maps each field to its JSON key. Every
 * field is a boxed or reference type, so any value never set stays null and, with Gson's defaults,
 * is left out of the JSON.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//VERIFY USER REQUEST
public class UserVerificationRequest {

    /**
     * activationCode is an Integer, so a numeric entry such as "007" is stored as 7, and the
     * original digit count is not kept.
     */
    @SerializedName("activationCode")
    @Expose
    private Integer activationCode;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * otpCode is a second Integer code kept apart from activationCode; it goes under "otpCode",
     * and leading zeros are lost in the same way, so "0456" goes out as 456.
     */
    @SerializedName("otpCode")
    @Expose
    private Integer otpCode;
    /**
     * phoneCode stays a String, unlike both codes above, so its text is sent as entered.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;


    public Integer getActivationCode() {
        return activationCode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getEmail() {
        return email;
    }

    public Integer getOtpCode() {
        return otpCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setActivationCode(Integer activationCode) {
        this.activationCode = activationCode;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtpCode(Integer otpCode) {
        this.otpCode = otpCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
