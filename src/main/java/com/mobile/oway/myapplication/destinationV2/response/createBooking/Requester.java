/*
 * Describes the party that sent the booking request: its id, name, commission, assets, and limits
 * such as decay minutes and rate limit, all filled by Gson from JSON. The numbers and the flag are
 * boxed types, so each stays null when its key is missing rather than becoming 0 or false.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Requester implements Serializable {

    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;
    @SerializedName("commission")
    @Expose
    private Commission commission;
    /**
     * Integer, not int, so an absent value reads as null, and arithmetic such as converting
     * minutes to milliseconds must check for null first.
     */
    @SerializedName("decayMinutes")
    @Expose
    private Integer decayMinutes;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rateLimit")
    @Expose
    private Integer rateLimit;
    /**
     * Boxed Boolean: using getSourceOn() directly in an if unboxes it and throws
     * NullPointerException when the key was absent, whereas Boolean.TRUE.equals(...) treats null
     * as false.
     */
    @SerializedName("sourceOn")
    @Expose
    private Boolean sourceOn;

    public List<Asset> getAssets() {
        return assets;
    }

    public Commission getCommission() {
        return commission;
    }

    public Integer getDecayMinutes() {
        return decayMinutes;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRateLimit() {
        return rateLimit;
    }

    public Boolean getSourceOn() {
        return sourceOn;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setCommission(Commission commission) {
        this.commission = commission;
    }

    public void setDecayMinutes(Integer decayMinutes) {
        this.decayMinutes = decayMinutes;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRateLimit(Integer rateLimit) {
        this.rateLimit = rateLimit;
    }

    public void setSourceOn(Boolean sourceOn) {
        this.sourceOn = sourceOn;
    }
}
