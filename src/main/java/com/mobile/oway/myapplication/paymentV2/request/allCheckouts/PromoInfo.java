/*
 * Holds one flat set of booking values that Gson maps to and from JSON: flight, hotel, bus,
 * insurance and activity fields side by side, plus user ids, a route and a promo code. Callers
 * fill only the fields that apply through the setters and leave the rest unset, and Gson writes
 * each field under the key named in its @SerializedName. With Gson's default settings, null fields
 * are left out of the output, while the two primitive int fields are always written, as 0 when
 * never set. Every field carries @Expose, so a Gson built to keep only exposed fields still writes
 * all of them.
 */
package com.mobile.oway.myapplication.paymentV2.request.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with only String, int, boxed Integer and List fields, so Java
 * serialization succeeds as long as the List instances assigned through the setters are themselves
 * serializable.
 */
public class PromoInfo implements Serializable {

	@SerializedName("airlineCode")
	@Expose
	private String airlineCode;
	@SerializedName("arrivalDate")
	@Expose
	private String arrivalDate;
	@SerializedName("departureDate")
	@Expose
	private String departureDate;
	@SerializedName("destinationFrom")
	@Expose
	private String destinationFrom;
	@SerializedName("destinationTo")
	@Expose
	private String destinationTo;
	@SerializedName("flightType")
	@Expose
	private String flightType;
	@SerializedName("returnAirlineCode")
	@Expose
	private String returnAirlineCode;
	@SerializedName("returnDate")
	@Expose
	private String returnDate;
	/**
	 * Boxed rather than int, so it can stay null; default Gson output then leaves the tripType key
	 * out instead of sending 0.
	 */
	@SerializedName("tripType")
	@Expose
	private Integer tripType;

	/**
	 * Primitive int, unlike the boxed ids below, so it can never be null: a caller that never sets
	 * it still sends accommodationId as 0.
	 */
	@SerializedName("accommodationId")
	@Expose
	private int accommodationId;
	@SerializedName("accommodationName")
	@Expose
	private String accommodationName;
	@SerializedName("checkIn")
	@Expose
	private String checkIn;
	@SerializedName("checkOut")
	@Expose
	private String checkOut;
	@SerializedName("hotelCityName")
	@Expose
	private String hotelCityName;
	/**
	 * Also a primitive, so an unset room count is written as 0 and looks the same as an explicit
	 * 0.
	 */
	@SerializedName("noOfBookedRoom")
	@Expose
	private int noOfBookedRoom;
	@SerializedName("hotelCityId")
	@Expose
	private Integer hotelCityId;
	@SerializedName("hotelType")
	@Expose
	private String hotelType;



	@SerializedName("airlineName")
	@Expose
	private String airlineName;
	@SerializedName("busId")
	@Expose
	private Integer busId;
	@SerializedName("busName")
	@Expose
	private String busName;
	@SerializedName("destinationCity")
	@Expose
	private String destinationCity;
	@SerializedName("destinationCityId")
	@Expose
	private Integer destinationCityId;
	@SerializedName("originCity")
	@Expose
	private String originCity;
	@SerializedName("originCityId")
	@Expose
	private Integer originCityId;
	@SerializedName("returnBusId")
	@Expose
	private Integer returnBusId;
	@SerializedName("returnBusName")
	@Expose
	private String returnBusName;





	@SerializedName("insTravelType")
	@Expose
	private String insTravelType;
	@SerializedName("insTripType")
	@Expose
	private String insTripType;
	@SerializedName("nationality")
	@Expose
	private String nationality;





	@SerializedName("activityName")
	@Expose
	private String activityName;
	/**
	 * Kept separate from cities; nothing here ties the two lists together, so any pairing by index
	 * is up to the code that fills them.
	 */
	@SerializedName("citiesId")
	@Expose
	private List<Integer> citiesId;

	/**
	 * The explicit null matches the field default: Gson omits the cities key until a list is set,
	 * whereas an empty list is written as [].
	 */
	@SerializedName("cities")
	@Expose
	private List<String> cities=null;

	@SerializedName("activityCode")
	@Expose
	private String activityCode;



	@SerializedName("userId")
	@Expose
	private Integer userId;
	@SerializedName("userTypeId")
	@Expose
	private Integer userTypeId;


	@SerializedName("promoCode")
	@Expose
	private String promoCode;

	/**
	 * Same null rule as cities: the route key appears only once a list, even an empty one, has
	 * been assigned.
	 */
	@SerializedName("route")
	@Expose
	private List<String> route=null;

	/**
	 * Returns 0, not null, when no id was ever set, because the field is a primitive.
	 */
	public int getAccommodationId() {
		return accommodationId;
	}

