/*
 * Holds an activation code, an API key, a channel type, an email and a phone code with its number
 * for a re-verification request, mapped by Gson to the keys of the same names. Unlike
 * IncompleteUserVerifyRequest, it is not Serializable.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReverifyRequest {
    /**
     * activationCode is an Integer, so leading zeros do not survive; for example "0042" becomes 42
     * after it is parsed and set.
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
     * phoneCode is a String, while the activation code is numeric; the two are not converted in
     * the same way before they are set.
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

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
