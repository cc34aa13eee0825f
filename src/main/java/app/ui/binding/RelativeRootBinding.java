package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeRootBinding {

    private final RelativeLayout rootView;

    private RelativeRootBinding(final RelativeLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Null is rejected explicitly. A non-null root of another type fails the cast with
     * ClassCastException.
     */
    public static RelativeRootBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RelativeRootBinding((RelativeLayout) rootView);
    }
}
