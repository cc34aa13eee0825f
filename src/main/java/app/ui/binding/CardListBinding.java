/*
 * Looks up a fixed set of cards, rows, labels and dividers under an already inflated root view and
 * holds them in one immutable object, so callers reach each child through a public final field
 * instead of repeated id lookups. The static bind method is the only way to get an instance: it
 * finds each child by its resource id in a fixed order, stops at the first one that is absent, and
 * reports that id by name through fail. Only when every lookup succeeds does it pass all the
 * views, plus the root cast to RelativeLayout, to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold direct references to views, so a binding is valid only for the view tree that was
 * passed to bind.
 */
public final class CardListBinding {
    /**
     * The root passed to bind, kept after the cast to RelativeLayout.
     */
    private final RelativeLayout root;

    /**
     * The card and row containers are declared with concrete layout types, and bind casts each
     * lookup result to match, so the layout must use these exact view classes.
     */
    public final CardView cardTop;
    public final LinearLayout rowTop;
    public final CardView cardBottom;
    public final LinearLayout rowMiddle;
    public final LinearLayout rowBottom;

    /**
     * The eight labels are typed as TextView, so bind fails with a ClassCastException if the
     * layout gives any of these ids another kind of view.
     */
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;
    public final TextView labelH;

    /**
     * The dividers are only needed as plain views, so bind does no cast for them.
     */
    public final View dividerA;
    public final View dividerB;
    public final View dividerC;

    /**
     * Private so that instances can be built only through bind, after every reference has been
     * checked for null.
     */
    private CardListBinding(RelativeLayout root,
                            CardView cardTop, LinearLayout rowTop,
                            CardView cardBottom, LinearLayout rowMiddle, LinearLayout rowBottom,
                            TextView labelA, TextView labelB, TextView labelC, TextView labelD,
                            TextView labelE, TextView labelF, TextView labelG, TextView labelH,
                            View dividerA, View dividerB, View dividerC) {
        this.root = root;
        this.cardTop = cardTop;
        this.rowTop = rowTop;
        this.cardBottom = cardBottom;
        this.rowMiddle = rowMiddle;
        this.rowBottom = rowBottom;

        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;

        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the children of v,
     * and the null check after it turns a missing view into an immediate failure; the order of the
     * blocks only decides which id gets reported when several are missing.
     */
    public static CardListBinding bind(View v) {
        int id;

        // One id variable is reused for every lookup so the failing branch always reports the id
        // that was just searched for.
        id = R.id.cardTop;
        CardView cardTop = (CardView) ViewBindings.findChildViewById(v, id);
        if (cardTop == null) return fail(v, id);

        id = R.id.rowTop;
        LinearLayout rowTop = (LinearLayout) ViewBindings.findChildViewById(v, id);
        if (rowTop == null) return fail(v, id);

        id = R.id.cardBottom;
        CardView cardBottom = (CardView) ViewBindings.findChildViewById(v, id);
        if (cardBottom == null) return fail(v, id);

        id = R.id.rowMiddle;
        LinearLayout rowMiddle = (LinearLayout) ViewBindings.findChildViewById(v, id);
        if (rowMiddle == null) return fail(v, id);

        id = R.id.rowBottom;
        LinearLayout rowBottom = (LinearLayout) ViewBindings.findChildViewById(v, id);
        if (rowBottom == null) return fail(v, id);

        id = R.id.labelA;
        TextView labelA = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelA == null) return fail(v, id);

        id = R.id.labelB;
        TextView labelB = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelB == null) return fail(v, id);

        id = R.id.labelC;
        TextView labelC = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelC == null) return fail(v, id);

        id = R.id.labelD;
        TextView labelD = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelD == null) return fail(v, id);

        id = R.id.labelE;
        TextView labelE = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelE == null) return fail(v, id);

        id = R.id.labelF;
        TextView labelF = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelF == null) return fail(v, id);

        id = R.id.labelG;
        TextView labelG = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelG == null) return fail(v, id);

        id = R.id.labelH;
        TextView labelH = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelH == null) return fail(v, id);

        id = R.id.dividerA;
        View dividerA = ViewBindings.findChildViewById(v, id);
        if (dividerA == null) return fail(v, id);

        id = R.id.dividerB;
        View dividerB = ViewBindings.findChildViewById(v, id);
        if (dividerB == null) return fail(v, id);

        id = R.id.dividerC;
        View dividerC = ViewBindings.findChildViewById(v, id);
        if (dividerC == null) return fail(v, id);

        // The cast assumes the bound root is a RelativeLayout; any other root type throws
        // ClassCastException here, after all child lookups have passed.
        return new CardListBinding(
                (RelativeLayout) v,
                cardTop, rowTop, cardBottom, rowMiddle, rowBottom,
                labelA, labelB, labelC, labelD,
                labelE, labelF, labelG, labelH,
                dividerA, dividerB, dividerC
        );
    }

    /**
     * Declared to return a binding only so that bind can write return fail(...) in a single
     * statement; the method never returns normally.
     */
    private static CardListBinding fail(View root, int missingId) {
        String missingName = root.getResources().getResourceName(missingId);
        // The message carries the resource name from getResourceName (package, type and entry
        // name) rather than the raw integer id, so a missing view can be found in the layout by
        // name.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
