/*
 * Hosts a WebView that opens the track-booking page and shows a loading dialog from the start of
 * each page load until it finishes. myWebClient routes every navigation: isTrackBookingUrl decides
 * whether a URL stays in the WebView or is handed to an external app through ACTION_VIEW, and a
 * toast appears when no app can take it.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.ui.binding.WebPageBinding;

import com.mobile.oway.myapplication.R;

public class TrackBookingWebViewFragment extends FlightBaseFragmentV4 {
    private static final String TRACK_BOOKING_URL = "https://travel.example/track-booking-status";
    WebPageBinding binding;
    View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebPageBinding.inflateInto(inflater, container, false);
        rootView = binding.getRoot();
        // JavaScript and DOM storage are enabled, wide-viewport and overview mode fit the page to
        // the screen width, and file-URL cross-access is switched off.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        binding.webView.clearHistory();

        // Compatibility mode lets the platform decide which insecure subresources an HTTPS page
        // may still load.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new myWebClient());
        binding.webView.loadUrl(TRACK_BOOKING_URL);
        return rootView;
    }

    /**
     * All three checks must pass: an https scheme, a host equal (ignoring case) to
     * TRACK_BOOKING_URL's host, and a path containing "track-booking-status". For example, the
     * same URL with http fails on the scheme, and the right host with path /home fails on the
     * path; a null host or path gives false.
     */
    private static boolean isTrackBookingUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = Uri.parse(TRACK_BOOKING_URL).getHost();
        String path = uri.getPath();
        return "https".equalsIgnoreCase(uri.getScheme())
                && host != null && host.equalsIgnoreCase(uri.getHost())
                && path != null && path.contains("track-booking-status");
    }
    public class myWebClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoadingDialog(getActivity());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoadingDialog(getActivity());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Track-booking pages stay in the WebView, everything else opens externally
            if (isTrackBookingUrl(url)) {
                // Returning true in both branches cancels the WebView's own load, so a matching
                // URL must be loaded explicitly here.
                view.loadUrl(url);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // NEW_TASK lets the external app open in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Shown when no installed app handles the link; the WebView stays on its
                    // current page.
                    Toast.makeText(getActivity(), getResources().getString(R.string.noAppToOpenLink), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
    }

}
