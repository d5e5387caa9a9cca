/*
 * putValue appends to a deque, trims the oldest entries to one more than fit across the width, and
 * redraws. onDraw walks the deque newest first from the right edge leftwards, one step apart.
 * Before layout (width 0), the deque keeps at most two entries.
 */
package cn.talvilio.recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Iterator;

import cn.talvilio.recorder.entity.WaveEntity;

/**
 * Scrolling volume waveform: one bar per value put, newest at the right edge; a tagged value also
 * gets a full-height marker line.
 */
public class WaveView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayDeque<WaveEntity> values = new ArrayDeque<>();
    /**
     * Spacing between bars is 4 dp. Bars are half a step wide and tag lines a quarter.
     */
    private final float step = 4 * getResources().getDisplayMetrics().density;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFF6D88FF);
        barPaint.setStrokeWidth(step / 2);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        tagPaint.setColor(0xFFFF5A5A);
        tagPaint.setStrokeWidth(step / 4);
    }

    /**
     * Adds one sample; volume is 0-100.
     */
    public void putValue(WaveEntity entity) {
        values.addLast(entity);
        while (values.size() > Math.max(1, getWidth() / step) + 1) values.removeFirst();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f, x = getWidth() - step / 2;
        for (Iterator<WaveEntity> it = values.descendingIterator(); it.hasNext() && x >= 0; x -= step) {
            WaveEntity entity = it.next();
            // Volume is capped at 100 and scaled to half the height minus half a step for the
            // round caps, with at least 1 px so silence still shows. For example, height 100, step
            // 8 and volume 50 give 0.5*46 = 23.
            float half = Math.max(1, Math.min(100, entity.getVolume()) / 100f * (mid - step / 2));
            canvas.drawLine(x, mid - half, x, mid + half, barPaint);
            if (entity.isTag()) canvas.drawLine(x, 0, x, getHeight(), tagPaint);
        }
    }
}
