/*
 * Turns an inflated checkout_form layout into one object whose fields point at its views by ID.
 * inflate creates the view tree and passes its root to bind. bind looks up each required ID under
 * that root in a fixed order, then either builds the binding through the private constructor or
 * throws naming the first ID it could not find. The root is cast to CoordinatorLayout and kept
 * twice: as the private rootView that getRoot returns, and as the public contentCoordinator.
 * Instances hold nothing beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.checkout_form that callers reach by ID. All of
 * them are resolved in bind, so every public field is non-null once an instance exists.
 */
public final class CheckoutFormBinding {
  /**
   * Returned by getRoot; bind stores the same object in contentCoordinator, so both fields refer
   * to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not found by ID: bind casts the root itself into this field, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  /**
   * Found by R.id.checkout_title. Several field names differ from their IDs, e.g. labelOne comes
   * from checkout_label_one and footerLayout from checkout_footer_layout, so search by ID when
   * tracing a field to the layout.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ExpandableListView menuList;

  /**
   * Cast to AppCompatEditText, and emailLayout to the Material TextInputLayout. The layout must
   * declare these classes or subclasses of them, or bind throws ClassCastException instead of the
   * missing-ID error.
   */
  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * checks nothing, leaving the non-null guarantee to bind's lookups.
   */
  private CheckoutFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentCoordinator, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull TextView valueThree, @NonNull TextView valueFour,
      @NonNull TextView valueFive, @NonNull TextView valueSix, @NonNull TextView titleText,
      @NonNull ImageView closeIcon, @NonNull ImageView infoIcon, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull RecyclerView itemsList,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout searchLayout,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout footerLayout,
      @NonNull TextView footerText, @NonNull ExpandableListView menuList,
      @NonNull AppCompatEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextView hintText, @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
      @NonNull AppCompatButton submitButton, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.contentCoordinator = contentCoordinator;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.itemsList = itemsList;
    this.bottomLayout = bottomLayout;
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.menuList = menuList;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.hintText = hintText;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.submitButton = submitButton;
    this.secondList = secondList;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, so bind
    // receives the checkout root; parent, if given, is still used to generate the root's layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.checkout_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding every ID looked up below, or this method throws.
   */
  @NonNull
  public static CheckoutFormBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; only the final return
    // leaves normally. Lookup order decides which ID is reported when several are absent, e.g.
    // with top_layout and footer_text both missing, only top_layout appears in the message.
    missingId: {
      id = R.id.top_layout;
      // The cast runs before the null check, so a view that has this ID but another class throws
      // ClassCastException here rather than the missing-ID message.
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ExpandableListView menuList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.checkout_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.checkout_label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.checkout_label_two;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.checkout_label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.checkout_footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is used with no ID check. A root that is not a CoordinatorLayout throws
      // ClassCastException here, but only after every earlier lookup has passed.
      CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

      id = R.id.left_column;
      LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.right_column;
      LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.value_one;
      TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.value_three;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.value_four;
      TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.value_five;
      TextView valueFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.value_six;
      TextView valueSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // argument, so rootView and contentCoordinator are the same object.
      return new CheckoutFormBinding((CoordinatorLayout) rootView, contentCoordinator, labelOne,
          labelTwo, labelThree, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix,
          titleText, closeIcon, infoIcon, iconOne, iconTwo, iconThree, itemsList, bottomLayout,
          searchLayout, topLayout, footerLayout, footerText, menuList, emailInput, emailLayout,
          hintText, leftColumn, rightColumn, submitButton, secondList);
    }
    // getResourceName gives the full package:type/entry form, e.g. a missing R.id.menu_list leaves
    // id holding that value and the message ends in id/menu_list after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
