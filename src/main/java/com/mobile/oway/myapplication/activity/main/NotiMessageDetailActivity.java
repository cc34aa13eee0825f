/*
 * Shows one notification message that arrives as a serialized intent extra and lets the user act
 * on it. onCreate runs three steps in order. initLayout reads the message and looks up the views.
 * bindClickListeners routes every tap to the single onClick switch. populateViews fills in text
 * and typefaces and hides the read-more, promo and terms parts when their fields are null or
 * empty. Favourite toggles and deletes are written through NotiMessageDatabase, and onResume
 * reruns populateViews when the language has changed.
 */
package com.mobile.oway.myapplication.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;


import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

public class NotiMessageDetailActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    LinearLayoutManager layoutManager = null;

    RelativeLayout contentLayout;
    RelativeLayout promoLayout;

    TextView termsView;
    TextView copyButton;
    TextView promoCodeView;
    TextView dateLabel;
    TextView readMoreView;
    ImageView deleteView;
    ImageView favouriteButton;
    TextView titleView;
    TextView dateView;
    TextView descriptionView;
    TextView primaryDescriptionView;
    TextView secondaryDescriptionView;
    ImageView bannerView;
    NotiMessage message = null;

    /**
     * Intent extra key under which the launching screen puts the NotiMessage. initLayout casts
     * whatever Serializable it finds under this key to NotiMessage.
     */
    public static String EXTRA_SELECTED_MESSAGE = "SELECTED_NOTI_MESSAGE";

    /**
     * Copies the promo code as currently shown on screen to the system clipboard as a plain-text
     * clip labelled "Copied!". It then confirms with a snackbar anchored to the promo section.
     */
    private void copyToClipboard() {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ClipData myClip;
        myClip = ClipData.newPlainText("Copied!", promoCodeView.getText().toString());
        myClipboard.setPrimaryClip(myClip);

        showSnackBar(promoLayout, "Copied!");
    }

    private void closeScreen() {
        this.finish();
    }

    /**
     * createAt is read as epoch milliseconds, and a null value fails when it is unboxed.
     * Locale.ENGLISH keeps month names and the am/pm marker in English whatever the app language
     * is. A new formatter is built on each call.
     */
    private String formatDate(Long createAt) {
        String formattedDate = null;

        Date date = new Date(createAt);
        SimpleDateFormat serverDateFormat = new SimpleDateFormat("d MMM yyyy, HH:mm aaa", Locale.ENGLISH);
        formattedDate = serverDateFormat.format(date);

        return formattedDate;
    }

    private void openMenu() {
        final Intent registerIntent = new Intent(NotiMessageDetailActivity.this, MenuActivity.class);
        this.startActivity(registerIntent);
    }

    /**
     * Hands the message's read-more link to ReadMoreActivity under its EXTRA_LINK key. The button
     * is reachable only when that link is non-empty, because populateViews sets the view to GONE
     * otherwise.
     */
    private void openReadMore() {
        Intent intent = new Intent(this, ReadMoreActivity.class);
        intent.putExtra(ReadMoreActivity.EXTRA_LINK, message.getReadMore());
        overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        startActivity(intent);
    }

    /**
     * Hands the terms link to the terms screen under that screen's EXTRA_LINK key. The terms view
     * is likewise GONE when getTncLink is null or empty.
     */
    private void openTerms() {
        Intent intent = new Intent(this, OwayTermAndConditionActivity.class);
        intent.putExtra(OwayTermAndConditionActivity.EXTRA_LINK, message.getTncLink());
        overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        startActivity(intent);
    }

    /**
     * A favourite of 0 becomes 1, and any other value becomes 0. The whole message is then saved
     * with updateMessage before the icon is redrawn, so the stored row and the icon show the same
     * state.
     */
    private void toggleFavourite() {
        OwayTravelApp.trackEvent("Notification Message", "Favourite");

        if (message.getFavourite() == 0) {
            message.setFavourite(1);
        } else {
            message.setFavourite(0);
        }

        NotiMessageDatabase.getInstance(this).updateMessage(message);

        updateFavouriteIcon();
    }

    /**
     * Any value above zero counts as favourited. favouriteButton must already be looked up, which
     * is why initLayout assigns it just before calling this method.
     */
    private void updateFavouriteIcon() {
        if (message.getFavourite() > 0) {
            favouriteButton.setBackgroundResource(R.drawable.favourite_selected);
        } else {
            favouriteButton.setBackgroundResource(R.drawable.favourite_unselected);
        }
    }

    /**
     * All six listeners are this activity, so onClick tells the taps apart by view id.
     */
    private void bindClickListeners() {
        readMoreView.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        termsView.setOnClickListener(this);
    }

    /**
     * Can be run more than once, because it only sets text, typefaces and visibility from the
     * current message. It refreshes the base-class typeface fields that showSnackBar and the
     * delete dialog also read. It also stores the current locale preference in previousLanguage.
     */
    private void populateViews() {

        OwayTravelApp.getInstance().applyLocaleAndFonts(NotiMessageDetailActivity.this);

        appBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        appTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();

        readMoreView.setTypeface(appBoldTypeface);
        readMoreView.setPaintFlags(readMoreView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        titleView.setTypeface(appBoldTypeface);
        titleView.setText(getResources().getString(R.string.HomePage_noti));

        dateView.setTypeface(appTypeface);
        dateView.setText(formatDate(message.getCreatedAt()));
        descriptionView.setTypeface(appTypeface);
        descriptionView.setText(message.getDetailTitle());
        primaryDescriptionView.setTypeface(appBoldTypeface);
        primaryDescriptionView.setText(message.getPrimaryDescription());
        secondaryDescriptionView.setTypeface(appBoldTypeface);
        secondaryDescriptionView.setText(message.getSecondaryDescription());

        // Read more is shown only for a non-null, non-empty link. An empty string hides the view
        // just as null does.
        if (message.getReadMore() != null && !message.getReadMore().isEmpty()) {
            readMoreView.setVisibility(View.VISIBLE);
            readMoreView.setText(getResources().getString(R.string.ReadMore));
        } else {
            readMoreView.setVisibility(View.GONE);
        }

        dateLabel.setTypeface(appTypeface);
        dateLabel.setText(getResources().getString(R.string.NotiMsgDetailInvalidDate));
        promoCodeView.setTypeface(appBoldTypeface);

        // The promo section is shown with the code text only when the code is non-null and
        // non-empty; otherwise the whole section is GONE.
        if (message.getPromoCode() != null && !message.getPromoCode().isEmpty()) {
            promoLayout.setVisibility(View.VISIBLE);
            promoCodeView.setText(message.getPromoCode());
        } else {
            promoLayout.setVisibility(View.GONE);
        }

        if (message.getTncLink() != null && !message.getTncLink().isEmpty()) {
            termsView.setVisibility(View.VISIBLE);
        } else {
            termsView.setVisibility(View.GONE);
        }

        termsView.setTypeface(appTypeface);
        termsView.setPaintFlags(termsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsView.setText(getResources().getString(R.string.Term_and_Condition));

        copyButton.setTypeface(appBoldTypeface);
        copyButton.setText(getResources().getString(R.string.Copy));

    }

    /**
     * Builds a delete prompt from custom_dialog_layout. The close and cancel buttons only dismiss
     * it. OK deletes the message by id and then finishes this screen.
     */
    private void showDeleteDialog() {
        OwayTravelApp.trackEvent("Notification Message", "Delete");

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog_layout, null);
        builder.setView(dialogView);

        final TextView alertTitle = (TextView) dialogView.findViewById(R.id.alert_title);
        final TextView alertMessage = (TextView) dialogView.findViewById(R.id.alert_message);

        alertTitle.setTypeface(appBoldTypeface);
        alertMessage.setTypeface(appTypeface);

        alertTitle.setText(this.getResources().getString(R.string.AlertDeleteTitle));
        alertMessage.setText(this.getResources().getString(R.string.DeleteNotiMessage));
        final ImageButton closeButton = (ImageButton) dialogView.findViewById(R.id.closeButton);
        closeButton.setVisibility(View.VISIBLE);

        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        closeButton.setOnClickListener(v -> dialog.dismiss());

        TextView okButton = (TextView) dialogView.findViewById(R.id.okButton);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancelButton);

        okButton.setTypeface(appTypeface);
        cancelButton.setTypeface(appTypeface);

        okButton.setText(this.getResources().getString(R.string.OKButton));
        cancelButton.setText(this.getResources().getString(R.string.Cancel));

        okButton.setOnClickListener(v -> {

            // The return value of deleteById is not checked, so the dialog closes and the screen
            // finishes whether or not the delete succeeded.
            NotiMessageDatabase.getInstance(NotiMessageDetailActivity.this).deleteById(message.getId());

            dialog.dismiss();
            NotiMessageDetailActivity.this.finish();
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // This runs after show and overrides the builder's non-cancelable setting, so the back key
        // can dismiss the shown dialog.
        dialog.setCancelable(true);
    }

    private void initLayout() {
        // The extras bundle must be present. A missing bundle throws here, and a missing message
        // throws at the first getter, in updateFavouriteIcon.
        Bundle extras = getIntent().getExtras();

        message = (NotiMessage) extras.getSerializable(EXTRA_SELECTED_MESSAGE);
        favouriteButton = (ImageView) findViewById(R.id.favouriteButton);
        updateFavouriteIcon();
        deleteView = (ImageView) findViewById(R.id.deleteView);
        titleView = (TextView) findViewById(R.id.title);
        bannerView = (ImageView) findViewById(R.id.bannerView);
        // The banner address is notificationImageBaseUrl, then "banner/", then the message's
        // banner image name, then ".png". For example, an image name of "x" gives the base URL
        // followed by "banner/x.png". Glide loads that address into bannerView.
        Glide.with(NotiMessageDetailActivity.this).load(AppConfig.notificationImageBaseUrl + "banner/" + message.getBannerImage() + ".png").into(bannerView);
        dateView = (TextView) findViewById(R.id.date);
        descriptionView = (TextView) findViewById(R.id.description);
        primaryDescriptionView = (TextView) findViewById(R.id.primaryDescription);
        secondaryDescriptionView = (TextView) findViewById(R.id.secondaryDescription);
        readMoreView = (TextView) findViewById(R.id.readMoreButton);
        promoLayout = (RelativeLayout) findViewById(R.id.promoLayout);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        dateLabel = (TextView) findViewById(R.id.dateLabel);
        promoCodeView = (TextView) findViewById(R.id.promoCode);
        copyButton = (TextView) findViewById(R.id.buttonCopy);
        termsView = (TextView) findViewById(R.id.buttonTerms);
        backButton = (ImageButton) findViewById(R.id.imageButton_back);
    }

    /**
     * initLayout must run first, because it fills message and the view fields that
     * bindClickListeners and populateViews both use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.notification_detail_activity_layout);

        initLayout();
        bindClickListeners();
        populateViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        OwayTravelApp.trackScreen("Notification Detail");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Views are filled again only when isLanguageHasChanged reports true. Otherwise returning
        // to this screen leaves them as they were.
        if (isLanguageHasChanged()) {
            populateViews();
        }
    }

    /**
     * Shows the text in the bold app typeface. The snackbar's text view is looked up through
     * R.id.snackbar_text.
     */
    @Override
    public void showSnackBar(View view, String message) {
        String messageContent = message;
        Snackbar snackbar = Snackbar.make(view, messageContent, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTypeface(appBoldTypeface);
        textView.setText(messageContent);
        snackbar.show();
    }

    /**
     * Taps are dispatched by view id, and any id not listed here falls through with no action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.imageButton_back) {

            closeScreen();
        } else if (id == R.id.buttonTerms){
            openTerms();
        } else if (id == R.id.buttonCopy) {

            copyToClipboard();
        } else if (id == R.id.readMoreButton) {
            openReadMore();
        } else if (id == R.id.imageButton_menu) {

            openMenu();
        } else if (id == R.id.favouriteButton) {

            toggleFavourite();
        } else if (id == R.id.deleteView) {

            showDeleteDialog();
        }
    }
}
