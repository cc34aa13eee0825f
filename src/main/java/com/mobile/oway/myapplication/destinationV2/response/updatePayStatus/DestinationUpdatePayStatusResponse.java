/*
 * Payment-status answer shaped like DestinationMakePaymentResponse, with a String code and a
 * message. Its payload is this package's PayResponse rather than DestinationPayResponse, so the
 * two answers are read through different types.
 */
package com.mobile.oway.myapplication.destinationV2.response.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a tour payment-status update.
 */
public class DestinationUpdatePayStatusResponse implements Serializable {
    /**
     * A String code: compare with equals, and expect null when the key is absent.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("payResponse")
    @Expose
    private PayResponse payResponse;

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

    public PayResponse getPayResponse() {
        return payResponse;
    }

    public void setPayResponse(PayResponse payResponse) {
        this.payResponse = payResponse;
    }
}
