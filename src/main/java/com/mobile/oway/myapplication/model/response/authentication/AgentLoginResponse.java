/*
 * Maps a JSON object onto typed fields by the keys given in each @SerializedName, and hands every
 * value back unchanged through a matching getter and setter pair. Gson writes the fields directly
 * by reflection, so the setters serve only code that builds or edits an instance itself. Boxed
 * Integer and Double fields, and the list, stay null when their key is absent or JSON null, so any
 * getter may return null. agentId, mainAgentId, decryptedId and decryptedMainAgentId carry no
 * @Expose, which matters only under a Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also covers notiStatusType; the ArrayList Gson creates for a
 * List<String> is serializable, but a list passed in through setNotiStatusType must be too, or
 * writing the object throws NotSerializableException.
 */
public class AgentLoginResponse implements Serializable {


    @Expose
    @SerializedName("agentStatus")
    private String agentStatus;
    /**
     * Unboxing a null balance into a double, for example in arithmetic, throws
     * NullPointerException, so callers should check for null first.
     */
    @Expose
    @SerializedName("balance")
    private Double balance;
    @Expose
    @SerializedName("businessName")
    private String businessName;
    @Expose
    @SerializedName("channelTypeId")
    private Integer channelTypeId;
    @SerializedName("agentId")
    private String agentId;
    /**
     * Read as a number here, while BaseResponse stores code as a String; this class does not
     * extend BaseResponse, so the two cannot stand in for each other.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("currencyId")
    private Integer currencyId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("notiStatus")
    private String notiStatus;
    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("profileImage")
    private String profileImage;
    @Expose
    @SerializedName("roleId")
    private Integer roleId;
    @Expose
    @SerializedName("salutation")
    private String salutation;
    @Expose
    @SerializedName("userCode")
    private String userCode;
    @Expose
    @SerializedName("walletStatus")
    private String walletStatus;

    /**
     * The explicit null is the same as Java's default; Gson replaces it with a new list only when
     * the key is present and not null.
     */
    @Expose
    @SerializedName("notiStatusType")
    private List<String> notiStatusType = null;

    /**
     * Like agentId, skipped under an Expose-only Gson and left null in that case.
     */
    @SerializedName("mainAgentId")
    private String mainAgentId;

    /**
     * Gson's Integer reading also accepts a quoted numeral such as "15", giving 15, but
     * non-numeric text makes the whole parse fail with JsonSyntaxException.
     */
    @SerializedName("decryptedId")
    private Integer decryptedId;

    @SerializedName("decryptedMainAgentId")
    private Integer decryptedMainAgentId;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public Double getBalance() {
        return balance;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Integer getChannelTypeId() {
        return channelTypeId;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public Integer getDecryptedId() {
        return decryptedId;
    }

    public Integer getDecryptedMainAgentId() {
        return decryptedMainAgentId;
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

    public String getMainAgentId() {
        return mainAgentId;
    }

    public String getMessage() {
        return message;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNotiStatus() {
        return notiStatus;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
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

    public String getProfileImage() {
        return profileImage;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setChannelTypeId(Integer channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDecryptedId(Integer decryptedId) {
        this.decryptedId = decryptedId;
    }

    public void setDecryptedMainAgentId(Integer decryptedMainAgentId) {
        this.decryptedMainAgentId = decryptedMainAgentId;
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

    public void setMainAgentId(String mainAgentId) {
        this.mainAgentId = mainAgentId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNotiStatus(String notiStatus) {
        this.notiStatus = notiStatus;
    }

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

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
