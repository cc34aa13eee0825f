/*
 * Holds the delivery address and phone for a cash-on-delivery voucher. All six fields are strings
 * that Gson writes under the annotated keys, and the setters store them unchecked, so empty or
 * null values pass through as they are.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a cash-on-delivery tour voucher is brought.
 */
public class DeliveryInfo implements Serializable {
    /**
     * The phone code is a String here, unlike the Integer in the order-insert ContactInfo, so a
     * leading plus or zero is kept.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    /**
     * The extension travels in its own key, separate from the phone number.
     */
    @SerializedName("extension")
    @Expose
    private String extension;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * The city, township and address are three separate keys; nothing here checks that the
     * township lies in the city.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("township")
    @Expose
    private String township;
    /**
     * The address is a free text line written as given.
     */
    @SerializedName("address")
    @Expose
    private String address;

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
