/*
 * Binds the views of the third coupon dialog layout: the close and submit entries, three price
 * lines, the saving line and two title lines. inflate always inflates detached and attaches only
 * on request, then passes the root to bind. bind resolves the eight TextViews in declaration order
 * and returns a binding only if none is absent. Otherwise it throws with the first absent id's
 * resource name. The root is cast to LinearLayout without a check.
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
 * Typed view references for dialog_layout_coupon3: the close and submit entries, the three price
 * lines, the saving and the two title lines, resolved once in bind.
 */
public final class DialogLayoutCoupon3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvFinalSalePrice;

  @NonNull
  public final TextView tvInitialPrice;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * This constructor is reachable only from bind, which calls it after all eight lookups returned
   * views. The public final fields can therefore be read directly without null checks.
   */
  private DialogLayoutCoupon3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSubmit, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvFinalSalePrice,
      @NonNull TextView tvInitialPrice, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFinalPrice = tvFinalPrice;
    this.tvFinalSalePrice = tvFinalSalePrice;
    this.tvInitialPrice = tvInitialPrice;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * The return type is narrowed from View to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCoupon3Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the attach branch, which would dereference
    // the parent, is never taken here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCoupon3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_coupon3, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent ends in a NullPointerException here, because
      // nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCoupon3Binding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order, so only the first absent view is reported. For example, if
    // both tv_title1 and tv_title2 are absent, the message names tv_title1.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = (TextView) rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = (TextView) rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_final_sale_price;
      TextView tvFinalSalePrice = (TextView) rootView.findViewById(id);
      if (tvFinalSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_initial_price;
      TextView tvInitialPrice = (TextView) rootView.findViewById(id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new DialogLayoutCoupon3Binding((LinearLayout) rootView, btnClose, btnSubmit,
          tvDiscountPrice, tvFinalPrice, tvFinalSalePrice, tvInitialPrice, tvTitle1, tvTitle2);
    }
    // Lookups end here only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
