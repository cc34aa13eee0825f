package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.res2.ResourceIds;
import res.ResourceLayouts;

import com.mobile.oway.myapplication.utils.CustomTextView;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.skydoves.androidveil.VeilLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import views.ViewFinder;

/**
 * Holds direct references to the views of the card_item layout, so callers can reach each child
 * once instead of looking it up by id again. An instance exists only after every required child
 * has been found, and the references never change after construction. The binding only points at
 * the views; they still belong to the hierarchy under the root that was bound.
 */
public final class CardItemBinding {
    /**
     * Private, unlike every other field, and exposed through getRootLayout(). It is the bound root
     * view itself, not a child found by id.
     */
    private final LinearLayout rootLayout;
    public final LinearLayout actionsLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout extraLayoutOne;
    public final LinearLayout extraLayoutThree;
    public final LinearLayout extraLayoutTwo;
    /**
     * The 27th argument of the call in bind() is rootLayout, so this field always refers to the
     * same object as the root view, not to a separate child. Code that changes footerLayout's
     * visibility, padding or children changes the whole card.
     */
    public final LinearLayout footerLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout sectionLayout;
    public final RelativeLayout overlayLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    /**
     * Binding for the nested card_list view. It is built by CardListBinding.bind() from the view
     * found under the card_list id.
     */
    public final CardListBinding cardList;
    public final CardView bottomCard;
    public final CardView topCard;
    public final CustomTextView bodyText;
    public final CustomTextView captionText;
    public final ImageView arrowImage;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView closeImage;
    public final ImageView emptyImage;
    public final ImageView flagImage;
    public final ImageView iconImage;
    public final ImageView photoImage;
    public final RoundedImageView thumbnailImage;
    /**
     * Binding for the view under the header_include id. The field has the nested binding type,
     * while the lookup in bind() finds a plain View.
     */
    public final ScreenBinding headerInclude;
    public final TextView counterText;
    public final TextView dateText;
    public final TextView detailFive;
    public final TextView detailFour;
    public final TextView detailOne;
    public final TextView detailThree;
    public final TextView detailTwo;
    public final TextView errorText;
    public final TextView footerSubtitle;
    public final TextView footerTitle;
    public final TextView headerSubtitle;
    public final TextView headerTitle;
    public final TextView hintText;
    public final TextView infoFour;
    public final TextView infoOne;
    public final TextView infoThree;
    public final TextView infoTwo;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView listCaption;
    public final TextView listSubtitle;
    public final TextView listTitle;
    public final TextView locationText;
    public final TextView nameText;
    public final TextView optionText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView timeText;
    public final TextView valueFour;
    public final TextView valueOne;
    public final TextView valueThree;
    public final TextView valueTwo;
    public final VeilLayout shimmerLayout;
    public final VeilRecyclerFrameView listVeil;
    public final View dividerView;
    /**
     * Takes 66 views in an order that differs from the field declarations, so the call in bind()
     * must match this parameter list position by position. 34 of the parameters are TextView, so
     * swapping two of them still compiles and silently wires the wrong label. Only bind() can
     * reach this constructor.
     */
    private CardItemBinding(
            LinearLayout rootLayout,
            TextView headerTitle,
            LinearLayout contentLayout,
            TextView headerSubtitle,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            CardView topCard,
            CardView bottomCard,
            CustomTextView bodyText,
            ImageView avatarImage,
            LinearLayout actionsLayout,
            TextView nameText,
            ScreenBinding headerInclude,
            TextView dateText,
            TextView timeText,
            TextView locationText,
            TextView priceText,
            TextView ratingText,
            ImageView iconImage,
            ImageView photoImage,
            RoundedImageView thumbnailImage,
            ImageView badgeImage,
            ImageView flagImage,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            ImageView arrowImage,
            LinearLayout footerLayout,
            TextView footerTitle,
            TextView footerSubtitle,
            TextView detailOne,
            TextView detailTwo,
            TextView detailThree,
            TextView detailFour,
            TextView detailFive,
            LinearLayout sectionLayout,
            VeilRecyclerFrameView listVeil,
            TextView listTitle,
            TextView listSubtitle,
            TextView listCaption,
            ImageView closeImage,
            LinearLayout optionsLayout,
            TextView optionText,
            RelativeLayout overlayLayout,
            CardListBinding cardList,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            TextView valueFour,
            TextView hintText,
            TextView errorText,
            TextView counterText,
            CustomTextView captionText,
            TextView infoOne,
            TextView infoTwo,
            TextView infoThree,
            TextView infoFour,
            VeilLayout shimmerLayout,
            View dividerView,
            ImageView emptyImage,
            LinearLayout extraLayoutOne,
            LinearLayout extraLayoutTwo,
            LinearLayout extraLayoutThree) {
        // Assigns each field exactly once. All fields are final, so this is the only place a
        // reference can be set.
        this.rootLayout = rootLayout;
        this.headerTitle = headerTitle;
        this.contentLayout = contentLayout;
        this.headerSubtitle = headerSubtitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.bodyText = bodyText;
        this.avatarImage = avatarImage;
        this.actionsLayout = actionsLayout;
        this.nameText = nameText;
        // Stores the nested binding, not the raw included view. The raw view is not kept anywhere
        // on this object.
        this.headerInclude = headerInclude;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.flagImage = flagImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.sectionLayout = sectionLayout;
        this.listVeil = listVeil;
        this.listTitle = listTitle;
        this.listSubtitle = listSubtitle;
        this.listCaption = listCaption;
        this.closeImage = closeImage;
        this.optionsLayout = optionsLayout;
        this.optionText = optionText;
        this.overlayLayout = overlayLayout;
        // Stores the nested binding built in bind(), not the view it was made from.
        this.cardList = cardList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.captionText = captionText;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoThree = infoThree;
        this.infoFour = infoFour;
        this.shimmerLayout = shimmerLayout;
        this.dividerView = dividerView;
        this.emptyImage = emptyImage;
        this.extraLayoutOne = extraLayoutOne;
        this.extraLayoutTwo = extraLayoutTwo;
        this.extraLayoutThree = extraLayoutThree;
    }

