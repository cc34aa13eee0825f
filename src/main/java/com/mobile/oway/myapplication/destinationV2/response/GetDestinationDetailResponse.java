/*
 * Holds the detail of one destination as Gson reads it from JSON, and lets that object be passed
 * between Android components as a Parcelable. Gson fills each field by its @SerializedName key,
 * starting from the no-argument constructor. writeToParcel and the Parcel constructor then copy
 * the same fields out and back in one fixed order. Lists of CategoryItem, ItineraryDay and
 * ContractRates are rebuilt through those classes' own CREATORs. Only fields declared here travel
 * through the Parcel: the id, code, message and "0" values inherited from OwayBaseResponse are not
 * written, so they are null on a copy built by CREATOR.
 */
package com.mobile.oway.myapplication.destinationV2.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.booking2.ContractRates;
import app.booking2.CategoryItem;
import app.booking2.ItineraryDay;

import java.util.List;

public class GetDestinationDetailResponse extends OwayBaseResponse implements Parcelable {

    @SerializedName("destinationCode")
    @Expose
    private String destinationCode;

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    @SerializedName("bookingNumber")
    @Expose
    private String bookingNumber;

    @SerializedName("destinationTitle")
    @Expose
    private String destinationTitle;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("travelDate")
    @Expose
    private String travelDate;

    @SerializedName("tourType")
    @Expose
    private String tourType;

    /**
     * Boxed, so a ticket limit missing from the JSON stays null; unboxing it into an int without a
     * null check throws NullPointerException.
     */
    @SerializedName("minimumTicket")
    @Expose
    private Integer minimumTicket;

    @SerializedName("maximumTicket")
    @Expose
    private Integer maximumTicket;

    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;

    @SerializedName("longDescription")
    @Expose
    private String longDescription;

    @SerializedName("inclusion")
    @Expose
    private String inclusion;

    @SerializedName("exclusion")
    @Expose
    private String exclusion;

    @SerializedName("itemsRemember")
    @Expose
    private String itemsRemember;

    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;

    @SerializedName("childPolicy")
    @Expose
    private String childPolicy;

    /**
     * The has... flags are Boolean rather than boolean, so each has three states: true, false, or
     * null when its key is absent from the JSON.
     */
    @SerializedName("hasFlight")
    @Expose
    private Boolean hasFlight;

    @SerializedName("hasAccommodation")
    @Expose
    private Boolean hasAccommodation;

    @SerializedName("hasTransportation")
    @Expose
    private Boolean hasTransportation;

    @SerializedName("hasMeal")
    @Expose
    private Boolean hasMeal;

    @SerializedName("hasTourGuide")
    @Expose
    private Boolean hasTourGuide;

    @SerializedName("hasEntrenceFee")
    @Expose
    private Boolean hasEntrenceFee;

    @SerializedName("contractStartDate")
    @Expose
    private String contractStartDate;

    @SerializedName("contractEndDate")
    @Expose
    private String contractEndDate;

    /**
     * The null initializers only restate the default: a list whose key is absent from the JSON
     * stays null rather than empty, so callers must check before iterating.
     */
    @SerializedName("destinationCities")
    @Expose
    private List<String> destinationCities = null;

    @SerializedName("destinationCategories")
    @Expose
    private List<CategoryItem> destinationCategories = null;

    @SerializedName("imagePaths")
    @Expose
    private List<String> imagePaths = null;

    @SerializedName("itineraries")
    @Expose
    private List<ItineraryDay> itineraries = null;

    @SerializedName("blockDates")
    @Expose
    private List<String> blockDates = null;

    @SerializedName("contractRates")
    @Expose
    private List<ContractRates> contractRates = null;

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public String getDestinationTitle() {
        return destinationTitle;
    }

