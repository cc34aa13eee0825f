/*
 * Maps a JSON object onto typed fields by the keys in each @SerializedName, every one marked
 * @Expose, and returns each value unchanged through getter and setter pairs. Gson fills the fields
 * directly, so setters only matter for code that builds an instance by hand. Most numeric fields
 * are boxed and read null when their key is missing, but notiStatus is a primitive int and
 * mobileNumber is an untyped Object, which changes what a reader gets back. Unlike
 * AgentLoginResponse, this class is not Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAgentUserResponse {

    @Expose
    @SerializedName("balance")
    private Double balance;
    @Expose
    @SerializedName("businessName")
    private String businessName;
    /**
     * Holds whatever integer the server sends, or null when the key is absent; nothing here limits
     * it to particular values, so callers comparing it should allow for null.
     */
    @Expose
    @SerializedName("canRegisterNewMember")
    private Integer canRegisterNewMember;
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("deviceType")
    private String deviceType;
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
    /**
     * Kept apart from balance; neither is derived from the other in this class, and both stay null
     * when their keys are missing.
     */
    @Expose
    @SerializedName("mmkBalance")
    private Double mmkBalance;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a string becomes
     * String, a number becomes Double (12345 reads back as 12345.0), an object a LinkedTreeMap, an
     * array an ArrayList, and JSON null leaves null; callers must check with instanceof before
     * casting.
     */
    @Expose
    @SerializedName("mobileNumber")
    private Object mobileNumber;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    /**
     * A primitive int cannot hold null, so a missing key or a JSON null leaves it at 0, and a
     * reader cannot tell those cases apart from a real 0. AgentLoginResponse reads the same key as
     * a String.
     */
    @Expose
    @SerializedName("notiStatus")
    private int notiStatus;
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
    @SerializedName("salutation")
    private String salutation;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("userCode")
    private String userCode;
    @Expose
    @SerializedName("walletStatus")
    private String walletStatus;

    /**
     * Stays null unless the key is present with a non-null array.
     */
    @Expose
    @SerializedName("notiStatusType")
    private List<String> notiStatusType = null;


    public Double getBalance() {
        return balance;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Integer getCanRegisterNewMember() {
        return canRegisterNewMember;
    }

    public Integer getCode() {
        return code;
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

    public String getMessage() {
        return message;
    }

    public Double getMmkBalance() {
        return mmkBalance;
    }

    /**
     * Returns the raw Object Gson produced; see the field for which concrete types can arrive.
     */
    public Object getMobileNumber() {
        return mobileNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public int getNotiStatus() {
        return notiStatus;
    }

    /**
     * Returns the stored list itself, not a copy.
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

    public String getSalutation() {
        return salutation;
    }

    public String getStatus() {
        return status;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCanRegisterNewMember(Integer canRegisterNewMember) {
        this.canRegisterNewMember = canRegisterNewMember;
    }

    public void setCode(Integer code) {
        this.code = code;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMmkBalance(Double mmkBalance) {
        this.mmkBalance = mmkBalance;
    }

    public void setMobileNumber(Object mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNotiStatus(int notiStatus) {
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

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
