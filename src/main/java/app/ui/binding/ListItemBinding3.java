/*
 * Wraps a list item's view tree, rooted in a RelativeLayout, in typed fields for its title, value
 * and footer text and for its rows. bind looks up each required child by id in a fixed order. If a
 * lookup returns null, it throws with that id's resource name; otherwise it hands every view to
 * the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;

public final class ListItemBinding3 {
    private final RelativeLayout root;

    public final TextView titleText;

    public final RelativeLayout firstRow;

    public final TextView valueText;

    public final RelativeLayout secondRow;

    public final RelativeLayout thirdRow;

    /**
     * Not a child view: bind stores the root itself here, so dividerRow and root are the same
     * object.
     */
    public final RelativeLayout dividerRow;

    public final TextView footerText;

    private ListItemBinding3(RelativeLayout root, TextView titleText, RelativeLayout firstRow,
            TextView valueText, RelativeLayout secondRow, RelativeLayout thirdRow,
            RelativeLayout dividerRow, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.valueText = valueText;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.dividerRow = dividerRow;
        this.footerText = footerText;
    }

    /**
     * id is reassigned before each lookup, so a break out of the labeled block leaves the id that
     * failed for the error message. A view found under an id but of the wrong type throws
     * ClassCastException instead.
     */
    public static ListItemBinding3 bind(View rootView) {
        int id;
        // Left early with the id of the first required view that is not found.
        missingId: {
            id = R.id.itemTitleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.firstRow;
            RelativeLayout firstRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.secondRow;
            RelativeLayout secondRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.thirdRow;
            RelativeLayout thirdRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }
            // This casts the root. A root that is not a RelativeLayout throws ClassCastException
            // here, after the first five lookups have passed but before the footer text is
            // checked.
            RelativeLayout dividerRow = (RelativeLayout) rootView;
            id = R.id.itemFooterText;
            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            return new ListItemBinding3((RelativeLayout) rootView, titleText, firstRow, valueText, secondRow, thirdRow, dividerRow, footerText);
        }
        // Only reached through a break. For example, if itemFooterText is absent, id still holds
        // R.id.itemFooterText and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
