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

import res.LayoutIds;
import app.res2.ResourceIds;

import com.synnapps.carouselview.CarouselView;

import views.ViewFinder;

/**
 * Holds the views of the carousel_screen layout. Construction goes only through bind(), which
 * throws if any required view is missing.
 */
public final class CarouselScreenBinding {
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
   * This is the nested binding for the view with the header_access id.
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
   * This is the nested binding for the view with the net_baru id.
   */
  @NonNull
  public final RelativeRootBinding netBaru;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView text;

  /**
   * The parameter order differs from the field order: me comes before idt here. image and imageEnc
   * are both ImageView, so swapping them at the call site still compiles.
   */
  private CarouselScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton boughtFlowersView, @NonNull CarouselView carouselView,
      @NonNull LinearLayout containerLayout, @NonNull TextView account,
      @NonNull ImageTextItemBinding3 headerAccess,
      @NonNull CardView me, @NonNull CoordinatorLayout idt, @NonNull ImageView image,
      @NonNull ImageView imageEnc, @NonNull RelativeRootBinding netBaru, @NonNull ScrollView scroll,
      @NonNull TextView text) {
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
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always pass a parent, which may be null
   * when attachToParent is false.
   */
  @NonNull
  public static CarouselScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It inflates without attaching, so the returned view is the layout root that bind() expects.
    // The parent only supplies LayoutParams.
    View root = inflater.inflate(LayoutIds.carousel_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.bought_flowers_view;
      AppCompatButton boughtFlowersView = ViewFinder.findChildViewById(rootView, id);
      if (boughtFlowersView == null) {
        break missingId;
      }

      id = ResourceIds.container_layout;
      LinearLayout containerLayout = ViewFinder.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // containerLayout is looked up before carouselView, but the constructor takes carouselView
      // first.
      id = ResourceIds.carousel_view;
      CarouselView carouselView = ViewFinder.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = ResourceIds.account;
      TextView account = ViewFinder.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = ResourceIds.header_access;
      View headerAccess = ViewFinder.findChildViewById(rootView, id);
      if (headerAccess == null) {
        break missingId;
      }
      ImageTextItemBinding3 headerAccess1 = ImageTextItemBinding3.bind(headerAccess);

      id = ResourceIds.me;
      CardView me = ViewFinder.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = ResourceIds.idt;
      CoordinatorLayout idt = ViewFinder.findChildViewById(rootView, id);
      if (idt == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.image_enc;
      ImageView imageEnc = ViewFinder.findChildViewById(rootView, id);
      if (imageEnc == null) {
        break missingId;
      }

      id = ResourceIds.net_baru;
      View netBaru = ViewFinder.findChildViewById(rootView, id);
      if (netBaru == null) {
        break missingId;
      }
      RelativeRootBinding netBaru1 = RelativeRootBinding.bind(netBaru);

      id = ResourceIds.scroll;
      ScrollView scroll = ViewFinder.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = ResourceIds.text;
      TextView text = ViewFinder.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Any other root type throws ClassCastException here.
      return new CarouselScreenBinding((RelativeLayout) rootView, boughtFlowersView,
          carouselView, containerLayout, account, headerAccess1, me, idt, image, imageEnc,
          netBaru1, scroll, text);
    }
    // This line is reached only through a break. The id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
