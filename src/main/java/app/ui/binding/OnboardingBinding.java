/*
 * Binds the onboarding layout: a RelativeLayout root holding a button, an image, a TabLayout, a
 * title, a divider and a ViewPager2. inflate creates the tree, optionally attaches it to a parent,
 * then calls bind; the one-argument inflate does the same with no parent. bind nests each lookup
 * inside the previous success, so a null at any depth falls through to one throw that names the ID
 * tried last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of the onboarding layout. contentLayout is the root itself rather
 * than a child.
 */
public final class OnboardingBinding {
    /**
     * Same object as contentLayout; bind passes the root for both.
     */
    private final RelativeLayout root;
    public final AppCompatButton actionButton;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final RelativeLayout contentLayout;
    public final AppCompatTextView titleView;
    /**
     * Plain View, so bind applies no cast to the divider lookup.
     */
    public final View dividerView;
    public final ViewPager2 viewPager;
    private OnboardingBinding(RelativeLayout root, AppCompatButton actionButton, ImageView imageView, TabLayout tabLayout, RelativeLayout contentLayout, AppCompatTextView titleView, View dividerView, ViewPager2 viewPager) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Stops at the first missing child, in lookup order. The casts target AppCompatButton and
     * AppCompatTextView, so a plain Button or TextView carrying these ids fails with
     * ClassCastException.
     */
    public static OnboardingBinding bind(View rootView) {
        int id;
        // Control leaves this block either by the return inside it or by falling out of the nested
        // ifs to the throw.
        missingId: {
            // Field names do not follow from the IDs: actionButton uses R.id.action_button,
            // imageView uses R.id.pager_image and titleView uses R.id.pager_title.
            id = R.id.action_button;
            AppCompatButton actionButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.pager_image;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        // Cast only after the tab layout is found. A root of the wrong class is
                        // therefore reported after the first three lookups succeed and before the
                        // title is checked.
                        RelativeLayout contentLayout = (RelativeLayout)rootView;
                        id = R.id.pager_title;
                        AppCompatTextView titleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = R.id.pager_divider;
                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                            if (dividerView != null) {
                                id = R.id.view_pager;
                                ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(rootView, id);
                                // This is the innermost check: reaching its body means all six
                                // lookups returned views.
                                if (viewPager != null) {
                                    // The root is cast again here. It is the same object as
                                    // contentLayout.
                                    return new OnboardingBinding((RelativeLayout)rootView, actionButton, imageView, tabLayout, contentLayout, titleView, dividerView, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried. With the title missing, for example, it holds
        // R.id.pager_title, and that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params from a parent, and
        // attachToParent false keeps addView from running on null.
        return OnboardingBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attachment comes before bind, so a
     * failure leaves the view in parent.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means the view is already in parent
        // before bind checks it.
        View root = inflater.inflate(R.layout.onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return OnboardingBinding.bind(root);
    }
}
