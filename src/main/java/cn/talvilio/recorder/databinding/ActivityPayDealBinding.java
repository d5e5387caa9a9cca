/*
 * Gives typed access to the activity_pay_deal layout's back button, web view and progress bar.
 * inflate builds the tree and passes its root to bind, which finds each view by ID and constructs
 * the instance, or throws for the first one that is absent. The fields are final and set once, so
 * an instance always refers to the tree it was bound from.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 基于 androidx.viewbinding 的数据绑定类，用于将 activity_pay_deal 布局绑定到代码中
 */
public final class ActivityPayDealBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to FrameLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final WebView fragmentWebview;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityPayDealBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backBtn,
            @NonNull WebView fragmentWebview, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.fragmentWebview = fragmentWebview;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false gives the root the parent's layout
        // parameters. addView then attaches it once, so a non-null parent is required when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay_deal, parent, false);
        if (attachToParent)  parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityPayDealBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it naming the absent view. Lookups
        // stop at the first miss, so if back_btn is absent the web view is not searched.
        missingId:
        {
            id = R.id.back_btn;
            ImageButton backBtn = rootView.findViewById(id);
            if (backBtn == null) break missingId;

            id = R.id.fragment_webview;
            // The generic findViewById casts the result to WebView, so a view with this ID of
            // another class throws ClassCastException.
            WebView fragmentWebview = rootView.findViewById(id);
            if (fragmentWebview == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) break missingId;

            return new ActivityPayDealBinding((FrameLayout) rootView, backBtn, fragmentWebview,
                    progressBar);
        }
        // The numeric ID is turned into its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
