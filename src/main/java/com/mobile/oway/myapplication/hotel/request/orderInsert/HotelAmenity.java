package com.mobile.oway.myapplication.hotel.request.orderInsert;

/**
 * One amenity of the booked hotel, as sent with the order. Same fields and JSON keys as the room
 * amenities of AmenityInfo.
 */
public class HotelAmenity extends AmenityInfo {
}
