/*
 * Gathers an agent's login input (credentials, phone code and number, device details and a list of
 * location strings) under Gson-mapped JSON keys. The object is Serializable and every field is a
 * reference type, so each stays null until its setter is called.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentLoginRequest implements Serializable {

    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * The Java name is channelTypeId, but the JSON key is "channelType"; a change to one of them
     * does not change the other.
     */
    @SerializedName("channelType")
    @Expose
    private Integer channelTypeId;
    /**
     * loc starts as null; with Gson's default settings a null field is left out of the written
     * JSON entirely instead of being sent as null.
     */
    @SerializedName("loc")
    @Expose
    private List<String> loc = null;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    /**
     * phoneCode is a string here, so a code such as "+91" or "0091" is passed on unchanged.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * The password is held as a plain String field and goes into the JSON under "password" along
     * with the other fields.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelTypeId() {
        return channelTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getLoc() {
        return loc;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelTypeId(Integer channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoc(List<String> loc) {
        this.loc = loc;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
