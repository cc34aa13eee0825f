/*
 * One day's entry in a tour plan, mapped by Gson: a day number, a title, a text and an Image from
 * this package. Nothing here sorts the days or checks them, so their order and any gaps depend on
 * the reply and the caller.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One day of a tour's itinerary.
 */
public class Itinerary implements Serializable {
    /**
     * Primitive int, so a missing dayNumber reads as 0.
     */
    @SerializedName("dayNumber")
    @Expose
    private int dayNumber;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private Image image;

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
