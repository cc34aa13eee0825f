/*
 * Bundles an operator type, an int bed type and a SelectedRoom into one value, set through the
 * constructor or the setters.
 */
package com.mobile.oway.myapplication.model.common;

public class AddedRoom {
    String operatorType;
    int roomBedType;
    SelectedRoom selectedRoom;

    public AddedRoom(String operatorType, int roomBedType, SelectedRoom selectedRoom) {
        this.operatorType = operatorType;
        this.roomBedType = roomBedType;
        this.selectedRoom = selectedRoom;
    }

    public String getOperatorType() {
        return this.operatorType;
    }

    public int getRoomBedType() {
        return this.roomBedType;
    }

    public SelectedRoom getSelectedRoom() {
        return this.selectedRoom;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setRoomBedType(int roomBedType) {
        this.roomBedType = roomBedType;
    }

    public void setSelectedRoom(SelectedRoom selectedRoom) {
        this.selectedRoom = selectedRoom;
    }

    /**
     * Joins the three fields into text, using SelectedRoom's own toString. A null field prints as
     * "null": for example, "A", 2 and null give AddedRoom{operatorType=A, roomBedType=2,
     * selectedRoom=null}.
     */
    public String toString() {
        return "AddedRoom{operatorType=" + this.operatorType + ", roomBedType=" + this.roomBedType + ", selectedRoom=" + this.selectedRoom + '}';
    }
}
