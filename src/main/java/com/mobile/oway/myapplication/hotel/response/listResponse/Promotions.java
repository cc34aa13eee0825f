/*
 * Gson builds a promotion together with its nested objects: the subtitles array becomes a List of
 * SubTitles, category a Category and calculation a Calculation, each null when its key is missing.
 * The whole graph is Serializable, so every nested type must be Serializable too for a promotion
 * to pass through a Bundle.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.io.Serializable;

/**
 * A promotion of a rate and how its discount is counted.
 */
public class Promotions implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Null, not an empty list, when the key is missing. The getter returns this same list, not a
     * copy.
     */
    @SerializedName("subtitles")
    @Expose
    private List<SubTitles> subtitles;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("calculation")
    @Expose
    private Calculation calculation;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SubTitles> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<SubTitles> subtitles) {
        this.subtitles = subtitles;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Calculation getCalculation() {
        return calculation;
    }

    public void setCalculation(Calculation calculation) {
        this.calculation = calculation;
    }
}
