/*
 * Static helpers and shared state for the hotel booking flow. Search, detail, confirm, checkout
 * and payment objects, room selections and pricing values live in public static fields that
 * screens read and write directly, and clearHotelData resets many of them between bookings. The
 * room-count checks read selectedRoomCount and sourceCountry, and the night label reads dayCount,
 * so those fields must be set first. The rest are stateless formatters for dates, times, sort keys
 * and messages, plus helpers that fill amenity icons and promotion labels into given views.
 */
package com.mobile.oway.myapplication.hotelV2.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.checkReservation.CheckReservationRequest;
import com.mobile.oway.myapplication.hotel.request.confirm.ConfirmRequest;
import com.mobile.oway.myapplication.hotel.request.confirm.UserSelected;
import com.mobile.oway.myapplication.hotel.request.createBooking.InventoryRate;
import com.mobile.oway.myapplication.hotel.request.createBooking.Item;
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest;
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.request.listRequest.Sorting;
import com.mobile.oway.myapplication.hotel.request.orderInsert.HotelInfo;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.Room;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Promotions;
import com.mobile.oway.myapplication.hotel.response.listResponse.SubTitles;
import com.mobile.oway.myapplication.hotel.response.orderConfirm.OrderConfirmResponse;
import com.mobile.oway.myapplication.hotel.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.hotelV2.model.ChildAgeObject;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.config2.ApiConstants;
import app.config2.TravelHelper;

import insurance.AdultInsuranceItem;

import com.mobile.oway.myapplication.R;

import app.currency.PriceDisplay;

public class HotelUtilV2 {
    public static final String ADD = "Add";
    public static final String REMOVE = "Remove";
    public static String SelectChildAge;
    public static final String owayDBSource = "OWAYDB";
    public static Integer subCatogoryId;
    public static final int BED = 0;
    public static final int ROOM = 1;
    /**
     * Compared ignoring case with source strings in checkSelectedRoomCountByRoomType and
     * checkRoomAvailability, and returned by getDBSource for the foreign source.
     */
    public static String agodaSource = "AGODA";
    // day count for check in and out dates
    public static long dayCount;
    public static boolean isDetail = false;
    public static String hotelPrimaryImageUrl = "";
    public static ArrayList<SelectedRoom> selectedRooms = new ArrayList<>();
    /**
     * Maps a room type to its requested room count; checkSelectedRoomCountByRoomType writes it,
     * and a new type arriving with agodaSource as its source clears earlier entries first.
     */
    public static HashMap<String, Integer> selectedRoomCount = new HashMap<>();
    public static HashMap<Integer, String> totalSelectedRoomCount = new HashMap<>();
    public static HashMap<String, Integer> selectedAddRooms = new HashMap<>();
    public static ArrayList<SelectedRoom> selectedRateRoom = new ArrayList<>();
    public static Integer totalRoomCount = 0;
    public static String TOTAL_ROOM_COUNT = "";
    public static String fromCountry = "";
    public static String sourceCountry; // domestic and foreign
    public static BookingInfo mBookingInfo;
    public static CheckReservationRequest checkReservationRequest;
    public static ConfirmRequest confirmRequest;
    public static ConfirmHotelResponse confirmResponse;
    public static GroupPaymentMethodInfo.LinkObject linkObject;
    public static ArrayList<AdultInsuranceItem> adultArrayList = new ArrayList<>();
    public static AllCheckOutRequest mAllCheckoutRequest;
    public static FlightCheckoutResponse mAllCheckoutResponse;
    public static GuestRegisterResponse mGuestRegisterResponse;
    public static UpdatePayStatusResponse mUpdatePaystatusResponse;
    public static OrderConfirmResponse mOrderConfirmResponse;
    public static InsuranceSearchResponse insuranceSearchResponse;
    public static String WALLET_PAYMENT_NAME = "WALLET_PAYMENT_NAME";
    public static String PAYMENT_NAME = "PAYMENT_NAME";
    public static String discountApplied = "No";
    public static int discountAmount = 0;
    public static int amountInMMK = 0;
    public static int amountInUSD = 0;
    public static boolean isCheckInsuranceInfo = false;
    public static ListResponse searchHotelResponse;
    public static PopularLineResponse.DataObj.Recommended.Info recommendedObj;
    public static List<Item> items = new ArrayList<>();
    public static List<InventoryRate> inventoryRates = new ArrayList<>();
    public static List<HotelInfo> hotelInfos = new ArrayList<>();
    public static boolean isNotiMessage = false;
    public static String hotelRevampFeature="hotelRevamp";
    public static Filter filteredItem = new Filter();
    public static int HOTEL_V2_CHANNEL_TYPE = 23;
    public static int HOTEL_V2_SUB_CHANNEL_TYPE = 27;
    public static String hotelProudctName = "hotel";
    public static ArrayList<Data> recentData = new ArrayList<>();
    /**
     * Cleared in place by clearHotelData, unlike the item, rate and hotel-info lists, so
     * references held elsewhere see it emptied.
     */
    public static ArrayList<ChildAgeObject> childAgeObjectArrayList = new ArrayList<>();
    public static String selectedFareType;
    public static int LIMIT = 10;
    public static ListRequest searchHotelRequest;
    public static DetailRequest detailRequest;
    public static DetailResponse detailResponse;

