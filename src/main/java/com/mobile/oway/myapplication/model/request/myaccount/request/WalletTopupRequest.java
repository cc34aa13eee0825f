/*
 * Gathers what a wallet top-up call needs: channel and API key, product selection ids, currency,
 * source, amount and a deep-link flag. Callers fill it with setters and Gson serializes it.
 * Nothing is checked, so unset Integer and String fields stay null, while totalAmount and
 * dynamicDeepLink fall back to 0.0 and false.
 */
package com.mobile.oway.myapplication.model.request.myaccount.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletTopupRequest implements Serializable {

    @Expose
    @SerializedName("channelType")
    private Integer channelType;

    private Integer subChannelType;

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    private String currencyCode;

    private String source;

    /**
     * The category, sub-category, role and product ids are boxed Integers. An unset id is
     * therefore null, and a default Gson leaves it out of the JSON rather than sending 0.
     */
    @Expose
    @SerializedName("categoryId")
    private Integer categoryId;

    @Expose
    @SerializedName("subCategoryId")
    private Integer subCategoryId;

    @Expose
    @SerializedName("userRoleId")
    private Integer userRoleId;

    @Expose
    @SerializedName("productId")
    private Integer productId;

    /**
     * A plain double with no rounding or currency scaling, so the value set is written as is:
     * setTotalAmount(10.5) serializes as 10.5, and an unset amount goes out as 0.0.
     */
    private double totalAmount;

    @SerializedName("dynamicDeepLink")
    private boolean dynamicDeepLink;

    public WalletTopupRequest(){

    }


    public String getApiKey() {
        return apiKey;
    }


    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getSource() {
        return source;
    }


    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public Integer getSubChannelType() {
        return subChannelType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public Integer getUserRoleId() {
        return userRoleId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }


    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public void setSubCategoryId(Integer subCategoryId) {

        this.subCategoryId = subCategoryId;
    }

    public void setSubChannelType(Integer subChannelType) {

        this.subChannelType = subChannelType;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserRoleId(Integer userRoleId) {
        this.userRoleId = userRoleId;
    }

    public boolean isDynamicDeepLink() {
        return dynamicDeepLink;
    }

    public void setDynamicDeepLink(boolean dynamicDeepLink) {
        this.dynamicDeepLink = dynamicDeepLink;
    }
}
