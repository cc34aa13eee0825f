/*
 * Gson-mapped record for an iOS version entry with the same three keys and types as the Android
 * one, so one JSON shape fits both platforms. @Expose keeps each field included when Gson is set
 * to skip unannotated fields, and absent keys leave fields null.
 */
package com.mobile.oway.myapplication.model.response.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ios {

    @SerializedName("versionName")
    @Expose
    private String versionName;
    @SerializedName("versionCode")
    @Expose
    private Integer versionCode;
    @SerializedName("deprecated")
    @Expose
    private List<Integer> deprecated = null;

    public List<Integer> getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(List<Integer> deprecated) {
        this.deprecated = deprecated;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
