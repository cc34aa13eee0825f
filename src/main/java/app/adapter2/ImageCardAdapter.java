/*
 * Shows cards with a title, a subtitle and an image, built from two ordered maps: titles maps each
 * title to its subtitle, and images maps keys to drawable resource ids. Both maps are read by
 * position in their insertion order, so card i pairs the i-th title entry with the i-th image
 * entry whatever their keys are. The card count follows titles, so images needs at least as many
 * entries.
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
import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.mobile.oway.myapplication.R;

public class ImageCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LinkedHashMap<String, String> titles;
    Context context;
    List<String> keys;
    Typeface typeface;
    List<String> titleKeys;
    LinkedHashMap<String, Integer> images;

    public ImageCardAdapter(LinkedHashMap<String, String> titles, Context context, LinkedHashMap<String, Integer> images) {
        this.titles = titles;
        this.context = context;
        // The key lists are snapshots taken once in the constructor, and positions index into
        // them.
        keys = new ArrayList<>(images.keySet());
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        titleKeys = new ArrayList<>(titles.keySet());
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // The card count comes from titles only.
        return titles.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageCardViewHolder viewHolder = (ImageCardViewHolder) holder;
        viewHolder.title.setTypeface(typeface);
        viewHolder.subtitle.setTypeface(typeface);
        viewHolder.title.setText(titleKeys.get(position));
        viewHolder.subtitle.setText(titles.get(titleKeys.get(position)));
        // Glide treats the Integer as an Android resource id.
        Glide.with(context).load(images.get(keys.get(position))).into(viewHolder.image);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_card_item, parent, false);
        return new ImageCardViewHolder(view);
    }

    /**
     * One card layout, with its views found once per inflated view.
     */
    class ImageCardViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        ImageView image;

        public ImageCardViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cardTitle);
            subtitle = itemView.findViewById(R.id.cardSubtitle);
            image = itemView.findViewById(R.id.cardImage);
        }
    }
}
