/*
 * Holds the checkout reply for a bus booking: status code and message, adult and child counts,
 * channel type, source, fare type, and a Rates object from the flight confirm package that carries
 * the prices. toString lists every field for logging and prints rates through its own toString.
 */
package com.mobile.oway.myapplication.bus.response;

import com.mobile.oway.myapplication.flightV3.response.confirm.Rates;

public class BusCheckoutResponse {
    /**
     * adult and child are ints, so a reply without them reads as zero passengers rather than null.
     */
    public int adult;

    public String channelType;

    public int child;

    /**
     * code is an int here, while most other bus responses keep it as a String, so checks against
     * it must use the numeric form.
     */
    public int code;

    public String fareType;

    public String message;

    /**
     * Reuses the flight module's Rates type, so the rates in this reply must follow that same JSON
     * shape to be read.
     */
    public Rates rates;

    public String source;

    public int getAdult() {
        return adult;
    }

    public String getChannelType() {
        return channelType;
    }

    public int getChild() {
        return child;
    }

    public int getCode() {
        return code;
    }

    public String getFareType() {
        return fareType;
    }

    public String getMessage() {
        return message;
    }

    public Rates getRates() {
        return rates;
    }

    public String getSource() {
        return source;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "BusCheckoutResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", channelType='" + channelType + '\'' +
                ", adult=" + adult +
                ", child=" + child +
                ", source='" + source + '\'' +
                ", fareType='" + fareType + '\'' +
                ", rates=" + rates +
                '}';
    }
}
