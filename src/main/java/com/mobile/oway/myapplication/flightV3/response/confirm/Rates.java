/*
 * Top-level pair that Gson reads from a reply with "deal" and "inventory" objects, each holding
 * price breakdowns by product; either one is null if its key is missing.
 */
package com.mobile.oway.myapplication.flightV3.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rates implements Serializable {

    @SerializedName("deal")
    @Expose
    private Deal deal;
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;

    public Deal getDeal() {
        return deal;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }
}
