/*
 * Holds baggage, meal and cabin baggage values for a search result. Baggage and meal come from
 * JSON keys, while cabinBaggage has no annotation and is filled through the constructor or its
 * setter.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Service implements Serializable {

        @SerializedName("baggage")
        @Expose
        private String baggage;
        @SerializedName("meal")
        @Expose
        private Integer meal;
        private String cabinBaggage;

        /**
         * There is no no-arg constructor, so Gson builds instances without running this one, and
         * any field absent from the JSON stays null.
         */
        public Service(String baggage, Integer meal, String cabinBaggage) {
            this.baggage = baggage;
            this.meal = meal;
            this.cabinBaggage = cabinBaggage;
        }

        public String getBaggage() {
            return baggage;
        }

        public String getCabinBaggage() {
            return cabinBaggage;
        }

        public Integer getMeal() {
            return meal;
        }

        public void setBaggage(String baggage) {
            this.baggage = baggage;
        }

        public void setCabinBaggage(String cabinBaggage) {
            this.cabinBaggage = cabinBaggage;
        }

        public void setMeal(Integer meal) {
            this.meal = meal;
        }
    }
