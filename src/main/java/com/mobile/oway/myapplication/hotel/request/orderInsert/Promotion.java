/*
 * Holds one promotion's discount settings and labels as a Gson-mapped bean with plain getters and
 * setters. Nothing in it applies the discount or checks that discountAs, discountCalcType and
 * discountType agree with one another.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promotion implements Serializable {

    /**
     * The fields have package-private access, not private, so any class in this package can read
     * or assign them directly without the setters. Gson reaches them through reflection either
     * way.
     */
    @SerializedName("discount")
    @Expose
    Double discount;

    @SerializedName("discountAs")
    @Expose
    String discountAs;

    /**
     * discountCalcType and discountType are boxed Integers. They stay null until set, and incoming
     * JSON without the key leaves them null rather than 0.
     */
    @SerializedName("discountCalcType")
    @Expose
    Integer discountCalcType;

    @SerializedName("discountType")
    @Expose
    Integer discountType;

    @SerializedName("promotionTitle")
    @Expose
    String promotionTitle;

    @SerializedName("promotionType")
    @Expose
    String promotionType;

    /**
     * typeNature and typePromo, like the other labels, are kept as raw strings; no set of allowed
     * values is checked here.
     */
    @SerializedName("typeNature")
    @Expose
    String typeNature;

    @SerializedName("typePromo")
    @Expose
    String typePromo;


    public Double getDiscount() {
        return discount;
    }

    public String getDiscountAs() {
        return discountAs;
    }

    public Integer getDiscountCalcType() {
        return discountCalcType;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getTypeNature() {
        return typeNature;
    }

    public String getTypePromo() {
        return typePromo;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setDiscountAs(String discountAs) {
        this.discountAs = discountAs;
    }

    public void setDiscountCalcType(Integer discountCalcType) {
        this.discountCalcType = discountCalcType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setTypeNature(String typeNature) {
        this.typeNature = typeNature;
    }

    public void setTypePromo(String typePromo) {
        this.typePromo = typePromo;
    }
}
