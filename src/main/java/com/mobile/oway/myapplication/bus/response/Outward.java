/*
 * Wraps one BusRates value with accessors, and toString prints it as Outward{rates=...} using
 * BusRates.toString, or rates=null when unset.
 */
package com.mobile.oway.myapplication.bus.response;

public class Outward {

    public BusRates rates;

    public Outward() {
    }

    /**
     *
     * @return
     * The rates
     */
    public BusRates getRates() {
        return rates;
    }

    /**
     *
     * @param rates
     * The rates
     */
    public void setRates(BusRates rates) {
        this.rates = rates;
    }

    @Override
    public String toString() {
        return "Outward{" +
                "rates=" + rates +
                '}';
    }
}
