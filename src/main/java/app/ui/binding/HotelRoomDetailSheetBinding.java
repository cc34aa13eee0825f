/*
 * Turns the inflated hotel_room_detail_sheet layout into one object of typed references. inflate
 * creates the view tree, attaches it to the parent if asked, and always hands the root to bind.
 * bind looks up every child id below the root in a fixed order and casts each result. For an
 * included section it passes the found view to that section's own binding class and keeps the
 * returned binding rather than the view. The first lookup that returns null ends the sequence and
 * is reported by resource name, while a view of the wrong type surfaces as a ClassCastException.
 * Five fields hold nested bindings: chipSection, imageTextItem, relativeSection, footerSection and
 * sectionBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mobile.oway.myapplication.utils.CustomTextView;
import com.synnapps.carouselview.CarouselView;
import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Binds R.layout.hotel_room_detail_sheet, whose root must be a RelativeLayout. Three included
 * layouts are held as their own bindings: chipSection, imageTextItem and relativeSection.
 * Everything else is a direct view. Only bind creates instances, so all fields are non-null.
 */
public final class HotelRoomDetailSheetBinding {
  /**
   * This is the view passed to bind itself. upperLayout, lowerLayout and the other RelativeLayout
   * fields are children found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * Nested binding built from the view at R.id.chipSection. The sectionBinding field is a second,
   * separate ChipGroupBinding built from R.id.sectionBinding.
   */
  @NonNull
  public final ChipGroupBinding chipSection;

  /**
   * Typed as AppCompatButton, a subclass of Button, so the view under this id must be at least
   * that specific. actionButton only needs to be a Button.
   */
  @NonNull
  public final AppCompatButton mainButton;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final CardView fifthCard;

  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final TextView firstCaption;

  @NonNull
  public final TextView secondCaption;

  @NonNull
  public final TextView thirdCaption;

  @NonNull
  public final TextView fourthCaption;

  /**
   * Holds the binding returned by ImageTextItemBinding3.bind, not the included view itself.
   */
  @NonNull
  public final ImageTextItemBinding3 imageTextItem;

  @NonNull
  public final CardView infoCard;

  /**
   * A child CoordinatorLayout found by id. It is distinct from rootView, which is a
   * RelativeLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout upperLayout;

  @NonNull
  public final RelativeLayout lowerLayout;

  @NonNull
  public final RelativeRootBinding relativeSection;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CustomTextView firstItemText;

  @NonNull
  public final CustomTextView secondItemText;

  @NonNull
  public final CustomTextView thirdItemText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Button actionButton;

  /**
   * Also a nested binding, built by HotelRoomDetailSheetFooterSectionBinding.bind from the view at
   * R.id.footerSection.
   */
  @NonNull
  public final HotelRoomDetailSheetFooterSectionBinding footerSection;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ChipGroupBinding sectionBinding;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final CardView cardSeven;

  @NonNull
  public final TextView labelTwo;

