// Stand-in for WeSwipe (cn.we.swipe.helper, not served): a sideways drag on a row whose holder implements
// WeSwipeHelper.SwipeLayoutTypeCallBack slides its needSwipeLayout() left by up to getSwipeWidth(); let go past
// half of it the row stays open, else it closes. Touching another row closes the open one.
package cn.we.swipe.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WeSwipe implements RecyclerView.OnItemTouchListener {
    private final int touchSlop;
    private View target, open;
    private float downX, downY, startX, width;
    private boolean dragging;

    private WeSwipe(RecyclerView recyclerView) {
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        WeSwipe swipe = new WeSwipe(recyclerView);
        recyclerView.addOnItemTouchListener(swipe);
        recyclerView.addRecyclerListener(holder -> {
            if (holder instanceof WeSwipeHelper.SwipeLayoutTypeCallBack) {
                View view = ((WeSwipeHelper.SwipeLayoutTypeCallBack) holder).needSwipeLayout();
                view.setTranslationX(0);
                if (view == swipe.open) swipe.open = null;
            }
        });
        return swipe;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
            target = null;
            View child = rv.findChildViewUnder(downX, downY);
            RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
            if (holder instanceof WeSwipeHelper.SwipeLayoutTypeCallBack) {
                WeSwipeHelper.SwipeLayoutTypeCallBack callBack = (WeSwipeHelper.SwipeLayoutTypeCallBack) holder;
                target = callBack.needSwipeLayout();
                width = callBack.getSwipeWidth();
                startX = target.getTranslationX();
            }
            if (open != null && open != target) {
                slide(open, false);
                target = null;
                return true;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && target != null && !dragging) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                dragging = true;
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!dragging) return;
        float x = Math.max(-width, Math.min(0, startX + e.getX() - downX));
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            target.setTranslationX(x);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            slide(target, x < -width / 2);
        }
    }

    private void slide(View view, boolean toOpen) {
        view.animate().translationX(toOpen ? -width : 0).setDuration(150).start();
        open = toOpen ? view : null;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
