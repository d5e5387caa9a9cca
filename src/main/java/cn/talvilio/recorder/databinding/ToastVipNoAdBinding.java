/*
 * Binds the toast_vip_no_ad layout to a holder with a single child reference. The inflate
 * overloads create the view tree from that layout and call bind. bind resolves the toast_title
 * TextView under the RelativeLayout root and throws a NullPointerException naming that ID if it is
 * missing.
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

/**
 * VIP无广告提示 (VipNoAdToast)
 */
public final class ToastVipNoAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toastTitle;

  private ToastVipNoAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastVipNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the result is unattached and its root
    // has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVipNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView needs a non-null parent; the inflater call itself never
    // attaches.
    View root = inflater.inflate(R.layout.toast_vip_no_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVipNoAdBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens, so a break from this block can only mean toast_title is absent.
    missingId: {
      id = R.id.toast_title;
      TextView toastTitle = (TextView) rootView.findViewById(id);
      if (toastTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException, not the
      // NullPointerException used for missing views.
      return new ToastVipNoAdBinding((RelativeLayout) rootView, toastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
