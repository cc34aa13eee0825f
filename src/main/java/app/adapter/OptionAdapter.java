/*
 * Shows a list of labels as a single-choice picker that sets either the app language (mode 0) or
 * the app currency (mode 1). Rows map by position to languageCodes or currencies, so the labels
 * must be in the same order. Binding marks the row matching the value stored by the application
 * singleton, using the shared selected array. onCreateViewHolder allocates that array, so a holder
 * must exist before any bind. A tap saves the choice through the singleton, then reports position
 * and mode to the listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.currency.Currency;
import com.mobile.oway.myapplication.R;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;
    // 0 lists languages, 1 lists currencies
    private int mode;

    /**
     * One flag per item, indexed like items. After setSelectedPosition runs, exactly one flag is
     * true. Each onCreateViewHolder call replaces the array, so all flags are false until a bind
     * marks the stored choice again.
     */
    public boolean[] selected;

    private OnItemSelectedListener listener;
    private Typeface typeface;
    private String english = "en";
    private String burmese = "my";
    private String mongolian = "mn";

    /**
     * Maps positions to language codes: 0 is english, 1 mongolian, 2 burmese. Both bind and
     * onClick index this array by adapter position.
     */
    private String[] languageCodes = {english, mongolian, burmese};

    private String selectedLanguage = "en";
    /**
     * Maps positions to currencies in mode 1: 0 is USD, 1 is MMK.
     */
    private ArrayList<Currency> currencies = new ArrayList<>(Arrays.asList(Currency.USD, Currency.MMK));
    private Currency selectedCurrency;

    Activity mActivity;

    public OptionAdapter(List<String> items, int mode,Activity context) {
        this.items = items;
        this.mode = mode;
        this.mActivity = context;

        this.typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;
        public ImageButton checkButton;

        View divider;

        public OptionViewHolder(View view) {
            super(view);

            label = (TextView) view.findViewById(R.id.optionLabel);
            checkButton = (ImageButton) view.findViewById(R.id.selectButton);
            divider = view.findViewById(R.id.divider);

            checkButton.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing is saved unless a listener is set. Mode 1 takes the entry from currencies;
            // any other mode takes it from languageCodes. The listener is called only after the
            // choice has been saved.
            if (listener != null) {

                if(mode == 1) {
                    selectedCurrency = currencies.get(getAdapterPosition());
                    OwayTravelApp.getInstance().saveCurrency(selectedCurrency,mActivity);
                }else{
                    selectedLanguage = languageCodes[getAdapterPosition()];
                    OwayTravelApp.getInstance().saveLocale(selectedLanguage);
                    OwayTravelApp.getInstance().applyLocaleAndFonts(mActivity);
                }
                listener.onItemSelected(this, getAdapterPosition(),mode);
            }
        }
    }

    private void selectLanguage(int pos, String lang) {
        setSelectedPosition(pos);

        selectedLanguage = lang;
    }

    private void selectCurrency(int pos, Currency code) {
        setSelectedPosition(pos);
        selectedCurrency = code;
    }

    @Override
    public int getItemCount() {
        // A null items list shows as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * Requires selected to have been allocated by onCreateViewHolder, and position to be below its
     * length.
     */
    public void setSelectedPosition(int position) {
        Arrays.fill(selected, false);
        selected[position] = true;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder o = (OptionViewHolder)holder;
        o.label.setTypeface(typeface);
        o.label.setTextSize(14);
        o.label.setText(getItem(position));

        // Marks the row whose code equals the stored locale; a stored locale of mn matches only
        // position 1. If the stored locale matches none of the three codes, bind marks nothing,
        // and flags left by earlier calls decide the look.
        if(mode == 0){
            if (OwayTravelApp.getInstance().getPreferenceLocale().equals(english) && languageCodes[position].equals(english)) {
                selectLanguage(position, english);
            } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals(mongolian) && languageCodes[position].equals(mongolian)) {
                selectLanguage(position, mongolian);
            } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals(burmese) && languageCodes[position].equals(burmese)) {
                selectLanguage(position, burmese);
            }
        }else if(mode == 1){
            // Works the same way with the currency stored for this activity: MMK marks position 1
            // and USD marks position 0.
            Currency current = OwayTravelApp.getInstance().getCurrency(mActivity);
            if(current == Currency.MMK && currencies.get(position).equals(Currency.MMK)){
                selectCurrency(position, Currency.MMK);
            }else if(current == Currency.USD && currencies.get(position).equals(Currency.USD)){
                selectCurrency(position, Currency.USD);
            }
        }

        if (selected[position]) {
            o.label.setSelected(true);
            o.checkButton.setVisibility(View.VISIBLE);
        } else {
            o.label.setSelected(false);
            o.checkButton.setVisibility(View.GONE);
        }

        // Only the final row hides its divider.
        if (position == items.size() - 1) {
            o.divider.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Reallocated from items on every holder creation, which resets all flags to false.
        selected = new boolean[items.size()];

        View v = LayoutInflater.from(context).inflate(R.layout.option_item, null);
        return new OptionAdapter.OptionViewHolder(v);
    }

    /**
     * Receives the tapped holder, its position and the adapter mode once the choice has been
     * saved.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView.ViewHolder holder, int pos, int mode);
    }



}
