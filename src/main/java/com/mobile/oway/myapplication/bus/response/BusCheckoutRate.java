/*
 * Models the checkout price breakdown for a bus trip: a currency code and, under the JSON key
 * "bus", a nested CheckoutBus holding base fares, discount, subtotal, tax, tier amount and total.
 * Gson fills both levels from the reply, and the getters and setters only read and write the
 * public fields.
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.SerializedName;

public class BusCheckoutRate {
    public String currencyCode;

    /**
     * The reply sends this object as "bus", and the annotation maps it onto checkoutBus; if the
     * key here no longer matches the reply, the field stays null.
     */
    @SerializedName("bus")
    public CheckoutBus checkoutBus;

    public CheckoutBus getCheckoutBus() {
        return checkoutBus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCheckoutBus(CheckoutBus checkoutBus) {
        this.checkoutBus = checkoutBus;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Being static, it needs no enclosing BusCheckoutRate instance to be created.
     */
    public static class CheckoutBus {
        /**
         * The fields from adultBase through taxAmount are int, so the JSON must carry whole
         * numbers there, and a fractional value makes Gson throw while parsing; tierAmount and
         * total are double and accept fractions. Any key missing from the reply leaves its field
         * at 0.
         */
        public int adultBase;
        public int childBase;
        public int discountAmount;
        public int discountPercent;
        public int subTotal;
        public int taxAmount;
        public double tierAmount;
        public double total;

        public int getAdultBase() {
            return adultBase;
        }

        public int getChildBase() {
            return childBase;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public int getDiscountPercent() {
            return discountPercent;
        }

        public int getSubTotal() {
            return subTotal;
        }

        public int getTaxAmount() {
            return taxAmount;
        }

        public double getTierAmount() {
            return tierAmount;
        }

        public double getTotal() {
            return total;
        }

        public void setAdultBase(int adultBase) {
            this.adultBase = adultBase;
        }

        public void setChildBase(int childBase) {
            this.childBase = childBase;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDiscountPercent(int discountPercent) {
            this.discountPercent = discountPercent;
        }

        public void setSubTotal(int subTotal) {
            this.subTotal = subTotal;
        }

        public void setTaxAmount(int taxAmount) {
            this.taxAmount = taxAmount;
        }

        public void setTierAmount(double tierAmount) {
            this.tierAmount = tierAmount;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}
