/*
 * Inflates or wraps the insurance eligibility layout and exposes its icon and three CustomTextView
 * labels as typed final fields. Both inflate overloads pass the inflated view to bind. bind finds
 * each child by id and throws as soon as one is absent, using the helper missing to build the
 * NullPointerException with the resource name. A returned binding therefore has every field
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code insurance_eligibility} layout: a RelativeLayout root
 * holding an image and three text labels.
 */
public final class InsuranceEligibilityBinding {

    private final RelativeLayout root;

    /* ── exposed views ── */
    public final ImageView       imageViewIcon;
    /**
     * CustomTextView is the app's own text view class; the lookups below cast to it explicitly, so
     * a plain TextView under these ids would throw ClassCastException.
     */
    public final CustomTextView textViewFirst;
    public final CustomTextView textViewSecond;
    public final CustomTextView textViewThird;

    private InsuranceEligibilityBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView      imageViewIcon,
            @NonNull CustomTextView textViewFirst,
            @NonNull CustomTextView textViewSecond,
            @NonNull CustomTextView textViewThird) {
        this.root         = root;
        this.imageViewIcon = imageViewIcon;
        this.textViewFirst  = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird  = textViewThird;
    }

    /* ── public API ── */

    @NonNull
    public RelativeLayout getRoot() { return root; }

    /**
     * This inflates with no parent and no attachment. The root's layout_* attributes get no parent
     * to resolve against, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static InsuranceEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static InsuranceEligibilityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup     parent,
            boolean                 attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the new root, not the
        // parent; bind needs that root.
        View view = inflater.inflate(R.layout.insurance_eligibility, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * All four children must exist and have the declared types. The root must be a RelativeLayout,
     * and that is checked only after every child is found.
     */
    @NonNull
    public static InsuranceEligibilityBinding bind(@NonNull View rootView) {
        // Instead of a labelled block, each failed lookup throws at once, so id is only needed to
        // pass to missing.
        int id;

        id = R.id.ic_call_arrow;                 // imageViewIcon
        // The lookups run in field order; when several children are missing, the icon is reported
        // before any of the text labels.
        ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewIcon == null) throw missing(rootView, id);

        id = R.id.receipt_payment_receipt_title;       // textViewFirst
        CustomTextView textViewFirst = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewFirst == null) throw missing(rootView, id);

        id = R.id.receipt_payment_ticket_id;      // textViewSecond
        CustomTextView textViewSecond = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewSecond == null) throw missing(rootView, id);

        id = R.id.request_purpose_spinner_message_text;      // textViewThird
        CustomTextView textViewThird = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewThird == null) throw missing(rootView, id);

        // The RelativeLayout cast is the last check, so a wrong root type throws
        // ClassCastException only once all four children exist.
        return new InsuranceEligibilityBinding(
                (RelativeLayout) rootView,
                imageViewIcon, textViewFirst, textViewSecond, textViewThird);
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missing(...). The
     * compiler then treats those branches as ending, and each local is known to be non-null after
     * its check.
     */
    @NonNull
    private static RuntimeException missing(@NonNull View root, int id) {
        // getResourceName throws Resources.NotFoundException if id is not a known resource, and
        // that exception replaces this message.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
