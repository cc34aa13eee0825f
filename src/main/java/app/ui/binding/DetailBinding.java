/*
 * Holds typed references to the views of a detail screen whose root is a RelativeLayout, so
 * callers read fields instead of searching by id. The static bind method is the only way to build
 * one: it looks up each required view under the given root in a fixed order, casts it to its
 * widget type, and passes them all to the private constructor. The public fields are final and set
 * once there. If any lookup returns null, bind throws instead of returning a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobile.oway.myapplication.R;
import android.widget.LinearLayout;

public final class DetailBinding {
    /**
     * The view that was passed to bind; the same object is also stored in bodyLayout.
     */
    private final RelativeLayout root;

    public final ConstraintLayout headerLayout;

    public final TextView headerTitle;

    /**
     * Not a separate child view: bind sets this to the root view itself, so it and root refer to
     * the same RelativeLayout.
     */
    public final RelativeLayout bodyLayout;

    public final TextView bodyTitle;

    public final ConstraintLayout footerLayout;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView priceText;

    public final TextView quantityText;

    public final TextView totalText;

    public final TextView taxText;

    public final TextView discountText;

    public final TextView shippingText;

    public final TextView noteText;

    public final TextView statusText;

    public final TextView referenceText;

    public final View separatorTop;

    public final View separatorMiddle;

    public final View separatorBottom;

    public final View indicatorOne;

    public final View indicatorTwo;

    public final View indicatorThree;

    public final View indicatorFour;

    public final LinearLayout detailLayout;

    /**
     * Private so that instances come only from bind, which passes an argument here only after
     * every lookup has returned non-null.
     */
    private DetailBinding(RelativeLayout root, ConstraintLayout headerLayout, TextView headerTitle,
            RelativeLayout bodyLayout, TextView bodyTitle, ConstraintLayout footerLayout,
            TextView dateText, TextView timeText, TextView priceText, TextView quantityText,
            TextView totalText, TextView taxText, TextView discountText, TextView shippingText,
            TextView noteText, TextView statusText, TextView referenceText, View separatorTop,
            View separatorMiddle, View separatorBottom, View indicatorOne, View indicatorTwo,
            View indicatorThree, View indicatorFour,
            LinearLayout detailLayout) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.bodyLayout = bodyLayout;
        this.bodyTitle = bodyTitle;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.shippingText = shippingText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.indicatorThree = indicatorThree;
        this.indicatorFour = indicatorFour;
        this.detailLayout = detailLayout;
    }

    /**
     * Builds the binding from a view tree that is already inflated; rootView must be a
     * RelativeLayout and must contain every required id, or this throws. Lookups run in
     * declaration order, and id is overwritten before each one, so when a lookup fails id still
     * holds the id that failed.
     */
    public static DetailBinding bind(View rootView) {
        int id;
        // Left early with the id of the first required view that is not found.
        missingId: {
            id = R.id.detailHeaderLayout;
            // A view found under this id but of another widget type fails the cast with
            // ClassCastException, not with the missing-view error below.
            ConstraintLayout headerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.detailHeaderTitle;
            TextView headerTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            // The root is cast here rather than looked up. If rootView is not a RelativeLayout,
            // this throws ClassCastException at this point, before the remaining ids are checked.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;
            id = R.id.bodyTitle;
            TextView bodyTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bodyTitle == null) {
                break missingId;
            }
            id = R.id.detailFooterLayout;
            ConstraintLayout footerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.quantityText;
            TextView quantityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView totalText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.taxText;
            TextView taxText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }
            id = R.id.discountText;
            TextView discountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.shippingText;
            TextView shippingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }
            id = R.id.noteText;
            TextView noteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.detailStatusText;
            TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // referenceText is filled from the infoText id, the same id FlightSearchFormBinding
            // uses for hintText, so a failure here reports infoText.
            id = R.id.infoText;
            TextView referenceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }
            id = R.id.separatorTop;
            // Separators and indicators are kept as plain View, so only their presence is checked,
            // not their type.
            View separatorTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separatorTop == null) {
                break missingId;
            }
            id = R.id.separatorMiddle;
            View separatorMiddle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separatorMiddle == null) {
                break missingId;
            }
            id = R.id.separatorBottom;
            View separatorBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
                break missingId;
            }
            id = R.id.indicatorOne;
            View indicatorOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (indicatorOne == null) {
                break missingId;
            }
            id = R.id.indicatorTwo;
            View indicatorTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (indicatorTwo == null) {
                break missingId;
            }
            id = R.id.indicatorThree;
            View indicatorThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (indicatorThree == null) {
                break missingId;
            }
            id = R.id.indicatorFour;
            View indicatorFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (indicatorFour == null) {
                break missingId;
            }
            id = R.id.detailLayout;
            // No cast is written here: the assignment's target type fixes the generic return type
            // of findChildViewById. A view of the wrong type still fails at runtime with
            // ClassCastException, as an explicit cast would.
            LinearLayout detailLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded, so no field of the new binding is null.
            return new DetailBinding((RelativeLayout) rootView, headerLayout, headerTitle, bodyLayout, bodyTitle, footerLayout, dateText, timeText, priceText, quantityText, totalText, taxText, discountText, shippingText, noteText, statusText, referenceText, separatorTop, separatorMiddle, separatorBottom, indicatorOne, indicatorTwo, indicatorThree, indicatorFour, detailLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name so the message names the view. For example, if the dateText lookup returns null, id
        // still holds R.id.dateText and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException is thrown, so a layout that lacks a required view
        // fails at bind time rather than when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
