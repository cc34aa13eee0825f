/*
 * Holds one passenger type's rate figures as Gson maps them from JSON, and passes them between
 * Android components as a Parcelable, writing and reading the fields in one fixed order.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerRate implements Parcelable {
    @SerializedName("passengerCode")
    @Expose
    private String passengerCode;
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
    @SerializedName("promotionType")
    @Expose
    private String promotionType;
    public final static Parcelable.Creator<PassengerRate> CREATOR = new Parcelable.Creator<PassengerRate>() {

        @SuppressWarnings({
                "unchecked"
        })
        public PassengerRate createFromParcel(Parcel in) {
            return new PassengerRate(in);
        }

        public PassengerRate[] newArray(int size) {
            return (new PassengerRate[size]);
        }

    };

    protected PassengerRate(Parcel in) {
        // Numbers go through readValue with their class loader, so a null written by writeValue
        // comes back as null. The order here (four numbers, then the two strings) differs from the
        // field order and must match writeToParcel.
        this.baseRate = ((Double) in.readValue((Double.class.getClassLoader())));
        this.adjustRate = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.promotionRate = ((Double) in.readValue((Double.class.getClassLoader())));
        this.promotionAmount = ((Double) in.readValue((Double.class.getClassLoader())));
        this.passengerCode = in.readString();
        this.promotionType = in.readString();
    }

    /**
     * Gson can fill the fields through this no-argument constructor.
     */
    public PassengerRate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeDouble keeps a null amount distinct from zero.
        dest.writeValue(baseRate);
        dest.writeValue(adjustRate);
        dest.writeValue(promotionRate);
        dest.writeValue(promotionAmount);
        dest.writeString(passengerCode);
        dest.writeString(promotionType);
    }

}
