/*
 * Binds a list of FlightSegment entries into a vertical timeline, one row per segment. Each row
 * shows the flight number, origin and destination, an optional transit line and a formatted date.
 * Row decorations depend on where the segment sits: the first row hides its start row, the last
 * hides its upper row and connector lines, and middle rows choose between a lower line and the
 * date. Locale and fonts are applied in the constructor before the three typefaces are read.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api.FlightSegment;

import com.mobile.oway.myapplication.R;

public class TripSegmentAdapter extends RecyclerView.Adapter<TripSegmentAdapter.BaseSegmentHolder> {
    private Context context;
    List<String> labels = new ArrayList<String>();
    private Activity activity;
    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;
    private Typeface headerTypeface;
    private List<FlightSegment> segments;

    public TripSegmentAdapter(Activity activity, List<FlightSegment> segments) {
        this.activity = activity;
        OwayTravelApp.getInstance().applyLocaleAndFonts(this.activity);
        primaryTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        secondaryTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        headerTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        this.segments = segments;
    }

    /**
     * Reads the input as year-month-day digits and returns the day plus the English short month
     * name, so a day of 05 in month 03 gives "05 Mar". Input that fails to parse is returned
     * unchanged after its stack trace is printed.
     */
    public static String formatDate(String dateInput) {

        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateInput);
            return new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateInput;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseSegmentHolder baseHolder, int position) {
        // The cast holds because onCreateViewHolder only creates TripSegmentViewHolder.
        final TripSegmentViewHolder holder = (TripSegmentViewHolder) baseHolder;

        holder.titleText.setTypeface(headerTypeface);
        holder.routeText.setTypeface(headerTypeface);
        holder.dateText.setTypeface(secondaryTypeface);
        holder.lowerLine.setTypeface(secondaryTypeface);

        // isRefundable decides whether the transit row shows; its text joins origin, travel time
        // and destination as "transit in X - T Y".
        if (segments.get(position).isRefundable()) {
            holder.transitRow.setVisibility(View.VISIBLE);
            holder.transitText.setText("transit in " + segments.get(position).getOrigin() + " - " + segments.get(position).getTravelTime() + " " + segments.get(position).getDestination());
        } else {
            holder.transitRow.setVisibility(View.GONE);
        }

        holder.routeText.setText(segments.get(position).getOrigin() + " - " + segments.get(position).getDestination());
        holder.titleText.setText(segments.get(position).getFlightNumber());

        // These are reset to visible on every bind because a recycled holder may carry views
        // hidden for an earlier position.
        holder.upperRow.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        holder.startRow.setVisibility(View.VISIBLE);

        // Branch order matters for a single segment: position 0 is also the last index, so the
        // last-row branch runs and the start row stays visible.
        if ((position > 0 && position < segments.size() - 1)) {
            // For middle rows, isChangeable shows the lower line in place of the date.
            if (segments.get(position).isChangeable()) {
                holder.lowerLine.setVisibility(View.VISIBLE);
                holder.dateText.setVisibility(View.GONE);
            } else {
                holder.lowerLine.setVisibility(View.GONE);
                holder.dateText.setVisibility(View.VISIBLE);
            }

        } else if (position == segments.size() - 1) {
            holder.upperRow.setVisibility(View.GONE);

            holder.bottomLine.setVisibility(View.GONE);
            holder.lowerLine.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);

        } else if (position == 0) {
            holder.startRow.setVisibility(View.GONE);
            holder.lowerLine.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
        }

        // The date comes from getFareClass and is rewritten only when that value is non-empty;
        // otherwise the text already in the view stays.
        if (segments.get(position).getFareClass() != null && !segments.get(position).getFareClass().isEmpty()) {
            String formattedDate = formatDate(segments.get(position).getFareClass());
            holder.dateText.setText(formattedDate);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public BaseSegmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_segment, null);
        return new TripSegmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return segments.size();
    }

    /**
     * Caches the timeline row's views once per inflated layout, so binding only sets text, fonts
     * and visibility.
     */
    class TripSegmentViewHolder extends BaseSegmentHolder {
        View separatorView;
        TextView titleText;
        TextView routeText;
        TextView lowerLine;
        RelativeLayout extraRow;
        View bottomLine;
        RelativeLayout upperRow;
        View middleLine;
        RelativeLayout startRow;
        TextView dateText;
        RelativeLayout transitRow;
        TextView transitText;
        public TripSegmentViewHolder(View view) {
            super(view);
            separatorView = view.findViewById(R.id.segment_separator);
            titleText = view.findViewById(R.id.segment_title);
            routeText = view.findViewById(R.id.segment_route);
            lowerLine = view.findViewById(R.id.segment_lower_line);
            extraRow = view.findViewById(R.id.segment_extra_row);
            bottomLine = view.findViewById(R.id.segment_bottom_line);
            upperRow = view.findViewById(R.id.segment_upper_row);
            middleLine = view.findViewById(R.id.segment_middle_line);
            startRow = view.findViewById(R.id.segment_start_row);
            dateText = view.findViewById(R.id.segment_date);
            transitRow = view.findViewById(R.id.transit_row);
            transitText = view.findViewById(R.id.transit_text);
        }
    }


    public static class BaseSegmentHolder extends RecyclerView.ViewHolder {
        public BaseSegmentHolder(View itemView) {
            super(itemView);
        }
    }
}
