/*
 * Holds the fields for editing a user's details, which include profile data, contact data,
 * currency, password change values and notification settings, each mapped to a JSON key by Gson.
 * userId, agentId, notiStatus and notiStatusType carry no @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation() drops them. The class is Serializable and is filled
 * through setters.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//EDIT USER DETAILS REQUEST
public class EditUserRequest implements Serializable {

    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("apiKey")
    private String apiKey;
    /**
     * channelType is a boxed Integer, so it stays null and, under Gson's defaults, is left out of
     * the JSON until it is set.
     */
    @Expose
    @SerializedName("channelType")
    private Integer channelType;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("salutation")
    private String salutation;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * phoneCode is a primitive int here, so it is sent as a JSON number. A code entered as "0091"
     * is written as 91, and an unset code goes out as 0.
     */
    @Expose
    @SerializedName("phoneCode")
    private int  phoneCode;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("profileImage")
    private String profileImage;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("currencyId")
    private Integer currencyId;
    /**
     * newPassword, oldPassword and confirmPassword are three separate strings; this class only
     * holds them and compares none of them with another.
     */
    @Expose
    @SerializedName("newPassword")
    private String newPassword;
    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;
    @Expose
    @SerializedName("confirmPassword")
    private String confirmPassword;
    @Expose
    @SerializedName("modifiedUserId")
    private String modifiedUserId;
    @SerializedName("agentId")
    private String agentId;



    @SerializedName("notiStatus")
    private int notiStatus;
    /**
     * notiStatusType is not initialised, so it is null until set, and Gson's defaults omit it from
     * the output.
     */
    @SerializedName("notiStatusType")
    private List<String> notiStatusType;



    public String getAgentId() {
        return agentId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public Integer getCurrencyId() {
        return currencyId;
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

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public int getPhoneCode() {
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

    public String getUserId() {
        return userId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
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

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * The setter takes an int, so any caller that has the phone code as text must parse it first,
     * and a leading "+" or "0" is lost in that step.
     */
    public void setPhoneCode(int phoneCode) {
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNotiStatus() {
        return notiStatus;
    }

    public List<String> getNotiStatusType() {
        return notiStatusType;
    }

    public void setNotiStatus(int notiStatus) {
        this.notiStatus = notiStatus;
    }

    public void setNotiStatusType(List<String> notiStatusType) {
        this.notiStatusType = notiStatusType;
    }
}
