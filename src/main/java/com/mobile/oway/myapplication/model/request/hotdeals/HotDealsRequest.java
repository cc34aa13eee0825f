/*
 * Bundles the parameters of a hot-deals request as a Gson-mapped bean filled through setters. Each
 * field is written under its own name except language. It implements Serializable, so the whole
 * object can be passed through Java serialization.
 */
package com.mobile.oway.myapplication.model.request.hotdeals;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotDealsRequest implements Serializable {


    private String apiKey;
    /**
     * channelType and subChannelType are primitive ints, so they default to 0 and appear in the
     * JSON even when never set.
     */
    private int channelType;
    private String currency;
    /**
     * The annotation string, not the field name, fixes the JSON key as "lang".
     */
    @SerializedName("lang")
    private String language;

    /**
     * nationType and nationality are independent fields that are never derived from each other
     * here. Like every string field in this class, each stays null until set and is then left out
     * under Gson's default settings.
     */
    private String nationType;

    private String nationality;
    private String productType;
    private int subChannelType;
    private String userCode;

    public String getApiKey() {
        return apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguage() {
        return language;
    }

    public String getNationType() {
        return nationType;
    }

    public String getNationality() {
        return nationality;
    }

    public String getProductType() {
        return productType;
    }

    public int getSubChannelType() {
        return subChannelType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNationType(String nationType) {
        this.nationType = nationType;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
