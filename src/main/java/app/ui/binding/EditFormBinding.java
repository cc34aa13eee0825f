/*
 * Gives typed access to the views of an edit-form layout so callers use fields instead of repeated
 * ID lookups. The static bind method looks up a fixed list of resource IDs under a given root in
 * one pass and checks each result for null. Views that come from included layouts are wrapped in
 * their own nested bindings. Everything found is handed to the private constructor, which only
 * stores it. The first absent view stops the pass, and bind throws a NullPointerException naming
 * that ID, so it never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;
import android.widget.Button;

/**
 * Instances come only from bind, because the constructor is private, and every view field is final
 * and set exactly once.
 */
public final class EditFormBinding {

  /**
   * Root of the bound tree, which is the object passed to bind, cast to RelativeLayout; a root of
   * any other type makes bind throw ClassCastException.
   */
  private final RelativeLayout rootLayout;

  public final ImageView avatarView;

  public final ImageButton closeButton;

  public final LinearLayout nameRow;

  public final LinearLayout emailRow;

  public final RelativeLayout passwordContainer;

  public final CardView headerCard;

  public final LinearLayout bodyLayout;

  public final CardView footerCard;

  public final TextInputLayout emailInput;

  public final RelativeLayout phoneContainer;

  public final LinearLayout addressRow;

  public final View separatorView;

  public final TextView nameLabel;

  public final TextInputLayout passwordInput;

  public final TextView passwordLabel;

  public final EditText searchField;

  public final LinearLayout optionsRow;

  public final TextView hintText;

  public final TextView errorText;

  public final RelativeLayout toolbarLayout;

  public final CheckBox rememberCheck;

  public final LinearLayout termsRow;

  public final TextView termsText;

  public final ImageView logoView;

  public final TextView subtitleLabel;

  public final TextView captionText;

  public final EditText phoneInput;

  public final CardView infoCard;

  public final RelativeLayout listContainer;

  /**
   * Nested binding for an included layout: bind finds the include's root by ID and passes it to
   * ImageCardBinding.bind, so that layout's children are reached through this object rather than
   * through fields of this class.
   */
  public final ImageCardBinding includedItem;

  /**
   * Not looked up by ID: bind passes the root view itself in this slot, so this field and
   * rootLayout hold the same RelativeLayout.
   */
  public final RelativeLayout emptyStateLayout;

  public final LinearLayout progressRow;

  public final EditText commentField;

  public final TextView counterText;

  public final NestedScrollView scrollView;

  public final TextView sectionTitle;

  public final TextView sectionSubtitle;

  public final TextView moreText;

  /**
   * Only the RecyclerView instances are captured; nothing here sets an adapter or layout manager,
   * so the caller has to attach those before any items appear.
   */
  public final RecyclerView primaryList;

  /**
   * Nested binding built by PageDetailBinding.bind from the included layout's root, found under
   * the formIncludedList ID.
   */
  public final PageDetailBinding includedList;

  public final RecyclerView secondaryList;

  public final TextView stepOneText;

  public final TextView stepTwoText;

  public final TextView stepThreeText;

  public final TextView stepFourText;

  public final TextView summaryText;

  public final TextView totalText;

  public final TextView discountText;

  public final TextInputLayout zipInput;

  public final TextView zipHint;

  public final TextView zipError;

  public final TextView footerText;

  public final View bottomDivider;

  public final View topDivider;

  public final RecyclerView passengerList;

  public final Button backButton;

  public final ImageView expandArrow;

  public final ImageView moreDestinationsIcon;

  public final ImageView backIcon;

  public final TextView backLabel;

  /**
   * Nested binding for the included price summary bar, created by
   * EditFormPriceSummaryBarBinding.bind from the view found under formPriceSummaryBar.
   */
  public final EditFormPriceSummaryBarBinding priceSummaryBar;

  /**
   * Nested binding for the included price breakdown, created the same way from the view found
   * under formPriceBreakdown.
   */
  public final EditFormPriceBreakdownBinding priceBreakdown;

  public final LinearLayout loginPromptLayout;

  public final TextView policyLinkText;

  public final TextInputLayout salutationLayout;

  public final TextInputLayout phoneCodeLayout;

  public final CheckBox termsCheckBox;

  public final TextView passengerError;

  public final LinearLayout destinationRow;

  public final TextView originText;

  public final TextView tripTypeText;

  public final TextView destinationSummaryText;

  public final TextView destinationFullText;

  public final TextView travelDatesText;

