/*
 * Pairs a Deal and an Inventory fare breakdown with a tax-included flag, all read by Gson, and
 * also carries a source and a total duration that have no JSON annotations.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rate implements Serializable {

    @SerializedName("deal")
    @Expose
    private Deal deal;
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;
    private String source;
    @SerializedName("taxIncludeState")
    @Expose
    private Boolean taxIncludeState;
    /**
     * A primitive int, so unlike the boxed fields it reads as 0 rather than null when it was never
     * set.
     */
    private int totalDuration;

    public Deal getDeal() {
        return deal;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public String getSource() {
        return source;
    }

    public Boolean getTaxIncludeState() {
        return taxIncludeState;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTaxIncludeState(Boolean taxIncludeState) {
        this.taxIncludeState = taxIncludeState;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

}
