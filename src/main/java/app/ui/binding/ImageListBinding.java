/*
 * Holds a list layout with two images, a recycler view and top and bottom dividers, found by ID
 * under a RelativeLayout root. inflate creates the tree and passes it to bind; bind checks each
 * child in a fixed order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

public final class ImageListBinding
{
    private final RelativeLayout rootView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    /**
     * Same object as rootView: bind passes the root view for both.
     */
    public final RelativeLayout contentLayout;

    public final RecyclerView recyclerView;

    public final View topDivider;

    public final View bottomDivider;

    private ImageListBinding(RelativeLayout rootView, ImageView leftImage, ImageView rightImage,
                             RelativeLayout contentLayout, RecyclerView recyclerView, View topDivider, View bottomDivider)
    {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * b decides whether the new root is added to parent; when it is true, parent must be non-null.
     */
    public static ImageListBinding inflate(LayoutInflater layoutInflater,
                                           ViewGroup parent, boolean b)
    {
        // Passing false keeps the returned view as the layout root, which bind needs, since with
        // attachment the inflater returns the parent instead.
        View root = layoutInflater.inflate(R.layout.image_list, parent, false);

        if (b)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view in turn; localID holds the one reported if missing.
    public static ImageListBinding bind(View view)
    {
        ImageView leftImage;
        ImageView rightImage;
        RecyclerView recyclerView;
        View topDivider;
        View bottomDivider;
        int localID = R.id.list_left_image;

        if ((leftImage = (ImageView) ViewBindings.findChildViewById(view, localID)) != null)
        {
            localID = R.id.list_right_image;

            if (((rightImage = (ImageView) ViewBindings.findChildViewById(view, localID)) != null))
            {
                // The root itself serves as the content layout; this cast throws
                // ClassCastException if the layout root is not a RelativeLayout.
                RelativeLayout contentLayout = (RelativeLayout) view;
                localID = R.id.recycler_view;

                if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, localID)) != null)
                {
                    localID = R.id.top_divider;

                    if ((topDivider = ViewBindings.findChildViewById(view, localID)) != null)
                    {
                        localID = R.id.bottom_divider;

                        if ((bottomDivider = ViewBindings.findChildViewById(view, localID)) != null)
                        {
                            return new ImageListBinding(contentLayout, leftImage, rightImage, contentLayout, recyclerView, topDivider,
                                    bottomDivider
                            );

                        }

                    }

                }

            }
        }

        // For example, with both images and the recycler found but top_divider missing, localID
        // was last set to top_divider and the error names it; bottom_divider is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(localID)));
    }

    public RelativeLayout getRoot()
    {
        return rootView;
    }
}
