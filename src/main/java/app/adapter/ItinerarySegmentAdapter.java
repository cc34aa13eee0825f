/*
 * Shows a trip's flight segments as a vertical timeline, one recycled row per segment. The
 * constructor applies locale and fonts to the activity. onCreateViewHolder records the parent's
 * context and builds an ItineraryViewHolder, which snapshots the subtitle's default size, typeface
 * and transit background. onBindViewHolder first restores those defaults and every section's
 * visibility, then styles the row by whether it is the first, a middle or the last segment. The
 * static formatDate helper turns the fare class value into a short date label.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

/**
 * Lists flight segments in order. First, middle and last rows hide or restyle different parts of
 * the same layout.
 */
public class ItinerarySegmentAdapter extends RecyclerView.Adapter<ItinerarySegmentAdapter.BaseItineraryViewHolder> {

    List<String> labels = new ArrayList<>();

    private Activity activity;

    /**
     * Its size decides which positions count as first, middle or last. If it changes without
     * notifying the adapter, rows are styled against the wrong bounds.
     */
    private List<FlightSegment> segments;

    private Context context;

    public ItinerarySegmentAdapter(Activity activity, List<FlightSegment> segments) {

        this.activity = activity;

        // Locale and fonts are applied to the activity before any row is inflated.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this.activity);

        this.segments = segments;

    }

    /**
     * The lint suppression is for the null root passed to inflate below.
     */
    @SuppressLint("InflateParams")
    @Override
    public ItinerarySegmentAdapter.BaseItineraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is captured here and used in onBindViewHolder for drawables and the
        // typeface. RecyclerView always creates a holder before binding it.
        context = parent.getContext();

        // With a null root, the layout_* attributes on the item's root element are not applied,
        // and RecyclerView supplies default layout params when it attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_item, null);

