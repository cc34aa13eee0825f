/*
 * Holds two flags, fixed and percent, read by Gson from keys of the same names.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountType implements Serializable {

    /**
     * Primitive booleans default to false, so a missing key or JSON null reads as false. Nothing
     * stops both flags from being true, or both false, at once.
     */
    @SerializedName("fixed")
    @Expose
    boolean fixed;
    @SerializedName("percent")
    @Expose
    boolean percent;

    public boolean isFixed() {
        return fixed;
    }

    public boolean isPercent() {
        return percent;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }
}
