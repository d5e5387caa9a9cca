/*
 * Binds the layout_vip_coupon_view layout, a RelativeLayout root with six required children: a
 * sale button image and five text views for the flash unit, sale countdown, sale name, original
 * price and special price. Both inflate overloads inflate the layout and call bind. Bind looks the
 * children up one after another and builds the binding only when all six are found. The first
 * missing child ends the search with a NullPointerException naming it.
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
 * 优惠券相关
 */
public final class LayoutVipCouponViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSaleBtn;

  @NonNull
  public final TextView tvFlashUnit;

  @NonNull
  public final TextView tvSaleDownTime;

  /**
   * 折扣活动名称
   */
  @NonNull
  public final TextView tvSaleName;

  /**
   * 原始价
   */
  @NonNull
  public final TextView tvSalePrice;

  /**
   * 特惠价
   */
  @NonNull
  public final TextView tvSaleSelectPrice;

  private LayoutVipCouponViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSaleBtn, @NonNull TextView tvFlashUnit,
      @NonNull TextView tvSaleDownTime, @NonNull TextView tvSaleName,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSaleSelectPrice) {
    this.rootView = rootView;
    this.ivSaleBtn = ivSaleBtn;
    this.tvFlashUnit = tvFlashUnit;
    this.tvSaleDownTime = tvSaleDownTime;
    this.tvSaleName = tvSaleName;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleSelectPrice = tvSaleSelectPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters here. Attaching follows separately,
    // so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, which is what the error path reads after a break.
    missingId: {
      id = R.id.iv_sale_btn;
      ImageView ivSaleBtn = rootView.findViewById(id);
      if (ivSaleBtn == null) {
        break missingId;
      }

      id = R.id.tv_flash_unit;
      TextView tvFlashUnit = rootView.findViewById(id);
      if (tvFlashUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = rootView.findViewById(id);
      if (tvSaleDownTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_name;
      TextView tvSaleName = rootView.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_select_price;
      TextView tvSaleSelectPrice = rootView.findViewById(id);
      if (tvSaleSelectPrice == null) {
        break missingId;
      }

      return new LayoutVipCouponViewBinding((RelativeLayout) rootView, ivSaleBtn, tvFlashUnit,
          tvSaleDownTime, tvSaleName, tvSalePrice, tvSaleSelectPrice);
    }
    // Example: if iv_sale_btn, tv_flash_unit and tv_sale_down_time are found but tv_sale_name is
    // not, id still holds R.id.tv_sale_name. The last two lookups never run, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
