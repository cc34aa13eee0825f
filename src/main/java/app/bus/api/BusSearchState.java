/*
 * Holds the bus search filter choices behind a lazily created singleton: the departure, return and
 * operator selections and a price range. Almost all of it is static, and the instance setters
 * write those static fields, so every holder of any instance sees the same values. Only the price
 * filter click listener and the result refresh listener belong to the instance itself. Lists are
 * stored and returned by reference, so a list passed to a setter is the one later read back.
 */
package app.bus.api;

import com.mobile.oway.myapplication.bus.activity.BusFilterActivity;
import com.mobile.oway.myapplication.bus.activity.BusSearchResultActivity;

import java.util.ArrayList;

import app.bus.adapter.SingleChoiceAdapter;

public class BusSearchState {

    /**
     * The price bounds start at 0.0 and are not cleared by getInstance, so they keep their last
     * values for as long as the class stays loaded.
     */
    public static Double minPrice = 0.0;
    public static Double maxPrice = 0.0;

    private SingleChoiceAdapter.ItemClickListener priceFilter;
    private BusSearchResultActivity.BusRefreshListener searchResultListener;
    public static BusFilterActivity.FilterChangeListener filterListener;

    public static ArrayList<String> selectedDepartures = new ArrayList<>();
    public static ArrayList<String> selectedReturns = new ArrayList<>();
    public static ArrayList<String> selectedOperators = new ArrayList<>();

    /**
     * This field is public, so setting it to null makes the next getInstance build a new object
     * and replace the three selection lists with empty ones.
     */
    public static BusSearchState instance = null;

    
    //Singleton
    public static BusSearchState getInstance(){

        // The lists are reset only when the object is first created. Later calls return the
        // existing object and leave all state untouched.
        if(instance==null){
            instance = new BusSearchState();
            selectedDepartures = new ArrayList<>();
            selectedReturns = new ArrayList<>();
            selectedOperators = new ArrayList<>();
        }

        return instance;
    }

    public BusSearchResultActivity.BusRefreshListener getSearchResultListener() {
        return searchResultListener;
    }

    /**
     * The getters return the live lists, so a caller that adds to one changes the shared selection
     * directly.
     */
    public ArrayList<String> getSelectedOperators(){
        return selectedOperators;
    }

    public ArrayList<String> getSelectedReturns() {
        return selectedReturns;
    }

    public ArrayList<String> getSelectedDepartures(){
        return selectedDepartures;
    }

    public BusFilterActivity.FilterChangeListener getFilterListener() {
        return filterListener;
    }

    public Double getMinPrice(){
        return minPrice;
    }

    public Double getMaxPrice(){
        return maxPrice;
    }

    public SingleChoiceAdapter.ItemClickListener getPriceFilter() {
        return priceFilter;
    }

    public void setSearchResultListener(BusSearchResultActivity.BusRefreshListener searchResultListener) {
        this.searchResultListener = searchResultListener;
    }

    public void setSelectedOperators(ArrayList<String> selectedOperators) {
        this.selectedOperators  = selectedOperators;
    }

    public void setSelectedReturns(ArrayList<String> selectedReturns) {
        this.selectedReturns = selectedReturns;
    }

    public void setSelectedDepartures(ArrayList<String> selectedDepartures){
        this.selectedDepartures  = selectedDepartures;
    }

    public void setMinPrice(Double min){
        minPrice = min;
    }

    public void setMaxPrice(Double max){
        maxPrice = max;
    }

    public void setFilterListener(BusFilterActivity.FilterChangeListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setPriceFilter(SingleChoiceAdapter.ItemClickListener priceFilter) {
        this.priceFilter = priceFilter;
    }

}
