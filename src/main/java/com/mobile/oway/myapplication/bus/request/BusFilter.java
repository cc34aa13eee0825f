/*
 * Collects the search filters: amenity, arrival, departure, price-matrix and type selections as
 * string lists, plus a numeric price range. Two fields map to snake_case JSON keys, "price_matrix"
 * and "price_range", while the rest keep their field names.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusFilter {
    /**
     * A list left null stays null; Gson omits null fields by default, so an unset filter is absent
     * from the JSON instead of sent as an empty array.
     */
    public ArrayList<String> amenity;
    public ArrayList<String> arrival;
    public ArrayList<String> departure;
    @SerializedName("price_matrix")
    public ArrayList<String> priceMatrix;
    @SerializedName("price_range")
    public PriceRange priceRange;
    public ArrayList<String> type;

    public ArrayList<String> getAmenity() {
        return amenity;
    }

    public ArrayList<String> getArrival() {
        return arrival;
    }

    public ArrayList<String> getDeparture() {
        return departure;
    }

    public ArrayList<String> getPriceMatrix() {
        return priceMatrix;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public ArrayList<String> getType() {
        return type;
    }

    public void setAmenity(ArrayList<String> amenity) {
        this.amenity = amenity;
    }

    public void setArrival(ArrayList<String> arrival) {
        this.arrival = arrival;
    }

    public void setDeparture(ArrayList<String> departure) {
        this.departure = departure;
    }

    public void setPriceMatrix(ArrayList<String> priceMatrix) {
        this.priceMatrix = priceMatrix;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public void setType(ArrayList<String> type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be built without a BusFilter instance and is used as
     * BusFilter.PriceRange.
     */
    public static class PriceRange {
        public int maximum;
        public int minimum;

        /**
         * Arguments come minimum first even though maximum is assigned first; new PriceRange(1000,
         * 5000) gives minimum 1000 and maximum 5000, and swapped arguments are not detected.
         */
        public PriceRange(int minimum, int maximum){
            this.maximum = maximum;
            this.minimum = minimum;
        }
        public int getMaximum() {
            return maximum;
        }

        public int getMinimum() {
            return minimum;
        }

        public void setMaximum(int maximum) {
            this.maximum = maximum;
        }

        public void setMinimum(int minimum) {
            this.minimum = minimum;
        }
    }
}
