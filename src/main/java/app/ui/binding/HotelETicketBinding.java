/*
 * Binds the hotel_e_ticket layout. inflate builds the layout from R.layout.hotel_e_ticket,
 * optionally adds it to a parent, and then calls bind on the result. bind looks up forty-five
 * child views by resource ID in a fixed order. Two of these are roots of included panels, which it
 * hands to DetailPanelBinding.bind and CardListBinding.bind. It throws a NullPointerException
 * naming the first ID it cannot find. Only when every lookup succeeds does it call the private
 * constructor, which stores each argument in a final field; getRoot and extraLayout both return
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.utils.CustomTextView;

/**
 * Refers to every view of the hotel_e_ticket layout. An instance comes only from bind, which
 * has already checked that each field is non-null.
 */
public final class HotelETicketBinding {
  /**
   * The inflated or bound view itself; the same object also fills extraLayout.
   */
  private final LinearLayout root;

  /**
   * The amount, caption, subtitle and title fields use CustomTextView. bind's lookups take their
   * type from these, so a view of another type under one of those IDs fails with
   * ClassCastException.
   */
  public final CustomTextView amountFour;

  public final CustomTextView amountOne;

  public final CustomTextView amountThree;

  public final CustomTextView amountTwo;

  /**
   * badgeIcon, iconOne and the thumb fields are ImageView; bind only finds them and sets no
   * drawable.
   */
  public final ImageView badgeIcon;

  /**
   * Each LinearLayout field other than extraLayout is found under its own ID as a descendant of
   * root.
   */
  public final LinearLayout bottomLayout;

  public final CustomTextView captionFive;

  public final CustomTextView captionFour;

  public final CustomTextView captionOne;

  public final CustomTextView captionThree;

  public final CustomTextView captionTwo;

  public final CardView card;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final LinearLayout contentLayout;

  /**
   * Holds the binding returned by DetailPanelBinding.bind for the view under R.id.summaryPanel;
   * reach that panel's children through its fields.
   */
  public final DetailPanelBinding summaryBinding;

  public final TextView detailOne;

  public final TextView detailThree;

  public final TextView detailTwo;

  /**
   * Not looked up by its own ID. bind passes the root view here, so this field and getRoot()
   * return the same LinearLayout.
   */
  public final LinearLayout extraLayout;

  public final LinearLayout footerLayout;

  public final ImageView iconOne;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final TextView hintText;

  public final TextView instructionsText;

  /**
   * Holds the binding returned by CardListBinding.bind for the view under R.id.headerPanel; the
   * field name and that ID differ.
   */
  public final CardListBinding headerBinding;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  public final RecyclerView itemList;

  public final LinearLayout rowLayout;

  public final CustomTextView subtitleText;

  public final ImageView thumbFive;

  public final ImageView thumbFour;

  public final ImageView thumbOne;

  public final ImageView thumbSix;

  public final ImageView thumbThree;

  public final ImageView thumbTwo;

  public final CustomTextView titleText;

  /**
   * The two dividers are plain View, so any view type under dividerOne or dividerTwo is accepted.
   */
  public final View dividerOne;

  public final View dividerTwo;

  public final TextView valueFour;

  public final TextView valueOne;

  public final TextView valueThree;

  public final TextView valueTwo;

