/*
 * Lists each leg of a flight route as a card showing airport code and name, times, reformatted
 * dates and flight duration. Between legs it shows a segment strip with the layover length and the
 * connecting airport. Durations and layovers are seconds turned into "HHhr MMmins " text by
 * convertDate. formatDate turns yyyy-MM-dd dates into a short weekday, month and day. context is
 * captured in onCreateViewHolder and used during bind to load the segment label string, so bind
 * relies on a holder having been created first.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Route;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.mobile.oway.myapplication.R;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.BaseRouteViewHolder> {

    private List<Route> routes;
    private Rate rate;
    private Context context;
    private Activity activity;
    private Typeface typeface;
    /**
     * Holds the primary typeface. Bind applies this one, not typeface, to every text it styles.
     */
    private Typeface boldTypeface;

    public RouteAdapter(Activity activity, List<Route> routes, Rate rate) {

        this.activity = activity;
        this.routes = routes;
        this.rate = rate;
        this.typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * The only holder this adapter creates, so bind can cast any BaseRouteViewHolder it receives
     * to this type.
     */
    static class RouteViewHolder extends BaseRouteViewHolder {

        TextView departureAirportText, arrivalAirportText, durationText, departureTimeText, departureDateText, arrivalTimeText, arrivalDateText, layoverText, labelText;
        ImageView iconImage;
        LinearLayout layoverLayout, segmentLayout;

        public RouteViewHolder(View itemView) {
            super(itemView);

            durationText = (TextView) itemView.findViewById(R.id.durationText);
            departureTimeText = (TextView) itemView.findViewById(R.id.departureTimeText);
            departureDateText = (TextView) itemView.findViewById(R.id.departureDateText);
            arrivalTimeText = (TextView) itemView.findViewById(R.id.arrivalTimeText);
            arrivalDateText = (TextView) itemView.findViewById(R.id.arrivalDateText);
            departureAirportText = (TextView) itemView.findViewById(R.id.departureAirportText);
            arrivalAirportText = (TextView) itemView.findViewById(R.id.arrivalAirportText);
            layoverLayout = (LinearLayout) itemView.findViewById(R.id.layoverLayout);
            segmentLayout = (LinearLayout) itemView.findViewById(R.id.segmentLayout);
            labelText = (TextView) itemView.findViewById(R.id.segmentLabelText);
            layoverText = (TextView) itemView.findViewById(R.id.layoverText);
            iconImage = (ImageView) itemView.findViewById(R.id.routeIcon);

        }

    }

    /**
     * The adapter's declared holder type; it holds no views of its own.
     */
    public static class BaseRouteViewHolder extends RecyclerView.ViewHolder {

        public BaseRouteViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Takes seconds and returns "HHhr MMmins ", keeping a trailing space. Hours are the full
     * count. 9000 gives "02hr 30mins ". 90000 gives "25hr 00mins ".
     */
    public static String convertDate(Long l) {
        String str="";
        int d = (int)TimeUnit.SECONDS.toDays(l);
        long hour = TimeUnit.SECONDS.toHours(l);
        // Minutes left over after whole hours. 3661 seconds is 61 minutes minus 60, which is 1,
        // giving "01hr 01mins ". Leftover seconds are dropped.
        long min = TimeUnit.SECONDS.toMinutes(l) - (TimeUnit.SECONDS.toHours(l)*60);
        long sec = TimeUnit.SECONDS.toSeconds(l);
        long diff = TimeUnit.SECONDS.toMinutes(l);
        StringBuilder startTime = new StringBuilder();
        // A zero is added only below 10, so 100 hours prints as 100hr.
        startTime.append(hour<10?"0"+hour:""+hour).append("hr ");
        startTime.append(min<10?"0"+min:""+min).append("mins ");
        str = startTime.toString();
        return str;
    }

    /**
     * Turns a yyyy-MM-dd string into an English weekday abbreviation, month abbreviation and
     * two-digit day, following the E, MMM dd pattern. On a parse error it prints the stack trace
     * and returns dateformat err.
     */
    private String formatDate(String date) {

        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        String formatedDate = "dateformat err";
        try {
            Date newDate = spf.parse(date);
            spf = new SimpleDateFormat("E, MMM dd",Locale.ENGLISH);
            formatedDate = spf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RouteAdapter.BaseRouteViewHolder holder, int pos) {
        RouteViewHolder h = (RouteViewHolder)holder;
        Route r = routes.get(pos);

        // Airport text puts the code on the first line and the name on the second.
        String departureAirport = r.getDeparture().getAirportCode()+"\n"+r.getDeparture().getAirportName();
        String departureTime = r.getDeparture().getDepartureTime();
        String departureDate = formatDate(r.getDeparture().getDepartureDate());

        String arrivalAirport = r.getArrival().getAirportCode()+"\n"+r.getArrival().getAirportName();
        String arrivalCode = r.getArrival().getAirportCode();
        String arrivalTime = r.getArrival().getArrivalTime();
        String arrivalDate = formatDate(r.getArrival().getArrivalDate());
        // The route duration is reduced with intValue, then widened to long for convertDate, which
        // treats it as seconds.
        String duration = convertDate((long) r.getDuration().intValue());

        h.departureAirportText.setTypeface(boldTypeface);
        h.arrivalAirportText.setTypeface(boldTypeface);
        h.durationText.setTypeface(boldTypeface);
        h.departureTimeText.setTypeface(boldTypeface);
        h.departureDateText.setTypeface(boldTypeface);
        h.arrivalTimeText.setTypeface(boldTypeface);
        h.arrivalDateText.setTypeface(boldTypeface);

        h.departureAirportText.setText(departureAirport);
        h.arrivalAirportText.setText(arrivalAirport);
        h.durationText.setText(duration);
        h.departureTimeText.setText(departureTime);
        h.departureDateText.setText(departureDate);
        h.arrivalTimeText.setText(arrivalTime);
        h.arrivalDateText.setText(arrivalDate);

        h.layoverText.setTypeface(boldTypeface);
        h.labelText.setTypeface(boldTypeface);
        // context is assigned in onCreateViewHolder, so it is set here once any holder has been
        // created.
        h.labelText.setText(context.getResources().getString(R.string.segmentLabel));
        // A single-leg route never shows the segment strip. With more legs, the strip shows under
        // every leg except the last; with three legs, it shows at positions 0 and 1.
        if(routes.size() < 2){
            h.segmentLayout.setVisibility(View.GONE);
        }else{
            if(pos < routes.size() - 1) {
                h.segmentLayout.setVisibility(View.VISIBLE);
                // A zero layover hides the layover row, though its text is still set. Otherwise
                // the text starts with convertDate's output, whose trailing space joins the
                // leading one. For example, 5400 seconds gives 01hr 30mins, two spaces, layover
                // in, then the arrival code.
                if(r.getLayOverTime() == 0){
                    h.layoverText.setText(" layover in "+arrivalCode);
                    h.layoverLayout.setVisibility(View.GONE);
                }else {
                    Long layovertime = (long)r.getLayOverTime();
                    h.layoverText.setText(convertDate(layovertime) + " layover in " + arrivalCode);
                    h.layoverLayout.setVisibility(View.VISIBLE);
                }
            }else{
                h.segmentLayout.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RouteAdapter.BaseRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here for the string lookup during bind.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.route_item, null);

        return new RouteViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // routes must be non-null; an empty list shows no cards.
        return routes.size();
    }

}
