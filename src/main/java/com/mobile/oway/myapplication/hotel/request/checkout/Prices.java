/*
 * Holds a room's base and extra-bed prices under the keys base and extrabed. Both are primitive
 * doubles, so they default to 0.0 and are always written, never omitted as null.
 */
package com.mobile.oway.myapplication.hotel.request.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prices implements Serializable {
    @Expose
    @SerializedName("base")
    private double base;
    @Expose
    @SerializedName("extrabed")
    private double extrabed;

    public double getBase() {
        return base;
    }

    public void setBase(double base) {
        this.base = base;
    }

    public double getExtrabed() {
        return extrabed;
    }

    public void setExtrabed(double extrabed) {
        this.extrabed = extrabed;
    }
}
