/*
 * Gson-mapped category read from JSON, holding rank texts, a numeric rank id and a list of
 * SubCategory objects that Gson builds from the subCategories array. Being Serializable, a whole
 * Category with its list can be written with Java serialization, which ItemModel needs because it
 * holds a Category field.
 */
package com.mobile.oway.myapplication.model.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    @SerializedName("rankCaption")
    @Expose
    private String rankCaption;
    @SerializedName("rankDescription")
    @Expose
    private String rankDescription;
    /**
     * Boxed so that a missing rankId stays null rather than 0, and unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("rankId")
    @Expose
    private Integer rankId;
    @SerializedName("rankTitle")
    @Expose
    private String rankTitle;
    @SerializedName("rankWarning")
    @Expose
    private String rankWarning;
    /**
     * Stays null when the JSON lacks the key, so callers must check it before iterating, while an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("subCategories")
    @Expose
    private List<SubCategory> subCategories = null;

    public String getRankCaption() {
        return rankCaption;
    }

    public String getRankDescription() {
        return rankDescription;
    }

    public Integer getRankId() {
        return rankId;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public Object getRankWarning() {
        return rankWarning;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setRankCaption(String rankCaption) {
        this.rankCaption = rankCaption;
    }

    public void setRankDescription(String rankDescription) {
        this.rankDescription = rankDescription;
    }

    public void setRankId(Integer rankId) {
        this.rankId = rankId;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    public void setRankWarning(String rankWarning) {
        this.rankWarning = rankWarning;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }


}
