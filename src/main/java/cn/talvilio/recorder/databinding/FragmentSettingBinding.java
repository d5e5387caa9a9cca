/*
 * Binds fragment_setting, whose root is a ScrollView, to five typed fields: an avatar image, three
 * text views and a LinearLayout. inflate builds that tree and delegates to bind, which looks up
 * each id in order. bind constructs the binding only once all five views are present; otherwise it
 * throws with the name of the first missing id.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * A ScrollView hosts a single direct child, so the five views lie deeper; findViewById searches
   * the whole subtree, so their depth does not matter to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fragmentSettingAvatarIv;

  @NonNull
  public final TextView fragmentSettingIntroduceTv;

  @NonNull
  public final TextView fragmentSettingNickNameTv;

  @NonNull
  public final TextView fragmentSettingTelTv;

  /**
   * Typed LinearLayout, so the view with id fragment_setting_user_setting_rl must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout fragmentSettingUserSettingRl;

  private FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull ImageView fragmentSettingAvatarIv,
      @NonNull TextView fragmentSettingIntroduceTv, @NonNull TextView fragmentSettingNickNameTv,
      @NonNull TextView fragmentSettingTelTv,
      @NonNull LinearLayout fragmentSettingUserSettingRl) {
    this.rootView = rootView;
    this.fragmentSettingAvatarIv = fragmentSettingAvatarIv;
    this.fragmentSettingIntroduceTv = fragmentSettingIntroduceTv;
    this.fragmentSettingNickNameTv = fragmentSettingNickNameTv;
    this.fragmentSettingTelTv = fragmentSettingTelTv;
    this.fragmentSettingUserSettingRl = fragmentSettingUserSettingRl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the ScrollView root that bind
    // casts; attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The avatar lookup comes first, so its id is the one reported when it and any later view
      // are both missing.
      id = R.id.fragment_setting_avatar_iv;
      ImageView fragmentSettingAvatarIv = rootView.findViewById(id);
      if (fragmentSettingAvatarIv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_introduce_tv;
      TextView fragmentSettingIntroduceTv = rootView.findViewById(id);
      if (fragmentSettingIntroduceTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_nick_name_tv;
      TextView fragmentSettingNickNameTv = rootView.findViewById(id);
      if (fragmentSettingNickNameTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_tel_tv;
      TextView fragmentSettingTelTv = rootView.findViewById(id);
      if (fragmentSettingTelTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_user_setting_rl;
      LinearLayout fragmentSettingUserSettingRl = rootView.findViewById(id);
      if (fragmentSettingUserSettingRl == null) {
        break missingId;
      }

      // All five views were found; a root that is not a ScrollView would throw ClassCastException
      // at this cast.
      return new FragmentSettingBinding((ScrollView) rootView, fragmentSettingAvatarIv,
          fragmentSettingIntroduceTv, fragmentSettingNickNameTv, fragmentSettingTelTv,
          fragmentSettingUserSettingRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from the line above, so a crash log identifies
    // the missing layout id directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
