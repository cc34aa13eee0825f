/*
 * Finds the child views of the main layout by resource ID, keeps them in public final fields and
 * exposes the RelativeLayout root through getRoot. inflate builds the tree from
 * R.layout.main_layout, optionally adds it to a parent and passes it to bind, which can also bind
 * a tree inflated elsewhere. bind tests the IDs one at a time in a fixed nested order and throws a
 * NullPointerException naming the first one absent, so a binding exists only when every view was
 * found. Several fields take views whose IDs carry other names, such as fieldsLayout from
 * btn_adult_minus.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.utils.NumberPickerTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the main layout.
 */
public final class MainLayoutBinding {
    /**
     * The view passed to bind, cast to RelativeLayout only in the final constructor call and
     * returned as it is by getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Its ID is the first one bind checks, so a tree without titleText fails before any other view
     * is looked up.
     */
    public final TextView titleText;
    public final TextView subtitleText;

    public final LinearLayout headerLayout;
    public final LinearLayout buttonBar;

    /**
     * Filled from the view with ID btn_adult_minus, so in the bound tree that view must be a
     * LinearLayout or bind throws ClassCastException.
     */
    public final LinearLayout fieldsLayout;

    /**
     * Filled from ID btn_adult_plus, which must therefore be an AppCompatImageButton or a subclass
     * of it.
     */
    public final AppCompatImageButton closeButton;
    public final AppCompatButton positiveButton;
    /**
     * Filled from ID btn_cancel rather than an ID of its own name, while positiveButton comes from
     * the ID positiveButton.
     */
    public final AppCompatButton negativeButton;

    /**
     * footerLayout comes from ID btn_child_minus and backButton from btn_child_plus, under the
     * same type rules as the adult pair above.
     */
    public final LinearLayout footerLayout;
    public final AppCompatImageButton backButton;

    /**
     * sectionLayout comes from ID btn_room_minus and nextButton from btn_room_plus, so the minus
     * and plus IDs for adult, child and room all land in fields with unrelated names.
     */
    public final LinearLayout sectionLayout;
    public final AppCompatImageButton nextButton;
    public final LinearLayout moreLayout;

    public final TextView summaryText;
    public final TextView detailText;
    /**
     * Only looked up; bind sets no adapter or layout manager on it, so the caller configures the
     * RecyclerView before it can show rows.
     */
    public final RecyclerView itemList;
    public final LinearLayout toolbarLayout;
    public final LinearLayout actionLayout;

    public final AppCompatImageButton deleteButton;
    public final AppCompatImageButton shareButton;

    /**
     * Filled from ID iv_close, not from an ID named icon.
     */
    public final ImageView icon;
    public final AppCompatImageButton menuButton;
    public final RelativeLayout container;
    public final TextView captionText;
    public final LinearLayout listLayout;
    public final LinearLayout bottomLayout;
    public final NestedScrollView scrollView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    /**
     * Filled from the app-wide ID title rather than labelSix, and checked after labelOne to
     * labelFive.
     */
    public final TextView labelSix;
    /**
     * Found as a descendant by ID constraintRoot; the root of this binding is the separate
     * RelativeLayout held in rootView.
     */
    public final ConstraintLayout constraintRoot;
    /**
     * These three and tvAdult, tvChild and tvRoom are six separate NumberPickerTextView lookups,
     * each by the ID of the same name.
     */
    public final NumberPickerTextView pickerOne;
    public final NumberPickerTextView pickerTwo;
    public final NumberPickerTextView pickerThree;
    /**
     * Typed as a plain View, so a view of any class with ID divider satisfies bind.
     */
    public final View divider;
    public final NumberPickerTextView tvAdult;
    public final NumberPickerTextView tvChild;
    public final NumberPickerTextView tvRoom;

