/*
 * Carries two text values of a search response, read by Gson from the "others" and "policyLink"
 * keys. The accessors only read and write them, and the fully qualified java.lang.String type is
 * the same as plain String.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rule implements Serializable {


    @SerializedName("others")
    @Expose
    private java.lang.String others;
    @SerializedName("policyLink")
    @Expose
    private java.lang.String policyLink;

    public java.lang.String getOthers() {
        return others;
    }

    public java.lang.String getPolicyLink() {
        return policyLink;
    }

    public void setOthers(java.lang.String others) {
        this.others = others;
    }

    public void setPolicyLink(java.lang.String policyLink) {
        this.policyLink = policyLink;
    }
}
