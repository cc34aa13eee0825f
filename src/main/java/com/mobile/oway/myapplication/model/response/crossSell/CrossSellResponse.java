/*
 * Holds one cross-sell block read by Gson: a list of detail items under "details", a single
 * listing item under "listing", and description and title text. It reuses item types nested in
 * PopularLineResponse instead of defining its own, so a change to those nested classes changes
 * what this response can carry.
 */
package com.mobile.oway.myapplication.model.response.crossSell;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class CrossSellResponse implements Serializable{

    @SerializedName(value = "details")
    private ArrayList<PopularLineResponse.DataObj.Recommended.Info> crossSaleDetailList;
    @SerializedName(value = "listing")
    private PopularLineResponse.DataObj.PopularDataObj.PopularInfo crossSellListObject;
    @SerializedName(value = "desc")
    private String description;
    /**
     * Without an annotation, Gson reads this from the key "title" under its default naming.
     */
    private String title;

    public ArrayList<PopularLineResponse.DataObj.Recommended.Info> getCrossSaleDetailList() {
        return crossSaleDetailList;
    }

    public PopularLineResponse.DataObj.PopularDataObj.PopularInfo getCrossSellListObject() {
        return crossSellListObject;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setCrossSaleDetailList(ArrayList<PopularLineResponse.DataObj.Recommended.Info> crossSaleDetailList) {
        this.crossSaleDetailList = crossSaleDetailList;
    }

    public void setCrossSellListObject(PopularLineResponse.DataObj.PopularDataObj.PopularInfo crossSellListObject) {
        this.crossSellListObject = crossSellListObject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
