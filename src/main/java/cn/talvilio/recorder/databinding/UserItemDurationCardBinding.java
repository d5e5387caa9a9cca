/*
 * Wraps the user_item_duration_card layout, whose root LinearLayout is exposed both through
 * getRoot and as fragmentSettingDurationCardLl, so the two fields hold the same view. Both inflate
 * overloads end in bind, which looks up no children.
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

public final class UserItemDurationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingDurationCardLl;

  private UserItemDurationCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingDurationCardLl) {
    this.rootView = rootView;
    this.fragmentSettingDurationCardLl = fragmentSettingDurationCardLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDurationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDurationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_duration_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDurationCardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so null is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout fragmentSettingDurationCardLl = (LinearLayout) rootView;

    return new UserItemDurationCardBinding((LinearLayout) rootView, fragmentSettingDurationCardLl);
  }
}
