/*
 * Gives typed access to the user_item_feedback_online layout: a LinearLayout root, a nested
 * LinearLayout, a RelativeLayout and a TextView. Both inflate overloads end in bind, which finds
 * all three children by ID and only then calls the private constructor. A missing child aborts
 * with an exception naming it.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class UserItemFeedbackOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingFeedbackOnlineLl;

  @NonNull
  public final RelativeLayout rlMsgReward;

  @NonNull
  public final TextView tvMsgReward;

  private UserItemFeedbackOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingFeedbackOnlineLl,
      @NonNull RelativeLayout rlMsgReward, @NonNull TextView tvMsgReward) {
    this.rootView = rootView;
    this.fragmentSettingFeedbackOnlineLl = fragmentSettingFeedbackOnlineLl;
    this.rlMsgReward = rlMsgReward;
    this.tvMsgReward = tvMsgReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The root is added to it by hand when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_item_feedback_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. If rl_msg_reward is absent, the break leaves id equal to
    // R.id.rl_msg_reward and tv_msg_reward is never searched.
    missingId: {
      id = R.id.fragment_setting_feedback_online_ll;
      LinearLayout fragmentSettingFeedbackOnlineLl = rootView.findViewById(id);
      if (fragmentSettingFeedbackOnlineLl == null) {
        break missingId;
      }

      id = R.id.rl_msg_reward;
      RelativeLayout rlMsgReward = rootView.findViewById(id);
      if (rlMsgReward == null) {
        break missingId;
      }

      id = R.id.tv_msg_reward;
      TextView tvMsgReward = rootView.findViewById(id);
      if (tvMsgReward == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a LinearLayout.
      return new UserItemFeedbackOnlineBinding((LinearLayout) rootView,
          fragmentSettingFeedbackOnlineLl, rlMsgReward, tvMsgReward);
    }
    // The full resource name makes the message readable, for example ending in id/rl_msg_reward in
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
