/*
 * Pairs the sort field with its direction in the object that ListRequest sends under its sort key.
 * The two-argument constructor takes field first, then order.
 */
package com.mobile.oway.myapplication.hotel.request.listRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sort order of the hotel list: a field (price, star_rating, deals, rank) and asc or desc.
 */
public class Sorting implements Serializable {
    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("order")
    @Expose
    private String order;

    public Sorting() {
    }

    /**
     * Both arguments are free Strings with no check, so an unknown field or direction reaches the
     * server as given.
     */
    public Sorting(String field, String order) {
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
