// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served): holds one content view (its
// first child); pulling down at the top shows the header and calls the refresh listener, pulling up at the end
// (while load-more is enabled) shows the footer and calls the load-more listener, until finishRefresh /
// finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true, busy;
    private float downY;
    private int drag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public RefreshLayout setRefreshHeader(View view) {
        header = edge(header, view, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(View view) {
        footer = edge(footer, view, Gravity.BOTTOM);
        return this;
    }

    private View edge(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout finishRefresh() {
        return finish(header);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(footer);
    }

    private RefreshLayout finish(View edge) {
        busy = false;
        if (edge != null) edge.setVisibility(GONE);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && drag != 0) {
            float pulled = (ev.getY() - downY) * drag;
            int d = drag;
            drag = 0;
            // In this stub the content never moves: the header or footer only turns visible once
            // the finger lifts past 48dp. SmartRefreshLayout instead drags the content with the
            // finger and animates it back.
            if (action == MotionEvent.ACTION_UP && pulled > 48 * getResources().getDisplayMetrics().density) {
                busy = true;
                View edge = d > 0 ? header : footer;
                if (edge != null) edge.setVisibility(VISIBLE);
                if (d > 0) refreshListener.onRefresh(this);
                else loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /** Follows a gesture; drag turns 1 (pull down at the top) or -1 (pull up at the end) once it starts. */
    private boolean track(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null || busy) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                if (dy > 0 && refreshListener != null && !content.canScrollVertically(-1)) drag = 1;
                else if (dy < 0 && loadMoreEnabled && loadMoreListener != null && !content.canScrollVertically(1)) drag = -1;
            }
        }
        return drag != 0;
    }
}
