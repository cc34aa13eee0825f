/*
 * Shows a server-built payment page in a WebView and turns the payment result into either a
 * confirmed flight booking or a return to wallet top-up. onCreate reads the payment request,
 * top-up flag and payment source from the Intent. initLayout then sets up the WebView, and
 * loadPaymentPage fetches the HTML and renders it. Completion is detected two ways: the
 * WebViewClient spots fixed redirect URLs, and in the deep-link flows a background thread keeps
 * polling updatePayStatus while the user pays in another app. Both paths end in completePayment,
 * which the paymentCompleted flag lets run once. Results pass through static fields on
 * FlightUtilV4.
 */
package com.mobile.oway.myapplication.flightV3.activity;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.request.confirmBooking.ConfirmBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.flightV3.request.updatePayStatus.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ConfirmBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.flightV4.activity.FlightETicketActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.myaccount.walletTopup.WalletTopUpActivity;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import app.flight.FlightSearchActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import api.ApiClient;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.Currency;
import app.currency.RetrofitCallback;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * toggleProgressDialog, used throughout, is inherited from FlightSearchActivity.
 */
public class FlightPaymentWebviewActivity extends FlightSearchActivity {
    /**
     * Intent extra keys. onCreate reads the payment request and payment source with these, while
     * the top-up flag is read with its own literal key.
     */
    public static String makePaymentRequestExtra = "MAKE_PAYMENT_REQUEST";
    public static String orderInsertRequestExtra = "ORDER_INSERT_REQUEST";
    public static String orderInsertResponseExtra = "ORDER_INSERT_RESPONSE";
    public static String completeBookingAmountExtra = "COMPLETE_BOOKING_REQUEST_AMOUNT";
    public static String prepareBookingResponseExtra = "PREPARE_BOOKING_RESPONSE";
    public static String groupOfPaymentExtra = "GROUP_OF_PAYMENT";
    Typeface regularTypeface;
    Typeface boldTypeface;
    TextView titleView;
    ImageButton backButton;
    ImageButton closeButton;
    WebView webView;
    ProgressDialog progressDialog;
    MakePaymentRequest paymentRequest;
    GetUserResponse userResponse;

    /**
     * Passed to loadDataWithBaseURL when the HTML returned by the payment call is rendered.
     */
    final String contentType = "text/html";
    final String encoding = "UTF-8";
    /**
     * Set from the groupOfPaymentExtra extra; isDeepLinkFlow compares it case-insensitively
     * against two fixed source names.
     */
    private String paymentSource;
    /**
     * Recomputed on every URL load in shouldOverrideUrlLoading. While true it keeps the page-load
     * progress dialog hidden, and on resume it shows the waiting dialog and hides the WebView.
     */
    boolean externalPaymentOpened = false;
    /**
     * Set on the final polling iteration. From then on isPaymentComplete returns true whatever the
     * server status says.
     */
    boolean pollTimedOut = false;
    boolean isTopUpWallet = false;
    /**
     * Guard that stops completePayment from running twice. confirmBooking's failure path resets
     * it, so a later status check or resume can try again.
     */
    boolean paymentCompleted = false;
    /**
     * Created only in deep-link flows; it is interrupted when payment completes and in onDestroy.
     */
    Thread pollingThread;

    /**
     * Reassigned on each deep-link URL load, taken from TravelHelper.secondaryLink for wallet
     * top-up or from FlightUtilV4.linkObject otherwise.
     */
    public GroupPaymentMethodInfo.LinkObject linkObject;
    Currency appSessionHelper;


