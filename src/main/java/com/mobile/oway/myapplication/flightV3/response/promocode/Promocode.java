/*
 * Wraps one promo code string; the JSON key is promoCode with a capital C, unlike the class name,
 * and a missing key leaves null.
 */
package com.mobile.oway.myapplication.flightV3.response.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One promo code offered to the user.
 */
public class Promocode implements Serializable {

    @SerializedName("promoCode")
    @Expose
    private String promoCode;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
