/*
 * Binds the views of the content_layout resource into one immutable holder: header and footer
 * texts and lists, buttons, range seek bars with their caption texts, and the price, time, stops
 * and airline controls. Callers either inflate the layout through inflate, which inflates,
 * attaches if asked, then binds, or call bind directly on a view tree they already inflated. bind
 * checks each required child in a fixed order and throws through fail on the first absent one, so
 * a binding that is returned always has every field set. getRoot hands back the RelativeLayout
 * that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Holds references into one inflated view tree; a new binding is needed for every inflation of the
 * layout.
 */
public final class ContentLayoutBinding {
    /**
     * Exposed only through getRoot; headerPanel points to the same object.
     */
    private final RelativeLayout root;

    /**
     * Header views. headerTitle, headerList and headerSubtitle are children found by id, while
     * headerPanel is not looked up at all.
     */
    public final TextView headerTitle;
    public final RecyclerView headerList;
    public final TextView headerSubtitle;
    /**
     * Set by bind to the root itself, so changes made through headerPanel act on the whole layout.
     */
    public final RelativeLayout headerPanel;

    /**
     * The two AppCompatButton fields are cast explicitly in bind; the layout must declare these
     * ids with AppCompatButton or a subclass of it.
     */
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    public final LinearLayout footerBar;
    public final TextView footerTitle;
    public final RecyclerView footerList;
    public final ImageView iconImage;

    public final TextView labelOne;
    public final TextView labelTwo;
    public final RelativeLayout contentPanel;
    public final TextView valueOne;
    public final TextView valueTwo;
    /**
     * RangeSeekBar comes from the com.jaygoo.widget library, so that library must be on the
     * classpath for this binding to load.
     */
    public final RangeSeekBar rangeBarOne;
    public final TextView captionOne;

    /**
     * Typed as NestedScrollView, so the view with this id must be that class or a subclass of it.
     */
    public final NestedScrollView scrollContainer;
    public final TextView captionTwo;
    public final RecyclerView itemList;
    public final TextView itemTitle;
    public final TextView itemSubtitle;
    public final RelativeLayout itemPanel;
    public final TextView itemLabelOne;
    public final TextView itemLabelTwo;
    public final RangeSeekBar rangeBarTwo;
    public final TextView footnote;
    public final RelativeLayout footPanel;

    /**
     * The two dividers are kept as plain View, so any view class is accepted for their ids.
     */
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * The fields from here to the end of the list are filled by lookups that let ViewBindings
     * infer the target type instead of casting; a type mismatch still shows up as a
     * ClassCastException when bind assigns the result.
     */
    public final RecyclerView classTypeRecyclerView;
    public final TextView airlineSelectAllText;
    public final RecyclerView stopsRecyclerView;
    public final RecyclerView airlineRecyclerView;
    public final TextView cityText;
    /**
     * The price and time seek bars come with min, max and range text views, so the bars and their
     * captions can be reached from the same binding.
     */
    public final RangeSeekBar priceRangeSeekBar;
    public final RangeSeekBar timeRangeSeekBar;
    public final TextView minTimeText;
    public final TextView maxTimeText;
    public final TextView minPriceText;
    public final TextView maxPriceText;
    public final TextView priceRangeText;
    public final TextView timeRangeText;
    /**
     * Plain Button, unlike the AppCompatButton fields above; any Button subclass in the layout
     * fits these three.
     */
    public final Button closeButton;
    public final Button applyButton;
    public final Button resetButton;
    public final TextView titleText;
    public final TextView headerSubtitleText;
    public final TextView priceTitleText;
    public final TextView timeTitleText;

