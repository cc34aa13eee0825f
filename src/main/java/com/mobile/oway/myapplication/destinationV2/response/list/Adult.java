/*
 * Holds the base, code and discounted values read from JSON; Deal keeps one under its adult key.
 * Child and Infant have exactly this shape but no common supertype.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Adult implements Serializable {

    /**
     * Both amounts are boxed Doubles that stay null when absent, and nothing here derives
     * discounted from base.
     */
    @SerializedName("base")
    @Expose
    private Double base;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("discounted")
    @Expose
    private Double discounted;

    public Double getBase() {
        return base;
    }

    public String getCode() {
        return code;
    }

    public Double getDiscounted() {
        return discounted;
    }

    public void setBase(Double base) {
        this.base = base;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscounted(Double discounted) {
        this.discounted = discounted;
    }

}
