/*
 * Receives a wallet history reply decoded by Gson: a code, a message, and the JSON "data" array
 * mapped to a list of DataObj entries. Each entry holds one wallet record with its amount, order
 * number, pay and record status, booking reference, product, traveller details and creation dates.
 * The classes only store and return what Gson fills in, with no conversion or checks.
 */
package com.mobile.oway.myapplication.model.request.myaccount.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletHistoryResponse implements Serializable{

    /**
     * A boxed Integer, so a reply without a code leaves it null. Unboxing getCode() into an int
     * then throws NullPointerException.
     */
    private Integer code;

    private String message;

    /**
     * Filled from the "data" key and left null when that key is missing. The getter hands back the
     * stored list itself.
     */
    @SerializedName("data")
    private ArrayList<DataObj> historyDataList;

    public Integer getCode() {
        return code;
    }

    public ArrayList<DataObj> getHistoryDataList() {
        return historyDataList;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setHistoryDataList(ArrayList<DataObj> historyDataList) {
        this.historyDataList = historyDataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * A static nested class, so Gson can create entries directly. It is Serializable so the
     * ArrayList of entries serializes with the outer object.
     */
    public static class DataObj implements Serializable{

        /**
         * Because the field is a primitive double, a missing amount decodes as 0.0.
         */
        private double amount;

        /**
         * The entry's own JSON "code" lands here, renamed to amountCode, rather than in the outer
         * code field, since the two keys belong to different objects.
         */
        @SerializedName("code")
        private String amountCode;

        private String createdDate;

        /**
         * Because the field is an int, Gson needs a number or a numeric string here. A non-numeric
         * orderId makes parsing fail with JsonSyntaxException, and a missing one leaves 0.
         */
        private int orderId;

        private String payStatus;

        private String pnrNumber;

        private String productName;

        private String referCode;

        private String status;

        private String travelerContact;

        private String travelerContactCode;

        private String travelerLastName;

        private String travelerName;

        private String walletCreateDate;

        public double getAmount() {
            return amount;
        }

        public String getAmountCode() {
            return amountCode;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPnrNumber() {
            return pnrNumber;
        }

        public String getProductName() {
            return productName;
        }

        public String getReferCode() {
            return referCode;
        }

        public String getStatus() {
            return status;
        }

        public String getTravelerContact() {
            return travelerContact;
        }

        public String getTravelerContactCode() {
            return travelerContactCode;
        }

        public String getTravelerLastName() {
            return travelerLastName;
        }

        public String getTravelerName() {
            return travelerName;
        }

        public String getWalletCreateDate() {
            return walletCreateDate;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAmountCode(String amountCode) {
            this.amountCode = amountCode;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPnrNumber(String pnrNumber) {
            this.pnrNumber = pnrNumber;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setReferCode(String referCode) {
            this.referCode = referCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTravelerContact(String travelerContact) {
            this.travelerContact = travelerContact;
        }

        public void setTravelerContactCode(String travelerContactCode) {
            this.travelerContactCode = travelerContactCode;
        }

        public void setTravelerLastName(String travelerLastName) {
            this.travelerLastName = travelerLastName;
        }

        public void setTravelerName(String travelerName) {
            this.travelerName = travelerName;
        }

        public void setWalletCreateDate(String walletCreateDate) {
            this.walletCreateDate = walletCreateDate;
        }
    }
}
