/*
 * Wraps an item header subtree, whose root must be a LinearLayout, in an object holding its
 * required child views. bind finds each child by id, casts it, and throws a NullPointerException
 * naming the first absent id. CoordinatorScreenBinding builds one of these for the view it finds
 * at R.id.item_header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView airportNameText;

    @NonNull
    public final TextView countryNameText;

    private ItemHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull LinearLayout container,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView airportNameText,
            @NonNull TextView countryNameText) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.airportNameText = airportNameText;
        this.countryNameText = countryNameText;
    }

    /**
     * findChildViewById looks only below rootView, so the icon and the other looked-up views must
     * be descendants, while container is the root itself.
     */
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingView: {
            id = R.id.item_header_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingView;
            }
            // After this cast, container and rootView are the same object. A root that is not a
            // LinearLayout throws ClassCastException here, after the icon lookup has already
            // succeeded.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.item_header_content_layout;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingView;
            }
            id = R.id.item_header_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = R.id.item_header_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingView;
            }
            id = R.id.item_header_airport_name_text;
            TextView airportNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (airportNameText == null) {
                break missingView;
            }
            id = R.id.item_header_country_name_text;
            TextView countryNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countryNameText == null) {
                break missingView;
            }
            // The root is cast a second time for the private rootView field. This cannot fail,
            // because the same cast already succeeded above.
            return new ItemHeaderBinding((LinearLayout) rootView, icon, container, contentLayout, titleText, subtitleText, airportNameText, countryNameText);
        }
        // For example, with the country name view absent, id still holds
        // R.id.item_header_country_name_text and the message ends in
        // id/item_header_country_name_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
