// Stand-in for the aboomy banner's com.to.aboomy.banner.ScaleInTransformer (not served): pages shrink as they
// move away from the centre.
package com.to.aboomy.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        View pager = (View) page.getParent();
        int client = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        if (client > 0) position -= (float) pager.getPaddingLeft() / client; // the centred page is at 0
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
