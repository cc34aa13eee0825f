/*
 * Holds one priced line of an order confirmation as Gson binds it from JSON; OrderConfirmResponse
 * keeps these in its inventoryOrderDetail list. The line is linked to its order by orderId and
 * identified by orderDetailId. Amounts and taxes are text, and discountPercent is the only numeric
 * money field.
 */
package com.mobile.oway.myapplication.hotel.response.orderConfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InventoryOrderDetail implements Serializable {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * discountAmount and discountPercent arrive separately, and nothing here derives one from the
     * other, so changing one leaves the other as it was.
     */
    @SerializedName("discountAmount")
    @Expose
    private String discountAmount;
    @SerializedName("discountPercent")
    @Expose
    private Integer discountPercent;
    @SerializedName("extraBedAmount")
    @Expose
    private String extraBedAmount;
    /**
     * The extra-bed tax is stored apart from taxAmount and the class never adds them, so any total
     * must be computed by the reader after parsing the strings.
     */
    @SerializedName("extraBedTaxAmount")
    @Expose
    private String extraBedTaxAmount;
    @SerializedName("orderDetailId")
    @Expose
    private Integer orderDetailId;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("taxAmount")
    @Expose
    private String taxAmount;

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public Integer getDiscountPercent() {
        return discountPercent;
    }

    public String getExtraBedAmount() {
        return extraBedAmount;
    }

    public String getExtraBedTaxAmount() {
        return extraBedTaxAmount;
    }

    /**
     * Boxed ids are null when the JSON omits them; compare them with equals, since == on Integer
     * compares references outside the small cached range.
     */
    public Integer getOrderDetailId() {
        return orderDetailId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(Integer discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setExtraBedAmount(String extraBedAmount) {
        this.extraBedAmount = extraBedAmount;
    }

    public void setExtraBedTaxAmount(String extraBedTaxAmount) {
        this.extraBedTaxAmount = extraBedTaxAmount;
    }

    public void setOrderDetailId(Integer orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}
