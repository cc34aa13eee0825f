/*
 * Exposes the close button and title text of an already-inflated section as typed final fields.
 * bind() is the only way to get an instance: it resolves both views under the given root and
 * either returns a complete binding or throws, so a half-filled object never exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelRoomDetailSheet.footerSection section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelRoomDetailSheetFooterSectionBinding {
    private final LinearLayout rootView;
    public final Button closeButton;
    public final TextView titleText;

    private HotelRoomDetailSheetFooterSectionBinding(LinearLayout rootView,
                                                     Button closeButton,
                                                     TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotelRoomDetailSheetFooterSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Each null lookup breaks out of this block past the return and lands on the throw, so the
        // constructor runs only when both views were found.
        missingId: {
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The LinearLayout cast comes only after both lookups, so a wrong root type is
            // reported after any missing view.
            return new HotelRoomDetailSheetFooterSectionBinding((LinearLayout) rootView,
                closeButton,
                titleText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
