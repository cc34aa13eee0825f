/*
 * Groups three nested parts of a tour rate that Gson maps from JSON, each behind a plain getter
 * and setter; any part missing from the reply stays null.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A rate of a tour.
 */
public class Rate implements Serializable {
    @SerializedName("deal")
    @Expose
    private Deal deal;
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;
    /**
     * Read from the key "discountInfo" into a Discount object; the getter and setter keep the
     * discountInfo name.
     */
    @SerializedName("discountInfo")
    @Expose
    private Discount discountInfo;

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Discount getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(Discount discountInfo) {
        this.discountInfo = discountInfo;
    }
}
