/*
 * Shows an awards web page in a WebView, with a progress dialog while each page loads. onCreate
 * inflates the binding, wires the logo to a phone-call intent and the icon to back navigation,
 * configures the WebView settings, installs the client and loads the start URL. The inner client
 * shows the shared progressDialog when a page starts and dismisses it when the page finishes. URLs
 * containing "our-awards" stay in the WebView, and every other link goes to an ACTION_VIEW intent.
 * onDestroy dismisses the dialog.
 */
package com.mobile.oway.myapplication.aboutway;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import app.ui.binding.WebScreenBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4;

public class AwardsWebViewActivity extends BaseFlightActivityV4 {

	WebScreenBinding binding;
	ProgressDialog progressDialog;

	/**
	 * As an inner class, it uses the activity's progressDialog field and startActivity directly.
	 */
	public class AwardsWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			showProgressDialog(progressDialog, false);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The message is set again on every page start, using the regular alternate typeface.
			progressDialog.setMessage(TravelHelper.applyTypeface(getResources().getString(R.string.progressMessage), OwayTravelApp.getInstance().getRegularAltTypeface()));
			showProgressDialog(progressDialog, true);
		}

		// Award pages stay in the WebView, every other link is handed to an external app
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.contains("our-awards")) {
				view.loadUrl(url);
			} else {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					// The new-task flag opens the link in a separate task from this screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);

				} catch (ActivityNotFoundException ex) {
					// Reached when no installed app can handle the URL, so the user gets a short
					// toast instead of a crash.
					Toast.makeText(AwardsWebViewActivity.this, AwardsWebViewActivity.this.getResources().getString(R.string.openLinkFailed), Toast.LENGTH_SHORT).show();
				}
			}
			// Returning true tells the WebView not to load the URL itself, so award pages load
			// only through the explicit loadUrl call.
			return true;
		}

	}

	/**
	 * A null dialog is ignored, so callers need no null check of their own.
	 */
	public static void showProgressDialog(ProgressDialog progressDialog, boolean show) {
		if (progressDialog != null) {
			if (show){
				progressDialog.show();
			} else {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = WebScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.logo.setOnClickListener(v -> callPhoneCallIntent());
		binding.icon.setOnClickListener(c -> onBackPressed());

		// Created before the client is installed and the page is loaded, because onPageStarted
		// calls setMessage on this field without a null check.
		progressDialog = new ProgressDialog(this);

		WebSettings webSettings = binding.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// Together with the file-access setting below, this stops pages opened from file URLs from
		// reading other files or origins.
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		binding.webView.clearHistory();
		// Compatibility mode lets the WebView decide which insecure subresources an HTTPS page may
		// load.
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		binding.webView.setWebChromeClient(new WebChromeClient());
		binding.webView.setWebViewClient(new AwardsWebViewClient());
		binding.webView.loadUrl("https://awards.example/content/our-awards?appName=android");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog's window from outliving the activity if a page is still
		// loading.
		if (progressDialog != null) progressDialog.dismiss();
	}

}
