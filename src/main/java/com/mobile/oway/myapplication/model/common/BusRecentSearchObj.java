/*
 * Records one bus search route as origin and destination city names with their int ids.
 */
package com.mobile.oway.myapplication.model.common;

public class BusRecentSearchObj {
    private String fromCity;
    private int fromCityId;
    private String toCity;
    private int toCityId;

    /**
     * Leaves both names null and both ids at 0.
     */
    public BusRecentSearchObj() {
    }

    /**
     * The two names come before the two ids, unlike the field order. A call such as ("A", "B", 1,
     * 2) sets fromCityId to 1 and toCityId to 2.
     */
    public BusRecentSearchObj(String fromCity, String toCity, int fromCityId, int toCityId) {
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.fromCityId = fromCityId;
        this.toCityId = toCityId;
    }

    public String getFromCity() {
        return this.fromCity;
    }

    public int getFromCityId() {
        return this.fromCityId;
    }

    public String getToCity() {
        return this.toCity;
    }

    public int getToCityId() {
        return this.toCityId;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setFromCityId(int fromCityId) {
        this.fromCityId = fromCityId;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setToCityId(int toCityId) {
        this.toCityId = toCityId;
    }
}
