/*
 * Everything runs from onCreate. It reads the request and payment group from the intent, sets up
 * the WebView, then fetches and shows the gateway page. Two paths feed queryPayStatus: pollTask,
 * posted on the main-looper handler, and handleUrl when the page reaches appredirect. Their
 * answers lead either to confirmOrder or to leave. The finished flag is shared by all of these, so
 * once the order is settled or the user leaves, later status answers and scheduled polls do
 * nothing.
 */
package com.mobile.oway.myapplication.insurance;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.flightV3.request.updatePayStatus.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.flightV3.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.insurance.request.InsuranceOrderConfirmRequest;
import com.mobile.oway.myapplication.insurance.response.InsuranceOrderConfirmResponse;

import java.io.IOException;

import api.ApiClient;
import app.config2.AppConfig;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import app.currency.RetrofitCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Pays an insurance order on the gateway page: shows the page that makepayment returns, follows the
 * gateway's return to the app (appredirect) or its cancel page, and polls the payment status in the
 * web-view payment modes. A paid order is confirmed and the policy opens in
 * InsuranceETicketActivity; a cancelled or expired one, or one whose confirmation fails, goes back to
 * the payment screen.
 */
public class InsurancePaymentWebViewActivity extends BaseInsuranceActivity {

    /**
     * The caller must put a Serializable MakePaymentRequest under this key. Its order id is reused
     * by both the status query and the confirmation.
     */
    public static final String EXTRA_MAKE_PAYMENT_REQUEST = "MAKE_PAYMENT_REQUEST";
    /**
     * Compared case-insensitively with "web_view_deep_link" and "web_view_outer_app". Any other
     * value, or none, means polling starts only after the gateway redirects back.
     */
    public static final String EXTRA_GROUP_OF_PAYMENT = "GROUP_OF_PAYMENT";

    /**
     * 38 polls, 5000 ms apart. The first runs 5 s after the chain starts and the last about 190 s
     * in (38 × 5 s). The answer to the 38th poll ends the payment even if the order is still
     * pending.
     */
    private static final int POLL_COUNT = 38;
    private static final long POLL_INTERVAL_MS = 5000;
    /**
     * Package id used for the store link when no app takes the wallet link, and as the toast text
     * when no store opens either.
     */
    private static final String KBZPAY_PACKAGE = "com.kbzbank.kpaycustomer";

    /**
     * Bound to the main looper, so pollTask runs on the UI thread and can touch the views and the
     * finished flag.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MakePaymentRequest paymentRequest;
    private String paymentGroup;
    private WebView webView;
    private int polls;
    /**
     * Set once the order is paid, expired or timed out, or the user leaves. queryPayStatus and its
     * callback both check it, so a late answer can neither confirm nor leave a second time.
     */
    private boolean finished;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Counted before the query, so the status callback sees this run's number. On the 38th
            // run it queries once more and schedules nothing.
            polls++;
            queryPayStatus();
            if (polls < POLL_COUNT && !finished) {
                handler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_payment_webview);
        // If this extra is missing, paymentRequest is null and queryPayStatus returns at once on
        // every call.
        paymentRequest = (MakePaymentRequest) getIntent().getSerializableExtra(EXTRA_MAKE_PAYMENT_REQUEST);
        paymentGroup = getIntent().getStringExtra(EXTRA_GROUP_OF_PAYMENT);
        ((TextView) findViewById(R.id.insurance_payment_title)).setTypeface(appBoldTypeface);
        findViewById(R.id.insurance_payment_back).setOnClickListener(v -> leave());
        initWebView();
        loadPaymentPage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = findViewById(R.id.insurance_payment_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
    }