    /**
     * Private; bind is the only caller and passes the arguments in exactly this order. Several
     * neighbouring parameters share a type, so swapping two of them in either list compiles but
     * binds the wrong views.
     */
    private ContentLayoutBinding(RelativeLayout root,
                                TextView headerTitle, RecyclerView headerList, TextView headerSubtitle, RelativeLayout headerPanel,
                                AppCompatButton primaryButton, AppCompatButton secondaryButton,
                                LinearLayout footerBar, TextView footerTitle, RecyclerView footerList, ImageView iconImage,
                                TextView labelOne, TextView labelTwo, RelativeLayout contentPanel, TextView valueOne, TextView valueTwo,
                                RangeSeekBar rangeBarOne, TextView captionOne,
                                NestedScrollView scrollContainer, TextView captionTwo, RecyclerView itemList, TextView itemTitle,
                                TextView itemSubtitle, RelativeLayout itemPanel, TextView itemLabelOne, TextView itemLabelTwo,
                                RangeSeekBar rangeBarTwo, TextView footnote, RelativeLayout footPanel,
                                View dividerTop, View dividerBottom,
                                RecyclerView classTypeRecyclerView,
                                TextView airlineSelectAllText,
                                RecyclerView stopsRecyclerView,
                                RecyclerView airlineRecyclerView,
                                TextView cityText,
                                RangeSeekBar priceRangeSeekBar,
                                RangeSeekBar timeRangeSeekBar,
                                TextView minTimeText,
                                TextView maxTimeText,
                                TextView minPriceText,
                                TextView maxPriceText,
                                TextView priceRangeText,
                                TextView timeRangeText,
                                Button closeButton,
                                Button applyButton,
                                Button resetButton,
                                TextView titleText,
                                TextView headerSubtitleText,
                                TextView priceTitleText,
                                TextView timeTitleText) {
        this.root = root;
        this.headerTitle = headerTitle;
        this.headerList = headerList;
        this.headerSubtitle = headerSubtitle;
        this.headerPanel = headerPanel;

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;

        this.footerBar = footerBar;
        this.footerTitle = footerTitle;
        this.footerList = footerList;
        this.iconImage = iconImage;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.contentPanel = contentPanel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.rangeBarOne = rangeBarOne;
        this.captionOne = captionOne;

        this.scrollContainer = scrollContainer;
        this.captionTwo = captionTwo;
        this.itemList = itemList;
        this.itemTitle = itemTitle;
        this.itemSubtitle = itemSubtitle;
        this.itemPanel = itemPanel;
        this.itemLabelOne = itemLabelOne;
        this.itemLabelTwo = itemLabelTwo;
        this.rangeBarTwo = rangeBarTwo;
        this.footnote = footnote;
        this.footPanel = footPanel;

        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.classTypeRecyclerView = classTypeRecyclerView;
        this.airlineSelectAllText = airlineSelectAllText;
        this.stopsRecyclerView = stopsRecyclerView;
        this.airlineRecyclerView = airlineRecyclerView;
        this.cityText = cityText;
        this.priceRangeSeekBar = priceRangeSeekBar;
        this.timeRangeSeekBar = timeRangeSeekBar;
        this.minTimeText = minTimeText;
        this.maxTimeText = maxTimeText;
        this.minPriceText = minPriceText;
        this.maxPriceText = maxPriceText;
        this.priceRangeText = priceRangeText;
        this.timeRangeText = timeRangeText;
        this.closeButton = closeButton;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.titleText = titleText;
        this.headerSubtitleText = headerSubtitleText;
        this.priceTitleText = priceTitleText;
        this.timeTitleText = timeTitleText;
    }

    /**
     * Returns the view that was passed to bind, which inflate also attaches to the parent when
     * asked.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Accepts a tree inflated from content_layout, or any tree that has every required id below
     * the root. The lookups run in a fixed order and the first null result ends the method through
     * fail, so for example a layout missing both itemTitle and footnote reports itemTitle only.
     */
    public static ContentLayoutBinding bind(View v) {
        int id;

        // The shared id variable always holds the id of the current lookup, so fail names exactly
        // the view that was not found.
        id = R.id.headerTitle;
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(v, id);
        if (headerTitle == null) return fail(v, id);

        id = R.id.headerList;
        RecyclerView headerList = (RecyclerView) ViewBindings.findChildViewById(v, id);
        if (headerList == null) return fail(v, id);

        id = R.id.headerSubtitle;
        TextView headerSubtitle = (TextView) ViewBindings.findChildViewById(v, id);
        if (headerSubtitle == null) return fail(v, id);

        // No lookup here: the header panel is taken to be the root, so this line throws
        // ClassCastException before any later lookup runs if the root is not a RelativeLayout.
        RelativeLayout headerPanel = (RelativeLayout) v;

        id = R.id.primaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(v, id);
        if (primaryButton == null) return fail(v, id);

        id = R.id.secondaryButton;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(v, id);
        if (secondaryButton == null) return fail(v, id);

        id = R.id.footerBar;
        LinearLayout footerBar = (LinearLayout) ViewBindings.findChildViewById(v, id);
        if (footerBar == null) return fail(v, id);

        id = R.id.footerTitle;
        TextView footerTitle = (TextView) ViewBindings.findChildViewById(v, id);
        if (footerTitle == null) return fail(v, id);

        id = R.id.footerList;
        RecyclerView footerList = (RecyclerView) ViewBindings.findChildViewById(v, id);
        if (footerList == null) return fail(v, id);

        id = R.id.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(v, id);
        if (iconImage == null) return fail(v, id);

        id = R.id.labelOne;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelOne == null) return fail(v, id);

