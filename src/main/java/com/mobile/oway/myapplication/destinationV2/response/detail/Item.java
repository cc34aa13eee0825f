/*
 * Holds one labelled entry with an optional price and a string value, filled by Gson from the
 * label, price and value keys.
 */
package com.mobile.oway.myapplication.destinationV2.response.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Boxed Double, so an absent key or JSON null leaves it null and unboxing it for arithmetic
     * throws NullPointerException; a JSON 12 arrives as 12.0.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

    public Double getPrice() {
        return price;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
