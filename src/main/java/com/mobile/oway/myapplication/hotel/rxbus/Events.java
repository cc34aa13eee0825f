/*
 * Defines the message object sent over RxBus: an event name string paired with an AddedRoom
 * payload, both settable after construction.
 */
package com.mobile.oway.myapplication.hotel.rxbus;

import com.mobile.oway.myapplication.model.common.AddedRoom;

public class Events {
    /**
     * Mutable through its setters; RxBus hands the same instance to every subscriber, so a change
     * made by one receiver is seen by the others.
     */
    public static class Message {

        private String eventName;
        private AddedRoom addedRoom;

        public Message(String eventName, AddedRoom addedRoom) {
            this.eventName = eventName;
            this.addedRoom = addedRoom;
        }

        public AddedRoom getAddedRoom() {
            return addedRoom;
        }

        public String getEventName() {
            return eventName;
        }

        public void setAddedRoom(AddedRoom addedRoom) {
            this.addedRoom = addedRoom;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

    }
}
