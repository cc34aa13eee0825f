/*
 * Describes one room type a user has chosen: its name and id, adult and child limits, the chosen
 * rate, room and extra-bed counts, rooms available, and the type's amenities, images and
 * announcements. It can be filled in one step through the full constructor or piece by piece
 * through setters after the empty constructor. The full constructor does not set the list of rate
 * options or the rate-option flag, so those need their own setters. It is Serializable, so the
 * rate and list contents are written too when an instance is serialized.
 */
package com.mobile.oway.myapplication.model.common;

import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.listResponse.Announcement;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectedRoom implements Serializable {
    String roomType;
    int roomTypeId;
    int maxAdult;
    int maxChild;
    /**
     * Holds the other rates on offer for this room, separate from the single chosen rate; it stays
     * null unless setRateArrayList is called.
     */
    ArrayList<Rate> rateArrayList;
    /**
     * Not assigned by either constructor, so it is false until setRateOption is called.
     */
    boolean isRateOption;

    Rate rate;
    /**
     * roomCount is taken as given; nothing here checks it against availableRoomCount or against
     * zero.
     */
    int roomCount;
    int extraBedCount;
    int availableRoomCount;

    List<Amenity> amenity;
    List<Image> images = null;
    List<Announcement> announcements;

    /**
     * Stores every argument by reference, so lists passed in are shared with the caller;
     * rateArrayList and isRateOption keep their defaults.
     */
    public SelectedRoom(String roomType, int roomTypeId, int maxAdult, int maxChild, Rate rate, int roomCount, int extraBedCount, int availableRoomCount, List<Amenity> amenity,List<Image> images, List<Announcement> announcements) {
        this.roomType = roomType;
        this.roomTypeId = roomTypeId;
        this.maxAdult = maxAdult;
        this.maxChild = maxChild;
        this.rate = rate;
        this.roomCount = roomCount;
        this.extraBedCount = extraBedCount;
        this.availableRoomCount = availableRoomCount;
        this.amenity = amenity;
        this.images = images;
        this.announcements = announcements;
    }

    /**
     * Leaves every field at its default (nulls, zeros and false) for setters to fill.
     */
    public SelectedRoom() {
    }

    public List<Amenity> getAmenity() {
        return amenity;
    }

    public List<Announcement> getAnnouncements() {
        return announcements;
    }

    public int getAvailableRoomCount() {
        return availableRoomCount;
    }

    public int getExtraBedCount() {
        return extraBedCount;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getMaxAdult() {
        return maxAdult;
    }

    public int getMaxChild() {
        return maxChild;
    }

    public Rate getRate() {
        return rate;
    }

    public ArrayList<Rate> getRateArrayList() {
        return rateArrayList;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public String getRoomType() {
        return roomType;
    }

    public int getRoomTypeId() {
        return roomTypeId;
    }

    /**
     * The bean getter keeps the field's "is" name, while the matching setter drops it and is
     * called setRateOption.
     */
    public boolean isRateOption() {
        return isRateOption;
    }

    public void setAmenity(List<Amenity> amenity) {
        this.amenity = amenity;
    }

    public void setAnnouncements(List<Announcement> announcements) {
        this.announcements = announcements;
    }

    public void setAvailableRoomCount(int availableRoomCount) {
        this.availableRoomCount = availableRoomCount;
    }

    public void setExtraBedCount(int extraBedCount) {
        this.extraBedCount = extraBedCount;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setMaxAdult(int maxAdult) {
        this.maxAdult = maxAdult;
    }

    public void setMaxChild(int maxChild) {
        this.maxChild = maxChild;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public void setRateArrayList(ArrayList<Rate> rateArrayList) {
        this.rateArrayList = rateArrayList;
    }

    public void setRateOption(boolean rateOption) {
        isRateOption = rateOption;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    @Override
    public String toString() {
        // Lists every field but rateArrayList and isRateOption; string concatenation prints "null"
        // for unset objects and calls toString on the rate and on each list.
        return "SelectedRoom{" +
                "roomType='" + roomType + '\'' +
                ", roomTypeId=" + roomTypeId +
                ", maxAdult=" + maxAdult +
                ", maxChild=" + maxChild +
                ", rate=" + rate +
                ", roomCount=" + roomCount +
                ", extraBedCount=" + extraBedCount +
                ", availableRoomCount=" + availableRoomCount +
                ", amenity=" + amenity +
                ", images=" + images +
                ", announcements=" + announcements +
                '}';
    }
}