  public final TextView travelerSummaryText;

  public final TextView contactHeader;

  public final TextView priceHeaderText;

  public final EditText firstNameInput;

  public final TextInputLayout lastNameLayout;

  public final TextInputLayout emailLayout;

  public final TextView firstNameError;

  public final TextView lastNameError;

  public final TextView phoneError;

  public final TextView emailError;

  public final TextView insuranceInfoText;

  public final LinearLayout basicCoverageContainer;

  public final RecyclerView extraCoverageList;

  public final TextView extraCoverageHeader;

  public final Button continueButton;

  /**
   * Stores each argument unchanged and checks nothing, because bind, its only caller, has already
   * rejected nulls. Arguments are matched by position alone. Adding a view therefore means a new
   * field, a parameter here and an argument at the same position in bind's return. Two
   * neighbouring parameters of the same type given in swapped order would still compile and would
   * quietly cross the two fields.
   */
  private EditFormBinding(RelativeLayout rootLayout, ImageView avatarView,
      ImageButton closeButton, LinearLayout nameRow, LinearLayout emailRow,
      RelativeLayout passwordContainer, CardView headerCard, LinearLayout bodyLayout,
      CardView footerCard, TextInputLayout emailInput, RelativeLayout phoneContainer,
      LinearLayout addressRow, View separatorView, TextView nameLabel,
      TextInputLayout passwordInput, TextView passwordLabel, EditText searchField,
      LinearLayout optionsRow, TextView hintText, TextView errorText,
      RelativeLayout toolbarLayout, CheckBox rememberCheck, LinearLayout termsRow,
      TextView termsText, ImageView logoView, TextView subtitleLabel,
      TextView captionText, EditText phoneInput, CardView infoCard,
      RelativeLayout listContainer, ImageCardBinding includedItem,
      RelativeLayout emptyStateLayout, LinearLayout progressRow,
      EditText commentField, TextView counterText, NestedScrollView scrollView,
      TextView sectionTitle, TextView sectionSubtitle, TextView moreText,
      RecyclerView primaryList, PageDetailBinding includedList,
      RecyclerView secondaryList, TextView stepOneText, TextView stepTwoText,
      TextView stepThreeText, TextView stepFourText, TextView summaryText,
      TextView totalText, TextView discountText, TextInputLayout zipInput,
      TextView zipHint, TextView zipError, TextView footerText,
      View bottomDivider, View topDivider,
      RecyclerView passengerList,
      Button backButton,
      ImageView expandArrow,
      ImageView moreDestinationsIcon,
      ImageView backIcon,
      TextView backLabel,
      EditFormPriceSummaryBarBinding priceSummaryBar,
      EditFormPriceBreakdownBinding priceBreakdown,
      LinearLayout loginPromptLayout,
      TextView policyLinkText,
      TextInputLayout salutationLayout,
      TextInputLayout phoneCodeLayout,
      CheckBox termsCheckBox,
      TextView passengerError,
      LinearLayout destinationRow,
      TextView originText,
      TextView tripTypeText,
      TextView destinationSummaryText,
      TextView destinationFullText,
      TextView travelDatesText,
      TextView travelerSummaryText,
      TextView contactHeader,
      TextView priceHeaderText,
      EditText firstNameInput,
      TextInputLayout lastNameLayout,
      TextInputLayout emailLayout,
      TextView firstNameError,
      TextView lastNameError,
      TextView phoneError,
      TextView emailError,
      TextView insuranceInfoText,
      LinearLayout basicCoverageContainer,
      RecyclerView extraCoverageList,
      TextView extraCoverageHeader,
      Button continueButton) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.closeButton = closeButton;
    this.nameRow = nameRow;
    this.emailRow = emailRow;
    this.passwordContainer = passwordContainer;
    this.headerCard = headerCard;
    this.bodyLayout = bodyLayout;
    this.footerCard = footerCard;
    this.emailInput = emailInput;
    this.phoneContainer = phoneContainer;
    this.addressRow = addressRow;
    this.separatorView = separatorView;
    this.nameLabel = nameLabel;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.searchField = searchField;
    this.optionsRow = optionsRow;
    this.hintText = hintText;
    this.errorText = errorText;
    this.toolbarLayout = toolbarLayout;
    this.rememberCheck = rememberCheck;
    this.termsRow = termsRow;
    this.termsText = termsText;
    this.logoView = logoView;
    this.subtitleLabel = subtitleLabel;
    this.captionText = captionText;
    this.phoneInput = phoneInput;
    this.infoCard = infoCard;
    this.listContainer = listContainer;
    this.includedItem = includedItem;
    this.emptyStateLayout = emptyStateLayout;
    this.progressRow = progressRow;
    this.commentField = commentField;
    this.counterText = counterText;
    this.scrollView = scrollView;
    this.sectionTitle = sectionTitle;
    this.sectionSubtitle = sectionSubtitle;
    this.moreText = moreText;
    this.primaryList = primaryList;
    this.includedList = includedList;
    this.secondaryList = secondaryList;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.stepFourText = stepFourText;
    this.summaryText = summaryText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.zipInput = zipInput;
    this.zipHint = zipHint;
    this.zipError = zipError;
    this.footerText = footerText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.passengerList = passengerList;
    this.backButton = backButton;
    this.expandArrow = expandArrow;
    this.moreDestinationsIcon = moreDestinationsIcon;
    this.backIcon = backIcon;
    this.backLabel = backLabel;
    this.priceSummaryBar = priceSummaryBar;
    this.priceBreakdown = priceBreakdown;
    this.loginPromptLayout = loginPromptLayout;
    this.policyLinkText = policyLinkText;
    this.salutationLayout = salutationLayout;
    this.phoneCodeLayout = phoneCodeLayout;
    this.termsCheckBox = termsCheckBox;
    this.passengerError = passengerError;
    this.destinationRow = destinationRow;
    this.originText = originText;
    this.tripTypeText = tripTypeText;
    this.destinationSummaryText = destinationSummaryText;
    this.destinationFullText = destinationFullText;
    this.travelDatesText = travelDatesText;
    this.travelerSummaryText = travelerSummaryText;
    this.contactHeader = contactHeader;
    this.priceHeaderText = priceHeaderText;
    this.firstNameInput = firstNameInput;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.firstNameError = firstNameError;
    this.lastNameError = lastNameError;
    this.phoneError = phoneError;
    this.emailError = emailError;
    this.insuranceInfoText = insuranceInfoText;
    this.basicCoverageContainer = basicCoverageContainer;
    this.extraCoverageList = extraCoverageList;
    this.extraCoverageHeader = extraCoverageHeader;
    this.continueButton = continueButton;
  }

  /**
   * Binds a view tree that has already been inflated and does not inflate anything itself. Each ID
   * is looked up under rootView in the fixed order below, and nested includes are bound as soon as
   * their root is found. The method therefore returns only when every required view exists.
   * Otherwise it throws, and an exception raised inside a nested bind call passes straight out of
   * here.
   */
  public static EditFormBinding bind(View rootView) {
    // Finds each required child view; a missing one leaves the block and is reported by its ID.
    int id;
    // The labeled block lets any null check jump past the return with break. Because id is
    // reassigned just before each lookup, it still holds the failing ID when control reaches the
    // code after the block.
    missingId: {
      // Setting id before the lookup rather than after is what makes the error name the missing
      // view; swapping the two lines would report the previous view's ID instead.
      id = R.id.formAvatarView;
      // The explicit cast is checked at run time, so a view with this ID that is not an ImageView
      // throws ClassCastException here instead of taking the missing-view path.
      ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.formCloseButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.formNameRow;
      LinearLayout nameRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.formEmailRow;
      LinearLayout emailRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.formPasswordContainer;
      RelativeLayout passwordContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      // CardView here is the androidx class, so the layout element with this ID must be that class
      // or a subclass, or the cast fails.
      id = R.id.formHeaderCard;
      CardView headerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.formBodyLayout;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.formFooterCard;
      CardView footerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      // The field holds the TextInputLayout wrapper; the EditText inside it is not looked up
      // separately and has to be reached through the layout.
      id = R.id.formEmailInput;
      TextInputLayout emailInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.formPhoneContainer;
      RelativeLayout phoneContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.formAddressRow;
      LinearLayout addressRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.formSeparatorView;
      // A plain View needs no cast, so a view of any type carrying this ID is accepted.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.formNameLabel;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.formPasswordInput;
      TextInputLayout passwordInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.formPasswordLabel;
      TextView passwordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.formSearchField;
      EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.formOptionsRow;
      LinearLayout optionsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = R.id.formHintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.formErrorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.formToolbarLayout;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Only the CheckBox is captured; its checked state is read or changed by whoever holds the
      // binding, not here.
      id = R.id.formRememberCheck;
      CheckBox rememberCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rememberCheck == null) {
        break missingId;
      }

      id = R.id.formTermsRow;
      LinearLayout termsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (termsRow == null) {
        break missingId;
      }

      id = R.id.formTermsText;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.formLogoView;
      ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.formSubtitleLabel;
      TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.formCaptionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.formPhoneInput;
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.formInfoCard;
      CardView infoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.formListContainer;
      RelativeLayout listContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.formIncludedItem;
      // The include's root is fetched as a plain View and null-checked first, so the nested bind
      // below always receives a non-null root.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The included layout's children are resolved by ImageCardBinding.bind against this root,
      // not against rootView; the result fills the includedItem slot.
      ImageCardBinding binding2 = ImageCardBinding.bind(includedItem);

      // No lookup for emptyStateLayout appears in this sequence, because that constructor argument
      // is filled from rootView in the return.
      id = R.id.formProgressRow;
      LinearLayout progressRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressRow == null) {
        break missingId;
      }

      id = R.id.formCommentField;
      EditText commentField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.formCounterText;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.formScrollView;
      // NestedScrollView is the androidx class, so the cast requires the layout to use it or a
      // subclass under this ID.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.formSectionTitle;
      TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.formSectionSubtitle;
      TextView sectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.formMoreText;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.formPrimaryList;
      RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.formIncludedList;
      // Same include pattern as formIncludedItem: null-check the include root, then build its
      // nested binding.
      View includedList = ViewBindings.findChildViewById(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      // Bound right after its root is found, so any exception from PageDetailBinding.bind
      // propagates before formSecondaryList and later IDs are checked.
      PageDetailBinding binding4 = PageDetailBinding.bind(includedList);

      id = R.id.formSecondaryList;
      RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.formStepOneText;
      TextView stepOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.formStepTwoText;
      TextView stepTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.formStepThreeText;
      TextView stepThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      id = R.id.formStepFourText;
      TextView stepFourText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFourText == null) {
        break missingId;
      }

      id = R.id.formSummaryText;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.formTotalText;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.formDiscountText;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.formZipInput;
      TextInputLayout zipInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.formZipHint;
      TextView zipHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zipHint == null) {
        break missingId;
      }

      id = R.id.formZipError;
      TextView zipError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zipError == null) {
        break missingId;
      }

      id = R.id.formFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Every step repeats the same three parts: assign id, find the view, break on null. A new
      // required view is added by appending one such step, then a matching field, constructor
      // parameter and return argument.
      id = R.id.formBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.formTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.formPassengerList;
      // From here on the lookups drop the cast because findChildViewById is generic. The declared
      // variable type is inferred and checked on assignment, so a wrong view type still throws
      // ClassCastException.
      RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }
      id = R.id.formBackButton;
      // Button, unlike the ImageButton used for closeButton, is a TextView subclass, so the layout
      // element under this ID must be a Button or a subclass of it.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.formExpandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }
      id = R.id.formMoreDestinationsIcon;
      ImageView moreDestinationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreDestinationsIcon == null) {
        break missingId;
      }
      id = R.id.formBackIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.formBackLabel;
      TextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }
      id = R.id.formPriceSummaryBar;
      // The summary bar's root is found first and then wrapped in its own nested binding on the
      // next line.
      View priceSummaryBarView = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryBarView == null) {
        break missingId;
      }
      // Built immediately, before the breakdown lookup, so any exception from
      // EditFormPriceSummaryBarBinding.bind ends this method before later IDs are examined.
      EditFormPriceSummaryBarBinding priceSummaryBar = EditFormPriceSummaryBarBinding.bind(priceSummaryBarView);
      id = R.id.formPriceBreakdown;
      View priceBreakdownView = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownView == null) {
        break missingId;
      }
      // Built right after its root passes the null check, following the same order rule as the
      // summary bar.
      EditFormPriceBreakdownBinding priceBreakdown = EditFormPriceBreakdownBinding.bind(priceBreakdownView);
      id = R.id.formLoginPromptLayout;
      LinearLayout loginPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPromptLayout == null) {
        break missingId;
      }
      id = R.id.formPolicyLinkText;
      TextView policyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (policyLinkText == null) {
        break missingId;
      }
      id = R.id.formSalutationLayout;
      // The salutation and phone-code fields are captured as TextInputLayout wrappers, like the
      // other input layouts, so their inner text views are reached through them.
      TextInputLayout salutationLayout = ViewBindings.findChildViewById(rootView, id);
      if (salutationLayout == null) {
        break missingId;
      }
      id = R.id.formPhoneCodeLayout;
      TextInputLayout phoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLayout == null) {
        break missingId;
      }
      id = R.id.formTermsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }
      id = R.id.formPassengerError;
      TextView passengerError = ViewBindings.findChildViewById(rootView, id);
      if (passengerError == null) {
        break missingId;
      }
      id = R.id.formDestinationRow;
      LinearLayout destinationRow = ViewBindings.findChildViewById(rootView, id);
      if (destinationRow == null) {
        break missingId;
      }
      id = R.id.formOriginText;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }
      id = R.id.formTripTypeText;
      TextView tripTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeText == null) {
        break missingId;
      }
      id = R.id.formDestinationSummaryText;
      TextView destinationSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (destinationSummaryText == null) {
        break missingId;
      }
      id = R.id.formDestinationFullText;
      TextView destinationFullText = ViewBindings.findChildViewById(rootView, id);
      if (destinationFullText == null) {
        break missingId;
      }
      id = R.id.formTravelDatesText;
      TextView travelDatesText = ViewBindings.findChildViewById(rootView, id);
      if (travelDatesText == null) {
        break missingId;
      }
      id = R.id.formTravelerSummaryText;
      TextView travelerSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (travelerSummaryText == null) {
        break missingId;
      }
      id = R.id.formContactHeader;
      TextView contactHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactHeader == null) {
        break missingId;
      }
      id = R.id.formPriceHeaderText;
      TextView priceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (priceHeaderText == null) {
        break missingId;
      }
      id = R.id.formFirstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }
      id = R.id.formLastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }
      id = R.id.formEmailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.formFirstNameError;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }
      id = R.id.formLastNameError;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }
      id = R.id.formPhoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }
      id = R.id.formEmailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }
      id = R.id.formInsuranceInfoText;
      TextView insuranceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInfoText == null) {
        break missingId;
      }
      id = R.id.formBasicCoverageContainer;
      LinearLayout basicCoverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicCoverageContainer == null) {
        break missingId;
      }
      id = R.id.formExtraCoverageList;
      RecyclerView extraCoverageList = ViewBindings.findChildViewById(rootView, id);
      if (extraCoverageList == null) {
        break missingId;
      }
      id = R.id.formExtraCoverageHeader;
      TextView extraCoverageHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraCoverageHeader == null) {
        break missingId;
      }
      id = R.id.formContinueButton;
      // Last required view; reaching the return below means every lookup in the block found a
      // view.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      // Argument order must match the constructor parameters position for position. rootView is
      // cast twice, once for rootLayout and once in the emptyStateLayout slot, so both fields hold
      // the same object.
      return new EditFormBinding((RelativeLayout) rootView, avatarView, closeButton, nameRow,
          emailRow, passwordContainer, headerCard, bodyLayout, footerCard, emailInput,
          phoneContainer, addressRow, separatorView, nameLabel, passwordInput, passwordLabel,
          searchField, optionsRow, hintText, errorText, toolbarLayout, rememberCheck, termsRow,
          termsText, logoView, subtitleLabel, captionText, phoneInput, infoCard, listContainer,
          binding2, (RelativeLayout) rootView, progressRow, commentField, counterText, scrollView,
          sectionTitle, sectionSubtitle, moreText, primaryList, binding4, secondaryList, stepOneText,
          stepTwoText, stepThreeText, stepFourText, summaryText, totalText, discountText, zipInput,
          zipHint, zipError, footerText, bottomDivider, topDivider,
          passengerList,
          backButton,
          expandArrow,
          moreDestinationsIcon,
          backIcon,
          backLabel,
          priceSummaryBar,
          priceBreakdown,
          loginPromptLayout,
          policyLinkText,
          salutationLayout,
          phoneCodeLayout,
          termsCheckBox,
          passengerError,
          destinationRow,
          originText,
          tripTypeText,
          destinationSummaryText,
          destinationFullText,
          travelDatesText,
          travelerSummaryText,
          contactHeader,
          priceHeaderText,
          firstNameInput,
          lastNameLayout,
          emailLayout,
          firstNameError,
          lastNameError,
          phoneError,
          emailError,
          insuranceInfoText,
          basicCoverageContainer,
          extraCoverageList,
          extraCoverageHeader,
          continueButton);
    }
    // Only reached through a break, with id holding the failing ID. getResourceName turns it into
    // the package:type/entry form and throws Resources.NotFoundException if the ID is unknown to
    // these resources. The local String may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with absent views; for
    // example, a layout lacking formCloseButton gives a message ending in id/formCloseButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
