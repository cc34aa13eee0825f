/*
 * Wraps the inflated traveller_form layout, whose root is a RelativeLayout, and gives callers
 * typed references to its inputs, labels, error texts, spinners, radio buttons, row layouts,
 * buttons and one nested FormScreenBinding. inflate builds the tree from R.layout.traveller_form
 * and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind checks every id in
 * a fixed order and either passes all found views to the private constructor or throws, naming the
 * first id it could not find. A returned instance therefore never holds a null field, and
 * contentLayout is the root itself rather than a looked-up child.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Fields, constructor parameters, assignments and bind's argument list all follow one order, so a
 * new view needs an entry in each at the matching slot. Swapping two neighbours of the same type,
 * such as two EditText inputs, still compiles but binds each field to the other's view.
 */
public final class FormBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout detailsLayout;

    public final EditText firstEditText;

    public final EditText secondEditText;

    public final EditText thirdEditText;

    public final EditText fourthEditText;

    public final TextView firstLabel;

    public final TextView secondLabel;

    /**
     * The row layouts numbered first through eleventh are separate required lookups; bind only
     * stores them and changes nothing on them.
     */
    public final LinearLayout firstRowLayout;

    public final TextView firstRowValue;

    /**
     * Filled from header_image, an id without the form_ prefix; CalendarBinding looks up the same
     * id for its previousImage.
     */
    public final ImageView headerImage;

    /**
     * Holds a nested binding rather than a view; bind creates it through FormScreenBinding.bind
     * from the child found under form_included_item.
     */
    public final FormScreenBinding includedItem;

    public final EditText fifthEditText;

    public final TextView sixthLabel;

    public final TextView seventhLabel;

    public final LinearLayout secondRowLayout;

    public final TextView secondRowValue;

    public final LinearLayout thirdRowLayout;

    public final LinearLayout fourthRowLayout;

    /**
     * The same object as the private root and the value of getRoot, because bind assigns the cast
     * rootView here instead of looking up a child.
     */
    public final RelativeLayout contentLayout;

    public final TextView footerLabel;

    /**
     * A NestedScrollView found among the root's descendants; bind checks only that it is present
     * and of this type.
     */
    public final NestedScrollView scrollView;

    /**
     * Paired only by name with firstSpinnerLabel; bind links neither one to the other and sets no
     * adapter.
     */
    public final Spinner firstSpinner;

    public final TextView firstSpinnerLabel;

    public final Spinner secondSpinner;

    public final TextView secondSpinnerLabel;

    public final LinearLayout fifthRowLayout;

    public final LinearLayout sixthRowLayout;

    public final EditText sixthEditText;

    public final LinearLayout seventhRowLayout;

    public final Spinner thirdSpinner;

    public final TextView thirdSpinnerLabel;

    public final TextView fourthSpinnerLabel;

    public final TextView fifthLabel;

    public final LinearLayout eighthRowLayout;

    public final LinearLayout ninthRowLayout;

    public final LinearLayout tenthRowLayout;

    public final EditText seventhEditText;

    public final TextView sixthValue;

    public final TextView seventhValue;

    public final LinearLayout eleventhRowLayout;

    public final RadioButton firstRadioButton;

    public final RadioButton secondRadioButton;

    public final TextView radioLabel;

    public final TextView eighthLabel;

    public final TextView ninthLabel;

    public final RelativeLayout bottomLayout;

    public final View divider;

    /**
     * For first name, last name, date of birth, nationality, expiry date, NRC and passport number,
     * the class keeps separate input, label, error and layout views. bind requires each of them,
     * so a layout that drops one error text fails binding even if that text is never shown.
     */
    public final EditText nrcNumberInput;

    public final LinearLayout nrcLayout;

    public final LinearLayout passportLayout;

    public final TextView firstNameHint;

    public final TextView lastNameHint;

    public final LinearLayout maleLayout;

    /**
     * The male and female radio buttons are separate lookups from firstRadioButton and
     * secondRadioButton, and bind puts none of them in a group.
     */
    public final RadioButton maleRadioButton;

    public final LinearLayout femaleLayout;

    public final RadioButton femaleRadioButton;

    /**
     * Declared as android.widget.Button. Because findChildViewById is generic, a view of another
     * class under this id fails at the assignment with ClassCastException, not as a missing view.
     */
    public final Button closeButton;

    public final TextView nrcError;

    public final LinearLayout nrcNumberLayout;

    public final EditText passportNumberInput;

    public final TextView passportNumberError;

    public final TextView passportNumberLabel;

    public final LinearLayout passportNumberLayout;

    /**
     * A plain EditText; bind sets no input type, filter or listener on it.
     */
    public final EditText dobInput;

    public final LinearLayout dobLayout;

    public final LinearLayout nationalityLayout;

    public final EditText nationalityInput;

    public final EditText expireDateInput;

    public final LinearLayout expireDateLayout;

    /**
     * bind finds the division, NRC type and township spinners but sets no adapter or selection on
     * any of them.
     */
    public final Spinner divisionSpinner;

    public final Spinner nrcTypeSpinner;

    public final Spinner townshipSpinner;

    public final Button doneButton;

    public final EditText firstNameInput;

    public final EditText lastNameInput;

    public final TextView firstNameLabel;

    public final TextView lastNameLabel;

    public final TextView dobLabel;

    public final TextView nationalityLabel;

    public final TextView expireDateLabel;

    public final TextView nrcLabel;

    public final TextView sectionLabel;

    public final TextView dobError;

    public final TextView expireDateError;

    public final TextView firstNameError;

    public final LinearLayout firstNameLayout;

    public final TextView lastNameError;

    public final LinearLayout lastNameLayout;

    public final TextView nationalityError;

    /**
     * The RelativeLayout passed to bind and returned by getRoot; contentLayout holds the same
     * object.
     */
    private final RelativeLayout rootView;

    /**
     * Private and without null checks; bind is its only caller and has already rejected every
     * missing view, so no field of a built instance is null.
     */
    private FormBinding(final RelativeLayout rootView, final TextView titleText,
            final TextView subtitleText, final LinearLayout detailsLayout,
            final EditText firstEditText, final EditText secondEditText,
            final EditText thirdEditText, final EditText fourthEditText,
            final TextView firstLabel, final TextView secondLabel,
            final LinearLayout firstRowLayout, final TextView firstRowValue,
            final ImageView headerImage, final FormScreenBinding includedItem,
            final EditText fifthEditText, final TextView sixthLabel,
            final TextView seventhLabel, final LinearLayout secondRowLayout,
            final TextView secondRowValue, final LinearLayout thirdRowLayout,
            final LinearLayout fourthRowLayout, final RelativeLayout contentLayout,
            final TextView footerLabel, final NestedScrollView scrollView,
            final Spinner firstSpinner, final TextView firstSpinnerLabel,
            final Spinner secondSpinner, final TextView secondSpinnerLabel,
            final LinearLayout fifthRowLayout, final LinearLayout sixthRowLayout,
            final EditText sixthEditText, final LinearLayout seventhRowLayout,
            final Spinner thirdSpinner, final TextView thirdSpinnerLabel,
            final TextView fourthSpinnerLabel, final TextView fifthLabel,
            final LinearLayout eighthRowLayout, final LinearLayout ninthRowLayout,
            final LinearLayout tenthRowLayout, final EditText seventhEditText,
            final TextView sixthValue, final TextView seventhValue,
            final LinearLayout eleventhRowLayout, final RadioButton firstRadioButton,
            final RadioButton secondRadioButton, final TextView radioLabel,
            final TextView eighthLabel, final TextView ninthLabel,
            final RelativeLayout bottomLayout, final View divider,
            final EditText nrcNumberInput,
            final LinearLayout nrcLayout,
            final LinearLayout passportLayout,
            final TextView firstNameHint,
            final TextView lastNameHint,
            final LinearLayout maleLayout,
            final RadioButton maleRadioButton,
            final LinearLayout femaleLayout,
            final RadioButton femaleRadioButton,
            final Button closeButton,
            final TextView nrcError,
            final LinearLayout nrcNumberLayout,
            final EditText passportNumberInput,
            final TextView passportNumberError,
            final TextView passportNumberLabel,
            final LinearLayout passportNumberLayout,
            final EditText dobInput,
            final LinearLayout dobLayout,
            final LinearLayout nationalityLayout,
            final EditText nationalityInput,
            final EditText expireDateInput,
            final LinearLayout expireDateLayout,
            final Spinner divisionSpinner,
            final Spinner nrcTypeSpinner,
            final Spinner townshipSpinner,
            final Button doneButton,
            final EditText firstNameInput,
            final EditText lastNameInput,
            final TextView firstNameLabel,
            final TextView lastNameLabel,
            final TextView dobLabel,
            final TextView nationalityLabel,
            final TextView expireDateLabel,
            final TextView nrcLabel,
            final TextView sectionLabel,
            final TextView dobError,
            final TextView expireDateError,
            final TextView firstNameError,
            final LinearLayout firstNameLayout,
            final TextView lastNameError,
            final LinearLayout lastNameLayout,
            final TextView nationalityError) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstRowLayout = firstRowLayout;
        this.firstRowValue = firstRowValue;
        this.headerImage = headerImage;
        this.includedItem = includedItem;
        this.fifthEditText = fifthEditText;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.secondRowLayout = secondRowLayout;
        this.secondRowValue = secondRowValue;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.contentLayout = contentLayout;
        this.footerLabel = footerLabel;
        this.scrollView = scrollView;
        this.firstSpinner = firstSpinner;
        this.firstSpinnerLabel = firstSpinnerLabel;
        this.secondSpinner = secondSpinner;
        this.secondSpinnerLabel = secondSpinnerLabel;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.sixthEditText = sixthEditText;
        this.seventhRowLayout = seventhRowLayout;
        this.thirdSpinner = thirdSpinner;
        this.thirdSpinnerLabel = thirdSpinnerLabel;
        this.fourthSpinnerLabel = fourthSpinnerLabel;
        this.fifthLabel = fifthLabel;
        this.eighthRowLayout = eighthRowLayout;
        this.ninthRowLayout = ninthRowLayout;
        this.tenthRowLayout = tenthRowLayout;
        this.seventhEditText = seventhEditText;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eleventhRowLayout = eleventhRowLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.radioLabel = radioLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.nrcNumberInput = nrcNumberInput;
        this.nrcLayout = nrcLayout;
        this.passportLayout = passportLayout;
        this.firstNameHint = firstNameHint;
        this.lastNameHint = lastNameHint;
        this.maleLayout = maleLayout;
        this.maleRadioButton = maleRadioButton;
        this.femaleLayout = femaleLayout;
        this.femaleRadioButton = femaleRadioButton;
        this.closeButton = closeButton;
        this.nrcError = nrcError;
        this.nrcNumberLayout = nrcNumberLayout;
        this.passportNumberInput = passportNumberInput;
        this.passportNumberError = passportNumberError;
        this.passportNumberLabel = passportNumberLabel;
        this.passportNumberLayout = passportNumberLayout;
        this.dobInput = dobInput;
        this.dobLayout = dobLayout;
        this.nationalityLayout = nationalityLayout;
        this.nationalityInput = nationalityInput;
        this.expireDateInput = expireDateInput;
        this.expireDateLayout = expireDateLayout;
        this.divisionSpinner = divisionSpinner;
        this.nrcTypeSpinner = nrcTypeSpinner;
        this.townshipSpinner = townshipSpinner;
        this.doneButton = doneButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.dobLabel = dobLabel;
        this.nationalityLabel = nationalityLabel;
        this.expireDateLabel = expireDateLabel;
        this.nrcLabel = nrcLabel;
        this.sectionLabel = sectionLabel;
        this.dobError = dobError;
        this.expireDateError = expireDateError;
        this.firstNameError = firstNameError;
        this.firstNameLayout = firstNameLayout;
        this.lastNameError = lastNameError;
        this.lastNameLayout = lastNameLayout;
        this.nationalityError = nationalityError;
    }

    /**
     * Returns the RelativeLayout passed to bind, the top of the tree that holds every other view
     * field.
     */
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates traveller_form and binds it; when attachToParent is true, parent must be non-null
     * because it is used for addView.
     */
    public static @NonNull FormBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so that the call returns the form's own root, which bind needs
        // to cast; a given parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.traveller_form, parent, false);
        // Adding by hand after inflation attaches exactly the view that bind wraps.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup walks the root's children in order and takes the first descendant with the id,
     * so an id repeated in the tree binds to its first occurrence.
     */
    public static @NonNull FormBinding bind(@NonNull final View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        // id is overwritten before each lookup, so when a lookup returns null and breaks out, id
        // still names that view for the message below.
        missingId: {
            id = R.id.form_title_text;
            // findChildViewById returns null both for an absent id and when rootView is not a
            // ViewGroup, so a non-group root fails here and form_title_text is the id named.
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.form_subtitle_text;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.form_details_layout;
            final LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.form_first_edit_text;
            // The generic result is cast to the local's declared type; a view of another class
            // under this id throws ClassCastException at this assignment rather than the
            // missing-view error.
            final EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.form_second_edit_text;
            final EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.form_third_edit_text;
            final EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = R.id.form_fourth_edit_text;
            final EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            id = R.id.form_first_label;
            final TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.form_second_label;
            final TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.form_first_row_layout;
            final LinearLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstRowLayout == null) {
                break missingId;
            }

            id = R.id.form_first_row_value;
            final TextView firstRowValue = ViewBindings.findChildViewById(rootView, id);
            if (firstRowValue == null) {
                break missingId;
            }

            // header_image has no form_ prefix; within this tree the first descendant with that id
            // is taken, whatever part of the layout it belongs to.
            id = R.id.header_image;
            final ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.form_included_item;
            // Kept as a plain View until its null check passes, because the nested binding is
            // built from it only after that.
            final View includedItem = ViewBindings.findChildViewById(rootView, id);
            if (includedItem == null) {
                break missingId;
            }
            // FormScreenBinding.bind runs before the remaining lookups, so if a later view turns
            // out missing, this nested binding has already been built and is discarded with the
            // exception.
            final FormScreenBinding binding_includedItem = FormScreenBinding.bind(includedItem);

            id = R.id.form_fifth_edit_text;
            final EditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) {
                break missingId;
            }

            id = R.id.form_sixth_label;
            final TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.form_seventh_label;
            final TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.form_second_row_layout;
            final LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondRowLayout == null) {
                break missingId;
            }

            id = R.id.form_second_row_value;
            final TextView secondRowValue = ViewBindings.findChildViewById(rootView, id);
            if (secondRowValue == null) {
                break missingId;
            }

            id = R.id.form_third_row_layout;
            final LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowLayout == null) {
                break missingId;
            }

            id = R.id.form_fourth_row_layout;
            final LinearLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowLayout == null) {
                break missingId;
            }

            // No lookup here: the root itself is cast. A root that is not a RelativeLayout throws
            // ClassCastException at this point, after the earlier lookups passed and before the
            // rest run.
            final RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.form_footer_label;
            final TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            id = R.id.form_scroll_view;
            final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.form_first_spinner;
            // Spinners are required like every other view, and bind attaches no adapter to them.
            final Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = R.id.form_first_spinner_label;
            final TextView firstSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinnerLabel == null) {
                break missingId;
            }

            id = R.id.form_second_spinner;
            final Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            id = R.id.form_second_spinner_label;
            final TextView secondSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinnerLabel == null) {
                break missingId;
            }

            id = R.id.form_fifth_row_layout;
            final LinearLayout fifthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthRowLayout == null) {
                break missingId;
            }

            id = R.id.form_sixth_row_layout;
            final LinearLayout sixthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthRowLayout == null) {
                break missingId;
            }

            id = R.id.form_sixth_edit_text;
            final EditText sixthEditText = ViewBindings.findChildViewById(rootView, id);
            if (sixthEditText == null) {
                break missingId;
            }

            id = R.id.form_seventh_row_layout;
            final LinearLayout seventhRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (seventhRowLayout == null) {
                break missingId;
            }

            id = R.id.form_third_spinner;
            final Spinner thirdSpinner = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpinner == null) {
                break missingId;
            }

            id = R.id.form_third_spinner_label;
            final TextView thirdSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpinnerLabel == null) {
                break missingId;
            }

            id = R.id.form_fourth_spinner_label;
            final TextView fourthSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthSpinnerLabel == null) {
                break missingId;
            }

            id = R.id.form_fifth_label;
            final TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.form_eighth_row_layout;
            final LinearLayout eighthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (eighthRowLayout == null) {
                break missingId;
            }

            id = R.id.form_ninth_row_layout;
            final LinearLayout ninthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (ninthRowLayout == null) {
                break missingId;
            }

            id = R.id.form_tenth_row_layout;
            final LinearLayout tenthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (tenthRowLayout == null) {
                break missingId;
            }

            id = R.id.form_seventh_edit_text;
            final EditText seventhEditText = ViewBindings.findChildViewById(rootView, id);
            if (seventhEditText == null) {
                break missingId;
            }

            id = R.id.form_sixth_value;
            final TextView sixthValue = ViewBindings.findChildViewById(rootView, id);
            if (sixthValue == null) {
                break missingId;
            }

            id = R.id.form_seventh_value;
            final TextView seventhValue = ViewBindings.findChildViewById(rootView, id);
            if (seventhValue == null) {
                break missingId;
            }

            id = R.id.form_eleventh_row_layout;
            final LinearLayout eleventhRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (eleventhRowLayout == null) {
                break missingId;
            }

            id = R.id.form_first_radio_button;
            // The two radio buttons are looked up one by one; bind neither groups them nor sets a
            // checked state.
            final RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.form_second_radio_button;
            final RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.form_radio_label;
            final TextView radioLabel = ViewBindings.findChildViewById(rootView, id);
            if (radioLabel == null) {
                break missingId;
            }

            id = R.id.form_eighth_label;
            final TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.form_ninth_label;
            final TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = R.id.form_bottom_layout;
            final RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.form_divider;
            // Declared as a plain View, so any view class under form_divider passes; only its
            // presence is checked.
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The remaining lookups cover the NRC, passport, name, gender, date, nationality,
            // spinner and button views. They are all required as well, so their order only decides
            // which missing id is reported first.
            id = R.id.form_nrc_number_input;
            final EditText nrcNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (nrcNumberInput == null) {
                break missingId;
            }
            id = R.id.form_nrc_layout;
            final LinearLayout nrcLayout = ViewBindings.findChildViewById(rootView, id);
            if (nrcLayout == null) {
                break missingId;
            }
            id = R.id.form_passport_layout;
            final LinearLayout passportLayout = ViewBindings.findChildViewById(rootView, id);
            if (passportLayout == null) {
                break missingId;
            }
            // The name hint texts are required views of their own, separate from the name labels
            // looked up further down.
            id = R.id.form_first_name_hint;
            final TextView firstNameHint = ViewBindings.findChildViewById(rootView, id);
            if (firstNameHint == null) {
                break missingId;
            }
            id = R.id.form_last_name_hint;
            final TextView lastNameHint = ViewBindings.findChildViewById(rootView, id);
            if (lastNameHint == null) {
                break missingId;
            }
            id = R.id.form_male_layout;
            final LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
            if (maleLayout == null) {
                break missingId;
            }
            id = R.id.form_male_radio_button;
            final RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (maleRadioButton == null) {
                break missingId;
            }
            id = R.id.form_female_layout;
            final LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
            if (femaleLayout == null) {
                break missingId;
            }
            id = R.id.form_female_radio_button;
            final RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (femaleRadioButton == null) {
                break missingId;
            }
            // The close button is found here and the done button at form_done_button; bind sets no
            // click listener on either.
            id = R.id.form_close_button;
            final Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // Error texts are bound like any other view; bind does not change their visibility, so
            // their starting state is whatever the layout sets.
            id = R.id.form_nrc_error;
            final TextView nrcError = ViewBindings.findChildViewById(rootView, id);
            if (nrcError == null) {
                break missingId;
            }
            // Looked up separately from form_nrc_layout above; each id must resolve on its own,
            // even if one layout sits inside the other.
            id = R.id.form_nrc_number_layout;
            final LinearLayout nrcNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (nrcNumberLayout == null) {
                break missingId;
            }
            id = R.id.form_passport_number_input;
            final EditText passportNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (passportNumberInput == null) {
                break missingId;
            }
            id = R.id.form_passport_number_error;
            final TextView passportNumberError = ViewBindings.findChildViewById(rootView, id);
            if (passportNumberError == null) {
                break missingId;
            }
            id = R.id.form_passport_number_label;
            final TextView passportNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (passportNumberLabel == null) {
                break missingId;
            }
            id = R.id.form_passport_number_layout;
            final LinearLayout passportNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (passportNumberLayout == null) {
                break missingId;
            }
            id = R.id.form_dob_input;
            final EditText dobInput = ViewBindings.findChildViewById(rootView, id);
            if (dobInput == null) {
                break missingId;
            }
            id = R.id.form_dob_layout;
            final LinearLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
            if (dobLayout == null) {
                break missingId;
            }
            id = R.id.form_nationality_layout;
            final LinearLayout nationalityLayout = ViewBindings.findChildViewById(rootView, id);
            if (nationalityLayout == null) {
                break missingId;
            }
            id = R.id.form_nationality_input;
            final EditText nationalityInput = ViewBindings.findChildViewById(rootView, id);
            if (nationalityInput == null) {
                break missingId;
            }
            id = R.id.form_expire_date_input;
            final EditText expireDateInput = ViewBindings.findChildViewById(rootView, id);
            if (expireDateInput == null) {
                break missingId;
            }
            id = R.id.form_expire_date_layout;
            final LinearLayout expireDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (expireDateLayout == null) {
                break missingId;
            }
            // The division, NRC type and township spinners are checked in sequence; if both the
            // first and the third are missing, only form_division_spinner is named.
            id = R.id.form_division_spinner;
            final Spinner divisionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (divisionSpinner == null) {
                break missingId;
            }
            id = R.id.form_nrc_type_spinner;
            final Spinner nrcTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (nrcTypeSpinner == null) {
                break missingId;
            }
            id = R.id.form_township_spinner;
            final Spinner townshipSpinner = ViewBindings.findChildViewById(rootView, id);
            if (townshipSpinner == null) {
                break missingId;
            }
            id = R.id.form_done_button;
            final Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            // The name inputs come after the done button in this order, so a layout missing both
            // form_done_button and form_first_name_input reports only the button.
            id = R.id.form_first_name_input;
            final EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.form_last_name_input;
            final EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }
            // Labels for the names follow their inputs; first name ends up with input, label,
            // hint, error and layout views, all of them required.
            id = R.id.form_first_name_label;
            final TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLabel == null) {
                break missingId;
            }
            id = R.id.form_last_name_label;
            final TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLabel == null) {
                break missingId;
            }
            id = R.id.form_dob_label;
            final TextView dobLabel = ViewBindings.findChildViewById(rootView, id);
            if (dobLabel == null) {
                break missingId;
            }
            id = R.id.form_nationality_label;
            final TextView nationalityLabel = ViewBindings.findChildViewById(rootView, id);
            if (nationalityLabel == null) {
                break missingId;
            }
            id = R.id.form_expire_date_label;
            final TextView expireDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (expireDateLabel == null) {
                break missingId;
            }
            id = R.id.form_nrc_label;
            final TextView nrcLabel = ViewBindings.findChildViewById(rootView, id);
            if (nrcLabel == null) {
                break missingId;
            }
            id = R.id.form_section_label;
            final TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel == null) {
                break missingId;
            }
            id = R.id.form_dob_error;
            final TextView dobError = ViewBindings.findChildViewById(rootView, id);
            if (dobError == null) {
                break missingId;
            }
            id = R.id.form_expire_date_error;
            final TextView expireDateError = ViewBindings.findChildViewById(rootView, id);
            if (expireDateError == null) {
                break missingId;
            }
            id = R.id.form_first_name_error;
            final TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
            if (firstNameError == null) {
                break missingId;
            }
            id = R.id.form_first_name_layout;
            final LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }
            id = R.id.form_last_name_error;
            final TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
            if (lastNameError == null) {
                break missingId;
            }
            id = R.id.form_last_name_layout;
            final LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }
            // This is the last lookup, so reaching the return below means every check above found
            // its view.
            id = R.id.form_nationality_error;
            final TextView nationalityError = ViewBindings.findChildViewById(rootView, id);
            if (nationalityError == null) {
                break missingId;
            }
            // The root is cast again for the private field; since the earlier cast for
            // contentLayout succeeded, this one cannot fail, and both fields hold the same object.
            return new FormBinding((RelativeLayout) rootView, titleText, subtitleText,
                detailsLayout, firstEditText, secondEditText, thirdEditText, fourthEditText,
                firstLabel, secondLabel, firstRowLayout, firstRowValue, headerImage,
                binding_includedItem, fifthEditText, sixthLabel, seventhLabel, secondRowLayout,
                secondRowValue, thirdRowLayout, fourthRowLayout, contentLayout, footerLabel,
                scrollView, firstSpinner, firstSpinnerLabel, secondSpinner, secondSpinnerLabel,
                fifthRowLayout, sixthRowLayout, sixthEditText, seventhRowLayout, thirdSpinner,
                thirdSpinnerLabel, fourthSpinnerLabel, fifthLabel, eighthRowLayout, ninthRowLayout,
                tenthRowLayout, seventhEditText, sixthValue, seventhValue, eleventhRowLayout,
                firstRadioButton, secondRadioButton, radioLabel, eighthLabel, ninthLabel,
                bottomLayout, divider,
                nrcNumberInput,
                nrcLayout,
                passportLayout,
                firstNameHint,
                lastNameHint,
                maleLayout,
                maleRadioButton,
                femaleLayout,
                femaleRadioButton,
                closeButton,
                nrcError,
                nrcNumberLayout,
                passportNumberInput,
                passportNumberError,
                passportNumberLabel,
                passportNumberLayout,
                dobInput,
                dobLayout,
                nationalityLayout,
                nationalityInput,
                expireDateInput,
                expireDateLayout,
                divisionSpinner,
                nrcTypeSpinner,
                townshipSpinner,
                doneButton,
                firstNameInput,
                lastNameInput,
                firstNameLabel,
                lastNameLabel,
                dobLabel,
                nationalityLabel,
                expireDateLabel,
                nrcLabel,
                sectionLabel,
                dobError,
                expireDateError,
                firstNameError,
                firstNameLayout,
                lastNameError,
                lastNameLayout,
                nationalityError);
        }
        // Reached only through a break; getResourceName gives the id in package:type/entry form,
        // for example a name ending in id/form_dob_error when that text is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message names a single id, so after that view is added, binding again may stop at
        // the next missing id further down the order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
