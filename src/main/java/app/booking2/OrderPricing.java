package app.booking2;

import java.io.Serializable;

/**
 * Serializable pricing snapshot with only setters. The Double fields stay null until set, while
 * the int counts default to 0. Any field change also changes the default serialVersionUID.
 */
public class OrderPricing implements Serializable {
    int adults;
    int children;
    int nights;
    Double baseFare;
    Double rate;
    Double discount;
    Double total;
    Double deposit;
    Double tax;
    Double serviceFee;
    Double surcharge;
    Double insurance;
    Double grandTotal;
    Double extra;

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setExtra(Double extra) {
        this.extra = extra;
    }

    public void setTotal(Double total){this.total = total;}

    public void setDeposit(Double deposit) {this.deposit = deposit;}

    public void setBaseFare(Double baseFare) {
        this.baseFare = baseFare;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setNights(int nights) {
        this.nights = nights;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setTax(Double tax){this.tax = tax;}

    public void setServiceFee(Double serviceFee) {this.serviceFee = serviceFee;}

    public void setSurcharge(Double surcharge) {
        this.surcharge = surcharge;
    }

    public void setInsurance(Double insurance){
        this.insurance = insurance;
    }
}
