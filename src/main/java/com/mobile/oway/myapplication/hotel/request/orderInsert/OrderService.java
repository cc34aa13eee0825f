/*
 * Wraps one service name in an object, so it serializes as {"serviceName": ...} rather than as a
 * bare string. An unset name stays null.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One service included in a booked rate (e.g. breakfast).
 */
public class OrderService implements Serializable {
    @SerializedName("serviceName")
    @Expose
    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
