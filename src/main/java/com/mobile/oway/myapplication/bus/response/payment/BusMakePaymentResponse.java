/*
 * Carries the reply to a bus payment. Gson maps "code", "message" and the nested "payResponse"
 * object into fields, and the accessors expose them without any check or conversion.
 */
package com.mobile.oway.myapplication.bus.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a bus payment: the order's payment state.
 */
public class BusMakePaymentResponse implements Serializable {
    /**
     * The code is held as a String, so it is compared as text, and a reply without the key leaves
     * it null rather than 0.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This stays null when the reply omits "payResponse", so read it only after a null check. It
     * is typed BusPayResponse, not the PayResponse of the status-update reply.
     */
    @SerializedName("payResponse")
    @Expose
    private BusPayResponse payResponse;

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

    public BusPayResponse getPayResponse() {
        return payResponse;
    }

    public void setPayResponse(BusPayResponse payResponse) {
        this.payResponse = payResponse;
    }
}
