/*
 * Gson-mapped, Serializable model of a general-alert response. The top level holds a numeric code,
 * a message and a "data" array that becomes a list of GeneralAlertData entries. Each entry carries
 * the alert's type, text, image, link, signature, product type and the names of its popup pages.
 * Two JSON keys differ from the field names, so @SerializedName links them. Plain getters and
 * setters give access, and being Serializable lets the objects go into Intent extras or Bundles.
 */
package com.mobile.oway.myapplication.generalAlert.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GeneralAlertRevampResponse  implements Serializable {

    /**
     * Stays 0 when the JSON has no code field.
     */
    private int code;
    /**
     * Filled from the JSON key "data". If the key is missing the field stays null, so callers of
     * getDataList get null rather than an empty list.
     */
    @SerializedName("data")
    private ArrayList<GeneralAlertData> dataList;

    private String message;

    public int getCode() {
        return code;
    }

    public ArrayList<GeneralAlertData> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDataList(ArrayList<GeneralAlertData> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is a non-static inner class, so each entry keeps a reference to its enclosing response.
     * Java serialization of one entry therefore also writes that response, which works only
     * because the outer class is Serializable too.
     */
    public class GeneralAlertData  implements Serializable {
        private String alertType;
        private String description;
        private String image;
        /**
         * The JSON key "link" maps to linkURL.
         */
        @SerializedName("link")
        private String linkURL;
        /**
         * The JSON key "popupPages" maps to this list.
         */
        @SerializedName("popupPages")
        private ArrayList<String> popupPageList;
        private String productType;
        private String signature;
        private String title;

        public String getAlertType() {
            return alertType;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLinkURL() {
            return linkURL;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it change this entry.
         */
        public ArrayList<String> getPopupPageList() {
            return popupPageList;
        }

        public String getProductType() {
            return productType;
        }

        public String getSignature() {
            return signature;
        }

        public String getTitle() {
            return title;
        }

        public void setAlertType(String alertType) {
            this.alertType = alertType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLinkURL(String linkURL) {
            this.linkURL = linkURL;
        }

        public void setPopupPageList(ArrayList<String> popupPageList) {
            this.popupPageList = popupPageList;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
