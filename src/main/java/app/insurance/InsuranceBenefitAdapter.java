/*
 * Subclasses insurance.BenefitAdapter without changes, handing the coverage items and context
 * straight to its constructor.
 */
package app.insurance;

import android.content.Context;

import java.util.List;

import insurance.BenefitAdapter;

/** The coverage lines of a plan, always shown (flight V3 traveller sheet). */
public class InsuranceBenefitAdapter extends BenefitAdapter {
    public InsuranceBenefitAdapter(List<? extends insurance.CoverageInfoItem> items, Context context) {
        super(items, context);
    }
}
