/*
 * Wraps the view tree of R.layout.hotel_guest_form in one object whose final fields point at its
 * child views, so callers reach them without repeated findViewById calls. inflate builds the tree
 * from the layout, optionally adds it to a parent, and passes it to bind. bind looks up each
 * required child by id and stops at the first one that is absent. Otherwise it hands every view,
 * plus two nested bindings built by their own bind methods, to the private constructor. Nothing
 * here is mutated after construction, and no state is shared beyond the view tree itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;

import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to every view of the hotel guest form layout. All fields are final and set
 * once in the private constructor, so a binding reflects the view tree as it was when bind ran.
 * Instances come only from inflate or bind, which never leave a field null.
 */
public final class HotelGuestFormBinding {
    /**
     * Exposed only through getRoot; set from the view passed to bind after a cast to
     * RelativeLayout.
     */
    private final RelativeLayout root;

    /**
     * From R.id.editT1, the first id bind looks up, so it is the one named in the exception when
     * rootView is not a ViewGroup and no lookup can succeed.
     */
    public final EditText inputFirst;

    /**
     * From R.id.editT2.
     */
    public final EditText inputSecond;

    /**
     * From R.id.title1.
     */
    public final TextView titleLabel;

    /**
     * From R.id.tv. The lookup assigns to CustomTextView, so a view of another class under this id
     * makes bind throw ClassCastException instead of reporting a missing view; the same holds for
     * every typed field below.
     */
    public final CustomTextView titleText;

    /**
     * From R.id.layout1.
     */
    public final LinearLayout containerA;

    /**
     * From R.id.text1.
     */
    public final TextView labelA;

    /**
     * From R.id.left_icon.
     */
    public final ImageView iconImage;

    /**
     * A binding, not a view: built by FormScreenBinding.bind from the view with R.id.incl, so the
     * block's own children are reached through its fields.
     */
    public final FormScreenBinding includedBlock;

    /**
     * From R.id.editT3.
     */
    public final EditText inputThird;

    /**
     * From R.id.title3.
     */
    public final TextView labelB;

    /**
     * From R.id.tv2.
     */
    public final CustomTextView detailText;

    /**
     * From R.id.layout3.
     */
    public final LinearLayout containerB;

    /**
     * From R.id.title5.
     */
    public final TextView labelC;

    /**
     * From R.id.layout10.
     */
    public final LinearLayout containerC;

    /**
     * From R.id.layout_scrollview.
     */
    public final LinearLayout containerD;

    /**
     * No id is checked for this field, so it can never be the view named in bind's exception.
     */
    public final RelativeLayout headerLayout;

    /**
     * From R.id.tv3.
     */
    public final CustomTextView footerText;

    /**
     * From R.id.scrlv; a different object from scrollView, since the two are found under different
     * ids.
     */
    public final NestedScrollView scrollContainer;

    /**
     * From R.id.spinner.
     */
    public final Spinner spinnerFirst;

    /**
     * From R.id.tv8.
     */
    public final TextView labelD;

    /**
     * From R.id.spinner3.
     */
    public final Spinner spinnerSecond;

    /**
     * From R.id.tv10.
     */
    public final CustomTextView hintText;

    /**
     * From R.id.children_layout.
     */
    public final LinearLayout rowA;

    /**
     * From R.id.children_layout2.
     */
    public final LinearLayout rowB;

    /**
     * From R.id.ev10.
     */
    public final EditText inputFourth;

    /**
     * From R.id.children_layout3.
     */
    public final LinearLayout rowC;

    /**
     * From R.id.spinner4.
     */
    public final Spinner spinnerThird;

    /**
     * From R.id.tv11.
     */
    public final TextView labelE;

    /**
     * From R.id.children_layout4.
     */
    public final LinearLayout rowD;

    /**
     * From R.id.layout_children.
     */
    public final LinearLayout rowE;

    /**
     * From R.id.ev11.
     */
    public final EditText inputFifth;

    /**
     * From R.id.tv13.
     */
    public final TextView labelF;

    /**
     * From R.id.tv12.
     */
    public final CustomTextView captionText;

    /**
     * From R.id.layout5.
     */
    public final LinearLayout rowF;

    /**
     * From R.id.radio1.
     */
    public final RadioButton optionFirst;

    /**
     * From R.id.radio2.
     */
    public final RadioButton optionSecond;

    /**
     * From R.id.row1.
     */
    public final CustomTextView noteOne;

