/*
 * Maps long values between minValue and maxValue onto the width inset by the thumb radius, with
 * xOf for drawing and valueAt for touches. onDraw paints the grey track, the selected span between
 * the thumbs, a red playback line clamped to the range, and then the thumbs. A touch picks the
 * nearer thumb on down and moves it with the finger without passing the other thumb, notifying
 * onChanged at each step. setMaxValue resets both thumbs, while setMinValue resets only the left
 * one.
 */
package cn.talvilio.recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar with two thumbs for the cut selection and a line for the playback position. Dragging a
 * thumb reports both thumb values (same unit as max/min, ms for the cut page).
 */
public class DoubleSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Thumb radius in px (10 dp). The track is inset by it at both ends so thumbs at the extremes
     * stay fully visible.
     */
    private final float radius = 10 * density;
    /**
     * The defaults give a 0-100 range, fully selected. currentPosition is the playback line's
     * value in the same unit.
     */
    private long minValue, maxValue = 100, leftValue, rightValue = 100, currentPosition;
    private int dragging; // 0 none, 1 left thumb, 2 right thumb
    private OnChanged onChanged;

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the upper bound and selects the whole range.
     */
    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        leftValue = minValue;
        rightValue = maxValue;
        invalidate();
    }

    /**
     * Only the left thumb moves to the new minimum, and the right thumb keeps its value.
     */
    public void setMinValue(long minValue) {
        this.minValue = minValue;
        leftValue = minValue;
        invalidate();
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    public void setOnChanged(OnChanged onChanged) {
        this.onChanged = onChanged;
    }

    private float xOf(long value) {
        // The span is at least 1, so max == min does not divide by zero. For example, width 220
        // px, radius 10 and range 0-1000 map value 500 to 10 + 200*500/1000 = 110.
        long span = Math.max(1, maxValue - minValue);
        return radius + (getWidth() - 2 * radius) * (value - minValue) / span;
    }

    private long valueAt(float x) {
        // Inverse of xOf, with the share clamped to 0-1 so a finger past either end gives min or
        // max. For example, x 60 on the same 220 px bar gives share 0.25 and value 250.
        float share = (x - radius) / Math.max(1, getWidth() - 2 * radius);
        return minValue + Math.round(Math.max(0, Math.min(1, share)) * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the layout. The wanted height is two thumb diameters, which fits the
        // playback line reaching 2 radii above and below the centre.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, left = xOf(leftValue), right = xOf(rightValue);
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xFFD1D1D1);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(0xFF6D88FF);
        canvas.drawLine(left, y, right, y, paint);
        float cursor = xOf(Math.max(minValue, Math.min(maxValue, currentPosition)));
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFF5A5A);
        canvas.drawLine(cursor, y - 2 * radius, cursor, y + 2 * radius, paint);
        paint.setColor(0xFF6D88FF);
        canvas.drawCircle(left, y, radius, paint);
        canvas.drawCircle(right, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the thumb nearer the finger, the left one on a tie. The parent is told not
                // to intercept, so a scrolling container does not take the drag.
                dragging = Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap moves the nearer thumb there
            case MotionEvent.ACTION_MOVE:
                long value = valueAt(x);
                // Each thumb is clamped against the other, keeping leftValue <= rightValue. With
                // no thumb chosen, the move is refused.
                if (dragging == 1) leftValue = Math.min(value, rightValue);
                else if (dragging == 2) rightValue = Math.max(value, leftValue);
                else return false;
                invalidate();
                if (onChanged != null) onChanged.onChange(leftValue, rightValue);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture releases the thumb and lets the parent intercept touches
                // again.
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnChanged {
        void onChange(long leftValue, long rightValue);
    }
}
