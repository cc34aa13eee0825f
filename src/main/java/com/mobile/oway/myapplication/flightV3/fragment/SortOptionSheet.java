/*
 * Offers flight sort options in a bottom sheet and sorts the shared search results when one is
 * tapped. onCreateView fills a StringListAdapter from a string array and the selection flags kept
 * in FlightSearchState2, with the sheet itself as click listener. A tap goes to applySort, which
 * sorts either FlightSearchState2.returnFlights or outwardFlights in place, depending on the
 * isRoundTrip argument. It then passes the result to the static sortListener, dismisses the sheet
 * and marks the tapped row. The listener and adapter are static and shared by all instances, and
 * setSortListener must be called before the first tap.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Return;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adapter.StringListAdapter;

import api.FlightSearchState2;

import com.mobile.oway.myapplication.R;

public class SortOptionSheet extends BottomSheetDialogFragment
implements StringListAdapter.OnItemClickListener{

    /**
     * Read from the arguments in onCreateView and false if no arguments were given. It picks which
     * list a tap sorts and which branch basePrice takes.
     */
    boolean isRoundTrip;
    /**
     * Routing flags for a single tap: applySort sets one from the tapped position, runs that sort
     * and clears the flag again, so none stays set between taps.
     */
    boolean sortByPriceFlag = false;
    boolean sortByDurationFlag = false;
    boolean sortByStopsFlag = false;
    boolean sortByAirlineFlag = false;

    /**
     * Dismisses the sheet once it is dragged to the hidden state.
     */
    private BottomSheetBehavior.BottomSheetCallback dismissListener = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


    /**
     * Flights with fewer routes sort first: 1 route against 3 gives 1 - 3 = -2. List sizes are
     * never negative, so the subtraction cannot overflow.
     */
    private static int compareReturnStops(Return a, Return b) {
        return a.getRoute().size() - b.getRoute().size();
    }


    /**
     * Compares adult prices after tax. It needs the sheet in round-trip mode, where basePrice
     * reads only the Return argument.
     */
    private int compareReturnPrice(Return a, Return b) {
        Double price1 = basePrice(a, null);
        Double price2 = basePrice(b, null);
        return price1.compareTo(price2);
    }


    /**
     * Sorts ascending by the natural order of the total duration values.
     */
    private static int compareReturnDuration(Return a, Return b) {
        return a.getTotalDuration().compareTo(b.getTotalDuration());
    }

    /**
     * Uses case-sensitive String order of the first route's airline name, so uppercase initials
     * sort before lowercase ones.
     */
    private int compareReturnAirline(Return a, Return b) {
        String airline1 = returnAirline(a);
        String airline2 = returnAirline(b);
        return airline1.compareTo(airline2);
    }


    /**
     * Same stop rule as compareReturnStops, applied to outward flights.
     */
    private static int compareOutwardStops(Outward a, Outward b) {
        return a.getRoute().size() - b.getRoute().size();
    }


    /**
     * Needs the sheet in one-way mode, where basePrice reads only the Outward argument.
     */
    private int compareOutwardPrice(Outward a, Outward b) {
        Double price1 = basePrice(null, a);
        Double price2 = basePrice(null, b);
        return price1.compareTo(price2);
    }

    private static int compareOutwardDuration(Outward a, Outward b) {
        return a.getTotalDuration().compareTo(b.getTotalDuration());
    }

    private int compareOutwardAirline(Outward a, Outward b) {
        String airline1 = outwardAirline(a);
        String airline2 = outwardAirline(b);
        return airline1.compareTo(airline2);
    }



    /**
     * The flag is stored in the arguments so a rebuilt sheet still knows which list to sort.
     */
    public static SortOptionSheet newInstance(boolean isRoundTrip) {
        Bundle args = new Bundle();
        SortOptionSheet fragment = new SortOptionSheet();
        args.putBoolean("isRoundTrip", isRoundTrip);
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView optionList;
    ImageView closeButton;
    TextView titleView;

    /**
     * Static, so a listener set through any instance serves every sheet until it is replaced. The
     * sort methods call it without a null check.
     */
    public static SortResultListener sortListener;
    /**
     * Holds the adapter built by the latest onCreateView, which onItemClicked passes to applySort.
     */
    @SuppressLint("StaticFieldLeak")
    public static StringListAdapter sortAdapter;


    public void setSortListener(SortResultListener listener) {
        sortListener = listener;
    }




    /**
     * Receives the sorted list of one kind and null for the other. sortByStops carries isReverse
     * for airline sorts and false for the rest, and sortBy is the tapped position.
     */
    public interface SortResultListener {
        void onSortResult(List<Return> sortedReturnList, List<Outward> sortedOutwardList, boolean sortByStops, boolean isRoundTrip, int sortBy);
    }

    @Override
    public void onItemClicked(StringListAdapter.StringItemViewHolder holder, int position) {
        // Taps never ask for reverse order. The shared search lists are sorted in place, so their
        // new order is seen by everything that reads them.
        if (isRoundTrip)
            applySort(position, false, FlightSearchState2.returnFlights, null, sortAdapter);
        else
            applySort(position, false, null, FlightSearchState2.outwardFlights, sortAdapter);
    }


    // Marks only the option at index as selected and stores the selection globally
    public static void markSelectedOption(int index, final StringListAdapter adapterSort) {
        // An index outside the array leaves every flag false.
        for (int i = 0; i < adapterSort.selectedFlags.length; i++) {
            adapterSort.selectedFlags[i] = (index == i);
        }
        // Stores the array itself, so the next sheet's adapter, which is built from this field,
        // starts with the same row selected.
        FlightSearchState2.sortSelection = adapterSort.selectedFlags;
        adapterSort.notifyDataSetChanged();
    }

    /**
     * Adds the adult tax unless the rate already includes it, so base 100 with tax 20 gives 120
     * when tax is excluded and 100 when it is included.
     */
    private Double  taxAdjustedReturnPrice(Return ret,Double base){
        boolean includeTax = ret.getRate().getTaxIncludeState();
        if (includeTax) return base;
        double tax = ret.getRate().getDeal().getAdult().getTax().doubleValue();
        return base + tax;
    }
    /**
     * Same tax rule, applied to outward flights.
     */
    private Double  taxAdjustedOutwardPrice(Outward out,Double base){
        boolean includeTax = out.getRate().getTaxIncludeState();
        if (includeTax) return base;
        double tax = out.getRate().getDeal().getAdult().getTax().doubleValue();
        return base + tax;
    }
    /**
     * The first route's carrier name stands for the whole flight in the airline sort.
     */
    private String returnAirline(Return returnFlight) {
        return returnFlight.getRoute().get(0).getCarrier().getAirlineName();
    }

    private String outwardAirline(Outward outware) {
        return outware.getRoute().get(0).getCarrier().getAirlineName();
    }
    /**
     * The branch follows isRoundTrip, not which argument is non-null. Callers pass null for the
     * other kind.
     */
    private Double basePrice(Return returnFlight, Outward outwardFlight) {
        if (isRoundTrip) {
            return taxAdjustedReturnPrice(returnFlight, returnFlight.getRate().getDeal().getAdult().getBase());
        } else {
            return taxAdjustedOutwardPrice(outwardFlight, outwardFlight.getRate().getDeal().getAdult().getBase());
        }
    }


    /**
     * Collections.sort is stable, so flights with equal prices keep their earlier relative order.
     * The same sorted list is then passed to the listener.
     */
    private void sortReturnByPrice(List<Return> returns, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByLowestPrice");
        Log.e("SearchFlightListAdap", "Size " + returns.size());
            Collections.sort(returns, (r1, r2) -> compareReturnPrice(r1, r2));
        sortListener.onSortResult(returns,  null, false, true, typeSort);
    }

    private void sortReturnByDuration(List<Return> returns, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByShortestDuration");
        Log.e("SearchFlightListAdap", "Size " + returns.size());
            Collections.sort(returns, (r1, r2) -> compareReturnDuration(r1, r2));
        sortListener.onSortResult(returns, null, false,true, typeSort);
    }

    /**
     * Only the airline sorts pass isReverse on to the listener, in its sortByStops slot.
     */
    private void sortReturnByAirline(List<Return> returns, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByNonStop");
            Collections.sort(returns, (r1, r2) -> compareReturnAirline(r1, r2));
        sortListener.onSortResult(returns, null, isReverse, true, typeSort);
    }

    private void sortReturnByStops(List<Return> returns, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByNonStop");
        Log.e("SearchFlightListAdap", "Size " + returns.size());
            Collections.sort(returns, (r1, r2) -> compareReturnStops(r1, r2));
        sortListener.onSortResult(returns, null, false, true, typeSort);
    }



    /**
     * Outward counterpart of sortReturnByPrice; the listener gets null for returns and false for
     * isRoundTrip.
     */
    private void sortOutwardByPrice(List<Outward> outwards, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByLowestPrice");
        Log.e("SearchFlightListAdap", "Size " + outwards.size());
            Collections.sort(outwards, (r1, r2) -> compareOutwardPrice(r1, r2));
        sortListener.onSortResult(null, outwards,false, false, typeSort);
    }

    private void sortOutwardByDuration(List<Outward> outwards, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByShortestDuration");
        Log.e("SearchFlightListAdap", "Size " + outwards.size());
            Collections.sort(outwards, (r1, r2) -> compareOutwardDuration(r1, r2));
        sortListener.onSortResult(null, outwards, false, false, typeSort);
    }

    private void sortOutwardByAirline(List<Outward> outwards, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByNonStop");
            Collections.sort(outwards, (r1, r2) -> compareOutwardAirline(r1, r2));
        sortListener.onSortResult(null, outwards, isReverse, false, typeSort);
    }

    private void sortOutwardByStops(List<Outward> outwards, boolean isReverse, int typeSort) {
        Log.e("SearchFlightListAdap", "SortType: SortByNonStop");
        Log.e("SearchFlightListAdap", "Size " + outwards.size());
            Collections.sort(outwards, (r1, r2) -> compareOutwardStops(r1, r2));
        sortListener.onSortResult(null, outwards, false, false, typeSort);
    }




    public void applySort(int sortType, boolean isReverse, List<Return> sortReturnFlightList, List<Outward> sortOutwardFlightList, StringListAdapter adapterSort) {

        // Position 0 sorts by airline, 1 by duration, any other by price
        switch (sortType) {
            case 0:
                sortByAirlineFlag = true;
                break;
            case 1:
                sortByDurationFlag = true;
                break;
            default:
                sortByPriceFlag = true;
                break;
        }

        // Checks run in the order price, duration, stops, airline. Because the switch sets only
        // one flag and each branch clears its own, only one sort runs per call; position 2, for
        // example, falls to the default case and sorts by price.
        if (sortByPriceFlag) {
            if (isRoundTrip) {
                sortReturnByPrice(sortReturnFlightList, isReverse, sortType);
            } else {
                sortOutwardByPrice(sortOutwardFlightList, isReverse, sortType);
            }
            sortByPriceFlag = false;
        } else if (sortByDurationFlag) {
            if (isRoundTrip) {
                sortReturnByDuration(sortReturnFlightList, isReverse, sortType);
            } else {
                sortOutwardByDuration(sortOutwardFlightList, isReverse, sortType);
            }
            sortByDurationFlag = false;
        } else if (sortByStopsFlag) {
            if (isRoundTrip) {
                sortReturnByStops(sortReturnFlightList, isReverse, sortType);
            } else {
                sortOutwardByStops(sortOutwardFlightList, isReverse, sortType);
            }
            sortByStopsFlag = false;
        } else if (sortByAirlineFlag) {
            if (isRoundTrip) {
                sortReturnByAirline(sortReturnFlightList, isReverse, sortType);
            } else {
                sortOutwardByAirline(sortOutwardFlightList, isReverse, sortType);
            }
            sortByAirlineFlag = false;
        }
        // The listener already has the sorted list before the sheet closes; the selection marks
        // are updated after dismiss, on the adapter passed in.
        dismiss();
        markSelectedOption(sortType, adapterSort);
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceStat) {
        // Creates a themed bottom sheet with a full-width, content-height window over a
        // transparent background.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.bottomSheetTheme);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {


        // Arguments are read first because isRoundTrip decides what a tap sorts.
        if (getArguments() != null) {
            isRoundTrip = getArguments().getBoolean("isRoundTrip");
        }


        View view = inflater.inflate(R.layout.sort_option_sheet, container, false);

        // The row order of these labels sets the positions that applySort switches on.
        String[] sortOptions = getResources().getStringArray(R.array.sortOptions);
        // Passing the shared flags makes the last chosen option show as selected when the sheet
        // reopens.
        boolean[] selectedFlags = FlightSearchState2.sortSelection;
        sortAdapter = new StringListAdapter(getActivity(), new ArrayList<>(Arrays.asList(sortOptions)), selectedFlags);

        optionList = (RecyclerView) view.findViewById(R.id.optionList);
        titleView = (TextView) view.findViewById(R.id.sortTitle);
        closeButton = (ImageView) view.findViewById(R.id.closeButton);

        titleView.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        optionList.setLayoutManager(layoutManager2);
        // The sheet itself receives row taps through onItemClicked.
        sortAdapter.setOnItemClickListener(this);
        optionList.setAdapter(sortAdapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });




        return view;
    }
}
