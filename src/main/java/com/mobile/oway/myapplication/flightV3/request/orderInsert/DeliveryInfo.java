/*
 * Mutable bean that a form fills through its setters before Gson writes it as JSON. Every field is
 * a String, and each @SerializedName fixes the JSON key, so renaming a Java field leaves the
 * request unchanged while editing an annotation changes it. Serializable lets a filled instance be
 * put into a Bundle or Intent extra.
 */
package com.mobile.oway.myapplication.flightV3.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Address and phone for cash-on-delivery payment of an order.
 */
public class DeliveryInfo implements Serializable {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("township")
    @Expose
    private String township;
    /**
     * The dialling code and the number travel as two separate keys, so a caller holding one full
     * number must split it before calling the setters.
     */
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("extension")
    @Expose
    private String extension;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getTownship() {
        return township;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getExtension() {
        return extension;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
