/*
 * Holds a listing query for destinations in one city over a DateRange. It carries passenger
 * counts, language, fare, currency, category and amenity filters, tour type and end-user details.
 * Gson maps each field to its annotated key for the request body, and the class is also
 * Parcelable. writeToParcel writes the fifteen fields in declaration order and the Parcel
 * constructor reads them back in that order, so both methods have to change together.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.booking2.DateRange;

import java.util.List;

public class DestinationListRequest implements Parcelable {
    /**
     * A boxed Integer, so the city may be unset. Gson leaves a null field out of the JSON by
     * default, and writeValue keeps a null through a parcel.
     */
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("requestDate")
    @Expose
    private DateRange requestDate;
    /**
     * Unlike the int counts in DestinationDetailRequest, these counts are strings and are sent as
     * JSON strings, for example "2" rather than 2.
     */
    @SerializedName("noOfAdult")
    @Expose
    private String noOfAdult;
    @SerializedName("noOfChild")
    @Expose
    private String noOfChild;
    @SerializedName("noOfInfant")
    @Expose
    private String noOfInfant;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Starts as null rather than an empty list, so with default Gson settings the key is omitted
     * until a list is set. An empty list would instead be sent as [].
     */
    @SerializedName("categoryCode")
    @Expose
    private List<String> categoryCode = null;
    @SerializedName("amenities")
    @Expose
    private List<String> amenities = null;
    @SerializedName("tourType")
    @Expose
    private String tourType;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("endUserIp")
    @Expose
    private String endUserIp;
    @SerializedName("endUserBrowser")
    @Expose
    private String endUserBrowser;
    @SerializedName("endUserOrigin")
    @Expose
    private String endUserOrigin;

    /**
     *
     * @return
     * The cityId
     */
    public Integer getCityId() {
        return cityId;
    }

    /**
     *
     * @param cityId
     * The cityId
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     *
     * @return
     * The requestDate
     */
    public DateRange getRequestDate() {
        return requestDate;
    }

    /**
     *
     * @param requestDate
     * The requestDate
     */
    public void setRequestDate(DateRange requestDate) {
        this.requestDate = requestDate;
    }

    /**
     *
     * @return
     * The noOfAdult
     */
    public String getNoOfAdult() {
        return noOfAdult;
    }

    /**
     *
     * @param noOfAdult
     * The noOfAdult
     */
    public void setNoOfAdult(String noOfAdult) {
        this.noOfAdult = noOfAdult;
    }

    /**
     *
     * @return
     * The noOfChild
     */
    public String getNoOfChild() {
        return noOfChild;
    }

    /**
     *
     * @param noOfChild
     * The noOfChild
     */
    public void setNoOfChild(String noOfChild) {
        this.noOfChild = noOfChild;
    }

    /**
     *
     * @return
     * The noOfInfant
     */
    public String getNoOfInfant() {
        return noOfInfant;
    }

    /**
     *
     * @param noOfInfant
     * The noOfInfant
     */
    public void setNoOfInfant(String noOfInfant) {
        this.noOfInfant = noOfInfant;
    }

    /**
     *
     * @return
     * The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     *
     * @param language
     * The language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     *
     * @return
     * The fareType
     */
    public String getFareType() {
        return fareType;
    }

    /**
     *
     * @param fareType
     * The fareType
     */
    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    /**
     *
     * @return
     * The currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     *
     * @param currencyCode
     * The currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     *
     * @return
     * The categoryCode
     */
    public List<String> getCategoryCode() {
        return categoryCode;
    }

    /**
     *
     * @param categoryCode
     * The categoryCode
     */
    public void setCategoryCode(List<String> categoryCode) {
        // Stores the caller's list itself, not a copy, so later changes to that list also change
        // this request.
        this.categoryCode = categoryCode;
    }

    /**
     *
     *
     * @return
     * The amenities
     */
    public List<String> getAmenities() {
        return amenities;
    }

    /**
     *
     * @param amenities
     * The amenities
     */
    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    /**
     *
     * @return
     * The tourType
     */
    public String getTourType() {
        return tourType;
    }

    /**
     *
     * @param tourType
     * The tourType
     */
    public void setTourType(String tourType) {
        this.tourType = tourType;
    }

    /**
     *
     * @return
     * The apiKey
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     *
     * @param apiKey
     * The apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     *
     * @return
     * The endUserIp
     */
    public String getEndUserIp() {
        return endUserIp;
    }

    /**
     *
     * @param endUserIp
     * The endUserIp
     */
    public void setEndUserIp(String endUserIp) {
        this.endUserIp = endUserIp;
    }

    /**
     *
     * @return
     * The endUserBrowser
     */
    public String getEndUserBrowser() {
        return endUserBrowser;
    }

    /**
     *
     * @param endUserBrowser
     * The endUserBrowser
     */
    public void setEndUserBrowser(String endUserBrowser) {
        this.endUserBrowser = endUserBrowser;
    }

    /**
     *
     * @return
     * The endUserOrigin
     */
    public String getEndUserOrigin() {
        return endUserOrigin;
    }

    /**
     *
     * @param endUserOrigin
     * The endUserOrigin
     */
    public void setEndUserOrigin(String endUserOrigin) {
        this.endUserOrigin = endUserOrigin;
    }

    public DestinationListRequest()
    {
        
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in declaration order; the Parcel constructor below must read them in
        // this same sequence.
        dest.writeValue(this.cityId);
        dest.writeParcelable(this.requestDate, flags);
        dest.writeString(this.noOfAdult);
        dest.writeString(this.noOfChild);
        dest.writeString(this.noOfInfant);
        dest.writeString(this.language);
        dest.writeString(this.fareType);
        dest.writeString(this.currencyCode);
        // writeStringList writes a length before the items, and writes a null list as length -1.
        // On the reading side createStringArrayList then gives back null, not an empty list.
        dest.writeStringList(this.categoryCode);
        dest.writeStringList(this.amenities);
        dest.writeString(this.tourType);
        dest.writeString(this.apiKey);
        dest.writeString(this.endUserIp);
        dest.writeString(this.endUserBrowser);
        dest.writeString(this.endUserOrigin);
    }

    protected DestinationListRequest(Parcel in) {
        // The cast holds because cityId was written with writeValue as an Integer or a null.
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.requestDate = in.readParcelable(DateRange.class.getClassLoader());
        this.noOfAdult = in.readString();
        this.noOfChild = in.readString();
        this.noOfInfant = in.readString();
        this.language = in.readString();
        this.fareType = in.readString();
        this.currencyCode = in.readString();
        // Builds new ArrayList objects, so a parceled copy never shares its filter lists with the
        // original.
        this.categoryCode = in.createStringArrayList();
        this.amenities = in.createStringArrayList();
        this.tourType = in.readString();
        this.apiKey = in.readString();
        this.endUserIp = in.readString();
        this.endUserBrowser = in.readString();
        this.endUserOrigin = in.readString();
    }

    /**
     * Required by name for Parcelable. Outside this package and its subclasses, this is the path
     * into the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DestinationListRequest> CREATOR = new Parcelable.Creator<DestinationListRequest>() {
        @Override
        public DestinationListRequest createFromParcel(Parcel source) {
            return new DestinationListRequest(source);
        }

        @Override
        public DestinationListRequest[] newArray(int size) {
            return new DestinationListRequest[size];
        }
    };
}
