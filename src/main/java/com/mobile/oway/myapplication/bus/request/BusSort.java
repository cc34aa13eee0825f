/*
 * Pairs a sort field name with an order string for a bus list request; Gson writes them as "field"
 * and "order".
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sort order of a bus list request: a field (base, durationForSort, departureTime) and asc or desc.
 */
public class BusSort implements Serializable {
    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("order")
    @Expose
    private String order;

    /**
     * Gson can build instances through this no-argument constructor when reading JSON.
     */
    public BusSort() {
    }

    /**
     * Stores both strings as given, with no check that they are allowed values.
     */
    public BusSort(String field, String order) {
        this.field = field;
        this.order = order;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