    /**
     * Confirms the booking once payment has finished. It combines this request's order id with the
     * flight order id that an earlier step stored in FlightUtilV4.mOrderInsertResponse, and on
     * success opens the e-ticket screen.
     */
    private void confirmBooking(MakePaymentRequest mRequest) {
        toggleProgressDialog(progressDialog, true, this);

        ConfirmBookingRequest confirmBookingRequest = new ConfirmBookingRequest();
        confirmBookingRequest.setApiKey(AppConfig.authKeySecondary);
        confirmBookingRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        confirmBookingRequest.setOrderId(mRequest.getOrderId());
        confirmBookingRequest.setFlightOrderId(FlightUtilV4.mOrderInsertResponse.getFlightOrderId());
        confirmBookingRequest.setFlightVersion("4");
        confirmBookingRequest.setEmailFlag(0);

        ApiClient.confirmBooking(confirmBookingRequest, new ApiCallback<ConfirmBookingResponse>() {

            @Override
            public void success(int resultCode, String resultMessage, ConfirmBookingResponse result) {
                // The response is put in the shared static field before the e-ticket activity is
                // started.
                FlightUtilV4.mConfirmBookingResponse = result;
                progressDialog.dismiss();
                Intent intent = new Intent(FlightPaymentWebviewActivity.this, FlightETicketActivityV4.class);
                startActivity(intent);
            }

            @Override
            public void fail(String errorMessage) {
                // Clearing the flag lets completePayment call confirmBooking again on the next
                // successful status check or resume.
                paymentCompleted = false;
                progressDialog.dismiss();
                Toast.makeText(FlightPaymentWebviewActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * The server answers with a full HTML page rather than JSON. Its body is read into a string
     * and loaded with an empty base URL.
     */
    private void loadPaymentPage(MakePaymentRequest request) {
        ApiClient.makePaymentWebView(request, new RetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(int responseCode, String responseData, Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    ResponseBody result = response.body();
                   String htmlData = "";
                    try {
                        // ResponseBody.string() consumes the body, so it can be read only once
                        // here.
                        htmlData = result.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        htmlData = null;
                    }
                    webView.loadDataWithBaseURL("", htmlData, contentType, encoding, "");
                    // Polling starts only after the page data has arrived, so a failed or empty
                    // payment call never starts the timer.
                    startPayStatusPolling();
                } else {
                    Toast.makeText(FlightPaymentWebviewActivity.this, responseData, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String errorMessage) {
                Toast.makeText(FlightPaymentWebviewActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Polling runs on a separate thread so the 5-second sleeps never block the UI thread.
     * Non-deep-link flows rely on redirect URLs instead.
     */
    public void startPayStatusPolling() {
        if (isDeepLinkFlow()) {
            pollingThread = new Thread(() -> runPayStatusTimer());
            pollingThread.start();
        }

    }

    /**
     * Sends the order id and stores the reply in FlightUtilV4.mUpdatePayStatusResponse. In
     * deep-link flows it completes only once isPaymentComplete agrees. Otherwise any successful
     * reply completes at once, because that path is reached from the success redirect. mDialog is
     * dismissed only on failure.
     */
    private void updatePayStatus(MakePaymentRequest mRequest, ProgressDialog mDialog) {
        UpdatePayStatusRequest updatePayStatusRequest = new UpdatePayStatusRequest();
        updatePayStatusRequest.setApiKey(AppConfig.authKeyQuaternary);
        updatePayStatusRequest.setChannelType(2);
        updatePayStatusRequest.setOrderId(mRequest.getOrderId());

        ApiClient.updatePayStatus(updatePayStatusRequest, new ApiCallback<UpdatePayStatusResponse>() {
            @Override
            public void success(int resultCode, String resultMessage, UpdatePayStatusResponse result) {
                FlightUtilV4.mUpdatePayStatusResponse = result;
                if (isDeepLinkFlow()) {
                    if (isPaymentComplete()) {
                        completePayment();
                        // Interrupting wakes the poller from Thread.sleep, and the resulting
                        // InterruptedException ends its loop.
                        pollingThread.interrupt();
                    }
                } else {
                    completePayment();
                }

            }

            @Override
            public void fail(String errorMessage) {
                Toast.makeText(FlightPaymentWebviewActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                mDialog.dismiss();

            }
        });
    }

    /**
     * Handles the cancel redirect. It logs an analytics event, then goes back to wallet top-up or
     * clears FlightPaymentActivity's static category selection, finishing either way.
     */
    private void cancelPayment() {
        OwayTravelApp.trackEvent("Flight Payment Detail","Cancel");
        if (isTopUpWallet) {
            Intent mIntent = new Intent(FlightPaymentWebviewActivity.this, WalletTopUpActivity.class);
            startActivity(mIntent);
            finish();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        } else {
            FlightPaymentActivity.selectedCategoryId = null;
            FlightPaymentActivity.selectedSubCategoryId = null;
            finish();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        }
    }

    /**
     * Example: paymentStatus "pending" with orderStatus "expired" returns true, because both
     * comparisons ignore case. If no status reply has arrived yet and polling has not timed out,
     * it returns false.
     */
    private boolean isPaymentComplete() {
        if (pollTimedOut) {
            return true;
        } else {
            if (FlightUtilV4.mUpdatePayStatusResponse == null) {
                return false;
            } else {
                if (FlightUtilV4.mUpdatePayStatusResponse.getPayResponse().getPaymentStatus().equalsIgnoreCase("success") || FlightUtilV4.mUpdatePayStatusResponse.getPayResponse().getOrderStatus().equalsIgnoreCase("Expired")) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Called after the activity is already finishing, from the back button and from onBackPressed.
     * Only the top-up branch starts another screen.
     */
    private void exitPayment() {
        if (isTopUpWallet) {
            Intent mIntent = new Intent(FlightPaymentWebviewActivity.this, WalletTopUpActivity.class);
            startActivity(mIntent);
            finish();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        } else {
            FlightPaymentActivity.selectedCategoryId = null;
            FlightPaymentActivity.selectedSubCategoryId = null;
            overridePendingTransition(R.anim.back_enter, R.anim.close_exit);
        }
    }

    private boolean isDeepLinkFlow() {
        return paymentSource.equalsIgnoreCase("web_view_deep_link")
                ||
                paymentSource.equalsIgnoreCase("web_view_outer_app");
    }

    /**
     * Uses the activity's own progressDialog, which the status call dismisses if it fails.
     */
    private void checkPayStatusOnce() {
        updatePayStatus(paymentRequest, progressDialog);
    }

    // Checks the payment status every 5 seconds, 38 times at most; stops when interrupted.
    private void runPayStatusTimer() {
        try {
            // 38 iterations with a 5000 ms sleep after each gives roughly 190 seconds of polling.
            for (int i = 0; i < 38; i++) {
                Log.e("Timer count", ">>>" + (i + 1));
                if (i + 1 == 38) {
                    // The flag is set before the last check is posted, so that check's success
                    // handler treats the payment as complete regardless of its status.
                    pollTimedOut = true;
                }
                // Each check is posted to the UI thread, because its callbacks show toasts,
                // dismiss dialogs and start activities.
                this.runOnUiThread(() -> checkPayStatusOnce());
                Thread.sleep(5000);
            }
            Log.e("Thread is", "is terminate" + pollTimedOut);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single exit point for a finished payment. Wallet top-up returns to WalletTopUpActivity; a
     * flight payment goes on to confirmBooking.
     */
    private void completePayment() {
        if (paymentCompleted) {
            return;
        }
        paymentCompleted = true;
        progressDialog.dismiss();
        if (isTopUpWallet) {
            Intent mIntent = new Intent(FlightPaymentWebviewActivity.this, WalletTopUpActivity.class);
            startActivity(mIntent);
            finish();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        } else {
            confirmBooking(paymentRequest);
        }
    }


    /**
     * Sets up the dialog, header and WebView, attaches the URL and progress handlers, and only
     * then starts loading the page.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initLayout() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_message));
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        closeButton = (ImageButton) findViewById(R.id.btn_menu);
        closeButton.setVisibility(View.GONE);
        // finish() runs first, and exitPayment then adds the transition or the top-up redirect.
        backButton.setOnClickListener(view -> {
            finish();
            exitPayment();

        });

        titleView.setTypeface(regularTypeface);
        titleView.setText(R.string.payment_title);

        webView = (WebView) findViewById(R.id.web_view);
        webView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings settings = webView.getSettings();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("Test",">>>" + result.toString());
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: progress 40 with no external payment shows the dialog; progress 100, or
                // any progress once the external payment page has opened, hides it.
                toggleProgressDialog(progressDialog, (externalPaymentOpened || newProgress >= 100)? false:true, FlightPaymentWebviewActivity.this);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Watches for the gateway's fixed success and cancel redirect addresses. Matching uses
            // exact string equality, so an address with a query string or a trailing slash takes
            // neither branch.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new non-cancelable dialog is built for each page start; it is handed to
                // updatePayStatus only on the success redirect.
                ProgressDialog mDialog = new ProgressDialog(FlightPaymentWebviewActivity.this);
                mDialog.setMessage(getResources().getString(R.string.loading_message));
                mDialog.setCancelable(false);
                Log.d("TAG", "url==" + url);
                if (url.equals("https://dev.bookingsite.example/appredirect") || url.equals("http://203.0.113.10/appredirect") || url.equals("https://www.bookingsite.example/appredirect") || url.equals("https://test.bookingsite.example/appredirect")) {
                    // The WebView is hidden so the redirect page is not shown while the status is
                    // checked.
                    webView.setVisibility(View.GONE);
                    if (paymentRequest != null) {
                        updatePayStatus(paymentRequest, mDialog);
                    }
                } else if (url.equals("https://dev.bookingsite.example/cancelappredirect") || url.equals("http://203.0.113.10/cancelappredirect") || url.equals("https://www.bookingsite.example/cancelappredirect") || url.equals("https://test.bookingsite.example/appcancelredirect")) {
                    cancelPayment();
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("Error",errorCode + description  + failingUrl);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);

            }

            // Returning true tells the WebView not to handle key events itself.
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                Log.e("Click Event","Test");
                return true;
            }

            // Decides how each navigation is handled. It first flags hosts that belong to the
            // fixed external payment provider. In deep-link flows, provider pages without the
            // "personal/en" path get default handling, links to the payment app are sent out as
            // intents, and everything else loads in this WebView. Non-deep-link flows always load
            // in this WebView. Every branch except the provider case returns true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                externalPaymentOpened = false;
                try {
                    String host = new URL(url).getHost();
                    Log.e("URL",">>>" + host);
                    if (host.contains("kbzpay.com")){
                        externalPaymentOpened = true;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                Log.e("Click Event", ">>>is" + externalPaymentOpened + url);

                if (isDeepLinkFlow()) {
                    if (externalPaymentOpened && !url.contains("personal/en")){
                        // The default implementation returns false, which lets the WebView load
                        // the provider page itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    Log.e("URL", ">>>is" + url);
                    if (isTopUpWallet) {
                        linkObject = TravelHelper.secondaryLink;
                    } else {
                        linkObject = FlightUtilV4.linkObject;
                    }
                    // Both the app deep link and the store link must be present before any URL is
                    // routed outward.
                    if ((null != linkObject && null != linkObject.getAndroidDeepLink()) && (null != linkObject.getPlayStoreLink() && linkObject != null)) {

                        if (url.contains(linkObject.getAndroidDeepLink())) {
                            Intent intent = null;
                            try {
                                Context context = view.getContext();
                                // The URL is parsed as an intent: URI, so extras and the target
                                // package embedded in it become part of the Intent.
                                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                if (intent != null) {
                                    // Adding the browsable category and clearing component and
                                    // selector limits the launch to activities that accept
                                    // browsable intents, instead of any explicit target named in
                                    // the URL.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    view.stopLoading();
                                    PackageManager packageManager = context.getPackageManager();
                                    // A null result means no installed app handles the deep link,
                                    // so the store listing is opened instead.
                                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                    if (info != null) {
                                        context.startActivity(intent);
                                    } else {
                                        Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                                        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        storeIntent.setData(Uri.parse(linkObject.getPlayStoreLink()));
                                        startActivity(storeIntent);
                                    }
                                    return true;
                                }

                            } catch (URISyntaxException e) {
                                // If the deep link cannot be parsed, it falls back to the store
                                // listing and then returns true below.
                                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                storeIntent.setData(Uri.parse(linkObject.getPlayStoreLink()));
                                startActivity(storeIntent);

                            }
                        } else if(url.contains("https://s3-ap-southeast")){

                        }else{
                            webView.loadUrl(url);
                        }
                    }
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        // Page script can call submitEvent on a ClickEventBridge instance through this interface.
        webView.addJavascriptInterface(new ClickEventBridge(), "t");
        // Loading starts after both clients are attached, so the first page events reach the
        // handlers above.
        loadPaymentPage(paymentRequest);

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity, and exitPayment then applies the close
        // transition or the top-up redirect.
        super.onBackPressed();
        exitPayment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSessionHelper = OwayTravelApp.getInstance().getCurrency(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        setContentView(R.layout.flight_payment_webview_layout);
        if (getIntent() != null) {
            paymentRequest = (MakePaymentRequest) getIntent().getSerializableExtra(makePaymentRequestExtra);
            isTopUpWallet = getIntent().getBooleanExtra("isTopUpWallet", false);
            paymentSource = getIntent().getStringExtra(groupOfPaymentExtra);
        }
        initLayout();
    }

    @Override
    protected void onDestroy() {
        // Interrupting stops the poller from posting further status checks to a destroyed
        // activity.
        if (pollingThread != null && pollingThread.isAlive()) {
            pollingThread.interrupt();
        }
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // Dismissing here keeps the dialog from staying attached while the user is in the external
        // payment app.
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        appSessionHelper = OwayTravelApp.getInstance().getCurrency(this);
        if (isDeepLinkFlow()) {
            if (externalPaymentOpened && (progressDialog != null && !pollTimedOut) ) {
                Log.e("Show", "Dialog");
                toggleProgressDialog(progressDialog, true, FlightPaymentWebviewActivity.this);
                webView.setVisibility(View.GONE);
            }
            if (isPaymentComplete()) {
                toggleProgressDialog(progressDialog, false, FlightPaymentWebviewActivity.this);
                completePayment();
            }
        }

    }



    public class ClickEventBridge {
        @JavascriptInterface
        public void submitEvent() {
            Toast.makeText(FlightPaymentWebviewActivity.this, " Occur click event", Toast.LENGTH_SHORT).show();
            Log.e("Click Event","is Occured");
        }
    }


}
