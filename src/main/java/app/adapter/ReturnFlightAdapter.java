/*
 * Lists return-flight options, with one row per Return item. Each row nests a FlightResultsAdapter
 * that gets that item and the whole list. applyFilter changes the current list in place. applySort
 * swaps in a new list and also publishes it as FlightSearchState2.returnFlights, so both share one
 * list object afterwards. Both methods then redraw all rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.flightV3.response.search.Return;

import java.util.ArrayList;
import java.util.List;

import api.FlightSearchState2;

import com.mobile.oway.myapplication.R;

public class ReturnFlightAdapter extends RecyclerView.Adapter<ReturnFlightAdapter.ReturnBaseHolder> {
	private Activity activity;
	private Context context;
	private final int DEFAULT_VALUE = 0;
	private final int ALTERNATE_VALUE = 1;
	private List<Return> returns;
	/**
	 * These two fields are overwritten on each bind, so they hold only the objects from the most
	 * recently bound row.
	 */
	FlightResultsAdapter innerAdapter = null;
	LinearLayoutManager layoutManager = null;

	public ReturnFlightAdapter(Activity activity, List<Return> returns) {
		this.activity = activity;
		this.returns = returns;
		
		// The constructor calls size() on the list, so it must not be null.
		Log.e(" ReturnFlightAdapter "," constructior before add size "+returns.size());
	}

	/**
	 * Returns the live list, not a copy; changes to it show up in this adapter.
	 */
	public List<Return> getReturnList() {
		Log.e("SearchFlightListAdap","getReturnList size "+returns.size());
		return returns;
	}

	@SuppressLint("InflateParams")
	@Override
	public ReturnBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	
			context = parent.getContext();

			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_flight, null);
			return new ReturnItemHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final ReturnBaseHolder holder, final int position) {
		
			ReturnItemHolder itemHolder = (ReturnItemHolder) holder;

			// The nested adapter gets the full list as well as this row's item.
			innerAdapter = new FlightResultsAdapter(activity,returns.get(position),returns);
		
			layoutManager = new LinearLayoutManager(context);
			itemHolder.routesList.setLayoutManager(layoutManager);
			itemHolder.routesList.setAdapter(innerAdapter);
				
	}

	@Override
	public int getItemCount() {
		return returns.size();
	}

	/**
	 * Clears the list in place and refills it. If resultList is the same object as returns, the
	 * clear empties it first and the adapter ends up with no rows.
	 */
	public void applyFilter(List<Return> resultList) {
		Log.e("SearchFlightListAdap","FilterSortedResultList: size " + resultList.size());
		Log.e("SearchFlightListAdap", "BeforFilter: size " + returns.size());
		returns.clear();
		returns.addAll(resultList);
		Log.e("SearchFlightListAdap", "AfterFilter: size " + returns.size());
		notifyDataSetChanged();
	}

	public void applySort(List<Return> list) {
		Log.e("SearchFlightListAdap", "SortedResultList: size " +list.size());
		Log.e("SearchFlightListAdap", "BeforSort: size " + returns.size());
		// After this line, callers holding the old list no longer see this adapter's changes.
		returns = new ArrayList<>();
		FlightSearchState2.returnFlights = new ArrayList<>();
		returns.addAll(list);
		// The empty list assigned two lines above is replaced here. From now on, later applyFilter
		// calls also change FlightSearchState2.returnFlights.
		FlightSearchState2.returnFlights= returns;
		Log.e("SearchFlightListAdap", "AfterSort: size " + returns.size());
		notifyDataSetChanged();
	}

	public static class ReturnBaseHolder extends RecyclerView.ViewHolder {

		public ReturnBaseHolder(View itemView) {
			super(itemView);
		
		}

	}

	static class ReturnItemHolder extends ReturnBaseHolder {
		protected RelativeLayout container;
		protected RecyclerView routesList;

		public ReturnItemHolder(View itemView) {
			super(itemView);
			container = itemView.findViewById(R.id.routes_container);
			routesList = itemView.findViewById(R.id.routes_recycler);

		}
	}
}
