/*
 * Keeps the rooms the user has picked so far in one shared instance, grouped by room type id.
 * addRoom turns each SelectedRoom into a Rate tagged with a Booked count. It then either appends
 * that Rate to the Room with the same type id or builds a new Room from the selection. getRoomList
 * exposes the live list, and clear starts a fresh one.
 */
package com.mobile.oway.myapplication.hotel.request.confirm;

import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;
import com.mobile.oway.myapplication.model.common.SelectedRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserSelected {

    /**
     * Created on the first getInstance call and returned unchanged after that, so every caller
     * shares one room list.
     */
    private static UserSelected userSelected;
    /**
     * A CopyOnWriteArrayList lets addRoom add rooms while others iterate, since each iterator
     * walks a snapshot taken when it starts.
     */
    private List<Room> roomList = new CopyOnWriteArrayList<>();

    public static UserSelected getInstance() {
        if (userSelected == null) {
            userSelected = new UserSelected();
        }

        return userSelected;

    }

    public void addRoom(SelectedRoom selectedRoomJson) {

        selectedRoomJson.getAnnouncements();

        if (getRoomList().size() > 0) {
            // Add the rate to an already selected room of the same type
            for (Room room : getRoomList()) {
                // Rooms are matched by room type id only. For example, adding type 5, then type 5
                // again, then type 7 gives two Rooms, and the first one holds two rates.
                if (selectedRoomJson.getRoomTypeId() == room.getRoomTypeId()) {
                    Rate rate = selectedRoomJson.getRate();
                    Booked booked = new Booked();
                    booked.setNumberOfRooms(selectedRoomJson.getRoomCount());
                    booked.setNumberOfExtrabed(selectedRoomJson.getExtraBedCount());
                    rate.setBooked(booked);
                    // The return ends the search, so the rate is added once and no new Room is
                    // created for a type that is already present.
                    room.getRates().add(rate);
                    return;
                }
            }

            // Like the empty-list branch, this copies type, id, announcements, amenity, images and the rate.
            Room room1 = new Room();

            room1.setType(selectedRoomJson.getRoomType());
            room1.setRoomTypeId(selectedRoomJson.getRoomTypeId());
            room1.setAnnouncements(selectedRoomJson.getAnnouncements());
            room1.setAmenity(selectedRoomJson.getAmenity());
            room1.setImages(selectedRoomJson.getImages());
            List<Rate> rates = new ArrayList<>();
            Rate rate = selectedRoomJson.getRate();
            Booked booked = new Booked();
            booked.setNumberOfRooms(selectedRoomJson.getRoomCount());
            booked.setNumberOfExtrabed(selectedRoomJson.getExtraBedCount());
            rate.setBooked(booked);
            rates.add(rate);
            room1.setRates(rates);
            getRoomList().add(room1);

        } else {
            Room room = new Room();
            room.setType(selectedRoomJson.getRoomType());
            room.setRoomTypeId(selectedRoomJson.getRoomTypeId());
            room.setAnnouncements(selectedRoomJson.getAnnouncements());
            room.setAmenity(selectedRoomJson.getAmenity());
            room.setImages(selectedRoomJson.getImages());

            List<Rate> rates = new ArrayList<>();
            Rate rate = selectedRoomJson.getRate();

            Booked booked = new Booked();
            booked.setNumberOfRooms(selectedRoomJson.getRoomCount());
            booked.setNumberOfExtrabed(selectedRoomJson.getExtraBedCount());
            rate.setBooked(booked);
            rates.add(rate);
            room.setRates(rates);
            getRoomList().add(room);
        }


    }

    public void clear() {
        // Replaces the list rather than emptying it, so a list fetched earlier from getRoomList
        // keeps its old rooms.
        roomList = new CopyOnWriteArrayList<>();
    }

    public List<Room> getRoomList() {
        return roomList;
    }


}
