/*
 * Holds three amounts of a search response, each a boxed Double that is null when its JSON key is
 * missing.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tier implements Serializable {

        /**
         * B2CAmount and amount are package-private, so other classes in this package can write
         * them directly without the setters; the key "B2CAmount" must match the JSON exactly,
         * including case.
         */
        @SerializedName("B2CAmount")
        @Expose
        Double B2CAmount;
        @SerializedName("amount")
        @Expose
        Double amount;
        @SerializedName("B2CBase")
        @Expose
        private Double B2CBase;

        public Double getAmount() {
            return amount;
        }

        public Double getB2CAmount() {
            return B2CAmount;
        }

        public Double getB2CBase() {
            return B2CBase;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setB2CAmount(Double b2cAmount) {
            this.B2CAmount = b2cAmount;
        }

        public void setB2CBase(Double b2cBase) {
            this.B2CBase = b2cBase;
        }
    }
