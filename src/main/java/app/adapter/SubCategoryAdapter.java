/*
 * Backs a list view of payment sub-categories, each showing a name and an image loaded by Glide.
 * getView reuses a recycled row when one is passed in and otherwise inflates a new one, keeping
 * looked-up child views in a tag holder. Row data comes from the list handed to the constructor,
 * which is also the list given to the ArrayAdapter base.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.SubCategory;

import java.util.List;

import com.mobile.oway.myapplication.R;

public class SubCategoryAdapter extends ArrayAdapter<SubCategory> {

    public static boolean[] flags = {false, false, false, false, false, false, false, false};
    private final Activity activity;
    private List<SubCategory> subCategories;

    public SubCategoryAdapter(Activity activity, List<SubCategory> categories) {
        super(activity, R.layout.sub_category_item, categories);

        this.activity = activity;
        this.subCategories = categories;

    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View view, ViewGroup parent) {

        CategoryViewHolder holder = null;

        // A null view means no row is available for reuse, so one is inflated and its child
        // lookups are stored as its tag.
        if (view == null) {

            LayoutInflater inflater = activity.getLayoutInflater();

            view = inflater.inflate(R.layout.sub_category_row, null);

            holder = new CategoryViewHolder();

            holder.nameText = view.findViewById(R.id.subCategoryName);

            holder.iconView = view.findViewById(R.id.subCategoryIcon);

            holder.container = view.findViewById(R.id.subCategoryContainer);

            view.setTag(holder);

        } else {
            // A recycled row carries the holder set when it was first inflated, so no view lookups
            // are repeated.
            holder = (CategoryViewHolder) view.getTag();
        }

        holder.nameText.setText(subCategories.get(position).getName());

        // The placeholder shows while loading and the fallback image replaces it if the load
        // fails.
        Glide.with(activity).load(subCategories.get(position).getImagePath())
                .placeholder(R.drawable.sub_category_image_default)
                .error(R.drawable.sub_category_image_fallback).into(holder.iconView);

        return view;
    }

    static class CategoryViewHolder {

        protected TextView nameText;

        protected ImageView iconView;

        protected RelativeLayout container;
    }

}
