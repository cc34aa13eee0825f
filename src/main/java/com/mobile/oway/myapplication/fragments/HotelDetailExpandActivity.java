/*
 * Builds a read-only hotel booking summary from static state in HotelUtils and
 * HotelPaymentActivity: hotel name, stars, image, address, amenity icons, stay dates and times,
 * nights, room and guest counts, and a list of the selected rooms. onCreateView inflates the
 * layout and calls initLayout. initLayout looks up each view, applies one bold typeface, fills the
 * views and wires the header to toggleExpand. Nothing arrives through fragment arguments, so the
 * detail response, the current list request and the selected rooms list must already be set before
 * the view is created.
 */
package com.mobile.oway.myapplication.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.hotel.activity.HotelPaymentActivity;
import com.mobile.oway.myapplication.model.common.SelectedRoom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.adapter2.RoomAdapter;

import app.api.HotelUtils;

public class HotelDetailExpandActivity extends Fragment {
    /**
     * Set in onCreateView before initLayout runs, because every view lookup goes through it.
     */
    View rootView = null;
    TextView hotelNameText, summaryText, addressText,checkinTitle, checkinDateText,
            checkinTimeText, checkinLabel, checkoutDateText, checkoutTimeText,
            checkoutLabel, nightsText, roomsGuestsText, guestsLabel, footerLabel, headerText;
    RatingBar ratingBar;
    ImageView hotelImage;
    ImageView leftArrow, rightArrow;
    RelativeLayout expandHeader, expandContent;
    View expandArrow;
    LinearLayout amenitiesContainer;

    RecyclerView roomsList;

    Typeface typeface;
    /**
     * Holds the same list object as HotelPaymentActivity.selectedRoomsList rather than a copy, so
     * the adapter shows whatever that list contains.
     */
    ArrayList<SelectedRoom> selectedRooms;


    // Parse yyyy-MM-dd -> dd MMM yyyy (e.g., 20 Aug 2025)
    public static String formatDate(String dateStr) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Month abbreviations are fixed to English through Locale.ENGLISH; the input pattern is
        // given no locale argument.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        String formattedDate = "";
        try {
            // An empty string skips parsing and yields an empty result; a null argument throws
            // NullPointerException here because isEmpty is called on it.
            if (!dateStr.isEmpty())
                formattedDate = outputFormat.format(inputFormat.parse(dateStr));
        } catch (ParseException e) {
            // Input that does not match yyyy-MM-dd, such as "tomorrow", lands here, and the method
            // still returns the empty string.
            e.printStackTrace();
        }

