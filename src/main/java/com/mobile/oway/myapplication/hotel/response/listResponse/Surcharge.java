/*
 * Gson maps each field from its key: charge, margin and rate come as text, inclusive as a boxed
 * Double, and any missing key leaves null. Serializable, so a rate's surcharges can move between
 * screens. Nothing here converts the text amounts to numbers, so a caller that parses rate or
 * charge must handle null and non-numeric text.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A surcharge of a rate (Excluded: paid at the hotel, Mandatory: included). The order keeps it with
 * its id as text and its price as rate.
 */
public class Surcharge implements Serializable {
    /**
     * Two identifiers arrive under separate keys: id as a number and surchargeId as text. Nothing
     * here ties one to the other.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("surchargeId")
    @Expose
    private String surchargeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("charge")
    @Expose
    private String charge;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("margin")
    @Expose
    private String margin;
    /**
     * The only numeric amount. It is null when absent, so unboxing it needs a check.
     */
    @SerializedName("inclusive")
    @Expose
    private Double inclusive;
    @SerializedName("rate")
    @Expose
    private String rate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSurchargeId() {
        return surchargeId;
    }

    public void setSurchargeId(String surchargeId) {
        this.surchargeId = surchargeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public Double getInclusive() {
        return inclusive;
    }

    public void setInclusive(Double inclusive) {
        this.inclusive = inclusive;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
