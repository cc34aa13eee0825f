/*
 * Holds an API key, a channel type and a version string for the country code request.
 */
package com.mobile.oway.myapplication.model.input.flag;

/**
 * No Gson annotations are present, so with Gson's defaults each field would be written under its
 * own field name.
 */
public class CountryCodeRequest {

    String apiKey;
    /**
     * channelType is a primitive int, so it reads as 0 until setChannelType is called.
     */
    int channelType;
    String version;




    public String getApiKey() {
        return apiKey;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getVersion() {
        return version;
    }


    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
