/*
 * Shows one dropdown per entry in a list of ages, each offering the choices from the ageOptions
 * string array. Binding finds the option whose text equals the stored age and preselects it. When
 * the user picks an option, the caller's ages list is overwritten in place at that row, and then
 * the listener is given the row and the new age. The list passed in is therefore both the source
 * and the result, so the caller sees edits without asking for them.
 */
package app.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import com.mobile.oway.myapplication.R;

public class AgeSpinnerAdapter extends RecyclerView.Adapter<AgeSpinnerAdapter.AgeSpinnerViewHolder> {
    /**
     * Loaded once from resources in the constructor; each entry is parsed with Integer.valueOf on
     * selection, so every option must be a plain integer string.
     */
    String[] ageOptions;
    private ArrayList<Integer> ages;
    private Context context;
    int selectedPosition=0;
    int guestIndex;
    OnAgeSelectedListener listener;

    public AgeSpinnerAdapter(int guestIndex, ArrayList<Integer> ages, Context context, OnAgeSelectedListener listener) {
        this.guestIndex=guestIndex;
        this.ages = ages;
        this.context = context;
        this.ageOptions = context.getResources().getStringArray(R.array.ageOptions);
        this.listener = listener;
    }

    @Override
    public AgeSpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.age_spinner_item, parent, false);
        return new AgeSpinnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgeSpinnerViewHolder holder, int position) {
        // Matching is done on strings: an age of 5 looks for the exact option text "5", and
        // indexOf gives -1 when no option equals it.
        int selectedAgeIndex = Arrays.asList(ageOptions).indexOf(String.valueOf(ages.get(position)));
        Log.e("Selected Age", ">>" + String.valueOf(ages.get(position))+selectedAgeIndex);
        // A new ArrayAdapter is built on every bind, so a recycled row always shows the full
        // option set.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, ageOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.spinner.setAdapter(adapter);
        holder.spinner.setSelection(selectedAgeIndex);

        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("position", ">>>" + position+" "+i);
                // The caller's list is written before notifying, so the listener already sees the
                // new value in ages.
                ages.set(position, Integer.valueOf(ageOptions[i]));
                 listener.onAgeSelected(position, Integer.valueOf(ageOptions[i]));
                selectedPosition=i;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // One spinner row per age entry.
        return ages.size();
    }

    public class AgeSpinnerViewHolder extends RecyclerView.ViewHolder {
        Spinner spinner;

        public AgeSpinnerViewHolder(View itemView) {
            super(itemView);
            spinner = itemView.findViewById(R.id.ageSpinner);
        }
    }

    public interface OnAgeSelectedListener {
        void onAgeSelected(int position, int age);
    }
}
