/*
 * Wraps an already inflated insurance section of a guest form so callers reach its 35 child views
 * through typed final fields instead of repeated ID lookups. The only way to get an instance is
 * the static bind method. It looks up each child by ID below the given view, casts it to its field
 * type, and passes them all with the root to the private constructor. Lookups run in a fixed order
 * and stop at the first ID that is not found, and bind then throws instead of returning a partly
 * filled object. The class only holds references and sets no text, listeners, adapters or state on
 * any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the HotelGuestForm.insuranceLayout section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class HotelGuestFormInsuranceLayoutBinding {
    /**
     * Private and reached through getRoot. It is the same view that was passed to bind, so it must
     * be a LinearLayout or bind fails at its final cast.
     */
    private final LinearLayout rootView;
    /**
     * The yes and no radio buttons are separate fields, and nothing in this class groups them or
     * reads which one is checked.
     */
    public final RadioButton insuranceYesRadioButton;
    public final RadioButton insuranceNoRadioButton;
    /**
     * Declared as TextView although named as edit fields, so code reading these fields sees only
     * TextView methods unless it casts. The lookup cast accepts the view under this ID as long as
     * it is a TextView or a subclass of it.
     */
    public final TextView beneficiaryFirstNameEditText;
    public final TextView beneficiaryLastNameEditText;
    public final TextView phoneCodeText;
    public final TextView beneficiaryPhoneEditText;
    /**
     * Each beneficiary input has a label, an error text and an enclosing LinearLayout, all bound
     * as separate fields. This class never changes the visibility or text of the error views.
     */
    public final TextView beneficiaryFirstNameErrorText;
    public final TextView beneficiaryFirstNameLabel;
    public final LinearLayout beneficiaryFirstNameLayout;
    public final TextView beneficiaryLastNameLabel;
    public final TextView beneficiaryLastNameErrorText;
    public final LinearLayout beneficiaryLastNameLayout;
    public final TextView beneficiaryPhoneErrorText;
    public final TextView beneficiaryPhoneLabel;
    public final LinearLayout beneficiaryPhoneLayout;
    /**
     * Bound as found. bind attaches no adapter or layout manager to it.
     */
    public final RecyclerView benefitRecyclerView;
    /**
     * insuranceNoLayout and insuranceYesLayout are two separate containers. This class keeps both
     * and does not switch between them.
     */
    public final LinearLayout insuranceNoLayout;
    public final LinearLayout insuranceYesLayout;
    public final LinearLayout beneficiaryLayout;
    public final LinearLayout insuranceCardLayout;
    public final TextView insuranceDurationText;
    /**
     * The three link texts are plain TextViews, and bind makes none of them clickable or sets any
     * link behaviour on them.
     */
    public final TextView eligibilityLinkText;
    public final TextView cancellationLinkText;
    public final TextView termsLinkText;
    /**
     * The days spinner is only looked up and cast. bind sets no adapter and no selection on it.
     */
    public final Spinner insuranceDaysSpinner;
    public final LinearLayout benefitLayout;
    public final TextView insurancePackageText;
    public final TextView insurancePriceText;
    public final TextView insuranceHeaderText;
    public final TextView insuranceDescriptionText;
    public final TextView beneficiaryTitleText;
    public final TextView insuranceYesText;
    public final TextView insuranceNoText;
    public final TextView benefitTitleText;
    public final TextView termsTitleText;

    /**
     * Positional and private, and bind is its only caller, passing the root and then the 35
     * children in field order. Most parameters share the TextView or LinearLayout type, so
     * swapping two of them still compiles and silently points a field at the wrong view.
     */
    private HotelGuestFormInsuranceLayoutBinding(LinearLayout rootView,
                                                 RadioButton insuranceYesRadioButton,
                                                 RadioButton insuranceNoRadioButton,
                                                 TextView beneficiaryFirstNameEditText,
                                                 TextView beneficiaryLastNameEditText,
                                                 TextView phoneCodeText,
                                                 TextView beneficiaryPhoneEditText,
                                                 TextView beneficiaryFirstNameErrorText,
                                                 TextView beneficiaryFirstNameLabel,
                                                 LinearLayout beneficiaryFirstNameLayout,
                                                 TextView beneficiaryLastNameLabel,
                                                 TextView beneficiaryLastNameErrorText,
                                                 LinearLayout beneficiaryLastNameLayout,
                                                 TextView beneficiaryPhoneErrorText,
                                                 TextView beneficiaryPhoneLabel,
                                                 LinearLayout beneficiaryPhoneLayout,
                                                 RecyclerView benefitRecyclerView,
                                                 LinearLayout insuranceNoLayout,
                                                 LinearLayout insuranceYesLayout,
                                                 LinearLayout beneficiaryLayout,
                                                 LinearLayout insuranceCardLayout,
                                                 TextView insuranceDurationText,
                                                 TextView eligibilityLinkText,
                                                 TextView cancellationLinkText,
                                                 TextView termsLinkText,
                                                 Spinner insuranceDaysSpinner,
                                                 LinearLayout benefitLayout,
                                                 TextView insurancePackageText,
                                                 TextView insurancePriceText,
                                                 TextView insuranceHeaderText,
                                                 TextView insuranceDescriptionText,
                                                 TextView beneficiaryTitleText,
                                                 TextView insuranceYesText,
                                                 TextView insuranceNoText,
                                                 TextView benefitTitleText,
                                                 TextView termsTitleText) {
        // Plain stores with no null checks. The non-null guarantee comes from bind, which never
        // reaches this constructor while any lookup result is null.
        this.rootView = rootView;
        this.insuranceYesRadioButton = insuranceYesRadioButton;
        this.insuranceNoRadioButton = insuranceNoRadioButton;
        this.beneficiaryFirstNameEditText = beneficiaryFirstNameEditText;
        this.beneficiaryLastNameEditText = beneficiaryLastNameEditText;
        this.phoneCodeText = phoneCodeText;
        this.beneficiaryPhoneEditText = beneficiaryPhoneEditText;
        this.beneficiaryFirstNameErrorText = beneficiaryFirstNameErrorText;
        this.beneficiaryFirstNameLabel = beneficiaryFirstNameLabel;
        this.beneficiaryFirstNameLayout = beneficiaryFirstNameLayout;
        this.beneficiaryLastNameLabel = beneficiaryLastNameLabel;
        this.beneficiaryLastNameErrorText = beneficiaryLastNameErrorText;
        this.beneficiaryLastNameLayout = beneficiaryLastNameLayout;
        this.beneficiaryPhoneErrorText = beneficiaryPhoneErrorText;
        this.beneficiaryPhoneLabel = beneficiaryPhoneLabel;
        this.beneficiaryPhoneLayout = beneficiaryPhoneLayout;
        this.benefitRecyclerView = benefitRecyclerView;
        this.insuranceNoLayout = insuranceNoLayout;
        this.insuranceYesLayout = insuranceYesLayout;
        this.beneficiaryLayout = beneficiaryLayout;
        this.insuranceCardLayout = insuranceCardLayout;
        this.insuranceDurationText = insuranceDurationText;
        this.eligibilityLinkText = eligibilityLinkText;
        this.cancellationLinkText = cancellationLinkText;
        this.termsLinkText = termsLinkText;
        this.insuranceDaysSpinner = insuranceDaysSpinner;
        this.benefitLayout = benefitLayout;
        this.insurancePackageText = insurancePackageText;
        this.insurancePriceText = insurancePriceText;
        this.insuranceHeaderText = insuranceHeaderText;
        this.insuranceDescriptionText = insuranceDescriptionText;
        this.beneficiaryTitleText = beneficiaryTitleText;
        this.insuranceYesText = insuranceYesText;
        this.insuranceNoText = insuranceNoText;
        this.benefitTitleText = benefitTitleText;
        this.termsTitleText = termsTitleText;
    }

    /**
     * Returns the LinearLayout given to bind. There is no inflate here, so this is the section's
     * own view inside the parent layout and not something this class created.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks each child ID under the section's view, in the same order as the fields are declared.
     * The first null result ends the search and becomes an exception. Only when all 35 views are
     * present does bind build the binding.
     */
    public static HotelGuestFormInsuranceLayoutBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // A labeled block used as a forward jump: every break missingId skips the rest of the
        // block, including the return, and lands on the exception code after it. The return inside
        // is the only normal exit, so leaving the block always means a lookup failed.
        missingId: {
            // Each step sets id first and then looks up with that same variable, so the reported
            // ID is always the one that was searched. The cast runs before the null check, so a
            // view of another class under this ID throws ClassCastException instead of being
            // reported as missing.
            id = R.id.insuranceYesRadioButton;
            RadioButton insuranceYesRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (insuranceYesRadioButton == null) {
                break missingId;
            }
            id = R.id.insuranceNoRadioButton;
            RadioButton insuranceNoRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (insuranceNoRadioButton == null) {
                break missingId;
            }
            // If beneficiaryFirstNameEditText is absent, none of the later views, such as the
            // labels, error texts and layouts, is looked up at all.
            id = R.id.beneficiaryFirstNameEditText;
            TextView beneficiaryFirstNameEditText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryFirstNameEditText == null) {
                break missingId;
            }
            id = R.id.beneficiaryLastNameEditText;
            TextView beneficiaryLastNameEditText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryLastNameEditText == null) {
                break missingId;
            }
            id = R.id.phoneCodeText;
            TextView phoneCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneCodeText == null) {
                break missingId;
            }
            id = R.id.beneficiaryPhoneEditText;
            TextView beneficiaryPhoneEditText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryPhoneEditText == null) {
                break missingId;
            }
            id = R.id.beneficiaryFirstNameErrorText;
            TextView beneficiaryFirstNameErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryFirstNameErrorText == null) {
                break missingId;
            }
            id = R.id.beneficiaryFirstNameLabel;
            TextView beneficiaryFirstNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryFirstNameLabel == null) {
                break missingId;
            }
            id = R.id.beneficiaryFirstNameLayout;
            LinearLayout beneficiaryFirstNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryFirstNameLayout == null) {
                break missingId;
            }
            id = R.id.beneficiaryLastNameLabel;
            TextView beneficiaryLastNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryLastNameLabel == null) {
                break missingId;
            }
            id = R.id.beneficiaryLastNameErrorText;
            TextView beneficiaryLastNameErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryLastNameErrorText == null) {
                break missingId;
            }
            id = R.id.beneficiaryLastNameLayout;
            LinearLayout beneficiaryLastNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryLastNameLayout == null) {
                break missingId;
            }
            id = R.id.beneficiaryPhoneErrorText;
            TextView beneficiaryPhoneErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryPhoneErrorText == null) {
                break missingId;
            }
            id = R.id.beneficiaryPhoneLabel;
            TextView beneficiaryPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryPhoneLabel == null) {
                break missingId;
            }
            id = R.id.beneficiaryPhoneLayout;
            LinearLayout beneficiaryPhoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryPhoneLayout == null) {
                break missingId;
            }
            // Cast to the androidx RecyclerView class, so a view of any other list class under
            // this ID fails the cast here.
            id = R.id.benefitRecyclerView;
            RecyclerView benefitRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (benefitRecyclerView == null) {
                break missingId;
            }
            id = R.id.insuranceNoLayout;
            LinearLayout insuranceNoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceNoLayout == null) {
                break missingId;
            }
            id = R.id.insuranceYesLayout;
            LinearLayout insuranceYesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceYesLayout == null) {
                break missingId;
            }
            id = R.id.beneficiaryLayout;
            LinearLayout beneficiaryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryLayout == null) {
                break missingId;
            }
            id = R.id.insuranceCardLayout;
            LinearLayout insuranceCardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceCardLayout == null) {
                break missingId;
            }
            id = R.id.insuranceDurationText;
            TextView insuranceDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceDurationText == null) {
                break missingId;
            }
            id = R.id.eligibilityLinkText;
            TextView eligibilityLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eligibilityLinkText == null) {
                break missingId;
            }
            id = R.id.cancellationLinkText;
            TextView cancellationLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancellationLinkText == null) {
                break missingId;
            }
            id = R.id.termsLinkText;
            TextView termsLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (termsLinkText == null) {
                break missingId;
            }
            // Cast like the text views, so the view under this ID must be a Spinner or a subclass
            // of it.
            id = R.id.insuranceDaysSpinner;
            Spinner insuranceDaysSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (insuranceDaysSpinner == null) {
                break missingId;
            }
            id = R.id.benefitLayout;
            LinearLayout benefitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (benefitLayout == null) {
                break missingId;
            }
            id = R.id.insurancePackageText;
            TextView insurancePackageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insurancePackageText == null) {
                break missingId;
            }
            id = R.id.insurancePriceText;
            TextView insurancePriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insurancePriceText == null) {
                break missingId;
            }
            id = R.id.insuranceHeaderText;
            TextView insuranceHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceHeaderText == null) {
                break missingId;
            }
            id = R.id.insuranceDescriptionText;
            TextView insuranceDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceDescriptionText == null) {
                break missingId;
            }
            id = R.id.beneficiaryTitleText;
            TextView beneficiaryTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryTitleText == null) {
                break missingId;
            }
            id = R.id.insuranceYesText;
            TextView insuranceYesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceYesText == null) {
                break missingId;
            }
            id = R.id.insuranceNoText;
            TextView insuranceNoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceNoText == null) {
                break missingId;
            }
            id = R.id.benefitTitleText;
            TextView benefitTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (benefitTitleText == null) {
                break missingId;
            }
            // Last lookup. Once this check passes, all 35 locals are non-null, which is what the
            // binding's public fields rely on.
            id = R.id.termsTitleText;
            TextView termsTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (termsTitleText == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout only after every child was found. If the view is
            // some other ViewGroup, bind throws ClassCastException here even though all the
            // children exist.
            return new HotelGuestFormInsuranceLayoutBinding((LinearLayout) rootView,
                insuranceYesRadioButton,
                insuranceNoRadioButton,
                beneficiaryFirstNameEditText,
                beneficiaryLastNameEditText,
                phoneCodeText,
                beneficiaryPhoneEditText,
                beneficiaryFirstNameErrorText,
                beneficiaryFirstNameLabel,
                beneficiaryFirstNameLayout,
                beneficiaryLastNameLabel,
                beneficiaryLastNameErrorText,
                beneficiaryLastNameLayout,
                beneficiaryPhoneErrorText,
                beneficiaryPhoneLabel,
                beneficiaryPhoneLayout,
                benefitRecyclerView,
                insuranceNoLayout,
                insuranceYesLayout,
                beneficiaryLayout,
                insuranceCardLayout,
                insuranceDurationText,
                eligibilityLinkText,
                cancellationLinkText,
                termsLinkText,
                insuranceDaysSpinner,
                benefitLayout,
                insurancePackageText,
                insurancePriceText,
                insuranceHeaderText,
                insuranceDescriptionText,
                beneficiaryTitleText,
                insuranceYesText,
                insuranceNoText,
                benefitTitleText,
                termsTitleText);
        }
        // Reached only through a break, with id still holding the ID whose lookup returned null.
        // For example, if both radio buttons are found but beneficiaryFirstNameEditText is not, id
        // equals R.id.beneficiaryFirstNameEditText, and getResourceName gives its full name in
        // package:type/entry form.
        String name = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException carrying that resource name, and a wrong
        // view type surfaces earlier as ClassCastException. In neither case is a binding returned.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
