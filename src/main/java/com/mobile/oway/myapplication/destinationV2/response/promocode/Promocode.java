/*
 * One-field Gson holder of the code string. Its JSON key is promoCode with a capital C, unlike the
 * list key promocode in the enclosing answer.
 */
package com.mobile.oway.myapplication.destinationV2.response.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotion code the user may apply.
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
