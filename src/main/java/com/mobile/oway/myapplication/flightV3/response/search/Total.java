/*
 * Holds base, tax and B2CBase amounts that Gson reads from the keys of the same names. Each is a
 * boxed Double left null when its key is absent, and the accessors do no arithmetic between them.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Total implements Serializable {

        @SerializedName("base")
        @Expose
        private Double base;
        @SerializedName("tax")
        @Expose
        private Double tax;
        /**
         * Uses the same key and type as the matching field in Tier.
         */
        @SerializedName("B2CBase")
        @Expose
        private Double B2CBase;

        public Double getB2CBase() {
            return B2CBase;
        }

        public Double getBase() {
            return base;
        }

        public Double getTax() {
            return tax;
        }

        public void setB2CBase(Double b2cBase) {
            this.B2CBase = b2cBase;
        }

        public void setBase(Double base) {
            this.base = base;
        }

        public void setTax(Double tax) {
            this.tax = tax;
        }
    }
