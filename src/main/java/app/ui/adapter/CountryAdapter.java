/*
 * Shows insurance countries as compact rows, one per entry, each labelled with the country's name.
 * A tap on a row passes that name to the hosting InsuranceDestinationActivity. The list reference
 * and context are kept exactly as given. setData swaps in a new list and redraws every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CompactRowBinding;

import com.mobile.oway.myapplication.insurance.InsuranceDestinationActivity;
import com.mobile.oway.myapplication.insurance.response.InsuranceCountryResponse;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder>
{
    Context context;
    /**
     * Held by reference, not copied, so the caller's list and this adapter see the same entries.
     */
    ArrayList<InsuranceCountryResponse> countries;

    public CountryAdapter(ArrayList<InsuranceCountryResponse> items, Context context)
    {
        this.countries = items;
        this.context = context;
    }

    // Convert the inflated item to our custom view holder
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        CompactRowBinding itemBinding = CompactRowBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new CountryViewHolder(itemBinding);
    }

    // Bind data to our view holders
    public void onBindViewHolder(final CountryViewHolder holder, final int position)
    {
        // The item is read fresh on every bind, so a recycled holder always shows the entry now at
        // this position.
        final InsuranceCountryResponse country = countries.get(position);
        holder.binding.labelText.setText(country.getName());
        // The listener captures this bind's country and replaces any earlier one on the recycled
        // row. The context must be an InsuranceDestinationActivity, or the cast throws
        // ClassCastException on the first tap.
        holder.binding.badgeRow.setOnClickListener(view ->
        {
            ((InsuranceDestinationActivity)context).addCountry(country.getName());
        });
    }

    public int getItemCount()
    {
        return countries.size();
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, which rebinds every visible row
     * because no per-item change is computed.
     */
    public void setData(ArrayList<InsuranceCountryResponse> items)
    {
        this.countries = items;
        notifyDataSetChanged();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder
    {
        CompactRowBinding binding;
        public CountryViewHolder(CompactRowBinding itemBinding)
        {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
