/*
 * Holds one promotion from an order-confirmation payload; Gson fills each field from the JSON key
 * named in its SerializedName, and the accessors only get and set without checks.
 */
package com.mobile.oway.myapplication.hotel.response.orderConfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoInfo implements Serializable {

    /**
     * Stored as text, so any arithmetic needs parsing first.
     */
    @SerializedName("promoAmount")
    @Expose
    private String promoAmount;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("promoId")
    @Expose
    private Integer promoId;
    /**
     * Declared Object, so Gson keeps the raw JSON kind: 15 arrives as Double 15.0, a string as
     * String, and a missing key leaves null; check the type before casting.
     */
    @SerializedName("promoPercentage")
    @Expose
    private Object promoPercentage;
    @SerializedName("promoType")
    @Expose
    private String promoType;

    public String getPromoAmount() {
        return promoAmount;
    }

    public String getPromoCode() {
        return promoCode;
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

    public void setPromoAmount(String promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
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
