/*
 * Wraps the reply to a country code request: a numeric code, a message and a list of Country
 * entries, each mapped from its JSON key by Gson.
 */
package com.mobile.oway.myapplication.model.input.flag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryCodeResponse {

    /**
     * code is a boxed Integer, so it is null rather than 0 when the reply has no "code" key.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The list starts as null and stays null when "country" is missing, so callers should test
     * getCountry() for null before iterating it.
     */
    @SerializedName("country")
    @Expose
    private List<Country> country = null;

    public Integer getCode() {
        return code;
    }

    public List<Country> getCountry() {
        return country;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCountry(List<Country> country) {
        this.country = country;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
