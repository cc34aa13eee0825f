/*
 * Holds one category record that Gson reads from JSON, mapping the keys categoryCode,
 * categoryDescription and categoryTitle onto three string fields, with plain getters and setters.
 * Equality and hashing both use all three fields and treat null as a value, so two instances match
 * when each field is null in both or equal in both. Because the hash depends on mutable fields, an
 * instance used as a key in a hash-based collection should not be changed while it is there.
 */
package com.mobile.oway.myapplication.destinationV2.response.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("categoryCode")
    @Expose
    private String categoryCode;
    @SerializedName("categoryDescription")
    @Expose
    private String categoryDescription;
    @SerializedName("categoryTitle")
    @Expose
    private String categoryTitle;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    /**
     * Returns false for a null argument, because null fails the instanceof test; instanceof also
     * lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;

        Category category = (Category) o;

        if (categoryCode != null ? !categoryCode.equals(category.categoryCode) : category.categoryCode != null)
            return false;
        if (categoryTitle != null ? !categoryTitle.equals(category.categoryTitle) : category.categoryTitle != null)
            return false;
        return categoryDescription != null ? categoryDescription.equals(category.categoryDescription) : category.categoryDescription == null;

    }

    /**
     * Folds the hashes in the order code, title, description with the multiplier 31, using 0 for
     * null. For example, all three null gives 0, and code "a" (hash 97) with the rest null gives
     * 97, then 3007, then 93217. This stays consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = categoryCode != null ? categoryCode.hashCode() : 0;
        result = 31 * result + (categoryTitle != null ? categoryTitle.hashCode() : 0);
        result = 31 * result + (categoryDescription != null ? categoryDescription.hashCode() : 0);
        return result;
    }

}
