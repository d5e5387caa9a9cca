/*
 * Gives typed access to the user_item_feedback layout: its LinearLayout root and one nested
 * LinearLayout found by ID. The inflate overloads lead into bind, which checks that the nested
 * view exists before the private constructor runs, so the fields are never null.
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

public final class UserItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingFeedbackLl;

  private UserItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingFeedbackLl) {
    this.rootView = rootView;
    this.fragmentSettingFeedbackLl = fragmentSettingFeedbackLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root instead of parent, while parent still
    // shapes its layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set.
    missingId: {
      id = R.id.fragment_setting_feedback_ll;
      LinearLayout fragmentSettingFeedbackLl = rootView.findViewById(id);
      if (fragmentSettingFeedbackLl == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new UserItemFeedbackBinding((LinearLayout) rootView, fragmentSettingFeedbackLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
