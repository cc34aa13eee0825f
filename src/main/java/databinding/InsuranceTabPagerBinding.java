/*
 * Binds the insurance_tab_pager layout, a tab strip above a page container, to typed fields.
 * inflate creates the view tree from the layout and calls bind, which finds the tabs and then the
 * pager; only when both are present does it return a binding over the LinearLayout root. A missing
 * child ends in a NullPointerException carrying its resource name, so a mismatch between this
 * class and the layout shows up at bind time rather than at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the insurance_tab_pager layout, each found once at bind time. Every field is
 * non-null, because bind returns only after every lookup succeeds.
 */
public final class InsuranceTabPagerBinding {
    private final LinearLayout rootView;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    private InsuranceTabPagerBinding(LinearLayout rootView,
                                     TabLayout tabs,
                                     ViewPager2 pager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.pager = pager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InsuranceTabPagerBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the caller adds getRoot itself, for instance as an activity's
        // content view.
        return inflate(inflater, null, false);
    }

    public static InsuranceTabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that addView below is the only place the view joins the
        // parent.
        View root = inflater.inflate(R.layout.insurance_tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InsuranceTabPagerBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // tabs is checked before pager, so if both are absent the error names tabs.
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new InsuranceTabPagerBinding((LinearLayout) rootView,
                tabs,
                pager);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
