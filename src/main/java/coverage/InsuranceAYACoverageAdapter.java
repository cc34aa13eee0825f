package coverage;

import android.content.Context;

import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;

import java.util.ArrayList;

/**
 * The second insurer's coverages (InsuranceAYACoverageFragment's two-column grid), in the same
 * cards as InsuranceCoverageAdapter.
 */
public class InsuranceAYACoverageAdapter extends InsuranceCoverageAdapter {

    public InsuranceAYACoverageAdapter(ArrayList<InsuranceCoverageResponse> coverages, Context context) {
        super(coverages, context);
    }
}
