/*
 * Carries a bus search result: code and message, the origin and destination cities, the list of
 * BusRoute entries found, and a cacheKey string. toString shows every field except cacheKey.
 */
package com.mobile.oway.myapplication.bus.response;

import java.io.Serializable;
import java.util.ArrayList;

public class BusListResponse implements Serializable {
    private String code;
    private String message;
    private String originCity;
    private String destinationCity;
    /**
     * Null when the reply has no busRoutes key; the getter returns this same list, so sorting or
     * filtering it in place changes the response.
     */
    private ArrayList<BusRoute> busRoutes;
    /**
     * Read and written only through its own getter and setter, and left out of toString, so logged
     * output never shows it.
     */
    private String cacheKey;

    public ArrayList<BusRoute> getBusRoutes() {
        return busRoutes;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCode() {
        return code;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getMessage() {
        return message;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setBusRoutes(ArrayList<BusRoute> busRoutes) {
        this.busRoutes = busRoutes;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    @Override
    public String toString() {
        return "BusListResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", originCity='" + originCity + '\'' +
                ", destinationCity='" + destinationCity + '\'' +
                ", busRoutes=" + busRoutes +
                '}';
    }
}