        return formattedDate;
    }


    /**
     * Must run after rootView is inflated. It reads HotelUtils.detailResponse.getData() and
     * HotelUtils.currentListRequest many times, so a null anywhere in those chains ends view setup
     * with an exception.
     */
    private void initLayout() {
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        hotelNameText = rootView.findViewById(R.id.hoteldetailactivity_hotel_name);
        summaryText = rootView.findViewById(R.id.hoteldetailactivity_summary_text);
        ratingBar = rootView.findViewById(R.id.hoteldetailcontactajency_rating);
        addressText = rootView.findViewById(R.id.hoteldetail_addresstxt);
        hotelImage = rootView.findViewById(R.id.hoteldetailactivity_hotel_image);
        amenitiesContainer = rootView.findViewById(R.id.hoteldetailactivity_amenities_container);
        checkinTitle = rootView.findViewById(R.id.hoteldetailactivity_checkin_title);
        checkinDateText = rootView.findViewById(R.id.hoteldetailactivity_checkin_date);
        checkinTimeText = rootView.findViewById(R.id.hoteldetailactivity_checkin_time);
        checkinLabel = rootView.findViewById(R.id.hoteldetailactivity_customized);
        checkoutDateText = rootView.findViewById(R.id.hoteldetailactivity_checkout_date);
        checkoutTimeText = rootView.findViewById(R.id.hoteldetailactivity_checkout_time);
        checkoutLabel = rootView.findViewById(R.id.hoteldetailactivity_customized_checkout);
        nightsText = rootView.findViewById(R.id.hoteldetailactivity_nights_label);
        guestsLabel = rootView.findViewById(R.id.hoteldetailactivity_guest_label);
        roomsGuestsText = rootView.findViewById(R.id.hoteldetailactivity_rooms_guests);
        footerLabel = rootView.findViewById(R.id.hoteldetailactivity_customized_footer);
        rightArrow = rootView.findViewById(R.id.hoteldetailactivity_right_arrow);
        leftArrow = rootView.findViewById(R.id.hoteldetailactivity_left_arrow);
        expandHeader = rootView.findViewById(R.id.hoteldetailactivity_collapsed_header);
        expandContent = rootView.findViewById(R.id.hoteldetailactivity_expanded_content);
        expandArrow = rootView.findViewById(R.id.expand_arrow);
        roomsList = rootView.findViewById(R.id.components_contacrinfo_rooms_recyclerview);
        headerText = rootView.findViewById(R.id.bottom_sheet_header);

        hotelNameText.setTypeface(typeface);
        summaryText.setTypeface(typeface);
        addressText.setTypeface(typeface);
        checkinTitle.setTypeface(typeface);
        checkinDateText.setTypeface(typeface);
        checkinTimeText.setTypeface(typeface);
        checkinLabel.setTypeface(typeface);
        checkoutDateText.setTypeface(typeface);
        checkoutTimeText.setTypeface(typeface);
        nightsText.setTypeface(typeface);
        checkoutLabel.setTypeface(typeface);
        guestsLabel.setTypeface(typeface);
        roomsGuestsText.setTypeface(typeface);
        footerLabel.setTypeface(typeface);
        headerText.setTypeface(typeface);

        HotelUtils.showAmenityIcons(getActivity(), amenitiesContainer, 5, HotelUtils.detailResponse.getData().getAmenities());

        selectedRooms = HotelPaymentActivity.selectedRoomsList;

        headerText.setText(HotelPaymentActivity.bottomSheetTitle);

        // Selected rooms are listed vertically in a RecyclerView backed by RoomAdapter over the
        // shared selectedRooms list.
        RoomAdapter adapter = new RoomAdapter(selectedRooms, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        roomsList.setLayoutManager(layoutManager);
        roomsList.setAdapter(adapter);

        hotelNameText.setText(HotelUtils.detailResponse.getData().getName());

        // The star value comes from the detail response's ratings, and the bar's maximum is fixed
        // at 5 before the rating is applied.
        float rating = HotelUtils.detailResponse.getData().getRatings().getStars();
        ratingBar.setMax(5);
        ratingBar.setRating(rating);

        // Only the exact lowercase value "foreigner" gives "Foreigner"; any other citizen type,
        // including other capitalisations, shows "Myanmar Citizen".
        String citizenType = OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ? "Foreigner" : "Myanmar Citizen";

        // Each date passes through formatDate, so an empty or unparseable date leaves just its
        // separator. With bookingReference "1", 2 adults, 1 child and a foreigner, the text ends
        // "| 1 Room(s) | 3 Guest(s) | Foreigner".
        summaryText.setText(formatDate(HotelUtils.currentListRequest.getCheckin())
                .concat(" - ")
                .concat(formatDate(HotelUtils.currentListRequest.getCheckout()))
                .concat(" | ")
                .concat(HotelUtils.bookingReference)
                .concat(" Room(s)")
                .concat(" | ")
                .concat(String.valueOf(HotelUtils.currentListRequest.getAdults()+HotelUtils.currentListRequest.getChildren()))
                .concat(" Guest(s)")
                .concat(" | ")
                .concat(citizenType));

        // Glide.with(this) ties the request to this fragment's lifecycle. It loads whatever
        // HotelUtils.lastSearchText holds and falls back to the default hotel drawable if loading
        // fails.
        Glide.with(this)
                .load(HotelUtils.lastSearchText)
                .error(R.drawable.default_hotel_image)
                .into(hotelImage);

        addressText.setText(HotelUtils.detailResponse.getData().getLocation().getAddress());

        // These dates use HotelUtils.formatDateWithWeekday on the same check-in and check-out
        // strings that formatDate used for the summary.
        checkinDateText.setText(HotelUtils.formatDateWithWeekday(HotelUtils.currentListRequest.getCheckin()));
        checkoutDateText.setText(HotelUtils.formatDateWithWeekday(HotelUtils.currentListRequest.getCheckout()));


        // When the region's database name matches the provider name ignoring case, the reservation
        // hours are shown as given but lowercased; otherwise they are passed through
        // HotelUtils.formatTime12. Both branches prefix "after " or "before ".
        if (HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
            checkinTimeText.setText("after " + HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom().toLowerCase());
            checkoutTimeText.setText("before " + HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo().toLowerCase());
        } else {
            checkinTimeText.setText("after " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom()));
            checkoutTimeText.setText("before " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo()));
        }

        // With nightsCount 2 this shows "2 Night(s)".
        nightsText.setText((Long.toString(HotelUtils.nightsCount)).concat(" Night(s)"));

        // Uses the same room and guest values as the summary but joins them with a comma and no
        // spaces, e.g. "1 Room(s),3Guest(s)".
        roomsGuestsText.setText(HotelUtils.bookingReference.concat(" Room(s)").concat(",")
                .concat(String.valueOf(HotelUtils.currentListRequest.getAdults() + HotelUtils.currentListRequest.getChildren())).concat("Guest(s)"));




        // The expanded section's starting visibility comes from the layout; each tap on the header
        // flips it.
        expandHeader.setOnClickListener(view -> toggleExpand(view));
    }


    /**
     * Any state other than VISIBLE, including INVISIBLE, expands the section. The arrow's selected
     * state mirrors the result: true when expanded, false when collapsed.
     */
    private void toggleExpand(View view) {
        if (expandContent.getVisibility() == View.VISIBLE) {
            expandContent.setVisibility(View.GONE);
            expandArrow.setSelected(false);
        } else {
            expandContent.setVisibility(View.VISIBLE);
            expandArrow.setSelected(true);
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_hotel_detail_expand, container, false);
        initLayout();
        return rootView;
    }
}
