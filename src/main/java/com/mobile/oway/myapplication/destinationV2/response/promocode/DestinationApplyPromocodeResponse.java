/*
 * Carries the result of applying a promo code: a status code and message, the promo code's id, a
 * nested PromoDiscount read from the "promodiscount" object, a discount amount as a number, and a
 * discount percent kept as a string. Gson fills the fields by reflection, so the accessor names
 * play no part in parsing.
 */
package com.mobile.oway.myapplication.destinationV2.response.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DestinationApplyPromocodeResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("promoCodeID")
    @Expose
    private Integer promoCodeID;

    @SerializedName("promodiscount")
    @Expose
    private PromoDiscount promodiscount;

    @SerializedName("promodiscountamount")
    @Expose
    private Double promodiscountamount;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPromoCodeID() {
        return promoCodeID;
    }

    /**
     * The getter and setter spell PromoDiscount with a capital D, while the field and the JSON key
     * do not. Only the field's annotation decides the key.
     */
    public PromoDiscount getPromoDiscount() {
        return promodiscount;
    }

    public Double getPromodiscountamount() {
        return promodiscountamount;
    }

    /**
     * Unlike the Double amount, this value is kept as a String, so callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("promodiscountpercent")
    @Expose
    private String promodiscountpercent;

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
