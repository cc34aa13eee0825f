/*
 * Models a checkout rate response with two parts, deal and inventory, read under those field
 * names. Each part holds a currency code and an insurance confirmation taken from the JSON key
 * "insurance". The two parts have identical fields and accessors.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateCheckOut
implements Serializable {
    private Deal deal;
    private Inventory inventory;

    public Deal getDeal() {
        return this.deal;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    /**
     * Inventory is an inner class, so each instance references an enclosing RateCheckOut, and Java
     * serialization writes that object along with it.
     */
    public class Inventory
    implements Serializable {
        private String currencyCode;
        /**
         * The JSON key "insurance" fills this field. The Java name differs from the key, so the
         * field can be renamed while the annotation stays.
         */
        @SerializedName(value="insurance")
        private InsuranceCheckoutConfirm insuranceCheckoutConfirm;

        public String getCurrencyCode() {
            return this.currencyCode;
        }

        public InsuranceCheckoutConfirm getInsuranceCheckoutConfirm() {
            return this.insuranceCheckoutConfirm;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setInsuranceCheckoutConfirm(InsuranceCheckoutConfirm insuranceCheckoutConfirm) {
            this.insuranceCheckoutConfirm = insuranceCheckoutConfirm;
        }
    }

    /**
     * Deal mirrors Inventory field for field; nothing here links or compares the two currency
     * codes.
     */
    public class Deal
    implements Serializable {
        private String currencyCode;
        @SerializedName(value="insurance")
        private InsuranceCheckoutConfirm insuranceCheckoutConfirm;

        public String getCurrencyCode() {
            return this.currencyCode;
        }

        public InsuranceCheckoutConfirm getInsuranceCheckoutConfirm() {
            return this.insuranceCheckoutConfirm;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setInsuranceCheckoutConfirm(InsuranceCheckoutConfirm insuranceCheckoutConfirm) {
            this.insuranceCheckoutConfirm = insuranceCheckoutConfirm;
        }
    }
}
