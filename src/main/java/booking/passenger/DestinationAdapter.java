/*
 * Binds tour destinations from a list response into RecyclerView rows, and filters and re-sorts
 * them on request. onBindViewHolder fills each row from one Datum: image, title, cities, prices,
 * badges and feature icons. It switches the app locale to English around the price texts and
 * restores it afterwards. applyFilterAndSort starts from TourSession.listResponse, keeps the items
 * that pass the price, duration and category predicates, and reports to the EmptyStateListener
 * whether any remain. It then hands the result to one of the sort methods, each of which ends in
 * updateList. bindListeners must run before filtering, since emptyListener is only set there.
 */
package booking.passenger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.destinationV2.response.list.Category;
import com.mobile.oway.myapplication.destinationV2.response.list.Datum;
import com.mobile.oway.myapplication.destinationV2.response.list.ListResponse;

import app.booking2.CategoryCache;
import app.booking2.TourSession;
import app.config2.TravelHelper;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.collect.FluentIterable;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.DestinationViewHolder> {

    /**
     * Expects each item to have at least one image, a status, features and a ticket, because these
     * are read directly. Rates may be empty, and cities may be null or empty.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(DestinationViewHolder holder, int position) {
        // Recycled holders keep the previous row's state, so every visibility set here is decided
        // again in each price branch below.
        holder.agentPriceText.setVisibility(View.VISIBLE);
        // The strike-through flag is OR-ed in on every bind, so the original price is crossed out
        // whenever it is visible.
        holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Datum item = destinations.get(position);
        // Only the first image is used as the thumbnail.
        String thumbnailUrl = item.getImages().get(0).getPath();

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a row
        // that scrolls back into view can load from cache.
        Glide.with(activity)
                .load(thumbnailUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);

        // In the "my" locale the title uses the font of the "mn" locale
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my"))
        {
            // The locale is switched to mn only while the typeface and title are set, then put
            // back to my before anything else is bound.
            OwayTravelApp.getInstance().setLocale(activity,"mn");
            holder.titleText.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularTypeface(activity));
            holder.titleText.setText(item.getTitle());
            OwayTravelApp.getInstance().setLocale(activity,"my");
        }else {
            // bodyTypeface is a field, so outside the my locale the title gets whatever the
            // constructor or the restore step of the previous bind left there.
            holder.titleText.setTypeface(bodyTypeface);
            holder.titleText.setText(item.getTitle());
        }

        if(item.getCities()!=null && item.getCities().size()>0)
        {
            // Joins city names with " - " and puts no separator after the last one; cities A, B
            // and C give "A - B - C".
            String cityString = "";
            for(int i=0 ;i<item.getCities().size();i++)
            {
                if(i!=item.getCities().size()-1)
                    cityString = cityString.concat(item.getCities().get(i).getName() + " - ");
                else
                    cityString = cityString.concat(item.getCities().get(i).getName());
            }
            holder.citiesText.setText(cityString);
            holder.citiesText.setVisibility(View.VISIBLE);
        }else{
            // GONE lets the row collapse when there are no cities.
            holder.citiesText.setVisibility(View.GONE);
        }

        // Prices are shown in the English locale; the original locale is restored further down
        if(OwayTravelApp.getInstance().getPreferenceLocale().equals("mn"))
        {
            // The flag records which locale to restore once the price texts are set; the mn and my
            // branches differ only in which flag they set.
            restoreMnLocale = true;
            OwayTravelApp.getInstance().setLocale(activity,"en");
            // Prices are bound in the Lato bold typeface while the locale is English; the restore
            // step sets bodyTypeface back to the secondary bold typeface.
            bodyTypeface = OwayTravelApp.getInstance().getLatoBoldTypeface(activity);
        }else if(OwayTravelApp.getInstance().getPreferenceLocale().equals("my"))
        {
            restoreMyLocale =true;
            OwayTravelApp.getInstance().setLocale(activity,"en");
            bodyTypeface = OwayTravelApp.getInstance().getLatoBoldTypeface(activity);
        }
        holder.priceText.setTypeface(bodyTypeface);
        holder.agentPriceText.setTypeface(priceTypeface);
        holder.originalPriceText.setTypeface(priceTypeface);
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.UK);
        holder.discountLabel.setTypeface(priceTypeface);
        holder.priceNoteText.setTypeface(priceTypeface);
        holder.priceNoteText.setText(activity.getResources().getString(R.string.priceNote));
        // The first rate alone decides every price shown in the row.
        if(item.getRates().size()>0)
        {
            // Without discount info only the base adult price is shown. The crossed-out original
            // price is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            if(item.getRates().get(0).getDiscountInfo()==null)
            {
                holder.originalPriceText.setVisibility(View.INVISIBLE);
                holder.discountLabel.setVisibility(View.GONE);
                holder.priceNoteText.setVisibility(View.GONE);
                // With a null discounted value resolvePriceOrDefault returns the base, so the text
                // is the currency name, a space and the formatted base price.
                holder.priceText.setText(currencyInfo.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(resolvePriceOrDefault(item.getRates().get(0).getDeal().getAdult().getBase(),null),activity));
                // Only a signed-in user whose user code equals AGT sees the extra B2C line with
                // the base adult price; a missing user or a missing user code hides it.
                if(OwayTravelApp.getInstance().getSignedInUser(activity)!=null)
                {
                    if(OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode() != null)
                    {
                        if(OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT"))
                        {
                            holder.agentPriceText.setText("B2C - " + currencyInfo.getCurrencyName() + " " +  TravelHelper.formatPriceForCurrency(resolvePrice(item.getRates().get(0).getDeal().getAdult().getBase(),null),activity));
                            holder.agentPriceText.setVisibility(View.VISIBLE);
                        }else{
                            holder.agentPriceText.setVisibility(View.GONE);
                        }
                    }else{
                        holder.agentPriceText.setVisibility(View.GONE);
                    }
                }else{
                    holder.agentPriceText.setVisibility(View.GONE);
                }
            }else{
                // With discount info the base price goes to the crossed-out original text and the
                // discounted price to the main text; base 120 with discounted 90 shows 120 struck
                // through beside 90.
                holder.originalPriceText.setVisibility(View.VISIBLE);
                holder.discountLabel.setVisibility(View.VISIBLE);
                holder.priceNoteText.setVisibility(View.VISIBLE);
                Double rawPrice = resolvePriceOrDefault(item.getRates().get(0).getDeal().getAdult().getBase(), null);
                holder.originalPriceText.setText(currencyInfo.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(rawPrice,activity));
                // If the discounted value is null, the main price falls back to the base, and the
                // original and main texts show the same number.
                Double price = resolvePriceOrDefault(item.getRates().get(0).getDeal().getAdult().getBase(),item.getRates().get(0).getDeal().getAdult().getDiscounted());
                holder.priceText.setText(currencyInfo.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(price,activity));
                // The label comes from the deal's discount object, not from the rate's discount
                // info checked above.
                holder.discountLabel.setText(item.getRates().get(0).getDeal().getDiscount().getLabel());
                if(OwayTravelApp.getInstance().getSignedInUser(activity)!=null)
                {
                    if(OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode() != null)
                    {
                        if(OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT"))
                        {
                            holder.agentPriceText.setText("B2C - " + currencyInfo.getCurrencyName() + " " +  TravelHelper.formatPriceForCurrency(resolvePrice(item.getRates().get(0).getDeal().getAdult().getBase(),null),activity));
                            holder.agentPriceText.setVisibility(View.VISIBLE);
                        }else{
                            holder.agentPriceText.setVisibility(View.GONE);
                        }
                    }else{
                        holder.agentPriceText.setVisibility(View.GONE);
                    }
                }else{
                    holder.agentPriceText.setVisibility(View.GONE);
                }
                }

        }else{
            // With no rates the main price is formatted from zero, and the agent line, when it is
            // shown, also shows zero.
            holder.originalPriceText.setVisibility(View.INVISIBLE);
            holder.discountLabel.setVisibility(View.GONE);
            holder.priceNoteText.setVisibility(View.GONE);
            holder.priceText.setText(currencyInfo.getCurrencyName() + " " + TravelHelper.formatPriceForCurrency(resolvePriceOrDefault(0d,null),activity));
            if(OwayTravelApp.getInstance().getSignedInUser(activity)!=null)
            {
                if(OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode() != null)
                {
                    if(OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT"))
                    {
                        holder.agentPriceText.setText("B2C - " + currencyInfo.getCurrencyName() + " " +  TravelHelper.formatPriceForCurrency(resolvePrice(0d,null),activity));
                        holder.agentPriceText.setVisibility(View.VISIBLE);
                    }else{
                        holder.agentPriceText.setVisibility(View.GONE);
                    }
                }else{
                    holder.agentPriceText.setVisibility(View.GONE);
                }
            }else{
                holder.agentPriceText.setVisibility(View.GONE);
            }
        }
        holder.hotBadge.setTypeface(priceTypeface);
        holder.hotBadge.setText(activity.getResources().getString(R.string.hotLabel));
        // Text and typeface are set before the check, so the HOT badge is ready whenever the
        // status flag turns it on.
        if(item.getStatus().getHot())
        {
            holder.hotBadge.setVisibility(View.VISIBLE);
        }else{
            holder.hotBadge.setVisibility(View.GONE);
        }

        // The locale check above is an if-else, so at most one of the two flags is set per bind.
        // Clearing it here makes the next bind start fresh.
        if(restoreMnLocale)
        {
            // Saves the locale, reapplies locale and fonts through the app object, and resets
            // bodyTypeface to the secondary bold typeface that the next bind's title uses.
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
            bodyTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            restoreMnLocale = false;
        }else if(restoreMyLocale)
        {
            OwayTravelApp.getInstance().saveLocale("my");
            OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
            bodyTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            restoreMyLocale = false;
        }
        holder.ticketText.setTypeface(priceTypeface);
        // This text and the ones after it are bound after the locale is restored, so their string
        // resources resolve in the user's own locale.
        holder.ticketText.setText(activity.getString(R.string.ticketPrefix) + " " + item.getTicket().getMin()+ " " + activity.getString(R.string.ticketSuffix));
        holder.travelDateText.setTypeface(priceTypeface);
        if(item.getTravelDate()!=null)
        {
            holder.travelDateText.setVisibility(View.GONE);
            holder.travelDateText.setText(activity.getString(R.string.travelDateFormat,item.getTravelDate()));
            holder.travelDateContainer.setVisibility(View.GONE);
        }else{
            holder.travelDateText.setVisibility(View.GONE);
            holder.travelDateContainer.setVisibility(View.GONE);
        }
        holder.durationText.setTypeface(priceTypeface);
        // The duration is turned into a string and passed as the argument of the duration format
        // resource.
        holder.durationText.setText(activity.getString(R.string.durationFormat,Integer.toString(item.getDuration())));
        holder.featureHeading.setTypeface(priceTypeface);
        holder.featureHeading.setText(activity.getString(R.string.featureHeading));
        holder.featureLabel.setTypeface(priceTypeface);
        holder.featureLabel.setText(activity.getString(R.string.featureLabel));
        // At most five feature icons are shown
        int featureCount = 0;
        // Entrance fee is counted first and is never limited. Each later feature raises
        // featureCount first and is shown only while the count is five or below, so only flight,
        // the sixth, can be hidden by the limit. With all six true, the count reaches 6 at flight
        // and only that icon is hidden.
        if(item.getFeatures().getEntranceFee())
        {
            holder.entranceFeeIcon.setVisibility(View.VISIBLE);
            featureCount++;
        }
        else {
            holder.entranceFeeIcon.setVisibility(View.GONE);
        }

        if(item.getFeatures().getMeal())
        {
            featureCount++;
            if(featureCount <= 5)
            {
                holder.mealIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.mealIcon.setVisibility(View.GONE);
            }

        }else{
            holder.mealIcon.setVisibility(View.GONE);
        }

        if(item.getFeatures().getTourGuide())
        {
            featureCount++;
            if(featureCount <= 5)
            {
                holder.tourGuideIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.tourGuideIcon.setVisibility(View.GONE);
            }

        }else {
            holder.tourGuideIcon.setVisibility(View.GONE);
        }

        if(item.getFeatures().getTransportation())
        {
            featureCount++;
            if(featureCount <= 5)
            {
                holder.transportIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.transportIcon.setVisibility(View.GONE);
            }

        }else{
            holder.transportIcon.setVisibility(View.GONE);
        }

        if(item.getFeatures().getAccommodation())
        {
            featureCount++;
            if(featureCount <= 5)
            {
                holder.accommodationIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.accommodationIcon.setVisibility(View.GONE);
            }

        }else{
            holder.accommodationIcon.setVisibility(View.GONE);
        }

        if(item.getFeatures().getFlight())
        {
            // This is the sixth increment, so this is the only branch where a true feature can
            // fall past the limit of five.
            featureCount++;
            if(featureCount <= 5)
            {
                holder.flightIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.flightIcon.setVisibility(View.GONE);
            }

        }else{
            holder.flightIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_item, parent, false);
        return new DestinationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which updateList replaces after filtering and sorting.
        return destinations.size();
    }

    /**
     * The list on screen; it starts as the response's data and is swapped out by updateList.
     */
    List<Datum> destinations;
    String activityUrl = "https://devtestserver.example/data/destination/activity/";
    ListResponse response;
    Activity activity;
    /**
     * restoreMnLocale and restoreMyLocale are set and cleared within a single onBindViewHolder
     * call, to remember which locale to restore after the price texts.
     */
    private boolean restoreMnLocale = false;
    private boolean restoreMyLocale = false;
    private DestinationItemListener itemClickListener;
    private EmptyStateListener emptyListener;
    private Currency currencyInfo;
    /**
     * bodyTypeface changes during binding: Lato bold while prices are bound, secondary bold after
     * the restore. priceTypeface is fixed in the constructor.
     */
    private Typeface bodyTypeface;
    private Typeface priceTypeface;

    public DestinationAdapter(ListResponse response, Activity activity) {
        destinations = new ArrayList<Datum>();
        this.response = response;
        // The empty ArrayList created just above is replaced right away by the list returned from
        // response.getData().
        this.destinations = response.getData();
        this.activity = activity;
        // The currency and both typefaces are fetched once, when the adapter is built.
        this.currencyInfo = OwayTravelApp.getInstance().getCurrency(activity);
        this.bodyTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.priceTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    public List<Datum> getDestinations() {
        return destinations;
    }

    /**
     * Returns the discounted price when it is non-null, otherwise the base, so callers that pass
     * null always get the base back.
     */
    private Double resolvePriceOrDefault(Double base, Double discounted) {
        return discounted == null ? base : discounted;
    }

    /**
     * Applies the same rule as resolvePriceOrDefault; only the agent-only B2C line uses it.
     */
    private Double resolvePrice(Double base, Double discounted) {
        return discounted == null ? base : discounted;
    }

    /**
     * Looks up its views once per inflated row and forwards row clicks to the adapter's item
     * listener.
     */
    public class DestinationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        TextView titleText;
        TextView citiesText;
        TextView ticketText;
        TextView travelDateText;
        TextView priceText, agentPriceText;
        TextView originalPriceText;
        TextView discountLabel;
        TextView priceNoteText;
        TextView hotBadge;
        TextView durationText;
        TextView featureHeading;
        TextView featureLabel;
        View travelDateContainer;
        ImageView mealIcon ,entranceFeeIcon,tourGuideIcon, transportIcon,accommodationIcon, flightIcon;

        public DestinationViewHolder(View view) {
            super(view);
            bindViews(view);
            view.setOnClickListener(this);
        }

        private void bindViews(View view) {
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            titleText = view.findViewById(R.id.titleText);
            citiesText = view.findViewById(R.id.citiesText);
            ticketText = view.findViewById(R.id.ticketText);
            travelDateText = view.findViewById(R.id.travelDateText);
            priceText = view.findViewById(R.id.priceText);
            agentPriceText = view.findViewById(R.id.agentPriceText);
            originalPriceText = view.findViewById(R.id.originalPriceText);
            durationText = view.findViewById(R.id.durationText);
            featureHeading = view.findViewById(R.id.featureHeading);
            featureLabel = view.findViewById(R.id.featureLabel);
            discountLabel = view.findViewById(R.id.discountLabel);
            priceNoteText = view.findViewById(R.id.priceNoteText);
            hotBadge = view.findViewById(R.id.hotBadge);
            travelDateContainer = view.findViewById(R.id.travelDateContainer);
            mealIcon = view.findViewById(R.id.mealIcon);
            entranceFeeIcon = view.findViewById(R.id.entranceFeeIcon);
            tourGuideIcon = view.findViewById(R.id.tourGuideIcon);
            transportIcon = view.findViewById(R.id.transportIcon);
            accommodationIcon = view.findViewById(R.id.accommodationIcon);
            flightIcon = view.findViewById(R.id.flightIcon);
        }

        @Override
        public void onClick(View view) {
            // Clicks made before bindListeners are ignored, because the listener is null until
            // then.
            if (itemClickListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
                // right after the data set changed.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row without computing a diff.
     */
    public void updateList(List<Datum> list){
        destinations = list;
        notifyDataSetChanged();
    }

    public void bindListeners(Context context) {
        // The same context must implement both DestinationItemListener and EmptyStateListener, or
        // a cast throws ClassCastException.
        itemClickListener =  (DestinationItemListener) context;
        emptyListener = (EmptyStateListener)context;
    }

    public void applyFilterAndSort(Double price,int sortIndex) {
        List<Datum> tempList = new ArrayList<>();
        // Filtering always starts from the full list held in TourSession, so one filter run does
        // not narrow the results of the one before it.
        tempList.addAll(TourSession.listResponse.getData());

        // Predicates.and tests price, then duration, then category, and stops at the first filter
        // that fails.
        FluentIterable<Datum> filterChain =
                FluentIterable.from(tempList)
                        .filter(Predicates.and(new MaxPriceFilter(price),new DurationFilter(),new CategoryFilter()));
        // FluentIterable.toList gives an immutable list, so each sort below gets a fresh ArrayList
        // copy it can sort in place.
        tempList = filterChain.toList();
        // The empty state is reported before sorting and depends only on the filtered count.
        if(tempList.size()>0)
        {
            emptyListener.onEmptyStateChanged(false);
        }else{
            emptyListener.onEmptyStateChanged(true);
        }
        // A sortIndex outside 0 to 3 matches no case, so updateList is never called and the rows
        // stay as they were.
        switch (sortIndex) {
            case 0:
                sortByWeight(new ArrayList<Datum>(tempList));
                break;
            case 1:
                sortByBasePriceAsc(new ArrayList<Datum>(tempList));
                break;
            case 2:
                sortByBasePriceDesc(new ArrayList<Datum>(tempList));
                break;
            case 3:
                sortByDiscountedPrice(new ArrayList<Datum>(tempList));
                break;
        }

    }

    /**
     * Items with a weight come first in ascending weight order, followed by the items without a
     * weight in their incoming order; weights 3, null, 1 give 1, 3, null.
     */
    public void sortByWeight(List<Datum> items) {
        List<Datum> itemsWithoutWeight = new ArrayList<>();
        List<Datum> itemsWithWeight = new ArrayList<>();
        for (Datum item : items) {
            if (item.getStatus().getWeight() == null) {
                itemsWithoutWeight.add(item);
            } else {
                itemsWithWeight.add(item);
            }
        }
        Collections.sort(itemsWithWeight, new Comparator<Datum>() {
            @Override
            public int compare(Datum lhs, Datum rhs) {
                // Integer.compare orders the weights without the overflow that subtracting them
                // could cause.
                return Integer.compare(lhs.getStatus().getWeight(),rhs.getStatus().getWeight());
            }
        });
        itemsWithWeight.addAll(itemsWithoutWeight);
        updateList(itemsWithWeight);
    }

    /**
     * Uses the first rate's adult discounted price. Discounted items go from highest to lowest,
     * then the undiscounted ones follow in their incoming order; discounted 50, null, 80 give 80,
     * 50, null.
     */
    public void sortByDiscountedPrice(List<Datum> items) {
        List<Datum> itemsWithoutDiscount = new ArrayList<>();
        List<Datum> itemsWithDiscount = new ArrayList<>();
        for (Datum item : items) {
                if (item.getRates().get(0).getDeal().getAdult().getDiscounted() == null) {
                    itemsWithoutDiscount.add(item);
                } else {
                    itemsWithDiscount.add(item);
                }
        }
        Collections.sort(itemsWithDiscount, new Comparator<Datum>() {
            @Override
            public int compare(Datum lhs, Datum rhs) {
                return rhs.getRates().get(0).getDeal().getAdult().getDiscounted().
                        compareTo(lhs.getRates().get(0).getDeal().getAdult().getDiscounted());
            }
        });
        itemsWithDiscount.addAll(itemsWithoutDiscount);
        updateList(itemsWithDiscount);
    }

    /**
     * Sorts the given list in place by the first rate's adult base price, highest first, then
     * shows it; the list passed in must be mutable.
     */
    public void sortByBasePriceDesc(List<Datum> items) {
            Collections.sort(items, new Comparator<Datum>() {
                @Override
                public int compare(Datum lhs, Datum rhs) {
                    return rhs.getRates().get(0).getDeal().getAdult().getBase().
                            compareTo(lhs.getRates().get(0).getDeal().getAdult().getBase());
                }
            });
        updateList(items);
    }

    /**
     * Works like sortByBasePriceDesc with the comparison reversed, so the cheapest base comes
     * first; bases 30, 10, 20 give 10, 20, 30.
     */
    public void sortByBasePriceAsc(List<Datum> items) {

            Collections.sort(items, new Comparator<Datum>() {
                @Override
                public int compare(Datum lhs, Datum rhs) {
                    return lhs.getRates().get(0).getDeal().getAdult().getBase().
                            compareTo(rhs.getRates().get(0).getDeal().getAdult().getBase());
                }
            });
        updateList(items);
    }

    /**
     * Implemented by the context passed to bindListeners; it receives the clicked row view and its
     * adapter position.
     */
    public interface DestinationItemListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps an item when its first rate's adult base price is at most maxPrice; with maxPrice 100,
     * a base of 100 passes and 100.5 does not.
     */
    class MaxPriceFilter implements Predicate<Datum> {
        private Double maxPrice;

        public MaxPriceFilter(Double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public boolean apply(Datum i) {
            return Double.compare(resolvePriceOrDefault(i.getRates().get(0).getDeal().getAdult().getBase(), null), maxPrice) <= 0;
        }
    }

    class DurationFilter implements Predicate<Datum>
    {
        public  DurationFilter()
        {

        }
        public boolean apply(Datum i) {
            // The item's duration must be one of the numbers selected in the CategoryCache filter,
            // so an empty selection rejects every item.
            return CategoryCache.getInstance().getFilter().getSelectedNumbers().contains(i.getDuration());
        }
    }

    class CategoryFilter implements Predicate<Datum>
    {
        public CategoryFilter()
        {
        }
        public boolean apply(Datum i) {
            // With no selected category titles there is no category filtering, and every item
            // passes.
            if(CategoryCache.getInstance().getCategoryTitles().size()==0)
            {
                return true;
            }else{
               List<String> categories = new ArrayList<>();
                for (Category category: i.getCategories()) {
                    categories.add(category.getName());
                }
                // An item passes when at least one of its category names equals a selected title.
                return CollectionUtils.containsAny(CategoryCache.getInstance().getCategoryTitles(),categories);
            }

        }
    }
    /**
     * applyFilterAndSort calls this with true when no item survives the filters and with false
     * otherwise.
     */
    public interface EmptyStateListener {
        void onEmptyStateChanged(boolean isEmpty);
    }
}
