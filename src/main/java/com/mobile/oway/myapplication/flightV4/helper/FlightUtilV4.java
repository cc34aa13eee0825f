/*
 * Static fields carry the V4 flight booking from screen to screen for the life of the process.
 * Each screen stores the reply or choice it produced, later screens read it, and clearFlightData
 * puts the flow fields back to null, zero, "No" or fresh lists before a new search. The NRC lists
 * start empty and are filled only when setDivisionsData, setNrcTypesCodesData and
 * setTownShipCodesData are called. The township map is keyed by the same "n/" strings that the
 * division list holds. setupFullHeight is a stand-alone helper for full-height bottom sheets.
 */
package com.mobile.oway.myapplication.flightV4.helper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.TravelerInfo;
import com.mobile.oway.myapplication.flightV3.response.confirm.ConfirmFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ConfirmBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;
import com.mobile.oway.myapplication.flightV4.model.CompleteSearchData;
import com.mobile.oway.myapplication.flightV4.model.FlightDetailObjet;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import insurance.AdultInsuranceItem;
import insurance.ChildInsuranceItem;
import insurance.InfantInsuranceItem;

/**
 * Shared state of the V4 flight flow (search, listing, travellers, payment, e-ticket) and the
 * home screen's tab, kept in statics like HotelUtilV2 does for hotels, plus small helpers.
 */
public class FlightUtilV4 {
    public static final String ANY_STRING_FILTER = "Any";
    /**
     * These are not final, so any screen can change them. PopularDestinationFragment sends the
     * same 2 and 4 as literals, so changing these does not change its requests.
     */
    public static int FLIGHT_V4_CHANNEL_TYPE = 2;
    public static int FLIGHT_V4_SUB_CHANNEL_TYPE = 4;
    /** Product id of the travel insurance sold with a flight (flight is 2, hotel 1, bus 9). */
    public static int insuranceProductId = 8;

    // Home screen: bottom tab (0 home, 1 track booking, 2 account) and service menu entry
    public static int tabPositon = 0;
    /**
     * clearFlightData resets this menu position to 0 but leaves tabPositon, type and
     * generalAlertPageType as they are.
     */
    public static int HomeMenuTabPostion = 0;
    public static String type;
    public static String generalAlertPageType;

    // Search
    public static CompleteSearchData completeSearchData;
    /**
     * Both default to empty strings and are not touched by clearFlightData, so they keep the last
     * search's values until overwritten.
     */
    public static String departDateTime = "";
    public static String returnDateTime = "";
    public static FlightSearchResponse mSearchFlightResponse;
    public static ReturnSearchFlightResponse returnSearchFlightResponse;
    public static FlightDetailObjet flightDetailObjet;
    public static VerifyResponse verifyResponse;

    // Travellers and checkout
    public static BookingInfo mBookingInfo;
    public static GuestRegisterResponse mGuestRegisterResponse;
    public static ConfirmFlightResponse mConfirmFlightResponse;
    public static FlightAllCheckOutRequest mAllCheckoutRequest;
    public static FlightAllChekcoutSourceResponse mFlightCheckoutResponse;
    public static TravelerInfo mTravelerInfo;
    public static InsuranceSearchResponse insuranceSearchResponse;
    public static CheckoutInsuranceInfo selectCheckOutInsuranceInfo;
    public static boolean isCheckInsuranceInfo = false;
    /**
     * clearFlightData swaps in new lists instead of clearing these. A screen still holding an old
     * list keeps its items, and that list is no longer shared with these fields.
     */
    public static ArrayList<AdultInsuranceItem> adultArrayList = new ArrayList<>();
    public static ArrayList<ChildInsuranceItem> insuranceChildList = new ArrayList<>();
    public static ArrayList<InfantInsuranceItem> insuranceInfantList = new ArrayList<>();

