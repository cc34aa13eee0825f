/*
 * Holds the party counts as three ints, which Gson writes under "adult", "child" and "infant". A
 * Traveler is either built empty and filled by the setters, or built in one step by the
 * three-argument constructor.
 */
package com.mobile.oway.myapplication.destinationV2.request.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How many adults, children and infants a tour search is for.
 */
public class Traveler implements Serializable {
    @SerializedName("adult")
    @Expose
    private int adult;
    @SerializedName("child")
    @Expose
    private int child;
    @SerializedName("infant")
    @Expose
    private int infant;

    /**
     * This constructor is declared explicitly because adding the three-argument constructor
     * removes Java's implicit no-argument one. Without it, new Traveler() would not compile.
     */
    public Traveler() {
    }

    /**
     * The counts are taken in adult, child, infant order. For example, new Traveler(2, 1, 0) is
     * written as {"adult":2,"child":1,"infant":0}, and negative counts are not rejected.
     */
    public Traveler(int adult, int child, int infant) {
        this.adult = adult;
        this.child = child;
        this.infant = infant;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public int getInfant() {
        return infant;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }
}
