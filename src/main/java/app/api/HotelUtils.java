/*
 * Holds the hotel booking flow's shared state as public static fields, and provides helpers that
 * read that state to format dates, pick sort options, check room counts, bind list and detail
 * views, post an analytics event and raise a notification. The fields persist across screens for
 * the life of the process: the search request, detail, confirm, checkout and payment results, and
 * the chosen rooms and items. clearBookingState resets much of that state. Several helpers read
 * currentListRequest or nightsCount, so those must be set before hasEnoughRooms, trackAddToCart,
 * priceDisplayLabel or the foreign-region branches of showDealDiscount run.
 */
package app.api;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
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
import com.mobile.oway.myapplication.hotel.response.PromotionAnnouncement;
import com.mobile.oway.myapplication.hotel.response.Room;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Datum;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Promotions;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;
import com.mobile.oway.myapplication.hotel.response.listResponse.SubTitles;
import com.mobile.oway.myapplication.hotel.response.orderConfirm.OrderConfirmResponse;
import com.mobile.oway.myapplication.hotel.response.othercityResponse.OtherCityData;
import com.mobile.oway.myapplication.hotel.response.popularcityResponse.PopularData;
import com.mobile.oway.myapplication.hotel.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.currency.PriceDisplay;

import app.adapter2.RoomRateAdapter;

public class HotelUtils {

    /**
     * City lists for the destination picker; both start empty rather than null, so callers can
     * iterate them before any load.
     */
    public static List<PopularData> popularCities = new ArrayList<>();
    public static List<OtherCityData> otherCities = new ArrayList<>();

    public static List<Object> pendingObjects = new ArrayList<>();
    public static ArrayList<Data> autocompleteData = new ArrayList<>();
    /**
     * Left null until assigned, unlike the lists above.
     */
    public static ArrayList<Datum> datumList;
    /**
     * Active search; getStayNights, hasEnoughRooms, trackAddToCart and showDealDiscount read its
     * dates and region.
     */
    public static ListRequest currentListRequest;
    public static DetailRequest detailRequest;
    public static String travellerType;
    public static String hotelNameOrCity;

    public static ConfirmRequest confirmRequest;
    public static ConfirmHotelResponse confirmHotelResponse;
    public  static OrderConfirmResponse orderConfirmResponse;
    public static UpdatePayStatusResponse updatePayStatusResponse;

    public static int maxVisibleAmenities = 10;

    public static RoomRateAdapter searchState;

    public static String searchRequestKey = "search_request";
    public static String searchResponseKey = "search_response";
    public static String rangeDayKey = "range_day";
    public static String roomDetailsByRateKey = "room_details_by_rate";
    public static String selectedRoomIndexKey = "selected_room_index";
    public static String roomCountKey = "room_count_key";
    public static String extraBedCountKey = "extra_bed_count_key";
    public static String childAgeKey = "child_age";
    public static String childAgeListKey = "child_age_list";

    public static ListResponse listResponse;
    public static Filter filter = new Filter();

    /**
     * Per-room-type reserved counts kept by reserveRoomCount. clearBookingState does not touch
     * this map.
     */
    public static HashMap<String, Integer> roomCountsByName = new HashMap<>();
    public static HashMap<Integer, String> namesByIndex = new HashMap<>();

    /**
     * Maps the "foreign" region (any case) to providerName and every other region to "OWAYDB". The
     * region must be non-null, because equalsIgnoreCase is called on it, unlike hotelTypeOf.
     */
    public static String regionDbName(String region){
      return region.equalsIgnoreCase("foreign") ? providerName : "OWAYDB";
    }
    /**
     * For provider (foreign) searches, extra beds count against the room total; elsewhere only the
     * rooms requested do. Example: totalRooms 3, requested 2, extraBedRequested 2 gives 3 >= 4,
     * false, for foreign, but 3 >= 2, true, for other regions. Throws if currentListRequest or its
     * criteria is null.
     */
    public static boolean hasEnoughRooms(int totalRooms, int requested, int extraBedRequested) {
        String region = currentListRequest.getCriteria().getRegion();
        String dbName = regionDbName(region);

        if (dbName.equalsIgnoreCase(providerName)) {
            return totalRooms >= (requested + extraBedRequested);
        } else {
            return totalRooms >= requested;
        }

    }

