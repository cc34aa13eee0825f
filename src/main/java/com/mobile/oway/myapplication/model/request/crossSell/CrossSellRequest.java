/*
 * Holds the parameters of a cross-sell request as a Gson-mapped bean that callers fill through
 * setters. Each field becomes a JSON key of the same name, except language. It implements
 * Serializable, so it can be passed whole through Java serialization.
 */
package com.mobile.oway.myapplication.model.request.crossSell;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrossSellRequest implements Serializable {


    private String apiKey;
    /**
     * channelType and subChannelType are primitive ints, so an unset value is sent as 0 rather
     * than being left out.
     */
    private int channelType;
    private String currency;
    private String destinationAirportCode;
    /**
     * Gson reads and writes this field under the JSON key "lang", so renaming the Java field keeps
     * the wire format, while editing the annotation string changes it.
     */
    @SerializedName("lang")
    private String language;
    private String nationality;
    /**
     * Unlike the int channel fields, orderId is a boxed Integer, so it can stay null, and Gson's
     * default settings then omit it from the JSON entirely.
     */
    private Integer orderId;
    private String productType;
    /**
     * Both dates are plain strings, and no format or ordering between them is checked here, so
     * whatever the caller sets is sent as-is.
     */
    private String requestDateFrom;
    private String requestDateTo;
    private int subChannelType;

    public String getApiKey() {
        return apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getNationality() {
        return nationality;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getProductType() {
        return productType;
    }

    public String getRequestDateFrom() {
        return requestDateFrom;
    }

    public String getRequestDateTo() {
        return requestDateTo;
    }

    public int getSubChannelType() {
        return subChannelType;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDestinationAirportCode(String destinationAirportCode) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRequestDateFrom(String requestDateFrom) {
        this.requestDateFrom = requestDateFrom;
    }

    public void setRequestDateTo(String requestDateTo) {
        this.requestDateTo = requestDateTo;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }
}
