/*
 * Shows a single-choice list of text options in which a check button marks the chosen row. labels
 * and the public selectionFlags list run in parallel by index. A row tap reads the position stored
 * in the row's tag, makes that index the only true flag, redraws all rows and posts the position
 * on the shared RxBus.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.rxbus.RxBus;

import java.util.List;

import com.mobile.oway.myapplication.R;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    private List<String> labels;
    private Activity activity;
    private Context context;
    private Typeface primaryFont;
    private Typeface secondaryFont;

    /**
     * Must hold at least as many entries as labels, since onBindViewHolder reads the flag at every
     * label position.
     */
    public List<Boolean> selectionFlags;

    public OptionAdapter(Activity activity, List<String> labels, List<Boolean> flags) {
        this.activity = activity;
        this.labels = labels;
        this.selectionFlags = flags;
        this.primaryFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.secondaryFont = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    public String getItem(int i) {
        return this.labels.get(i);
    }

    // Marks only the given position as selected
    public void selectItem(int i) {
        Log.e("notifyId", "" + i);
        // With 3 flags and i = 1 the list becomes false, true, false. An i outside the range
        // leaves every flag false.
        for (int i2 = 0; i2 < this.selectionFlags.size(); i2++) {
            if (i == i2) {
                this.selectionFlags.set(i2, Boolean.valueOf(true));
            } else {
                this.selectionFlags.set(i2, Boolean.valueOf(false));
            }
        }
        for (int i3 = 0; i3 < this.selectionFlags.size(); i3++) {
            Log.e("visibilityArr[" + i3 + "]", "" + String.valueOf(this.selectionFlags.get(i3)));
        }
        // Every row is rebound so that the previously selected row's check button is hidden as
        // well.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null label list counts as empty.
        List<String> list = this.labels;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder optionViewHolder, int i) {
        optionViewHolder.labelText.setTypeface(this.primaryFont);
        optionViewHolder.labelText.setText(getItem(i));
        if (this.selectionFlags.get(i).booleanValue()) {
            optionViewHolder.labelText.setSelected(true);
            optionViewHolder.checkButton.setVisibility(View.VISIBLE);
        } else {
            optionViewHolder.labelText.setSelected(false);
            optionViewHolder.checkButton.setVisibility(View.GONE);
        }
        // The position is stored on the row so the shared click listener knows which option was
        // tapped.
        optionViewHolder.rowLayout.setTag(Integer.valueOf(i));
    }

    @Override
    @SuppressLint("InflateParams")
    public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new OptionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_option, null));
    }

    /**
     * An inner rather than static class, so the listener can call selectItem and the constructor
     * can read primaryFont of the enclosing adapter.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Click", ">>>" + view.getTag());
                // The tag is the Integer set at bind time; it is turned into a string and parsed
                // back to an int. The same tag object is posted on the bus only after the
                // selection has been applied.
                OptionAdapter.this.selectItem(Integer.valueOf(view.getTag().toString()).intValue());
                RxBus.instanceOf().sendData(view.getTag());
            }
        };
        public TextView labelText;
        public RelativeLayout rowLayout;
        public ImageButton checkButton;

        public OptionViewHolder(View view) {
            super(view);
            this.labelText = (TextView) view.findViewById(R.id.optionLabelText);
            this.labelText.setTypeface(OptionAdapter.this.primaryFont);
            this.rowLayout = (RelativeLayout) view.findViewById(R.id.optionRowLayout);
            this.checkButton = (ImageButton) view.findViewById(R.id.selectButton);
            this.rowLayout.setOnClickListener(this.clickListener);
        }
    }
}
