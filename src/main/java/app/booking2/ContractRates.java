/*
 * Groups a contract date string with three nested rate objects (adult, child and infant) that Gson
 * maps from JSON; the group is passed as a Parcel.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractRates implements Parcelable {
    public static final Creator<ContractRates> CREATOR = new Creator<ContractRates>() {
        @Override
        public ContractRates createFromParcel(Parcel in) {
            return new ContractRates(in);
        }

        @Override
        public ContractRates[] newArray(int size) {
            return new ContractRates[size];
        }
    };
    @SerializedName("contractDate")
    @Expose
    private String contractDate;
    @SerializedName("adultRate")
    @Expose
    private AdultRate adultRate;
    @SerializedName("childRate")
    @Expose
    private ChildRate childRate;
    @SerializedName("infantRate")
    @Expose
    private PassengerRate infantRate;

    protected ContractRates(Parcel in) {
        contractDate = in.readString();
        // Each readParcelable needs the nested type's class loader to find its CREATOR.
        // writeParcelable stores the class name ahead of the data and handles null, so a missing
        // rate comes back as null.
        adultRate = in.readParcelable(AdultRate.class.getClassLoader());
        childRate = in.readParcelable(ChildRate.class.getClassLoader());
        infantRate = in.readParcelable(PassengerRate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order: date, adult, child, infant.
        dest.writeString(contractDate);
        dest.writeParcelable(adultRate, flags);
        dest.writeParcelable(childRate, flags);
        dest.writeParcelable(infantRate, flags);
    }
}
