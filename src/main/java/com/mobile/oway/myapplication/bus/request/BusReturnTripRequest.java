/*
 * Requests return-trip options tied to a route and rate: route id, rate id, trip type id, a cache
 * key, the same BusFilter and BusSort types the list search uses, plus the key and the end user's
 * IP, browser and origin. It is a private-field bean with getters and setters and no checks.
 */
package com.mobile.oway.myapplication.bus.request;

public class BusReturnTripRequest {
    private String apiKey;
    /**
     * busRouteId, busTripTypeId and busRouteRateId are primitive ints, so any left unset are sent
     * as 0.
     */
    private int busRouteId;
    private int busTripTypeId;
    /**
     * cacheKey is a String passed through unchanged; it stays null if never set.
     */
    private String cacheKey;
    private String endUserBrowser;
    private String endUserIp;
    private String endUserOrigin;
    /**
     * filters and sorting reuse the search types, so changes to BusFilter or BusSort also change
     * this request's JSON.
     */
    private BusFilter filters;
    private BusSort sorting;
    private int busRouteRateId;

    public String getApiKey() {
        return apiKey;
    }

    public int getBusRouteId() {
        return busRouteId;
    }

    public int getBusRouteRateId() {
        return busRouteRateId;
    }

    public int getBusTripTypeId() {
        return busTripTypeId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getEndUserBrowser() {
        return endUserBrowser;
    }

    public String getEndUserIp() {
        return endUserIp;
    }

    public String getEndUserOrigin() {
        return endUserOrigin;
    }

    public BusFilter getFilters() {
        return filters;
    }

    public BusSort getSorting() {
        return sorting;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBusRouteId(int busRouteId) {
        this.busRouteId = busRouteId;
    }

    public void setBusRouteRateId(int busRouteRateId) {
        this.busRouteRateId = busRouteRateId;
    }

    public void setBusTripTypeId(int busTripTypeId) {
        this.busTripTypeId = busTripTypeId;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setEndUserBrowser(String endUserBrowser) {
        this.endUserBrowser = endUserBrowser;
    }

    public void setEndUserIp(String endUserIp) {
        this.endUserIp = endUserIp;
    }

    public void setEndUserOrigin(String endUserOrigin) {
        this.endUserOrigin = endUserOrigin;
    }

    public void setFilters(BusFilter filters) {
        this.filters = filters;
    }

    public void setSorting(BusSort sorting) {
        this.sorting = sorting;
    }
}
