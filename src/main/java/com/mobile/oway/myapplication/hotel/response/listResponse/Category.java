/*
 * A Gson-mapped holder of an id, a name and an icon string, shared by several parents in the list
 * response. It is Serializable so it can be passed between screens with them.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A named kind with an icon: the category of a rate, amenity or promotion, or the type of a
 * landmark.
 */
public class Category implements Serializable {
    /**
     * Boxed, so a missing id stays null; unboxing it to int would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
