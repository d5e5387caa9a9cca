/*
 * Gives the nickname-editing screen typed references to a back ImageView, a save Button and an
 * EditText under a LinearLayout root. Either inflate overload loads
 * activity_user_info_modify_nick_name and hands the root to bind. bind resolves the three ids in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityUserInfoModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityModifyNicknameBack;

  @NonNull
  public final Button activityModifyNicknameSave;

  @NonNull
  public final EditText activityPersonalNicknameChangeEt;

  private ActivityUserInfoModifyNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityModifyNicknameBack, @NonNull Button activityModifyNicknameSave,
      @NonNull EditText activityPersonalNicknameChangeEt) {
    this.rootView = rootView;
    this.activityModifyNicknameBack = activityModifyNicknameBack;
    this.activityModifyNicknameSave = activityModifyNicknameSave;
    this.activityPersonalNicknameChangeEt = activityPersonalNicknameChangeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root, not the parent. The manual
    // addView is the only attach, and it throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_user_info_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup. A break therefore leaves it on the first absent view,
    // and the views after that one are not searched.
    missingId: {
      id = R.id.activity_modify_nickname_back;
      ImageView activityModifyNicknameBack = rootView.findViewById(id);
      if (activityModifyNicknameBack == null) {
        break missingId;
      }

      id = R.id.activity_modify_nickname_save;
      // findViewById's result is cast to Button on assignment, so a non-Button with this id throws
      // ClassCastException rather than being reported as missing.
      Button activityModifyNicknameSave = rootView.findViewById(id);
      if (activityModifyNicknameSave == null) {
        break missingId;
      }

      id = R.id.activity_personal_nickname_change_et;
      EditText activityPersonalNicknameChangeEt = rootView.findViewById(id);
      if (activityPersonalNicknameChangeEt == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root class throws ClassCastException even
      // after all children resolved.
      return new ActivityUserInfoModifyNickNameBinding((LinearLayout) rootView,
          activityModifyNicknameBack, activityModifyNicknameSave, activityPersonalNicknameChangeEt);
    }
    // For example, if the back image exists but the save button does not, id holds
    // R.id.activity_modify_nickname_save, the EditText is never looked up, and the message ends in
    // id/activity_modify_nickname_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
