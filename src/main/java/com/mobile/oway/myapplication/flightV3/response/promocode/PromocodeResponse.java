/*
 * Carries the result of a promo code request as Gson reads it: a status code and message, the
 * promo code ID, and the discount given per currency through PromoDiscount and also as a flat
 * amount and a percent. Every field is a boxed type or a String, so a missing JSON key leaves null
 * rather than zero.
 */
package com.mobile.oway.myapplication.flightV3.response.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromocodeResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("promoCodeID")
    @Expose
    private Integer promoCodeID;

    /**
     * The lower-case JSON key maps here, while the accessors are named getPromoDiscount and
     * setPromoDiscount; Gson binds fields, not accessors, so renaming the methods does not change
     * parsing.
     */
    @SerializedName("promodiscount")
    @Expose
    private PromoDiscount promodiscount;

    @SerializedName("promodiscountamount")
    @Expose
    private Double promodiscountamount;
    /**
     * Kept as a String, unlike the Double amount above, so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("promodiscountpercent")
    @Expose
    private String promodiscountpercent;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPromoCodeID() {
        return promoCodeID;
    }

    public PromoDiscount getPromoDiscount() {
        return promodiscount;
    }

    public Double getPromodiscountamount() {
        return promodiscountamount;
    }

    public String getPromodiscountpercent() {
        return promodiscountpercent;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromoCodeID(Integer promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public void setPromoDiscount(PromoDiscount promoDiscount) {
        this.promodiscount = promoDiscount;
    }

    public void setPromodiscountamount(Double promodiscountamount) {
        this.promodiscountamount = promodiscountamount;
    }

    public void setPromodiscountpercent(String promodiscountpercent) {
        this.promodiscountpercent = promodiscountpercent;
    }

}
