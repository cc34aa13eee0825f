/*
 * Models one insurance plan from a coverage-and-benefit list: a plan name and title, a list of
 * coverage and benefit text pairs, and a Rate. A Rate holds two parallel price blocks, Deal and
 * Inventory, each with a currency code, a base price bound from the prices key and a base tax
 * bound from the taxes key. The Deal Price and Tax types are also reused by
 * InsuranceCheckoutConfirm.BenefitBase. Every member just stores what Gson reads, with no totals
 * or conversions here.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceCoverageBenefitObj implements Serializable {

    /**
     * Bound from the coverageInfo key; null when the key is absent, empty when the array is empty.
     */
    @SerializedName("coverageInfo")
    private ArrayList<CoverageInfo> coverageInfoArrayList;


    /**
     * No annotation, so these bind to JSON keys spelled exactly planName and title, and renaming a
     * field changes the key it reads.
     */
    private String planName, title;
    private Rate rate;

    public ArrayList<CoverageInfo> getCoverageInfoArrayList() {
        return coverageInfoArrayList;
    }

    public String getPlanName() {
        return planName;
    }

    public Rate getRate() {
        return rate;
    }


    public String getTitle() {
        return title;
    }

    public void setCoverageInfoArrayList(ArrayList<CoverageInfo> coverageInfoArrayList) {
        this.coverageInfoArrayList = coverageInfoArrayList;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }



    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so it can be created without an enclosing plan; deal and inventory stay null
     * when their keys are missing.
     */
    public static class Rate implements Serializable{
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

        public static class Deal implements Serializable{
            private String currencyCode;
            @SerializedName("prices")
            private Price price;

            @SerializedName("taxes")
            private Tax tax;

            public String getCurrencyCode() {
                return currencyCode;
            }

            public Price getPrice() {
                return price;
            }

            public Tax getTax() {
                return tax;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setPrice(Price price) {
                this.price = price;
            }

            public void setTax(Tax tax) {
                this.tax = tax;
            }

            /**
             * Base is a primitive double, so a prices object without a base key yields 0.0.
             */
            public static class Price implements Serializable{
                private double base;

                public double getBase() {
                    return base;
                }

                public void setBase(double base) {
                    this.base = base;
                }
            }

            /**
             * Unlike Price, this class is not static, so each instance belongs to an enclosing
             * Deal; creating one by hand needs an existing Deal, as in deal.new Tax().
             */
            public class Tax implements Serializable{
                private double base;

                public double getBase() {
                    return base;
                }

                public void setBase(double base) {
                    this.base = base;
                }
            }
        }

        /**
         * Same shape as Deal but with its own Price and Tax classes, so a Deal.Price and an
         * Inventory.Price are distinct types and cannot be assigned to each other even though each
         * holds only base.
         */
        public static class Inventory implements Serializable{
            private String currencyCode;
            @SerializedName("prices")
            private Price price;

            @SerializedName("taxes")
            private Tax tax;

            public void setPrice(Price price) {
                this.price = price;
            }

            public void setTax(Tax tax) {
                this.tax = tax;
            }

            public Price getPrice() {
                return price;
            }

            public Tax getTax() {
                return tax;
            }


            public String getCurrencyCode() {
                return currencyCode;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }



            public static class Price implements Serializable{

                private double base;

                public double getBase() {
                    return base;
                }

                public void setBase(double base) {
                    this.base = base;
                }
            }
            public static class Tax implements Serializable{

                private double base;

                public double getBase() {
                    return base;
                }

                public void setBase(double base) {
                    this.base = base;
                }
            }
        }

    }

    /**
     * Built from each element of the coverageInfo array; benefit and coverage are plain strings
     * taken by field name and left null when missing.
     */
    public class CoverageInfo implements Serializable{
        private String benefit, coverage;

        public String getBenefit() {
            return benefit;
        }

        public String getCoverage() {
            return coverage;
        }

        public void setBenefit(String benefit) {
            this.benefit = benefit;
        }

        public void setCoverage(String coverage) {
            this.coverage = coverage;
        }
    }
}
