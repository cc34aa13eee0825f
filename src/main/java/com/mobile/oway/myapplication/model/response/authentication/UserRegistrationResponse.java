/*
 * Gson reply model with a boxed code, a message and the contact details email, phoneCode and
 * phoneNumber. It is Serializable, so it fits in an Intent or Bundle, and every field has a
 * setter, so a caller can build one without a reply.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of the member sign-up; also carries a user whose account is not yet verified or complete.
 */
public class UserRegistrationResponse implements Serializable {

    /**
     * Null when the reply has no code; unbox only after a null check.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * phoneCode and phoneNumber are separate strings, and joining them into one number is left to
     * the caller.
     */
    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
}
