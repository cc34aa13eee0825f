/*
 * Groups three price views of a checkout response, a Deal, an Inventory and a Payable, each read
 * by Gson from the JSON key of the same name. Any of them is null when its key is absent, so
 * callers check before reaching into nested amounts.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.bus.response.Payable;

import java.io.Serializable;

public class Rates implements Serializable {

    @SerializedName("deal")
    @Expose
    private Deal deal;
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;
    @SerializedName("payable")
    @Expose
    private Payable payable;

    public Deal getDeal() {
        return deal;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Payable getPayable() {
        return payable;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public void setPayable(Payable payable) {
        this.payable = payable;
    }
}
