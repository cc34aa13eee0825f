/*
 * Carries a booking's price breakdown and is Serializable, so an instance can be written out whole
 * with Java serialization. Values go in through the setters, and the package-private fields are
 * read directly by code in app.booking2. The two groups differ in their defaults: the boxed Double
 * fields start as null, while the primitive double and int fields start at zero.
 */
package app.booking2;

import java.io.Serializable;

public class OrderPricing implements Serializable {
    /**
     * Traveller and night counts are plain ints that default to 0, and no setter checks for
     * negative values.
     */
    int adults;
    int children;
    int nights;
    /**
     * An unset Double stays null, so unboxing it into a double, for example in arithmetic, throws
     * NullPointerException. Check for null or set every field first.
     */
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

    /* The price breakdown of the confirmed tour selection, as the payment screen computed it. */
    double adultPrice;
    double childPrice;
    double infantPrice;
    double discountAmount;
    double promoAmount;
    double processingFee;
    double subTotal;
    double tierAmount;
    double extraAmount;
    double additionalAmount;
    /**
     * Like the primitive amounts in this group, infants defaults to 0, so an unset value and a
     * real zero look the same, unlike the Double fields above.
     */
    int infants;
    public void setInfants(int infants) {this.infants = infants;}
    public void setAdultPrice(double adultPrice) {this.adultPrice = adultPrice;}
    public void setChildPrice(double childPrice) {this.childPrice = childPrice;}
    public void setInfantPrice(double infantPrice) {this.infantPrice = infantPrice;}
    public void setDiscountAmount(double discountAmount) {this.discountAmount = discountAmount;}
    public void setPromoAmount(double promoAmount) {this.promoAmount = promoAmount;}
    public void setProcessingFee(double processingFee) {this.processingFee = processingFee;}
    public void setSubTotal(double subTotal) {this.subTotal = subTotal;}
    public void setTierAmount(double tierAmount) {this.tierAmount = tierAmount;}
    public void setExtraAmount(double extraAmount) {this.extraAmount = extraAmount;}
    public void setAdditionalAmount(double additionalAmount) {this.additionalAmount = additionalAmount;}
}
