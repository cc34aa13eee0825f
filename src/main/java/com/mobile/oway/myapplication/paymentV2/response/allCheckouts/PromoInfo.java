/*
 * Carries the result of applying a promo code at checkout: a numeric code and message, the promo
 * id, code string and type, an amount and a percent, a nested PromoDiscount, and an onlyInsurance
 * flag. Values come from Gson mapping of the annotated JSON keys and are exposed through plain
 * accessors that neither check nor combine them. Java serialization of an instance succeeds only
 * if PromoDiscount is serializable too.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.flightV3.response.promocode.PromoDiscount;

import java.io.Serializable;

public class PromoInfo implements Serializable {

    /**
     * The boxed Integer and Double fields stay null when their keys are absent. Unboxing getCode,
     * getPromoAmount or getPromoPercent into a primitive then throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Not annotated. Under a Gson built with excludeFieldsWithoutExposeAnnotation it is skipped
     * and stays 0 until setOnlyInsurance is called; otherwise Gson maps it from a JSON key named
     * onlyInsurance.
     */
    private int onlyInsurance;
    @SerializedName("promoAmount")
    @Expose
    private Double promoAmount;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    /**
     * Null when the response has no promoDiscount object.
     */
    @SerializedName("promoDiscount")
    @Expose
    private PromoDiscount promoDiscount;
    @SerializedName("promoId")
    @Expose
    private Integer promoId;
    @SerializedName("promoPercent")
    @Expose
    private Double promoPercent;
    @SerializedName("promoType")
    @Expose
    private String promoType;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getOnlyInsurance() {
        return onlyInsurance;
    }

    public Double getPromoAmount() {
        return promoAmount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public PromoDiscount getPromoDiscount() {
        return promoDiscount;
    }

    public Integer getPromoId() {
        return promoId;
    }

    public Double getPromoPercent() {
        return promoPercent;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnlyInsurance(int onlyInsurance) {
        this.onlyInsurance = onlyInsurance;
    }

    public void setPromoAmount(Double promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoDiscount(PromoDiscount promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public void setPromoPercent(Double promoPercent) {
        this.promoPercent = promoPercent;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }
}
