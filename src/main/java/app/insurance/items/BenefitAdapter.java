/*
 * Subclasses insurance.BenefitAdapter unchanged, passing the coverage items and context to its
 * constructor.
 */
package app.insurance.items;

import android.content.Context;

import java.util.List;

/** The coverage lines under the name the hotel guest form uses. */
public class BenefitAdapter extends insurance.BenefitAdapter {
    public BenefitAdapter(List<? extends insurance.CoverageInfoItem> items, Context context) {
        super(items, context);
    }
}
