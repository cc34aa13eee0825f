/*
 * Holds a promotion lookup result: a status code and message, plus the promo code id and its
 * discount, given as an integer amount, a percent string and an untyped value.
 */
package com.mobile.oway.myapplication.bus.response;

public class BusAllPromotionResponse {

    public int code;
    public String message;
    public int promoCodeID;
    /**
     * Declared Object, so Gson picks the runtime type from the JSON: numbers arrive as Double,
     * objects as maps and arrays as lists, and callers must check the type before casting.
     */
    public Object promodiscount;
    public int promodiscountamount;
    public String promodiscountpercent;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public Object getPromodiscount() {
        return promodiscount;
    }

    public int getPromodiscountamount() {
        return promodiscountamount;
    }

    public String getPromodiscountpercent() {
        return promodiscountpercent;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public void setPromodiscount(Object promodiscount) {
        this.promodiscount = promodiscount;
    }

    public void setPromodiscountamount(int promodiscountamount) {
        this.promodiscountamount = promodiscountamount;
    }

    public void setPromodiscountpercent(String promodiscountpercent) {
        this.promodiscountpercent = promodiscountpercent;
    }
}