  /**
   * noteText is the last lookup in bind, so it is reported as missing only when all forty-four
   * views before it were found.
   */
  public final TextView noteText;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the lookups in
   * bind. Many of them share a type, so a swapped argument still compiles and silently wires a
   * field to the wrong view.
   */
  private HotelETicketBinding(LinearLayout root, CustomTextView amountFour, CustomTextView amountOne,
      CustomTextView amountThree, CustomTextView amountTwo, ImageView badgeIcon,
      LinearLayout bottomLayout, CustomTextView captionFive, CustomTextView captionFour,
      CustomTextView captionOne, CustomTextView captionThree, CustomTextView captionTwo,
      CardView card, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      LinearLayout contentLayout, DetailPanelBinding summaryBinding, TextView detailOne,
      TextView detailThree, TextView detailTwo, LinearLayout extraLayout,
      LinearLayout footerLayout, ImageView iconOne, TextView labelFour, TextView labelOne,
      TextView labelThree, TextView labelTwo,TextView hintText,TextView instructionsText,CardListBinding headerBinding,RecyclerView itemList, LinearLayout rowLayout,
      CustomTextView subtitleText, ImageView thumbFive, ImageView thumbFour, ImageView thumbOne,
      ImageView thumbSix, ImageView thumbThree, ImageView thumbTwo, CustomTextView titleText,
      View dividerOne, View dividerTwo, TextView valueFour, TextView valueOne, TextView valueThree,
      TextView valueTwo,
      TextView noteText) {
    // Assignments follow the parameter list one to one. Adding a field means adding a parameter
    // here and an argument at the same position in bind.
    this.root = root;
    this.amountFour = amountFour;
    this.amountOne = amountOne;
    this.amountThree = amountThree;
    this.amountTwo = amountTwo;
    this.badgeIcon = badgeIcon;
    this.bottomLayout = bottomLayout;
    this.captionFive = captionFive;
    this.captionFour = captionFour;
    this.captionOne = captionOne;
    this.captionThree = captionThree;
    this.captionTwo = captionTwo;
    this.card = card;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.summaryBinding = summaryBinding;
    this.detailOne = detailOne;
    this.detailThree = detailThree;
    this.detailTwo = detailTwo;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.iconOne = iconOne;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.hintText=hintText;
    this.instructionsText=instructionsText;
    this.headerBinding=headerBinding;
    this.itemList=itemList;
    this.rowLayout = rowLayout;
    this.subtitleText = subtitleText;
    this.thumbFive = thumbFive;
    this.thumbFour = thumbFour;
    this.thumbOne = thumbOne;
    this.thumbSix = thumbSix;
    this.thumbThree = thumbThree;
    this.thumbTwo = thumbTwo;
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
    this.noteText = noteText;
  }

