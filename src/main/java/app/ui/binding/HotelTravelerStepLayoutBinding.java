/*
 * Wraps an already-inflated LinearLayout section showing step indicators: two cards, four step
 * texts, two titles and two plain divider views. bind finds all ten children under the given view
 * in a fixed order. It stops at the first one that is absent and throws a NullPointerException
 * naming that id. Only after every child is found does it cast the root and build the binding, so
 * a caller either gets every field set or gets no binding at all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelTraveler.stepLayout section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelTravelerStepLayoutBinding {
    /**
     * Holds the view passed to bind; getRoot returns this same object.
     */
    private final LinearLayout rootView;
    public final CardView stepOneCard;
    public final CardView stepTwoCard;
    public final TextView stepOneText;
    public final TextView stepTwoText;
    public final TextView stepOneTitle;
    public final TextView stepTwoTitle;
    /**
     * stepOneLine and stepTwoLine are typed as plain View, so any widget class under those ids is
     * accepted without a cast.
     */
    public final View stepOneLine;
    public final View stepTwoLine;
    public final TextView stepThreeText;
    public final TextView stepFourText;

    /**
     * Private, so bind is the only caller. Six of the parameters are TextViews and two are Views,
     * so swapping two adjacent arguments still compiles; the order here must match the call at the
     * end of bind.
     */
    private HotelTravelerStepLayoutBinding(LinearLayout rootView,
                                           CardView stepOneCard,
                                           CardView stepTwoCard,
                                           TextView stepOneText,
                                           TextView stepTwoText,
                                           TextView stepOneTitle,
                                           TextView stepTwoTitle,
                                           View stepOneLine,
                                           View stepTwoLine,
                                           TextView stepThreeText,
                                           TextView stepFourText) {
        this.rootView = rootView;
        this.stepOneCard = stepOneCard;
        this.stepTwoCard = stepTwoCard;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepOneTitle = stepOneTitle;
        this.stepTwoTitle = stepTwoTitle;
        this.stepOneLine = stepOneLine;
        this.stepTwoLine = stepTwoLine;
        this.stepThreeText = stepThreeText;
        this.stepFourText = stepFourText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotelTravelerStepLayoutBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // The lookup order decides which id gets reported. For example, if both stepTwoCard
            // and stepFourText are missing, the message names stepTwoCard, because it is checked
            // second and the break happens there.
            id = R.id.stepOneCard;
            // Each typed lookup casts explicitly, so a view under the right id but of the wrong
            // class throws ClassCastException here rather than the missing-view message.
            CardView stepOneCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (stepOneCard == null) {
                break missingId;
            }
            id = R.id.stepTwoCard;
            CardView stepTwoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (stepTwoCard == null) {
                break missingId;
            }
            id = R.id.stepOneText;
            TextView stepOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepOneText == null) {
                break missingId;
            }
            id = R.id.stepTwoText;
            TextView stepTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepTwoText == null) {
                break missingId;
            }
            id = R.id.stepOneTitle;
            TextView stepOneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepOneTitle == null) {
                break missingId;
            }
            id = R.id.stepTwoTitle;
            TextView stepTwoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepTwoTitle == null) {
                break missingId;
            }
            id = R.id.stepOneLine;
            // No cast is applied to the divider lookups; only presence is checked.
            View stepOneLine = ViewBindings.findChildViewById(rootView, id);
            if (stepOneLine == null) {
                break missingId;
            }
            id = R.id.stepTwoLine;
            View stepTwoLine = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoLine == null) {
                break missingId;
            }
            id = R.id.stepThreeText;
            TextView stepThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepThreeText == null) {
                break missingId;
            }
            id = R.id.stepFourText;
            TextView stepFourText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepFourText == null) {
                break missingId;
            }
            // The LinearLayout cast runs last, after all ten lookups have succeeded.
            return new HotelTravelerStepLayoutBinding((LinearLayout) rootView,
                stepOneCard,
                stepTwoCard,
                stepOneText,
                stepTwoText,
                stepOneTitle,
                stepTwoTitle,
                stepOneLine,
                stepTwoLine,
                stepThreeText,
                stepFourText);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // throws Resources.NotFoundException for an id these resources do not know, and that
        // exception then replaces the message below.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
