// Stand-in for the aboomy banner's com.to.aboomy.banner.IndicatorView (not served): one dot per page, the
// current page's dot in the selector colour.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0x88FFFFFF, selectorColor = 0xFFFFFFFF, count, current;
    private float radius;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    /** The dot radius in dp. */
    public IndicatorView setIndicatorRadius(float dp) {
        radius = dp * getResources().getDisplayMetrics().density;
        requestLayout();
        return this;
    }

    void setCount(int count) {
        this.count = count;
        current = Math.min(current, Math.max(0, count - 1));
        requestLayout();
    }

    void select(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dots sit at a fixed pitch of four radii, leaving a gap of two radii, and nothing
        // here changes that gap, unlike the library's IndicatorView, which offers
        // setIndicatorSpacing; for example, 3 dots at a 6 px radius measure 6 * (12 - 2) = 60 px
        // wide before padding.
        int w = (int) Math.ceil(count == 0 ? 0 : radius * (4 * count - 2)) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : color);
            canvas.drawCircle(getPaddingLeft() + radius + i * 4 * radius, cy, radius, paint);
        }
    }
}
