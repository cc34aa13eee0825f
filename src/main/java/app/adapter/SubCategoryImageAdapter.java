/*
 * Fills a RecyclerView with one image per SubCategory. onCreateViewHolder inflates the item
 * layout, and ImageViewHolder looks up its ImageView once. onBindViewHolder then has Glide load
 * that position's image path into the ImageView. The context and list given to the constructor are
 * kept for the adapter's whole life and are read on every bind.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.SubCategory;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mobile.oway.myapplication.R;

/**
 * Shows one image per SubCategory; the item count always equals the size of the list given to the
 * constructor, which must be non-null.
 */
public class SubCategoryImageAdapter extends RecyclerView.Adapter<SubCategoryImageAdapter.ImageViewHolder> {

    private Context context;
    private List<SubCategory> subCategories;
    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;

    public SubCategoryImageAdapter(Context context, List<SubCategory> subCategories) {
        this.context = context;
        this.subCategories = subCategories;
        // Both typefaces are fetched from the app singleton once, at construction, so every holder
        // sees the same instances.
        this.primaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so later binds reuse the reference instead of searching
            // the item view tree again.
            image = (ImageView) itemView.findViewById(R.id.subCategoryImage);
        }
    }


    /**
     * Each bind loads the image path of the SubCategory at this position into the holder's
     * ImageView through Glide, scoped to the adapter's context.
     */
    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
        Glide
                .with(context)
                .load(subCategories.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageViewHolder.image);
    }


    /**
     * Inflated with no parent, so the root layout params of the item layout are not applied
     * against the RecyclerView.
     */
    @Override
    public SubCategoryImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.sub_category_image_item,null);
        return new SubCategoryImageAdapter.ImageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so later changes to it show only after a notify call
        // on this adapter.
        return subCategories.size();
    }



}
