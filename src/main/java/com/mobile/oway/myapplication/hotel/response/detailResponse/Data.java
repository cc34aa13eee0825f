/*
 * Holds the full hotel record inside a DetailResponse: text fields, lists of amenities, images,
 * landmarks, policies and rooms, and nested objects for location, options, ratings, reservation
 * hours and exclusives. Gson fills it from the response's data key, creating ArrayList instances
 * for the list fields and leaving any absent key at its initial value. Image and Location come
 * from the list response package, and Amenity, Ratings and Room come from the shared response
 * package. Options resolves to this package's class, not the autocomplete one.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.Ratings;
import com.mobile.oway.myapplication.hotel.response.Room;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Location;

/**
 * Java serialization writes every non-transient field, so each element and nested object reached
 * from here must also be Serializable, or writeObject throws NotSerializableException.
 */
public class Data implements Serializable {

    /**
     * The list fields start as null, so a missing key gives null while [] gives an empty list.
     * Code that iterates must test for null first.
     */
    @SerializedName("amenities")
    @Expose
    private List<Amenity> amenities = null;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * id is an Integer while searchId is a long. A JSON id beyond the int range makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private List<Image> images = null;
    /**
     * Declared as ArrayList rather than List, so its getter and setter require that concrete type.
     * Gson builds an ArrayList for it, as it does for the other lists.
     */
    @SerializedName("landmarks")
    @Expose
    private ArrayList<Landmark> landmarks = null;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("options")
    @Expose
    private Options options;
    @SerializedName("owayExclusives")
    @Expose
    private OwayExclusives owayExclusives;
    @SerializedName("policies")
    @Expose
    private List<Policy> policies = null;
    @SerializedName("ratings")
    @Expose
    private Ratings ratings;
    @SerializedName("reservationHours")
    @Expose
    private ReservationHours reservationHours;
    @SerializedName("rooms")
    @Expose
    private List<Room> rooms = null;
    /**
     * A primitive long, so an absent or null searchId leaves 0, which cannot be told apart from a
     * real id of 0. Values above Integer.MAX_VALUE, such as 3000000000, still fit.
     */
    @SerializedName("searchId")
    @Expose
    private long searchId;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public ArrayList<Landmark> getLandmarks() {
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

    public OwayExclusives getOwayExclusives() {
        return owayExclusives;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public Ratings getRatings() {
        return ratings;
    }

    public ReservationHours getReservationHours() {
        return reservationHours;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public long getSearchId() {
        return searchId;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setLandmarks(ArrayList<Landmark> landmarks) {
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

    public void setOwayExclusives(OwayExclusives owayExclusives) {
        this.owayExclusives = owayExclusives;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public void setReservationHours(ReservationHours reservationHours) {
        this.reservationHours = reservationHours;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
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
}
