/*
 * Describes a change to an existing order. The order is picked by its int id, and the request
 * carries new order and payment status strings, the payment category and subcategory, a payment
 * reference in paydollarPRN, the channel type, the product id and the api key. The fields are
 * public and are also wrapped by getters and setters over the same values. As a Serializable
 * object the request can be handed between components whole.
 */
package com.mobile.oway.myapplication.bus.request;

import java.io.Serializable;

public class OrderUpdateRequest implements Serializable {

    // update Order
    public String apiKey;
    /**
     * Defaults to 0 when unset, so a request built without setOrderId names order 0.
     */
    public int orderId;
    public int paymentCategoryId;
    public int paymentSubCategoryId;
    /**
     * Status values are free strings, and nothing here limits them to a fixed set, so callers must
     * send the exact text the receiving side expects.
     */
    public String orderStatus;
    public String paymentStatus;
    /**
     * Stored as text and passed through unchanged by its getter and setter.
     */
    public String paydollarPRN;
    public int channelType;
    public int productId;

    /**
     * @return String
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return int
     */
    public int getChannelType() {
        return channelType;
    }

    /**
     * @return int
     */
    public int getOrderId() {
        return orderId;
    }

    /**
     * @return String
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * @return String
     */
    public String getPaydollarPRN() {
        return paydollarPRN;
    }

    /**
     * @return int
     */
    public int getPaymentCategoryId() {
        return paymentCategoryId;
    }

    /**
     * @return String
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * @return int
     */
    public int getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    /**
     * @return int
     */
    public int getProductId() {
        return productId;
    }

    /**
     * @param apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * @param channelType
     */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * @param orderId
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * @param orderStatus
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @param paydollarPRN
     */
    public void setPaydollarPRN(String paydollarPRN) {
        this.paydollarPRN = paydollarPRN;
    }

    /**
     * @param paymentCategoryId
     */
    public void setPaymentCategoryId(int paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    /**
     * @param paymentStatus
     */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * @param paymentSubCategoryId
     */
    public void setPaymentSubCategoryId(int paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    /**
     * @param productId
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

}
