/*
 * Shows the last step of a bus booking and reports whether payment succeeded, reading the result
 * from static fields on BusSession. Each onResume applies locale and fonts, then initLayout finds
 * the views, then showPaymentStatus fills them and records the payment outcome through
 * BusSession.trackPayment. It also lists BusSession.busRoutes in a vertical RecyclerView. Every
 * way out of the screen (back press, back button, new-booking button) goes through gotoNewBooking.
 * That method clears the stored payment choice and search, then returns to BusActivity.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.adapter.RouteAdapter;
import app.booking.BusSession;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.bus.request.PassengerInfo;

import java.util.ArrayList;

import mm.kso.stepviewlib.HorizontalStepView;

public class BusETicketActivity extends BaseBusActivity implements View.OnClickListener {
    /**
     * Only the length of this array, 4, is used; the step labels shown come from
     * R.array.bus_booking_steps.
     */
    private String[] mSteps = { "Book", "Review", "Payment", "E-Ticket" };
    ImageButton backButton;
    Button newBookingButton;
    TextView help;
    RecyclerView list;
    private LinearLayoutManager mLayoutManager;
    private RouteAdapter mTicketAdapter;
    /**
     * Set to this activity in onCreate.
     */
    Activity thisActivity;
    TextView titleText;
    TextView statusTextView;
    TextView detailTextView;
    TextView extraTextView;
    TextView orderIdTextView;
    private HorizontalStepView mStepView;
    TextView mHint;
    Currency appSettings;
    Typeface regularFont;
    Typeface boldFont;
    ImageButton menuButton;
    /**
     * Replaced with a new empty list on every initLayout, so nothing kept here survives a resume.
     */
    ArrayList<PassengerInfo> passengerInfoDetail = null;
    /**
     * Shared by the back key and the on-screen back button, so leaving this screen always starts a
     * new booking rather than returning to payment.
     */
    private void closeActivity(){
        gotoNewBooking();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so BusActivity is still started and this activity
        // finished.
        closeActivity();
    }
    /**
     * The order-id view reaches this listener only after a failure branch of showPaymentStatus
     * registers it; there it holds help text, so a tap opens contactSupport.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.c_ib_NewBooking){
            gotoNewBooking();
        }
        else if(v.getId()==R.id.a_btnMenu){
            openMenu();
        }
        else if(v.getId()==R.id.c_tv_OrderID){
            contactSupport();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // Views are looked up in initLayout on each resume, not here, because initLayout also
        // reapplies fonts and strings after applyLocaleAndFonts.
        setContentView(R.layout.activity_bus_eticket);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The message/rfc822 type makes the chooser offer mail apps; subject and body are fixed text.
     */
    private void contactSupport(){
        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo("support@helpdesk.example")
                .setSubject("Please Help")
                .setText("body")
                .setChooserTitle("Please Select")
                .startChooser();
    }
    // The order confirmation, when present, decides the result; otherwise the payment status update does.
    @SuppressLint("SetTextI18n")
    private void showPaymentStatus(){
        // Stores the current currency name in the static TravelHelper.pendingMessage as a side
        // effect before anything is drawn.
        TravelHelper.pendingMessage=OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
        // The title starts as booking_done; only the failed-confirmation branch changes it to
        // booking_failed, so a failed status update keeps this title.
        titleText.setText(R.string.booking_done);
        if(BusSession.orderConfirmResponse!=null) {
            // Any status other than exactly "fail" counts as success, so "pending", for example,
            // shows payment_done and is tracked as successful.
            if (!BusSession.orderConfirmResponse.getPaymentStatus().equals("fail")) {
                statusTextView.setText(R.string.payment_done);
                detailTextView.setTypeface(boldFont);
                orderIdTextView.setTypeface(boldFont);
                detailTextView.setText(getResources().getString(R.string.your_booking_successfull));
                // The leading space separates the order id from the label text before it in the
                // layout.
                orderIdTextView.setText(" " + BusSession.orderConfirmResponse.getOrderId());
                BusSession.trackPayment(TravelHelper.getPaymentTypeLabel(BusSession.orderConfirmResponse.getPaymentSubCategoryId()),BusSession.orderConfirmResponse.getOrderId(),true);

            }
            else{
                BusSession.trackPayment(TravelHelper.getPaymentTypeLabel(BusSession.orderConfirmResponse.getPaymentSubCategoryId()),BusSession.orderConfirmResponse.getOrderId(),false);
                titleText.setText(R.string.booking_failed);
                statusTextView.setTypeface(boldFont);
                detailTextView.setTypeface(boldFont);
                orderIdTextView.setTypeface(boldFont);
                statusTextView.setText(R.string.payment_failed);
                statusTextView.setTextColor(ContextCompat.getColor(this, R.color.payment_failed_text));
                // The single-argument setTextSize uses scaled-pixel units, so this is 12sp.
                detailTextView.setTextSize(12);
                detailTextView.setText(getResources().getString(R.string.payment_process_failed));
                extraTextView.setVisibility(View.GONE);
                orderIdTextView.setTextColor(ContextCompat.getColor(this,R.color.pay_help_text));
                orderIdTextView.setTextSize(12);
                // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
                // deprecated one-argument form.
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    orderIdTextView.setText(Html.fromHtml(getResources().getString(R.string.pay_status_help), Html.FROM_HTML_MODE_LEGACY));
                }  else {
                    orderIdTextView.setText(Html.fromHtml(getResources().getString(R.string.pay_status_help)));
                }
                orderIdTextView.setOnClickListener(this);

            }
        }
        else if (BusSession.payStatusResponse!=null && !BusSession.payStatusResponse.getPayResponse().getPaymentStatus().equals("fail")) {
            statusTextView.setText(R.string.payment_done);
            detailTextView.setTypeface(boldFont);
            orderIdTextView.setTypeface(boldFont);
            detailTextView.setText(getResources().getString(R.string.your_booking_successfull));
            orderIdTextView.setText(" " + BusSession.payStatusResponse.getPayResponse().getOrderId());
            BusSession.trackPayment(TravelHelper.getPaymentTypeLabel(BusSession.payStatusResponse.getPayResponse().getPaymentSubCategoryId()),BusSession.payStatusResponse.getPayResponse().getOrderId(),true);
        }
        else{
            // This branch covers both a missing status update and a "fail" status; tracking
            // happens only when a response exists, so with neither response the failure screen
            // shows but nothing is tracked.
            if (BusSession.payStatusResponse!=null) BusSession.trackPayment(TravelHelper.getPaymentTypeLabel(BusSession.payStatusResponse.getPayResponse().getPaymentSubCategoryId()),BusSession.payStatusResponse.getPayResponse().getOrderId(),false);
            statusTextView.setTypeface(boldFont);
            detailTextView.setTypeface(boldFont);
            orderIdTextView.setTypeface(boldFont);
            statusTextView.setText(R.string.payment_failed);
            statusTextView.setTextColor(ContextCompat.getColor(this, R.color.payment_failed_text));
            detailTextView.setTextSize(12);
            detailTextView.setText(getResources().getString(R.string.payment_process_failed));
            extraTextView.setVisibility(View.GONE);
            orderIdTextView.setTextColor(ContextCompat.getColor(this,R.color.pay_help_text));
            orderIdTextView.setTextSize(12);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                orderIdTextView.setText(Html.fromHtml(getResources().getString(R.string.pay_status_help), Html.FROM_HTML_MODE_LEGACY));
            }  else {
                orderIdTextView.setText(Html.fromHtml(getResources().getString(R.string.pay_status_help)));
            }
            orderIdTextView.setOnClickListener(this);
        }
        // A new layout manager and adapter are built on every call, that is on every resume, so
        // the route list always reflects the current BusSession.busRoutes.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(mLayoutManager);
        mTicketAdapter = new RouteAdapter(this, BusSession.busRoutes,true);
        list.setAdapter(mTicketAdapter);

    }
    private void openMenu() {
        final Intent menuIntent = new Intent(this, MenuActivity.class);
        // OPEN_DRAWER set to true is passed to MenuActivity, and the right-to-left animation
        // slides the menu in over this screen.
        menuIntent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(menuIntent);
        overridePendingTransition(R.anim.right_to_left, R.anim.stay);
    }

    private void gotoNewBooking() {
        OwayTravelApp.trackEvent("Bus ETicket", "New Booking");
        // These static payment choices on BusPaymentActivity and the search in BusSession are
        // cleared first, so the next booking starts empty.
        BusPaymentActivity.paymentSubCategoryId=null;
        BusPaymentActivity.paymentCategoryId=null;
        BusSession.resetSearch();
        final Intent myIntent = new Intent(this, BusActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing BusActivity in the
        // task; finish then removes this screen too.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        finish();
    }
    private void initLayout(){
        // Runs on every resume, so views are looked up and listeners set again each time.
        // regularFont takes the secondary bold typeface and boldFont takes the primary one.
        appSettings= OwayTravelApp.getInstance().getCurrency(this);
        passengerInfoDetail=new ArrayList<>();
        regularFont=OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldFont=OwayTravelApp.getInstance().getPrimaryTypeface();
        titleText= findViewById(R.id.a_tv_Title);
        backButton= findViewById(R.id.a_btnBack);

        menuButton= findViewById(R.id.a_btnMenu);
        menuButton.setOnClickListener(this);
        // The menu button gets a click listener but is then hidden, so openMenu cannot be reached
        // through it while it stays GONE.
        menuButton.setVisibility(View.GONE);
        backButton.setOnClickListener(view -> closeActivity());
        titleText.setTypeface(boldFont);
        statusTextView= findViewById(R.id.c_tv_Status);
        statusTextView.setTypeface(regularFont);
        detailTextView= findViewById(R.id.c_tv_PaymentDetail);
        orderIdTextView= findViewById(R.id.c_tv_OrderID);
        extraTextView= findViewById(R.id.c_tv_ThankYou);
        mStepView= findViewById(R.id.c_stepView);

        mStepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        mStepView.setSteps(mSteps.length, 4, getResources().getStringArray(R.array.bus_booking_steps));
        newBookingButton= findViewById(R.id.c_ib_NewBooking);
        newBookingButton.setTypeface(regularFont);
        newBookingButton.setText(R.string.new_booking);
        newBookingButton.setOnClickListener(this);
        help= findViewById(R.id.c_tv_Help);
        help.setTypeface(regularFont);
        help.setText(getResources().getString(R.string.call_help));
        help.setOnClickListener(view -> {

        });
        // The help text is set up but hidden.
        help.setVisibility(View.GONE);
        list= findViewById(R.id.c_rl_list);
        mHint= findViewById(R.id.c_tv_OnlyAvailable);
        mHint.setTypeface(boldFont);
        mHint.setText(R.string.only_available);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Locale and fonts must be applied before initLayout reads strings and typefaces.
        // initLayout must run before showPaymentStatus, which writes into the views it finds.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        initLayout();
        showPaymentStatus();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Logs the screen view on every start, including returns from the support chooser.
        OwayTravelApp.trackScreen("Bus ETicket");
    }
}