  /**
   * The argument order must match the single call at the end of bind. There are six CardView
   * parameters and many TextView and CustomTextView ones, so swapping two of the same type
   * compiles and binds the wrong view.
   */
  private HotelRoomDetailSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull ChipGroupBinding chipSection, @NonNull AppCompatButton mainButton,
      @NonNull LinearLayout cardsLayout, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull CardView thirdCard, @NonNull CardView fourthCard,
      @NonNull CardView fifthCard, @NonNull CardView sixthCard, @NonNull CarouselView carousel,
      @NonNull TextView firstCaption, @NonNull TextView secondCaption,
      @NonNull TextView thirdCaption, @NonNull TextView fourthCaption,
      @NonNull ImageTextItemBinding3 imageTextItem, @NonNull CardView infoCard,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull CustomTextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout upperLayout,
      @NonNull RelativeLayout lowerLayout, @NonNull RelativeRootBinding relativeSection,
      @NonNull TextView infoText, @NonNull TextView detailText, @NonNull ScrollView scrollView,
      @NonNull TextView footerText, @NonNull CustomTextView firstItemText,
      @NonNull CustomTextView secondItemText, @NonNull CustomTextView thirdItemText,
      @NonNull LinearLayout infoLayout,
      @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo,
      @NonNull TextView labelThree,
      @NonNull CardView cardFour,
      @NonNull LinearLayout rightLayout,
      @NonNull Button actionButton,
      @NonNull HotelRoomDetailSheetFooterSectionBinding footerSection,
      @NonNull TextView valueThree,
      @NonNull TextView valueOne,
      @NonNull TextView valueTwo,
      @NonNull TextView labelOne,
      @NonNull LinearLayout leftLayout,
      @NonNull ChipGroupBinding sectionBinding,
      @NonNull CardView cardTwo,
      @NonNull CardView cardFive,
      @NonNull TextView labelFour,
      @NonNull CardView cardSeven,
      @NonNull TextView labelTwo) {
    // The constructor only stores references and does no lookups or checks, so the non-null
    // guarantee on every field rests entirely on bind.
    this.rootView = rootView;
    this.headerText = headerText;
    this.chipSection = chipSection;
    this.mainButton = mainButton;
    this.cardsLayout = cardsLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.carousel = carousel;
    this.firstCaption = firstCaption;
    this.secondCaption = secondCaption;
    this.thirdCaption = thirdCaption;
    this.fourthCaption = fourthCaption;
    this.imageTextItem = imageTextItem;
    this.infoCard = infoCard;
    this.coordinator = coordinator;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.upperLayout = upperLayout;
    this.lowerLayout = lowerLayout;
    this.relativeSection = relativeSection;
    this.infoText = infoText;
    this.detailText = detailText;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.firstItemText = firstItemText;
    this.secondItemText = secondItemText;
    this.thirdItemText = thirdItemText;
    this.infoLayout = infoLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.labelThree = labelThree;
    this.cardFour = cardFour;
    this.rightLayout = rightLayout;
    this.actionButton = actionButton;
    this.footerSection = footerSection;
    this.valueThree = valueThree;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.labelOne = labelOne;
    this.leftLayout = leftLayout;
    this.sectionBinding = sectionBinding;
    this.cardTwo = cardTwo;
    this.cardFive = cardFive;
    this.labelFour = labelFour;
    this.cardSeven = cardSeven;
    this.labelTwo = labelTwo;
  }

  /**
   * Returns the exact view given to bind. For a binding made by inflate, that is the freshly
   * inflated root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a new view tree and returns a new binding. Nothing is cached or reused
   * between calls.
   */
  @NonNull
  public static HotelRoomDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the result is the inflated root, not the parent. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hotel_room_detail_sheet, parent, false);
    // parent was passed to inflate even though attach was false, so the root gets layout params
    // from parent. addView then attaches it before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing or has the wrong type, the exception is thrown here after the root may
    // already have been added to parent. The parent then keeps the view, but no binding is
    // returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids, whether it came from inflate or was
   * inflated elsewhere. The root itself must be a RelativeLayout.
   */
  @NonNull
  public static HotelRoomDetailSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. Only the first missing id in this
      // sequence appears in the exception.
      id = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.chipSection;
      // Kept as a plain View because it is used only as the root handed to ChipGroupBinding.bind.
      // With no cast, any widget type under this id passes this step.
      View chipSection = ViewBindings.findChildViewById(rootView, id);
      if (chipSection == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. A view missing inside the chip section
      // is thrown from ChipGroupBinding.bind before any later view here is looked up.
      ChipGroupBinding chipSectionBinding = ChipGroupBinding.bind(chipSection);

      id = R.id.mainButton;
      AppCompatButton mainButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.cardsLayout;
      LinearLayout cardsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.firstCard;
      // Each of the six cards is cast to CardView. A different view type under one of these ids
      // throws ClassCastException, not the missing-view error.
      CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.fourthCard;
      CardView fourthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.fifthCard;
      CardView fifthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.sixthCard;
      CardView sixthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }

      id = R.id.carousel;
      // The carousel must be a CarouselView from the carousel library. Any other view under this
      // id fails the cast.
      CarouselView carousel = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.firstCaption;
      TextView firstCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstCaption == null) {
        break missingId;
      }

      id = R.id.secondCaption;
      TextView secondCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondCaption == null) {
        break missingId;
      }

      id = R.id.thirdCaption;
      TextView thirdCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCaption == null) {
        break missingId;
      }

      id = R.id.fourthCaption;
      TextView fourthCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthCaption == null) {
        break missingId;
      }

      id = R.id.imageTextItem;
      // Like chipSection, this view is only a handle for the nested bind and is not stored in a
      // field.
      View imageTextItem = ViewBindings.findChildViewById(rootView, id);
      if (imageTextItem == null) {
        break missingId;
      }
      // This included layout is bound with ImageTextItemBinding3. Its failures surface from that
      // class's bind and stop the remaining lookups here.
      ImageTextItemBinding3 imageTextItemBinding = ImageTextItemBinding3.bind(imageTextItem);

      id = R.id.infoCard;
      CardView infoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // Here coordinator is a child found by id. In InsuranceDestinationBinding, by contrast, the
      // coordinator field is the root itself.
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      // This cast and the three item text casts below require the view under each id to be
      // CustomTextView or a subclass of it.
      CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.upperLayout;
      RelativeLayout upperLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      id = R.id.lowerLayout;
      RelativeLayout lowerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.relativeSection;
      View relativeSection = ViewBindings.findChildViewById(rootView, id);
      if (relativeSection == null) {
        break missingId;
      }
      // As with the other included layouts, an error inside relativeSection is thrown from
      // RelativeRootBinding.bind. In that case infoText and the later views are not looked up.
      RelativeRootBinding relativeSectionBinding = RelativeRootBinding.bind(relativeSection);

      id = R.id.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.firstItemText;
      CustomTextView firstItemText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      id = R.id.secondItemText;
      CustomTextView secondItemText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = R.id.thirdItemText;
      CustomTextView thirdItemText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a RelativeLayout is reported only after every
      // child and nested binding has succeeded.
      id = R.id.infoLayout;
      // From infoLayout onward, cards, labels, values and layouts are interleaved in no grouping
      // by kind. The error reported follows this written order, not the order in the constructor's
      // field list.
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.imageOne;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }
      id = R.id.imageTwo;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }
      id = R.id.labelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.cardFour;
      // cardFour, cardTwo, cardFive and cardSeven are further CardViews beyond the six numbered
      // cards and infoCard, which makes eleven CardView arguments in the constructor call.
      CardView cardFour = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }
      id = R.id.rightLayout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      id = R.id.actionButton;
      // A plain Button cast, so an AppCompatButton or any other Button subclass also passes here.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.footerSection;
      // Follows the same pattern as chipSection: the view only feeds the nested bind, and the
      // binding is stored instead.
      View footerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (footerSectionView == null) {
        break missingId;
      }
      // An exception from this nested bind propagates at once. The value, label, card and
      // sectionBinding lookups below then never run.
      HotelRoomDetailSheetFooterSectionBinding footerSection = HotelRoomDetailSheetFooterSectionBinding.bind(footerSectionView);
      // valueThree is searched before valueOne and valueTwo. Example: if valueOne and valueThree
      // are both missing, id is R.id.valueThree at the break, and only valueThree is named.
      id = R.id.valueThree;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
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
      id = R.id.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.leftLayout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      id = R.id.sectionBinding;
      View sectionBindingView = ViewBindings.findChildViewById(rootView, id);
      if (sectionBindingView == null) {
        break missingId;
      }
      // Built from R.id.sectionBinding, a different id from the one behind chipSection, so the two
      // ChipGroupBinding fields wrap the results of two separate lookups.
      ChipGroupBinding sectionBinding = ChipGroupBinding.bind(sectionBindingView);
      id = R.id.cardTwo;
      CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }
      id = R.id.cardFive;
      CardView cardFive = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }
      id = R.id.labelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      id = R.id.cardSeven;
      CardView cardSeven = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }
      id = R.id.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      // Arguments are positional and must follow the constructor's parameter order exactly. There
      // are 52 of them, including eleven CardViews and many TextViews, so swapping two neighbours
      // of the same type still compiles.
      return new HotelRoomDetailSheetBinding((RelativeLayout) rootView, headerText, chipSectionBinding, mainButton, cardsLayout, firstCard, secondCard, thirdCard, fourthCard, fifthCard, sixthCard, carousel, firstCaption, secondCaption, thirdCaption, fourthCaption, imageTextItemBinding, infoCard, coordinator, firstImage, secondImage, titleText, contentLayout, upperLayout, lowerLayout, relativeSectionBinding, infoText, detailText, scrollView, footerText, firstItemText, secondItemText, thirdItemText, infoLayout, imageOne, imageTwo, labelThree, cardFour, rightLayout, actionButton, footerSection, valueThree, valueOne, valueTwo, labelOne, leftLayout, sectionBinding, cardTwo, cardFive, labelFour, cardSeven, labelTwo);
    }
    // Turns the id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if a layout lacks only labelTwo, all 51 earlier views are found and id is
    // R.id.labelTwo here, so the message names labelTwo. concat gives the same text as the + form
    // used in the other two bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
