/*
 * Holds one city as Gson builds it from a JSON object: each field is filled from the key named in
 * its @SerializedName, and the getters and setters pass values through unchanged. Township embeds
 * a City, and OwayExclusives is shared with the detail response package.
 */
package com.mobile.oway.myapplication.hotel.response.autocompletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.detailResponse.OwayExclusives;

import java.io.Serializable;

public class City implements Serializable {
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("owayExclusives")
    @Expose
    public OwayExclusives owayExclusives;
    @SerializedName("slug")
    @Expose
    private String slug;

    /**
     * A key missing from the JSON leaves its field null, so getDisplayOrder and getId can return
     * null, and unboxing that null to int throws NullPointerException.
     */
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public OwayExclusives getOwayExclusives() {
        return owayExclusives;
    }

    public String getSlug() {
        return slug;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwayExclusives(OwayExclusives owayExclusives) {
        this.owayExclusives = owayExclusives;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
