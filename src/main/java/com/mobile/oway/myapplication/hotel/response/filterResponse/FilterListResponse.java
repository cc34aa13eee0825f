/*
 * Wraps a filter-options reply from the server: a status code, an errors array, a message, and the
 * FilterList read from the "data" key. It has no logic; callers read getFilterList for the options
 * and the other fields for the outcome.
 */
package com.mobile.oway.myapplication.hotel.response.filterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterListResponse implements Serializable {
    @Expose
    @SerializedName("code")

    String code;
    @Expose
    @SerializedName("errors")

    String[] errors;
    /**
     * Named filterList in Java but bound to the JSON key "data".
     */
    @Expose
    @SerializedName("data")

    FilterList filterList;
    @Expose
    @SerializedName("message")

    String message;

    public FilterListResponse() {
    }

    public String getCode() {
        return code;
    }

    public String[] getErrors() {
        return errors;
    }

    public FilterList getFilterList() {
        return filterList;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrors(String[] errors) {
        this.errors = errors;
    }

    public void setFilterList(FilterList filterList) {
        this.filterList = filterList;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
