/*
 * Carries one coverage line as a title and its detail text, which Gson reads from "title" and
 * "detailDescription". Both fields also have setters. Being Serializable, single entries or lists
 * of them can be put into extras.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of an insurance plan's coverage ("table" marks a table row).
 */
public class InsuranceCoverageResponse implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Either field is null when its key is missing from the reply, so display code must allow for
     * that.
     */
    @SerializedName("detailDescription")
    @Expose
    private String detailDescription;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }
}
