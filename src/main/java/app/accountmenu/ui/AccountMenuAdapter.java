/*
 * Turns a list of account menu items into clickable cards and routes each click. Items that carry
 * an activity class open that screen. Items without one are matched by title, either to open the
 * booking-status page in a browser or to show a logout confirmation dialog. That dialog's delete
 * action closes it and opens a bottom sheet whose WebView loads a web form. FormWebViewClient
 * shows a shared loading dialog when a page starts and hides it when the page finishes; the dialog
 * is created once and kept in progressDialog, so repeated page loads reuse it.
 */
package app.accountmenu.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WebLayoutBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;

public class AccountMenuAdapter extends RecyclerView.Adapter<AccountMenuAdapter.MyAccountViewHolder> {
    /**
     * Held by reference and not copied: the fragment clears and refills this same list, so
     * getItemCount follows whatever the list holds when the adapter is set.
     */
    private final ArrayList<AccountMenuItem> myAccountItems;
    Activity activity;
    Context context;
    /**
     * Created lazily by showLoading and reused for every later page; it stays null until the first
     * page load starts.
     */
    androidx.appcompat.app.AlertDialog progressDialog;

    public AccountMenuAdapter(Context context, Activity activity, ArrayList<AccountMenuItem> myAccountItems) {
        this.context = context;
        this.activity = activity;
        this.myAccountItems = myAccountItems;
    }

    /**
     * dismissAlertDialog and dismissBottomSheet give the click lambdas a method target that only
     * closes the dialog.
     */
    private static void dismissAlertDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissBottomSheet(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return myAccountItems.size();
    }

    /**
     * Click router for one card. A non-null activity class wins over the title checks. Otherwise
     * the title is compared, ignoring case, with localized strings, so a title that matches
     * neither does nothing. Example: the log-out entry has a null class and the log_out title, so
     * the confirmation dialog opens.
     */
    private void cancel(AccountMenuItem myAccountItem, View view) {
        if (myAccountItem.getActivityClass() != null) {
            Intent intent = new Intent(context, myAccountItem.getActivityClass());
            // Started through the hosting activity with request code 1, so the result is delivered
            // to that activity's onActivityResult, not to this adapter.
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        } else {
            if (myAccountItem.getTitle().equalsIgnoreCase(context.getString(R.string.track_booking_status))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://travel.example/track-booking-status"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else if (myAccountItem.getTitle().equalsIgnoreCase(context.getString(R.string.log_out))) {
                showLogoutDialog(activity);
            }
        }
    }

    @Override
    public void onBindViewHolder(MyAccountViewHolder holder, int position) {
        // The listener captures this position's item, so when a recycled holder is rebound, its
        // click action is replaced by the new item's.
        AccountMenuItem myAccountItem = myAccountItems.get(position);
        holder.ivItem.setImageResource(myAccountItem.getIconRes());
        Glide.with(context).load(myAccountItem.getIconRes()).into(holder.ivItem);
        holder.tvTitle.setText(myAccountItem.getTitle());
        holder.tvDesc.setText(myAccountItem.getDescription());
        holder.cvMyAccount.setOnClickListener(v -> cancel(myAccountItem, v));
    }

