/*
 * Holds one fare record (base rate, promotion rate and amount, passenger code and promotion type).
 * Gson fills its fields by reflection from the JSON keys in @SerializedName, and the object
 * travels between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order, and CREATOR rebuilds instances, including when
 * ContractRates reads its adultRate with readParcelable.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdultRate implements Parcelable {
    public static final Creator<AdultRate> CREATOR = new Creator<AdultRate>() {
        @Override
        public AdultRate createFromParcel(Parcel in) {
            return new AdultRate(in);
        }

        @Override
        public AdultRate[] newArray(int size) {
            return new AdultRate[size];
        }
    };
    @SerializedName("baseRate")
    @Expose
    private Double baseRate;
    @SerializedName("promotionRate")
    @Expose
    private Double promotionRate;
    @SerializedName("promotionAmount")
    @Expose
    private Double promotionAmount;
    @SerializedName("passengerCode")
    @Expose
    private String passengerCode;
    @SerializedName("promotionType")
    @Expose
    private String promotionType;

    public AdultRate() {
    }

    protected AdultRate(Parcel in) {
        // writeValue and readValue tag each boxed Double, so a null rate survives the round trip
        // instead of becoming 0.0.
        baseRate = (Double) in.readValue(Double.class.getClassLoader());
        promotionRate = (Double) in.readValue(Double.class.getClassLoader());
        promotionAmount = (Double) in.readValue(Double.class.getClassLoader());
        passengerCode = in.readString();
        promotionType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(baseRate);
        dest.writeValue(promotionRate);
        dest.writeValue(promotionAmount);
        dest.writeString(passengerCode);
        dest.writeString(promotionType);
    }
}
