/*
 * Carries the channel, API key, agent and sub-agent identifiers for a sub-agent lookup. Callers
 * set the fields through setters and Gson serializes the object: channelType and apiKey go out
 * under fixed JSON names and, with a default Gson, the rest under their field names. Null fields
 * are omitted unless serializeNulls is on.
 */
package com.mobile.oway.myapplication.model.request.myaccount.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubAgentInfoRequest implements Serializable{

    @Expose
    @SerializedName("channelType")
    private Integer channelType;

    private Integer subChannelType;

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    private String agentId;

    private String subAgentId;

    public SubAgentInfoRequest(){

    }


    public String getAgentId() {
        return agentId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }


    public String getSubAgentId() {
        return subAgentId;
    }

    public Integer getSubChannelType() {
        return subChannelType;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setSubAgentId(String subAgentId) {
        this.subAgentId = subAgentId;
    }

    public void setSubChannelType(Integer subChannelType) {
        this.subChannelType = subChannelType;
    }
}
