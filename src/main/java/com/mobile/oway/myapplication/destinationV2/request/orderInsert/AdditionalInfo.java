/*
 * Wraps a single string that already holds JSON text, so Gson writes it as one escaped string
 * value rather than as a nested object.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extra booking answers of a tour order, as JSON text.
 */
public class AdditionalInfo implements Serializable {
    @SerializedName("additionalInfoJson")
    @Expose
    private String additionalInfoJson;

    public String getAdditionalInfoJson() {
        return additionalInfoJson;
    }

    public void setAdditionalInfoJson(String additionalInfoJson) {
        this.additionalInfoJson = additionalInfoJson;
    }
}
