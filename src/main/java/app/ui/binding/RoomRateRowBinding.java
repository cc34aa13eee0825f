/*
 * Gives typed access to the views of one room_rate_row tree. inflate creates the tree, may add it
 * to a parent, and hands it to bind; callers that already hold a tree can call bind directly. bind
 * looks up 30 child ids in a fixed order beneath the root and stops at the first absent one. Only
 * after all of them succeed does it call the private constructor, which copies each reference into
 * a final public field. The root LinearLayout is held twice, as the private rootLayout and the
 * public bodyLayout, and getRoot and getRootLayout both return it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.utils.CustomTextView;

/**
 * Typed, non-null references to the views of the room_rate_row layout, looked up once so callers
 * need no findViewById. Every field is final and is set only through bind, so an instance exists
 * only when all views were found.
 */
public final class RoomRateRowBinding {
  /**
   * Kept private; callers reach it through getRoot. It is the same view object as bodyLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field is final and non-null, filled once by the constructor from a successful
   * lookup in bind. It cannot be reassigned, so a binding stays tied to the tree it was built
   * from.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Typed as AppCompatButton rather than Button, so callers get the AppCompat API without casting.
   */
  @NonNull
  public final AppCompatButton buttonPrimary;

  @NonNull
  public final AppCompatButton buttonSecondary;

  @NonNull
  public final AppCompatButton buttonTertiary;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  /**
   * Declared as CustomTextView, so the layout must use that class under title_text. Any other
   * class there makes the generic lookup in bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Holds the root view itself, not a child, because bind passes the cast root in this slot.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * frameOne to frameFour, like frameLeft and frameRight, are FrameLayout containers found by id.
   * bind never looks inside them, so their contents are not covered by the missing-view check.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final CustomTextView captionText;

  /**
   * The three spinners share one type, so only the order of their arguments in bind decides which
   * field gets which view.
   */
  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final Spinner spinnerRegion;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final CustomTextView hintText;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  /**
   * Declared as plain View, so any widget class under divider_top or divider_bottom passes the
   * lookup; only its absence fails.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Private so that bind, which checks every argument first, is the only way to build an instance.
   * Argument order must match the field list. Swapping two views of the same type still compiles
   * but binds the wrong widget.
   */
  private RoomRateRowBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatButton buttonPrimary,
      @NonNull AppCompatButton buttonSecondary, @NonNull AppCompatButton buttonTertiary,
      @NonNull FrameLayout frameLeft, @NonNull FrameLayout frameRight,
      @NonNull CustomTextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout bodyLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull CustomTextView subtitleText,
      @NonNull LinearLayout sectionLayout, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull FrameLayout frameFour, @NonNull CustomTextView captionText,
      @NonNull Spinner spinnerType, @NonNull Spinner spinnerSort, @NonNull Spinner spinnerRegion,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull CustomTextView hintText,
      @NonNull TextView labelThird, @NonNull TextView labelFourth, @NonNull TextView labelFifth,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    // Assignments are plain copies with no checks. The NonNull annotations are not enforced at run
    // time, so the guarantee that no field is null rests on bind.
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.listLayout = listLayout;
    this.formLayout = formLayout;
    // When called from bind this receives the same object as rootLayout, so changes made through
    // bodyLayout also show through getRoot().
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.subtitleText = subtitleText;
    this.sectionLayout = sectionLayout;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.captionText = captionText;
    this.spinnerType = spinnerType;
    this.spinnerSort = spinnerSort;
    this.spinnerRegion = spinnerRegion;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.hintText = hintText;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Returns the LinearLayout that bind received. Callers that inflated with attachToParent false
   * must add this view to a parent themselves.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * An unannotated accessor for the same field as getRoot; both return the identical object.
   */
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates room_rate_row and binds it. When attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static RoomRateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than parent.
    // Parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.room_rate_row, parent, false);
    // Attaching happens only after inflation. With attachToParent true and a non-null parent, the
    // row is added after the parent's existing children, and the binding is still built from the
    // row's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if the layout lacks a required id, the row has already been
    // attached to the parent when the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Binds an already inflated room_rate_row tree. Throws NullPointerException naming the first
   * missing ID, and ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static RoomRateRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break out of this block means a required view was absent. Falling through to the return
    // is the only success path.
    missingId: {
      // Lookup order is fixed and decides which id the error reports. With both header_layout and
      // title_text absent, the first break happens here and the message names header_layout.
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The three AppCompatButton lookups share a type, so swapping button_primary and
      // button_secondary in the constructor call would still compile.
      id = R.id.button_primary;
      AppCompatButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      AppCompatButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.button_tertiary;
      AppCompatButton buttonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTertiary == null) {
        break missingId;
      }

      id = R.id.frame_left;
      FrameLayout frameLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.frame_right;
      FrameLayout frameRight = ViewBindings.findChildViewById(rootView, id);
      if (frameRight == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // This cast comes after the form_layout lookup, so a missing view earlier in the list is
      // reported before a wrong root type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // From here on the root has already been cast, so a failure below can only be a missing id
      // or a child of the wrong type.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.frame_four;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CustomTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // A Spinner is needed under each of these ids. An AppCompatSpinner in the layout would also
      // pass, since it extends Spinner.
      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      Spinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.spinner_region;
      Spinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      // labelFirst through labelFifth are plain TextView, while hint_text between them is
      // CustomTextView. The declared type therefore alternates and must match the layout for each
      // id.
      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.hint_text;
      CustomTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // divider_bottom is the last lookup, and getting past it is the only way to reach the
      // constructor call below.
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // rootLayout fills the bodyLayout slot, so getRoot() and bodyLayout return the same view.
      return new RoomRateRowBinding((LinearLayout) rootView, headerLayout, buttonPrimary,
          buttonSecondary, buttonTertiary, frameLeft, frameRight, titleText, contentLayout,
          footerLayout, listLayout, formLayout, rootLayout, bottomLayout, subtitleText,
          sectionLayout, frameOne, frameTwo, frameThree, frameFour, captionText, spinnerType,
          spinnerSort, spinnerRegion, labelFirst, labelSecond, hintText, labelThird, labelFourth,
          labelFifth, dividerTop, dividerBottom);
    }
    // getResourceName gives the "package:type/entry" form, so the message reads like
    // "...:id/title_text".
    String missingId = rootView.getResources().getResourceName(id);
    // This is a plain NullPointerException rather than a dedicated type; any caller that catches
    // it depends on this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
