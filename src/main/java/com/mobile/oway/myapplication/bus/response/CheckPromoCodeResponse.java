/*
 * Holds a promo code check reply: code, message, and the list of promo codes from the JSON key
 * "promoCode", with each entry reading its value from its own "PromoCode" key.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckPromoCodeResponse {

    public String code;
    public String message;
    /**
     * transient, so Gson skips it; that keeps this field from competing with promotioncode for the
     * "promoCode" JSON key, and it gets a value only through its setter.
     */
    public transient String promoCode;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public ArrayList<PromoCode> getPromotioncode() {
        return promotioncode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromotioncode(ArrayList<PromoCode> promotioncode) {
        this.promotioncode = promotioncode;
    }

    @SerializedName("promoCode")
    public ArrayList<PromoCode> promotioncode;

    class PromoCode {
        @SerializedName("PromoCode")
        public String promoCode;
    }
}
