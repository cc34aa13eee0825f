/*
 * Carries a category name and description that Gson fills from categoryName and
 * categoryDescription. The object passes between Android components through CREATOR and
 * writeToParcel, which must keep the two strings in the same order.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryItem implements Parcelable {

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("categoryDescription")
    private String categoryDescription;

    /**
     * This protected constructor is the only one, so code outside the package and subclasses gets
     * instances from Gson or CREATOR.
     */
    protected CategoryItem(Parcel in) {
        categoryName = in.readString();
        categoryDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(categoryDescription);
    }
}
