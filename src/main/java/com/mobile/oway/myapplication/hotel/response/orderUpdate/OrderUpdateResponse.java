/*
 * A Gson-mapped reply holding a numeric code as a boxed Integer and a message string. Both stay
 * null if their keys are absent, so a missing code must be checked before it is unboxed.
 */
package com.mobile.oway.myapplication.hotel.response.orderUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the order update after payment.
 */
public class OrderUpdateResponse implements Serializable {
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
