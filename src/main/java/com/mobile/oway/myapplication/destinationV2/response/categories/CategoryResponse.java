/*
 * Gson-decoded answer that pairs a status code and message with the filter's category list, which
 * callers read through the getters after parsing. The Category type here is this package's own
 * class, not the list package's class of the same name.
 */
package com.mobile.oway.myapplication.destinationV2.response.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.response.categories.Category;

import java.io.Serializable;
import java.util.List;

/**
 * Tour categories for the filter.
 */
public class CategoryResponse implements Serializable {
    /**
     * An int, so a reply without this key leaves 0, not null.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