        return new ItineraryViewHolder(view);
    }

    /**
     * Turns yyyy-MM-dd into a two-digit day plus an English short month. Input that fails to parse
     * is returned unchanged.
     */
    public static String formatDate(String inputDate) {
        // A new pair of formatters is built on every call, because SimpleDateFormat keeps mutable
        // parsing state. Example: the fifth day of the third month, written as yyyy-MM-dd, comes
        // out as 05 Mar.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The output uses a fixed English locale so month names don't follow the device. The input
        // format uses the default locale.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        String formattedDate = inputDate;
        try {
            // DateFormat.parse(String) reads from the start of the text and may stop before its
            // end, so a valid date followed by extra characters still formats.
            Date date = inputFormat.parse(inputDate);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            // On failure only a stack trace is printed, and formattedDate still holds the original
            // input, which is what the caller gets back.
            e.printStackTrace();
        }
        return formattedDate;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseItineraryViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ItineraryViewHolder.
        ItineraryViewHolder itineraryViewHolder = (ItineraryViewHolder) holder;

        // With a single segment, position 0 is also size - 1, so it takes the last-item branch,
        // not the first-item one.
        itineraryViewHolder.firstItemLayout.setVisibility(View.VISIBLE);

        itineraryViewHolder.lastItemLayout.setVisibility(View.VISIBLE);

        itineraryViewHolder.middleDivider.setVisibility(View.VISIBLE);

        // The size is set back in pixels, because getTextSize reported pixels when the holder
        // captured it. This undoes the 9sp transit styling a recycled holder may still carry.
        itineraryViewHolder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itineraryViewHolder.defaultSubtitleSize);

        itineraryViewHolder.subtitleText.setTypeface(itineraryViewHolder.defaultSubtitleTypeface);

        // Only a refundable middle row swaps in the transit drawable. Restoring the captured
        // background first keeps it from leaking into other rows.
        itineraryViewHolder.transitBackground.setBackground(itineraryViewHolder.defaultTransitBackground);

        // Example with four segments: position 0 takes the first-item branch, positions 1 and 2
        // are middle rows, and position 3 takes the last-item branch.
        if (position > 0 && position < segments.size() - 1) {//middle items

            // Refundable middle segments are shown as a transit row: 9sp text, the inter typeface,
            // a two-line label and the transit background.
            if (segments.get(position).isRefundable()) {

                // The one-argument setTextSize uses sp units, unlike the pixel value restored
                // above.
                itineraryViewHolder.subtitleText.setTextSize(9);

                itineraryViewHolder.subtitleText.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(context));

                // The subtitle spans two lines: the origin-destination pair, then the duration
                // from getTravelTime.
                itineraryViewHolder.subtitleText.setText("Transit in " + segments.get(position).getOrigin() + "-" + segments.get(position).getDestination()
                        + "\nDuration - " + segments.get(position).getTravelTime());

                itineraryViewHolder.transitBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.transit_background));

                itineraryViewHolder.titleText.setText((segments.get(position).getFlightNumber()));

            } else {

                itineraryViewHolder.subtitleText.setText(segments.get(position).getOrigin() + " - " + segments.get(position).getDestination());

                itineraryViewHolder.topDivider.setBackground(ContextCompat.getDrawable(context, R.drawable.itinerary_divider));

                itineraryViewHolder.titleText.setText((segments.get(position).getFlightNumber()));

            }

        } else if (position == segments.size() - 1) {//last item

            itineraryViewHolder.subtitleText.setText(segments.get(position).getOrigin() + " - " + segments.get(position).getDestination());

            // The last row hides lastItemLayout and the middle divider but leaves firstItemLayout
            // visible, the mirror of the first-row branch below.
            itineraryViewHolder.lastItemLayout.setVisibility(View.GONE);

            itineraryViewHolder.middleDivider.setVisibility(View.GONE);

            itineraryViewHolder.titleText.setText(segments.get(position).getFlightNumber());

            itineraryViewHolder.titleText.setVisibility(View.VISIBLE);

        } else if (position == 0) {//first item

            itineraryViewHolder.subtitleText.setText(segments.get(position).getOrigin() + " - " + segments.get(position).getDestination());

            // The first row hides only firstItemLayout. lastItemLayout and the middle divider stay
            // visible from the reset at the top of the bind.
            itineraryViewHolder.firstItemLayout.setVisibility(View.GONE);

            itineraryViewHolder.titleText.setText(segments.get(position).getFlightNumber());

            itineraryViewHolder.titleText.setVisibility(View.VISIBLE);

        }

        if (position == 0 || position == segments.size() - 1) {

            itineraryViewHolder.topDivider.setBackground(ContextCompat.getDrawable(context, R.drawable.itinerary_divider));


        } else {//middle items

            itineraryViewHolder.topDivider.setBackground(ContextCompat.getDrawable(context, R.drawable.itinerary_divider));

        }

        // The fare class value is passed to formatDate, so it is expected as yyyy-MM-dd. Any other
        // text is shown as it is, and a null or empty value leaves the date view untouched.
        if(segments.get(position).getFareClass() != null && !segments.get(position).getFareClass().isEmpty()) {

            String formattedDate = formatDate(segments.get(position).getFareClass());

            itineraryViewHolder.dateText.setText(formattedDate);
        }


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder never runs and never indexes into
        // segments.
        return segments.size();
    }

    /**
     * Static, so it holds no adapter reference. The defaults are captured in the constructor,
     * before any bind changes them, so every later bind can restore them on a recycled holder.
     */
    static class ItineraryViewHolder extends BaseItineraryViewHolder {

        View topDivider;

        TextView titleText;

        TextView subtitleText;

        RelativeLayout transitBackground;

        View middleDivider;

        RelativeLayout lastItemLayout;

        View spacer;

        RelativeLayout firstItemLayout;

        TextView dateText;

        /**
         * In pixels, as getTextSize returns it.
         */
        float defaultSubtitleSize;

        Typeface defaultSubtitleTypeface;

        /**
         * Null when the layout gives the transit layout no background, in which case the reset
         * passes null to setBackground and the row has no background.
         */
        Drawable defaultTransitBackground;

        public ItineraryViewHolder(View itemView) {

            super(itemView);

            topDivider = itemView.findViewById(R.id.itineraryTopDivider);

            titleText = itemView.findViewById(R.id.itineraryTitle);

            subtitleText = itemView.findViewById(R.id.itinerarySubtitle);

            transitBackground = itemView.findViewById(R.id.itineraryTransitLayout);

            middleDivider = itemView.findViewById(R.id.itineraryMiddleDivider);

            lastItemLayout = itemView.findViewById(R.id.itineraryLastItemLayout);

            spacer = itemView.findViewById(R.id.itinerarySpacer);

            firstItemLayout = itemView.findViewById(R.id.itineraryFirstItemLayout);

            dateText = itemView.findViewById(R.id.itineraryDate);

            defaultSubtitleSize = subtitleText.getTextSize();

            defaultSubtitleTypeface = subtitleText.getTypeface();

            defaultTransitBackground = transitBackground.getBackground();

        }

    }

    /**
     * Common holder type, so the adapter's generic type doesn't depend on the concrete row holder.
     */
    public static class BaseItineraryViewHolder extends RecyclerView.ViewHolder {

        public BaseItineraryViewHolder(View itemView) {

            super(itemView);

        }

    }

}
