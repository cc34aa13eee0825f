/*
 * Wraps the inflated profile_detail view tree so callers get each label, value, layout, divider
 * and button as a typed field. inflate builds the tree and hands it to bind. bind resolves every
 * child id in a fixed order and stops at the first one missing, throwing with its resource name.
 * Otherwise it passes all views to the constructor in that same order together with the root cast
 * to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mobile.oway.myapplication.utils.CustomTextView;
import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Binds the nineteen child views of the R.layout.profile_detail layout, whose root must be a
 * LinearLayout. The constructor is private, so only bind creates instances and every field is
 * non-null.
 */
public final class ProfileDetailBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * titleText, firstLabel, secondLabel and thirdLabel are typed as CustomTextView, so bind casts
   * them to that class and the layout must declare that view type under those ids.
   */
  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CustomTextView firstLabel;

  @NonNull
  public final CustomTextView secondLabel;

  /**
   * The value fields are plain TextView, so any TextView subclass placed in the layout under these
   * ids satisfies the cast.
   */
  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final CustomTextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final TextView fifthValue;

  /**
   * divider and bottomDivider are typed as View, so bind accepts any view type for them and never
   * throws ClassCastException on these two.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  /**
   * secondaryButton and primaryButton accept any Button, including AppCompatButton, which extends
   * it; firstButton and secondButton demand AppCompatButton specifically.
   */
  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView labelTwo;

  /**
   * Parameters arrive in the same order as the lookups in bind. Several share a type, so swapping
   * two of them would still compile and silently bind the wrong views to the fields.
   */
  private ProfileDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout topLayout,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull CustomTextView titleText, @NonNull LinearLayout firstRow,
      @NonNull RelativeLayout middleLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout secondRow, @NonNull RelativeLayout bottomLayout,
      @NonNull CustomTextView firstLabel, @NonNull CustomTextView secondLabel,
      @NonNull TextView firstValue, @NonNull TextView secondValue,
      @NonNull CustomTextView thirdLabel, @NonNull TextView thirdValue,
      @NonNull TextView fourthValue, @NonNull TextView fifthValue, @NonNull View divider,
      @NonNull View bottomDivider,
      @NonNull Button secondaryButton,
      @NonNull Button primaryButton,
      @NonNull TextView subtitleText,
      @NonNull LinearLayout mediaLayout,
      @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout detailsLayout,
      @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.firstRow = firstRow;
    this.middleLayout = middleLayout;
    this.contentLayout = contentLayout;
    this.secondRow = secondRow;
    this.bottomLayout = bottomLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.mediaLayout = mediaLayout;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
    this.labelTwo = labelTwo;
  }

  /**
   * Returns the LinearLayout root. When inflate was called with attachToParent false, this is the
   * view the caller must add to a hierarchy itself.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root rather than parent. The
    // caller's flag is honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id first, then looks up and checks the view. Breaking out leaves id at the
    // failing step, so only that one id reaches the message, and the order of steps decides which
    // id is reported when several are missing.
    missingId: {
      id = R.id.topLayout;
      // Each cast throws ClassCastException when the view under this id has another type. That
      // error escapes bind directly instead of becoming the missing-view exception.
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.firstButton;
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      RelativeLayout middleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      CustomTextView firstLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      CustomTextView secondLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.firstValue;
      TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.secondValue;
      TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      CustomTextView thirdLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.fourthValue;
      TextView fourthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.fifthValue;
      TextView fifthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the divider fields are plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      // From here the lookups rely on the generic return type of findChildViewById, so the cast to
      // the target type happens at the assignment instead of being written out. A wrong view type
      // still fails with ClassCastException.
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.mediaLayout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      // Reached only when all lookups found their view. The root is cast to LinearLayout here, so
      // a root of another type fails only after every child was found.
      return new ProfileDetailBinding((LinearLayout) rootView, topLayout, firstButton,
          secondButton, titleText, firstRow, middleLayout, contentLayout, secondRow, bottomLayout,
          firstLabel, secondLabel, firstValue, secondValue, thirdLabel, thirdValue, fourthValue,
          fifthValue, divider, bottomDivider,
          secondaryButton,
          primaryButton,
          subtitleText,
          mediaLayout,
          infoLayout,
          detailsLayout,
          labelTwo);
    }
    // Example: if topLayout through bottomDivider are found but secondaryButton is not, id holds
    // R.id.secondaryButton and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
