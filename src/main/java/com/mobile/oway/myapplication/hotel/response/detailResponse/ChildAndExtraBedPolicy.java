/*
 * Holds the child, infant and minimum guest age rules for a hotel, each read by Gson from a key
 * that begins with a capital letter.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildAndExtraBedPolicy implements Serializable {
    /**
     * Gson matches keys case-sensitively, so these capitalised names must match the JSON exactly.
     * A key spelled childrenAgeFrom would leave the field null.
     */
    @SerializedName("ChildrenAgeFrom")
    @Expose
    private String childrenAgeFrom;
    /**
     * The ages are strings, so a JSON number arrives as its text, with 12 becoming "12". Comparing
     * ages needs Integer.parseInt, which throws NumberFormatException on empty or non-numeric
     * text.
     */
    @SerializedName("ChildrenAgeTo")
    @Expose
    private String childrenAgeTo;
    @SerializedName("ChildrenStayFree")
    @Expose
    private String childrenStayFree;
    @SerializedName("InfantAge")
    @Expose
    private String infantAge;
    @SerializedName("MinGuestAge")
    @Expose
    private String minGuestAge;

    public String getChildrenAgeFrom() {
        return childrenAgeFrom;
    }

    public String getChildrenAgeTo() {
        return childrenAgeTo;
    }

    public String getChildrenStayFree() {
        return childrenStayFree;
    }

    public String getInfantAge() {
        return infantAge;
    }

    public String getMinGuestAge() {
        return minGuestAge;
    }

    public void setChildrenAgeFrom(String childrenAgeFrom) {
        this.childrenAgeFrom = childrenAgeFrom;
    }

    public void setChildrenAgeTo(String childrenAgeTo) {
        this.childrenAgeTo = childrenAgeTo;
    }

    public void setChildrenStayFree(String childrenStayFree) {
        this.childrenStayFree = childrenStayFree;
    }

    public void setInfantAge(String infantAge) {
        this.infantAge = infantAge;
    }

    public void setMinGuestAge(String minGuestAge) {
        this.minGuestAge = minGuestAge;
    }
}
