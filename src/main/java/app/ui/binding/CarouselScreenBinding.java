/*
 * Binds the views of the carousel_screen layout to typed fields so callers can use them without
 * looking each one up. inflate builds the layout and hands its root to bind, which finds each
 * required child by id in a fixed order and wraps three included sub-layouts in their own binding
 * classes. It then passes everything to the private constructor. If any lookup returns null, bind
 * stops at that id and throws instead of returning a partial binding.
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

import com.mobile.oway.myapplication.R;

import com.synnapps.carouselview.CarouselView;

import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Instances come only from inflate or bind, since the constructor is private, and every field is
 * final and set once.
 */
public final class CarouselScreenBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to RelativeLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton boughtFlowersView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView account;

  /**
   * Holds a nested binding rather than a view: bind finds the header_access view and passes it to
   * ImageTextItemBinding3.bind.
   */
  @NonNull
  public final ImageTextItemBinding3 headerAccess;

  @NonNull
  public final CoordinatorLayout idt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageEnc;

  @NonNull
  public final CardView me;

  /**
   * Nested binding built by passing the net_baru view to RelativeRootBinding.bind.
   */
  @NonNull
  public final RelativeRootBinding netBaru;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView text;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Button actionButton;

  /**
   * Nested binding built by passing the included_header view to
   * CarouselScreenIncludedHeaderBinding.bind.
   */
  @NonNull
  public final CarouselScreenIncludedHeaderBinding includedHeader;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView titleLabel;

  private CarouselScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton boughtFlowersView, @NonNull CarouselView carouselView,
      @NonNull LinearLayout containerLayout, @NonNull TextView account,
      @NonNull ImageTextItemBinding3 headerAccess,
      @NonNull CardView me, @NonNull CoordinatorLayout idt, @NonNull ImageView image,
      @NonNull ImageView imageEnc, @NonNull RelativeRootBinding netBaru, @NonNull ScrollView scroll,
      @NonNull TextView text,
      @NonNull CardView infoCard,
      @NonNull CarouselView carousel,
      @NonNull ImageView leftImage,
      @NonNull ImageView rightImage,
      @NonNull Button actionButton,
      @NonNull CarouselScreenIncludedHeaderBinding includedHeader,
      @NonNull TextView footerLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.boughtFlowersView = boughtFlowersView;
    this.containerLayout = containerLayout;
    this.carouselView = carouselView;
    this.account = account;
    this.headerAccess = headerAccess;
    this.idt = idt;
    this.image = image;
    this.imageEnc = imageEnc;
    this.me = me;
    this.netBaru = netBaru;
    this.scroll = scroll;
    this.text = text;
    this.infoCard = infoCard;
    this.carousel = carousel;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.actionButton = actionButton;
    this.includedHeader = includedHeader;
    this.footerLabel = footerLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of the inflated hierarchy.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static CarouselScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout's own
    // root rather than parent, while a non-null parent still supplies layout params; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.carousel_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches carousel_screen, whether freshly inflated or already
   * on screen.
   */
  @NonNull
  public static CarouselScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block to the error path, with id still holding
    // the id that failed; only a full pass reaches the return inside it.
    missingId: {
      id = R.id.bought_flowers_view;
      AppCompatButton boughtFlowersView = ViewBindings.findChildViewById(rootView, id);
      if (boughtFlowersView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.carousel_view;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // The included layout is found as a plain View and wrapped by its own binding only after the
      // null check, so that bind is never given null.
      id = R.id.header_access;
      View headerAccess = ViewBindings.findChildViewById(rootView, id);
      if (headerAccess == null) {
        break missingId;
      }
      ImageTextItemBinding3 headerAccess1 = ImageTextItemBinding3.bind(headerAccess);

      id = R.id.me;
      CardView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.idt;
      CoordinatorLayout idt = ViewBindings.findChildViewById(rootView, id);
      if (idt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_enc;
      ImageView imageEnc = ViewBindings.findChildViewById(rootView, id);
      if (imageEnc == null) {
        break missingId;
      }

      id = R.id.net_baru;
      View netBaru = ViewBindings.findChildViewById(rootView, id);
      if (netBaru == null) {
        break missingId;
      }
      RelativeRootBinding netBaru1 = RelativeRootBinding.bind(netBaru);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.info_card;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }
      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.included_header;
      View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderView == null) {
        break missingId;
      }
      CarouselScreenIncludedHeaderBinding includedHeader = CarouselScreenIncludedHeaderBinding.bind(includedHeaderView);
      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }
      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, not the lookup order; for example,
      // carouselView comes before containerLayout here although container_layout is looked up
      // first.
      return new CarouselScreenBinding((RelativeLayout) rootView, boughtFlowersView,
          carouselView, containerLayout, account, headerAccess1, me, idt, image, imageEnc,
          netBaru1, scroll, text,
          infoCard,
          carousel,
          leftImage,
          rightImage,
          actionButton,
          includedHeader,
          footerLabel,
          titleLabel);
    }
    // Worked case: if container_layout is absent, the first lookup succeeds, id holds
    // R.id.container_layout when the block is left, and getResourceName gives a name of the form
    // package:id/container_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
