/*
 * Gives typed access to the twelve text views of the activity_more_function layout. Both inflate
 * overloads end in bind, which checks each ID in a fixed order and builds the instance only if all
 * twelve are found. Callers can also call bind on an already inflated tree. All fields are final
 * and assigned once in the private constructor, so an instance never changes which views it refers
 * to.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 基于 androidx.viewbinding 的数据绑定类，用于将 activity_more_function 布局绑定到代码中
 */
public final class ActivityMoreFunctionBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView function1;

    /**
     * Fields and constructor parameters follow the string order of the IDs, so function10 to
     * function12 come right after function1 and before function2.
     */
    @NonNull
    public final TextView function10;

    @NonNull
    public final TextView function11;

    @NonNull
    public final TextView function12;

    @NonNull
    public final TextView function2;

    @NonNull
    public final TextView function3;

    @NonNull
    public final TextView function4;

    @NonNull
    public final TextView function5;

    @NonNull
    public final TextView function6;

    @NonNull
    public final TextView function7;

    @NonNull
    public final TextView function8;

    @NonNull
    public final TextView function9;

    /**
     * Private, so bind is the only way to create an instance. bind has already confirmed that
     * every argument is non-null.
     */
    private ActivityMoreFunctionBinding(@NonNull LinearLayout rootView, @NonNull TextView function1,
            @NonNull TextView function10, @NonNull TextView function11, @NonNull TextView function12,
            @NonNull TextView function2, @NonNull TextView function3, @NonNull TextView function4,
            @NonNull TextView function5, @NonNull TextView function6, @NonNull TextView function7,
            @NonNull TextView function8, @NonNull TextView function9) {
        this.rootView = rootView;
        this.function1 = function1;
        this.function10 = function10;
        this.function11 = function11;
        this.function12 = function12;
        this.function2 = function2;
        this.function3 = function3;
        this.function4 = function4;
        this.function5 = function5;
        this.function6 = function6;
        this.function7 = function7;
        this.function8 = function8;
        this.function9 = function9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The explicit addView attaches the root,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_more_function, parent, false);
        if (attachToParent)  parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMoreFunctionBinding bind(@NonNull View rootView) {
        int id;
        // The lookups follow string order of the IDs, and the first null result stops the search.
        // For example, if function_2 and function_10 are both missing, the message names
        // function_10, because it is checked fourth and function_2 is checked fifth.
        missingId:
        {
            id = R.id.function_1;
            // The generic findViewById casts the result to TextView. A view with this ID of an
            // unrelated class throws ClassCastException rather than breaking out.
            TextView function1 = rootView.findViewById(id);
            if (function1 == null) break missingId;

            id = R.id.function_10;
            TextView function10 = rootView.findViewById(id);
            if (function10 == null) break missingId;

            id = R.id.function_11;
            TextView function11 = rootView.findViewById(id);
            if (function11 == null) break missingId;

            id = R.id.function_12;
            TextView function12 = rootView.findViewById(id);
            if (function12 == null) break missingId;

            id = R.id.function_2;
            TextView function2 = rootView.findViewById(id);
            if (function2 == null) break missingId;

            id = R.id.function_3;
            TextView function3 = rootView.findViewById(id);
            if (function3 == null) break missingId;

            id = R.id.function_4;
            TextView function4 = rootView.findViewById(id);
            if (function4 == null) break missingId;

            id = R.id.function_5;
            TextView function5 = rootView.findViewById(id);
            if (function5 == null) break missingId;

            id = R.id.function_6;
            TextView function6 = rootView.findViewById(id);
            if (function6 == null) break missingId;

            id = R.id.function_7;
            TextView function7 = rootView.findViewById(id);
            if (function7 == null) break missingId;

            id = R.id.function_8;
            TextView function8 = rootView.findViewById(id);
            if (function8 == null) break missingId;

            id = R.id.function_9;
            TextView function9 = rootView.findViewById(id);
            if (function9 == null) break missingId;

            return new ActivityMoreFunctionBinding((LinearLayout) rootView, function1, function10,
                    function11, function12, function2, function3, function4, function5, function6,
                    function7, function8, function9);
        }
        // The ID left in id by the failed lookup is turned into its package:type/entry name, so
        // the message names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
