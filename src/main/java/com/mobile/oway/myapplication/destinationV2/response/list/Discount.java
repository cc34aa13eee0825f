/*
 * Describes a discount by a DiscountType, a display label and a rate, all read from JSON. The JSON
 * key for the type is type, not discountType.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Discount implements Serializable {

    @SerializedName("type")
    @Expose
    DiscountType discountType;
    @SerializedName("label")
    @Expose
    String label;
    /**
     * rate is a boxed Double that may be null. This class only stores it and does not use the
     * DiscountType flags to interpret it.
     */
    @SerializedName("rate")
    @Expose
    Double rate;

    public DiscountType getDiscountType() {
        return discountType;
    }

    public String getLabel() {
        return label;
    }

    public Double getRate() {
        return rate;
    }

    public void setDiscountType(DiscountType discountType) {
        this.discountType = discountType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
