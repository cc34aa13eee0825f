/*
 * Turns an inflated product_detail layout into one object that exposes its views by ID, with some
 * sections wrapped in their own binding classes. inflate creates the tree without attaching it and
 * passes the root to bind, which searches for each required ID under that root in a fixed order.
 * For product_header, price_section, rating_section, reviews_section and toolbar, bind hands the
 * found view to the matching nested binding's bind and stores that result instead of the view. The
 * root is cast to RelativeLayout and held as both rootView and contentLayout. If any lookup
 * returns null, bind throws naming that ID and no instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.utils.CustomTextView;
import com.synnapps.carouselview.CarouselView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.product_detail that callers reach by ID, so
 * each lookup is done once in bind. Every public field is non-null once an instance exists,
 * because bind either finds all of them or throws before construction.
 */
public final class ProductDetailBinding {
  /**
   * Same object as contentLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object rather than a view, built by ChipGroupBinding.bind from the view with ID
   * product_header; that binding's own fields are reached through this one.
   */
  @NonNull
  public final ChipGroupBinding header;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final CardView ordersCard;

  @NonNull
  public final CardView addressCard;

  @NonNull
  public final CardView paymentCard;

  @NonNull
  public final CardView couponsCard;

  @NonNull
  public final CardView wishlistCard;

  @NonNull
  public final CardView historyCard;

  @NonNull
  public final CardView supportCard;

  /**
   * Typed as CarouselView from the com.synnapps carouselview library, so the layout element must
   * be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final CarouselView imageCarousel;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Cast to the app's CustomTextView, as are all the detail fields; titleText, subtitleText,
   * discountText, the labels and mandatoryFeesTitle only need to be a TextView.
   */
  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final TextView discountText;

  /**
   * Nested binding made by ImageTextPairBinding.bind from the view with ID price_section.
   */
  @NonNull
  public final ImageTextPairBinding priceSection;

  @NonNull
  public final CardView promoCard;

  /**
   * Found by R.id.product_coordinator. It is a separate view from the root, because the root here
   * is a RelativeLayout, unlike CheckoutFormBinding, where the root is the coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView backIcon;

  /**
   * Not looked up by ID: bind stores the root itself here, so contentLayout is the same view
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Nested binding built by RelativeRootBinding.bind from rating_section; reviewsSection is built
   * the same way by CustomTextRowBinding.bind from reviews_section.
   */
  @NonNull
  public final RelativeRootBinding ratingSection;

  @NonNull
  public final CustomTextRowBinding reviewsSection;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final CustomTextView detailOne;

  @NonNull
  public final CustomTextView detailTwo;

  @NonNull
  public final CustomTextView detailThree;

  @NonNull
  public final CustomTextView detailFour;

  @NonNull
  public final CustomTextView detailFive;

  @NonNull
  public final CustomTextView detailSix;

  @NonNull
  public final CustomTextView detailSeven;

  @NonNull
  public final CustomTextView detailEight;

  @NonNull
  public final CustomTextView detailNine;

  @NonNull
  public final CustomTextView detailTen;

  @NonNull
  public final CustomTextView detailEleven;

  @NonNull
  public final CustomTextView detailTwelve;

  @NonNull
  public final CustomTextView detailThirteen;

  @NonNull
  public final CustomTextView detailFourteen;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView mandatoryFeesTitle;

  /**
   * Nested binding from ProductDetailToolbarBinding.bind over the view with ID toolbar. Here the
   * field name matches the ID, unlike header, which comes from product_header.
   */
  @NonNull
  public final ProductDetailToolbarBinding toolbar;

  /**
   * The last ID bind checks, so it is only looked up after every other ID and every nested bind
   * has passed.
   */
  @NonNull
  public final CardView locationCard;

