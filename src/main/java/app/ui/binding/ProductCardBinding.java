/*
 * Turns the product card layout into a set of typed widget references. inflate builds the view
 * tree from R.layout.product_card and hands its root to bind. bind looks up twenty-nine child
 * views by resource ID in a fixed order, casts each one to its expected widget class, and passes
 * them all to the private constructor, which stores them in public final fields. The root itself
 * is cast to RelativeLayout and returned by getRoot. Lookup stops at the first absent ID, throwing
 * the exception that missing builds, so a binding only exists when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code product_card} layout.
 */
public final class ProductCardBinding {

    /* ── root ───────────────────────────────────────────────────────────── */

    private final RelativeLayout root;

    /**
     * Each public field is filled by bind from one resource ID whose name need not match the
     * field's name, so check bind to see which ID fills a field before you change the layout.
     */
    public final CardView  cardView;

    public final ImageView imageViewPhoto;

    public final ImageView imageViewBadge;

    public final LinearLayout layoutRating;

    public final RelativeLayout layoutPrice;

    public final RelativeLayout layoutDetails;

    public final RelativeLayout layoutFooter;

    public final LinearLayout   layoutActions;

    public final LinearLayout   layoutTags;

    public final LinearLayout   layoutExtras;

    public final RelativeLayout layoutStatus;

    public final TextView       textViewTitle;

    public final TextView       textViewSubtitle;

    public final RelativeLayout layoutReviews;

    /**
     * Filled from R.id.rating_bar; the view must be a RatingBar or a subclass, or the cast in bind
     * fails.
     */
    public final RatingBar      ratingBar;

    /**
     * Filled from R.id.growth_content_button and cast to Button, so swapping that view for a plain
     * TextView or another class in the layout breaks bind.
     */
    public final Button         buttonBuy;

    public final TextView       textViewPrice;

    public final TextView       textViewOldPrice;

    public final TextView       textViewDiscount;

    public final TextView       textViewStock;

    public final TextView       textViewSeller;

    public final TextView       textViewShipping;

    public final TextView       textViewRating;

    public final TextView       textViewReviewCount;

    public final TextView       textViewDescription;

    public final TextView       textViewBrand;

    public final TextView       textViewCategory;

    /**
     * The gallery scroll container; layoutGallery is looked up separately and is not checked to be
     * inside it.
     */
    public final HorizontalScrollView scrollViewGallery;

    public final LinearLayout   layoutGallery;

    /* ── private constructor ────────────────────────────────────────────── */

    private ProductCardBinding(
            @NonNull RelativeLayout root,
            @NonNull CardView  cardView,
            @NonNull ImageView imageViewPhoto,
            @NonNull ImageView imageViewBadge,
            @NonNull LinearLayout   layoutRating,
            @NonNull RelativeLayout layoutPrice,
            @NonNull RelativeLayout layoutDetails,
            @NonNull RelativeLayout layoutFooter,
            @NonNull LinearLayout   layoutActions,
            @NonNull LinearLayout   layoutTags,
            @NonNull LinearLayout   layoutExtras,
            @NonNull RelativeLayout layoutStatus,
            @NonNull TextView       textViewTitle,
            @NonNull TextView       textViewSubtitle,
            @NonNull RelativeLayout layoutReviews,
            @NonNull RatingBar      ratingBar,
            @NonNull Button         buttonBuy,
            @NonNull TextView       textViewPrice,
            @NonNull TextView       textViewOldPrice,
            @NonNull TextView       textViewDiscount,
            @NonNull TextView       textViewStock,
            @NonNull TextView       textViewSeller,
            @NonNull TextView       textViewShipping,
            @NonNull TextView       textViewRating,
            @NonNull TextView       textViewReviewCount,
            @NonNull TextView       textViewDescription,
            @NonNull TextView       textViewBrand,
            @NonNull TextView       textViewCategory,
            @NonNull HorizontalScrollView scrollViewGallery,
            @NonNull LinearLayout   layoutGallery) {
        // Only bind calls this constructor, and it reaches it only after every lookup succeeded,
        // so none of these assignments receives null.
        this.root               = root;
        this.cardView           = cardView;
        this.imageViewPhoto     = imageViewPhoto;
        this.imageViewBadge     = imageViewBadge;
        this.layoutRating       = layoutRating;
        this.layoutPrice        = layoutPrice;
        this.layoutDetails      = layoutDetails;
        this.layoutFooter       = layoutFooter;
        this.layoutActions      = layoutActions;
        this.layoutTags         = layoutTags;
        this.layoutExtras       = layoutExtras;
        this.layoutStatus       = layoutStatus;
        this.textViewTitle      = textViewTitle;
        this.textViewSubtitle   = textViewSubtitle;
        this.layoutReviews      = layoutReviews;
        this.ratingBar          = ratingBar;
        this.buttonBuy          = buttonBuy;
        this.textViewPrice      = textViewPrice;
        this.textViewOldPrice   = textViewOldPrice;
        this.textViewDiscount   = textViewDiscount;
        this.textViewStock      = textViewStock;
        this.textViewSeller     = textViewSeller;
        this.textViewShipping   = textViewShipping;
        this.textViewRating     = textViewRating;
        this.textViewReviewCount = textViewReviewCount;
        this.textViewDescription = textViewDescription;
        this.textViewBrand      = textViewBrand;
        this.textViewCategory   = textViewCategory;
        this.scrollViewGallery  = scrollViewGallery;
        this.layoutGallery      = layoutGallery;
    }

