/*
 * Carries the result of a currency conversion call, which is the converted amount plus a status
 * code and message, each mapped from a same-named JSON key by Gson.
 */
package com.mobile.oway.myapplication.model.response.currencyConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConverterResponse {

    @SerializedName("convertAmount")
    @Expose
    private double  convertAmount;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public double getConvertAmount() {
        return convertAmount;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setConvertAmount(double convertAmount) {
        this.convertAmount = convertAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
