/*
 * onMeasure asks for a 36 dp height and five times that in width, giving each star a square cell.
 * onDraw rebuilds one ten-point path per cell, alternating outer and inner radius. It fills the
 * first starCount stars in gold and outlines the rest. Touch down and move set starCount from the
 * cell under the finger, and callers read the result through getStarCount.
 */
package cn.talvilio.recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar: touching or dragging over it selects 1-5 stars; starts at 0.
 */
public class YStarView extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int starCount;

    public YStarView(Context context) {
        this(context, null);
    }

    public YStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getStarCount() {
        return starCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (36 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(resolveSize(h * STARS, widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outer radius is 45% of the smaller of cell width and height, leaving a margin
        // between stars.
        float cell = getWidth() / (float) STARS, r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int k = 0; k < 10; k++) {
                // Points are 36 degrees apart, starting straight up at -90 degrees. Even points
                // use the outer radius and odd ones 0.45 of it, which forms the notches.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float px = cell * (i + 0.5f) + (float) (rr * Math.cos(a)), py = getHeight() / 2f + (float) (rr * Math.sin(a));
                if (k == 0) star.moveTo(px, py);
                else star.lineTo(px, py);
            }
            star.close();
            boolean on = i < starCount;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? 0xFFFFB800 : 0xFFBBBBBB);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // Touch x divided by the cell width and rounded up is the star under the finger. For
            // example, 100 px cells and x 250 give 3. The result is clamped to 1-5, so x 0 or a
            // point past the right edge still gives a valid count.
            int count = (int) Math.ceil(event.getX() / (getWidth() / (float) STARS));
            starCount = Math.max(1, Math.min(STARS, count));
            invalidate();
            return true;
        }
        // UP is consumed so the gesture ends here, and other actions go to View.
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }
}
