/*
 * Wraps a page's announcement. Gson fills the outer data object, and its nested Data holds the
 * title, description, image link and three colour strings, all read-only through getters. Callers
 * check getData() first and only then read the fields. The colours stay as raw strings, so any
 * parsing, and any failure on a malformed value, happens in the caller.
 */
package com.mobile.oway.myapplication.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Announcement banner of a page (GET generalalert?pageType): its text, image and colours ("#RRGGBB").
 * data is null when the page has no announcement.
 */
public class GeneralAlertResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static so Gson can create it without an outer instance; it must stay Serializable, or
     * serializing a response whose data is non-null throws NotSerializableException.
     */
    public static class Data implements Serializable {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;
        @SerializedName("textColor")
        @Expose
        private String textColor;
        /**
         * Each colour may be absent on its own; a missing one is null, not an empty string.
         */
        @SerializedName("backgroundColor")
        @Expose
        private String backgroundColor;
        @SerializedName("borderColor")
        @Expose
        private String borderColor;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }
    }
}
