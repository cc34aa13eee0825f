/*
 * Holds room capacity counts for the detail response: extra beds, maximum adults, maximum children
 * and total rooms.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Availables implements Serializable {
    /**
     * Each count is an Integer. An absent key leaves null, a quoted number such as "2" is still
     * read as 2, and text that is not an int makes Gson throw JsonSyntaxException.
     */
    @SerializedName("extrabed")
    @Expose
    private Integer extrabed;
    @SerializedName("maxAdults")
    @Expose
    private Integer maxAdults;
    @SerializedName("maxChildren")
    @Expose
    private Integer maxChildren;
    @SerializedName("totalRooms")
    @Expose
    private Integer totalRooms;

    public Integer getExtrabed() {
        return extrabed;
    }

    public Integer getMaxAdults() {
        return maxAdults;
    }

    public Integer getMaxChildren() {
        return maxChildren;
    }

    public Integer getTotalRooms() {
        return totalRooms;
    }

    public void setExtrabed(Integer extrabed) {
        this.extrabed = extrabed;
    }

    public void setMaxAdults(Integer maxAdults) {
        this.maxAdults = maxAdults;
    }

    public void setMaxChildren(Integer maxChildren) {
        this.maxChildren = maxChildren;
    }

    public void setTotalRooms(Integer totalRooms) {
        this.totalRooms = totalRooms;
    }
}
