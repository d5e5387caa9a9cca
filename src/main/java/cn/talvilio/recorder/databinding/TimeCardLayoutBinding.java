/*
 * Binds the time_card_layout layout: a RelativeLayout root, exposed both through getRoot and as
 * rlSettingTimeCard, plus a LinearLayout and two TextViews looked up by ID. inflate creates the
 * view tree and hands it to bind. bind checks the three looked-up children in order and throws a
 * NullPointerException naming the first missing ID.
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

public final class TimeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingTimeCardLl;

  @NonNull
  public final RelativeLayout rlSettingTimeCard;

  @NonNull
  public final TextView tvCardAlter;

  @NonNull
  public final TextView tvDuration;

  private TimeCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentSettingTimeCardLl,
      @NonNull RelativeLayout rlSettingTimeCard, @NonNull TextView tvCardAlter,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.fragmentSettingTimeCardLl = fragmentSettingTimeCardLl;
    this.rlSettingTimeCard = rlSettingTimeCard;
    this.tvCardAlter = tvCardAlter;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.time_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This check runs first, so a missing fragment_setting_time_card_ll is reported ahead of any
      // other missing ID.
      LinearLayout fragmentSettingTimeCardLl = (LinearLayout) rootView.findViewById(id = R.id.fragment_setting_time_card_ll);
      if (fragmentSettingTimeCardLl == null) {
        break missingId;
      }

      // This field uses the root itself with no lookup. id is left unchanged, so a later failure
      // still names the correct child.
      RelativeLayout rlSettingTimeCard = (RelativeLayout) rootView;

      TextView tvCardAlter = (TextView) rootView.findViewById(id = R.id.tv_card_alter);
      if (tvCardAlter == null) {
        break missingId;
      }

      // If only tv_duration is missing, id holds R.id.tv_duration after this line and the message
      // names it.
      TextView tvDuration = (TextView) rootView.findViewById(id = R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView and rlSettingTimeCard refer to the same RelativeLayout instance, and the cast
      // requires the root to be that type.
      return new TimeCardLayoutBinding((RelativeLayout) rootView, fragmentSettingTimeCardLl,
          rlSettingTimeCard, tvCardAlter, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
