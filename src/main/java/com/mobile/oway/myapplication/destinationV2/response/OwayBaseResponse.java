/*
 * Holds the fields Gson reads into every subclass: "id", "code" and "message", plus the value
 * under key "0", typed by T. GetCitiesResponse and GetDestinationDetailResponse extend it without
 * a type argument, so for them T erases to Object and Gson stores that value as generic maps,
 * lists, strings or numbers.
 */
package com.mobile.oway.myapplication.destinationV2.response;

import com.google.gson.annotations.SerializedName;

public class OwayBaseResponse<T> {
    @SerializedName("id")
    private String responseId;

    @SerializedName("code")
    private Integer responseCode;

    @SerializedName("message")
    private String responseMessage;

    @SerializedName("0")
    private T responseZero;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public T getResponseZero() {
        return responseZero;
    }

    public void setResponseZero(T responseZero) {
        this.responseZero = responseZero;
    }
}
