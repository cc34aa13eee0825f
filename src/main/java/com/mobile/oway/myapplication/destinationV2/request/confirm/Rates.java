/*
 * Pairs an Inventory and a Deal, both types from the list-response package, so they travel
 * together under the "rates" key of a confirm request.
 */
package com.mobile.oway.myapplication.destinationV2.request.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.response.list.Deal;
import com.mobile.oway.myapplication.destinationV2.response.list.Inventory;

public class Rates {

    /**
     * Either field may be null; by default Gson omits a null field rather than writing it.
     */
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;
    @SerializedName("deal")
    @Expose
    private Deal deal;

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
