/*
 * Describes an insurance add-on sent with a checkout request: trip details in InsuranceInfo,
 * per-passenger prices in Rate, and whether the cover is complimentary. Rate groups prices by
 * passenger type into Adult, Child and Infant lists. Each entry pairs a Deal with an Inventory,
 * and both of those hold a currency, a price and taxes. Nothing here has Gson annotations, so the
 * JSON keys are the field names. Every nested class is Serializable, so the whole tree survives
 * Java serialization along with the enclosing request.
 */
package com.mobile.oway.myapplication.paymentV2.request.allCheckouts;

import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckoutInsuranceInfo implements Serializable {
    private InsuranceInfo insuranceInfo;
    private Rate rate;
    /**
     * Primitive, so it reads false until set and is always present in the JSON.
     */
    private boolean complimentaryFlag;

    public InsuranceInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public Rate getRate() {
        return rate;
    }

    public boolean isComplimentaryFlag() {
        return complimentaryFlag;
    }

    public void setComplimentaryFlag(boolean complimentaryFlag) {
        this.complimentaryFlag = complimentaryFlag;
    }

    public void setInsuranceInfo(InsuranceInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    /**
     * Static nested, so it can be built and serialized without an outer instance. All fields are
     * plain values stored as the caller gives them, with no format checks, so the dates are
     * carried exactly as passed.
     */
    public static class InsuranceInfo implements Serializable {

        /**
         * Held and returned by reference, not copied. Java serialization of this object also
         * serializes each element, so the element type must be Serializable as well.
         */
        private ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList;
        private String departDate;
        private String destinationFrom;
        private String destinationTo;
        private String insTripType;
        private String model;
        private String packageName;
        private String returnDate;
        private String source;
        private String travelType;
        private String type;
        /**
         * Primitive int, so it is 0 when never set rather than absent.
         */
        private int duration;

        public ArrayList<InsuranceCoverageBenefitObj> getCoverageBenefitArrayList() {
            return coverageBenefitArrayList;
        }

        public String getDepartDate() {
            return departDate;
        }

        public String getDestinationFrom() {
            return destinationFrom;
        }

        public String getDestinationTo() {
            return destinationTo;
        }

        public String getInsTripType() {
            return insTripType;
        }

        public String getModel() {
            return model;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public String getSource() {
            return source;
        }

        public String getTravelType() {
            return travelType;
        }

        public String getType() {
            return type;
        }

        public int getDuration() {
            return duration;
        }

        public void setCoverageBenefitArrayList(ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList) {
            this.coverageBenefitArrayList = coverageBenefitArrayList;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public void setDestinationFrom(String destinationFrom) {
            this.destinationFrom = destinationFrom;
        }

        public void setDestinationTo(String destinationTo) {
            this.destinationTo = destinationTo;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setInsTripType(String insTripType) {
            this.insTripType = insTripType;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTravelType(String travelType) {
            this.travelType = travelType;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One list per passenger type. A null list stays null and is left out of default Gson output,
     * while an empty list is written as an empty array.
     */
    public static class Rate implements Serializable {
        private ArrayList<Adult> adult;
        private ArrayList<Child> child;
        private ArrayList<Infant> infant;

        public ArrayList<Adult> getAdult() {
            return adult;
        }

        public ArrayList<Child> getChild() {
            return child;
        }

        public ArrayList<Infant> getInfant() {
            return infant;
        }

        public void setAdult(ArrayList<Adult> adult) {
            this.adult = adult;
        }

        public void setChild(ArrayList<Child> child) {
            this.child = child;
        }

        public void setInfant(ArrayList<Infant> infant) {
            this.infant = infant;
        }

        /**
         * Infant, Child and Adult have identical shapes, a Deal and an Inventory; only the list an
         * entry sits in marks the passenger kind.
         */
        public static class Infant implements Serializable {
            private Deal deal;
            private Inventory inventory;

            public Deal getDeal() {
                return deal;
            }

            public Inventory getInventory() {
                return inventory;
            }

            public void setDeal(Deal deal) {
                this.deal = deal;
            }

            public void setInventory(Inventory inventory) {
                this.inventory = inventory;
            }
        }

        public static class Child implements Serializable {
            private Deal deal;
            private Inventory inventory;

            public Deal getDeal() {
                return deal;
            }

            public Inventory getInventory() {
                return inventory;
            }

            public void setDeal(Deal deal) {
                this.deal = deal;
            }

            public void setInventory(Inventory inventory) {
                this.inventory = inventory;
            }
        }

        public static class Adult implements Serializable {
            private Deal deal;
            private Inventory inventory;

            public Deal getDeal() {
                return deal;
            }

            public Inventory getInventory() {
                return inventory;
            }

            public void setDeal(Deal deal) {
                this.deal = deal;
            }

            public void setInventory(Inventory inventory) {
                this.inventory = inventory;
            }
        }
    }

    /**
     * Prices and taxes are kept as separate doubles that default to 0.0, and no total is computed
     * here. A reader wanting a total adds them: for example, prices 100.0 and taxes 12.5 give
     * 112.5.
     */
    public static class Inventory implements Serializable{
        private String currency;
        /**
         * Doubles carry binary rounding: for example, 0.1 plus 0.2 is not exactly 0.3, so sums of
         * these values may need rounding before display.
         */
        private double prices;
        private double taxes;

        public String getCurrency() {
            return currency;
        }

        public double getPrices() {
            return prices;
        }

        public double getTaxes() {
            return taxes;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setPrices(double prices) {
            this.prices = prices;
        }

        public void setTaxes(double taxes) {
            this.taxes = taxes;
        }
    }

    /**
     * Has the same fields as Inventory, but the two are distinct types, so turning one into the
     * other means copying currency, prices and taxes field by field.
     */
    public static class Deal implements Serializable {
        private String currency;
        private double prices;
        private double taxes;

        public String getCurrency() {
            return currency;
        }

        public double getPrices() {
            return prices;
        }

        public double getTaxes() {
            return taxes;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setPrices(double prices) {
            this.prices = prices;
        }

        public void setTaxes(double taxes) {
            this.taxes = taxes;
        }
    }


}
