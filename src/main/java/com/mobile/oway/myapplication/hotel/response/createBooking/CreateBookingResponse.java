/*
 * Reads the booking answer as code, message and a nested Data object whose only field is the order
 * id.
 */
package com.mobile.oway.myapplication.hotel.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the booking call of a local hotel; data holds the new booking's order id.
 */
public class CreateBookingResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The created booking.
     */
    public static class Data implements Serializable {
        /**
         * This is a boxed Integer that is null when the answer has no orderId, so reading it as an
         * int without a check would throw.
         */
        @SerializedName("orderId")
        @Expose
        private Integer orderId;

        public Integer getOrderId() {
            return orderId;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }
    }
}
