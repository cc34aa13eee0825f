/*
 * Lists amenities as rows of an icon plus one line of text, and that text is always the amenity's
 * description. The descriptionFirst flag, fixed at construction, only decides which of the two
 * TextViews in amenity_item carries the text, and the other is hidden. All rows share the app's
 * secondary bold typeface, fetched once in the constructor, and icons are fetched by URL with
 * Glide.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.response.Amenity;

import java.util.List;

import com.mobile.oway.myapplication.R;

public class AmenityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Amenity> amenities;
    Context context;
    Typeface typeface;
    /**
     * True puts the text in descriptionText; false puts it in nameText at 12sp.
     */
    boolean descriptionFirst;
    public AmenityListAdapter(List<Amenity> amenities, Context context, boolean descriptionFirst) {
        this.amenities = amenities;
        this.context = context;
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.descriptionFirst=descriptionFirst;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amenity_item, parent, false);
        return new AmenityDescriptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AmenityDescriptionViewHolder viewHolder = (AmenityDescriptionViewHolder) holder;
        // Size and typeface are reapplied on every bind because holders are reused across rows.
        viewHolder.titleView.setTextSize(12);
        viewHolder.titleView.setTypeface(typeface);
        viewHolder.descriptionView.setTypeface(typeface);
        // Each branch sets the visibility of both views, so a reused row never keeps a view hidden
        // or shown from an earlier bind.
        if(descriptionFirst) {
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.descriptionView.setVisibility(View.VISIBLE);
            viewHolder.descriptionView.setText(amenities.get(position).getDescription());
        }
        else{
           viewHolder.descriptionView.setVisibility(View.GONE);
           viewHolder.titleView.setVisibility(View.VISIBLE);
           // The title view also gets the description text, not a name.
           viewHolder.titleView.setText(amenities.get(position).getDescription());

        }
        // Glide first shows a copy at half the target resolution, cross-fades to the full image,
        // and caches both the source and the transformed result on disk.
        Glide.with(context).load(amenities.get(position).getIcon()).thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iconView);

    }

    /**
     * Holds the two text views and the icon of amenity_item, looked up once per inflated view.
     */
    class AmenityDescriptionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;
        ImageView iconView;

        public AmenityDescriptionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nameText);
            descriptionView=itemView.findViewById(R.id.descriptionText);
            iconView = itemView.findViewById(R.id.amenityIcon);

        }
    }


}
