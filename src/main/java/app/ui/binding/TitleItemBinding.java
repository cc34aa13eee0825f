package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

public final class TitleItemBinding {

    private final LinearLayout rootView;

    public final TextView titleView;

    private TitleItemBinding(final LinearLayout rootView, final TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    public static TitleItemBinding bind(final View rootView) {
        // Uses the same itemText ID as the icon row's label, so a root from either layout passes
        // this lookup; the later cast still requires a LinearLayout root.
        final TextView titleView = ViewBindings.findChildViewById(rootView, R.id.itemText);
        if (titleView == null) {
            throw missingViewId(rootView, R.id.itemText);
        }
        return new TitleItemBinding((LinearLayout) rootView, titleView);
    }

    public static TitleItemBinding inflate(final LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static TitleItemBinding inflateAndAttach(final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only provides layout params here; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        final View rootView = inflater.inflate(R.layout.title_item, parent, false);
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
