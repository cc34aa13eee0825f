/*
 * Parses the reply to a guest registration call into an id, a status code and a message. It is
 * Serializable so the parsed object can be passed on whole.
 */
package com.mobile.oway.myapplication.model.response.guestUserRegisterAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuestRegisterResponse implements Serializable {

    /**
     * The JSON key "userId" is stored as guestId; it is boxed and stays null when the key is
     * absent.
     */
    @SerializedName("userId")
    @Expose
    private Integer guestId;

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public Integer getGuestId() {
        return guestId;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setGuestId(Integer guestId) {
        this.guestId = guestId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
