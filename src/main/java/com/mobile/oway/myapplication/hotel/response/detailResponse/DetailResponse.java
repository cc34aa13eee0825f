/*
 * Wraps the hotel detail reply: code, message and an errors array sit beside the data payload and
 * the meta block, and toString prints all five for logging.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class DetailResponse implements Serializable {

    @SerializedName("code")
    String code;
    @SerializedName("message")
    String message;
    @SerializedName("errors")
    String errors[];
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String[] getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrors(String[] errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Arrays.toString prints null for a missing errors array and [a, b] otherwise. data and meta
     * print as class name and hash code because neither class overrides toString.
     */
    @Override
    public String toString() {
        return "DetailResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", errors=" + Arrays.toString(errors) +
                ", data=" + data +
                ", meta=" + meta +
                '}';
    }
}
