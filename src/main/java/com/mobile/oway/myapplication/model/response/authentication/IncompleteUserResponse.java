/*
 * Maps a JSON object with the keys activationCode, code and message onto boxed fields that Gson
 * sets directly; each reads null when its key is missing or JSON null. The class is Serializable,
 * so an instance can pass through Java object serialization.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncompleteUserResponse implements Serializable {

    @Expose
    @SerializedName("activationCode")
    private Integer activationCode;
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getActivationCode() {
        return activationCode;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setActivationCode(Integer activationCode) {
        this.activationCode = activationCode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
