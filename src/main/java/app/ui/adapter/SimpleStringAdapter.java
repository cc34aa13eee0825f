/*
 * Shows a list of strings as single-title rows built from a generated binding, with no click
 * handling. The typeface is set once, when a holder is created, so each bind only changes the
 * text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleItemBinding;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;

public class SimpleStringAdapter extends RecyclerView.Adapter<SimpleStringAdapter.StringViewHolder>
{
    Context context;
    /**
     * Held by reference. Because no setter or notify call exists here, later changes to this list
     * show only when the RecyclerView rebinds.
     */
    ArrayList<String> items;

    public SimpleStringAdapter(ArrayList<String> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    // Convert the inflated item to our custom view holder
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        TitleItemBinding itemBinding = TitleItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new StringViewHolder(itemBinding);
    }

    // Bind data to our view holders
    public void onBindViewHolder(final StringViewHolder holder, final int position)
    {
        // Position indexes the list directly and must be below getItemCount.
        holder.binding.titleView.setText(items.get(position));
    }

    public int getItemCount()
    {
        return this.items.size();
    }

    public class StringViewHolder extends RecyclerView.ViewHolder
    {
        TitleItemBinding binding;
        public StringViewHolder(TitleItemBinding itemBinding)
        {
            // The item view comes from the binding's getRootView. The primary typeface is applied
            // here once per holder rather than on every bind.
            super(itemBinding.getRootView());
            this.binding = itemBinding;
            binding.titleView.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        }
    }
}
