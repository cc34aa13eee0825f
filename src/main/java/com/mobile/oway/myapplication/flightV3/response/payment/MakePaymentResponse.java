/*
 * Gson fills this from the make-payment reply: a String code, a message, and a nested object
 * parsed into PayResponse. Any key missing from the reply leaves its field null.
 */
package com.mobile.oway.myapplication.flightV3.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the make-payment call.
 */
public class MakePaymentResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no payResponse key, so check before reading from it.
     */
    @SerializedName("payResponse")
    @Expose
    private PayResponse payResponse;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PayResponse getPayResponse() {
        return payResponse;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayResponse(PayResponse payResponse) {
        this.payResponse = payResponse;
    }
}
