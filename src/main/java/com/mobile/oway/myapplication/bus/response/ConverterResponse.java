/*
 * Holds a currency conversion reply: a status code, a message and the converted amount as a
 * double, with toString printing all three.
 */
package com.mobile.oway.myapplication.bus.response;

public class ConverterResponse {
    private String code;
    private String message;

    private double convertAmount;

    public String getCode() {
        return code;
    }

    public double getConvertAmount() {
        return convertAmount;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConvertAmount(double convertAmount) {
        this.convertAmount = convertAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // convertAmount is printed inside single quotes like the string fields, so 12.5 appears as
        // '12.5'.
        return "ConverterResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", convertAmount='" + convertAmount + '\'' +
                '}';
    }
}
