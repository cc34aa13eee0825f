/*
 * Carries a room count and an extra-bed count for one chosen rate; UserSelected.addRoom fills both
 * and attaches the object to a Rate. Gson writes the two annotated fields under keys equal to
 * their Java names.
 */
package com.mobile.oway.myapplication.hotel.request.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Booked implements Serializable {


    @SerializedName("numberOfExtrabed")
    @Expose
    private Integer numberOfExtrabed;

    public int getNumberOfAvailabeRoom() {
        return numberOfAvailabeRoom;
    }

    public void setNumberOfAvailabeRoom(int numberOfAvailabeRoom) {
        this.numberOfAvailabeRoom = numberOfAvailabeRoom;
    }

    /**
     * A plain int with no Gson annotations, so it starts at 0 and is dropped when Gson is set to
     * write only exposed fields; addRoom never sets it.
     */
    private int numberOfAvailabeRoom;

    @SerializedName("numberOfRooms")
    @Expose
    private Integer numberOfRooms;


    public Integer getNumberOfExtrabed() {
        return numberOfExtrabed;
    }

    public void setNumberOfExtrabed(Integer numberOfExtrabed) {
        this.numberOfExtrabed = numberOfExtrabed;
    }

    public Integer getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(Integer numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }


}