    /**
     * From R.id.row2.
     */
    public final CustomTextView noteTwo;

    /**
     * From R.id.row3.
     */
    public final CustomTextView noteThree;

    /**
     * From R.id.layout001.
     */
    public final RelativeLayout bottomLayout;

    /**
     * From R.id.view and typed as plain View, so any view class with that id passes bind; callers
     * needing a subtype must cast themselves.
     */
    public final View divider;

    /**
     * Nested binding built by HotelGuestFormInsuranceLayoutBinding.bind from the view with
     * R.id.insuranceLayout, in the same way includedBlock is built.
     */
    public final HotelGuestFormInsuranceLayoutBinding insuranceLayout;

    /**
     * From R.id.firstNameEditText; from here to doneButton each id matches its field name. Typed
     * TextView, so callers wanting EditText methods must cast, which throws ClassCastException if
     * the view is not an EditText.
     */
    public final TextView firstNameEditText;

    public final TextView lastNameEditText;

    public final RadioButton maleRadioButton;

    /**
     * Typed TextView in the same way as firstNameEditText.
     */
    public final TextView nrcNumberEditText;

    public final Spinner townshipSpinner;

    public final TextView passportEditText;

    public final TextView nationalityText;

    public final TextView firstNameLabel;

    public final TextView firstNameErrorText;

    public final TextView firstNameHintText;

    public final LinearLayout firstNameLayout;

    public final TextView lastNameErrorText;

    public final TextView lastNameLabel;

    public final TextView lastNameHintText;

    public final LinearLayout lastNameLayout;

    public final TextView nrcErrorText;

    public final LinearLayout nrcNumberLayout;

    public final TextView passportLabel;

    public final TextView passportErrorText;

    /**
     * Material TextInputLayout; bind finds it separately from passportEditText and does not check
     * that one sits inside the other.
     */
    public final TextInputLayout passportInputLayout;

    public final LinearLayout nationalityLayout;

    public final TextView nationalityLabel;

    public final TextView nationalityErrorText;

    public final Button closeButton;

    public final LinearLayout passportLayout;

    public final LinearLayout nrcLayout;

    public final LinearLayout maleOptionLayout;

    public final LinearLayout femaleOptionLayout;

    public final RadioButton femaleRadioButton;

    public final Spinner divisionSpinner;

    public final Spinner nrcTypeSpinner;

    /**
     * From R.id.scrollView; the second NestedScrollView besides scrollContainer, and both must
     * exist for bind to succeed.
     */
    public final NestedScrollView scrollView;

    /**
     * The last lookup in bind, so it is reported as missing only when every earlier view was
     * found.
     */
    public final Button doneButton;

