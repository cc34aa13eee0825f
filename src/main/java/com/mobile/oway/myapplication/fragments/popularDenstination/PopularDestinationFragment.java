/*
 * Fetches popular destinations through ApiClient.getPopularLines, flattens every group's entries
 * into items, and shows each entry's label in a horizontal list. The product type in the request
 * depends on the parent fragment, so one class serves both forms. A load asked for before the view
 * exists is remembered in loadPending and started from onCreateView. Results that arrive after the
 * view is gone update items only, and the next view shows them.
 */
package com.mobile.oway.myapplication.fragments.popularDenstination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.util.ArrayList;
import java.util.List;

import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.currency.ApiClient;

/**
 * Popular destinations under the flight and hotel search forms (POST popularDestination). A tap
 * hands the chosen entry to the home screen, which searches it in the form that is showing.
 */
public class PopularDestinationFragment extends Fragment {

    private final List<PopularLineResponse.DataObj.PopularDataObj.PopularInfo> items = new ArrayList<>();
    private TextView titleView;
    private RecyclerView listView;
    /**
     * Starts true, so the first onCreateView always loads. It is set false only when a request
     * actually goes out.
     */
    private boolean loadPending = true;

    public PopularDestinationFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.flight_popular_destinations, container, false);
        titleView = root.findViewById(R.id.popularDestinationTitle);
        listView = root.findViewById(R.id.popularDestinationList);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new DestinationAdapter());
        // A recreated view shows items kept from an earlier load straight away, and stays hidden
        // when there are none.
        root.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        if (loadPending) {
            loadPopularDestinations();
        }
        return root;
    }

    /** "hotels" under the hotel form, "flights" under the flight form. */
    private String getProductType() {
        Fragment parent = getParentFragment();
        // Decided by the parent fragment's class simple name. A parent whose name contains "Hotel"
        // gives "hotels"; any other parent, or none when the fragment sits directly in an
        // activity, gives "flights".
        return parent != null && parent.getClass().getSimpleName().contains("Hotel") ? "hotels" : "flights";
    }

    /** Loads the list again; the section stays hidden while it is empty or the call fails. */
    public void loadPopularDestinations() {
        // If either is missing, the request cannot be built yet, so it is deferred to the next
        // onCreateView.
        if (listView == null || getActivity() == null) {
            loadPending = true;
            return;
        }
        loadPending = false;
        HotDealsRequest request = new HotDealsRequest();
        request.setProductType(getProductType());
        request.setCurrency(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        // Citizen type "foreigner" sends "f"; anything else, including null, sends "l".
        request.setNationality("foreigner".equals(OwayTravelApp.getInstance().getCitizenType()) ? "f" : "l");
        request.setLanguage(OwayTravelApp.getInstance().getLanguageCode());
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setChannelType(2);
        request.setSubChannelType(4);
        ApiClient.getPopularLines(request, AppConfig.POPULAR_DESTINATIONS_ENDPOINT, new ApiCallback<PopularLineResponse>() {
            @Override
            public void success(int statusCode, String message, PopularLineResponse response) {
                // The list is cleared before the checks. A reply that is null, has a code other
                // than 200, or lacks popular data therefore empties the list and hides the
                // section, just as a failure does.
                items.clear();
                if (response != null && response.getCode() == 200 && response.getData() != null && response.getData().getPopular() != null) {
                    // Groups are flattened in reply order. A group with null info is skipped
                    // instead of failing the whole list.
                    for (PopularLineResponse.DataObj.PopularDataObj group : response.getData().getPopular()) {
                        if (group.getInfo() != null) {
                            items.addAll(group.getInfo());
                        }
                    }
                    if (response.getData().getFrameTitle() != null) {
                        titleView.setText(response.getData().getFrameTitle());
                    }
                }
                showList();
            }

            @Override
            public void fail(String message) {
                items.clear();
                showList();
            }
        });
    }

    private void showList() {
        // A null view means the fragment's view was destroyed. items is already updated, and the
        // next onCreateView binds it.
        if (getView() == null) {
            return;
        }
        listView.getAdapter().notifyDataSetChanged();
        getView().setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onItemClick(PopularLineResponse.DataObj.PopularDataObj.PopularInfo info) {
        // Only a FlightSearchActivityV4 host acts on a tap; under any other activity the tap does
        // nothing.
        if (getActivity() instanceof FlightSearchActivityV4) {
            ((FlightSearchActivityV4) getActivity()).callListingAPI(info);
        }
    }

    /**
     * Picks the first text available: the route "from - to" when both cities are set, else the
     * name, else the city name, else the title, which may itself be null. Example: a fromCity with
     * a null toCity skips the route and falls to the name.
     */
    private static String label(PopularLineResponse.DataObj.PopularDataObj.PopularInfo info) {
        if (info.getFromCity() != null && info.getToCity() != null) {
            return info.getFromCity() + " - " + info.getToCity();
        }
        if (info.getName() != null) {
            return info.getName();
        }
        return info.getCityName() != null ? info.getCityName() : info.getTitle();
    }

    private class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_popular_destination_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PopularLineResponse.DataObj.PopularDataObj.PopularInfo info = items.get(position);
            holder.nameText.setText(label(info));
            // Set on every bind, so a recycled row opens the entry it now shows, not the one it
            // held before.
            holder.itemView.setOnClickListener(v -> onItemClick(info));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView nameText;

            Holder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.popularDestinationName);
            }
        }
    }
}
