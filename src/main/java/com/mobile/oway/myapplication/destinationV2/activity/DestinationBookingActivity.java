/*
 * Collects contact and traveller details for a destination booking, then hands them to the review
 * screen. On create, the screen wires its views and applies fonts, then shows a progress dialog
 * and loads payment methods. Users coded "EMP" first confirm rates through requestConfirm;
 * everyone else goes straight to callAllCheckoutApi. Only a checkout response with at least one
 * payment method builds the passenger form list. Requests and responses pass between methods and
 * screens through static TourSession fields. A form can ask for a photo through onPhotoSelected,
 * which picks from the gallery or camera, uploads the file to S3 and shows it once the upload
 * listener calls back.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.intentfilter.androidpermissions.PermissionManager;
import com.intentfilter.androidpermissions.models.DeniedPermissions;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.destinationV2.request.confirm.ConfirmRequest;
import com.mobile.oway.myapplication.destinationV2.request.confirm.Rates;
import com.mobile.oway.myapplication.destinationV2.request.confirm.Tier;
import com.mobile.oway.myapplication.destinationV2.response.confirm.ConfirmResponse;
import com.mobile.oway.myapplication.flightV3.response.confirm.Deal;
import com.mobile.oway.myapplication.flightV3.response.confirm.Destination;
import com.mobile.oway.myapplication.flightV3.response.confirm.Inventory;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.ui.ItemModel;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;

import com.github.aakira.expandablelayout.Utils;
import app.currency.ApiCallback;
import api.ApiClient;
import app.base.BaseActivity;
import app.booking2.BookingOrder;
import app.booking2.BookingSession;
import app.booking2.DestinationApi;
import app.booking2.TourSession;
import app.config2.AppConfig;
import app.config2.ConfirmListener;
import app.config2.ImageUtils;
import app.config2.S3UploadListener;
import app.config2.TravelHelper;
import booking.passenger.PassengerFormAdapter;
import com.mobile.oway.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import mm.kso.stepviewlib.HorizontalStepView;

/**
 * PassengerFormAdapter calls back into onPhotoSelected through the ImagePickListener interface,
 * and this activity reads the adapter's holders, validators and booking request when Next is
 * pressed.
 */
public class DestinationBookingActivity extends BaseActivity implements View.OnClickListener, PassengerFormAdapter.ImagePickListener {

    /**
     * Request code for the gallery pick; the camera branch in onActivityResult matches a different
     * literal code.
     */
    private static int pickImageRequestCode = 1;

    TextView titleView;
    ImageButton backButton, menuButton;
    private HorizontalStepView stepView;
    NestedScrollView scrollView;
    private Button nextButton;
    RecyclerView recyclerView;
    private RelativeLayout listContainer;

    private String[] stepLabels = new String[] { "Book", "Review", "Payment", "E-Ticket",};
    /**
     * View types for the list items: index 0 is the contact block, 1 each traveller form, 2 the
     * booking options block.
     */
    private int[] itemTypes = new int[] {1, 2, 3};

    PassengerFormAdapter adapter;

    LinearLayoutManager layoutManager = null;

    private TransferUtility transferUtility;
    TransferListener transferListener;
    /**
     * Recreated on every onActivityResult; dismissed by showPickedImage, by the upload listener or
     * when no result branch matches.
     */
    ProgressDialog progressDialog4;

    private PermissionManager permissionHelper;

    /**
     * Uploaded image file names, one slot per pendingImageIndex; static, so they outlive the
     * activity until a successful Next clears them.
     */
    public static List<String> imageNames = new ArrayList<>();

    /**
     * Holds the camera target file after setImageUri, or the saved thumbnail path after a gallery
     * pick; showPickedImage decodes it when imageUri is null.
     */
    private String imagePath;
    /**
     * Set only by setImageUri for a camera capture; showPickedImage loads from it, then clears it
     * so later gallery picks fall back to imagePath.
     */
    Uri imageUri;
    /**
     * Slot in imageNames for the photo being picked, taken from the position given to
     * onPhotoSelected.
     */
    int pendingImageIndex = 0;

    ImageView targetImageView;


