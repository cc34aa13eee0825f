/*
 * Hosts a web page inside a screen with a title, a back button and a menu button. onCreate
 * inflates the layout, and initLayout then binds the views, wires the buttons, configures the
 * WebView and loads a fixed HTTPS start page. FreshWebViewClient shares the activity's
 * ProgressDialog: it shows the dialog as each page starts and dismisses it when the page finishes.
 * It also decides, link by link, whether navigation stays in the WebView or goes to another app.
 */
package com.mobile.oway.myapplication.owayfresh;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import com.mobile.oway.myapplication.R;

public class OwayFreshActivity extends AppCompatActivity {

    private Typeface typeface;
    WebView webView;
    ProgressDialog progressDialog;

    TextView titleText;
    ImageButton menuButton, backButton;


    /**
     * Must run after setContentView, or every findViewById here returns null. The dialog and
     * typeface are ready before the client is attached, so the first onPageStarted finds them.
     */
    private void initLayout() {
        typeface = OwayTravelApp.getInstance().getTypeface();
        webView = findViewById(R.id.webView);
        titleText = findViewById(R.id.titleText);
        menuButton = findViewById(R.id.menuButton);
        backButton = findViewById(R.id.backButton);
        progressDialog = new ProgressDialog(this);
        titleText.setText(getResources().getString(R.string.owayFreshTitle));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the activity's own back handling; nothing here calls goBack on the
                // WebView.
                onBackPressed();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OwayFreshActivity.this, MenuActivity.class);
                startActivity(intent);
                // Must follow startActivity directly so the menu enter and exit animations apply
                // to that transition.
                overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
            }
        });

        // Wide viewport with overview mode fits a wider page to the screen. File-URL cross access
        // stays off, and mixed content is never allowed, so HTTP resources on the HTTPS page are
        // blocked.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webView.clearHistory();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new FreshWebViewClient());
        webView.loadUrl("https://travelapp.example/grocery");
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oway_fresh);
        initLayout();
    }

    public class FreshWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showProgressDialog(progressDialog, false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The message is rebuilt on every page start as a span in the app typeface, and then
            // the same dialog instance is shown again.
            progressDialog.setMessage(CalligraphyUtils.applyTypefaceSpan(getResources().getString(R.string.loadingMessage), typeface));
            showProgressDialog(progressDialog, true);
        }


        /**
         * Returning true in every branch means the WebView never navigates by itself, so store
         * links need the explicit loadUrl. NEW_TASK starts the other app in its own task, and a
         * missing handler only shows a short toast, leaving the page as it was.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links to the store stay in this view; anything else opens in an external app
            if (isStoreUrl(url)) {
                view.loadUrl(url);
            }
            else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(OwayFreshActivity.this, getResources().getString(R.string.noAppToOpenLink), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        /**
         * True only for https URLs whose host is the store host or one of its subdomains. The
         * leading dot in the suffix test stops a host that merely ends with the same letters from
         * matching. Locale.ROOT keeps the lowercasing independent of the device language, and a
         * mailto link has no host, so it returns false.
         */
        private boolean isStoreUrl(String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return false;
            }
            if (!"https".equalsIgnoreCase(scheme)) {
                return false;
            }
            String lowerHost = host.toLowerCase(java.util.Locale.ROOT);
            return lowerHost.equals("grocerystore.example") || lowerHost.endsWith(".grocerystore.example");
        }
    }

    public static void showProgressDialog(ProgressDialog dialog, boolean show) {
        if(dialog != null) {
            if(show) {
                dialog.show();
            } else {
                dialog.dismiss();
            }
        }
    }

}
