/*
 * Describes one option entry placed inside an Option's nested perPax lists, with a uuid, label,
 * value, price, traveller type and free-text user input.
 */
package com.mobile.oway.myapplication.destinationV2.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerPax implements Serializable {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * value is typed Object, so Gson writes it using its runtime type. When Gson reads it back, a
     * JSON number becomes a Double and a JSON object becomes a map, not a specific class.
     */
    @SerializedName("value")
    @Expose
    private Object value;
    /**
     * price is a boxed Double, so null means no price was given, which is distinct from 0.0.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * travellerType is a bare Integer code, and this class does not define what its values mean.
     */
    @SerializedName("travellerType")
    @Expose
    private Integer travellerType;
    @SerializedName("userInput")
    @Expose
    private String userInput;

    public String getLabel() {
        return label;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getTravellerType() {
        return travellerType;
    }

    public String getUserInput() {
        return userInput;
    }

    public String getUuid() {
        return uuid;
    }

    public Object getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTravellerType(Integer travellerType) {
        this.travellerType = travellerType;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
