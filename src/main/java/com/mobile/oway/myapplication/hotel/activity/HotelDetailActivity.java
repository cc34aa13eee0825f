/*
 * Hotel detail screen that binds the detail layout's views, styles them with the app's regular and
 * bold heading typefaces, and routes the booking action. The typeface fields are filled only in
 * onResume and initLayout reads them, so fonts take effect only when initLayout runs after a
 * resume. Continuing checks for a signed-in user: a guest goes to the checkout-method screen,
 * while a signed-in user has an add-to-cart event logged and goes to the booking screen. Stay
 * dates come from the shared HotelUtils.detailRequest, and closing clears the shared UserSelected
 * selection.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.hotel.request.confirm.UserSelected;
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;
import com.mobile.oway.myapplication.model.common.SelectedRoom;

import java.util.ArrayList;

import app.api.HotelUtils;

public class HotelDetailActivity extends BaseHotelActivity {

    DetailRequest detailRequest = null;
    DetailResponse detailResponse = null;
    ArrayList<SelectedRoom> selectedRooms = null;
    String hotelCode = "";
    String searchKeyword = "";
    String defaultImageName = "no-image.jpg";
    TextView hotelPhoneView;
    TextView hotelAddressView;

    ImageView hotelImageView;

    TextView hotelCategoryView;

    LinearLayout amenitiesLayout;

    TextView checkinValue;
    TextView checkoutValue;
    TextView nightsValue;
    TextView guestsValue;
    TextView roomsValue;
    TextView priceSummaryView;

    RecyclerView roomsRecyclerView;

    TextView policyBodyView;
    TextView cancellationView;
    TextView paymentView;
    TextView taxView;
    TextView totalView;
    TextView notesView;
    TextView contactView;
    TextView bookingCodeView;
    TextView confirmationView;
    Button continueButton;
    RelativeLayout bottomBar;
    /**
     * Kept separate from the base class's private typeface: the base onResume has already walked
     * the window with the primary typeface before this class's onResume loads these two fields.
     */
    Typeface regularTypeface;
    Typeface headingTypeface;
    /**
     * Starts the booking screen without any extras on the intent.
     */
    private void openBookingScreen(){
        Intent intent = new Intent(this, HotelBookingActivity.class);
        startActivity(intent);
    }

    private void openCheckOutMethodScreen(){
        Intent intent = new Intent(this, HotelCheckOutMethodActivity.class);
        startActivity(intent);
    }
    /**
     * Clears the shared UserSelected instance before finishing, so a later flow does not start
     * with this screen's selection.
     */
    public void clearSelectionAndClose() {
        UserSelected.getInstance().clear();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public String formatStayDates() {
        // Reads the static HotelUtils.detailRequest, not this activity's detailRequest field, so
        // that shared request must already hold check-in and check-out values. The two formatted
        // dates are joined with " - ".
        return HotelUtils.formatDayMonthYear(HotelUtils.detailRequest.getCheckin()) + " - " + HotelUtils.formatDayMonthYear(HotelUtils.detailRequest.getCheckout());
    }
    public void continueAfterLoginCheck() {
        // A null signed-in user is a guest: they go to the checkout-method screen, and no
        // add-to-cart event is tracked on that path.
        if(OwayTravelApp.getInstance().getSignedInUser(this) == null){
            openCheckOutMethodScreen();
        }else {
            // Tracked with "login" only for signed-in users, before the booking screen starts.
            HotelUtils.trackAddToCart(this, "login");
            openBookingScreen();

        }
    }
    TextView hotelNameView;
    ImageButton backButton2;

    ImageButton shareButton;

    TextView hotelCityView;

    RatingBar ratingBar;

    TextView checkinLabel;
    TextView checkoutLabel;
    TextView nightsLabel;
    TextView guestsLabel;
    TextView roomsLabel;
    TextView policyTitleView;
    TextView sectionHeaderRoom;
    TextView sectionHeaderPrice;
    TextView sectionHeaderPolicy;
    TextView sectionHeaderContact;
    TextView sectionHeaderNotes;


    /**
     * Each styled view is used straight after its lookup without a null check, so a layout missing
     * any of those ids throws NullPointerException here. Every call must come after the content
     * view is set.
     */
    public void initLayout() {
        hotelNameView = findViewById(R.id.textview_hotel_name);
        hotelAddressView = findViewById(R.id.txt_hotel_addres);
        hotelPhoneView = findViewById(R.id.txt_hotel_phone);
        backButton2 = findViewById(R.id.imgbtn_back);
        hotelImageView = findViewById(R.id.img_hotel);
        hotelCityView = findViewById(R.id.textview_currency);
        hotelCategoryView = findViewById(R.id.tv_hotel_categories);
        ratingBar = findViewById(R.id.rating_bar_categories);
        amenitiesLayout = findViewById(R.id.ll_hotel_features);
        checkinLabel = findViewById(R.id.checkInHeaderTextView);
        checkinValue = findViewById(R.id.checkInValueTextView);
        checkoutLabel = findViewById(R.id.checkOutHeaderTextView);
        checkoutValue = findViewById(R.id.checkOutValueTextView);
        nightsLabel = findViewById(R.id.nightsHeaderTextView);
        nightsValue = findViewById(R.id.nightsValueTextView);
        guestsLabel = findViewById(R.id.guestHeaderTextView);
        guestsValue = findViewById(R.id.guestValueTextView);
        roomsLabel = findViewById(R.id.roomHeaderTextView);
        roomsValue = findViewById(R.id.roomValueTextView);
        priceSummaryView = findViewById(R.id.priceSummaryTextView);
        roomsRecyclerView = findViewById(R.id.rv_hotel_rooms);
        policyTitleView = findViewById(R.id.cancellationHeaderTextView);
        policyBodyView = findViewById(R.id.cancellationBodyTextView);
        cancellationView = findViewById(R.id.cancellationPolicyTextView);
        paymentView = findViewById(R.id.paymentPolicyTextView);
        taxView = findViewById(R.id.taxSummaryTextView);
        totalView = findViewById(R.id.totalSummaryTextView);
        notesView = findViewById(R.id.notesTextView);
        contactView = findViewById(R.id.contactTextView);
        bookingCodeView = findViewById(R.id.bookingCodeTextView);
        confirmationView = findViewById(R.id.confirmationNoTextView);
        bottomBar = findViewById(R.id.order_item_detail_bottom_bar);
        sectionHeaderRoom = findViewById(R.id.sectionHeaderRoom);
        sectionHeaderPrice = findViewById(R.id.sectionHeaderPrice);
        sectionHeaderPolicy = findViewById(R.id.sectionHeaderPolicy);
        sectionHeaderContact = findViewById(R.id.sectionHeaderContact);
        sectionHeaderNotes = findViewById(R.id.sectionHeaderNotes);
        // Reads typeface fields that are set in onResume; before the first resume they are null
        // and null is passed to setTypeface.
        hotelNameView.setTypeface(regularTypeface);
        hotelAddressView.setTypeface(regularTypeface);
        hotelPhoneView.setTypeface(regularTypeface);
        hotelCityView.setTypeface(regularTypeface);
        hotelCategoryView.setTypeface(regularTypeface);
        checkinLabel.setTypeface(regularTypeface);
        checkinValue.setTypeface(regularTypeface);
        checkoutLabel.setTypeface(regularTypeface);
        checkoutValue.setTypeface(regularTypeface);
        nightsLabel.setTypeface(regularTypeface);
        nightsValue.setTypeface(regularTypeface);
        guestsLabel.setTypeface(regularTypeface);
        guestsValue.setTypeface(regularTypeface);
        roomsLabel.setTypeface(regularTypeface);
        roomsValue.setTypeface(regularTypeface);
        priceSummaryView.setTypeface(regularTypeface);
        policyTitleView.setTypeface(regularTypeface);
        policyBodyView.setTypeface(regularTypeface);
        cancellationView.setTypeface(regularTypeface);
        paymentView.setTypeface(regularTypeface);
        taxView.setTypeface(regularTypeface);
        totalView.setTypeface(regularTypeface);
        notesView.setTypeface(regularTypeface);
        contactView.setTypeface(regularTypeface);
        bookingCodeView.setTypeface(regularTypeface);
        confirmationView.setTypeface(regularTypeface);
        // Only section headers take the bold heading typeface; the labels, values and button take
        // the regular one.
        sectionHeaderRoom.setTypeface(headingTypeface);
        sectionHeaderPolicy.setTypeface(headingTypeface);
        sectionHeaderContact.setTypeface(headingTypeface);
        sectionHeaderNotes.setTypeface(headingTypeface);
        continueButton = findViewById(R.id.bookNowButton);
        continueButton.setTypeface(regularTypeface);
        shareButton = findViewById(R.id.imgbtn_share);
        backButton2 = findViewById(R.id.imgbtn_back);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base onResume has already applied the primary typeface to the window. The
        // two fields are loaded afterwards for initLayout and showSnackBar.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        headingTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }
    @Override
    public void showSnackBar(View mView, String msg) {
        // Snackbar.make walks up from mView to find a parent to attach to, so mView must already
        // be inside this screen's view hierarchy.
        Snackbar snackbar = Snackbar.make(mView, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        // Material's snackbar_text id locates the message view so it can take the heading
        // typeface, which is still null before the first onResume.
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(headingTypeface);
        textView.setText(msg);
        snackbar.show();
    }
}
