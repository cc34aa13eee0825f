/*
 * Models the reply to a confirm request: adult, child and infant counts, a channel type, a numeric
 * code with a message, a fare type, a source, and a nested Rates object holding the deal and
 * inventory prices. Gson fills it from the JSON keys named in @SerializedName. Rates, Deal,
 * Inventory and Destination are all Serializable too, so the whole tree can pass through Java
 * serialization together.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmResponse implements Serializable {

    /**
     * The counts, the channel type and the code are boxed Integer values, so a key missing from
     * the JSON leaves null here. Unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("adult")
    @Expose
    private Integer adult;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("child")
    @Expose
    private Integer child;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("infant")
    @Expose
    private Integer infant;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Holds both rate blocks, and stays null when the JSON has no rates key, so check it before
     * reaching getDeal or getInventory.
     */
    @SerializedName("rates")
    @Expose
    private Rates rates;
    @SerializedName("source")
    @Expose
    private String source;

    public Integer getAdult() {
        return adult;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getChild() {
        return child;
    }

    public Integer getCode() {
        return code;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getInfant() {
        return infant;
    }

    public String getMessage() {
        return message;
    }

    public Rates getRates() {
        return rates;
    }

    public String getSource() {
        return source;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
