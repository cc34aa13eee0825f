/*
 * Binds the row_item layout. inflate builds it from R.layout.row_item, and bind collects its
 * required children into final fields, failing with a NullPointerException that names the first id
 * not found. The root must be a RelativeLayout and is returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class RowItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout detailRow;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    private RowItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout detailRow,
            @NonNull TextView valueText,
            @NonNull TextView unitText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailRow = detailRow;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. With
     * false, the row is returned without being added to any parent.
     */
    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the row's own root, which bind
        // casts to RelativeLayout. A non-null parent only supplies layout params until addView
        // attaches the row.
        View root = inflater.inflate(R.layout.row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowItemBinding bind(@NonNull View rootView) {
        int id;
        missingView: {
            id = R.id.row_divider;
            // divider is typed as View, so any widget under R.id.row_divider passes; only its
            // presence is checked.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingView;
            }
            id = R.id.row_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = R.id.row_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingView;
            }
            id = R.id.row_detail_row;
            LinearLayout detailRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingView;
            }
            id = R.id.row_value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingView;
            }
            id = R.id.row_unit_text;
            TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingView;
            }
            // The root is cast here, after all six lookups. A root that is not a RelativeLayout
            // therefore surfaces as ClassCastException only once every child has been found.
            return new RowItemBinding((RelativeLayout) rootView, divider, titleText, subtitleText, detailRow, valueText, unitText);
        }
        // A break from any failed lookup lands here with id set to that lookup's id, which
        // getResourceName expands to a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
