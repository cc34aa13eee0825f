/*
 * Pairs an ISO value with a phone string, read from the iso and phone keys; Country holds one
 * under its codes key.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Codes implements Serializable {

    @SerializedName("iso")
    @Expose
    private ISO iso;
    /**
     * Kept as a String, so leading zeros or a plus sign in the response text are preserved.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    public ISO getIso() {
        return iso;
    }

    public String getPhone() {
        return phone;
    }

    public void setIso(ISO iso) {
        this.iso = iso;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
