// Stand-in for the banner by zguop/aboomy (com.to.aboomy.banner, not served): a ViewPager whose pages the
// HolderCreator makes from the page list, an optional IndicatorView that follows the page, and page clicks
// passed to the OnPageItemClickListener.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    private final ViewPager pager;
    private final SparseArray<View> shown = new SparseArray<>();
    private IndicatorView indicator;
    private HolderCreator holderCreator;
    private OnPageItemClickListener clickListener;
    private List<?> pages = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        pager = new ViewPager(context);
        pager.setClipChildren(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.select(position);
            }
        });
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        return setIndicator(indicatorView, true);
    }

    /** With attachToRoot the indicator is placed at the banner's bottom centre; otherwise the caller places it. */
    public Banner setIndicator(IndicatorView indicatorView, boolean attachToRoot) {
        indicator = indicatorView;
        if (attachToRoot && indicatorView.getParent() == null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
            addView(indicatorView, lp);
        }
        indicatorView.setCount(pages.size());
        return this;
    }

    public Banner setHolderCreator(HolderCreator creator) {
        holderCreator = creator;
        return this;
    }

    /**
     * Pages here neither loop past either end nor turn by themselves, unlike the library's Banner,
     * which loops and auto-plays by default.
     */
    public Banner setPages(List<?> list) {
        pages = list == null ? new ArrayList<>() : list;
        shown.clear();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holderCreator.createView(getContext(), position, pages.get(position));
                if (clickListener != null) listen(view, position);
                shown.put(position, view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                shown.remove(position);
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        if (indicator != null) indicator.setCount(pages.size());
        return this;
    }

    /** multiWidth: how far the neighbouring pages show at each side; pageMargin: the gap between pages. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        pager.setPadding(multiWidth, 0, multiWidth, 0);
        pager.setClipToPadding(false);
        pager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener listener) {
        clickListener = listener;
        for (int i = 0; i < shown.size(); i++) listen(shown.valueAt(i), shown.keyAt(i));
        return this;
    }

    private void listen(View view, int position) {
        view.setOnClickListener(v -> clickListener.onPageItemClick(v, position));
    }
}
