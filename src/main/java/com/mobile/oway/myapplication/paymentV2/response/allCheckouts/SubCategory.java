/*
 * Describes a single payment option inside a PaymentMethodsInfo group: name, caption, description,
 * warning and image path, plus codes and ids that identify it and its parent categories, and a
 * payment-processing fee. Gson fills each field from the JSON key in its annotation. The accessors
 * only store and return values.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory implements Serializable {

    @SerializedName("caption")
    @Expose
    private String caption;
    /**
     * The ids are Integer objects and null when absent. Comparing two of them with == compares
     * references and can be false for equal values outside the small cached range, so equals is
     * the reliable test.
     */
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    /**
     * A string here, unlike the Integer code in PromoInfo, so the two codes are not
     * interchangeable.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stored exactly as sent; no path or URL is built from it in this class.
     */
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    @SerializedName("mobileParentCategory")
    @Expose
    private Integer mobileParentCategory;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed Double, so an absent fee reads as null, not 0.0 as with Inventory's primitive
     * paymentProcessingFee. A caller adding it to an amount must handle null first.
     */
    @SerializedName("paymentProcessingFee")
    @Expose
    private Double paymentProcessingFee;
    @SerializedName("scriptedName")
    @Expose
    private String scriptedName;
    @SerializedName("subCategoryId")
    @Expose
    private Integer subCategoryId;
    @SerializedName("warning")
    @Expose
    private String warning;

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

    /**
     * Returns null when the JSON had no fee, and unboxing that into a double throws
     * NullPointerException.
     */
    public Double getPaymentProcessingFee() {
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

    public void setPaymentProcessingFee(Double paymentProcessingFee) {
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
