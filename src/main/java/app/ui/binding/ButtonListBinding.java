/*
 * Wraps a button-list layout and exposes its action button, nested content block binding and
 * recycler view as fields. inflate builds the view tree and hands it to bind, which resolves each
 * child by ID and throws a NullPointerException naming the first one missing. bind casts the root
 * to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

public final class ButtonListBinding
{
    private final RelativeLayout rootView;

    public final AppCompatButton actionButton;

    public final ImageTextItemBinding3 contentBlock;

    public final RecyclerView recyclerView;

    private ButtonListBinding(final RelativeLayout rootView, final AppCompatButton actionButton,
                              final ImageTextItemBinding3 contentBlock, final RecyclerView recyclerView)
    {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentBlock = contentBlock;
        this.recyclerView = recyclerView;
    }

    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Inflates unattached so the layout root, not the parent, comes back; attaching is then
        // done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.button_list, parent, false);

        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view in turn; localID holds the one reported if missing.
    public static ButtonListBinding bind(final View view)
    {
        AppCompatButton actionButton;
        View contentView;
        RecyclerView recyclerView;
        int localID = R.id.action_button;

        if ((actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, localID)) != null)
        {
            localID = R.id.content_block;

            if ((contentView = ViewBindings.findChildViewById(view, localID)) != null)
            {
                // The content block is a separate layout and gets its own binding before the
                // recycler lookup runs.
                final ImageTextItemBinding3 contentBlock = ImageTextItemBinding3.bind(contentView);

                localID = R.id.button_list_recycler;

                if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, localID)) != null)
                {
                    return new ButtonListBinding((RelativeLayout) view, actionButton, contentBlock, recyclerView);
                }
            }
        }

        // If action_button is found but content_block is not, localID still holds content_block's
        // ID, so that name is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(localID)));
    }

    public RelativeLayout getRoot()
    {
        return rootView;
    }
}
