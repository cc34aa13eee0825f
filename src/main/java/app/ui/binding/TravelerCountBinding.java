/*
 * Builds a typed view holder for the traveler_count layout. inflate creates the tree with
 * attachToRoot false, optionally adds it to a parent, and passes it to bind. bind looks up each
 * required child by id in a fixed sequence and throws through missingViewId at the first absent
 * one. It then calls the private constructor, which copies every reference into a final public
 * field. The root LinearLayout is held privately and exposed through both getRoot and getRootView,
 * which return the same object. A binding never queries the tree again after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.utils.NumberPickerTextView;

import com.mobile.oway.myapplication.R;

/**
 * Binding for the traveller count sheet: a LinearLayout root and 30 child views, all required.
 */
public final class TravelerCountBinding {

    /**
     * The view given to bind, cast to LinearLayout in the constructor call, so it is the outermost
     * view of the tree rather than one found by id.
     */
    private final LinearLayout rootView;

    /**
     * Fields are declared in a different order from the constructor parameters. Only the
     * constructor order matters to bind.
     */
    public final TextView labelFirst;

    /**
     * nameView and valueView come from the ids nameText and valueText. Field names and resource
     * ids differ, so a rename in the layout must be matched in bind.
     */
    public final TextView nameView;

    public final TextView textFirst;

    public final TextView valueView;

    /**
     * layoutRow1 to layoutRow6 map to rowLayout1 to rowLayout6 but mix LinearLayout (rows 1, 2, 5
     * and 6) with RelativeLayout (rows 3 and 4). Each field's declared type has to match the
     * widget under its id.
     */
    public final LinearLayout layoutRow1;

    public final AppCompatButton cancelButton;

    public final AppCompatImageButton  deleteButton;
    public final AppCompatImageButton  downButton;
    public final AppCompatImageButton  upButton;

    public final AppCompatButton saveButton;

    public final AppCompatImageButton removeButton;

    public final RelativeLayout layoutRow3;

    public final RelativeLayout layoutHeader;

    public final AppCompatImageView iconFirst;

    /**
     * The three pickers are typed as NumberPickerTextView, so bind throws ClassCastException if
     * the layout holds a class that is not a NumberPickerTextView under picker1 to picker3.
     */
    public final NumberPickerTextView pickerSecond;
    public final NumberPickerTextView pickerThird;


    public final LinearLayout layoutRow2;

    public final NumberPickerTextView pickerFirst;

    public final TextView summaryView;

    /**
     * radioFirst and radioSecond are bound separately; nothing in this class groups them or tracks
     * which one is checked.
     */
    public final RadioButton radioSecond;

    public final RelativeLayout layoutRow4;

    public final RadioButton radioFirst;

    public final TextView labelSecond;
    public final TextView textSecond;

    public final AppCompatImageButton addButton;
    public final LinearLayout layoutRow5;
    public final LinearLayout layoutRow6;
    public final LinearLayout layoutFooter;
    public final AppCompatImageButton backButton;
    public final AppCompatImageView iconSecond;
    /**
     * decreaseAdultView and decreaseChildView are typed as plain View, so any widget under their
     * ids satisfies the lookup and only absence fails.
     */
    public final View decreaseAdultView;
    public final View decreaseChildView;

    /**
     * Parameter order is the contract with the call at the end of bind. Many parameters share a
     * type (seven TextView, six AppCompatImageButton, five LinearLayout, three RelativeLayout,
     * three NumberPickerTextView), so swapping two same-typed arguments still compiles and binds
     * fields to the wrong views.
     */
    private TravelerCountBinding(final LinearLayout rootView,
            final TextView nameView,
            final TextView valueView,
            final RelativeLayout layoutHeader,
            final LinearLayout layoutFooter,
            final AppCompatImageButton backButton,
            final AppCompatButton saveButton,
            final AppCompatButton cancelButton,

            final LinearLayout layoutRow1,

            final AppCompatImageButton addButton,

            final LinearLayout layoutRow2,

            final AppCompatImageButton removeButton,

            final TextView labelFirst,
            final TextView labelSecond,

            final RelativeLayout layoutRow3,

            final AppCompatImageButton upButton,
            final AppCompatImageButton downButton,
            final AppCompatImageButton deleteButton,

            final AppCompatImageView iconFirst,
            final AppCompatImageView iconSecond,

            final TextView textFirst,
            final TextView textSecond,

            final RelativeLayout layoutRow4,

            final LinearLayout layoutRow5,
            final LinearLayout layoutRow6,

            final RadioButton radioFirst,
            final RadioButton radioSecond,

            final TextView summaryView,

            final NumberPickerTextView pickerFirst,
            final NumberPickerTextView pickerSecond,
            final NumberPickerTextView pickerThird,
            final View decreaseAdultView,
            final View decreaseChildView) {


        // The constructor does no checks of its own. It is private, and its only caller, bind,
        // passes a non-null value for every argument.
        this.rootView = rootView;
        this.nameView = nameView;
        this.valueView = valueView;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;

        this.layoutRow1 = layoutRow1;
        this.addButton = addButton;

        this.layoutRow2 = layoutRow2;
        this.removeButton = removeButton;

        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;

        this.layoutRow3 = layoutRow3;
        this.upButton = upButton;
        this.downButton = downButton;
        this.deleteButton = deleteButton;

        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;

        this.textFirst = textFirst;
        this.textSecond = textSecond;

        this.layoutRow4 = layoutRow4;

        this.layoutRow5 = layoutRow5;
        this.layoutRow6 = layoutRow6;

        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;

        this.summaryView = summaryView;

        this.pickerFirst = pickerFirst;
        this.pickerSecond = pickerSecond;
        this.pickerThird = pickerThird;
        this.decreaseAdultView = decreaseAdultView;
        this.decreaseChildView = decreaseChildView;
    }

