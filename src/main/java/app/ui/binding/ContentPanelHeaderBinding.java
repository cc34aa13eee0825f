/*
 * Finds a button and the TextView named carousel under a header root and keeps them with the root
 * in final fields. bind checks primaryButton and then carousel, and throws a NullPointerException
 * naming the first one absent, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the ContentPanel.headerBinding section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class ContentPanelHeaderBinding {
    private final LinearLayout rootView;
    public final Button primaryButton;
    public final TextView carousel;

    private ContentPanelHeaderBinding(LinearLayout rootView,
                                      Button primaryButton,
                                      TextView carousel) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.carousel = carousel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only the root's descendants; a view with the carousel id that is not a TextView, or
     * a root that is not a LinearLayout, throws ClassCastException.
     */
    public static ContentPanelHeaderBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.primaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.carousel;
            TextView carousel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) {
                break missingId;
            }
            return new ContentPanelHeaderBinding((LinearLayout) rootView,
                primaryButton,
                carousel);
        }
        // If both lookups fail, the first break leaves id at R.id.primaryButton, so that name is
        // the one reported.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
