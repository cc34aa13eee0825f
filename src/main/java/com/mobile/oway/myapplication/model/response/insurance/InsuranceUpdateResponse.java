/*
 * Gson reply model with a boxed code and a message. Unlike the getter-only replies it has setters
 * and is Serializable, so a caller can build or change one and put it into an Intent or Bundle.
 */
package com.mobile.oway.myapplication.model.response.insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the insurance order update.
 */
public class InsuranceUpdateResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
