/*
 * start and stop only flip a flag and request a redraw. The animation comes from onDraw, which
 * draws two opposite 100-degree arcs and schedules the next frame while the flag stays set. Each
 * frame advances the angle 8 degrees, so one turn takes 45 frames.
 */
package cn.talvilio.recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two arcs spinning around the centre between start() and stop(); nothing is drawn otherwise.
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean started;
    private int angle;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF6D88FF);
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) return;
        float inset = paint.getStrokeWidth();
        // The square is the smaller side minus the stroke width at both ends, centred, so the
        // stroke is not clipped at the edges.
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        rect.set(left, top, left + size, top + size);
        canvas.drawArc(rect, angle, 100, false, paint);
        canvas.drawArc(rect, angle + 180, 100, false, paint);
        angle = (angle + 8) % 360;
        // Requesting the next frame here is the loop; once stop clears the flag, the early return
        // ends it.
        postInvalidateOnAnimation();
    }
}
