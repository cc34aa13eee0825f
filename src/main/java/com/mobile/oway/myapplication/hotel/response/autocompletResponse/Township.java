/*
 * Holds one township as Gson reads it, with its parent city nested as a whole City object rather
 * than an id, so township.getCity().getName() reaches the city name in one chain. The remaining
 * keys mirror City: displayOrder, id, name, owayExclusives and slug.
 */
package com.mobile.oway.myapplication.hotel.response.autocompletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mobile.oway.myapplication.hotel.response.detailResponse.OwayExclusives;
import java.io.Serializable;

public class Township implements Serializable {
    /**
     * Null when the JSON has no city key or a null value, so the chained call throws
     * NullPointerException unless getCity is checked first.
     */
    @SerializedName("city")
    @Expose
    private City city;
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

    public City getCity() {
        return city;
    }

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

    public void setCity(City city) {
        this.city = city;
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
