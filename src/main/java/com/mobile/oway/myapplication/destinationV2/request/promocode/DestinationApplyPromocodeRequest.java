/*
 * Describes a promo-code request as a plain bean that Gson writes to JSON, using the key in each
 * field's @SerializedName. Every field is an object type, so any field left unset stays null and,
 * under Gson defaults, is omitted. The class is Serializable, so it can also be passed through
 * Java serialization.
 */
package com.mobile.oway.myapplication.destinationV2.request.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DestinationApplyPromocodeRequest implements Serializable{
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("baseCurrency")
    @Expose
    private String baseCurrency;
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("productTypeId")
    @Expose
    private Integer productTypeId;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    /**
     * Boxed Double: a subtotal of 0.0 is sent, while null (never set) is dropped under Gson
     * defaults.
     */
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;
    /**
     * The key is spelled userID with a capital ID, unlike userRoleId below; JSON keys are
     * case-sensitive, so this exact spelling must be kept.
     */
    @SerializedName("userID")
    @Expose
    private Integer userID;
    @SerializedName("userRoleId")
    @Expose
    private Integer userRoleId;
    /**
     * userTypeID is held as a String while the other ids here are Integer, so a numeric type
     * arrives as a JSON string such as "2" rather than 2.
     */
    @SerializedName("userTypeID")
    @Expose
    private String userTypeID;

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public Integer getChannelType() {
        return channelType;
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

    public Double getSubTotal() {
        return subTotal;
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

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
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

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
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
