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

/**
 * A view Binding object
 * for the <code>user_item_vip.xml</code> layout file.
 */
public final class UserItemVipBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentSettingVipBanner;

  @NonNull
  public final ImageView fragmentSettingVipCreateBtn;

  @NonNull
  public final TextView fragmentSettingVipDurationTxt;

  @NonNull
  public final LinearLayout fragmentSettingVipStatusLl;

  @NonNull
  public final TextView fragmentSettingVipValidTxt;

  /**
   * The root layout itself.
   */
  @NonNull
  public final LinearLayout fragmentVipSettingVipLlayout;

  private UserItemVipBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentSettingVipBanner,
      @NonNull ImageView fragmentSettingVipCreateBtn,
      @NonNull TextView fragmentSettingVipDurationTxt,
      @NonNull LinearLayout fragmentSettingVipStatusLl,
      @NonNull TextView fragmentSettingVipValidTxt,
      @NonNull LinearLayout fragmentVipSettingVipLlayout) {
    this.rootView = rootView;
    this.fragmentSettingVipBanner = fragmentSettingVipBanner;
    this.fragmentSettingVipCreateBtn = fragmentSettingVipCreateBtn;
    this.fragmentSettingVipDurationTxt = fragmentSettingVipDurationTxt;
    this.fragmentSettingVipStatusLl = fragmentSettingVipStatusLl;
    this.fragmentSettingVipValidTxt = fragmentSettingVipValidTxt;
    this.fragmentVipSettingVipLlayout = fragmentVipSettingVipLlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link UserItemVipBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link UserItemVipBinding}.
   */
  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link UserItemVipBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link UserItemVipBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so view is always the
    // layout's own root.
    View view = inflater.inflate(R.layout.user_item_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link UserItemVipBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link UserItemVipBinding}.
   */
  @NonNull
  public static UserItemVipBinding bind(@NonNull View rootView) {
    // Finds views.
    int id;
    // Views are checked in field order, and id is set before each lookup. After a break, id names
    // the first missing view. For example, if the banner is found but the create button is not,
    // the message names fragment_setting_vip_create_btn.
    missingId: {
      id = R.id.fragment_setting_vip_banner;
      RelativeLayout fragmentSettingVipBanner = rootView.findViewById(id);
      if (fragmentSettingVipBanner == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_create_btn;
      // Each lookup is assigned to the field's type; a view with this ID of another class throws
      // ClassCastException rather than returning null.
      ImageView fragmentSettingVipCreateBtn = rootView.findViewById(id);
      if (fragmentSettingVipCreateBtn == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_duration_txt;
      TextView fragmentSettingVipDurationTxt = rootView.findViewById(id);
      if (fragmentSettingVipDurationTxt == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_status_ll;
      LinearLayout fragmentSettingVipStatusLl = rootView.findViewById(id);
      if (fragmentSettingVipStatusLl == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_valid_txt;
      TextView fragmentSettingVipValidTxt = rootView.findViewById(id);
      if (fragmentSettingVipValidTxt == null) {
        break missingId;
      }

      // This field is the root itself, so it needs no lookup or null check and is always the same
      // object as rootView.
      LinearLayout fragmentVipSettingVipLlayout = (LinearLayout) rootView;

      return new UserItemVipBinding((LinearLayout) rootView, fragmentSettingVipBanner,
          fragmentSettingVipCreateBtn, fragmentSettingVipDurationTxt, fragmentSettingVipStatusLl,
          fragmentSettingVipValidTxt, fragmentVipSettingVipLlayout);
    }
    // Reached only through a break; every path that finds all five views returns inside the block.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
