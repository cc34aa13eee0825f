/*
 * Shows the final e-ticket screen of a tour booking, built entirely from static state left in
 * TourSession by the earlier booking steps. Each onResume applies locale and fonts, then calls
 * initLayout, which sets the typefaces, shows the payment status from confirmBookingResponse or,
 * if that is null, from updatePayStatusResponse, and converts travelerInfo into the travellers
 * list. initLayout then calls bindSummaryViews, which counts that list and shows the package
 * summary, and that in turn calls bindPriceAndFeatures, which reuses the icon views it found. The
 * COVID text is collapsed and expanded in place by appendSuffixAtLine and buildClickableText
 * calling each other. The new-booking button, the back button and the back key all end in
 * gotoNewBooking, which resets TourSession and returns to the package list.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.Adult;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.Child;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.Infant;
import com.mobile.oway.myapplication.destinationV2.response.detail.PerBooking;

import app.currency.Currency;
import app.config2.TravelHelper;
import booking.passenger.TripItemAdapter;
import app.booking2.TourSession;
import app.booking2.TravelBooking;

import java.util.ArrayList;

import mm.kso.stepviewlib.HorizontalStepView;

/**
 * Serves as the click listener for three views, the new-booking button, the menu button and the
 * order text, and dispatches on the view id in onClick.
 */
