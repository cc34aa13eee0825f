/*
 * Gathers the inputs for a promotion lookup: caller key, currency, channel, nationality, product
 * type, promo code, subtotal and user identity. It is a plain mutable bean with public fields and
 * matching getters and setters and no behavior of its own.
 */
package com.mobile.oway.myapplication.bus.request;

public class BusAllPromotionRequest {
    public String apiKey;
    public String baseCurrency;
    /**
     * Primitive ints default to 0 and subTotal to 0.0, so an unset numeric field cannot be told
     * apart from an explicit zero.
     */
    public int channelType;
    public String nationality;
    public int productTypeId;
    public String promoCode;
    public double subTotal;
    /**
     * userID and userTypeID are strings while userRoleId is an int, and the mixed casing carries
     * into any keys taken from field names, such as userID next to userRoleId.
     */
    public String userID;
    public int userRoleId;
    public String userTypeID;

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getNationality() {
        return nationality;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public String getUserID() {
        return userID;
    }

    public int getUserRoleId() {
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

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserRoleId(int userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void setUserTypeID(String userTypeID) {
        this.userTypeID = userTypeID;
    }
}
