/*
 * Holds one promotion applied to a booking: its id, type, amount and percentage, all filled by
 * Gson.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionInfo implements Serializable {

/**
 * Integer, so a fractional JSON value such as 10.5 makes Gson fail with a JsonSyntaxException
 * instead of rounding.
 */
@Expose
@SerializedName("promoAmount")
private Integer promoAmount;
@Expose
@SerializedName("promoId")
private Integer promoId;
/**
 * Typed Object, so its runtime type follows the JSON value, such as Double for a number or null
 * for JSON null.
 */
@Expose
@SerializedName("promoPercentage")
private Object promoPercentage;
@Expose
@SerializedName("promoType")
private String promoType;

public Integer getPromoAmount() {
return promoAmount;
}

public Integer getPromoId() {
return promoId;
}

public Object getPromoPercentage() {
return promoPercentage;
}

public String getPromoType() {
return promoType;
}

public void setPromoAmount(Integer promoAmount) {
this.promoAmount = promoAmount;
}

public void setPromoId(Integer promoId) {
this.promoId = promoId;
}

public void setPromoPercentage(Object promoPercentage) {
this.promoPercentage = promoPercentage;
}

public void setPromoType(String promoType) {
this.promoType = promoType;
}

}
