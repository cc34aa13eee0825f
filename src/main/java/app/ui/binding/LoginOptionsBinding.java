/*
 * Binds the login_options layout into one object of typed view references. inflate creates the
 * view tree, optionally attaches it to a parent, and passes its root to bind. bind looks up
 * fifteen children by ID in a fixed order and either builds the binding or throws, naming the
 * first missing ID. The cast root is kept separately and handed out by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

/**
 * Typed references to the views of the login_options layout. Every field is final and non-null,
 * because the constructor is private and only bind reaches it, after every lookup has succeeded.
 */
public final class LoginOptionsBinding {

  /**
   * This is the cast root rather than a looked-up child, so its own ID is never checked; only its
   * class matters.
   */
  private final RelativeLayout rootLayout;

  /**
   * Field names differ from their IDs: topRow is found under R.id.cardTopRow, and most fields
   * under a card-prefixed ID. A field's name cannot be used to find its ID.
   */
  public final LinearLayout topRow;

  public final LinearLayout bottomRow;

  public final ImageView iconView;

  public final RelativeLayout imageContainer;

  public final RelativeLayout footerLayout;

  /**
   * cardView is found under R.id.cardView like the other children, so it must sit below the root
   * and cannot be the root itself.
   */
  public final CardView cardView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView authorText;

  public final TextView countText;

  public final TextView statusText;

  public final TextView priceText;

  public final TextView badgeText;

  /**
   * Typed as plain View, so bind casts nothing for it and accepts any view class under
   * R.id.divider.
   */
  public final View divider;

  private LoginOptionsBinding(RelativeLayout rootLayout, LinearLayout topRow,
      LinearLayout bottomRow, ImageView iconView, RelativeLayout imageContainer,
      RelativeLayout footerLayout, CardView cardView, TextView titleText,
      TextView subtitleText, TextView dateText, TextView authorText,
      TextView countText, TextView statusText, TextView priceText,
      TextView badgeText, View divider) {
    // These assignments do no checks; bind is the only caller and supplies non-null views.
    this.rootLayout = rootLayout;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.iconView = iconView;
    this.imageContainer = imageContainer;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.countText = countText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.badgeText = badgeText;
    this.divider = divider;
  }

  /**
   * Returns the view that inflate created or that was passed to bind, cast to RelativeLayout.
   */
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static LoginOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take its layout params from
    // parent without being added to it. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.login_options, parent, false);
    // Attaching happens before bind, so if bind throws, root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's outer element, which is what the RelativeLayout cast in bind checks.
    return bind(root);
  }

  public static LoginOptionsBinding bind(View rootView) {
    // Finds each required child view; a missing one leaves the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the rest, so only that ID is reported.
      // id must be assigned before each lookup for the message at the end to name the right view.
      id = R.id.cardTopRow;
      LinearLayout topRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.cardBottomRow;
      LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.cardIconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cardImageContainer;
      RelativeLayout imageContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.cardFooterLayout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // R.id.cardView is the same constant that InternationalInsuranceFormBinding looks up. Each
      // binding searches only below its own root, so neither finds the other layout's view.
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardDateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.cardAuthorText;
      TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.cardCountText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.cardStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cardPriceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cardBadgeText;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.divider;
      // This lookup alone cannot end in ClassCastException; it can only return null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException if the layout's top view is not a
      // RelativeLayout. Each cast above does the same when an ID belongs to a view of another
      // type.
      return new LoginOptionsBinding((RelativeLayout) rootView, topRow, bottomRow, iconView,
          imageContainer, footerLayout, cardView, titleText, subtitleText, dateText, authorText,
          countText, statusText, priceText, badgeText, divider);
    }
    // Reached only through a break, with id still holding the failed lookup's ID. For example, if
    // every view but the divider is found, the divider's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a caller handling a missing view must catch that
    // type. An ID with no resource entry surfaces as Resources.NotFoundException from
    // getResourceName instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
