/*
 * Receives a purchase history reply decoded by Gson: a numeric code, a message, and the JSON
 * "data" array mapped to a list of DataObj rows. Each row keeps its order, product, booking,
 * payment, date, status and total values exactly as received. The classes add no logic beyond
 * getters and setters.
 */
package com.mobile.oway.myapplication.model.request.myaccount.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseHistoryResponse implements Serializable{

    /**
     * A primitive int, so a reply with no code leaves it at 0 instead of null. Callers cannot tell
     * a missing code from a code of 0.
     */
    int code;

    String message;

    /**
     * The JSON key "data" fills this list. If the key is absent or null, the list stays null, so
     * callers must check before iterating.
     */
    @SerializedName("data")
    private ArrayList<DataObj> purchaseHistoryList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataObj> getPurchaseHistoryList() {
        return purchaseHistoryList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPurchaseHistoryList(ArrayList<DataObj> purchaseHistoryList) {
        this.purchaseHistoryList = purchaseHistoryList;
    }


    /**
     * Static, so Gson can create rows without an outer instance. It implements Serializable so the
     * whole list can be serialized along with the response.
     */
    public static class DataObj implements Serializable{

        private String bookingInfo;

        private int currencyId;

        /**
         * Kept as a String, so the total arrives exactly as the server formats it and is never
         * parsed to a number here.
         */
        private String grandTotal;

        private String orderId;

        private String paymentCategory;

        private String productName;

        private String purchaseDate;

        private String status;


        public String getBookingInfo() {
            return bookingInfo;
        }

        public int getCurrencyId() {
            return currencyId;
        }

        public String getGrandTotal() {
            return grandTotal;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaymentCategory() {
            return paymentCategory;
        }

        public String getProductName() {
            return productName;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public String getStatus() {
            return status;
        }

        public void setBookingInfo(String bookingInfo) {
            this.bookingInfo = bookingInfo;
        }

        public void setCurrencyId(int currencyId) {
            this.currencyId = currencyId;
        }

        public void setGrandTotal(String grandTotal) {
            this.grandTotal = grandTotal;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaymentCategory(String paymentCategory) {
            this.paymentCategory = paymentCategory;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
