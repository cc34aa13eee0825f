package coverage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;

import java.util.ArrayList;

/**
 * Coverage cards of InsuranceCoverageFragment's list: each shows a coverage's title and its
 * description (HTML). A description that is only the "table" marker has no text to show.
 */
public class InsuranceCoverageAdapter extends RecyclerView.Adapter<InsuranceCoverageAdapter.CoverageHolder> {

    ArrayList<InsuranceCoverageResponse> coverages;
    Context context;

    public InsuranceCoverageAdapter(ArrayList<InsuranceCoverageResponse> coverages, Context context) {
        this.coverages = coverages;
        this.context = context;
    }

    /** Shows another coverage set; the list is kept, not copied. */
    public void setData(ArrayList<InsuranceCoverageResponse> coverages) {
        this.coverages = coverages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CoverageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoverageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rest_coverage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoverageHolder holder, int position) {
        InsuranceCoverageResponse coverage = coverages.get(position);
        holder.title.setText(coverage.getTitle());
        String description = coverage.getDetailDescription();
        if (description == null || description.equalsIgnoreCase("table")) {
            holder.text.setVisibility(View.GONE);
        } else {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public int getItemCount() {
        return coverages == null ? 0 : coverages.size();
    }

    public static class CoverageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        CoverageHolder(View view) {
            super(view);
            title = view.findViewById(R.id.restCoverageTitle);
            text = view.findViewById(R.id.restCoverageText);
        }
    }
}
