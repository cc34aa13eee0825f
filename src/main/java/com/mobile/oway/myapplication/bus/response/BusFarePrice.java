/*
 * Holds one fare entry: a fare type, a currency code and two amounts, the plain amount and a
 * b2cAmount, all set at once by its only constructor.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;

public class BusFarePrice implements Serializable {
    public String fareType;
    public String currencyCode;
    public double amount;
    public double b2cAmount;

    /**
     * With no no-arg constructor, Gson creates instances without running this one, so any field
     * missing from the JSON stays null or 0 instead of taking a constructor value.
     */
    public BusFarePrice(String fareType, String currencyCode, double amount, double b2cAmount) {
        this.fareType = fareType;
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.b2cAmount = b2cAmount;
    }

    public double getAmount() {
        return amount;
    }

    public double getB2cAmount() {
        return b2cAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFareType() {
        return fareType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setB2cAmount(double b2cAmount) {
        this.b2cAmount = b2cAmount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }
}
