/*
 * Binds the user_item_recommend_ad layout, whose root LinearLayout serves both as getRoot and as
 * fragmentSettingRecommendAdLl. Both inflate overloads end in bind, which performs no child
 * lookups.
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

public final class UserItemRecommendAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingRecommendAdLl;

  private UserItemRecommendAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingRecommendAdLl) {
    this.rootView = rootView;
    this.fragmentSettingRecommendAdLl = fragmentSettingRecommendAdLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRecommendAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRecommendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the root itself. Parent gives layout params, and the addView
    // below requires it non-null.
    View root = inflater.inflate(R.layout.user_item_recommend_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRecommendAdBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this one cast object, and any root other than a LinearLayout throws
    // ClassCastException.
    LinearLayout fragmentSettingRecommendAdLl = (LinearLayout) rootView;

    return new UserItemRecommendAdBinding((LinearLayout) rootView, fragmentSettingRecommendAdLl);
  }
}
