/*
 * Gives typed access to seven views of the activity_person_list layout: a back container, a
 * divider, an add button, a list, a loading frame, a text view and a top bar. Both inflate
 * overloads end in bind, which looks up each ID in a fixed order and calls the private constructor
 * only if all are found. Otherwise it throws and names the first missing one. All fields are final
 * and set once, so an instance refers to one tree for its whole life.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 基于 androidx.viewbinding 的数据绑定类，用于将 activity_person_list 布局绑定到代码中
 */
public final class ActivityPersonListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout coursePageBack;

    /**
     * Typed as plain View, so any view class with the divider_line ID is accepted. Only its
     * absence can make bind fail for this field.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final Button personAdd;

    @NonNull
    public final RecyclerView personListRecyclerView;

    @NonNull
    public final FrameLayout recommendLoadingFl;

    @NonNull
    public final TextView selectPerson;

    /**
     * Here the top bar is held as a RelativeLayout taken straight from findViewById, not wrapped
     * in a nested binding.
     */
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Private, so instances exist only through bind, which has already checked every argument for
     * null.
     */
    private ActivityPersonListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout coursePageBack, @NonNull View dividerLine,
            @NonNull Button personAdd, @NonNull RecyclerView personListRecyclerView,
            @NonNull FrameLayout recommendLoadingFl, @NonNull TextView selectPerson,
            @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.coursePageBack = coursePageBack;
        this.dividerLine = dividerLine;
        this.personAdd = personAdd;
        this.personListRecyclerView = personListRecyclerView;
        this.recommendLoadingFl = recommendLoadingFl;
        this.selectPerson = selectPerson;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but attach is false, so the root is added only by
        // addView. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_person_list, parent, false);
        if (attachToParent)  parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityPersonListBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so a break leaves it naming the view that was not
        // found. For example, if person_add is missing, the list, loading frame, text view and top
        // bar are not searched.
        missingId:
        {
            id = R.id.course_page_back;
            LinearLayout coursePageBack = rootView.findViewById(id);
            if (coursePageBack == null) break missingId;

            id = R.id.divider_line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) break missingId;

            id = R.id.person_add;
            Button personAdd = rootView.findViewById(id);
            if (personAdd == null) break missingId;

            id = R.id.person_list_recyclerView;
            // The generic findViewById casts the result to RecyclerView, so a view with this ID of
            // another class throws ClassCastException rather than breaking out.
            RecyclerView personListRecyclerView = rootView.findViewById(id);
            if (personListRecyclerView == null) break missingId;

            id = R.id.recommend_loading_fl;
            FrameLayout recommendLoadingFl = rootView.findViewById(id);
            if (recommendLoadingFl == null) break missingId;

            id = R.id.select_person;
            TextView selectPerson = rootView.findViewById(id);
            if (selectPerson == null) break missingId;

            id = R.id.topLayout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) break missingId;

            return new ActivityPersonListBinding((LinearLayout) rootView, coursePageBack,
                    dividerLine, personAdd, personListRecyclerView, recommendLoadingFl, selectPerson,
                    topLayout);
        }
        // Turns the ID left in id into its package:type/entry resource name so the
        // NullPointerException names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
