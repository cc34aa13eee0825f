/*
 * Runs the hotel checkout screen. It reads the chosen hotel, rooms and search from static
 * HotelUtils state and the intent, and turns each confirmed room rate into booking and order
 * records. It asks the checkout API for priced totals, collects and checks the guest's contact
 * details, then either registers a guest or moves on to payment. onCreate must bind views and
 * create BookingInfo in initLayout before any listener writes into it. populateHotelDetails then
 * starts the checkout request; its callback fills the price panel and room lists and hides the
 * progress dialog. Insurance state in FlightSearchState2, HotelUtils.bookingInfo and
 * TravelHelper.extraParams are shared with other screens.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.activity.FlightPassengerInfoSheet;
import com.mobile.oway.myapplication.flightV3.fragment.CountryCodeFragment;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.hotel.request.confirm.Room;
import com.mobile.oway.myapplication.hotel.request.createBooking.InventoryRate;
import com.mobile.oway.myapplication.hotel.request.createBooking.Item;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.request.orderInsert.AmenityInfo;
import com.mobile.oway.myapplication.hotel.request.orderInsert.CancellationPolicy;
import com.mobile.oway.myapplication.hotel.request.orderInsert.Deal_;
import com.mobile.oway.myapplication.hotel.request.orderInsert.HotelInfo;
import com.mobile.oway.myapplication.hotel.request.orderInsert.Inventory_;
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderService;
import com.mobile.oway.myapplication.hotel.request.orderInsert.Promotion;
import com.mobile.oway.myapplication.hotel.request.orderInsert.RoomAnnouncement;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Announcement;
import com.mobile.oway.myapplication.hotel.response.listResponse.Promotions;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;
import com.mobile.oway.myapplication.hotel.response.listResponse.Surcharge;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.model.ui.ItemModel;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter2.BookingFormAdapter;
import app.adapter2.CheckoutRoomAdapter;
import app.adapter2.RoomAdapter;
import api.ApiClient;
import api.FlightSearchState2;
import api.PassengerEntry;
import app.currency.ApiCallback;
import app.config2.AlphabeticTextWatcher;
import app.config2.AppConfig;
import app.config2.EmailValidator;
import app.config2.IdNumberTextWatcher;
import app.config2.NameInputWatcher;
import app.config2.NavigationDrawerActivity;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;
import app.api.HotelUtils;
import com.github.aakira.expandablelayout.Utils;
import com.mobile.oway.myapplication.R;
import app.adapter.StringArrayAdapter;

/**
 * Screen for hotel checkout. It is the click listener for both continue controls, receives the
 * salutation chosen in TravellerTypeDialog through onTypeSelected, and receives
 * onNrcSelectionSaved from the passenger sheet. userResponse, boldTypeface, regularTypeface and
 * previousLanguage are not declared here, so they are inherited. The progress, loading, drawer and
 * country-loading helpers it calls are inherited as well.
 */
