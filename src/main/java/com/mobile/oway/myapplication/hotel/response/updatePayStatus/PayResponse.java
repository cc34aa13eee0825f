/*
 * Holds the response to a payment status update: order id, order and payment status, category ids,
 * product id, channel type and the reference string. It repeats part of the payment-package
 * PayResponse without amount, currencyCode or source, and has the same simple name, so the import
 * decides which class a caller gets. Gson fills the private fields by their @SerializedName keys,
 * and the accessors only read and write them.
 */
package com.mobile.oway.myapplication.hotel.response.updatePayStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResponse implements Serializable {
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    /**
     * Boxed Integer, so an absent orderId is null; unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * Statuses stay raw strings, so no set of allowed values is enforced here; callers compare
     * text.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("paydollarPRN")
    @Expose
    private String paydollarPRN;
    /**
     * Both category ids are boxed and independent; nothing checks that the sub-category belongs to
     * the category.
     */
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("productId")
    @Expose
    private Integer productId;

    public Integer getChannelType() {
        return channelType;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaydollarPRN() {
        return paydollarPRN;
    }

    public Integer getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaydollarPRN(String paydollarPRN) {
        this.paydollarPRN = paydollarPRN;
    }

    public void setPaymentCategoryId(Integer paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentSubCategoryId(Integer paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