    // Adds the icons of up to five amenities (at most layoutSize) to the container
    public static void addAmenitiesLayout(Context context, LinearLayout layoutContainer, int layoutSize, List<Amenity> lstAmenities) {
        View view;
        List<Amenity> tempData;
        // subList returns a view backed by lstAmenities, so the reverse below reorders the first
        // five entries of the caller's own list; an empty list gives an empty view and only the
        // clearing below takes effect.
        if (lstAmenities.size() > 5) {
            tempData = lstAmenities.subList(0, 5);
        } else tempData = lstAmenities.subList(0, lstAmenities.size());
        Collections.reverse(tempData);
        // Earlier icons are removed first so repeated calls replace the row rather than append to
        // it.
        layoutContainer.removeAllViews();

        for (int i = 0; i < tempData.size(); i++) {
            // layoutSize caps the count further; with layoutSize 0 or less nothing is added.
            if (i < layoutSize) {
                view = LayoutInflater.from(context).inflate(R.layout.amenity_icon_item, null);
                layoutContainer.addView(view);
                ImageView iconView = view.findViewById(R.id.amenityIcon);
                // Icons come from lstAmenities by index, but because tempData is a view the
                // reverse has already moved those entries: for A to F with layoutSize 3 the list
                // starts E, D, C, B, A, F and icons E, D and C are added.
                Glide.with(context).load(lstAmenities.get(i).getIcon()).into(iconView);
            }
        }
    }

    /**
     * Nulls the stored requests, responses and booking info and resets totalRoomCount to 0. The
     * item, rate and hotel-info lists are replaced with new empty lists, so any earlier reference
     * keeps the old contents. selectedRooms, selectedRoomCount, sourceCountry, dayCount and the
     * discount and amount fields are left unchanged.
     */
    public static void clearHotelData() {
        searchHotelRequest = null;
        detailRequest = null;
        detailResponse = null;
        confirmRequest = null;
        confirmResponse = null;
        mBookingInfo = null;
        mGuestRegisterResponse = null;
        mUpdatePaystatusResponse = null;
        mAllCheckoutRequest = null;
        mAllCheckoutResponse = null;
        mOrderConfirmResponse = null;
        totalRoomCount = 0;

        items = new ArrayList<>();
        inventoryRates = new ArrayList<>();
        hotelInfos = new ArrayList<>();
        UserSelected.getInstance().clear();
        childAgeObjectArrayList.clear();
        filteredItem = new Filter();
        TravelHelper.searchMode = OwayTravelApp.SaleTransactionType.Normal.getSaleTransactionName();
        UserSelected.getInstance().clear();
    }

    /*
     * Number of extra beds needed for the required rooms
     **/
    public static int getExtraBedRoomCount(int requiredRoom, int bedCount) {
        // Plain int product: 3 rooms with 2 extra beds each gives 6; no range check is made.
        return requiredRoom * bedCount;
    }

    /**
     * For a type already tracked, requiredRoom is checked and stored as the new count. Returns
     * false only when that count exceeds the room's total.
     */
    public static boolean checkSelectedRoomCountByRoomType(Integer requiredRoom, String type, Room room, String source) {
        boolean isAvailableNoOfRooms = true;

        // A tracked type gets the new count stored even when it fails the check: with 2 rooms in
        // total, a request for 3 returns false yet the map now holds 3.
        if (selectedRoomCount.containsKey(type)) {
            Integer mViewersCount = requiredRoom;
            if (mViewersCount > room.getAvailables().getTotalRooms()) {
                isAvailableNoOfRooms = false;
            }
            selectedRoomCount.put(type, mViewersCount);
        } else {
            // A first request for a type is stored without being compared to the total, so it
            // always returns true.
            if (source != null && source.equalsIgnoreCase(agodaSource)) {
                selectedRoomCount.clear();
            }
            selectedRoomCount.put(type, requiredRoom);
        }
        return isAvailableNoOfRooms;
    }

