/*
 * Envelope for a payment answer whose code is a String, unlike the int code of most other answers,
 * plus a message and a DestinationPayResponse from this package.
 */
package com.mobile.oway.myapplication.destinationV2.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a tour payment: the order's payment state.
 */
public class DestinationMakePaymentResponse implements Serializable {
    /**
     * Compare with equals, not ==, since this is a String; a missing key leaves null.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("payResponse")
    @Expose
    private DestinationPayResponse payResponse;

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

    public DestinationPayResponse getPayResponse() {
        return payResponse;
    }

    public void setPayResponse(DestinationPayResponse payResponse) {
        this.payResponse = payResponse;
    }
}
