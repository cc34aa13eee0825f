/*
 * Gson model whose only field is the object under the android key, parsed into Android; null when
 * that key is absent.
 */
package com.mobile.oway.myapplication.model.response.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The published app versions (version.json).
 */
public class VersionCheckResponse {

    @Expose
    @SerializedName("android")
    private Android android;

    public Android getAndroid() {
        return android;
    }
}