    /**
     * Lookups run top to bottom and stop at the first missing id. The root is cast to LinearLayout
     * only after all 30 children are found, so a wrong root type surfaces last.
     */
    public static TravelerCountBinding bind(final View rootView) {
        // nameText is the first lookup, so a tree missing every id reports nameText.
        final TextView nameView = ViewBindings.findChildViewById(rootView, R.id.nameText);
        if (nameView == null) {
            throw missingViewId(rootView, R.id.nameText);
        }

        // Each check throws the exception that missingViewId builds, so the message comes from one
        // place and the rest of bind does not run.
        final TextView valueView = ViewBindings.findChildViewById(rootView, R.id.valueText);
        if (valueView == null) {
            throw missingViewId(rootView, R.id.valueText);
        }

        // The header is a RelativeLayout and the footer a LinearLayout, so unlike the same-typed
        // text views these two cannot be swapped in the constructor call without a compile error.
        final RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
        if (layoutHeader == null) {
            throw missingViewId(rootView, R.id.headerLayout);
        }

        final LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
        if (layoutFooter == null) {
            throw missingViewId(rootView, R.id.footerLayout);
        }

        // findChildViewById takes its result type from the variable. If the layout holds a
        // different widget type under this id, assignment throws ClassCastException before the
        // null check is reached.
        final AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton == null) {
            throw missingViewId(rootView, R.id.backButton);
        }

        // Save and cancel are AppCompatButton, unlike the image buttons around them. Changing the
        // widget in the layout means changing the type here and in the constructor.
        final AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
        if (saveButton == null) {
            throw missingViewId(rootView, R.id.saveButton);
        }

