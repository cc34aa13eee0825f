/*
 * Describes one group of payment methods parsed by Gson: a type and a description for the group,
 * and a list of Items. Each Items entry is one selectable method with its display text, image,
 * fee, promo code and an optional LinkObject holding two link strings. The classes only hold data,
 * and the getters and setters read and write fields without checks or defaults. Several fields
 * carry no @SerializedName, so default Gson matches them by field name, and a Gson limited to
 * exposed fields never fills them.
 */
package com.mobile.oway.myapplication.paymentV2.response.allCheckouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupPaymentMethodInfo implements Serializable
{
    /**
     * Read from the items key. It is declared as ArrayList, so callers get that concrete type, and
     * it stays null if the key is absent.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<Items> itemsList;
    /**
     * type and description have no annotations. They are filled only from keys spelled exactly
     * type and description, and renaming either field changes the key Gson looks for.
     */
    private String type;
    private String description;

    public String getDescription() {
        return description;
    }

    public ArrayList<Items> getItemsList() {
        return itemsList;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemsList(ArrayList<Items> itemsList) {
        this.itemsList = itemsList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One payment method inside a group. Java serialization of a group carries each Items and its
     * LinkObject along, which needs both nested classes to be Serializable.
     */
    public static class Items implements Serializable {

        /**
         * No annotation, so its value comes only from a key named bankType under default Gson or
         * from setBankType.
         */
        private String bankType;
        @SerializedName("caption")
        @Expose
        private String caption;
        @SerializedName("categoryId")
        @Expose
        private Integer categoryId;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("groupOfpayment")
        private String groupOfPayment;
        @SerializedName("imagePath")
        @Expose
        private String imagePath;
        /**
         * A nested object read from a key named link. It is null when absent, so check it before
         * calling getAndroidDeepLink or getPlayStoreLink.
         */
        private LinkObject link;
        @SerializedName("mobileParentCategory")
        @Expose
        private Integer mobileParentCategory;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Read from the key isNoti. As a primitive boolean it reads false when the key is missing,
         * and its getter is isNotiMessage.
         */
        @SerializedName("isNoti")
        private boolean notiMessage;
        /**
         * No annotation, so only a key spelled paymayCheck or a call to setPaymayCheck changes it
         * from false.
         */
        private boolean paymayCheck;
        /**
         * Boxed Double, so a method without a fee gives null rather than 0.0; check before
         * unboxing.
         */
        @SerializedName("paymentProcessingFee")
        @Expose
        private Double paymentProcessingFee;
        @SerializedName("promoCode")
        @Expose
        private String promoCode;
        @SerializedName("scriptedName")
        @Expose
        private String scriptedName;
        @SerializedName("subCategoryId")
        @Expose
        private Integer subCategoryId;
        @SerializedName("warning")
        @Expose
        private String warning;

        public String getBankType() {
            return bankType;
        }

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

        public String getGroupOfPayment() {
            return groupOfPayment;
        }

        public String getImagePath() {
            return imagePath;
        }

        public LinkObject getLink() {
            return link;
        }

        public Integer getMobileParentCategory() {
            return mobileParentCategory;
        }

        public String getName() {
            return name;
        }

        public Double getPaymentProcessingFee() {
            return paymentProcessingFee;
        }

        public String getPromoCode() {
            return promoCode;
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

        public boolean isNotiMessage() {
            return notiMessage;
        }

        public boolean isPaymayCheck() {
            return paymayCheck;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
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

        public void setGroupOfPayment(String groupOfPayment) {
            this.groupOfPayment = groupOfPayment;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setLink(LinkObject link) {
            this.link = link;
        }

        public void setMobileParentCategory(Integer mobileParentCategory) {
            this.mobileParentCategory = mobileParentCategory;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotiMessage(boolean notiMessage) {
            this.notiMessage = notiMessage;
        }

        public void setPaymayCheck(boolean paymayCheck) {
            this.paymayCheck = paymayCheck;
        }

        public void setPaymentProcessingFee(Double paymentProcessingFee) {
            this.paymentProcessingFee = paymentProcessingFee;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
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
    public static class LinkObject implements Serializable{
        @SerializedName("android_deep_link")
        private String androidDeepLink;
        @SerializedName("play_store_link")
        private String playStoreLink;

        public String getAndroidDeepLink() {
            return androidDeepLink;
        }

        public String getPlayStoreLink() {
            return playStoreLink;
        }

        public void setAndroidDeepLink(String androidDeepLink) {
            this.androidDeepLink = androidDeepLink;
        }

        public void setPlayStoreLink(String playStoreLink) {
            this.playStoreLink = playStoreLink;
        }
    }
}
