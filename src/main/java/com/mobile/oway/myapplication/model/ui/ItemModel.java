/*
 * Holds the data for one animated UI item: two color ids, an interpolator, type codes and, for
 * category rows, the Category and its SubCategory list. The three constructors fill different
 * subsets of the fields and leave the rest at 0 or null, so code reading an item must know which
 * constructor built it.
 */
package com.mobile.oway.myapplication.model.ui;

import android.animation.TimeInterpolator;

import java.io.Serializable;
import java.util.List;

/**
 * UI item model. Because it is Serializable, every object reachable from its non-transient fields
 * is written along with it when it is serialized.
 */
public class ItemModel implements Serializable {
    public String description;

    public int colorId1;

    public int colorId2;

    /**
     * Skipped by Java serialization, so an ItemModel read back from a stream has a null
     * interpolator until this public field is assigned again.
     */
    public transient TimeInterpolator interpolator;

    public int type;

    public int layoutType;

    /**
     * Category and SubCategory are both Serializable, and without that, serializing an ItemModel
     * that holds them would throw NotSerializableException.
     */
    public Category category;


    public List<SubCategory> subCategories;

    /**
     * This is the only private data field, and it is set only by the category constructor or by
     * setMobileParentCategory.
     */
    private int mobileParentCategory;

    public int passengerType;

    /**
     * Category constructor, where passengerType is not a parameter and keeps its default of 0
     * until setPassengerType is called.
     */
    public ItemModel(int colorId1, int colorId2, TimeInterpolator interpolator, int type, int layoutType, Category category, List<SubCategory> subCategories, int mobileParentCategory) {
        this.description = description;
        this.colorId1 = colorId1;
        this.colorId2 = colorId2;
        this.interpolator = interpolator;
        this.type = type;
        this.layoutType = layoutType;
        this.category = category;
        this.subCategories = subCategories;
        this.mobileParentCategory = mobileParentCategory;
    }


    public Category getCategory() {
        return category;
    }

    public int getColorId1() {
        return colorId1;
    }

    public int getColorId2() {
        return colorId2;
    }

    public String getDescription() {
        return description;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getMobileParentCategory() {
        return mobileParentCategory;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public int getType() {
        return type;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setMobileParentCategory(int mobileParentCategory) {
        this.mobileParentCategory = mobileParentCategory;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Leaves layoutType and mobileParentCategory at 0, and category and subCategories null.
     */
    public ItemModel(String description, int colorId1, int colorId2, TimeInterpolator interpolator, int type,int passengerType) {
        this.description = description;
        this.colorId1 = colorId1;
        this.colorId2 = colorId2;
        this.interpolator = interpolator;
        this.type = type;
        this.passengerType = passengerType;
    }

    /**
     * Only the four given values are set, and every other field keeps its default of 0 or null.
     */
    public ItemModel(String description, int colorId1, int colorId2, TimeInterpolator interpolator) {
        this.description = description;
        this.colorId1 = colorId1;
        this.colorId2 = colorId2;
        this.interpolator = interpolator;
        this.type = type;
    }
}
