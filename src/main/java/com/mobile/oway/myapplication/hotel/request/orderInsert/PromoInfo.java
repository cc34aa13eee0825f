/*
 * Describes one promotion applied to an order as a Gson-mapped bean, held in OrderInsertRequest's
 * promoInfo list; its accessors only read and assign fields.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoInfo implements Serializable {

    /**
     * onlyInsurance is a boxed Integer rather than a boolean, so it can be null and any int value
     * round-trips unchanged.
     */
    @SerializedName("onlyInsurance")
    @Expose
    private Integer onlyInsurance;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    /**
     * The discount can be carried both as this Double and as the String promoPercentage, and
     * nothing here computes one from the other or checks that they agree. A Double such as 1500 is
     * written by Gson as 1500.0.
     */
    @SerializedName("promoAmount")
    @Expose
    private Double promoAmount;
    @SerializedName("promoId")
    @Expose
    private Integer promoId;
    @SerializedName("promoPercentage")
    @Expose
    private String promoPercentage;
    @SerializedName("promoType")
    @Expose
    private String promoType;

    public Integer getOnlyInsurance() {
        return onlyInsurance;
    }

    public Integer getProductId() {
        return productId;
    }

    public Double getPromoAmount() {
        return promoAmount;
    }

    public Integer getPromoId() {
        return promoId;
    }

    public String getPromoPercentage() {
        return promoPercentage;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setOnlyInsurance(Integer onlyInsurance) {
        this.onlyInsurance = onlyInsurance;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setPromoAmount(Double promoAmount) {
        this.promoAmount = promoAmount;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public void setPromoPercentage(String promoPercentage) {
        this.promoPercentage = promoPercentage;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }
}
