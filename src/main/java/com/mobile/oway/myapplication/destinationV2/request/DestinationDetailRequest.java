/*
 * Holds a detail query for one destination over a DateRange, with passenger counts, language, fare
 * type, currency and end-user details. It serves as a Gson request body through its
 * @SerializedName and @Expose annotations. It is also a Parcelable, so it can travel in Android
 * intents or bundles. writeToParcel writes the twelve fields in declaration order and the Parcel
 * constructor reads them back in exactly that order. Adding a field means changing both methods
 * together at the same position.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.booking2.DateRange;

public class DestinationDetailRequest implements Parcelable {
    @SerializedName("destinationCode")
    @Expose
    private String destinationCode;
    @SerializedName("requestDate")
    @Expose
    private DateRange requestDate;
    /**
     * Primitive counts default to 0 when not set, and Gson sends that 0 instead of omitting the
     * key.
     */
    @SerializedName("noOfAdult")
    @Expose
    private int noOfAdult;
    @SerializedName("noOfChild")
    @Expose
    private int noOfChild;
    @SerializedName("noOfInfant")
    @Expose
    private int noOfInfant;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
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
     * The destinationCode
     */
    public String getDestinationCode() {
        return destinationCode;
    }

    /**
     *
     * @param destinationCode
     * The destinationCode
     */
    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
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
    public int getNoOfAdult() {
        return noOfAdult;
    }

    /**
     *
     * @param noOfAdult
     * The noOfAdult
     */
    public void setNoOfAdult(int noOfAdult) {
        this.noOfAdult = noOfAdult;
    }

    /**
     *
     * @return
     * The noOfChild
     */
    public int getNoOfChild() {
        return noOfChild;
    }

    /**
     *
     * @param noOfChild
     * The noOfChild
     */
    public void setNoOfChild(int noOfChild) {
        this.noOfChild = noOfChild;
    }

    /**
     *
     * @return
     * The noOfInfant
     */
    public int getNoOfInfant() {
        return noOfInfant;
    }

    /**
     *
     * @param noOfInfant
     * The noOfInfant
     */
    public void setNoOfInfant(int noOfInfant) {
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

    /**
     * Used when building a request by hand; fields stay null or 0 until the setters fill them.
     */
    public DestinationDetailRequest()
    {
        
    }

    /**
     * Reads in the same order writeToParcel writes: the code, the date range, three ints, then
     * seven strings. Reading one field out of place shifts every later read, so values land in the
     * wrong fields or the read fails. The DateRange class loader is passed so readParcelable can
     * resolve that class.
     */
    public DestinationDetailRequest(Parcel in) {
        this.destinationCode = in.readString();
        this.requestDate = in.readParcelable(DateRange.class.getClassLoader());
        this.noOfAdult = in.readInt();
        this.noOfChild = in.readInt();
        this.noOfInfant = in.readInt();
        this.language = in.readString();
        this.fareType = in.readString();
        this.currencyCode = in.readString();
        this.apiKey = in.readString();
        this.endUserIp = in.readString();
        this.endUserBrowser = in.readString();
        this.endUserOrigin = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationCode);
        // The incoming flags are passed on so the nested DateRange is written under the same write
        // flags as this object.
        dest.writeParcelable(this.requestDate, flags);
        dest.writeInt(this.noOfAdult);
        dest.writeInt(this.noOfChild);
        dest.writeInt(this.noOfInfant);
        dest.writeString(this.language);
        dest.writeString(this.fareType);
        dest.writeString(this.currencyCode);
        dest.writeString(this.apiKey);
        dest.writeString(this.endUserIp);
        dest.writeString(this.endUserBrowser);
        dest.writeString(this.endUserOrigin);
    }

    /**
     * Android finds this static field by name when unparceling. createFromParcel hands the parcel
     * to the public Parcel constructor, and newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Parcelable.Creator<DestinationDetailRequest> CREATOR = new Parcelable.Creator<DestinationDetailRequest>() {
        @Override
        public DestinationDetailRequest createFromParcel(Parcel source) {
            return new DestinationDetailRequest(source);
        }

        @Override
        public DestinationDetailRequest[] newArray(int size) {
            return new DestinationDetailRequest[size];
        }
    };
}
