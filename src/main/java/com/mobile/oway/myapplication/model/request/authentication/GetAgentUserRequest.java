/*
 * Holds an agent id, an API key and a channel type for fetching an agent user, and is
 * Serializable.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import java.io.Serializable;

/**
 * There are no Gson annotations, so under Gson's defaults the JSON keys are the field names
 * "agentId", "apiKey" and "channelType".
 */
public class GetAgentUserRequest implements Serializable {


    String agentId;
    String apiKey;
    /**
     * channelType is a boxed Integer and is null until set.
     */
    Integer channelType;




    public String getAgentId() {
        return agentId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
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
}