    /**
     * For the foreign source, extra beds count against availability like rooms: 5 available, 3
     * requested and 2 extra beds gives 5 >= 5, true, while 3 extra beds gives false. Other sources
     * ignore extraBedCount. sourceCountry must be non-null, since getDBSource calls a method on
     * it.
     */
    public static boolean checkRoomAvailability(int availableRoom, int requestRoom, int extraBedCount) {
        if (getDBSource(HotelUtilV2.sourceCountry).equalsIgnoreCase(agodaSource)) {
            if (availableRoom >= requestRoom + extraBedCount) {
                return true;
            } else return false;
        } else {
            if (availableRoom >= requestRoom) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only "foreign", in any letter case, maps to agodaSource; every other non-null value maps to
     * owayDBSource, and null throws NullPointerException.
     */
    public static String getDBSource(String countrySource) {
        if (countrySource.equalsIgnoreCase("foreign")) {
            return agodaSource;
        } else {
            return owayDBSource;
        }
    }

    /**
     * Keys 1 to 3 select star rating, deals and price order; any other key falls back to rank,
     * descending.
     */
    public static Sorting getSortingData(int sortKey) {
        switch (sortKey) {
            case 1:
                return new Sorting("star_rating", "desc");
            case 2:
                return new Sorting("deals", "desc");
            case 3:
                return new Sorting("price", "asc");
            default:
                return new Sorting("rank", "desc");
        }
    }

    /**
     * Parses 24-hour HH:mm and reformats it as 12-hour with an upper-case marker, so "14:30"
     * becomes "02:30 PM". Input that cannot be parsed is returned unchanged after its stack trace
     * is printed; the parser is lenient, so "25:00" rolls over to "01:00 AM".
     */
    public static String getTime12HrFormat(String time) {
        String timeString = time;
        DateFormat outputFormat = new SimpleDateFormat("hh:mm a", java.util.Locale.ENGLISH);
        DateFormat sdf = new SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(timeString);
            String actualTime = outputFormat.format(date);
            actualTime = actualTime.toUpperCase(java.util.Locale.ENGLISH);
            return actualTime;
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return timeString;
    }

    /**
     * Turns yyyy-MM-dd into dd MMM yyyy, so month 03 and day 05 come out as "05 Mar" before the
     * year. Unparseable input yields an empty string, not the original text.
     */
    public static String getDateFormatByDMY(String date) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH);
        String s = "";
        try {
            final Date dateInstance = inputFormat.parse(date);
            s = outputFormat.format(dateInstance);

        } catch (final ParseException e) {
            e.printStackTrace();
        }

        return s;
    }

    // to show promotion of hotel list
    public static void showPromotion(Promotions promotions, TextView mTitle, TextView mSubTitle, TextView mPromotionBadge) {

        // A promotion is treated as recommended when its title matches exactly or its category
        // name matches ignoring case; it then shows only the badge, while any other promotion
        // shows its title. The badge view may be null.
        if (promotions.getTitle().equals(ApiConstants.recommendedPromoName) || promotions.getCategory().getName().equalsIgnoreCase(ApiConstants.recommendedPromoName)) {
            mSubTitle.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            if (mPromotionBadge != null) {
                mPromotionBadge.setVisibility(View.VISIBLE);
            }
        } else {
            if (mPromotionBadge != null) {
                mPromotionBadge.setVisibility(View.GONE);
            }
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(promotions.getTitle());
        }
        // This step runs after both branches, so a recommended promotion with subtitles has its
        // subtitle made visible again.
        if (promotions.getSubtitles().size() > 0) {
            mSubTitle.setVisibility(View.VISIBLE);
            List<SubTitles> subTitles = promotions.getSubtitles();
            // The first subtitle keyed promoNatureKey wins; if none matches, the last subtitle's
            // title stays. For subtitles a, nature, b it shows nature's title; for a, b it shows
            // b's.
            for (SubTitles subTitle : subTitles) {
                if (subTitle.getKey().equals(ApiConstants.promoNatureKey)) {
                    mSubTitle.setText(subTitle.getTitle());
                    break;
                } else {
                    mSubTitle.setText(subTitle.getTitle());
                }
            }
        } else {
            mSubTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Under the TOTAL display mode the label uses dayCount, so 3 nights gives "3 night(s)/ room";
     * any other mode gets the per-night label.
     */
    public static String getRoomPerNight(String priceDisplay) {
        Log.d("Price Display", priceDisplay);
        if (priceDisplay.equals(PriceDisplay.TOTAL.getPriceDisplayName())) {
            return String.valueOf(dayCount).concat(" night(s)/ room");
        } else return "per night/ room";
    }

    /**
     * Returns a new list with at most one image, the first flagged primary, or an empty list when
     * none is flagged.
     */
    public static List<Image> getPrimaryImage(List<Image> mImages) {
        List<Image> primaryImages = new ArrayList<>();
        for (Image mImage : mImages) {
            if (mImage.getPrimary()) {
                primaryImages.add(mImage);
                break;
            }
        }
        return primaryImages;
    }

    /**
     * Example: a Deluxe type with 2 rooms in total gives "Deluxe has only 2 room(s) left! Please
     * reselect No.of Rooms."
     */
    public static String getRoomExceedMessage(Room item) {
        return item.getType()
                .concat(" has only ").concat(item.getAvailables().getTotalRooms().toString())
                .concat(" room(s) left! Please reselect No.of Rooms.");
    }

    public interface FilterType {
        String AMENITIES = "amenities";
        String HOTELTYPE = "hoteltype";
        String BEDTYPE = "bedtype";
        String TOWNSHIP = "township";
        String RATINGS = "ratings";
    }
}
