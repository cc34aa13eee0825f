/*
 * Gson pair of a hot flag and an integer weight, both boxed so that either may be null. Unboxing a
 * missing value, as in if (getHot()), throws NullPointerException, so check for null first.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flags of a tour: hot, and the weight that orders the list (lower first; null last).
 */
public class Status implements Serializable {
    @SerializedName("hot")
    @Expose
    private Boolean hot;
    @SerializedName("weight")
    @Expose
    private Integer weight;

    public Boolean getHot() {
        return hot;
    }

    public void setHot(Boolean hot) {
        this.hot = hot;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
