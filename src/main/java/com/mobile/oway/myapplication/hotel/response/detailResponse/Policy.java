/*
 * Holds the policy block of a hotel detail response as Gson fills it from JSON: a nested
 * child-and-extra-bed object plus two free-text strings, each read and replaced only through plain
 * getters and setters.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Policy implements Serializable {
    /**
     * The JSON key is singular while the field and its accessors use the plural name; Gson matches
     * on the key given here, not on the field name.
     */
    @SerializedName("childAndExtraBedPolicy")
    @Expose
    private ChildAndExtraBedPolicy childAndExtraBedPolicies;
    @SerializedName("child_description")
    @Expose
    private String childDescription;
    @SerializedName("description")
    @Expose
    private String description;

    public ChildAndExtraBedPolicy getChildAndExtraBedPolicies() {
        return childAndExtraBedPolicies;
    }

    public String getChildDescription() {
        return childDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setChildAndExtraBedPolicies(ChildAndExtraBedPolicy childAndExtraBedPolicies) {
        this.childAndExtraBedPolicies = childAndExtraBedPolicies;
    }

    public void setChildDescription(String childDescription) {
        this.childDescription = childDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
