/*
 * Binds the item_coupon layout: a FrameLayout root holding a LinearLayout, a RelativeLayout and
 * three text views (tv_vip_desc, tv_vip_price, vip_duration_tv). inflate produces the tree and
 * passes it to bind. bind resolves the five children in declaration order and constructs the
 * holder only after every one is found, so no public field is ever null. A missing child stops the
 * lookup at once and surfaces as a NullPointerException carrying that child's resource name.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView vipDurationTv;

  @NonNull
  public final RelativeLayout vipLayout;

  private ItemCouponBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipPrice, @NonNull TextView vipDurationTv,
      @NonNull RelativeLayout vipLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvVipDesc = tvVipDesc;
    this.tvVipPrice = tvVipPrice;
    this.vipDurationTv = vipDurationTv;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false keeps the inflater from attaching, so the
    // explicit addView below is the only attach point.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if only vip_layout is missing, the
    // first four lookups pass and the message names vip_layout.
    int id;
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = rootView.findViewById(id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.vip_duration_tv;
      TextView vipDurationTv = rootView.findViewById(id);
      if (vipDurationTv == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout. Any other type throws
      // ClassCastException.
      return new ItemCouponBinding((FrameLayout) rootView, mainLayout, tvVipDesc, tvVipPrice,
          vipDurationTv, vipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
