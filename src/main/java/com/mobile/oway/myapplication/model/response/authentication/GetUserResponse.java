/*
 * Gson model of a user profile that is both read from JSON and written field by field through
 * setters, so one object can be parsed from a reply and then completed or filled from another
 * source. Each id comes twice, as a string (userId, mainAgentId) and as an int (decryptedId,
 * decryptedMainAgentId), and nothing links the two. The boxed Integer fields stay null when their
 * key is missing, while the int and double fields fall back to 0. Getters hand out the stored
 * values and the stored list as they are.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The signed-in member or agent as the app keeps it (the getUser reply, completed with the id, token and
 * role the sign-in calls know). Agents' replies are copied into this shape too.
 */
public class GetUserResponse {

    /**
     * Boxed, so a reply without code leaves null here; unboxing it into an int without a null
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Read and set on its own; it has no link to accountStatus or walletStatus further down.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("userCode")
    private String userCode;

    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * Read as an int: a missing key gives 0, and a non-numeric value makes Gson fail the whole
     * parse.
     */
    @Expose
    @SerializedName("decryptedId")
    private int decryptedId;

    /**
     * 0 when absent, so a role check cannot tell a missing role from a role of 0.
     */
    @Expose
    @SerializedName("roleId")
    private int roleId;

    @Expose
    @SerializedName("mainAgentId")
    private String mainAgentId;

    @Expose
    @SerializedName("decryptedMainAgentId")
    private int decryptedMainAgentId;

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
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("profileImage")
    private String profileImage;

    /**
     * Primitive int, 0 when the key is missing; notiStatusType below is a separate list and is not
     * derived from it.
     */
    @Expose
    @SerializedName("notiStatus")
    private int notiStatus;

    @Expose
    @SerializedName("notiStatusType")
    private List<String> notiStatusType;

    /**
     * Kept in plain form with the rest of the profile, so anything that serializes or stores this
     * object writes the token along with it.
     */
    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("accountStatus")
    private String accountStatus;

    @Expose
    @SerializedName("walletStatus")
    private String walletStatus;

    /**
     * Binary floating point: an amount such as 0.1 is held approximately, so totals and equality
     * checks on balance and mmkBalance can be off in the last digits.
     */
    @Expose
    @SerializedName("balance")
    private double balance;

    @Expose
    @SerializedName("mmkBalance")
    private double mmkBalance;

    @Expose
    @SerializedName("businessName")
    private String businessName;

    /**
     * Boxed and null when omitted; check for null before treating it as a flag.
     */
    @Expose
    @SerializedName("canRegisterNewMember")
    private Integer canRegisterNewMember;

    /**
     * deviceId and deviceType are plain strings that this class carries in and out unchanged.
     */
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceType")
    private String deviceType;

    /**
     * Boxed like code, so an unset currency is null rather than 0.
     */
    @Expose
    @SerializedName("currencyId")
    private Integer currencyId;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setting userId does not touch decryptedId, so when copying another reply into this object,
     * set both to keep the pair consistent.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDecryptedId() {
        return decryptedId;
    }

    public void setDecryptedId(int decryptedId) {
        this.decryptedId = decryptedId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getMainAgentId() {
        return mainAgentId;
    }

    public void setMainAgentId(String mainAgentId) {
        this.mainAgentId = mainAgentId;
    }

    public int getDecryptedMainAgentId() {
        return decryptedMainAgentId;
    }

    /**
     * Int counterpart of mainAgentId; set it together with setMainAgentId.
     */
    public void setDecryptedMainAgentId(int decryptedMainAgentId) {
        this.decryptedMainAgentId = decryptedMainAgentId;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public int getNotiStatus() {
        return notiStatus;
    }

    public void setNotiStatus(int notiStatus) {
        this.notiStatus = notiStatus;
    }

    public List<String> getNotiStatusType() {
        return notiStatusType;
    }

    /**
     * Stores the reference itself, so the caller's list and this object share any later changes.
     */
    public void setNotiStatusType(List<String> notiStatusType) {
        this.notiStatusType = notiStatusType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Takes any double, including negative values; no range is enforced here.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getMmkBalance() {
        return mmkBalance;
    }

    public void setMmkBalance(double mmkBalance) {
        this.mmkBalance = mmkBalance;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Integer getCanRegisterNewMember() {
        return canRegisterNewMember;
    }

    public void setCanRegisterNewMember(Integer canRegisterNewMember) {
        this.canRegisterNewMember = canRegisterNewMember;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }
}
