/*
 * Holds one entry of the promotionInfo array from the booking reply, parsed by Gson: an id, an
 * amount, a type string and a percentage.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionInfo implements Serializable {

    @SerializedName("promoId")
    @Expose
    private Integer promoId;
    /**
     * promoAmount is an Integer, so a fractional amount such as 10.5 in the JSON fails to parse.
     */
    @SerializedName("promoAmount")
    @Expose
    private Integer promoAmount;
    @SerializedName("promoType")
    @Expose
    private String promoType;
    /**
     * As an Object, a numeric percentage arrives as a Double and a JSON null as null, so callers
     * must test the type before using it.
     */
    @SerializedName("promoPercentage")
    @Expose
    private Object promoPercentage;

    public Integer getPromoAmount() {
        return promoAmount;
    }

    public Integer getPromoId() {
        return promoId;
    }

    public Object getPromoPercentage() {
        return promoPercentage;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoAmount(Integer promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public void setPromoPercentage(Object promoPercentage) {
        this.promoPercentage = promoPercentage;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }
}