    /* ── public API ─────────────────────────────────────────────────────── */

    @NonNull
    public RelativeLayout getRoot() { return root; }

    /**
     * Callers either let the binding add the card to parent or add getRoot() themselves later, for
     * example when a list adapter attaches it. Passing true needs a non-null parent, because
     * parent.addView is called directly.
     */
    @NonNull
    public static ProductCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the card's own root rather
        // than parent, while a non-null parent still supplies the matching layout params; bind
        // needs that root, not the container.
        View view = inflater.inflate(R.layout.product_card, parent, false);
        // The view is attached after inflation, before bind runs, so a lookup failure in bind
        // still leaves the card added to parent.
        if (attachToParent) parent.addView(view);
        // The exceptions from bind pass straight through to the caller of inflate.
        return bind(view);
    }

    /**
     * rootView must be a RelativeLayout holding every ID below; each lookup searches beneath
     * rootView, and a view of the wrong class fails with a ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup so that the throw after a null result names the
        // ID that just failed.
        int id;

        // The lookups run in the order the fields are declared; with two IDs absent, only the
        // first one in this order is reported.
        id = R.id.smart_recipe_indicator;         // 0
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) throw missing(rootView, id);

        id = R.id.app_logo;                               // 1
        ImageView imageViewPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewPhoto == null) throw missing(rootView, id);

        id = R.id.createStatementTitle3;                  // 2
        ImageView imageViewBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewBadge == null) throw missing(rootView, id);

        id = R.id.recharge_desid_ongoing_shipments;       // 3
        LinearLayout layoutRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutRating == null) throw missing(rootView, id);

        id = R.id.support_and_credits_title;              // 4
        RelativeLayout layoutPrice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutPrice == null) throw missing(rootView, id);

        id = R.id.downloading_dialog_cancel_btn;          // 5
        RelativeLayout layoutDetails = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDetails == null) throw missing(rootView, id);

        id = R.id.device_arrived_dialog_writing_comment_title; // 6
        RelativeLayout layoutFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutFooter == null) throw missing(rootView, id);

        id = R.id.dialog_withdraw_send_btn;               // 7
        LinearLayout layoutActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutActions == null) throw missing(rootView, id);

        id = R.id.password_wallet_check_btn;              // 8
        LinearLayout layoutTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutTags == null) throw missing(rootView, id);

        id = R.id.device_arrived_dialog_writing_comment_card_view_add_star; // 9
        LinearLayout layoutExtras = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutExtras == null) throw missing(rootView, id);

        id = R.id.bank_account_fields_proceed_button;     // 10
        RelativeLayout layoutStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutStatus == null) throw missing(rootView, id);

        id = R.id.receipt_payment_successful_icon_btn;    // 11
        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) throw missing(rootView, id);

        id = R.id.contact_us_success;                     // 12
        TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewSubtitle == null) throw missing(rootView, id);

        id = R.id.bank_account_fields_national_code_field; // 13
        RelativeLayout layoutReviews = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutReviews == null) throw missing(rootView, id);

        // The same lookup, cast and null check repeat for every field down to layoutGallery; a new
        // widget needs its own three-line block here plus a constructor parameter and a field.
        id = R.id.rating_bar;                             // 14
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
        if (ratingBar == null) throw missing(rootView, id);

        id = R.id.growth_content_button;                  // 15
        Button buttonBuy = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonBuy == null) throw missing(rootView, id);

        id = R.id.splash_text_button_title;               // 16
        TextView textViewPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewPrice == null) throw missing(rootView, id);

        id = R.id.darkMode;                               // 17
        TextView textViewOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewOldPrice == null) throw missing(rootView, id);

        id = R.id.min_order_set_date;                     // 18
        TextView textViewDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDiscount == null) throw missing(rootView, id);

        id = R.id.payment_button;                         // 19
        TextView textViewStock = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewStock == null) throw missing(rootView, id);

        id = R.id.help_popup_title_recharge_desid_errors_pattern_button; // 20
        TextView textViewSeller = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewSeller == null) throw missing(rootView, id);

        id = R.id.gss_btn_text_view;                      // 21
        TextView textViewShipping = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewShipping == null) throw missing(rootView, id);

        id = R.id.request_order_approved_accept_button;   // 22
        TextView textViewRating = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewRating == null) throw missing(rootView, id);

        id = R.id.shipping_page_non_delivered_processing_order_goods_container; // 23
        TextView textViewReviewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewReviewCount == null) throw missing(rootView, id);

        id = R.id.shipments_user_airline_card_pilgrim_airline_code_nc_field; // 24
        TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDescription == null) throw missing(rootView, id);

        id = R.id.create_ticket_none_dialog_desid_accuracy_failed_title; // 25
        TextView textViewBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewBrand == null) throw missing(rootView, id);

        id = R.id.credential_response_create_msg_tv;      // 26
        TextView textViewCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewCategory == null) throw missing(rootView, id);

        id = R.id.shipment_subscription_product_device_tv_1;       // 27
        HorizontalScrollView scrollViewGallery = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollViewGallery == null) throw missing(rootView, id);

        id = R.id.shipment_active_product_device_name_row_container; // 28
        LinearLayout layoutGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutGallery == null) throw missing(rootView, id);

        // The root cast happens only here, after all lookups, so a root of the wrong class
        // surfaces as a ClassCastException only after every child was found.
        return new ProductCardBinding(
                (RelativeLayout) rootView,
                cardView, imageViewPhoto, imageViewBadge,
                layoutRating, layoutPrice, layoutDetails, layoutFooter,
                layoutActions, layoutTags, layoutExtras, layoutStatus,
                textViewTitle, textViewSubtitle, layoutReviews,
                ratingBar, buttonBuy,
                textViewPrice, textViewOldPrice, textViewDiscount,
                textViewStock, textViewSeller, textViewShipping,
                textViewRating, textViewReviewCount,
                textViewDescription, textViewBrand, textViewCategory,
                scrollViewGallery, layoutGallery);
    }

    /**
     * Returns the exception instead of throwing it so that callers write throw missing(...), which
     * tells the compiler the path ends there and keeps the local non-null below.
     */
    @NonNull
    private static RuntimeException missing(@NonNull View root, int id) {
        // getResourceName yields the package:type/entry form, so a missing R.id.rating_bar gives a
        // message ending in ":id/rating_bar"; an ID unknown to these resources makes this call
        // itself throw Resources.NotFoundException.
        return new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
    }
}
