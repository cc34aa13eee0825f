/*
 * Drives the hotel payment step inside a WebView: it posts the payment request, shows the returned
 * HTML page, and then decides between confirming the order and cancelling. In the two web-view
 * modes a background thread re-queries the payment status every five seconds while the user may be
 * away in an external payment app. Each status reply lands in the shared
 * HotelUtilV2.mUpdatePaystatusResponse, which isPaymentComplete reads. A completed or expired
 * payment, or the end of polling, leads to finishPaymentFlow, which confirms the order and opens
 * the e-ticket screen. Redirects to fixed return URLs either cancel back to the payment screen or
 * trigger one more status query.
 */
package com.mobile.oway.myapplication.hotel.activity;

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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.orderConfirm.OrderConfirmRequest;
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.hotel.request.updatePayStatus.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.hotel.response.orderConfirm.OrderConfirmResponse;
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.hotel.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.hotelV2.activity.HotelETicketActivityV2;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import app.api.HotelApiClient;
import app.currency.ApiCallback;
import app.currency.Currency;
import app.currency.RetrofitCallback;
import app.config2.AppConfig;
import com.mobile.oway.myapplication.R;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Expects MAKE_PAYMENT_REQUEST_EXTRA and GROUP_OF_PAYMENT_EXTRA in its intent, because initLayout
 * submits the payment at once and isWebViewMode reads paymentMode.
 */
public class HotelPaymentWebviewActivity extends BaseHotelActivity {

    Typeface primaryTypeface, secondaryTypeface;
    Currency sessionHelper;
    GetUserResponse userInfo;

    ImageButton backButton4, closeButton;
    WebView webView;
    TextView titleView;

    Double amount = 0.0;
    ProgressDialog loadingDialog3;
    /**
     * Reset at the start of every overridden navigation and set again only when the target host
     * contains the provider domain; it hides the page loader and, in onResume, marks a return from
     * the external app.
     */
    boolean kbzPayRedirected  = false;

    MakePaymentRequest paymentRequest;
    /**
     * Keys under which the calling screen passes the serialized requests, the insert response and
     * the payment mode; onCreate reads them back.
     */
    public static String MAKE_PAYMENT_REQUEST_EXTRA = "MAKE_PAYMENT_REQUEST";
    public static String ORDER_INSERT_REQUEST_EXTRA = "ORDER_INSERT_REQUEST";
    public static String ORDER_INSERT_RESPONSE_EXTRA = "ORDER_INSERT_RESPONSE";
    public static String GROUP_OF_PAYMENT_EXTRA = "GROUP_OF_PAYMENT";
    OrderInsertRequest orderInsertRequest;
    OrderInsertResponse orderInsertResponse;
    /**
     * Created only in web-view mode by startPolling; it is interrupted when the status is final or
     * the activity is destroyed, which ends pollPayStatus during its sleep.
     */
    Thread pollingThread;
    /**
     * Compared case-insensitively in isWebViewMode, so it has to be set from the intent before
     * initLayout runs.
     */
    private String paymentMode;
    /**
     * Written by the polling thread just before its last query; once true, isPaymentComplete
     * reports completion whatever the server status says.
     */
    boolean pollTimedOut = false;
    /**
     * Passed to loadDataWithBaseURL so the HTML string from the payment call is rendered as a
     * UTF-8 page.
     */
    final String htmlMimeType = "text/html", htmlEncoding = "UTF-8";