	public String getAccommodationName() {
		return accommodationName;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public Integer getBusId() {
		return busId;
	}

	public String getBusName() {
		return busName;
	}

	public String getCheckIn() {
		return checkIn;
	}

	public String getCheckOut() {
		return checkOut;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes what is
	 * later serialized.
	 */
	public List<String> getCities() {
		return cities;
	}

	public List<Integer> getCitiesId() {
		return citiesId;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public String getDestinationCity() {
		return destinationCity;
	}

	public Integer getDestinationCityId() {
		return destinationCityId;
	}

	public String getDestinationFrom() {
		return destinationFrom;
	}

	public String getDestinationTo() {
		return destinationTo;
	}

	public String getFlightType() {
		return flightType;
	}

	public Integer getHotelCityId() {
		return hotelCityId;
	}

	public String getHotelCityName() {
		return hotelCityName;
	}

	public String getHotelType() {
		return hotelType;
	}

	public String getInsTravelType() {
		return insTravelType;
	}

	public String getInsTripType() {
		return insTripType;
	}

	public String getNationality() {
		return nationality;
	}

	/**
	 * An unset count also reads back as 0 here, so a caller cannot tell it apart from an explicit
	 * 0.
	 */
	public int getNoOfBookedRoom() {
		return noOfBookedRoom;
	}

	public String getOriginCity() {
		return originCity;
	}

	public Integer getOriginCityId() {
		return originCityId;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public String getReturnAirlineCode() {
		return returnAirlineCode;
	}

	public Integer getReturnBusId() {
		return returnBusId;
	}

	public String getReturnBusName() {
		return returnBusName;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public List<String> getRoute() {
		return route;
	}

	public Integer getTripType() {
		return tripType;
	}

	public Integer getUserId() {
		return userId;
	}

	public Integer getUserTypeId() {
		return userTypeId;
	}

	/**
	 * Setting 0 produces the same JSON as never calling this method.
	 */
	public void setAccommodationId(int accommodationId) {
		this.accommodationId = accommodationId;
	}

	public void setAccommodationName(String accommodationName) {
		this.accommodationName = accommodationName;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public void setBusId(Integer busId) {
		this.busId = busId;
	}

	public void setBusName(String busName) {
		this.busName = busName;
	}

	public void setCheckIn(String checkIn) {
		this.checkIn = checkIn;
	}

	public void setCheckOut(String checkOut) {
		this.checkOut = checkOut;
	}

	/**
	 * Stores the caller's list by reference rather than copying it; later edits to that list show
	 * up in this object's JSON.
	 */
	public void setCities(List<String> cities) {
		this.cities = cities;
	}

	/**
	 * Same by-reference storage as setCities; passing null removes the citiesId key from default
	 * Gson output again.
	 */
	public void setCitiesId(List<Integer> citiesId) {
		this.citiesId = citiesId;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public void setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
	}

	public void setDestinationCityId(Integer destinationCityId) {
		this.destinationCityId = destinationCityId;
	}

	public void setDestinationFrom(String destinationFrom) {
		this.destinationFrom = destinationFrom;
	}

	public void setDestinationTo(String destinationTo) {
		this.destinationTo = destinationTo;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	public void setHotelCityId(Integer hotelCityId) {
		this.hotelCityId = hotelCityId;
	}

	public void setHotelCityName(String hotelCityName) {
		this.hotelCityName = hotelCityName;
	}

	public void setHotelType(String hotelType) {
		this.hotelType = hotelType;
	}

	public void setInsTravelType(String insTravelType) {
		this.insTravelType = insTravelType;
	}

	public void setInsTripType(String insTripType) {
		this.insTripType = insTripType;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	/**
	 * Any int is accepted, including 0 and negatives; no range is checked here.
	 */
	public void setNoOfBookedRoom(int noOfBookedRoom) {
		this.noOfBookedRoom = noOfBookedRoom;
	}

	public void setOriginCity(String originCity) {
		this.originCity = originCity;
	}

	public void setOriginCityId(Integer originCityId) {
		this.originCityId = originCityId;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public void setReturnAirlineCode(String returnAirlineCode) {
		this.returnAirlineCode = returnAirlineCode;
	}

	public void setReturnBusId(Integer returnBusId) {
		this.returnBusId = returnBusId;
	}

	public void setReturnBusName(String returnBusName) {
		this.returnBusName = returnBusName;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	/**
	 * Keeps the caller's list by reference; passing null makes Gson drop the route key again.
	 */
	public void setRoute(List<String> route) {
		this.route = route;
	}

	/**
	 * Accepts null, which takes the tripType key back out of the default Gson output.
	 */
	public void setTripType(Integer tripType) {
		this.tripType = tripType;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * Boxed like userId, so either id can be cleared with null and then is left out of the JSON.
	 */
	public void setUserTypeId(Integer userTypeId) {
		this.userTypeId = userTypeId;
	}
}