    // Payment
    public static String PAYMENT_NAME = "PAYMENT_NAME";
    public static String WALLET_PAYMENT_NAME = "WALLET_PAYMENT_NAME";
    public static GroupPaymentMethodInfo.LinkObject linkObject;
    /**
     * Null means no payment sub-category has been chosen yet; clearFlightData sets it back to
     * null.
     */
    public static Integer subCatogoryId;
    public static boolean isNotiMessage = false;
    /**
     * A text flag, "No" by default and again after clearFlightData, so compare it as a string.
     */
    public static String discountApplied = "No";
    /**
     * Whole-number amounts, 0 until set and again after clearFlightData.
     */
    public static int discountAmount = 0;
    public static int amountInMMK = 0;
    public static int amountInUSD = 0;
    /**
     * These are doubles, unlike the int amounts above, so fractional prices stay intact here.
     */
    public static double priceChangeOriginAmt = 0;
    public static double newChangeOriginAmt = 0;
    public static OrderInsertResponse mOrderInsertResponse;
    public static ConfirmBookingResponse mConfirmBookingResponse;
    public static UpdatePayStatusResponse mUpdatePayStatusResponse;

    // Hotel cross-sell after a flight booking
    public static boolean isHotelCrossSell = false;
    public static boolean isHotelCrossSealListing = false;
    public static boolean isHotelCrossSealDetail = false;
    public static PopularLineResponse.DataObj.PopularDataObj.PopularInfo hotelPopularInfo;
    public static PopularLineResponse.DataObj.Recommended.Info hotelRecommendedInfo;

    // NRC (national registration card) parts: division "12/", township "KAMAYA", type "(N)"
    public static ArrayList<String> divisionCodes = new ArrayList<>();
    public static ArrayList<String> nrcTypeCodes = new ArrayList<>();
    /**
     * Keyed by the same strings divisionCodes holds, such as "5/". get returns null for any other
     * key, including a division written without its slash.
     */
    public static HashMap<String, ArrayList<String>> townshipCodes = new HashMap<>();

    /**
     * Resets the booking state of one flight search, as HotelUtilV2.clearHotelData does for hotels.
     * The home screen goes back to its first menu entry.
     */
    public static void clearFlightData() {
        HomeMenuTabPostion = 0;
        completeSearchData = null;
        mSearchFlightResponse = null;
        returnSearchFlightResponse = null;
        flightDetailObjet = null;
        verifyResponse = null;
        mBookingInfo = null;
        mGuestRegisterResponse = null;
        mConfirmFlightResponse = null;
        mAllCheckoutRequest = null;
        mFlightCheckoutResponse = null;
        mTravelerInfo = null;
        insuranceSearchResponse = null;
        selectCheckOutInsuranceInfo = null;
        isCheckInsuranceInfo = false;
        adultArrayList = new ArrayList<>();
        insuranceChildList = new ArrayList<>();
        insuranceInfantList = new ArrayList<>();
        linkObject = null;
        subCatogoryId = null;
        isNotiMessage = false;
        discountApplied = "No";
        discountAmount = 0;
        amountInMMK = 0;
        amountInUSD = 0;
        priceChangeOriginAmt = 0;
        newChangeOriginAmt = 0;
        mOrderInsertResponse = null;
        mConfirmBookingResponse = null;
        mUpdatePayStatusResponse = null;
        isHotelCrossSealListing = false;
        isHotelCrossSealDetail = false;
    }

