/*
 * Runs the review step of a destination booking. onCreate adds up the priced extras held in the
 * BookingSession singleton and builds a CreateBookingRequest from them and the static TourSession
 * fields. It stores that request back in TourSession, adds any extras to the checkout totals, and
 * then clears BookingSession. initLayout runs from both onCreate and onResume and fills the
 * screen: traveler count, date, tour header and prices (through populateReviewInfo and
 * calculatePrice), feature icons, passenger list and per-booking info rows. The continue button
 * fetches promo codes and, on a 200 status, passes them through TourSession to the payment screen.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.Contact;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.CreateBookingRequest;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.Option;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.PerPax;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.Rate;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.Traveler;
import com.mobile.oway.myapplication.destinationV2.request.promocode.DestinationAllPromocodeRequest;
import com.mobile.oway.myapplication.destinationV2.response.detail.PerBooking;
import com.mobile.oway.myapplication.destinationV2.response.promocode.DestinationAllPromocodeResponse;
import com.mobile.oway.myapplication.destinationV2.response.promocode.Promocode;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import booking.passenger.PaxTripItemAdapter;

import app.booking2.DestinationApi;
import app.booking2.TourSession;
import app.booking2.BookingSession;

import app.currency.ApiCallback;
import app.currency.Currency;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.config2.TravelHelper;
import app.config2.AppConfig;

import mm.kso.stepviewlib.HorizontalStepView;

import com.mobile.oway.myapplication.R;

/**
 * Acts as the click listener for the menu, edit, close and continue views; the back button has its
 * own anonymous listener that only finishes the activity.
 */
public class ReviewBookingActivity extends AppCompatActivity implements View.OnClickListener {
    private HorizontalStepView stepView;

    private String[] stepLabels = {"Book", "Review", "Payment", "E-Ticket"};
    private int[] stepIds = {1, 2};
    private TextView headerText;
    private RelativeLayout containerLayout;
    private Button continueButton;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PaxTripItemAdapter adapter;
    private GetUserResponse user;
    private TextView infoText;

    TextView dateText;
    TextView travelersText;
    TextView editPaxText;
    TextView closeText;
    ImageView headerImage;
    TextView titleText, cityText, priceLabel, travelDateText, discountedPriceText,
    originalPriceText, discountLabelText, savingsText, hotBadgeText,
    durationText, noteText1, noteText2;
    View divider;
    Currency currencyInfo;
    String separator = " ";
    ImageView mealIcon, entranceFeeIcon, tourGuideIcon, transportIcon, accommodationIcon, flightIcon;
    /**
     * Set by populateReviewInfo when it switches to English to render prices. Each records which
     * locale ("mn" or "my") must be saved and reapplied afterwards, and is reset to false once
     * restored, so every call starts with both flags false.
     */
    private boolean restoreMnLocale = false, restoreMyLocale = false;
    ProgressDialog progressDialog;

    /**
     * Filled with the code of each promo code returned by requestPromocodes, then handed to
     * TourSession.selectedOptions by openPaymentPage. Entries are only appended, never removed,
     * within this activity.
     */
    List<String> promoCodes = new ArrayList<>();
    /**
     * Set to this in onCreate. It serves as the Context for the TextViews built in initLayout and
     * for TravelHelper.formatPrice, so it must be set before initLayout runs.
     */
    Activity activity = null;

    TextView hiddenText;
    RelativeLayout additionalInfoLayout;
    TextView additionalInfoTitle;
    LinearLayout additionalInfoContainer;

    ImageButton backButton, menuButton;
    TextView pageTitle;
    Typeface typeface, boldTypeface;
    /**
     * Adults plus children plus infants from TourSession.tourProduct, computed in onCreate before
     * initLayout. calculatePrice divides the extras total by it to get a per-traveler share, and
     * onCreate uses it as the number of per-pax groups.
     */
    int travelerCount = 0;

