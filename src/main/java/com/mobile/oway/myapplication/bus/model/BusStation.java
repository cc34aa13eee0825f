/*
 * Carries a single bus station's id and name; it is Serializable so a BusCity's station list can
 * be serialized with it.
 */
package com.mobile.oway.myapplication.bus.model;

import java.io.Serializable;

/**
 * Declares no constructor, so Java supplies the no-arg one and both fields start null until set.
 */
public class BusStation implements Serializable{
    public Integer busStationId;
    public String busStationName;

    public Integer getBusStationId() {
        return busStationId;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public void setBusStationId(Integer busStationId) {
        this.busStationId = busStationId;
    }

    public void setBusStationName(String busStationName) {
        this.busStationName = busStationName;
    }

    @Override
    public String toString() {
        return "BusStation{" +
                "busStationId=" + busStationId +
                ", busStationName='" + busStationName + '\'' +
                '}';
    }
}