  /**
   * Private, so only bind builds instances. The argument order must stay matched to the call at
   * the end of bind: many neighbouring parameters share a type, so swapping two adjacent
   * CustomTextView arguments would compile and silently exchange the fields.
   */
  private ProductDetailBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroupBinding header,
      @NonNull CardView balanceCard, @NonNull CardView ordersCard, @NonNull CardView addressCard,
      @NonNull CardView paymentCard, @NonNull CardView couponsCard, @NonNull CardView wishlistCard,
      @NonNull CardView historyCard, @NonNull CardView supportCard,
      @NonNull CarouselView imageCarousel, @NonNull LinearLayout actionsContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CustomTextView priceText, @NonNull TextView discountText,
      @NonNull ImageTextPairBinding priceSection, @NonNull CardView promoCard,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView shareIcon,
      @NonNull ImageView favoriteIcon, @NonNull ImageView backIcon,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeRootBinding ratingSection, @NonNull CustomTextRowBinding reviewsSection,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView relatedList,
      @NonNull RecyclerView reviewsList, @NonNull NestedScrollView scrollView,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull CustomTextView detailOne,
      @NonNull CustomTextView detailTwo, @NonNull CustomTextView detailThree,
      @NonNull CustomTextView detailFour, @NonNull CustomTextView detailFive,
      @NonNull CustomTextView detailSix, @NonNull CustomTextView detailSeven,
      @NonNull CustomTextView detailEight, @NonNull CustomTextView detailNine,
      @NonNull CustomTextView detailTen, @NonNull CustomTextView detailEleven,
      @NonNull CustomTextView detailTwelve, @NonNull CustomTextView detailThirteen,
      @NonNull CustomTextView detailFourteen,
      @NonNull LinearLayout ratingLayout,
      @NonNull TextView mandatoryFeesTitle,
      @NonNull ProductDetailToolbarBinding toolbar,
      @NonNull CardView locationCard) {
    this.rootView = rootView;
    this.header = header;
    this.balanceCard = balanceCard;
    this.ordersCard = ordersCard;
    this.addressCard = addressCard;
    this.paymentCard = paymentCard;
    this.couponsCard = couponsCard;
    this.wishlistCard = wishlistCard;
    this.historyCard = historyCard;
    this.supportCard = supportCard;
    this.imageCarousel = imageCarousel;
    this.actionsContainer = actionsContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.priceSection = priceSection;
    this.promoCard = promoCard;
    this.coordinator = coordinator;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.ratingSection = ratingSection;
    this.reviewsSection = reviewsSection;
    this.ratingBar = ratingBar;
    this.relatedList = relatedList;
    this.reviewsList = reviewsList;
    this.scrollView = scrollView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.detailNine = detailNine;
    this.detailTen = detailTen;
    this.detailEleven = detailEleven;
    this.detailTwelve = detailTwelve;
    this.detailThirteen = detailThirteen;
    this.detailFourteen = detailFourteen;
    this.ratingLayout = ratingLayout;
    this.mandatoryFeesTitle = mandatoryFeesTitle;
    this.toolbar = toolbar;
    this.locationCard = locationCard;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
   * parent to be resolved against; the caller adds getRoot() wherever it is shown.
   */
  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching calls parent.addView;
   * with attachToParent false, parent may be null.
   */
  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the product_detail root instead of parent, while still
    // using parent, if given, to generate the root's layout params. Attaching happens separately
    // below, so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every ID below. It is searched once per ID, in
   * order, and the first null ends the search.
   */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // A labeled block: each failed lookup breaks here and falls through to the throw below, and
    // only the return inside it leaves normally.
    missingId: {
      id = R.id.product_header;
      // Kept as a plain View, since typed access to this section comes from the nested binding
      // made next rather than from a cast.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the later lookups. A failure
      // inside ChipGroupBinding.bind therefore surfaces ahead of any missing ID further down, and
      // passes straight out of this method without the missing-ID message.
      ChipGroupBinding headerBinding = ChipGroupBinding.bind(header);

      id = R.id.balance_card;
      // A view with this ID but another class throws ClassCastException on this line, which the
      // missing-ID handling below does not turn into its message.
      CardView balanceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.orders_card;
      CardView ordersCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ordersCard == null) {
        break missingId;
      }

      id = R.id.address_card;
      CardView addressCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.payment_card;
      CardView paymentCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = R.id.coupons_card;
      CardView couponsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (couponsCard == null) {
        break missingId;
      }

      id = R.id.wishlist_card;
      CardView wishlistCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (wishlistCard == null) {
        break missingId;
      }

      id = R.id.history_card;
      CardView historyCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.support_card;
      CardView supportCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (supportCard == null) {
        break missingId;
      }

      id = R.id.image_carousel;
      CarouselView imageCarousel = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      id = R.id.actions_container;
      LinearLayout actionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.product_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.product_price;
      CustomTextView priceText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_discount;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.price_section;
      View priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }
      // Same pattern as the header: find the container by ID, check it, then build its binding
      // before moving on to the next ID.
      ImageTextPairBinding priceSectionBinding = ImageTextPairBinding.bind(priceSection);

      id = R.id.promo_card;
      CardView promoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      id = R.id.product_coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The root is used with no lookup. A root of another class throws ClassCastException here,
      // after all earlier IDs were found, so this error only appears once those views exist.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.body_layout;
      RelativeLayout bodyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rating_section;
      View ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }
      // An exception thrown by RelativeRootBinding.bind, like one from CustomTextRowBinding.bind
      // below, passes straight out of this method with no missing-ID message.
      RelativeRootBinding ratingSectionBinding = RelativeRootBinding.bind(ratingSection);

      id = R.id.reviews_section;
      View reviewsSection = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSection == null) {
        break missingId;
      }
      CustomTextRowBinding reviewsSectionBinding = CustomTextRowBinding.bind(reviewsSection);

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.related_list;
      RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.reviews_list;
      RecyclerView reviewsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // From here the IDs (label_one, detail_one and so on) match the field names directly, unlike
      // the product_ prefixed IDs used earlier for the title, subtitle, price and discount.
      id = R.id.label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // Every detail lookup casts to CustomTextView; a detail element declared as a plain TextView
      // in the layout would throw ClassCastException here.
      id = R.id.detail_one;
      CustomTextView detailOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = R.id.detail_two;
      CustomTextView detailTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.detail_three;
      CustomTextView detailThree = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      id = R.id.detail_four;
      CustomTextView detailFour = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailFour == null) {
        break missingId;
      }

      id = R.id.detail_five;
      CustomTextView detailFive = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailFive == null) {
        break missingId;
      }

      id = R.id.detail_six;
      CustomTextView detailSix = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailSix == null) {
        break missingId;
      }

      id = R.id.detail_seven;
      CustomTextView detailSeven = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailSeven == null) {
        break missingId;
      }

      id = R.id.detail_eight;
      CustomTextView detailEight = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailEight == null) {
        break missingId;
      }

      id = R.id.detail_nine;
      CustomTextView detailNine = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailNine == null) {
        break missingId;
      }

      id = R.id.detail_ten;
      CustomTextView detailTen = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTen == null) {
        break missingId;
      }

      id = R.id.detail_eleven;
      CustomTextView detailEleven = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailEleven == null) {
        break missingId;
      }

      id = R.id.detail_twelve;
      CustomTextView detailTwelve = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTwelve == null) {
        break missingId;
      }

      id = R.id.detail_thirteen;
      CustomTextView detailThirteen = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailThirteen == null) {
        break missingId;
      }

      id = R.id.detail_fourteen;
      CustomTextView detailFourteen = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailFourteen == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      id = R.id.mandatory_fees_title;
      TextView mandatoryFeesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mandatoryFeesTitle == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // This nested binding is built before location_card is checked, so an error inside
      // ProductDetailToolbarBinding.bind hides a missing location_card.
      ProductDetailToolbarBinding toolbar = ProductDetailToolbarBinding.bind(toolbarView);
      id = R.id.location_card;
      CardView locationCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }
      // Reached only when every lookup and nested bind succeeded. contentLayout is passed twice,
      // once as rootView and once as the contentLayout field. The list is positional and must
      // follow the constructor's parameter order exactly.
      return new ProductDetailBinding(contentLayout, headerBinding, balanceCard, ordersCard,
          addressCard, paymentCard, couponsCard, wishlistCard, historyCard, supportCard,
          imageCarousel, actionsContainer, titleText, subtitleText, priceText, discountText,
          priceSectionBinding, promoCard, coordinator, shareIcon, favoriteIcon, backIcon,
          contentLayout, bodyLayout, footerLayout, headerLayout, ratingSectionBinding,
          reviewsSectionBinding, ratingBar, relatedList, reviewsList, scrollView, labelOne,
          labelTwo, labelThree, labelFour, detailOne, detailTwo, detailThree, detailFour,
          detailFive, detailSix, detailSeven, detailEight, detailNine, detailTen, detailEleven,
          detailTwelve, detailThirteen, detailFourteen,
          ratingLayout,
          mandatoryFeesTitle,
          toolbar,
          locationCard);
    }
    // getResourceName returns the full package:id/entry name, e.g. if R.id.detail_seven is absent,
    // id still holds it and the message ends in id/detail_seven.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding can escape, because the constructor is only called inside the block
    // above, after every check has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