public class HotelBookingActivity extends BaseProgressActivity
        implements View.OnClickListener,
        TravellerTypeDialog.OnTravellerTypeSelectedListener,
        FlightPassengerInfoSheet.PassengerInfoCallback {

    /**
     * calculatePrices writes a fixed zero deduction into this view, such as "-USD 0", not a login
     * label.
     */
    TextView loginButton;
    TextView adultNameTextView;
    TextView salutationErrorText;
    TextView lastNameErrorText;
    TextView phoneErrorText;
    StringArrayAdapter checkInTimeAdapter;
    /**
     * Copied from HotelUtils in initLayout, before this screen's checkout call runs. Later
     * checkout responses are stored only in HotelUtils.flightCheckoutResponse and never in this
     * field.
     */
    FlightCheckoutResponse flightCheckoutResponse;
    TextView emailErrorText;
    BottomSheetDialog checkInTimeSheet;
    ImageButton backButton;
    TextView continueButton;
    ListView checkInTimeList;
    TextView headerText;
    TextView roomErrorText;
    RelativeLayout excludedSurchargeLayout;
    TextView hotelNameText;
    private TextInputLayout countryCodeLayout;
    RelativeLayout insuranceLayout;
    TextView stayDetailsText;
    private TextInputLayout salutationLayout;
    TextView mandatorySurchargeText;
    TextView hotelLocationText;
    private TextInputLayout lastNameLayout;
    TextView excludedSurchargeText;
    TextView hotelAddressText;
    private TextInputLayout emailLayout;
    TextView excludedSurchargeLabel;
    RatingBar hotelRatingBar;
    private EditText firstNameEditText;
    TextView mandatorySurchargeLabel;
    LinearLayout hotelDetailsLayout;
    private EditText phoneEditText;
    TextView insuranceLabelText;
    LinearLayout contentLayout;
    private CheckBox sameAsGuestCheckBox;
    TextView insuranceAmountText;
    /**
     * Same object as HotelUtils.currentListRequest, taken in initLayout. The rest of the class
     * reads the HotelUtils field directly.
     */
    ListRequest listRequest;
    public TextInputLayout checkInTimeLayout, specialRequestLayout;
    BookingFormAdapter roomAdapter;
    public LinearLayout extraDetailsLayout;
    RecyclerView roomRecyclerView;
    public LinearLayout adultDetailsLayout;
    RecyclerView roomListRecyclerView;
    /**
     * Records whether the same-as-guest box was ticked when the passenger section was last tapped.
     * It is then handed to the passenger sheet.
     */
    boolean sameAsGuestChecked;
    NestedScrollView scrollView;
    /**
     * The contact object inside bookingInfo. validateContactInfo writes the email through this
     * reference, and the TextWatchers write through bookingInfo.getContactInfo(), so both reach
     * the same object.
     */
    private ContactInfo contactInfo;
    RelativeLayout checkInTimeContainer;
    /**
     * Created in initLayout and also published as HotelUtils.bookingInfo. The field listeners keep
     * its contact data in step with the form on each edit.
     */
    private BookingInfo bookingInfo;
    RelativeLayout bottomSheetContent;
    /**
     * Stays null until callDialog first opens the sheet. isBookingFormValid fails while it is
     * null, so the guest must open the passenger section at least once before continuing.
     */
    FlightPassengerInfoSheet passengerInfoSheet;
    RelativeLayout priceToggleLayout;
    private ArrayList<String> salutationOptions;
    RelativeLayout priceDetailsLayout;
    private ArrayList<PassengerInfo> passengerInfoList;
    RelativeLayout hidePriceLayoutButton;
    RelativeLayout backArrowLayout;
    private CardView contentCard;
    RelativeLayout rootLayout;
    RecyclerView checkoutRoomRecyclerView;
    RelativeLayout continueLayout;
    LinearLayout priceSectionLayout;
    LinearLayout priceExpandLayout;
    ImageView hotelImageView;
    ImageView priceArrowImage;
    CardView loginCard;
    ImageView priceCollapseImage;
    private TextView titleLabelText;
    ImageView roomImageView2;
    private TextView contactLabelText;
    View checkInTimeArrow;
    private TextView roomTypeLabelText;
    private TextView roomSummaryText;
    /**
     * Same reference as HotelUtils.confirmHotelResponse. The employee tax edits made in
     * callAllCheckoutApi are therefore visible here too.
     */
    ConfirmHotelResponse confirmHotelResponse;
    private TextView totalPriceText;
    LinearLayout amenitiesLayout;
    private TextView convertedTotalText;
    Animation slideDownAnimation;
    TextView contactSectionTitle;
    Animation slideUpAnimation;
    TextView passengerSectionText;
    TextView totalLabelText;
    TextView guestsSectionText;
    TextView checkInDateText;
    TextView checkinSectionText;
    TextView checkInTimeText2;
    TextView paymentSectionText;
    TextView reservationHoursLabel;
    TextView summarySectionText;
    TextView checkOutDateText;
    TextView checkoutLabelText;
    TextView checkOutTimeText2;
    TextView subtotalText;
    TextView surchargeLabel;
    TextView taxText;
    TextView nightsText;
    TextView extraChargeText;
    TextView nightsLabelText;
    TextView discountText;
    TextView roomGuestText;
    TextView totalText;
    /**
     * The three watchers are attached in addTextWatchers, and validateContactInfo only reads their
     * isValid results.
     */
    AlphabeticTextWatcher firstNameWatcher = new AlphabeticTextWatcher();
    AlphabeticTextWatcher lastNameWatcher = new AlphabeticTextWatcher();
    PhoneInputWatcher phoneWatcher = new PhoneInputWatcher();
    List<AlphabeticTextWatcher> firstNameWatchers = new ArrayList<>();
    List<AlphabeticTextWatcher> lastNameWatchers = new ArrayList<>();
    List<NameInputWatcher> nameWatchers = new ArrayList<>();
    List<IdNumberTextWatcher> idNumberWatchers = new ArrayList<>();
    /**
     * View type ids for the two booking form items built in setupRoomAdapter: the traveller form
     * uses the first and the request form the second.
     */
    private int[] roomTypeIds = new int[]{
            1, 2
    };
    LinearLayoutManager linearLayoutManager = null;
    /**
     * Holds either a full URL or only the file name, depending on the region source; see
     * setHotelPrimaryImg. Every HotelInfo built in setUpDataForCreateBookingAndOrderInsert copies
     * it.
     */
    String hotelImageName = "";
    /**
     * Set per room by setRoomPrimaryImg and copied into that room's Item and HotelInfo records.
     */
    String roomImageName = "";
    /**
     * Used for hotelImageName or roomImageName when there are no images at all.
     */
    String defaultImageName = "no-image.jpg";
    EmailValidator emailValidator = new EmailValidator();
    /**
     * populateHotelDetails appends the three labels, and onCreate calls it once. Index 1 is the
     * default shown in the field.
     */
    ArrayList<String> checkInTimeOptions = new ArrayList<>();
    /**
     * Replaced in initLayout by the intent's "SELECTEDROOM" extra. It is summed for the room
     * summary and passed on to HotelPaymentActivity.
     */
    ArrayList<SelectedRoom> selectedRooms = new ArrayList<>();
    private View.OnFocusChangeListener phoneFocusListener = null;
    /**
     * NRC picks from the last onNrcSelectionSaved, all starting at 0. callDialog passes them into
     * each new sheet so it reopens with the same picks.
     */
    int selectedNrcRegionIndex = 0;
    int selectedNrcTownshipIndex = 0;
    int selectedNrcTypeIndex = 0;
    /**
     * One entry is reused across every opening of the passenger sheet. onPassengerSectionClick
     * prefills it when same-as-guest is ticked, and isBookingFormValid checks its identity.
     */
    PassengerEntry passengerEntry = new PassengerEntry();

    /**
     * Runs a hotel insurance search and stores the result in
     * FlightSearchState2.insuranceSearchResponse. A null response or a failure stores nothing, so
     * any earlier value stays.
     */
    private void loadInsuranceSearch() {
        InsuranceSearchRequest request = new InsuranceSearchRequest();

        request.setModel("inpath");
        request.setProductType("hotel");
        request.setApiKey(AppConfig.cryptoKeyTwo);
        // Any nationality type other than "foreigner" is sent as "local".
        request.setNationality(!OwayTravelApp.getInstance().getNationalityType().equals("foreigner") ? "local" : "foreigner");
        request.setTripType(1);
        request.setDepartDate(HotelUtils.currentListRequest.getCheckin());
        request.setReturnDate(HotelUtils.currentListRequest.getCheckout());

        // This region database name decides the travel type and both destinations below. Only the
        // exact name "OWAYDB" counts as domestic.
        String source = HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion());
        Log.e("HotelBookingActivity","source=="+source);

        request.setInsTripType("individual");

        request.setTravelType(source.equals("OWAYDB") ? "domestic" : "international");
        if(source.equalsIgnoreCase("OWAYDB")){
            request.setDestinationFrom("Within Myanmar");
            request.setDestinationTo("Within Myanmar");
        }else {
            request.setDestinationFrom("Myanmar");
            // International trips send HotelUtils.lastPaymentId as the destination, as it stands.
            request.setDestinationTo(HotelUtils.lastPaymentId);
        }
        request.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());

        ApiClient.searchInsurance(request, new ApiCallback<InsuranceSearchResponse>() {
            @Override
            public void success(int status_code, final String message, InsuranceSearchResponse response) {

                Log.e("TAG", "insurance response==" + new Gson().toJson(response));

                // The first data entry is only logged; the whole response is what gets stored.
                if (response != null) {
                    if (response.getData() != null && !response.getData().isEmpty())
                        Log.e("TAG", "insurance data==" + new Gson().toJson(response.getData().get(0)));
                    FlightSearchState2.insuranceSearchResponse = response;
                }

            }

            @Override
            public void fail(String message) {
            }
        });
    }

    /**
     * Opens LoginActivity; the login card is shown only to guests.
     */
    private void onLoginCardClick(View view) {
        callLoginActivity();
    }

    /**
     * Opens the salutation picker, passing traveller type 1. The choice comes back through
     * onTypeSelected.
     */
    private void showTravellerTypeDialog(View view) {
        TravellerTypeDialog dialog = new TravellerTypeDialog();

        Bundle args = new Bundle();
        args.putInt(TravellerTypeDialog.ARG_TRAVELLER_TYPE, 1);
        dialog.setArguments(args);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Shows the phone hint only while the field has focus and the country code reads exactly
     * "+95". Any other code, or losing focus, clears it. The cast assumes this listener is
     * attached only to phoneEditText.
     */
    private void onPhoneFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {

            if (countryCodeLayout.getEditText().getText().toString().equals("+95")) {
                ((EditText) view).setHint(getResources().getString(R.string.phoneHint));
            } else {
                ((EditText) view).setHint("");
            }

        } else {
            ((EditText) view).setHint("");
        }
    }

    /**
     * The toggle row both opens and closes the panel, since showPriceLayout hides it when it is
     * already open.
     */
    private void onShowPriceClick(View view) {
        showPriceLayout(priceDetailsLayout);
    }

    private void onHidePriceClick(View view) {
        hidePriceLayout(priceDetailsLayout);
    }

    private void onHidePriceLayoutClick(View view) {
        hidePriceLayout(priceDetailsLayout);
    }

    /**
     * Collapses the panel without changing the arrow image. If hidePriceLayout has run before, the
     * shared slideUpAnimation still carries its listener, so the expand layout ends up GONE.
     * Otherwise it stays INVISIBLE, and showPriceLayout treats that as open and hides it again.
     */
    private void onHidePriceDetailsClick(View view) {
        LinearLayout mdLayout = priceExpandLayout;
        if (mdLayout.getVisibility() == View.VISIBLE) {

            priceSectionLayout.setVisibility(View.INVISIBLE);
            priceSectionLayout.startAnimation(slideUpAnimation);

            mdLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes the chosen label into both the field and the contact info, so later validation sees a
     * non-empty time. The sheet is dismissed only if it is still showing.
     */
    private void onCheckInTimeSelected(AdapterView parent, View view, int position, long id) {
        String selectedTime = checkInTimeAdapter.getItems().get(position);
        checkInTimeLayout.getEditText().setText(selectedTime);
        bookingInfo.getContactInfo().setEstimatedCheckInTime(selectedTime);
        if (checkInTimeSheet.isShowing()) checkInTimeSheet.dismiss();
    }

    /**
     * Fills the screen once from shared hotel state, and the order of steps matters. The progress
     * dialog goes up first because the checkout callback hides it. setHotelPrimaryImg runs before
     * the booking data is built and before Glide loads, because both read what it sets. The
     * booking data is built synchronously while the checkout request is in flight.
     */
    private void populateHotelDetails() {
        showProgressDialog();
        setDefaultCountryCodeAndNationality();
        callAllCheckoutApi();

        setHotelPrimaryImg();
        setUpDataForCreateBookingAndOrderInsert();

        // Only guests, with a null userResponse, see the login card.
        if (userResponse == null) {
            loginCard.setVisibility(View.VISIBLE);
        } else {
            loginCard.setVisibility(View.GONE);
        }

        populateContactDetails();
        // The option order is fixed, and the field's default below takes index 1 ("Normal
        // Check-in").
        checkInTimeOptions.add("Early Check-in");
        checkInTimeOptions.add("Normal Check-in");
        checkInTimeOptions.add("Late Check-in");

        hotelNameText.setText(HotelUtils.detailResponse.getData().getName());
        // Stars go through a string into a float, e.g. 4 gives "4" and then 4.0f, shown on a bar
        // with a maximum of 5.
        float rating_data = Float.parseFloat(String.valueOf(HotelUtils.detailResponse.getData().getRatings().getStars()));

        hotelRatingBar.setMax(5);
        hotelRatingBar.setRating(rating_data);

        String CItizenType;

        if (OwayTravelApp.getInstance().getNationalityType().equals("foreigner")) {
            CItizenType = "Foreigner";
        } else {
            CItizenType = "Myanmar Citizen";
        }

        // Example: two dates, HotelUtils.bookingReference "2", 2 adults and 1 child give "date -
        // date | 2 Room(s) | 3 Guest(s) | Foreigner".
        stayDetailsText.setText(NavigationDrawerActivity.formatDate(HotelUtils.currentListRequest.getCheckin()).concat(" - ").concat(NavigationDrawerActivity.formatDate(HotelUtils.currentListRequest.getCheckout())).concat(" | ")
                .concat(HotelUtils.bookingReference).concat(" Room(s)").concat(" | ")
                .concat(String.valueOf(HotelUtils.currentListRequest.getAdults() + HotelUtils.currentListRequest.getChildren())).concat(" Guest(s)").concat(" | ").concat(CItizenType));

        // HotelUtils.lastSearchText holds the image URL chosen by setHotelPrimaryImg just above. A
        // failed load shows the placeholder.
        Glide.with(this)
                .load(HotelUtils.lastSearchText)
                .error(R.drawable.no_image_placeholder)
                .into(hotelImageView);
        hotelAddressText.setText(HotelUtils.detailResponse.getData().getLocation().getAddress());

        HotelUtils.showAmenityIcons(this, amenitiesLayout, 5, HotelUtils.detailResponse.getData().getAmenities());


        // This local adapter hides the roomAdapter field, which holds the BookingFormAdapter set
        // in setupRoomAdapter.
        RoomAdapter roomAdapter = new RoomAdapter(selectedRooms, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        roomListRecyclerView.setLayoutManager(layoutManager);
        roomListRecyclerView.setAdapter(roomAdapter);

        checkInTimeAdapter = new StringArrayAdapter(this, checkInTimeOptions);
        // The check-in sheet is built once here, with its toolbar hidden and a fixed title.
        checkInTimeSheet = new BottomSheetDialog(this);
        checkInTimeSheet.setContentView(R.layout.bottom_sheet_list_layout);
        checkInTimeList = checkInTimeSheet.findViewById(R.id.bottomSheetListView);
        TextView titleTextView = checkInTimeSheet.findViewById(R.id.bottomSheetTitle);
        Toolbar toolbar = checkInTimeSheet.findViewById(R.id.bottomSheetToolbar);
        toolbar.setVisibility(View.GONE);

        titleTextView.setTypeface(regularTypeface);
        titleTextView.setText("SELECT ESTIMATED CHECK-IN TIME");

        checkInTimeList.setAdapter(checkInTimeAdapter);
        checkInTimeLayout.getEditText().setText(checkInTimeOptions.get(1));
        // The outer layout and the edit text both open the sheet. The container click below
        // instead toggles the inline bottomSheetContent section.
        checkInTimeLayout.setOnClickListener(this::onCheckInTimeFieldClick);
        checkInTimeLayout.getEditText().setOnClickListener(this::onCheckInTimeEditTextClick);
        checkInTimeContainer.setOnClickListener(this::toggleBottomSheet);

        checkInDateText.setText(HotelUtils.formatDateWithWeekday(HotelUtils.currentListRequest.getCheckin()));
        checkOutDateText.setText(HotelUtils.formatDateWithWeekday(HotelUtils.currentListRequest.getCheckout()));
        // For the provider source, reservation times are shown lowercased as received and
        // surcharges are listed. Other sources format the times through formatTime12 and show no
        // surcharges.
        if (HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
            checkInTimeText2.setText("after " + HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom().toLowerCase());
            checkOutTimeText2.setText("before " + HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo().toLowerCase());

            //surcharge
            if (HotelUtils.selectedRoomList.get(0).getRate().getSurcharges().size() > 0) {

                excludedSurchargeText.setTypeface(regularTypeface);
                excludedSurchargeLabel.setTypeface(regularTypeface);
                mandatorySurchargeText.setTypeface(regularTypeface);
                mandatorySurchargeLabel.setTypeface(regularTypeface);
                excludedSurchargeLayout.setVisibility(View.VISIBLE);
                String excludedSurchargeStr = "";
                String mandatorySurchargeStr = "";
                // Builds one comma-joined list per charge type. For example, Excluded "City tax" 5
                // and "Resort fee" 10 give "City tax $5, Resort fee $10". Charges that are neither
                // Excluded nor Mandatory are skipped.
                for (Surcharge surcharges : HotelUtils.selectedRoomList.get(0).getRate().getSurcharges()) {

                    if (surcharges.getCharge().equalsIgnoreCase("Excluded")) {
                        if (excludedSurchargeLabel.getVisibility() != View.VISIBLE)
                            excludedSurchargeLabel.setVisibility(View.VISIBLE);
                        excludedSurchargeText.setVisibility(View.VISIBLE);
                        if (excludedSurchargeStr.isEmpty()) {
                            excludedSurchargeStr = surcharges.getName() + " $" + surcharges.getInclusive();
                        } else {
                            excludedSurchargeStr = excludedSurchargeStr.concat(", " + surcharges.getName() + " $" + surcharges.getInclusive());
                        }
                        excludedSurchargeText.setText(excludedSurchargeStr);
                    }
                    if (surcharges.getCharge().equalsIgnoreCase("Mandatory")) {
                        if (mandatorySurchargeLabel.getVisibility() != View.VISIBLE)
                            mandatorySurchargeLabel.setVisibility(View.VISIBLE);
                        mandatorySurchargeText.setVisibility(View.VISIBLE);
                        if (mandatorySurchargeStr.isEmpty()) {
                            mandatorySurchargeStr = surcharges.getName() + " $" + surcharges.getInclusive();
                        } else {
                            mandatorySurchargeStr = mandatorySurchargeStr.concat(", " + surcharges.getName() + " $" + surcharges.getInclusive());
                        }
                        mandatorySurchargeText.setText(mandatorySurchargeStr);
                    }
                }

            }
        } else {
            checkInTimeText2.setText("after " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom()));
            checkOutTimeText2.setText("before " + HotelUtils.formatTime12(HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo()));
        }

        // HotelUtils.nightsCount is a long, printed as e.g. "2 Night(s)".
        nightsText.setText(Long.toString(HotelUtils.nightsCount).concat(" Night(s)"));
        roomGuestText.setText(HotelUtils.bookingReference.concat(" Room(s)").concat(",")
                .concat(String.valueOf(HotelUtils.currentListRequest.getAdults() + HotelUtils.currentListRequest.getChildren())).concat("Guest(s)"));
        int room = 0;
        int extraBed = 0;
        // Sums over the selected rooms. Rooms with counts 1 and 2, one of them with 1 extra bed,
        // give room 3 and extraBed 1.
        for (SelectedRoom selectedRoom : selectedRooms) {
            room += selectedRoom.getRoomCount();
            extraBed += selectedRoom.getExtraBedCount();
        }


        // With the numbers above and 2 nights this gives "3 Room(s) x 2 Night(s),1 Extra Bed(s)".
        // With no extra beds the bed part is left off.
        if (extraBed > 0)
            roomSummaryText.setText(room + " Room(s)" + " x " + HotelUtils.nightsCount + " Night(s)," + extraBed + " Extra Bed(s)");
        else
            roomSummaryText.setText(room + " Room(s)" + " x " + HotelUtils.nightsCount + " Night(s)");


        // For a signed-in user the form is filled from the stored profile. The watchers attached
        // in setupListeners fire on setText, and the explicit sets below also record the citizen,
        // which no watcher does.
        if (OwayTravelApp.getInstance().getUser(this) != null) {

            String title = OwayTravelApp.getInstance().getUser(this).getSalutation();
            String firstName = OwayTravelApp.getInstance().getUser(this).getFirstName();
            String lastName = OwayTravelApp.getInstance().getUser(this).getLastName();
            String email = OwayTravelApp.getInstance().getUser(this).getEmail();
            String nationality = OwayTravelApp.getInstance().getUser(this).getNationality();

            String phoneCode = OwayTravelApp.getInstance().getUser(this).getPhoneCode();
            String phoneNo = OwayTravelApp.getInstance().getUser(this).getPhoneNumber();


            salutationLayout.getEditText().setText(title);
            firstNameEditText.setText(firstName);
            lastNameLayout.getEditText().setText(lastName);
            emailLayout.getEditText().setText(email);
            // The stored phone code is shown as it is, without the "+" that
            // setDefaultCountryCodeAndNationality adds.
            countryCodeLayout.getEditText().setText(phoneCode);
            phoneEditText.setText(phoneNo);


            bookingInfo.getContactInfo().setSalutation(salutationLayout.getEditText().getText().toString());
            bookingInfo.getContactInfo().setFirstName(firstName);
            bookingInfo.getContactInfo().setLastName(lastName);
            bookingInfo.getContactInfo().setEmail(email);
            bookingInfo.getContactInfo().setPhoneCode(phoneCode);
            bookingInfo.getContactInfo().setCitizen(nationality);
            bookingInfo.getContactInfo().setPhoneNo(phoneNo);

        } else {
            // Guests keep the salutation already in the field, which defaults to the first option,
            // and get the default country again.
            bookingInfo.getContactInfo().setSalutation(salutationLayout.getEditText().getText().toString());
            setDefaultCountryCodeAndNationality();
        }


    }


    /**
     * Unticking same-as-guest first fires its listener, which hides the adult details. Guests get
     * empty name, email and phone fields, and the salutation is set to the first option only if it
     * is empty. Signed-in users get every field from userResponse.
     */
    private void populateContactDetails() {
        sameAsGuestCheckBox.setChecked(false);
        if (userResponse == null) {
            if (salutationLayout.getEditText().getText().toString().isEmpty())
                salutationLayout.getEditText().setText(salutationOptions.get(0));

            firstNameEditText.setText("");
            lastNameLayout.getEditText().setText("");
            emailLayout.getEditText().setText("");
            phoneEditText.setText("");

        } else {
            salutationLayout.getEditText().setText(userResponse.getSalutation());
            firstNameEditText.setText(userResponse.getFirstName());
            lastNameLayout.getEditText().setText(userResponse.getLastName());
            emailLayout.getEditText().setText(userResponse.getEmail());
            countryCodeLayout.getEditText().setText(userResponse.getPhoneCode());
            phoneEditText.setText(userResponse.getPhoneNumber());

        }
    }

    /**
     * Resets the static FlightPassengerInfoSheet.formVerified, so a verified form from an earlier
     * booking cannot pass isBookingFormValid. It hides adult details until passenger data exists.
     */
    private void setupListeners() {
        FlightPassengerInfoSheet.formVerified = false;
        adultDetailsLayout.setVisibility(View.GONE);
        continueButton.setOnClickListener(this);
        continueLayout.setOnClickListener(this);

        salutationLayout.getEditText().setOnClickListener(this::showTravellerTypeDialog);

        // On each change, toggles the hint and mirrors the text into the contact info. An empty
        // field stores an empty name.
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    firstNameEditText.setHint("");
                } else {
                    firstNameEditText.setHint(getString(R.string.firstNameHint));
                }

                bookingInfo.getContactInfo().setFirstName(s.toString());
            }
        });

        //for last name
        lastNameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastNameLayout.setHint(getResources().getString(R.string.lastNameHint));
                    lastNameLayout.getEditText().setHint("enter your last name");
                    lastNameLayout.getEditText().setTypeface(regularTypeface);

                } else {
                    lastNameLayout.setHint(getResources().getString(R.string.lastNameHint));
                    lastNameLayout.getEditText().setHint("");
                }


            }
        });


        lastNameLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bookingInfo.getContactInfo().setLastName(s.toString());
            }
        });
        // The lambda is kept in a field and forwards to onPhoneFocusChange.
        phoneFocusListener = (view, hasFocus) -> onPhoneFocusChange(view, hasFocus);
        phoneEditText.setOnFocusChangeListener(phoneFocusListener);

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    phoneEditText.setHint("");
                } else {
                    phoneEditText.setHint(getString(R.string.phoneHint));
                }
                // The phone is stored trimmed, while the field keeps any spaces.
                bookingInfo.getContactInfo().setPhoneNo(s.toString().trim());


            }
        });

        //for email
        emailLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emailLayout.getEditText().setHint(getResources().getString(R.string.emailHint));
                    emailLayout.getEditText().setTypeface(regularTypeface);

                } else {
                    emailLayout.getEditText().setHint("");
                }

            }
        });


        // The validator is a TextWatcher, so it sees every email edit, and validateContactInfo
        // later reads its isValid.
        emailLayout.getEditText().addTextChangedListener(emailValidator);

        // Opens the country code picker. onSelectCountryCode is what applies a chosen Country to
        // this form.
        countryCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountryCodeFragment countryCodeFragment = new CountryCodeFragment();
                countryCodeFragment.show(getSupportFragmentManager(), countryCodeFragment.getTag());
            }
        });

        //for price layout

        priceToggleLayout.setOnClickListener(this::onShowPriceClick);
        hidePriceLayoutButton.setOnClickListener(this::onHidePriceClick);
        priceCollapseImage.setOnClickListener(this::onHidePriceLayoutClick);
        priceExpandLayout.setOnClickListener(this::onHidePriceDetailsClick);


        // Ticking validates the contact form and shows the adult row named after the contact only
        // if it passes. A failed check leaves the box ticked with the row hidden. Unticking resets
        // the row to "Adult 1". setChecked with the current state does not fire the listener
        // again.
        sameAsGuestCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    sameAsGuestCheckBox.setChecked(true);
                    if (validateContactInfo()) {
                        adultNameTextView.setText(firstNameEditText.getText().toString() + " " + lastNameLayout.getEditText().getText().toString());
                        adultDetailsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    sameAsGuestCheckBox.setChecked(false);
                    adultNameTextView.setText("Adult 1");
                    adultDetailsLayout.setVisibility(View.GONE);

                }

            }
        });


        // Tapping this layout opens the passenger sheet.
        backArrowLayout.setOnClickListener(this::onPassengerSectionClick);


        // The login card leads to LoginActivity.
        loginCard.setOnClickListener(this::onLoginCardClick);


    }

    /**
     * Besides fonts, this refreshes userResponse and previousLanguage from the app singleton.
     * onResume calls it again after a language change, so the header text is reset here too.
     */
    private void setupTypefaces() {

        userResponse = OwayTravelApp.getInstance().getUser(HotelBookingActivity.this);
        boldTypeface = OwayTravelApp.getInstance().getBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getRegularTypeface();
        previousLanguage = OwayTravelApp.getInstance().getCurrentLanguage();
        firstNameEditText.setTypeface(boldTypeface);
        lastNameLayout.setTypeface(boldTypeface);
        titleLabelText.setTypeface(boldTypeface);
        contactLabelText.setTypeface(boldTypeface);
        headerText.setTypeface(boldTypeface);
        hotelNameText.setTypeface(boldTypeface);
        stayDetailsText.setTypeface(boldTypeface);
        hotelLocationText.setTypeface(boldTypeface);
        hotelAddressText.setTypeface(boldTypeface);

        continueButton.setTypeface(boldTypeface);
        totalLabelText.setTypeface(boldTypeface);
        checkInDateText.setTypeface(boldTypeface);
        checkInTimeText2.setTypeface(boldTypeface);
        reservationHoursLabel.setTypeface(boldTypeface);
        checkOutDateText.setTypeface(boldTypeface);
        checkOutTimeText2.setTypeface(boldTypeface);
        nightsText.setTypeface(boldTypeface);
        surchargeLabel.setTypeface(boldTypeface);
        nightsLabelText.setTypeface(boldTypeface);
        roomGuestText.setTypeface(boldTypeface);
        roomTypeLabelText.setTypeface(boldTypeface);
        adultNameTextView.setTypeface(regularTypeface);
        roomSummaryText.setTypeface(boldTypeface);
        totalPriceText.setTypeface(boldTypeface);
        convertedTotalText.setTypeface(boldTypeface);

        checkoutLabelText.setTypeface(boldTypeface);
        guestsSectionText.setTypeface(regularTypeface);
        extraChargeText.setTypeface(regularTypeface);
        checkinSectionText.setTypeface(regularTypeface);
        discountText.setTypeface(regularTypeface);
        summarySectionText.setTypeface(regularTypeface);
        loginButton.setTypeface(regularTypeface);
        subtotalText.setTypeface(regularTypeface);
        contactSectionTitle.setTypeface(regularTypeface);
        taxText.setTypeface(regularTypeface);
        passengerSectionText.setTypeface(regularTypeface);
        paymentSectionText.setTypeface(regularTypeface);
        totalText.setTypeface(regularTypeface);
        salutationErrorText.setTypeface(boldTypeface);
        lastNameErrorText.setTypeface(boldTypeface);
        phoneErrorText.setTypeface(boldTypeface);
        emailErrorText.setTypeface(boldTypeface);
        roomErrorText.setTypeface(boldTypeface);
        headerText.setText(R.string.hotelBookingTitle);
    }


    /**
     * Builds the two booking form items at adapter positions 0 and 1. It runs after each
     * successful checkout and after a language change, building a fresh adapter each time.
     */
    private void setupRoomAdapter() {
        List<ItemModel> itemList = new ArrayList<>();
        ItemModel itemModel = new ItemModel(getString(R.string.travellerFormTitle), R.color.formItemColor, R.color.formItemBackground, Utils.createInterpolator(0),
                roomTypeIds[0], 0);
        itemList.add(itemModel);

        int numberOfAdults = HotelUtils.currentListRequest.getAdults();

        itemModel = new ItemModel(getResources().getString(R.string.requestFormTitle), R.color.formItemColor, R.color.formItemBackground, Utils.createInterpolator(0),
                roomTypeIds[1], 1);
        itemList.add(itemModel);

        roomAdapter = new BookingFormAdapter(itemList, this, TravelHelper.countries);
        roomRecyclerView.setAdapter(roomAdapter);
    }

    /**
     * The item listener is set again on each opening, which replaces the previous one.
     */
    private void showCheckInTimeSheet() {
        checkInTimeSheet.show();
        checkInTimeList.setOnItemClickListener((parent, view, position, id) -> onCheckInTimeSelected(parent, view, position, id));
    }

    /**
     * Runs every check without stopping early, so all errors show at once. Only the check-in time
     * has no error text. It returns true only when email, title, first name, last name, phone and
     * check-in time all pass.
     */
    private boolean validateContactInfo() {

        boolean isEmailValid = false;
        boolean isTitleValid = false;
        boolean isFirstNameValid = false;
        boolean isLastNameValid = false;
        boolean isPhoneNumberValid = false;
        boolean isCheckInTimeValid = false;


        // The email is written into contactInfo only when it is valid. An empty field and a
        // malformed one get different messages.
        if (emailValidator != null && emailLayout.getEditText() != null) {
            if (emailValidator.isValid()) {
                contactInfo.setEmail(emailLayout.getEditText().getText().toString());
                emailErrorText.setVisibility(View.GONE);
                isEmailValid = true;

            } else {
                if (emailLayout.getEditText().getText().toString().isEmpty())
                    emailErrorText.setText("Email is Empty");
                else {
                    emailErrorText.setText("Invalid email");
                }
                emailErrorText.setVisibility(View.VISIBLE);
                isEmailValid = false;

            }
        }
        // An empty title shows its error on the EditText itself instead of in a separate error
        // view.
        if (salutationLayout.getEditText() != null) {
            if (!salutationLayout.getEditText().getText().toString().isEmpty()) {
                isTitleValid = true;

            } else {
                salutationLayout.getEditText().setError("Title is Empty");
                isTitleValid = false;
            }

        }
        // First-name errors appear in salutationErrorText, as it stands.
        if (firstNameWatcher != null && firstNameEditText != null) {
            if (firstNameWatcher.isValid()) {
                isFirstNameValid = true;
                salutationErrorText.setVisibility(View.GONE);


            } else {
                if (firstNameEditText.getText().toString().isEmpty())
                    salutationErrorText.setText("FirstName is Empty");
                else {
                    salutationErrorText.setText("Invalid FirstName");
                }
                salutationErrorText.setVisibility(View.VISIBLE);
                isFirstNameValid = false;


            }
        }

        if (lastNameWatcher != null && lastNameLayout.getEditText() != null) {
            if (lastNameWatcher.isValid()) {
                isLastNameValid = true;
                lastNameErrorText.setVisibility(View.GONE);


            } else {
                if (lastNameLayout.getEditText().getText().toString().isEmpty())
                    lastNameErrorText.setText("LastName is Empty");
                else {
                    lastNameErrorText.setText("Invalid LastName");
                }
                lastNameErrorText.setVisibility(View.VISIBLE);
                isLastNameValid = false;

            }
        }
        if (phoneWatcher != null && phoneEditText != null) {
            if (phoneWatcher.isValid()) {
                isPhoneNumberValid = true;
                phoneErrorText.setVisibility(View.GONE);

            } else {
                if (phoneEditText.getText().toString().isEmpty())
                    phoneErrorText.setText("PhoneNo is Empty");
                else {
                    phoneErrorText.setText("Invalid PhoneNo");
                }
                phoneErrorText.setVisibility(View.VISIBLE);
                isPhoneNumberValid = false;

            }
        }
        if (!checkInTimeLayout.getEditText().getText().toString().isEmpty()) {
            isCheckInTimeValid = true;
        } else {
            isCheckInTimeValid = false;

        }


        // Equivalent to all six flags ANDed together.
        return !(!isEmailValid || !isTitleValid || !isFirstNameValid || !isLastNameValid || !isPhoneNumberValid || !isCheckInTimeValid);
    }


    /**
     * Fills the price panel from the deal block of the checkout response, formatting each amount
     * for the deal's currency code. The extra charge and the loginButton line are fixed at zero.
     * The grand total is passed to the converter for the secondary price.
     */
    private void calculatePrices(FlightCheckoutResponse checkoutResponse) {


        totalPriceText.setText(checkoutResponse.getRates().getDeal().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getGrandTotal(), checkoutResponse.getRates().getDeal().getCurrencyCode()));
        callConverterUSDApi(checkoutResponse.getRates().getDeal().getGrandTotal());

        subtotalText.setText(checkoutResponse.getRates().getDeal().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getSubTotal(), checkoutResponse.getRates().getDeal().getCurrencyCode()));
        taxText.setText("+" + checkoutResponse.getRates().getDeal().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getTaxAmount(), checkoutResponse.getRates().getDeal().getCurrencyCode()));
        extraChargeText.setText("+" + checkoutResponse.getRates().getDeal().getCurrencyCode() + " 0");
        discountText.setText("-" + checkoutResponse.getRates().getDeal().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getDiscountAmount(), checkoutResponse.getRates().getDeal().getCurrencyCode()));

        totalText.setText(checkoutResponse.getRates().getDeal().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getTotal(), checkoutResponse.getRates().getDeal().getCurrencyCode()));

        loginButton.setText("-" + checkoutResponse.getRates().getDeal().getCurrencyCode() + " 0");
    }


    /**
     * Builds and sends the checkout request from shared hotel state. It runs from
     * populateHotelDetails and again from onNrcSelectionSaved, so it also picks up insurance
     * chosen in the passenger sheet. On success it fills prices and builds both room lists.
     */
    private void callAllCheckoutApi() {

        AllCheckOutRequest allCheckOutRequest = new AllCheckOutRequest();
        allCheckOutRequest.setVersion("v3");
        allCheckOutRequest.setChannelType(2);
        allCheckOutRequest.setSubChannelType(4);
        allCheckOutRequest.setProductId(1);
        allCheckOutRequest.setUserRoleId(4);
        allCheckOutRequest.setNewMobilePayment(true);



        // Users whose code is "EMP" get role id 15 instead of 4.
        if (OwayTravelApp.getInstance().getUser(HotelBookingActivity.this) != null) {
            if (OwayTravelApp.getInstance().getUser(HotelBookingActivity.this).getUserCode().equals("EMP")) {
                allCheckOutRequest.setUserRoleId(15);
            }
        }


        //InsuranceInfo
        CheckoutInsuranceInfo allCheckoutInsuranceInfo = new CheckoutInsuranceInfo();
        CheckoutInsuranceInfo.Rate rate = new CheckoutInsuranceInfo.Rate();


        // Each passenger who ticked insurance and has insurance data overwrites the same info
        // object, so the last such passenger's rate is sent. The flag is only ever set true here;
        // initLayout is what resets it.
        for (PassengerInfo passengerInfo : HotelUtils.bookingInfo.getPassengerInfoArrayList()) {
            if (passengerInfo.isCheckInsuranceInfo()) {


                if (passengerInfo.getCheckoutInsuranceInfoData() != null) {


                    allCheckoutInsuranceInfo.setRate(passengerInfo.getCheckoutInsuranceInfoData().getRate());
                    allCheckoutInsuranceInfo.setComplimentaryFlag(passengerInfo.getCheckoutInsuranceInfoData().isComplimentaryFlag());
                    allCheckOutRequest.setInsuranceInfo(allCheckoutInsuranceInfo);
                    FlightSearchState2.isInsuranceSelected = true;

                }
            }
        }


        // The row's amount is filled later in the success callback, and only when the request
        // carried insurance info.
        if (FlightSearchState2.isInsuranceSelected) {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceLabelText.setText(getString(R.string.insuranceLabel));

        } else {
            insuranceAmountText.setText("");
            insuranceLayout.setVisibility(View.GONE);

        }


        // Source, party size, child ages and fare type all come from the current search and hotel
        // detail.
        allCheckOutRequest.setPayAtHotelFlag(HotelUtils.detailResponse.getData().getOptions().getPayAtHotel());
        allCheckOutRequest.setSource(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()));
        allCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
        allCheckOutRequest.setAdult(HotelUtils.currentListRequest.getAdults());
        allCheckOutRequest.setChild(HotelUtils.currentListRequest.getChildren());
        allCheckOutRequest.setChildAge(HotelUtils.currentListRequest.getChildAge());

        allCheckOutRequest.setInfant(0);


        allCheckOutRequest.setFareType(HotelUtils.currentListRequest.getNationality());

        // Payment method details are fixed, and no promotion is sent.
        PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo(5, 19);
        allCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);
        allCheckOutRequest.setPromoInfo(null);

        // For employees, tax is removed from the shared confirm response for both deal and
        // inventory. For example, total 110 and tax 10 become total 100 and tax 0. A repeat call
        // finds tax 0, so the totals do not drop again.
        if (OwayTravelApp.getInstance().getUser(HotelBookingActivity.this) != null) {
            if (OwayTravelApp.getInstance().getUser(HotelBookingActivity.this).getUserCode().equals("EMP")) {
                Double DealHotelTotal = HotelUtils.confirmHotelResponse.getRates().getDeal().getHotel().getTotal();
                Double DealHotelTaxAmount = HotelUtils.confirmHotelResponse.getRates().getDeal().getHotel().getTaxAmount();
                DealHotelTotal = DealHotelTotal - DealHotelTaxAmount;//remove tax
                HotelUtils.confirmHotelResponse.getRates().getDeal().getHotel().setTotal(DealHotelTotal);
                HotelUtils.confirmHotelResponse.getRates().getDeal().getHotel().setTaxAmount(0.0);
                Double InventoryHotelTotal = HotelUtils.confirmHotelResponse.getRates().getInventory().getHotel().getTotal();
                Double InventoryHotelTaxAmount = HotelUtils.confirmHotelResponse.getRates().getInventory().getHotel().getTaxAmount();
                InventoryHotelTotal = InventoryHotelTotal - InventoryHotelTaxAmount;//remove tax
                HotelUtils.confirmHotelResponse.getRates().getInventory().getHotel().setTotal(InventoryHotelTotal);
                HotelUtils.confirmHotelResponse.getRates().getInventory().getHotel().setTaxAmount(0.0);
            }
        }


        // The rates sent are the shared confirm object, including any tax removal above.
        allCheckOutRequest.setRates(HotelUtils.confirmHotelResponse.getRates());//set Tax 0.0 when employee


        // The request is kept in HotelUtils for later steps.
        HotelUtils.allCheckOutRequest = allCheckOutRequest;

        if (OwayTravelApp.isDebugMode()) {
            Log.e("allCheckout request", new Gson().toJson(allCheckOutRequest));

        }
        ApiClient.checkoutFlight(allCheckOutRequest, new ApiCallback<FlightCheckoutResponse>() {
            @Override
            public void success(int status_code, String message, FlightCheckoutResponse response) {
                if (OwayTravelApp.isDebugMode()) {
                    Log.e("allCheckout response", new Gson().toJson(response));

                }


                // The insurance amount uses the search currency, not the deal currency used in
                // calculatePrices.
                if (allCheckOutRequest.getInsuranceInfo() != null) {
                    insuranceAmountText.setText(HotelUtils.currentListRequest.getCurrency() + " " + TravelHelper.formatPriceForCurrencyCode(response.getRates().getDeal().getInsuranceAmount(), HotelUtils.currentListRequest.getCurrency()));
                }

                // This must be stored before calculatePrices, because callConverterUSDApi's
                // fallback branch reads HotelUtils.flightCheckoutResponse.
                HotelUtils.flightCheckoutResponse = response;


                calculatePrices(response);
                hideProgressDialog();

                // The booking form and checkout room lists are built only on success. On failure
                // the user sees only the toast.
                setupRoomAdapter();
                setupCheckoutRooms();
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the total converted to the other currency: USD when the app currency is MMK, otherwise
     * MMK.
     */
    private void callConverterUSDApi(double midPrice) {
        String convertCurrency = "MMK";

        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK")) {
            convertCurrency = "USD";
        }


        // An API conversion happens only when the app currency matches the inventory currency.
        // Otherwise the inventory grand total is shown directly.
        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase(confirmHotelResponse.getRates().getInventory().getCurrencyCode())) {
            String originCurrency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();


            ConverterRequest converterRequest = new ConverterRequest();
            converterRequest.setApiKey(AppConfig.authKeyTertiary);
            converterRequest.setConvertCurrency(convertCurrency);
            converterRequest.setOriginCurrency(originCurrency);
            // Asks for the rate of one unit and multiplies it locally. A rate of 2000 and a grand
            // total of 50 give 100000.
            converterRequest.setAmount(1.0);
            converterRequest.setChannelType(2);


            String finalConvertCurrency = convertCurrency;
            ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void success(int status_code, String message, ConverterResponse response) {


                    // Only a 200 status updates the label; any other status or a failure leaves it
                    // as it was.
                    if (status_code == 200) {
                        if (finalConvertCurrency.equals("MMK")) {
                            convertedTotalText.setText(getString(R.string.convertedPriceLabel) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount() * midPrice, "MMK"));
                        }else {
                            convertedTotalText.setText(getString(R.string.convertedPriceLabel) + "  USD " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount() * midPrice, "USD"));

                        }


                    }

                }

                @Override
                public void fail(String message) {
                }
            });

        } else{
            // No API call on this path: the inventory grand total is formatted for convertCurrency
            // and shown with it.
            convertedTotalText.setText(getString(R.string.convertedPriceLabel)+ " "+convertCurrency + TravelHelper.formatPriceForCurrencyCode(HotelUtils.flightCheckoutResponse.getRates().getInventory().getGrandTotal(), convertCurrency));
        }

    }


    /**
     * Closes the screen with a reverse slide transition.
     */
    private void navigateBack() {

        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }


    //Guard Login - Register
    private void callGuardRegisterAPI(BookingInfo bookingInfo) {

        // Registers the contact as a guest and sends profile data before opening payment. The
        // loading dialog is hidden on both outcomes. On failure the user stays on this screen
        // without a message.
        showLoadingDialog(HotelBookingActivity.this);
        GuestRegisterRequest guestRegisterRequest = new GuestRegisterRequest();
        guestRegisterRequest.setApiKey(AppConfig.authKeyPrimary);
        guestRegisterRequest.setChannelType(2);
        guestRegisterRequest.setFirstName(bookingInfo.getContactInfo().getFirstName());
        guestRegisterRequest.setLastName(bookingInfo.getContactInfo().getLastName());
        guestRegisterRequest.setEmail(bookingInfo.getContactInfo().getEmail());
        guestRegisterRequest.setSessionId("");


        ApiClient.registerGuest(guestRegisterRequest, new ApiCallback<GuestRegisterResponse>() {
            @Override
            public void success(int status_code, String message, GuestRegisterResponse response) {
                hideLoadingDialog(HotelBookingActivity.this);
                HotelUtils.guestRegisterResponse = response;

                // TravelHelper.extraParams is a shared map; these keys overwrite any earlier
                // values.
                TravelHelper.extraParams.put("Name", bookingInfo.getContactInfo().getFirstName() + " " + bookingInfo.getContactInfo().getLastName());
                TravelHelper.extraParams.put("Email", bookingInfo.getContactInfo().getEmail());


                String phoneCode = bookingInfo.getContactInfo().getPhoneCode();
                // For example, phone code "95" and number "09123" give "+95" plus "9123", so
                // "+959123".
                phoneCode = (phoneCode.startsWith("+")) ? phoneCode : "+" + phoneCode;

                String number = bookingInfo.getContactInfo().getPhoneNo();
                // drop the leading zero of a local number
                number = (number.startsWith("0")) ? number.substring(1) : number;

                TravelHelper.extraParams.put("Phone", phoneCode + number);
                TravelHelper.extraParams.put("Guest_ID", response.getGuestId());
                // "Mr" maps to "M" and every other salutation to "F". Nationality depends only on
                // whether the stored phone code is exactly "95".
                TravelHelper.extraParams.put("Gender", bookingInfo.getContactInfo().getSalutation().equals("Mr") ? "M" : "F");
                TravelHelper.extraParams.put("Nationality", bookingInfo.getContactInfo().getPhoneCode().equals("95") ? "Myanmar" : "Foreigner");
                TravelHelper.extraParams.put("UserType", "Guest");
                TravelHelper.extraParams.put("App Currency", OwayTravelApp.getInstance().getCurrency(HotelBookingActivity.this).getCurrencyName());
                TravelHelper.extraParams.put("App Language", OwayTravelApp.getInstance().getLanguage().toUpperCase());
                TravelHelper.extraParams.put("MSG-email", true);
                TravelHelper.extraParams.put("MSG-push", true);
                TravelHelper.extraParams.put("MSG-sms", true);

                OwayTravelApp.updateUserProfile(TravelHelper.extraParams);


                // Payment gets the selected rooms and the room summary text under the keys as
                // spelled.
                Intent paymentIntent = new Intent(getApplicationContext(), HotelPaymentActivity.class);
                paymentIntent.putExtra("SELECTEDROOM", selectedRooms);
                paymentIntent.putExtra("secect_room_text", roomSummaryText.getText().toString());
                startActivity(paymentIntent);


            }

            @Override
            public void fail(String localizedMessage) {
                hideLoadingDialog(HotelBookingActivity.this);

            }
        });
    }


    private void callLoginActivity() {
        Intent intent = new Intent(HotelBookingActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Returns the text after the last '/'; "img/rooms/a.jpg" gives "a.jpg". A string with no '/'
     * comes back whole, because lastIndexOf returns -1.
     */
    private String extractImageNameFromUrl(String imageUrl) {
        // Extracting image name from the URL
        return imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
    }

    /**
     * Loads the country list first if it has never been loaded. Returns the first country whose
     * name matches exactly, or null when there is no match or the list is still empty.
     */
    private Country getDefaultCountryCode(String countryName) {

        if (TravelHelper.countries == null) {
            loadCountries(HotelBookingActivity.this);
        }
        if (TravelHelper.countries != null && TravelHelper.countries.size() > 0) {

            for (Country country : TravelHelper.countries) {
                if (country.getName().equals(countryName)) {
                    return country;
                }
            }
        }

        return null;
    }

    /**
     * Reads shared hotel state, clears leftover insurance and extras, binds all views and creates
     * the BookingInfo that later listeners write into. onCreate must call it before setupListeners
     * and populateHotelDetails.
     */
    private void initLayout() {
        confirmHotelResponse = HotelUtils.confirmHotelResponse;

        // getSerializableExtra returns null when the extra is missing.
        selectedRooms = (ArrayList<SelectedRoom>) getIntent().getSerializableExtra("SELECTEDROOM");
        Log.e("TAG", "confrim res=" + new Gson().toJson(confirmHotelResponse.getRates().getDeal().getHotel().getRooms()));
        Log.e("TAG", "selected room=" + new Gson().toJson(selectedRooms));
        //Insurance
        FlightSearchState2.isInsuranceSelected = false;
        // The shared insurance, extra service and baggage lists are cleared so items from an
        // earlier flow do not carry into this booking.
        FlightSearchState2.insuranceItems.clear();
        FlightSearchState2.extraServiceItems.clear();
        FlightSearchState2.baggageItems.clear();

        listRequest = HotelUtils.currentListRequest;
        flightCheckoutResponse = HotelUtils.flightCheckoutResponse;

        headerText = findViewById(R.id.headerText);
        contentLayout = findViewById(R.id.contentLayout);
        rootLayout = findViewById(R.id.rootLayout);
        hotelNameText = findViewById(R.id.hotelNameText);
        stayDetailsText = findViewById(R.id.stayDetailsText);
        hotelRatingBar = findViewById(R.id.hotelRatingBar);
        backButton = findViewById(R.id.backButton);
        insuranceLabelText = findViewById(R.id.insuranceLabelText);
        insuranceAmountText = findViewById(R.id.insuranceAmountText);
        hotelLocationText = findViewById(R.id.hotelLocationText);
        hotelDetailsLayout = findViewById(R.id.hotelDetailsLayout);
        amenitiesLayout = findViewById(R.id.amenitiesLayout);
        continueButton = findViewById(R.id.continueButton);
        continueLayout = findViewById(R.id.continueLayout);
        roomTypeLabelText = findViewById(R.id.roomTypeLabelText);
        adultDetailsLayout = findViewById(R.id.adultDetailsLayout);
        roomListRecyclerView = findViewById(R.id.roomListRecyclerView);
        salutationErrorText = findViewById(R.id.salutationErrorText);
        lastNameErrorText = findViewById(R.id.lastNameErrorText);
        phoneErrorText = findViewById(R.id.phoneErrorText);
        emailErrorText = findViewById(R.id.emailErrorText);
        roomErrorText = findViewById(R.id.roomErrorText);
        checkInTimeContainer = findViewById(R.id.checkInTimeContainer);
        roomSummaryText = findViewById(R.id.roomSummaryText);
        backArrowLayout = findViewById(R.id.backArrowLayout);
        adultNameTextView = findViewById(R.id.adultNameTextView);
        roomImageView2 = findViewById(R.id.roomImageView);
        totalPriceText = findViewById(R.id.totalPriceText);
        checkoutRoomRecyclerView = findViewById(R.id.checkoutRoomRecyclerView);
        // Fixed size lets the RecyclerView skip relayout when its items change.
        checkoutRoomRecyclerView.setHasFixedSize(true);

        checkoutLabelText = findViewById(R.id.checkoutLabelText);
        contactSectionTitle = findViewById(R.id.contactSectionTitle);
        passengerSectionText = findViewById(R.id.passengerSectionText);
        guestsSectionText = findViewById(R.id.guestsSectionText);
        checkinSectionText = findViewById(R.id.checkinSectionText);
        summarySectionText = findViewById(R.id.summarySectionText);

        insuranceLayout = findViewById(R.id.insuranceLayout);

        paymentSectionText = findViewById(R.id.paymentSectionText);
        subtotalText = findViewById(R.id.subtotalText);
        taxText = findViewById(R.id.taxText);
        extraChargeText = findViewById(R.id.extraChargeText);
        discountText = findViewById(R.id.discountText);
        totalText = findViewById(R.id.totalText);
        loginButton = findViewById(R.id.loginButton);
        convertedTotalText = findViewById(R.id.convertedTotalText);
        priceArrowImage = findViewById(R.id.priceArrowImage);
        priceToggleLayout = findViewById(R.id.priceToggleLayout);
        priceDetailsLayout = findViewById(R.id.priceDetailsLayout);
        excludedSurchargeLayout = findViewById(R.id.excludedSurchargeLayout);
        mandatorySurchargeText = findViewById(R.id.mandatorySurchargeText);
        excludedSurchargeText = findViewById(R.id.excludedSurchargeText);
        excludedSurchargeLabel = findViewById(R.id.excludedSurchargeLabel);
        mandatorySurchargeLabel = findViewById(R.id.mandatorySurchargeLabel);
        hidePriceLayoutButton = findViewById(R.id.hidePriceLayoutButton);
        priceCollapseImage = findViewById(R.id.priceCollapseImage);
        bottomSheetContent = findViewById(R.id.bottomSheetContent);
        totalLabelText = findViewById(R.id.totalLabelText);
        checkInDateText = findViewById(R.id.checkInDateText);
        checkInTimeText2 = findViewById(R.id.checkInTimeText);
        reservationHoursLabel = findViewById(R.id.reservationHoursLabel);
        checkOutDateText = findViewById(R.id.checkOutDateText);
        checkOutTimeText2 = findViewById(R.id.checkOutTimeText);
        surchargeLabel = findViewById(R.id.surchargeLabel);
        nightsText = findViewById(R.id.nightsText);
        // Both animations are single shared instances, reused by every show and hide of the price
        // panel.
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        nightsLabelText = findViewById(R.id.nightsLabelText);
        roomGuestText = findViewById(R.id.roomGuestText);
        backButton.setOnClickListener(this::onBackButtonClick);
        scrollView = findViewById(R.id.scrollView);
        linearLayoutManager = new LinearLayoutManager(this);
        roomRecyclerView = findViewById(R.id.roomRecyclerView);
        roomRecyclerView.setLayoutManager(linearLayoutManager);

        titleLabelText = findViewById(R.id.titleLabelText);
        contactLabelText = findViewById(R.id.contactLabelText);


        contentCard = findViewById(R.id.contentCard);
        hotelImageView = findViewById(R.id.hotelImageView);
        checkInTimeArrow = findViewById(R.id.checkInTimeArrow);

        hotelAddressText = findViewById(R.id.hotelAddressText);
        salutationLayout = findViewById(R.id.salutationLayout);
        loginCard = findViewById(R.id.loginCard);
        firstNameEditText = findViewById(R.id.firstNameEditText);
        lastNameLayout = findViewById(R.id.lastNameLayout);
        emailLayout = findViewById(R.id.emailLayout);
        sameAsGuestCheckBox = findViewById(R.id.sameAsGuestCheckBox);
        countryCodeLayout = findViewById(R.id.countryCodeLayout);
        phoneEditText = findViewById(R.id.phoneEditText);
        checkInTimeLayout = findViewById(R.id.checkInTimeLayout);
        specialRequestLayout = findViewById(R.id.specialRequestLayout);
        extraDetailsLayout = findViewById(R.id.extraDetailsLayout);
        insuranceLabelText.setTypeface(regularTypeface);
        insuranceAmountText.setTypeface(regularTypeface);
        priceSectionLayout = findViewById(R.id.priceSectionLayout);
        priceExpandLayout = findViewById(R.id.priceExpandLayout);
        contentLayout.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
        contactSectionTitle.setText(getString(R.string.contactSectionTitle));
        passengerSectionText.setText(getString(R.string.passengerSectionTitle));
        guestsSectionText.setText(getResources().getString(R.string.guestsSectionTitle));
        checkinSectionText.setText(getResources().getString(R.string.checkinSectionTitle));
        summarySectionText.setText(getResources().getString(R.string.summarySectionTitle));
        paymentSectionText.setText(getResources().getString(R.string.paymentSectionTitle));

        adultNameTextView.setText("Adult 1");
        contactInfo = new ContactInfo();
        // The same BookingInfo is published to HotelUtils, where other screens can reach it.
        HotelUtils.bookingInfo = this.bookingInfo = new BookingInfo();
        passengerInfoList = new ArrayList<>();
        salutationOptions = new ArrayList<>();
        salutationOptions.add(getResources().getString(R.string.salutationOptionFirst));
        salutationOptions.add(getResources().getString(R.string.salutationOptionSecond));
        salutationOptions.add(getResources().getString(R.string.salutationOptionThird));
        bookingInfo.setContactInfo(contactInfo);
        bookingInfo.setPassengerInfoArrayList(passengerInfoList);

        // A fresh form starts with the first salutation option.
        if (salutationLayout.getEditText().getText().toString().isEmpty()) {
            salutationLayout.getEditText().setText(salutationOptions.get(0));
        }

        // Reopens hotel details using HotelUtils.lastCheckoutId as "SLUG" and
        // HotelUtils.lastCheckoutStatus as "hotel_id", and closes this screen.
        hotelDetailsLayout.setOnClickListener(v -> {
            // Navigate to the hotel details activity.
            Intent intent = new Intent(this, HotelDetailsActivity.class);

            intent.putExtra("SLUG", HotelUtils.lastCheckoutId);
            intent.putExtra("hotel_id", HotelUtils.lastCheckoutStatus);
            startActivity(intent);
            finish();
        });

        // The insurance search runs here, so its result can be in place before the guest opens the
        // passenger sheet.
        loadInsuranceSearch();



    }

    /**
     * Shows Myanmar's calling code with a "+", but stores it in the contact info without one.
     * Nothing changes when the country is not found.
     */
    private void setDefaultCountryCodeAndNationality() {
        Country defaultCountry = getDefaultCountryCode("Myanmar");
        if (defaultCountry != null) {
            String nationality = defaultCountry.getName();
            String extCode = defaultCountry.getExtensionCode();
            String default_phoneCode = defaultCountry.getCallingCode();
            countryCodeLayout.getEditText().setText("+" + default_phoneCode);
            bookingInfo.getContactInfo().setPhoneCode(default_phoneCode);
            bookingInfo.getContactInfo().setCitizen(nationality);
        }
    }

    /**
     * Picks the hotel image: the first primary image, or else the first image. It stores the URL
     * in HotelUtils.lastSearchText for Glide and keeps hotelImageName for order data. No images
     * gives the default name and leaves lastSearchText unchanged. Null data changes nothing.
     */
    private void setHotelPrimaryImg() {
        if (HotelUtils.detailResponse.getData() != null) {
            List<Image> images = HotelUtils.detailResponse.getData().getImages();
            if (images.size() > 0) {
                boolean IS_PRIMARY = false;
                Iterator<Image> iterator = images.iterator();
                while (iterator.hasNext()) {
                    Image img = iterator.next();
                    if (img.getPrimary()) {
                        HotelUtils.lastSearchText = img.getUrl();

                        if (OwayTravelApp.isDebugMode()) {
                            Log.e("HotelPrimaryImg", hotelImageName);

                        }
                        IS_PRIMARY = true;

                        // Non-provider sources keep only the file name, while the provider source
                        // keeps the full URL.
                        if (!HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
                            hotelImageName = extractImageNameFromUrl(HotelUtils.lastSearchText);
                        } else {
                            hotelImageName = HotelUtils.lastSearchText;
                        }

                        break;

                    }

                }

                // Without a primary image, the first image is used the same way.
                if (!IS_PRIMARY) {
                    if (OwayTravelApp.isDebugMode()) {
                        Log.e("HotelImagePrimary", "HotelImagePrimaryTrueNotFound");

                    }

                    if (!HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
                        hotelImageName = extractImageNameFromUrl(images.get(0).getUrl());
                    } else {
                        hotelImageName = images.get(0).getUrl();
                    }

                    HotelUtils.lastSearchText = images.get(0).getUrl();


                }
            } else {
                hotelImageName = defaultImageName;
            }
        }
    }

    /**
     * Sets roomImageName from the first primary image, trimmed to a file name for non-provider
     * sources. A non-empty list with no primary image leaves the previous room's value in place.
     */
    private void setRoomPrimaryImg(List<com.mobile.oway.myapplication.hotel.response.listResponse.Image> images) {
        if (images != null && images.size() > 0) {
            Iterator<com.mobile.oway.myapplication.hotel.response.listResponse.Image> iterator = images.iterator();
            while (iterator.hasNext()) {
                com.mobile.oway.myapplication.hotel.response.listResponse.Image img = iterator.next();
                if (img.getPrimary()) {

                    if (!HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {
                        roomImageName = extractImageNameFromUrl(img.getUrl());
                    } else {
                        roomImageName = img.getUrl();
                    }
                    if (OwayTravelApp.isDebugMode()) {
                        Log.e("HotelPrimaryImg", hotelImageName);

                    }
                    break;
                }

            }


        } else {
            roomImageName = defaultImageName;
        }
    }

    /**
     * Turns each rate of each confirmed room into one Item, one InventoryRate and one HotelInfo,
     * so the three lists stay index-aligned. Amenities, announcements and the room image are built
     * once per room and shared by its rates. The lists are stored in HotelUtils for the booking
     * and order steps.
     */
    private void setUpDataForCreateBookingAndOrderInsert() {
        List<Item> selectedItems = new ArrayList<>();
        List<InventoryRate> inventoryRates = new ArrayList<>();
        List<HotelInfo> hotelInfos = new ArrayList<>();

        // The room image is resolved before that room's rates, which copy it.
        for (Room room : HotelUtils.confirmRequest.getRoomList()) {

            setRoomPrimaryImg(room.getImages());

            List<AmenityInfo> amenityInfos = new ArrayList<>();
            List<Amenity> amenities = room.getAmenity();
            if (amenities != null && amenities.size() > 0) {
                for (Amenity amenity : amenities) {
                    AmenityInfo amenityInfo = new AmenityInfo();
                    amenityInfo.setAmenityName(amenity.getName());
                    amenityInfo.setAmenityIcon(amenity.getIcon());
                    amenityInfos.add(amenityInfo);
                }
            }
            List<RoomAnnouncement> roomAnnouncements = new ArrayList<>();
            if (room.getAnnouncements() != null && room.getAnnouncements().size() > 0) {
                for (Announcement announcement : room.getAnnouncements()) {
                    RoomAnnouncement rAnnounce = new RoomAnnouncement();
                    rAnnounce.setAnnouncementDescription(announcement.getDescription());
                    rAnnounce.setAnnouncementName(announcement.getName());
                    rAnnounce.setEndDate(announcement.getEndDate());
                    rAnnounce.setStartDate(announcement.getStartDate());
                    roomAnnouncements.add(rAnnounce);
                }
            }


            for (Rate rate : room.getRates()) {

                Item item = new Item();
                item.setAdults(HotelUtils.currentListRequest.getAdults());
                item.setInfants(0);
                item.setChildren(HotelUtils.currentListRequest.getChildren());
                // Child ages are sent only for the provider source, and only when children are
                // present.
                if (HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion())
                        .equalsIgnoreCase(HotelUtils.providerName)) {
                    if (HotelUtils.currentListRequest.getChildren() > 0) {
                        item.setChildAge(HotelUtils.currentListRequest.getChildAge());
                    }

                }
                item.setNoOfRooms(rate.getBooked().getNumberOfRooms());
                item.setExtraBed(rate.getBooked().getNumberOfExtrabed());

                item.setAccommodationId(HotelUtils.detailResponse.getData().getId());
                item.setAmount(rate.getDeal().getPrices().getBase());
                item.setExtrabedAmount(rate.getDeal().getPrices().getExtrabed());
                item.setDiscount(rate.getDeal().getDiscount());
                item.setDiscount_as(rate.getDeal().getDisplay().getDiscount());
                // Uses the first promotion's id, or 0 when there is none.
                item.setAccomPromotionId(rate.getPromotions() != null && rate.getPromotions().size() > 0 ? rate.getPromotions().get(0).getId() : 0);
                item.setRateCategoryId(rate.getCategory().getId());
                item.setRoomRateId(rate.getId());
                item.setRoomTypeId(room.getRoomTypeId());

                item.setRoomTypeName(room.getType());
                item.setRoomPrimaryImage(roomImageName);

                // A missing policy or policy id falls back to setting id 1.
                item.setCancellationPolicySettingId(rate.getCancellationPolicy() != null && rate.getCancellationPolicy().getId() != null ? rate.getCancellationPolicy().getId() : 1);

                selectedItems.add(item);

                //Inventory Rate
                InventoryRate invRate = new InventoryRate();
                // The inventory record repeats the booked counts, but its amounts come from the
                // rate's inventory block instead of the deal block.
                invRate.setCurrencyCode(rate.getInventory().getCurrencyCode());
                invRate.setNoOfRooms(rate.getBooked().getNumberOfRooms());
                invRate.setExtraBed(rate.getBooked().getNumberOfExtrabed());
                invRate.setAmount(rate.getInventory().getPrices().getBase());
                invRate.setExtrabedAmount(rate.getInventory().getPrices().getExtrabed());
                invRate.setTaxAmount(rate.getInventory().getTaxes().getBase());
                invRate.setExtrabedTaxAmount(rate.getInventory().getTaxes().getExtrabed());
                invRate.setDiscount(rate.getInventory().getDiscount());

                invRate.setRoomRateId(rate.getId());
                invRate.setRoomTypeId(room.getRoomTypeId());
                inventoryRates.add(invRate);


                //Hotel Info
                HotelInfo hotelInfo = new HotelInfo();

                // Check-in and check-out times come from the hotel's reservation hours. The guest
                // count is adults only.
                hotelInfo.setCheckIn(HotelUtils.currentListRequest.getCheckin());
                hotelInfo.setCheckInTime(HotelUtils.detailResponse.getData().getReservationHours().getCheckin().getFrom());
                hotelInfo.setCheckOut(HotelUtils.currentListRequest.getCheckout());
                hotelInfo.setCheckOutTime(HotelUtils.detailResponse.getData().getReservationHours().getCheckout().getTo());
                hotelInfo.setAccommodationName(HotelUtils.detailResponse.getData().getName());
                hotelInfo.setNoOfGuest(HotelUtils.currentListRequest.getAdults());
                hotelInfo.setNoOfBookedRoom(rate.getBooked().getNumberOfRooms());
                hotelInfo.setRoomTypeName(room.getType());
                hotelInfo.setExtraBed(rate.getBooked().getNumberOfExtrabed());
                hotelInfo.setHotelPrimaryImage(hotelImageName);
                hotelInfo.setRoomPrimaryImage(roomImageName);
                hotelInfo.setHotelAddress(HotelUtils.detailResponse.getData().getLocation().getAddress());
                hotelInfo.setSource(HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()));

                // A null agreement status is sent as "0", any other as its decimal string.
                if (HotelUtils.detailResponse.getData().getOwayExclusives().getAggrementStatus() == null)
                    hotelInfo.setAggrementStatus("0");
                else
                    hotelInfo.setAggrementStatus(Integer.toString(HotelUtils.detailResponse.getData().getOwayExclusives().getAggrementStatus()));

                hotelInfo.setStarRating(String.valueOf(HotelUtils.detailResponse.getData().getRatings().getStars()));
                hotelInfo.setHotelCityName(HotelUtils.detailResponse.getData().getLocation().getCityName());

                hotelInfo.setCategory(rate.getCategory().getName());

                // With promotions the markup discount is 0 and each promotion is copied; without
                // them, the deal discount becomes the markup discount.
                if (rate.getPromotions() != null && !rate.getPromotions().isEmpty()) {

                    hotelInfo.setMarkupDiscount(0.0);

                    List<Promotion> hotelPromotionList = new ArrayList<>();


                    List<Promotions> promotions = rate.getPromotions();
                    for (Promotions promotion : promotions) {
                        Promotion hPromote = new Promotion();
                        hPromote.setPromotionTitle(promotion.getTitle());
                        String typePromo = "";
                        // Only the first subtitle's key is checked. When it matches, the promotion
                        // title is stored as the type or nature; otherwise it is an empty string.
                        if (promotion.getSubtitles() != null && promotion.getSubtitles().size() > 0)
                            if (promotion.getSubtitles().get(0).getKey().equals("type_of_promo")) {
                                typePromo = promotion.getTitle();
                            }
                        hPromote.setTypePromo(typePromo);

                        String promoNature = "";
                        if (promotion.getSubtitles() != null && promotion.getSubtitles().size() > 0)
                            if (promotion.getSubtitles().get(0).getKey().equals("promo_nature")) {
                                promoNature = promotion.getTitle();
                            }
                        hPromote.setTypeNature(promoNature);

                        hPromote.setDiscountAs(rate.getDeal().getDisplay().getDiscount());
                        hPromote.setPromotionType(promotion.getCategory().getName());

                        // Per night gives 1, per booking 2, else 0. Percent amount gives 1, fixed
                        // 2, else 0.
                        hPromote.setDiscountType(promotion.getCalculation().getMethod().isPerNight() ? 1 : promotion.getCalculation().getMethod().isPerBooking() ? 2 : 0);
                        hPromote.setDiscountCalcType(promotion.getCalculation().getAmount().isPercent() ? 1 : promotion.getCalculation().getAmount().isFix() ? 2 : 0);
                        hPromote.setDiscount(rate.getDeal().getDiscount() != 0 ? rate.getDeal().getDiscount() : 0.0);
                        hotelPromotionList.add(hPromote);
                    }
                    hotelInfo.setHotelPromotion(hotelPromotionList);

                } else {
                    hotelInfo.setMarkupDiscount(rate.getDeal().getDiscount());
                }

                //Inventory
                Inventory_ inventory = new Inventory_();
                inventory.setAmount(rate.getInventory().getPrices().getBase());
                inventory.setDiscountAmount(rate.getInventory().getDiscount());
                inventory.setDiscountPercent(0.0);
                inventory.setTaxAmount(rate.getInventory().getTaxes().getBase());
                inventory.setTaxPercent(0.0);
                inventory.setExtraBedAmount(rate.getInventory().getPrices().getExtrabed());
                inventory.setExtraBedTaxAmount(rate.getInventory().getTaxes().getExtrabed());
                inventory.setTierAmount(0.0);
                hotelInfo.setInventory(inventory);

                // Deal
                Deal_ deal = new Deal_();
                deal.setAmount(rate.getDeal().getPrices().getBase());
                deal.setDiscountAmount(rate.getDeal().getDiscount());
                deal.setDiscountPercent(0.0);
                deal.setTaxAmount(rate.getDeal().getTaxes().getBase());
                deal.setTaxPercent(0.0);
                deal.setExtraBedAmount(rate.getDeal().getPrices().getExtrabed());
                deal.setExtraBedTaxAmount(rate.getDeal().getTaxes().getExtrabed());
                deal.setTierAmount(0.0);
                hotelInfo.setDeal(deal);

                //Amenity Info
                if (amenityInfos.size() > 0)
                    hotelInfo.setAmenityInfo(amenityInfos);
                else
                    hotelInfo.setAmenityInfo(null);

                //Order Service
                List<OrderService> orderServiceList = new ArrayList<>();

                // Each service string becomes its own OrderService.
                for (String service : rate.getServices()) {
                    OrderService orderService = new OrderService();
                    orderService.setServiceName(service);
                    orderServiceList.add(orderService);
                }
                hotelInfo.setOrderService(orderServiceList);


                // Room Announcement
                if (roomAnnouncements.size() > 0)
                    hotelInfo.setRoomAnnouncement(roomAnnouncements);
                else
                    hotelInfo.setRoomAnnouncement(null);


                //Cancellation Policy Info
                List<CancellationPolicy> cancellationPolicyList = new ArrayList<>();
                com.mobile.oway.myapplication.hotel.response.listResponse.CancellationPolicy cancellationresponse = rate.getCancellationPolicy();
                CancellationPolicy cancellationPolicy = new CancellationPolicy();
                // The provider source copies the first selected room's surcharges and always sends
                // a policy with every value at zero, whatever the refund list holds.
                if (HotelUtils.regionDbName(HotelUtils.currentListRequest.getCriteria().getRegion()).equalsIgnoreCase(HotelUtils.providerName)) {

                    // Each surcharge's inclusive amount is sent as a string in the rate field.
                    if (HotelUtils.selectedRoomList.get(0).getRate().getSurcharges().size() > 0) {


                        List<Surcharge> surchargeList = new ArrayList<>();
                        for (Surcharge surcharges : HotelUtils.selectedRoomList.get(0).getRate().getSurcharges()) {
                            Surcharge hSurcharge = new Surcharge();
                            hSurcharge.setSurchargeId(String.valueOf(surcharges.getId()));
                            hSurcharge.setMethod(surcharges.getMethod());
                            hSurcharge.setCharge(surcharges.getCharge());
                            hSurcharge.setMargin(surcharges.getMargin());
                            hSurcharge.setName(surcharges.getName());
                            hSurcharge.setRate(String.valueOf(surcharges.getInclusive()));
                            surchargeList.add(hSurcharge);

                        }
                        hotelInfo.setSurcharges(surchargeList);

                    }

                    Log.e("TAG", "before cancellationPolicy=" + cancellationresponse.getTitle());

                    // strip HTML tags from the policy title
                    String title = (cancellationresponse.getTitle().replaceAll("\\<.*?\\>", ""));

                    // For example, "<b>Free</b> cancellation" becomes "Free cancellation".
                    cancellationPolicy.setPolicyTitle(title);
                    Log.e("TAG", "after cancellationPolicy=" + cancellationPolicy.getPolicyTitle() + "---details" + title);

                    if (cancellationresponse.getRefund().size() > 0) {
                        cancellationPolicy.setNoFeeDays(0);
                        cancellationPolicy.setChargeFeeDays(0);
                        cancellationPolicy.setChargeFeePercentage(0);
                        cancellationPolicy.setChargeNowDays(0);
                        cancellationPolicy.setChargeNowPercentage(0);
                        cancellationPolicyList.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicyList);

                    } else {
                        cancellationPolicy.setNoFeeDays(0);
                        cancellationPolicy.setChargeFeeDays(0);
                        cancellationPolicy.setChargeFeePercentage(0);
                        cancellationPolicy.setChargeNowDays(0);
                        cancellationPolicy.setChargeNowPercentage(0);
                        cancellationPolicyList.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicyList);
                    }
                    hotelInfos.add(hotelInfo);

                } else {


                    cancellationPolicy.setPolicyTitle(cancellationresponse.getTitle());

                    if (cancellationresponse.getRefund().size() > 0) {
                        // Other sources send a zero policy for ids 1 and 33 and for an empty
                        // refund list.
                        if (cancellationresponse.getId() == 1 || cancellationresponse.getId() == 33) {
                            cancellationPolicy.setNoFeeDays(0);
                            cancellationPolicy.setChargeFeeDays(0);
                            cancellationPolicy.setChargeFeePercentage(0);
                            cancellationPolicy.setChargeNowDays(0);
                            cancellationPolicy.setChargeNowPercentage(0);
                        } else {
                            // Other ids read the first three refund entries, taking days from
                            // each. Each fee is 100 minus the amount with its last character
                            // removed, so "75%" gives 75 and a fee of 25.
                            cancellationPolicy.setNoFeeDays(cancellationresponse.getRefund().get(0).getDaysBeforeCheckin());
                            cancellationPolicy.setChargeFeeDays(cancellationresponse.getRefund().get(1).getDaysBeforeCheckin());
                            cancellationPolicy.setChargeFeePercentage(100 - Integer.parseInt(cancellationresponse.getRefund().get(1).getAmount().substring(0, cancellationresponse.getRefund().get(1).getAmount().length() - 1).trim()));
                            cancellationPolicy.setChargeNowDays(cancellationresponse.getRefund().get(2).getDaysBeforeCheckin());
                            cancellationPolicy.setChargeNowPercentage(100 - Integer.parseInt(cancellationresponse.getRefund().get(2).getAmount().substring(0, cancellationresponse.getRefund().get(2).getAmount().length() - 1).trim()));
                        }


                        cancellationPolicyList.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicyList);

                    } else {
                        cancellationPolicy.setNoFeeDays(0);
                        cancellationPolicy.setChargeFeeDays(0);
                        cancellationPolicy.setChargeFeePercentage(0);
                        cancellationPolicy.setChargeNowDays(0);
                        cancellationPolicy.setChargeNowPercentage(0);
                        cancellationPolicyList.add(cancellationPolicy);
                        hotelInfo.setCancellationPolicy(cancellationPolicyList);
                    }


                    hotelInfos.add(hotelInfo);

                }


            }
        }
        Gson gson = new Gson();
        // These lists replace earlier ones in HotelUtils.
        HotelUtils.selectedItems = selectedItems;
        HotelUtils.inventoryRates = inventoryRates;
        HotelUtils.hotelInfos = hotelInfos;
        if (OwayTravelApp.isDebugMode()) {
            Log.e("items", gson.toJson(selectedItems));
            Log.e("inventoryRates", gson.toJson(inventoryRates));
            Log.e("TAG", "hotelInfos==" + gson.toJson(hotelInfos));
        }


    }

    /**
     * Attaches the validation watchers that validateContactInfo reads.
     */
    private void addTextWatchers() {
        firstNameEditText.addTextChangedListener(firstNameWatcher);
        lastNameLayout.getEditText().addTextChangedListener(lastNameWatcher);
        phoneEditText.addTextChangedListener(phoneWatcher);
        emailLayout.getEditText().addTextChangedListener(emailValidator);
    }

    private void onBackButtonClick(View view) {
        navigateBack();
    }

    private void onCheckInTimeFieldClick(View view) {
        showCheckInTimeSheet();
    }

    private void onCheckInTimeEditTextClick(View view) {
        showCheckInTimeSheet();
    }

    /**
     * Opens or closes the inline section and keeps the arrow's selected state matching it.
     */
    private void toggleBottomSheet(View view) {
        if (bottomSheetContent.getVisibility() == View.VISIBLE) {
            bottomSheetContent.setVisibility(View.GONE);
            checkInTimeArrow.setSelected(false);
        } else {
            bottomSheetContent.setVisibility(View.VISIBLE);
            checkInTimeArrow.setSelected(true);
        }
    }

    /**
     * When same-as-guest is ticked, a type-1 passenger is built from the contact fields so the
     * sheet opens prefilled. When unticked, whatever passengerEntry already holds is passed on.
     */
    private void onPassengerSectionClick(View view) {

        if (sameAsGuestCheckBox.isChecked()) {
            sameAsGuestChecked = true;
        } else {
            sameAsGuestChecked = false;
        }
        if (sameAsGuestCheckBox.isChecked()) {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setPassengerType(1);
            passengerInfo.setSalutation(salutationLayout.getEditText().getText().toString());
            passengerInfo.setFirstName(firstNameEditText.getText().toString());
            passengerInfo.setLastName(lastNameLayout.getEditText().getText().toString());
            passengerInfo.setEmail(emailLayout.getEditText().getText().toString());
            passengerInfo.setPhoneCode(countryCodeLayout.getEditText().getText().toString());
            passengerInfo.setPhoneNo(phoneEditText.getText().toString());
            passengerEntry.setPassenger(passengerInfo);
        }
        callDialog(sameAsGuestChecked, passengerEntry);
    }

    /**
     * Keeps the NRC picks for the next opening of the sheet and names the adult row after the
     * first passenger. It reruns checkout so any insurance chosen in the sheet is priced.
     */
    @Override
    public void onNrcSelectionSaved(int nrcRegionIndex, int nrcTownshipIndex, int nrcTypeIndex) {
        this.selectedNrcRegionIndex = nrcRegionIndex;
        this.selectedNrcTownshipIndex = nrcTownshipIndex;
        this.selectedNrcTypeIndex = nrcTypeIndex;
        adultDetailsLayout.setVisibility(View.VISIBLE);
        adultNameTextView.setText(HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getFirstName() + " " + HotelUtils.bookingInfo.getPassengerInfoArrayList().get(0).getLastName());
        callAllCheckoutApi();
    }

    /**
     * Lists the checkout rooms from the shared checkout response, so it must run after that
     * response is stored.
     */
    public void setupCheckoutRooms() {
        CheckoutRoomAdapter checkoutRoomAdapter = new CheckoutRoomAdapter(this, HotelUtils.flightCheckoutResponse, regularTypeface);
        LinearLayoutManager linearLayoutManagerCheckout = new LinearLayoutManager(this);
        linearLayoutManagerCheckout.setOrientation(RecyclerView.VERTICAL);
        checkoutRoomRecyclerView.setLayoutManager(linearLayoutManagerCheckout);
        checkoutRoomRecyclerView.setAdapter(checkoutRoomAdapter);

    }


    /**
     * True only when the contact form passes, the static passenger form flag is set, the sheet has
     * been opened, and the entry has the identity that the source key requires. Passenger failures
     * set the room error text; contact failures show their own errors.
     */
    public boolean isBookingFormValid() {

        if (validateContactInfo()) {
            boolean areBookingsValid = FlightPassengerInfoSheet.formVerified;

            // The key is the provider name when the hotel's source matches it, otherwise
            // "domestic".
            String SelectedCountry = HotelUtils.detailResponse.getData().getSource() != null
                    && HotelUtils.detailResponse.getData().getSource().equalsIgnoreCase(HotelUtils.providerName)
                    ? HotelUtils.providerName : "domestic";

            if (passengerInfoSheet != null && areBookingsValid && passengerEntry.hasIdentity(SelectedCountry)) {
                Log.e("TAG","verify==true");
                roomErrorText.setVisibility(View.GONE);
                return true;
            }
            Log.e("TAG","verify==false");
            roomErrorText.setText(getString(R.string.passengerDetailsError));
            return false;
        }

        Log.e("TAG","verify==false");
        return false;
    }

    /**
     * Builds a new sheet on each call, carrying the same-as-guest flag, the entry and the last NRC
     * picks. This activity receives its callbacks.
     */
    public void callDialog(boolean sameAsGuestChecked, PassengerEntry passengerEntry) {

        passengerInfoSheet = FlightPassengerInfoSheet.newInstance(sameAsGuestChecked, passengerEntry, selectedNrcRegionIndex, selectedNrcTownshipIndex, selectedNrcTypeIndex);

        FragmentManager fm = getSupportFragmentManager();

        passengerInfoSheet.setCallback(this);

        passengerInfoSheet.show(fm, "Dialog");
    }


    /**
     * Stores the picked salutation in both the field and the contact info.
     */
    @Override
    public void onTypeSelected(String type) {
        salutationLayout.getEditText().setText(type);
        bookingInfo.getContactInfo().setSalutation(type);
    }


    /**
     * Always ends with navigateBack, which finishes the screen with the reverse transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateBack();
    }

    /**
     * Both continue controls hide the keyboard and validate. On success they save the check-in
     * time and any special request, then register a guest or open payment directly.
     */
    @Override
    public void onClick(View v) {


        int btnId = v.getId();
        if (btnId == R.id.continueButton || btnId == R.id.continueLayout) {
            hideKeyboard();
            if (isBookingFormValid()) {
                bookingInfo.getContactInfo().setEstimatedCheckInTime(checkInTimeLayout.getEditText().getText().toString());
                if (!specialRequestLayout.getEditText().getText().toString().isEmpty())
                    bookingInfo.getContactInfo().setSpecialRequest(specialRequestLayout.getEditText().getText().toString());
                // Takes the passenger list held by HotelUtils.bookingInfo before this bookingInfo
                // replaces it there.
                this.bookingInfo.setPassengerInfoArrayList(HotelUtils.bookingInfo.getPassengerInfoArrayList());

                HotelUtils.bookingInfo = this.bookingInfo;

                if (OwayTravelApp.isDebugMode()) {
                    Log.e("HotelBookingActivity", "booking info==" + new Gson().toJson(HotelUtils.bookingInfo));
                }


                // guests register first, signed-in users go straight to payment
                if (userResponse == null) {
                    // Guests go through guest registration, which opens payment itself once
                    // registration succeeds.
                    callGuardRegisterAPI(HotelUtils.bookingInfo);
                } else {
                    Intent intent = new Intent(getApplicationContext(), HotelPaymentActivity.class);
                    intent.putExtra("SELECTEDROOM", selectedRooms);
                    intent.putExtra("secect_room_text", roomSummaryText.getText().toString());
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * The order is required: the views and BookingInfo must exist before listeners attach.
     * setupTypefaces assigns the userResponse and fonts that populateHotelDetails reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_booking);
        initViews();
        setupDrawer();
        loadUserAndFonts();
        initLayout();
        setupListeners();
        setupTypefaces();
        addTextWatchers();
        populateHotelDetails();

    }

    /**
     * After a language change, fonts, labels and the booking form are rebuilt; other text stays as
     * it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLanguageHasChanged()) {
            OwayTravelApp.getInstance().applyLanguage(this);
            setupTypefaces();
            setupRoomAdapter();
        }
    }

    /**
     * Goes to the passenger sheet when it is visible, otherwise to the contact form. For the
     * contact form, code "1" with extension "684" shows "+1684", while the code and extension are
     * stored separately. Focus then moves to the phone field.
     */
    public void onSelectCountryCode(Country country) {
        String name = country.getName();
        String phoneCode = country.getCallingCode();
        String nationality = country.getName();
        String extCode = country.getExtensionCode();


        if (passengerInfoSheet != null && passengerInfoSheet.isVisible()) {
            passengerInfoSheet.applyCountryCode(country, false);

        } else {
            if (extCode != null) {
                countryCodeLayout.getEditText().setText("+" + phoneCode + extCode);
                bookingInfo.getContactInfo().setPhoneCode(phoneCode);
                bookingInfo.getContactInfo().setExtensionCode(extCode);
            } else {
                countryCodeLayout.getEditText().setText("+" + phoneCode);
                bookingInfo.getContactInfo().setPhoneCode(phoneCode);
            }
            bookingInfo.getContactInfo().setCitizen(nationality);
            phoneEditText.requestFocus();
        }


    }


    /**
     * Reports the screen view for analytics tracking.
     */
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Hotel Booking");
    }


    /**
     * Returns null when that position has no bound view holder yet.
     */
    public BookingFormAdapter.PassengerViewHolder getPassengerViewHolder(int position) {
        // Find the ViewHolder for the passenger within the RecyclerView
        return (BookingFormAdapter.PassengerViewHolder) roomRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // Hide the keyboard
        }
    }

    /**
     * Opens the panel only when the expand layout is GONE; VISIBLE or INVISIBLE both lead to
     * hidePriceLayout. Both layouts are looked up under rootView, so they must be its descendants.
     */
    public void showPriceLayout(View rootView) {
        LinearLayout mdLayout = rootView.findViewById(R.id.priceSectionLayout);
        LinearLayout expandLayout = rootView.findViewById(R.id.priceExpandLayout);

        if (expandLayout.getVisibility() == View.GONE) {
            expandLayout.setVisibility(View.VISIBLE);
            mdLayout.setVisibility(View.VISIBLE);
            mdLayout.startAnimation(slideDownAnimation);
            priceArrowImage.setImageResource(R.drawable.arrow_up);

        } else {
            hidePriceLayout(rootView);
        }
    }

    /**
     * Hides the section at once and sets the expand layout to GONE when the slide-up ends. The
     * listener is set right after the animation starts, which is still before it ends, so it runs
     * for this call. It stays on the shared animation for later uses too.
     */
    public void hidePriceLayout(View rootView) {
        priceArrowImage.setImageResource(R.drawable.arrow_down);

        LinearLayout mdLayout = (LinearLayout) rootView.findViewById(R.id.priceSectionLayout);
        LinearLayout expandLayout = (LinearLayout) rootView.findViewById(R.id.priceExpandLayout);

        mdLayout.setVisibility(View.INVISIBLE);
        mdLayout.startAnimation(slideUpAnimation);

        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                expandLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


}
