/*
 * Wraps one payment-type item layout. inflate builds activity_vip_page_payway_item, and bind
 * resolves three children, two images and a text view, into final fields behind a LinearLayout
 * root. A missing child makes bind throw a NullPointerException naming it.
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

public final class ActivityVipPagePaywayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payTypeStatus;

  @NonNull
  public final TextView vipPayTypeNameTv;

  @NonNull
  public final ImageView vipPayTypePic;

  /**
   * Only bind reaches this, after all three lookups have succeeded.
   */
  private ActivityVipPagePaywayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView payTypeStatus, @NonNull TextView vipPayTypeNameTv,
      @NonNull ImageView vipPayTypePic) {
    this.rootView = rootView;
    this.payTypeStatus = payTypeStatus;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
    this.vipPayTypePic = vipPayTypePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only provides layout params; when attachToParent is true, parent
   * must be non-null because addView is then called on it.
   */
  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_page_payway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's ID. For example, a missing vip_pay_type_name_tv is reported even if vip_pay_type_pic
    // is also missing, because the pic is never looked up.
    missingId: {
      id = R.id.pay_type_status;
      ImageView payTypeStatus = rootView.findViewById(id);
      if (payTypeStatus == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_name_tv;
      TextView vipPayTypeNameTv = rootView.findViewById(id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_pic;
      ImageView vipPayTypePic = rootView.findViewById(id);
      if (vipPayTypePic == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityVipPagePaywayItemBinding((LinearLayout) rootView, payTypeStatus,
          vipPayTypeNameTv, vipPayTypePic);
    }
    // The break leaves id set to the absent view, and this resolves it to a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
