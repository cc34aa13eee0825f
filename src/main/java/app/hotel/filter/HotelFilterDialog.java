/*
 * A full-height bottom sheet builds hotel filter controls from a FilterListResponse passed in its
 * arguments: a star-rating grid, amenity, hotel-type and bed-type lists backed by FilterAdapter,
 * and a price slider. onCreateView reads the response and the typefaces, then bindViews finds the
 * views, wires the clicks and fills every section. Selections stay inside the adapters and the
 * slider until Done, which copies them into the static HotelUtils.filter, posts that object on
 * RxBus and dismisses. The static selectedPrice and HotelUtils.filter outlive the dialog, so a
 * later instance starts from the last chosen price and the same filter object.
 */
package app.hotel.filter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter;
import com.mobile.oway.myapplication.hotel.request.listRequest.Price;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.filterResponse.FilterListResponse;
import com.mobile.oway.myapplication.hotel.response.filterResponse.Prices;
import com.mobile.oway.myapplication.hotel.rxbus.RxBus;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import java.util.ArrayList;

import app.adapter2.FilterAdapter;
import app.api.HotelUtils;
import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class HotelFilterDialog extends BottomSheetDialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    Toolbar toolbar;
    TextView titleText, subtitleText, stepText, ratingsClearText, locationText, hotelTypeClearText,
            roomTypeText, bedTypeClearText, mealText, amenityClearText, sortText, clearAllText;

    RecyclerView amenityRecycler, hotelTypeRecycler, bedTypeRecycler, roomListRecycler,
            ratingRecycler, extraRecycler;

    RelativeLayout bedSection,amenitySection;

    Button doneButton;
    /**
     * Deserialized from the "filterdata" argument in onCreateView, and every setup method reads
     * from it.
     */
    FilterListResponse filterResponse;

    RelativeLayout priceLayout;
    SeekBar priceSeekBar;
    TextView minPriceCurrency,maxPriceCurrency, minPriceText,selectedPriceText;
    // Last chosen price, shared across dialog instances; -1 when none was chosen
    public static int selectedPrice = -1;
    /**
     * Whole-unit slider bounds set by setupPrices; both stay 0 until then.
     */
    int minPrice, maxPrice;

    private Typeface boldTypeface;
    private Typeface regularTypeface;
    /**
     * Set in setData before setupPrices, and every shown price, in setup and in the slider
     * handler, is prefixed with it.
     */
    String currencyName;


    /**
     * Source lists for the four FilterAdapters. The setup methods append to them, and they start
     * empty for each new instance.
     */
    ArrayList<Object> starRatings= new ArrayList<>();
    ArrayList<Object> amenityItems= new ArrayList<>();
    ArrayList<Object> hotelTypeItems= new ArrayList<>();
    ArrayList<Object> bedTypeItems= new ArrayList<>();
    /**
     * Filled in applyFilters with rating entries that contain "star", but only logged, because the
     * filter takes the adapter data directly.
     */
    ArrayList<Object> selectedStars = new ArrayList<>();

    /**
     * Created in setData. The clear handlers and applyFilters assume they already exist.
     */
    FilterAdapter ratingAdapter, amenityAdapter, hotelTypeAdapter, bedTypeAdapter;

    /**
     * Dismisses the fragment once a behavior reports STATE_HIDDEN and ignores slide offsets.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss();
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The listener is attached by now, so setProgress(maxPrice) fires onProgressChanged, which
     * stores maxPrice in selectedPrice again and redraws the label. A fresh Filter replaces the
     * shared one, but nothing is posted on RxBus, so listeners only hear of the reset if Done is
     * pressed afterwards.
     */
    private void clearAllFilterDataAndUIs(){
        selectedPrice = maxPrice;
        priceSeekBar.setProgress(maxPrice);
        selectedPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(maxPrice, currencyName)));
        HotelUtils.filter = new Filter();
        ratingAdapter.clearFilterData();
        amenityAdapter.clearFilterData();
        hotelTypeAdapter.clearFilterData();
        bedTypeAdapter.clearFilterData();
        ratingAdapter.notifyDataSetChanged();
        amenityAdapter.notifyDataSetChanged();
        hotelTypeAdapter.notifyDataSetChanged();
        bedTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters: applyFilters fills the shared filter before it is posted, and the fragment is
     * dismissed last.
     */
    private void doneClick(){
        applyFilters();
        RxBus.instanceOf().sendData(HotelUtils.filter);
        dismiss();
    }

    /**
     * The response travels as a Serializable argument, so a recreated fragment can read it again
     * from its arguments.
     */
    public static HotelFilterDialog newInstance(FilterListResponse filterListResponse) {
        Bundle args = new Bundle();
        HotelFilterDialog fragment = new HotelFilterDialog();
        args.putSerializable("filterdata",filterListResponse);
        fragment.setArguments(args);
        return fragment;
    }



    private void applyFilters(){
        // Sections are copied one by one into the shared filter, overwriting whatever an earlier
        // dialog stored there.
        HotelUtils.filter.setAmenity(amenityAdapter.getFilterData());

        if(ratingAdapter.getFilterData() != null && ratingAdapter.getFilterData().size() > 0) {
            for (String starInt : ratingAdapter.getFilterData()) {
                if (starInt.contains("star")) {
                    // substring(0) yields the whole string, so each matching entry is stored
                    // unchanged.
                    String value = starInt.substring(0);
                    selectedStars.add(value);
                }
            }
        }
        Log.e("TAG", "select stars==" + new Gson().toJson(selectedStars));
        HotelUtils.filter.setStarRating(ratingAdapter.getFilterData());
        HotelUtils.filter.setBedType(bedTypeAdapter.getFilterData());
        HotelUtils.filter.setHotelType(hotelTypeAdapter.getFilterData());
        // -1 means the slider was never moved and no price was restored, so the full range is
        // sent: with min 50 and max 200 the filter gets Price("50", "200").
        int sliderPrice = selectedPrice == -1 ? maxPrice : selectedPrice;
        HotelUtils.filter.setPrice(new Price(String.valueOf(minPrice), String.valueOf(sliderPrice)));
    }

    /**
     * Must run after the typefaces are loaded, because setClickListeners applies boldTypeface. The
     * sections are filled last, so every view they use is already bound.
     */
    public void bindViews(View v){
        toolbar = (Toolbar)v.findViewById(R.id.filterToolbar);
        titleText = (TextView)v.findViewById(R.id.filterTitle);
        subtitleText = (TextView)v.findViewById(R.id.filterSubtitle);
        stepText = (TextView)v.findViewById(R.id.filterStep);
        ratingsClearText = (TextView)v.findViewById(R.id.ratingsClear);
        locationText = (TextView)v.findViewById(R.id.locationLabel);
        hotelTypeClearText = (TextView)v.findViewById(R.id.hotelTypeClear);
        roomTypeText = (TextView)v.findViewById(R.id.roomTypeLabel);
        bedTypeClearText =(TextView) v.findViewById(R.id.bedTypeClear);
        mealText = (TextView)v.findViewById(R.id.mealLabel);
        amenityClearText = (TextView)v.findViewById(R.id.amenityClear);
        sortText = (TextView)v.findViewById(R.id.sortLabel);
        doneButton = (Button)v.findViewById(R.id.doneButton);
        clearAllText = (TextView)v.findViewById(R.id.clearAll);

        priceLayout = (RelativeLayout)v.findViewById(R.id.priceLayout);
        priceSeekBar = (SeekBar)v.findViewById(R.id.priceSeekBar);
        minPriceCurrency = (TextView)v.findViewById(R.id.minPriceCurrency);
        maxPriceCurrency = (TextView)v.findViewById(R.id.maxPriceCurrency);
        minPriceText = (TextView)v.findViewById(R.id.minPriceText);
        selectedPriceText = (TextView)v.findViewById(R.id.selectedPriceText);

        roomListRecycler = (RecyclerView)v.findViewById(R.id.roomListRecycler);
        ratingRecycler = (RecyclerView)v.findViewById(R.id.ratingRecycler);
        bedTypeRecycler = (RecyclerView)v.findViewById(R.id.bedTypeRecycler);
        amenityRecycler = (RecyclerView)v.findViewById(R.id.amenityRecycler);
        extraRecycler = (RecyclerView)v.findViewById(R.id.extraRecycler);
        hotelTypeRecycler = (RecyclerView)v.findViewById(R.id.hotelTypeRecycler);
        bedSection = (RelativeLayout)v.findViewById(R.id.bedSection);
        amenitySection = (RelativeLayout)v.findViewById(R.id.amenitySection);

        setClickListeners();
        setData();
    }

    /**
     * Routes Done, Clear all and the four section clear labels to onClick, and sets the bold
     * typeface on the headings and buttons.
     */
    public void setClickListeners(){
        doneButton.setOnClickListener(this);
        clearAllText.setOnClickListener(this);
        titleText.setTypeface(boldTypeface);
        subtitleText.setTypeface(boldTypeface);
        stepText.setTypeface(boldTypeface);
        ratingsClearText.setTypeface(boldTypeface);
        locationText.setTypeface(boldTypeface);
        hotelTypeClearText.setTypeface(boldTypeface);
        roomTypeText.setTypeface(boldTypeface);
        bedTypeClearText.setTypeface(boldTypeface);
        mealText.setTypeface(boldTypeface);
        amenityClearText.setTypeface(boldTypeface);
        clearAllText.setTypeface(boldTypeface);
        doneButton.setTypeface(boldTypeface);
        ratingsClearText.setOnClickListener(this);
        hotelTypeClearText.setOnClickListener(this);
        bedTypeClearText.setOnClickListener(this);
        amenityClearText.setOnClickListener(this);

    }

    public void setupAmenities(){
        // A null amenity list leaves the adapter with an empty list, and setData has already
        // hidden the section in that case.
        if (filterResponse.getFilterList().getAmenities() != null) {
            amenityItems.addAll(filterResponse.getFilterList().getAmenities());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        amenityRecycler.setLayoutManager(layoutManager);
        amenityAdapter = new FilterAdapter(getContext(), amenityItems, "amenities");
        amenityRecycler.setAdapter(amenityAdapter);

        if (filterResponse.getFilterList().getAmenities() != null) {
            // Every amenity id is appended to the shared HotelUtilV2.filteredItem amenity list.
            // Nothing here clears it first, so each call adds the ids again.
            for(Amenity amenity : filterResponse.getFilterList().getAmenities()) {
                HotelUtilV2.filteredItem.getAmenity().add(amenity.getId());
            }
        }

    }

    public void setupBedTypes(){
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);

        bedTypeRecycler.setLayoutManager(lm);
        // Bed types sit under rooms in the response, and a null list gives an empty adapter.
        if (filterResponse.getFilterList().getRooms().getBed() != null) {
            bedTypeItems.addAll(filterResponse.getFilterList().getRooms().getBed());
        }
        bedTypeAdapter   = new FilterAdapter(getContext(), bedTypeItems, "bedtype");
        bedTypeRecycler.setAdapter(bedTypeAdapter);
    }

    @Override
    public void onClick(View v) {
        // The per-section clears only reset that adapter's selection and redraw it. The shared
        // filter is unchanged until Done copies the adapters' data.
        if (v.getId() == R.id.doneButton){
            doneClick();
        }else if(v.getId() == R.id.clearAll){
            clearAllFilterDataAndUIs();
        } else if(v.getId() == R.id.ratingsClear){
            ratingAdapter.clearFilterData();
            ratingAdapter.notifyDataSetChanged();
        } else if(v.getId() == R.id.bedTypeClear){
            bedTypeAdapter.clearFilterData();
            bedTypeAdapter.notifyDataSetChanged();
        } else if(v.getId() == R.id.hotelTypeClear){
            hotelTypeAdapter.clearFilterData();
            hotelTypeAdapter.notifyDataSetChanged();
        } else if(v.getId() == R.id.amenityClear){
            amenityAdapter.clearFilterData();
            amenityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is full width and full height with a transparent background, so only the
        // sheet layout's own drawing shows.
        final Dialog dialog = new BottomSheetDialog(getActivity(), R.style.bottomSheetDialogTheme);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // Open the sheet fully expanded
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                // design_bottom_sheet is the container into which BottomSheetDialog puts the
                // content. Without setting its state, the sheet would open collapsed at its peek
                // height.
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before bindViews because every setup step uses filterResponse, which
        // stays null when there are no arguments.
        View view = inflater.inflate(R.layout.hotel_filter_sheet, container, false);
        if (getArguments() != null) {
           filterResponse = (FilterListResponse)getArguments().getSerializable("filterdata");
        }

        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        bindViews(view);

        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // setMin exists only from API 26, so on older devices the bar can report values below
        // minPrice, and those are clamped. With min 50, a progress of 30 stores 50 and shows 50
        // while the thumb stays at 30.
        if(i>=minPrice) {
            selectedPrice = i;
            selectedPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(i, currencyName)));
            // Reapplies maxPrice as the bar's maximum on each change at or above the minimum.
            seekBar.setMax(maxPrice);
        }else {
            selectedPrice = minPrice;
            selectedPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(minPrice, currencyName)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setupHotelTypes(){
        // Hotel types use the same vertical list and FilterAdapter pattern as the other sections,
        // with the "hoteltype" mode string.
        hotelTypeItems.addAll(filterResponse.getFilterList().getType());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotelTypeRecycler.setLayoutManager(layoutManager);

        hotelTypeAdapter = new FilterAdapter(getContext(), hotelTypeItems, "hoteltype");
        hotelTypeRecycler.setAdapter(hotelTypeAdapter);
    }

    public void setupPrices(){
        Prices prices = filterResponse.getFilterList().getPrices();
        // The max is rounded up, so a max of 199.9 becomes 200.
        maxPrice = (int) Math.ceil(prices.getMax().doubleValue());
        // intValue truncates before ceil sees the value, so a min of 49.5 becomes 49, while
        // minPriceText below shows the exact 49.5.
        minPrice = (int) Math.ceil(prices.getMin().intValue());
        minPriceCurrency.setText(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        maxPriceCurrency.setText(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        minPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(prices.getMin().doubleValue(), currencyName)));
        // The maximum is set before the progress, so setProgress(maxPrice) is not clamped to the
        // bar's previous maximum.
        priceSeekBar.setMax(maxPrice);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            priceSeekBar.setMin(minPrice);
        }

        // selectedPrice is static, so a price chosen in an earlier dialog restores the thumb. -1
        // puts it at maxPrice. A stored price outside the current range is dropped.
        if (selectedPrice < minPrice || selectedPrice > maxPrice) {
            selectedPrice = -1;
        }
        if(selectedPrice==-1){
            priceSeekBar.setProgress(maxPrice);
            selectedPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(maxPrice, currencyName)));
        }else{
            priceSeekBar.setProgress(selectedPrice);
            selectedPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(selectedPrice, currencyName)));
        }

        // Attached after the initial setProgress, so restoring the thumb does not run
        // onProgressChanged.
        priceSeekBar.setOnSeekBarChangeListener(this);

    }

    public void setupRatings(){
        // Stars come from the ratings block, and the grid's column count depends on how many there
        // are.
        starRatings.addAll(filterResponse.getFilterList().getRatings().getStars());
        // One span per rating puts all the stars in one row. An empty ratings list still gets one
        // span, since GridLayoutManager rejects 0 with IllegalArgumentException.
        GridLayoutManager gm = new GridLayoutManager(getContext(), Math.max(1, starRatings.size()));
        ratingRecycler.setLayoutManager(gm);
        ratingAdapter = new FilterAdapter(getContext(), starRatings, "ratings");
        ratingRecycler.setAdapter(ratingAdapter);
    }

    /**
     * Each section is shown only when its list is non-null and non-empty. currencyName is read
     * before the setup calls because setupPrices formats with it.
     */
    public void setData(){
        if (filterResponse!=null && filterResponse.getFilterList().getRooms().getBed()!=null && filterResponse.getFilterList().getRooms().getBed().size()>0)
            bedSection.setVisibility(View.VISIBLE);
        else
            bedSection.setVisibility(View.GONE);

        if(filterResponse!=null && filterResponse.getFilterList().getAmenities()!=null && filterResponse.getFilterList().getAmenities().size()>0)
            amenitySection.setVisibility(View.VISIBLE);
        else
            amenitySection.setVisibility(View.GONE);

        currencyName = OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName();
        // Ratings, amenities, hotel types and bed types create their adapters here, and
        // setupPrices runs last and attaches the slider listener.
        setupRatings();
        setupAmenities();
        setupHotelTypes();
        setupBedTypes();
        setupPrices();


    }

}
