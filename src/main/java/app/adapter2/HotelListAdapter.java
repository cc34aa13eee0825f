/*
 * Feeds a RecyclerView with hotel search results plus an optional trailing progress row. Each list
 * entry is either a Datum, shown as a hotel card, or null, which getItemViewType maps to the
 * progress row. addLoadingFooter and removeLoadingFooter append and drop that null entry while
 * flipping the loaded flag. Binding a card fills in the name, address, stars, amenities, primary
 * image and a per-night price taken from the first rate of the first room, using price display
 * settings reloaded in onBindViewHolder. Tapping the card or its select button opens the details
 * screen for that hotel.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.activity.HotelDetailsActivity;
import com.mobile.oway.myapplication.hotel.activity.HotelListActivity;
import com.mobile.oway.myapplication.hotel.response.listResponse.Datum;
import com.mobile.oway.myapplication.hotel.response.listResponse.Image;
import com.mobile.oway.myapplication.hotel.response.listResponse.Rate;

import java.util.ArrayList;

import app.api.HotelUtils;
import app.config2.TravelHelper;
import app.currency.PriceDisplay;
import com.mobile.oway.myapplication.R;

public class HotelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder: a non-null
     * entry gets 0 and a null entry gets 1.
     */
    private final int hotelViewType = 0;
    private final int progressViewType = 1;
    /**
     * Replaced by the parent's context in onCreateViewHolder. Bind code casts it to Activity and
     * to HotelListActivity, so it must be that activity or the casts throw ClassCastException.
     */
    Context context;
    /**
     * The constructor keeps the caller's list object itself, so add and the footer methods change
     * the caller's list too. Null entries stand for the progress row.
     */
    ArrayList<Datum> hotels;
    /**
     * Reloaded from the application singleton on every onBindViewHolder call, before
     * bindHotelViewHolder reads its display name.
     */
    PriceDisplay priceConfig;
    Rate currentRate;
    /**
     * Starts false and is flipped by each footer add or remove. It therefore reads true while a
     * footer from addLoadingFooter is still in the list, as long as adds and removes are paired.
     */
    private boolean loaded = false;

    public HotelListAdapter(Context context, ArrayList<Datum> hotels, RecyclerView recyclerView) {
        this.context = context;
        this.hotels = hotels;
    }

    /**
     * Card taps and select-button taps both end in onSelectHotel, so they open the same details
     * screen.
     */
    private void onCardClick(final Datum datum, View view) {
        onSelectHotel(datum);
    }

    private void onSelectClick(final Datum datum, View view) {
        onSelectHotel(datum);
    }

    /**
     * Fills one hotel card from the entry at position, first giving every text view the bold
     * secondary typeface. The address uses the township name when it is non-empty and falls back
     * to the street address; either is followed by ", " and the city name.
     */
    @SuppressLint("SetTextI18n")
    private void bindHotelViewHolder(HotelViewHolder holder, int position) {
        final Datum hotel = hotels.get(position);
        Typeface typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        holder.selectButton.setTypeface(typeface);
        holder.payAtHotelText.setTypeface(typeface);
        holder.addressText.setTypeface(typeface);
        holder.hotelNameText.setTypeface(typeface);
        holder.totalLabel.setTypeface(typeface);
        holder.strikePriceText.setTypeface(typeface);
        holder.priceText.setTypeface(typeface);
        holder.priceDisplayText.setTypeface(typeface);
        holder.announcementText.setTypeface(typeface);
        holder.hotelNameText.setText(hotel.getName());
        if (hotel.getLocation().getTownshipName() != null && !hotel.getLocation().getTownshipName().isEmpty()) {
            holder.addressText.setText(hotel.getLocation().getTownshipName() + ", " + hotel.getLocation().getCityName());
        } else {
            holder.addressText.setText(hotel.getLocation().getAddress() + ", " + hotel.getLocation().getCityName());
        }
        // Stars pass through their string form to become a float: 4 becomes "4" and then 4.0f. A
        // value whose string is not a number throws NumberFormatException.
        float starRating = Float.parseFloat(String.valueOf(hotel.getRatings().getStars()));
        holder.ratingBar.setNumStars(5);
        holder.ratingBar.setRating(starRating);

        // Amenity icons are drawn into amenitiesLayout by HotelUtils, with 5 as the limit passed
        // in.
        HotelUtils.showAmenityIcons(context, holder.amenitiesLayout, 5, hotel.getAmenities());
        if (hotel.getImages() != null && hotel.getImages().size() > 0) {
            for (Image img : hotel.getImages()) {
                // Every primary image starts a Glide load into the same view. A later into() on
                // that view replaces the earlier request, so the last primary image in the list is
                // the one shown.
                if (img.getPrimary()) {
                    Glide.with(context).load(img.getUrl()).error(R.drawable.hotel_placeholder).into(holder.hotelImage);
                }
            }
        } else {
            Glide.with(context).load(R.drawable.hotel_placeholder).into(holder.hotelImage);
        }
        // Only the first rate of the first room is priced. currentRate is a field and is cleared
        // at the start of each bind.
        currentRate = null;
        if (hotel.getRooms() != null && hotel.getRooms().size() > 0) {
            if (hotel.getRooms().get(0).getRates() != null && hotel.getRooms().get(0).getRates().size() > 0) {
                currentRate = hotel.getRooms().get(0).getRates().get(0);
                // Per-night prices are computed by removing the tax base from the total and
                // dividing both figures by HotelUtils.nightsCount. For example, a total of 300, a
                // tax base of 30 and 3 nights give 90 for priceText, and a prices.base of 360
                // gives 120 for the struck-through text.
                double basePrice = currentRate.getDeal().getTotalPrice() - currentRate.getDeal().getTaxes().getBase();
                double baseDiscount = currentRate.getDeal().getPrices().getBase();
                basePrice = basePrice / HotelUtils.nightsCount;
                baseDiscount = baseDiscount / HotelUtils.nightsCount;
                // The currency code comes from the app's current currency setting and prefixes
                // both formatted prices.
                String currencyCode = OwayTravelApp.getInstance().getCurrency((Activity) context).getCurrencyName();
                holder.priceText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(basePrice, currencyCode));
                holder.strikePriceText.setText(currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(baseDiscount, currencyCode));
                holder.priceDisplayText.setText(HotelUtils.priceDisplayLabel(priceConfig.getPriceDisplayName()));
                // The struck-through price is shown only when the deal's numeric discount is
                // positive. The strike flag is OR-ed into the existing paint flags so they are
                // kept.
                if (currentRate.getDeal().getDiscount() > 0) {
                    holder.strikePriceText.setVisibility(View.VISIBLE);
                    holder.strikePriceText.setPaintFlags(holder.strikePriceText.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.strikePriceText.setVisibility(View.GONE);
                }
                // The discount badge needs both a display discount string and a positive numeric
                // discount; every other case hides it.
                if (currentRate.getDeal().getDisplay().getDiscount() != null) {
                    Log.d("TAG", "discount price==" + currentRate.getDeal().getDisplay().getDiscount());
                    if (currentRate.getDeal().getDiscount() > 0) {
                        holder.discountText.setText(currentRate.getDeal().getDisplay().getDiscount() + " OFF");
                        holder.discountText.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountText.setVisibility(View.GONE);
                    }
                } else {
                    holder.discountText.setVisibility(View.GONE);
                }
            }
        }
        // With no room or no rate, the price is cleared and the strike and discount views are
        // hidden, so a recycled card shows no earlier hotel's price.
        if (currentRate == null) {
            holder.priceText.setText("");
            holder.strikePriceText.setVisibility(View.GONE);
            holder.discountText.setVisibility(View.GONE);
        }

        // Only the first promotion and the first announcement of the rate are shown. Both lists
        // must be non-null whenever a rate exists.
        if (currentRate != null && currentRate.getPromotions().size() > 0) {
            HotelUtils.bindPromotion(currentRate.getPromotions().get(0), holder.promoTitle, holder.promoDetail, holder.promoIcon);
        } else {
            holder.promoTitle.setVisibility(View.GONE);
            holder.promoDetail.setVisibility(View.GONE);
            holder.promoIcon.setVisibility(View.GONE);
        }
        // The hotel's pay-at-hotel option decides, through HotelUtils, what the refundable label
        // shows.
        HotelUtils.showRefundableLabel(hotel.getOptions().getPayAtHotel(), holder.payAtHotelText, context);
        if (currentRate != null && currentRate.getPromotionAnnouncement().size() > 0) {
            HotelUtils.showLimitedOffer(currentRate.getPromotionAnnouncement().get(0), holder.announcementText);
        } else {
            holder.announcementText.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so that a recycled view opens the hotel it now
        // shows.
        holder.itemView.setOnClickListener(v -> onCardClick(hotel, v));

        holder.selectButton.setOnClickListener(v -> onSelectClick(hotel, v));
        ((HotelListActivity) context).hideLoadingDialog();
    }

    /**
     * The progress row only needs its spinner tinted with progressColor using MULTIPLY.
     */
    private void bindProgressViewHolder(ProgressViewHolder holder, int position) {
        holder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.progressColor), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Clears the shared HotelUtils.roomAvailabilityMap, then launches the details screen. The
     * screen receives the hotel slug under "SLUG" and the id, converted to a string, under
     * "hotel_id".
     */
    private void onSelectHotel(final Datum datum) {
        HotelUtils.roomAvailabilityMap = null;
        Intent intent = new Intent(context, HotelDetailsActivity.class);
        intent.putExtra("SLUG", datum.getSlug());
        intent.putExtra("hotel_id", String.valueOf(datum.getId()));
        context.startActivity(intent);
    }

    /**
     * Appends at the end and reports one insertion at the new last index: a list of 10 becomes 11,
     * with the insertion reported at index 10.
     */
    public void add(Datum r) {
        hotels.add(r);
        notifyItemInserted(hotels.size() - 1);
    }

    /**
     * The null entry becomes the progress row, and setLoaded flips the flag, from false to true
     * when it started false.
     */
    public void addLoadingFooter() {
        add(null);
        setLoaded();
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries, such as the footer added by addLoadingFooter, map to the progress view
        // type.
        return (hotels.get(position) != null) ? hotelViewType : progressViewType;
    }

    public boolean getLoaded() {
        return loaded;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // priceConfig is fetched here because bindHotelViewHolder dereferences it; the cast
        // requires the context to be an Activity.
        priceConfig = OwayTravelApp.getInstance().getPriceDisplay((Activity) context);
        if (holder instanceof HotelViewHolder) {
            bindHotelViewHolder((HotelViewHolder) holder, position);
        } else if (holder instanceof ProgressViewHolder) {
            bindProgressViewHolder((ProgressViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the stored one, so later binds and casts use the activity
        // hosting the RecyclerView.
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than hotelViewType falls through to the progress layout.
        if (viewType == hotelViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, parent, false);
            viewHolder = new HotelViewHolder(view);
            return viewHolder;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false);
        viewHolder = new ProgressViewHolder(view);
        return viewHolder;
    }

    /**
     * The caller passes the footer's position, normally hotels.size() - 1. The entry is removed,
     * the removal is notified, and the loaded flag is flipped back.
     */
    public void removeLoadingFooter(int position) {
        hotels.remove(position);
        notifyItemRemoved(position);
        setLoaded();
    }

    // Toggles the loading state
    public void setLoaded() {
        loaded = !loaded;
    }

    /**
     * Holds only the spinner of the footer row.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Looks up every view of the hotel card layout once per created holder, so binds do not repeat
     * findViewById.
     */
    public static class HotelViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView hotelImage;
        TextView discountText;
        TextView promoTitle;
        TextView promoDetail;
        ImageView promoIcon;
        TextView payAtHotelText;
        TextView announcementText;
        TextView hotelNameText;
        LinearLayout ratingContainer;
        RatingBar ratingBar;
        TextView addressText;
        LinearLayout amenitiesLayout;
        TextView priceLabel;
        TextView nightLabel;
        TextView totalLabel;
        TextView priceText;
        TextView strikePriceText;
        TextView priceDisplayText;
        LinearLayout promoContainer;
        Button selectButton;

        public HotelViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.hotelCard);
            hotelImage = (ImageView) itemView.findViewById(R.id.hotelImage);
            discountText = (TextView) itemView.findViewById(R.id.discountText);
            promoTitle = (TextView) itemView.findViewById(R.id.promoTitle);
            promoDetail = (TextView) itemView.findViewById(R.id.promoDetail);
            promoIcon = (ImageView) itemView.findViewById(R.id.promoIcon);
            payAtHotelText = (TextView) itemView.findViewById(R.id.payAtHotelText);
            announcementText = (TextView) itemView.findViewById(R.id.announcementText);
            hotelNameText = (TextView) itemView.findViewById(R.id.hotelNameText);
            ratingContainer = (LinearLayout) itemView.findViewById(R.id.ratingContainer);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            addressText = (TextView) itemView.findViewById(R.id.addressText);
            amenitiesLayout = (LinearLayout) itemView.findViewById(R.id.amenitiesLayout);
            priceLabel = (TextView) itemView.findViewById(R.id.priceLabel);
            nightLabel = (TextView) itemView.findViewById(R.id.nightLabel);
            totalLabel = (TextView) itemView.findViewById(R.id.totalLabel);
            priceText = (TextView) itemView.findViewById(R.id.priceText);
            strikePriceText = (TextView) itemView.findViewById(R.id.strikePriceText);
            priceDisplayText = (TextView) itemView.findViewById(R.id.priceDisplayText);
            promoContainer = (LinearLayout) itemView.findViewById(R.id.promoContainer);
            selectButton = (Button) itemView.findViewById(R.id.selectButton);
        }
    }
}
