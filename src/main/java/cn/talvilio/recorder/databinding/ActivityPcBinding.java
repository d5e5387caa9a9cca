/*
 * Gives typed access to the activity_pc layout's copy button, back container and text view. Both
 * inflate overloads end in bind, which looks up each ID in turn and builds the instance only when
 * all three are found. When one is missing, bind throws and names it. The fields are final, so an
 * instance stays bound to one tree.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 基于 androidx.viewbinding 的数据绑定类，用于将 activity_pc 布局绑定到代码中
 */
public final class ActivityPcBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to RelativeLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnPcCopy;

    /**
     * Although the name starts with iv, this field is typed as LinearLayout, and bind casts the
     * view with the ivBack ID to that type.
     */
    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final TextView tvPcUrl;

    private ActivityPcBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPcCopy,
            @NonNull LinearLayout ivBack, @NonNull TextView tvPcUrl) {
        this.rootView = rootView;
        this.btnPcCopy = btnPcCopy;
        this.ivBack = ivBack;
        this.tvPcUrl = tvPcUrl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without attaching. addView then attaches once,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pc, parent, false);
        if (attachToParent)  parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityPcBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id first, so breaking out leaves the missing view's ID
        // ready for the message. Only a complete set reaches the constructor.
        missingId:
        {
            id = R.id.btn_pc_copy;
            Button btnPcCopy = rootView.findViewById(id);
            if (btnPcCopy == null) break missingId;

            id = R.id.ivBack;
            LinearLayout ivBack = rootView.findViewById(id);
            if (ivBack == null) break missingId;

            id = R.id.tv_pc_url;
            TextView tvPcUrl = rootView.findViewById(id);
            if (tvPcUrl == null) break missingId;

            return new ActivityPcBinding((RelativeLayout) rootView, btnPcCopy, ivBack, tvPcUrl);
        }
        // getResourceName turns the int ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
