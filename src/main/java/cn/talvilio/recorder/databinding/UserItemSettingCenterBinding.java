/*
 * Binds the user_item_setting_center layout, giving typed access to its LinearLayout root and a
 * nested LinearLayout found by ID. The inflate overloads pass the root to bind, which throws when
 * the child is missing, so no instance holds a null view.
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

public final class UserItemSettingCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingCenterLl;

  private UserItemSettingCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingCenterLl) {
    this.rootView = rootView;
    this.fragmentSettingCenterLl = fragmentSettingCenterLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSettingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSettingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes this return the root rather than parent while keeping parent's
    // layout params. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_setting_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSettingCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks to the throw with id still holding the searched ID.
    missingId: {
      id = R.id.fragment_setting_center_ll;
      LinearLayout fragmentSettingCenterLl = rootView.findViewById(id);
      if (fragmentSettingCenterLl == null) {
        break missingId;
      }

      return new UserItemSettingCenterBinding((LinearLayout) rootView, fragmentSettingCenterLl);
    }
    // Here the message ends in id/fragment_setting_center_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
