/*
 * Finds a close button and a header text under the included header's root and keeps them with the
 * root in final fields. bind checks closeButton and then headerText, and throws a
 * NullPointerException naming the first one absent, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the CarouselScreen.includedHeader section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class CarouselScreenIncludedHeaderBinding {
    /**
     * The bound view, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;
    public final Button closeButton;
    public final TextView headerText;

    private CarouselScreenIncludedHeaderBinding(LinearLayout rootView,
                                                Button closeButton,
                                                TextView headerText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerText = headerText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only the root's descendants; a found view of the wrong class, or a root that is not
     * a LinearLayout, throws ClassCastException.
     */
    public static CarouselScreenIncludedHeaderBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            return new CarouselScreenIncludedHeaderBinding((LinearLayout) rootView,
                closeButton,
                headerText);
        }
        // If both lookups fail, the first break leaves id at R.id.closeButton, so that is the name
        // reported.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
