/*
 * Gathers the values of a promo code request: the code, the route and airline, passenger counts, a
 * sub-total with a base currency, and user and channel fields, each bound to a JSON key by
 * @SerializedName. Every field is a boxed number, a string or a list, so any field never set stays
 * null, and Gson by default leaves null fields out of the JSON it writes. The getters and setters
 * only read and write fields, so the object can be filled in any order before it is serialized.
 */
package com.mobile.oway.myapplication.flightV3.request.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromocodeRequest implements Serializable {

    /**
     * The counts adults, children and infants are separate Integers, so a count left unset is null
     * rather than 0 and is dropped from the JSON instead of being sent as zero.
     */
    @SerializedName("adults")
    @Expose
    private Integer adults;
    @SerializedName("airlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("airlineName")
    @Expose
    private String airlineName;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("baseCurrency")
    @Expose
    private String baseCurrency;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("children")
    @Expose
    private Integer children;
    @SerializedName("flightType")
    @Expose
    private String flightType;
    @SerializedName("infants")
    @Expose
    private Integer infants;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("productTypeId")
    @Expose
    private Integer productTypeId;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("returnAirlineCode")
    @Expose
    private String returnAirlineCode;
    /**
     * The route is a list of strings stored by reference; nothing here checks its length or order.
     */
    @SerializedName("route")
    @Expose
    private List<String> route;
    /**
     * Holds a single Double with no currency of its own; baseCurrency is a separate String field.
     */
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    @SerializedName("tripType")
    @Expose
    private Integer tripType;
    /**
     * userID is an Integer while userTypeID below is a String, so Gson writes the first as a JSON
     * number and the second as a JSON string.
     */
    @SerializedName("userID")
    @Expose
    private Integer userID;
    @SerializedName("userRoleId")
    @Expose
    private Integer userRoleId;
    @SerializedName("userTypeID")
    @Expose
    private String userTypeID;

    public Integer getAdults() {
        return adults;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getChildren() {
        return children;
    }

    public String getFlightType() {
        return flightType;
    }

    public Integer getInfants() {
        return infants;
    }

    public String getNationality() {
        return nationality;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getReturnAirlineCode() {
        return returnAirlineCode;
    }

    public List<String> getRoute() {
        return route;
    }

    /**
     * Returns a boxed Double that is null if setSubTotal was never called, so unboxing it into a
     * double would throw NullPointerException.
     */
    public Double getSubTotal() {
        return subTotal;
    }

    public Integer getTripType() {
        return tripType;
    }

    public Integer getUserID() {
        return userID;
    }

    public Integer getUserRoleId() {
        return userRoleId;
    }

    public String getUserTypeID() {
        return userTypeID;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public void setInfants(Integer infants) {
        this.infants = infants;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setReturnAirlineCode(String returnAirlineCode) {
        this.returnAirlineCode = returnAirlineCode;
    }

    /**
     * Stores the caller's list itself, so changes to that list after this call also change what is
     * serialized.
     */
    public void setRoute(List<String> route) {
        this.route = route;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public void setUserRoleId(Integer userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void setUserTypeID(String userTypeID) {
        this.userTypeID = userTypeID;
    }
}