    private void loadPaymentPage() {
        showLoadingDialog(this);
        ApiClient.makePaymentWebView(paymentRequest, new RetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(int code, String message, Response<ResponseBody> response) {
                hideLoadingDialog(InsurancePaymentWebViewActivity.this);
                // html stays null when the body is missing or cannot be read. In that case the
                // server message is toasted, and neither the page nor the polling starts.
                String html = null;
                if (response != null && response.body() != null) {
                    try {
                        // string() reads the whole body once and closes it; the page is kept only
                        // as this string.
                        html = response.body().string();
                    } catch (IOException e) {
                        html = null;
                    }
                }
                if (html == null) {
                    Toast.makeText(InsurancePaymentWebViewActivity.this, message, Toast.LENGTH_LONG).show();
                    return;
                }
                // The page is loaded as data rather than by URL. Each navigation it then makes
                // goes through shouldOverrideUrlLoading and so through handleUrl.
                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                // In the web-view modes, polling starts now, 5 s after the page is set. Other
                // modes wait for appredirect.
                if (isWebViewMode()) {
                    handler.postDelayed(pollTask, POLL_INTERVAL_MS);
                }
            }

            @Override
            public void fail(String errorMessage) {
                hideLoadingDialog(InsurancePaymentWebViewActivity.this);
                Toast.makeText(InsurancePaymentWebViewActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** True when the page, not the app, leads the payment (deep link or outer app). */
    private boolean isWebViewMode() {
        return "web_view_deep_link".equalsIgnoreCase(paymentGroup) || "web_view_outer_app".equalsIgnoreCase(paymentGroup);
    }

    /** Returns true when the app handles the url itself. */
    private boolean handleUrl(String url) {
        // Only the path is matched, so host and query do not matter. A url whose path is
        // /pay/appredirect counts as a redirect, with any query string.
        String path = Uri.parse(url).getPath();
        // The cancel paths are tested first because "/cancelappredirect" also ends with
        // "/appredirect" and would otherwise be taken as a return.
        if (path != null && (path.endsWith("/cancelappredirect") || path.endsWith("/appcancelredirect"))) {
            leave();
            return true;
        }
        if (path != null && path.endsWith("/appredirect")) {
            // The page is hidden and one query runs at once. Outside web-view mode the timed chain
            // starts here, removed first so a repeated redirect does not run two chains.
            webView.setVisibility(View.GONE);
            queryPayStatus();
            if (!isWebViewMode()) {
                handler.removeCallbacks(pollTask);
                handler.postDelayed(pollTask, POLL_INTERVAL_MS);
            }
            return true;
        }
        // intent: links cannot be loaded by the WebView, so they go to openWalletApp instead.
        if (url.startsWith("intent:")) {
            openWalletApp(url);
            return true;
        }
        return false;
    }

    /** Hands the wallet deep link to its app, or opens the app's store page when it is missing. */
    private void openWalletApp(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector makes Android resolve the intent by its action,
            // data and categories rather than by a class the link names.
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + KBZPAY_PACKAGE)));
            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(this, KBZPAY_PACKAGE, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void queryPayStatus() {
        if (finished || paymentRequest == null) {
            return;
        }
        UpdatePayStatusRequest request = new UpdatePayStatusRequest();
        request.setApiKey(AppConfig.authKeyQuaternary);
        request.setChannelType(2);
        request.setOrderId(paymentRequest.getOrderId());
        ApiClient.updatePayStatus(request, new ApiCallback<UpdatePayStatusResponse>() {
            @Override
            public void success(int code, String message, UpdatePayStatusResponse response) {
                // finished is checked again here because a query already in flight may answer
                // after another path has settled the order.
                if (finished || response == null || response.getPayResponse() == null) {
                    return;
                }
                // Only the exact string "success" counts as paid. Any other status keeps polling
                // until "Expired" or the last poll.
                if ("success".equals(response.getPayResponse().getPaymentStatus())) {
                    finished = true;
                    confirmOrder();
                } else if ("Expired".equals(response.getPayResponse().getOrderStatus()) || polls >= POLL_COUNT) {
                    finished = true;
                    Toast.makeText(InsurancePaymentWebViewActivity.this, response.getPayResponse().getOrderStatus(), Toast.LENGTH_LONG).show();
                    leave();
                }
            }

            @Override
            public void fail(String errorMessage) {
                // A failed query only toasts and the chain keeps running, so a later poll can
                // still see the payment.
                Toast.makeText(InsurancePaymentWebViewActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void confirmOrder() {
        // Stops the chain before confirming, so no further status query is scheduled while the
        // confirmation is in flight.
        handler.removeCallbacks(pollTask);
        showLoadingDialog(this);
        InsuranceOrderConfirmRequest request = new InsuranceOrderConfirmRequest();
        request.setApiKey(AppConfig.authKeySecondary);
        request.setChannelType(2);
        request.setOrderId(paymentRequest.getOrderId());
        request.setEmailFlag(1);
        ApiClient.confirmInsuranceOrder(request, new ApiCallback<InsuranceOrderConfirmResponse>() {
            @Override
            public void success(int code, String message, InsuranceOrderConfirmResponse response) {
                hideLoadingDialog(InsurancePaymentWebViewActivity.this);
                // Stored in a static field before the start, because the intent below carries no
                // extras.
                TravelHelper.insuranceOrderConfirmResponse = response;
                startActivity(new Intent(InsurancePaymentWebViewActivity.this, InsuranceETicketActivity.class));
                finish();
            }

            @Override
            public void fail(String errorMessage) {
                hideLoadingDialog(InsurancePaymentWebViewActivity.this);
                Toast.makeText(InsurancePaymentWebViewActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                // A failed confirmation toasts the error, then leaves this screen like a cancel
                // does.
                leave();
            }
        });
    }

    private void leave() {
        // finished is set before the poll is removed, so any status answer still on its way is
        // ignored.
        finished = true;
        handler.removeCallbacks(pollTask);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. leave() then sets finished and
        // removes the pending poll.
        super.onBackPressed();
        leave();
    }

    @Override
    protected void onDestroy() {
        // Removing the poll here also covers finishes that skip leave(), such as after a
        // confirmation or when the system destroys the screen.
        handler.removeCallbacks(pollTask);
        super.onDestroy();
    }
}
