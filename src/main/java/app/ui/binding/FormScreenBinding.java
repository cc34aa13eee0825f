/*
 * Binds the many views of a form layout whose root is a LinearLayout: text inputs, labels, radio
 * buttons, spinners, buttons, recycler views, and error texts with their containers. Only bind is
 * provided, so the caller supplies an already inflated root. bind looks up each required child by
 * ID in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names it. When all are found, it hands them with the root to the private constructor. The root
 * is cast to LinearLayout partway through the lookups, and that same object also fills
 * fifthContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.RadioButton;

public final class FormScreenBinding {
  /**
   * Private, and this class declares no accessor for it. The same object is exposed publicly as
   * fifthContainer, because bind passes the cast root into that slot as well.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.formFirstInput, the first lookup in bind. An inflated view lacking it fails
   * before any other child is checked.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout firstContainer;

  /**
   * CustomTextView fields are cast to that exact class in bind, so the layout must declare
   * CustomTextView or a subclass under each of their IDs.
   */
  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final CustomTextView secondText;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final CustomTextView thirdText;

  /**
   * One of two RecyclerViews. This one comes from R.id.formList and the other,
   * benefitRecyclerView, from R.id.formBenefitRecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Cast to androidx.cardview CardView, matching the import. A card view from another library
   * under this ID would fail the cast.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Typed as AppCompatRadioButton, while noRadioButton and yesRadioButton are typed as plain
   * RadioButton. The view under each ID must match the declared type or a subclass of it.
   */
  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final CustomTextView fourthText;

  @NonNull
  public final CustomTextView fifthText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final CustomTextView sixthText;

  @NonNull
  public final CustomTextView seventhText;

  @NonNull
  public final CustomTextView eighthText;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout panel;

  /**
   * Not found by lookup. bind passes the root itself here, so this field and the private rootView
   * are the same object.
   */
  @NonNull
  public final LinearLayout fifthContainer;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final CustomTextView ninthText;

  @NonNull
  public final CustomTextView tenthText;

  /**
   * Bound from R.id.formSpinner. The second Spinner, dayDurationSpinner, is looked up much later
   * and separately.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CustomTextView eleventhText;

  @NonNull
  public final CustomTextView twelfthText;

  /**
   * Typed as plain View, so bind applies no cast and any view class under R.id.formDivider is
   * accepted. Only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView thirteenthText;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final CustomTextView fourteenthText;

  @NonNull
  public final CustomTextView fifteenthText;

  @NonNull
  public final CustomTextView sixteenthText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView benefitRecyclerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button eligibilityButton;

  @NonNull
  public final Button cancellationButton;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final Spinner dayDurationSpinner;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final LinearLayout noOptionLayout;

  /**
   * A plain RadioButton field. Because AppCompatRadioButton extends RadioButton, either class
   * under this ID passes the cast in bind.
   */
  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final LinearLayout yesOptionLayout;

  @NonNull
  public final RadioButton yesRadioButton;

  @NonNull
  public final LinearLayout optionDetailsLayout;

  @NonNull
  public final LinearLayout returnInfoLayout;

  /**
   * Plain View like divider, so only the presence of R.id.formYesOptionIndicator is required.
   */
  @NonNull
  public final View yesOptionIndicator;

  @NonNull
  public final TextView beneficiaryFirstName;

  @NonNull
  public final TextView beneficiaryLastName;

  @NonNull
  public final EditText phoneCodeInput;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final LinearLayout benefitLayout;

  @NonNull
  public final LinearLayout insuranceLayout;

  @NonNull
  public final TextView packageNameText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView beneficiaryFirstNameLabel;

  @NonNull
  public final TextView beneficiaryLastNameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView benefitTitleText;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView infoValue;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView totalLabel;

  /**
   * Looked up right before beneficiaryFirstNameLayout. The last six lookups in bind alternate
   * between an error TextView and a LinearLayout for the first name, last name and phone.
   */
  @NonNull
  public final TextView beneficiaryFirstNameError;

  @NonNull
  public final LinearLayout beneficiaryFirstNameLayout;

  @NonNull
  public final TextView beneficiaryLastNameError;

  @NonNull
  public final LinearLayout beneficiaryLastNameLayout;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Parameters follow the field declaration order, and bind passes arguments positionally. Adding
   * a view means changing the field, this list, the assignment and the bind call in matching
   * positions. Two neighbouring parameters of the same type, such as two TextViews, would still
   * compile if swapped, and each field would then point at the other view.
   */
  private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull TextView firstLabel, @NonNull LinearLayout firstContainer,
      @NonNull CustomTextView firstText, @NonNull EditText secondInput,
      @NonNull TextView secondLabel, @NonNull LinearLayout secondContainer,
      @NonNull CustomTextView secondText, @NonNull LinearLayout thirdContainer,
      @NonNull TextView thirdLabel, @NonNull CustomTextView thirdText,
      @NonNull RecyclerView list, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull CardView card,
      @NonNull RelativeLayout footerLayout, @NonNull AppCompatRadioButton firstRadio,
      @NonNull AppCompatRadioButton secondRadio, @NonNull CustomTextView titleText,
      @NonNull EditText fourthInput, @NonNull CustomTextView fourthText,
      @NonNull CustomTextView fifthText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull CustomTextView sixthText, @NonNull CustomTextView seventhText,
      @NonNull CustomTextView eighthText, @NonNull LinearLayout fourthContainer,
      @NonNull FrameLayout frame, @NonNull RelativeLayout panel,
      @NonNull LinearLayout fifthContainer, @NonNull EditText fifthInput,
      @NonNull CustomTextView ninthText, @NonNull CustomTextView tenthText, Spinner spinner,
      @NonNull CustomTextView eleventhText, @NonNull CustomTextView twelfthText,
      @NonNull View divider, @NonNull CustomTextView thirteenthText, @NonNull TextView fourthLabel,
      @NonNull CustomTextView fourteenthText, @NonNull CustomTextView fifteenthText,
      @NonNull CustomTextView sixteenthText,
      @NonNull TextView priceText,
      @NonNull RecyclerView benefitRecyclerView,
      @NonNull TextView descriptionText,
      @NonNull Button eligibilityButton,
      @NonNull Button cancellationButton,
      @NonNull Button termsButton,
      @NonNull Spinner dayDurationSpinner,
      @NonNull TextView durationLabel,
      @NonNull LinearLayout noOptionLayout,
      @NonNull RadioButton noRadioButton,
      @NonNull LinearLayout yesOptionLayout,
      @NonNull RadioButton yesRadioButton,
      @NonNull LinearLayout optionDetailsLayout,
      @NonNull LinearLayout returnInfoLayout,
      @NonNull View yesOptionIndicator,
      @NonNull TextView beneficiaryFirstName,
      @NonNull TextView beneficiaryLastName,
      @NonNull EditText phoneCodeInput,
      @NonNull EditText phoneNumberInput,
      @NonNull LinearLayout benefitLayout,
      @NonNull LinearLayout insuranceLayout,
      @NonNull TextView packageNameText,
      @NonNull TextView totalPriceText,
      @NonNull TextView beneficiaryFirstNameLabel,
      @NonNull TextView beneficiaryLastNameLabel,
      @NonNull TextView phoneLabel,
      @NonNull TextView sectionTitle,
      @NonNull TextView summaryLabel,
      @NonNull TextView benefitTitleText,
      @NonNull TextView infoLabel,
      @NonNull TextView infoValue,
      @NonNull TextView priceLabel,
      @NonNull TextView totalLabel,
      @NonNull TextView beneficiaryFirstNameError,
      @NonNull LinearLayout beneficiaryFirstNameLayout,
      @NonNull TextView beneficiaryLastNameError,
      @NonNull LinearLayout beneficiaryLastNameLayout,
      @NonNull TextView phoneError,
      @NonNull LinearLayout phoneLayout) {
    // Only stores references, so the binding and the layout share the same view objects. The
    // constructor runs only from bind, after every child has passed its null check.
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.firstContainer = firstContainer;
    this.firstText = firstText;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.secondContainer = secondContainer;
    this.secondText = secondText;
    this.thirdContainer = thirdContainer;
    this.thirdLabel = thirdLabel;
    this.thirdText = thirdText;
    this.list = list;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.card = card;
    this.footerLayout = footerLayout;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.titleText = titleText;
    this.fourthInput = fourthInput;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.fourthContainer = fourthContainer;
    this.frame = frame;
    this.panel = panel;
    this.fifthContainer = fifthContainer;
    this.fifthInput = fifthInput;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.spinner = spinner;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.divider = divider;
    this.thirteenthText = thirteenthText;
    this.fourthLabel = fourthLabel;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.priceText = priceText;
    this.benefitRecyclerView = benefitRecyclerView;
    this.descriptionText = descriptionText;
    this.eligibilityButton = eligibilityButton;
    this.cancellationButton = cancellationButton;
    this.termsButton = termsButton;
    this.dayDurationSpinner = dayDurationSpinner;
    this.durationLabel = durationLabel;
    this.noOptionLayout = noOptionLayout;
    this.noRadioButton = noRadioButton;
    this.yesOptionLayout = yesOptionLayout;
    this.yesRadioButton = yesRadioButton;
    this.optionDetailsLayout = optionDetailsLayout;
    this.returnInfoLayout = returnInfoLayout;
    this.yesOptionIndicator = yesOptionIndicator;
    this.beneficiaryFirstName = beneficiaryFirstName;
    this.beneficiaryLastName = beneficiaryLastName;
    this.phoneCodeInput = phoneCodeInput;
    this.phoneNumberInput = phoneNumberInput;
    this.benefitLayout = benefitLayout;
    this.insuranceLayout = insuranceLayout;
    this.packageNameText = packageNameText;
    this.totalPriceText = totalPriceText;
    this.beneficiaryFirstNameLabel = beneficiaryFirstNameLabel;
    this.beneficiaryLastNameLabel = beneficiaryLastNameLabel;
    this.phoneLabel = phoneLabel;
    this.sectionTitle = sectionTitle;
    this.summaryLabel = summaryLabel;
    this.benefitTitleText = benefitTitleText;
    this.infoLabel = infoLabel;
    this.infoValue = infoValue;
    this.priceLabel = priceLabel;
    this.totalLabel = totalLabel;
    this.beneficiaryFirstNameError = beneficiaryFirstNameError;
    this.beneficiaryFirstNameLayout = beneficiaryFirstNameLayout;
    this.beneficiaryLastNameError = beneficiaryLastNameError;
    this.beneficiaryLastNameLayout = beneficiaryLastNameLayout;
    this.phoneError = phoneError;
    this.phoneLayout = phoneLayout;
  }

  /**
   * No inflate method exists in this class, so callers inflate the layout elsewhere and pass its
   * root here. The root must be a LinearLayout, or the cast partway through the lookups fails.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing ID. Success returns
    // from inside, so the code after the block runs only on the failure path.
    missingId: {
      id = R.id.formFirstInput;
      // Casting a null result is legal in Java, so the check below still sees a missing view. A
      // view of the wrong class under this ID throws ClassCastException instead.
      EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.formFirstLabel;
      // A TextView cast accepts any TextView subclass, including EditText and Button, since it
      // only needs the found view to be assignable to TextView.
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.formFirstContainer;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.formFirstText;
      // Cast straight to CustomTextView, so a plain TextView under R.id.formFirstText would fail
      // with ClassCastException rather than being reported as missing.
      CustomTextView firstText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.formSecondInput;
      EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.formSecondLabel;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.formSecondContainer;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.formSecondText;
      CustomTextView secondText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.formThirdContainer;
      LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.formThirdLabel;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.formThirdText;
      CustomTextView thirdText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.formList;
      // The first RecyclerView lookup. A missing list here stops bind before headerLayout or any
      // later child is checked.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.formHeaderLayout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.formContentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.formCard;
      // The CardView cast requires the androidx class, the one imported above, under
      // R.id.formCard.
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.formFooterLayout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.formFirstRadio;
      // The view under this ID must be an AppCompatRadioButton, which is stricter than the
      // RadioButton casts used for the yes and no options further down.
      AppCompatRadioButton firstRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.formSecondRadio;
      AppCompatRadioButton secondRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.formTitleText;
      CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formFourthInput;
      EditText fourthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.formFourthText;
      CustomTextView fourthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.formFifthText;
      CustomTextView fifthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.formFirstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.formSecondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.formThirdIcon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.formSixthText;
      CustomTextView sixthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.formSeventhText;
      CustomTextView seventhText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.formEighthText;
      CustomTextView eighthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.formFourthContainer;
      LinearLayout fourthContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = R.id.formFrame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.formPanel;
      RelativeLayout panel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The root is cast here, after thirty-one child lookups. If the root is not a LinearLayout
      // but one of those earlier children is missing, the NullPointerException for that child
      // comes first. Otherwise this line throws ClassCastException. The cast value later fills
      // fifthContainer.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.formFifthInput;
      // The first lookup after the root cast. From here on, a missing child is reported only for a
      // root that is a LinearLayout.
      EditText fifthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.formNinthText;
      CustomTextView ninthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.formTenthText;
      CustomTextView tenthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.formSpinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.formEleventhText;
      CustomTextView eleventhText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.formTwelfthText;
      CustomTextView twelfthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.formDivider;
      // No cast is applied, so the result stays a plain View and only the presence of the ID is
      // tested.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.formThirteenthText;
      CustomTextView thirteenthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = R.id.formFourthLabel;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.formFourteenthText;
      CustomTextView fourteenthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = R.id.formFifteenthText;
      CustomTextView fifteenthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = R.id.formSixteenthText;
      CustomTextView sixteenthText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      id = R.id.formPriceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      // The lookups from here to the end follow the same break-on-null pattern. Their order
      // decides what is reported: if both formPriceText and formPhoneLayout are missing, only
      // formPriceText appears in the message.
      if (priceText == null) {
        break missingId;
      }
      id = R.id.formBenefitRecyclerView;
      // The second RecyclerView. It is distinct from list, and each must be present under its own
      // ID.
      RecyclerView benefitRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (benefitRecyclerView == null) {
        break missingId;
      }
      id = R.id.formDescriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.formEligibilityButton;
      // A Button cast also accepts subclasses of android.widget.Button, such as AppCompatButton,
      // since AppCompatButton extends Button.
      Button eligibilityButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (eligibilityButton == null) {
        break missingId;
      }
      id = R.id.formCancellationButton;
      Button cancellationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancellationButton == null) {
        break missingId;
      }
      id = R.id.formTermsButton;
      Button termsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }
      id = R.id.formDayDurationSpinner;
      // The second Spinner. It is reached only if formSpinner was found earlier, because bind
      // stops at the first missing view.
      Spinner dayDurationSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (dayDurationSpinner == null) {
        break missingId;
      }
      id = R.id.formDurationLabel;
      TextView durationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }
      id = R.id.formNoOptionLayout;
      LinearLayout noOptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noOptionLayout == null) {
        break missingId;
      }
      id = R.id.formNoRadioButton;
      // A plain RadioButton cast. An AppCompatRadioButton under this ID passes as well, being a
      // subclass.
      RadioButton noRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }
      id = R.id.formYesOptionLayout;
      LinearLayout yesOptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yesOptionLayout == null) {
        break missingId;
      }
      id = R.id.formYesRadioButton;
      RadioButton yesRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }
      id = R.id.formOptionDetailsLayout;
      LinearLayout optionDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionDetailsLayout == null) {
        break missingId;
      }
      id = R.id.formReturnInfoLayout;
      LinearLayout returnInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnInfoLayout == null) {
        break missingId;
      }
      id = R.id.formYesOptionIndicator;
      // Kept as a plain View like divider, so any view class is accepted under
      // R.id.formYesOptionIndicator.
      View yesOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (yesOptionIndicator == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryFirstName;
      TextView beneficiaryFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryFirstName == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryLastName;
      TextView beneficiaryLastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryLastName == null) {
        break missingId;
      }
      id = R.id.formPhoneCodeInput;
      // phoneCodeInput and phoneNumberInput are looked up separately, and each must be an EditText
      // or a subclass.
      EditText phoneCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeInput == null) {
        break missingId;
      }
      id = R.id.formPhoneNumberInput;
      EditText phoneNumberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }
      id = R.id.formBenefitLayout;
      LinearLayout benefitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }
      id = R.id.formInsuranceLayout;
      LinearLayout insuranceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }
      id = R.id.formPackageNameText;
      TextView packageNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packageNameText == null) {
        break missingId;
      }
      id = R.id.formTotalPriceText;
      TextView totalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryFirstNameLabel;
      TextView beneficiaryFirstNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryFirstNameLabel == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryLastNameLabel;
      TextView beneficiaryLastNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryLastNameLabel == null) {
        break missingId;
      }
      id = R.id.formPhoneLabel;
      TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }
      id = R.id.formSectionTitle;
      TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }
      id = R.id.formSummaryLabel;
      TextView summaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }
      id = R.id.formBenefitTitleText;
      TextView benefitTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleText == null) {
        break missingId;
      }
      id = R.id.formInfoLabel;
      TextView infoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }
      id = R.id.formInfoValue;
      TextView infoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }
      id = R.id.formPriceLabel;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }
      id = R.id.formTotalLabel;
      TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryFirstNameError;
      // Among the last lookups in bind. A missing view from here onward is reported only after
      // every earlier child has been found.
      TextView beneficiaryFirstNameError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryFirstNameError == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryFirstNameLayout;
      LinearLayout beneficiaryFirstNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryFirstNameLayout == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryLastNameError;
      TextView beneficiaryLastNameError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryLastNameError == null) {
        break missingId;
      }
      id = R.id.formBeneficiaryLastNameLayout;
      LinearLayout beneficiaryLastNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryLastNameLayout == null) {
        break missingId;
      }
      id = R.id.formPhoneError;
      TextView phoneError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }
      id = R.id.formPhoneLayout;
      LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      // Arguments are positional and must follow the constructor's parameter order. rootView2, the
      // cast root, goes into the fifthContainer slot between panel and fifthInput, while
      // (LinearLayout) rootView fills the private root field.
      return new FormScreenBinding((LinearLayout) rootView, firstInput, firstLabel, firstContainer, firstText, secondInput, secondLabel, secondContainer, secondText, thirdContainer, thirdLabel, thirdText, list, headerLayout, contentLayout, card, footerLayout, firstRadio, secondRadio, titleText, fourthInput, fourthText, fifthText, firstIcon, secondIcon, thirdIcon, sixthText, seventhText, eighthText, fourthContainer, frame, panel, rootView2, fifthInput, ninthText, tenthText, spinner, eleventhText, twelfthText, divider, thirteenthText, fourthLabel, fourteenthText, fifteenthText, sixteenthText, priceText, benefitRecyclerView, descriptionText, eligibilityButton, cancellationButton, termsButton, dayDurationSpinner, durationLabel, noOptionLayout, noRadioButton, yesOptionLayout, yesRadioButton, optionDetailsLayout, returnInfoLayout, yesOptionIndicator, beneficiaryFirstName, beneficiaryLastName, phoneCodeInput, phoneNumberInput, benefitLayout, insuranceLayout, packageNameText, totalPriceText, beneficiaryFirstNameLabel, beneficiaryLastNameLabel, phoneLabel, sectionTitle, summaryLabel, benefitTitleText, infoLabel, infoValue, priceLabel, totalLabel, beneficiaryFirstNameError, beneficiaryFirstNameLayout, beneficiaryLastNameError, beneficiaryLastNameLayout, phoneError, phoneLayout);
    }
    // Reached only after a break. getResourceName gives the full name of the form
    // package:type/entry for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
