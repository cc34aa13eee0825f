/*
 * Carries the tax amounts attached to a Deal or Inventory price, split into a base charge and an
 * extra-bed charge.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Taxes implements Serializable {
    /**
     * Boxed Double, so a missing key gives null, not 0.0.
     */
    @SerializedName("base")
    @Expose
    private Double base;
    @SerializedName("extrabed")
    @Expose
    private Double extrabed;


    public Double getBase() {
        return base;
    }

    public Double getExtrabed() {
        return extrabed;
    }

    public void setBase(Double base) {
        this.base = base;
    }

    public void setExtrabed(Double extrabed) {
        this.extrabed = extrabed;
    }

}
