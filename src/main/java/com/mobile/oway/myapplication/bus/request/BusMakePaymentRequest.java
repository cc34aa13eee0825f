/*
 * Carries a payment request: channel, product, payment category ids, amounts in three currencies,
 * order and user ids, contact details, return URLs, source, version and a stand-alone flag. Lombok
 * generates accessors for every field.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BusMakePaymentRequest implements Serializable {
    @SerializedName("channelType")
    @Expose
    private Integer channelType;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("paymentCategoryId")
    @Expose
    private Integer paymentCategoryId;
    @SerializedName("paymentSubCategoryId")
    @Expose
    private Integer paymentSubCategoryId;
    @SerializedName("usdAmount")
    @Expose
    private Double usdAmount;
    @SerializedName("mmkAmount")
    @Expose
    private Double mmkAmount;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;
    @SerializedName("backUrl")
    @Expose
    private String backUrl;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("sgdAmount")
    @Expose
    private Double sgdAmount;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("frontUrl")
    @Expose
    private String frontUrl;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * The JSON key is "isStandAlone" while the field is standAlone; Lombok names the accessors
     * isStandAlone() and setStandAlone().
     */
    @SerializedName("isStandAlone")
    @Expose
    private boolean standAlone;
    private int subChannelType;

}