    /**
     * Returns whether the room type's count fits the room's availability and records the count in
     * roomCountsByName.
     */
    public static boolean reserveRoomCount(Integer roomCount, String roomType, Room room, String dbName) {

        // When the type is already recorded, the stored count is compared with the room's total
        // and written back unchanged; the roomCount argument is not used on this path.
        if (roomCountsByName.containsKey(roomType)) {
            int currentCount = roomCountsByName.get(roomType);
            int totalReserved = currentCount;

            // Fails only when the stored count strictly exceeds availability, so a count equal to
            // totalRooms passes.
            if (totalReserved > room.getAvailables().getTotalRooms()) {
                return false;
            } else {
                roomCountsByName.put(roomType, totalReserved);
                return true;
            }
        } else {
            // First time booking this room type
            if (dbName != null && dbName.equalsIgnoreCase(providerName)) {
                // For the provider database the map is emptied before the new type is added, so it
                // then holds only this one room type.
                roomCountsByName.clear();
            }
            // Set the initial room count
            roomCountsByName.put(roomType, roomCount);
            return true;
        }
    }

    /**
     * Null-safe region check that chooses the international or domestic endpoint. Null or any
     * non-"foreign" value gives Hotel.
     */
    public static HotelApiClient.Endpoint hotelTypeOf(String region) {
        return (region != null && region.equalsIgnoreCase("foreign")) ? HotelApiClient.Endpoint.IntHotel : HotelApiClient.Endpoint.Hotel;
    }

    public static void resetFilter() {
        filter = new Filter();
    }

    /**
     * Stay length that priceDisplayLabel and showDealDiscount read. clearBookingState does not
     * reset it, and nothing in this class assigns it.
     */
    public static long nightsCount;

    public static int roomLimit = 11;
    public static String providerName = "AGODA";

    /**
     * Resets the booking path from search through checkout and payment. listResponse, datumList,
     * rooms, roomCountsByName, the booking token strings and nightsCount keep their values.
     */
    public static void clearBookingState() {
        // Clear any cached data
        currentListRequest = null;
        detailRequest = null;
        detailResponse = null;
        confirmRequest = null;
        confirmHotelResponse = null;
        bookingInfo = null;
        guestRegisterResponse = null;
        // The token, item, rate and hotel-info lists get new instances instead of being cleared,
        // so any code still holding the old list keeps its old contents.
        selectedTokens = new ArrayList<>();
        allCheckOutRequest = null;
        flightCheckoutResponse = null;
        orderConfirmResponse = null;
        updatePayStatusResponse = null;
        selectedItems = new ArrayList<>();
        inventoryRates = new ArrayList<>();
        hotelInfos = new ArrayList<>();
        UserSelected.getInstance().clear();
        // Cleared in place, unlike the lists above, so existing references see it empty.
        selectedRoomIndexes.clear();
        childAgeCount=0;
        filter = new Filter();
        UserSelected.getInstance().clear();
    }

    /**
     * The item view is inflated with a null parent, which is what this suppression covers.
     */
    @SuppressLint("InflateParams")
    public static void showAmenityIcons(Context context, LinearLayout linearLayout, int maxAmenities, List<Amenity> amenityList) {
        int maxItemsToShow = 5;
        // Caps the shown set at five before the maxAmenities limit is applied; an empty list
        // yields an empty view and adds nothing.
        List<Amenity> amenitiesToShow = (amenityList.size() > maxItemsToShow)
                ? amenityList.subList(0, maxItemsToShow)
                : amenityList.subList(0, amenityList.size());

        // subList returns a view, so this reversal reorders the first (up to five) entries of
        // amenityList itself. That is why amenityList.get(i) below reads the same element as
        // amenitiesToShow.get(i). Example: eight amenities a0..a7 with maxAmenities 3 become
        // a4,a3,a2,a1,a0,a5,a6,a7, and icons for a4, a3 and a2 are shown.
        Collections.reverse(amenitiesToShow);
        // Clears earlier icons so that rebinding a recycled layout does not stack duplicates.
        linearLayout.removeAllViews();

        for (int i = 0; i < amenitiesToShow.size(); i++) {
            if (i < maxAmenities) {
                View amenityItem = LayoutInflater.from(context).inflate(R.layout.item_amenity, null);
                linearLayout.addView(amenityItem);
                ImageView imageView = amenityItem.findViewById(R.id.imgAmenityIcon);
                Glide.with(context).load(amenityList.get(i).getIcon()).into(imageView);
            }
        }
    }

