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

import app.res2.ResourceIds;
import views.ViewFinder;

/**
 * Typed references to the children of a form layout whose root is a LinearLayout. Instances come
 * only from bind, which throws unless every required id is found, so each public field is assigned
 * once and is non-null for the life of the binding.
 */
public final class FormScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout firstContainer;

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

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout footerLayout;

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
   * Same object as the root view. bind passes the cast root here instead of looking up a child, so
   * changing this container's children, visibility or layout params changes the whole form.
   */
  @NonNull
  public final LinearLayout fifthContainer;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final CustomTextView ninthText;

  @NonNull
  public final CustomTextView tenthText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CustomTextView eleventhText;

  @NonNull
  public final CustomTextView twelfthText;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without a cast failing
   * in bind.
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

  /**
   * Private, and bind is its only caller. Arguments are positional and many neighbours share a
   * type, such as the sixteen CustomTextView slots. A swapped pair still compiles and silently
   * wires the wrong view to a field, so keep this list in the same order as the call in bind.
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
      @NonNull CustomTextView sixteenthText) {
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
  }

  /**
   * Binds an already inflated form view. rootView must be a LinearLayout, or the casts further
   * down throw ClassCastException. Each lookup is cast to its declared type, so a view that has
   * the right id but the wrong class also throws ClassCastException rather than producing the
   * missing-view message.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Any failed check breaks out of this labelled block and skips the return, so the constructor
    // runs only when all forty-four lookups succeed.
    missingId: {
      // id is reassigned before every lookup so that after a break it still names the view that
      // was not found. When adding a view, keep the assignment ahead of its lookup, or the message
      // will name the previous id.
      id = ResourceIds.formFirstInput;
      EditText firstInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.formFirstLabel;
      TextView firstLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.formFirstContainer;
      LinearLayout firstContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.formFirstText;
      CustomTextView firstText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.formSecondInput;
      EditText secondInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.formSecondLabel;
      TextView secondLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.formSecondContainer;
      LinearLayout secondContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ResourceIds.formSecondText;
      CustomTextView secondText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.formThirdContainer;
      LinearLayout thirdContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = ResourceIds.formThirdLabel;
      TextView thirdLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.formThirdText;
      CustomTextView thirdText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.formList;
      RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.formHeaderLayout;
      RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.formContentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.formCard;
      CardView card = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.formFooterLayout;
      RelativeLayout footerLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.formFirstRadio;
      AppCompatRadioButton firstRadio = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ResourceIds.formSecondRadio;
      AppCompatRadioButton secondRadio = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = ResourceIds.formTitleText;
      CustomTextView titleText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.formFourthInput;
      EditText fourthInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ResourceIds.formFourthText;
      CustomTextView fourthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.formFifthText;
      CustomTextView fifthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.formFirstIcon;
      ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.formSecondIcon;
      ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.formThirdIcon;
      ImageView thirdIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.formSixthText;
      CustomTextView sixthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ResourceIds.formSeventhText;
      CustomTextView seventhText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = ResourceIds.formEighthText;
      CustomTextView eighthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = ResourceIds.formFourthContainer;
      LinearLayout fourthContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = ResourceIds.formFrame;
      FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.formPanel;
      RelativeLayout panel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The root is first cast here, after thirty-one lookups. A child missing from those checks
      // is therefore reported with the missing-id message before a root of the wrong class can
      // throw ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = ResourceIds.formFifthInput;
      EditText fifthInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ResourceIds.formNinthText;
      CustomTextView ninthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = ResourceIds.formTenthText;
      CustomTextView tenthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = ResourceIds.formSpinner;
      Spinner spinner = (Spinner) ViewFinder.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ResourceIds.formEleventhText;
      CustomTextView eleventhText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = ResourceIds.formTwelfthText;
      CustomTextView twelfthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = ResourceIds.formDivider;
      // No cast, so any view class is accepted for the divider.
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.formThirteenthText;
      CustomTextView thirteenthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = ResourceIds.formFourthLabel;
      TextView fourthLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ResourceIds.formFourteenthText;
      CustomTextView fourteenthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = ResourceIds.formFifteenthText;
      CustomTextView fifteenthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = ResourceIds.formSixteenthText;
      CustomTextView sixteenthText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      // rootView2 fills the fifthContainer slot. Both root casts refer to the same object, so the
      // binding's private root and fifthContainer are identical.
      return new FormScreenBinding((LinearLayout) rootView, firstInput, firstLabel, firstContainer, firstText, secondInput, secondLabel, secondContainer, secondText, thirdContainer, thirdLabel, thirdText, list, headerLayout, contentLayout, card, footerLayout, firstRadio, secondRadio, titleText, fourthInput, fourthText, fifthText, firstIcon, secondIcon, thirdIcon, sixthText, seventhText, eighthText, fourthContainer, frame, panel, rootView2, fifthInput, ninthText, tenthText, spinner, eleventhText, twelfthText, divider, thirteenthText, fourthLabel, fourteenthText, fifteenthText, sixteenthText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // "package:type/entry" name for the message. If the resources do not know the id, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a cast or lookup error, whenever the inflated layout
    // lacks one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
