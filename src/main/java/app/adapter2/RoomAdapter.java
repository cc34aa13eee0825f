/*
 * Shows the rooms picked for a booking, one card per room. Each card has a numbered label, the
 * first room image, the count and type, the rate category, the joined services and a cancellation
 * text. The cancellation text takes one of two forms, chosen by the rate's cancellation policy id.
 * For a few ids it is the policy title with tags stripped; otherwise it is an HTML list built from
 * three refund tiers, with each refund percentage turned into the share that is charged.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.SelectedRoom;
import com.rishabhharit.roundedimageview.RoundedImageView;

import java.util.List;

import com.mobile.oway.myapplication.R;

public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<SelectedRoom> rooms;
    Typeface fontPrimary;
    Typeface fontSecondary;

    public RoomAdapter(List<SelectedRoom> rooms, Context context) {
        this.rooms = rooms;
        this.context = context;
        this.fontPrimary = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.fontSecondary = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    /**
     * Ids 0, 1 and 33 select the plain-title form in setCancellationText; every other id takes the
     * refund-tier form.
     */
    private boolean isFreeCancellationPolicy(int policyId) {
        if (policyId == 0 || policyId == 1 || policyId == 33)
            return true;
        else return false;

    }

    public void setCancellationText(SelectedRoom room, TextView roomCellationText) {
        if (isFreeCancellationPolicy(room.getRate().getCancellationPolicy().getId())) {
            // The lazy regex removes tags one <...> pair at a time, so "<b>Free</b> cancel"
            // becomes "Free cancel".
            roomCellationText.setText("If cancel or modify-\n" +
                    room.getRate().getCancellationPolicy().getTitle().
                            replaceAll("\\<.*?\\>", "") + "\n *** Bank processing fees and taxes & fees are non-refundable. ");

        } else {

            // This form requires at least three refund entries, read in order as the three tiers;
            // fewer entries throw IndexOutOfBoundsException.
            String days1 = room.getRate().getCancellationPolicy().getRefund().get(0).getDaysBeforeCheckin().toString();
            String days2 = room.getRate().getCancellationPolicy().getRefund().get(1).getDaysBeforeCheckin().toString();
            String days3 = room.getRate().getCancellationPolicy().getRefund().get(2).getDaysBeforeCheckin().toString();

            String fee1 = room.getRate().getCancellationPolicy().getRefund().get(0).getAmount();
            String fee2 = room.getRate().getCancellationPolicy().getRefund().get(1).getAmount();
            String fee3 = room.getRate().getCancellationPolicy().getRefund().get(2).getAmount();
            // The refund amount is turned into the charged share
            fee1 = String.valueOf(100 - Integer.parseInt(fee1.replace(" %", ""))) + " %";
            fee2 = String.valueOf(100 - Integer.parseInt(fee2.replace(" %", ""))) + " %";
            fee3 = String.valueOf(100 - Integer.parseInt(fee3.replace(" %", ""))) + " %";
            fee1 = (fee1.equals("0 %")) ? "no fee" : fee1;
            fee2 = (fee2.equals("0 %")) ? "no fee" : fee2;
            fee3 = (fee3.equals("0 %")) ? "no fee" : fee3;
            // Line breaks come from the <br /> tags, since the parser treats the \n characters as
            // ordinary whitespace. Day counts and fees are wrapped in font tags to colour them.
            String cancellationDetail = "<p>If cancel or modify-\n" +
                    "  <br />&bull; up to <font size=\"2\"" + " color=\"#f4a460\">" + days1 + "</font>  day(s) before arrival, <font size=\"2\"" + " color=\"#f4a460\">" + fee1 + "</font> " + "will be charged.\n" +
                    "  <br />&bull; within <font size=\"2\"" + " color=\"#f4a460\">" + days2 + "</font> day(s) before arrival, <font size=\"2\"" + " color=\"#f4a460\">" + fee2 + "</font> of total reservation price will be charged.\n" +
                    "  <br />&bull; within <font size=\"2\"" + " color=\"#f4a460\">" + days3 + "</font> day(s) before arrival or no show, <font size=\"2\"" + " color=\"#f4a460\">" + fee3 + "</font> of total reservation price will be charged.\n" +
                    "  <br /> *** Bank processing fees and taxes & fees are non-refundable. </p>";
            roomCellationText.setText(fromHtmlCompat(cancellationDetail));
        }
    }

    /**
     * From API 24 the two-argument form with legacy mode is used; older releases fall back to the
     * single-argument form. Both return styled text for a TextView.
     */
    public Spanned fromHtmlCompat(String html) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(html);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only RoomViewHolder is ever created, so this cast holds.
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        SelectedRoom room = rooms.get(position);
        viewHolder.summaryText.setTypeface(fontSecondary);
        viewHolder.typeText.setTypeface(fontSecondary);
        viewHolder.servicesText.setTypeface(fontPrimary);
        viewHolder.categoryText.setTypeface(fontPrimary);
        viewHolder.priceText.setTypeface(fontSecondary);
        viewHolder.cancellationText.setTypeface(fontPrimary);
        viewHolder.roomLabelText.setTypeface(fontPrimary);
        // Labels count from 1, so position 0 shows "Room - 1".
        viewHolder.roomLabelText.setText("Room - " + String.valueOf(position + 1));
        // Only the first image is used, and the room placeholder serves as the error drawable for
        // any failed load.
        String imageUrl = "";
        if (room.getImages() != null && room.getImages().size() > 0) {
            imageUrl = room.getImages().get(0).getUrl();
        }
        Glide.with(context).load(imageUrl).error(R.drawable.room_placeholder).into(viewHolder.roomImage);


        viewHolder.summaryText.setText(room.getRoomCount() + " x " + room.getRoomType());
        // The category is written only when it has a non-empty name.
        if (room.getRate().getCategory().getName() != null && !room.getRate().getCategory().getName().isEmpty()) {
            viewHolder.categoryText.setText(room.getRate().getCategory().getName());
        }
        String services = "";
        if (room.getRate().getServices() != null && room.getRate().getServices().size() > 0) {

            // Services are joined with ", " between entries and nothing after the last one, so
            // Breakfast and WiFi give "Breakfast, WiFi".
            for (int index = 0; index < room.getRate().getServices().size(); index++) {
                services = services.concat(room.getRate().getServices().get(index));
                if (index != room.getRate().getServices().size() - 1) {
                    services = services.concat(", ");
                }
            }
            viewHolder.servicesText.setText(services);
        }
        setCancellationText(room, viewHolder.cancellationText);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_room, parent, false);
        return new RoomViewHolder(view);
    }

    /**
     * Looks up the views of the selected-room layout once per created holder.
     */
    class RoomViewHolder extends RecyclerView.ViewHolder {
        TextView summaryText;
        TextView typeText;
        TextView servicesText;
        TextView categoryText;
        TextView priceText;
        TextView cancellationText;
        TextView roomLabelText;
        RoundedImageView roomImage;
        public RoomViewHolder(View itemView) {
            super(itemView);
            summaryText = (TextView) itemView.findViewById(R.id.roomSummaryText);
            typeText = (TextView) itemView.findViewById(R.id.roomTypeText);
            servicesText = (TextView) itemView.findViewById(R.id.servicesText);
            categoryText = (TextView) itemView.findViewById(R.id.categoryText);
            priceText = (TextView) itemView.findViewById(R.id.roomPriceText);
            cancellationText = (TextView) itemView.findViewById(R.id.cancellationText);
            roomLabelText = (TextView) itemView.findViewById(R.id.roomLabelText);
            roomImage = (RoundedImageView) itemView.findViewById(R.id.roomImage);
        }
    }
}
