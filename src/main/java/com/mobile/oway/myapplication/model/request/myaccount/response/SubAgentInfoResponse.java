/*
 * Gson reply body read only through getters: code and message give the outcome, and the data key
 * holds the list of sub-agents. Each SubAgentInfo is Serializable, so a single row can go into an
 * Intent or Bundle; the outer reply is not Serializable.
 */
package com.mobile.oway.myapplication.model.request.myaccount.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the sub-agent calls (list, add, edit, status change): an agent's sub-agents.
 */
public class SubAgentInfoResponse {

    /**
     * Boxed Integer, so a reply without a code leaves null here; unboxing it without a null check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A JSON array under data becomes this list, and an empty array gives an empty list. A missing
     * key leaves it null, so check before iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<SubAgentInfo> subAgentInfoArrayList;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<SubAgentInfo> getSubAgentInfoArrayList() {
        return subAgentInfoArrayList;
    }

    /** One sub-agent; status "1" is active. */
    public static class SubAgentInfo implements Serializable {

        @Expose
        @SerializedName("subAgentId")
        private String subAgentId;

        @Expose
        @SerializedName("salutation")
        private String salutation;

        @Expose
        @SerializedName("firstName")
        private String firstName;

        @Expose
        @SerializedName("lastName")
        private String lastName;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("phoneCode")
        private String phoneCode;

        @Expose
        @SerializedName("phoneNumber")
        private String phoneNumber;

        /**
         * Held as text, so a status check compares strings such as "1", not numbers.
         */
        @Expose
        @SerializedName("status")
        private String status;

        /**
         * Primitive doubles: a missing balance reads as 0.0, the same as a real zero. Binary
         * floating point also holds amounts such as 0.1 only approximately.
         */
        @Expose
        @SerializedName("usdBalance")
        private double usdBalance;

        @Expose
        @SerializedName("mmkBalance")
        private double mmkBalance;

        public String getSubAgentId() {
            return subAgentId;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhoneCode() {
            return phoneCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getStatus() {
            return status;
        }

        public double getUsdBalance() {
            return usdBalance;
        }

        public double getMmkBalance() {
            return mmkBalance;
        }
    }
}
