/*
 * Describes the reply after an insurance order is inserted: ids for the order, product, user and
 * payment category, contact details, a source string, a status code and message. It also holds the
 * order total in its original currency and the same total converted to other currencies. Those
 * totals live in two inner classes: OrginTotalAmount for the single original figure, and
 * ExchangeTotalAmount for each converted figure, which pairs a currency code, a rate and a grand
 * total. All numeric ids are primitives and default to 0 when absent.
 */
package com.mobile.oway.myapplication.model.response.insurance;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.model.common.ContactInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceOrderInsertResponse implements Serializable {

    private int code;
    @SerializedName("exchangeTotalAmount")
    private ArrayList<ExchangeTotalAmount> exchangeTotalAmountArrayList;
    private int orderId;
    private ContactInfo contactInfo;
    private int productId;
    /**
     * Paired with code, and null when the reply omits it.
     */
    private String message;
    private int paymentCategoryId;
    private int paymentSubCategoryId;
    private int userId;
    private int userTypeId;
    /**
     * A single object, unlike the list of converted totals, holding the amount in the order's own
     * currency.
     */
    private OrginTotalAmount originTotalAmount;
    private String source;

    public int getCode() {
        return code;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public ArrayList<ExchangeTotalAmount> getExchangeTotalAmountArrayList() {
        return exchangeTotalAmountArrayList;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderId() {
        return orderId;
    }

    public OrginTotalAmount getOriginTotalAmount() {
        return originTotalAmount;
    }

    public int getPaymentCategoryId() {
        return paymentCategoryId;
    }

    public int getPaymentSubCategoryId() {
        return paymentSubCategoryId;
    }

    public int getProductId() {
        return productId;
    }

    public String getSource() {
        return source;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setExchangeTotalAmountArrayList(ArrayList<ExchangeTotalAmount> exchangeTotalAmountArrayList) {
        this.exchangeTotalAmountArrayList = exchangeTotalAmountArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOriginTotalAmount(OrginTotalAmount originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public void setPaymentCategoryId(int paymentCategoryId) {
        this.paymentCategoryId = paymentCategoryId;
    }

    public void setPaymentSubCategoryId(int paymentSubCategoryId) {
        this.paymentSubCategoryId = paymentSubCategoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing instance, as in
     * response.new OrginTotalAmount(). Java serialization of it also writes that enclosing
     * response.
     */
    public class OrginTotalAmount implements Serializable{

        private double grandTotal;
        private String currencyCode;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public double getGrandTotal() {
            return grandTotal;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setGrandTotal(double grandTotal) {
            this.grandTotal = grandTotal;
        }
    }

    public class ExchangeTotalAmount implements Serializable{

        private String currencyCode;
        /**
         * The rate is a String while grandTotal is a double, so arithmetic with the rate needs
         * parsing, for example "1.5" to 1.5 with Double.parseDouble.
         */
        private String currencyRate;
        private double grandTotal;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencyRate() {
            return currencyRate;
        }

        public double getGrandTotal() {
            return grandTotal;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setCurrencyRate(String currencyRate) {
            this.currencyRate = currencyRate;
        }

        public void setGrandTotal(double grandTotal) {
            this.grandTotal = grandTotal;
        }
    }
}
