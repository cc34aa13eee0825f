/*
 * Lists the choices for one filter category, named by filterType, and tracks which ones the user
 * has selected. The starting selection is copied into selectedValues from the matching list of the
 * shared HotelUtils.filter, or of a new Filter when none exists. From then on only selectedValues
 * changes, and getFilterData hands that list back to the caller. The "ratings" type gets tappable
 * rating rows that swap their style when selected. Every other type gets checkbox rows: amenities
 * show the amenity's name and icon and match by id, and other types show and match by the item's
 * string form.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter;
import com.mobile.oway.myapplication.hotel.response.Amenity;

import java.util.ArrayList;
import java.util.List;

import com.mobile.oway.myapplication.R;

import app.api.HotelUtils;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds Amenity objects for the "amenities" type; for other types, each item's String.valueOf
     * is both its label and its key.
     */
    List<Object> items;
    /**
     * Expected to be "bedtype", "amenities", "ratings" or "hoteltype" so that getFilterListByType
     * finds a starting list; the layout choice matches "ratings" ignoring case, while the switch
     * is case sensitive.
     */
    String filterType;
    Filter filter;
    Context context;
    /**
     * The current selection as strings; for amenities these are ids, so an amenity with id 7 is
     * stored as "7".
     */
    ArrayList<String> selectedValues;

    public FilterAdapter(Context context, ArrayList<Object> data, String filterType) {
        this.context = context;
        this.items = data;
        this.filterType = filterType;
        if (HotelUtils.filter != null) {
            this.filter = HotelUtils.filter;
        } else {

            this.filter = new Filter();
        }
        this.selectedValues = new ArrayList<>();
        // addAll copies the elements, so toggling rows changes this list and not the Filter's own
        // list.
        this.selectedValues.addAll(getFilterListByType());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The holder type created here is what decides which bind path runs in onBindViewHolder.
        if (filterType.equalsIgnoreCase("ratings")) {
            View view = inflater.inflate(R.layout.rating_filter_item, parent, false);
            return new RatingViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.filter_item, null);
            return new AmenityFilterViewHolder(view);

        }
    }

    /**
     * remove(Object) removes the first equal string; a value that is not present leaves the list
     * unchanged.
     */
    private void addFilterListByType(Object data, boolean isAdd) {

        if (isAdd) {
            this.selectedValues.add((String) data);
        } else {
            this.selectedValues.remove(data);
        }

    }

    private List<String> getFilterListByType() {
        // A switch on a string is case sensitive, so only these exact lowercase names return a
        // list.
        switch (filterType) {
            case "bedtype":
                return this.filter.getBedType();
            case "amenities":
                return this.filter.getAmenity();
            case "ratings":
                return this.filter.getStarRating();
            case "hoteltype":
                return this.filter.getHotelType();
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AmenityFilterViewHolder) {
            AmenityFilterViewHolder amenityHolder = (AmenityFilterViewHolder) holder;
            Object data = items.get(position);
            amenityHolder.bind(data);
        }
        if (holder instanceof RatingViewHolder) {
            RatingViewHolder ratingViewHolder = (RatingViewHolder) holder;
            String data = String.valueOf(items.get(position));
            ratingViewHolder.bind(data);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * isSelect picks the selected or unselected background, text color and icon as one set.
     */
    private void applyFilterStyle(RelativeLayout filterLayout, TextView textView, ImageView filterImage,
                          boolean isSelect) {
        if (!isSelect) {
            filterLayout.setBackground(context.getResources().getDrawable(R.drawable.filter_unselected_background));
            textView.setTextColor(context.getResources().getColor(R.color.filterUnselectedText));
            filterImage.setImageResource(R.drawable.rating_unselected_icon);
        } else {
            filterLayout.setBackground(context.getResources().getDrawable(R.drawable.filter_selected_background));
            textView.setTextColor(context.getResources().getColor(R.color.filterSelectedText));
            filterImage.setImageResource(R.drawable.rating_selected_icon);
        }

    }

    /**
     * Looks up the views by rating-row ids, so it only works on views inflated from
     * rating_filter_item.
     */
    private void applyItemStyle(View view, boolean isCheckBox) {

        RelativeLayout filterLayout = view.findViewById(R.id.ratingLayout);
        TextView textView = view.findViewById(R.id.ratingText);
        ImageView filterImage = view.findViewById(R.id.ratingIcon);

        applyFilterStyle(filterLayout, textView, filterImage, isCheckBox);

    }

    // Checkbox rows get their box ticked; rating rows get the selected style instead.
    private void bindCheckState(boolean isCheckBox, Object value, View itemView) {
        // Checked state comes from selectedValues, which holds the current selection for this
        // type.
        List<String> emtities = selectedValues;
        // contains uses equals, so a key must match a stored value exactly as a string.
        if (emtities.contains(value)) {
            if (isCheckBox)
                ((CheckBox) itemView.findViewById(R.id.filterCheckBox)).setChecked(true);
            else
                applyItemStyle(itemView, true);
        } else {

            if (isCheckBox)
                ((CheckBox) itemView.findViewById(R.id.filterCheckBox)).setChecked(false);
            else
                applyItemStyle(itemView, false);
        }

    }

    private void toggleFilter(View view, String filterValue) {
        CheckBox checkBox;
        if (view instanceof CheckBox)
            checkBox = (CheckBox) view;
        else
            checkBox = view.findViewById(R.id.filterCheckBox);

        // The new state is decided by membership, not by the box's own state, so the automatic
        // toggle from a click on the box is overwritten, and a tap on the row and a tap on the box
        // flip the same way.
        if (this.selectedValues != null && this.selectedValues.contains(filterValue)) {
            checkBox.setChecked(false);
            addFilterListByType(filterValue, false);

        } else {
            checkBox.setChecked(true);
            addFilterListByType(filterValue, true);

        }
    }

    /**
     * Replaces both the filter and the selection without redrawing, so visible rows keep their
     * look until they are bound again.
     */
    public void clearFilterData() {
         this.filter = new Filter();
        this.selectedValues = new ArrayList<>();
    }


    public ArrayList<String> getFilterData() {


        // Returns the live list, not a copy, so later taps still change the list the caller holds.
        return this.selectedValues;

    }

    public class AmenityFilterViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        CheckBox checkBox;
        RelativeLayout layout;

        public AmenityFilterViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.filterLayout);
            label = itemView.findViewById(R.id.filterText);
            checkBox = itemView.findViewById(R.id.filterCheckBox);
            icon = itemView.findViewById(R.id.filterIcon);
        }

        private void onNameClick(String value, View v) {
            toggleFilter(v, value);

        }

        private void onCheckClick(String value, View v) {

            toggleFilter(v, value);
        }

        /**
         * Derives the key, fills the label and icon, sets the box from selectedValues, and then
         * makes both the row and the box toggle that key.
         */
        public void bind(Object data) {

            String key;

            if ("amenities".equals(filterType)) {
                Amenity amenity = (Amenity) data;
                key = String.valueOf(amenity.getId());
                label.setText(amenity.getName());
                String imageUrl = amenity.getIcon();

                // An icon is loaded only when the URL is not empty.
                if (!imageUrl.isEmpty())
                    Glide.with(context).load(imageUrl).thumbnail(0.5f)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(icon);
            } else {
                key = String.valueOf(data);
                label.setText(key);

            }
            if (filter != null)
                bindCheckState(true, key, itemView);
            // An effectively final copy so the lambdas can capture the key.
            String finalKey = key;
            layout.setOnClickListener(view -> onNameClick(finalKey, view));
            checkBox.setOnClickListener(view -> onCheckClick(finalKey, view));

        }
    }

    public class RatingViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        RelativeLayout layout;

        public RatingViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ratingLayout);
            label = itemView.findViewById(R.id.ratingText);
            icon = itemView.findViewById(R.id.ratingIcon);
        }

        /**
         * The label and the key are the same string, and the row's style comes from
         * selectedValues.
         */
        public void bind(Object value) {

            String data = String.valueOf(value);
            label.setText(data);
            if (filter != null)
                bindCheckState(false, data, itemView);


            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    RelativeLayout layout = (RelativeLayout) view;
                    // Checks membership with the value from bind time, then restyles this row and
                    // updates the selection to match.
                    if (selectedValues != null &&
                            selectedValues.contains(value)) {

                        applyFilterStyle(layout, label, icon, false);

                        addFilterListByType(value, false);

                    } else {
                        applyFilterStyle(layout, label, icon, true);

                        addFilterListByType(value, true);

                    }


                }
            });


        }


    }
}
