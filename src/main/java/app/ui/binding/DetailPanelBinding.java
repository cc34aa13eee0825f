/*
 * Gives typed access to the views of an already inflated panel through one object whose final
 * fields each hold a required child view. Callers pass the panel's root to bind, and that root
 * must be a LinearLayout. bind looks up every other field by id in a fixed order, casts each
 * result to the field's type, and passes them all to the private constructor. The root itself
 * fills both rootView and priceRow. The first id that cannot be found stops the lookups and is
 * reported by name in a NullPointerException, so a binding is only returned with every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Final, with only a private constructor, so bind is the single place where an instance is made.
 * Adding a view means adding a field, a constructor parameter, a lookup in bind and an argument at
 * the matching position in its return statement.
 */
public final class DetailPanelBinding {
    /**
     * Private root of the bound tree, and the same LinearLayout object that is published as
     * priceRow.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Typed as the project's CustomTextView, so the view under R.id.detail_title_text must be that
     * class or a subclass. Any other view type there makes bind throw ClassCastException instead
     * of the missing-view NullPointerException.
     */
    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final CustomTextView priceText;

    @NonNull
    public final CustomTextView ratingText;

    @NonNull
    public final RelativeLayout imageLayout;

    /**
     * Typed as android.widget.Button, which AppCompatButton extends, so either class in the layout
     * satisfies the cast. The same applies to closeOverlayButton and dismissButton.
     */
    @NonNull
    public final Button closeButton;

    @NonNull
    public final CustomTextView descriptionText;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final RelativeLayout sellerLayout;

    @NonNull
    public final LinearLayout tagRow;

    @NonNull
    public final LinearLayout reviewRow;

    @NonNull
    public final RelativeLayout shippingLayout;

    @NonNull
    public final CustomTextView shippingText;

    @NonNull
    public final RelativeLayout couponLayout;

    /**
     * Filled by casting the root view rather than by an id lookup, so it always refers to the same
     * object as rootView: the whole panel.
     */
    @NonNull
    public final LinearLayout priceRow;

    @NonNull
    public final LinearLayout dateRow;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final CustomTextView timeText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final RelativeLayout mapLayout;

    @NonNull
    public final CustomTextView mapText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView itemCountText;

    @NonNull
    public final RelativeLayout moreLayout;

    @NonNull
    public final CustomTextView moreText;

    @NonNull
    public final TextView moreLabelText;

    @NonNull
    public final RelativeLayout extraLayout;

    @NonNull
    public final CustomTextView extraText;

    @NonNull
    public final CustomTextView noteText;

    @NonNull
    public final CustomTextView warningText;

    @NonNull
    public final CustomTextView errorText;

    @NonNull
    public final TextView errorLabelText;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView progressValueText;

