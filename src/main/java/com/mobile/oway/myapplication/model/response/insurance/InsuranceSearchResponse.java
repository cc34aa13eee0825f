/*
 * Represents an insurance search reply as a status code, a message and data shaped as a list of
 * lists of DataObj, matching a JSON array whose elements are themselves arrays. Each DataObj
 * describes one offer: trip and travel type, package, model, route, dates, a numeric duration, the
 * currency and a list of coverage and benefit entries. Callers walk the outer list and then each
 * inner list to reach single offers. Either level may be empty, and the outer list is null when
 * the key is missing.
 */
package com.mobile.oway.myapplication.model.response.insurance;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceSearchResponse implements Serializable {

    private int code;
    /**
     * Two levels of nesting: data.get(0).get(1) is the second offer in the first inner array, and
     * an inner list can be empty while the outer one is not.
     */
    private ArrayList<ArrayList<DataObj>> data;
    private String message;

    public int getCode() {
        return code;
    }

    public ArrayList<ArrayList<DataObj>> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<ArrayList<DataObj>> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so instances need no enclosing InsuranceSearchResponse.
     */
    public static class DataObj implements Serializable{

        private String insTripType;
        private String currencyCode;
        private String type;
        /**
         * Java forbids a field named package, so the JSON key "package" is mapped to packageName
         * here.
         */
        @SerializedName("package")
        private String packageName;
        private String model;
        private String destinationTo;
        private String travelType;
        private String source;
        /**
         * Primitive int, so a missing duration reads as 0 and a fractional JSON number fails to
         * parse.
         */
        private int duration;
        private String destinationFrom;
        /**
         * Both dates are raw strings, with no parsing here.
         */
        private String returnDate;
        private String departDate;
        /**
         * The JSON key "coverageAndBenefit" fills this list of InsuranceCoverageBenefitObj, a type
         * from a separate insurance response package.
         */
        @SerializedName("coverageAndBenefit")
        private ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList;

        public String getInsTripType() {
            return insTripType;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getType() {
            return type;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getModel() {
            return model;
        }

        public String getDestinationTo() {
            return destinationTo;
        }

        public String getTravelType() {
            return travelType;
        }

        public String getSource() {
            return source;
        }

        public int getDuration() {
            return duration;
        }

        public String getDestinationFrom() {
            return destinationFrom;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public String getDepartDate() {
            return departDate;
        }

        public ArrayList<InsuranceCoverageBenefitObj> getCoverageBenefitArrayList() {
            return coverageBenefitArrayList;
        }

        public void setInsTripType(String insTripType) {
            this.insTripType = insTripType;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setDestinationTo(String destinationTo) {
            this.destinationTo = destinationTo;
        }

        public void setTravelType(String travelType) {
            this.travelType = travelType;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setDestinationFrom(String destinationFrom) {
            this.destinationFrom = destinationFrom;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public void setCoverageBenefitArrayList(ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList) {
            this.coverageBenefitArrayList = coverageBenefitArrayList;
        }
    }
}