    @Override
    public MyAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new MyAccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_account, parent, false));
    }

    /**
     * Builds the loading dialog with the animated background visible and the progress bar gone, so
     * only the animation signals progress. Because it is not cancelable, a back press cannot close
     * it; only dismissLoading can.
     */
    private androidx.appcompat.app.AlertDialog createLoadingDialog(Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AlertDialogCust);
        final LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_loading_internal, null);
        builder.setView(dialogView);

        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView tvMsg = dialogView.findViewById(R.id.loadingMsg);
        tvMsg.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView bgAnimation = dialogView.findViewById(R.id.bgAnimation);
        bgAnimation.setImageResource(R.drawable.bg_loading);
        bgAnimation.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Skips show() while the activity is finishing and while the dialog is already up, so
     * overlapping page starts produce a single dialog.
     */
    public void showLoading(Activity activityRes) {
        if (progressDialog == null) {
            progressDialog = createLoadingDialog(activityRes);
        }
        if (!activityRes.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created, when the activity is null, or when it is
     * finishing.
     */
    public void dismissLoading(Activity activityRes) {
        if (progressDialog != null && activityRes != null && !activityRes.isFinishing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Handler for the confirmation dialog's delete text: it closes the confirmation first and then
     * opens the web form sheet.
     */
    private void dismiss(AlertDialog dialog, View view) {
        dialog.dismiss();
        loadForm(activity);
    }

    /**
     * Configures the WebView before loading. JavaScript and DOM storage are on for the form, file
     * and content access are off, and wide viewport with overview mode fits the page to the sheet
     * width. The client is set before loadUrl so the first page start and finish reach the loading
     * dialog.
     */
    private void loadForm(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        WebLayoutBinding binding = WebLayoutBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        binding.title.setText("Delete Account");

        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        binding.webView.clearHistory();
        OwayTravelApp.getInstance().applyTypeface(binding.title, OwayTravelApp.TypefaceStyle.Bold, context.getResources().getDimension(R.dimen.title_text_size), OwayTravelApp.ViewType.TextView);
        // Compatibility mode lets the WebView load some insecure subresources inside a secure page
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webView.setWebChromeClient(new WebChromeClient() {
        });

        binding.webView.setWebViewClient(new FormWebViewClient());
        binding.webView.loadUrl("https://forms.office.com/r/YOUR_FORM_ID");
        // The close image only dismisses the sheet; the loading dialog is driven solely by the
        // client callbacks.
        binding.image.setOnClickListener(v -> dismissBottomSheet(dialog, v));

        dialog.show();
    }

    /**
     * The confirmation dialog offers two actions: the button labelled cancel just closes it, and
     * the delete text leads on to the form through dismiss. It is not cancelable, so the user must
     * pick one of the two.
     */
    private void showLogoutDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertLogoutTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.logout_layout, null);
        builder.setView(view);
        TextView tvConfirmCancelText = view.findViewById(R.id.tvConfirmCancelText);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        ImageView ivLogout = view.findViewById(R.id.ivLogout);
        TextView delete = view.findViewById(R.id.delete);
        AppCompatButton abLogout = view.findViewById(R.id.abLogout);
        tvConfirmCancelText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        tvDesc.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        abLogout.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        delete.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        delete.setVisibility(View.VISIBLE);
        tvConfirmCancelText.setText(activity.getString(R.string.are_you_sure));
        String changeLine = activity.getResources().getString(R.string.logout_desciption);
        tvDesc.setText(changeLine);
        abLogout.setText(activity.getString(R.string.cancel));
        ivLogout.setImageResource(R.drawable.logout_bg);
        AlertDialog dialog = builder.create();

        abLogout.setOnClickListener(v -> dismissAlertDialog(dialog, v));
        delete.setOnClickListener(v -> dismiss(dialog, v));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Ties page loading to the adapter's single loading dialog: each page start shows it and each
     * page finish hides it.
     */
    public class FormWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoading(activity);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading(activity);
        }

        /**
         * Returning true always cancels the original navigation. An http or https link is reloaded
         * inside this same view, which starts a new load with new callbacks, while any other
         * scheme or a null url is dropped. Example: a mailto: link yields scheme mailto and is
         * ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = url == null ? null : Uri.parse(url).getScheme();
            if (scheme != null && (scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http"))) {
                view.loadUrl(url);
            }
            return true;
        }

    }

    /**
     * Looks up the card views and sets their fonts once per inflated row, so onBindViewHolder only
     * has to fill in data.
     */
    public static class MyAccountViewHolder extends RecyclerView.ViewHolder {
        private final CardView cvMyAccount;
        private final ImageView ivItem;
        TextView tvTitle, tvDesc;

        public MyAccountViewHolder(View itemView) {
            super(itemView);
            cvMyAccount = itemView.findViewById(R.id.cvMyAccount);
            ivItem = itemView.findViewById(R.id.ivItem);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvItemDesc);

            tvTitle.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            tvDesc.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        }
    }
}
