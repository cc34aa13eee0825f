/*
 * Describes one city in the popular-city list: its id, name, slug, display order, nested township
 * list and exclusives block, plus a hotel count. Gson fills the annotated fields from JSON. The
 * accessors only pass values through, so list and object fields may be null when the keys are
 * absent.
 */
package com.mobile.oway.myapplication.hotel.response.popularcityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mobile.oway.myapplication.hotel.response.detailResponse.OwayExclusives;
import java.io.Serializable;
import java.util.List;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Township;

public class PopularData implements Serializable {

    /**
     * Boxed Integer; sorting by it must allow for null when a city has no displayOrder key.
     */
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
     * Null, not empty, when the key is missing, so callers iterating it need a null check.
     */
    @SerializedName("townships")
    @Expose
    private List<Township> townships;

    private int hotelsCount;

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public int getHotelsCount() {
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

    public void setHotelsCount(int hotelsCount) {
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
