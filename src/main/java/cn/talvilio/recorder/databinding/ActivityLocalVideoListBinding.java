/*
 * Gives typed access to the views of the activity_local_video_list layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up the progress bar container, the
 * list and the title area by ID and then calls the private constructor. Callers can also call bind
 * on a tree that is already inflated. Every field is final and set once, so an instance keeps
 * pointing at the tree it was bound from.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 基于 androidx.viewbinding 的数据绑定类，用于将 activity_local_video_list 布局绑定到代码中
 */
public final class ActivityLocalVideoListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a layout whose
     * root is another type fails with ClassCastException before any field is set.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout progressBarLl;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the nested binding built from the top_layout view rather than the raw view, so that
     * area's children are reached through it.
     */
    @NonNull
    public final ItemPageTitleLayoutBinding topLayout;

    private ActivityLocalVideoListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout progressBarLl, @NonNull RecyclerView recyclerView,
            @NonNull ItemPageTitleLayoutBinding topLayout) {
        this.rootView = rootView;
        this.progressBarLl = progressBarLl;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent supply layout parameters for
        // the root without adding it. The explicit addView then attaches the root once, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_local_video_list, parent, false);
        if (attachToParent)  parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityLocalVideoListBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is written to id before its lookup, so a break leaves id holding the view that
        // was not found. Only a full set of views reaches the return.
        missingId:
        {
            id = R.id.progress_bar_ll;
            LinearLayout progressBarLl = rootView.findViewById(id);
            if (progressBarLl == null) break missingId;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;

            id = R.id.top_layout;
            View topLayout = rootView.findViewById(id);
            if (topLayout == null) break missingId;
            ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

            return new ActivityLocalVideoListBinding((RelativeLayout) rootView, progressBarLl,
                    recyclerView, binding_topLayout);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the exception
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
