/*
 * Declares an empty public class with no fields, constructors of its own or methods.
 */
package com.mobile.oway.myapplication.hotelV2.fragment;

public class HotelLocationFragment {
}
