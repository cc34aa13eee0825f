/*
 * Gson fills code as a boxed Integer and message as text, both null when absent. Compare code with
 * equals or after a null check, because unboxing a missing code throws.
 */
package com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the update of a local hotel booking after payment.
 */
public class MtmOrderUpdateResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