        id = R.id.labelTwo;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(v, id);
        if (labelTwo == null) return fail(v, id);

        id = R.id.contentPanel;
        RelativeLayout contentPanel = (RelativeLayout) ViewBindings.findChildViewById(v, id);
        if (contentPanel == null) return fail(v, id);

        id = R.id.valueOne;
        TextView valueOne = (TextView) ViewBindings.findChildViewById(v, id);
        if (valueOne == null) return fail(v, id);

        id = R.id.valueTwo;
        TextView valueTwo = (TextView) ViewBindings.findChildViewById(v, id);
        if (valueTwo == null) return fail(v, id);

        id = R.id.rangeBarOne;
        RangeSeekBar rangeBarOne = (RangeSeekBar) ViewBindings.findChildViewById(v, id);
        if (rangeBarOne == null) return fail(v, id);

        id = R.id.captionOne;
        TextView captionOne = (TextView) ViewBindings.findChildViewById(v, id);
        if (captionOne == null) return fail(v, id);

        // Lookups search below the root, so nested containers such as this scroll view and the
        // views inside it are all found from the same v.
        id = R.id.scrollContainer;
        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(v, id);
        if (scrollContainer == null) return fail(v, id);

        id = R.id.captionTwo;
        TextView captionTwo = (TextView) ViewBindings.findChildViewById(v, id);
        if (captionTwo == null) return fail(v, id);

        id = R.id.itemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(v, id);
        if (itemList == null) return fail(v, id);

        id = R.id.itemTitle;
        TextView itemTitle = (TextView) ViewBindings.findChildViewById(v, id);
        if (itemTitle == null) return fail(v, id);

        id = R.id.itemSubtitle;
        TextView itemSubtitle = (TextView) ViewBindings.findChildViewById(v, id);
        if (itemSubtitle == null) return fail(v, id);

        id = R.id.itemPanel;
        RelativeLayout itemPanel = (RelativeLayout) ViewBindings.findChildViewById(v, id);
        if (itemPanel == null) return fail(v, id);

        id = R.id.itemLabelOne;
        TextView itemLabelOne = (TextView) ViewBindings.findChildViewById(v, id);
        if (itemLabelOne == null) return fail(v, id);

        id = R.id.itemLabelTwo;
        TextView itemLabelTwo = (TextView) ViewBindings.findChildViewById(v, id);
        if (itemLabelTwo == null) return fail(v, id);

        id = R.id.rangeBarTwo;
        RangeSeekBar rangeBarTwo = (RangeSeekBar) ViewBindings.findChildViewById(v, id);
        if (rangeBarTwo == null) return fail(v, id);

        id = R.id.footnote;
        TextView footnote = (TextView) ViewBindings.findChildViewById(v, id);
        if (footnote == null) return fail(v, id);

        id = R.id.footPanel;
        RelativeLayout footPanel = (RelativeLayout) ViewBindings.findChildViewById(v, id);
        if (footPanel == null) return fail(v, id);

        id = R.id.dividerTop;
        View dividerTop = ViewBindings.findChildViewById(v, id);
        if (dividerTop == null) return fail(v, id);

        id = R.id.dividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(v, id);
        if (dividerBottom == null) return fail(v, id);

