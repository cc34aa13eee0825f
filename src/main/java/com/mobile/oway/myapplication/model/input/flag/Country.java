/*
 * Carries one country entry as five strings (name, flag, calling code, ISO code, extension code),
 * each read from or written to the lowercase JSON key of the same name. Instances arrive inside
 * the list of CountryCodeResponse.
 */
package com.mobile.oway.myapplication.model.input.flag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so every field starts as null and stays null when its key is
 * missing from the parsed JSON.
 */
public class Country {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("flag")
    @Expose
    private String flag;
    /**
     * Both the calling code and the extension code are kept as strings, so a value such as "+44"
     * or "044" keeps its sign and leading zero exactly as received.
     */
    @SerializedName("callingCode")
    @Expose
    private String callingCode;
    @SerializedName("isoCode")
    @Expose
    private String isoCode;
    @SerializedName("extensionCode")
    @Expose
    private String extensionCode;

    public String getCallingCode() {
        return callingCode;
    }

    public String getExtensionCode() {
        return extensionCode;
    }

    public String getFlag() {
        return flag;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setName(String name) {
        this.name = name;
    }

}
