/*
 * Gson holder of a slot's uuid, with its start and end times as strings. No parsing happens here,
 * so the format and order of the times come straight from the reply.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A start time of a tour on a day.
 */
public class TimeSlot implements Serializable {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Kept as text, so comparing times means parsing them first; string order matches time order
     * only for fixed-width formats.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
