/*
 * Describes one booked room line inside Hotel. It holds identifiers such as blockId, lineItemId,
 * ratePlanId, promotionId and rateCategoryId, plus descriptive strings and the pricing objects
 * Prices, Taxes, Rate and a list of Surcharges. Gson maps each field to its @SerializedName key,
 * or to the field name where none is given. Numeric fields mix primitives, which always serialize
 * and default to 0, with boxed Integers that stay null and are left out of default output until
 * set. Getters return the stored nested objects, so changing them changes this room.
 */
package com.mobile.oway.myapplication.hotel.request.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.request.checkReservation.Rate;
import com.mobile.oway.myapplication.hotel.request.checkReservation.Surcharges;

import java.io.Serializable;
import java.util.ArrayList;

public class Room implements Serializable {

    @Expose
    @SerializedName("blockId")
    private String blockId;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Room-level percentage, stored separately from the discountPercent on Hotel; nothing here
     * keeps the two in step.
     */
    @Expose
    @SerializedName("discountPercent")
    private double discountPercent;

    @Expose
    @SerializedName("lineItemId")
    private String lineItemId;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    private String name;
    /**
     * Boxed counts: null means the value was not given and is omitted from default output.
     * Unboxing a null into arithmetic throws NullPointerException.
     */
    @Expose
    @SerializedName("numberOfExtrabed")
    private Integer numberOfExtrabed;
    @Expose
    @SerializedName("numberOfRooms")
    private Integer numberOfRooms;
    /**
     * Prices holds primitive amounts while Taxes holds boxed ones, so a taxes object that is
     * present may still have a null base or extrabed.
     */
    @Expose
    @SerializedName("prices")
    private Prices prices;
    @Expose
    @SerializedName("rateChannel")
    private String rateChannel;
    @Expose
    @SerializedName("ratePlan")
    private String ratePlan;
    @Expose
    @SerializedName("ratePlanId")
    private int ratePlanId;
    @Expose
    @SerializedName("rateType")
    private String rateType;
    @Expose
    @SerializedName("taxes")
    private Taxes taxes;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Written with full package names even though Rate and Surcharges are imported; both refer to
     * the same classes from the checkReservation package.
     */
    @Expose
    @SerializedName("rate")
    private com.mobile.oway.myapplication.hotel.request.checkReservation.Rate rate;
    /**
     * Each entry is a Surcharges object whose amounts are strings, unlike the Double amounts in
     * rate.
     */
    @Expose
    @SerializedName("surcharges")
    private ArrayList<com.mobile.oway.myapplication.hotel.request.checkReservation.Surcharges> surcharges;
    /**
     * Primitive ids default to 0, so an unset id, promotionId or rateCategoryId is still sent as 0
     * and cannot be told apart from a real 0.
     */
    @Expose
    private int id;
    @Expose
    @SerializedName("promotionId")
    private int promotionId;
    @Expose
    @SerializedName("rateCategoryId")
    private int rateCategoryId;


    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }


    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNumberOfExtrabed() {
        return numberOfExtrabed;
    }

    public void setNumberOfExtrabed(Integer numberOfExtrabed) {
        this.numberOfExtrabed = numberOfExtrabed;
    }

    public Integer getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(Integer numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public Prices getPrices() {
        return prices;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public String getRateChannel() {
        return rateChannel;
    }

    public void setRateChannel(String rateChannel) {
        this.rateChannel = rateChannel;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    public int getRatePlanId() {
        return ratePlanId;
    }

    public void setRatePlanId(int ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public ArrayList<Surcharges> getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(ArrayList<Surcharges> surcharges) {
        this.surcharges = surcharges;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getRateCategoryId() {
        return rateCategoryId;
    }

    public void setRateCategoryId(int rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }
}
