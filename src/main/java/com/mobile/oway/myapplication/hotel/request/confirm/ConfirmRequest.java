/*
 * Gathers the request data for confirming a hotel selection: stay dates, adult and child counts,
 * child ages, the chosen rooms, and api key, channel, source, product and fare type. Every field
 * carries SerializedName and Expose, so the object maps to one JSON body through Gson. It is
 * Serializable, so it can also pass through Java serialization.
 */
package com.mobile.oway.myapplication.hotel.request.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmRequest implements Serializable {


    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }


    @SerializedName("fareType")
    @Expose
    private String fareType;

    @SerializedName("apiKey")
    @Expose
    private String apiKey;

    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    @SerializedName("source")
    @Expose
    private String source;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @SerializedName("productId")
    @Expose
    private Integer productId;

    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    /**
     * From here the Java names differ from the JSON keys: adult goes out as adults, child as
     * children, childAge as childrenAge and roomList as rooms. Renaming a field leaves the JSON
     * unchanged, but editing an annotation changes the key.
     */
    @SerializedName("adults")
    @Expose
    private Integer adult;
    @SerializedName("children")
    @Expose
    private Integer child;
    /**
     * Typed as ArrayList rather than List, so the setter only accepts an ArrayList.
     */
    @SerializedName("childrenAge")
    @Expose
    private ArrayList<Integer> childAge;
    /**
     * Starts null, and with Gson's default settings a null field is omitted rather than written as
     * null, so a request with no rooms set has no rooms key.
     */
    @SerializedName("rooms")
    @Expose
    private List<Room> roomList = null;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public Integer getAdult() {
        return adult;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public Integer getChild() {
        return child;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public ArrayList<Integer> getChildAge() {
        return childAge;
    }

    public void setChildAge(ArrayList<Integer> childAge) {
        this.childAge = childAge;
    }

    public List<Room> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<Room> roomList) {
        this.roomList = roomList;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
