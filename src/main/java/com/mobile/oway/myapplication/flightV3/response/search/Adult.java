/*
 * Holds the fare parts for one adult as Gson reads them: B2CBase, base, markupBase and tax as
 * boxed Doubles, plus a Tier object. Child and Infant use the same fields and keys, so a change to
 * this JSON shape has to be made in all three classes.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Adult implements Serializable {

    /**
     * Each price field is a boxed Double that stays null when its key is missing, so unboxing it
     * in arithmetic needs a null check first.
     */
    @SerializedName("B2CBase")
    @Expose
    private Double B2CBase;
    @SerializedName("base")
    @Expose
    private Double base;
    @SerializedName("markupBase")
    @Expose
    private Double markupBase;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("tier")
    @Expose
    private Tier tier;

    public Double getB2CBase() {
        return B2CBase;
    }

    public Double getBase() {
        return base;
    }

    public Double getMarkupBase() {
        return markupBase;
    }

    public Double getTax() {
        return tax;
    }

    public Tier getTier() {
        return tier;
    }

    public void setB2CBase(Double b2CBase) {
        this.B2CBase = b2CBase;
    }

    public void setBase(Double base) {
        this.base = base;
    }

    public void setMarkupBase(Double markupBase) {
        this.markupBase = markupBase;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

}
