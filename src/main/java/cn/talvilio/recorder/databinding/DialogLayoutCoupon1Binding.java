/*
 * Binds the views of the first coupon dialog layout: the close and confirm entries and four coupon
 * texts. Both inflate overloads end in bind, which checks the six TextViews in a fixed order and
 * stops at the first one that is absent. A complete set yields a binding and a gap yields an
 * exception. The root view is cast to LinearLayout, so any other root type fails with a
 * ClassCastException.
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
 * Typed view references for dialog_layout_coupon1: the close and confirm entries and the four
 * coupon texts, resolved once in bind.
 */
public final class DialogLayoutCoupon1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvCouponDown;

  @NonNull
  public final TextView tvCouponIntro;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponRemark;

  private DialogLayoutCoupon1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnConfirm, @NonNull TextView tvCouponDown, @NonNull TextView tvCouponIntro,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponRemark) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvCouponDown = tvCouponDown;
    this.tvCouponIntro = tvCouponIntro;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRemark = tvCouponRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left unattached, so the
   * caller adds it, for example through setContentView.
   */
  @NonNull
  public static DialogLayoutCoupon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCoupon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_coupon1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCoupon1Binding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call to the throw below. For example, if btn_close is
    // found but btn_confirm is not, id is R.id.btn_confirm when the loop exits.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_coupon_down;
      TextView tvCouponDown = (TextView) rootView.findViewById(id);
      if (tvCouponDown == null) {
        break missingId;
      }

      id = R.id.tv_coupon_intro;
      TextView tvCouponIntro = (TextView) rootView.findViewById(id);
      if (tvCouponIntro == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = (TextView) rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_remark;
      TextView tvCouponRemark = (TextView) rootView.findViewById(id);
      if (tvCouponRemark == null) {
        break missingId;
      }

      return new DialogLayoutCoupon1Binding((LinearLayout) rootView, btnClose, btnConfirm,
          tvCouponDown, tvCouponIntro, tvCouponPrice, tvCouponRemark);
    }
    // getResourceName turns the int id into its full resource name, so the error names the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
