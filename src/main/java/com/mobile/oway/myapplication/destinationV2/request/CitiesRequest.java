/*
 * Carries a cities flag and an apiKey, serialized by Gson under their annotated keys and also
 * passable between Android components as a Parcelable. Parceling writes apiKey and then cities.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CitiesRequest implements Parcelable {
    @SerializedName("cities")
    Boolean cities;
    @SerializedName("apiKey")
    String apiKey;

    public CitiesRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Boolean getCities() {
        return cities;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCities(Boolean cities) {
        this.cities = cities;
    }

    /**
     * apiKey and cities are written here. The Parcel constructor below must read back exactly what is
     * written, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apiKey);
        dest.writeValue(this.cities);
    }

    protected CitiesRequest(Parcel in) {
        this.apiKey = in.readString();
        this.cities = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CitiesRequest> CREATOR = new Parcelable.Creator<CitiesRequest>() {
        @Override
        public CitiesRequest createFromParcel(Parcel source) {
            return new CitiesRequest(source);
        }

        @Override
        public CitiesRequest[] newArray(int size) {
            return new CitiesRequest[size];
        }
    };
}
