/*
 * The page count is fixed by PAGES. Each page is inflated only when instantiateItem asks for it,
 * then added to the container and returned as its own key object. isViewFromObject matches that
 * key by identity, and destroyItem removes the same view.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.ViewpagerViewPageBinding;

/**
 * The three pages of the first-run guide, one picture each.
 */
public class ViewPageGuidAdapter extends PagerAdapter {
    /**
     * The array order is the page order, so adding a drawable here adds a page.
     */
    private static final int[] PAGES = {R.drawable.use_1, R.drawable.use_2, R.drawable.use_3};
    private final Context mContext;

    public ViewPageGuidAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewpagerViewPageBinding binding = ViewpagerViewPageBinding.inflate(LayoutInflater.from(mContext), container, false);
        binding.viewpagerViewPageContent.setImageResource(PAGES[position]);
        // The view has to be in the container before it is returned, because the pager shows only
        // views that have been added.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the root view itself as the key.
        container.removeView((View) object);
    }
}
