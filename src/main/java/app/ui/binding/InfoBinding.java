/*
 * Wraps an already-inflated LinearLayout section that holds one nested LinearLayout, detailLayout.
 * bind finds that child under the given view and returns the binding. If the child is absent, bind
 * throws a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the InfoBinding section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class InfoBinding {
    private final LinearLayout rootView;
    public final LinearLayout detailLayout;

    private InfoBinding(LinearLayout rootView,
                        LinearLayout detailLayout) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InfoBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.detailLayout;
            // The explicit cast throws ClassCastException if the view under detailLayout is some
            // other class, which happens before the null check.
            LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            // The root is also cast to LinearLayout, and that happens only once the child has been
            // found.
            return new InfoBinding((LinearLayout) rootView,
                detailLayout);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
