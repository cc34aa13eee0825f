/*
 * Serializable Gson model of a payment method choice, sent and read under its @SerializedName
 * keys. Every field is boxed, so unset ones stay null and default Gson leaves them out of the
 * JSON. The two-argument constructor fills only the category pair; walletCurrency, userId and
 * userTypeId have to be set afterwards through their setters when a call needs them.
 */
package com.mobile.oway.myapplication.paymentV2.request.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payment method chosen at checkout.
 */
public class PaymentMethodDetailInfo implements Serializable {
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("subCategoryId")
    @Expose
    private Integer subCategoryId;
    @SerializedName("walletCurrency")
    @Expose
    private String walletCurrency;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;

    /**
     * No-argument constructor, which Gson can use to create the object before it fills the fields.
     */
    public PaymentMethodDetailInfo() {
    }

    /**
     * Either argument may be null; it is stored as given.
     */
    public PaymentMethodDetailInfo(Integer categoryId, Integer subCategoryId) {
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getWalletCurrency() {
        return walletCurrency;
    }

    public void setWalletCurrency(String walletCurrency) {
        this.walletCurrency = walletCurrency;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }
}
