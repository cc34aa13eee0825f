/*
 * Carries the fields of a confirm-booking request as a Gson bean that also implements
 * Serializable, so it can go through Java serialization as well as JSON. Values go in through
 * setters and come out through getters with no checks in between. Fields without the private
 * modifier can be read directly by classes in the same package.
 */
package com.mobile.oway.myapplication.flightV3.request.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmBookingRequest implements Serializable {

    @SerializedName("apiKey")
    @Expose
    String apiKey;

    /**
     * Integer rather than int, so a channel type that was never set stays null and Gson omits the
     * key instead of sending 0.
     */
    @SerializedName("channelType")
    @Expose
    Integer channelType;


    @SerializedName("emailFlag")
    @Expose
    Integer emailFlag;

    /**
     * The only list field, sent as a JSON array of strings. For Java serialization of this object
     * to succeed, the list instance held here must itself be serializable, as ArrayList is.
     */
    @SerializedName("flightOrderId")
    @Expose
    private List<String> flightOrderId;


    /**
     * The JSON key uses an underscore while the field is camel case. Renaming the field leaves the
     * request unchanged, but editing the annotation changes the key that is sent.
     */
    @SerializedName("flight_version")
    @Expose
    private String flightVersion;


    @SerializedName("orderId")
    @Expose
    Integer orderId;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getEmailFlag() {
        return emailFlag;
    }

    public List<String> getFlightOrderId() {
        return flightOrderId;
    }

    public String getFlightVersion() {
        return flightVersion;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setEmailFlag(Integer emailFlag) {
        this.emailFlag = emailFlag;
    }

    public void setFlightOrderId(List<String> flightOrderId) {
        this.flightOrderId = flightOrderId;
    }

    public void setFlightVersion(String flightVersion) {
        this.flightVersion = flightVersion;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }


}