public class DestinationETicketActivity extends AppCompatActivity implements View.OnClickListener {
    private HorizontalStepView stepView;
    private String[] stepLabels = { "Book", "Review", "Payment", "E-Ticket" };
    private RecyclerView travellerList;
    private LinearLayoutManager layoutManager;
    private TripItemAdapter travellerAdapter;
    /**
     * Recreated empty on every initLayout call. Each entry's adultCount holds a category code: 1
     * for adult, 2 for child, 3 for infant.
     */
    ArrayList<TravelBooking> travellers = null;
    /**
     * Both typefaces are null until initLayout assigns them, so every binding method has to run
     * after that point.
     */
    Typeface regularTypeface;
    Typeface boldTypeface;
    TextView titleLabel;
    ImageButton backButton;
    TextView pageTitle;
    TextView statusTitle;
    Currency currencyInfo;
    View dividerView;
    TextView travellerCount;
    ImageView coverImage;
    TextView summaryText;
    TextView headerLabel;
    TextView originalPrice;
    TextView discountText;
    TextView discountLabel;
    TextView hotBadge;
    TextView statusLabel;
    TextView orderIdText;
    TextView promoLabel;
    TextView promoText;
    private TextView travellersTitle;
    private TextView hiddenLink;
    ImageButton menuButton;
    ImageView entranceIcon;
    ImageView mealIcon;
    ImageView tourGuideIcon;
    ImageView transportIcon;
    ImageView accommodationIcon;
    ImageView flightIcon;
    private Button newBookingButton;
    TextView packageTitle;
    RelativeLayout progressLayout;
    TextView hiddenAction;
    RelativeLayout additionalInfoLayout;
    TextView additionalInfoTitle;
    /**
     * Set in onCreate and used as the Context for the TextViews that initLayout creates for the
     * additional-info rows.
     */
    Activity activity;
    LinearLayout additionalInfoContainer;
    RelativeLayout covidLayout;
    TextView covidMeasureText;
    TextView bookingTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.activity_tour_detail2_hiddenorder);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Makes the given suffix inside the text clickable; a click toggles between the collapsed and the full text.
    private SpannableStringBuilder buildClickableText(String originalText, final TextView textView,
            final int line, final String span ,final boolean dateLayout) {
        // The builder starts as a plain copy of the text. If span does not occur in the text, it
        // is returned with no link.
        SpannableStringBuilder sb = new SpannableStringBuilder(originalText);

        if (originalText.contains(span)) {
            // The click alternates between two states. The collapsed state uses dateLayout true,
            // so a click restores the full text from the tag and appends see_full_policy2 with
            // dateLayout false. A click in that expanded state collapses it back to three lines
            // with see_full_policy and dateLayout true.
            ClickableSpan toggleSpan = new UnderlineClickableSpan(false) {
                @Override
                public void onClick(View widget) {
                    // When the preference locale is "my", the "mn" locale and the Pyidaungsu
                    // typeface are set while the suffix string is fetched and the text is rebuilt.
                    // The locale is then set back to "my", matching the pattern in
                    // appendSuffixAtLine.
                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "mn");
                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationETicketActivity.this));
                        if (dateLayout){
                            textView.setLayoutParams(textView.getLayoutParams());
                            // The tag holds the untruncated original stored by the first
                            // appendSuffixAtLine call, so each toggle starts again from the full
                            // text and not from an already cut one.
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            appendSuffixAtLine(textView, -1,getString(R.string.see_full_policy2), false);
                        }else{
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            appendSuffixAtLine(textView, 3, getString(R.string.see_full_policy), true);
                        }
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "my");
                    } else {
                        textView.setTypeface(regularTypeface);
                        if (dateLayout){
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            appendSuffixAtLine(textView, -1, getString(R.string.see_full_policy2), false);
                        }else{
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            appendSuffixAtLine(textView, 3, getString(R.string.see_full_policy), true);
                        }
                    }
                }
            };

            // The link covers only the first occurrence of span. For example, with text "Wear
            // masks See more" and span "See more", the span runs from index 11 to 19.
            sb.setSpan(toggleSpan,
                    originalText.indexOf(span),
                    originalText.indexOf(span) + span.length(), 0);
        }
        return sb;
    }

    /**
     * Draws a link in one fixed colour, with the underline switched by the constructor flag. Its
     * own onClick does nothing, so callers subclass it anonymously to supply the action.
     */
    private static class UnderlineClickableSpan extends ClickableSpan {
        private boolean mUnderlined;

        public UnderlineClickableSpan(boolean underlined) {
            mUnderlined = underlined;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(mUnderlined);
            ds.setColor(Color.parseColor("#4888F3"));
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Shared by the back button and the back key, so both paths end in the same reset and
     * navigation as the new-booking button.
     */
    private void returnToNewBooking() {
        gotoNewBooking();
    }

    // After layout, cuts the text at the given line (all lines for a negative value) and appends the clickable suffix.
    private void appendSuffixAtLine(final TextView textView, final int line, final String span ,final boolean dateLayout) {
        // The original text is cached in the tag only once, on the first call. Later calls from
        // the toggle handler keep that first value, which is what lets them restore the full text.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText().toString());
        }
        ViewTreeObserver vto = textView.getViewTreeObserver();
        // The cut depends on line metrics from textView.getLayout(), and those exist only after
        // layout, so the work waits for the next global layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per call. The setText calls
                // below trigger another layout pass, and a listener that stayed registered would
                // fire again and keep cutting the text.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                String newText;
                if (line == 0) {
                    int lineEnd = textView.getLayout().getLineEnd(0);
                    newText = textView.getText().toString().subSequence(0,
                            lineEnd - span.length() + 1) + " " + span;
                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "mn");
                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationETicketActivity.this));
                        textView.setText(newText);
                        // LinkMovementMethod is needed for the ClickableSpan added by the next
                        // call to receive taps. Without it, the suffix would only be drawn in the
                        // link colour.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        // The text just set is read back as a string and wrapped by
                        // buildClickableText. This attaches the toggle span to the suffix that was
                        // appended.
                        textView.setText(
                                buildClickableText(textView.getText().toString(), textView, line, span,dateLayout),
                                TextView.BufferType.SPANNABLE);
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "my");
                    } else {
                        textView.setTypeface(regularTypeface);
                        textView.setText(newText);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(
                                buildClickableText(textView.getText().toString(), textView, line, span,dateLayout),
                                TextView.BufferType.SPANNABLE);

                    }
                } else if (line > 0 && textView.getLineCount() >= line) {
                    int lineEnd = textView.getLayout().getLineEnd(line - 1);
                    // If the line ends before the span length, the end index becomes negative and
                    // subSequence throws. The whole text is then kept without a suffix, and
                    // buildClickableText attaches no link unless the text already contains the
                    // span.
                    try {
                        newText = textView.getText().toString().subSequence(0,
                                lineEnd - span.length() + 1) + " " + span;
                    } catch (StringIndexOutOfBoundsException e) {
                        newText = textView.getText().toString();
                    }
                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "mn");
                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationETicketActivity.this));
                        textView.setText(newText);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(
                                buildClickableText(textView.getText().toString(), textView, line, span,dateLayout),
                                TextView.BufferType.SPANNABLE);
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "my");
                    } else {
                        textView.setTypeface(regularTypeface);
                        textView.setText(newText);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(
                                buildClickableText(textView.getText().toString(), textView, line, span,dateLayout),
                                TextView.BufferType.SPANNABLE);

                    }
                } else {
                    // Covers negative line values, which mean the full text, and positive values
                    // larger than the line count. The span is appended after the end of the last
                    // line, so nothing is cut.
                    int lineEnd = textView.getLayout().getLineEnd(
                            textView.getLayout().getLineCount() - 1);
                    newText = textView.getText().subSequence(0, lineEnd) + " " + span;
                    if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "mn");
                        textView.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationETicketActivity.this));
                        textView.setText(newText);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(
                                buildClickableText(textView.getText().toString(), textView, line, span,dateLayout),
                                TextView.BufferType.SPANNABLE);
                        OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "my");
                    } else {
                        textView.setTypeface(regularTypeface);
                        textView.setText(newText);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(
                                buildClickableText(textView.getText().toString(), textView, line, span,dateLayout),
                                TextView.BufferType.SPANNABLE);
                    }
                }
            }
        });
    }

    /**
     * Opens a chooser of apps that handle message/rfc822, with the support recipient, subject and
     * body filled in. It is reached only through the order text, which gets a click listener only
     * in the payment-failure branches of initLayout.
     */
    private void openSupportEmail() {
        ShareCompat.IntentBuilder.from(this).setType("message/rfc822").addEmailTo("support@mail.example").setSubject("Please Help")
                .setText("body").setChooserTitle("Please Select").startChooser();
    }

    /**
     * Needs travellers to be filled and the typefaces to be set, so initLayout calls it only after
     * building the list. It reads detailResponse and tourProduct from TourSession and finishes by
     * calling bindPriceAndFeatures.
     */
    private void bindSummaryViews() {
        coverImage = (ImageView) findViewById(R.id.cover_image);
        titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setTypeface(boldTypeface);
        titleLabel.setText(getResources().getString(R.string.summary2));
        packageTitle = (TextView) findViewById(R.id.package_label);
        // Same temporary "mn" locale and Pyidaungsu typeface switch as for the COVID text, applied
        // around the package title only.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "mn");
            packageTitle.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(DestinationETicketActivity.this));
            packageTitle.setText(TourSession.detailResponse.getData().getTitle());
            OwayTravelApp.getInstance().setLocale(DestinationETicketActivity.this, "my");
        } else {
            packageTitle.setTypeface(boldTypeface);
            packageTitle.setText(TourSession.detailResponse.getData().getTitle());
        }
        summaryText = (TextView) findViewById(R.id.summary_text);
        summaryText.setTypeface(regularTypeface);
        travellerCount = (TextView) findViewById(R.id.traveller_count);
        travellerCount.setTypeface(regularTypeface);
        // persons1, persons2 and persons3 count the adult, child and infant category codes.
        // totalPersons is reused further down to count visible feature icons.
        int persons1 = 0, persons2 = 0, persons3 = 0, totalPersons = 0;
        dividerView = findViewById(R.id.divider_view);dividerView.setVisibility(View.GONE);
        promoLabel = (TextView) findViewById(R.id.promo_label);promoLabel.setVisibility(View.GONE);
        promoText = (TextView) findViewById(R.id.promo_text);promoText.setVisibility(View.GONE);

        // Any code other than 1 or 2 is counted in persons3, the infant group.
        for (TravelBooking traveller : travellers) {
            if (traveller.getAdultCount() == 1) {
                persons1++;
            } else if (traveller.getAdultCount() == 2) {
                persons2++;
            } else {
                persons3++;
            }
        }

        // Only four mixes produce text, and each needs at least one adult. For example, 2 adults
        // and 1 infant give "<travellers3> 2 Adult[s], 1 Infant[s]". With no adults the traveller
        // count keeps its layout text.
        if (persons1 > 0 && persons2 > 0 && persons3 > 0) {
            travellerCount.setText(getResources().getString(R.string.travellers3) + " " + persons1
                    + " " + "Adult[s], " + persons2 + " " + "Child[s], " + persons3 + " " + "Infant[s]");
        } else if (persons1 > 0 && persons2 == 0 && persons3 == 0) {
            travellerCount.setText(getResources().getString(R.string.travellers3) + " " + persons1
                    + " " + "Adult[s] ");
        } else if (persons1 > 0 && persons2 > 0 && persons3 == 0) {
            travellerCount.setText(getResources().getString(R.string.travellers3) + " " + persons1
                    + " " + "Adult[s], " + persons2 + " " + "Child[s] ");
        } else if (persons1 > 0 && persons2 == 0 && persons3 > 0) {
            travellerCount.setText(getResources().getString(R.string.travellers3) + " "  + persons1 + " " + "Adult[s], " + persons3 + " " + "Infant[s]");
        }

        summaryText.setText(
                getResources().getString(R.string.confirm_duration, TourSession.tourProduct.getDuration()));
        // Uses the first image of the package as the cover, so the detail response must contain at
        // least one image. Glide's ALL strategy caches both the original and the transformed image
        // on disk.
        String coverImageUrl = TourSession.detailResponse.getData().getImages().get(0).getPath();
        Glide.with(this).load(coverImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage);
        mealIcon = (ImageView) findViewById(R.id.icon_meal);
        entranceIcon = (ImageView) findViewById(R.id.icon_ticket);
        tourGuideIcon = (ImageView) findViewById(R.id.icon_tour);
        transportIcon = (ImageView) findViewById(R.id.icon_bus);
        accommodationIcon = (ImageView) findViewById(R.id.icon_hotel);
        flightIcon = (ImageView) findViewById(R.id.icon_plane);
        // The counter goes up only for features the package includes, in a fixed order. For
        // example, if all six flags are true, the counter reaches 6 at flight and only the flight
        // icon is hidden. The entrance icon comes first, so it is never limited.
        totalPersons = 0;

        // At most five feature icons are shown.
        if (TourSession.detailResponse.getData().getFeatures().getEntranceFee()) {
            totalPersons += 1;
            entranceIcon.setVisibility(View.VISIBLE);
        }else{
            entranceIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getMeal()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                mealIcon.setVisibility(View.VISIBLE);
            } else {
                mealIcon.setVisibility(View.GONE);
            }
        }else{
            mealIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getTourGuide()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                tourGuideIcon.setVisibility(View.VISIBLE);
            } else {
                tourGuideIcon.setVisibility(View.GONE);
            }
        }else{
            tourGuideIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getTransportation()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                transportIcon.setVisibility(View.VISIBLE);
            } else {
                transportIcon.setVisibility(View.GONE);
            }
        }
        else{
            transportIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getAccommodation()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                accommodationIcon.setVisibility(View.VISIBLE);
            } else {
                accommodationIcon.setVisibility(View.GONE);
            }
        }
        else{
            accommodationIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getFlight()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                flightIcon.setVisibility(View.VISIBLE);
            } else {
                flightIcon.setVisibility(View.GONE);
            }
        }
        else{
            flightIcon.setVisibility(View.GONE);
        }

        bindPriceAndFeatures();
    }

    /**
     * Runs the default back handling first, then the same reset and restart of the package screen
     * as the new-booking button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnToNewBooking();
    }

    /**
     * Starts MenuActivity with the OPEN_DRAWER extra set to true and a custom enter and exit
     * animation. The menu button is set to GONE in initLayout, so this runs only if that button is
     * shown.
     */
    private void openMenuDrawer() {
        Intent drawerIntent = new Intent(this, MenuActivity.class);
        drawerIntent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(drawerIntent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Relies on the feature icon fields found in bindSummaryViews, which is why it is called from
     * the end of that method and not on its own.
     */
    private void bindPriceAndFeatures() {
        headerLabel = (TextView) findViewById(R.id.header_label);
        headerLabel.setTypeface(boldTypeface);
        originalPrice = (TextView) findViewById(R.id.original_price);
        discountText = (TextView) findViewById(R.id.discount_text);
        discountLabel = (TextView) findViewById(R.id.discount_label);
        hotBadge = (TextView) findViewById(R.id.hot_label);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags while striking
        // through the original price.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setTypeface(regularTypeface);
        discountText.setTypeface(regularTypeface);
        discountLabel.setTypeface(regularTypeface);
        discountLabel.setText(getResources().getString(R.string.price_offer));
        // Only the first rate's deal is checked. With no discount, the original price becomes
        // INVISIBLE and so keeps its space, while the discount text and label are GONE and take
        // none.
        if (TourSession.detailResponse.getData().getRates().get(0).getDeal().getDiscount() == null) {
            originalPrice.setVisibility(View.INVISIBLE);
            discountText.setVisibility(View.GONE);
            discountLabel.setVisibility(View.GONE);
        } else {
            originalPrice.setVisibility(View.VISIBLE);
            discountText.setVisibility(View.VISIBLE);
            discountLabel.setVisibility(View.VISIBLE);
            discountText.setText(TourSession.detailResponse.getData().getRates().get(0).getDeal()
                    .getDiscount().getLabel());
        }
        hotBadge.setTypeface(regularTypeface);
        hotBadge.setText(getResources().getString(R.string.hot));

        // The null check on datum is evaluated first, so getStatus is called only when a datum
        // exists.
        if (TourSession.datum != null && TourSession.datum.getStatus().getHot()) {
            hotBadge.setVisibility(View.VISIBLE);
        } else {
            hotBadge.setVisibility(View.GONE);
        }

        // Repeats the five-icon visibility pass from bindSummaryViews on the same flags, so the
        // visible icons end up the same.
        int totalPersons = 0;

        if (TourSession.detailResponse.getData().getFeatures().getEntranceFee()) {
            totalPersons += 1;
            entranceIcon.setVisibility(View.VISIBLE);
        }else{
            entranceIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getMeal()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                mealIcon.setVisibility(View.VISIBLE);
            } else {
                mealIcon.setVisibility(View.GONE);
            }
        }else{
            mealIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getTourGuide()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                tourGuideIcon.setVisibility(View.VISIBLE);
            } else {
                tourGuideIcon.setVisibility(View.GONE);
            }
        }else{
            tourGuideIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getTransportation()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                transportIcon.setVisibility(View.VISIBLE);
            } else {
                transportIcon.setVisibility(View.GONE);
            }
        }
        else{
            transportIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getAccommodation()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                accommodationIcon.setVisibility(View.VISIBLE);
            } else {
                accommodationIcon.setVisibility(View.GONE);
            }
        }else{
            accommodationIcon.setVisibility(View.GONE);
        }
        if (TourSession.detailResponse.getData().getFeatures().getFlight()) {
            totalPersons += 1;
            if (totalPersons <= 5) {
                flightIcon.setVisibility(View.VISIBLE);
            } else {
                flightIcon.setVisibility(View.GONE);
            }
        }else{
            flightIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the static category ids and the whole TourSession before starting the package screen,
     * so the next booking does not begin with this order's state. FLAG_ACTIVITY_CLEAR_TOP removes
     * any activities above an existing package screen, and finish() removes this one.
     */
    private void gotoNewBooking() {
        OwayTravelApp.getInstance().trackEvent("Destination ETicket", "New Booking");
        DestinationPaymentActivity.subCategoryId = null;
        DestinationPaymentActivity.categoryId = null;
        TourSession.reset();
        Intent bookingIntent = new Intent(this, DestinationTourPackageActivity.class);
        bookingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(bookingIntent);
        finish();
    }

    /**
     * Runs on every onResume. Because the traveller list is recreated and the additional-info
     * container is emptied, repeated resumes rebuild the screen instead of adding duplicate
     * entries.
     */
    private void initLayout() {
        currencyInfo = OwayTravelApp.getInstance().getCurrency(this);
        // Stores the current currency name in the static TravelHelper.pendingMessage field while
        // the layout is being set up.
        TravelHelper.pendingMessage = currencyInfo.getCurrencyName();
        travellers = new ArrayList<>();
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.GONE);

        pageTitle = (TextView) findViewById(R.id.page_title);
        backButton = (ImageButton) findViewById(R.id.back_button);

        covidLayout=(RelativeLayout)findViewById(R.id.covid_layout);
        covidMeasureText=(TextView)findViewById(R.id.covid_measure_text);
        bookingTitle=(TextView)findViewById(R.id.booking_title);
        covidMeasureText.setTypeface(boldTypeface);
        bookingTitle.setTypeface(regularTypeface);

        menuButton = (ImageButton) findViewById(R.id.menu_button);
        menuButton.setOnClickListener(this);
        menuButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToNewBooking();
            }
        });
        pageTitle.setTypeface(regularTypeface);
        statusTitle = (TextView) findViewById(R.id.status_title);
        statusTitle.setTypeface(boldTypeface);
        statusLabel = (TextView) findViewById(R.id.status_label);
        orderIdText = (TextView) findViewById(R.id.order_id_text);
        pageTitle.setText(R.string.tour_package);

        // The COVID measure string must not be null, and an empty one hides the section. Its HTML
        // is converted and then collapsed to three lines with see_full_policy and dateLayout true,
        // so the first tap expands it.
        if(!TourSession.detailResponse.getData().getCovide19Measure().isEmpty()){
            covidLayout.setVisibility(View.VISIBLE);
            bookingTitle.setText(stripHtml(TourSession.detailResponse.getData().getCovide19Measure()));
            appendSuffixAtLine(bookingTitle, 3,getString(R.string.see_full_policy), true);
        }else{
            covidLayout.setVisibility(View.GONE);
        }
        // confirmBookingResponse takes priority. Only when it is null is updatePayStatusResponse
        // read, and then that response must be present. Any status other than exactly "fail" is
        // shown as a confirmed order.
        if (TourSession.confirmBookingResponse != null) {
            if (!TourSession.confirmBookingResponse.getPaymentStatus().equals("fail")) {
                statusTitle.setText(R.string.confirmation_details);
                statusLabel.setTypeface(regularTypeface);
                orderIdText.setTypeface(regularTypeface);
                statusLabel.setText(getResources().getString(R.string.payment_status));
                // Joining with an empty string turns the order id into text for the view.
                orderIdText.setText(""+TourSession.confirmBookingResponse.getOrderId());
                // Reports the payment with its payment-type label and order id. The final true
                // marks success; the failure branches below pass false.
                TourSession.trackPayment(TravelHelper.getPaymentTypeLabel(TourSession.confirmBookingResponse.getPaymentSubCategoryId()),TourSession.confirmBookingResponse.getOrderId(),true);

            } else {
                statusTitle.setTypeface(regularTypeface);
                statusLabel.setTypeface(regularTypeface);
                orderIdText.setTypeface(regularTypeface);
                statusTitle.setText(R.string.payment_failed);
                statusTitle.setTextColor(ContextCompat.getColor(this, R.color.failed_text));
                statusLabel.setTextSize(12f);
                statusLabel.setText(getResources().getString(R.string.payment_status2));
                orderIdText.setTextColor(ContextCompat.getColor(this, R.color.support_link));
                orderIdText.setTextSize(12f);
                // On API 24 (N) and above, the overload with FROM_HTML_MODE_LEGACY is used; older
                // versions fall back to the single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    orderIdText.setText(
                            Html.fromHtml(getResources().getString(R.string.customer_support),
                                    Html.FROM_HTML_MODE_LEGACY));
                } else {
                    orderIdText.setText(
                            Html.fromHtml(getResources().getString(R.string.customer_support)));
                }
                // Only on failure does the order text become a tap target, routed through onClick
                // to openSupportEmail.
                orderIdText.setOnClickListener(this);
                // A failed payment is tracked only when an order id exists.
                if (TourSession.confirmBookingResponse.getOrderId() != null) {
                    TourSession.trackPayment(TravelHelper.getPaymentTypeLabel(TourSession.confirmBookingResponse.getPaymentSubCategoryId()), TourSession.confirmBookingResponse.getOrderId(),false);
                }
            }
        } else {
            if(!TourSession.updatePayStatusResponse.getPayResponse().getPaymentStatus().equals("fail")){
                statusTitle.setText(R.string.confirmation_details);
                statusLabel.setTypeface(regularTypeface);
                orderIdText.setTypeface(regularTypeface);
                statusLabel.setText(getResources().getString(R.string.payment_status));
                orderIdText.setText(""+TourSession.updatePayStatusResponse.getPayResponse().getOrderId());
                TourSession.trackPayment(TravelHelper.getPaymentTypeLabel(TourSession.updatePayStatusResponse.getPayResponse().getPaymentSubCategoryId()),TourSession.updatePayStatusResponse.getPayResponse().getOrderId(),true);

            }else{
                statusTitle.setTypeface(regularTypeface);
                statusLabel.setTypeface(regularTypeface);
                orderIdText.setTypeface(regularTypeface);
                statusTitle.setText(R.string.payment_failed);
                statusTitle.setTextColor(ContextCompat.getColor(this, R.color.failed_text));
                statusLabel.setTextSize(12f);
                statusLabel.setText(getResources().getString(R.string.payment_status2));
                orderIdText.setTextColor(ContextCompat.getColor(this, R.color.support_link));
                orderIdText.setTextSize(12f);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    orderIdText.setText(
                            Html.fromHtml(getResources().getString(R.string.customer_support),
                                    Html.FROM_HTML_MODE_LEGACY));
                } else {
                    orderIdText.setText(
                            Html.fromHtml(getResources().getString(R.string.customer_support)));
                }
                orderIdText.setOnClickListener(this);
                if (TourSession.updatePayStatusResponse.getPayResponse().getOrderId() != null) {
                    TourSession.trackPayment(TravelHelper.getPaymentTypeLabel(TourSession.updatePayStatusResponse.getPayResponse().getPaymentSubCategoryId()), TourSession.updatePayStatusResponse.getPayResponse().getOrderId(),false);
                }
            }
        }

        // Each passenger is copied into a TravelBooking by reusing its fields. productCode holds
        // the title, routeCity the first name, routeRegion the last name, primaryTraveller the
        // passport, currency the date of birth, tripTitle the NRC number, and adultCount the
        // category code.
        TravelBooking traveller = null;

        // Adults, then children, then infants are appended in that order, so the list shows the
        // groups in that sequence.
        for (Adult adultTraveller : TourSession.travelerInfo.getAdult()) {
            traveller = new TravelBooking();
            traveller.setProductCode(adultTraveller.getTitle());
            traveller.setRouteCity(adultTraveller.getFirstName());
            traveller.setRouteRegion(adultTraveller.getLastName());
            traveller.setAdultCount(1);
            traveller.setPrimaryTraveller(adultTraveller.getPassportNumber());
            traveller.setCurrency(adultTraveller.getDateOfBirth());
            traveller.setTripTitle(adultTraveller.getNrcNumber());
            travellers.add(traveller);
        }

        for (Child childTraveller : TourSession.travelerInfo.getChild()) {
            traveller = new TravelBooking();
            traveller.setProductCode(childTraveller.getTitle());
            traveller.setRouteCity(childTraveller.getFirstName());
            traveller.setRouteRegion(childTraveller.getLastName());
            traveller.setAdultCount(2);
            traveller.setPrimaryTraveller(childTraveller.getPassportNumber());
            traveller.setCurrency(childTraveller.getDateOfBirth());
            traveller.setTripTitle(childTraveller.getNrcNumber());
            travellers.add(traveller);
        }
        for (Infant infantTraveller : TourSession.travelerInfo.getInfant()) {
            traveller = new TravelBooking();
            traveller.setProductCode(infantTraveller.getTitle());
            traveller.setRouteCity(infantTraveller.getFirstName());
            traveller.setRouteRegion(infantTraveller.getLastName());
            traveller.setAdultCount(3);
            traveller.setPrimaryTraveller(infantTraveller.getPassportNumber());
            traveller.setTripTitle(infantTraveller.getNrcNumber());
            traveller.setCurrency(infantTraveller.getDateOfBirth());
            travellers.add(traveller);
        }
        stepView = (HorizontalStepView) findViewById(R.id.step_view);
        // The step view uses the app's default font path, and its labels come from the
        // booking_steps string array.
        stepView.setFont(this, OwayTravelApp.getInstance().getDefaultFontPath());
        stepView.setSteps(4, 4, getResources().getStringArray(R.array.booking_steps));

        travellersTitle = (TextView) findViewById(R.id.traveller_header);
        travellersTitle.setTypeface(boldTypeface);
        travellersTitle.setText(R.string.traveller_info);
        hiddenLink = (TextView) findViewById(R.id.help_link);
        hiddenLink.setTypeface(boldTypeface);
        hiddenLink.setText(R.string.help);
        travellerList = (RecyclerView) findViewById(R.id.traveller_list);
        layoutManager = new LinearLayoutManager(this);
        travellerList.setLayoutManager(layoutManager);
        // The adapter is set only when at least one traveller exists. An empty list leaves the
        // RecyclerView without an adapter.
        if (travellers.size() > 0) {
            travellerAdapter = new TripItemAdapter(this, travellers);
            travellerList.setAdapter(travellerAdapter);
        }
        // Called only after the three loops above, because the summary counts the travellers they
        // added.
        bindSummaryViews();

        newBookingButton = (Button) findViewById(R.id.new_booking_button);
        newBookingButton.setTypeface(boldTypeface);
        newBookingButton.setText(R.string.new_booking);
        newBookingButton.setOnClickListener(this);

        hiddenAction = (TextView) findViewById(R.id.action_view);
        hiddenAction.setTypeface(boldTypeface);
        hiddenAction.setText(getResources().getString(R.string.help));
        hiddenAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        hiddenAction.setVisibility(View.GONE);
        hiddenLink.setVisibility(View.GONE);
        hiddenLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        additionalInfoLayout=(RelativeLayout)findViewById(R.id.additional_info_layout);
        additionalInfoTitle=(TextView)findViewById(R.id.additional_info_title);
        additionalInfoTitle.setTypeface(regularTypeface);
        additionalInfoTitle.setText("Additional Info");
        additionalInfoContainer=(LinearLayout)findViewById(R.id.additional_info_container);
        // Builds one horizontal row per PerBooking entry. The container is emptied first so that a
        // later onResume does not stack a second copy of the rows.
        if(TourSession.bookingRequest.getOption().getPerBooking()!=null && TourSession.bookingRequest.getOption().getPerBooking().size()>0){
            additionalInfoLayout.setVisibility(View.VISIBLE);
            if(additionalInfoContainer.getChildCount()>0){
                additionalInfoContainer.removeAllViews();
            }
            for (PerBooking perBooking : TourSession.bookingRequest.getOption().getPerBooking()) {
                LinearLayout linearLayout=new LinearLayout(this);

                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(layoutParam);
                TextView labelText=new TextView(activity);
                // Width 0 with weight 1 splits each row evenly between label and value. The single
                // params object, with its 5-pixel left and top margins, is shared by both
                // TextViews.
                LinearLayout.LayoutParams textParams=new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);textParams.setMargins(5,5,0,0);
                labelText.setLayoutParams(textParams);
                labelText.setTypeface(regularTypeface);
                // Any label that contains "entrance" in any case is shown as "Entrance". For
                // example, "Entrance ticket photo" is shown as "Entrance".
                if(perBooking.getLabel().toLowerCase().contains("entrance")){
                    labelText.setText("Entrance");
                }else{
                    labelText.setText(perBooking.getLabel());
                }

                linearLayout.addView(labelText);
                TextView valueText=new TextView(activity);
                valueText.setLayoutParams(textParams);
                valueText.setTypeface(regularTypeface);
                // Any user input that contains "image" is shown as the text "true" in place of the
                // raw value.
                if(perBooking.getUserInput().contains("image")){
                    valueText.setText("true");
                }else{
                    valueText.setText(perBooking.getUserInput());
                }

                linearLayout.addView(valueText);
                additionalInfoContainer.addView(linearLayout);

            }

        }else{
            additionalInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns HTML into styled text, using FROM_HTML_MODE_LEGACY on API 24 and above and the older
     * single-argument call below that.
     */
    private Spanned stripHtml(String html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs a screen view on every start, including each return from another screen.
        OwayTravelApp.getInstance().trackScreen("Destination Ticket");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locale and fonts are applied before initLayout, so the rebuilt views pick up the current
        // settings each time.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        initLayout();
    }

    @Override
    public void onClick(View v) {
        // The new-booking and menu buttons are registered in initLayout. The order text is
        // registered only on a failed payment, so its case fires only then.
        if (v.getId() == R.id.new_booking_button) {
            gotoNewBooking();
        } else if (v.getId() == R.id.menu_button) {
            openMenuDrawer();
        } else if (v.getId() == R.id.order_id_text) {
            openSupportEmail();
        }
    }
}
