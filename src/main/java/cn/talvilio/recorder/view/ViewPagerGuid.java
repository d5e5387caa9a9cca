/*
 * Both touch methods first ask isSwipeAllowed, and all and none decide at once. left and right
 * remember the down x and judge each move by its horizontal distance from it. A refused move never
 * reaches ViewPager, so the page does not follow the finger that way.
 */
package cn.talvilio.recorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Guide pager that lets swipes through in one direction only (see SwipeDirection).
 */
public class ViewPagerGuid extends ViewPager {
    private SwipeDirection direction = SwipeDirection.all;
    private float downX;

    public ViewPagerGuid(Context context) {
        super(context);
    }

    public ViewPagerGuid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSwipeAllowed(ev) && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSwipeAllowed(ev) && super.onInterceptTouchEvent(ev);
    }

    private boolean isSwipeAllowed(MotionEvent ev) {
        if (direction == SwipeDirection.all) return true;
        if (direction == SwipeDirection.none) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A finger moving left shows the right-hand page.
            float dx = ev.getX() - downX;
            // For example, with direction right, a move from x 300 to 200 (dx -100) passes, and a
            // move back to 350 (dx 50) is refused.
            return direction == SwipeDirection.right ? dx <= 0 : dx >= 0;
        }
        return true;
    }
}
