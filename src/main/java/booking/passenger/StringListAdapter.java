package booking.passenger;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;

import com.mobile.oway.myapplication.R;

import java.util.List;

/**
 * Shows each string in item_text_list_item. Views found once are cached in a tag so recycled rows
 * skip findViewById.
 */
public class StringListAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private final List<String> items;
    private Typeface typeface;

    public StringListAdapter(Activity activity, List<String> items) {
        super(activity, R.layout.item_text_list_item, items);

        this.activity = activity;
        this.items = items;
        this.typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * Returns the list given to the constructor, which ArrayAdapter also reads.
     */
    public List<String> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StringViewTag viewTag;

        View itemView = convertView;

        // A view is inflated only when no recycled view is passed in.
        if (convertView == null) {

            itemView = activity.getLayoutInflater().inflate(R.layout.item_text_list_item, null);

            viewTag = new StringViewTag();

            viewTag.label =(TextView) itemView.findViewById(R.id.tv_text);
            viewTag.container = (RelativeLayout) itemView.findViewById(R.id.container);

            itemView.setTag(viewTag);
        }

        // The tag is read for both new and recycled views, so any convertView must come from this
        // adapter.
        viewTag = (StringViewTag) itemView.getTag();

        viewTag.label.setTypeface(typeface);
        viewTag.label.setText(items.get(position));

        return itemView;
    }

    class StringViewTag {
        protected TextView label;
        protected RelativeLayout container;
    }
}
