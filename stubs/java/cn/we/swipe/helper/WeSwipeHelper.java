// Stand-in for WeSwipe's cn.we.swipe.helper.WeSwipeHelper (not served): the callback a row's holder implements
// to say which view slides and how far.
package cn.we.swipe.helper;

import android.view.View;

public class WeSwipeHelper {

    public interface SwipeLayoutTypeCallBack {
        float getSwipeWidth();

        View needSwipeLayout();

        View onScreenView();
    }
}
