/*
 * Supplies ViewPager2 with a fixed set of intro pages, each inflated from the same layout and
 * filled from three parallel resource arrays indexed by page position. Fonts come from the
 * application singleton when it exists and has loaded them; otherwise the layout's own fonts stay.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;

/**
 * The three pages of the first-run introduction (OnboardingActivity's ViewPager2): book flights and
 * hotels, buses and more, pay your way.
 */
public class OnboardingPagerAdapter extends RecyclerView.Adapter<OnboardingPagerAdapter.PageHolder> {

    /**
     * Parallel arrays: entry i of TITLES, TEXTS and COLORS belongs to page i, so adding a page
     * means adding an entry to all three.
     */
    private static final int[] TITLES = {R.string.core_onboarding_title_1, R.string.core_onboarding_title_2,
            R.string.core_onboarding_title_3};
    private static final int[] TEXTS = {R.string.core_onboarding_text_1, R.string.core_onboarding_text_2,
            R.string.core_onboarding_text_3};
    private static final int[] COLORS = {R.color.core_onboarding_1, R.color.core_onboarding_2, R.color.core_onboarding_3};

    private final Context context;
    /**
     * The activity is used only to resolve the page colour; the context is used for inflating.
     */
    private final Activity activity;

    public OnboardingPagerAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.core_onboarding_page, parent, false);
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // getColor turns the colour resource id into the actual colour value; passing the id
        // straight to setBackgroundColor would be read as a colour.
        holder.picture.setBackgroundColor(activity.getResources().getColor(COLORS[position]));
        holder.title.setText(TITLES[position]);
        holder.text.setText(TEXTS[position]);
        OwayTravelApp app = OwayTravelApp.getInstance();
        // Both faces are applied together, and only when the bold secondary face has been loaded.
        if (app != null && app.getSecondaryBoldTypeface() != null) {
            holder.title.setTypeface(app.getSecondaryBoldTypeface());
            holder.text.setTypeface(app.getPrimaryTypeface());
        }
    }

    @Override
    public int getItemCount() {
        // The count follows TITLES, so TEXTS and COLORS must be at least as long, or binding the
        // last page would index past their end.
        return TITLES.length;
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final View picture;
        final TextView title;
        final TextView text;

        PageHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.coreOnboardingPicture);
            title = view.findViewById(R.id.coreOnboardingTitle);
            text = view.findViewById(R.id.coreOnboardingText);
        }
    }
}
