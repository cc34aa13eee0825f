/*
 * Holds the set of hotel filter options: amenities, property types, star ratings, bed types, a
 * price range, priorities and townships. The field initializers and the constructor give every
 * collection except priorities a non-null empty value, so a fresh instance can be filled without
 * null checks. Ratings and Rooms wrap one list each, and Township pairs a name with an id.
 */
package com.mobile.oway.myapplication.hotel.response.filterResponse;

import com.google.gson.annotations.Expose;
import com.mobile.oway.myapplication.hotel.response.Amenity;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterList implements Serializable, Cloneable {
    @Expose
    ArrayList<Amenity> amenities = new ArrayList<>();
    @Expose

    ArrayList<String> type = new ArrayList<>();

    /**
     * Ratings and Rooms are inner classes, so their instances are built through this FilterList
     * and keep a reference to it.
     */
    @Expose
    Ratings
            ratings = new FilterList.Ratings();

    @Expose
    FilterList.Rooms
            rooms = new FilterList.Rooms();

    @Expose
    Prices prices = new Prices();





    /**
     * Not initialised, so getPriorities returns null until it is set or filled from JSON.
     */
    @Expose
    ArrayList<Priorities> priorities;

    ArrayList<Township> townships = new ArrayList<>();


    public FilterList() {
        ratings.setStars(new ArrayList<>());
        rooms.setBed(new ArrayList<>());
    }

    /**
     * Object.clone copies field references only, so a clone shares its lists and nested objects
     * with the source; a caller needing an independent copy must also copy those.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ArrayList<Amenity> getAmenities() {
        return amenities;
    }

    public Prices getPrices() {
        return prices;
    }

    public ArrayList<Priorities> getPriorities() {
        return priorities;
    }

    public FilterList.Ratings getRatings() {
        return ratings;
    }

    public FilterList.Rooms getRooms() {
        return rooms;
    }

    public ArrayList<Township> getTownships() {
        return townships;
    }

    public ArrayList<String> getType() {
        return type;
    }

    public void setAmenities(ArrayList<Amenity> amenities) {
        this.amenities = amenities;
    }


    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public void setPriorities(ArrayList<Priorities> priorities) {
        this.priorities = priorities;
    }

    public void setRatings(FilterList.Ratings ratings) {
        this.ratings = ratings;
    }

    public void setRooms(FilterList.Rooms rooms) {
        this.rooms = rooms;
    }

    public void setTownships(ArrayList<Township> townships) {
        this.townships = townships;
    }

    public void setType(ArrayList<String> type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // townships is left out of this text.
        return "FilterList{" +
                "amenities=" + amenities +
                ", type=" + type +
                ", ratings=" + ratings +
                ", rooms=" + rooms +
                ", prices=" + prices +
                ", priorities=" + priorities +
                '}';
    }

    public class Ratings implements Serializable {
        ArrayList<Integer> stars;


        public ArrayList<Integer> getStars() {
            return stars;
        }

        public void setStars(ArrayList<Integer> stars) {
            this.stars = stars;
        }
    }

    public class Rooms implements Serializable {
        ArrayList<String> bed ;

        public ArrayList<String> getBed() {
            return bed;
        }

        public void setBed(ArrayList<String> bed) {
            this.bed = bed;
        }
    }

    /**
     * Static, unlike Ratings and Rooms, so it can be created without a FilterList.
     */
    public static class Township implements Serializable {
        private String townshipName, townshipId;

        public String getTownshipId() {
            return townshipId;
        }

        public String getTownshipName() {
            return townshipName;
        }

        public void setTownshipId(String townshipId) {
            this.townshipId = townshipId;
        }

        public void setTownshipName(String townshipName) {
            this.townshipName = townshipName;
        }

    }
}
