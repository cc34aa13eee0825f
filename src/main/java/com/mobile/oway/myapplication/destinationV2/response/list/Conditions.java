/*
 * Carries three free-text strings from the exclusion, inclusion and itemsToBring keys, stored
 * exactly as received without splitting into items.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conditions implements Serializable {

    /**
     * Each field is null when its key is missing, which differs from an empty string sent in the
     * JSON, so display code has to handle both cases.
     */
    @SerializedName("exclusion")
    @Expose
    private String exclusion;
    @SerializedName("inclusion")
    @Expose
    private String inclusion;
    @SerializedName("itemsToBring")
    @Expose
    private String itemsToBring;

    public String getExclusion() {
        return exclusion;
    }

    public String getInclusion() {
        return inclusion;
    }

    public String getItemsToBring() {
        return itemsToBring;
    }

    public void setExclusion(String exclusion) {
        this.exclusion = exclusion;
    }

    public void setInclusion(String inclusion) {
        this.inclusion = inclusion;
    }

    public void setItemsToBring(String itemsToBring) {
        this.itemsToBring = itemsToBring;
    }
}
