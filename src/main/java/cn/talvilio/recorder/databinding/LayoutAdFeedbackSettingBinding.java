/*
 * Gives typed access to the views of the layout_ad_feedback_setting layout. Both inflate overloads
 * inflate that layout and hand the root to bind. Bind can also be called on a root inflated
 * elsewhere: it looks up the single required child, ll_third_info_setting, and either wraps it
 * together with the root or throws.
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

/**
 * 广告效果反馈开关模块
 */
public final class LayoutAdFeedbackSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdInfoSetting;

  private LayoutAdFeedbackSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdInfoSetting) {
    this.rootView = rootView;
    this.llThirdInfoSetting = llThirdInfoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout parameters. Attaching
    // happens separately below, so attachToParent set to true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_ad_feedback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_third_info_setting;
      LinearLayout llThirdInfoSetting = rootView.findViewById(id);
      if (llThirdInfoSetting == null) {
        break missingId;
      }

      return new LayoutAdFeedbackSettingBinding((LinearLayout) rootView, llThirdInfoSetting);
    }
    // Reached only through the break, with id still holding R.id.ll_third_info_setting, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