    /**
     * Private so every instance passes through the checks in bind. The parameter order must match
     * the argument list at the end of bind; many neighbouring parameters share a type, so a swap
     * would still compile and silently wire the wrong view.
     */
    private HotelGuestFormBinding(RelativeLayout root, EditText inputFirst,
            EditText inputSecond, TextView titleLabel,
            CustomTextView titleText, LinearLayout containerA,
            TextView labelA, ImageView iconImage,
            FormScreenBinding includedBlock, EditText inputThird,
            TextView labelB, CustomTextView detailText,
            LinearLayout containerB, TextView labelC,
            LinearLayout containerC, LinearLayout containerD,
            RelativeLayout headerLayout, CustomTextView footerText,
            NestedScrollView scrollContainer, Spinner spinnerFirst,
            TextView labelD, Spinner spinnerSecond,
            CustomTextView hintText, LinearLayout rowA,
            LinearLayout rowB, EditText inputFourth,
            LinearLayout rowC, Spinner spinnerThird, TextView labelE,
            LinearLayout rowD, LinearLayout rowE, EditText inputFifth,
            TextView labelF, CustomTextView captionText,
            LinearLayout rowF, RadioButton optionFirst,
            RadioButton optionSecond, CustomTextView noteOne,
            CustomTextView noteTwo, CustomTextView noteThree,
            RelativeLayout bottomLayout, View divider,
            HotelGuestFormInsuranceLayoutBinding insuranceLayout,
            TextView firstNameEditText,
            TextView lastNameEditText,
            RadioButton maleRadioButton,
            TextView nrcNumberEditText,
            Spinner townshipSpinner,
            TextView passportEditText,
            TextView nationalityText,
            TextView firstNameLabel,
            TextView firstNameErrorText,
            TextView firstNameHintText,
            LinearLayout firstNameLayout,
            TextView lastNameErrorText,
            TextView lastNameLabel,
            TextView lastNameHintText,
            LinearLayout lastNameLayout,
            TextView nrcErrorText,
            LinearLayout nrcNumberLayout,
            TextView passportLabel,
            TextView passportErrorText,
            TextInputLayout passportInputLayout,
            LinearLayout nationalityLayout,
            TextView nationalityLabel,
            TextView nationalityErrorText,
            Button closeButton,
            LinearLayout passportLayout,
            LinearLayout nrcLayout,
            LinearLayout maleOptionLayout,
            LinearLayout femaleOptionLayout,
            RadioButton femaleRadioButton,
            Spinner divisionSpinner,
            Spinner nrcTypeSpinner,
            NestedScrollView scrollView,
            Button doneButton) {
        // Each assignment sets a final field exactly once; no check runs here because bind has
        // already rejected a null result for every lookup before calling this.
        this.root = root;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.titleLabel = titleLabel;
        this.titleText = titleText;
        this.containerA = containerA;
        this.labelA = labelA;
        this.iconImage = iconImage;
        // Arrives as an already-built nested binding, so its views were resolved before this
        // constructor ran.
        this.includedBlock = includedBlock;
        this.inputThird = inputThird;
        this.labelB = labelB;
        this.detailText = detailText;
        this.containerB = containerB;
        this.labelC = labelC;
        this.containerC = containerC;
        this.containerD = containerD;
        this.headerLayout = headerLayout;
        this.footerText = footerText;
        this.scrollContainer = scrollContainer;
        this.spinnerFirst = spinnerFirst;
        this.labelD = labelD;
        this.spinnerSecond = spinnerSecond;
        this.hintText = hintText;
        this.rowA = rowA;
        this.rowB = rowB;
        this.inputFourth = inputFourth;
        this.rowC = rowC;
        this.spinnerThird = spinnerThird;
        this.labelE = labelE;
        this.rowD = rowD;
        this.rowE = rowE;
        this.inputFifth = inputFifth;
        this.labelF = labelF;
        this.captionText = captionText;
        this.rowF = rowF;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.noteThree = noteThree;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.insuranceLayout = insuranceLayout;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.maleRadioButton = maleRadioButton;
        this.nrcNumberEditText = nrcNumberEditText;
        this.townshipSpinner = townshipSpinner;
        this.passportEditText = passportEditText;
        this.nationalityText = nationalityText;
        this.firstNameLabel = firstNameLabel;
        this.firstNameErrorText = firstNameErrorText;
        this.firstNameHintText = firstNameHintText;
        this.firstNameLayout = firstNameLayout;
        this.lastNameErrorText = lastNameErrorText;
        this.lastNameLabel = lastNameLabel;
        this.lastNameHintText = lastNameHintText;
        this.lastNameLayout = lastNameLayout;
        this.nrcErrorText = nrcErrorText;
        this.nrcNumberLayout = nrcNumberLayout;
        this.passportLabel = passportLabel;
        this.passportErrorText = passportErrorText;
        this.passportInputLayout = passportInputLayout;
        this.nationalityLayout = nationalityLayout;
        this.nationalityLabel = nationalityLabel;
        this.nationalityErrorText = nationalityErrorText;
        this.closeButton = closeButton;
        this.passportLayout = passportLayout;
        this.nrcLayout = nrcLayout;
        this.maleOptionLayout = maleOptionLayout;
        this.femaleOptionLayout = femaleOptionLayout;
        this.femaleRadioButton = femaleRadioButton;
        this.divisionSpinner = divisionSpinner;
        this.nrcTypeSpinner = nrcTypeSpinner;
        this.scrollView = scrollView;
        // After this line every field is set; with no setters, later changes to the view tree,
        // such as removing or replacing a child, are not reflected in this object.
        this.doneButton = doneButton;
    }

    /**
     * Returns the same view that was handed to bind, as a RelativeLayout; headerLayout refers to
     * this same object.
     */
    public RelativeLayout getRoot() {
        // Returns the stored reference without any lookup.
        return root;
    }

