/*
 * Shows the chosen tour's details and price breakdown, then sends the user on to booking or to the
 * checkout-method screen. Booking state comes from static TourSession fields filled by earlier
 * screens. onResume calls initLayout, which shows a loading dialog, reads that state through
 * loadBookingData, binds the views and calls requestConfirmation last. On a 200 reply, the reply
 * is stored in TourSession.confirmResponse, and calculatePriceAndShow fills the per-traveler rows,
 * subtotal, discount and tier. It then shows the deal total beside a second currency, taken either
 * from the inventory rate or from the converter API. The change link keeps or clears the session
 * depending on whether a list request exists.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.destinationV2.request.confirm.ConfirmRequest;
import com.mobile.oway.myapplication.destinationV2.request.confirm.Rates;
import com.mobile.oway.myapplication.destinationV2.request.confirm.Tier;
import com.mobile.oway.myapplication.destinationV2.response.confirm.ConfirmResponse;
import com.mobile.oway.myapplication.destinationV2.response.detail.DetailResponse;
import com.mobile.oway.myapplication.destinationV2.response.list.Datum;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;

import app.booking2.DestinationApi;
import app.booking2.PriceDetail;
import app.booking2.TourSession;

import app.currency.ApiCallback;
import app.currency.Currency;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.config2.AppConfig;
import app.config2.TravelHelper;

public class DestinationConfirmTourDetail extends AppCompatActivity  implements View.OnClickListener{
    ImageButton menuButton;
    ImageView backImage;
    TextView dateText;
    TextView travelersText;
    TextView tourTitleText;
    TextView durationText;
    TextView changeLink;
    TextView departureDateText;
    TextView meetingText;
    TextView pickupText;
    TextView timeText;
    TextView scheduleText;
    TextView activityText;
    TextView travelersCountText;
    TextView adultLabelText;
    TextView childLabelText;
    TextView infantLabelText;
    TextView adultCountText;
    TextView childCountText;
    TextView infantCountText;
    TextView adultPriceText;
    TextView childPriceText;
    TextView infantPriceText;
    TextView subtotalLabelText;
    TextView subtotalText;
    TextView taxLabelText;
    TextView discountText;
    TextView discountLabelText;
    TextView tierText;
    private RelativeLayout priceLayout;
    TextView  priceTypeText1;
    TextView priceValue1;
    TextView  priceTypeText2;
    TextView priceValue2;
    private Button continueButton;
    Typeface regularTypeface;
    Typeface boldTypeface;
    private String imagePath;
    private ProgressDialog loadingDialog;
    /**
     * Both are read from TourSession in loadBookingData. bookingInfo is the same object as
     * TourSession.tourProduct, so setNotes changes the session's product.
     */
    DetailResponse detailResponse;
    PriceDetail bookingInfo;


    RelativeLayout adultLayout;
    RelativeLayout childLayout;
    RelativeLayout infantLayout;
    /**
     * Adult, child and infant counts, read from the tour product's quantity, days and rooms.
     */
    int adultCount;
    int childCount;
    int infantCount;
    /**
     * Sum of the three counts, used only for the header label.
     */
    int totalTravelers;


    /**
     * Tier adjustment taken from the confirm reply. It is zeroed at the start of each price pass
     * and in goBack.
     */
    private Double tierAmount = 0.0;
    double adultBasePrice = 0;
    double childBasePrice = 0;
    double infantBasePrice = 0;
    double adultSubtotal = 0;
    double childSubtotal = 0;
    double infantSubtotal = 0;
    double subtotal = 0;
    double extraFee = 0;
    double discountAmount = 0;
    double grandTotal = 0;
    Datum selectedDatum;
    /**
     * App-selected currency: its id picks the conversion direction, and its name prefixes every
     * breakdown amount.
     */
    Currency currency;
    /**
     * Placed between the currency name and each formatted amount.
     */
    String currencySeparator = " ";
    private GetUserResponse user;
    /**
     * Asks the converter API for amount in the other currency and shows both values. Currency id 1
     * converts USD to MMK, and any other id converts MMK to USD. Example: with id 1 and amount 40,
     * the request sends origin USD, target MMK and amount 40. On a 200, the first row reads USD
     * with 40 and the second reads MMK with getConvertAmount.
     */
    private void convertAndShowPrice(final double amount){


        // Convert between USD and MMK depending on the selected currency
        String converterCurrency;

        if(currency.getCurrencyId()==1){
            converterCurrency = "MMK";
        } else {
            converterCurrency = "USD";
        }

        String originCurrency;

        if(currency.getCurrencyId()!=1){
            originCurrency = "MMK";
        } else {
            originCurrency = "USD";
        }

        ConverterRequest request = new ConverterRequest();
        request.setApiKey(AppConfig.authKeyTertiary);
        request.setConvertCurrency(converterCurrency);
        request.setOriginCurrency(originCurrency);
        request.setAmount(amount);
        request.setChannelType(2);

        // Read inside the callback to decide which currency labels the first row.
        final String capturedCurrency = converterCurrency;

        Gson gson = new Gson();
        String json = gson.toJson(request);
        System.out.println("converter request" + json);
        DestinationApi.convertCurrency(request, new ApiCallback<ConverterResponse>() {
            @Override
            public void success(int statusCode, String message, ConverterResponse data) {
                // A non-200 reply leaves the two price rows unchanged and shows the server
                // message.
                if(statusCode==200){
                    if(capturedCurrency.equals("MMK")){
                        priceTypeText1.setText(getResources().getString(R.string.usd_price_label));
                        priceValue1.setText("USD " + TravelHelper.formatPriceForCurrencyCode(amount,"USD"));
                        priceTypeText2.setText(getResources().getString(R.string.mmk_price_label));
                        priceValue2.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(data.getConvertAmount(), "MMK"));
                    } else {
                        priceTypeText1.setText(getResources().getString(R.string.mmk_price_label));
                        priceValue1.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(amount, "MMK"));
                        priceTypeText2.setText(getResources().getString(R.string.usd_price_label));
                        priceValue2.setText("USD " + TravelHelper.formatPriceForCurrencyCode(data.getConvertAmount(),"USD"));
                    }
                } else {
                    Toast.makeText(DestinationConfirmTourDetail.this,message,Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void fail(String error) {
                // A failed call also leaves the price rows unchanged and shows the error in a
                // toast.
                Toast.makeText(DestinationConfirmTourDetail.this,"converter api fail " + error,Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Sends the chosen counts, fare type, first rate entry and tier to the confirm API. A 200
     * dismisses the loading dialog, stores the response in TourSession and fills the price views.
     * Any other status or a failure dismisses the dialog and shows a toast; the next resume sends
     * the request again.
     */
    private void requestConfirmation(){
        ConfirmRequest confirmRequest = new ConfirmRequest();
        // Child and infant counts come from the product's days and rooms fields, the same mapping
        // loadBookingData uses.
        confirmRequest.setAdult(TourSession.tourProduct.getQuantity());
        confirmRequest.setChild(TourSession.tourProduct.getDays());
        confirmRequest.setInfant(TourSession.tourProduct.getRooms());
        confirmRequest.setApiKey(AppConfig.cryptoKeyOne);
        confirmRequest.setChannelType(2);
        // "foreign" is sent as "foreigner"; any other traveller type is sent unchanged.
        String userType = TourSession.travellerType.equals("foreign")?"foreigner":TourSession.travellerType;
        confirmRequest.setFareType(userType);
        confirmRequest.setProductId(7);

        Rates rates = new Rates();
        // Only the first rate entry is sent, so an empty rates list throws here.
        rates.setDeal(TourSession.detailResponse.getData().getRates().get(0).getDeal());
        rates.setInventory(TourSession.detailResponse.getData().getRates().get(0).getInventory());
        confirmRequest.setRates(rates);
        confirmRequest.setSource(TourSession.detailResponse.getData().getOwayExclusive().getSource());

        Tier tier = new Tier();
        //for employee
        GetUserResponse employee = OwayTravelApp.getInstance().getSignedInUser(this);
        // With no signed-in user, or a user code other than EMP, the configured tier is sent. Its
        // type is "%" when the tier response says "%" and "USD" otherwise, and its amount is
        // parsed from a string, so non-numeric text throws NumberFormatException. Signed-in EMP
        // users get a tier of 0 USD.
        if(employee == null || !OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")){
            tier.setType(OwayTravelApp.getInstance().getTierResponse(this).getData().getTierPriceType().equals("%")?"%":"USD");
            tier.setAmount(Double.parseDouble(OwayTravelApp.getInstance().getTierResponse(this).getData().getTierAmount()));
        }else{
            tier.setAmount(0.0);
            tier.setType("USD");
        }
        confirmRequest.setTier(tier);
        Gson gson = new Gson();
        DestinationApi.confirmDestination(confirmRequest, new ApiCallback<ConfirmResponse>() {
            @Override
            public void success(int statusCode, String message, ConfirmResponse data) {
                if(statusCode==200){
                    // Every outcome dismisses the dialog; isShowing skips the call when the dialog
                    // is already closed.
                    if(loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    // Stored before calculatePriceAndShow because that method reads the reply only
                    // through TourSession.
                    TourSession.confirmResponse = data;
                    calculatePriceAndShow();
                } else {
                    if(loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(DestinationConfirmTourDetail.this,message,Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void fail(String error) {
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                Toast.makeText(DestinationConfirmTourDetail.this,error,Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Nulls the product, detail, datum, order reference, daily rate and confirm state so a new
     * package pick starts empty. listRequest is left as it is.
     */
    private void clearSession(){
        TourSession.tourProduct = null;
        TourSession.detailResponse = null;
        TourSession.detailRequest = null;
        TourSession.datum = null;
        TourSession.pendingOrderRef = null;
        TourSession.dailyRateResponse = null;
        TourSession.confirmResponse = null;
    }


    private void goBack(){
        // Clears the tier, closes the screen and applies the reverse zoom animation.
        tierAmount = 0.0;
        finish();
        overridePendingTransition(R.anim.zoom_back_in, R.anim.zoom_back_out);
    }



    private void goToTourPackages(){
        // Clears the session and closes this screen, so back from the package list does not return
        // here.
        clearSession();
        Intent intent = new Intent(DestinationConfirmTourDetail.this, DestinationTourPackageActivity.class);
        startActivity(intent);
        finish();
    }



    private void goToActivityList(){
        // Keeps the session and leaves this screen on the back stack.
        Intent intent = new Intent(DestinationConfirmTourDetail.this, DestinationActivityListener.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.zoom_back_in);
    }



    /**
     * Reads the shared booking state and binds the header. TourSession.tourProduct must be set,
     * because its notes, code and counts are used without null checks. It also finds
     * departureDateText, which initLayout styles afterwards, so this method has to run first.
     */
    private void loadBookingData(){
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        getIntent();
        detailResponse = TourSession.detailResponse;
        imagePath = TourSession.pendingOrderRef;
        bookingInfo = TourSession.tourProduct;
        selectedDatum = TourSession.datum;
        // A selected datum replaces pendingOrderRef with the path of its first image. Either value
        // is then stored in the product's notes.
        if(selectedDatum != null){
            imagePath = selectedDatum.getImages().get(0).getPath();
        }
        bookingInfo.setNotes(imagePath);

        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        currency = OwayTravelApp.getInstance().getCurrency(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, while back is handled by backIcon's own listener.
        setSupportActionBar(toolbar);

        backImage = (ImageView) findViewById(R.id.backIcon);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });


        menuButton = (ImageButton) findViewById(R.id.menuButton);
        // The menu button, change link and continue button all share this activity's onClick.
        menuButton.setOnClickListener(this);

        dateText = (TextView) findViewById(R.id.dateText);
        travelersText = (TextView) findViewById(R.id.travelerText);

        travelersCountText = (TextView) findViewById(R.id.TravelerCount);

        dateText.setTypeface(boldTypeface);
        travelersText.setTypeface(boldTypeface);
        travelersCountText.setTypeface(boldTypeface);
        dateText.setText(getString(R.string.tour_detail_title));


        departureDateText = (TextView) findViewById(R.id.departureDate);
        // code holds the departure date as yyyy-MM-dd, and it is shown as dd MMM yyyy in both the
        // header and the detail row. A parse failure only shows a toast and leaves both texts
        // unset.
        try{
            SimpleDateFormat curr = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = curr.parse(bookingInfo.getCode());
            SimpleDateFormat curr2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            travelersText.setText(""+curr2.format(d));
            departureDateText.setText(""+curr2.format(d));
        } catch (ParseException e){
            Toast.makeText(this,"date parse exception",Toast.LENGTH_LONG).show();
        }
        adultCount = bookingInfo.getQuantity();
        childCount = bookingInfo.getDays();
        infantCount = bookingInfo.getRooms();
        // The product price seeds discountAmount; calculatePriceAndShow later replaces it with the
        // reply's discount.
        discountAmount = bookingInfo.getPrice();

        totalTravelers = adultCount + childCount + infantCount;
        // Singular only for exactly one traveler, so zero reads as "0 travelers".
        if(totalTravelers==1){
            travelersCountText.setText(totalTravelers + " traveler");
        }else{
            travelersCountText.setText(totalTravelers + " travelers");
        }

    }

    private void openMenu(){
        Intent intent = new Intent(DestinationConfirmTourDetail.this, MenuActivity.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Runs only after a 200 confirm reply and fills views that initLayout found. The price layout
     * is made visible here, which is the first time it appears after initLayout hides it.
     */
    private void calculatePriceAndShow(){
        priceLayout.setVisibility(View.VISIBLE);
        tierAmount = 0.0;

        subtotalLabelText.setText(getString(R.string.subtotal_label));
        discountLabelText.setText(getString(R.string.discount_label));
        taxLabelText.setText(getResources().getString(R.string.tax_label));

        adultLabelText.setText(getResources().getString(R.string.adult_label));
        infantLabelText.setText(getResources().getString(R.string.infant_label));


        // Each base price is unboxed only after a null check, so a missing price counts as 0 and
        // its row shows a zero subtotal.
        if(TourSession.confirmResponse.getRates().getDeal().getDestination().getAdultBase()!=null){
            adultBasePrice = TourSession.confirmResponse.getRates().getDeal().getDestination().getAdultBase();
        } else {
            adultBasePrice = 0;
        }
        if(TourSession.confirmResponse.getRates().getDeal().getDestination().getChildBase()!=null){
            childBasePrice = TourSession.confirmResponse.getRates().getDeal().getDestination().getChildBase();
        } else {
            childBasePrice = 0;
        }
        if(TourSession.confirmResponse.getRates().getDeal().getDestination().getInfantBase()!=null){
            infantBasePrice = TourSession.confirmResponse.getRates().getDeal().getDestination().getInfantBase();
        } else {
            infantBasePrice = 0;
        }
        tierAmount = TourSession.confirmResponse.getRates().getDeal().getDestination().getTierAmount();

        // A category whose count is 0 has both its count text and its row hidden.
        if(adultCount > 0){
            adultCountText.setVisibility(View.VISIBLE);
            adultLayout.setVisibility(View.VISIBLE);
        }
        else{
            adultCountText.setVisibility(View.GONE);
            adultLayout.setVisibility(View.GONE);
        }

        if(childCount > 0){
            childCountText.setVisibility(View.VISIBLE);
            childLayout.setVisibility(View.VISIBLE);
        } else{
            childCountText.setVisibility(View.GONE);
            childLayout.setVisibility(View.GONE);
        }
        if(infantCount > 0 ){
            infantCountText.setVisibility(View.VISIBLE);
            infantLayout.setVisibility(View.VISIBLE);
        } else{
            infantCountText.setVisibility(View.GONE);
            infantLayout.setVisibility(View.GONE);
        }

        adultCountText.setText(getString(R.string.adult_count_format,adultCount));
        childCountText.setText(getString(R.string.child_count_format,childCount));
        infantCountText.setText(getString(R.string.infant_count_format,infantCount));


        // Each subtotal is count times base price. Example: 2 adults at 30 give 60, 1 child at 15
        // gives 15 and no infants give 0, so the subtotal is 75.
        adultSubtotal = (adultCount) * adultBasePrice;
        adultPriceText.setText(currency.getCurrencyName() + currencySeparator + TravelHelper.formatPriceForCurrency(adultSubtotal,this));
        childSubtotal = (childCount) * childBasePrice;
        childPriceText.setText(currency.getCurrencyName() + currencySeparator + TravelHelper.formatPriceForCurrency(childSubtotal,this));
        infantSubtotal = (infantCount) * infantBasePrice;
        infantPriceText.setText(currency.getCurrencyName() + currencySeparator + TravelHelper.formatPriceForCurrency(infantSubtotal,this));
        subtotal = adultSubtotal + childSubtotal + infantSubtotal;
        subtotalText.setText(currency.getCurrencyName() + currencySeparator + TravelHelper.formatPriceForCurrency(subtotal,this));

        discountAmount = TourSession.confirmResponse.getRates().getDeal().getDestination().getDiscountAmount();
        // The minus is added as text, so a discount of 10 reads as minus, the currency name, then
        // 10.
        discountText.setText("-" + currency.getCurrencyName() + currencySeparator + TravelHelper.formatPriceForCurrency(discountAmount,this));


        // The sign is printed separately from the amount: a tier of -3 shows a minus and 3, and a
        // tier of 0 shows with a plus.
        if(tierAmount>=0.00){
            tierText.setText("+"+currency.getCurrencyName() + currencySeparator + TravelHelper.formatPriceForCurrency(tierAmount,this));
        }else{
            tierText.setText("-"+currency.getCurrencyName() + currencySeparator + TravelHelper.formatPriceForCurrency(Math.abs(tierAmount),this));

        }


        // Example: subtotal 75, extraFee 0, tier 5 and discount 10 give a grandTotal of 70.
        grandTotal = subtotal + (extraFee + tierAmount) - discountAmount;

        // When the inventory is priced in the currency named by getOtherCurrencyName, both totals come
        // straight from the response. Otherwise the deal total goes through the converter API.
        if(TourSession.confirmResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(this))){
            showInventoryRate(TourSession.confirmResponse.getRates().getDeal().getDestination().getTotal());
        }else{
            convertAndShowPrice(TourSession.confirmResponse.getRates().getDeal().getDestination().getTotal());
        }

    }
    /**
     * Runs on each resume, so every resume shows a new dialog and sends a new confirm request.
     * Order matters here: loadBookingData must come before departureDateText is styled, and
     * requestConfirmation comes last because its success path fills the price views found above.
     * priceLayout stays hidden until that reply arrives.
     */
    private void initLayout(){
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading_message));
        loadingDialog.show();
        priceLayout = (RelativeLayout) findViewById(R.id.totalPriceLayout);
        priceLayout.setVisibility(View.GONE);

        loadBookingData();

        tourTitleText = (TextView) findViewById(R.id.packageTitle);
        durationText = (TextView) findViewById(R.id.packageDuration);
        changeLink = (TextView) findViewById(R.id.changeLink);
        meetingText = (TextView) findViewById(R.id.meetingText);
        pickupText = (TextView) findViewById(R.id.pickUpText);
        timeText = (TextView) findViewById(R.id.timeText);
        activityText = (TextView) findViewById(R.id.JoinActivityText);
        scheduleText = (TextView) findViewById(R.id.scheduleText);

        tourTitleText.setTypeface(regularTypeface);
        durationText.setTypeface(regularTypeface);
        changeLink.setTypeface(regularTypeface);

        departureDateText.setTypeface(regularTypeface);
        meetingText.setTypeface(regularTypeface);
        pickupText.setTypeface(regularTypeface);
        timeText.setTypeface(regularTypeface);
        activityText.setTypeface(regularTypeface);
        scheduleText.setTypeface(regularTypeface);
        // Title and duration come from TourSession.detailResponse, read earlier in
        // loadBookingData.
        tourTitleText.setText(detailResponse.getData().getTitle()+"");
        durationText.setText(detailResponse.getData().getDuration()+"Day(s)");
        changeLink.setText(getResources().getString(R.string.change_link));
        changeLink.setOnClickListener(this);

        meetingText.setText(getResources().getString(R.string.meeting_label));
        pickupText.setText(getResources().getString(R.string.pickup_label));


        // The traveler summary lists all three counts, including any that are zero.
        timeText.setText(bookingInfo.getQuantity()+" Adult(s), "+bookingInfo.getDays()+" Child(s), "+bookingInfo.getRooms()+" Infant(s)");
        activityText.setText(getResources().getString(R.string.join_activity_label));
        scheduleText.setText("12:30-13:30");
        //price view definition


        adultLabelText = (TextView) findViewById(R.id.adultCountText);
        childLabelText = (TextView) findViewById(R.id.childCountText);
        infantLabelText = (TextView) findViewById(R.id.infantCountText);
        adultCountText = (TextView) findViewById(R.id.adultCount);
        childCountText = (TextView) findViewById(R.id.childCount);
        infantCountText = (TextView) findViewById(R.id.infantCount);
        adultPriceText = (TextView) findViewById(R.id.adultPrice);
        childPriceText = (TextView) findViewById(R.id.childPrice);
        infantPriceText = (TextView) findViewById(R.id.infantPrice);
        subtotalLabelText = (TextView) findViewById(R.id.subTotalLabel);
        subtotalText = (TextView) findViewById(R.id.subtotalText);
        taxLabelText = (TextView) findViewById(R.id.taxAttText);
        discountText = (TextView) findViewById(R.id.discountText);
        discountLabelText = (TextView) findViewById(R.id.discountLabel);
        tierText = (TextView) findViewById(R.id.tierText);
        priceTypeText1 = (TextView) findViewById(R.id.priceTypeText);
        priceValue1 = (TextView) findViewById(R.id.priceText);
        priceTypeText2 = (TextView) findViewById(R.id.priceTypeText2);
        priceValue2 = (TextView) findViewById(R.id.priceText2);

        adultLayout = (RelativeLayout) findViewById(R.id.adultLayout);
        childLayout = (RelativeLayout) findViewById(R.id.childLayout);
        infantLayout = (RelativeLayout) findViewById(R.id.infantLayout);

        adultLabelText.setTypeface(regularTypeface);
        childLabelText.setTypeface(regularTypeface);
        infantLabelText.setTypeface(regularTypeface);
        adultCountText.setTypeface(regularTypeface);
        adultPriceText.setTypeface(regularTypeface);
        childCountText.setTypeface(regularTypeface);
        childPriceText.setTypeface(regularTypeface);
        infantCountText.setTypeface(regularTypeface);
        infantPriceText.setTypeface(regularTypeface);
        subtotalLabelText.setTypeface(regularTypeface);
        subtotalText.setTypeface(regularTypeface);
        taxLabelText.setTypeface(regularTypeface);
        discountText.setTypeface(regularTypeface);
        discountLabelText.setTypeface(regularTypeface);
        tierText .setTypeface(regularTypeface);
        priceTypeText1.setTypeface(regularTypeface);
        priceValue1.setTypeface(regularTypeface);
        priceTypeText2.setTypeface(regularTypeface);
        priceValue2.setTypeface(regularTypeface);

        continueButton = (Button) findViewById(R.id.continueButton);
        continueButton.setTypeface(regularTypeface);
        continueButton.setText(getString(R.string.continue_button));
        continueButton.setOnClickListener(this);

        requestConfirmation();

    }
    /**
     * price is the deal total. If getOtherCurrencyName is "MMK", the deal total is labelled USD and
     * the inventory total MMK; otherwise the deal total is labelled MMK and the inventory total
     * USD.
     */
    private void showInventoryRate(Double price){

        if(OwayTravelApp.getInstance().getOtherCurrencyName(DestinationConfirmTourDetail.this).equals("MMK")){
            priceTypeText1.setText(getResources().getString(R.string.usd_price_label));
            priceTypeText2.setText(getResources().getString(R.string.mmk_price_label));




            priceValue1.setText("USD " + TravelHelper.formatPriceForCurrencyCode(price,"USD"));
            // The second value is the inventory total taken directly from the reply, without any
            // conversion call.
            priceValue2.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(TourSession.confirmResponse.getRates().getInventory().getDestination().getTotal(), "MMK"));
        } else {
            priceTypeText1.setText(getResources().getString(R.string.mmk_price_label));
            priceValue1.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(price, "MMK"));
            priceTypeText2.setText(getResources().getString(R.string.usd_price_label));
            priceValue2.setText("USD " + TravelHelper.formatPriceForCurrencyCode(TourSession.confirmResponse.getRates().getInventory().getDestination().getTotal(),"USD"));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the screen; goBack then resets the tier and applies
        // the zoom-back animation.
        super.onBackPressed();
        goBack();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.continueButton){
            OwayTravelApp.getInstance().trackEvent("Confirm Destination", "Confirm");

            // Signed-in users skip the checkout-method screen and go straight to booking, recorded
            // as a login add-to-cart step.
            if(OwayTravelApp.getInstance().getSignedInUser(this) != null){
                TourSession.trackAddToCart(this,"login");
                startActivity(new Intent(DestinationConfirmTourDetail.this,DestinationBookingActivity.class));
            }else{
                startActivity(new Intent(DestinationConfirmTourDetail.this,DestinationCheckOutMethodActivity.class));
            }

        }
        else if(v.getId() == R.id.menuButton){
            openMenu();
        }
        else if(v.getId() == R.id.changeLink){

            OwayTravelApp.getInstance().trackEvent("Confirm Destination", "Change Destination");

            // With a saved list request, the user returns to the activity list and the session is
            // kept. Otherwise the session is cleared and the package list opens.
            if(TourSession.listRequest != null){
                goToActivityList();
            }else{
                goToTourPackages();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_price_detail_for_destination);
        // Views are bound later, when onResume calls initLayout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        initLayout();

    }
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Confirm Destination");
    }
}
