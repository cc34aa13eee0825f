/*
 * Gson fills this from the reply of the IP lookup call; both fields are Strings, so a missing key
 * leaves null.
 */
package com.mobile.oway.myapplication.flightV3.response.ip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The caller's public IP address, sent with flight searches.
 */
public class IPResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Held as text, so this class does not check that it forms a valid address.
     */
    @SerializedName("ip")
    @Expose
    private String ip;

    public String getCode() {
        return code;
    }

    public String getIp() {
        return ip;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
