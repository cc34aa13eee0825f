/*
 * Gson sets discount from the "discount" key and leaves it null when absent. The text is shown as
 * sent, with no number parsing here.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a deal's discount is shown, e.g. "10%" or "MMK 5,000".
 */
public class Display implements Serializable {
    @SerializedName("discount")
    @Expose
    private String discount;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
