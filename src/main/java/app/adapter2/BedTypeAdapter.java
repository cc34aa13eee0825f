/*
 * Shows a list of room bed types, one row per entry, each with an icon picked from the entry's
 * numeric type and with the entry's name in the app's secondary bold typeface. The list passed in
 * is read on every bind, and the typeface is fetched once from the application instance when the
 * adapter is built.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.RoomBedType;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class BedTypeAdapter extends RecyclerView.Adapter<BedTypeAdapter.BedTypeViewHolder> {

    public class BedTypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        public BedTypeViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_bed_type);
            nameView = itemView.findViewById(R.id.tv_bed_type);
        }
    }

    ArrayList<RoomBedType> bedTypes = new ArrayList<>();
    Context context;


    private Typeface typeface;

    public BedTypeAdapter(ArrayList<RoomBedType> bedTypes, Context context) {
        // The list is stored as given, not copied, so the rows follow whatever the caller's list
        // holds when RecyclerView next asks for them.
        this.bedTypes = bedTypes;
        this.context = context;
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    @Override
    public void onBindViewHolder(BedTypeViewHolder holder, int position) {
        RoomBedType bedType = bedTypes.get(position);
        // Codes 0, 2 and 3 each map straight to one icon, and code 1 picks an icon by name. Any
        // other code sets no icon, so a recycled row keeps the image it showed before.
        int code = bedType.getType();
        switch (code) {
            case 3: {
                holder.iconView.setImageResource(R.drawable.ic_bed_type_3);
            }
            break;
            case 2: {
                holder.iconView.setImageResource(R.drawable.ic_bed_type_2);
            }
            break;
            case 1: {
                // The checks run on the lower-cased name in this order, and the first hit wins, so
                // "Double or Twin" gets the double icon. A name with none of the four words leaves
                // the icon unchanged.
                if (bedType.getName().toLowerCase().contains("double")) {
                    holder.iconView.setImageResource(R.drawable.ic_bed_double);
                } else if (bedType.getName().toLowerCase().contains("single")) {
                    holder.iconView.setImageResource(R.drawable.ic_bed_single);
                } else if (bedType.getName().toLowerCase().contains("twin")) {
                    holder.iconView.setImageResource(R.drawable.ic_bed_twin);
                } else if (bedType.getName().toLowerCase().contains("bulk")) {
                    holder.iconView.setImageResource(R.drawable.ic_bed_bulk);
                }
            }
            break;
            case 0: {
                holder.iconView.setImageResource(R.drawable.ic_bed_type_0);
            }
            break;
        }
        holder.nameView.setText(bedType.getName());
        holder.nameView.setTypeface(typeface);
    }

    @Override
    public BedTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bed_type, null);
        return new BedTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return bedTypes.size();
    }
}
