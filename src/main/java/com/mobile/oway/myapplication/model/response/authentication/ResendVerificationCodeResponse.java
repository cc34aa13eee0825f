/*
 * Maps a JSON object with the keys activationCode, code, email, message, userStatus and
 * walletStatus onto fields that Gson sets directly, returning each through a getter and setter
 * pair. Every field is boxed or a String, so each getter returns null when its key was absent. It
 * is Serializable, so an instance can go through Java object serialization.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResendVerificationCodeResponse implements Serializable {

    /**
     * As an Integer the value keeps no leading zeros: a code sent as the string "0123" is read
     * back as 123.
     */
    @Expose
    @SerializedName("activationCode")
    private Integer activationCode;
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("userStatus")
    private String userStatus;
    @Expose
    @SerializedName("walletStatus")
    private String walletStatus;

    public Integer getActivationCode() {
        return activationCode;
    }

    public Integer getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setActivationCode(Integer activationCode) {
        this.activationCode = activationCode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
