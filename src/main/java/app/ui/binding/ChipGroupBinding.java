/*
 * Binds an existing view tree, whose root must be a RelativeLayout, to its single chip group
 * child; there is no inflate step here, so callers pass a view already built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

public final class ChipGroupBinding
{
    private final RelativeLayout rootView;

    public final ChipGroup chipGroup;

    private ChipGroupBinding(final RelativeLayout rootView, final ChipGroup chipGroup)
    {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    public static ChipGroupBinding bind(final View view)
    {
        ChipGroup chipGroup;
        int localID = R.id.chip_group;

        // A missing chip group fails at bind time with its resource name in the message, rather
        // than later when the field is used.
        if ((chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, localID)) == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().
                    getResourceName(localID)));
        }
        return new ChipGroupBinding((RelativeLayout) view, chipGroup);
    }
}
