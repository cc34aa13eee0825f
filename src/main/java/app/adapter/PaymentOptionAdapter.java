/*
 * Shows a row of payment option images for one payment group and hands any tap to a
 * PaymentSelectListener. Each image comes from imageUrls by position, and the matching entry in
 * items decides whether the row gets the selected background. Every tap reports the adapter's
 * groupIndex rather than the tapped position, so the listener learns which group was chosen, not
 * which option.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.util.ArrayList;
import java.util.List;

import com.mobile.oway.myapplication.R;

public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.OptionViewHolder> {

    /**
     * Read by the same position as imageUrls in onBindViewHolder, so it must hold at least as many
     * entries as imageUrls.
     */
    List<GroupPaymentMethodInfo.Items> items;

    Context context;
    int groupIndex;
    int selectedSubCategoryId;
    Typeface typeface;
    ArrayList<String> imageUrls;
    boolean highlightSelected;

    PaymentSelectListener listener;

    public PaymentOptionAdapter(List<GroupPaymentMethodInfo.Items> items, Context context, int groupIndex, int selectedSubCategoryId, ArrayList<String> imageUrls, boolean highlightSelected) {
        this.items = items;
        this.context = context;
        this.groupIndex = groupIndex;
        this.selectedSubCategoryId = selectedSubCategoryId;
        this.imageUrls = imageUrls;
        this.highlightSelected = highlightSelected;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        // A row is highlighted when its sub-category id equals the id passed in at construction;
        // more than one row can match if ids repeat.
        if (selectedSubCategoryId == items.get(position).getSubCategoryId()) {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.payment_option_selected_bg));

        } else {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.payment_option_bg));

        }

        // only the first seven options show their own image
        if (position < 7) {
            // With nine URLs, positions 0 to 6 load their URL and positions 7 and 8 both show the
            // more-options icon.
            Glide.with(context).load(imageUrls.get(position)).into(holder.imageView);
        } else {

            holder.imageView.setImageResource(R.drawable.more_options_icon);

        }


    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemRow = LayoutInflater.from(context).inflate(R.layout.payment_option_item, null);

        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        return new OptionViewHolder(itemRow);

    }

    /**
     * The listener stays null until this is called, and both click handlers call it directly, so
     * it has to be set before the user can tap.
     */
    public void setListener(PaymentSelectListener listener) {
        this.listener = listener;
    }


    public class OptionViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        LinearLayout container;

        public OptionViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.paymentOptionImage);

            container = itemView.findViewById(R.id.paymentOptionContainer);

            // Container and image taps both report groupIndex, so tapping any option gives the
            // same result.
            container.setOnClickListener((v) -> {

                listener.callPaymentBottomSheetFragment(groupIndex);

            });

            imageView.setOnClickListener(this::onImageClick);

        }

        private void onImageClick(View view) {
            listener.callPaymentBottomSheetFragment(groupIndex);
        }


    }

    @Override
    public int getItemCount() {
        // The row count comes from imageUrls, not items.
        return imageUrls.size();
    }

    public interface PaymentSelectListener {
        void callPaymentBottomSheetFragment(int position);
    }

}
