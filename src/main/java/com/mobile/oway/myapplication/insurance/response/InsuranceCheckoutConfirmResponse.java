/*
 * Carries the checkout-confirm reply as Gson-bound fields: adult and child counts, a status code
 * and message, descriptive strings, channel and product ids, and a rates object mapped to
 * RateCheckOut. Values are set and read directly, with no checks or derived values.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceCheckoutConfirmResponse implements Serializable {
    /**
     * Primitive ints default to 0 when their keys are absent, so a missing code cannot be told
     * apart from a code of 0.
     */
    private int adult, child, code;
    private String fareType, insTripType, message, source;
    /**
     * Boxed Integer, unlike the counts above, so these read as null when absent; unboxing one into
     * an int without a null check throws NullPointerException.
     */
    private Integer channelType, productId;

    /**
     * The JSON key rates fills this field; RateCheckOut is a type in this same package.
     */
    @SerializedName("rates")
    private RateCheckOut rateCheckOut;


    public int getAdult() {
        return adult;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public int getChild() {
        return child;
    }

    public int getCode() {
        return code;
    }

    public String getFareType() {
        return fareType;
    }

    public String getInsTripType() {
        return insTripType;
    }

    public String getMessage() {
        return message;
    }

    public Integer getProductId() {
        return productId;
    }

    public RateCheckOut getRateCheckOut() {
        return rateCheckOut;
    }

    public String getSource() {
        return source;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setInsTripType(String insTripType) {
        this.insTripType = insTripType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setRateCheckOut(RateCheckOut rateCheckOut) {
        this.rateCheckOut = rateCheckOut;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
