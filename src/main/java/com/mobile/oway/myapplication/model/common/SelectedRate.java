/*
 * Holds one hotel rate a user has picked: identifiers, rate plan and type, booking, cancellation,
 * deal, inventory, surcharge and promotion data, plus the rate's amenities, images and
 * announcements. It is a mutable bean with no logic: each getter returns the stored reference and
 * each setter replaces it, so lists handed in are shared with the caller rather than copied.
 * Unlike SelectedRoom and PassengerInfo it does not implement Serializable, so it cannot be
 * written with Java serialization as it stands. SelectedRoomRate groups several of these into one
 * list.
 */
package com.mobile.oway.myapplication.model.common;

import com.mobile.oway.myapplication.hotel.request.confirm.Booked;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.PromotionAnnouncement;
import com.mobile.oway.myapplication.hotel.response.listResponse.Announcement;
import com.mobile.oway.myapplication.hotel.response.listResponse.CancellationPolicy;
import com.mobile.oway.myapplication.hotel.response.listResponse.Category;
import com.mobile.oway.myapplication.hotel.response.listResponse.Deal;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Inventory;
import com.mobile.oway.myapplication.hotel.response.listResponse.Promotions;
import com.mobile.oway.myapplication.hotel.response.listResponse.Surcharge;

import java.util.ArrayList;
import java.util.List;

public class SelectedRate {
    /**
     * Four fields here (amenity, announcements, roomTypeId, images) are package-private while the
     * rest are private, so code in this package can change those four without going through a
     * setter.
     */
    List<Amenity> amenity;
    List<Announcement> announcements;
    private String blockId;
    private String bookNowPayLaterDate;
    private Booked booked;
    private CancellationPolicy cancellationPolicy;
    private Category category;
    private Deal deal;
    /**
     * Defaults to false, so a new rate starts collapsed until setExpanded(true) is called.
     */
    private boolean expanded ;
    /**
     * Both int ids default to 0 until set, so 0 cannot be told apart from "not set".
     */
    private int id ;
    private Inventory inventory;
    private String lineItemId ;
    private String model;
    private String promotionId ;
    private String rateCategoryId ;
    private String ratePlan ;
    private String rateType ;
    int roomTypeId;
    /**
     * Declared as ArrayList rather than List, so setSurcharges only accepts an ArrayList and
     * callers holding another List type must copy it first.
     */
    private ArrayList<Surcharge> surcharges ;
    private String type ;
    /**
     * The explicit nulls match the Java default; a getter returns null, not an empty list, until a
     * setter runs, so callers iterating these must check for null.
     */
    private List<String> services = null;
    private List<Promotions> promotions = null;
    private List<PromotionAnnouncement> promotionAnnouncement = null;
    List<Image> images = null;

    public List<Amenity> getAmenity() {
        return amenity;
    }

    public List<Announcement> getAnnouncements() {
        return announcements;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getBookNowPayLaterDate() {
        return bookNowPayLaterDate;
    }

    public Booked getBooked() {
        return booked;
    }

    public CancellationPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }

    public Category getCategory() {
        return category;
    }

    public Deal getDeal() {
        return deal;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the live list; adding to or removing from it changes this rate's images.
     */
    public List<Image> getImages() {
        return images;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getModel() {
        return model;
    }

    public List<PromotionAnnouncement> getPromotionAnnouncement() {
        return promotionAnnouncement;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public String getRateCategoryId() {
        return rateCategoryId;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public String getRateType() {
        return rateType;
    }

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public List<String> getServices() {
        return services;
    }

    public ArrayList<Surcharge> getSurcharges() {
        return surcharges;
    }

    public String getType() {
        return type;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setAmenity(List<Amenity> amenity) {
        this.amenity = amenity;
    }

    public void setAnnouncements(List<Announcement> announcements) {
        this.announcements = announcements;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setBookNowPayLaterDate(String bookNowPayLaterDate) {
        this.bookNowPayLaterDate = bookNowPayLaterDate;
    }

    public void setBooked(Booked booked) {
        this.booked = booked;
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

    /**
     * Only stores the flag; nothing in this class reads it.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPromotionAnnouncement(List<PromotionAnnouncement> promotionAnnouncement) {
        this.promotionAnnouncement = promotionAnnouncement;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotions(List<Promotions> promotions) {
        this.promotions = promotions;
    }

    public void setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    /**
     * Keeps the given list itself, so later edits by the caller show up here.
     */
    public void setSurcharges(ArrayList<Surcharge> surcharges) {
        this.surcharges = surcharges;
    }

    public void setType(String type) {
        this.type = type;
    }
}
