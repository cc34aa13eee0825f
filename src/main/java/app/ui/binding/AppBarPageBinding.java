/*
 * Holds typed references to the views of the app_bar_page layout so callers skip repeated ID
 * lookups. inflate builds the view tree from that layout and hands it to bind, which looks up each
 * required child by ID in a fixed order. bind stops at the first child that is absent and throws
 * an exception naming it; otherwise it passes all found views to the private constructor. Because
 * that constructor is reached only from bind, every public field of a returned instance refers to
 * a view present in the tree. The fields are final and set once, and the instance keeps no other
 * state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;
import android.widget.Button;

public final class AppBarPageBinding {
  /**
   * The top view of the bound tree, kept private and read through getRootView or getRoot, which
   * both return it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout firstPanel;

  @NonNull
  public final RelativeLayout secondPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final View dividerView;

  /**
   * bind sets this to the root view itself rather than to a looked-up child, so it and rootView
   * refer to the same CoordinatorLayout object.
   */
  @NonNull
  public final CoordinatorLayout innerCoordinator;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatRadioButton optionOne;

  @NonNull
  public final AppCompatRadioButton optionTwo;

  @NonNull
  public final AppCompatRadioButton optionThree;

  @NonNull
  public final AppCompatRadioButton optionFour;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout resultContent;

  @NonNull
  public final Button backButton;

  /**
   * Private, so instances come only from bind. It only stores each argument and makes no checks of
   * its own, since bind has already rejected every null lookup.
   */
  private AppBarPageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView titleText, @NonNull RelativeLayout headerContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout firstPanel,
      @NonNull RelativeLayout secondPanel, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull RelativeLayout footerPanel,
      @NonNull TextView valueText, @NonNull TextView detailText, @NonNull ImageView avatarImage,
      @NonNull ImageView thumbnailImage, @NonNull ImageView badgeImage, @NonNull ImageView logoImage,
      @NonNull ImageView arrowImage, @NonNull ImageView closeImage, @NonNull TextView hintText,
      @NonNull TextView priceText, @NonNull TextView dateText, @NonNull ImageView photoImage,
      @NonNull ImageView coverImage, @NonNull ImageView shareImage, @NonNull ImageView likeImage,
      @NonNull ImageView menuImage, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull View dividerView,
      @NonNull CoordinatorLayout innerCoordinator, @NonNull NestedScrollView scrollContainer,
      @NonNull LinearLayout bottomRow, @NonNull TextView emptyText, @NonNull RecyclerView listView,
      @NonNull AppCompatRadioButton optionOne, @NonNull AppCompatRadioButton optionTwo,
      @NonNull AppCompatRadioButton optionThree, @NonNull AppCompatRadioButton optionFour,
      @NonNull TextView summaryText, @NonNull TextView footerText, @NonNull TextView infoText,
      @NonNull CardView cardView, @NonNull TextView noteText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout resultContent,
      @NonNull Button backButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerPanel = footerPanel;
    this.valueText = valueText;
    this.detailText = detailText;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.hintText = hintText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.photoImage = photoImage;
    this.coverImage = coverImage;
    this.shareImage = shareImage;
    this.likeImage = likeImage;
    this.menuImage = menuImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.dividerView = dividerView;
    this.innerCoordinator = innerCoordinator;
    this.scrollContainer = scrollContainer;
    this.bottomRow = bottomRow;
    this.emptyText = emptyText;
    this.listView = listView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.infoText = infoText;
    this.cardView = cardView;
    this.noteText = noteText;
    this.toolbar = toolbar;
    this.resultContent = resultContent;
    this.backButton = backButton;
  }

  /**
   * This is the view to attach or display. The other fields all lie beneath it, except
   * innerCoordinator, which is this same view.
   */
  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Gives the same result as getRootView, since both read the single rootView field that bind
   * fills from its non-null argument.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the new tree stays detached and its root gets no layout
   * parameters from a container. It behaves like the three-argument form called with null and
   * false.
   */
  @NonNull
  public static AppBarPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand. Passing parent
   * to the inflater still lets it build layout parameters that match that container. Attaching
   * separately keeps the inflater's return value as the layout's own root, which bind needs,
   * instead of the parent it would return when attaching. When attachToParent is true, parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static AppBarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects every ID it looks up to exist in this layout; if any one is missing, this call
    // throws instead of returning.
    View root = inflater.inflate(R.layout.app_bar_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which returns null when the ID is not
   * found beneath rootView. A null result sends control out of the labeled block to the throw. The
   * root must also be a CoordinatorLayout, since it is cast to one when the result is built.
   */
  @NonNull
  public static AppBarPageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after the block, so on failure it still holds the
    // ID that was just tried and not found. For example, if appBar and titleText are found but
    // headerContainer is absent, id equals R.id.headerContainer when the break happens, and the
    // message names that resource.
    int id;
    // The labeled block gives all failures one exit. A break skips the constructor call at the end
    // and falls through to the exception below, while success returns from inside the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several views are absent,
      // only the earliest one in this sequence is reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.firstPanel;
      RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.secondPanel;
      RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The footerPanel field is filled from the footerSection ID. Because the field name and the
      // resource ID differ, searching the layout for the field name will not find this entry.
      id = R.id.footerSection;
      RelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.likeImage;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast to CoordinatorLayout and reused, so if the root
      // has another type this step throws ClassCastException instead of reaching the missing-view
      // path. id is left unchanged by this step.
      CoordinatorLayout innerCoordinator = (CoordinatorLayout) rootView;

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.optionOne;
      AppCompatRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      AppCompatRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.optionThree;
      AppCompatRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.optionFour;
      AppCompatRadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.resultContent;
      LinearLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Reached only when every lookup above returned non-null. The root is cast again for the
      // private rootView field, so rootView and innerCoordinator end up as the same object.
      return new AppBarPageBinding((CoordinatorLayout) rootView, appBar, titleText, headerContainer,
          collapsingToolbar, firstPanel, secondPanel, subtitleText, captionText, footerPanel,
          valueText, detailText, avatarImage, thumbnailImage, badgeImage, logoImage, arrowImage,
          closeImage, hintText, priceText, dateText, photoImage, coverImage, shareImage, likeImage,
          menuImage, rowOne, rowTwo, rowThree, rowFour, dividerView, innerCoordinator, scrollContainer,
          bottomRow, emptyText, listView, optionOne, optionTwo, optionThree, optionFour,
          summaryText, footerText, infoText, cardView, noteText, toolbar,
          resultContent,
          backButton);
    }
    // getResourceName turns the numeric ID into its full resource name, with package, type and
    // entry, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws a NullPointerException rather than returning null, so callers of bind and
    // inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