    /**
     * Sends the payment request and treats the response body as a ready HTML page rather than
     * JSON. Polling starts only after a non-empty body has been loaded, so a failed or empty call
     * shows a toast and never starts the background thread.
     */
    private void submitPayment(MakePaymentRequest latestPaymentRequest) {
        Gson gson = new Gson();
        HotelApiClient.makePaymentWebView(latestPaymentRequest,new RetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(int code, String message, Response<ResponseBody> response) {
                if (response != null && response.body() != null)
                {
                    String html = null;
                    try { html = response.body().string(); } catch (IOException e) { e.printStackTrace(); }
                    // The empty base URL and history URL leave the page with no origin of its own,
                    // so its relative links and scripts resolve against nothing.
                    webView.loadDataWithBaseURL("",html, htmlMimeType,htmlEncoding,"");
                    startPolling();
                }
                else
                    Toast.makeText(HotelPaymentWebviewActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void fail(String errorMsg) {
                Toast.makeText(HotelPaymentWebviewActivity.this, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks the server to confirm the order identified by the payment request's order id. On
     * success the response is kept in HotelUtilV2 for the e-ticket screen to read, and that screen
     * is opened. On failure the loader is hidden and the error is shown, and the user stays on the
     * payment page.
     */
    private void confirmOrder(MakePaymentRequest latestPaymentRequest) {

        OrderConfirmRequest mOrderConfirmRequest = new OrderConfirmRequest();
        mOrderConfirmRequest.setApiKey(AppConfig.cryptoKeyOne);
        mOrderConfirmRequest.setChannelType(HotelUtilV2.HOTEL_V2_CHANNEL_TYPE);
        mOrderConfirmRequest.setOrderId(latestPaymentRequest.getOrderId());
        mOrderConfirmRequest.setEmailFlag(1);
        Gson gson = new Gson();
        String orderConfirmRequestString = gson.toJson(mOrderConfirmRequest);
        HotelApiClient.confirmOrder(mOrderConfirmRequest, new ApiCallback<OrderConfirmResponse>() {
            @Override
            public void success(int code, String message, OrderConfirmResponse mOrderConfirmResponse) {
                Gson gson = new Gson();
                String hotelConfirmResponseString = gson.toJson(mOrderConfirmResponse);
                // Stored in a static so HotelETicketActivityV2 can read it without an intent
                // extra.
                HotelUtilV2.mOrderConfirmResponse = mOrderConfirmResponse;
                hideLoadingDialog(HotelPaymentWebviewActivity.this);
                Intent intent = new Intent(HotelPaymentWebviewActivity.this, HotelETicketActivityV2.class);
                startActivity(intent);
            }
            @Override
            public void fail(String errorMsg) {
                hideLoadingDialog(HotelPaymentWebviewActivity.this);
                Toast.makeText(HotelPaymentWebviewActivity.this, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Queries the current payment status of the order; called by the polling thread through the UI
     * thread and once more when a success redirect page starts loading. The dialog argument is
     * only dismissed on failure, so each caller picks which loader a failed query closes.
     */
    private void updatePayStatus(MakePaymentRequest latestPaymentRequest, ProgressDialog dialog) {

        UpdatePayStatusRequest mUpdatePayStatusRequest = new UpdatePayStatusRequest();
        mUpdatePayStatusRequest.setApiKey(AppConfig.authKeyQuaternary);
        mUpdatePayStatusRequest.setChannelType(2);
        mUpdatePayStatusRequest.setOrderId(latestPaymentRequest.getOrderId());
        Gson gson = new Gson();
        String updatePayStatusRequestString = gson.toJson(mUpdatePayStatusRequest);
        HotelApiClient.updatePayStatus(mUpdatePayStatusRequest, new ApiCallback<UpdatePayStatusResponse>() {
            @Override
            public void success(int code, String message, UpdatePayStatusResponse mUpdatePaystatusResponse) {
                Gson gson = new Gson();
                String updatePaystatusResponseString = gson.toJson(mUpdatePaystatusResponse);
                // Stored before the checks below because isPaymentComplete reads this shared
                // field, not the local response.
                HotelUtilV2.mUpdatePaystatusResponse = mUpdatePaystatusResponse;
                Log.e("Thread", ">>>"+kbzPayRedirected +" "+ pollTimedOut);

                // In web-view mode the flow finishes only on a final status or after the poll
                // timed out, and polling is stopped then; in any other mode the first reply,
                // whatever its status, goes straight to order confirmation.
                if (isWebViewMode())
                {
                    if(isPaymentComplete())
                    {
                        Log.e("Condition", ">>>"+(pollTimedOut && kbzPayRedirected));
                        finishPaymentFlow();
                        pollingThread.interrupt();
                    }
                }
                else
                    finishPaymentFlow();
            }
            @Override
            public void fail(String errorMsg) {
                Toast.makeText(HotelPaymentWebviewActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Completion means one of three things: the polling ran to its last tick, the payment status
     * is "success", or the order status is "Expired". An expired order therefore also goes on to
     * confirmation. Before the first reply the field is null, so only the timeout can make this
     * true.
     */
    private boolean isPaymentComplete()
    {
        return pollTimedOut || (HotelUtilV2.mUpdatePaystatusResponse!= null
                && (HotelUtilV2.mUpdatePaystatusResponse.getPayResponse().getPaymentStatus().equals("success")
                || HotelUtilV2.mUpdatePaystatusResponse.getPayResponse().getOrderStatus().equals("Expired")));
    }

    /**
     * Clears the card choice kept in HotelPaymentActivityV2 statics and restores the checkout
     * response from HotelPaymentActivity, so the payment screen the user returns to shows the
     * earlier checkout without a stale card selection.
     */
    private void backToPaymentActivity(){
        HotelPaymentActivityV2.selectedCardSubCategoryId = null;
        HotelPaymentActivityV2.selectedCardCategoryId = null;
        HotelUtilV2.mAllCheckoutResponse = HotelPaymentActivity.allCheckoutResponse;
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Builds the toolbar and configures the WebView with JavaScript, pop-up windows, wide viewport
     * and DOM storage. It attaches both clients before anything is loaded, and only then submits
     * the payment. The order matters: the first page load has to pass through these clients.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initLayout() {

        // loading
        loadingDialog3 = new ProgressDialog(HotelPaymentWebviewActivity.this);
        loadingDialog3.setMessage(getResources().getString(R.string.connecting_please_wait));
        primaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface(); // bold font
        secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        titleView = (TextView) findViewById(R.id.action_bar_title);
        backButton4 = (ImageButton) findViewById(R.id.left_icon);
        // finish comes first and the reset second; the statics and the transition are applied as
        // this activity closes.
        backButton4.setOnClickListener(view -> {
            finish();
            backToPaymentActivity();
        });
        closeButton = (ImageButton) findViewById(R.id.close_icon);
        closeButton.setVisibility(View.GONE);
        titleView.setTypeface(primaryTypeface);
        titleView.setText(R.string.payments_caps);
        webView = (WebView) findViewById(R.id.backpage_webview);
        webView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        final WebSettings webSettings = webView.getSettings();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setDomStorageEnabled(true);

        // The alert handler only defers to the default behaviour; the progress hook drives the
        // shared loader.
        webView.setWebChromeClient(new WebChromeClient(){
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loader shows while a page is below 100% and is hidden once it ends; it stays
                // hidden after a hand-off to the provider host, since that page is not expected to
                // load here.
                setProgressDialogVisible(loadingDialog3, !kbzPayRedirected && newProgress < 100,
                        HotelPaymentWebviewActivity.this);
            }
        });

        // onPageStarted reacts to fixed return URLs, and shouldOverrideUrlLoading sends deep links
        // out to other apps or to the store. It returns true for every URL it loads itself, so the
        // WebView never loads those a second time.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {super.onPageFinished(view, url);}

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
                // A new non-cancelable dialog is built on each page start and handed to
                // updatePayStatus, which dismisses it only if the status query fails.
                final ProgressDialog dialog = new ProgressDialog(HotelPaymentWebviewActivity.this);
                dialog.setMessage(getResources().getString(R.string.connecting_please_wait));
                dialog.setCancelable(false);
                // Exact string matches: a URL that differs in scheme, host, path or trailing slash
                // falls through and changes nothing.
                switch (url)
                {
                    case "https://api.travel.example/pay/kbzpay-frontend":
                    case "https://test-api.travel.example/pay/kbzpay-frontend":
                        // The provider front-end page is hidden instead of shown, leaving only the
                        // loader or external app visible.
                        webView.setVisibility(View.GONE);
                        break;

                    case "https://test.travel.example/appcancelredirect":
                    case "https://dev.travel.example/cancelappredirect":
                    case "https://www.travel.example/cancelappredirect":
                    case "http://203.0.113.10/cancelappredirect":
                        // The cancel return URLs close this screen and clear the chosen card, with
                        // no status query.
                        closeWithCancel();
                        break;

                    case "https://www.travel.example/appredirect":
                    case "https://dev.travel.example/appredirect":
                    case "http://203.0.113.10/appredirect":
                    case "https://test.travel.example/appredirect": {
                        // On the success return URL the page is hidden and one extra status query
                        // is made; whether the flow finishes still follows the rules in
                        // updatePayStatus.
                        webView.setVisibility(View.GONE);
                        // query the payment status again
                        if(paymentRequest != null) updatePayStatus(paymentRequest, dialog);
                        break;
                    }
                }
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("TAG", "webview error=="+error.getErrorCode()+" "+error.getDescription());
            }
            // Decides, for every link the page follows, whether the WebView loads it, another app
            // opens it, or the store opens instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                kbzPayRedirected = false;
                URL urls = null;
                try {
                    urls = new URL(url);
                    String hostName = urls.getHost();
                    Log.e("URL", ">>>"+hostName);
                    if(hostName.contains("kbzpay.com")) kbzPayRedirected = true;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                Log.e("Click Event", ">>>is"+kbzPayRedirected+url);
                if (isWebViewMode())
                {
                    // Provider-host URLs without the "personal/en" path go to the default
                    // handling, which lets the WebView load them itself.
                    if(kbzPayRedirected && !url.contains("personal/en"))
                        return super.shouldOverrideUrlLoading( view, url);
                    else
                    {
                        Log.e("URL", ">>>is"+url);
                        // Without a link object holding both the deep link and the store link,
                        // nothing is loaded and true is still returned, so the navigation is
                        // dropped.
                        if(HotelUtilV2.linkObject != null
                                && HotelUtilV2.linkObject.getAndroidDeepLink()!=null
                                && HotelUtilV2.linkObject.getPlayStoreLink()!=null)
                        {
                            if (url.contains(HotelUtilV2.linkObject.getAndroidDeepLink()))
                            {
                                try {
                                    //check whether user has kbzPay application
                                    Context context = view.getContext();
                                    // The URL is parsed as an intent: URI so that a link carrying
                                    // package and extras can launch an installed app.
                                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                    if (intent != null) {
                                        // Clearing component and selector and requiring BROWSABLE
                                        // means only activities that accept browser links can
                                        // match, whatever the parsed URI named.
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        intent.setComponent(null);
                                        intent.setSelector(null);
                                        view.stopLoading();
                                        PackageManager packageManager = context.getPackageManager();
                                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                        // When no installed app resolves the intent, the store
                                        // link opens instead; an unparsable deep link leads to the
                                        // same store link.
                                        if (info != null) {
                                            context.startActivity(intent);
                                        } else {
                                            // Make sure the deep link exists in your play store list
                                            intent = new Intent(Intent.ACTION_VIEW);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(Uri.parse(HotelUtilV2.linkObject.getPlayStoreLink()));
                                            startActivity(intent);
                                        }
                                        // Returning true stops the WebView from loading the deep
                                        // link after it has been handed to another app.
                                        return true;
                                    }
                                }
                                catch (URISyntaxException ex) {
                                    // If you reach this condition, The deep link url is invalid.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse(HotelUtilV2.linkObject.getPlayStoreLink()));
                                    startActivity(intent);
                                }
                            }
                            else{
                                // URLs that contain this prefix are not loaded at all; any other
                                // URL is loaded in this same WebView.
                                if(!url.contains("https://s3-ap-southeast"))
                                {
                                    webView.loadUrl(url);
                                }
                            }
                        }
                    }
                }
                else
                {
                    //simple web view mode
                    webView.loadUrl(url);
                }
                return true;

            }
        });
        // Runs last so the WebView and both clients are ready when the HTML arrives.
        submitPayment(paymentRequest); // init call request
    }

    /**
     * Only the two web-view mode strings count; any other value selects the simple mode, where all
     * links stay inside the WebView and the first status reply finishes the flow.
     */
    private boolean isWebViewMode()
    {
        return paymentMode.equalsIgnoreCase("web_view_deep_link")
                || paymentMode.equalsIgnoreCase("web_view_outer_app");
    }

    /**
     * Routes each poll through the shared loader, so a failed query closes loadingDialog3.
     */
    private void queryPayStatus()
    {
        updatePayStatus(paymentRequest,loadingDialog3);
    }

    /**
     * Runs on the background thread: 38 queries 5 seconds apart, the first at once and the last
     * about 185 s in, after which the thread sleeps one more 5 s and ends (38 × 5 = 190 s).
     */
    private void pollPayStatus()
    {
        try {
            for (int step=0; step < 38; step++)
            {
                int tick = step + 1;
                Log.e("Timer count", ">>>" + tick);
                // The flag is set before the 38th query is posted, so that query's reply sees
                // isPaymentComplete true and finishes the flow even if the status is still
                // pending.
                if(tick == 38) pollTimedOut = true;
                // The query and its callbacks touch views and dialogs, so they are posted to the
                // UI thread rather than run here.
                runOnUiThread(() -> queryPayStatus());
                // An interrupt during this sleep throws InterruptedException, which ends the loop
                // at once without any further query.
                Thread.sleep(5000);//5 seconds
            }
            Log.e("Thread is", "is terminate"+pollTimedOut);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the shared loader before confirmOrder, whose callbacks hide the base-class loading
     * dialog and either open the e-ticket or show the error.
     */
    private void finishPaymentFlow()
    {
        loadingDialog3.dismiss();
        confirmOrder(paymentRequest);
    }

    /**
     * Unlike backToPaymentActivity, this keeps HotelUtilV2.mAllCheckoutResponse unchanged and only
     * clears the card selection.
     */
    private void closeWithCancel()
    {
        HotelPaymentActivityV2.selectedCardSubCategoryId=null;
        HotelPaymentActivityV2.selectedCardCategoryId=null;
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Polling only runs in the web-view modes; in simple mode the success return URL alone
     * triggers the status query.
     */
    public void startPolling()
    {
        if (isWebViewMode())
        {
            pollingThread = new Thread(() -> pollPayStatus());
            pollingThread.start();
        }
    }

    /**
     * super finishes the activity; the static reset and the transition come after it, as with the
     * toolbar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backToPaymentActivity();
    }

    /**
     * Reads the extras before initLayout, because initLayout submits paymentRequest right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHelper = OwayTravelApp.getInstance().getCurrency(this);
        OwayTravelApp.getInstance().applyLocaleAndFonts(HotelPaymentWebviewActivity.this);
        userInfo = OwayTravelApp.getInstance().getSignedInUser(this);
        setContentView(R.layout.activity_hotel_webview_payment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Let fetch passed params
        if (getIntent()!=null) {
            paymentRequest = (MakePaymentRequest) getIntent().getSerializableExtra(MAKE_PAYMENT_REQUEST_EXTRA);
            orderInsertRequest = (OrderInsertRequest) getIntent().getSerializableExtra(ORDER_INSERT_REQUEST_EXTRA);
            orderInsertResponse = (OrderInsertResponse) getIntent().getSerializableExtra(ORDER_INSERT_RESPONSE_EXTRA);
            paymentMode = getIntent().getStringExtra(GROUP_OF_PAYMENT_EXTRA);
        }
        // Clears any status left in the shared static by an earlier payment, so isPaymentComplete
        // cannot finish this flow on a stale reply.
        HotelUtilV2.mUpdatePaystatusResponse = null;
        initLayout();
    }

    /**
     * The polling thread is interrupted so it stops posting status queries to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if(pollingThread != null && pollingThread.isAlive()) pollingThread.interrupt();
        super.onDestroy();
        if(loadingDialog3 != null) loadingDialog3.dismiss();
    }

    /**
     * The loader is dismissed here so no dialog window remains while the activity is hidden;
     * onResume may show it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(loadingDialog3 != null) loadingDialog3.dismiss();
    }

    /**
     * Coming back from the provider's external app (kbzPayRedirected true, polling still running),
     * the page is hidden and the loader shown while polling carries on. If the status became final
     * while the activity was away, the flow finishes here.
     */
    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(HotelPaymentWebviewActivity.this);
        userInfo = OwayTravelApp.getInstance().getSignedInUser(this);
        if (isWebViewMode())
        {
            if(kbzPayRedirected && loadingDialog3 != null && !pollTimedOut)
            {
                Log.e("Show","Dialog");
                setProgressDialogVisible(loadingDialog3, true, this);
                webView.setVisibility(View.GONE);
            }
            if(isPaymentComplete()) finishPaymentFlow();
        }
    }

    /**
     * Reports the screen to analytics each time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Destination Web View");
    }
}
