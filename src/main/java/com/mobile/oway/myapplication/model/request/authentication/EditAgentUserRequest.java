/*
 * Collects the fields for editing an agent user's profile: identity, contact, device, nationality,
 * notification settings and business name. Gson maps each field to a JSON key through
 * @SerializedName. agentId, modifiedUserId and decryptedId have no @Expose, unlike the other
 * fields. The class is Serializable and is filled through its setters.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EditAgentUserRequest implements Serializable{
    @SerializedName("agentId")
    private String agentId;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * The JSON key is "channelTypeId" here, while the user-side EditUserRequest uses "channelType"
     * for the same kind of value.
     */
    @SerializedName("channelTypeId")
    @Expose
    private Integer channelTypeId;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("modifiedUserId")
    private String modifiedUserId;
    @SerializedName("nationality")
    @Expose
    private String nationality;

    @SerializedName("decryptedId")
    private int decryptedId;

    /**
     * notiStatus is a primitive int, so a request built without setNotiStatus still sends
     * "notiStatus": 0, not an absent key.
     */
    @SerializedName("notiStatus")
    @Expose
    private int notiStatus;
    /**
     * notiStatusType starts as null; with Gson's defaults it is omitted from the JSON until a list
     * is set, and an empty list is written as [].
     */
    @SerializedName("notiStatusType")
    @Expose
    private List<String> notiStatusType = null;
    /**
     * phoneCode is a String in this class, whereas EditUserRequest holds its phone code as an int.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("salutation")
    @Expose
    private String salutation;
    @SerializedName("businessName")
    @Expose
    private String businessName;

    public String getAgentId() {
        return agentId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Integer getChannelTypeId() {
        return channelTypeId;
    }

    public int getDecryptedId() {
        return decryptedId;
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

    public List<String> getNotiStatusType() {
        return notiStatusType;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getSalutation() {
        return salutation;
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

    public void setChannelTypeId(Integer channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    /**
     * This sets the value that getDecryptedId returns; it does not change agentId.
     */
    public void setDecryptedId(int decryptedId) {
        this.decryptedId = decryptedId;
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
     * The list passed in is stored as the same object, so later changes to that list by the caller
     * show up in this request.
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

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }
}