        // From here on the result type is inferred from the declared local type rather than
        // written as a cast; each lookup still has its null check, so this section fails the same
        // way as the blocks above.
        id = R.id.classTypeRecyclerView;
        RecyclerView classTypeRecyclerView = ViewBindings.findChildViewById(v, id);
        if (classTypeRecyclerView == null) return fail(v, id);
        id = R.id.airlineSelectAllText;
        TextView airlineSelectAllText = ViewBindings.findChildViewById(v, id);
        if (airlineSelectAllText == null) return fail(v, id);
        id = R.id.stopsRecyclerView;
        RecyclerView stopsRecyclerView = ViewBindings.findChildViewById(v, id);
        if (stopsRecyclerView == null) return fail(v, id);
        id = R.id.airlineRecyclerView;
        RecyclerView airlineRecyclerView = ViewBindings.findChildViewById(v, id);
        if (airlineRecyclerView == null) return fail(v, id);
        id = R.id.cityText;
        TextView cityText = ViewBindings.findChildViewById(v, id);
        if (cityText == null) return fail(v, id);
        // The price and time bars are checked before their text views, so if a bar and its text
        // are both absent the error names the bar.
        id = R.id.priceRangeSeekBar;
        RangeSeekBar priceRangeSeekBar = ViewBindings.findChildViewById(v, id);
        if (priceRangeSeekBar == null) return fail(v, id);
        id = R.id.timeRangeSeekBar;
        RangeSeekBar timeRangeSeekBar = ViewBindings.findChildViewById(v, id);
        if (timeRangeSeekBar == null) return fail(v, id);
        id = R.id.minTimeText;
        TextView minTimeText = ViewBindings.findChildViewById(v, id);
        if (minTimeText == null) return fail(v, id);
        id = R.id.maxTimeText;
        TextView maxTimeText = ViewBindings.findChildViewById(v, id);
        if (maxTimeText == null) return fail(v, id);
        id = R.id.minPriceText;
        TextView minPriceText = ViewBindings.findChildViewById(v, id);
        if (minPriceText == null) return fail(v, id);
        id = R.id.maxPriceText;
        TextView maxPriceText = ViewBindings.findChildViewById(v, id);
        if (maxPriceText == null) return fail(v, id);
        id = R.id.priceRangeText;
        TextView priceRangeText = ViewBindings.findChildViewById(v, id);
        if (priceRangeText == null) return fail(v, id);
        id = R.id.timeRangeText;
        TextView timeRangeText = ViewBindings.findChildViewById(v, id);
        if (timeRangeText == null) return fail(v, id);
        // The close, apply and reset buttons get the same required check as every other view; none
        // of the ids is treated as optional.
        id = R.id.closeButton;
        Button closeButton = ViewBindings.findChildViewById(v, id);
        if (closeButton == null) return fail(v, id);
        id = R.id.applyButton;
        Button applyButton = ViewBindings.findChildViewById(v, id);
        if (applyButton == null) return fail(v, id);
        id = R.id.resetButton;
        Button resetButton = ViewBindings.findChildViewById(v, id);
        if (resetButton == null) return fail(v, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(v, id);
        if (titleText == null) return fail(v, id);
        id = R.id.headerSubtitleText;
        TextView headerSubtitleText = ViewBindings.findChildViewById(v, id);
        if (headerSubtitleText == null) return fail(v, id);
        id = R.id.priceTitleText;
        TextView priceTitleText = ViewBindings.findChildViewById(v, id);
        if (priceTitleText == null) return fail(v, id);
        id = R.id.timeTitleText;
        TextView timeTitleText = ViewBindings.findChildViewById(v, id);
        if (timeTitleText == null) return fail(v, id);
        // The constructor call lists the views in the same order as its parameters.
        return new ContentLayoutBinding(
                (RelativeLayout) v,
                headerTitle, headerList, headerSubtitle, headerPanel,
                primaryButton, secondaryButton,
                footerBar, footerTitle, footerList, iconImage,
                labelOne, labelTwo, contentPanel, valueOne, valueTwo, rangeBarOne, captionOne,
                scrollContainer, captionTwo, itemList, itemTitle, itemSubtitle, itemPanel,
                itemLabelOne, itemLabelTwo, rangeBarTwo, footnote, footPanel,
                dividerTop, dividerBottom,
                classTypeRecyclerView,
                airlineSelectAllText,
                stopsRecyclerView,
                airlineRecyclerView,
                cityText,
                priceRangeSeekBar,
                timeRangeSeekBar,
                minTimeText,
                maxTimeText,
                minPriceText,
                maxPriceText,
                priceRangeText,
                timeRangeText,
                closeButton,
                applyButton,
                resetButton,
                titleText,
                headerSubtitleText,
                priceTitleText,
                timeTitleText);
    }

    /**
     * Never returns normally; the return type exists only so bind can exit with return fail(...).
     * getResourceName turns the id into its resource name for the message, and it would throw
     * Resources.NotFoundException if the id were not a known resource.
     */
    private static ContentLayoutBinding fail(View root, int missingId) {
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    /**
     * Builds the view tree and the binding in one call. When attachToParent is true, parent must
     * be non-null because it receives addView; when false, parent is still passed to the inflater.
     */
    public static ContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off even when attachToParent is true, so the inflater returns
        // the layout's own root rather than the parent, and bind then receives the expected
        // RelativeLayout.
        View v = inflater.inflate(R.layout.content_layout, parent, false);
        // Attachment is done by hand after inflation, so the parent gets the root of this layout
        // as its last child.
        if (attachToParent) parent.addView(v);
        // Binding runs after attachment, so a missing id still throws after the view has already
        // been added to the parent.
        return bind(v);
    }
}
