/*
 * Holds one airport as plain fields with getters and setters. The five-argument constructor marks
 * the entry as not from autocomplete, while the six-argument one sets that flag explicitly. The
 * class has no Gson annotations, so JSON parsed into it, as CityResponse's list elements, is
 * matched to the fields by name.
 */
package com.mobile.oway.myapplication.model.input.autocomplete;

import java.io.Serializable;

/**
 * One airport picked in a flight search form: from the asset city lists, the recent list or the
 * autocomplete (autoComplete true).
 */
public class Data implements Serializable {

    /**
     * JSON keys must equal these field names exactly, for example "cityCode", so renaming a field
     * stops it being filled from JSON.
     */
    private String id;
    private String airportName;
    private String city;
    private String cityCode;
    private String country;
    private boolean autoComplete;

    /**
     * Delegates with autoComplete false, so every entry built this way counts as not coming from
     * autocomplete.
     */
    public Data(String id, String airportName, String city, String cityCode, String country) {
        this(id, airportName, city, cityCode, country, false);
    }

    /**
     * There is no no-argument constructor, so Gson allocates instances without running one; fields
     * missing from the JSON stay null and autoComplete stays false.
     */
    public Data(String id, String airportName, String city, String cityCode, String country, boolean autoComplete) {
        this.id = id;
        this.airportName = airportName;
        this.city = city;
        this.cityCode = cityCode;
        this.country = country;
        this.autoComplete = autoComplete;
    }

    public String getId() {
        return id;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountry() {
        return country;
    }

    public boolean isAutoComplete() {
        return autoComplete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }
}
