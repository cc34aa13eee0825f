/*
 * Holds typed references to the tab bar, pager, title and back button of a layout whose root is a
 * LinearLayout. bind is the only factory, so callers must already have the view tree. It searches
 * children by id in order, throws with the resource name of the first missing view, and otherwise
 * builds the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id ivBack, not from an id matching this field's name, so layout
   * edits must keep that id.
   */
  @NonNull
  public final ImageButton btnKhonggianBack;

  @NonNull
  public final ViewPager2 khonggianViewPager;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTieudeTab;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnKhonggianBack,
      @NonNull ViewPager2 khonggianViewPager, @NonNull RelativeLayout rlBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTieudeTab) {
    this.rootView = rootView;
    this.btnKhonggianBack = btnKhonggianBack;
    this.khonggianViewPager = khonggianViewPager;
    this.rlBar = rlBar;
    this.tabLayout = tabLayout;
    this.tvTieudeTab = tvTieudeTab;
  }

  /**
   * The error message names the id actually searched, so a missing back button is reported as
   * ivBack. The root is cast to LinearLayout only after every lookup succeeds.
   */
  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageButton btnKhonggianBack = ViewBindings.findChildViewById(rootView, id);
      if (btnKhonggianBack == null) {
        break missingId;
      }

      id = R.id.khonggianViewPager;
      ViewPager2 khonggianViewPager = ViewBindings.findChildViewById(rootView, id);
      if (khonggianViewPager == null) {
        break missingId;
      }

      id = R.id.rlBar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTieudeTab;
      TextView tvTieudeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTieudeTab == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, btnKhonggianBack, khonggianViewPager,
          rlBar, tabLayout, tvTieudeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
