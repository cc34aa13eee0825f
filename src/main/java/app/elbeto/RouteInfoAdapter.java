/*
 * Binds a list of route info entries to cards showing the from and to city names and an image
 * loaded with Glide, and forwards a tap on the image to the hosting screen. The context given to
 * the constructor is cast to FlightSearchActivityV4 or BusActivity, depending on the service name
 * TravelHelper reports for it. The adapter must therefore be built with that hosting activity as
 * its context, or the cast throws on tap. Each view holder sets its font once when created, while
 * bind refreshes the text and image on every reuse.
 */
package app.elbeto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.activity.BusActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;
import com.rishabhharit.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class RouteInfoAdapter extends RecyclerView.Adapter<RouteInfoAdapter.RouteViewHolder> {

    private ArrayList<PopularLineResponse.DataObj.Route.Info> routeInfos;
    private Context context;

    /**
     * The list is kept by reference, not copied; getItemCount reads its size, so it must not be
     * null.
     */
    public RouteInfoAdapter(Context context, ArrayList<PopularLineResponse.DataObj.Route.Info> routeInfos) {
        this.context = context;
        this.routeInfos = routeInfos;

    }

    @Override
    public RouteInfoAdapter.RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RouteInfoAdapter.RouteViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_elbe_to, parent, false));
    }

    @Override
    public void onBindViewHolder(RouteInfoAdapter.RouteViewHolder holder, final int position) {
        // A new listener is set on every bind, replacing the one from the holder's previous use;
        // it captures position as it was at bind time.
        holder.bind(routeInfos.get(position));
        // The service name is compared with equalsIgnoreCase, so "Flights" or "BUS" match as well;
        // any other name skips both branches.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hand the route to the hosting screen of the active service
                if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
                    ((FlightSearchActivityV4) context).setTextdata(routeInfos.get(position));
                } else if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("bus")) {
                    ((BusActivity) context).applyFilters(routeInfos.get(position).getFromCity(), routeInfos.get(position).getToCity(),
                            routeInfos.get(position).getFromCityCode(), routeInfos.get(position).getToCityCode());
                }
                // Logged on every tap, including when neither service branch ran.
                Log.d("Popular Route", "onclick");
            }
        });
    }

    @Override
    public int getItemCount() {
        return routeInfos.size();
    }


    /**
     * ViewHolder for a popular route card
     */
    static class RouteViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView fromCityView, toCityView;
        Typeface typeface;

        public RouteViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.routeImage);
            fromCityView = itemView.findViewById(R.id.fromCity);
            toCityView = itemView.findViewById(R.id.toCity);
            // The typeface comes from the application singleton and is applied once per holder,
            // not once per bind.
            typeface = OwayTravelApp.getInstance().getMediumAltTypeface();
            fromCityView.setTypeface(typeface);
            toCityView.setTypeface(typeface);

        }

        void bind(PopularLineResponse.DataObj.Route.Info routeInfo) {
            fromCityView.setText(routeInfo.getFromCity());
            toCityView.setText(routeInfo.getToCity());
            // thumbnail(0.5f) first shows the same image at half size while the full one loads,
            // and the cross-fade blends into the result. Because holders are recycled, loading
            // into the same view replaces any earlier request for it.
            Glide.with(itemView.getContext())
                    .load(routeInfo.getImage())
                    .thumbnail(0.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }
    }

}
