/*
 * Holds one city for the bus screens: an id, a display name, a popular flag and its list of
 * BusStation entries. Fields are public and also reachable through getters and setters, so callers
 * may use either. Implementing Serializable lets a BusCity go through Java serialization, which
 * also needs each BusStation and the list itself to be serializable.
 */
package com.mobile.oway.myapplication.bus.model;

import java.io.Serializable;
import java.util.List;

public class BusCity implements Serializable {
    public Integer cityId;
    public String cityName;
    /**
     * Boxed Boolean, so it stays null when unset; unboxing it into a boolean then throws
     * NullPointerException.
     */
    public Boolean popularCity;
    public List<BusStation> busStations;
    public BusCity() {
    }

    public List<BusStation> getBusStations() {
        return busStations;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Boolean getPopularCity() {
        return popularCity;
    }


    public void setBusStations(List<BusStation> busStations) {
        this.busStations = busStations;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPopularCity(Boolean popularCity) {
        this.popularCity = popularCity;
    }

    @Override
    public String toString() {
        return "BusCity{" +
                "cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", popularCity='" + popularCity + '\'' +
                ", busStations=" + busStations +
                '}';
    }

    public BusCity(Integer cityId, String cityName, Boolean popularCity, List<BusStation> busStations) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.popularCity = popularCity;
        this.busStations = busStations;
    }
    /**
     * Leaves busStations null, so callers must null-check getBusStations() before iterating.
     */
    public BusCity(Integer cityId, String cityName, Boolean popularCity) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.popularCity = popularCity;
    }
}