    public void setDestinationTitle(String destinationTitle) {
        this.destinationTitle = destinationTitle;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTourType() {
        return tourType;
    }

    public void setTourType(String tourType) {
        this.tourType = tourType;
    }

    public Integer getMinimumTicket() {
        return minimumTicket;
    }

    public void setMinimumTicket(Integer minimumTicket) {
        this.minimumTicket = minimumTicket;
    }

    public Integer getMaximumTicket() {
        return maximumTicket;
    }

    public void setMaximumTicket(Integer maximumTicket) {
        this.maximumTicket = maximumTicket;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getInclusion() {
        return inclusion;
    }

    public void setInclusion(String inclusion) {
        this.inclusion = inclusion;
    }

    public String getExclusion() {
        return exclusion;
    }

    public void setExclusion(String exclusion) {
        this.exclusion = exclusion;
    }

    public String getItemsRemember() {
        return itemsRemember;
    }

    public void setItemsRemember(String itemsRemember) {
        this.itemsRemember = itemsRemember;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public String getChildPolicy() {
        return childPolicy;
    }

    public void setChildPolicy(String childPolicy) {
        this.childPolicy = childPolicy;
    }

    public Boolean getHasFlight() {
        return hasFlight;
    }

    public void setHasFlight(Boolean hasFlight) {
        this.hasFlight = hasFlight;
    }

    public Boolean getHasAccommodation() {
        return hasAccommodation;
    }

    public void setHasAccommodation(Boolean hasAccommodation) {
        this.hasAccommodation = hasAccommodation;
    }

    public Boolean getHasTransportation() {
        return hasTransportation;
    }

    public void setHasTransportation(Boolean hasTransportation) {
        this.hasTransportation = hasTransportation;
    }

    public Boolean getHasMeal() {
        return hasMeal;
    }

    public void setHasMeal(Boolean hasMeal) {
        this.hasMeal = hasMeal;
    }

    public Boolean getHasTourGuide() {
        return hasTourGuide;
    }

    public void setHasTourGuide(Boolean hasTourGuide) {
        this.hasTourGuide = hasTourGuide;
    }

    public Boolean getHasEntrenceFee() {
        return hasEntrenceFee;
    }

    public void setHasEntrenceFee(Boolean hasEntrenceFee) {
        this.hasEntrenceFee = hasEntrenceFee;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    /**
     * Each list getter hands back the stored list itself, so a caller that adds to or removes from
     * it changes this object too, and may receive null.
     */
    public List<String> getDestinationCities() {
        return destinationCities;
    }

    public void setDestinationCities(List<String> destinationCities) {
        this.destinationCities = destinationCities;
    }

    public List<CategoryItem> getDestinationCategories() {
        return destinationCategories;
    }

    public void setDestinationCategories(List<CategoryItem> destinationCategories) {
        this.destinationCategories = destinationCategories;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public List<ItineraryDay> getItineraries() {
        return itineraries;
    }

    public void setItineraries(List<ItineraryDay> itineraries) {
        this.itineraries = itineraries;
    }

    public List<String> getBlockDates() {
        return blockDates;
    }

    public void setBlockDates(List<String> blockDates) {
        this.blockDates = blockDates;
    }

    public List<ContractRates> getContractRates() {
        return contractRates;
    }

    public void setContractRates(List<ContractRates> contractRates) {
        this.contractRates = contractRates;
    }

    /**
     * Declaring the Parcel constructor below removes Java's implicit default constructor, so this
     * one is written out; Gson uses a no-argument constructor when one exists, and other code can
     * create an empty instance with it.
     */
    public GetDestinationDetailResponse() {
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is a contract with the Parcel constructor: a Parcel carries no
        // field names, so each read takes the next value in sequence. Adding, removing or moving a
        // field on one side only shifts every later read; swapping the two ticket lines, for
        // example, would put the maximum into minimumTicket.
        dest.writeString(this.destinationCode);
        dest.writeString(this.currencyCode);
        dest.writeString(this.bookingNumber);
        dest.writeString(this.destinationTitle);
        dest.writeString(this.duration);
        dest.writeString(this.travelDate);
        dest.writeString(this.tourType);
        // writeValue writes a type tag before the value, so a null Integer survives the trip and
        // comes back as null instead of 0.
        dest.writeValue(this.minimumTicket);
        dest.writeValue(this.maximumTicket);
        // A null list is written as a length of -1 and read back as null, so an absent list stays
        // distinct from an empty one.
        dest.writeStringList(this.destinationCities);
        // writeTypedList has each CategoryItem write itself, so the read side must rebuild the
        // list with CategoryItem.CREATOR at this same position.
        dest.writeTypedList(this.destinationCategories);
        dest.writeStringList(this.imagePaths);
        dest.writeString(this.shortDescription);
        dest.writeString(this.longDescription);
        dest.writeString(this.inclusion);
        dest.writeString(this.exclusion);
        dest.writeString(this.itemsRemember);
        dest.writeString(this.cancellationPolicy);
        dest.writeString(this.childPolicy);
        // The six flags go through writeValue like the ticket limits, which keeps a null flag null
        // after the round trip.
        dest.writeValue(this.hasFlight);
        dest.writeValue(this.hasAccommodation);
        dest.writeValue(this.hasTransportation);
        dest.writeValue(this.hasMeal);
        dest.writeValue(this.hasTourGuide);
        dest.writeValue(this.hasEntrenceFee);
        // Itineraries sit after the flags and before the contract dates; the constructor reads
        // them at that same point.
        dest.writeTypedList(this.itineraries);
        dest.writeString(this.contractStartDate);
        dest.writeString(this.contractEndDate);
        dest.writeStringList(this.blockDates);
        // contractRates is the last value written; anything appended after it must also be read
        // after contractRates in the constructor.
        dest.writeTypedList(this.contractRates);
    }

    /**
     * Mirrors writeToParcel step by step; each read consumes the next value in the Parcel, so its
     * position, not the field name, decides which field receives it.
     */
    protected GetDestinationDetailResponse(Parcel in) {
        this.destinationCode = in.readString();
        this.currencyCode = in.readString();
        this.bookingNumber = in.readString();
        this.destinationTitle = in.readString();
        this.duration = in.readString();
        this.travelDate = in.readString();
        this.tourType = in.readString();
        // readValue returns an Object, so this cast relies on the matching writeValue call having
        // written an Integer or null at this position.
        this.minimumTicket = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maximumTicket = (Integer) in.readValue(Integer.class.getClassLoader());
        // createStringArrayList returns null when a null list was written, and a new ArrayList
        // otherwise.
        this.destinationCities = in.createStringArrayList();
        // The CREATOR passed here must belong to the element type that writeTypedList wrote at
        // this position, or the element bytes are misread.
        this.destinationCategories = in.createTypedArrayList(CategoryItem.CREATOR);
        this.imagePaths = in.createStringArrayList();
        this.shortDescription = in.readString();
        this.longDescription = in.readString();
        this.inclusion = in.readString();
        this.exclusion = in.readString();
        this.itemsRemember = in.readString();
        this.cancellationPolicy = in.readString();
        this.childPolicy = in.readString();
        // Each flag is cast back from Object; a flag written as null is read back as null.
        this.hasFlight = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasAccommodation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasTransportation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasMeal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasTourGuide = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasEntrenceFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.itineraries = in.createTypedArrayList(ItineraryDay.CREATOR);
        this.contractStartDate = in.readString();
        this.contractEndDate = in.readString();
        this.blockDates = in.createStringArrayList();
        this.contractRates = in.createTypedArrayList(ContractRates.CREATOR);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel, for
     * example when this object is taken out of an Intent or Bundle.
     */
    public static final Parcelable.Creator<GetDestinationDetailResponse> CREATOR = new Parcelable.Creator<GetDestinationDetailResponse>() {
        @Override
        public GetDestinationDetailResponse createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads every field in write
            // order.
            return new GetDestinationDetailResponse(source);
        }

        @Override
        public GetDestinationDetailResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the Parcel code fills when
            // it reads an array of this type.
            return new GetDestinationDetailResponse[size];
        }
    };
}
