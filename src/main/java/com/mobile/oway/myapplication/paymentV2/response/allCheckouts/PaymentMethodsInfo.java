/*
 * Describes one ranked group of payment options in a checkout response: title, caption,
 * description and warning text, a numeric rankId, and the SubCategory entries that make up the
 * group. Gson fills each field from the JSON key in its annotation; the accessors add no checks.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentMethodsInfo implements Serializable {

    @SerializedName("rankCaption")
    @Expose
    private String rankCaption;
    @SerializedName("rankDescription")
    @Expose
    private String rankDescription;
    /**
     * Boxed, so it is null when the key is absent; unboxing it into an int then throws
     * NullPointerException.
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
    @SerializedName("subCategories")
    @Expose
    private List<SubCategory> subCategories;

    /**
     * Sets only subCategories and leaves every rank field null until set. With no no-argument
     * constructor, Gson builds instances without running this one.
     */
    public PaymentMethodsInfo(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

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

    public String getRankWarning() {
        return rankWarning;
    }

    /**
     * Returns the stored list itself, which may be null when the JSON lacked subCategories.
     */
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
