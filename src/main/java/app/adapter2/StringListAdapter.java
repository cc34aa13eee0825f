/*
 * Shows a list of strings, one text row each, in the app's primary typeface.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;
import java.util.List;

import com.mobile.oway.myapplication.R;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

    public class StringViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public StringViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
            // The holder reads the adapter's typeface when it is created, so the field must
            // already be set, as the constructor does. Assigning the public field later affects
            // only rows created afterward.
            textView.setTypeface(typeface);
        }
    }

    List<String> items = new ArrayList<>();
    Context context;
    public Typeface typeface;

    public StringListAdapter(List<String> items, Context context) {
        // The list is kept by reference, so its size and contents at bind time decide the rows
        // shown.
        this.items = items;
        this.context = context;
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        // Binding only sets the text, because the typeface was applied once when the holder was
        // made.
        holder.textView.setText(items.get(position));
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text, null);
        return new StringViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
