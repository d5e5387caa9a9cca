/*
 * Gives typed access to the views of the user_item_app_version layout: a LinearLayout root, a
 * RelativeLayout, two TextViews and two ImageViews. Both inflate overloads end in bind, which can
 * also be called on a root inflated elsewhere. bind looks up each child by ID before calling the
 * private constructor, so a built instance holds no null view.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class UserItemAppVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentSettingVersionRl;

  @NonNull
  public final TextView fragmentSettingVersionTv;

  @NonNull
  public final ImageView iconVersion;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView version;

  private UserItemAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentSettingVersionRl,
      @NonNull TextView fragmentSettingVersionTv, @NonNull ImageView iconVersion,
      @NonNull ImageView rightIcon, @NonNull TextView version) {
    this.rootView = rootView;
    this.fragmentSettingVersionRl = fragmentSettingVersionRl;
    this.fragmentSettingVersionTv = fragmentSettingVersionTv;
    this.iconVersion = iconVersion;
    this.rightIcon = rightIcon;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so it gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make fitting layout params, while false keeps the root
    // detached so the call returns it rather than parent. Attaching is then done by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_item_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAppVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first view not found. The
    // lookups run in the order below and stop at the first miss.
    missingId: {
      id = R.id.fragment_setting_version_rl;
      RelativeLayout fragmentSettingVersionRl = rootView.findViewById(id);
      if (fragmentSettingVersionRl == null) {
        break missingId;
      }

      id = R.id.fragment_setting_version_tv;
      TextView fragmentSettingVersionTv = rootView.findViewById(id);
      if (fragmentSettingVersionTv == null) {
        break missingId;
      }

      id = R.id.icon_version;
      ImageView iconVersion = rootView.findViewById(id);
      if (iconVersion == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new UserItemAppVersionBinding((LinearLayout) rootView, fragmentSettingVersionRl,
          fragmentSettingVersionTv, iconVersion, rightIcon, version);
    }
    // getResourceName gives the full resource name, so a missing icon_version yields a message
    // ending in id/icon_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
