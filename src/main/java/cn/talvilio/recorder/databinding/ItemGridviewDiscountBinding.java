/*
 * Binds item_gridview_discount, a LinearLayout root with the discount_pic image and the
 * vip_pay_type_name_tv label. inflate hands the inflated tree to bind. bind resolves the image
 * first and the label second, and returns a holder only when both exist.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ItemGridviewDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discountPic;

  @NonNull
  public final TextView vipPayTypeNameTv;

  private ItemGridviewDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView discountPic, @NonNull TextView vipPayTypeNameTv) {
    this.rootView = rootView;
    this.discountPic = discountPic;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. The parent, if given, supplies layout params, and the
    // attach happens only in the branch below.
    View root = inflater.inflate(R.layout.item_gridview_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewDiscountBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks out with id still set. So the exception names
    // discount_pic if the image is absent, and vip_pay_type_name_tv otherwise.
    missingId: {
      id = R.id.discount_pic;
      ImageView discountPic = rootView.findViewById(id);
      if (discountPic == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_name_tv;
      TextView vipPayTypeNameTv = rootView.findViewById(id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new ItemGridviewDiscountBinding((LinearLayout) rootView, discountPic, vipPayTypeNameTv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
