/*
 * Wraps one page of popular-city results: the list of city entries, the links block and the Meta
 * pagination block, all filled by Gson from the data, links and meta keys.
 */
package com.mobile.oway.myapplication.hotel.response.popularcityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PopularCityResponse implements Serializable {

    /**
     * These fields are public as well as exposed through getters, so code can set them directly
     * and bypass the setters.
     */
    @SerializedName("data")
    @Expose
    public List<PopularData> data;
    @SerializedName("links")
    @Expose
    public Link links;
    @SerializedName("meta")
    @Expose
    public Meta meta;

    public List<PopularData> getData() {
        return data;
    }

    public Link getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<PopularData> data) {
        this.data = data;
    }

    public void setLinks(Link links) {
        this.links = links;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
