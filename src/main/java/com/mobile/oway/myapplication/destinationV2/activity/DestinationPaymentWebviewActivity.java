/*
 * Shows a server-built payment page in a WebView, watches its navigations for redirect URLs that
 * mean success or cancel, and opens the e-ticket screen once the order's pay status settles.
 * onCreate reads the payment and order extras, then initLayout wires the WebView clients and calls
 * loadPaymentPage, which renders the HTML and, for online categories, starts a background poller.
 * Both the poller and the success redirect call updatePayStatus, which stores the reply in
 * TourSession so isPaymentComplete can read it. The flags kbzPayOpened, pollingTimedOut and
 * eTicketOpened are shared by the UI thread, the poller and onResume.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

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
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.destinationV2.request.payment.DestinationMakePaymentRequest;
import com.mobile.oway.myapplication.destinationV2.request.updatePayStatus.DestinationUpdatePayStatusRequest;
import com.mobile.oway.myapplication.destinationV2.response.orderInsert.DestinationOrderInsertResponse;
import com.mobile.oway.myapplication.destinationV2.response.updatePayStatus.DestinationUpdatePayStatusResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.base.BaseActivity;
import app.booking2.DestinationApi;
import app.booking2.TourSession;
import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.currency.Currency;
import app.currency.RetrofitCallback;
import com.mobile.oway.myapplication.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class DestinationPaymentWebviewActivity extends BaseActivity {
    Typeface titleTypeface;
    TextView titleText;
    Typeface bodyTypeface;
    ImageButton backButton;
    ImageButton hideButton;
    WebView webView;
    /**
     * Passed with encoding to loadDataWithBaseURL, because the page arrives as a raw HTML string
     * rather than as a URL.
     */
    final String mimeType = "text/html";
    final String encoding = "UTF-8";

    DestinationMakePaymentRequest paymentRequest;
    OrderInsertRequest orderInsertRequest;
    Currency currency;
    GetUserResponse currentUser;
    Double amount = 0.0;
    ProgressDialog progressDialog5;
    /**
     * Set by shouldOverrideUrlLoading when the host contains the wallet domain; while true,
     * onProgressChanged keeps the spinner hidden and onResume hides the web view.
     */
    boolean kbzPayOpened = false;
    /**
     * Set by the poller on its 38th and last round; from then on isPaymentComplete returns true
     * whatever status the server reports.
     */
    boolean pollingTimedOut = false;
    /**
     * One-shot guard, so repeated completed polls and onResume cannot launch the e-ticket screen
     * twice.
     */
    boolean eTicketOpened = false;
    DestinationOrderInsertResponse orderInsertResponse;

    /**
     * Created by startPolling; interrupted when the ticket opens and in onDestroy, which ends its
     * sleep loop.
     */
    Thread pollingThread;

    /**
     * The caller must supply a serializable DestinationMakePaymentRequest under this key, because
     * isOnlinePaymentCategory and onResume read paymentRequest without a null check.
     */
    public static String PAYMENT_REQUEST_EXTRA = "MAKE_PAYMENT_REQUEST";
    public static String ORDER_INSERT_REQUEST_EXTRA = "ORDER_INSERT_REQUEST";
    public static String ORDER_INSERT_RESPONSE_EXTRA = "ORDER_INSERT_RESPONSE";

    /**
     * Fetches the payment page HTML from the server. Polling starts only after a response body
     * arrives, so a failed request shows a toast and never starts status checks.
     */
    private void loadPaymentPage(DestinationMakePaymentRequest request) {
        Gson gson = new Gson();
        DestinationApi.makePaymentWebView(request, new RetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(int code, String message, retrofit2.Response<ResponseBody> res) {
                if (res != null && res.body() != null) {
                    String responseString = null;

                    try {
                        responseString = res.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Rendering the string rather than navigating to a URL means every later
                    // navigation from this page goes through the WebViewClient set in initLayout.
                    webView.loadDataWithBaseURL("", responseString, mimeType, encoding, "");

                    startPolling();
                }
            }

            @Override
            public void fail(String message) {
                Toast.makeText(DestinationPaymentWebviewActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks the server for the order's pay status with channel type 2. For categories 10 to 12 the
     * ticket opens only once isPaymentComplete holds; for any other category the first successful
     * reply opens it. The given dialog is dismissed only on failure.
     */
    private void updatePayStatus(DestinationMakePaymentRequest paymentRequest, ProgressDialog progressDialog) {
        DestinationUpdatePayStatusRequest updatePayStatusReq = new DestinationUpdatePayStatusRequest();

        updatePayStatusReq.setApiKey(AppConfig.authKeyQuaternary);
        updatePayStatusReq.setChannelType(2);
        updatePayStatusReq.setOrderId(paymentRequest.getOrderId());

        Gson gson = new Gson();
        String json = gson.toJson(updatePayStatusReq);

        DestinationApi.updatePayStatus(updatePayStatusReq, new ApiCallback<DestinationUpdatePayStatusResponse>() {
            @Override
            public void success(int code, String message, DestinationUpdatePayStatusResponse res) {
                Gson gson = new Gson();
                String json = gson.toJson(res);

                // Must be stored before isPaymentComplete runs, since that method reads this
                // shared field and not the local reply.
                TourSession.updatePayStatusResponse = res;

                Log.e("Thread", ">>>" + kbzPayOpened + " " + pollingTimedOut);

                if (isOnlinePaymentCategory()) {
                    if (isPaymentComplete()) {
                        Log.e("Condition", ">>>" + (pollingTimedOut && kbzPayOpened));

                        openETicket();
                        // Interrupting wakes the poller from its sleep, so no further status
                        // requests are posted after the ticket is open.
                        pollingThread.interrupt();
                    }
                } else {
                    openETicket();
                }
            }

            @Override
            public void fail(String message) {
                Toast.makeText(DestinationPaymentWebviewActivity.this, message, Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        });
    }

    /**
     * Handles the cancel redirect: closes the screen, clears the chosen category ids on
     * DestinationPaymentActivity and restores the checkout response saved before this payment.
     */
    private void finishWithResult() {
        finish();
        DestinationPaymentActivity.subCategoryId = null;
        DestinationPaymentActivity.categoryId = null;
        TourSession.allCheckOutResponse = DestinationPaymentActivity.previousCheckOut;

        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim);
    }

    /**
     * Complete when polling has timed out, or the stored reply has payment status "success" or
     * order status "Expired". Example: after 38 pending replies the timeout flag alone makes this
     * true, so the ticket screen still opens.
     */
    private boolean isPaymentComplete() {
        return pollingTimedOut || (TourSession.updatePayStatusResponse != null && (
                TourSession.updatePayStatusResponse.getPayResponse().getPaymentStatus().equals("success") ||
                        TourSession.updatePayStatusResponse.getPayResponse().getOrderStatus().equals("Expired"))
        );
    }

    /**
     * Same clean-up as finishWithResult without calling finish; its callers, the back button and
     * onBackPressed, finish the activity themselves.
     */
    private void resetPaymentState() {
        DestinationPaymentActivity.subCategoryId = null;
        DestinationPaymentActivity.categoryId = null;
        TourSession.allCheckOutResponse = DestinationPaymentActivity.previousCheckOut;

        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim);
    }

    /**
     * Categories 10, 11 and 12 turn on polling, the completion check and the intent handling in
     * shouldOverrideUrlLoading.
     */
    private boolean isOnlinePaymentCategory() {
        return paymentRequest.getPaymentCategoryId() == 10 ||
                paymentRequest.getPaymentCategoryId() == 11 ||
                paymentRequest.getPaymentCategoryId() == 12
                ;
    }

    private void openETicket() {
        // Dismissed before the guard, so a later completed poll still clears a spinner that
        // onResume showed.
        progressDialog5.dismiss();

        if (eTicketOpened) {
            return;
        }
        eTicketOpened = true;

        Intent eTicketIntent = new Intent(DestinationPaymentWebviewActivity.this, DestinationETicketActivity.class);
        startActivity(eTicketIntent);
    }

    private void initLayout() {
        // Shared spinner, shown by onProgressChanged and onResume and dismissed by openETicket.
        progressDialog5 = new ProgressDialog(this);
        progressDialog5.setMessage(getResources().getString(R.string.loadingMessage));

        titleTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        bodyTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        titleText = findViewById(R.id.toolbarTitle);

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();

                resetPaymentState();
            }
        });
        hideButton = findViewById(R.id.toolbarRightButton);
        hideButton.setVisibility(View.GONE);

        titleText.setTypeface(titleTypeface);
        titleText.setText(R.string.paymentTitle);

        webView = findViewById(R.id.paymentWebView);
        webView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings settings = webView.getSettings();

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // Shows the spinner while a page is below 100 percent, unless the user has been
                // sent to the wallet, where this screen's spinner would only block.
                showProgressDialog(progressDialog5, !kbzPayOpened && progress < 100);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Matching is by exact string, so a redirect with a query string or trailing slash
            // falls through. Success redirects hide the page and check the pay status; cancel
            // redirects leave the screen; the wallet frontend page is hidden.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // A fresh dialog per page start, handed to updatePayStatus, which dismisses it
                // only when the status request fails.
                final ProgressDialog progressDialog = new ProgressDialog(DestinationPaymentWebviewActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.loadingMessage));
                progressDialog.setCancelable(false);

                if (url.equals("https://development.tripbooking.example/appredirect") ||
                        url.equals("http://203.0.113.86/appredirect") ||
                        url.equals("https://booking.example/appredirect") ||
                        url.equals("https://devtestai.tripbooking.example/appredirect")) {
                    webView.setVisibility(View.GONE);
                    if (paymentRequest != null) {
                        updatePayStatus(paymentRequest, progressDialog);
                    }
                } else if (url.equals("https://development.tripbooking.example/cancelappredirect") ||
                        url.equals("http://203.0.113.86/cancelappredirect") ||
                        url.equals("https://booking.example/cancelappredirect") ||
                        url.equals("https://devtestai.tripbooking.example/appcancelredirect")) {
                    finishWithResult();
                } else if (url.equals("https://devtestapi.tripbooking.example/pay/kbzpay-frontend") ||
                        url.equals("https://api.tripbooking.example/pay/kbzpay-frontend")) {
                    webView.setVisibility(View.GONE);
                }
            }

            // Returning true cancels the WebView's own load. For online categories, wallet-host
            // URLs without "personal/en" load normally, intent URIs are sent to an installed app
            // or the store, and every other URL is dropped; for other categories the URL is loaded
            // into this same view.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = null;
                // Reset on every navigation so the flag reflects only the current URL; a malformed
                // URL leaves it false.
                kbzPayOpened = false;

                try {
                    URL mUrl = new URL(url);
                    host = mUrl.getHost();

                    Log.e("URL", ">>>" + host);

                    // Check if the url is a kbzpay URL.
                    if (host.contains("kbzpay.com")) {
                        kbzPayOpened = true;
                    }
                } catch (MalformedURLException e) {
                }

                Log.e("Click Event", ">>>is" + kbzPayOpened + url);

                if (isOnlinePaymentCategory()) {
                    if (kbzPayOpened && !url.contains("personal/en")) {
                        // The default implementation returns false, so the WebView itself loads
                        // these wallet pages.
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    Log.e("URL", ">>>is" + url);

                    // Intent URIs cannot load in a WebView and must be turned into an Android
                    // intent.
                    if (url.startsWith("intent://kbzpay.com/openPWA")) {
                        try {
                            // Getting context and extracting the intent
                            Context context = view.getContext();
                            Intent intent = null;
                            intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);

                            if (intent != null) {
                                // Adding the browsable category and clearing component and
                                // selector means the intent resolves only against activities that
                                // accept links, never a class the URL names.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);

                                view.stopLoading();

                                PackageManager packageManager = context.getPackageManager();
                                // Resolves to null when no installed app can take the intent; then
                                // the store page is opened instead.
                                ResolveInfo info = packageManager.resolveActivity(intent,
                                        PackageManager.MATCH_DEFAULT_ONLY);
                                if (info != null) { // If KBZ Pay app is installed, the intent would not be empty

                                    // Open the correct url for payment on Kbzpay app
                                    context.startActivity(intent);
                                } else { // If KBZ Pay app is not installed, Open Google Play to download KBZPay
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    browserIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.kbzbank.kpaycustomer"));
                                    startActivity(browserIntent);
                                }
                                // Tells the WebView the navigation was handled, so it does not try
                                // to load the intent URI.
                                return true;
                            }
                        } catch (URISyntaxException e) {
                            //not an intent uri
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            browserIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.kbzbank.kpaycustomer"));
                            startActivity(browserIntent);
                        }
                    } else if (url.contains("one-pay")) {

                    }
                } else {
                    webView.loadUrl(url);
                }

                // Also reached by online-category URLs that matched no branch above, so such links
                // are silently not loaded.
                return true;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        loadPaymentPage(paymentRequest);
    }

    /**
     * Polls the pay status every 5 seconds for at most 38 rounds, about 190 seconds, for online
     * categories only. Each round posts updatePayStatus to the UI thread, because its callbacks
     * touch views and dialogs.
     */
    public void startPolling() {
        if (!isOnlinePaymentCategory()) {
            return;
        }

        pollingThread = new Thread(new Runnable() {
            public void run() {
                int count = 0;
                try {
                    // count is incremented before the body, so it runs 1 through 38 and the
                    // timeout is flagged on the last round.
                    while (count++ < 38) {
                        Log.e("Timer count", ">>>" + count);

                        if (count == 38) {
                            // Set before the final request, so that reply's handler sees
                            // isPaymentComplete as true and opens the ticket.
                            pollingTimedOut = true;
                        }

                        runOnUiThread(new Runnable() {
                            public void run() {
                                updatePayStatus(paymentRequest, progressDialog5);
                            }
                        });
                        // Sleeping after posting makes the first check run at once instead of
                        // after a delay.
                        Thread.sleep(5000);
                    }

                    Log.e("Thread is", "is terminate" + pollingTimedOut);
                } catch (InterruptedException e) {
                    // Reached when the ticket opens or the activity is destroyed; the loop ends
                    // and no more rounds are posted.
                    e.printStackTrace();
                }
            }
        });
        pollingThread.start();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the shared checkout state is then restored as on the back
        // button.
        super.onBackPressed();

        resetPaymentState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locale and fonts are applied before setContentView so the layout inflates with them.
        super.onCreate(savedInstanceState);

        currency = OwayTravelApp.getInstance().getCurrency(this);

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        currentUser = OwayTravelApp.getInstance().getSignedInUser(this);

        setContentView(R.layout.destination_payment_webview_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (getIntent() != null) {
            paymentRequest = (DestinationMakePaymentRequest) getIntent().getSerializableExtra(PAYMENT_REQUEST_EXTRA);

            orderInsertRequest = (OrderInsertRequest) getIntent().getSerializableExtra(ORDER_INSERT_REQUEST_EXTRA);
            orderInsertResponse = (DestinationOrderInsertResponse) getIntent().getSerializableExtra(ORDER_INSERT_RESPONSE_EXTRA);
        }

        // Runs last because it reads paymentRequest and starts the page load.
        initLayout();
    }

    @Override
    protected void onDestroy() {
        // Stops the poller so it does not keep posting status requests to a destroyed activity.
        if (pollingThread != null && pollingThread.isAlive()) {
            pollingThread.interrupt();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        currentUser = OwayTravelApp.getInstance().getSignedInUser(this);

        if (isOnlinePaymentCategory()) {
            if (kbzPayOpened && progressDialog5 != null && !pollingTimedOut) {
                showProgressDialog(progressDialog5, true);
                webView.setVisibility(View.GONE);
            }

            if (isPaymentComplete()) {
                openETicket();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Records this screen in the app's analytics each time it becomes visible.
        OwayTravelApp.trackScreen("Destination Web View");
    }
}
