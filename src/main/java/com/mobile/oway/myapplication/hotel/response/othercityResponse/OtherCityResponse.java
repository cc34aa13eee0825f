/*
 * Wraps one page of city entries with its links and paging metadata, filled by Gson from the keys
 * in the SerializedName annotations.
 */
package com.mobile.oway.myapplication.hotel.response.othercityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OtherCityResponse implements Serializable {

    /**
     * Fields are public, so they can be read or replaced directly as well as through the
     * accessors.
     */
    @SerializedName("data")
    @Expose
    public List<OtherCityData> data;
    @SerializedName("links")
    @Expose
    public com.mobile.oway.myapplication.hotel.response.popularcityResponse.Link links;
    /**
     * Fully qualified because this package also has a class named Meta, which the simple name
     * would resolve to instead.
     */
    @SerializedName("meta")
    @Expose
    public com.mobile.oway.myapplication.hotel.response.popularcityResponse.Meta meta;

    public List<OtherCityData> getData() {
        return data;
    }

    public com.mobile.oway.myapplication.hotel.response.popularcityResponse.Link getLinks() {
        return links;
    }

    public com.mobile.oway.myapplication.hotel.response.popularcityResponse.Meta getMeta() {
        return meta;
    }

    public void setData(List<OtherCityData> data) {
        this.data = data;
    }

    public void setLinks(com.mobile.oway.myapplication.hotel.response.popularcityResponse.Link links) {
        this.links = links;
    }

    public void setMeta(com.mobile.oway.myapplication.hotel.response.popularcityResponse.Meta meta) {
        this.meta = meta;
    }
}
