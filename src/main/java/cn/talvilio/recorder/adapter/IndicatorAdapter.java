/*
 * Backs a tab pager whose pages are chosen by tab name. setList replaces the names and refreshes.
 * getItem builds a LeftFragment or a RightFragment for the two recognised names and passes the
 * name as a "name" argument. getPageTitle shortens long names for the tab strip.
 */
package cn.talvilio.recorder.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.talvilio.recorder.fragment.convert.LeftFragment;
import cn.talvilio.recorder.fragment.convert.RightFragment;

import java.util.ArrayList;
import java.util.List;

public class IndicatorAdapter extends FragmentPagerAdapter {

    /**
     * This list is created once and only cleared and refilled afterwards, so it is never null.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Hold only the most recently created fragment of each kind, because getItem replaces them on
     * each call.
     */
    private LeftFragment mLeftFragment;
    private RightFragment mRightFragment;

    public IndicatorAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * list must be non-null, since addAll is called on it directly.
     */
    public void setList(List<String> list) {
        names.clear();
        names.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("name", names.get(position));
        // The name must match exactly. Any other name makes getItem return null.
        if ("外部音频".equals(names.get(position))) {
            mLeftFragment = new LeftFragment();
            mLeftFragment.setArguments(bundle);
            return mLeftFragment;
        } else if ("档案库音频".equals(names.get(position))) {
            mRightFragment = new RightFragment();
            mRightFragment.setArguments(bundle);
            return mRightFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = names.get(position);
        // A null name becomes an empty title. A name over 15 characters keeps its first 15 and
        // gains "...", so a 20-character name shows as 18 characters.
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