    /**
     * Private, so bind is the only creator; it just assigns, and its long parameter order is fixed
     * by the single call at the end of bind.
     */
    private MainLayoutBinding(RelativeLayout rootView,
                             TextView titleText, TextView subtitleText,
                             LinearLayout headerLayout, LinearLayout buttonBar,
                             LinearLayout fieldsLayout,
                             AppCompatImageButton closeButton, AppCompatButton positiveButton, AppCompatButton negativeButton,
                             LinearLayout footerLayout, AppCompatImageButton backButton,
                             LinearLayout sectionLayout, AppCompatImageButton nextButton, LinearLayout moreLayout,
                             TextView summaryText, TextView detailText, RecyclerView itemList, LinearLayout toolbarLayout, LinearLayout actionLayout,
                             AppCompatImageButton deleteButton, AppCompatImageButton shareButton,
                             ImageView icon, AppCompatImageButton menuButton, RelativeLayout container, TextView captionText, LinearLayout listLayout,
                             LinearLayout bottomLayout, NestedScrollView scrollView, TextView labelOne, TextView labelTwo, TextView labelThree,
                             TextView labelFour, TextView labelFive, TextView labelSix, ConstraintLayout constraintRoot, NumberPickerTextView pickerOne,
                             NumberPickerTextView pickerTwo, NumberPickerTextView pickerThree, View divider,
                             NumberPickerTextView tvAdult,
                             NumberPickerTextView tvChild,
                             NumberPickerTextView tvRoom) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.buttonBar = buttonBar;
        this.fieldsLayout = fieldsLayout;
        this.closeButton = closeButton;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.sectionLayout = sectionLayout;
        this.nextButton = nextButton;
        this.moreLayout = moreLayout;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.itemList = itemList;
        this.toolbarLayout = toolbarLayout;
        this.actionLayout = actionLayout;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.icon = icon;
        this.menuButton = menuButton;
        this.container = container;
        this.captionText = captionText;
        this.listLayout = listLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.constraintRoot = constraintRoot;
        this.pickerOne = pickerOne;
        this.pickerTwo = pickerTwo;
        this.pickerThree = pickerThree;
        this.divider = divider;
        this.tvAdult = tvAdult;
        this.tvChild = tvChild;
        this.tvRoom = tvRoom;
    }

    /**
     * Returns the exact view given to bind; after inflate this is the newly inflated tree, and
     * every public field was found inside it.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Bind views from an already inflated view
     */
    public static MainLayoutBinding bind(View view) {
        // Tracks the ID of the most recent lookup, so that when any check fails and control drops
        // out of the nesting, the throw at the end names exactly the ID that was not found.
        int id;

        id = R.id.titleText;
        // findChildViewById searches only the descendants of view and returns null when no match
        // exists; a null passes the cast and reaches the check, while a view of another type
        // throws ClassCastException here.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);

        // Each success opens the next nested check, so the order is fixed and the first missing ID
        // stops the search; later IDs go unchecked, so only one ID is reported per failure.
        if (titleText != null) {
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);

            if (subtitleText != null) {
                id = R.id.headerLayout;
                LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                if (headerLayout != null) {
                    id = R.id.buttonBar;
                    LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(view, id);

                    if (buttonBar != null) {
                        // The ID differs from the field name: fieldsLayout gets whatever view
                        // carries btn_adult_minus, so renaming either the ID or the field means
                        // updating this line to keep them paired.
                        id = R.id.btn_adult_minus;
                        LinearLayout fieldsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                        if (fieldsLayout != null) {
                            id = R.id.btn_adult_plus;
                            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);

                            if (closeButton != null) {
                                id = R.id.positiveButton;
                                AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);

                                if (positiveButton != null) {
                                    id = R.id.btn_cancel;
                                    AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);

                                    if (negativeButton != null) {
                                        id = R.id.btn_child_minus;
                                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                        if (footerLayout != null) {
                                            id = R.id.btn_child_plus;
                                            AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);

                                            if (backButton != null) {
                                                id = R.id.btn_room_minus;
                                                LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                if (sectionLayout != null) {
                                                    id = R.id.btn_room_plus;
                                                    AppCompatImageButton nextButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);

                                                    if (nextButton != null) {
                                                        id = R.id.moreLayout;
                                                        LinearLayout moreLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                        if (moreLayout != null) {
                                                            id = R.id.summaryText;
                                                            TextView summaryText = (TextView) ViewBindings.findChildViewById(view, id);

                                                            if (summaryText != null) {
                                                                id = R.id.detailText;
                                                                TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);

                                                                if (detailText != null) {
                                                                    id = R.id.itemList;
                                                                    // The cast requires RecyclerView or a subclass; any
                                                                    // other view with ID itemList throws
                                                                    // ClassCastException rather than the missing-view
                                                                    // error.
                                                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);

                                                                    if (itemList != null) {
                                                                        id = R.id.toolbarLayout;
                                                                        LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                                        if (toolbarLayout != null) {
                                                                            id = R.id.actionLayout;
                                                                            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                                            if (actionLayout != null) {
                                                                                id = R.id.deleteButton;
                                                                                AppCompatImageButton deleteButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);

                                                                                if (deleteButton != null) {
                                                                                    id = R.id.shareButton;
                                                                                    AppCompatImageButton shareButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);

                                                                                    if (shareButton != null) {
                                                                                        // Because AppCompatImageButton descends from
                                                                                        // ImageView, an image button carrying iv_close also
                                                                                        // passes this cast into the icon field.
                                                                                        id = R.id.iv_close;
                                                                                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                                        if (icon != null) {
                                                                                            id = R.id.menuButton;
                                                                                            AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);

                                                                                            if (menuButton != null) {
                                                                                                id = R.id.container;
                                                                                                RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, id);

                                                                                                if (container != null) {
                                                                                                    id = R.id.captionText;
                                                                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                    if (captionText != null) {
                                                                                                        id = R.id.listLayout;
                                                                                                        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                                                                        if (listLayout != null) {
                                                                                                            id = R.id.bottomLayout;
                                                                                                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                                                                            if (bottomLayout != null) {
                                                                                                                id = R.id.scrollView;
                                                                                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);

                                                                                                                if (scrollView != null) {
                                                                                                                    id = R.id.labelOne;
                                                                                                                    TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                    if (labelOne != null) {
                                                                                                                        id = R.id.labelTwo;
                                                                                                                        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                        if (labelTwo != null) {
                                                                                                                            id = R.id.labelThree;
                                                                                                                            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                            if (labelThree != null) {
                                                                                                                                id = R.id.labelFour;
                                                                                                                                TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                if (labelFour != null) {
                                                                                                                                    id = R.id.labelFive;
                                                                                                                                    TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                    if (labelFive != null) {
                                                                                                                                        // R.id.title is one app-wide constant, also used by
                                                                                                                                        // WebLayoutBinding for its title; each binding
                                                                                                                                        // searches only the tree it is given, so the two
                                                                                                                                        // never clash.
                                                                                                                                        id = R.id.title;
                                                                                                                                        TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                        if (labelSix != null) {
                                                                                                                                            id = R.id.constraintRoot;
                                                                                                                                            // The cast needs a ConstraintLayout or subclass
                                                                                                                                            // under ID constraintRoot, which means the bound
                                                                                                                                            // tree nests a ConstraintLayout inside its
                                                                                                                                            // RelativeLayout root.
                                                                                                                                            ConstraintLayout constraintRoot = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                                                                                                            if (constraintRoot != null) {
                                                                                                                                                id = R.id.pickerOne;
                                                                                                                                                // The cast needs NumberPickerTextView or a subclass;
                                                                                                                                                // a plain TextView with this ID fails with
                                                                                                                                                // ClassCastException before the null check.
                                                                                                                                                NumberPickerTextView pickerOne = (NumberPickerTextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                                if (pickerOne != null) {
                                                                                                                                                    id = R.id.pickerTwo;
                                                                                                                                                    NumberPickerTextView pickerTwo = (NumberPickerTextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                                    if (pickerTwo != null) {
                                                                                                                                                        id = R.id.pickerThree;
                                                                                                                                                        NumberPickerTextView pickerThree = (NumberPickerTextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                                        if (pickerThree != null) {
                                                                                                                                                            id = R.id.divider;
                                                                                                                                                            // No cast is needed since the field is typed View,
                                                                                                                                                            // so only absence of the ID can fail this step.
                                                                                                                                                            View divider = ViewBindings.findChildViewById(view, id);

                                                                                                                                                            if (divider != null) {
                                                                                                                                                                id = R.id.tvAdult;
                                                                                                                                                                // The last three lookups drop the explicit cast;
                                                                                                                                                                // findChildViewById's generic return type still
                                                                                                                                                                // casts to NumberPickerTextView on assignment, with
                                                                                                                                                                // the same ClassCastException on a mismatch.
                                                                                                                                                                NumberPickerTextView tvAdult = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (tvAdult != null) {
                                                                                                                                                                    id = R.id.tvChild;
                                                                                                                                                                    NumberPickerTextView tvChild = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (tvChild != null) {
                                                                                                                                                                        id = R.id.tvRoom;
                                                                                                                                                                        NumberPickerTextView tvRoom = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        // tvRoom is the last ID checked, so passing this
                                                                                                                                                                        // test means every lookup in the chain found a view
                                                                                                                                                                        // of the right type.
                                                                                                                                                                        if (tvRoom != null) {
                                                                                                                                                                            // The cast of view to RelativeLayout happens only
                                                                                                                                                                            // here, so a root of another type fails after all
                                                                                                                                                                            // lookups succeed; argument order must match the
                                                                                                                                                                            // constructor, and since many arguments share a
                                                                                                                                                                            // type, a swap would still compile.
                                                                                                                                                                            return new MainLayoutBinding((RelativeLayout)view, titleText, subtitleText, headerLayout, buttonBar, fieldsLayout, closeButton, positiveButton, negativeButton, footerLayout, backButton, sectionLayout, nextButton, moreLayout, summaryText, detailText, itemList, toolbarLayout, actionLayout, deleteButton, shareButton, icon, menuButton, container, captionText, listLayout, bottomLayout, scrollView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, constraintRoot, pickerOne, pickerTwo, pickerThree, divider, tvAdult, tvChild, tvRoom);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the package:type/entry
        // name of that ID, so a missing tvChild would produce a message ending in id/tvChild.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate the main layout
     */
    public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent; a
        // non-null parent still lets the inflater build layout params for that root.
        View root = inflater.inflate(R.layout.main_layout, parent, false);

        // With attachToParent true, parent must be non-null because addView is called on it
        // directly; the view is added before bind runs, so a bind failure happens after the view
        // is already in parent.
        if (attachToParent)
            parent.addView(root);

        // Returns the binding whose getRoot is the view just inflated, and added to parent when
        // requested.
        return bind(root);
    }
}
