/*
 * Binds the exit_logout layout to typed references for its two buttons, activity_setting_exit_btn
 * and activity_setting_logout_btn. Both inflate overloads create the view and pass it to bind.
 * bind finds each button by ID and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ExitLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activitySettingExitBtn;

  @NonNull
  public final Button activitySettingLogoutBtn;

  private ExitLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button activitySettingExitBtn, @NonNull Button activitySettingLogoutBtn) {
    this.rootView = rootView;
    this.activitySettingExitBtn = activitySettingExitBtn;
    this.activitySettingLogoutBtn = activitySettingLogoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned View is the layout root itself rather
    // than the parent. That keeps the LinearLayout cast in bind valid even when a parent is given.
    View root = inflater.inflate(R.layout.exit_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitLogoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.activity_setting_exit_btn;
      Button activitySettingExitBtn = rootView.findViewById(id);
      if (activitySettingExitBtn == null) {
        break missingId;
      }

      id = R.id.activity_setting_logout_btn;
      Button activitySettingLogoutBtn = rootView.findViewById(id);
      if (activitySettingLogoutBtn == null) {
        break missingId;
      }

      // The exit button is checked before the logout button, so if both are missing only the exit
      // button's ID is reported.
      return new ExitLogoutBinding((LinearLayout) rootView, activitySettingExitBtn,
          activitySettingLogoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