    /**
     * Fills the tour header: image, title, joined city names, base and discounted adult prices,
     * hot badge, travel date, duration, notes and up to five feature icons. It reads
     * TourSession.detailResponse throughout, and TourSession.datum or tourProduct for the image
     * and title. The typeface field may be switched to Lato bold for the price block and is reset
     * to the secondary bold font when a locale is restored.
     */
    @SuppressLint("StringFormatMatches")
    private void populateReviewInfo() {

        headerImage = findViewById(R.id.headerImage);
        titleText = findViewById(R.id.titleText);
        cityText = findViewById(R.id.cityText);
        priceLabel = findViewById(R.id.priceLabel);
        discountedPriceText = findViewById(R.id.discountedPriceText);
        originalPriceText = findViewById(R.id.originalPriceText);
        discountLabelText = findViewById(R.id.discountLabelText);
        durationText = findViewById(R.id.durationText);
        noteText1 = findViewById(R.id.noteText1);
        noteText2 = findViewById(R.id.noteText2);
        savingsText = findViewById(R.id.savingsText);
        hotBadgeText = findViewById(R.id.hotBadgeText);
        travelDateText = findViewById(R.id.travelDateText);
        divider = findViewById(R.id.divider);
        mealIcon = findViewById(R.id.mealIcon);
        entranceFeeIcon = findViewById(R.id.entranceFeeIcon);
        tourGuideIcon = findViewById(R.id.tourGuideIcon);
        transportIcon = findViewById(R.id.transportIcon);
        accommodationIcon = findViewById(R.id.accommodationIcon);
        flightIcon = findViewById(R.id.flightIcon);

        // The strike-through goes on discountLabelText because, in the discounted case below, that
        // view shows the undiscounted base price.
        discountLabelText.setPaintFlags(discountLabelText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // When a datum is loaded, the first entry of its image list is used; otherwise the image
        // path of the tour product is used.
        String imageUrl = TourSession.datum != null ? TourSession.datum.getImages().get(0).getPath() : TourSession.tourProduct.getImagePath();
        Glide.with(this).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImage);

        // With the "my" preference, the title and cities are rendered under the "mn" locale with
        // the Pyidaungsu font, and "my" is set again afterwards. The city names in this branch
        // come only from TourSession.datum.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            OwayTravelApp.getInstance().setLocale(this, "mn");
            cityText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
            titleText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(this));
            titleText.setText(TourSession.datum != null ? TourSession.datum.getTitle() : TourSession.detailResponse.getData().getTitle());
            String city = "";
            // Joins the city names with " - " between them and no trailing separator. Cities A, B
            // and C give "A - B - C". A null or empty list hides cityText.
            if (TourSession.datum != null && TourSession.datum.getCities() != null && TourSession.datum.getCities().size() > 0) {
                for (int i = 0; i < TourSession.datum.getCities().size(); i++) {
                    if (i != TourSession.datum.getCities().size() - 1)
                        city = city.concat(TourSession.datum.getCities().get(i).getName() + " - ");
                    else
                        city = city.concat(TourSession.datum.getCities().get(i).getName());
                }
                cityText.setText(city);
                cityText.setVisibility(View.VISIBLE);
            } else {
                cityText.setVisibility(View.GONE);
            }
            OwayTravelApp.getInstance().setLocale(this, "my");
        } else {
            titleText.setTypeface(typeface);
            cityText.setTypeface(typeface);
            titleText.setText(TourSession.datum != null ? TourSession.datum.getTitle() : TourSession.detailResponse.getData().getTitle());
            String city = "";
            // In this branch the cities come from detailResponse data instead of datum. The title
            // still prefers datum when it is present.
            if (TourSession.detailResponse.getData().getCities() != null && TourSession.detailResponse.getData().getCities().size() > 0) {
                for (int i = 0; i < TourSession.detailResponse.getData().getCities().size(); i++) {
                    if (i != TourSession.detailResponse.getData().getCities().size() - 1)
                        city = city.concat(TourSession.detailResponse.getData().getCities().get(i).getName() + " - ");
                    else
                        city = city.concat(TourSession.detailResponse.getData().getCities().get(i).getName());
                }
                cityText.setText(city);
                cityText.setVisibility(View.VISIBLE);
            } else {
                cityText.setVisibility(View.GONE);
            }

        }

        // Prices are rendered under the English locale; the previous locale is restored afterwards
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            // The flag is set before the locale changes so that the block after the prices knows
            // which locale to restore. A preference other than "mn" or "my" keeps the current
            // locale and typeface.
            restoreMnLocale = true;
            OwayTravelApp.getInstance().setLocale(this, "en");
            typeface = OwayTravelApp.getInstance().getLatoBoldTypeface(this);
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            restoreMyLocale = true;
            OwayTravelApp.getInstance().setLocale(this, "en");
            typeface = OwayTravelApp.getInstance().getLatoBoldTypeface(this);
        }

        // Set prices and discounts
        originalPriceText.setTypeface(typeface);
        discountLabelText.setTypeface(boldTypeface);
        savingsText.setTypeface(boldTypeface);
        hotBadgeText.setTypeface(boldTypeface);
        hotBadgeText.setText(getResources().getString(R.string.discountTag));
        // Calculate pricing
        if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount() == null) {
            // With no discount, the strike-through label stays INVISIBLE so that it still takes up
            // its space, while the savings text and hot badge are removed. originalPriceText shows
            // the base adult price plus markup and extras share.
            discountLabelText.setVisibility(View.INVISIBLE);
            savingsText.setVisibility(View.GONE);
            hotBadgeText.setVisibility(View.GONE);
            originalPriceText.setText(currencyInfo.getCurrencyName() + " " + TravelHelper.formatPrice(calculatePrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(),
                    null), activity));
        } else {
            // With a discount, the struck-through label shows the base price and originalPriceText
            // shows the discounted price, both passed through calculatePrice. Base 100, discounted
            // 80, no markup and no extras give struck "100" and shown "80", each prefixed by the
            // currency name.
            discountLabelText.setVisibility(View.VISIBLE);
            savingsText.setVisibility(View.VISIBLE);
            hotBadgeText.setVisibility(View.VISIBLE);
            Double basePrice = calculatePrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(), null);
            discountLabelText.setText(currencyInfo.getCurrencyName() + " " + TravelHelper.formatPrice(basePrice, activity));

            Double discountedPrice = calculatePrice(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getBase(),
                    TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted());
            originalPriceText.setText(currencyInfo.getCurrencyName() + " " + TravelHelper.formatPrice(discountedPrice, activity));

            savingsText.setText(TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount().getLabel());
        }
        travelDateText.setTypeface(boldTypeface);
        travelDateText.setText(getResources().getString(R.string.hotTag));
        // Handle badges
        if (TourSession.detailResponse.getData().getStatus().getHot()) {
            travelDateText.setVisibility(View.VISIBLE);
        }

        // Restores the locale recorded above. It saves the locale, reapplies locale and fonts, and
        // resets typeface to the secondary bold font that initLayout set, so that views styled
        // after populateReviewInfo use it again.
        if (restoreMnLocale) {
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            restoreMnLocale = false;
        } else if (restoreMyLocale) {
            OwayTravelApp.getInstance().saveLocale("my");
            OwayTravelApp.getInstance().applyLocaleAndFonts(this);
            typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            restoreMyLocale = false;
        }

        // Set travel date
        priceLabel.setTypeface(boldTypeface);
        discountedPriceText.setTypeface(boldTypeface);
        // discountedPriceText is used for the formatted travel date, and it is hidden when the
        // detail has no travel date.
        if (TourSession.detailResponse.getData().getTravelDate() != null) {
            discountedPriceText.setText(this.getString(R.string.travelDateFormat, TourSession.detailResponse.getData().getTravelDate()));
        } else {
            discountedPriceText.setVisibility(View.GONE);
        }


        // Set duration
        durationText.setTypeface(boldTypeface);
        durationText.setText(this.getString(R.string.durationFormat, TourSession.detailResponse.getData().getDuration()));

        // Set notes
        noteText1.setTypeface(boldTypeface);
        noteText1.setText(this.getString(R.string.firstNote));
        noteText2.setTypeface(boldTypeface);
        noteText2.setText(this.getString(R.string.secondNote));

        // Counts the included features in order: entrance fee, meal, tour guide, transport,
        // accommodation, flight. An icon is shown only while the count is at most 5. The entrance
        // fee icon has no cap, so only the flight icon can be hidden by the cap, and only when all
        // six are included (count reaches 6 there).
        int count = 0;

        // Handle entrance fee
        if (TourSession.detailResponse.getData().getFeatures().getEntranceFee()) {
            count++;
            entranceFeeIcon.setVisibility(View.VISIBLE);
        } else {
            entranceFeeIcon.setVisibility(View.GONE);
        }

        // Handle meal inclusion
        if (TourSession.detailResponse.getData().getFeatures().getMeal()) {
            count++;
            if (count <= 5) {
                mealIcon.setVisibility(View.VISIBLE);
            } else {
                mealIcon.setVisibility(View.GONE);
            }
        } else {
            mealIcon.setVisibility(View.GONE);
        }

        // Handle tour guide inclusion
        if (TourSession.detailResponse.getData().getFeatures().getTourGuide()) {
            count++;
            if (count <= 5) {
                tourGuideIcon.setVisibility(View.VISIBLE);
            } else {
                tourGuideIcon.setVisibility(View.GONE);
            }

        } else {
            tourGuideIcon.setVisibility(View.GONE);
        }

        // Handle transportation inclusion
        if (TourSession.detailResponse.getData().getFeatures().getTransportation()) {
            count++;
            if (count <= 5) {
                transportIcon.setVisibility(View.VISIBLE);
            } else {
                transportIcon.setVisibility(View.GONE);
            }

        } else {
            transportIcon.setVisibility(View.GONE);
        }

        // Handle accommodation inclusion
        if (TourSession.detailResponse.getData().getFeatures().getAccommodation()) {
            count++;
            if (count <= 5) {
                accommodationIcon.setVisibility(View.VISIBLE);
            } else {
                accommodationIcon.setVisibility(View.GONE);
            }

        } else {
            accommodationIcon.setVisibility(View.GONE);
        }

        // Handle flight inclusion
        if (TourSession.detailResponse.getData().getFeatures().getFlight()) {
            count++;
            if (count <= 5) {
                flightIcon.setVisibility(View.VISIBLE);
            } else {
                flightIcon.setVisibility(View.GONE);
            }
        } else {
            flightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The progress dialog stays up until the payment screen has been started or the request
     * fails.
     */
    private void requestPromocodes() {
        progressDialog.show();

        // Asks for promo code "all" on channel type 2, signed with AppConfig.authKeySecondary.
        DestinationAllPromocodeRequest request = new DestinationAllPromocodeRequest();
        request.setApiKey(AppConfig.authKeySecondary);
        request.setPromoCode("all");
        request.setChannelType(2);

        new Gson().toJson(request);

        // Opens the payment screen once the promo codes, if any, are returned
        DestinationApi.getPromocodes(request, new ApiCallback<DestinationAllPromocodeResponse>() {
            @Override
            public void success(int statusCode, String errorMsg, DestinationAllPromocodeResponse response) {

                // On a 200 status the payment screen opens whether or not codes came back. An
                // empty list simply leaves promoCodes as it was.
                if (statusCode == 200) {
                    new Gson();
                    if (response.getPromocode().size() > 0) {
                        for (Promocode promocode : response.getPromocode()) {
                            promoCodes.add(promocode.getPromoCode());
                        }
                        openPaymentPage();
                        progressDialog.dismiss();
                    } else {
                        openPaymentPage();
                        progressDialog.dismiss();
                    }
                } else {
                    // Any other status dismisses the dialog and stays on this screen with a toast,
                    // as the fail callback does.
                    progressDialog.dismiss();
                    Toast.makeText(ReviewBookingActivity.this, "Unable to load promo codes. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String errorMsg) {
                progressDialog.dismiss();
                Toast.makeText(ReviewBookingActivity.this, "Unable to load promo codes. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns the adult price plus a tier markup plus this traveler's share of
     * TourSession.totalAmount; the discounted price replaces the original when it is given.
     * Example: tier type "%", tier amount "10", original 100, totalAmount 30 and travelerCount 3
     * give 100 + 10 + 10 = 120. The markup percentage is always taken from the original price,
     * even when the discounted price is used.
     */
    private Double calculatePrice(Double originalPrice, Double discountedPrice) {
        // Employees get no tier markup
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null && OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
            if (discountedPrice == null) {
                return originalPrice + TourSession.totalAmount / travelerCount;
            } else {
                return discountedPrice + TourSession.totalAmount / travelerCount;
            }
        } else {
            Double additionalPrice;
            // A "%" tier type takes that percentage of the original price; any other type adds the
            // tier amount as a flat value. The amount string is parsed with Double.parseDouble, so
            // a non-numeric value throws NumberFormatException.
            if (TourSession.tierResponse.getData().getTierPriceType().equals("%")) {
                Double price = Double.parseDouble(TourSession.tierResponse.getData().getTierAmount());
                additionalPrice = (originalPrice * price) / 100;
            } else {
                additionalPrice = Double.parseDouble(TourSession.tierResponse.getData().getTierAmount());
            }
            if (discountedPrice == null) {
                return originalPrice + additionalPrice + TourSession.totalAmount / travelerCount;
            } else {
                return discountedPrice + additionalPrice + TourSession.totalAmount / travelerCount;
            }

        }
    }

    private void openPaymentPage() {
        Intent intent = new Intent(this, DestinationPaymentActivity.class);
        // The promo codes collected by requestPromocodes are shared through
        // TourSession.selectedOptions, so the payment screen reads them from there rather than
        // from intent extras.
        TourSession.selectedOptions = promoCodes;
        startActivity(intent);
    }

    private void openTourPackage() {
        Intent intent = new Intent(this, DestinationTourPackageActivity.class);
        startActivity(intent);
    }

    private void openActivityList() {
        Intent intent = new Intent(this, DestinationActivityListener.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    private void openMenu() {
        Intent openMenuIntent = new Intent(this, MenuActivity.class);
        // Passes the OPEN_DRAWER flag as true so that MenuActivity receives the request to open
        // its drawer, and uses the menu-specific transition animations.
        openMenuIntent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(openMenuIntent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Finds and fills every view on the screen. It runs from onCreate and again from onResume, so
     * it must be safe to repeat. It sets typeface and boldTypeface first because
     * populateReviewInfo and the rows below depend on them.
     */
    private void initLayout() {
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");

        hiddenText = findViewById(R.id.hiddenText);
        hiddenText.setVisibility(View.GONE);

        pageTitle = findViewById(R.id.pageTitle);
        backButton = findViewById(R.id.backButton);
        // The back button only finishes the activity. It does not clear BookingSession as
        // onBackPressed does.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(this);
        pageTitle.setTypeface(boldTypeface);
        pageTitle.setTypeface(typeface);
        pageTitle.setText(R.string.reviewTitle);

        headerText = findViewById(R.id.headerText);
        headerText.setTypeface(typeface);
        headerText.setText(R.string.headerTitle);

        containerLayout = findViewById(R.id.containerLayout);

        // Locate TextViews
        dateText = findViewById(R.id.dateText);
        travelersText = findViewById(R.id.travelersText);
        editPaxText = findViewById(R.id.editPaxText);
        editPaxText.setVisibility(View.GONE);
        closeText = findViewById(R.id.closeText);
        closeText.setVisibility(View.GONE);

        // Set fonts for TextViews
        dateText.setTypeface(typeface);
        travelersText.setTypeface(typeface);
        editPaxText.setTypeface(typeface);
        closeText.setTypeface(typeface);

        // Update traveler count
        int totalTravelers = TourSession.tourProduct.getAdultCount() + TourSession.tourProduct.getChildCount() + TourSession.tourProduct.getInfantCount();
        if(totalTravelers==1){
            travelersText.setText(totalTravelers + " traveler");
        }else{
            travelersText.setText(totalTravelers + " travelers");
        }

        // Format and set the date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date parsedDate = dateFormat.parse(TourSession.tourProduct.getDate());
            DateFormat dateFormat2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            String date = dateFormat2.format(parsedDate);
            dateText.setText("" + date);
        } catch (ParseException e) {
            Toast.makeText(this, "date parse exception", Toast.LENGTH_LONG).show();
        }

        editPaxText.setText(getResources().getString(R.string.edit));
        closeText.setText(getResources().getString(R.string.edit));
        editPaxText.setOnClickListener(this);
        closeText.setOnClickListener(this);

        // Runs after typeface and boldTypeface are set and before the step view and continue
        // button. Those later views therefore pick up the typeface as populateReviewInfo leaves
        // it.
        populateReviewInfo();

        stepView = findViewById(R.id.stepView);

        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(2, 4, getResources().getStringArray(R.array.bookingSteps));

        continueButton = findViewById(R.id.continueButton);
        continueButton.setTypeface(typeface);
        continueButton.setText(R.string.continueToPayment);
        continueButton.setOnClickListener(this);

        infoText = findViewById(R.id.infoText);
        infoText.setTypeface(typeface);
        infoText.setText(R.string.travelerInfo);

        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // The passenger list is shown only when a cart summary exists. The contact values read
        // here are only held in local variables.
        if (TourSession.cartSummary != null) {
            String title = TourSession.cartSummary.getContact().getTitle();
            String firstName = TourSession.cartSummary.getContact().getFirstName();
            String lastName = TourSession.cartSummary.getContact().getLastName();
            String phone = TourSession.cartSummary.getContact().getPhone();
            String countryCode = TourSession.cartSummary.getContact().getCountryCode();
            TourSession.cartSummary.getContact().getNationality();
            String email = TourSession.cartSummary.getContact().getEmail();

            adapter = new PaxTripItemAdapter(this, TourSession.cartSummary.getPassengers());
            recyclerView.setAdapter(adapter);
        }


        additionalInfoLayout = findViewById(R.id.additionalInfoLayout);
        additionalInfoTitle = findViewById(R.id.additionalInfoTitle);
        additionalInfoTitle.setTypeface(boldTypeface);
        additionalInfoTitle.setText("Additional Info");
        additionalInfoContainer = findViewById(R.id.additionalInfoContainer);
        // Builds one row per per-booking entry of TourSession.bookingRequest. That request was set
        // in onCreate from BookingSession bookings before BookingSession was cleared. With no
        // entries the whole section is hidden.
        if (TourSession.bookingRequest.getOption().getPerBooking() != null && TourSession.bookingRequest.getOption().getPerBooking().size() > 0) {
            additionalInfoLayout.setVisibility(View.VISIBLE);

            // Because initLayout runs from both onCreate and onResume, clearing the container
            // first keeps rows from being added twice.
            if (additionalInfoContainer.getChildCount() > 0)
                additionalInfoContainer.removeAllViews(); // Remove any previously added views

            for (PerBooking booking : TourSession.bookingRequest.getOption().getPerBooking()) {
                // Create a new LinearLayout (rowLayout) for each booking
                LinearLayout rowLayout = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(layoutParams);

                // Create and add the label TextView to the rowLayout
                TextView tourTitleText = new TextView(activity);
                // Both TextViews in a row share these params, width 0 and weight 1, so label and
                // value split the row into two equal columns.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1
                );
                textParams.setMargins(5, 5, 0, 0);
                tourTitleText.setLayoutParams(textParams);
                tourTitleText.setTypeface(boldTypeface);
                // Any label containing "entrance", in any letter case, is shown as "Entrance".
                // Other labels are shown as given.
                if (booking.getLabel().toLowerCase().contains("entrance")) {
                    tourTitleText.setText("Entrance");
                } else {
                    tourTitleText.setText(booking.getLabel());
                }
                rowLayout.addView(tourTitleText);

                // Create and add the value TextView to the rowLayout
                TextView priceText = new TextView(activity);
                priceText.setLayoutParams(textParams);
                priceText.setTypeface(boldTypeface);
                priceText.setText(booking.getUserInput());
                rowLayout.addView(priceText);

                // Records each row in the BookingSession details map, keyed by the displayed label
                // text with the user's input as the value.
                BookingSession.getInstance().getDetails().put(tourTitleText.getText().toString(), booking.getUserInput());
                // Add the rowLayout to additionalInfoContainer
                additionalInfoContainer.addView(rowLayout);
            }

        } else {
            additionalInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BookingSession.getInstance().getDetails().clear();
        BookingSession.getInstance().getSortOrders().clear();
        BookingSession.getInstance().getStopFilters().clear();
        BookingSession.getInstance().getClassFilters().clear();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.continueButton) {
            OwayTravelApp.getInstance().trackEvent("Review Destination Booking", "Continue to Payment");
            requestPromocodes();
        } else if (view.getId() == R.id.menuButton) {
            openMenu();
        } else if (view.getId() == R.id.editPaxText) {
            // Returns to the activity list when a list request exists in TourSession, otherwise to
            // the tour package screen.
            if (TourSession.listRequest != null) {
                openActivityList();
            } else {
                openTourPackage();
            }
        } else if (view.getId() == R.id.closeText) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("imagenameList",DestinationBookingActivity.imageNames.toString());
        activity = this;

        Intent intent = getIntent();
        // Locale and fonts are applied before setContentView so that the inflated layout uses
        // them.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        currencyInfo = OwayTravelApp.getInstance().getCurrency(this);
        setContentView(R.layout.review_booking);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Adds each selected per-pax entry that has a positive price to the BookingSession running
        // total. Null or zero prices are skipped.
        if (BookingSession.getInstance().getPassengers().size() > 0) {

            System.out.println("Selected PerPaxes");

            System.out.println("Selected \n" + new Gson().toJson(BookingSession.getInstance().getPassengers()));

            int count = 0;
            for (PerPax perPax : BookingSession.getInstance().getPassengers()) {
                count++;
                System.out.println("PerPax" + count);
                System.out.println("PerPax(" + perPax.getValue() + ", " + perPax.getUuid());
                System.out.println("PerPaxLabel" + perPax.getLabel());

                if (perPax.getPrice() != null && perPax.getPrice() > 0)
                    BookingSession.getInstance().addTotalPrice(perPax.getPrice());
            }
        }

        // Does the same for per-booking selections, so the total covers both kinds of extras.
        if (BookingSession.getInstance().getBookings().size() > 0) {
            System.out.println("Selected Perbookings");
            int count = 0;
            for (PerBooking perBooking : BookingSession.getInstance().getBookings()) {
                count++;
                System.out.println("perBooking" + count);
                System.out.println("perBooking(" + perBooking.getValue() + ", " + perBooking.getUuid());

                if (perBooking.getPrice() != null && perBooking.getPrice() > 0)
                    BookingSession.getInstance().addTotalPrice(perBooking.getPrice());
            }
        }

        if (BookingSession.getInstance().getTimeSlot() != null) {
            System.out.println("Selected Time Slot UUID " + BookingSession.getInstance().getTimeSlot().getUuid());
        }

        // Fills the create-booking request from the tour detail, the cart summary contact and the
        // current currency. The date is the start of the detail request's date range.
        CreateBookingRequest request = new CreateBookingRequest();
        request.setApiKey(AppConfig.cryptoKeyTwo);
        request.setBookingReference(TourSession.detailResponse.getData().getBookingNumber());
        Contact contact = new Contact();
        contact.setAddress("Yangon");
        contact.setEmail(TourSession.cartSummary.getContact().getEmail());
        contact.setFirstName(TourSession.cartSummary.getContact().getFirstName());
        contact.setLastName(TourSession.cartSummary.getContact().getLastName());
        // The phone number is sent with the country code placed before it.
        contact.setPhone(TourSession.cartSummary.getContact().getCountryCode() + TourSession.cartSummary.getContact().getPhone());
        // A period is appended to the contact title to form the salutation, so "Mr" becomes "Mr.".
        contact.setSalutation(TourSession.cartSummary.getContact().getTitle().concat("."));
        request.setContact(contact);
        request.setCurrencyCode(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());
        request.setDate(TourSession.detailRequest.getRequestDate().getFrom());
        request.setFareType(TourSession.travellerType);
        Option option = new Option();


        option.setPerBooking(BookingSession.getInstance().getBookings());
        travelerCount = TourSession.tourProduct.getAdultCount() + TourSession.tourProduct.getChildCount() + TourSession.tourProduct.getInfantCount();
        List<List<PerPax>> main = new ArrayList<>(travelerCount); // Outer list to hold lists of PerPax

        Gson gson = new Gson();
        // Groups the selected per-pax entries into one list per traveler index, using
        // getTravellerType as the index. With travelerCount 2 and entries of types 0, 0 and 1, the
        // result is [[a, b], [c]]. Entries whose type is outside 0..travelerCount-1 are left out,
        // and a traveler with no entries gets an empty list.
        for (int i = 0; i < travelerCount; i++) {
            List<PerPax> perPax = new ArrayList<>();  // Create a new list for each traveler
            // Collect the selected PerPax entries of this traveler
            for (PerPax sub : BookingSession.getInstance().getPassengers()) {
                if (sub.getTravellerType() == i) {
                    perPax.add(sub);
                }
            }

            main.add(i, perPax);  // Add the list to the main list
        }
        option.setPerPax(main);  // Set the main list to the option
        request.setOption(option);

        Rate rate = new Rate();
        // The adult rate is always set from the discounted deal price. Child and infant rates are
        // set only when the deal defines them.
        rate.setAdult(TourSession.detailResponse.getData().getRates().get(0).getDeal().getAdult().getDiscounted());
        if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild() != null)
            rate.setChild(TourSession.detailResponse.getData().getRates().get(0).getDeal().getChild().getDiscounted());
        if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant() != null)
            rate.setInfant(TourSession.detailResponse.getData().getRates().get(0).getDeal().getInfant().getDiscounted());
        request.setRate(rate);
        Traveler traveler = new Traveler();
        // The adult count is always sent; child and infant counts are set only when they are above
        // zero.
        traveler.setAdult(TourSession.tourProduct.getAdultCount());
        if (TourSession.tourProduct.getChildCount() > 0)
            traveler.setChild(TourSession.tourProduct.getChildCount());
        if (TourSession.tourProduct.getInfantCount() > 0)
            traveler.setInfant(TourSession.tourProduct.getInfantCount());
        request.setTraveler(traveler);

        if (BookingSession.getInstance().getTimeSlot() != null) {
            request.setTimeSlotUuid(BookingSession.getInstance().getTimeSlot().getUuid());
        }
        // The request is kept in TourSession.pendingBookingRequest, and the result of
        // TourSession.deepCopy is kept in TourSession.bookingRequest, which initLayout reads.
        TourSession.pendingBookingRequest = request;

        TourSession.bookingRequest = (CreateBookingRequest) TourSession.deepCopy(request);
        // The extras total is read before BookingSession.clear() below. TourSession.totalAmount is
        // replaced only when it is positive; otherwise it keeps its earlier value.
        boolean newExtras = BookingSession.getInstance().getTotalPrice()>0;
        if(newExtras)
            TourSession.totalAmount =  BookingSession.getInstance().getTotalPrice();
        // Clearing happens after the request and the total have been taken. The per-booking rows
        // in initLayout come from TourSession.bookingRequest, not from BookingSession.
        BookingSession.getInstance().clear();

        // Adds the extras total to the deal and inventory subtotals and grand totals of the
        // checkout response. It adds the same amount to the matching destination totals of the
        // checkout request, so all eight figures move together. This happens only when the extras
        // were captured from BookingSession above.
        if(newExtras){

            // Example: extras total 15 and a deal subtotal of 100 give a subtotal of 115. Each of
            // the eight figures gets the same 15.
            TourSession.allCheckOutResponse.getRates().getDeal().setSubTotal(TourSession.allCheckOutResponse.getRates().getDeal().getSubTotal()+TourSession.totalAmount);
            TourSession.allCheckOutResponse.getRates().getDeal().setGrandTotal(TourSession.allCheckOutResponse.getRates().getDeal().getGrandTotal()+TourSession.totalAmount);
            TourSession.allCheckOutResponse.getRates().getInventory().setSubTotal(TourSession.allCheckOutResponse.getRates().getInventory().getSubTotal()+TourSession.totalAmount);
            TourSession.allCheckOutResponse.getRates().getInventory().setGrandTotal(TourSession.allCheckOutResponse.getRates().getInventory().getGrandTotal()+TourSession.totalAmount);

            TourSession.allCheckOutRequest.getRates().getDeal().getDestination().setSubTotal(TourSession.allCheckOutRequest.getRates().getDeal().getDestination().getSubTotal()+TourSession.totalAmount);
            TourSession.allCheckOutRequest.getRates().getDeal().getDestination().setTotal(TourSession.allCheckOutRequest.getRates().getDeal().getDestination().getTotal()+TourSession.totalAmount);
            TourSession.allCheckOutRequest.getRates().getInventory().getDestination().setSubTotal(TourSession.allCheckOutRequest.getRates().getInventory().getDestination().getSubTotal()+TourSession.totalAmount);
            TourSession.allCheckOutRequest.getRates().getInventory().getDestination().setTotal(TourSession.allCheckOutRequest.getRates().getInventory().getDestination().getTotal()+TourSession.totalAmount);
        }

        // initLayout runs last, once travelerCount, TourSession.totalAmount and
        // TourSession.bookingRequest are set.
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        initLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Destination Review Booking");
    }

}
