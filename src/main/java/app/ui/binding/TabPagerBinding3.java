/*
 * Binds R.layout.tab_pager_3: a RelativeLayout holding a header LinearLayout, a ViewPager2, a
 * TabLayout and a footer RelativeLayout. Both inflate forms end in bind, which looks the four ids
 * up in order and builds the binding, or throws a NullPointerException naming the first that is
 * missing. No link between tabs and pager is made here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#tab_pager_3}. */
public final class TabPagerBinding3 {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout header;

  @NonNull public final ViewPager2 pager;

  @NonNull public final TabLayout tabs;

  @NonNull public final RelativeLayout footer;

  private TabPagerBinding3(
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout header,
      @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs,
      @NonNull RelativeLayout footer
  ) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
    this.tabs = tabs;
    this.footer = footer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is returned detached and must be added by the caller.
   */
  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_pager_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding3 bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Order is header, pager, tabs, footer; id is set before each lookup so the error names the
    // first missing one, e.g. R.id.tabs when only the tabs are absent.
    missingId: {
      id = R.id.tab_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new TabPagerBinding3((RelativeLayout) rootView, header, pager, tabs, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
