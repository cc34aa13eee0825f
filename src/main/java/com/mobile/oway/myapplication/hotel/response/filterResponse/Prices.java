/*
 * Holds the minimum and maximum of a price range; both are boxed Doubles, so either may be null
 * when its key is absent, and nothing here checks that min does not exceed max.
 */
package com.mobile.oway.myapplication.hotel.response.filterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prices implements Serializable {
    @SerializedName("max")
    @Expose
    private Double max;
    @SerializedName("min")
    @Expose
    private Double min;

    public Double getMax() {
        return max;
    }

    public Double getMin() {
        return min;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public void setMin(Double min) {
        this.min = min;
    }

}
