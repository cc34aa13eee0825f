/*
 * Holds a promotion's title, discount and check-in and check-out date strings as Gson reads them
 * from a response.
 */
package com.mobile.oway.myapplication.hotel.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PromotionAnnouncement implements Serializable {
    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getDiscountAs() {
        return discountAs;
    }

    public String getTitle() {
        return title;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setDiscountAs(String discountAs) {
        this.discountAs = discountAs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Expose
    String checkInDate;
    @Expose
    String checkOutDate;
    /**
     * The dates and the discount stay raw strings, and nothing here parses them or checks their
     * format.
     */
    @Expose
    String discountAs;
    @Expose
    String title;
}
