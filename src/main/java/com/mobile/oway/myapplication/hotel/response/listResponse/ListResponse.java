/*
 * Wraps one page of a hotel list reply: a status code, message and errors, paging numbers, a Meta
 * block and the list of Datum hotel entries under "data". Only meta and data carry @Expose, so a
 * Gson instance that excludes unexposed fields reads just those two and leaves code, message,
 * errors and the paging ints at their defaults. The paging fields are primitive ints, so a missing
 * key reads as 0.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import com.mobile.oway.myapplication.hotel.response.othercityResponse.Meta;

public class ListResponse implements Serializable {
    @SerializedName("code")

    String code;
    /**
     * current_page and last_page together tell whether more pages exist; when both read 0 from
     * missing keys, a test such as currentPage < lastPage gives false.
     */
    @SerializedName("current_page")

    int currentPage;

    @SerializedName("errors")

    String[] errors;
    @SerializedName("last_page")

    int lastPage;
    @SerializedName("message")

    String message;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("total")

    int total;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getCode() {
        return code;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Datum> getData() {
        return data;
    }

    public String[] getErrors() {
        return errors;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String getMessage() {
        return message;
    }

    public Meta getMeta() {
        return meta;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setErrors(String[] errors) {
        this.errors = errors;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // currentPage, lastPage and total are left out of this text.
        return "ListResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", errors=" + Arrays.toString(errors) +
                ", data=" + data +
                ", meta=" + meta +
                '}';
    }
}
