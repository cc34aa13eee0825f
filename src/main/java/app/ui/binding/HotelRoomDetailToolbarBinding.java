/*
 * Exposes the title text and the back and call buttons of an already-inflated toolbar section as
 * typed final fields. bind() resolves them in the fixed order tvTitle, btnBack, btnCall and stops
 * at the first that is absent, so only that one is reported even if several are missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelRoomDetail.toolbar section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelRoomDetailToolbarBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final Button btnBack;
    public final Button btnCall;

    private HotelRoomDetailToolbarBinding(LinearLayout rootView,
                                          TextView tvTitle,
                                          Button btnBack,
                                          Button btnCall) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
        this.btnCall = btnCall;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotelRoomDetailToolbarBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // findChildViewById returns null when rootView is not a ViewGroup, so a plain View
            // root fails on this first lookup and the error names tvTitle.
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btnBack;
            Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnCall;
            Button btnCall = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }
            // Reached only with all three views non-null; the explicit casts above would already
            // have thrown ClassCastException for a view of the wrong class.
            return new HotelRoomDetailToolbarBinding((LinearLayout) rootView,
                tvTitle,
                btnBack,
                btnCall);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
