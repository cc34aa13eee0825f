/*
 * Gson-mapped subcategory read from JSON: ids, a code, display texts, an image path, a warning, a
 * parent-category number and a fee, each taken from the key named in @SerializedName. It sits
 * inside Category's subCategories list and in ItemModel, and it is Serializable so that those
 * objects can be written with Java serialization. Every field is a boxed or reference type, so any
 * key missing from the JSON leaves that field null.
 */
package com.mobile.oway.myapplication.model.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory implements Serializable {

    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    @SerializedName("scriptedName")
    @Expose
    private String scriptedName;
    /**
     * Distinct from categoryId, and the two are read from separate keys, so one can be present
     * while the other is null.
     */
    @SerializedName("subCategoryId")
    @Expose
    private Integer subCategoryId;
    @SerializedName("warning")
    @Expose
    private String warning;
    /**
     * Null when absent, and passing getMobileParentCategory() straight to ItemModel's int
     * parameter unboxes it and throws NullPointerException on null.
     */
    @SerializedName("mobileParentCategory")
    @Expose
    private Integer mobileParentCategory;
    /**
     * Read as a whole number, so a JSON value with a fractional part makes Gson fail to parse the
     * object.
     */
    @SerializedName("paymentProcessingFee")
    @Expose
    private Integer paymentProcessingFee;

    public String getCaption() {
        return caption;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getMobileParentCategory() {
        return mobileParentCategory;
    }

    public String getName() {
        return name;
    }

    public Integer getPaymentProcessingFee() {
        return paymentProcessingFee;
    }

    public String getScriptedName() {
        return scriptedName;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getWarning() {
        return warning;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMobileParentCategory(Integer mobileParentCategory) {
        this.mobileParentCategory = mobileParentCategory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentProcessingFee(Integer paymentProcessingFee) {
        this.paymentProcessingFee = paymentProcessingFee;
    }

    public void setScriptedName(String scriptedName) {
        this.scriptedName = scriptedName;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }



}
