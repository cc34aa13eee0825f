/*
 * Wraps a reply of code, message and a data object whose coverageAndBenefit array Gson binds to a
 * list of InsuranceCoverageBenefitObj plans. Callers reach the plans through getData() and then
 * getCoverageBenefitArrayList(), and either step yields null when the JSON lacks that key.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceConfirmResponse implements Serializable {
    /**
     * Defaults to 0 if the JSON has no code key.
     */
    private int code;
    private DataObj data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataObj getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataObj data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing response, and Java
     * serialization of one also writes that enclosing object.
     */
    public class DataObj implements Serializable {
        @SerializedName("coverageAndBenefit")
        private ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList;


        public ArrayList<InsuranceCoverageBenefitObj> getCoverageBenefitArrayList() {
            return coverageBenefitArrayList;
        }

        public void setCoverageBenefitArrayList(ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList) {
            this.coverageBenefitArrayList = coverageBenefitArrayList;
        }

    }


}
