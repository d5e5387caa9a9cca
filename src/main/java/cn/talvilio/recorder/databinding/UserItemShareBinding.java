/*
 * Binds the user_item_share layout, giving typed access to its LinearLayout root and a nested
 * LinearLayout found by ID. Both inflate overloads end in bind, which may also be called on a root
 * inflated elsewhere and which throws if the child is absent.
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

public final class UserItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingShareLl;

  private UserItemShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingShareLl) {
    this.rootView = rootView;
    this.fragmentSettingShareLl = fragmentSettingShareLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params, and false keeps the return value the root. Attaching is
    // done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and falls to the throw below, with id set to the missing view's ID.
    missingId: {
      id = R.id.fragment_setting_share_ll;
      LinearLayout fragmentSettingShareLl = rootView.findViewById(id);
      if (fragmentSettingShareLl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new UserItemShareBinding((LinearLayout) rootView, fragmentSettingShareLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
