/*
 * Describes the price of one room rate in a booking: room type and rate ids, room count, extra
 * beds, amounts, discount, tax and currency. CreateBooking lists these under inventoryRates. Every
 * field is exposed under a key equal to its Java name, and the accessors only read and write
 * fields.
 */
package com.mobile.oway.myapplication.hotel.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InventoryRate implements Serializable {


    /**
     * All fields are package-private and boxed, so classes in this package can set them directly
     * and any of them can be null, which Gson omits by default.
     */
    @SerializedName("amount")
    @Expose
    Double amount;
    @SerializedName("currencyCode")
    @Expose
    String currencyCode;
    @SerializedName("discount")
    @Expose
    Double discount;
    /**
     * A count stored as an Integer, kept apart from extrabedAmount and extrabedTaxAmount, which
     * hold money; nothing here ties the count to those amounts.
     */
    @SerializedName("extraBed")
    @Expose
    Integer extraBed;


    public Double getExtrabedTaxAmount() {
        return extrabedTaxAmount;
    }

    public void setExtrabedTaxAmount(Double extrabedTaxAmount) {
        this.extrabedTaxAmount = extrabedTaxAmount;
    }

    @SerializedName("extrabedTaxAmount")
    @Expose
   Double extrabedTaxAmount;

    @SerializedName("extrabedAmount")
    @Expose
   Double extrabedAmount;
    /**
     * Nothing here keeps this positive or checks it against any other count; the caller supplies
     * the value.
     */
    @SerializedName("noOfRooms")
    @Expose
    Integer noOfRooms;
    @SerializedName("roomRateId")
    @Expose
    Integer roomRateId;
    @SerializedName("roomTypeId")
    @Expose
    Integer roomTypeId;
    @SerializedName("taxAmount")
    @Expose
    Double taxAmount;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Integer getExtraBed() {
        return extraBed;
    }

    public void setExtraBed(Integer extraBed) {
        this.extraBed = extraBed;
    }

    public Double getExtrabedAmount() {
        return extrabedAmount;
    }

    public void setExtrabedAmount(Double extrabedAmount) {
        this.extrabedAmount = extrabedAmount;
    }

    public Integer getNoOfRooms() {
        return noOfRooms;
    }

    public void setNoOfRooms(Integer noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public Integer getRoomRateId() {
        return roomRateId;
    }

    public void setRoomRateId(Integer roomRateId) {
        this.roomRateId = roomRateId;
    }

    public Integer getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(Integer roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }
}
