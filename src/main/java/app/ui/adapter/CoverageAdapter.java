/*
 * Lists coverage plans, each with a checkbox, a title and a price line built from the plan's deal
 * currency code and base price. A set of selected plans decides each checkbox's state across view
 * recycling. The constructor fills that set with every item, so all rows start ticked. Ticking or
 * unticking a box updates the set first. It then reports the plan, its currency and the new state
 * to the hosting InsuranceDetailActivity. A tap on the title flips the checkbox, which runs the
 * same listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.config2.TravelHelper;
import app.ui.binding.CheckableItemBinding;

import com.mobile.oway.myapplication.insurance.InsuranceDetailActivity;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CoverageAdapter extends RecyclerView.Adapter<CoverageAdapter.CoverageViewHolder>
{
    Context context;
    ArrayList<InsuranceCoverageBenefitObj> coverages;
    /**
     * Binding reads checkbox state from this set, never from a recycled view. Membership depends
     * on the plan object's equals and hashCode.
     */
    private final Set<InsuranceCoverageBenefitObj> selectedCoverages = new HashSet<>();

    public CoverageAdapter(ArrayList<InsuranceCoverageBenefitObj> items, Context context)
    {
        this.coverages = items;
        this.context = context;
        // Every plan starts in the quote, so every row starts ticked.
        selectedCoverages.addAll(items);
    }

    // Convert the inflated item to our custom view holder
    public CoverageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        CheckableItemBinding itemBinding = CheckableItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new CoverageViewHolder(itemBinding);
    }

    // Bind data to our view holders
    public void onBindViewHolder(final CoverageViewHolder holder, final int position)
    {
        final InsuranceCoverageBenefitObj coverage = coverages.get(position);
        holder.binding.titleText.setText(coverage.getTitle());
        final String currency = coverage.getRate().getDeal().getCurrencyCode();
        // The subtitle reads "+ ", then the currency code, a space, and the base price formatted
        // for that code.
        holder.binding.subtitleText.setText("+ " + currency + " " + TravelHelper.formatPriceForCurrencyCode(coverage.getRate().getDeal().getPrice().getBase(), currency));
        // Detach the old listener before setChecked. Otherwise, on a recycled holder, restoring
        // the state would fire the previous row's listener, changing the selection and notifying
        // the activity about the wrong plan.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.checkBox.setChecked(selectedCoverages.contains(coverage));
        holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The set changes before the activity is called, so the adapter's selection
                // already matches when updatePlanSelection runs. The context must be an
                // InsuranceDetailActivity, or the cast fails.
                if (isChecked)
                    selectedCoverages.add(coverage);
                else
                    selectedCoverages.remove(coverage);
                ((InsuranceDetailActivity)context).updatePlanSelection(coverage, currency, isChecked);
            }
        });

        // The title acts as a larger touch target for the same checkbox.
        holder.binding.titleText.setOnClickListener(view -> toggleCheckbox(holder, view));
    }

    // Toggle the row's checkbox when the title is tapped
    private static void toggleCheckbox(CoverageViewHolder holder, View view) {
        // setChecked fires the listener attached in onBindViewHolder, so a title tap updates the
        // selection and notifies the activity just as a direct checkbox tap does.
        if(holder.binding.checkBox.isChecked())
            holder.binding.checkBox.setChecked(false);
        else
            holder.binding.checkBox.setChecked(true);
    }

    public int getItemCount()
    {
        return this.coverages.size();
    }

    public class CoverageViewHolder extends RecyclerView.ViewHolder
    {
        CheckableItemBinding binding;
        public CoverageViewHolder(CheckableItemBinding itemBinding)
        {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
