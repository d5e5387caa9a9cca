/*
 * Binds the layout_ad_area_setting layout to one typed reference, the inner LinearLayout
 * llThirdAreaSetting, beside the LinearLayout root. inflate creates the view and forwards it to
 * bind, which makes a single lookup and throws, naming ll_third_area_setting, if that view is
 * absent.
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
 * 广告区域设置
 */
public final class LayoutAdAreaSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdAreaSetting;

  private LayoutAdAreaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdAreaSetting) {
    this.rootView = rootView;
    this.llThirdAreaSetting = llThirdAreaSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root fitting layout params; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_area_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAreaSettingBinding bind(@NonNull View rootView) {
    // The one ID looked up; the throw after the block uses it to name the missing view.
    int id;
    missingId: {
      id = R.id.ll_third_area_setting;
      LinearLayout llThirdAreaSetting = rootView.findViewById(id);
      if (llThirdAreaSetting == null) {
        break missingId;
      }

      return new LayoutAdAreaSettingBinding((LinearLayout) rootView, llThirdAreaSetting);
    }
    // getResourceName yields the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
