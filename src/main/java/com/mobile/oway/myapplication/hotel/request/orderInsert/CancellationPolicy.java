/*
 * Keeps a room's cancellation terms with the order as one title and three day and percentage
 * values, each written by Gson under its own key. The numbers are boxed Integers, so a window left
 * unset stays null and is left out of the JSON under Gson's default settings. No value is checked
 * or compared here; the order of the days and the range of the percentages are kept only by
 * whoever fills the object.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cancellation terms of a booked room as stored with the order: the policy title and the three
 * refund windows (days before check-in and the charged percentage).
 */
public class CancellationPolicy implements Serializable {
    @SerializedName("policyTitle")
    @Expose
    private String policyTitle;
    /**
     * noFeeDays has no matching percentage field, while chargeFeeDays and chargeNowDays each pair
     * with one.
     */
    @SerializedName("noFeeDays")
    @Expose
    private Integer noFeeDays;
    @SerializedName("chargeFeeDays")
    @Expose
    private Integer chargeFeeDays;
    /**
     * This is a whole percent stored as an Integer, e.g. 50 for half, so no fraction can be
     * stored.
     */
    @SerializedName("chargeFeePercentage")
    @Expose
    private Integer chargeFeePercentage;
    @SerializedName("chargeNowDays")
    @Expose
    private Integer chargeNowDays;
    @SerializedName("chargeNowPercentage")
    @Expose
    private Integer chargeNowPercentage;

    public String getPolicyTitle() {
        return policyTitle;
    }

    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }

    public Integer getNoFeeDays() {
        return noFeeDays;
    }

    public void setNoFeeDays(Integer noFeeDays) {
        this.noFeeDays = noFeeDays;
    }

    public Integer getChargeFeeDays() {
        return chargeFeeDays;
    }

    public void setChargeFeeDays(Integer chargeFeeDays) {
        this.chargeFeeDays = chargeFeeDays;
    }

    public Integer getChargeFeePercentage() {
        return chargeFeePercentage;
    }

    public void setChargeFeePercentage(Integer chargeFeePercentage) {
        this.chargeFeePercentage = chargeFeePercentage;
    }

    public Integer getChargeNowDays() {
        return chargeNowDays;
    }

    public void setChargeNowDays(Integer chargeNowDays) {
        this.chargeNowDays = chargeNowDays;
    }

    public Integer getChargeNowPercentage() {
        return chargeNowPercentage;
    }

    public void setChargeNowPercentage(Integer chargeNowPercentage) {
        this.chargeNowPercentage = chargeNowPercentage;
    }
}
