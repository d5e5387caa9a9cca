/*
 * Gives typed access to the user_item_guide layout: a LinearLayout root and one nested
 * LinearLayout. The inflate overloads feed bind, which finds that child by ID and throws if it is
 * absent, so an instance never holds null.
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

public final class UserItemGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingGuideLl;

  private UserItemGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingGuideLl) {
    this.rootView = rootView;
    this.fragmentSettingGuideLl = fragmentSettingGuideLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this returns it rather than parent. When attachToParent is
    // true it is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.user_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here to the throw, with id still holding
    // R.id.fragment_setting_guide_ll.
    missingId: {
      id = R.id.fragment_setting_guide_ll;
      LinearLayout fragmentSettingGuideLl = rootView.findViewById(id);
      if (fragmentSettingGuideLl == null) {
        break missingId;
      }

      return new UserItemGuideBinding((LinearLayout) rootView, fragmentSettingGuideLl);
    }
    // The message carries the full resource name, ending in id/fragment_setting_guide_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
