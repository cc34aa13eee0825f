/*
 * Builds a confirm request as a Gson model. It holds an api key, channel type, product id, fare
 * type, source and adult/child/infant counts, and nests a Tier and a Rates object that Gson writes
 * as JSON objects under "tier" and "rates". Callers fill it with the setters before serializing.
 * Unlike the booking request classes beside it, it does not implement Serializable.
 */
package com.mobile.oway.myapplication.destinationV2.request.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmRequest {
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * The numeric fields are boxed Integers, so an unset value stays null. With Gson's default
     * settings a null field is left out of the JSON rather than sent as 0.
     */
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    /**
     * Gson writes tier as a nested object using that class's own field mappings; a null tier is
     * omitted under the defaults.
     */
    @SerializedName("tier")
    @Expose
    private Tier tier;
    /**
     * rates wraps Inventory and Deal types from the list-response package, so objects of those
     * types can be placed in the request without conversion.
     */
    @SerializedName("rates")
    @Expose
    private Rates rates;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    /**
     * The adult, child and infant counts are not checked here, so zero or negative values go
     * straight into the JSON.
     */
    @SerializedName("adult")
    @Expose
    private Integer adult;
    @SerializedName("child")
    @Expose
    private Integer child;
    @SerializedName("infant")
    @Expose
    private Integer infant;
    @SerializedName("source")
    @Expose
    private String source;

    public Integer getAdult() {
        return adult;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getChild() {
        return child;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getInfant() {
        return infant;
    }

    public Integer getProductId() {
        return productId;
    }

    public Rates getRates() {
        return rates;
    }

    public String getSource() {
        return source;
    }

    public Tier getTier() {
        return tier;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }
}
