/*
 * Wraps one int room-type code in an immutable object; the four constants 0 to 3 name the codes,
 * but the constructor accepts any int.
 */
package com.mobile.oway.myapplication.model.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RoomType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomTypeDef {
    }

    public final static int TYPE_ROOM_SIZE = 0;
    public final static int TYPE_BED = 1;
    public final static int TYPE_MAX_TRAVELLER_ADULT = 2;
    public final static int TYPE_MAX_TRAVELLER_CHILD = 3;
    public final int roomType;

    public RoomType(int roomType) {
        this.roomType = roomType;
    }

}
