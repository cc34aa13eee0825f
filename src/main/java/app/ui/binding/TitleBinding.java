/*
 * Binds a view tree with a RelativeLayout root to its one title text child, looked up by ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

public final class TitleBinding
{
    private final RelativeLayout rootView;

    public final TextView titleText;

    private TitleBinding(final RelativeLayout rootView, final TextView titleText)
    {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    public static TitleBinding bind(final View view)
    {
        TextView titleText;
        int localID = R.id.title_text;

        // The lookup runs once at bind time, so a layout lacking title_text throws here with its
        // resource name instead of leaving a null field.
        if ((titleText = (TextView) ViewBindings.findChildViewById(view, localID)) == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().
                    getResourceName(localID)));
        }
        return new TitleBinding((RelativeLayout) view, titleText);
    }
}
