/*
 * Describes a city by id, name, state, country and an exploreCity flag; instances are filled by
 * Gson or built directly, passed between components as a Parcel and compared by value. equals and
 * hashCode cover the same five fields, so instances work as HashMap keys or HashSet members as
 * long as no field changes while stored.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityInfo implements Parcelable {
    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
    @SerializedName("cityId")
    @Expose
    private String cityId;

    @SerializedName("cityName")
    @Expose
    private String cityName;

    @SerializedName("stateName")
    @Expose
    private String stateName;

    @SerializedName("countryName")
    @Expose
    private String countryName;

    @SerializedName("exploreCity")
    @Expose
    private Boolean exploreCity;

    /**
     * Reads the four Strings and exploreCity in the same order writeToParcel writes them.
     */
    public CityInfo(Parcel in) {
        cityId = in.readString();
        cityName = in.readString();
        stateName = in.readString();
        countryName = in.readString();
        // readValue restores the Boolean through its type tag, so null stays null rather than
        // becoming false.
        exploreCity = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Fields are compared null-safely, with two nulls counting as equal, and the exact-class check
     * means a subclass instance never equals a plain CityInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CityInfo cityInfo = (CityInfo) o;

        if (cityId != null ? !cityId.equals(cityInfo.cityId) : cityInfo.cityId != null)
            return false;
        if (cityName != null ? !cityName.equals(cityInfo.cityName) : cityInfo.cityName != null)
            return false;
        if (stateName != null ? !stateName.equals(cityInfo.stateName) : cityInfo.stateName != null)
            return false;
        if (countryName != null ? !countryName.equals(cityInfo.countryName) : cityInfo.countryName != null)
            return false;
        // exploreCity counts too: two otherwise identical cities differ when one flag is null and
        // the other false.
        return exploreCity != null ? exploreCity.equals(cityInfo.exploreCity) : cityInfo.exploreCity == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31 and 0 for null, so an all-null city
        // hashes to 0 and equal objects always hash alike.
        int result = cityId != null ? cityId.hashCode() : 0;
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (stateName != null ? stateName.hashCode() : 0);
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + (exploreCity != null ? exploreCity.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back; a new field must go
        // at the same position in both.
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(stateName);
        dest.writeString(countryName);
        dest.writeValue(exploreCity);
    }

    public CityInfo(String cityId, String cityName, String stateName, String countryName, Boolean exploreCity) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.stateName = stateName;
        this.countryName = countryName;
        this.exploreCity = exploreCity;
    }

    /**
     * Leaves exploreCity null, so a city built here is not equal to the same city built with
     * Boolean.FALSE.
     */
    public CityInfo(String cityId, String cityName, String stateName, String countryName) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.stateName = stateName;
        this.countryName = countryName;
    }
}
