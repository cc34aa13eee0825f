/*
 * Reports a room's capacity limits as sent by the server: extra beds, maximum adults, maximum
 * children and the total number of rooms. All four are boxed Integers, so a key absent from the
 * JSON leaves null, and unboxing one such value into an int throws NullPointerException. No check
 * links these counts to each other.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Availables implements Serializable {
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
