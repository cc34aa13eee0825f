/*
 * Supplies the rows of a home menu list: each entry shows a title and an icon, and one entry is
 * drawn in a selected style. The selected entry is the one whose productPosition equals
 * menuPosition. setData sets that value and a new copy of the entries, then redraws every row. A
 * tap records the row's adapter position in menuPosition, which getCurPosition returns. The tap
 * then opens a web page, hands the entry to the registered listener, or starts an activity,
 * depending on the entry's fields.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearItemBinding;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.model.HomeMenuData;

import java.util.ArrayList;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MyViewHolder> {
    private OnClickListener onClickListener;
    /**
     * Compared with each entry's productPosition during binding. It starts at 0, so an entry with
     * productPosition 0 is drawn as selected until setData or a tap changes the value.
     */
    int menuPosition=0;
    /**
     * The constructor replaces this empty list with the caller's own list object, so changes the
     * caller makes to that list show up here.
     */
    ArrayList<HomeMenuData> homeMenuDataList = new ArrayList<>();
    Context context;

    public HomeMenuAdapter(ArrayList<HomeMenuData> homeMenuDataList, Context context) {
        this.homeMenuDataList = homeMenuDataList;
        this.context = context;
    }

    /**
     * ACTION_VIEW with a parsed URI lets the system choose an app that can display the page; the
     * stored context must be able to start activities.
     */
    private void callWebViewActivity(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);
    }

    public int getCurPosition() {
        return menuPosition;
    }


    /**
     * The typeface is applied once, when a holder is created, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearItemBinding itemHomeMenuBinding;
        public MyViewHolder(LinearItemBinding binding) {
            super(binding.getRoot());
            this.itemHomeMenuBinding = binding;
            OwayTravelApp.getInstance().applyTypeface(itemHomeMenuBinding.labelView,
                    OwayTravelApp.TypefaceStyle.Medium,
                    context.getResources().getDimension(R.dimen.menuTitleTextSize),
                    OwayTravelApp.ViewType.TextView);
        }
    }

    @Override
    public int getItemCount() {
        return homeMenuDataList.size();
    }

    /**
     * Copies the entries into a fresh list, so later edits to the argument do not reach the
     * adapter. notifyDataSetChanged then rebinds all rows, so the highlight moves to the entry
     * matching the new position.
     */
    public void setData(int position, ArrayList<HomeMenuData> list) {
        menuPosition = position;
        this.homeMenuDataList = new ArrayList();
        this.homeMenuDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeMenuData homeMenuData = homeMenuDataList.get(position);
        System.out.println("menu position ="+menuPosition+"home  menu position="+homeMenuData.getProductPosition());
        // Only menuPosition values 0 and 1 have a selected-state icon of their own.
        if(menuPosition== homeMenuData.getProductPosition()){
            holder.itemHomeMenuBinding.dividerView.setVisibility(View.VISIBLE);
            holder.itemHomeMenuBinding.footerLayout.setBackgroundResource(R.drawable.menu_selected_background);
            holder.itemHomeMenuBinding.labelView.setTextColor(ColorStateList.valueOf(context.getColor(R.color.menuTextSelected)));
            if(menuPosition == 0){
                holder.itemHomeMenuBinding.iconView.setImageResource(R.drawable.menu_icon_selected_first);
            }else if (menuPosition == 1){
                holder.itemHomeMenuBinding.iconView.setImageResource(R.drawable.menu_icon_selected_second);
            }
        }else{
            // Every property the selected branch changed is reset here, because recycled holders
            // keep whatever the previous bind set.
            holder.itemHomeMenuBinding.dividerView.setVisibility(View.INVISIBLE);
            holder.itemHomeMenuBinding.footerLayout.setBackground(null);
            holder.itemHomeMenuBinding.labelView.setTextColor(ColorStateList.valueOf(context.getColor(R.color.menuTextUnselected)));
            holder.itemHomeMenuBinding.iconView.setImageDrawable(homeMenuData.getImage());
            holder.itemHomeMenuBinding.iconView.setImageDrawable(homeMenuData.getImage());
        }
        holder.itemHomeMenuBinding.labelView.setText(homeMenuData.getTitle());
        // Checks run in a fixed order: webLink first, then fragmentView, then pageLink. For
        // example, a web-link entry with productPosition 3 opens the first address, and every
        // other web-link entry opens the second.
        holder.itemHomeMenuBinding.contentLayout.setOnClickListener((View view) -> {
            menuPosition = position;
            if (homeMenuData.isWebLink()) {
                if(homeMenuData.getProductPosition()==3){
                    callWebViewActivity("https://tour.travelapp.example/");
                }else {
                    callWebViewActivity("https://travelapp.example/fresh");
                }
            }else if (homeMenuData.getFragmentView() != null) {
                // setOnClickListener must have been called before an entry with a fragment is
                // tapped.
                onClickListener.onClick(position,homeMenuData);
            } else {
                // Builds an explicit intent from the stored class, so pageLink must name an
                // activity that the app declares.
                Intent intent = new Intent(context, homeMenuData.getPageLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final LinearItemBinding itemHomeMenuBinding = LinearItemBinding.inflate(layoutInflater, parent, false);
        return new MyViewHolder(itemHomeMenuBinding);
    }

    /**
     * Receives the adapter position and the tapped entry, but only for entries that carry a
     * fragment.
     */
    public interface OnClickListener {
        void onClick(int position,HomeMenuData homeMenuData);
    }

}
