/*
 * Gives callers typed references to the views of one inflated calendar layout: the calendar
 * widget, header texts, navigation images, labels, footer and two nested LinearRootBinding
 * sections. inflate builds the tree from R.layout.calendar and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks up every child by id in a fixed order and then
 * either fills all fields through the private constructor or throws, naming the first id it could
 * not find. A returned instance therefore has every public field non-null, and none of them change
 * afterwards.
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
import androidx.appcompat.widget.AppCompatButton;

import com.kizitonwose.calendar.view.CalendarView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Fields, constructor parameters, assignments and the argument list in bind all follow one order,
 * so a new view needs a field, a parameter, an assignment, a lookup and an argument in matching
 * slots. Swapping two neighbours of the same type still compiles but binds the wrong views.
 */
public final class CalendarBinding {
    public final TextView monthTitleText;

    public final TextView yearText;

    /**
     * The widget from the imported calendar library; bind finds it but sets nothing on it.
     */
    public final CalendarView calendarView;

    public final View divider;

    public final AppCompatButton todayButton;

    /**
     * Filled from the id header_image, which has no calendar_ prefix; FormBinding looks up the
     * same id for its headerImage.
     */
    public final ImageView previousImage;

    public final ImageView nextImage;

    public final ImageView menuImage;

    /**
     * Holds a nested binding rather than a view; bind builds it with LinearRootBinding.bind from
     * the child with id calendar_summary.
     */
    public final LinearRootBinding summaryBinding;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final RelativeLayout footerLayout;

    /**
     * Also a nested LinearRootBinding, built from the child with id calendar_legend_layout.
     */
    public final LinearRootBinding legendLayout;

    public final TextView returnHintText;

    public final ImageView imageReturn;

    public final View exFourHeaderDivider;

    public final TextView returnText;

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootLayout;

    /**
     * Private, so bind is its only caller; it checks nothing and relies on bind having already
     * rejected every missing view.
     */
    private CalendarBinding(final LinearLayout rootLayout, final TextView monthTitleText,
            final TextView yearText, final CalendarView calendarView, final View divider,
            final AppCompatButton todayButton, final ImageView previousImage,
            final ImageView nextImage, final ImageView menuImage,
            final LinearRootBinding summaryBinding, final TextView firstLabel,
            final TextView secondLabel, final TextView thirdLabel, final RelativeLayout footerLayout,
            final LinearRootBinding legendLayout,
            final TextView returnHintText,
            final ImageView imageReturn,
            final View exFourHeaderDivider,
            final TextView returnText) {
        this.rootLayout = rootLayout;
        this.monthTitleText = monthTitleText;
        this.yearText = yearText;
        this.calendarView = calendarView;
        this.divider = divider;
        this.todayButton = todayButton;
        this.previousImage = previousImage;
        this.nextImage = nextImage;
        this.menuImage = menuImage;
        this.summaryBinding = summaryBinding;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.footerLayout = footerLayout;
        this.legendLayout = legendLayout;
        this.returnHintText = returnHintText;
        this.imageReturn = imageReturn;
        this.exFourHeaderDivider = exFourHeaderDivider;
        this.returnText = returnText;
    }

    /**
     * Returns the top of the layout tree, which every public view field lies inside; this is the
     * object to add to a parent or window.
     */
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates R.layout.calendar and binds it; when attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    public static @NonNull CalendarBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root, which
        // bind needs, and not the parent; a non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.calendar, parent, false);
        // Attaching by hand after inflation means the view added to parent is the same view that
        // bind wraps.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the layout's top LinearLayout; the lookups search below it and the
     * final cast requires that type.
     */
    public static @NonNull CalendarBinding bind(@NonNull final View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        // When more than one view is missing, only the first in this order is reported; for
        // example, with both calendar_view and calendar_return_text absent, the message names
        // calendar_view.
        missingId: {
            id = R.id.calendar_month_title_text;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself,
            // and returns null when rootView is not a ViewGroup, so a non-group root fails at this
            // first lookup.
            final TextView monthTitleText = ViewBindings.findChildViewById(rootView, id);
            if (monthTitleText == null) {
                break missingId;
            }

            id = R.id.calendar_year_text;
            final TextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            id = R.id.calendar_view;
            final CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.calendar_divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.calendar_today_button;
            final AppCompatButton todayButton = ViewBindings.findChildViewById(rootView, id);
            if (todayButton == null) {
                break missingId;
            }

            id = R.id.header_image;
            final ImageView previousImage = ViewBindings.findChildViewById(rootView, id);
            if (previousImage == null) {
                break missingId;
            }

            id = R.id.calendar_next_image;
            final ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
            if (nextImage == null) {
                break missingId;
            }

            id = R.id.calendar_menu_image;
            final ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.calendar_summary;
            final View summaryBinding = ViewBindings.findChildViewById(rootView, id);
            if (summaryBinding == null) {
                break missingId;
            }
            // Built right after its null check and before the later lookups, so if a later view is
            // missing this nested binding has already been created and is dropped with the
            // exception.
            final LinearRootBinding binding_summaryBinding = LinearRootBinding.bind(summaryBinding);

            id = R.id.calendar_first_label;
            final TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.calendar_second_label;
            final TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.calendar_third_label;
            final TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.calendar_footer_layout;
            final RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.calendar_legend_layout;
            // Follows the same pattern as calendar_summary: the plain view is null-checked first
            // and only then wrapped in its own LinearRootBinding.
            final View legendLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (legendLayoutView == null) {
                break missingId;
            }
            final LinearRootBinding legendLayout = LinearRootBinding.bind(legendLayoutView);
            id = R.id.calendar_return_hint_text;
            final TextView returnHintText = ViewBindings.findChildViewById(rootView, id);
            if (returnHintText == null) {
                break missingId;
            }
            id = R.id.calendar_image_return;
            final ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
            if (imageReturn == null) {
                break missingId;
            }
            id = R.id.calendar_ex_four_header_divider;
            final View exFourHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (exFourHeaderDivider == null) {
                break missingId;
            }
            id = R.id.calendar_return_text;
            final TextView returnText = ViewBindings.findChildViewById(rootView, id);
            if (returnText == null) {
                break missingId;
            }
            // The root is cast only after all lookups pass, so a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view error.
            return new CalendarBinding((LinearLayout) rootView, monthTitleText, yearText,
                calendarView, divider, todayButton, previousImage, nextImage, menuImage,
                binding_summaryBinding, firstLabel, secondLabel, thirdLabel, footerLayout,
                legendLayout,
                returnHintText,
                imageReturn,
                exFourHeaderDivider,
                returnText);
        }
        // Reached only through a break, with id still set to the lookup that returned null;
        // getResourceName turns it into package:type/entry form, for example a name ending in
        // id/calendar_view.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message names the one missing id, which points to the layout file that lacks the
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
