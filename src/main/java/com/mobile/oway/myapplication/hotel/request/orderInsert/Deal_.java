package com.mobile.oway.myapplication.hotel.request.orderInsert;

/**
 * The deal side of a booked room's prices. It carries the same amounts as Inventory_ (the
 * inventory side), so it shares that class's fields and JSON keys.
 */
public class Deal_ extends Inventory_ {
}
