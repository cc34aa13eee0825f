/*
 * Maps the views of the rating_card layout onto typed fields, with a CardView at the top of the
 * tree. inflate builds the layout, optionally adds it to a parent and passes it to bind. bind
 * casts the root, looks up each required child by id in a fixed nested order, and calls the
 * private constructor only when all of them are found. A missing view ends bind with a
 * NullPointerException naming the first id that was not found. getRootView returns the card root,
 * which is also exposed as the public rootCard field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class RatingCardBinding {
    /**
     * The private root card returned by getRootView; it is the same object as rootCard.
     */
    private final CardView cardView;
    /**
     * A public alias of the root, because bind passes cardView for both of the first two
     * constructor arguments.
     */
    public final CardView rootCard;
    public final TextView titleLabel;
    public final ImageView coverImage;
    public final RelativeLayout infoContainer;
    public final LinearLayout ratingRow;
    public final TextView nameLabel;
    public final TextView authorLabel;
    public final TextView genreLabel;
    public final TextView yearLabel;
    /**
     * The only RatingBar field; the view at rating_bar must be a RatingBar or the cast in bind
     * throws.
     */
    public final RatingBar ratingBar;
    public final TextView summaryLabel;
    public final TextView reviewCountLabel;
    public final TextView priceLabel;
    public final TextView discountLabel;
    public final TextView shippingLabel;
    public final TextView stockLabel;
    public final TextView noteLabel;

    /**
     * Stores its arguments with no checks and relies on bind to guarantee non-null views. Many
     * parameters are consecutive TextViews, so their order must match the order used in the call
     * inside bind.
     */
    private RatingCardBinding(
        CardView cardView,
        CardView rootCard,
        TextView titleLabel,
        ImageView coverImage,
        RelativeLayout infoContainer,
        LinearLayout ratingRow,
        TextView nameLabel,
        TextView authorLabel,
        TextView genreLabel,
        TextView yearLabel,
        RatingBar ratingBar,
        TextView summaryLabel,
        TextView reviewCountLabel,
        TextView priceLabel,
        TextView discountLabel,
        TextView shippingLabel,
        TextView stockLabel,
        TextView noteLabel
    ) {
        this.cardView = cardView;
        this.rootCard = rootCard;
        this.titleLabel = titleLabel;
        this.coverImage = coverImage;
        this.infoContainer = infoContainer;
        this.ratingRow = ratingRow;
        this.nameLabel = nameLabel;
        this.authorLabel = authorLabel;
        this.genreLabel = genreLabel;
        this.yearLabel = yearLabel;
        this.ratingBar = ratingBar;
        this.summaryLabel = summaryLabel;
        this.reviewCountLabel = reviewCountLabel;
        this.priceLabel = priceLabel;
        this.discountLabel = discountLabel;
        this.shippingLabel = shippingLabel;
        this.stockLabel = stockLabel;
        this.noteLabel = noteLabel;
    }

    /**
     * Unlike the form binding, this casts the root to CardView before any lookup. A root of
     * another class therefore throws a ClassCastException at once, even when every child exists.
     */
    public static RatingCardBinding bind(View rootView) {
        CardView cardView = (CardView) rootView;
        int id = R.id.card_title_label;
        // Lookups start at card_title_label, and each found view lets the walk go one level
        // deeper. id is updated before each lookup so that it names the failing view.
        TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleLabel != null) {
            id = R.id.cover_image;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = R.id.info_container;
                RelativeLayout infoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (infoContainer != null) {
                    id = R.id.rating_row;
                    LinearLayout ratingRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (ratingRow != null) {
                        id = R.id.name_label;
                        TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (nameLabel != null) {
                            id = R.id.author_label;
                            TextView authorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (authorLabel != null) {
                                id = R.id.genre_label;
                                TextView genreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (genreLabel != null) {
                                    id = R.id.year_label;
                                    TextView yearLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (yearLabel != null) {
                                        id = R.id.rating_bar;
                                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                                        if (ratingBar != null) {
                                            id = R.id.summary_label;
                                            TextView summaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (summaryLabel != null) {
                                                id = R.id.review_count_label;
                                                TextView reviewCountLabel =
                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (reviewCountLabel != null) {
                                                    id = R.id.price_label;
                                                    TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (priceLabel != null) {
                                                        id = R.id.discount_label;
                                                        TextView discountLabel =
                                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (discountLabel != null) {
                                                            id = R.id.shipping_label;
                                                            TextView shippingLabel =
                                                                (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (shippingLabel != null) {
                                                                id = R.id.stock_label;
                                                                TextView stockLabel =
                                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (stockLabel != null) {
                                                                    id = R.id.note_label;
                                                                    TextView noteLabel =
                                                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (noteLabel != null) {
                                                                        // cardView fills both root slots, and no separate
                                                                        // lookup is made for rootCard.
                                                                        return new RatingCardBinding(
                                                                            cardView,
                                                                            cardView,
                                                                            titleLabel,
                                                                            coverImage,
                                                                            infoContainer,
                                                                            ratingRow,
                                                                            nameLabel,
                                                                            authorLabel,
                                                                            genreLabel,
                                                                            yearLabel,
                                                                            ratingBar,
                                                                            summaryLabel,
                                                                            reviewCountLabel,
                                                                            priceLabel,
                                                                            discountLabel,
                                                                            shippingLabel,
                                                                            stockLabel,
                                                                            noteLabel
                                                                        );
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
        // Example: if summary_label is absent, every check up to rating_bar passes, id is left at
        // R.id.summary_label, and the message reports that resource name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id))
        );
    }

    /**
     * Builds a new rating_card tree with the given inflater and binds it; attachToParent only
     * controls the addView below.
     */
    public static RatingCardBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parentView,
        boolean attachToParent
    ) {
        // Passing parentView with attach set to false lets the inflater derive layout params from
        // the parent while returning the card root itself, which bind then casts to CardView.
        View rootView = layoutInflater.inflate(
            R.layout.rating_card,
            parentView,
            false
        );
        // parentView must be non-null whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parentView.addView(rootView);
        }
        // bind runs after any addView, so a missing child throws while the card is already
        // attached to parentView.
        return bind(rootView);
    }

    /**
     * Returns the same object as the public rootCard field.
     */
    public CardView getRootView() {
        return cardView;
    }
}
