/*
 * Gson-mapped, Serializable search criteria: passengers, cabin class, currency, language, end-user
 * details, routings, stops, supplier, trip type and user fields. UpdateFlightService reads
 * tripType from the shared instance in FlightSearchState2 to choose an endpoint. It also rewrites
 * cacheKey after each incomplete response, so one object is reused across every polling call.
 */
package com.mobile.oway.myapplication.flightV3.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchFlightRequest implements Serializable

{

  /**
   * Counts are boxed Integers, so an unset count stays null and is omitted rather than sent as 0.
   */
  @SerializedName("adults")
  @Expose
  private Integer adults;

  @SerializedName("apiKey")
  @Expose
  private String apiKey;


  /**
   * UpdateFlightService overwrites this with the key from each incomplete response, and the
   * polling loop sends whatever value is here on the next call.
   */
  @SerializedName("cacheKey")
  @Expose
  private String cacheKey;


  @SerializedName("child")
  @Expose
  private Integer child;

  /**
   * class is a Java keyword, so the field is named _class and SerializedName restores the JSON key
   * class.
   */
  @SerializedName("class")
  @Expose
  private String _class;

  @SerializedName("currencyCode")
  @Expose
  private String currencyCode;

  @SerializedName("endUserBrowser")
  @Expose
  private String endUserBrowser;

  @SerializedName("endUserIp")
  @Expose
  private String endUserIp;

  @SerializedName("endUserOrigin")
  @Expose
  private String endUserOrigin;

  @SerializedName("infants")
  @Expose
  private Integer infants;


  @SerializedName("language")
  @Expose
  private String language;

  /**
   * Null until set; under Gson defaults a null list is left out of the JSON, as are any unset
   * boxed fields.
   */
  @SerializedName("routings")
  @Expose
  private List<Routing> routings = null;


  @SerializedName("stops")
  @Expose
  private Integer stops;

  @SerializedName("version")
  @Expose
  private String version;

  @SerializedName("supplier")
  @Expose
  private String supplier;


  @SerializedName("tripType")  //  2 = Return
  @Expose
  private Integer  tripType;

  @SerializedName("userCode")
  @Expose
  private String userCode;

  @SerializedName("userType")
  @Expose
  private String userType;

  public Integer getAdults() {
    return adults;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getCacheKey() {
    return cacheKey;
  }

  public Integer getChild() {
    return child;
  }

  /**
   * getClass_/setClass_ and get_class/set_class both read and write the same _class field, so
   * either pair may be used.
   */
  public String getClass_() {
    return _class;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getEndUserBrowser() {
    return endUserBrowser;
  }

  public String getEndUserIp() {
    return endUserIp;
  }

  public String getEndUserOrigin() {
    return endUserOrigin;
  }

  public Integer getInfants() {
    return infants;
  }

  public String getLanguage() {
    return language;
  }

  public List<Routing> getRoutings() {
    return routings;
  }

  public Integer getStops() {
    return stops;
  }

  public String getSupplier() {
    return supplier;
  }

  /**
   * UpdateFlightService compares this with 2 after unboxing, so it must be set before polling
   * starts.
   */
  public Integer getTripType() {
    return tripType;
  }

  public String getUserCode() {
    return userCode;
  }

  public String getUserType() {
    return userType;
  }

  public String getVersion() {
    return version;
  }

  public String get_class() {
    return _class;
  }

  public void setAdults(Integer adults) {
    this.adults = adults;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public void setCacheKey(String cacheKey) {
    this.cacheKey = cacheKey;
  }

  public void setChild(Integer child) {
    this.child = child;
  }

  public void setClass_(String _class) {
    this._class = _class;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public void setEndUserBrowser(String endUserBrowser) {
    this.endUserBrowser = endUserBrowser;
  }

  public void setEndUserIp(String endUserIp) {
    this.endUserIp = endUserIp;
  }

  public void setEndUserOrigin(String endUserOrigin) {
    this.endUserOrigin = endUserOrigin;
  }

  public void setInfants(Integer infants) {
    this.infants = infants;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setRoutings(List<Routing> routings) {
    this.routings = routings;
  }

  public void setStops(Integer stops) {
    this.stops = stops;
  }

  public void setSupplier(String supplier) {
    this.supplier = supplier;
  }

  public void setTripType(Integer tripType) {
    this.tripType = tripType;
  }

  public void setUserCode(String userCode) {
    this.userCode = userCode;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void set_class(String _class) {
    this._class = _class;
  }

}
