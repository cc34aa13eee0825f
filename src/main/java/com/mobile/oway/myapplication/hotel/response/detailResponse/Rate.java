package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for one rate. The list fields start as null, so a response without "services",
 * "promotions" or "promotionAnnouncement" leaves them null rather than empty.
 */
public class Rate implements Serializable {
    @SerializedName("cancellationPolicy")
    @Expose
    private CancellationPolicy cancellationPolicy;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("deal")
    @Expose
    private Deal deal;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;
    @SerializedName("services")
    @Expose
    private List<String> services = null;
    /**
     * The elements are untyped. Gson fills them with its generic types, such as maps for objects
     * and Double for numbers, so callers must check the type before casting.
     */
    @SerializedName("promotions")
    @Expose
    private List<Object> promotions = null;
    @SerializedName("promotionAnnouncement")
    @Expose
    private List<Object> promotionAnnouncement = null;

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

    public List<Object> getPromotionAnnouncement() {
        return promotionAnnouncement;
    }

    public List<Object> getPromotions() {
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

    public void setPromotionAnnouncement(List<Object> promotionAnnouncement) {
        this.promotionAnnouncement = promotionAnnouncement;
    }

    public void setPromotions(List<Object> promotions) {
        this.promotions = promotions;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

}
