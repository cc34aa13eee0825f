/*
 * Gson request body that a caller fills through the setters; Gson then writes each field under its
 * @SerializedName key, and the @Expose marks keep the fields in when Gson is built to serialize
 * only exposed fields. There are no getters, so the values are read back only through
 * serialization. Unset strings stay null, and default Gson leaves null fields out of the JSON.
 */
package com.mobile.oway.myapplication.model.request.guestUserRegisterAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers a guest (checkout without an account).
 */
public class GuestRegisterRequest {

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    /**
     * A primitive int, so an unset channel type is still sent, as 0, rather than left out.
     */
    @Expose
    @SerializedName("channelType")
    private int channelType;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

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

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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
