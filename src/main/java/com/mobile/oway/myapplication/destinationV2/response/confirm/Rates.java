/*
 * Groups the two rate blocks of a confirm reply, a Deal and an Inventory, each a currency code
 * plus a Destination price breakdown. Gson fills them from the deal and inventory keys, and either
 * one stays null when its key is absent.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirm;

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
