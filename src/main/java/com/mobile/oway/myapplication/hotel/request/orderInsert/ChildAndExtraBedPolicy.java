/*
 * Keeps the hotel's child and extra-bed rules with the order as two text descriptions, four age
 * values and a stay-free value, each written by Gson under its own key. The ages are boxed
 * Integers, so a missing one stays null and, with Gson's default settings, is left out of the
 * JSON. No age range is checked here.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Child and extra-bed rules of the hotel as stored with the order.
 */
public class ChildAndExtraBedPolicy implements Serializable {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("childDescription")
    @Expose
    private String childDescription;
    @SerializedName("infantAge")
    @Expose
    private Integer infantAge;
    /**
     * This class does not compare childrenAgeFrom with childrenAgeTo; both are stored exactly as
     * given.
     */
    @SerializedName("childrenAgeFrom")
    @Expose
    private Integer childrenAgeFrom;
    @SerializedName("childrenAgeTo")
    @Expose
    private Integer childrenAgeTo;
    /**
     * childrenStayFree is a String rather than a Boolean or number, so whatever text is set is
     * stored and sent unchanged.
     */
    @SerializedName("childrenStayFree")
    @Expose
    private String childrenStayFree;
    /**
     * minGuestAge is a boxed Integer like the other ages and is null until set.
     */
    @SerializedName("minGuestAge")
    @Expose
    private Integer minGuestAge;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChildDescription() {
        return childDescription;
    }

    public void setChildDescription(String childDescription) {
        this.childDescription = childDescription;
    }

    public Integer getInfantAge() {
        return infantAge;
    }

    public void setInfantAge(Integer infantAge) {
        this.infantAge = infantAge;
    }

    public Integer getChildrenAgeFrom() {
        return childrenAgeFrom;
    }

    public void setChildrenAgeFrom(Integer childrenAgeFrom) {
        this.childrenAgeFrom = childrenAgeFrom;
    }

    public Integer getChildrenAgeTo() {
        return childrenAgeTo;
    }

    public void setChildrenAgeTo(Integer childrenAgeTo) {
        this.childrenAgeTo = childrenAgeTo;
    }

    public String getChildrenStayFree() {
        return childrenStayFree;
    }

    public void setChildrenStayFree(String childrenStayFree) {
        this.childrenStayFree = childrenStayFree;
    }

    public Integer getMinGuestAge() {
        return minGuestAge;
    }

    public void setMinGuestAge(Integer minGuestAge) {
        this.minGuestAge = minGuestAge;
    }
}
