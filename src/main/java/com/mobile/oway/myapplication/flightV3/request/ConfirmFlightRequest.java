/*
 * Gson-mapped, Serializable request body carrying the chosen rates, passenger counts, API key,
 * channel, fare type, flight version, product id, sources and tier. Every field is marked @Expose,
 * so Gson includes all of them whether or not it is configured to require that annotation.
 */
package com.mobile.oway.myapplication.flightV3.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;

import java.io.Serializable;
import java.util.List;

public class ConfirmFlightRequest implements Serializable
{

    /**
     * Starts null; with Gson's default settings a null field is left out of the JSON rather than
     * written as null.
     */
    @SerializedName("rates")
    @Expose
    private List<Rate> rates = null;
    /**
     * Passenger counts are boxed Integers, so an unset count stays null instead of 0.
     */
    @SerializedName("adult")
    @Expose
    private Integer adult;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("child")
    @Expose
    private Integer child;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    /**
     * This is the only snake_case key in the body, so the Java name differs from the JSON name
     * flight_version.
     */
    @SerializedName("flight_version")
    @Expose
    private String flightVersion;
    @SerializedName("infant")
    @Expose
    private Integer infant;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("source")
    @Expose
    private List<String> source;

    public List<Rate> getRates() {
        return rates;
    }

    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }

    public Integer getAdult() {
        return adult;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public Integer getChild() {
        return child;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public String getFlightVersion() {
        return flightVersion;
    }

    public void setFlightVersion(String flightVersion) {
        this.flightVersion = flightVersion;
    }

    public Integer getInfant() {
        return infant;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public List<String> getSource() {
        return source;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    /**
     * Declared after the accessors but serialized under "tier" like the rest. Java serialization
     * of this object also needs Tier and Rate to be Serializable whenever they are set.
     */
    @SerializedName("tier")
    @Expose
    private Tier tier;

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }
}
