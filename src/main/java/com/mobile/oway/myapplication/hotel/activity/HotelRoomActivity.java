/*
 * Drives the hotel room selection screen and turns the rooms a guest picks into a hotel confirm
 * call. onCreate reads the guest and room counts from the shared search request in HotelUtils.
 * confirmSelectedRooms groups the picks by room type, checks each type against its available
 * count, and then posts a ConfirmRequest through HotelApiClient. A code of 200 opens
 * HotelBookingActivity. State passes between screens through static HotelUtils fields, so
 * HotelUtils.detailResponse and currentListRequest must be set before a confirm. The remaining
 * methods animate the price panel, open the traveller and map screens, and style snackbars.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.HotelAddTravellerActivity;
import com.mobile.oway.myapplication.hotel.request.confirm.Booked;
import com.mobile.oway.myapplication.hotel.request.confirm.ConfirmRequest;
import com.mobile.oway.myapplication.hotel.request.confirm.Room;
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;
import com.mobile.oway.myapplication.model.common.SelectedRate;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.mobile.oway.myapplication.model.common.SelectedRoomRate;

import app.api.HotelApiClient;
import app.api.HotelUtils;
import app.config2.AppConfig;
import com.mobile.oway.myapplication.R;
import app.currency.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelRoomActivity extends BaseHotelActivity {
    /**
     * Typeface
     */
    Typeface regularTypeface;
    Typeface boldTypeface;
    /**
     * Animations
     */
    Animation showAnimation, hideAnimation;
    /**
     * ui
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Copied from HotelUtils.currentListRequest in onCreate; they stay 0 when no search request
     * exists.
     */
    public int enquiredRooms;
    public int adultCount;
    public int childCount;
    public int[] travellerIndexes;
    public String hotelId = null;
    /**
     * Published as HotelUtils.detailRequest just before the confirm request is built, so
     * submitConfirmRequest reads its guests, dates and nationality from this object.
     */
    DetailRequest detailRequest = new DetailRequest();
    DetailResponse detailResponse = null;

    /**
     * The two codes differ so that results from the room and traveller screens can be told apart.
     */
    public int roomRequestCode = 1;
    public int travellerRequestCode = 2;
    String pendingMessage;

    /**
     * prepareForConfirmAPI and submitConfirmRequest take a parameter of the same name that hides
     * this field, so neither of them reads it.
     */
    ArrayList<SelectedRoom> selectedRooms = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Initialise animations
         */
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_price);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_price);
        // Without a search request the counts keep their default of 0.
        ListRequest request = HotelUtils.currentListRequest;
        if (request != null) {
            enquiredRooms = request.getEnquiredRooms();
            adultCount = HotelUtils.currentListRequest.getAdults();
            childCount = HotelUtils.currentListRequest.getChildren();
        }
    }




    @Override
    public void onResume() {
        super.onResume();

        // Applying the locale first lets the typefaces read next match the language now in force.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    /**
     * The fonts of the room screens, as onResume sets them again after a locale change.
     */
    public void initCommonViews() {
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    public void initShowAnimation() {
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_price);
    }

    public void initHideAnimation() {
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_price);
    }

    /**
     * bottomSheetBehavior must be assigned first, or this throws a NullPointerException.
     */
    public void collapseBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void closeScreen() {
        finish();

    }

    /**
     * Passes the traveller indexes and the shared selected room indexes; the result comes back
     * tagged with travellerRequestCode.
     */
    public void openAddTraveller() {
        Intent intent = new Intent(this, HotelAddTravellerActivity.class);
        intent.putExtra(HotelAddTravellerActivity.travellerExtraKey, travellerIndexes);
        intent.putExtra(HotelUtils.childAgeListKey,HotelUtils.selectedRoomIndexes);
        startActivityForResult(intent, travellerRequestCode);
        overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
    }


    /**
     * Precondition: detailResponse must hold data with a location, or the first line throws.
     */
    public void openHotelMap(Activity activity) {
        double lat = detailResponse.getData().getLocation().getLatitude();
        double lng = detailResponse.getData().getLocation().getLongitude();
        String hotelName = detailResponse.getData().getName();
        Intent intent = new Intent(activity, HotelMapActivity.class);
        intent.putExtra("LAT", lat);
        intent.putExtra("LNG", lng);
        intent.putExtra("HOTELNAME", hotelName);
        startActivity(intent);
    }


    /**
     * Builds the request from HotelUtils.detailRequest and HotelUtils.currentListRequest, so both
     * must be non-null. The source is mapped from the search region through
     * HotelUtils.regionDbName.
     */
    private void submitConfirmRequest(Activity activity, ProgressDialog progressDialog, ArrayList<SelectedRoom> selectedRooms, ArrayList<Room> rooms) {
        ConfirmRequest confirmRequest = new ConfirmRequest();
        confirmRequest.setAdult(HotelUtils.detailRequest.getAdults());
        confirmRequest.setChild(HotelUtils.detailRequest.getChildren());
        confirmRequest.setChildAge(HotelUtils.detailRequest.getChildAge());
        confirmRequest.setCheckIn(HotelUtils.detailRequest.getCheckin());
        confirmRequest.setCheckOut(HotelUtils.detailRequest.getCheckout());
        confirmRequest.setSource(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()));
        confirmRequest.setFareType(HotelUtils.detailRequest.getNationality());
        confirmRequest.setProductId(1);
        confirmRequest.setChannelType(2);
        confirmRequest.setApiKey(AppConfig.cryptoKeyOne);
        confirmRequest.setRoomList(rooms);
        Gson gson = new Gson();
        if (OwayTravelApp.isTrackingDisabled())
            System.out.println("confirmReq" + gson.toJson(confirmRequest));
        // Kept in HotelUtils so later screens can read the request that was sent.
        HotelUtils.confirmRequest = confirmRequest;

        // The callback runs after the network call, so it uses the captured activity, not this, to
        // show dialogs and toasts.
        HotelApiClient.confirmHotel(confirmRequest, new ApiCallback<ConfirmHotelResponse>() {
            @Override
            public void success(int statusCode, String status, ConfirmHotelResponse response) {
                if (OwayTravelApp.isTrackingDisabled())
                    Log.e("confirmResp ", gson.toJson(response));
                // Only a body code of 200 dismisses the loading dialog and opens the booking
                // screen. Any other code dismisses the dialog and shows the status to the user.
                if (response.getCode() == 200) {
                    HotelUtils.confirmHotelResponse = response;
                    hideLoadingDialog(activity);
                    Intent intent = new Intent(activity, HotelBookingActivity.class);
                    // The grouped room list goes only to the API; the booking screen gets the flat
                    // selection as picked.
                    intent.putExtra("SELECTEDROOM", selectedRooms);
                    startActivity(intent);

                } else {
                    hideLoadingDialog(activity);
                    Toast.makeText(activity, "message" + status, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String message) {
                if (OwayTravelApp.isTrackingDisabled())
                    Log.e("confirmResp", gson.toJson(message));
                Toast.makeText(activity, "message" + message, Toast.LENGTH_LONG).show();
                hideLoadingDialog(activity);

            }
        });
    }

    /**
     * Entry point for the room screens; all of the checking and the API call happen in
     * prepareForConfirmAPI.
     */
    public void confirmSelectedRooms(ArrayList<SelectedRoom> selectedRooms) {
        prepareForConfirmAPI(selectedRooms);
    }


    /**
     * Runs in three passes: group picks by room type id, wrap each group, then build one Room per
     * type with one Rate per pick. Example: picks (type 5, rate r1, 2 rooms), (type 5, r2, 1
     * room), (type 7, r3, 1 room) give {5: [r1, r2], 7: [r3]}, which becomes two Rooms, the first
     * holding two Rates.
     */
    private void prepareForConfirmAPI(ArrayList<SelectedRoom> selectedRooms) {

        HashMap<Integer, List<SelectedRate>> ratesHashMap = new HashMap<>();
        for (SelectedRoom obj : selectedRooms) {
            // Only the first pick of a type copies announcements, amenity and images, because the
            // Room later takes these fields from the first entry of its group.
            if (!ratesHashMap.containsKey(obj.getRoomTypeId())) {
                List<SelectedRate> list = new ArrayList<>();
                Booked booked = new Booked();
                SelectedRate rate = new SelectedRate();
                rate.setId(obj.getRate().getId());
                booked.setNumberOfRooms(obj.getRoomCount());
                booked.setNumberOfAvailabeRoom(obj.getAvailableRoomCount());
                booked.setNumberOfExtrabed(obj.getExtraBedCount());
                rate.setBooked(booked);
                rate.setType(obj.getRoomType());
                rate.setRoomTypeId(obj.getRoomTypeId());
                rate.setCancellationPolicy(obj.getRate().getCancellationPolicy());
                rate.setCategory(obj.getRate().getCategory());
                rate.setDeal(obj.getRate().getDeal());
                rate.setInventory(obj.getRate().getInventory());
                rate.setPromotionAnnouncement(obj.getRate().getPromotionAnnouncement());
                rate.setPromotions(obj.getRate().getPromotions());
                rate.setServices(obj.getRate().getServices());
                rate.setAnnouncements(obj.getAnnouncements());
                rate.setAmenity(obj.getAmenity());
                rate.setImages(obj.getImages());

                list.add(rate);
                ratesHashMap.put(obj.getRoomTypeId(), list);


            } else {
                Booked booked = new Booked();
                SelectedRate rate = new SelectedRate();
                booked.setNumberOfRooms(obj.getRoomCount());
                booked.setNumberOfAvailabeRoom(obj.getAvailableRoomCount());
                booked.setNumberOfExtrabed(obj.getExtraBedCount());
                rate.setBooked(booked);
                rate.setType(obj.getRoomType());
                rate.setId(obj.getRate().getId());
                rate.setRoomTypeId(obj.getRoomTypeId());
                rate.setCancellationPolicy(obj.getRate().getCancellationPolicy());
                rate.setCategory(obj.getRate().getCategory());
                rate.setDeal(obj.getRate().getDeal());
                rate.setInventory(obj.getRate().getInventory());
                rate.setPromotionAnnouncement(obj.getRate().getPromotionAnnouncement());
                rate.setPromotions(obj.getRate().getPromotions());
                rate.setServices(obj.getRate().getServices());
                ratesHashMap.get(obj.getRoomTypeId()).add(rate);


            }
        }

        List<SelectedRoomRate> ratesList = new ArrayList<>();

        // HashMap iteration order decides the order of Rooms, not the order in which the guest
        // picked them.
        for (List<SelectedRate> list : ratesHashMap.values()) {
            SelectedRoomRate roomRate = new SelectedRoomRate();
            roomRate.setSelectedRateArrayList(list);
            ratesList.add(roomRate);
        }


        Log.e("TAG", "rates==" + new Gson().toJson(ratesList));
        ArrayList<Room> finalRoomList = new ArrayList<>();

        for (SelectedRoomRate roomRate : ratesList) {
            Room room = new Room();
            List<Rate> rates = new ArrayList<>();
            // Type, id, amenity, announcements and images are per room type, so they come from the
            // group's first rate.
            room.setType(roomRate.getSelectedRateArrayList().get(0).getType());
            room.setRoomTypeId(roomRate.getSelectedRateArrayList().get(0).getRoomTypeId());
            room.setAmenity(roomRate.getSelectedRateArrayList().get(0).getAmenity());
            room.setAnnouncements(roomRate.getSelectedRateArrayList().get(0).getAnnouncements());
            room.setImages(roomRate.getSelectedRateArrayList().get(0).getImages());
            for (int i = 0; i < roomRate.getSelectedRateArrayList().size(); i++) {
                Rate rate = new Rate();
                rate.setId(roomRate.getSelectedRateArrayList().get(0).getRoomTypeId());
                // The rate's own id is what the Rate finally holds, since this call replaces the
                // value set on the line above.
                rate.setId(roomRate.getSelectedRateArrayList().get(i).getId());
                rate.setBooked(roomRate.getSelectedRateArrayList().get(i).getBooked());
                rate.setCancellationPolicy(roomRate.getSelectedRateArrayList().get(i).getCancellationPolicy());
                rate.setCategory(roomRate.getSelectedRateArrayList().get(i).getCategory());
                rate.setDeal(roomRate.getSelectedRateArrayList().get(i).getDeal());
                rate.setInventory(roomRate.getSelectedRateArrayList().get(i).getInventory());
                rate.setPromotionAnnouncement(roomRate.getSelectedRateArrayList().get(i).getPromotionAnnouncement());
                rate.setPromotions(roomRate.getSelectedRateArrayList().get(i).getPromotions());
                rate.setServices(roomRate.getSelectedRateArrayList().get(i).getServices());
                rates.add(rate);
            }
            room.setRates(rates);
            finalRoomList.add(room);
        }

        Log.e("TAG", "rates==" + new Gson().toJson(finalRoomList));
        HotelUtils.detailRequest = detailRequest;
        // Reads the source from HotelUtils.detailResponse, which must already be set. If the check
        // fails it has already shown a toast, and no dialog or request follows.
        boolean isValid = checkSelectedRoomCountByRoomType(finalRoomList, HotelUtils.detailResponse.getData().getSource());
        if (isValid) {
            showLoadingDialog(this);
            // ArrayList.clone gives a shallow copy: the stored list has its own membership, but it
            // shares the SelectedRoom objects.
            HotelUtils.selectedRoomList = (ArrayList<SelectedRoom>) selectedRooms.clone();
            if (OwayTravelApp.isTrackingDisabled())
                Log.e("selectedRooms", new Gson().toJson(HotelUtils.selectedRoomList));
            submitConfirmRequest(this, progressDialog, selectedRooms, finalRoomList);
        }
    }


    /**
     * Returns true at once when the source equals HotelUtils.providerName ignoring case, and true
     * for an empty list. Otherwise each type must satisfy available >= sum of booked rooms, and
     * the first type that fails stops the loop.
     */
    public boolean checkSelectedRoomCountByRoomType(List<Room> finalRoomList, String source) {
        Integer availableRooms = 0;
        ArrayList<SelectedRate> selectedRates = new ArrayList<>();
        if (source != null && source.equalsIgnoreCase(HotelUtils.providerName))
            return true;
        else {
            for (int i = 0; i < finalRoomList.size(); i++) {
                // the selected count is summed per room type
                Integer selectedRooms = 0;
                for (Rate rate : finalRoomList.get(i).getRates()) {
                    // Each pass overwrites the value, so the available count of the type's last
                    // rate is the one compared.
                    availableRooms = rate.getBooked().getNumberOfAvailabeRoom();
                    selectedRooms = selectedRooms + rate.getBooked().getNumberOfRooms();
                }
                // Example: rates booking 2 and 1 room, last rate showing 2 available, gives 2 < 3,
                // so the guest sees a toast and the method returns false.
                if (availableRooms < selectedRooms) {
                    String toastFormat = getRoomExceedMessage(finalRoomList.get(i).getType(), availableRooms);
                    if (!toastFormat.isEmpty())
                        showToast(toastFormat);
                    return false;
                }
            }
        }
        return true;
    }

    public String getRoomExceedMessage(String roomType, int count) {
        // Example: ("Deluxe", 2) gives "Deluxe has only 2 room(s) left! Please reselect No.of
        // Rooms.".
        return roomType.concat(" has only ").concat(String.valueOf(count)).concat(" room(s) left! Please reselect No.of Rooms.");
    }


    /**
     * The inner price row is hidden at once. The outer layout is set to GONE only when the hide
     * animation ends, which frees its space after the motion.
     */
    public void hidePriceLayout(View view) {
        LinearLayout luxuryPriceLayout = view.findViewById(R.id.luxuryPriceLayout);
        LinearLayout priceLayout = view.findViewById(R.id.priceLayout);
        luxuryPriceLayout.setVisibility(View.INVISIBLE);
        luxuryPriceLayout.startAnimation(hideAnimation);
        // The listener is registered on the shared hideAnimation, so each call replaces the
        // listener left by the previous call.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                priceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void showPriceLayout(View view) {
        LinearLayout luxuryPriceLayout = view.findViewById(R.id.luxuryPriceLayout);
        LinearLayout priceLayout = view.findViewById(R.id.priceLayout);
        // Only a GONE layout is shown again, so repeated calls while it is visible do not restart
        // the show animation.
        if (priceLayout.getVisibility() == View.GONE) {
            priceLayout.setVisibility(View.VISIBLE);
            luxuryPriceLayout.setVisibility(View.VISIBLE);
            luxuryPriceLayout.startAnimation(showAnimation);
        }
    }


    /**
     * Overrides the base snackbar so its text takes the screen's regular typeface, which may still
     * be null before the first onResume.
     */
    @Override
    public void showSnackBar(View rootView, String errorMessage) {
        Snackbar snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG);
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(regularTypeface);
        tv.setText(errorMessage);
        snackbar.show();
    }

}
