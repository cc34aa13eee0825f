/*
 * Requests the details of one bus on one route, identified by busId and busRouteId, together with
 * the key and the end user's IP, browser and origin.
 */
package com.mobile.oway.myapplication.bus.request;

public class BusDetailsRequest {
    private String apiKey;
    /**
     * Both ids are primitive ints, so a request built without setting them sends 0 rather than
     * leaving the value out.
     */
    private int busId;
    private int busRouteId;
    /**
     * The three endUser fields are strings stored exactly as given; nothing here derives or checks
     * them.
     */
    private String endUserIp;
    private String endUserBrowser;
    private String endUserOrigin;

    public String getApiKey() {
        return apiKey;
    }

    public int getBusId() {
        return busId;
    }

    public int getBusRouteId() {
        return busRouteId;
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

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public void setBusRouteId(int busRouteId) {
        this.busRouteId = busRouteId;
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
}
