/*
 * Gson reply model holding code, message and the user id in two forms: userId as a string and
 * decryptedId as an int. It is Serializable, so it can go into an Intent or Bundle, and its
 * setters let a caller build or adjust one locally.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of the member login and of the account activation/OTP check.
 */
public class UserLoginResponse implements Serializable {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * Int form of the id; 0 when the key is absent, and a non-numeric value fails the parse.
     */
    @Expose
    @SerializedName("decryptedId")
    private int decryptedId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDecryptedId() {
        return decryptedId;
    }

    public void setDecryptedId(int decryptedId) {
        this.decryptedId = decryptedId;
    }
}
