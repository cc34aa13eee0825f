/*
 * Turns the review list layout into typed widget references, in the same way as the product card
 * binding. inflate builds R.layout.review_list and passes its root to bind, which looks up
 * thirteen child views by ID in order, casts each one, and hands them to the private constructor.
 * The root is cast to CardView partway through the lookups and is stored twice: as root and as
 * cardViewBottom. The first absent ID ends binding with the exception from missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code review_list} layout.
 */
public final class ReviewListBinding {

    /* ── root ───────────────────────────────────────────────────────────── */

    private final CardView root;

    /* ── widgets ─────────────────────────────────────────────────────────── */

    public final TextView     textViewName;

    /**
     * Filled from R.id.review_date_card_view and, unlike cardViewBottom, found by lookup rather
     * than taken from the root.
     */
    public final CardView     cardViewTop;

    public final TextView     textViewTitle;

    /** The root card itself. */
    public final CardView     cardViewBottom;

    public final ImageView    imageViewAvatar;

    public final LinearLayout layoutContent;

    public final TextView     textViewDate;

    public final TextView     textViewTime;

    public final TextView     textViewSummary;

    /**
     * Filled from R.id.reviews_recycler_view; this binding sets no adapter or layout manager on
     * it.
     */
    public final RecyclerView recyclerViewReplies;

    public final TextView     textViewLikes;

    public final TextView     textViewReplies;

    /**
     * bind casts this view to CustomTextView, so the layout must use that class or a subclass at
     * R.id.gss_btn_text_view, or bind throws ClassCastException.
     */
    public final CustomTextView textViewBody;

    public final TextView     textViewFooter;

    /* ── private constructor ────────────────────────────────────────────── */

    private ReviewListBinding(
            @NonNull CardView     root,
            @NonNull TextView     textViewName,
            @NonNull CardView     cardViewTop,
            @NonNull TextView     textViewTitle,
            @NonNull CardView     cardViewBottom,
            @NonNull ImageView    imageViewAvatar,
            @NonNull LinearLayout layoutContent,
            @NonNull TextView     textViewDate,
            @NonNull TextView     textViewTime,
            @NonNull TextView     textViewSummary,
            @NonNull RecyclerView recyclerViewReplies,
            @NonNull TextView     textViewLikes,
            @NonNull TextView     textViewReplies,
            @NonNull CustomTextView textViewBody,
            @NonNull TextView     textViewFooter) {
        // bind passes the same object for root and cardViewBottom, so both fields refer to one
        // view.
        this.root               = root;
        this.textViewName       = textViewName;
        this.cardViewTop        = cardViewTop;
        this.textViewTitle      = textViewTitle;
        this.cardViewBottom     = cardViewBottom;
        this.imageViewAvatar    = imageViewAvatar;
        this.layoutContent      = layoutContent;
        this.textViewDate       = textViewDate;
        this.textViewTime       = textViewTime;
        this.textViewSummary    = textViewSummary;
        this.recyclerViewReplies = recyclerViewReplies;
        this.textViewLikes      = textViewLikes;
        this.textViewReplies    = textViewReplies;
        this.textViewBody       = textViewBody;
        this.textViewFooter     = textViewFooter;
    }

    /* ── public API ─────────────────────────────────────────────────────── */

    @NonNull
    public CardView getRoot() { return root; }

    /**
     * attachToParent set to true requires a non-null parent, since parent.addView is called
     * without a check.
     */
    @NonNull
    public static ReviewListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the card itself, which bind needs, while
        // parent, if given, still shapes its layout params.
        View view = inflater.inflate(R.layout.review_list, parent, false);
        // Adding happens before bind, so if a lookup fails the card is already attached to parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * rootView must be a CardView containing every ID below; a found view of the wrong class
     * throws ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static ReviewListBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so the throw after a null result can name it.
        int id;

        id = R.id.reviewer_name;               // 0
        TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewName == null) throw missing(rootView, id);

        id = R.id.review_date_card_view;                    // 1
        CardView cardViewTop = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardViewTop == null) throw missing(rootView, id);

        id = R.id.shipment_text_view;                  // 2
        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) throw missing(rootView, id);

        // The root needs no lookup and no null check; placed here, a root that is not a CardView
        // fails only after the first three IDs were found.
        CardView root = (CardView) rootView;               // 3

        id = R.id.app_logo;                        // 4
        ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewAvatar == null) throw missing(rootView, id);

        id = R.id.content_layout; // 5
        LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) throw missing(rootView, id);

        id = R.id.pay_user_date_text_view;                 // 6
        TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDate == null) throw missing(rootView, id);

        id = R.id.pay_user_time_text_view;                 // 7
        TextView textViewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewTime == null) throw missing(rootView, id);

        id = R.id.account_amount_card_view_title;   // 8
        TextView textViewSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewSummary == null) throw missing(rootView, id);

        id = R.id.reviews_recycler_view;                       // 9
        RecyclerView recyclerViewReplies = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewReplies == null) throw missing(rootView, id);

        id = R.id.report_complaint_send_btn;             // 10
        TextView textViewLikes = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewLikes == null) throw missing(rootView, id);

        id = R.id.out_of_stock_set_alert_alert_date;         // 11
        TextView textViewReplies = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewReplies == null) throw missing(rootView, id);

        // The same ID is bound in the product card as a TextView; each binding's cast only
        // concerns the view inside its own layout.
        id = R.id.gss_btn_text_view;       // 12
        CustomTextView textViewBody = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewBody == null) throw missing(rootView, id);

        id = R.id.credential_response_create_msg_tv;                     // 13
        TextView textViewFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewFooter == null) throw missing(rootView, id);

        // root appears twice so that getRoot() and cardViewBottom return the same CardView; a
        // change made through either one shows through both.
        return new ReviewListBinding(
                root, textViewName, cardViewTop, textViewTitle, root,
                imageViewAvatar, layoutContent,
                textViewDate, textViewTime, textViewSummary,
                recyclerViewReplies,
                textViewLikes, textViewReplies,
                textViewBody, textViewFooter);
    }

    /**
     * Returned instead of thrown so call sites read throw missing(...) and the compiler treats the
     * path as ended.
     */
    @NonNull
    private static RuntimeException missing(@NonNull View root, int id) {
        // The message carries the full resource name, for example ending in ":id/reviewer_name"
        // when R.id.reviewer_name is absent.
        return new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
    }
}