    /**
     * The inflater is always called with attachToRoot false, so the parent only supplies layout
     * params and attaching is done explicitly below. With attachToRoot true, root must be non-null
     * or addView throws NullPointerException. The binding always wraps the inflated view, never
     * the parent.
     */
    public static HotelGuestFormBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params for
        // the root element from the parent's type; with a null parent the root element's layout_
        // attributes are dropped.
        View root2 = inflater.inflate(R.layout.hotel_guest_form, root, false);
        if (attachToRoot) {
            // Attaching happens before bind, so if bind then throws, the inflated view stays added
            // to the parent.
            root.addView(root2);
        }
        // bind receives the inflated view, not the parent, so lookups never reach the parent's
        // other children.
        return bind(root2);
    }

    /**
     * Either every required child is found and a complete binding is returned, or an exception is
     * thrown; a partial binding is never produced.
     */
    public static HotelGuestFormBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is overwritten before each lookup, so after a break it holds exactly the id that
        // failed. When several views are missing, the order of lookups decides which one is
        // reported.
        missingId: {
            // findChildViewById scans rootView's direct children in index order, calls
            // findViewById on each and returns the first match. It never matches rootView itself
            // and returns null when rootView is not a ViewGroup. Example: a plain View passed in
            // fails right here and the message names editT1.
            id = R.id.editT1;
            // The helper's result is generic, so the checked cast to EditText happens at this
            // assignment; a view of another class under editT1 throws ClassCastException here.
            EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            // If two children share an id, the match found first wins and later duplicates are
            // never seen by this binding.
            id = R.id.editT2;
            EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.tv;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout containerA = ViewBindings.findChildViewById(rootView, id);
            if (containerA == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The included block is first checked as a plain View, then bound as
            // FormScreenBinding. Any exception from that nested bind leaves this method unchanged,
            // before the lookups that follow it run.
            id = R.id.incl;
            // The plain View type means any class passes this null check; type expectations for
            // the block are left to FormScreenBinding.bind.
            View includedView_ = ViewBindings.findChildViewById(rootView, id);
            if (includedView_ == null) {
                break missingId;
            }
            FormScreenBinding includedBlock = FormScreenBinding.bind(includedView_);

            // id is reassigned right after the nested bind, so a later break can never report
            // R.id.incl.
            id = R.id.editT3;
            EditText inputThird = ViewBindings.findChildViewById(rootView, id);
            if (inputThird == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }

            id = R.id.tv2;
            CustomTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.layout3;
            LinearLayout containerB = ViewBindings.findChildViewById(rootView, id);
            if (containerB == null) {
                break missingId;
            }

            id = R.id.title5;
            TextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }

            id = R.id.layout10;
            LinearLayout containerC = ViewBindings.findChildViewById(rootView, id);
            if (containerC == null) {
                break missingId;
            }

            id = R.id.layout_scrollview;
            LinearLayout containerD = ViewBindings.findChildViewById(rootView, id);
            if (containerD == null) {
                break missingId;
            }

            // The layout root itself is used as headerLayout, so there is no lookup and id keeps
            // its last value. The cast throws ClassCastException if the root is not a
            // RelativeLayout. It runs before the remaining lookups, so that error wins over any
            // later missing view.
            RelativeLayout headerLayout = (RelativeLayout) rootView;

            // id was not changed by the cast above, but no break can occur between them, so
            // R.id.layout_scrollview is never reported for a cast failure.
            id = R.id.tv3;
            CustomTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.scrlv;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinnerFirst = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFirst == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView labelD = ViewBindings.findChildViewById(rootView, id);
            if (labelD == null) {
                break missingId;
            }

            id = R.id.spinner3;
            Spinner spinnerSecond = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSecond == null) {
                break missingId;
            }

            id = R.id.tv10;
            CustomTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.children_layout;
            LinearLayout rowA = ViewBindings.findChildViewById(rootView, id);
            if (rowA == null) {
                break missingId;
            }

            id = R.id.children_layout2;
            LinearLayout rowB = ViewBindings.findChildViewById(rootView, id);
            if (rowB == null) {
                break missingId;
            }

            id = R.id.ev10;
            EditText inputFourth = ViewBindings.findChildViewById(rootView, id);
            if (inputFourth == null) {
                break missingId;
            }

            id = R.id.children_layout3;
            LinearLayout rowC = ViewBindings.findChildViewById(rootView, id);
            if (rowC == null) {
                break missingId;
            }

            id = R.id.spinner4;
            Spinner spinnerThird = ViewBindings.findChildViewById(rootView, id);
            if (spinnerThird == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView labelE = ViewBindings.findChildViewById(rootView, id);
            if (labelE == null) {
                break missingId;
            }

            id = R.id.children_layout4;
            LinearLayout rowD = ViewBindings.findChildViewById(rootView, id);
            if (rowD == null) {
                break missingId;
            }

            id = R.id.layout_children;
            LinearLayout rowE = ViewBindings.findChildViewById(rootView, id);
            if (rowE == null) {
                break missingId;
            }

            id = R.id.ev11;
            EditText inputFifth = ViewBindings.findChildViewById(rootView, id);
            if (inputFifth == null) {
                break missingId;
            }

            id = R.id.tv13;
            TextView labelF = ViewBindings.findChildViewById(rootView, id);
            if (labelF == null) {
                break missingId;
            }

            id = R.id.tv12;
            CustomTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.layout5;
            LinearLayout rowF = ViewBindings.findChildViewById(rootView, id);
            if (rowF == null) {
                break missingId;
            }

            // optionFirst and optionSecond are found independently; bind does not check that they
            // belong to one group.
            id = R.id.radio1;
            RadioButton optionFirst = ViewBindings.findChildViewById(rootView, id);
            if (optionFirst == null) {
                break missingId;
            }

            id = R.id.radio2;
            RadioButton optionSecond = ViewBindings.findChildViewById(rootView, id);
            if (optionSecond == null) {
                break missingId;
            }

            id = R.id.row1;
            CustomTextView noteOne = ViewBindings.findChildViewById(rootView, id);
            if (noteOne == null) {
                break missingId;
            }

            id = R.id.row2;
            CustomTextView noteTwo = ViewBindings.findChildViewById(rootView, id);
            if (noteTwo == null) {
                break missingId;
            }

            id = R.id.row3;
            CustomTextView noteThree = ViewBindings.findChildViewById(rootView, id);
            if (noteThree == null) {
                break missingId;
            }

            id = R.id.layout001;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Typed View, so this check can fail only when the view is absent, never because of
            // its class.
            id = R.id.view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.insuranceLayout;
            // Same two-step pattern as incl: presence is checked as a View, then the nested bind
            // runs, and any exception from it propagates before firstNameEditText is looked up.
            View insuranceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayoutView == null) {
                break missingId;
            }
            HotelGuestFormInsuranceLayoutBinding insuranceLayout = HotelGuestFormInsuranceLayoutBinding.bind(insuranceLayoutView);
            // Assigning to TextView means an EditText or any other TextView subclass under this id
            // passes.
            id = R.id.firstNameEditText;
            TextView firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }
            id = R.id.lastNameEditText;
            TextView lastNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditText == null) {
                break missingId;
            }
            // maleRadioButton, femaleRadioButton and their maleOptionLayout and femaleOptionLayout
            // are each looked up alone; bind does not check which contains which.
            id = R.id.maleRadioButton;
            RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (maleRadioButton == null) {
                break missingId;
            }
            id = R.id.nrcNumberEditText;
            TextView nrcNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (nrcNumberEditText == null) {
                break missingId;
            }
            id = R.id.townshipSpinner;
            Spinner townshipSpinner = ViewBindings.findChildViewById(rootView, id);
            if (townshipSpinner == null) {
                break missingId;
            }
            id = R.id.passportEditText;
            TextView passportEditText = ViewBindings.findChildViewById(rootView, id);
            if (passportEditText == null) {
                break missingId;
            }
            id = R.id.nationalityText;
            TextView nationalityText = ViewBindings.findChildViewById(rootView, id);
            if (nationalityText == null) {
                break missingId;
            }
            id = R.id.firstNameLabel;
            TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLabel == null) {
                break missingId;
            }
            id = R.id.firstNameErrorText;
            TextView firstNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameErrorText == null) {
                break missingId;
            }
            id = R.id.firstNameHintText;
            TextView firstNameHintText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameHintText == null) {
                break missingId;
            }
            id = R.id.firstNameLayout;
            LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }
            id = R.id.lastNameErrorText;
            TextView lastNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameErrorText == null) {
                break missingId;
            }
            id = R.id.lastNameLabel;
            TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLabel == null) {
                break missingId;
            }
            id = R.id.lastNameHintText;
            TextView lastNameHintText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameHintText == null) {
                break missingId;
            }
            id = R.id.lastNameLayout;
            LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }
            id = R.id.nrcErrorText;
            TextView nrcErrorText = ViewBindings.findChildViewById(rootView, id);
            if (nrcErrorText == null) {
                break missingId;
            }
            id = R.id.nrcNumberLayout;
            LinearLayout nrcNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (nrcNumberLayout == null) {
                break missingId;
            }
            id = R.id.passportLabel;
            TextView passportLabel = ViewBindings.findChildViewById(rootView, id);
            if (passportLabel == null) {
                break missingId;
            }
            id = R.id.passportErrorText;
            TextView passportErrorText = ViewBindings.findChildViewById(rootView, id);
            if (passportErrorText == null) {
                break missingId;
            }
            id = R.id.passportInputLayout;
            // Needs the Material TextInputLayout class or a subclass under this id, or the
            // assignment throws ClassCastException.
            TextInputLayout passportInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passportInputLayout == null) {
                break missingId;
            }
            id = R.id.nationalityLayout;
            LinearLayout nationalityLayout = ViewBindings.findChildViewById(rootView, id);
            if (nationalityLayout == null) {
                break missingId;
            }
            id = R.id.nationalityLabel;
            TextView nationalityLabel = ViewBindings.findChildViewById(rootView, id);
            if (nationalityLabel == null) {
                break missingId;
            }
            id = R.id.nationalityErrorText;
            TextView nationalityErrorText = ViewBindings.findChildViewById(rootView, id);
            if (nationalityErrorText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            // Button-typed like doneButton: the view must be a Button or subclass, else
            // ClassCastException here.
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.passportLayout;
            LinearLayout passportLayout = ViewBindings.findChildViewById(rootView, id);
            if (passportLayout == null) {
                break missingId;
            }
            id = R.id.nrcLayout;
            LinearLayout nrcLayout = ViewBindings.findChildViewById(rootView, id);
            if (nrcLayout == null) {
                break missingId;
            }
            id = R.id.maleOptionLayout;
            LinearLayout maleOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (maleOptionLayout == null) {
                break missingId;
            }
            id = R.id.femaleOptionLayout;
            LinearLayout femaleOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (femaleOptionLayout == null) {
                break missingId;
            }
            id = R.id.femaleRadioButton;
            RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (femaleRadioButton == null) {
                break missingId;
            }
            id = R.id.divisionSpinner;
            Spinner divisionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (divisionSpinner == null) {
                break missingId;
            }
            id = R.id.nrcTypeSpinner;
            Spinner nrcTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (nrcTypeSpinner == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // Checked after scrollContainer, so when both scroll views are missing the exception
            // names scrlv, not this one.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // A break here reports doneButton only when all earlier lookups succeeded.
            id = R.id.doneButton;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            // This second cast of rootView cannot fail, because the cast for headerLayout already
            // succeeded on the same object.
            return new HotelGuestFormBinding((RelativeLayout) rootView, inputFirst, inputSecond,
                    titleLabel, titleText, containerA, labelA, iconImage, includedBlock,
                    inputThird, labelB, detailText, containerB, labelC, containerC, containerD,
                    headerLayout, footerText, scrollContainer, spinnerFirst, labelD, spinnerSecond,
                    hintText, rowA, rowB, inputFourth, rowC, spinnerThird, labelE, rowD, rowE,
                    inputFifth, labelF, captionText, rowF, optionFirst, optionSecond, noteOne,
                    noteTwo, noteThree, bottomLayout, divider,
                    insuranceLayout,
                    firstNameEditText,
                    lastNameEditText,
                    maleRadioButton,
                    nrcNumberEditText,
                    townshipSpinner,
                    passportEditText,
                    nationalityText,
                    firstNameLabel,
                    firstNameErrorText,
                    firstNameHintText,
                    firstNameLayout,
                    lastNameErrorText,
                    lastNameLabel,
                    lastNameHintText,
                    lastNameLayout,
                    nrcErrorText,
                    nrcNumberLayout,
                    passportLabel,
                    passportErrorText,
                    passportInputLayout,
                    nationalityLayout,
                    nationalityLabel,
                    nationalityErrorText,
                    closeButton,
                    passportLayout,
                    nrcLayout,
                    maleOptionLayout,
                    femaleOptionLayout,
                    femaleRadioButton,
                    divisionSpinner,
                    nrcTypeSpinner,
                    scrollView,
                    doneButton);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException for an
        // id unknown to rootView's resources, which would replace the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException with the full resource name, in
        // package:type/entry form, so callers handling it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
