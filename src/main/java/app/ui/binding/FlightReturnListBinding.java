/*
 * Builds a typed holder for the views of the flight_return_list layout, so callers can reach its
 * list, toolbar and flight summary texts, sort controls and sold-out area without repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind, and both routes end in bind. bind finds each child by id in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find, so no partly filled binding ever exists. An instance holds only view references
 * and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the flight_return_list layout, each found once at bind time. Every field is
 * non-null, because bind returns only after every lookup succeeds.
 */
public final class FlightReturnListBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that bind received,
     * cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Public and final, so callers read views straight from the fields; each one is set once in
     * the constructor and never replaced.
     */
    public final RecyclerView rcvFlightList;
    public final TextView tvToolbarTitle;
    public final ImageView ivImage;
    public final TextView tvToolbarSub;
    public final TextView tvDate;
    public final TextView tvSub;
    public final TextView tvFrom;
    public final TextView tvToCode;
    public final TextView tvPersonCount;
    public final ImageView ivPerson;
    public final TextView tvFromCode;
    public final TextView tvDuration;
    public final TextView tvTakeOff;
    public final TextView tvDepartureTime;
    public final TextView tvLanding;
    public final TextView tvArrivalTime;
    public final TextView tvNonStop;
    public final TextView tvWaitList;
    public final TextView tvDepartDay;
    public final TextView tvTotalPrice;
    public final LinearLayout lnrFilter;
    /**
     * The three radio buttons and the three lnrSortBy layouts below are separate required fields,
     * so the layout must declare all six ids or bind fails.
     */
    public final RadioButton rbCheapest;
    public final RadioButton rbEarliest;
    public final RadioButton rbFastest;
    public final LinearLayout lnrSortByPrice;
    public final LinearLayout lnrSortByEarliest;
    public final LinearLayout lnrSortByFastest;
    public final ImageView ivFilter;
    public final ImageView ivClose;
    public final TextView tvBook;
    public final TextView tvHeading;
    public final TextView tvInfo;
    public final TextView tvLabel;
    public final LinearLayout lnrSoldOut;
    /**
     * Last in the lookup order, so it is checked only after every earlier view has been found.
     */
    public final RelativeLayout rltReorder;

    /**
     * Private, so bind is the only way to build an instance. Arguments match fields by position,
     * and many neighbours share the TextView type, so swapping two still compiles but binds the
     * wrong views.
     */
    private FlightReturnListBinding(RelativeLayout rootView,
                                    RecyclerView rcvFlightList,
                                    TextView tvToolbarTitle,
                                    ImageView ivImage,
                                    TextView tvToolbarSub,
                                    TextView tvDate,
                                    TextView tvSub,
                                    TextView tvFrom,
                                    TextView tvToCode,
                                    TextView tvPersonCount,
                                    ImageView ivPerson,
                                    TextView tvFromCode,
                                    TextView tvDuration,
                                    TextView tvTakeOff,
                                    TextView tvDepartureTime,
                                    TextView tvLanding,
                                    TextView tvArrivalTime,
                                    TextView tvNonStop,
                                    TextView tvWaitList,
                                    TextView tvDepartDay,
                                    TextView tvTotalPrice,
                                    LinearLayout lnrFilter,
                                    RadioButton rbCheapest,
                                    RadioButton rbEarliest,
                                    RadioButton rbFastest,
                                    LinearLayout lnrSortByPrice,
                                    LinearLayout lnrSortByEarliest,
                                    LinearLayout lnrSortByFastest,
                                    ImageView ivFilter,
                                    ImageView ivClose,
                                    TextView tvBook,
                                    TextView tvHeading,
                                    TextView tvInfo,
                                    TextView tvLabel,
                                    LinearLayout lnrSoldOut,
                                    RelativeLayout rltReorder) {
        // Plain assignments with no checks; the fields are non-null only because bind tested each
        // argument before calling here.
        this.rootView = rootView;
        this.rcvFlightList = rcvFlightList;
        this.tvToolbarTitle = tvToolbarTitle;
        this.ivImage = ivImage;
        this.tvToolbarSub = tvToolbarSub;
        this.tvDate = tvDate;
        this.tvSub = tvSub;
        this.tvFrom = tvFrom;
        this.tvToCode = tvToCode;
        this.tvPersonCount = tvPersonCount;
        this.ivPerson = ivPerson;
        this.tvFromCode = tvFromCode;
        this.tvDuration = tvDuration;
        this.tvTakeOff = tvTakeOff;
        this.tvDepartureTime = tvDepartureTime;
        this.tvLanding = tvLanding;
        this.tvArrivalTime = tvArrivalTime;
        this.tvNonStop = tvNonStop;
        this.tvWaitList = tvWaitList;
        this.tvDepartDay = tvDepartDay;
        this.tvTotalPrice = tvTotalPrice;
        this.lnrFilter = lnrFilter;
        this.rbCheapest = rbCheapest;
        this.rbEarliest = rbEarliest;
        this.rbFastest = rbFastest;
        this.lnrSortByPrice = lnrSortByPrice;
        this.lnrSortByEarliest = lnrSortByEarliest;
        this.lnrSortByFastest = lnrSortByFastest;
        this.ivFilter = ivFilter;
        this.ivClose = ivClose;
        this.tvBook = tvBook;
        this.tvHeading = tvHeading;
        this.tvInfo = tvInfo;
        this.tvLabel = tvLabel;
        this.lnrSoldOut = lnrSoldOut;
        this.rltReorder = rltReorder;
    }

    /**
     * Returns the view bind received, which is the freshly inflated layout root when the instance
     * came from inflate.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from a parent and the
     * caller decides where to add it.
     */
    public static FlightReturnListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; with
     * false, parent may be null.
     */
    public static FlightReturnListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout root rather
        // than the parent; a non-null parent only supplies layout params here.
        View root = inflater.inflate(R.layout.flight_return_list, parent, false);
        if (attachToParent) {
            // Attached before bind runs, so if a required view is missing the exception comes with
            // the root already added to parent.
            parent.addView(root);
        }
        // All lookups happen in bind; inflate only creates the root and optionally attaches it.
        return bind(root);
    }

    /**
     * Takes the root of an inflated flight_return_list layout and looks up thirty-five children in
     * field order, stopping at the first null. If several views are missing, the error names only
     * the first. rootView must be a RelativeLayout, or the cast in the final constructor call
     * throws ClassCastException after every lookup has already succeeded.
     */
    public static FlightReturnListBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Labelled block: any break jumps past the return to the error path below, which is the
        // only exit besides a successful return.
        missingId: {
            id = R.id.rcvFlightList;
            // findChildViewById searches the views under rootView for this id. The cast assumes
            // the layout declares it as a RecyclerView, and a different class throws
            // ClassCastException rather than the missing-view error.
            RecyclerView rcvFlightList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvFlightList == null) {
                break missingId;
            }
            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }
            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tvToolbarSub;
            TextView tvToolbarSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarSub == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvSub;
            TextView tvSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }
            id = R.id.tvFrom;
            TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }
            id = R.id.tvToCode;
            TextView tvToCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToCode == null) {
                break missingId;
            }
            id = R.id.tvPersonCount;
            TextView tvPersonCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPersonCount == null) {
                break missingId;
            }
            id = R.id.ivPerson;
            ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }
            id = R.id.tvFromCode;
            TextView tvFromCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFromCode == null) {
                break missingId;
            }
            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tvTakeOff;
            TextView tvTakeOff = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTakeOff == null) {
                break missingId;
            }
            id = R.id.tvDepartureTime;
            TextView tvDepartureTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureTime == null) {
                break missingId;
            }
            id = R.id.tvLanding;
            TextView tvLanding = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLanding == null) {
                break missingId;
            }
            id = R.id.tvArrivalTime;
            TextView tvArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalTime == null) {
                break missingId;
            }
            id = R.id.tvNonStop;
            TextView tvNonStop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNonStop == null) {
                break missingId;
            }
            id = R.id.tvWaitList;
            TextView tvWaitList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWaitList == null) {
                break missingId;
            }
            id = R.id.tvDepartDay;
            TextView tvDepartDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDepartDay == null) {
                break missingId;
            }
            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }
            // From here on the filter and sort controls are checked, so a layout variant that
            // lacks any of them fails at its id.
            id = R.id.lnrFilter;
            LinearLayout lnrFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrFilter == null) {
                break missingId;
            }
            // The radio buttons are only found here; bind sets no checked state or listener on any
            // of them.
            id = R.id.rbCheapest;
            RadioButton rbCheapest = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbCheapest == null) {
                break missingId;
            }
            id = R.id.rbEarliest;
            RadioButton rbEarliest = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbEarliest == null) {
                break missingId;
            }
            id = R.id.rbFastest;
            RadioButton rbFastest = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbFastest == null) {
                break missingId;
            }
            id = R.id.lnrSortByPrice;
            LinearLayout lnrSortByPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrSortByPrice == null) {
                break missingId;
            }
            id = R.id.lnrSortByEarliest;
            LinearLayout lnrSortByEarliest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrSortByEarliest == null) {
                break missingId;
            }
            id = R.id.lnrSortByFastest;
            LinearLayout lnrSortByFastest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrSortByFastest == null) {
                break missingId;
            }
            id = R.id.ivFilter;
            ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvBook;
            TextView tvBook = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBook == null) {
                break missingId;
            }
            id = R.id.tvHeading;
            TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }
            id = R.id.tvInfo;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tvLabel;
            TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            id = R.id.lnrSoldOut;
            LinearLayout lnrSoldOut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrSoldOut == null) {
                break missingId;
            }
            // Final lookup; getting past this check means all thirty-five ids resolved to non-null
            // views.
            id = R.id.rltReorder;
            RelativeLayout rltReorder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltReorder == null) {
                break missingId;
            }
            // rootView is cast here rather than at the start, so a wrong root type shows only
            // after all lookups. The cast result becomes the value getRoot returns.
            return new FlightReturnListBinding((RelativeLayout) rootView,
                rcvFlightList,
                tvToolbarTitle,
                ivImage,
                tvToolbarSub,
                tvDate,
                tvSub,
                tvFrom,
                tvToCode,
                tvPersonCount,
                ivPerson,
                tvFromCode,
                tvDuration,
                tvTakeOff,
                tvDepartureTime,
                tvLanding,
                tvArrivalTime,
                tvNonStop,
                tvWaitList,
                tvDepartDay,
                tvTotalPrice,
                lnrFilter,
                rbCheapest,
                rbEarliest,
                rbFastest,
                lnrSortByPrice,
                lnrSortByEarliest,
                lnrSortByFastest,
                ivFilter,
                ivClose,
                tvBook,
                tvHeading,
                tvInfo,
                tvLabel,
                lnrSoldOut,
                rltReorder);
        }
        // Reached only through a break, when id holds the id whose lookup returned null.
        // getResourceName turns it into its package:type/entry form for the message, and throws
        // Resources.NotFoundException if the id is not a known resource.
        String name = rootView.getResources().getResourceName(id);
        // Unchecked, so neither bind nor inflate declares it; a caller that wants to survive a
        // layout without one of these views has to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
