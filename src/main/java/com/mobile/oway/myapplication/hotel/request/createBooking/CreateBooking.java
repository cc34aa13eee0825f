/*
 * Gathers the data for creating a hotel booking: stay dates, money totals and currency, status,
 * payment, travelers, items and per-room inventory rates, plus user, referral and channel data.
 * Each annotated field maps to the JSON key named in its SerializedName. The object is filled
 * through setters and handed to Gson whole. No method computes, derives or checks any value, so
 * consistency between totals, rates and counts rests with the caller.
 */
package com.mobile.oway.myapplication.hotel.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Silences the IDE inspection that suggests narrower access for members that could be less
 * visible.
 */
@SuppressWarnings("WeakerAccess")
public class CreateBooking implements Serializable {


    /**
     * Each entry is an AdditionalTraveller. Under Gson's default settings a null list is omitted
     * from the JSON, while an empty list is written as an empty array.
     */
    @SerializedName("additionalTravelers")
    @Expose
    private List<AdditionalTraveller> additionalTravelers;
    /**
     * The JSON key keeps the spelling aggrementStatus, so correcting the spelling here would also
     * change the key that is sent.
     */
    @SerializedName("aggrementStatus")
    @Expose
    private Integer aggrementStatus;
    /**
     * This field, taxAmount, grandTotal and currencyExchangeRate are all Double. No rounding is
     * applied and no relation among them is enforced; the caller sets each one separately.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("currencyExchangeRate")
    @Expose
    private Double currencyExchangeRate;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("items")
    @Expose
    private List<Item> items;
    @SerializedName("payment")
    @Expose
    private Payment payment;
    /**
     * Free text with no set of allowed values checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    /**
     * A single Traveller object, kept separate from the additionalTravelers list.
     */
    @SerializedName("traveler")
    @Expose
    private Traveller traveler;

    /**
     * Package-private, like referCode, yet still mapped by its annotations, since Gson reads
     * fields by reflection whatever their access.
     */
    @SerializedName("inventoryRates")
    @Expose
    List<InventoryRate> inventoryRates;

    public String getOrderUserType() {
        return orderUserType;
    }

    public void setOrderUserType(String orderUserType) {
        this.orderUserType = orderUserType;
    }

    @SerializedName("orderUserType")
    @Expose
    private String orderUserType;

    public Integer getOwayUserId() {
        return owayUserId;
    }

    public void setOwayUserId(Integer owayUserId) {
        this.owayUserId = owayUserId;
    }

    /**
     * An Integer, so leaving it unset sends no owayUserId key under Gson's default null handling.
     */
    @SerializedName("owayUserId")
    @Expose
    private Integer owayUserId;

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    @SerializedName("referCode")
    @Expose
    String referCode;

    public List<AdditionalTraveller> getAdditionalTravelers() {
        return additionalTravelers;
    }

    public void setAdditionalTravelers(List<AdditionalTraveller> additionalTravelers) {
        this.additionalTravelers = additionalTravelers;
    }

    public Integer getAggrementStatus() {
        return aggrementStatus;
    }

    public void setAggrementStatus(Integer aggrementStatus) {
        this.aggrementStatus = aggrementStatus;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Double getCurrencyExchangeRate() {
        return currencyExchangeRate;
    }

    public void setCurrencyExchangeRate(Double currencyExchangeRate) {
        this.currencyExchangeRate = currencyExchangeRate;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    /**
     * Reads feature, the one field in this class with no Gson annotations.
     */
    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public List<InventoryRate> getInventoryRates() {
        return inventoryRates;
    }

    public void setInventoryRates(List<InventoryRate> inventoryRates) {
        this.inventoryRates = inventoryRates;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Traveller getTraveler() {
        return traveler;
    }

    public void setTraveler(Traveller traveler) {
        this.traveler = traveler;
    }

    /**
     * Has neither SerializedName nor Expose, so Gson writes it as feature by default but drops it
     * when set to write only exposed fields.
     */
    private String feature;

}
