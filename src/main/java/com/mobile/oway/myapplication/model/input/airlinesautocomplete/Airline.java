/*
 * Holds one airline's name, IATA code and id as strings, mapped by Gson annotations to the
 * capitalised JSON keys "AirlineName", "IataCode" and "Id"; the constructor fills all three and
 * the setters can replace each afterwards.
 */
package com.mobile.oway.myapplication.model.input.airlinesautocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Airline {

    @SerializedName("AirlineName")
    @Expose
    private String airlineName;
    @SerializedName("IataCode")
    @Expose
    private String iataCode;
    @SerializedName("Id")
    @Expose
    private String id;


    /**
     * The arguments come in the order IATA code, id, name, which differs from the field order, so
     * a call such as new Airline("XY", "7", "Some Air") stores "Some Air" as the name and "7" as
     * the id.
     */
    public Airline( String iata, String id, String airLineName) {
        this.airlineName = airLineName;
        this.iataCode = iata;
        this.id = id;
    }


    public String getAirlineName() {
        return airlineName;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getId() {
        return id;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setId(String id) {
        this.id = id;
    }

}
