/*
 * Describes the chosen hotel in a reservation request: its id, the booked rooms, and the order's
 * discount, tax, tier, subtotal and total amounts. It implements Serializable along with Room,
 * Prices, Taxes, Rate and Surcharges, so the whole tree can pass through Java serialization as
 * long as the list given to setRooms is itself serializable.
 */
package com.mobile.oway.myapplication.hotel.request.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Hotel implements Serializable {
    @Expose
    @SerializedName("discountAmount")
    private double discountAmount;
    @Expose
    @SerializedName("discountPercent")
    private double discountPercent;
    @Expose
    private int id;
    /**
     * Starts null, so a default Gson omits the rooms key until setRooms is called. getRooms
     * returns the stored list, not a copy.
     */
    @Expose
    @SerializedName("rooms")
    private List<Room> rooms = null;
    /**
     * These amounts are primitive doubles, unlike those in Taxes, so they are never null: unset
     * amounts go out as 0.0.
     */
    @Expose
    @SerializedName("subTotal")
    private double subTotal;
    @Expose
    @SerializedName("taxAmount")
    private double taxAmount;
    @Expose
    @SerializedName("tierAmount")
    private double tierAmount;
    @Expose
    @SerializedName("total")
    private double total;

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTierAmount() {
        return tierAmount;
    }

    public void setTierAmount(double tierAmount) {
        this.tierAmount = tierAmount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
