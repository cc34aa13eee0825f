package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.ResourceIds;
import views.ViewFinder;

/**
 * View binding for a list item layout.
 */
public final class ItemLayoutBinding {
    /**
     * Set to the bound view; there is no getter, so callers reach it as thirdLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView icon;
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;     // The root view itself
    public final TextView thirdText;
    public final TextView fourthText;
    public final View separator;

    /**
     * Private; bind passes the same root for rootView and thirdLayout, so the two are always the
     * same object.
     */
    private ItemLayoutBinding(RelativeLayout rootView, ImageView icon, TextView titleText, RelativeLayout contentLayout, TextView firstText, TextView secondText, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, TextView thirdText, TextView fourthText, View separator) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.separator = separator;
    }

    /**
     * Bind views from an already inflated view
     */
    public static ItemLayoutBinding bind(View view) {
        // id tracks the last lookup, so the error below names the first missing view.
        int id;

        id = ResourceIds.itemIcon;
        ImageView icon = (ImageView) ViewFinder.findView(view, id);

        if (icon != null) {
            id = ResourceIds.itemTitle;
            TextView titleText = (TextView) ViewFinder.findView(view, id);

            if (titleText != null) {
                id = ResourceIds.contentLayout;
                RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findView(view, id);

                if (contentLayout != null) {
                    id = ResourceIds.firstText;
                    TextView firstText = (TextView) ViewFinder.findView(view, id);

                    if (firstText != null) {
                        id = ResourceIds.secondText;
                        TextView secondText = (TextView) ViewFinder.findView(view, id);

                        if (secondText != null) {
                            id = ResourceIds.firstLayout;
                            RelativeLayout firstLayout = (RelativeLayout) ViewFinder.findView(view, id);

                            if (firstLayout != null) {
                                id = ResourceIds.secondLayout;
                                RelativeLayout secondLayout = (RelativeLayout) ViewFinder.findView(view, id);

                                if (secondLayout != null) {
                                    // The cast sits mid-chain: a root of another type throws
                                    // ClassCastException here, after seven lookups succeed and
                                    // before thirdText, fourthText and separator are checked.
                                    RelativeLayout root = (RelativeLayout) view;
                                    id = ResourceIds.thirdText;
                                    TextView thirdText = (TextView) ViewFinder.findView(view, id);

                                    if (thirdText != null) {
                                        id = ResourceIds.fourthText;
                                        TextView fourthText = (TextView) ViewFinder.findView(view, id);

                                        if (fourthText != null) {
                                            id = ResourceIds.separator;
                                            View separator = ViewFinder.findView(view, id);

                                            // Only separator is typed as plain View, so its lookup
                                            // has no cast to fail.
                                            if (separator != null)
                                                return new ItemLayoutBinding(
                                                        root, icon, titleText, contentLayout, firstText, secondText,
                                                        firstLayout, secondLayout, root, thirdText, fourthText, separator);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A ClassCastException from any cast above escapes unchanged; only null lookups end here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
