package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

public final class TwoLineItemBinding {

    private final LinearLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    private TwoLineItemBinding(final LinearLayout rootView,
            final TextView titleView,
            final TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static TwoLineItemBinding bind(final View rootView) {
        final TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleView == null) {
            throw missingViewId(rootView, R.id.titleText);
        }

        final TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleView == null) {
            throw missingViewId(rootView, R.id.subtitleText);
        }

        return new TwoLineItemBinding((LinearLayout) rootView, titleView, subtitleView);
    }

    /**
     * Pass a null parent with attachToParent false to inflate standalone. attachToParent true
     * needs a non-null parent; the parent otherwise only shapes the root's layout params, since
     * the inflater itself never attaches.
     */
    public static TwoLineItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.two_line_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    private static NullPointerException missingViewId(final View rootView, final int id) {
        final String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