    /**
     * Builds the confirm request from TourSession.detailResponse: traveller counts, the deal and
     * inventory of the first rate, the source, and a tier of 0 USD. On success the stored
     * confirmResponse is what callAllCheckoutApi reads next.
     */
    private void requestConfirm() {
        ConfirmRequest confirmRequest = new ConfirmRequest();
        confirmRequest.setAdult(TourSession.detailResponse.getMeta().getRequested().getTraveler().getAdult());
        confirmRequest.setChild(TourSession.detailResponse.getMeta().getRequested().getTraveler().getChild());
        confirmRequest.setInfant(TourSession.detailResponse.getMeta().getRequested().getTraveler().getInfant());
        confirmRequest.setApiKey(AppConfig.cryptoKeyOne);
        confirmRequest.setChannelType(2);
        // The session value "foreign" is sent as "foreigner"; any other traveller type is sent
        // unchanged.
        confirmRequest.setFareType(TourSession.travellerType.equals("foreign") ? "foreigner" : TourSession.travellerType);
        confirmRequest.setProductId(7);

        Rates rates = new Rates();
        // get(0) needs at least one rate in the detail response; only the first one is confirmed.
        rates.setDeal(TourSession.detailResponse.getData().getRates().get(0).getDeal());
        rates.setInventory(TourSession.detailResponse.getData().getRates().get(0).getInventory());
        confirmRequest.setRates(rates);

        confirmRequest.setSource(TourSession.detailResponse.getData().getOwayExclusive().getSource());

        Tier tier = new Tier();
        tier.setAmount(0D);
        tier.setType("USD");
        confirmRequest.setTier(tier);

        Gson gson = new Gson();

        DestinationApi.confirmDestination(confirmRequest, new ApiCallback<ConfirmResponse>() {
            @Override
            public void success(int statusCode, String message, ConfirmResponse response) {
                // Only a 200 stores the response and moves on to checkout. Any other status, or a
                // failure, closes the progress dialog and shows a message.
                if (statusCode == 200) {
                    TourSession.confirmResponse = response;
                    callAllCheckoutApi();
                } else {
                    hideProgressDialog();
                    Toast.makeText(DestinationBookingActivity.this, "Could not load payment methods", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String reason) {
                hideProgressDialog();
                Toast.makeText(DestinationBookingActivity.this, "Could not load payment methods", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Registers the lead contact as a guest using name and email from the adapter's booking
     * request. On success it fills the shared user-property map and opens review.
     */
    private void registerGuest(final BookingOrder bookingOrder) {
        GuestRegisterRequest guestRegisterRequest = new GuestRegisterRequest();
        guestRegisterRequest.setApiKey(AppConfig.authKeySecondary);
        guestRegisterRequest.setChannelType(2);
        guestRegisterRequest.setFirstName(bookingOrder.getInfo().getFirstName());
        guestRegisterRequest.setLastName(bookingOrder.getInfo().getLastName());
        guestRegisterRequest.setEmail(bookingOrder.getInfo().getEmail());
        guestRegisterRequest.setSessionId("");


        String jsonString = new Gson().toJson(guestRegisterRequest);

        ApiClient.registerGuest(guestRegisterRequest, new ApiCallback<GuestRegisterResponse>() {
            // Every success callback stores the response and goes on to review, whatever its
            // status. fail() closes the progress dialog and shows a message.
            @Override
            public void success(int statusCode, String message, GuestRegisterResponse response) {
                hideProgressDialog();

                String jsonString = new Gson().toJson(response);

                TourSession.guestRegisterResponse = response;

                // TravelHelper.extraParams is a shared map; these puts overwrite earlier values
                // under the same keys before setUserProperties reads it.
                TravelHelper.extraParams.put("Name", bookingOrder.getInfo().getFirstName() + " " + bookingOrder.getInfo().getLastName());
                TravelHelper.extraParams.put("Email", bookingOrder.getInfo().getEmail());

                String phCode = bookingOrder.getInfo().getPhoneCode();
                String ph = bookingOrder.getInfo().getPhoneNumber();
                // Example: phone code "95" and number "09123" become "+95" and "9123", stored as
                // "+959123"; a code already starting with "+" is kept.
                if (!phCode.startsWith("+")) {
                    String cc = "+" + phCode;
                    phCode = cc;
                }
                // drop the leading zero of a local number
                if (ph.startsWith("0")) {
                    ph = ph.substring(1);
                }
                TravelHelper.extraParams.put("Phone", phCode + ph);
                TravelHelper.extraParams.put("Guest_ID", response.getGuestId());

                // Any title other than exactly "Mr" is recorded as "F".
                TravelHelper.extraParams.put("Gender", bookingOrder.getInfo().getTitle().equals("Mr") ? "M" : "F");

                // Nationality is derived from the phone code, not from a nationality field: only
                // code "95" yields "Myanmar".
                TravelHelper.extraParams.put("Nationality", bookingOrder.getInfo().getPhoneCode().equals("95") ? "Myanmar" : "Foreigner");

                TravelHelper.extraParams.put("App Currency", OwayTravelApp.getInstance().getCurrency(DestinationBookingActivity.this).getCurrencyName());
                TravelHelper.extraParams.put("App Language", OwayTravelApp.getInstance().getLanguageCode().toUpperCase());

                TravelHelper.extraParams.put("UserType", "Guest");
                TravelHelper.extraParams.put("MSG-email", true);
                TravelHelper.extraParams.put("MSG-push", true);
                TravelHelper.extraParams.put("MSG-sms", true);
                OwayTravelApp.setUserProperties(TravelHelper.extraParams);

                startReview();
            }

            @Override
            public void fail(String reason) {
                hideProgressDialog();
                Toast.makeText(DestinationBookingActivity.this, "Registration failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * finish() comes first so the overridden transition applies to this activity's exit.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.back_enter_anim, R.anim.back_exit_anim);
    }

    /**
     * Snapshots the adapter's booking request into TourSession.cartSummary before launching, so
     * the review screen can read it. The adapter exists only after buildItemList has run.
     */
    private void startReview() {
        Intent nextIntent = new Intent(DestinationBookingActivity.this, ReviewBookingActivity.class);
        TourSession.cartSummary = adapter.getBookingRequest();
        startActivity(nextIntent);
    }

    /**
     * Uploads the file under its bare file name as key. The transfer listener is attached only
     * while the transfer is waiting or in progress.
     */
    private void beginUpload(String filePath) {
        if (filePath == null) {
            Toast.makeText(this, "Could not find the filepath of the selected file",
                    Toast.LENGTH_LONG).show();

            return;
        }

        Log.e("new imagepath",filePath);

        File file = new File(filePath);
        TransferObserver observer = transferUtility.upload(AppConfig.destinationGuestImageBucket, file.getName(), file);

        if (TransferState.WAITING.equals(observer.getState())
                || TransferState.WAITING_FOR_NETWORK.equals(observer.getState())
                || TransferState.IN_PROGRESS.equals(observer.getState()) ) {
            observer.setTransferListener(transferListener);
        }
    }

    /**
     * Shows the progress dialog that the confirm and checkout callbacks later close. "EMP" users
     * confirm rates first; signed-out and other users check out directly.
     */
    private void proceedToCheckout() {
        showProgressDialog();

        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                requestConfirm();
            } else {
                callAllCheckoutApi();
            }
        } else {
            callAllCheckoutApi();
        }
    }

    /**
     * Builds the checkout request from TourSession.confirmResponse and the detail response, stores
     * it in TourSession and posts it. For users who skip requestConfirm, confirmResponse must
     * already be set, because these lines read it.
     */
    private void callAllCheckoutApi() {
        AllCheckOutRequest allCheckOutRequest = new AllCheckOutRequest();
        allCheckOutRequest.setChannelType(2);
        allCheckOutRequest.setSubChannelType(4);
        allCheckOutRequest.setProductId(7);
        // Role 4 is the default; a signed-in user coded "EMP" overrides it with 15 just below.
        allCheckOutRequest.setUserRoleId(4);

        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                allCheckOutRequest.setUserRoleId(15);
            }
        }

        allCheckOutRequest.setSource(TourSession.detailResponse.getData().getOwayExclusive().getSource());
        allCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
        allCheckOutRequest.setAdult(TourSession.confirmResponse.getAdult());
        allCheckOutRequest.setChild(TourSession.confirmResponse.getChild());
        allCheckOutRequest.setInfant(TourSession.confirmResponse.getInfant());
        allCheckOutRequest.setFareType(TourSession.travellerType.equals("foreign") ? "foreigner" : TourSession.travellerType);

        PaymentMethodDetailInfo pmi = new PaymentMethodDetailInfo(5, 19);
        allCheckOutRequest.setPaymentMethodDetailInfo(pmi);
        allCheckOutRequest.setPromoInfo(null);

        // The confirmed prices are copied field by field into the flightV3 rate model that
        // AllCheckOutRequest takes, once for the deal and once for the inventory.
        com.mobile.oway.myapplication.flightV3.response.confirm.Rates rates = new com.mobile.oway.myapplication.flightV3.response.confirm.Rates();

        Deal deal = new Deal();
        deal.setCurrencyCode(TourSession.confirmResponse.getRates().getDeal().getCurrencyCode());

        Destination destination = new Destination();
        destination.setAdultBase(TourSession.confirmResponse.getRates().getDeal().getDestination().getAdultBase());
        // Child and infant bases are copied only when the first session rate's deal has a child or
        // infant entry; otherwise 0.0 is sent. A tour with no child price sends a childBase of 0.0
        // even if the confirm response has a value.
        if (TourSession.rates.get(0).getDeal().getChild() != null) {
            destination.setChildBase(TourSession.confirmResponse.getRates().getDeal().getDestination().getChildBase());
        } else {
            destination.setChildBase(0D);
        }
        if (TourSession.rates.get(0).getDeal().getInfant() != null) {
            destination.setInfantBase(TourSession.confirmResponse.getRates().getDeal().getDestination().getInfantBase());
        } else {
            destination.setInfantBase(0D);
        }
        destination.setDiscountAmount(TourSession.confirmResponse.getRates().getDeal().getDestination().getDiscountAmount());
        destination.setDiscountPercent(TourSession.confirmResponse.getRates().getDeal().getDestination().getDiscountPercent());
        destination.setSubTotal(TourSession.confirmResponse.getRates().getDeal().getDestination().getSubTotal());
        destination.setTotal(TourSession.confirmResponse.getRates().getDeal().getDestination().getTotal());
        destination.setTaxAmount(TourSession.confirmResponse.getRates().getDeal().getDestination().getTaxAmount());
        destination.setTierAmount(TourSession.confirmResponse.getRates().getDeal().getDestination().getTierAmount());

        deal.setDestination(destination);
        rates.setDeal(deal);

        // The inventory block mirrors the deal block, with the same child and infant checks
        // against TourSession.rates.
        Destination inventory_dest = new Destination();
        Inventory inventory = new Inventory();
        inventory.setCurrencyCode(TourSession.confirmResponse.getRates().getInventory().getCurrencyCode());

        inventory_dest.setAdultBase(TourSession.confirmResponse.getRates().getInventory().getDestination().getAdultBase());
        if (TourSession.rates.get(0).getDeal().getChild() != null) {
            inventory_dest.setChildBase(TourSession.confirmResponse.getRates().getInventory().getDestination().getChildBase());
        } else {
            inventory_dest.setChildBase(0D);
        }
        if (TourSession.rates.get(0).getDeal().getInfant() != null) {
            inventory_dest.setInfantBase(TourSession.confirmResponse.getRates().getInventory().getDestination().getInfantBase());
        } else {
            inventory_dest.setInfantBase(0D);
        }
        inventory_dest.setDiscountAmount(TourSession.confirmResponse.getRates().getInventory().getDestination().getDiscountAmount());
        inventory_dest.setDiscountPercent(TourSession.confirmResponse.getRates().getInventory().getDestination().getDiscountPercent());
        inventory_dest.setSubTotal(TourSession.confirmResponse.getRates().getInventory().getDestination().getSubTotal());
        inventory_dest.setTotal(TourSession.confirmResponse.getRates().getInventory().getDestination().getTotal());
        inventory_dest.setTaxAmount(TourSession.confirmResponse.getRates().getInventory().getDestination().getTaxAmount());
        inventory_dest.setTierAmount(TourSession.confirmResponse.getRates().getInventory().getDestination().getTierAmount());

        inventory.setDestination(inventory_dest);
        rates.setInventory(inventory);
        allCheckOutRequest.setRates(rates);
        Gson gson = new Gson();

        // Stored before posting, so the same request object stays available in the session after
        // this call.
        TourSession.allCheckOutRequest = allCheckOutRequest;
        String jsonString = gson.toJson(allCheckOutRequest);

        ApiClient.checkoutAll(TourSession.allCheckOutRequest, new ApiCallback<AllCheckOutResponse>() {
            @Override
            public void success(int statusCode, String message, AllCheckOutResponse response) {
                // Only a response with at least one payment method is accepted. A null response, a
                // null or empty method list, or a failure closes the progress dialog from
                // proceedToCheckout and shows a message, and the form list is
                // built only here.
                if (response != null) {
                    if (response.getPaymentMethodsInfo() != null) {
                        if (response.getPaymentMethodsInfo().size() > 0) {
                            hideProgressDialog();

                            String jsonString = new Gson().toJson(response);

                            TourSession.allCheckOutResponse = response;

                            if (response.getPaymentMethodsInfo() != null) {
                                TourSession.allCheckOutResponse.getPaymentMethodsInfo().size();
                            }

                            // Forms appear only once payment methods have loaded; Next cannot
                            // reach the adapter before this.
                            buildItemList();
                        } else {
                            hideProgressDialog();
                            Toast.makeText(DestinationBookingActivity.this, "Could not load payment methods", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        hideProgressDialog();
                        Toast.makeText(DestinationBookingActivity.this, "Could not load payment methods", Toast.LENGTH_LONG).show();
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(DestinationBookingActivity.this, "Could not load payment methods", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String reason) {
                hideProgressDialog();
                Toast.makeText(DestinationBookingActivity.this, "Could not load payment methods", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posted so it runs after layout. It scrolls to half the view's bottom coordinate, for example
     * y = 600 when getBottom() is 1200.
     */
    private void scrollToMiddle() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollView.getBottom() / 2);
            }
        });
    }

    /**
     * Posted like scrollToMiddle; FOCUS_BACKWARD scrolls the view to its top.
     */
    private void scrollToTop() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_BACKWARD);
            }
        });
    }

    /**
     * Closes the upload dialog and shows the photo in the form that asked for it. A camera capture
     * loads a thumbnail from imageUri; a gallery pick decodes the thumbnail file saved at
     * imagePath.
     */
    private void showPickedImage() {

        progressDialog4.dismiss();

        if (targetImageView == null) return;

        if (imageUri != null) {
            try {
                Bitmap photo = ImageUtils.loadThumbnail(this, imageUri);
                targetImageView.setImageBitmap(photo);
                imageUri = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Bitmap photo = BitmapFactory.decodeFile(getImagePath());
            targetImageView.setImageBitmap(photo);
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menuActivity = new Intent(DestinationBookingActivity.this, MenuActivity.class);
                startActivity(menuActivity);
                overridePendingTransition(R.anim.menu_enter_anim, R.anim.menu_exit_anim);
            }
        });
    }

    /**
     * Returns the text after the last "/". Example: "/sdcard/DCIM/image1.jpg" gives "image1.jpg";
     * a path with no slash is returned whole, because lastIndexOf gives -1 and the start becomes
     * 0.
     */
    private String getImageName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Besides setting text, it refreshes the inherited user, typeface and previousLanguage fields
     * that other methods and onResume use. The step view labels come from the bookingSteps
     * resource, with step 1 of 4 active.
     */
    private void applyLocalizedText() {
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        user = OwayTravelApp.getInstance().getSignedInUser(this);
        secondaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();

        titleView.setTypeface(primaryTypeface);
        titleView.setText(R.string.destinationBookingTitle);

        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(1, 4, getResources().getStringArray(R.array.bookingSteps));

        nextButton.setTypeface(secondaryTypeface);
        nextButton.setText(R.string.nextStepLabel);
    }

    /**
     * Builds one contact item, one form per adult, child and infant numbered from 1, and a booking
     * options item only when perBookings is non-empty. Example: 2 adults, 1 child and options give
     * 5 items. A new adapter replaces the old one on each call.
     */
    private void buildItemList() {
        listContainer.setVisibility(View.VISIBLE);
        List<ItemModel> models = new ArrayList<ItemModel>();
        models.add(new ItemModel(getString(R.string.contactDetails), R.color.itemColor,  R.color.itemExpandedColor, Utils.createInterpolator(0), itemTypes[0], 0));

        for (int i = 0; i < TourSession.tourProduct.getAdultCount(); i++) {
            models.add(new ItemModel(getString(R.string.adultTraveller, (i + 1)), R.color.itemColor,  R.color.itemExpandedColor, Utils.createInterpolator(0), itemTypes[1], 1));
        }

        for (int i = 0; i < TourSession.tourProduct.getChildCount(); i++) {
            models.add(new ItemModel(getString(R.string.childTraveller, (i + 1)), R.color.itemColor,  R.color.itemExpandedColor, Utils.createInterpolator(0), itemTypes[1], 2));
        }

        for (int i = 0; i < TourSession.tourProduct.getInfantCount(); i++) {
            models.add(new ItemModel(getString(R.string.infantTraveller, (i + 1)), R.color.itemColor,  R.color.itemExpandedColor, Utils.createInterpolator(0), itemTypes[1], 3));
        }

        if (TourSession.detailResponse.getData().getOption() != null) {
            if (TourSession.detailResponse.getData().getOption().getPerBookings() != null) {
                if (TourSession.detailResponse.getData().getOption().getPerBookings().size() > 0) {
                    models.add(new ItemModel(getString(R.string.bookingOptions), R.color.itemColor,  R.color.itemExpandedColor, Utils.createInterpolator(0), itemTypes[2], 4));
                }
            }
        }

        adapter = new PassengerFormAdapter(models, this, TravelHelper.countries);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run before the other setup calls, which use these views. It also creates the permission
     * helper and transfer utility that the photo flow needs.
     */
    private void initLayout() {
        titleView = (TextView) findViewById(R.id.titleText);
        backButton = (ImageButton) findViewById(R.id.backButton);
        menuButton = (ImageButton) findViewById(R.id.menuButton);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        listContainer = (RelativeLayout) findViewById(R.id.listContainer);
        stepView = (HorizontalStepView) findViewById(R.id.stepView);
        nextButton = (Button) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        permissionHelper = PermissionManager.getInstance(this);
        transferUtility = TravelHelper.getTransferUtility(this);
    }

    /**
     * Returns null when the position is not currently laid out; the cast throws if the holder
     * there is a different type.
     */
    public PassengerFormAdapter.BookingHeaderHolder getFormHolder(int pos) {
        return (PassengerFormAdapter.BookingHeaderHolder) recyclerView.findViewHolderForAdapterPosition(pos);
    }

    public PassengerFormAdapter.PassengerDetailsHolder getDetailHolder(int pos) {
        return (PassengerFormAdapter.PassengerDetailsHolder) recyclerView.findViewHolderForAdapterPosition(pos);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * The first option opens the gallery after READ_EXTERNAL_STORAGE is granted; every other
     * option goes to the camera after CAMERA is granted. Options are told apart by label text
     * equal to items[0], and a denial does nothing.
     */
    public void showImagePicker(final Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialogTheme);
        final String[] items = activity.getResources().getStringArray(R.array.imageSourceOptions);

        // Each row gets the primary typeface before it is shown.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, items){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setTypeface(primaryTypeface);
                return textView;
            }
        };

        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals(items[0])) {

                    dialog.dismiss();
                    permissionHelper.checkPermissions(Collections.singleton(Manifest.permission.READ_EXTERNAL_STORAGE), new PermissionManager.PermissionRequestListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(photoPickerIntent, pickImageRequestCode);
                        }

                        @Override
                        public void onPermissionDenied(DeniedPermissions deniedPermissions) {

                        }
                    });

                } else {

                    dialog.dismiss();
                    permissionHelper.checkPermissions(Collections.singleton(Manifest.permission.CAMERA), new PermissionManager.PermissionRequestListener() {
                        @Override
                        public void onPermissionGranted() {
                            setImageUri();
                        }

                        @Override
                        public void onPermissionDenied(DeniedPermissions deniedPermissions) {

                        }
                    });
                }
            }
        });
        builder.create().show();
    }

    /**
     * The dialog and upload listener are built before the request code is checked, so every result
     * path must either upload or dismiss the dialog. The listener's onConfirm reports a failed
     * upload, and its onCancel shows the picked image.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        SpannableString s = new SpannableString(getResources().getString(R.string.uploadingImage));
        s.setSpan(new StyledTypefaceSpan("", secondaryTypeface), 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setCancelable(false);
        progressDialog4.setMessage(s);
        progressDialog4.show();

        transferListener = new S3UploadListener(DestinationBookingActivity.this, new ConfirmListener() {
            @Override
            public void onConfirm() {
                progressDialog4.dismiss();
                Toast.makeText(DestinationBookingActivity.this, "Upload Fail",
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                progressDialog4.dismiss();
                showPickedImage();
            }
        });

        // For a gallery pick, the file path is read from the MediaStore DATA column of the
        // returned content URI.
        if (reqCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            imagePath = picturePath;
            // The upload and the stored name use the saved thumbnail copy rather than the picked
            // original.
            String rightPath = ImageUtils.saveThumbnail(picturePath);
            if (rightPath == null) {
                // No thumbnail could be made: the dialog closes and beginUpload says so.
                progressDialog4.dismiss();
                beginUpload(null);
                return;
            }
            // Missing slots up to the index are filled with empty names and the name at the index
            // is replaced. The list is static, so names outlive this activity until Next clears them.
            while (imageNames.size() <= pendingImageIndex) imageNames.add("");
            imageNames.set(pendingImageIndex, getImageName(rightPath));
            imagePath = rightPath;
            beginUpload(imagePath);

        } else if (reqCode == 1888 && resultCode == Activity.RESULT_OK) {
            String imagePath = getImagePath();

            while (imageNames.size() <= pendingImageIndex) imageNames.add("");
            imageNames.set(pendingImageIndex, getImageName(imagePath));
            beginUpload(imagePath);
        } else {
            progressDialog4.dismiss();
        }
    }

    /**
     * super finishes the activity; finishWithAnimation then applies the back transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithAnimation();
    }

    /**
     * Next first checks the lead contact and then, through short-circuit evaluation, the traveller
     * forms. Valid input registers a guest first when nobody is signed in, otherwise opens review,
     * and clears the image names. Invalid input scrolls to the lead block or the middle and clears
     * the session passenger list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextButton) {

            OwayTravelApp.trackEvent("Destination Booking", "Booking");

            hideKeyboard();
            if (adapter.getLeadValidator().isValid() && adapter.validateForm()) {
                if (OwayTravelApp.getInstance().getSignedInUser(DestinationBookingActivity.this) == null) {
                    showProgressDialog();
                    registerGuest(adapter.getBookingRequest());
                } else {
                    startReview();
                }
                imageNames.clear();
            } else {

                if (!adapter.getLeadValidator().isValid()){
                    scrollToTop();
                } else {
                    scrollToMiddle();
                }
                BookingSession.getInstance().getPassengers().clear();
                BookingSession.getInstance().getPassengers().clear();
            }
        }
    }

    /**
     * Order matters: views are bound before listeners and text are applied, and proceedToCheckout
     * runs last because it shows a dialog and starts the network chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_destination_booking);

        initLayout();
        bindClickListeners();
        applyLocalizedText();
        proceedToCheckout();
    }

    /**
     * After a language change, the text and the whole form list are rebuilt with the new locale
     * strings.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isLanguageHasChanged()) {
            applyLocalizedText();
            buildItemList();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Destination Booking");
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE, then names a file "image<millis>.jpg" under DCIM. It sets
     * imageUri and imagePath before starting the camera so onActivityResult and showPickedImage
     * can find the capture.
     */
    public void setImageUri() {
        permissionHelper.checkPermissions(Collections.singleton(Manifest.permission.WRITE_EXTERNAL_STORAGE), new PermissionManager.PermissionRequestListener() {
            @Override
            public void onPermissionGranted() {
                File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/",
                        "image" + new Date().getTime() + ".jpg");
                imageUri = Uri.fromFile(file);
                imagePath = file.getAbsolutePath();
                ImageUtils.startCamera(DestinationBookingActivity.this, imageUri);
            }

            @Override
            public void onPermissionDenied(DeniedPermissions deniedPermissions) {

            }
        });
    }

    /**
     * Remembers which image view and slot the next picked photo belongs to before opening the
     * picker.
     */
    @Override
    public void onPhotoSelected(ImageView target, int position) {
        this.targetImageView = target;
        this.pendingImageIndex = position;
        showImagePicker(DestinationBookingActivity.this);
    }

    /**
     * Typeface span that applies a Typeface object rather than a family name; used to style the
     * upload dialog's message.
     */
    @SuppressLint("ParcelCreator")
    private class StyledTypefaceSpan extends TypefaceSpan {

        private final Typeface typeface;

        public StyledTypefaceSpan(String family, Typeface typeface) {
            super(family);
            this.typeface = typeface;
        }

        /**
         * Fakes any style the old paint had that the new typeface lacks. Example: old BOLD|ITALIC
         * (3) with new BOLD (1) gives fake = 3 & ~1 = 2, so only the italic skew of -0.25 is
         * applied.
         */
        private void applyTypeface(Paint paint, Typeface tf) {
            int oldStyle;

            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }

        /**
         * Drawing and measuring use the same typeface so measured widths match the drawn text.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }
    }
}
