/*
 * Represents one hotel entry in a list response, as Gson reads each element of ListResponse's data
 * list: identity fields, location, ratings, options, a deep link, and lists of images, amenities,
 * landmarks and rooms. cacheKey and source carry @SerializedName but no @Expose, so a Gson
 * instance that excludes unexposed fields skips them while the other fields still map. Every list
 * starts as null and stays null when its key is absent. toString prints the remaining fields but
 * leaves out cacheKey and source.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.Ratings;
import com.mobile.oway.myapplication.hotel.response.Room;

import java.io.Serializable;
import java.util.List;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Options;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Landmark;

public class Datum implements Serializable {
    /**
     * cacheKey and source have no access modifier, so classes in this package can read them
     * directly as well as through the accessors.
     */
    @SerializedName("cacheKey")

    String cacheKey;
    @SerializedName("source")
    String source;
    /**
     * Boxed so an absent id stays null; unboxing it then throws NullPointerException.
     */
    @SerializedName("id")
    @Expose


    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Location is the class of that name in this package, not one from the shared response
     * package.
     */
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("ratings")
    @Expose
    private Ratings ratings;
    /**
     * Options comes from the detail response package, so list and detail entries share one option
     * type.
     */
    @SerializedName("options")
    @Expose
    private Options options;
    /**
     * Kept as a raw string; nothing here validates it as a link.
     */
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    /**
     * Image is the class in this package, while Amenity and Room come from the shared response
     * package and Landmark from the detail package.
     */
    @SerializedName("images")
    @Expose
    private List<Image> images = null;
    @SerializedName("amenities")
    @Expose
    private List<Amenity> amenities = null;
    @SerializedName("landmarks")
    @Expose
    private List<Landmark> landmarks = null;
    @SerializedName("rooms")
    @Expose
    private List<Room> rooms = null;

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public Integer getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public Options getOptions() {
        return options;
    }

    public Ratings getRatings() {
        return ratings;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public String getSlug() {
        return slug;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setAmenities(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setLandmarks(List<Landmark> landmarks) {
        this.landmarks = landmarks;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Datum{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", slug='" + slug + '\'' +
                ", type='" + type + '\'' +
                ", location=" + location +
                ", ratings=" + ratings +
                ", options=" + options +
                ", deeplink='" + deeplink + '\'' +
                ", images=" + images +
                ", amenities=" + amenities +
                ", landmarks=" + landmarks +
                ", rooms=" + rooms +
                '}';
    }
}
