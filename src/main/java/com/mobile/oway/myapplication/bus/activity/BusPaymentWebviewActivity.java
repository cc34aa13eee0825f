/*
 * Shows the bus payment gateway page in a WebView and decides when to move on to the e-ticket
 * screen. onCreate reads the booking and payment request extras and then calls initLayout, which
 * sets up the WebView and its clients before posting the payment request. The returned HTML is
 * loaded into the view, and for payment categories 10–12 a background thread starts polling the
 * pay status. updatePayStatus stores each status reply in BusSession.payStatusResponse, which
 * isPaymentConfirmed, onResume and the redirect handler all read. openETicket is guarded by
 * eTicketOpened, so the several paths that can confirm payment launch the ticket screen only once.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.request.BusMakePaymentRequest;
import com.mobile.oway.myapplication.bus.request.OrderInsertRequest;
import com.mobile.oway.myapplication.bus.request.payment.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.bus.response.BusStartBookingResponse;
import com.mobile.oway.myapplication.bus.response.OrderInsertResponse;
import com.mobile.oway.myapplication.bus.response.payment.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.destinationV2.activity.DestinationPaymentActivity;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.booking.BusSession;
import app.booking2.TourSession;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import app.config2.ApiConstants;

import com.mobile.oway.myapplication.R;

import retrofit2.Response;

import app.currency.ApiCallback;
import app.currency.Currency;
import app.currency.RetrofitCallback;

import app.bus.api.BusApiClient;

public class BusPaymentWebviewActivity extends BaseBusActivity {
    private BusStartBookingResponse startBookingResponse;
    Double totalAmount = 0.0;
    final String mimeType = "text/html";
    final String encoding = "UTF-8";
    Typeface titleTypeface, bodyTypeface;
    TextView titleView;
    GetUserResponse currentUser;
    ProgressDialog progressDialog2;
    WebView webView;
    ImageButton backButton, closeButton;
    /**
     * Set by shouldOverrideUrlLoading when the latest navigated URL's host contains the wallet
     * host. While it is true the page-load spinner is suppressed, and on return to the activity
     * the WebView is hidden while polling continues.
     */
    boolean isKbzPay = false;

    /**
     * Callers must use these intent extra keys. onCreate reads each extra with
     * getSerializableExtra and casts it, so a missing extra leaves its field null.
     */
    public static String startBookingResponseKey = "START_BOOKING_RESPONSE";
    public static String makePaymentRequestKey = "MAKE_PAYMENT_REQUEST";
    public static String orderInsertRequestKey = "ORDER_INSERT_REQUEST";
    public static String orderInsertResponseKey = "ORDER_INSERT_RESPONSE";
    BusMakePaymentRequest makePaymentRequest;
    /**
     * Created only by startPolling for online categories. It is interrupted on confirmation or in
     * onDestroy, which ends its sleep and its loop.
     */
    Thread pollThread;
    /**
     * Set on the 38th and last poll iteration. isPaymentConfirmed then treats payment as confirmed
     * whatever the status reply says, so the ticket screen opens after about 38 × 5 = 190 seconds.
     */
    boolean pollTimedOut = false;
    /**
     * Latch that lets openETicket run its body once, even though polling, onResume and redirects
     * can all call it.
     */
    boolean eTicketOpened = false;

    OrderInsertRequest orderInsertRequest;
    OrderInsertResponse orderInsertResponse;
    Currency session;

    /**
     * Resets the destination payment category fields and restores TourSession's checkout from
     * previousCheckOut. It does not finish the activity, so callers call finish or
     * super.onBackPressed first.
     */
    private void closeActivity() {
        DestinationPaymentActivity.subCategoryId = null;
        DestinationPaymentActivity.categoryId = null;
        TourSession.allCheckOutResponse = DestinationPaymentActivity.previousCheckOut;
        overridePendingTransition(R.anim.stay, R.anim.slide_out);
    }

    /**
     * Posts the payment request and renders the gateway's raw HTML reply in the WebView with an
     * empty base URL. Polling starts only after a non-null body arrives, so a failed call shows a
     * toast and never polls.
     */
    private void loadPaymentPage(BusMakePaymentRequest makePaymentRequest) {
        Gson gson = new Gson();

        if (OwayTravelApp.isTrackingDisabled()) Log.e("makepayment req", gson.toJson(makePaymentRequest));

        BusApiClient.makePaymentRaw(makePaymentRequest, new RetrofitCallback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(int code, String message, Response<okhttp3.ResponseBody> makePaymentResponse) {

                if (makePaymentResponse != null && makePaymentResponse.body() != null) {

                    String webViewResponse = null;

                    try {
                        // The body stream is read once here. If reading throws, webViewResponse
                        // stays null but the page load and startPolling still run.
                        webViewResponse = makePaymentResponse.body().string();
                        if (OwayTravelApp.isTrackingDisabled()) Log.e("code", code + "");
                        if (OwayTravelApp.isTrackingDisabled()) Log.e("webview response", webViewResponse);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    webView.loadDataWithBaseURL("", webViewResponse, mimeType, encoding, "");
                    startPolling();


                }
            }

            @Override
            public void fail(String message) {
                Toast.makeText(BusPaymentWebviewActivity.this, message, Toast.LENGTH_LONG).show();
            }


        });
    }


    /**
     * Asks the server for the order's pay status by order id, with channel type 2. For online
     * categories the ticket opens only once isPaymentConfirmed is true, and the poll thread is
     * then interrupted. Other categories open it on any successful reply. The dialog passed in is
     * dismissed only on failure.
     */
    private void updatePayStatus(BusMakePaymentRequest makePaymentRequest, ProgressDialog progressDialog) {

        UpdatePayStatusRequest request = new UpdatePayStatusRequest();

        request.setApiKey(ApiConstants.API_KEY);
        request.setChannelType(2);
        request.setOrderId(makePaymentRequest.getOrderId());

        Gson gson = new Gson();
        String json = gson.toJson(request);

        if (OwayTravelApp.isTrackingDisabled()) Log.e("update pay status req", json);

        BusApiClient.updatePayStatus(request, new ApiCallback<UpdatePayStatusResponse>() {
            @Override
            public void success(int code, String message, UpdatePayStatusResponse updatePayStatusResponse) {

                Gson gson = new Gson();
                String json = gson.toJson(updatePayStatusResponse);
                if (OwayTravelApp.isTrackingDisabled()) Log.e("update pay status resp", json);

                if (OwayTravelApp.isTrackingDisabled()) Log.e("message",message);

                // Stored before the check below, because isPaymentConfirmed reads this shared
                // field rather than the local reply.
                BusSession.payStatusResponse = updatePayStatusResponse;

                Log.e("Thread", ">>>"+isKbzPay+" "+pollTimedOut);

                if(isOnlinePaymentCategory()) {
                    if (isPaymentConfirmed()) {

                        Log.e("Condition", ">>>" + (pollTimedOut && isKbzPay));
                        openETicket();
                        // The interrupt wakes the poll thread from its sleep, so no further status
                        // requests are queued.
                        pollThread.interrupt();
                    }
                }
               else{
                    openETicket();
                }

            }

            @Override
            public void fail(String message) {
                Toast.makeText(BusPaymentWebviewActivity.this, message, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

    }



    /**
     * Categories 10, 11 and 12 poll and gate the ticket on confirmation; every other id opens the
     * ticket on the first status reply. This reads makePaymentRequest, so that extra must be
     * present.
     */
    private boolean isOnlinePaymentCategory() {
        return  makePaymentRequest.getPaymentCategoryId()==10 || makePaymentRequest.getPaymentCategoryId()==11 || makePaymentRequest.getPaymentCategoryId()==12 ;

    }
    /**
     * True after the poll times out, or when the cached reply has payment status "success" or
     * order status "Expired". Both comparisons are exact and case-sensitive. A null cached reply
     * counts as unconfirmed unless polling has timed out.
     */
    private boolean isPaymentConfirmed() {
        if(pollTimedOut|| (BusSession.payStatusResponse!=null && (BusSession.payStatusResponse.getPayResponse().getPaymentStatus().equals("success") || BusSession.payStatusResponse.getPayResponse().getOrderStatus().equals("Expired")))){
            return true;
        }

        return false;

    }


    /**
     * Binds the header, enables JavaScript and wide-page layout, and installs the chrome and view
     * clients. Only then does it call loadPaymentPage, so redirects in the first page are already
     * intercepted.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initLayout() {
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setMessage(getResources().getString(R.string.loading));


        titleTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        bodyTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(view -> {
            finish();
            closeActivity();

        });

        closeButton = findViewById(R.id.closeButton);
        closeButton.setVisibility(View.GONE);
        titleView.setTypeface(titleTypeface);
        titleView.setText(R.string.paymentTitle);

        webView = findViewById(R.id.webView);

        webView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }


            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The spinner follows page progress except during the wallet flow. For example,
                // progress 40 shows it and 100 hides it, and any progress hides it once isKbzPay
                // is true.
                boolean loading = !isKbzPay && (newProgress < 100);

                showProgressDialog(progressDialog2, loading);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(OwayTravelApp.isTrackingDisabled()) Log.e("finished url", url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if(OwayTravelApp.isTrackingDisabled()) Log.e("started url", url);

                // A new non-cancelable dialog is built on every page start. It is never shown
                // here; it is only handed to updatePayStatus, which dismisses it on failure.
                ProgressDialog progressDialog = new ProgressDialog(BusPaymentWebviewActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.loading));
                progressDialog.setCancelable(false);

                Log.d("TAG", "url==" + url);

                // The payment gateway redirects to these pages when the payment finishes or is cancelled
                if (url.equals("https://development.travelsite.example/appredirect") || url.equals("http://203.0.113.86/appredirect") || url.equals("https://travelsite.example/appredirect") || url.equals("https://devtest.travelsite.example/appredirect")) {

                    // Hidden so the redirect page is not displayed while the status request runs.
                    // makePaymentRequest is null only when the intent lacked that extra.
                    webView.setVisibility(View.GONE);
                    if(makePaymentRequest!=null) {
                        updatePayStatus(makePaymentRequest, progressDialog);
                    }else{

                        if(OwayTravelApp.isTrackingDisabled()) Log.e("before update statusapi","makePaymentResponse is null");
                    }


                } else if (url.equals("https://development.travelsite.example/cancelappredirect") || url.equals("http://203.0.113.86/cancelappredirect") || url.equals("https://travelsite.example/cancelappredirect") || url.equals("https://devtest.travelsite.example/appcancelredirect")) {
                    cancelPayment();

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("TAG", "makepayment url==" + url);
                // Reset on every navigation so the flag reflects only the latest URL. A malformed
                // URL leaves it false.
                isKbzPay = false;

                try {
                    URL targetUrl = new URL(url);
                    String host = targetUrl.getHost();
                    Log.e("URL",">>>"+host);

                    if(host.contains("kbzpay.com")){
                        isKbzPay = true;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                Log.e("Click Event", ">>>is"+isKbzPay+url);

                // For online categories, wallet-host URLs without "personal/en" get the default
                // handling. Every other URL reaches the intent check and is then consumed by the
                // final return true without being loaded.
                if(isOnlinePaymentCategory()){

                    if(isKbzPay){

                        if(!url.contains("personal/en")){
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }
                    Log.e("URL",">>>is"+url);

                    // Open the KBZPay app, or its store page when it is not installed
                    if (url.startsWith("intent://kbzpay.com/openPWA")) {

                        try {
                            Context context = view.getContext();
                            // Parses the intent: URI. Clearing the component and selector and
                            // adding the browsable category limit the match to activities that
                            // accept browsable links, rather than a component named in the URL.
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                            if (intent != null) {
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                view.stopLoading();

                                PackageManager packageManager = context.getPackageManager();
                                // If no activity resolves, the app is not installed and its store
                                // listing is opened instead. Either way loading has been stopped
                                // and true is returned.
                                ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                if (info != null) {
                                    context.startActivity(intent);
                                } else {

                                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    webIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.kbzbank.kpaycustomer"));
                                    startActivity(webIntent);



                                }

                                return true;
                            }
                        } catch (URISyntaxException e) {

                            // A URI that cannot be parsed also opens the store listing, and
                            // execution then falls through to the final return true.
                            Intent webIntent = new Intent(Intent.ACTION_VIEW);
                            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            webIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.kbzbank.kpaycustomer"));
                            startActivity(webIntent);
                        }
                    }

                    if (url.contains("one-pay")) {
                    }
                }else{

                    // Other categories load every URL inside this same WebView, keeping the
                    // gateway flow in the app.
                    webView.loadUrl(url);

                }



                return true;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Log.e("Error", errorCode + description + failingUrl);
            }

        });



        loadPaymentPage(makePaymentRequest);
    }

    /**
     * Same cleanup as closeActivity, but it finishes first. Triggered when the gateway redirects
     * to a cancel page.
     */
    private void cancelPayment() {

        finish();
        DestinationPaymentActivity.subCategoryId = null;
        DestinationPaymentActivity.categoryId = null;
        TourSession.allCheckOutResponse = DestinationPaymentActivity.previousCheckOut;
        overridePendingTransition(R.anim.stay, R.anim.slide_out);


    }

    /**
     * Runs on the UI thread from the poll loop. Passing progressDialog2 means a failed check
     * dismisses the main spinner.
     */
    private void pollPayStatus() {

        updatePayStatus(makePaymentRequest,progressDialog2);
    }

    // Checks the payment status every 5 seconds, at most 38 times
    private void runPollingLoop() {

        try {
            // Iteration i sends poll number i+1. The timeout flag is set before the 38th request
            // is posted, so that reply's confirmation check returns true. Requests are queued to
            // the UI thread without waiting for replies.
            for(int i =0;i<38;i++){
                int time = i+1;
                Log.e("Timer count", ">>>"+time);

                if(time==38){
                    pollTimedOut=true;
                }

                runOnUiThread(()-> pollPayStatus());

                // An interrupt during this sleep jumps to the catch and ends the loop.
                Thread.sleep(5000);
            }

            Log.e("Thread is" ,"is terminate"+pollTimedOut);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    private void openETicket() {

        if (eTicketOpened) {
            return;
        }
        // Set before starting the activity, so a second caller, such as onResume alongside a poll
        // reply, returns early.
        eTicketOpened = true;
        progressDialog2.dismiss();
        startActivity(new Intent(this,BusETicketActivity.class));
        finish();

    }

    /**
     * Starts the background poll only for online categories. It is called from loadPaymentPage
     * each time a non-null payment page body arrives.
     */
    public void startPolling(){

        if(isOnlinePaymentCategory()) {

            pollThread = new Thread(()-> {
                runPollingLoop();

            });
            pollThread.start();

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished the activity, so this call only resets the
        // shared fields and sets the exit transition.
        closeActivity();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = OwayTravelApp.getInstance().getCurrency(this);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        this.currentUser = OwayTravelApp.getInstance().getSignedInUser(this);
        setContentView(R.layout.activity_bus_payment_webview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        if (getIntent() != null) {
            startBookingResponse = (BusStartBookingResponse) getIntent().getSerializableExtra(startBookingResponseKey);
            makePaymentRequest = (BusMakePaymentRequest)
                    getIntent().getSerializableExtra(makePaymentRequestKey);
            orderInsertRequest = (OrderInsertRequest)
                    getIntent().getSerializableExtra(orderInsertRequestKey);

            orderInsertResponse = (OrderInsertResponse)
                    getIntent().getSerializableExtra(orderInsertResponseKey);

        }

        // Clearing the shared cached reply keeps a status left over from an earlier booking from
        // confirming this one.
        BusSession.payStatusResponse = null;


        initLayout();
    }

    @Override
    protected void onDestroy() {

        Log.e("On Destroy", ">>>i"+isKbzPay);
        // Stops the poll thread so no status requests are posted for a destroyed activity.
        if (pollThread != null && pollThread.isAlive()) {
            pollThread.interrupt();
        }
        super.onDestroy();


    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        this.currentUser = OwayTravelApp.getInstance().getSignedInUser(this);

        // When the user comes back from the wallet app while polling is still running, the WebView
        // is hidden behind the spinner. If payment is already confirmed or polling has timed out,
        // the ticket opens at once.
        if (isOnlinePaymentCategory()){

            if(isKbzPay&&progressDialog2!=null&&!pollTimedOut) {
                showProgressDialog(progressDialog2, true);
                webView.setVisibility(View.GONE);
            }

            if (isPaymentConfirmed()){
                openETicket();
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Bus Payment WebView");
    }
}
