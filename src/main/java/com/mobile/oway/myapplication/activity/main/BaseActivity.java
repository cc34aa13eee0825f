/*
 * Shared base for the app's screens: onCreate applies the app's locale and fonts and caches the
 * typefaces that subclasses use for snackbars, dialogs and loading text. It keeps two separate
 * loading indicators. One is a custom GIF dialog in alertDialog, driven by showLoadingDialog and
 * hideLoadingDialog. The other is a platform ProgressDialog in progressDialog, which the web view
 * client shows when a page starts loading, hides when it finishes, and which onStop always
 * dismisses. Both are created lazily on first show and then reused.
 */
package com.mobile.oway.myapplication.activity.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.oway.myapplication.OwayTravelApp;

import app.config2.TravelHelper;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Custom GIF loading dialog, built on the first showLoadingDialog call and reused afterwards;
     * it is null until then, which hideLoadingDialog tolerates.
     */
    public AlertDialog alertDialog;
    /**
     * Page-load dialog, assigned by the private createProgressDialog and dismissed by
     * onPageFinished and onStop.
     */
    public ProgressDialog progressDialog;
    public Typeface appTypeface, appBoldTypeface, appLightTypeface, appSemiBoldTypeface, appMediumTypeface;
    public String previousLanguage;
    public WebView webView;

    /**
     * Builds a non-cancelable dialog from dialog_progress but does not show it. The ProgressBar is
     * hidden and the animated GIF view shown instead, with the message in the primary typeface.
     * Back presses cannot close it, so every show needs a matching hideLoadingDialog call.
     */
    public AlertDialog createProgressDialog(Activity activity) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity, R.style.LoadingDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_progress, null);
        builder.setView(dialogView);
        ProgressBar progressBar = (ProgressBar) dialogView
                .findViewById(R.id.progressBar);
        TextView messageTextView = dialogView.findViewById(R.id.loadingMessageView);
        messageTextView.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView loadingGIFWebView = (GifImageView) dialogView.findViewById(R.id.loadingWebView);
        loadingGIFWebView.setImageResource(R.drawable.loading_view_anim_new);
        loadingGIFWebView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        dialog = builder.create();
        return dialog;
    }

    public void hideLoadingDialog(Activity activity) {
        if (null != alertDialog) {
            // Skipping dismiss on a finishing activity keeps the call away from a window that is
            // being torn down.
            if (!activity.isFinishing() && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    public void hideProgressDialog() {
        if ((null != progressDialog) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideSoftInputKeyboard() {
        View view = getCurrentFocus();
        // When nothing has focus, a new View stands in so hideSoftInputFromWindow is still called
        // with a token.
        if (view == null) {
            view = new View(this);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The subclass must already have set a layout containing R.id.WebView. Scripts, script-opened
     * windows and DOM storage are on, and wide viewport with overview mode fits the page to the
     * screen width. File-URL cross access and mixed HTTP content are off.
     */
    public void initWebView(String url) {
        webView = findViewById(R.id.WebView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        webView.clearHistory();

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog();
            }

            // Loading every link in this same view and returning true keeps navigation inside the
            // app instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(url);
    }

    /**
     * True whenever the stored locale differs from previousLanguage, including while
     * previousLanguage is still null; for example, a stored "en" against a previous "th" gives
     * true.
     */
    public boolean isLanguageHasChanged() {
        Log.e("previousLanguage", "" + previousLanguage);
        String currentLanguage = OwayTravelApp.getInstance().getPreferenceLocale();
        return !currentLanguage.equals(previousLanguage);
    }

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclasses shown call setContentView, because they call super.onCreate
        // first.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        appBoldTypeface = OwayTravelApp.getInstance()
                .getSecondaryBoldTypeface();
        appTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps a page-load dialog from staying attached once the screen is no longer visible.
        hideProgressDialog();
    }

    public void showError(String tag, String message) {
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e(tag, message);
        }
    }

    /**
     * The activity passed on the first call builds the dialog that all later calls reuse.
     */
    public void showLoadingDialog(Activity activity) {
        if (null == alertDialog) {
            alertDialog = createProgressDialog(activity);
        }
        if (!activity.isFinishing()) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    public void showProgressDialog() {
        if (null == progressDialog) {
            progressDialog = createProgressDialog();
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Restyles the snackbar's own text view with the bold typeface at 14sp before showing it for
     * the long duration.
     */
    public void showSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message,
                Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTypeface(appBoldTypeface);
        textView.setTextSize(14);
        textView.setText(message);
        snackbar.show();
    }

    public void showSoftInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Turns markup into a styled Spanned rather than removing it. API 24 and newer take the
     * explicit legacy-mode flag, and older versions use the single-argument form.
     */
    public Spanned stripHtml(String htmlText) {
        Spanned value = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            value = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            value = Html.fromHtml(htmlText);
        }
        return value;
    }

    public void toggleSoftInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Also stores the new dialog in progressDialog. The message uses appBoldTypeface, which is set
     * only in onCreate, so this has to run after onCreate.
     */
    private ProgressDialog createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(TravelHelper.applyTypeface(getResources().getString(R.string.loading), appBoldTypeface));
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
