/*
 * Carries an insurance order update: the order and product ids, new order and payment statuses,
 * payment category ids, paydollarPRN and a remark. No annotations are present, so Gson maps each
 * field to a JSON key of the same name. It implements Serializable.
 */
package com.mobile.oway.myapplication.model.request.insurance;

import java.io.Serializable;

public class InsuranceUpdateRequest implements Serializable {


    private String apiKey;
    private int channelType;
    /**
     * orderId is a primitive int here, unlike the Integer used for orderId in CrossSellRequest, so
     * leaving it unset sends 0 instead of leaving the key out.
     */
    private int orderId;

    /**
     * orderStatus and paymentStatus are free strings; nothing in this class limits them to known
     * values.
     */
    private String orderStatus;
    /**
     * paydollarPRN is kept as an opaque string and sent under that exact key, with no parsing or
     * checks here.
     */
    private String paydollarPRN;

    /**
     * The category, subcategory and product ids are primitive ints, so each defaults to 0 when
     * unset.
     */
    private int paymentCategoryId;
    private String paymentStatus;

    private int paymentSubCategoryId;
    private int productId;
    /**
     * remark stays null unless set, and Gson's default settings then drop it from the JSON.
     */
    private String remark;

    private int subChannelType;

    public String getApiKey() {
        return apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaydollarPRN() {
        return paydollarPRN;
    }

    public int getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public int getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public int getProductId() {
        return productId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSubChannelType() {
        return subChannelType;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaydollarPRN(String paydollarPRN) {
        this.paydollarPRN = paydollarPRN;
    }

    public void setPaymentCategoryId(int paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentSubCategoryId(int paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }
}
