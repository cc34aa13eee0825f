/*
 * Gathers the price parts of one deal: Adult, Child and Infant amounts, a currency code string and
 * a Discount, each read from the key of the same name. Nothing here combines them, and a missing
 * part is simply null. A deal sent with only adult prices therefore returns null from getChild()
 * and getInfant().
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Deal implements Serializable {

    @SerializedName("adult")
    @Expose
    private Adult adult;
    @SerializedName("child")
    @Expose
    private Child child;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * The Discount is stored next to the amounts but never applied to them within this class.
     */
    @SerializedName("discount")
    @Expose
    private Discount discount;
    @SerializedName("infant")
    @Expose
    private Infant infant;

    public Adult getAdult() {
        return adult;
    }

    public Child getChild() {
        return child;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Discount getDiscount() {
        return discount;
    }

    public Infant getInfant() {
        return infant;
    }

    public void setAdult(Adult adult) {
        this.adult = adult;
    }

    public void setChild(Child child) {
        this.child = child;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setInfant(Infant infant) {
        this.infant = infant;
    }

}
