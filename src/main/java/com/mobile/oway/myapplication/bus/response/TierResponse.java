/*
 * Wraps the reply to a tier lookup. Gson fills a text code, a message and a nested TierData object
 * read from the "data" key, and the getters pass each one on without change.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The member tier of the signed-in user and its price adjustment.
 */
public class TierResponse implements Serializable {
    /**
     * The code is text, so it is compared as a string, and a reply without the key leaves it null.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This stays null when the reply has no "data" key, so check it before reading the tier. Java
     * serialization of this object also needs TierData to be Serializable.
     */
    @SerializedName("data")
    @Expose
    private TierData data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TierData getData() {
        return data;
    }

    public void setData(TierData data) {
        this.data = data;
    }
}