    /**
     * Looks up every required child of rootView in a fixed order and returns a binding only when
     * all of them are found. The first lookup that returns null ends the search. Control then
     * falls out of the nested ifs to the single throw at the end, so lookups after the missing one
     * never run. A view that exists under an id but has a different class fails at its cast with a
     * ClassCastException, not with the message below. rootView must be non-null, because the
     * failure path calls getResources() on it.
     */
    public static CardItemBinding bind(View rootView) {
        // Always holds the id of the most recent lookup. When a lookup returns null, this is the
        // id of the missing view, and the throw at the end reports it. Each lookup must assign id
        // before calling findChildViewById, or the error message will name the wrong view.
        int id;
        // This is the first lookup in the chain. If header_title is missing, no other id is tried
        // and the message names header_title.
        id = ResourceIds.header_title;
        // Every lookup searches from rootView, not from an intermediate layout. The views
        // therefore only need to be somewhere under the root, so moving a view between containers
        // in the layout does not change this code.
        TextView headerTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
        // Every required view is guarded the same way: a null result skips to the throw below.
        // Making a view optional would need its own null handling, and the matching field would
        // then also have to allow null.
        if (headerTitle != null) {
            id = ResourceIds.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.header_subtitle;
                TextView headerSubtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                if (headerSubtitle != null) {
                    id = ResourceIds.primary_button;
                    AppCompatButton primaryButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = ResourceIds.secondary_button;
                        AppCompatButton secondaryButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = ResourceIds.top_card;
                            CardView topCard = (CardView) ViewFinder.findChildViewById(rootView, id);
                            if (topCard != null) {
                                id = ResourceIds.bottom_card;
                                CardView bottomCard = (CardView) ViewFinder.findChildViewById(rootView, id);
                                if (bottomCard != null) {
                                    id = ResourceIds.body_text;
                                    CustomTextView bodyText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
                                    if (bodyText != null) {
                                        id = ResourceIds.avatar_image;
                                        ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                        if (avatarImage != null) {
                                            id = ResourceIds.actions_layout;
                                            LinearLayout actionsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                            if (actionsLayout != null) {
                                                id = ResourceIds.name_text;
                                                TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                    id = ResourceIds.header_include;
                                                    // Looked up as a plain View because it is handed to
                                                    // its own binding instead of being cast here.
                                                    View headerInclude = ViewFinder.findChildViewById(rootView, id);
                                                    if (headerInclude != null) {
                                                        // Runs before any of the later lookups. Whatever
                                                        // ScreenBinding.bind() does when its own children
                                                        // are missing happens before dateText and the other
                                                        // later ids are checked.
                                                        ScreenBinding headerBinding = ScreenBinding.bind(headerInclude);
                                                        id = ResourceIds.date_text;
                                                        TextView dateText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                        if (dateText != null) {
                                                            id = ResourceIds.time_text;
                                                            TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                            if (timeText != null) {
                                                                id = ResourceIds.location_text;
                                                                TextView locationText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                if (locationText != null) {
                                                                    id = ResourceIds.price_text;
                                                                    TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                    if (priceText != null) {
                                                                        id = ResourceIds.rating_text;
                                                                        TextView ratingText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                        if (ratingText != null) {
                                                                            id = ResourceIds.icon_image;
                                                                            ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                            if (iconImage != null) {
                                                                                id = ResourceIds.photo_image;
                                                                                ImageView photoImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                if (photoImage != null) {
                                                                                    id = ResourceIds.thumbnail_image;
                                                                                    RoundedImageView thumbnailImage = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                    if (thumbnailImage != null) {
                                                                                        id = ResourceIds.badge_image;
                                                                                        ImageView badgeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                        if (badgeImage != null) {
                                                                                            id = ResourceIds.flag_image;
                                                                                            ImageView flagImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                            if (flagImage != null) {
                                                                                                id = ResourceIds.row_one;
                                                                                                LinearLayout rowOne = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                if (rowOne != null) {
                                                                                                    id = ResourceIds.row_two;
                                                                                                    LinearLayout rowTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                    if (rowTwo != null) {
                                                                                                        id = ResourceIds.arrow_image;
                                                                                                        ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                        if (arrowImage != null) {
                                                                                                            // The root is cast here, part-way through the chain,
                                                                                                            // not before the first lookup. A root that is not a
                                                                                                            // LinearLayout fails with a ClassCastException only
                                                                                                            // after every lookup up to arrowImage has succeeded.
                                                                                                            // If an earlier lookup fails, the cast never runs
                                                                                                            // and the error names the missing view instead. The
                                                                                                            // same reference is passed to the constructor twice:
                                                                                                            // as the root and as footerLayout.
                                                                                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                                                                                            id = ResourceIds.footer_title;
                                                                                                            TextView footerTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                            if (footerTitle != null) {
                                                                                                                id = ResourceIds.footer_subtitle;
                                                                                                                TextView footerSubtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                if (footerSubtitle != null) {
                                                                                                                    id = ResourceIds.detail_one;
                                                                                                                    TextView detailOne = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                    if (detailOne != null) {
                                                                                                                        id = ResourceIds.detail_two;
                                                                                                                        TextView detailTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                        if (detailTwo != null) {
                                                                                                                            id = ResourceIds.detail_three;
                                                                                                                            TextView detailThree = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                            if (detailThree != null) {
                                                                                                                                id = ResourceIds.detail_four;
                                                                                                                                TextView detailFour = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                if (detailFour != null) {
                                                                                                                                    id = ResourceIds.detail_five;
                                                                                                                                    TextView detailFive = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                    if (detailFive != null) {
                                                                                                                                        id = ResourceIds.section_layout;
                                                                                                                                        LinearLayout sectionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                        if (sectionLayout != null) {
                                                                                                                                            id = ResourceIds.list_veil;
                                                                                                                                            VeilRecyclerFrameView listVeil = (VeilRecyclerFrameView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                            if (listVeil != null) {
                                                                                                                                                id = ResourceIds.list_title;
                                                                                                                                                TextView listTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                if (listTitle != null) {
                                                                                                                                                    id = ResourceIds.list_subtitle;
                                                                                                                                                    TextView listSubtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                    if (listSubtitle != null) {
                                                                                                                                                        id = ResourceIds.list_caption;
                                                                                                                                                        TextView listCaption = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                        if (listCaption != null) {
                                                                                                                                                            id = ResourceIds.close_image;
                                                                                                                                                            ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                            if (closeImage != null) {
                                                                                                                                                                id = ResourceIds.options_layout;
                                                                                                                                                                LinearLayout optionsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                if (optionsLayout != null) {
                                                                                                                                                                    id = ResourceIds.option_text;
                                                                                                                                                                    TextView optionText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                    if (optionText != null) {
                                                                                                                                                                        id = ResourceIds.overlay_layout;
                                                                                                                                                                        RelativeLayout overlayLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                        if (overlayLayout != null) {
                                                                                                                                                                            id = ResourceIds.card_list;
                                                                                                                                                                            // Kept as a plain View so it can be handed to
                                                                                                                                                                            // CardListBinding.bind(). A null result still falls
                                                                                                                                                                            // through to the throw with id set to card_list.
                                                                                                                                                                            View cardListView = ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                            if (cardListView != null) {
                                                                                                                                                                                // Runs before the label, value, hint and other later
                                                                                                                                                                                // lookups. Any failure inside the nested bind is
                                                                                                                                                                                // raised before those ids are checked.
                                                                                                                                                                                CardListBinding cardList = CardListBinding.bind(cardListView);
                                                                                                                                                                                id = ResourceIds.label_one;
                                                                                                                                                                                TextView labelOne = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                if (labelOne != null) {
                                                                                                                                                                                    id = ResourceIds.label_two;
                                                                                                                                                                                    TextView labelTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                    if (labelTwo != null) {
                                                                                                                                                                                        id = ResourceIds.label_three;
                                                                                                                                                                                        TextView labelThree = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                        if (labelThree != null) {
                                                                                                                                                                                            id = ResourceIds.label_four;
                                                                                                                                                                                            TextView labelFour = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                            if (labelFour != null) {
                                                                                                                                                                                                id = ResourceIds.value_one;
                                                                                                                                                                                                TextView valueOne = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                if (valueOne != null) {
                                                                                                                                                                                                    id = ResourceIds.value_two;
                                                                                                                                                                                                    TextView valueTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (valueTwo != null) {
                                                                                                                                                                                                        id = ResourceIds.value_three;
                                                                                                                                                                                                        TextView valueThree = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (valueThree != null) {
                                                                                                                                                                                                            id = ResourceIds.value_four;
                                                                                                                                                                                                            TextView valueFour = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (valueFour != null) {
                                                                                                                                                                                                                id = ResourceIds.hint_text;
                                                                                                                                                                                                                TextView hintText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (hintText != null) {
                                                                                                                                                                                                                    id = ResourceIds.error_text;
                                                                                                                                                                                                                    TextView errorText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (errorText != null) {
                                                                                                                                                                                                                        id = ResourceIds.counter_text;
                                                                                                                                                                                                                        TextView counterText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (counterText != null) {
                                                                                                                                                                                                                            id = ResourceIds.caption_text;
                                                                                                                                                                                                                            CustomTextView captionText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (captionText != null) {
                                                                                                                                                                                                                                id = ResourceIds.info_one;
                                                                                                                                                                                                                                TextView infoOne = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (infoOne != null) {
                                                                                                                                                                                                                                    id = ResourceIds.info_two;
                                                                                                                                                                                                                                    TextView infoTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (infoTwo != null) {
                                                                                                                                                                                                                                        id = ResourceIds.info_three;
                                                                                                                                                                                                                                        TextView infoThree = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (infoThree != null) {
                                                                                                                                                                                                                                            id = ResourceIds.info_four;
                                                                                                                                                                                                                                            TextView infoFour = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (infoFour != null) {
                                                                                                                                                                                                                                                id = ResourceIds.shimmer_layout;
                                                                                                                                                                                                                                                VeilLayout shimmerLayout = (VeilLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (shimmerLayout != null) {
                                                                                                                                                                                                                                                    id = ResourceIds.divider_view;
                                                                                                                                                                                                                                                    // Kept as a plain View because neither the field nor
                                                                                                                                                                                                                                                    // the constructor needs a narrower type.
                                                                                                                                                                                                                                                    View dividerView = ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (dividerView != null) {
                                                                                                                                                                                                                                                        id = ResourceIds.empty_image;
                                                                                                                                                                                                                                                        ImageView emptyImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (emptyImage != null) {
                                                                                                                                                                                                                                                            id = ResourceIds.extra_layout_one;
                                                                                                                                                                                                                                                            LinearLayout extraLayoutOne = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (extraLayoutOne != null) {
                                                                                                                                                                                                                                                                id = ResourceIds.extra_layout_two;
                                                                                                                                                                                                                                                                LinearLayout extraLayoutTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (extraLayoutTwo != null) {
                                                                                                                                                                                                                                                                    id = ResourceIds.extra_layout_three;
                                                                                                                                                                                                                                                                    LinearLayout extraLayoutThree = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (extraLayoutThree != null) {
                                                                                                                                                                                                                                                                        // Reached only when all lookups returned non-null.
                                                                                                                                                                                                                                                                        // The argument order must follow the constructor's
                                                                                                                                                                                                                                                                        // parameter list, not the field order. The second
                                                                                                                                                                                                                                                                        // rootLayout argument is the one that lands in
                                                                                                                                                                                                                                                                        // footerLayout.
                                                                                                                                                                                                                                                                        return new CardItemBinding(
                                                                                                                                                                                                                                                                                rootLayout,
                                                                                                                                                                                                                                                                                headerTitle,
                                                                                                                                                                                                                                                                                contentLayout,
                                                                                                                                                                                                                                                                                headerSubtitle,
                                                                                                                                                                                                                                                                                primaryButton,
                                                                                                                                                                                                                                                                                secondaryButton,
                                                                                                                                                                                                                                                                                topCard,
                                                                                                                                                                                                                                                                                bottomCard,
                                                                                                                                                                                                                                                                                bodyText,
                                                                                                                                                                                                                                                                                avatarImage,
                                                                                                                                                                                                                                                                                actionsLayout,
                                                                                                                                                                                                                                                                                nameText,
                                                                                                                                                                                                                                                                                headerBinding,
                                                                                                                                                                                                                                                                                dateText,
                                                                                                                                                                                                                                                                                timeText,
                                                                                                                                                                                                                                                                                locationText,
                                                                                                                                                                                                                                                                                priceText,
                                                                                                                                                                                                                                                                                ratingText,
                                                                                                                                                                                                                                                                                iconImage,
                                                                                                                                                                                                                                                                                photoImage,
                                                                                                                                                                                                                                                                                thumbnailImage,
                                                                                                                                                                                                                                                                                badgeImage,
                                                                                                                                                                                                                                                                                flagImage,
                                                                                                                                                                                                                                                                                rowOne,
                                                                                                                                                                                                                                                                                rowTwo,
                                                                                                                                                                                                                                                                                arrowImage,
                                                                                                                                                                                                                                                                                rootLayout,
                                                                                                                                                                                                                                                                                footerTitle,
                                                                                                                                                                                                                                                                                footerSubtitle,
                                                                                                                                                                                                                                                                                detailOne,
                                                                                                                                                                                                                                                                                detailTwo,
                                                                                                                                                                                                                                                                                detailThree,
                                                                                                                                                                                                                                                                                detailFour,
                                                                                                                                                                                                                                                                                detailFive,
                                                                                                                                                                                                                                                                                sectionLayout,
                                                                                                                                                                                                                                                                                listVeil,
                                                                                                                                                                                                                                                                                listTitle,
                                                                                                                                                                                                                                                                                listSubtitle,
                                                                                                                                                                                                                                                                                listCaption,
                                                                                                                                                                                                                                                                                closeImage,
                                                                                                                                                                                                                                                                                optionsLayout,
                                                                                                                                                                                                                                                                                optionText,
                                                                                                                                                                                                                                                                                overlayLayout,
                                                                                                                                                                                                                                                                                cardList,
                                                                                                                                                                                                                                                                                labelOne,
                                                                                                                                                                                                                                                                                labelTwo,
                                                                                                                                                                                                                                                                                labelThree,
                                                                                                                                                                                                                                                                                labelFour,
                                                                                                                                                                                                                                                                                valueOne,
                                                                                                                                                                                                                                                                                valueTwo,
                                                                                                                                                                                                                                                                                valueThree,
                                                                                                                                                                                                                                                                                valueFour,
                                                                                                                                                                                                                                                                                hintText,
                                                                                                                                                                                                                                                                                errorText,
                                                                                                                                                                                                                                                                                counterText,
                                                                                                                                                                                                                                                                                captionText,
                                                                                                                                                                                                                                                                                infoOne,
                                                                                                                                                                                                                                                                                infoTwo,
                                                                                                                                                                                                                                                                                infoThree,
                                                                                                                                                                                                                                                                                infoFour,
                                                                                                                                                                                                                                                                                shimmerLayout,
                                                                                                                                                                                                                                                                                dividerView,
                                                                                                                                                                                                                                                                                emptyImage,
                                                                                                                                                                                                                                                                                extraLayoutOne,
                                                                                                                                                                                                                                                                                extraLayoutTwo,
                                                                                                                                                                                                                                                                                extraLayoutThree);
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, because every successful path returns
        // above. getResourceName() gives the full resource name in the form package:type/entry.
        // For example, if header_title is missing, the message ends with the app package followed
        // by ":id/header_title". The exception type is NullPointerException, so callers catching a
        // different type will not see this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the card with no parent and does not attach it. With a null parent, LayoutInflater
     * drops the layout params declared on the layout's root element. The caller has to supply
     * layout params when adding the view somewhere.
     */
    public static CardItemBinding inflate(LayoutInflater inflater) {
        // Passing false here matters. inflateAttach() only calls addView when the flag is true,
        // and with a null parent that call would throw.
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates the card_item layout, optionally adds it to parent, then binds it. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     * When parent is non-null, its layout params type is used for the inflated root even when the
     * view is not attached.
     */
    public static CardItemBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to inflate, even when attachToParent is true. With attachToRoot
        // true, inflate would return parent instead of the card's root, and bind() would then
        // search from the wrong view. Attaching is done by hand below, so the returned view is
        // always the card root.
        View view = inflater.inflate(ResourceLayouts.card_item, parent, false);
        // With parent null and attachToParent false, nothing is added, and the caller gets a
        // binding for a detached view.
        if (attachToParent) {
            // The view is added before bind() runs. If binding then fails on a missing view, the
            // card is already a child of parent and stays there, and no binding is returned to the
            // caller.
            parent.addView(view);
        }
        // Binds the inflated card root, not parent, so every lookup is limited to the views of
        // this card_item layout.
        return bind(view);
    }

    /**
     * The only accessor for the root view. It returns the same object that footerLayout refers to.
     */
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