        final AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton== null) {
            throw missingViewId(rootView, R.id.cancelButton);
        }

        final LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, R.id.rowLayout1);
        if (layoutRow1 == null) {
            throw missingViewId(rootView, R.id.rowLayout1);
        }

        // addButton is an AppCompatImageButton like backButton, so the two could be swapped in the
        // constructor call without a compile error.
        final AppCompatImageButton addButton  = ViewBindings.findChildViewById(rootView, R.id.addButton);
        if (addButton == null) {
            throw missingViewId(rootView, R.id.addButton);
        }


        final LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, R.id.rowLayout2);
        if (layoutRow2 == null) {
            throw missingViewId(rootView, R.id.rowLayout2);
        }

        final AppCompatImageButton removeButton = ViewBindings.findChildViewById(rootView, R.id.removeButton);
        if (removeButton == null) {
            throw missingViewId(rootView, R.id.removeButton);
        }

        // label1 and label2 fill labelFirst and labelSecond; if label1 is missing, label2 is never
        // looked up.
        final TextView labelFirst = ViewBindings.findChildViewById(rootView, R.id.label1);
        if (labelFirst== null) {
            throw missingViewId(rootView, R.id.label1);
        }

        final TextView labelSecond = ViewBindings.findChildViewById(rootView, R.id.label2);
        if (labelSecond== null) {
            throw missingViewId(rootView, R.id.label2);
        }

        final RelativeLayout layoutRow3 = ViewBindings.findChildViewById(rootView, R.id.rowLayout3);
        if (layoutRow3 == null) {
            throw missingViewId(rootView, R.id.rowLayout3);
        }

        // upButton, downButton and deleteButton are three same-typed lookups in a row, and the
        // constructor call lists them in that same order.
        final AppCompatImageButton upButton = ViewBindings.findChildViewById(rootView, R.id.upButton);
        if (upButton== null) {
            throw missingViewId(rootView, R.id.upButton);
        }

        final AppCompatImageButton downButton = ViewBindings.findChildViewById(rootView, R.id.downButton);
        if (downButton == null) {
            throw missingViewId(rootView, R.id.downButton);
        }

        final AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.deleteButton);
        if (deleteButton== null) {
            throw missingViewId(rootView, R.id.deleteButton);
        }

        // icon1 and icon2 are looked up one after the other as AppCompatImageView, so icon1 is the
        // one reported when both are missing.
        final AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, R.id.icon1);
        if (iconFirst == null) {
            throw missingViewId(rootView, R.id.icon1);
        }

        final AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, R.id.icon2);
        if (iconSecond == null) {
            throw missingViewId(rootView, R.id.icon2);
        }

        final TextView textFirst = ViewBindings.findChildViewById(rootView, R.id.text1);
        if (textFirst== null) {
            throw missingViewId(rootView, R.id.text1);
        }

        final TextView textSecond = ViewBindings.findChildViewById(rootView, R.id.text2);
        if (textSecond== null) {
            throw missingViewId(rootView, R.id.text2);
        }

        final RelativeLayout layoutRow4 = ViewBindings.findChildViewById(rootView, R.id.rowLayout4);
        if (layoutRow4 == null) {
            throw missingViewId(rootView, R.id.rowLayout4);
        }

        // rowLayout5 and rowLayout6 are both LinearLayout and are found back to back. A swap in
        // the constructor call would compile and put row 5's view in layoutRow6.
        final LinearLayout layoutRow5 = ViewBindings.findChildViewById(rootView, R.id.rowLayout5);
        if (layoutRow5 == null) {
            throw missingViewId(rootView, R.id.rowLayout5);
        }

        final LinearLayout layoutRow6 = ViewBindings.findChildViewById(rootView, R.id.rowLayout6);
        if (layoutRow6 == null) {
            throw missingViewId(rootView, R.id.rowLayout6);
        }

        // radio1 and radio2 are found as RadioButton. bind requires only that they exist below the
        // root, not that they share a group.
        final RadioButton radioFirst = ViewBindings.findChildViewById(rootView, R.id.radio1);
        if (radioFirst== null) {
            throw missingViewId(rootView, R.id.radio1);
        }

        final RadioButton radioSecond = ViewBindings.findChildViewById(rootView, R.id.radio2);
        if (radioSecond== null) {
            throw missingViewId(rootView, R.id.radio2);
        }

        // summaryText comes after both radio buttons, so it is reported only when every earlier
        // id, including radio1 and radio2, is present.
        final TextView summaryView = ViewBindings.findChildViewById(rootView, R.id.summaryText);
        if (summaryView == null) {
            throw missingViewId(rootView, R.id.summaryText);
        }

        final NumberPickerTextView pickerFirst = ViewBindings.findChildViewById(rootView, R.id.picker1);
        if (pickerFirst == null) {
            throw missingViewId(rootView, R.id.picker1);
        }

        final NumberPickerTextView pickerSecond = ViewBindings.findChildViewById(rootView, R.id.picker2);
        if (pickerSecond == null) {
            throw missingViewId(rootView, R.id.picker2);
        }

        final NumberPickerTextView pickerThird = ViewBindings.findChildViewById(rootView, R.id.picker3);
        if (pickerThird == null) {
            throw missingViewId(rootView, R.id.picker3);
        }

        // Arguments must follow the constructor's parameter list exactly. The compiler cannot
        // catch swaps among same-typed views.
        final View decreaseAdultView = ViewBindings.findChildViewById(rootView, R.id.decreaseAdultView);
        if (decreaseAdultView == null) {
            throw missingViewId(rootView, R.id.decreaseAdultView);
        }
        // decreaseChildView is the last lookup. Passing it means every required child exists, and
        // only the root cast can still fail.
        final View decreaseChildView = ViewBindings.findChildViewById(rootView, R.id.decreaseChildView);
        if (decreaseChildView == null) {
            throw missingViewId(rootView, R.id.decreaseChildView);
        }
        // Argument order follows the constructor exactly. For example, labelFirst and labelSecond
        // sit between removeButton and layoutRow3, matching parameters 13 and 14.
        return new TravelerCountBinding((LinearLayout) rootView,
                nameView,
                valueView,
                layoutHeader,
                layoutFooter,
                backButton,

                saveButton,
                cancelButton,

                layoutRow1,
                addButton,

                layoutRow2,

                removeButton,

                labelFirst,

                labelSecond,

                layoutRow3,

                upButton,
                downButton,
                deleteButton,

                iconFirst,

                iconSecond,

                textFirst,
                textSecond,

                layoutRow4,

                layoutRow5,
                layoutRow6,

                radioFirst,
                radioSecond,

                summaryView,
                pickerFirst,
                pickerSecond,
                pickerThird,
                decreaseAdultView,
                decreaseChildView

        );
    }

    /**
     * Only this three-argument form exists here. Pass a null parent and false to get a detached
     * view, in which case the root's layout_ attributes are not applied.
     */
    public static TravelerCountBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false so the returned view is the form root, keeping the cast in bind
        // valid.
        final View rootView = inflater.inflate(R.layout.traveler_count, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            // The view is added after the parent's existing children, and bind runs only after
            // that, so a binding failure leaves the view already attached.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Reads the same field as getRoot; both accessors return the root passed to bind.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves the id to its resource entry name for the message. An id unknown to the resources
     * makes getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingViewId(final View rootView, final int id) {
        // Called only on the failure path, so the resource lookup costs nothing when all views are
        // present. The caller throws the returned exception, which keeps each throw visible in
        // bind.
        final String resourceName = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name, for example ending
        // in id/saveButton when that button is absent.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
