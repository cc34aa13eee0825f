/*
 * Holds one payment category for a grid screen: its subcategories and payment methods, its
 * position, and the column and row counts and interpolator that shape its layout.
 */
package api;

import android.animation.TimeInterpolator;

import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PaymentMethodsInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.SubCategory;

import java.io.Serializable;
import java.util.List;

public class PaymentCategory implements Serializable {

    public String name;
    public List<SubCategory> subCategories;
    public PaymentMethodsInfo paymentMethods;
    public int position;
    public int columnCount;
    public int rowCount;
    public TimeInterpolator interpolator;

    /**
     * position is an Integer unboxed into an int field, so passing null throws a
     * NullPointerException here.
     */
    public PaymentCategory(int columnCount, int rowCount, TimeInterpolator interpolator, PaymentMethodsInfo paymentMethods1, List<SubCategory> subcategories, Integer position) {
        this.name = name;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.interpolator = interpolator;
        this.paymentMethods = paymentMethods1;
        this.subCategories = subcategories;
        this.position = position;

    }

    public PaymentMethodsInfo getPaymentMethods() {
        return paymentMethods;
    }

    public int getPosition (){
        return position;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

}
