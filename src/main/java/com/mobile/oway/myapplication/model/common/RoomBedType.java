/*
 * Pairs an icon code, passed up to RoomType where it is stored as roomType, with the line's
 * display name; both are fixed at construction.
 */
package com.mobile.oway.myapplication.model.common;

/**
 * One line of a room's facts: its size, one bed option, or the most adults or children it takes.
 * The type is one of the RoomType codes and decides the icon shown beside the name.
 */
public class RoomBedType extends RoomType {
    private final String name;

    public RoomBedType(@RoomTypeDef int type, String name) {
        super(type);
        this.name = name;
    }

    /**
     * Returns the code the superclass constructor stored, so it is exactly the value given to this
     * constructor.
     */
    public int getType() {
        return roomType;
    }

    public String getName() {
        return name;
    }
}
