/*
 * Describes one amenity from the hotel API as id, name, icon, description and category, each read
 * by Gson from its own key. The category uses the Category type of the listResponse package,
 * written out with its full name in the field, getter and setter. The same type serves as
 * Landmark's type.
 */
package com.mobile.oway.myapplication.hotel.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One amenity of a hotel or room, or one offered by the hotel filter.
 */
public class Amenity implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * icon holds whatever text the API sends; this class does not load or check it.
     */
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("category")
    @Expose
    private com.mobile.oway.myapplication.hotel.response.listResponse.Category category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public com.mobile.oway.myapplication.hotel.response.listResponse.Category getCategory() {
        return category;
    }

    public void setCategory(com.mobile.oway.myapplication.hotel.response.listResponse.Category category) {
        this.category = category;
    }
}