    /**
     * Reformats a yyyy-MM-dd string to weekday, day, month name and year in English. An
     * unparseable string logs the trace and returns "".
     */
    public static String formatDateWithWeekday(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);
        String formattedDate = "";

        try {
            Date date = inputFormat.parse(inputDate);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Same parsing as formatDateWithWeekday, but outputs only the day and short month name;
     * returns "" on a parse failure.
     */
    public static String formatDayMonth(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        String formattedDate = "";

        try {
            Date date = inputFormat.parse(inputDate);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Outputs day, short month and year; returns "" directly from the catch when the string does
     * not match yyyy-MM-dd.
     */
    public static String formatDayMonthYear(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        try {
            Date date = inputFormat.parse(inputDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static long getStayNights() {
        long diff = 0;
        if (currentListRequest != null) {
            // Parses with the default locale and time zone, unlike the English-locale formatters
            // above.
            SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = dates.parse(currentListRequest.getCheckin());
                Date date2 = dates.parse(currentListRequest.getCheckout());
                diff = Math.abs(date2.getTime() - date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } else {
            return 0;
        }
    }

    /**
     * Signed whole days from start to end, truncated toward zero: 36 hours gives 1, and minus 36
     * hours gives -1. An end before the start therefore gives a negative result.
     */
    public static long daysBetween(final Date startDate, final Date endDate) {
        long daysBetween = 0;
        long difference = (endDate.getTime() - startDate.getTime());
        daysBetween = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        return daysBetween;
    }

    /**
     * Plain int product; a result past Integer.MAX_VALUE wraps around without an error.
     */
    public static int multiply(int x, int y) {
        return x * y;
    }

    /**
     * Returns a list with at most one entry, the first image whose primary flag is set, or an
     * empty list when none is.
     */
    public static List<Image> primaryImageOnly(List<Image> imageList) {
        List<Image> imageToShow = new ArrayList<>();
        for (Image image : imageList) {
            if (image.getPrimary()) {
                imageToShow.add(image);
                break;
            }
        }

        return imageToShow;
    }

    /**
     * Builds the over-selection warning from the room type and its total available rooms, such as
     * a type "Deluxe" with 2 rooms giving "Deluxe has only 2 room(s) left! Please reselect No.of
     * Rooms.".
     */
    public static String roomsLeftMessage(Room room) {
        return room.getType()
                .concat(" has only ")
                .concat(room.getAvailables().getTotalRooms().toString())
                .concat(" room(s) left! Please reselect No.of Rooms.");
    }

    /**
     * Chooses the price caption: the TOTAL display mode shows the stay length, so nightsCount 3
     * gives "3 Night(s)/ 1 Room(s)"; any other mode shows the per-night caption. The argument must
     * be non-null for the log call and for equals.
     */
    public static String priceDisplayLabel(String priceDisplay) {
        Log.d("Price Display", priceDisplay);
        if (priceDisplay.equals(PriceDisplay.TOTAL.getPriceDisplayName()))
            return nightsCount + " Night(s)/ 1 Room(s)";
        else
            return "per night/ room";
    }

    /**
     * Maps the first sort-menu position to a field and direction: 0 star rating descending, 2
     * price descending, 3 price ascending, and anything else rank descending. sortPriceDesc and
     * sortPriceAsc hold 2 and 3, the same values as these price cases.
     */
    public static Sorting sortingOptionV1(int sortingOption) {
        Sorting sorting;
        switch (sortingOption) {
            case 2:
                sorting = new Sorting("price", "desc");
                break;
            case 3:
                sorting = new Sorting("price", "asc");
                break;
            case 0:
                sorting = new Sorting("star_rating", "desc");
                break;
            default:
                sorting = new Sorting("rank", "desc");
                break;
        }
        return sorting;
    }

    /**
     * Second menu layout: 1 star rating, 2 deals, 3 price descending, 4 price ascending, and any
     * other value, 0 included, rank descending.
     */
    public static Sorting sortingOptionV2(int sortingOption) {
        Sorting sorting;
        switch (sortingOption) {
            case 1:
                sorting = new Sorting("star_rating", "desc");
                break;
            case 4:
                sorting = new Sorting("price", "asc");
                break;
            case 3:
                sorting = new Sorting("price", "desc");
                break;
            case 2:
                sorting = new Sorting("deals", "desc");
                break;
            default:
                sorting = new Sorting("rank", "desc");
                break;
        }
        return sorting;
    }

    public static List<Item> selectedItems = new ArrayList<>();
    public static List<InventoryRate> inventoryRates = new ArrayList<>();
    public static List<HotelInfo> hotelInfos = new ArrayList<>();
    public static String lastSearchText = "";
    public static boolean searchInProgress = false;
    public static DetailResponse detailResponse;
    public static ArrayList<Room> rooms = new ArrayList<>();
    public static CheckReservationRequest checkReservationRequest;
    public static int selectedRoomCount = 0;
    public static int totalRooms = 0;
    public static String defaultAnswer = "No";
    public static int pendingRoomIndex = 0;
    public static int maxRoomsPerBooking = 11;
    /**
     * Converts "HH:mm" to a lower-case 12-hour string, so "14:30" becomes "02:30 pm". An
     * unparseable input comes back unchanged instead of as "".
     */
    public static String formatTime12(String time24) {
        String time= "";
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm",Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
        Date date;
        try{
            date=simpleDateFormat.parse(time24);
            time=simpleDateFormat1.format(date);
            return time.toLowerCase();
        }catch (ParseException e){
            e.printStackTrace();
            return time24;
        }
    }

    // Key Value
    public static String currencyKey = "key_currency";
    public static String languageKey = "key_language";
    public static String showPriceKey = "key_show_price";
    public static String cityKey = "key_city";

    //booking token
    public static String bookingToken = "";
    public static String bookingReference = "";
    public static String lastCheckoutId = "";
    public static String lastCheckoutStatus = "";
    public static String lastPaymentId = "";


    public static ArrayList<SelectedRoom> selectedRoomList;
    /**
     * Starts null; clearBookingState replaces it with an empty list.
     */
    public static List<String> selectedTokens;
    public static GuestRegisterResponse guestRegisterResponse;
    public static BookingInfo bookingInfo;
    public static AllCheckOutRequest allCheckOutRequest;
    public static FlightCheckoutResponse flightCheckoutResponse;
    public static int childAgeCount=0;

    public static ArrayList<Room> availableRooms = new ArrayList<>();
    public static HashMap<String, Integer> roomAvailabilityMap = new HashMap<>();

    public static int selectedRoomPosition = 0;


    public static ArrayList<Integer> selectedRoomIndexes = new ArrayList<>();



    public static int sortPriceDesc = 2;
    public static int sortPriceAsc = 3;
    public static int sortDeals = 4;

    /**
     * Stores the checkout method in the shared field, then posts an "AddedToCart" event only when
     * an analytics client exists. The user fields are added only for a signed-in user. The search
     * fields require currentListRequest to be non-null whenever the client exists.
     */
    public static void trackAddToCart(Activity activity, String checkoutMethod) {
        HotelUtils.checkoutMethod = checkoutMethod;

        GetUserResponse getUserResponse = OwayTravelApp.getInstance().getSignedInUser(activity);
        if (OwayTravelApp.analyticsClient != null) {
            HashMap<String, Object> dataToPost = new HashMap<>();
            dataToPost.put("checkout method", HotelUtils.checkoutMethod);
            if (getUserResponse != null) {
                dataToPost.put("first name ", getUserResponse.getFirstName());
                dataToPost.put("last name", getUserResponse.getLastName());
                dataToPost.put("email", getUserResponse.getEmail());
                String phoneCode = getUserResponse.getPhoneCode();
                String phoneNumber = getUserResponse.getPhoneNumber();
                // Normalises the phone number to a leading "+" code and drops a single leading
                // zero from the number, so code "12" with number "0345" is posted as "+12345".
                // Both values must be non-null.
                phoneCode = phoneCode.startsWith("+") ? phoneCode : "+" + phoneCode;
                phoneNumber = phoneNumber.startsWith("0") ? phoneNumber.substring(1) : phoneNumber;
                dataToPost.put("phone no", phoneCode + phoneNumber);
            }
            dataToPost.put("product type", "Hotel");
            Date checkIn = TravelHelper.parseDate(HotelUtils.currentListRequest.getCheckin());
            Date checkout = TravelHelper.parseDate(HotelUtils.currentListRequest.getCheckout());
            dataToPost.put("hotel name or city", HotelUtils.hotelNameOrCity);
            dataToPost.put("checkin date", checkIn);
            dataToPost.put("checkout date", checkout);
            dataToPost.put("traveller type", HotelUtils.travellerType);
            dataToPost.put("platform type", "Android");
            OwayTravelApp.analyticsClient.pushEvent("AddedToCart", dataToPost);
        }
    }

    /**
     * Last checkout method passed to trackAddToCart.
     */
    public static String checkoutMethod = "";

    /**
     * Posts a notification that opens the flight search screen, clearing the activities above it
     * if it is already in the back stack.
     */
    public static void showSearchNotification(String message, Context context) {
        Intent intent = new Intent(context, FlightSearchActivityV4.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int flags = PendingIntent.FLAG_ONE_SHOT;
        // From API 23 the pending intent is marked immutable and updates any existing one; earlier
        // versions use a one-shot intent. Android 12 and later reject a pending intent that states
        // no mutability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        String channelId = context.getResources().getString(R.string.notificationChannelId);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        androidx.core.app.NotificationCompat.Builder notificationBuilder =
                new androidx.core.app.NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(context.getResources().getString(R.string.notificationTitle))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8 a notification is dropped unless its channel exists. Creating a channel
        // that already exists does not create a second one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed ID of 0 means each call replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    /**
     * Hides the label when the deal discount is zero or less. Otherwise it shows the display text
     * in one of four forms: an MMK amount or a USD amount, each reformatted in the user's
     * currency, a percentage with " OFF", or any other text as it is. context must be an Activity,
     * because it is cast for the currency lookup.
     */
    @SuppressLint("SetTextI18n")
    public static void showDealDiscount(TextView textView, Rate rate, Context context, boolean isSelectedRateDetail) {
        if (rate.getDeal().getDiscount() <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            if (rate.getDeal().getDisplay().getDiscount().contains("MMK")) {
                // Strips the currency code before parsing; Double.parseDouble ignores leading and
                // trailing blanks, and the foreign branches also remove inner whitespace.
                String displayPrice = rate.getDeal().getDisplay().getDiscount().replace("MMK", "");
                String dealCode = OwayTravelApp.getInstance().getCurrency((Activity) context).getCurrencyName();
                String dispalyPrice = "";

                if (currentListRequest != null && currentListRequest.getCriteria().getRegion().equalsIgnoreCase("foreign")) {
                    if (isSelectedRateDetail) {
                        // For a foreign search on the selected-rate detail, the amount is treated
                        // as a stay total and divided by nightsCount. Example: " 30000" with 3
                        // nights gives 10000, formatted for the user's currency and followed by "
                        // OFF".
                        double forignCurrency = Double.parseDouble(displayPrice.replaceAll("\\s+", "")) / nightsCount;
                        String formattedPrice = TravelHelper.formatPriceForCurrencyCode(forignCurrency, dealCode);
                        dispalyPrice = dealCode + " " + formattedPrice;
                    } else {
                        double forignCurrency = Double.parseDouble(displayPrice.replaceAll("\\s+", ""));
                        String formattedPrice = TravelHelper.formatPriceForCurrencyCode(forignCurrency, dealCode);
                        dispalyPrice = dealCode + " " + formattedPrice;
                    }
                } else {
                    double forignCurrency = Double.parseDouble(displayPrice);
                    String formattedPrice = TravelHelper.formatPriceForCurrencyCode(forignCurrency, dealCode);
                    dispalyPrice = dealCode + " " + formattedPrice;
                }
                // The formatted number is shown after the user's currency name, not after the code
                // that was stripped from the text.
                textView.setText(dispalyPrice + " OFF");
                textView.setVisibility(View.VISIBLE);
            } else if (rate.getDeal().getDisplay().getDiscount().contains("USD")) {
                // Same steps as the MMK branch, for discount text that carries a USD code.
                String displayPrice = rate.getDeal().getDisplay().getDiscount().replace("USD", "");
                String dealCode = OwayTravelApp.getInstance().getCurrency((Activity) context).getCurrencyName();
                String dispalyPrice = "";

                if (currentListRequest != null && currentListRequest.getCriteria().getRegion().equalsIgnoreCase("foreign")) {
                    if (isSelectedRateDetail) {
                        double forignCurrency = Double.parseDouble(displayPrice.replaceAll("\\s+", "")) / nightsCount;
                        String formattedPrice = TravelHelper.formatPriceForCurrencyCode(forignCurrency, dealCode);
                        dispalyPrice = dealCode + " " + formattedPrice;
                    } else {
                        double forignCurrency = Double.parseDouble(displayPrice.replaceAll("\\s+", ""));
                        String formattedPrice = TravelHelper.formatPriceForCurrencyCode(forignCurrency, dealCode);
                        dispalyPrice = dealCode + " " + formattedPrice;
                    }
                } else {
                    double forignCurrency = Double.parseDouble(displayPrice);
                    String formattedPrice = TravelHelper.formatPriceForCurrencyCode(forignCurrency, dealCode);
                    dispalyPrice = dealCode + " " + formattedPrice;
                }
                textView.setText(dispalyPrice + " OFF");
                textView.setVisibility(View.VISIBLE);
            } else if (rate.getDeal().getDisplay().getDiscount().contains("%")) {
                // A percentage is shown as given, with " OFF" appended.
                textView.setText(rate.getDeal().getDisplay().getDiscount() + " OFF");
                textView.setVisibility(View.VISIBLE);
            } else {
                // Any other discount text is shown as it is, with no suffix.
                textView.setText(rate.getDeal().getDisplay().getDiscount());
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * refundable must be non-null, because unboxing a null Boolean throws.
     */
    public static void showRefundableLabel(Boolean refundable, TextView textView, Context context) {
        if (refundable) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(context.getResources().getString(R.string.refundableLabel));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A promotion matching the recommended name, by exact title or by category name in any case,
     * shows the badge image instead of the title text; any other promotion shows its title.
     */
    public static void bindPromotion(Promotions promotions, TextView txtPromotion, TextView txtPromotionNature, ImageView imgBest) {
        if (promotions.getTitle().equals(AppConfig.recommendedPromoName) ||
                promotions.getCategory().getName().equalsIgnoreCase(AppConfig.recommendedPromoName)) {
            txtPromotionNature.setVisibility(View.GONE);
            txtPromotion.setVisibility(View.GONE);
            imgBest.setVisibility(View.VISIBLE);
        } else {
            imgBest.setVisibility(View.GONE);
            txtPromotion.setVisibility(View.VISIBLE);
            txtPromotion.setText(promotions.getTitle());
        }

        // The subtitle check runs after the badge check, so a recommended promotion that has
        // subtitles shows its nature line again.
        if (promotions.getSubtitles().size() > 0) {
            txtPromotionNature.setVisibility(View.VISIBLE);
            // Uses the subtitle whose key matches promoNatureKey; when none matches, the last
            // subtitle's title is left on screen. Example: subtitles [A(other), B(other)] give B,
            // and [A(nature), B] give A.
            for (SubTitles subTitle : promotions.getSubtitles()) {
                if (subTitle.getKey().equals(AppConfig.promoNatureKey)) {
                    txtPromotionNature.setText(subTitle.getTitle());
                    break;
                } else {
                    txtPromotionNature.setText(subTitle.getTitle());
                }
            }
        } else {
            txtPromotionNature.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public static void showLimitedOffer(PromotionAnnouncement promotionAnnouncement, TextView txtLimitedTimeOfferOnly) {
        // Hidden when there is no announcement or it has no title.
        if (promotionAnnouncement == null || promotionAnnouncement.getTitle() == null) {
            txtLimitedTimeOfferOnly.setVisibility(View.GONE);
        } else {
            txtLimitedTimeOfferOnly.setVisibility(View.VISIBLE);
            // Dates go through formatDayMonthYear, so an unparseable date is shown as an empty
            // string between the parentheses.
            String checkIn = HotelUtils.formatDayMonthYear(promotionAnnouncement.getCheckInDate());
            String checkOut = HotelUtils.formatDayMonthYear(promotionAnnouncement.getCheckOutDate());
            // getDiscountAs() is placed directly before "OFF" with no separator, so any spacing
            // must come from that value.
            txtLimitedTimeOfferOnly.setText("Limited Time Offer- " + promotionAnnouncement.getDiscountAs() + "OFF (" + checkIn + " - " + checkOut + ")");
        }
    }

}
