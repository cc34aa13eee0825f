/*
 * Holds the fields of a sub-agent add or update call as a mutable bean that callers fill through
 * setters and Gson turns into JSON. Identity fields (agent, sub-agent, modifying user, user type,
 * channel) sit beside the personal and contact details and the notification settings. No method
 * checks or links values, so a field left unset stays null, or 0 for notiStatus. The no-argument
 * constructor lets Gson build an empty instance when reading one back.
 */
package com.mobile.oway.myapplication.model.request.myaccount.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddUpdateSubAgentRequest implements Serializable{

    @Expose
    @SerializedName("channelType")
    private Integer channelType;

    private Integer subChannelType;

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    private String agentId;

    private String subAgentId;

    private String modifiedUserId;

    private Integer userType;

    @Expose
    @SerializedName("salutation")
    private String salutation;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("email")
    private String email;

    private String businessName;

    @SerializedName("notiStatusType")
    private List<String> notiStatusType;

    /**
     * Being a primitive int, notiStatus is never null. It defaults to 0 and is written as 0 even
     * when setNotiStatus was never called, unlike the Integer fields, which Gson omits while null
     * unless serializeNulls is on.
     */
    @SerializedName("notiStatus")
    private int notiStatus;

    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    public AddUpdateSubAgentRequest(){

    }


    public String getAgentId() {
        return agentId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getModifiedUserId() {
        return modifiedUserId;
    }

    public String getNationality() {
        return nationality;
    }

    public int getNotiStatus() {
        return notiStatus;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change the request's contents.
     */
    public List<String> getNotiStatusType() {
        return notiStatusType;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getSubAgentId() {
        return subAgentId;
    }

    public Integer getSubChannelType() {
        return subChannelType;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setModifiedUserId(String modifiedUserId) {
        this.modifiedUserId = modifiedUserId;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNotiStatus(int notiStatus) {
        this.notiStatus = notiStatus;
    }

    /**
     * Keeps the reference passed in, so later changes to that list show up in the request.
     */
    public void setNotiStatusType(List<String> notiStatusType) {
        this.notiStatusType = notiStatusType;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSubAgentId(String subAgentId) {
        this.subAgentId = subAgentId;
    }

    public void setSubChannelType(Integer subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

}
