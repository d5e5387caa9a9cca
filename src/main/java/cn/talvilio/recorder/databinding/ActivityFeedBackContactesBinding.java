/*
 * Binds the activity_feed_back_contactes layout: two TextViews and two Buttons under a
 * LinearLayout root, found by ID and kept in final fields. Both inflate overloads pass the
 * inflated root to bind. bind checks the four children in order and throws on the first one
 * absent, so a returned binding always has every view.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityFeedBackContactesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyMobileBtn;

  @NonNull
  public final Button copyWechatBtn;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView wechatTv;

  private ActivityFeedBackContactesBinding(@NonNull LinearLayout rootView,
      @NonNull Button copyMobileBtn, @NonNull Button copyWechatBtn, @NonNull TextView mobileTv,
      @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.copyMobileBtn = copyMobileBtn;
    this.copyWechatBtn = copyWechatBtn;
    this.mobileTv = mobileTv;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackContactesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackContactesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added to parent
    // afterwards, so it is added once and bind still receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_feed_back_contactes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackContactesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so whichever lookup fails leaves its own ID in id
      // for the message below.
      id = R.id.copy_mobile_btn;
      Button copyMobileBtn = rootView.findViewById(id);
      if (copyMobileBtn == null) {
        break missingId;
      }

      id = R.id.copy_wechat_btn;
      Button copyWechatBtn = rootView.findViewById(id);
      if (copyWechatBtn == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = rootView.findViewById(id);
      if (wechatTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityFeedBackContactesBinding((LinearLayout) rootView, copyMobileBtn,
          copyWechatBtn, mobileTv, wechatTv);
    }
    // Resolves the failed ID to its resource name, so a missing mobile_tv is reported by that name
    // rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
