/*
 * Gives the introduction-editing screen typed references to a back ImageView, an EditText and a
 * save Button under a LinearLayout root. inflate loads activity_user_info_modify_introduct and
 * passes the tree to bind, which resolves the three ids in order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find. bind can also be
 * used on a view inflated elsewhere.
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

public final class ActivityUserInfoModifyIntroductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityModifyIntroBack;

  @NonNull
  public final EditText activityModifyIntroEt;

  @NonNull
  public final Button activityModifyIntroSave;

  private ActivityUserInfoModifyIntroductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityModifyIntroBack, @NonNull EditText activityModifyIntroEt,
      @NonNull Button activityModifyIntroSave) {
    this.rootView = rootView;
    this.activityModifyIntroBack = activityModifyIntroBack;
    this.activityModifyIntroEt = activityModifyIntroEt;
    this.activityModifyIntroSave = activityModifyIntroSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because attachToRoot is false. With attachToParent
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info_modify_introduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first failure and id keeps that failing id for the message after the
    // block.
    missingId: {
      id = R.id.activity_modify_intro_back;
      ImageView activityModifyIntroBack = rootView.findViewById(id);
      if (activityModifyIntroBack == null) {
        break missingId;
      }

      id = R.id.activity_modify_intro_et;
      // A view with this id that is not an EditText throws ClassCastException at this assignment
      // rather than taking the missing-view path.
      EditText activityModifyIntroEt = rootView.findViewById(id);
      if (activityModifyIntroEt == null) {
        break missingId;
      }

      id = R.id.activity_modify_intro_save;
      Button activityModifyIntroSave = rootView.findViewById(id);
      if (activityModifyIntroSave == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityUserInfoModifyIntroductBinding((LinearLayout) rootView,
          activityModifyIntroBack, activityModifyIntroEt, activityModifyIntroSave);
    }
    // For example, if the back image and the EditText exist but the save button does not, id holds
    // R.id.activity_modify_intro_save and the message ends in id/activity_modify_intro_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
