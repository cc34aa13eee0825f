/*
 * Holds the values sent as a JSON body for a category query. Gson maps each field to the key named
 * in its @SerializedName annotation. A caller either fills it through the five-argument
 * constructor, or uses the no-argument constructor and then the setters. Values are read back
 * through the getters.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import com.google.gson.annotations.SerializedName;

public class CategoryRequest {

    /**
     * A primitive boolean, so it is false unless set and Gson always writes it into the JSON
     * rather than leaving it out.
     */
    @SerializedName("category")
    private boolean category;

    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("endUserIp")
    private String endUserIp;

    @SerializedName("endUserBrowser")
    private String endUserBrowser;

    /**
     * The JSON key is endUserOrigin while the field, getter and setter use endUserOrign. Renaming
     * the field keeps the key, but removing the annotation would change it.
     */
    @SerializedName("endUserOrigin")
    private String endUserOrign;

    public CategoryRequest() {
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getEndUserBrowser() {
        return endUserBrowser;
    }

    public String getEndUserIp() {
        return endUserIp;
    }

    public String getEndUserOrign() {
        return endUserOrign;
    }

    public boolean isCategory() {
        return category;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    public void setEndUserBrowser(String endUserBrowser) {
        this.endUserBrowser = endUserBrowser;
    }

    public void setEndUserIp(String endUserIp) {
        this.endUserIp = endUserIp;
    }

    public void setEndUserOrign(String endUserOrign) {
        this.endUserOrign = endUserOrign;
    }

    public CategoryRequest(boolean category, String apiKey, String endUserIp, String endUserBrowser, String endUserOrign) {

        this.category = category;
        this.apiKey = apiKey;
        this.endUserIp = endUserIp;
        this.endUserBrowser = endUserBrowser;
        this.endUserOrign = endUserOrign;
    }
}
