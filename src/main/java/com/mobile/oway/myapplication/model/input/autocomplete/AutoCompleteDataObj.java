/*
 * Gson reads the reply into three levels. The top object holds a status code, a message and a list
 * of places; each place has an id, a country name and its airports; and each airport has a city, a
 * code and a name. The reply-level fields are read-only, while the inner levels have setters, so
 * entries can also be built or changed in code. Every class, nested ones included, is
 * Serializable, so the whole tree can go into a Bundle.
 */
package com.mobile.oway.myapplication.model.input.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the airport autocomplete and trending calls: places, each with its country and the
 * airports of its city.
 */
public class AutoCompleteDataObj implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply has no "data" key, so callers must check it before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public static class Datum implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("countryName")
        @Expose
        private String countryName;
        @SerializedName("airportCities")
        @Expose
        private ArrayList<AirportCities> airportCitiesArrayList;

        public String getId() {
            return id;
        }

        public String getCountryName() {
            return countryName;
        }

        public ArrayList<AirportCities> getAirportCitiesArrayList() {
            return airportCitiesArrayList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setAirportCitiesArrayList(ArrayList<AirportCities> airportCitiesArrayList) {
            this.airportCitiesArrayList = airportCitiesArrayList;
        }

        /**
         * Static at both levels so Gson can instantiate it directly, without a Datum or outer
         * instance.
         */
        public static class AirportCities implements Serializable {

            @SerializedName("airportCity")
            @Expose
            private String airportCity;
            @SerializedName("airportCode")
            @Expose
            private String airportCode;
            @SerializedName("airportName")
            @Expose
            private String airportName;

            public String getAirportCity() {
                return airportCity;
            }

            public String getAirportCode() {
                return airportCode;
            }

            public String getAirportName() {
                return airportName;
            }

            public void setAirportCity(String airportCity) {
                this.airportCity = airportCity;
            }

            public void setAirportCode(String airportCode) {
                this.airportCode = airportCode;
            }

            public void setAirportName(String airportName) {
                this.airportName = airportName;
            }
        }
    }
}
