/*
 * Two Gson-mapped strings, a short summary and a longer detail. Nothing here limits their length
 * or strips markup, so they are shown or parsed exactly as received, and either may be null.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Texts of a tour.
 */
public class Description implements Serializable {
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("detail")
    @Expose
    private String detail;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
