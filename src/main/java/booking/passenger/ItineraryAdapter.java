/*
 * Lists itinerary days in a RecyclerView; each row shows a "Day N title" heading, an
 * HTML-formatted description and an image. The fonts are chosen on every bind from the stored
 * locale preference. For "my", binding switches the app locale and uses the Pyidaungsu typeface
 * from the app singleton; otherwise it uses the secondary bold and primary typefaces captured in
 * the constructor. The image is fetched by Glide from the itinerary's image path with every disk
 * cache strategy enabled, so both the source and the resized result can be cached.
 * onCreateViewHolder inflates the row, and ItineraryViewHolder caches its three views.
 */
package booking.passenger;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.destinationV2.response.list.Itinerary;

import com.mobile.oway.myapplication.R;

import java.util.List;

public class ItineraryAdapter extends RecyclerView.Adapter<ItineraryAdapter.ItineraryViewHolder> {

    private List<Itinerary> itineraries;
    private Context context;
    private Typeface titleTypeface;
    private Typeface bodyTypeface;

    public ItineraryAdapter(Context context, List<Itinerary> itineraries) {
        this.context = context;
        this.itineraries = itineraries;
        // These are read once here. The "my" branch in onBindViewHolder does not use them and
        // fetches its typeface again on each bind.
        this.titleTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.bodyTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    @Override
    public void onBindViewHolder(ItineraryViewHolder holder, int position) {


        // While the preference is "my", setLocale is called on every bind of every row, not once
        // per adapter.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            OwayTravelApp.getInstance().setLocale(context, "mn");
            holder.titleText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(context));
            holder.descriptionText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(context));
            // A day number of 3 with the title "Ruins" produces the heading "Day 3 Ruins".
            holder.titleText.setText("Day " + itineraries.get(position).getDayNumber() + " " + itineraries.get(position).getTitle());

            String message = itineraries.get(position).getDescription();
            // Html.fromHtml(String, int) exists only from API 24 (N). Older devices use the
            // one-argument form, which parses like FROM_HTML_MODE_LEGACY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.descriptionText.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.descriptionText.setText(Html.fromHtml(message));
            }
        } else {
            // The same heading and description steps as the branch above, with the constructor's
            // typefaces instead.
            holder.titleText.setTypeface(titleTypeface);
            holder.titleText.setText("Day " + itineraries.get(position).getDayNumber() + " " + itineraries.get(position).getTitle());
            holder.descriptionText.setTypeface(bodyTypeface);
            String message = itineraries.get(position).getDescription();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.descriptionText.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.descriptionText.setText(Html.fromHtml(message));
            }

        }
        ((RequestBuilder) Glide.with(context)
                .load(itineraries.get(position).getImage().getPath())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .into(holder.image);

    }

    @Override
    public ItineraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's own context rather than the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.trip_itinerary_item, null);

        return new ItineraryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is one row per itinerary entry, read straight from the list the constructor
        // received.
        return itineraries.size();
    }

    class ItineraryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView descriptionText;
        private ImageView image;

        public ItineraryViewHolder(View view) {
            super(view);

            // The image goes into R.id.icon and the description into R.id.tv_caption.
            titleText = (TextView) view.findViewById(R.id.tv_title);
            image = (ImageView) view.findViewById(R.id.icon);
            descriptionText = (TextView) view.findViewById(R.id.tv_caption);

        }

    }
}
