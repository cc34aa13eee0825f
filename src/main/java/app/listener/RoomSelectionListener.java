/*
 * Declares three callbacks. onRoomDetailsChanged gets the room and extra-bed counts as strings,
 * while onRoomSelectionChanged gets the room count as an int.
 */
package app.listener;

import com.mobile.oway.myapplication.hotel.response.Room;

/**
 * Told by the room and rate lists of the hotel detail screen when a rate is chosen, when the
 * select button shows or hides, and when the chosen room count changes.
 */
public interface RoomSelectionListener {
    void onRoomDetailsChanged(Room room, int index, String roomCount, String extraBedCount);

    void onRoomCountClick(int selectButtonVisibility);

    void onRoomSelectionChanged(int roomCount);
}
