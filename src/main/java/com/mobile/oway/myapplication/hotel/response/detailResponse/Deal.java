/*
 * Holds one priced offer: a currency code, a discount, display data, a Prices breakdown, Taxes and
 * a total. Its fields and JSON keys are the same as Inventory's, so the same JSON object can be
 * read into either class.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.Prices;

import java.io.Serializable;
import com.mobile.oway.myapplication.hotel.response.listResponse.Display;

public class Deal implements Serializable {
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Double is binary floating point, so a value such as 0.1 is stored only approximately, and
     * adding several prices can drift by a tiny fraction. An absent key gives null, not 0.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    /**
     * Display is the list response package's class, imported rather than defined here.
     */
    @SerializedName("display")
    @Expose
    private Display display;
    @SerializedName("prices")
    @Expose
    private Prices prices;
    @SerializedName("taxes")
    @Expose
    private Taxes taxes;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getDiscount() {
        return discount;
    }

    public Display getDisplay() {
        return display;
    }

    public Prices getPrices() {
        return prices;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
