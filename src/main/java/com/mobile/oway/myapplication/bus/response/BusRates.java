/*
 * Pairs a Deal, a type shared with the flight search package, with an Inventory for one bus route.
 * BusRoute holds one of these as its rates, and toString prints both parts.
 */
package com.mobile.oway.myapplication.bus.response;

import com.mobile.oway.myapplication.flightV3.response.search.Deal;

import java.io.Serializable;

public class BusRates implements Serializable {
    private Deal deal;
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

    @Override
    public String toString() {
        return "BusRates{" +
                "deal=" + deal +
                ", inventory=" + inventory +
                '}';
    }
}
