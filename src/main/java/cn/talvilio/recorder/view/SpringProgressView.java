/*
 * Setters store their value and redraw. onDraw paints a grey rounded track, then a blue rounded
 * fill for currentCount/maxCount of the width, then the text with the rounded percentage centred
 * on top. currentCount is clamped against the maximum in force when it is set, so setMaxCount has
 * to come first.
 */
package cn.talvilio.recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rounded progress bar with a text and the percentage written on it.
 */
public class SpringProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private float maxCount = 100, currentCount;
    private String text = "";

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * density);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // Clamped against the current maxCount. For example, with the default 100, a count of 300
        // is stored as 100 even if a maximum of 500 is set afterwards.
        this.currentCount = Math.max(0, Math.min(currentCount, maxCount));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the layout, and the wanted height is 24 dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(0xFFE6E6E6);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A zero or negative maximum shows 0% instead of dividing by zero.
        float share = maxCount > 0 ? currentCount / maxCount : 0;
        // The fill is at least as wide as it is high, so a small share still draws as a round cap.
        // For example, 5% of 300 px on a 24 px bar still fills 24 px. At 0 the fill is skipped.
        rect.right = Math.max(h, getWidth() * share);
        paint.setColor(0xFF6D88FF);
        if (share > 0) canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFF333333);
        // The baseline is shifted by half of ascent plus descent so the text sits vertically
        // centred on the bar.
        canvas.drawText(text + "  " + Math.round(share * 100) + "%", getWidth() / 2f,
                h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
