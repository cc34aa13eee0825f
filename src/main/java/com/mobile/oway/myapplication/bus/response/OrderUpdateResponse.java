/*
 * Holds the reply to a bus order update. Gson fills the code and message from the JSON keys named
 * in the annotations, and the getters return them as stored.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a bus order update.
 */
public class OrderUpdateResponse implements Serializable {
    /**
     * This is a primitive int, so a reply without a "code" key leaves 0 here, not null; the
     * payment replies hold their code as a String instead.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
