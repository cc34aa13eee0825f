/*
 * Fills a RecyclerView with one banner per hot deal: each row loads the deal's image with Glide
 * and shows its title. Tapping a row opens its mobile redirect link with an ACTION_VIEW intent
 * started from the held activity. The list is used as given, so later changes to it appear only
 * after the caller notifies the adapter.
 */
package dealsadapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.model.response.hotdeals.HotDealsResponse;

import java.util.List;

/**
 * The hot-deal banners of HotDealsFragment's pager: image and title; a tap opens the deal's mobile link.
 */
public class HotDealsAdapter extends RecyclerView.Adapter<HotDealsAdapter.DealHolder> {

    private final List<HotDealsResponse.DataObj.Info> deals;
    private final Activity activity;

    public HotDealsAdapter(List<HotDealsResponse.DataObj.Info> deals, Activity activity) {
        this.deals = deals;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DealHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_hot_deal_item, parent, false);
        return new DealHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DealHolder holder, int position) {
        HotDealsResponse.DataObj.Info deal = deals.get(position);
        holder.title.setText(deal.getTitle());
        // Glide.with(activity) ties the image request to the activity's lifecycle, so pending
        // loads stop when it is destroyed.
        Glide.with(activity).load(deal.getImage()).into(holder.image);
        // The listener captures this position's deal; when the holder is reused, the next bind
        // replaces it, so taps never open a stale deal.
        holder.itemView.setOnClickListener(v -> {
            // A null redirect object or an empty mobile link makes the tap do nothing.
            if (deal.getRedirectUrl() != null && !TextUtils.isEmpty(deal.getRedirectUrl().getMobile())) {
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // parsed URI.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deal.getRedirectUrl().getMobile())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called on it.
        return deals == null ? 0 : deals.size();
    }

    static class DealHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        DealHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused on every bind.
            image = view.findViewById(R.id.coreHotDealImage);
            title = view.findViewById(R.id.coreHotDealTitle);
        }
    }
}
