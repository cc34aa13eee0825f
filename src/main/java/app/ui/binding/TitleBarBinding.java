package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.ResourceIds;
import views.ViewFinder;

/**
 * Holds the two text views of the title bar layout, and both are non-null after bind. There is no
 * inflate, so the view must already exist.
 */
public final class TitleBarBinding {
    public final TextView firstText;
    public final TextView secondText;
    private final RelativeLayout root;


    private TitleBarBinding(
            RelativeLayout root,
            TextView firstText,
            TextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TitleBarBinding bind(View view) {
        int id;

        // Leaves the block on the first missing view; id then holds its resource id.
        lookup:
        {
            id = ResourceIds.firstText;
            TextView firstText = (TextView) ViewFinder.findChildView(view, id);
            if (firstText == null) break lookup;
            id = ResourceIds.secondText;
            TextView secondText = (TextView) ViewFinder.findChildView(view, id);
            if (secondText == null) break lookup;
            // The root cast runs only after both lookups succeed. A missing child is therefore
            // reported first, and a root that is not a RelativeLayout then throws
            // ClassCastException.
            return new TitleBarBinding(
                    (RelativeLayout) view,
                    firstText,
                    secondText
            );
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

}
