/*
 * Binds the activity_setting_other layout, whose RelativeLayout root holds one required
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up
 * activity_setting_back_iv, throws a NullPointerException naming it if it is absent, and otherwise
 * wraps both views.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivitySettingOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout. A view of another class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout activitySettingBackIv;

  private ActivitySettingOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activitySettingBackIv) {
    this.rootView = rootView;
    this.activitySettingBackIv = activitySettingBackIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingOtherBinding bind(@NonNull View rootView) {
    // There is a single lookup, so a thrown error can only name activity_setting_back_iv.
    int id;
    missingId: {
      id = R.id.activity_setting_back_iv;
      LinearLayout activitySettingBackIv = rootView.findViewById(id);
      if (activitySettingBackIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a RelativeLayout.
      return new ActivitySettingOtherBinding((RelativeLayout) rootView, activitySettingBackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
