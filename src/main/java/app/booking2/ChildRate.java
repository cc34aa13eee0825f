/*
 * Holds a fare record like AdultRate plus an integer adjustRate, filled by Gson from the JSON keys
 * in @SerializedName and rebuilt through CREATOR, which ContractRates uses for its childRate. The
 * Parcel constructor reads the six fields in exactly the order writeToParcel writes them.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildRate implements Parcelable {
    public static final Creator<ChildRate> CREATOR = new Creator<ChildRate>() {
        @Override
        public ChildRate createFromParcel(Parcel in) {
            return new ChildRate(in);
        }

        @Override
        public ChildRate[] newArray(int size) {
            return new ChildRate[size];
        }
    };
    @SerializedName("baseRate")
    @Expose
    private Double baseRate;
    @SerializedName("adjustRate")
    @Expose
    private Integer adjustRate;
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

    /**
     * The public no-arg constructor leaves every field null.
     */
    public ChildRate() {
    }

    protected ChildRate(Parcel in) {
        baseRate = (Double) in.readValue(Double.class.getClassLoader());
        // adjustRate sits second in the stream. Moving it on one side only would read values into
        // the wrong fields, and readValue's type tag would then make the Integer or Double cast
        // throw ClassCastException.
        adjustRate = (Integer) in.readValue(Integer.class.getClassLoader());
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
        dest.writeValue(adjustRate);
        dest.writeValue(promotionRate);
        dest.writeValue(promotionAmount);
        dest.writeString(passengerCode);
        dest.writeString(promotionType);
    }
}
