/*
 * Wraps an inflated hotel_payment layout and exposes its views as typed final fields, so screen
 * code can use views without searching by id each time. Either inflate creates the layout and
 * hands its root to bind, or a caller passes an existing root straight to bind. bind looks up each
 * id in a fixed order and builds four nested bindings from included sections. It fills three
 * fields as second names for the promo views, then calls the private constructor once everything
 * is found. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the hotel_payment layout, each found once at bind time. Every field is
 * non-null, because bind returns only after every lookup succeeds.
 */
public final class HotelPaymentBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the passed root to RelativeLayout,
     * so the layout's top element must be that type, or bind throws ClassCastException once all
     * lookups have succeeded.
     */
    private final RelativeLayout rootView;
    /**
     * Looked up first in bind, so when this view is absent the exception names btnApply even if
     * other ids are missing too.
     */
    public final Button btnApply;
    public final EditText etPromoCode;
    public final TextView tvPromoError;
    /**
     * Nested bindings for included sections (also layoutBottomPrice, headerSection, footerSection
     * and panelSection). bind finds the included root by id and passes it to that section's own
     * bind, so these fields hold section bindings rather than a View.
     */
    public final HotelPaymentLayoutPriceDetailBinding layoutPriceDetail;
    public final HotelPaymentLayoutBottomPriceBinding layoutBottomPrice;
    public final RadioButton optionOneRadio;
    public final HotelPaymentHeaderSectionBinding headerSection;
    /**
     * submitButton, errorText and searchInput hold the very same objects as btnApply, tvPromoError
     * and etPromoCode. A listener or text set through one name shows through the other, so
     * changing either lookup in bind must keep both names in step.
     */
    public final Button submitButton;
    public final TextView errorText;
    public final EditText searchInput;
    public final RadioButton optionThreeRadio;
    public final HotelPaymentFooterSectionBinding footerSection;
    public final LinearLayout bottomLayout;
    public final CheckBox walletCurrencyCheck;
    public final TextView customThree;
    public final TextView statusText;
    public final TextView sortLabel;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView tagThree;
    public final TextView tagOne;
    public final ImageView iconThree;
    public final ImageView iconSeven;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView tagFour;
    /**
     * roomList and listView are separate RecyclerView lookups under different ids. bind sets no
     * adapter or layout manager on either, so the caller has to supply both before any items
     * appear.
     */
    public final RecyclerView roomList;
    public final TextView summaryText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView nrcText;
    public final ImageView iconTwo;
    public final ImageView iconOne;
    public final LinearLayout headerLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView listView;
    public final LinearLayout emptyLayout;
    /**
     * Typed only as View because bind reads this id without a cast, so whatever widget the layout
     * uses there passes the check. The same holds for customOne, dividerTwo and customTwo.
     */
    public final View tagTwo;
    public final View customOne;
    public final CardView secondCard;
    public final LinearLayout actionLayout;
    public final View dividerTwo;
    public final TextView extraFive;
    public final TextView extraSeven;
    public final LinearLayout bottomBar;
    public final CheckBox mmkWalletCheck;
    public final CheckBox usdWalletCheck;
    public final CheckBox otherPaymentCheck;
    public final HotelPaymentPanelSectionBinding panelSection;
    public final TextView captionText;
    public final View customTwo;
    public final TextView extraFour;
    public final TextView extraThree;
    public final ImageView iconEight;

    /**
     * Private so that only bind can build an instance, which is what keeps every field non-null.
     * Arguments are positional and many share a type, so two TextViews passed in swapped order
     * still compile and silently bind each name to the other view. The call in bind must follow
     * this parameter order exactly.
     */
    private HotelPaymentBinding(RelativeLayout rootView,
                                Button btnApply,
                                EditText etPromoCode,
                                TextView tvPromoError,
                                HotelPaymentLayoutPriceDetailBinding layoutPriceDetail,
                                HotelPaymentLayoutBottomPriceBinding layoutBottomPrice,
                                RadioButton optionOneRadio,
                                HotelPaymentHeaderSectionBinding headerSection,
                                Button submitButton,
                                TextView errorText,
                                EditText searchInput,
                                RadioButton optionThreeRadio,
                                HotelPaymentFooterSectionBinding footerSection,
                                LinearLayout bottomLayout,
                                CheckBox walletCurrencyCheck,
                                TextView customThree,
                                TextView statusText,
                                TextView sortLabel,
                                TextView nameText,
                                TextView titleText,
                                TextView priceText,
                                TextView tagThree,
                                TextView tagOne,
                                ImageView iconThree,
                                ImageView iconSeven,
                                TextView subtitleText,
                                TextView dateText,
                                TextView tagFour,
                                RecyclerView roomList,
                                TextView summaryText,
                                TextView detailText,
                                TextView hintText,
                                TextView nrcText,
                                ImageView iconTwo,
                                ImageView iconOne,
                                LinearLayout headerLayout,
                                NestedScrollView scrollView,
                                RecyclerView listView,
                                LinearLayout emptyLayout,
                                View tagTwo,
                                View customOne,
                                CardView secondCard,
                                LinearLayout actionLayout,
                                View dividerTwo,
                                TextView extraFive,
                                TextView extraSeven,
                                LinearLayout bottomBar,
                                CheckBox mmkWalletCheck,
                                CheckBox usdWalletCheck,
                                CheckBox otherPaymentCheck,
                                HotelPaymentPanelSectionBinding panelSection,
                                TextView captionText,
                                View customTwo,
                                TextView extraFour,
                                TextView extraThree,
                                ImageView iconEight) {
        // Plain stores with no checks; the non-null rule rests entirely on bind having tested each
        // value first.
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.etPromoCode = etPromoCode;
        this.tvPromoError = tvPromoError;
        this.layoutPriceDetail = layoutPriceDetail;
        this.layoutBottomPrice = layoutBottomPrice;
        this.optionOneRadio = optionOneRadio;
        this.headerSection = headerSection;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.searchInput = searchInput;
        this.optionThreeRadio = optionThreeRadio;
        this.footerSection = footerSection;
        this.bottomLayout = bottomLayout;
        this.walletCurrencyCheck = walletCurrencyCheck;
        this.customThree = customThree;
        this.statusText = statusText;
        this.sortLabel = sortLabel;
        this.nameText = nameText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.tagThree = tagThree;
        this.tagOne = tagOne;
        this.iconThree = iconThree;
        this.iconSeven = iconSeven;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.tagFour = tagFour;
        this.roomList = roomList;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.nrcText = nrcText;
        this.iconTwo = iconTwo;
        this.iconOne = iconOne;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.tagTwo = tagTwo;
        this.customOne = customOne;
        this.secondCard = secondCard;
        this.actionLayout = actionLayout;
        this.dividerTwo = dividerTwo;
        this.extraFive = extraFive;
        this.extraSeven = extraSeven;
        this.bottomBar = bottomBar;
        this.mmkWalletCheck = mmkWalletCheck;
        this.usdWalletCheck = usdWalletCheck;
        this.otherPaymentCheck = otherPaymentCheck;
        this.panelSection = panelSection;
        this.captionText = captionText;
        this.customTwo = customTwo;
        this.extraFour = extraFour;
        this.extraThree = extraThree;
        this.iconEight = iconEight;
    }

    /**
     * Returns the same RelativeLayout that bind was given, which is the view a caller attaches or
     * shows for this screen.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a layout with no parent. With a null parent and attachToParent false, the root
     * takes no layout params from a parent and is left detached for the caller to add.
     */
    public static HotelPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it by
     * hand. With false, a non-null parent still lends its layout params to the root, but nothing
     * is attached.
     */
    public static HotelPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches separately. That way the returned view
        // is the layout's own root rather than the parent, which is what bind needs in order to
        // search its children and cast it.
        View root = inflater.inflate(R.layout.hotel_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the root is already in the parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Precondition: rootView is an already inflated hotel_payment root. Each id is searched under
     * rootView and checked for null before the next one, and all results stay in locals until the
     * final constructor call.
     */
    public static HotelPaymentBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Labelled block: every break missingId jumps past the return to the throw below. The
        // throw therefore runs only after a failed lookup, and the block never ends normally
        // without returning.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the id of the view
            // that was not found.
            id = R.id.btnApply;
            // If a view with this id exists but is of another class, this cast throws
            // ClassCastException, which does not become the missing-view message. Only a null
            // result takes the break.
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.etPromoCode;
            EditText etPromoCode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPromoCode == null) {
                break missingId;
            }
            id = R.id.tvPromoError;
            TextView tvPromoError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPromoError == null) {
                break missingId;
            }
            id = R.id.layoutPriceDetail;
            // Included sections are first fetched as a plain View and null-checked like the rest,
            // so the section binding is never built from null.
            View layoutPriceDetailView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceDetailView == null) {
                break missingId;
            }
            // The section's own bind runs before the next id here is read, so anything it throws
            // propagates before the later lookups in this method.
            HotelPaymentLayoutPriceDetailBinding layoutPriceDetail = HotelPaymentLayoutPriceDetailBinding.bind(layoutPriceDetailView);
            id = R.id.layoutBottomPrice;
            View layoutBottomPriceView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomPriceView == null) {
                break missingId;
            }
            HotelPaymentLayoutBottomPriceBinding layoutBottomPrice = HotelPaymentLayoutBottomPriceBinding.bind(layoutBottomPriceView);
            id = R.id.optionOneRadio;
            RadioButton optionOneRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionOneRadio == null) {
                break missingId;
            }
            id = R.id.headerSection;
            View headerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (headerSectionView == null) {
                break missingId;
            }
            HotelPaymentHeaderSectionBinding headerSection = HotelPaymentHeaderSectionBinding.bind(headerSectionView);
            // The screen's code names the promo field, its button and its error text twice.
            Button submitButton = btnApply;
            TextView errorText = tvPromoError;
            EditText searchInput = etPromoCode;
            // The three aliases above do no lookup and leave id untouched, so id still holds
            // R.id.headerSection until this assignment, and none of the aliases can fail.
            id = R.id.optionThreeRadio;
            RadioButton optionThreeRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionThreeRadio == null) {
                break missingId;
            }
            id = R.id.footerSection;
            View footerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (footerSectionView == null) {
                break missingId;
            }
            HotelPaymentFooterSectionBinding footerSection = HotelPaymentFooterSectionBinding.bind(footerSectionView);
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.walletCurrencyCheck;
            CheckBox walletCurrencyCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (walletCurrencyCheck == null) {
                break missingId;
            }
            // Lookups from here down follow the same pattern in a fixed order. With several ids
            // missing, only the first in this order is reported; for example, if both statusText
            // and iconOne are absent, the message names statusText.
            id = R.id.customThree;
            TextView customThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customThree == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.sortLabel;
            TextView sortLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortLabel == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.tagThree;
            TextView tagThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagThree == null) {
                break missingId;
            }
            id = R.id.tagOne;
            TextView tagOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagOne == null) {
                break missingId;
            }
            id = R.id.iconThree;
            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }
            id = R.id.iconSeven;
            ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSeven == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.tagFour;
            TextView tagFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagFour == null) {
                break missingId;
            }
            id = R.id.roomList;
            RecyclerView roomList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (roomList == null) {
                break missingId;
            }
            id = R.id.summaryText;
            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.detailText;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.nrcText;
            TextView nrcText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nrcText == null) {
                break missingId;
            }
            id = R.id.iconTwo;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.iconOne;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Every id is searched from rootView rather than from its container, so these lookups
            // keep working if a view moves to another container inside the layout, as long as its
            // id and class stay the same.
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.tagTwo;
            View tagTwo = ViewBindings.findChildViewById(rootView, id);
            if (tagTwo == null) {
                break missingId;
            }
            id = R.id.customOne;
            View customOne = ViewBindings.findChildViewById(rootView, id);
            if (customOne == null) {
                break missingId;
            }
            id = R.id.secondCard;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }
            id = R.id.extraFive;
            TextView extraFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraFive == null) {
                break missingId;
            }
            id = R.id.extraSeven;
            TextView extraSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraSeven == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // The three payment checkboxes are found one by one. bind sets no listeners or checked
            // state, so any rule about which of them may be checked together is left to the
            // caller.
            id = R.id.mmkWalletCheck;
            CheckBox mmkWalletCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (mmkWalletCheck == null) {
                break missingId;
            }
            id = R.id.usdWalletCheck;
            CheckBox usdWalletCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (usdWalletCheck == null) {
                break missingId;
            }
            id = R.id.otherPaymentCheck;
            CheckBox otherPaymentCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (otherPaymentCheck == null) {
                break missingId;
            }
            // panelSection is the last included section; as with the others, its root is
            // null-checked before HotelPaymentPanelSectionBinding.bind is called on it.
            id = R.id.panelSection;
            View panelSectionView = ViewBindings.findChildViewById(rootView, id);
            if (panelSectionView == null) {
                break missingId;
            }
            HotelPaymentPanelSectionBinding panelSection = HotelPaymentPanelSectionBinding.bind(panelSectionView);
            id = R.id.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.customTwo;
            View customTwo = ViewBindings.findChildViewById(rootView, id);
            if (customTwo == null) {
                break missingId;
            }
            id = R.id.extraFour;
            TextView extraFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraFour == null) {
                break missingId;
            }
            id = R.id.extraThree;
            TextView extraThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraThree == null) {
                break missingId;
            }
            // Last lookup: reaching the return below means every id above resolved to a non-null
            // view.
            id = R.id.iconEight;
            ImageView iconEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconEight == null) {
                break missingId;
            }
            // The root is cast only here, after all lookups succeed, so a root of the wrong type
            // produces ClassCastException rather than the missing-view message. The aliases are
            // passed at their own constructor positions, next to headerSection and
            // optionThreeRadio, so they must stay in step with the parameter list.
            return new HotelPaymentBinding((RelativeLayout) rootView,
                btnApply,
                etPromoCode,
                tvPromoError,
                layoutPriceDetail,
                layoutBottomPrice,
                optionOneRadio,
                headerSection,
                submitButton,
                errorText,
                searchInput,
                optionThreeRadio,
                footerSection,
                bottomLayout,
                walletCurrencyCheck,
                customThree,
                statusText,
                sortLabel,
                nameText,
                titleText,
                priceText,
                tagThree,
                tagOne,
                iconThree,
                iconSeven,
                subtitleText,
                dateText,
                tagFour,
                roomList,
                summaryText,
                detailText,
                hintText,
                nrcText,
                iconTwo,
                iconOne,
                headerLayout,
                scrollView,
                listView,
                emptyLayout,
                tagTwo,
                customOne,
                secondCard,
                actionLayout,
                dividerTwo,
                extraFive,
                extraSeven,
                bottomBar,
                mmkWalletCheck,
                usdWalletCheck,
                otherPaymentCheck,
                panelSection,
                captionText,
                customTwo,
                extraFour,
                extraThree,
                iconEight);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package-qualified name, such as package:id/etPromoCode when that view was the one
        // missing, so the message names the view instead of a raw number.
        String name = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind need no throws clause. A missing
        // view ends binding with this message instead of returning a binding with null fields.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
