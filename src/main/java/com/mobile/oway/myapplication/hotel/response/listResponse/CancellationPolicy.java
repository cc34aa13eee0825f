/*
 * Names a cancellation policy by id and title and lists its refund steps, each a Refund giving an
 * amount and a day count before check-in.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Refund;

public class CancellationPolicy implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Stays null when the JSON has no "refund" key, so callers must check before iterating.
     */
    @SerializedName("refund")
    @Expose
    private List<Refund> refund = null;

    public Integer getId() {
        return id;
    }

    public List<Refund> getRefund() {
        return refund;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRefund(List<Refund> refund) {
        this.refund = refund;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
