/*
 * Shows the health insurance page from AppConfig in a WebView with its back icon wired to
 * onBackPressed. A nested WebViewClient shows a progress dialog while each page loads, keeps URLs
 * containing "health-insurance" inside the WebView and hands every other URL to an external app
 * through ACTION_VIEW, with a toast when no app can open it. The dialog is created in onCreate
 * before the first load and dismissed in onDestroy.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.config2.AppConfig;
import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;
import app.ui.binding.WebPageBinding;

import com.mobile.oway.myapplication.OwayTravelApp;

public class HealthInsuranceActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    WebPageBinding binding;

    public class myWebClient extends WebViewClient {
        public myWebClient() {
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // The loading message and its typeface are set again each time a page starts.
            HealthInsuranceActivity.this.progressDialog.setMessage(TravelHelper.applyTypeface(HealthInsuranceActivity.this.getResources().getString(R.string.loadingMessage), OwayTravelApp.getInstance().getRegularAltTypeface()));
            HealthInsuranceActivity.showProgressDialog(HealthInsuranceActivity.this.progressDialog, true);
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            HealthInsuranceActivity.showProgressDialog(HealthInsuranceActivity.this.progressDialog, false);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Plain substring match anywhere in the URL, so the text in a path or query parameter
            // also keeps the link inside the WebView.
            if (url.contains("health-insurance")) {
                webView.loadUrl(url);
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK starts the handling app in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HealthInsuranceActivity.this.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(HealthInsuranceActivity.this, HealthInsuranceActivity.this.getResources().getString(R.string.appNotFoundMessage), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }

    /**
     * A null dialog is ignored; otherwise true shows it and false dismisses it.
     */
    public static void showProgressDialog(ProgressDialog progressDialog, boolean show) {
        if (progressDialog != null) {
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = WebPageBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        progressDialog = new ProgressDialog(this);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File-URL access is turned off here, and mixed content is blocked below, so http
        // resources on an https page are not loaded.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        // Clears history before the first load, so back navigation starts empty.
        binding.webView.clearHistory();

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new myWebClient());
        binding.webView.loadUrl(AppConfig.healthInsuranceUrl);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Back goes through onBackPressed, which closes the activity instead of stepping back
        // through web history.
        binding.iconImage.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog when the activity is destroyed keeps it from outliving its window.
        super.onDestroy();
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
    }
}
