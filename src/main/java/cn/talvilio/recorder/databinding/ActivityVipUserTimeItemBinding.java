/*
 * Wraps one user time item layout. inflate builds activity_vip_user_time_item, and bind resolves a
 * price text, a time text and an inner RelativeLayout under a RelativeLayout root. The first
 * absent child, in that order, is named in a NullPointerException.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityVipUserTimeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * A child found by ID inside the root, kept separate from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout vipLayout;

  private ActivityVipUserTimeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull RelativeLayout vipLayout) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipUserTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only shapes layout params; when attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityVipUserTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_user_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipUserTimeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up, so a break carries out the first missing one. For
    // example, with tv_time absent, tv_price is found and the error names tv_time without ever
    // looking up vip_layout.
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityVipUserTimeItemBinding((RelativeLayout) rootView, tvPrice, tvTime,
          vipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
