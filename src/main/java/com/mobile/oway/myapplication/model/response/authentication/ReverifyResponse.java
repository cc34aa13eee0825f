/*
 * Maps a JSON object onto fields named by @SerializedName, all marked @Expose, and passes each
 * value through unchanged getter and setter pairs; Gson sets the fields directly. Numeric fields
 * are boxed, so balance, code and userId read null when their key is missing or JSON null. Four
 * fields, deviceId, deviceType, profileImage and referredBy, are typed Object, so their runtime
 * type follows the JSON token rather than a fixed class. The class is not Serializable, so writing
 * it with ObjectOutputStream throws NotSerializableException.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReverifyResponse {

    @Expose
    @SerializedName("balance")
    private Double balance;
    @Expose
    @SerializedName("buildVersion")
    private String buildVersion;
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Gson picks the type per token: a string gives String, a number gives Double (7 becomes 7.0),
     * an object a LinkedTreeMap, an array an ArrayList, and null stays null; check with instanceof
     * before casting.
     */
    @Expose
    @SerializedName("deviceId")
    private Object deviceId;
    /**
     * Same rule as deviceId; GetAgentUserResponse types the same key as a String, so the two
     * classes hand back different types for one value.
     */
    @Expose
    @SerializedName("deviceType")
    private Object deviceType;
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
    @SerializedName("phoneCode")
    private String phoneCode;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * Typed Object here although the other responses read profileImage as a String; calling
     * toString on a Double result gives a value like 3.0 rather than 3.
     */
    @Expose
    @SerializedName("profileImage")
    private Object profileImage;
    @Expose
    @SerializedName("referralCode")
    private String referralCode;
    /**
     * Also Object; a numeric value arriving here comes back as a Double, so equals against an
     * Integer returns false even for the same number.
     */
    @Expose
    @SerializedName("referredBy")
    private Object referredBy;
    @Expose
    @SerializedName("salutation")
    private String salutation;
    @Expose
    @SerializedName("userCode")
    private String userCode;
    /**
     * userId is an Integer, so a fractional JSON number such as 5.5 fails the parse with
     * JsonSyntaxException instead of being cut down.
     */
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("userStatus")
    private String userStatus;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("walletStatus")
    private String walletStatus;

    public Double getBalance() {
        return balance;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the raw Object that Gson produced; see the field for the possible types.
     */
    public Object getDeviceId() {
        return deviceId;
    }

    public Object getDeviceType() {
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

    public String getNationality() {
        return nationality;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Object getProfileImage() {
        return profileImage;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Object getReferredBy() {
        return referredBy;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getUserCode() {
        return userCode;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserType() {
        return userType;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(Object deviceType) {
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

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileImage(Object profileImage) {
        this.profileImage = profileImage;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferredBy(Object referredBy) {
        this.referredBy = referredBy;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
