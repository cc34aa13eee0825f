/*
 * Gson model of an error body with a single message field; the setter lets code build one locally,
 * and Serializable lets it travel in an Intent.
 */
package com.mobile.oway.myapplication.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Error body the backend sends with a non-2xx status.
 */
public class MyErrorMessage implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
