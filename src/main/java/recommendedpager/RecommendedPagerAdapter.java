/*
 * The adapter keeps the caller's list of recommended groups and the product type. For each
 * position, getItem builds a PageFragment holding that group's info list. Each page shows its
 * entries in a horizontal RecyclerView whose InfoAdapter binds them to hotel_recommended_item
 * rows. A tap on a row reaches the host activity only when the product type is "hotels" and the
 * host is FlightSearchActivityV4.
 */
package recommendedpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.util.ArrayList;

import app.config2.TravelHelper;

/**
 * One page per recommended group (the tab titled by its filterBy). A page lists the group's
 * entries side by side; a tap opens that hotel's detail through the home screen.
 */
public class RecommendedPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<PopularLineResponse.DataObj.Recommended> recommendedLines;
    private final String productType;

    public RecommendedPagerAdapter(FragmentManager fm, ArrayList<PopularLineResponse.DataObj.Recommended> recommendedLines, String productType) {
        // Only the page on show is resumed; neighbouring pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.recommendedLines = recommendedLines;
        this.productType = productType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the state adapter has no fragment for this position. The page keeps the
        // group's info list itself, not a copy.
        return new PageFragment(recommendedLines.get(position).getInfo(), productType);
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call. After changing the list, the caller must
        // call notifyDataSetChanged, or ViewPager throws on the count mismatch.
        return recommendedLines.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return recommendedLines.get(position).getFilterBy();
    }

    /**
     * The entries of one recommended group. Built with its entries; a page the framework recreates
     * on its own has none and stays empty until the adapter is set again.
     */
    public static class PageFragment extends Fragment {
        /**
         * Starts empty, so a page made by the no-argument constructor, or given null, binds no
         * rows instead of failing.
         */
        private ArrayList<PopularLineResponse.DataObj.Recommended.Info> items = new ArrayList<>();
        private String productType;

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them from
         * saved state.
         */
        public PageFragment() {
        }

        public PageFragment(ArrayList<PopularLineResponse.DataObj.Recommended.Info> items, String productType) {
            if (items != null) {
                this.items = items;
            }
            this.productType = productType;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            // WRAP_CONTENT height lets the list take the height of its rows.
            list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(new InfoAdapter());
            return list;
        }

        /** Hotel entries open the hotel's detail; entries of other products have no in-app page. */
        private void onItemClick(PopularLineResponse.DataObj.Recommended.Info info) {
            // getActivity() is null once the page is detached, and instanceof is false for null,
            // so a late tap does nothing.
            if ("hotels".equals(productType) && getActivity() instanceof FlightSearchActivityV4) {
                ((FlightSearchActivityV4) getActivity()).callDetailAPI(info);
            }
        }

        private class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.Holder> {

            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_recommended_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                PopularLineResponse.DataObj.Recommended.Info info = items.get(position);
                // The title is used only when the name is null; an empty name is still shown as
                // empty.
                holder.nameText.setText(info.getName() != null ? info.getName() : info.getTitle());
                holder.addressText.setText(info.getAddress());
                // A null currency becomes empty, so the price line then starts with a single space
                // followed by the formatted price.
                String currency = info.getCurrency() != null ? info.getCurrency() : "";
                holder.priceText.setText(currency + " " + TravelHelper.formatPriceForCurrencyCode(info.getPrice(), currency));
                // Glide.with(view) ties the load to the lifecycle around that view. Loading into
                // the same ImageView replaces the request left from the row's previous binding.
                Glide.with(holder.imageView).load(info.getImage()).into(holder.imageView);
                // The lambda captures this position's info. Each rebind of a recycled row sets a
                // fresh listener, so a tap never opens the old entry.
                holder.itemView.setOnClickListener(v -> onItemClick(info));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            class Holder extends RecyclerView.ViewHolder {
                final ImageView imageView;
                final TextView nameText;
                final TextView addressText;
                final TextView priceText;

                Holder(View itemView) {
                    super(itemView);
                    imageView = itemView.findViewById(R.id.recommendedItemImage);
                    nameText = itemView.findViewById(R.id.recommendedItemName);
                    addressText = itemView.findViewById(R.id.recommendedItemAddress);
                    priceText = itemView.findViewById(R.id.recommendedItemPrice);
                }
            }
        }
    }
}
