/*
 * Displays a list of amenities, each row showing the amenity's name and an image that Glide loads
 * from the amenity's image path. The view holder sets the name typeface once, when the row is
 * created. Binding then only fills in the text and starts the image load, so recycled rows keep
 * the typeface they already have.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.response.AmenityImage;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class AmenityAdapter
        extends RecyclerView.Adapter<AmenityAdapter.AmenityViewHolder> {
    /**
     * The empty list is replaced by the caller's list in the constructor, so the adapter reads the
     * caller's own list object and sees whatever changes the caller makes to it.
     */
    ArrayList<AmenityImage> amenities = new ArrayList<>();
    Activity activity;
    Typeface primaryFont, secondaryFont;

    public AmenityAdapter(Activity activity, ArrayList<AmenityImage> amenities) {
        this.activity = activity;
        this.amenities = amenities;
        // The names are crossed: primaryFont holds the app's secondary bold typeface and
        // secondaryFont holds its primary typeface, and the holder applies secondaryFont to the
        // name label.
        primaryFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        secondaryFont = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    @Override
    public void onBindViewHolder(final AmenityViewHolder holder, final int i) {

        AmenityImage amenity = amenities.get(i);

        holder.name.setText(amenity.getAmenityName());

        // Passing the activity to Glide ties the image request to that activity's lifecycle.
        Glide.with(activity).load(amenity.getAmenityImagePath()).into(holder.image);

    }

    @Override
    @SuppressLint("InflateParams")
    public AmenityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The row is inflated without a parent, so the layout attributes on the item's root are
        // not resolved against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.amenity_item, null);

        return new AmenityViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    /**
     * This is a non-static inner class so its constructor can read the adapter's secondaryFont
     * field.
     */
    public class AmenityViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        public AmenityViewHolder(View v) {

            super(v);

            image = (ImageView) v.findViewById(R.id.amenityImage);

            name = (TextView) v.findViewById(R.id.amenityName);
            name.setTypeface(secondaryFont);
        }
    }
}
