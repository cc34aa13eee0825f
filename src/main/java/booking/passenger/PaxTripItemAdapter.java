/*
 * Shows one booking row per TravelBooking in a RecyclerView and, while binding, gathers each
 * passenger's extra fields into shared BookingSession lists. The mode is chosen on each bind from
 * TourSession.detailResponse. Without per-pax options, a row shows a route title, the currency and
 * either the trip title or the primary traveller. With them, it builds label/value rows from the
 * TourSession.bookingRequest per-pax list at the same position. The passenger type comes from the
 * row position measured against the adult, child and infant counts, which are read from
 * TourSession.tourProduct when the adapter is created. context is set in onCreateViewHolder, which
 * RecyclerView calls before any bind that uses it.
 */
package booking.passenger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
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

import app.booking2.BookingSession;
import app.booking2.TourSession;
import app.booking2.TravelBooking;

import org.json.JSONObject;

import com.mobile.oway.myapplication.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows look the same as in TripItemAdapter. In per-pax mode, the first bind of each row also appends
 * that row's per-pax fields as a JSON object string to a BookingSession list picked by passenger type.
 */
public class PaxTripItemAdapter extends RecyclerView.Adapter<PaxTripItemAdapter.TripItemViewHolder> {

    private Activity activity;
    private ArrayList<TravelBooking> items;
    private Context context;
    private Typeface typeface;
    /**
     * Per-pax fields of the most recently bound per-pax row. It starts null, is assigned only in
     * the per-pax branch, and is read by the collection block at the end of onBindViewHolder.
     */
    List<PerPax> perPaxes;
    /**
     * These counts are read once when the adapter is constructed, so TourSession.tourProduct must
     * be set first; later changes to the product's counts are not picked up.
     */
    int adultCount = TourSession.tourProduct.getAdultCount();
    int childCount = TourSession.tourProduct.getChildCount();
    int infantCount = TourSession.tourProduct.getInfantCount();

    /**
     * Building blocks for the hand-built JSON object strings. Each passenger type's buffer starts
     * as an open brace and is reset to one after each entry is stored.
     */
    private String openBrace = "{";
    private String closeBrace = "}";
    private String comma = ",";
    private String adultJson = "" +openBrace+ "";
    private String childJson = "" +openBrace+ "";
    private String infantJson = "" +openBrace+ "";
    /**
     * Positions whose fields have already been gathered. Set.add returns false for a repeat, so a
     * row scrolled back into view is not added again.
     */
    private final Set<Integer> collectedPositions = new HashSet<>();


