/*
 * Describes one refund step of a cancellation policy, as listed in CancellationPolicy's refund
 * list: an amount kept as text and a day count before check-in.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Refund implements Serializable {
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Boxed so an absent key leaves null rather than zero.
     */
    @SerializedName("days_before_checkin")
    @Expose
    private Integer daysBeforeCheckin;

    public String getAmount() {
        return amount;
    }

    public Integer getDaysBeforeCheckin() {
        return daysBeforeCheckin;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDaysBeforeCheckin(Integer daysBeforeCheckin) {
        this.daysBeforeCheckin = daysBeforeCheckin;
    }
}
