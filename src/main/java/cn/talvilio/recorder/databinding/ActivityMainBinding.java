/*
 * Gives typed access to the activity_main layout's tab strip and pager. inflate builds the tree
 * and hands its root to bind, which finds both views by ID and constructs the instance, or throws
 * when either one is absent. The fields are final and set once, so an instance stays tied to one
 * inflated tree.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 基于 androidx.viewbinding 的数据绑定类，用于将 activity_main 布局绑定到代码中
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a root of any other type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but is not attached during inflation. addView
        // attaches the root afterwards, so a null parent with attachToParent true cannot be used.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent)  parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the absent view. If tab_layout
        // is missing, view_pager is never searched.
        missingId:
        {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) break missingId;

            id = R.id.view_pager;
            // The cast to NoScrollViewPager happens through the generic findViewById, so a view
            // with this ID but another class throws ClassCastException.
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) break missingId;

            return new ActivityMainBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        // getResourceName turns the int ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
