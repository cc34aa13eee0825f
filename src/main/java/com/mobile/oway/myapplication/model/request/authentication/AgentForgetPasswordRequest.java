/*
 * Holds the email address, API key and channel type id for an agent's forgotten-password request,
 * mapped by Gson to the keys "email", "apiKey" and "channelTypeId", and is Serializable.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgentForgetPasswordRequest implements Serializable {

    @SerializedName("email")
    @Expose
    String email;
    @SerializedName("apiKey")
    @Expose
    String apiKey;
    @SerializedName("channelTypeId")
    @Expose
    Integer channelTypeId;

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelTypeId() {
        return channelTypeId;
    }

    public String getEmailAddress() {
        return email;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelTypeId(Integer channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    /**
     * The argument is stored in the email field and is sent under the JSON key "email", whatever
     * the parameter is called.
     */
    public void setEmailAddress(String phoneNumber) {
        this.email = phoneNumber;
    }
}
