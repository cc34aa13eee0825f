/*
 * Captures typed references to the views of an image card from an already inflated root. bind
 * looks up each required child by id in a fixed nested order and casts the root to RelativeLayout
 * once the earlier lookups succeed. It then passes everything to the private constructor, and the
 * first missing id ends the walk with a NullPointerException naming that id. The fields are final
 * and set once, so an instance is a fixed snapshot of the tree it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleLabel;
    public final RelativeLayout leftContainer;
    public final TextView subtitleLabel;
    public final TextView detailLabel;
    public final RelativeLayout firstContainer;
    public final RelativeLayout secondContainer;
    /**
     * The private root layout; the same object is also stored in thirdContainer.
     */
    private final RelativeLayout rootView;
    /**
     * Not looked up by id: bind passes the cast root here, so thirdContainer and rootView are one
     * object.
     */
    public final RelativeLayout thirdContainer;
    public final TextView footerLabel;

    private ImageCardBinding(
        RelativeLayout rootView,
        ImageView leftImage,
        ImageView rightImage,
        TextView titleLabel,
        RelativeLayout leftContainer,
        TextView subtitleLabel,
        TextView detailLabel,
        RelativeLayout firstContainer,
        RelativeLayout secondContainer,
        RelativeLayout thirdContainer,
        TextView footerLabel
    ) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleLabel = titleLabel;
        this.leftContainer = leftContainer;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.footerLabel = footerLabel;
    }

    /**
     * Follows the same nested lookup pattern as the other bindings, with id tracking the current
     * lookup. For example, a missing footer_label leaves id at R.id.footer_label for the message
     * below.
     */
    public static ImageCardBinding bind(View rootView) {
        int id = R.id.left_image;
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftImage != null) {
            id = R.id.right_image;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage != null) {
                id = R.id.title_label;
                TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleLabel != null) {
                    id = R.id.left_container;
                    RelativeLayout leftContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (leftContainer != null) {
                        id = R.id.subtitle_label;
                        TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleLabel != null) {
                            id = R.id.detail_label;
                            TextView detailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailLabel != null) {
                                id = R.id.first_container;
                                RelativeLayout firstContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (firstContainer != null) {
                                    id = R.id.second_container;
                                    RelativeLayout secondContainer =
                                        (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (secondContainer != null) {
                                        // The cast comes after eight lookups, so a root that is
                                        // not a RelativeLayout surfaces as a ClassCastException
                                        // only when those views exist.
                                        RelativeLayout layout = (RelativeLayout) rootView;
                                        id = R.id.footer_label;
                                        TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerLabel != null) {
                                            return new ImageCardBinding(
                                                layout,
                                                leftImage,
                                                rightImage,
                                                titleLabel,
                                                leftContainer,
                                                subtitleLabel,
                                                detailLabel,
                                                firstContainer,
                                                secondContainer,
                                                layout,
                                                footerLabel
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id that failed.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id))
        );
    }
}
