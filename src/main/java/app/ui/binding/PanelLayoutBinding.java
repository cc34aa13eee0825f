/*
 * Binds the panel layout's child views by resource ID, turning two included sub-layouts into their
 * own DetailBinding and InfoBinding, and exposes the RelativeLayout root through getRoot. The
 * inflate overloads build the tree from R.layout.panel_layout, optionally add it to a parent and
 * pass it to bind. bind checks each ID in a fixed nested order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a panel layout with two included sub-layouts.
 */
public final class PanelLayoutBinding {
    private final RelativeLayout rootView;

    public final LinearLayout headerLayout;
    /**
     * Built by DetailBinding.bind from the view with ID headerInfo; bodyInfo is built the same way
     * by InfoBinding.bind from ID bodyInfo.
     */
    public final DetailBinding headerInfo;
    public final ImageView iconView;
    public final LinearLayout bodyLayout;
    public final InfoBinding bodyInfo;
    public final RelativeLayout footerLayout;
    public final TextView leftText;
    public final TextView rightText;

    private PanelLayoutBinding(RelativeLayout rootView, LinearLayout headerLayout, DetailBinding headerInfo, ImageView iconView, LinearLayout bodyLayout, InfoBinding bodyInfo, RelativeLayout footerLayout, TextView leftText, TextView rightText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerInfo = headerInfo;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.bodyInfo = bodyInfo;
        this.footerLayout = footerLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Bind views from an already inflated view
     */
    public static PanelLayoutBinding bind(View view) {
        int id;

        id = R.id.panelHeader;
        // Filled from ID panelHeader, and footerLayout below from panelFooter, so these two fields
        // do not share their IDs' names.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

        if (headerLayout != null) {
            id = R.id.headerInfo;
            // Kept as a plain View because only its presence is checked here; the typed binding
            // for the sub-layout is built from it on the next step.
            View headerInfoView = ViewBindings.findChildViewById(view, id);

            if (headerInfoView != null) {
                // Runs before the later lookups, so an exception from DetailBinding.bind leaves
                // this method at once without reaching the missing-ID message.
                DetailBinding headerInfo = DetailBinding.bind(headerInfoView);

                id = R.id.iconView;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);

                if (iconView != null) {
                    id = R.id.bodyLayout;
                    LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                    if (bodyLayout != null) {
                        id = R.id.bodyInfo;
                        View bodyInfoView = ViewBindings.findChildViewById(view, id);

                        if (bodyInfoView != null) {
                            // Same pattern as the header: a found bodyInfo view is bound by
                            // InfoBinding.bind before the footer lookups run.
                            InfoBinding bodyInfo = InfoBinding.bind(bodyInfoView);

                            id = R.id.panelFooter;
                            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);

                            if (footerLayout != null) {
                                id = R.id.leftText;
                                TextView leftText = (TextView) ViewBindings.findChildViewById(view, id);

                                if (leftText != null) {
                                    id = R.id.rightText;
                                    TextView rightText = (TextView) ViewBindings.findChildViewById(view, id);

                                    // The root cast happens only in this return, so a root that is
                                    // not a RelativeLayout throws ClassCastException after every
                                    // lookup has succeeded.
                                    if (rightText != null)
                                        return new PanelLayoutBinding((RelativeLayout)view, headerLayout, headerInfo, iconView, bodyLayout, bodyInfo, footerLayout, leftText, rightText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a lookup returned null; id still names that lookup, e.g. panelFooter if the
        // header and body views were found but the footer was not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate the panel layout
     */
    public static PanelLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with false means no attachment, and the inflater then has no parent from
        // which to build layout params for the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the panel layout and attach to parent
     */
    public static PanelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the panel root itself; parent, when given,
        // supplies layout params, and it must be non-null when attachToParent is true because
        // addView is called on it.
        View root = inflater.inflate(R.layout.panel_layout, parent, false);

        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }
}
