/*
 * Wraps the view tree of the item layout in one object whose final fields hold direct references
 * to its root and twenty-nine child views, so callers use them without repeated lookups. Callers
 * get an instance from inflate, which builds the tree from the layout resource and then hands it
 * to bind, or from bind directly when the tree already exists. bind resolves each child by id in a
 * fixed order and constructs the object only when every lookup succeeds; otherwise it throws,
 * naming the first id it failed to find. Nothing in the instance changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding {
  /**
   * Held privately and exposed through both getRootLayout and getRoot, which return this same
   * view.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout actionsLayout;

  public final View bottomDivider;

  public final View contentDivider;

  public final LinearLayout detailsLayout;

  public final RelativeLayout contentLayout;

  public final LinearLayout extraLayout;

  public final ImageView iconView;

  public final View footerDivider;

  public final TextView iconCaption;

  /**
   * A separate view from statusText, with its own id; the two are looked up and assigned
   * independently.
   */
  public final CustomTextView statusView;

  public final CustomTextView nameView;

  public final CustomTextView bodyView;

  public final TextView dateView;

  public final TextView footerView;

  public final TextView statusText;

  public final TextView subtitleView;

  public final TextView titleView;

  public final View topDivider;

  public final TextView labelTwo;

  public final TextView valueFour;

  public final TextView labelFour;

  public final TextView valueThree;

  public final TextView labelThree;

  public final TextView valueOne;

  public final TextView labelOne;

  public final TextView valueTwo;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView valueFive;

  /**
   * Only bind calls this, passing arguments by position. Most parameters share the type TextView,
   * so two swapped arguments still compile and silently bind fields to the wrong views; keep the
   * call in bind in the same order as this list.
   */
  private ItemBinding(
    LinearLayout rootLayout,
    TextView titleView,
    TextView subtitleView,
    LinearLayout actionsLayout,
    CustomTextView nameView,
    TextView dateView,
    CustomTextView bodyView,
    View topDivider,
    View bottomDivider,
    TextView labelOne,
    TextView labelTwo,
    TextView labelThree,
    TextView labelFour,
    TextView labelFive,
    TextView labelSix,
    RelativeLayout contentLayout,
    View contentDivider,
    TextView iconCaption,
    ImageView iconView,
    TextView statusText,
    CustomTextView statusView,
    TextView valueOne,
    TextView valueTwo,
    TextView valueThree,
    TextView valueFour,
    TextView valueFive,
    LinearLayout detailsLayout,
    TextView footerView,
    View footerDivider,
    LinearLayout extraLayout
  ) {
    // Assignment order differs from parameter order and has no effect, since each assignment is
    // independent.
    this.rootLayout = rootLayout;
    this.labelTwo = labelTwo;
    this.labelOne = labelOne;
    this.subtitleView = subtitleView;
    this.labelSix = labelSix;
    this.bodyView = bodyView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.statusText = statusText;
    this.contentDivider = contentDivider;
    this.footerDivider = footerDivider;
    this.statusView = statusView;
    this.dateView = dateView;
    this.footerView = footerView;
    this.nameView = nameView;
    this.detailsLayout = detailsLayout;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.titleView = titleView;
    this.labelThree = labelThree;
    this.valueThree = valueThree;
    this.actionsLayout = actionsLayout;
    this.labelFive = labelFive;
    this.valueTwo = valueTwo;
    this.labelFour = labelFour;
    this.valueOne = valueOne;
    this.iconCaption = iconCaption;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.extraLayout = extraLayout;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRootLayout.
   */
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ItemBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // The parent is passed so the layout's root parameters are resolved against it, but attaching
    // is left to the next step so that inflate returns the inflated item root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup leaves the new view already added to
    // the parent.
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout: the cast happens only at construction, after all
   * twenty-nine lookups succeed, so a different root type fails with ClassCastException rather
   * than the missing-view message. A child found under an expected id but of another class also
   * fails with ClassCastException at its own cast.
   */
  public static ItemBinding bind(View rootView) {
    // Looks up every required child view; the first one not found is reported by its id.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw below, with id still holding the id that was just tried. For example, if
    // titleView is found but subtitleView is not, id equals R.id.subtitleView at the break and the
    // message names that view.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing;
      // only the first is ever named.
      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      CustomTextView nameView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.bodyView;
      CustomTextView bodyView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // Divider views are used only as plain View, so no cast is needed and any view class under
      // this id is accepted.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // contentLayout is the one RelativeLayout among the children; a layout change to another
      // container type breaks this cast.
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentDivider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.iconCaption;
      TextView iconCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconCaption == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusView;
      CustomTextView statusView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.valueOne;
      TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThree;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.valueFour;
      TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.valueFive;
      TextView valueFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means every field is non-null.
      id = R.id.extraLayout;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // From here every argument is known non-null, so the fields of a constructed binding never
      // hold null.
      return new ItemBinding((LinearLayout) rootView, titleView, subtitleView, actionsLayout,
          nameView, dateView, bodyView, topDivider, bottomDivider, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, contentLayout, contentDivider,
          iconCaption, iconView, statusText, statusView, valueOne, valueTwo, valueThree,
          valueFour, valueFive, detailsLayout, footerView, footerDivider, extraLayout);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that want to recover from a mismatched layout
    // have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
