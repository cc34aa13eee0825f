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

import n3.a_2;
import app.res2.ResourceIds;

/**
 * Typed references to the views of the edit form layout. All fields are final and non-null.
 * includedItem and includedList hold bindings for included layouts rather than views.
 */
public final class EditFormBinding {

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

  public final TextInputLayout phoneInput;

  public final CardView infoCard;

  public final RelativeLayout listContainer;

  /**
   * The views inside the included layout are reached through this binding, not through fields of
   * this class.
   */
  public final ImageCardBinding includedItem;

  /**
   * This is the root view itself, so it is the same object as rootLayout.
   */
  public final RelativeLayout emptyStateLayout;

  public final LinearLayout progressRow;

  public final EditText commentField;

  public final TextView counterText;

  public final NestedScrollView scrollView;

  public final TextView sectionTitle;

  public final TextView sectionSubtitle;

  public final TextView moreText;

  public final RecyclerView primaryList;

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

  /**
   * Private; only bind calls it, after every view argument has been checked for null.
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
      TextView captionText, TextInputLayout phoneInput, CardView infoCard,
      RelativeLayout listContainer, ImageCardBinding includedItem,
      RelativeLayout emptyStateLayout, LinearLayout progressRow,
      EditText commentField, TextView counterText, NestedScrollView scrollView,
      TextView sectionTitle, TextView sectionSubtitle, TextView moreText,
      RecyclerView primaryList, PageDetailBinding includedList,
      RecyclerView secondaryList, TextView stepOneText, TextView stepTwoText,
      TextView stepThreeText, TextView stepFourText, TextView summaryText,
      TextView totalText, TextView discountText, TextInputLayout zipInput,
      TextView zipHint, TextView zipError, TextView footerText,
      View bottomDivider, View topDivider) {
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
  }

  /**
   * rootView must be the form layout's root and a RelativeLayout; the final constructor call casts
   * it. A view of the wrong type under any ID throws ClassCastException at its cast, and no
   * binding is returned.
   */
  public static EditFormBinding bind(View rootView) {
    // Finds each required child view; a missing one leaves the block and is reported by its ID.
    int id;
    missingId: {
      // Each step assigns id before its lookup so a break leaves the failing ID in id. Reordering
      // steps changes only which missing view is reported first, not the result on success.
      id = ResourceIds.formAvatarView;
      ImageView avatarView = (ImageView) a_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.formCloseButton;
      ImageButton closeButton = (ImageButton) a_2.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.formNameRow;
      LinearLayout nameRow = (LinearLayout) a_2.a(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = ResourceIds.formEmailRow;
      LinearLayout emailRow = (LinearLayout) a_2.a(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = ResourceIds.formPasswordContainer;
      RelativeLayout passwordContainer = (RelativeLayout) a_2.a(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = ResourceIds.formHeaderCard;
      CardView headerCard = (CardView) a_2.a(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = ResourceIds.formBodyLayout;
      LinearLayout bodyLayout = (LinearLayout) a_2.a(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.formFooterCard;
      CardView footerCard = (CardView) a_2.a(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = ResourceIds.formEmailInput;
      TextInputLayout emailInput = (TextInputLayout) a_2.a(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.formPhoneContainer;
      RelativeLayout phoneContainer = (RelativeLayout) a_2.a(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = ResourceIds.formAddressRow;
      LinearLayout addressRow = (LinearLayout) a_2.a(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = ResourceIds.formSeparatorView;
      // Kept as a plain View with no cast, so any view type under this ID is accepted. The two
      // dividers near the end work the same way.
      View separatorView = a_2.a(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.formNameLabel;
      TextView nameLabel = (TextView) a_2.a(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ResourceIds.formPasswordInput;
      TextInputLayout passwordInput = (TextInputLayout) a_2.a(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.formPasswordLabel;
      TextView passwordLabel = (TextView) a_2.a(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = ResourceIds.formSearchField;
      EditText searchField = (EditText) a_2.a(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ResourceIds.formOptionsRow;
      LinearLayout optionsRow = (LinearLayout) a_2.a(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = ResourceIds.formHintText;
      TextView hintText = (TextView) a_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.formErrorText;
      TextView errorText = (TextView) a_2.a(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.formToolbarLayout;
      RelativeLayout toolbarLayout = (RelativeLayout) a_2.a(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ResourceIds.formRememberCheck;
      CheckBox rememberCheck = (CheckBox) a_2.a(rootView, id);
      if (rememberCheck == null) {
        break missingId;
      }

      id = ResourceIds.formTermsRow;
      LinearLayout termsRow = (LinearLayout) a_2.a(rootView, id);
      if (termsRow == null) {
        break missingId;
      }

      id = ResourceIds.formTermsText;
      TextView termsText = (TextView) a_2.a(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = ResourceIds.formLogoView;
      ImageView logoView = (ImageView) a_2.a(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = ResourceIds.formSubtitleLabel;
      TextView subtitleLabel = (TextView) a_2.a(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ResourceIds.formCaptionText;
      TextView captionText = (TextView) a_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.formPhoneInput;
      TextInputLayout phoneInput = (TextInputLayout) a_2.a(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.formInfoCard;
      CardView infoCard = (CardView) a_2.a(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ResourceIds.formListContainer;
      RelativeLayout listContainer = (RelativeLayout) a_2.a(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The view under this ID is the included layout's root. It is checked for null here, then
      // handed whole to the nested binding.
      id = ResourceIds.formIncludedItem;
      View includedItem = a_2.a(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and whatever it throws passes through
      // this method unchanged. Such an error does not carry the message built at the end of bind.
      ImageCardBinding binding2 = ImageCardBinding.bind(includedItem);

      id = ResourceIds.formProgressRow;
      LinearLayout progressRow = (LinearLayout) a_2.a(rootView, id);
      if (progressRow == null) {
        break missingId;
      }

      id = ResourceIds.formCommentField;
      EditText commentField = (EditText) a_2.a(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = ResourceIds.formCounterText;
      TextView counterText = (TextView) a_2.a(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.formScrollView;
      NestedScrollView scrollView = (NestedScrollView) a_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.formSectionTitle;
      TextView sectionTitle = (TextView) a_2.a(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = ResourceIds.formSectionSubtitle;
      TextView sectionSubtitle = (TextView) a_2.a(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.formMoreText;
      TextView moreText = (TextView) a_2.a(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = ResourceIds.formPrimaryList;
      RecyclerView primaryList = (RecyclerView) a_2.a(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      // Same pattern as the included item: a null check on the include's root, then its own
      // binding.
      id = ResourceIds.formIncludedList;
      View includedList = a_2.a(rootView, id);
      if (includedList == null) {
        break missingId;
      }
      PageDetailBinding binding4 = PageDetailBinding.bind(includedList);

      id = ResourceIds.formSecondaryList;
      RecyclerView secondaryList = (RecyclerView) a_2.a(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ResourceIds.formStepOneText;
      TextView stepOneText = (TextView) a_2.a(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = ResourceIds.formStepTwoText;
      TextView stepTwoText = (TextView) a_2.a(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = ResourceIds.formStepThreeText;
      TextView stepThreeText = (TextView) a_2.a(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      id = ResourceIds.formStepFourText;
      TextView stepFourText = (TextView) a_2.a(rootView, id);
      if (stepFourText == null) {
        break missingId;
      }

      id = ResourceIds.formSummaryText;
      TextView summaryText = (TextView) a_2.a(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.formTotalText;
      TextView totalText = (TextView) a_2.a(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.formDiscountText;
      TextView discountText = (TextView) a_2.a(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIds.formZipInput;
      TextInputLayout zipInput = (TextInputLayout) a_2.a(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = ResourceIds.formZipHint;
      TextView zipHint = (TextView) a_2.a(rootView, id);
      if (zipHint == null) {
        break missingId;
      }

      id = ResourceIds.formZipError;
      TextView zipError = (TextView) a_2.a(rootView, id);
      if (zipError == null) {
        break missingId;
      }

      id = ResourceIds.formFooterText;
      TextView footerText = (TextView) a_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.formBottomDivider;
      View bottomDivider = a_2.a(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.formTopDivider;
      View topDivider = a_2.a(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as TextView or RelativeLayout, so a swap still compiles but binds the wrong
      // view. rootView is passed twice, as rootLayout and as emptyStateLayout, so no lookup is
      // made for the latter.
      return new EditFormBinding((RelativeLayout) rootView, avatarView, closeButton, nameRow,
          emailRow, passwordContainer, headerCard, bodyLayout, footerCard, emailInput,
          phoneContainer, addressRow, separatorView, nameLabel, passwordInput, passwordLabel,
          searchField, optionsRow, hintText, errorText, toolbarLayout, rememberCheck, termsRow,
          termsText, logoView, subtitleLabel, captionText, phoneInput, infoCard, listContainer,
          binding2, (RelativeLayout) rootView, progressRow, commentField, counterText, scrollView,
          sectionTitle, sectionSubtitle, moreText, primaryList, binding4, secondaryList, stepOneText,
          stepTwoText, stepThreeText, stepFourText, summaryText, totalText, discountText, zipInput,
          zipHint, zipError, footerText, bottomDivider, topDivider);
    }
    // Reached only through a break, so id is the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
