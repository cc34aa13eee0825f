/*
 * Shows a list of class names in one of two row layouts, chosen once from the mode passed to the
 * constructor. In mode 2, onCreateViewHolder allocates the selected flags, and onBindViewHolder
 * marks only the row at selectedIndex, showing its button. In any other mode, rows are plain
 * labels. Clicks from either row type go to the ClassMenuListener set through setListener,
 * together with the holder, the position and the mode.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.Arrays;
import java.util.List;

import com.mobile.oway.myapplication.R;

public class ClassSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> classNames;
    private int mode;
    private ClassMenuListener listener;

    /**
     * One flag per item. It is created only in onCreateViewHolder when mode is 2, so selectOnly
     * and the mode-2 bind rely on at least one holder having been created first.
     */
    public boolean[] selected;
    private Typeface typeface;
    Activity activity;
    /**
     * The position highlighted in mode 2. Every bind applies it again, so a call to selectOnly
     * from outside lasts only until the next bind.
     */
    int selectedIndex;

    public interface ClassMenuListener {
        void classMenuItemView(RecyclerView.ViewHolder holder, int position, int mode);
    }

    public ClassSelectAdapter(List<String> classNames, int mode, Activity activity, int selectedClass) {
        this.classNames = classNames;
        this.mode = mode;
        this.activity = activity;
        selectedIndex = selectedClass;
        this.typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

    }

    /**
     * Forwards a plain-row click with the adapter's mode. The listener must be set before a plain
     * row is tapped, because this path does not check for null.
     */
    private void dispatchItemClick(PlainItemHolder holder, int position, View view) {
        ClassMenuListener clickListener = listener;
        clickListener.classMenuItemView(holder, position, mode);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (classNames != null) {
            return classNames.size();
        }
        return 0;
    }

    public String getItem(int position) {
        return classNames.get(position);
    }

    /**
     * Clears every flag and then sets one. For example, with 3 items and position 1 the flags
     * become {false, true, false}. The position must lie between 0 and size - 1, or the array
     * access throws.
     */
    public void selectOnly(int position) {
        Arrays.fill(selected, false);
        selected[position] = true;
    }


    public void setListener(ClassMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassItemHolder) {
            ClassItemHolder itemHolder = (ClassItemHolder) holder;
            itemHolder.nameView.setTypeface(typeface);
            itemHolder.nameView.setTextSize(14);
            itemHolder.nameView.setText(getItem(position));
            selectOnly(selectedIndex);
            if (selected[position] == true) {
                itemHolder.nameView.setSelected(true);
                itemHolder.menuButton.setVisibility(View.VISIBLE);
            } else {
                itemHolder.nameView.setSelected(false);
                itemHolder.menuButton.setVisibility(View.GONE);
            }
            // Hides the divider view on the last row only. For example, with 4 items, position 3
            // has no divider.
            if (position == classNames.size() - 1) {
                itemHolder.rowView.setVisibility(View.GONE);
            }
        } else if (holder instanceof PlainItemHolder) {
            PlainItemHolder plainHolder = (PlainItemHolder)holder;
            plainHolder.label.setText(classNames.get(position));
            // The lambda captures the position known at bind time, not the holder's current
            // adapter position.
            plainHolder.rootLayout.setOnClickListener(view -> dispatchItemClick(plainHolder, position, view));
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView;
        // Mode 2 shows selectable rows and keeps one selection flag per item
        if (mode == 2) {
            // Each new holder replaces the array, so all flags start false until the bind calls
            // selectOnly.
            selected = new boolean[classNames.size()];
            // Inflating with a null parent is what the InflateParams suppression above covers.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_class_selectable, null);
            return new ClassItemHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_class_menu, null);
            return new PlainItemHolder(itemView);
        }
    }

    public class ClassItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public ImageButton menuButton;
        View rowView;

        public ClassItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.class_name_text);
            menuButton = itemView.findViewById(R.id.class_selected_button);
            rowView = itemView.findViewById(R.id.class_divider);
            menuButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike the plain rows, these rows work without a listener. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (listener != null) {
                listener.classMenuItemView(this, getAdapterPosition(), mode);
            }
        }
    }

    public static class PlainItemHolder extends RecyclerView.ViewHolder {
       RelativeLayout rootLayout;
       TextView label;

       public PlainItemHolder(View itemView) {
           super(itemView);
           rootLayout = itemView.findViewById(R.id.class_item_layout);
           label = itemView.findViewById(R.id.class_label_text);
       }
    }
}
