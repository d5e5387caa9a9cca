/*
 * Gives typed access to the views of the layout_ad_personal_setting layout, whose one required
 * child is ll_third_personal_setting. The inflate overloads build the view tree and then call
 * bind. Bind may also receive a root built elsewhere, and it returns a binding only when the child
 * is found.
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
 * 个性化广告开关模块
 */
public final class LayoutAdPersonalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdPersonalSetting;

  private LayoutAdPersonalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdPersonalSetting) {
    this.rootView = rootView;
    this.llThirdPersonalSetting = llThirdPersonalSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPersonalSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_third_personal_setting;
      LinearLayout llThirdPersonalSetting = rootView.findViewById(id);
      if (llThirdPersonalSetting == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error below.
      return new LayoutAdPersonalSettingBinding((LinearLayout) rootView, llThirdPersonalSetting);
    }
    // Reached only through the break, with id still set to the ID whose lookup failed, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