    /**
     * Opens a bottom sheet expanded to the window height (90 pixels less below API 28, as
     * FlightAutoCompleteDialogFragment does). Call it from the dialog's show listener.
     */
    public static void setupFullHeight(BottomSheetDialog bottomSheetDialog, Activity activity) {
        // When the dialog has no design_bottom_sheet view, the method returns without resizing or
        // expanding anything.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // Without layout params or an activity, the height stays as it is, but the sheet is still
        // expanded below.
        if (layoutParams != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int windowHeight = displayMetrics.heightPixels;
            // Example: a window 2400 pixels tall gives a 2400-pixel sheet on API 28 and above, and
            // a 2310-pixel sheet below it.
            layoutParams.height = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ? windowHeight : windowHeight - 90;
            bottomSheet.setLayoutParams(layoutParams);
        }
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Fills divisionCodes with the 14 NRC state and region numbers, "1/" to "14/". */
    public static void setDivisionsData() {
        // Clearing first means repeated calls leave exactly 14 entries instead of appending
        // duplicates. The list object itself stays the same.
        divisionCodes.clear();
        for (int i = 1; i <= 14; i++) {
            divisionCodes.add(i + "/");
        }
    }

    /** Fills nrcTypeCodes with the NRC citizenship types. */
    public static void setNrcTypesCodesData() {
        // Also cleared first, so the list always ends with these 7 entries in this order.
        nrcTypeCodes.clear();
        nrcTypeCodes.addAll(Arrays.asList("(N)", "(E)", "(P)", "(A)", "(F)", "(TH)", "(G)"));
    }

    /** Fills townshipCodes: for each division of divisionCodes, its township abbreviations. */
    public static void setTownShipCodesData() {
        // Cleared first, so repeated calls rebuild the same 14 keys. Some abbreviations appear
        // under several divisions, so a township name alone does not identify its division.
        townshipCodes.clear();
        putTownships("1/", "BaMaNa", "KhaHpaNa", "DaHpaYa", "HaPaNa", "HpaKaNa", "AhGaYa", "KaMaNa", "KaMaTa",
                "KaPaTa", "KhaLaHpa", "LaGaNa", "MaKhaBa", "MaSaNa", "MaKaTa", "MaNyaNa", "MaMaNa",
                "MaKaNa", "MaLaNa", "NaMaNa", "PaWaNa", "PaNaDa", "PaTaAh", "SaDaNa", "YaBaYa", "YaKaNa",
                "SaBaNa", "SaPaBa", "SaPaYa", "TaNaNa", "SaLaNa", "TaSaLa", "WaMaNa", "KhaPhaNa", "DaPhaYa", "KhaLaPha");
        putTownships("2/", "BaLaKha", "DaMaSa", "LaKaNa", "MaSaNa", "PhaSaNa");
        putTownships("3/", "BaAhNa", "KaKaYa", "KaSaKa", "LaBaNa", "PhaPaNa");
        putTownships("4/", "HaKhaNa", "KaPaLa", "MaTaPa", "PaLaWa", "TaTaNa");
        putTownships("5/", "KaLaNa", "KaNaNa", "MaYaNa", "MoNyaNa", "SaKaNa");
        putTownships("6/", "BaPaNa", "DaWaNa", "KaThaNa", "MaAhYa", "TaThaYa");
        putTownships("7/", "DaOoNa", "KaPaKa", "NyaLaPa", "PaKhaNa", "TaNgaNa");
        putTownships("8/", "MaBaNa", "MaKaNa", "MaTaNa", "PaKhaKa", "YaNaKha");
        putTownships("9/", "AhMaYa", "ChaAhZa", "MaHaMa", "MaYaMa", "NyaUNa", "PaKaKha");
        putTownships("10/", "KaMaYa", "MaLaMa", "ThaPhaYa", "YaMaNa");
        putTownships("11/", "KaPhaNa", "SaTaNa", "TaKaNa", "ThaTaNa");
        putTownships("12/", "AhLaNa", "BaHaNa", "DaGaMa", "KaMaTa", "KaMaYa", "LaMaNa", "MaYaKa", "PaBaDa", "ThaKaTa", "YaKaNa");
        putTownships("13/", "HaHaNa", "KaLaNa", "LaKhaNa", "NyaYaNa", "TaKaNa");
        putTownships("14/", "HaKaKa", "MaMaNa", "NgaPaTa", "PaThaNa", "PhaPaNa");
    }

    /**
     * Copies the varargs into an ArrayList so each township list can be changed later, unlike the
     * fixed-size Arrays.asList view. Putting a repeated division key replaces the earlier list.
     */
    private static void putTownships(String division, String... townships) {
        townshipCodes.put(division, new ArrayList<>(Arrays.asList(townships)));
    }
}
