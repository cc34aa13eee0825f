/*
 * Gathers the data sent to start a booking: rates and counts per passenger type, booking details,
 * a nested ContactInfo, and the end user's browser, IP and origin. Gson writes each field under
 * its @SerializedName key, and contactInfo becomes a nested JSON object. All fields are object
 * types, so unset ones stay null and Gson omits them by default. Unlike the payment and promo-code
 * request classes, it does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.mobile.oway.myapplication.destinationV2.request.startBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartBookingRequest {

    /**
     * adultRate, childRate and infantRate are stored apart from noOfAdults, noOfChildren and
     * noOfInfants. No total is computed here, so whoever fills the request supplies both the rates
     * and the counts.
     */
    @SerializedName("adultRate")
    @Expose
    private Double adultRate;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * bookingDate is a plain String, so this class checks no date format; it is sent exactly as
     * set.
     */
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("bookingNumber")
    @Expose
    private String bookingNumber;
    @SerializedName("childRate")
    @Expose
    private Double childRate;
    /**
     * Holds a reference, not a copy: changes made to the ContactInfo after setContactInfo show up
     * when the request is later serialized.
     */
    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("destinationCode")
    @Expose
    private String destinationCode;
    /**
     * endUserBrowser, endUserIp and endUserOrigin are free-form Strings passed through unchanged.
     */
    @SerializedName("endUserBrowser")
    @Expose
    private String endUserBrowser;
    @SerializedName("endUserIp")
    @Expose
    private String endUserIp;
    @SerializedName("endUserOrigin")
    @Expose
    private String endUserOrigin;
    @SerializedName("infantRate")
    @Expose
    private Double infantRate;
    /**
     * Counts are boxed Integer: 0 is sent as 0, while null leaves the key out under Gson defaults.
     */
    @SerializedName("noOfAdults")
    @Expose
    private Integer noOfAdults;
    @SerializedName("noOfChildren")
    @Expose
    private Integer noOfChildren;
    @SerializedName("noOfInfants")
    @Expose
    private Integer noOfInfants;

    public Double getAdultRate() {
        return adultRate;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public Double getChildRate() {
        return childRate;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDestinationCode() {
        return destinationCode;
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

    public Double getInfantRate() {
        return infantRate;
    }

    public Integer getNoOfAdults() {
        return noOfAdults;
    }

    public Integer getNoOfChildren() {
        return noOfChildren;
    }

    public Integer getNoOfInfants() {
        return noOfInfants;
    }

    public void setAdultRate(Double adultRate) {
        this.adultRate = adultRate;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public void setChildRate(Double childRate) {
        this.childRate = childRate;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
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

    public void setInfantRate(Double infantRate) {
        this.infantRate = infantRate;
    }

    public void setNoOfAdults(Integer noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChildren(Integer noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setNoOfInfants(Integer noOfInfants) {
        this.noOfInfants = noOfInfants;
    }
}
