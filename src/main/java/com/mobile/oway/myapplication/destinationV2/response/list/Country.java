/*
 * Holds a country's numeric id, its name and a nested Codes object, mapped by Gson from keys of
 * the same names.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {

    @SerializedName("codes")
    @Expose
    private Codes codes;
    /**
     * Boxed Integer, so comparing two ids with == compares references and can be false for equal
     * values above 127; use equals, or unbox after a null check.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Codes getCodes() {
        return codes;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCodes(Codes codes) {
        this.codes = codes;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
