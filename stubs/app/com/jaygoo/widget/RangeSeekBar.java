/*
 * Values map linearly to x between one thumb radius from each edge, where the radius is a quarter
 * of the height but at least 8. A touch down picks the thumb nearer the touched value, ties going
 * left. Down, move, up and cancel all move that thumb, never past the other one. setProgress
 * reports isFromUser false and drags report true. Example: width 200, height 40, range 0..100
 * gives radius 10, so value 50 lands at x 100.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Jay-Goo RangeSeekBar (no registry serves it): a bar with two thumbs between a minimum
 * and a maximum. It draws the track and the thumbs, lets a drag move the nearer thumb, and reports the
 * chosen range to its OnRangeChangedListener.
 */
public class RangeSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float left = 0f;
    private float right = 100f;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(6f);
        rangePaint.setColor(Color.rgb(0, 120, 215));
        rangePaint.setStrokeWidth(6f);
        thumbPaint.setColor(Color.rgb(0, 120, 215));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the bounds; the chosen range is kept inside them. */
    public void setRange(float min, float max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
        setProgress(left, right);
    }

    /** Sets the chosen range, kept inside the bounds, and reports it. */
    public void setProgress(float leftValue, float rightValue) {
        float l = clamp(Math.min(leftValue, rightValue));
        float r = clamp(Math.max(leftValue, rightValue));
        left = l;
        right = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float radius() {
        return Math.max(8f, getHeight() / 4f);
    }

    private float toX(float value) {
        float r = radius();
        float span = max - min;
        float fraction = span == 0f ? 0f : (value - min) / span;
        return r + fraction * (getWidth() - 2 * r);
    }

    private float toValue(float x) {
        float r = radius();
        float width = getWidth() - 2 * r;
        float fraction = width <= 0f ? 0f : (x - r) / width;
        return clamp(min + Math.max(0f, Math.min(1f, fraction)) * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(toX(min), y, toX(max), y, trackPaint);
        canvas.drawLine(toX(left), y, toX(right), y, rangePaint);
        canvas.drawCircle(toX(left), y, radius(), thumbPaint);
        canvas.drawCircle(toX(right), y, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) <= Math.abs(value - right);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            left = Math.min(value, right);
        } else {
            right = Math.max(value, left);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
    }
}
