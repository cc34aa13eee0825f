/*
 * Holds one room announcement, a name and a description with start and end dates, as a Gson-mapped
 * bean with package-private fields and plain accessors.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomAnnouncement implements Serializable {

    @SerializedName("announcementDescription")
    @Expose
    String announcementDescription;

    @SerializedName("announcementName")
    @Expose
    String announcementName;

    /**
     * Both dates stay strings exactly as set or received. Nothing parses them or checks that
     * startDate comes before endDate, so any date comparison must parse them first.
     */
    @SerializedName("endDate")
    @Expose
    String endDate;

    @SerializedName("startDate")
    @Expose
    String startDate;


    public String getAnnouncementDescription() {
        return announcementDescription;
    }

    public String getAnnouncementName() {
        return announcementName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAnnouncementDescription(String announcementDescription) {
        this.announcementDescription = announcementDescription;
    }

    public void setAnnouncementName(String announcementName) {
        this.announcementName = announcementName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
