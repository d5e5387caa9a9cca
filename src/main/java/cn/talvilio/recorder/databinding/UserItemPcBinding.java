/*
 * Binds the user_item_pc layout, exposing its LinearLayout root and a nested LinearLayout found by
 * ID. Both inflate overloads end in bind, which refuses to build an instance when that child is
 * missing.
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

public final class UserItemPcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingUsePcLl;

  private UserItemPcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingUsePcLl) {
    this.rootView = rootView;
    this.fragmentSettingUsePcLl = fragmentSettingUsePcLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only, and false keeps the return value the root. The addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always means fragment_setting_use_pc_ll was not found.
    missingId: {
      id = R.id.fragment_setting_use_pc_ll;
      LinearLayout fragmentSettingUsePcLl = rootView.findViewById(id);
      if (fragmentSettingUsePcLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException for any other type.
      return new UserItemPcBinding((LinearLayout) rootView, fragmentSettingUsePcLl);
    }
    // The resource name in the message identifies the missing view, ending in
    // id/fragment_setting_use_pc_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
