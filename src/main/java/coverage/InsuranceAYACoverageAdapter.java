/*
 * Shows coverage responses through the parent coverage adapter with no behaviour of its own; the
 * only thing this subclass fixes is the parent's second constructor argument, always passed as 0.
 */
package coverage;

import android.content.Context;

import app.insurance.InsuranceCoverageAdapter;

import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;

import java.util.ArrayList;

/**
 * The second insurer's coverages (InsuranceAYACoverageFragment's two-column grid), in the same
 * expandable rows as the coverage and FAQ lists.
 */
public class InsuranceAYACoverageAdapter extends InsuranceCoverageAdapter {

    public InsuranceAYACoverageAdapter(ArrayList<InsuranceCoverageResponse> coverages, Context context) {
        super(coverages, 0, context);
    }
}
