/*
 * Holds one rate of a hotel list response as Gson fills it. Each field takes the JSON key named in
 * its @SerializedName, and the getters and setters read and write the fields directly, with no
 * checks or copies. The nested cancellation policy, category, deal, inventory, promotions and
 * surcharges are their own models. booked is typed from the confirm-request side and carries what
 * the app fills in.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mobile.oway.myapplication.hotel.request.confirm.Booked;
import com.mobile.oway.myapplication.hotel.response.PromotionAnnouncement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one rate. The list fields start as null, so a response without "services",
 * "promotions" or "promotionAnnouncement" leaves them null rather than empty.
 */
public class Rate implements Serializable {
    /**
     * Serializable holds only field by field. Writing a Rate into an Intent or Bundle serializes
     * each non-null field, so CancellationPolicy and every other nested type here must also be
     * Serializable, or the write throws NotSerializableException.
     */
    @SerializedName("cancellationPolicy")
    @Expose
    private CancellationPolicy cancellationPolicy;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("deal")
    @Expose
    private Deal deal;
    /**
     * Boxed Integer, so it stays null when "id" is missing. Unboxing getId() into an int for such
     * a rate throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;
    @SerializedName("services")
    @Expose
    private List<String> services = null;
    @SerializedName("promotions")
    @Expose
    private List<Promotions> promotions = null;
    @SerializedName("promotionAnnouncement")
    @Expose
    private List<PromotionAnnouncement> promotionAnnouncement = null;
    /**
     * Declared as ArrayList rather than List, so getSurcharges and setSurcharges work with that
     * concrete type, unlike the other list fields.
     */
    @SerializedName("surcharges")
    @Expose
    private ArrayList<Surcharge> surcharges = null;
    @SerializedName("blockId")
    @Expose
    private String blockId;
    @SerializedName("lineItemId")
    @Expose
    private String lineItemId;
    @SerializedName("promotionId")
    @Expose
    private String promotionId;
    @SerializedName("ratePlan")
    @Expose
    private String ratePlan;
    @SerializedName("rateType")
    @Expose
    private String rateType;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * What the guest picked of this rate (rooms, extra beds); set by the app, not by the server.
     */
    @SerializedName("booked")
    @Expose
    private Booked booked;

    public CancellationPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }

    public Category getCategory() {
        return category;
    }

    public Deal getDeal() {
        return deal;
    }

    public Integer getId() {
        return id;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Returns the stored list itself. A caller that adds to or clears it changes this rate, and
     * the same holds for every other list getter here.
     */
    public List<PromotionAnnouncement> getPromotionAnnouncement() {
        return promotionAnnouncement;
    }

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public List<String> getServices() {
        return services;
    }

    public void setCancellationPolicy(CancellationPolicy cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public void setPromotionAnnouncement(List<PromotionAnnouncement> promotionAnnouncement) {
        this.promotionAnnouncement = promotionAnnouncement;
    }

    public void setPromotions(List<Promotions> promotions) {
        this.promotions = promotions;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public ArrayList<Surcharge> getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(ArrayList<Surcharge> surcharges) {
        this.surcharges = surcharges;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Booked getBooked() {
        return booked;
    }

    public void setBooked(Booked booked) {
        this.booked = booked;
    }
}
