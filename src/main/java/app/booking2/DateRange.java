/*
 * Holds a pair of date strings that Gson reads from the JSON keys "from" and "to", and carries
 * them between Android components as a Parcelable.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateRange implements Parcelable {
    @SerializedName("from")
    @Expose
    private String fromDate;
    @SerializedName("to")
    @Expose
    private String toDate;
    public final static Parcelable.Creator<DateRange> CREATOR = new Parcelable.Creator<DateRange>() {

        @SuppressWarnings({
                "unchecked"
        })
        public DateRange createFromParcel(Parcel in) {
            return new DateRange(in);
        }

        public DateRange[] newArray(int size) {
            return (new DateRange[size]);
        }

    };

    /**
     * Reads fromDate and then toDate, the same order writeToParcel writes them. Changing one order
     * without the other swaps the two dates.
     */
    public DateRange(Parcel in) {
        this.fromDate = in.readString();
        this.toDate = in.readString();
    }

    public DateRange() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
    }
}
