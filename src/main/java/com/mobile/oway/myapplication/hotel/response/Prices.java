/*
 * Holds the base and extrabed price values that Gson reads from a hotel response.
 */
package com.mobile.oway.myapplication.hotel.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prices implements Serializable {

    public double getBase() {
        return base;
    }

    public double getExtrabed() {
        return extrabed;
    }

    public void setBase(double base) {
        this.base = base;
    }

    public void setExtrabed(double extrabed) {
        this.extrabed = extrabed;
    }

    /**
     * Primitive doubles default to 0.0, so a price missing from the JSON reads the same as a real
     * price of zero.
     */
    @SerializedName("base")
    @Expose
    private double base;
    @SerializedName("extrabed")
    @Expose
    private double extrabed;

}
