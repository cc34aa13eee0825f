/*
 * Holds typed references to the child views of the carousel header layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from R.layout.carousel_header,
 * attaches it to the parent if asked, and passes it to bind. bind resolves each child by id, stops
 * at the first one that is absent, and otherwise builds an immutable holder. The ratingPanel child
 * is wrapped in its own RelativeRootBinding rather than kept as a bare view. bind casts the root
 * it receives to RelativeLayout, so the layout's root must be that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.utils.CustomTextView;
import com.synnapps.carouselview.CarouselView;

public final class CarouselHeaderBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  private final RelativeLayout root;

  public final CarouselView carousel;

  public final CardView card;

  public final ConstraintLayout contentLayout;

  public final AppCompatButton primaryButton;

  public final CustomTextView captionText;

  public final ImageView iconOne;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView titleText;

  public final ImageView thumbOne;

  public final ImageView thumbTwo;

  public final View dividerView;

  /**
   * A nested binding built from the ratingPanel view, not the panel view itself.
   */
  public final RelativeRootBinding ratingBinding;

  public final RatingBar ratingBar;

  public final TextView valueText;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once bind
   * returns.
   */
  private CarouselHeaderBinding(RelativeLayout root, CarouselView carousel, CardView card,
      ConstraintLayout contentLayout, AppCompatButton primaryButton,
      CustomTextView captionText, ImageView iconOne, CoordinatorLayout coordinatorLayout,
      TextView titleText, ImageView thumbOne, ImageView thumbTwo, View dividerView,
      RelativeRootBinding ratingBinding, RatingBar ratingBar, TextView valueText) {
    this.root = root;
    this.carousel = carousel;
    this.card = card;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.captionText = captionText;
    this.iconOne = iconOne;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.thumbOne = thumbOne;
    this.thumbTwo = thumbTwo;
    this.dividerView = dividerView;
    this.ratingBinding = ratingBinding;
    this.ratingBar = ratingBar;
    this.valueText = valueText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static CarouselHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, and a complete run
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // view that failed.
      id = R.id.actionButton;
      AppCompatButton primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.headerContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.headerThumbOne;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.headerThumbTwo;
      ImageView thumbtwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbtwo == null) {
        break missingId;
      }

      id = R.id.ratingPanel;
      // Looked up as a plain View because its only use is as input to RelativeRootBinding.bind.
      View ratin = ViewBindings.findChildViewById(rootView, id);
      if (ratin == null) {
        break missingId;
      }
      // The panel's own children are resolved here, before the checks for ratingBar onward run.
      RelativeRootBinding binding = RelativeRootBinding.bind(ratin);

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView datext = ViewBindings.findChildViewById(rootView, id);
      if (datext == null) {
        break missingId;
      }

      id = R.id.headerCaption;
      CustomTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above. The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CarouselHeaderBinding((RelativeLayout) rootView, carousel, card, contentLayout,
          primary, captionText, icon, coordinator, title, thumb, thumbtwo, dividerView, binding,
          ratingBar, datext);
    }
    // getResourceName returns the qualified "package:type/name" form. For example, if headerIcon
    // is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CarouselHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, which bind needs, and
    // attaching is done by hand afterward. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.carousel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
