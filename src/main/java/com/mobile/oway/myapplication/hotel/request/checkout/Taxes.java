/*
 * Holds a room's tax on the base price and on extra beds, under the keys base and extrabed. The
 * fields are boxed Doubles, so an absent value stays null and is omitted from default Gson output.
 */
package com.mobile.oway.myapplication.hotel.request.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Taxes implements Serializable {
    @Expose
    @SerializedName("base")
    private Double base;
    @Expose
    @SerializedName("extrabed")
    private Double extrabed;

    public Double getBase() {
        return base;
    }

    public void setBase(Double base) {
        this.base = base;
    }

    public Double getExtrabed() {
        return extrabed;
    }

    public void setExtrabed(Double extrabed) {
        this.extrabed = extrabed;
    }
}
