/*
 * Collects every value of a hotel search into one object that Gson writes as the request body,
 * with Criteria, Sorting and Filter nested under their own keys. Nothing is set by default: every
 * field is null until its setter runs. With Gson's default settings a null field is left out of
 * the JSON, so an unset sort or filter is simply absent. Each setter replaces a single value and
 * leaves the others untouched, so one object can be changed in place for a new page or order.
 */
package com.mobile.oway.myapplication.hotel.request.listRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * Body of the hotel search (POST ./ of the hotel API): where, when, who, and the page, sort and
 * filter of the result list. The search screens fill it; the listing screen reuses it for paging,
 * sorting and filtering.
 */
public class ListRequest implements Serializable {
    @SerializedName("criteria")
    @Expose
    private Criteria criteria;
    /**
     * checkin and checkout are plain Strings. No date format is parsed or checked here, so the
     * text goes to the server as given.
     */
    @SerializedName("checkin")
    @Expose
    private String checkin;
    @SerializedName("checkout")
    @Expose
    private String checkout;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("enquiredRooms")
    @Expose
    private Integer enquiredRooms;
    @SerializedName("adults")
    @Expose
    private Integer adults;
    @SerializedName("children")
    @Expose
    private Integer children;
    /**
     * childAge is null until set, not an empty list. If it is never set, it is left out of the
     * JSON rather than sent as [].
     */
    @SerializedName("childAge")
    @Expose
    private ArrayList<Integer> childAge;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("limit")
    @Expose
    private Integer limit;
    /**
     * page is a String while limit is an Integer, so the page goes out as JSON text (e.g. "2") and
     * the limit as a number (e.g. 20).
     */
    @SerializedName("page")
    @Expose
    private String page;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * cacheKey is only carried here; nothing in this class fills it in or reads it.
     */
    @SerializedName("cacheKey")
    @Expose
    private String cacheKey;
    /**
     * Sorting and Filter are held by reference, so changing a Filter after setFilter also changes
     * what the next serialization of this request sends.
     */
    @SerializedName("sort")
    @Expose
    private Sorting sort;
    @SerializedName("filter")
    @Expose
    private Filter filter;

    public Criteria getCriteria() {
        return criteria;
    }

    public void setCriteria(Criteria criteria) {
        this.criteria = criteria;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public Integer getEnquiredRooms() {
        return enquiredRooms;
    }

    public void setEnquiredRooms(Integer enquiredRooms) {
        this.enquiredRooms = enquiredRooms;
    }

    public Integer getAdults() {
        return adults;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public Integer getChildren() {
        return children;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public ArrayList<Integer> getChildAge() {
        return childAge;
    }

    public void setChildAge(ArrayList<Integer> childAge) {
        this.childAge = childAge;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public Sorting getSort() {
        return sort;
    }

    public void setSort(Sorting sort) {
        this.sort = sort;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }
}
