/*
 * Serializable holder for two base amounts, one for adults and one for children, each wrapped in
 * its own inner class, alongside a currency code string.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;

public class Inventory implements Serializable {

    private Adult adult;
    private Child child;
    private String currencyCode;
    /**
     * Non-static inner class, so code outside Inventory creates it through an Inventory instance,
     * as in inventory.new Adult().
     */
    public class Adult implements Serializable{
        public double base;
    }

    public class Child implements Serializable{
        public double base;
    }

    public Adult getAdult() {
        return adult;
    }

    public Child getChild() {
        return child;
    }

    public String getCurrencyCode() {
        return currencyCode;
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
}
