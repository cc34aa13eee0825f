/*
 * Holds the address and phone for a cash collection as five values that Gson writes under their
 * own keys. None of them is checked or formatted here.
 */
package com.mobile.oway.myapplication.hotel.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a cash-on-delivery payment is collected.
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
     * phoneCode is a boxed Integer sent as a JSON number, so a leading zero or plus sign cannot be
     * kept, while phoneNumber stays text. For example, a code set to 44 serializes as 44, not
     * "+44".
     */
    @SerializedName("phoneCode")
    @Expose
    private Integer phoneCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public Integer getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(Integer phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
