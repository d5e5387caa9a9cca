/*
 * Binds the views of the layout_coupon_countdown_time layout: a triangle image, a countdown text,
 * and the RelativeLayout root, which is exposed both through getRoot and as rlCouponCountdownTime.
 * The inflate overloads inflate the layout and delegate to bind. Bind resolves the two looked-up
 * children in order and builds the binding only if both exist.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 优惠券倒计时 tips
 */
public final class LayoutCouponCountdownTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RelativeLayout rlCouponCountdownTime;

  @NonNull
  public final TextView tvCouponCountdown;

  private LayoutCouponCountdownTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull RelativeLayout rlCouponCountdownTime,
      @NonNull TextView tvCouponCountdown) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.rlCouponCountdownTime = rlCouponCountdownTime;
    this.tvCouponCountdown = tvCouponCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponCountdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponCountdownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_countdown_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponCountdownTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      // The root itself stands in for rlCouponCountdownTime, so this field needs no lookup and
      // cannot be missing; it is the same object getRoot returns.
      RelativeLayout rlCouponCountdownTime = (RelativeLayout) rootView;

      // Reached only after iv_triangle was found. If iv_triangle is absent, the checks stop there,
      // tv_coupon_countdown is never searched, and the error names iv_triangle.
      id = R.id.tv_coupon_countdown;
      TextView tvCouponCountdown = rootView.findViewById(id);
      if (tvCouponCountdown == null) {
        break missingId;
      }

      return new LayoutCouponCountdownTimeBinding((RelativeLayout) rootView, ivTriangle,
          rlCouponCountdownTime, tvCouponCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
