/*
 * Gives the user-info screen typed references to fifteen views: avatar, name and intro rows with
 * their image and text views, a back image, a bind-phone row and its text, a progress bar, a
 * divider and a top LinearLayout. inflate loads activity_user_info and hands the root to bind.
 * bind checks every id in turn and only builds the object when all of them resolve, so any field
 * read from a finished binding is non-null. A layout that lacks any one of these views cannot be
 * bound at all.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls, and only
 * after every lookup has succeeded.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityUserInfoAvatarIv;

  @NonNull
  public final RelativeLayout activityUserInfoAvatarRl;

  @NonNull
  public final ImageView activityUserInfoBackIv;

  @NonNull
  public final RelativeLayout activityUserInfoIntroRl;

  @NonNull
  public final TextView activityUserInfoIntroTv;

  @NonNull
  public final RelativeLayout activityUserInfoNameRl;

  @NonNull
  public final TextView activityUserInfoNameTv;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView rightPic2;

  @NonNull
  public final ImageView rightPic3;

  @NonNull
  public final RelativeLayout rlBindphone;

  @NonNull
  public final ProgressBar settingCacheProgressBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvBindphone;

  /**
   * Argument order must match the order bind passes its locals. The fields take the same order, so
   * a swap between two parameters of the same type, such as the ImageViews or RelativeLayouts,
   * would compile but bind the wrong views.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityUserInfoAvatarIv,
      @NonNull RelativeLayout activityUserInfoAvatarRl, @NonNull ImageView activityUserInfoBackIv,
      @NonNull RelativeLayout activityUserInfoIntroRl, @NonNull TextView activityUserInfoIntroTv,
      @NonNull RelativeLayout activityUserInfoNameRl, @NonNull TextView activityUserInfoNameTv,
      @NonNull View divider, @NonNull ImageView pic, @NonNull ImageView rightPic2,
      @NonNull ImageView rightPic3, @NonNull RelativeLayout rlBindphone,
      @NonNull ProgressBar settingCacheProgressBar, @NonNull LinearLayout topLayout,
      @NonNull TextView tvBindphone) {
    this.rootView = rootView;
    this.activityUserInfoAvatarIv = activityUserInfoAvatarIv;
    this.activityUserInfoAvatarRl = activityUserInfoAvatarRl;
    this.activityUserInfoBackIv = activityUserInfoBackIv;
    this.activityUserInfoIntroRl = activityUserInfoIntroRl;
    this.activityUserInfoIntroTv = activityUserInfoIntroTv;
    this.activityUserInfoNameRl = activityUserInfoNameRl;
    this.activityUserInfoNameTv = activityUserInfoNameTv;
    this.divider = divider;
    this.pic = pic;
    this.rightPic2 = rightPic2;
    this.rightPic3 = rightPic3;
    this.rlBindphone = rlBindphone;
    this.settingCacheProgressBar = settingCacheProgressBar;
    this.topLayout = topLayout;
    this.tvBindphone = tvBindphone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Loads the layout with no parent and leaves it detached; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root itself,
    // which bind needs. Parent is used only for layout params, and addView below performs the one
    // attach. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so whichever check breaks out leaves id holding that
    // view's id for the error path below, and no lookups after it run.
    missingId: {
      id = R.id.activity_user_info_avatar_iv;
      // findViewById is generic, so the cast happens at this assignment: a view with this id that
      // is not an ImageView throws ClassCastException here instead of reaching the missing-view
      // message.
      ImageView activityUserInfoAvatarIv = rootView.findViewById(id);
      if (activityUserInfoAvatarIv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_avatar_rl;
      RelativeLayout activityUserInfoAvatarRl = rootView.findViewById(id);
      if (activityUserInfoAvatarRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_back_iv;
      ImageView activityUserInfoBackIv = rootView.findViewById(id);
      if (activityUserInfoBackIv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_intro_rl;
      RelativeLayout activityUserInfoIntroRl = rootView.findViewById(id);
      if (activityUserInfoIntroRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_intro_tv;
      TextView activityUserInfoIntroTv = rootView.findViewById(id);
      if (activityUserInfoIntroTv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_name_rl;
      RelativeLayout activityUserInfoNameRl = rootView.findViewById(id);
      if (activityUserInfoNameRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_name_tv;
      TextView activityUserInfoNameTv = rootView.findViewById(id);
      if (activityUserInfoNameTv == null) {
        break missingId;
      }

      // No narrower type is required here, so only absence of the id can fail this step.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.right_pic_2;
      ImageView rightPic2 = rootView.findViewById(id);
      if (rightPic2 == null) {
        break missingId;
      }

      id = R.id.right_pic_3;
      ImageView rightPic3 = rootView.findViewById(id);
      if (rightPic3 == null) {
        break missingId;
      }

      id = R.id.rl_bindphone;
      RelativeLayout rlBindphone = rootView.findViewById(id);
      if (rlBindphone == null) {
        break missingId;
      }

      id = R.id.setting_cache_progressBar;
      ProgressBar settingCacheProgressBar = rootView.findViewById(id);
      if (settingCacheProgressBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_bindphone;
      TextView tvBindphone = rootView.findViewById(id);
      if (tvBindphone == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must itself be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, activityUserInfoAvatarIv,
          activityUserInfoAvatarRl, activityUserInfoBackIv, activityUserInfoIntroRl,
          activityUserInfoIntroTv, activityUserInfoNameRl, activityUserInfoNameTv, divider, pic,
          rightPic2, rightPic3, rlBindphone, settingCacheProgressBar, topLayout, tvBindphone);
    }
    // Converts the id to its resource name so the message names the view. For example, if every
    // view before pic is present but pic is not, id holds R.id.pic, rightPic2 onward are never
    // searched, and the message ends in id/pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
