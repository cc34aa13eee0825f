/*
 * Describes one itinerary day with four string fields mapped by Gson, and passes it between
 * Android components as a Parcelable through CREATOR.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItineraryDay implements Parcelable {

    @SerializedName("dayNumber")
    private String dayNumber;

    @SerializedName("itineraryTitle")
    private String itineraryTitle;

    @SerializedName("itineraryDescription")
    private String itineraryDescription;

    @SerializedName("itineraryImagePath")
    private String itineraryImagePath;

    // Parcelable implementation
    protected ItineraryDay(Parcel in) {
        // Reads the four strings in exactly the order writeToParcel writes them, so the two
        // methods must change together.
        dayNumber = in.readString();
        itineraryTitle = in.readString();
        itineraryDescription = in.readString();
        itineraryImagePath = in.readString();
    }

    public static final Creator<ItineraryDay> CREATOR = new Creator<ItineraryDay>() {
        @Override
        public ItineraryDay createFromParcel(Parcel in) {
            return new ItineraryDay(in);
        }

        @Override
        public ItineraryDay[] newArray(int size) {
            return new ItineraryDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dayNumber);
        parcel.writeString(itineraryTitle);
        parcel.writeString(itineraryDescription);
        parcel.writeString(itineraryImagePath);
    }
}
