/*
 * Binds the user_item_prize layout, giving typed access to its LinearLayout root and a nested
 * LinearLayout looked up by ID. The inflate overloads hand the new root to bind, which throws if
 * the child is absent and otherwise calls the private constructor.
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

public final class UserItemPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingUsePrizeLl;

  private UserItemPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingUsePrizeLl) {
    this.rootView = rootView;
    this.fragmentSettingUsePrizeLl = fragmentSettingUsePrizeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the root as the return value while parent supplies layout params.
    // Attaching by hand needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks past the return to the throw below, with id still set.
    missingId: {
      id = R.id.fragment_setting_use_prize_ll;
      LinearLayout fragmentSettingUsePrizeLl = rootView.findViewById(id);
      if (fragmentSettingUsePrizeLl == null) {
        break missingId;
      }

      return new UserItemPrizeBinding((LinearLayout) rootView, fragmentSettingUsePrizeLl);
    }
    // For this layout the message ends in id/fragment_setting_use_prize_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
