/*
 * Binds the list_item_card layout, a RelativeLayout root with two CardView sections and many text,
 * layout and image descendants, to twenty-eight typed public fields plus the root. bind resolves
 * every descendant by id in a fixed sequence, entering each step only if the previous lookup
 * returned non-null, and constructs the binding only at the innermost level. Both inflate
 * overloads create the view tree from the layout and then delegate to bind, so any instance handed
 * out has every field set. A missing view ends the chain with a NullPointerException naming the
 * resource of the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ListItemCardBinding {
    /**
     * Held privately and exposed through getRoot; it is the same object that bind received, cast
     * to RelativeLayout.
     */
    private final RelativeLayout root;
    /**
     * Bound to card_title, the first id searched; if the layout lacks it, no other view is looked
     * up.
     */
    public final TextView titleView;
    public final LinearLayout headerLayout;
    /**
     * cardTop and cardBottom are androidx CardView instances, so the lookups for card_top and
     * card_bottom require that class or a subclass at those ids.
     */
    public final CardView cardTop;
    public final TextView subtitleView;
    public final CardView cardBottom;
    /**
     * contentLayout comes from card_content, a RelativeLayout descendant, and is stored in its own
     * field apart from root even though both have the same class.
     */
    public final RelativeLayout contentLayout;
    public final TextView valueView;
    public final TextView captionView;
    /**
     * dividerView and separatorView are typed as plain View, the only fields whose lookups accept
     * a view of any class.
     */
    public final View dividerView;
    public final TextView hintView;
    public final LinearLayout detailLayout;
    /**
     * iconView is the only ImageView in the binding, looked up from card_icon.
     */
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView dateView;
    public final LinearLayout footerLayout;
    public final LinearLayout actionLayout;
    public final TextView countView;
    public final TextView statusView;
    public final TextView priceView;
    public final RelativeLayout bannerLayout;
    public final TextView badgeView;
    public final LinearLayout rowLayout;
    public final TextView amountView;
    public final TextView unitView;
    public final TextView noteView;
    public final LinearLayout footerRow;
    public final View separatorView;
    public final LinearLayout bottomLayout;
    /**
     * The constructor is private and only copies references. bind guarantees that none of them is
     * null, since it calls this constructor only after all twenty-eight lookups have succeeded.
     */
    private ListItemCardBinding(RelativeLayout root, TextView titleView, LinearLayout headerLayout, CardView cardTop, TextView subtitleView, CardView cardBottom, RelativeLayout contentLayout, TextView valueView, TextView captionView, View dividerView, TextView hintView, LinearLayout detailLayout, ImageView iconView, TextView nameView, TextView dateView, LinearLayout footerLayout, LinearLayout actionLayout, TextView countView, TextView statusView, TextView priceView, RelativeLayout bannerLayout, TextView badgeView, LinearLayout rowLayout, TextView amountView, TextView unitView, TextView noteView, LinearLayout footerRow, View separatorView, LinearLayout bottomLayout) {
        this.root = root;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.cardTop = cardTop;
        this.subtitleView = subtitleView;
        this.cardBottom = cardBottom;
        this.contentLayout = contentLayout;
        this.valueView = valueView;
        this.captionView = captionView;
        this.dividerView = dividerView;
        this.hintView = hintView;
        this.detailLayout = detailLayout;
        this.iconView = iconView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.countView = countView;
        this.statusView = statusView;
        this.priceView = priceView;
        this.bannerLayout = bannerLayout;
        this.badgeView = badgeView;
        this.rowLayout = rowLayout;
        this.amountView = amountView;
        this.unitView = unitView;
        this.noteView = noteView;
        this.footerRow = footerRow;
        this.separatorView = separatorView;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Returns the RelativeLayout given to bind, the view under which every bound descendant was
     * found.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The nesting order fixes which id is reported. If card_hint and card_note are both absent,
     * the search stops at card_hint, so the message names card_hint and card_note is never looked
     * up.
     */
    public static ListItemCardBinding bind(View rootView) {
        int id;
        missingId: {
            // id is updated before each search so that, when a lookup yields null and control
            // drops out of the labelled block, the throw below can still name the id that failed.
            id = R.id.card_title;
            // Each search starts again from rootView and looks only below it, so the root itself
            // is never returned for any of these ids.
            TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.card_header;
                LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = R.id.card_top;
                    // An explicit cast on a non-null result of the wrong class throws
                    // ClassCastException here, and that exception escapes bind in place of the
                    // missing-view message.
                    CardView cardTop = (CardView)ViewBindings.findChildViewById(rootView, id);
                    if (cardTop != null) {
                        id = R.id.card_subtitle;
                        TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = R.id.card_bottom;
                            // card_bottom is the second CardView; both card_top and card_bottom
                            // must resolve before any of the content views are searched.
                            CardView cardBottom = (CardView)ViewBindings.findChildViewById(rootView, id);
                            if (cardBottom != null) {
                                id = R.id.card_content;
                                RelativeLayout contentLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.card_value;
                                    TextView valueView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (valueView != null) {
                                        id = R.id.card_caption;
                                        TextView captionView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (captionView != null) {
                                            id = R.id.card_divider;
                                            // No cast is applied to card_divider, so this step
                                            // fails only when the id is entirely absent.
                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerView != null) {
                                                id = R.id.card_hint;
                                                TextView hintView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (hintView != null) {
                                                    id = R.id.card_detail;
                                                    LinearLayout detailLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (detailLayout != null) {
                                                        id = R.id.card_icon;
                                                        ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                        if (iconView != null) {
                                                            id = R.id.card_name;
                                                            TextView nameView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (nameView != null) {
                                                                id = R.id.card_date;
                                                                TextView dateView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (dateView != null) {
                                                                    id = R.id.card_footer;
                                                                    // card_footer and card_footer_row are different ids
                                                                    // that feed footerLayout and footerRow; both are
                                                                    // LinearLayouts and both must exist.
                                                                    LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerLayout != null) {
                                                                        id = R.id.card_action;
                                                                        LinearLayout actionLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (actionLayout != null) {
                                                                            id = R.id.card_count;
                                                                            // Lookups are not memoised, so every call to bind
                                                                            // repeats all twenty-eight tree searches. Binding
                                                                            // once per inflated view and reusing the object
                                                                            // avoids that repeated work.
                                                                            TextView countView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                            if (countView != null) {
                                                                                id = R.id.card_status;
                                                                                // card_status must be a TextView, like the
                                                                                // neighbouring count and price ids; a null result
                                                                                // here means all seventeen earlier views were found.
                                                                                TextView statusView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                if (statusView != null) {
                                                                                    id = R.id.card_price;
                                                                                    TextView priceView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (priceView != null) {
                                                                                        id = R.id.card_banner;
                                                                                        // If card_banner exists but is not a RelativeLayout,
                                                                                        // the cast fails here even though all earlier views
                                                                                        // were found, so the layout and these casts must
                                                                                        // change together.
                                                                                        RelativeLayout bannerLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (bannerLayout != null) {
                                                                                            id = R.id.card_badge;
                                                                                            TextView badgeView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                            if (badgeView != null) {
                                                                                                id = R.id.card_row;
                                                                                                // card_row feeds rowLayout, a LinearLayout. As at
                                                                                                // every step, a null result skips straight to the
                                                                                                // throw with id still set to card_row.
                                                                                                LinearLayout rowLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rowLayout != null) {
                                                                                                    id = R.id.card_amount;
                                                                                                    TextView amountView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (amountView != null) {
                                                                                                        id = R.id.card_unit;
                                                                                                        TextView unitView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (unitView != null) {
                                                                                                            id = R.id.card_note;
                                                                                                            // noteView, at card_note, is reported missing only
                                                                                                            // when all twenty-four earlier lookups have
                                                                                                            // succeeded.
                                                                                                            TextView noteView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (noteView != null) {
                                                                                                                id = R.id.card_footer_row;
                                                                                                                LinearLayout footerRow = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (footerRow != null) {
                                                                                                                    id = R.id.card_separator;
                                                                                                                    // card_separator, like card_divider, needs only to
                                                                                                                    // exist; its class is not checked.
                                                                                                                    View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (separatorView != null) {
                                                                                                                        id = R.id.card_bottom_layout;
                                                                                                                        // card_bottom_layout is the final lookup, and its
                                                                                                                        // success is the only path to construction.
                                                                                                                        LinearLayout bottomLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (bottomLayout != null) {
                                                                                                                            // The root is cast to RelativeLayout only at this
                                                                                                                            // innermost point. A root of the wrong class is
                                                                                                                            // therefore detected after all descendants are
                                                                                                                            // found, and a missing descendant is always reported
                                                                                                                            // first.
                                                                                                                            return new ListItemCardBinding((RelativeLayout)rootView, titleView, headerLayout, cardTop, subtitleView, cardBottom, contentLayout, valueView, captionView, dividerView, hintView, detailLayout, iconView, nameView, dateView, footerLayout, actionLayout, countView, statusView, priceView, bannerLayout, badgeView, rowLayout, amountView, unitView, noteView, footerRow, separatorView, bottomLayout);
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
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // identifies the failing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Convenience form with no parent: the inflated root gets no layout parameters from a parent
     * and is not attached anywhere.
     */
    public static ListItemCardBinding inflate(LayoutInflater inflater) {
        return ListItemCardBinding.inflate(inflater, null, false);
    }

    /**
     * Inflation passes the parent with attachment off, so the root receives layout parameters
     * generated from that parent, and then adds the root manually when requested. Binding happens
     * after the optional addView, so a bind failure leaves the view already attached.
     */
    public static ListItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListItemCardBinding.bind(root);
    }
}
