/*
 * Binds the layout_vip_coupon layout: the LinearLayout root, exposed again as llCoupon, plus two
 * required text views for the coupon amount and the countdown. Either inflate overload inflates
 * the layout and calls bind. Bind casts the root and then looks up tv_coupon_money and
 * tv_vip_time_count_down in that order, returning a binding only when both are present.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * VIP激活个人优惠券及时间倒计时 tips
 */
public final class LayoutVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  /**
   * 优惠券金额
   */
  @NonNull
  public final TextView tvCouponMoney;

  /**
   * 显示VIP过期时间或激活优惠券过期时间
   */
  @NonNull
  public final TextView tvVipTimeCountDown;

  private LayoutVipCouponBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoupon,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvVipTimeCountDown) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.tvCouponMoney = tvCouponMoney;
    this.tvVipTimeCountDown = tvVipTimeCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for llCoupon; it is the root itself, so it matches getRoot.
      LinearLayout llCoupon = (LinearLayout) rootView;

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If tv_coupon_money is found but this view is not,
      // the exception names tv_vip_time_count_down; if tv_coupon_money is missing, this lookup
      // never runs.
      id = R.id.tv_vip_time_count_down;
      TextView tvVipTimeCountDown = rootView.findViewById(id);
      if (tvVipTimeCountDown == null) {
        break missingId;
      }

      return new LayoutVipCouponBinding((LinearLayout) rootView, llCoupon, tvCouponMoney,
          tvVipTimeCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
