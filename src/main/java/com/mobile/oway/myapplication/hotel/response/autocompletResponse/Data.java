/*
 * Holds one autocomplete suggestion as Gson reads it. Every field is a string, the slugs come from
 * snake_case keys, and toString renders every field for logging. No field carries @Expose, so a
 * Gson instance built to exclude fields without @Expose would leave all of them null.
 */
package com.mobile.oway.myapplication.hotel.response.autocompletResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    String city;

    @SerializedName("city_slug")
    String citySlug;
    String country;
    /**
     * Held as a string, while City and Township use Integer ids. Gson's string adapter keeps a
     * JSON number as its text, so 42 becomes "42".
     */
    String id;
    String kind;
    @SerializedName("name")
    String name;
    String township;

    @SerializedName("township_slug")
    String townshipSlug;

    @SerializedName("hotel_slug")
    String hotelSlug;

    public String getCity() {
        return city;
    }

    public String getCitySlug() {
        return citySlug;
    }

    public String getCountry() {
        return country;
    }

    public String getHotelSlug() {
        return hotelSlug;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getTownship() {
        return township;
    }

    public String getTownshipSlug() {
        return townshipSlug;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCitySlug(String citySlug) {
        this.citySlug = citySlug;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHotelSlug(String hotelSlug) {
        this.hotelSlug = hotelSlug;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public void setTownshipSlug(String townshipSlug) {
        this.townshipSlug = townshipSlug;
    }

    /**
     * Concatenates each field, so a null field prints as null inside the quotes, which looks the
     * same as the literal string "null". Only id is printed without quotes.
     */
    @Override
    public String toString() {
        return "Data{" +
                "city='" + city + '\'' +
                ", citySlug='" + citySlug + '\'' +
                ", country='" + country + '\'' +
                ", id=" + id +
                ", kind='" + kind + '\'' +
                ", name='" + name + '\'' +
                ", township='" + township + '\'' +
                ", townshipSlug='" + townshipSlug + '\'' +
                ", hotelSlug='" + hotelSlug + '\'' +
                '}';
    }
}
