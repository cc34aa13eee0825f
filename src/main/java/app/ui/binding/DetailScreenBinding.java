/*
 * Holds typed references to the views of the detail_screen layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from R.layout.detail_screen and hands its
 * root to bind. bind finds each required child by ID, wraps the footer view in an
 * ImageTextItemBinding3, and passes everything to the private constructor. bind throws as soon as
 * one child is missing, so an instance exists only when every field has been filled. getRoot and
 * getRootView both return the same root RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding {
  /**
   * Root of the layout. It is private and is exposed through getRoot and getRootView, which both
   * return this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  /**
   * Holds a nested binding, not a view. bind wraps the view found under R.id.detailFooter with
   * ImageTextItemBinding3.bind and keeps only the result.
   */
  @NonNull
  public final ImageTextItemBinding3 footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final CustomTextView secondText;

  @NonNull
  public final CustomTextView thirdText;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which checks every child for null before calling
   * it. It stores references to the existing views, so anything done through a field acts on the
   * displayed layout itself.
   */
  private DetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull ImageTextItemBinding3 footer, @NonNull ImageView image,
      @NonNull NestedScrollView scrollView, @NonNull CustomTextView firstText,
      @NonNull CustomTextView secondText, @NonNull CustomTextView thirdText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.footer = footer;
    this.image = image;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the same result as getRoot; both read the single rootView field.
   */
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters and the
   * inflater does not attach the view; the addView below does the attaching. When attachToParent
   * is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required child is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding the ID that was
    // not found. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.detailFirstButton;
      // The cast runs before the null test. Casting null is legal in Java, so a missing view still
      // reaches the check, while a view of another class under this ID throws ClassCastException.
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.detailSecondButton;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.detailFirstContainer;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.detailSecondContainer;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.detailFooter;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The raw footer view is handed to ImageTextItemBinding3.bind, and only the resulting
      // binding is passed on to the constructor.
      ImageTextItemBinding3 binding_footer = ImageTextItemBinding3.bind(footer);

      id = R.id.detailImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.detailScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detailFirstText;
      CustomTextView firstText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.detailSecondText;
      CustomTextView secondText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detailThirdText;
      CustomTextView thirdText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.detailDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eleven child lookups. A root of
      // another type is therefore reported by ClassCastException only once every child has been
      // found.
      return new DetailScreenBinding((RelativeLayout) rootView, firstButton, secondButton, firstContainer, secondContainer, binding_footer, image, scrollView, firstText, secondText, thirdText, divider);
    }
    // getResourceName turns the numeric ID left in id into its full name of the form
    // package:type/entry. A missing detailImage, for example, is reported by its resource name
    // rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
