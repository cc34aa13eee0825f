/*
 * RecyclerView adapter that lists insurance coverages as collapsible rows. Each bind sets the
 * title and the HTML-rendered description, then collapses every expandable part. Clicks on the
 * title, the icon or the description all run the same toggle. For an ordinary coverage the toggle
 * expands or collapses the description text; for a coverage whose description is "table" it opens
 * a table layout, chosen by tableRow. tableRow applies to every row and can be changed with
 * setTableRow; setData replaces the whole list.
 */
package app.insurance;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PanelLayoutBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class InsuranceCoverageAdapter extends RecyclerView.Adapter<InsuranceCoverageAdapter.CoverageViewHolder> {

    Context context;
    ArrayList<InsuranceCoverageResponse> coverages;
    int tableRow;

    public InsuranceCoverageAdapter(ArrayList<InsuranceCoverageResponse> coverages,int tableRow,Context context) {

        this.coverages = coverages;
        this.context = context;
        this.tableRow = tableRow;

    }



    @NonNull
    @Override
    public CoverageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PanelLayoutBinding binding = PanelLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new CoverageViewHolder(binding);
    }

    // A "table" description toggles the table layout chosen by tableRow; any other toggles the description text.
    private void toggleCoverage(final CoverageViewHolder holder, InsuranceCoverageResponse coverage,int tableRow) {
        // The match ignores case, so "TABLE" and "Table" also select the table layouts.
        if (coverage.getDetailDescription().equalsIgnoreCase("table")) {
            holder.binding.leftText.setVisibility(View.GONE);
            // Only 0 picks the body layout; any other value, such as 1 or -1, picks the header
            // layout.
            if(tableRow == 0) {
                holder.binding.headerLayout.setVisibility(View.GONE);
                holder.binding.bodyLayout.setVisibility(View.VISIBLE);
                // The expanded state is read from the view's own visibility, not stored in the
                // data, so each click flips whatever is currently shown.
                if (holder.binding.bodyInfo.detailLayout.getVisibility() == View.VISIBLE) {
                    holder.binding.bodyInfo.detailLayout.setVisibility(View.GONE);
                    holder.binding.iconView.setImageResource(R.drawable.ic_gia_dr);
                } else {
                    holder.binding.bodyInfo.detailLayout.setVisibility(View.VISIBLE);
                    holder.binding.iconView.setImageResource(R.drawable.ic_arrow_up);
                }
            } else {
                holder.binding.headerLayout.setVisibility(View.VISIBLE);
                holder.binding.bodyLayout.setVisibility(View.GONE);
                if (holder.binding.headerInfo.detailLayout.getVisibility() == View.VISIBLE) {
                    holder.binding.headerInfo.detailLayout.setVisibility(View.GONE);
                    holder.binding.iconView.setImageResource(R.drawable.ic_gia_dr);
                } else {
                    holder.binding.headerInfo.detailLayout.setVisibility(View.VISIBLE);
                    holder.binding.iconView.setImageResource(R.drawable.ic_arrow_up);
                }
            }
        } else {
            // For a plain coverage the table layouts stay hidden and the description text itself
            // is what expands.
            holder.binding.headerLayout.setVisibility(View.GONE);
            holder.binding.bodyLayout.setVisibility(View.GONE);
            if(holder.binding.leftText.getVisibility() == View.VISIBLE) {
                holder.binding.leftText.setVisibility(View.GONE);
                holder.binding.iconView.setImageResource(R.drawable.ic_gia_dr);
            } else {
                holder.binding.leftText.setVisibility(View.VISIBLE);
                holder.binding.iconView.setImageResource(R.drawable.ic_arrow_up);
            }
        }
    }

    @Override
    public void onBindViewHolder(final CoverageViewHolder holder, int position) {
        final InsuranceCoverageResponse coverage = coverages.get(position);
        holder.binding.rightText.setText(coverage.getTitle());
        // The description is rendered as HTML even for "table" rows, but the text stays hidden for
        // them.
        holder.binding.leftText.setText(toSpanned(coverage.getDetailDescription()));

        // Every bind starts collapsed, so a recycled holder does not carry another row's expanded
        // state. A row that scrolls away and back returns collapsed.
        holder.binding.leftText.setVisibility(View.GONE);

        holder.binding.headerLayout.setVisibility(View.GONE);
        holder.binding.bodyLayout.setVisibility(View.GONE);

        holder.binding.headerInfo.detailLayout.setVisibility(View.GONE);
        holder.binding.bodyInfo.detailLayout.setVisibility(View.GONE);


        // All three targets lead to toggleCoverage, so tapping any of them gives the same result.
        holder.binding.rightText.setOnClickListener(view -> onTitleClick(holder, coverage, view));

        holder.binding.iconView.setOnClickListener(view -> onToggleClick(holder, coverage, view));

        holder.binding.leftText.setOnClickListener(view -> onDetailClick(holder, coverage, view));

    }

    private void onDetailClick(CoverageViewHolder holder, InsuranceCoverageResponse coverage, View view) {
        // Passes the field tableRow as it is at click time, so a later setTableRow changes what
        // the next click opens.
        toggleCoverage(holder, coverage,tableRow);
    }

    private void onToggleClick(CoverageViewHolder holder, InsuranceCoverageResponse coverage, View view) {
        toggleCoverage(holder,coverage, tableRow);
    }

    private void onTitleClick(CoverageViewHolder holder, InsuranceCoverageResponse coverage, View view) {
        toggleCoverage(holder, coverage, tableRow);
    }

    @Override
    public int getItemCount() {
        return coverages.size();
    }

    private Spanned toSpanned(String text) {
        // From Android N on, the flag-taking overload is used; legacy mode keeps the older
        // single-argument rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    public void setTableRow(int tableRow) {
        // No redraw is requested; the new value only takes effect on the next toggle.
        this.tableRow = tableRow;
    }

    public void setData(ArrayList<InsuranceCoverageResponse> coveragesList) {
        this.coverages = coveragesList;
        // Rebinds every row, which collapses all of them again.
        this.notifyDataSetChanged();
    }

    public class CoverageViewHolder extends RecyclerView.ViewHolder {

        PanelLayoutBinding binding;

        public CoverageViewHolder(PanelLayoutBinding binding) {
            // The binding's root becomes the item view; typefaces are applied once per holder, not
            // on each bind.
            super(binding.getRoot());
            this.binding = binding;

            binding.rightText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            this.binding.leftText.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        }
    }

}
