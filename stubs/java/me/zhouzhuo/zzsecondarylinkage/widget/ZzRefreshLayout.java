// Stand-in for ZzSecondaryLinkage's me.zhouzhuo.zzsecondarylinkage.widget.ZzRefreshLayout (not served; a
// SwipeRefreshLayout in the library, which is not on the class path): pulling its first child down from the top
// shows a spinner and calls the refresh listener, until setRefreshing(false).
package me.zhouzhuo.zzsecondarylinkage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import me.zhouzhuo.zzsecondarylinkage.model.ILinkage;

public class ZzRefreshLayout extends FrameLayout {
    private ILinkage.OnRefreshListener listener;
    private ProgressBar spinner;
    private boolean refreshing, pulling;
    private float downY;

    public ZzRefreshLayout(Context context) {
        this(context, null);
    }

    public ZzRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(ILinkage.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (spinner == null && refreshing) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        if (spinner != null) spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (pulling && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            pulling = false;
            if (ev.getY() - downY > 48 * getResources().getDisplayMetrics().density) {
                setRefreshing(true);
                listener.onRefresh();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
        }
        return true;
    }

    /** Follows a gesture; pulling turns true once the first child, already at its top, is dragged down. */
    private boolean track(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null || refreshing || listener == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            pulling = ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && !content.canScrollVertically(-1);
        }
        return pulling;
    }
}
