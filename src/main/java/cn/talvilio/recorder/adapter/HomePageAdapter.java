/*
 * Supplies the pages of a FragmentPagerAdapter. The page count is the size of tabList, and each
 * requested index creates a new fragment. Indexes 0 to 3 map to OneFragment, PersonFragment,
 * RecorderFragment and SettingFragment, in that order.
 */
package cn.talvilio.recorder.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.talvilio.recorder.base.BaseFragment;
import cn.talvilio.recorder.fragment.OneFragment;
import cn.talvilio.recorder.fragment.PersonFragment;
import cn.talvilio.recorder.fragment.RecorderFragment;
import cn.talvilio.recorder.fragment.SettingFragment;

import java.util.List;

public class HomePageAdapter extends FragmentPagerAdapter {

    /**
     * Selects which switch getItem runs. Both switches map the same indexes to the same fragments.
     */
    private boolean mIsShow;
    private Activity mContext;
    private List<Integer> tabList;

    public HomePageAdapter(@NonNull FragmentManager fm, List<Integer> tabList, boolean isShow, Activity context) {
        super(fm);
        this.tabList = tabList;
        this.mIsShow = isShow;
        this.mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        BaseFragment fragment = null;
        // An index outside 0 to 3 leaves fragment null in either branch, and that null is
        // returned.
        if (mIsShow) {
            switch (i) {
                case 0:
                    fragment = new OneFragment();
                    break;
                case 1:
                    fragment = new PersonFragment();
                    break;
                case 2:
                    fragment = new RecorderFragment();
                    break;
                case 3:
                    fragment = new SettingFragment();
                    break;
            }
        } else {
            switch (i) {
                case 0:
                    fragment = new OneFragment();
                    break;
                case 1:
                    fragment = new PersonFragment();
                    break;
                case 2:
                    fragment = new RecorderFragment();
                    break;
                case 3:
                    fragment = new SettingFragment();
                    break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Only the size of tabList is used, not its values. A null list gives zero pages.
        return tabList != null ? tabList.size() : 0;
    }

}