    /**
     * Declared as plain View, so bind only checks that some view exists under this id, whatever
     * its widget type. The same holds for divider2 to divider4, overlayView and priceOverlay.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final LinearLayout notiLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final LinearLayout surchargeLayout;

    @NonNull
    public final TextView surchargeText;

    @NonNull
    public final Button closeOverlayButton;

    @NonNull
    public final Button dismissButton;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final RecyclerView priceRecycler;

    @NonNull
    public final TextView subTotalText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView processingText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView promoCodeText;

    @NonNull
    public final TextView promoAmountText;

    @NonNull
    public final LinearLayout insuranceLayout;

    @NonNull
    public final LinearLayout promoLayout;

    @NonNull
    public final LinearLayout exchangeLayout;

    @NonNull
    public final TextView grandTotalText;

    @NonNull
    public final TextView exchangeText;

    @NonNull
    public final TextView insuranceLabel;

    @NonNull
    public final TextView insuranceAmountText;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView subheadingText;

    @NonNull
    public final TextView noteOne;

    @NonNull
    public final TextView noteTwo;

    @NonNull
    public final TextView noteThree;

    @NonNull
    public final TextView noteFour;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final View priceOverlay;

    @NonNull
    public final LinearLayout priceLayout;

    /**
     * Only assigns. It does no checks of its own and relies on bind to have rejected null for
     * every argument before calling it.
     */
    private DetailPanelBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout headerLayout,
            @NonNull CustomTextView titleText,
            @NonNull RelativeLayout detailLayout,
            @NonNull LinearLayout infoRow,
            @NonNull TextView statusText,
            @NonNull RelativeLayout footerLayout,
            @NonNull CustomTextView priceText,
            @NonNull CustomTextView ratingText,
            @NonNull RelativeLayout imageLayout,
            @NonNull Button closeButton,
            @NonNull CustomTextView descriptionText,
            @NonNull RelativeLayout actionLayout,
            @NonNull RelativeLayout badgeLayout,
            @NonNull TextView badgeText,
            @NonNull RelativeLayout sellerLayout,
            @NonNull LinearLayout tagRow,
            @NonNull LinearLayout reviewRow,
            @NonNull RelativeLayout shippingLayout,
            @NonNull CustomTextView shippingText,
            @NonNull RelativeLayout couponLayout,
            @NonNull LinearLayout priceRow,
            @NonNull LinearLayout dateRow,
            @NonNull TextView dateText,
            @NonNull RelativeLayout timeLayout,
            @NonNull CustomTextView timeText,
            @NonNull TextView addressText,
            @NonNull TextView phoneText,
            @NonNull RelativeLayout mapLayout,
            @NonNull CustomTextView mapText,
            @NonNull RecyclerView itemList,
            @NonNull TextView itemCountText,
            @NonNull RelativeLayout moreLayout,
            @NonNull CustomTextView moreText,
            @NonNull TextView moreLabelText,
            @NonNull RelativeLayout extraLayout,
            @NonNull CustomTextView extraText,
            @NonNull CustomTextView noteText,
            @NonNull CustomTextView warningText,
            @NonNull CustomTextView errorText,
            @NonNull TextView errorLabelText,
            @NonNull RelativeLayout progressLayout,
            @NonNull TextView progressText,
            @NonNull TextView hintText,
            @NonNull TextView progressValueText,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull View divider4,
            @NonNull LinearLayout notiLayout,
            @NonNull View overlayView,
            @NonNull LinearLayout surchargeLayout,
            @NonNull TextView surchargeText,
            @NonNull Button closeOverlayButton,
            @NonNull Button dismissButton,
            @NonNull LinearLayout feeLayout,
            @NonNull RecyclerView priceRecycler,
            @NonNull TextView subTotalText,
            @NonNull TextView taxText,
            @NonNull TextView processingText,
            @NonNull TextView discountText,
            @NonNull TextView totalText,
            @NonNull TextView promoCodeText,
            @NonNull TextView promoAmountText,
            @NonNull LinearLayout insuranceLayout,
            @NonNull LinearLayout promoLayout,
            @NonNull LinearLayout exchangeLayout,
            @NonNull TextView grandTotalText,
            @NonNull TextView exchangeText,
            @NonNull TextView insuranceLabel,
            @NonNull TextView insuranceAmountText,
            @NonNull TextView headingText,
            @NonNull TextView subheadingText,
            @NonNull TextView noteOne,
            @NonNull TextView noteTwo,
            @NonNull TextView noteThree,
            @NonNull TextView noteFour,
            @NonNull TextView termsText,
            @NonNull View priceOverlay,
            @NonNull LinearLayout priceLayout) {
        // Each field receives the reference it was given, so the fields point at the live views in
        // the tree, and changes made through them show on screen.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.detailLayout = detailLayout;
        this.infoRow = infoRow;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.imageLayout = imageLayout;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.actionLayout = actionLayout;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.sellerLayout = sellerLayout;
        this.tagRow = tagRow;
        this.reviewRow = reviewRow;
        this.shippingLayout = shippingLayout;
        this.shippingText = shippingText;
        this.couponLayout = couponLayout;
        this.priceRow = priceRow;
        this.dateRow = dateRow;
        this.dateText = dateText;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.mapLayout = mapLayout;
        this.mapText = mapText;
        this.itemList = itemList;
        this.itemCountText = itemCountText;
        this.moreLayout = moreLayout;
        this.moreText = moreText;
        this.moreLabelText = moreLabelText;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.noteText = noteText;
        this.warningText = warningText;
        this.errorText = errorText;
        this.errorLabelText = errorLabelText;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.hintText = hintText;
        this.progressValueText = progressValueText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.notiLayout = notiLayout;
        this.overlayView = overlayView;
        this.surchargeLayout = surchargeLayout;
        this.surchargeText = surchargeText;
        this.closeOverlayButton = closeOverlayButton;
        this.dismissButton = dismissButton;
        this.feeLayout = feeLayout;
        this.priceRecycler = priceRecycler;
        this.subTotalText = subTotalText;
        this.taxText = taxText;
        this.processingText = processingText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.promoCodeText = promoCodeText;
        this.promoAmountText = promoAmountText;
        this.insuranceLayout = insuranceLayout;
        this.promoLayout = promoLayout;
        this.exchangeLayout = exchangeLayout;
        this.grandTotalText = grandTotalText;
        this.exchangeText = exchangeText;
        this.insuranceLabel = insuranceLabel;
        this.insuranceAmountText = insuranceAmountText;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.noteThree = noteThree;
        this.noteFour = noteFour;
        this.termsText = termsText;
        this.priceOverlay = priceOverlay;
        this.priceLayout = priceLayout;
    }

    /**
     * Builds the binding for a panel whose root is rootView. Each lookup searches the descendants
     * of rootView by id and never matches rootView itself, which is why priceRow is filled by a
     * cast instead. rootView must be a LinearLayout, or that cast throws ClassCastException.
     * Lookups run in the order written, so when several views are absent, only the first one in
     * this sequence is reported.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope at the throw, holding
        // whichever id was tried last.
        int id;
        // Any break leaves this block at once and skips the return. That is how every null lookup
        // below reaches the one error path after the block.
        missingView: {
            id = R.id.detail_header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingView;
            }
            id = R.id.detail_title_text;
            // The explicit cast runs before the null check. A null result casts without error, so
            // a missing view still ends in the break below, while a view of the wrong type throws
            // ClassCastException here.
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = R.id.detail_layout;
            RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingView;
            }
            id = R.id.detail_info_row;
            LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingView;
            }
            id = R.id.detail_status_text;
            // TextView fields accept any TextView subclass, so these lookups are looser than the
            // CustomTextView ones around them.
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingView;
            }
            id = R.id.detail_footer_layout;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingView;
            }
            id = R.id.detail_price_text;
            CustomTextView priceText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingView;
            }
            id = R.id.detail_rating_text;
            CustomTextView ratingText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingView;
            }
            id = R.id.detail_image_layout;
            RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingView;
            }
            id = R.id.detail_close_button;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingView;
            }
            id = R.id.detail_description_text;
            CustomTextView descriptionText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingView;
            }
            id = R.id.detail_action_layout;
            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingView;
            }
            id = R.id.detail_badge_layout;
            RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingView;
            }
            id = R.id.detail_badge_text;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingView;
            }
            id = R.id.detail_seller_layout;
            RelativeLayout sellerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sellerLayout == null) {
                break missingView;
            }
            id = R.id.detail_tag_row;
            LinearLayout tagRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagRow == null) {
                break missingView;
            }
            id = R.id.detail_review_row;
            LinearLayout reviewRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (reviewRow == null) {
                break missingView;
            }
            id = R.id.detail_shipping_layout;
            RelativeLayout shippingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (shippingLayout == null) {
                break missingView;
            }
            id = R.id.detail_shipping_text;
            CustomTextView shippingText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingView;
            }
            id = R.id.detail_coupon_layout;
            RelativeLayout couponLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingView;
            }
            // Fills priceRow from the root without a lookup and without changing id. If this cast
            // fails, the ClassCastException escapes directly, since only a break leads to the
            // NullPointerException path.
            LinearLayout priceRow = (LinearLayout) rootView;
            id = R.id.detail_date_row;
            LinearLayout dateRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateRow == null) {
                break missingView;
            }
            id = R.id.detail_date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingView;
            }
            id = R.id.detail_time_layout;
            RelativeLayout timeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingView;
            }
            id = R.id.detail_time_text;
            CustomTextView timeText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingView;
            }
            id = R.id.detail_address_text;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingView;
            }
            id = R.id.detail_phone_text;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingView;
            }
            id = R.id.detail_map_layout;
            RelativeLayout mapLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingView;
            }
            id = R.id.detail_map_text;
            CustomTextView mapText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (mapText == null) {
                break missingView;
            }
            id = R.id.detail_item_list;
            // bind sets no adapter or layout manager on this RecyclerView or on priceRecycler; it
            // only stores the view.
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingView;
            }
            id = R.id.detail_item_count_text;
            TextView itemCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemCountText == null) {
                break missingView;
            }
            id = R.id.detail_more_layout;
            RelativeLayout moreLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingView;
            }
            id = R.id.detail_more_text;
            CustomTextView moreText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingView;
            }
            id = R.id.detail_more_label_text;
            TextView moreLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreLabelText == null) {
                break missingView;
            }
            id = R.id.detail_extra_layout;
            RelativeLayout extraLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingView;
            }
            id = R.id.detail_extra_text;
            CustomTextView extraText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingView;
            }
            id = R.id.detail_note_text;
            CustomTextView noteText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingView;
            }
            id = R.id.detail_warning_text;
            CustomTextView warningText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingView;
            }
            id = R.id.detail_error_text;
            CustomTextView errorText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingView;
            }
            id = R.id.detail_error_label_text;
            TextView errorLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorLabelText == null) {
                break missingView;
            }
            id = R.id.detail_progress_layout;
            RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingView;
            }
            id = R.id.detail_progress_text;
            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingView;
            }
            id = R.id.detail_hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingView;
            }
            id = R.id.detail_progress_value_text;
            TextView progressValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressValueText == null) {
                break missingView;
            }
            id = R.id.detail_divider1;
            // No cast is needed because the target type is View, so the lookup result is stored as
            // found.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingView;
            }
            id = R.id.detail_divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingView;
            }
            id = R.id.detail_divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingView;
            }
            id = R.id.detail_divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingView;
            }
            id = R.id.detail_noti_layout;
            // From here on the lookups have no explicit cast. findChildViewById is generic in its
            // return type, so the assignment target, here LinearLayout, fixes the type and the
            // compiler inserts the cast. A view of another type under detail_noti_layout therefore
            // still throws ClassCastException at this point, as the explicit casts above do.
            LinearLayout notiLayout = ViewBindings.findChildViewById(rootView, id);
            if (notiLayout == null) {
                break missingView;
            }
            id = R.id.detail_overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingView;
            }
            id = R.id.detail_surcharge_layout;
            LinearLayout surchargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (surchargeLayout == null) {
                break missingView;
            }
            id = R.id.detail_surcharge_text;
            TextView surchargeText = ViewBindings.findChildViewById(rootView, id);
            if (surchargeText == null) {
                break missingView;
            }
            id = R.id.detail_close_overlay_button;
            Button closeOverlayButton = ViewBindings.findChildViewById(rootView, id);
            if (closeOverlayButton == null) {
                break missingView;
            }
            id = R.id.detail_dismiss_button;
            // The ids and variable names of neighbouring Button lookups must stay paired. Swapping
            // two ids would still compile and would bind each field to the other view.
            Button dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingView;
            }
            id = R.id.detail_fee_layout;
            LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingView;
            }
            id = R.id.detail_price_recycler;
            // The inferred type is androidx.recyclerview.widget.RecyclerView, so the layout must
            // use that class, or a subclass, under this id for the cast to succeed.
            RecyclerView priceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (priceRecycler == null) {
                break missingView;
            }
            id = R.id.detail_sub_total_text;
            TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
            if (subTotalText == null) {
                break missingView;
            }
            id = R.id.detail_tax_text;
            TextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingView;
            }
            id = R.id.detail_processing_text;
            TextView processingText = ViewBindings.findChildViewById(rootView, id);
            if (processingText == null) {
                break missingView;
            }
            id = R.id.detail_discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingView;
            }
            id = R.id.detail_total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingView;
            }
            id = R.id.detail_promo_code_text;
            TextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeText == null) {
                break missingView;
            }
            id = R.id.detail_promo_amount_text;
            TextView promoAmountText = ViewBindings.findChildViewById(rootView, id);
            if (promoAmountText == null) {
                break missingView;
            }
            id = R.id.detail_insurance_layout;
            LinearLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout == null) {
                break missingView;
            }
            id = R.id.detail_promo_layout;
            LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingView;
            }
            id = R.id.detail_exchange_layout;
            LinearLayout exchangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (exchangeLayout == null) {
                break missingView;
            }
            id = R.id.detail_grand_total_text;
            TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
            if (grandTotalText == null) {
                break missingView;
            }
            id = R.id.detail_exchange_text;
            TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeText == null) {
                break missingView;
            }
            id = R.id.detail_insurance_label;
            TextView insuranceLabel = ViewBindings.findChildViewById(rootView, id);
            if (insuranceLabel == null) {
                break missingView;
            }
            id = R.id.detail_insurance_amount_text;
            TextView insuranceAmountText = ViewBindings.findChildViewById(rootView, id);
            if (insuranceAmountText == null) {
                break missingView;
            }
            id = R.id.detail_heading_text;
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingView;
            }
            id = R.id.detail_subheading_text;
            TextView subheadingText = ViewBindings.findChildViewById(rootView, id);
            if (subheadingText == null) {
                break missingView;
            }
            // noteOne to noteFour are separate required lookups. A layout that leaves out any one
            // of them makes bind fail with that note's id.
            id = R.id.detail_note_one;
            TextView noteOne = ViewBindings.findChildViewById(rootView, id);
            if (noteOne == null) {
                break missingView;
            }
            id = R.id.detail_note_two;
            TextView noteTwo = ViewBindings.findChildViewById(rootView, id);
            if (noteTwo == null) {
                break missingView;
            }
            id = R.id.detail_note_three;
            TextView noteThree = ViewBindings.findChildViewById(rootView, id);
            if (noteThree == null) {
                break missingView;
            }
            id = R.id.detail_note_four;
            TextView noteFour = ViewBindings.findChildViewById(rootView, id);
            if (noteFour == null) {
                break missingView;
            }
            id = R.id.detail_terms_text;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingView;
            }
            id = R.id.detail_price_overlay;
            // Checked for presence only, like the dividers, since the View target accepts any
            // widget.
            View priceOverlay = ViewBindings.findChildViewById(rootView, id);
            if (priceOverlay == null) {
                break missingView;
            }
            id = R.id.detail_price_layout;
            // Last lookup. Once it succeeds, every field except priceRow has been found, and
            // control falls through to the return.
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingView;
            }
            // priceRow is passed first, for the private root, and again in the priceRow slot, so
            // the two fields share one object. Many neighbouring parameters are TextView or
            // CustomTextView, so arguments placed out of order still compile and silently bind a
            // field to another view. Each argument must sit at the position of its parameter in
            // the constructor.
            return new DetailPanelBinding(priceRow, headerLayout, titleText, detailLayout, infoRow, statusText, footerLayout, priceText, ratingText, imageLayout, closeButton, descriptionText, actionLayout, badgeLayout, badgeText, sellerLayout, tagRow, reviewRow, shippingLayout, shippingText, couponLayout, priceRow, dateRow, dateText, timeLayout, timeText, addressText, phoneText, mapLayout, mapText, itemList, itemCountText, moreLayout, moreText, moreLabelText, extraLayout, extraText, noteText, warningText, errorText, errorLabelText, progressLayout, progressText, hintText, progressValueText, divider1, divider2, divider3, divider4, notiLayout, overlayView, surchargeLayout, surchargeText, closeOverlayButton, dismissButton, feeLayout, priceRecycler, subTotalText, taxText, processingText, discountText, totalText, promoCodeText, promoAmountText, insuranceLayout, promoLayout, exchangeLayout, grandTotalText, exchangeText, insuranceLabel, insuranceAmountText, headingText, subheadingText, noteOne, noteTwo, noteThree, noteFour, termsText, priceOverlay, priceLayout);
        }
        // Reached only by a break. getResourceName maps the stored id to a name of the form
        // package:id/entry; for example, the name ends in id/detail_tax_text when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException whose message carries
        // the full id name, so callers need no throws clause to use bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