    public PaxTripItemAdapter(Activity activity, ArrayList<TravelBooking> items) {

        this.activity = activity;
        this.items = items;

        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * Returns true only when the product detail has an option with a non-empty per-pax list.
     * TourSession.detailResponse and its data must be non-null, or this throws
     * NullPointerException.
     */
    private boolean hasPerPaxOptions() {
        return TourSession.detailResponse.getData().getOption() != null &&
                TourSession.detailResponse.getData().getOption().getPerPaxes() != null &&
                TourSession.detailResponse.getData().getOption().getPerPaxes().size() > 0;
    }

    /**
     * Writes the trip title into the cart summary booking at the same index, so the cart summary's
     * bookings must line up with items. Reference R, email E and phone P give "R/E(N)P".
     */
    private void updateItemLabel(int index) {
        TourSession.cartSummary.getBookings().get(index).setTripTitle(getItem(index).getBookingReference() + "/" + getItem(index).getContactEmail() + "(N)" + getItem(index).getContactPhone());
    }


    /**
     * The position must lie within 0 to getItemCount() - 1, or the list throws.
     */
    public TravelBooking getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(TripItemViewHolder holder, final int position) {

        int quantity = getItem(position).getAdultCount();
        boolean isActive = getItem(position).isActive();
        holder.numberLabel.setTypeface(typeface);
        // Position 0 shows "1.". The text is reset on every bind, so the dash suffix appended for
        // an empty per-pax list does not pile up on a reused holder.
        holder.numberLabel.setText(position + 1 + ".");

        if (!hasPerPaxOptions()) {


            // Hides the pax container and shows the route and passenger rows, undoing what a
            // per-pax bind may have hidden on this recycled holder.
            holder.paxContainer.setVisibility(View.GONE);
            holder.routeText.setVisibility(View.VISIBLE);
            holder.infantRow.setVisibility(View.VISIBLE);
            holder.childRow.setVisibility(View.VISIBLE);

            String title = "";
            // The suffix depends on the adult count: 1 adds none, 2 adds the couple string, and
            // any other value, including 0, adds the group string. For example, 2 adults give
            // "CODE City Region  (couple text)".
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
            // This value is set here and then replaced by whichever branch below runs.
            holder.valueText.setText(getItem(position).getPrimaryTraveller());

            if (getItem(position).isActive()) {

                // An active row writes the "R/E(N)P" title both into the cart summary and onto
                // this item, then shows it under the trip label. An inactive row shows the primary
                // traveller instead.
                updateItemLabel(position);

                getItem(position).setTripTitle(getItem(position).getBookingReference()+"/"+getItem(position).getContactEmail()+"(N)"+getItem(position).getContactPhone());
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

            // The listener does nothing, but setting it still makes the row clickable.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            // The request's per-pax list is indexed by row position, so it needs an entry for
            // every position or get throws IndexOutOfBoundsException.
            perPaxes = TourSession.bookingRequest.getOption().getPerPax().get(position);
            holder.paxContainer.setVisibility(View.VISIBLE);
            holder.routeText.setVisibility(View.GONE);
            holder.infantRow.setVisibility(View.GONE);
            holder.childRow.setVisibility(View.GONE);

            if (perPaxes.size() > 0) {

                // One vertical layout holds a horizontal label/value row for each field.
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
                    // A width of 0 with weights 1.2 and 0.8 out of a weightSum of 2 splits the row
                    // into 60% label and 40% value.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f);
                    label.setLayoutParams(labelParams);
                    label.setTypeface(typeface);
                    label.setText(perPax.getLabel());
                    // setTextSize(float) works in sp, so 11 means 11sp.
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

                // Clearing first stops a recycled holder from keeping the previous row's fields
                // under the new ones.
                holder.paxContainer.removeAllViews();
                holder.paxContainer.addView(mainLinear);

            } else {
                // With no fields for this passenger, the container is hidden and the number label
                // is padded with a dash.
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

        // Collects the passenger's extra fields as one JSON object string in the list for its passenger type
        if (perPaxes != null && collectedPositions.add(position)) {
            // collectedPositions.add runs only when perPaxes is non-null, and it records the
            // position even when the list is empty, so that row is never gathered later.
            if (perPaxes.size() > 0) {

                // tripCount is the number of fields. Passenger type comes from position: with 2
                // adults, 1 child and 1 infant, positions 0-1 are adults, 2 is the child and 3 is
                // the infant.
                int tripCount = perPaxes.size();

                if (position < adultCount) {
                    // With one field, the loop runs once and closes the object, giving for example
                    // {"Passport":"X1"}. JSONObject.quote adds the surrounding quotes and escapes
                    // the text.
                    if (tripCount == 1) {
                        for (PerPax perPax : perPaxes) {
                            String buildPAX = JSONObject.quote(perPax.getLabel()) + ":" + JSONObject.quote(perPax.getUserInput());
                            adultJson = adultJson.concat(buildPAX);
                            adultJson = adultJson.concat(closeBrace);
                        }
                    } else {
                        // With several fields, a comma follows each pair except the last, which
                        // gets the closing brace, for example {"A":"x","B":"y"}.
                        int i = 0;
                        for (PerPax perPax : perPaxes) {
                            String buildPAX = JSONObject.quote(perPax.getLabel()) + ":" + JSONObject.quote(perPax.getUserInput());
                            adultJson = adultJson.concat(buildPAX);
                            if (i == tripCount - 1) {
                                adultJson = adultJson.concat(closeBrace);
                            } else {
                                adultJson = adultJson.concat(comma);
                            }
                            i++;
                        }
                    }
                    // The first bind of an adult row adds one entry to the sort-orders list. Nothing in
                    // this class removes entries.
                    BookingSession.getInstance().getSortOrders().add(adultJson);
                    Log.e("additionalAdultList", BookingSession.getInstance().getSortOrders().toString());
                    // Reset so the next adult row starts a new object.
                    adultJson ="" +openBrace+ "";
                }

                // The child and infant checks are skipped when their counts are zero. The adult
                // check needs no guard, because no position is below zero.
                if (childCount > 0) {
                    if (position >= adultCount && position < adultCount+childCount) {
                        if (tripCount == 1) {
                            for (PerPax perPax : perPaxes) {
                                String buildPAX = JSONObject.quote(perPax.getLabel()) + ":" + JSONObject.quote(perPax.getUserInput());
                                childJson = childJson.concat(buildPAX);
                                childJson = childJson.concat(closeBrace);
                            }
                        } else {
                            int i = 0;
                            for (PerPax perPax : perPaxes) {
                                String buildPAX = JSONObject.quote(perPax.getLabel()) + ":" + JSONObject.quote(perPax.getUserInput());
                                childJson = childJson.concat(buildPAX);
                                if (i == tripCount - 1) {
                                    childJson = childJson.concat(closeBrace);
                                } else {
                                    childJson = childJson.concat(comma);
                                }
                                i++;
                            }
                        }
                        // The first bind of a child row adds one entry to the stop-filters list.
                        BookingSession.getInstance().getStopFilters().add(childJson);
                        Log.e("additionalChildList", BookingSession.getInstance().getStopFilters().toString());
                        // Reset so the next child row starts a new object.
                        childJson ="" +openBrace+ "";
                    }
                }

                if (infantCount > 0) {
                    // Any position at or past adultCount + childCount counts as an infant.
                    if (position >= adultCount+childCount) {
                        if (tripCount == 1) {
                            for (PerPax perPax : perPaxes) {
                                String buildPAX = JSONObject.quote(perPax.getLabel()) + ":" + JSONObject.quote(perPax.getUserInput());
                                infantJson = infantJson.concat(buildPAX);
                                infantJson = infantJson.concat(closeBrace);
                            }
                        } else {
                            int i = 0;
                            for (PerPax perPax : perPaxes) {
                                String buildPAX = JSONObject.quote(perPax.getLabel()) + ":" + JSONObject.quote(perPax.getUserInput());
                                infantJson = infantJson.concat(buildPAX);
                                if (i == tripCount - 1) {
                                    infantJson = infantJson.concat(closeBrace);
                                } else {
                                    infantJson = infantJson.concat(comma);
                                }
                                i++;
                            }
                        }
                        // The first bind of an infant row adds one entry to the class-filters list.
                        BookingSession.getInstance().getClassFilters().add(infantJson);
                        Log.e("additionalInfantList", BookingSession.getInstance().getClassFilters().toString());
                        // Reset so the next infant row starts a new object.
                        infantJson ="" +openBrace+ "";
                    }
                }


            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public TripItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is first assigned here, so binding relies on RecyclerView creating a holder
        // before binding it. From here on it is the parent's context rather than the activity
        // passed to the constructor.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.simple_trip_list_item, null);

        return new TripItemViewHolder(view);
    }

    /**
     * Holds every view of the row layout, each looked up once. Some fields are used by only one of
     * the two binding modes.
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
