/*
 * Gives typed access to the views of the coordinator_screen layout through one object whose final
 * fields each hold a required child view, found once by id. inflate builds the tree from
 * R.layout.coordinator_screen, may add it to a parent, and passes the root to bind. bind looks up
 * each id in a fixed order and casts the result to the field's widget type. Two included subtrees
 * are wrapped in their own ListRowBinding and ItemHeaderBinding objects before the outer object is
 * built. If an id is absent, bind stops and throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorScreenBinding {
    /**
     * Root of the bound tree. bind stores the same CoordinatorLayout object here and in
     * contentRoot, and getRoot returns this private copy.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ExpandableListView expandableList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Holds a binding built by ListRowBinding.bind from the view found at R.id.toolbar, not a
     * plain widget, so that subtree's inner views are reached through this object.
     */
    @NonNull
    public final ListRowBinding toolbar;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Same object as rootView, taken by casting the root passed to bind rather than by an id
     * lookup.
     */
    @NonNull
    public final CoordinatorLayout contentRoot;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * Binding over the subtree found at R.id.item_header. ItemHeaderBinding.bind casts that view
     * to LinearLayout, so the included layout's root must be one.
     */
    @NonNull
    public final ItemHeaderBinding itemHeader;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView emptyText;

    /**
     * Private, so instances come only from bind, which has already rejected null for every
     * argument. The fields are final and keep pointing at these view objects even if the tree is
     * changed later.
     */
    private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout headerLayout,
            @NonNull ExpandableListView expandableList,
            @NonNull LinearLayout footerLayout,
            @NonNull AppCompatButton submitButton,
            @NonNull ListRowBinding toolbar,
            @NonNull AppCompatEditText searchInput,
            @NonNull EditText nameInput,
            @NonNull TextInputLayout nameLayout,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull CoordinatorLayout contentRoot,
            @NonNull LinearLayout topPanel,
            @NonNull LinearLayout bottomPanel,
            @NonNull ItemHeaderBinding itemHeader,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextInputLayout emailLayout,
            @NonNull RelativeLayout contentLayout,
            @NonNull RecyclerView recyclerList,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.expandableList = expandableList;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentRoot = contentRoot;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.itemHeader = itemHeader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailLayout = emailLayout;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.coordinator_screen and binds it. When attachToParent is true, parent must
     * be non-null, because addView is called on it directly.
     */
    @NonNull
    public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent, and bind needs that root. A non-null parent still supplies the layout params for
        // the root, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.coordinator_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rules for the root: rootView must be a CoordinatorLayout, or the cast that fills contentRoot
     * throws ClassCastException, after the first nine lookups have succeeded. A child whose type
     * differs from its field's type fails the same way at its own cast.
     */
    @NonNull
    public static CoordinatorScreenBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this labeled block as soon as one lookup returns null. That skips the
        // return, so control reaches the throw below with id still holding the id that failed.
        missingView: {
            // id is set before each lookup so the error message can name the view that was not
            // found.
            id = R.id.header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingView;
            }
            id = R.id.expandable_list;
            ExpandableListView expandableList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (expandableList == null) {
                break missingView;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingView;
            }
            id = R.id.submit_button;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingView;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingView;
            }
            ListRowBinding toolbarBinding = ListRowBinding.bind(toolbar);
            id = R.id.search_input;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingView;
            }
            id = R.id.name_input;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingView;
            }
            id = R.id.name_layout;
            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingView;
            }
            id = R.id.left_icon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingView;
            }
            id = R.id.right_icon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingView;
            }
            // The root is taken by casting rootView directly, because findChildViewById searches
            // only the descendants of the view it is given and never matches that view itself.
            CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;
            id = R.id.top_panel;
            LinearLayout topPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingView;
            }
            id = R.id.bottom_panel;
            LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingView;
            }
            id = R.id.item_header;
            View itemHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemHeader == null) {
                break missingView;
            }
            // ItemHeaderBinding.bind runs its own lookups inside this subtree. If one of its ids
            // is missing, it throws its own NullPointerException, which passes through this method
            // unchanged.
            ItemHeaderBinding itemHeaderBinding = ItemHeaderBinding.bind(itemHeader);
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingView;
            }
            id = R.id.email_layout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingView;
            }
            id = R.id.content_layout;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingView;
            }
            id = R.id.recycler_list;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingView;
            }
            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingView;
            }
            // contentRoot is passed twice: once as the private root and once as the public
            // contentRoot field. Arguments must stay in the constructor's parameter order, since
            // several share a type and a swap would still compile.
            return new CoordinatorScreenBinding(contentRoot, headerLayout, expandableList, footerLayout, submitButton, toolbarBinding, searchInput, nameInput, nameLayout, leftIcon, rightIcon, contentRoot, topPanel, bottomPanel, itemHeaderBinding, titleText, subtitleText, emailLayout, contentLayout, recyclerList, emptyText);
        }
        // getResourceName turns the failing id into its full name, in the form package:id/entry.
        // For example, with name_input absent, the message ends in id/name_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
