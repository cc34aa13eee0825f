/*
 * Wraps a RelativeLayout that holds four text views and exposes them as typed fields. bind finds
 * each view by id in field order and throws a NullPointerException that names the first one it
 * cannot find. Otherwise it returns an instance whose root is the view it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView exFourHeaderText;
    public final TextView exFourHeaderTextYear;
    private final RelativeLayout root;


    private TitleBarBinding(
            RelativeLayout root,
            TextView firstText,
            TextView secondText,
            TextView exFourHeaderText,
            TextView exFourHeaderTextYear
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.exFourHeaderText = exFourHeaderText;
        this.exFourHeaderTextYear = exFourHeaderTextYear;
    }

    /**
     * Each cast assumes the view found is a TextView. A view of another type under one of these
     * ids throws ClassCastException instead of the missing-view message.
     */
    public static TitleBarBinding bind(View view) {
        int id;

        // Leaves the block on the first missing view; id then holds its resource id.
        lookup:
        {
            id = R.id.firstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText == null) break lookup;
            id = R.id.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText == null) break lookup;
            id = R.id.exFourHeaderText;
            TextView exFourHeaderText = (TextView) ViewBindings.findChildViewById(view, id);
            if (exFourHeaderText == null) break lookup;
            id = R.id.exFourHeaderTextYear;
            TextView exFourHeaderTextYear = (TextView) ViewBindings.findChildViewById(view, id);
            if (exFourHeaderTextYear == null) break lookup;
            return new TitleBarBinding(
                    (RelativeLayout) view,
                    firstText,
                    secondText,
                    exFourHeaderText,
                    exFourHeaderTextYear
            );
        }

        // getResourceName turns the numeric id into a package:type/entry string. For example, if
        // exFourHeaderTextYear is missing, the message names that entry.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

}
