/*
 * Shows one booking row per TravelBooking in a RecyclerView, using the same row layout and the
 * same two modes as PaxTripItemAdapter but storing nothing in BookingSession. Without per-pax
 * options in TourSession.detailResponse, a row shows a route title, the currency and either the
 * trip title or the primary traveller. With them, it lists the label/value pairs from the
 * TourSession.bookingRequest per-pax list at the row's position. context comes from the parent in
 * onCreateViewHolder, which runs before any bind.
 */
package booking.passenger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.PerPax;

import app.booking2.TourSession;
import app.booking2.TravelBooking;

import com.mobile.oway.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TripItemAdapter extends RecyclerView.Adapter<TripItemAdapter.TripItemViewHolder> {

    private Activity activity;
    private ArrayList<TravelBooking> items;
    private Context context;
    private Typeface typeface;
    /**
     * Per-pax fields of the row being bound, assigned only in the per-pax branch.
     */
    List<PerPax> perPaxes;

    public TripItemAdapter(Activity activity, ArrayList<TravelBooking> items) {

        this.activity = activity;
        this.items = items;
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * Returns true only when the detail option has a non-empty per-pax list. A null detailResponse
     * or null data makes this throw NullPointerException.
     */
    private boolean hasPerPaxOptions() {
        return TourSession.detailResponse.getData().getOption() != null &&
                TourSession.detailResponse.getData().getOption().getPerPaxes() != null &&
                TourSession.detailResponse.getData().getOption().getPerPaxes().size() > 0;
    }



    /**
     * The position must be within the list's bounds.
     */
    public TravelBooking getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(TripItemViewHolder holder, final int position) {

        int quantity = getItem(position).getAdultCount();
        boolean isActive = getItem(position).isActive();
        holder.numberLabel.setTypeface(typeface);
        // Position 0 shows "1.". Resetting the text on every bind clears any dash suffix left by
        // an earlier empty per-pax bind.
        holder.numberLabel.setText(position + 1 + ".");

        if (!hasPerPaxOptions()) {
            String title = "";
            // The suffix depends on the adult count: 1 adds none, 2 adds the couple string, and
            // any other value, whether 0 or 3 and up, adds the group string.
            if (getItem(position).getAdultCount() == 1)  {
                title = getItem(position).getProductCode() + " " + getItem(position).getRouteCity() + " " + getItem(position).getRouteRegion();
            } else if (getItem(position).getAdultCount() == 2)  {
                title = getItem(position).getProductCode() + " " + getItem(position).getRouteCity() + " " + getItem(position).getRouteRegion()
                        + "  (" + activity.getResources().getString(R.string.couple_trip) + ")";
            } else {
                title = getItem(position).getProductCode() + " " + getItem(position).getRouteCity() + " " + getItem(position).getRouteRegion()
                        + "  (" + activity.getResources().getString(R.string.group_trip) + ")";
            }

            holder.routeText.setTypeface(typeface);
            holder.routeText.setText(title);
            holder.durationText.setTypeface(typeface);
            holder.detailText.setTypeface(typeface);
            holder.detailText.setText(getItem(position).getCurrency());
            holder.labelText.setTypeface(typeface);
            holder.valueText.setTypeface(typeface);
            // This value is replaced by whichever branch below runs.
            holder.valueText.setText(getItem(position).getPrimaryTraveller());



            // Here the label depends only on whether the item already has a trip title, and
            // nothing is written back to the item or to the cart summary.
            if (getItem(position).getTripTitle() != null) {
                holder.labelText.setText(context.getResources().getString(R.string.trip));
                holder.valueText.setText(getItem(position).getTripTitle());
                holder.labelText.setVisibility(View.VISIBLE);
                holder.valueText.setVisibility(View.VISIBLE);
            } else {
                holder.labelText.setText(context.getResources().getString(R.string.primary_traveller));
                holder.valueText.setText(getItem(position).getPrimaryTraveller());
                holder.labelText.setVisibility(View.VISIBLE);
                holder.valueText.setVisibility(View.VISIBLE);
            }

            // An empty listener, which still marks the row as clickable.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            // The per-pax list is indexed by row position and must have an entry for every
            // position.
            perPaxes = TourSession.bookingRequest.getOption().getPerPax().get(position);
            holder.paxContainer.setVisibility(View.VISIBLE);
            holder.routeText.setVisibility(View.GONE);
            holder.infantRow.setVisibility(View.GONE);
            holder.childRow.setVisibility(View.GONE);
            // Cleared before the size check, so a holder reused from another row starts with no
            // leftover field rows whether this row has fields or not.
            holder.paxContainer.removeAllViews();

            if (perPaxes.size() > 0) {

                // One vertical layout holds a horizontal row for each field.
                LinearLayout mainLinear = new LinearLayout(context);
                LinearLayout.LayoutParams mainLinearParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mainLinear.setLayoutParams(mainLinearParams);
                mainLinear.setOrientation(LinearLayout.VERTICAL);
                mainLinear.setWeightSum(perPaxes.size());

                for (PerPax perPax : perPaxes) {

                    LinearLayout childLinear = new LinearLayout(context);
                    LinearLayout.LayoutParams childLinearParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    childLinear.setLayoutParams(childLinearParams);
                    childLinear.setWeightSum(2);
                    childLinear.setOrientation(LinearLayout.HORIZONTAL);

                    TextView label = new TextView(context);
                    // Weights of 1.2 and 0.8 out of a weightSum of 2 give the label 60% and the
                    // value 40% of the row width.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f);
                    label.setLayoutParams(labelParams);
                    label.setTypeface(typeface);
                    label.setText(perPax.getLabel());
                    // The size is in sp, the unit setTextSize(float) uses.
                    label.setTextSize(11);
                    label.setTextColor(ContextCompat.getColor(context, R.color.pax_label));

                    childLinear.addView(label);

                    TextView value = new TextView(context);
                    LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                           0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);
                    value.setLayoutParams(valueParams);
                    value.setTypeface(typeface);
                    value.setTextSize(11);
                    value.setTextColor(ContextCompat.getColor(context, R.color.pax_value));

                    // URL inputs are shown as a flag instead of the link
                    if(perPax.getUserInput().trim().startsWith("http")) {
                        value.setText("true");
                    } else {
                        value.setText(perPax.getUserInput());
                    }



                    childLinear.addView(value);

                    mainLinear.addView(childLinear);
                }

                holder.paxContainer.addView(mainLinear);

            } else {
                // With no fields, the container is hidden and the number label gets a dash, so
                // "1." becomes "1." followed by spaces, a dash and more spaces.
                holder.paxContainer.setVisibility(View.GONE);
                holder.numberLabel.append("          -         ");
            }

        }

        // Only the last row hides its divider. Both cases are set because holders are reused.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero rows.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public TripItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the first place context is assigned, so binding depends on RecyclerView calling
        // this before onBindViewHolder.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.simple_trip_list_item, null);

        return new TripItemViewHolder(view);
    }

    /**
     * View references for the shared row layout, each found once per holder.
     */
    public class TripItemViewHolder extends RecyclerView.ViewHolder {

        TextView numberLabel;

        LinearLayout paxContainer;
        LinearLayout infantRow;
        LinearLayout childRow;

        RelativeLayout headerRow;
        TextView routeText;
        TextView durationText;
        TextView detailText;

        TextView labelText;
        TextView valueText;

        View divider;

        public TripItemViewHolder(View view) {
            super(view);

            numberLabel = (TextView) view.findViewById(R.id.tv_number);
            paxContainer = (LinearLayout) view.findViewById(R.id.container_pax);

            infantRow = (LinearLayout) view.findViewById(R.id.container_infant);
            childRow = (LinearLayout) view.findViewById(R.id.container_child);

            headerRow = (RelativeLayout) view.findViewById(R.id.container_content);
            routeText = (TextView) view.findViewById(R.id.tv_description);
            durationText = (TextView) view.findViewById(R.id.tv_material_id);
            detailText = (TextView) view.findViewById(R.id.tv_supplier);

            labelText = (TextView) view.findViewById(R.id.tv_label);
            valueText = (TextView) view.findViewById(R.id.tv_value);

            divider = view.findViewById(R.id.divider);

        }
    }
}
