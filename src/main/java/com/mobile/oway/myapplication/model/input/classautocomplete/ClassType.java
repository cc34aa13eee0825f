/*
 * Pairs a cabin's display name with the code sent for it. Both are set once in the constructor and
 * only read afterwards. The Gson annotations map them to "className" and "classCode".
 */
package com.mobile.oway.myapplication.model.input.classautocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cabin class offered in the flight search forms: its name and booking code (Economy "Y").
 */
public class ClassType implements Serializable {
    @SerializedName("className")
    @Expose
    private String className;
    @SerializedName("classCode")
    @Expose
    private String classCode;

    public ClassType(String className, String classCode) {
        this.className = className;
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public String getClassCode() {
        return classCode;
    }
}
