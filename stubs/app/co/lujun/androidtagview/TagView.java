/*
 * Colours here are fixed, and onSelectedTagDrag and onTagCrossClick never fire. Library tags take
 * their look from the container and report drags and cross taps.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for androidtagview's TagView (co.lujun:androidtagview, which no registry serves): one tag,
 * a rounded label that tells its OnTagClickListener when it is tapped or long-pressed.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, final int position, final String text, Typeface typeface,
                   final OnTagClickListener listener) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.rgb(33, 33, 33));
        if (typeface != null) {
            setTypeface(typeface);
        }
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(224, 236, 248));
        background.setStroke(2, Color.rgb(0, 120, 215));
        background.setCornerRadius(pad * 2);
        setBackground(background);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(position, text);
            }
        });
        setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTagLongClick(position, text);
            }
            return listener != null;
        });
    }
}
