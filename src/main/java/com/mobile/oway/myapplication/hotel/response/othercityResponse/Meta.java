/*
 * Holds pagination details for a list response, filled by Gson from the keys in the SerializedName
 * annotations; accessors only get and set, and nothing here checks that the numbers agree with
 * each other.
 */
package com.mobile.oway.myapplication.hotel.response.othercityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta implements Serializable {

    /**
     * All counters are boxed Integers that stay null when a key is missing, so comparing or
     * unboxing them needs a null check first.
     */
    @SerializedName("currentPage")
    @Expose
    private Integer currentPage;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;
    /**
     * Kept as a raw String; nothing here parses or validates it.
     */
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    /**
     * Taken as given by the JSON; nothing here derives it from from, perPage or total.
     */
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public String getPath() {
        return path;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
