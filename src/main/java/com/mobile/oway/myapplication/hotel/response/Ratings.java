/*
 * Holds a rank and a star count that Gson reads from a hotel response.
 */
package com.mobile.oway.myapplication.hotel.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ratings implements Serializable {
    public int getRank() {
        return rank;
    }

    public int getStars() {
        return stars;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }


    /**
     * Both fields are primitive int, so an absent key leaves 0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("rank")
    @Expose
    private int rank;
    @SerializedName("stars")
    @Expose
    private int stars;
}
