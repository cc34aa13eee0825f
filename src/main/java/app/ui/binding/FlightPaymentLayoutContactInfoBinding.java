/*
 * Binds a LinearLayout and four required TextViews below it. bind searches for them in the order
 * name, email, phone, title. It leaves the labeled block at the first id with no match and throws
 * an exception naming it; otherwise it builds the binding, whose final fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the FlightPayment.layoutContactInfo section, each found once at bind time
 * under the bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class FlightPaymentLayoutContactInfoBinding {
    private final LinearLayout rootView;
    public final TextView txtContactName;
    public final TextView txtContactEmail;
    public final TextView txtContactPhone;
    public final TextView txtContactTitle;

    /**
     * Private, so bind is the only caller. All four TextView parameters share one type, so the
     * argument order must match the field order or fields get the wrong views.
     */
    private FlightPaymentLayoutContactInfoBinding(LinearLayout rootView,
                                                  TextView txtContactName,
                                                  TextView txtContactEmail,
                                                  TextView txtContactPhone,
                                                  TextView txtContactTitle) {
        this.rootView = rootView;
        this.txtContactName = txtContactName;
        this.txtContactEmail = txtContactEmail;
        this.txtContactPhone = txtContactPhone;
        this.txtContactTitle = txtContactTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FlightPaymentLayoutContactInfoBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            id = R.id.txtContactName;
            // If both txtContactName and txtContactTitle are absent, this first lookup fails and
            // the error names only txtContactName; the title is never searched.
            TextView txtContactName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtContactName == null) {
                break missingId;
            }
            id = R.id.txtContactEmail;
            TextView txtContactEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtContactEmail == null) {
                break missingId;
            }
            id = R.id.txtContactPhone;
            TextView txtContactPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtContactPhone == null) {
                break missingId;
            }
            id = R.id.txtContactTitle;
            TextView txtContactTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtContactTitle == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null views.
            return new FlightPaymentLayoutContactInfoBinding((LinearLayout) rootView,
                txtContactName,
                txtContactEmail,
                txtContactPhone,
                txtContactTitle);
        }
        // Reached only after a break; the thrown type is NullPointerException even though nothing
        // null is dereferenced.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