  /**
   * After inflate, this is the view built from R.layout.hotel_e_ticket; after a direct bind call,
   * it is the view passed in.
   */
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Every listed ID must exist under rootView, and rootView itself must be a LinearLayout. This
   * method never returns null. It throws NullPointerException naming the first ID it cannot find,
   * in lookup order.
   */
  public static HotelETicketBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // A break leaves this block and skips the return. The id variable then still holds the ID that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.titleText;
      // findChildViewById is generic, so the type comes from the variable being assigned. A view
      // of another type under this ID throws ClassCastException here rather than being reported as
      // a missing ID.
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // Order decides which ID is reported. For example, if both labelTwo and valueOne are absent,
      // the message names labelTwo, because its lookup runs first and the break skips all later
      // ones.
      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // valueOne to valueFour are looked up in counting order but reach the constructor as
      // valueFour, valueOne, valueThree, valueTwo.
      id = R.id.valueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.valueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      // The thumbs are found One to Six but passed alphabetically: thumbFive, thumbFour, thumbOne,
      // thumbSix, thumbThree, thumbTwo.
      id = R.id.thumbOne;
      ImageView thumbOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbOne == null) {
        break missingId;
      }

      id = R.id.thumbTwo;
      ImageView thumbTwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwo == null) {
        break missingId;
      }

      id = R.id.thumbThree;
      ImageView thumbThree = ViewBindings.findChildViewById(rootView, id);
      if (thumbThree == null) {
        break missingId;
      }

      id = R.id.thumbFour;
      ImageView thumbFour = ViewBindings.findChildViewById(rootView, id);
      if (thumbFour == null) {
        break missingId;
      }

      id = R.id.thumbFive;
      ImageView thumbFive = ViewBindings.findChildViewById(rootView, id);
      if (thumbFive == null) {
        break missingId;
      }

      id = R.id.thumbSix;
      ImageView thumbSix = ViewBindings.findChildViewById(rootView, id);
      if (thumbSix == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This ID marks an included layout. Its root is checked here, and its children are bound by
      // DetailPanelBinding.bind. The field keeps that binding, not this View.
      id = R.id.summaryPanel;
      View summaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (summaryBinding == null) {
        break missingId;
      }
      // Runs the included panel's own bind immediately, before the remaining lookups. Anything it
      // throws leaves this method uncaught, so a failure inside the panel surfaces before a
      // missing ID further down is checked.
      DetailPanelBinding summaryBinding1 = DetailPanelBinding.bind(summaryBinding);

      // The cast runs after the lookups above it. A view missing from that earlier group is
      // therefore reported as a missing ID before a wrong root type can raise ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      // Every lookup from here on follows the root cast, so a rootView that is not a LinearLayout
      // throws ClassCastException before any of these IDs is checked.
      id = R.id.captionOne;
      CustomTextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.captionTwo;
      CustomTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      // The local names from here on (instructions, hint, list, binddd, cText, de, tw, th, badge)
      // differ from the fields they fill; the constructor call maps them only by position.
      id = R.id.instructionsText;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.captionThree;
      CustomTextView captionThree = ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = R.id.captionFour;
      CustomTextView captionFour = ViewBindings.findChildViewById(rootView, id);
      if (captionFour == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This is the second included layout. Its children are bound through CardListBinding, and
      // the local name does not match the field it fills.
      id = R.id.headerPanel;
      View binddd = ViewBindings.findChildViewById(rootView, id);
      if (binddd == null) {
        break missingId;
      }
      // As with the summary panel, CardListBinding.bind runs straight away and any exception it
      // throws passes through unchanged.
      CardListBinding bindingList = CardListBinding.bind(binddd);

      id = R.id.captionFive;
      // cText fills captionFive, the first caption parameter, because the constructor lists
      // captions alphabetically: captionFive, captionFour, captionOne, captionThree, captionTwo.
      CustomTextView cText = ViewBindings.findChildViewById(rootView, id);
      if (cText == null) {
        break missingId;
      }

      id = R.id.detailOne;
      TextView de = ViewBindings.findChildViewById(rootView, id);
      if (de == null) {
        break missingId;
      }

      id = R.id.detailTwo;
      TextView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      id = R.id.detailThree;
      TextView th = ViewBindings.findChildViewById(rootView, id);
      if (th == null) {
        break missingId;
      }

      // Amounts are looked up One to Four but passed as amountFour, amountOne, amountThree,
      // amountTwo to match the alphabetical parameter list.
      id = R.id.amountOne;
      CustomTextView amountOne = ViewBindings.findChildViewById(rootView, id);
      if (amountOne == null) {
        break missingId;
      }
      id = R.id.amountTwo;
      CustomTextView amountTwo = ViewBindings.findChildViewById(rootView, id);
      if (amountTwo == null) {
        break missingId;
      }
      id = R.id.amountThree;
      CustomTextView amountThree = ViewBindings.findChildViewById(rootView, id);
      if (amountThree == null) {
        break missingId;
      }

      id = R.id.amountFour;
      CustomTextView amountFour = ViewBindings.findChildViewById(rootView, id);
      if (amountFour == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      // The dividers need no particular type, so only their absence fails here.
      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The three detail views go in as de, th, tw to match the constructor's detailOne,
      // detailThree, detailTwo order. root appears twice: first as the root, then in the
      // extraLayout slot.
      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      // badge fills badgeIcon, hint and instructions fill hintText and instructionsText,
      // bindingList fills headerBinding, and list fills itemList.
      return new HotelETicketBinding(root, amountFour, amountOne, amountThree, amountTwo, badge,
          bottomLayout, cText, captionFour, captionOne, captionThree, captionTwo, card,
          primaryButton, secondaryButton, contentLayout, summaryBinding1, de, th,
          tw, root, footerLayout, iconOne, labelFour, labelOne, labelThree, labelTwo,hint,instructions,bindingList,list,rowLayout,
          subtitleText, thumbFive, thumbFour, thumbOne, thumbSix, thumbThree, thumbTwo, titleText,
          dividerOne, dividerTwo, valueFour, valueOne, valueThree, valueTwo,
          noteText);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the message
    // names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. If getResourceName cannot resolve id, it throws
    // Resources.NotFoundException instead, and this NullPointerException is never raised.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from. The root's layout_
   * attributes then take effect only once a caller adds it to a parent.
   */
  public static HotelETicketBinding inflate(LayoutInflater inflater) {
    // Same as passing a null parent and false; the result stays detached until the caller adds it
    // to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate methods end in bind, so a layout that lacks any required ID fails here with the
   * same NullPointerException that bind raises.
   */
  public static HotelETicketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached, so the View returned is the layout root and never
    // the parent. Passing parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.hotel_e_ticket, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      // addView appends root as the last child of parent and keeps the LayoutParams the inflater
      // built from parent.
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the exception leaves the root already
    // attached to parent.
    return bind(root);
  }
}
