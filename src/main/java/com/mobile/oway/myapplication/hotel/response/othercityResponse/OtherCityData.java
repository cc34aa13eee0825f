/*
 * Describes one city entry in a city listing, as Gson reads it: identifiers, name, slug, a display
 * order, a hotel count, a nested exclusives object and a list of townships. Each field maps to the
 * JSON key in its SerializedName, and the accessors only get and set. Serializing an instance also
 * serializes the nested OwayExclusives and Township objects, which throws NotSerializableException
 * if those types do not implement Serializable.
 */
package com.mobile.oway.myapplication.hotel.response.othercityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mobile.oway.myapplication.hotel.response.detailResponse.OwayExclusives;
import java.io.Serializable;
import java.util.List;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Township;

public class OtherCityData implements Serializable {

    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("hotelsCount")
    @Expose
    private Integer hotelsCount;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Public unlike the other fields, so code can read or replace it directly without going
     * through the setter.
     */
    @SerializedName("owayExclusives")
    @Expose
    public OwayExclusives owayExclusives;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("townships")
    @Expose
    private List<Township> townships;

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public Integer getHotelsCount() {
        return hotelsCount;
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

    public List<Township> getTownships() {
        return townships;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setHotelsCount(Integer hotelsCount) {
        this.hotelsCount = hotelsCount;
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

    public void setTownships(List<Township> townships) {
        this.townships = townships;
    }

}
