/*
 * Wraps one duration item layout. inflate builds activity_vip_page_duration_item, and bind
 * resolves its five children into final fields, with the FrameLayout root returned by getRoot. If
 * any child is absent, bind throws a NullPointerException naming the first missing ID in lookup
 * order.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityVipPageDurationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView vipAvgPrice;

  @NonNull
  public final TextView vipDurationTv;

  @NonNull
  public final ImageView vipHoverIv;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final TextView vipPriceTv;

  /**
   * Private, so bind is the only way to obtain an instance, and only once every child has been
   * resolved.
   */
  private ActivityVipPageDurationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView vipAvgPrice, @NonNull TextView vipDurationTv,
      @NonNull ImageView vipHoverIv, @NonNull RelativeLayout vipLayout,
      @NonNull TextView vipPriceTv) {
    this.rootView = rootView;
    this.vipAvgPrice = vipAvgPrice;
    this.vipDurationTv = vipDurationTv;
    this.vipHoverIv = vipHoverIv;
    this.vipLayout = vipLayout;
    this.vipPriceTv = vipPriceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent supplying only layout params, then adds the root to parent if
   * asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_page_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a null breaks out, id names that view. For
    // example, if vip_hover_iv is absent, the two text views are found first and the error reports
    // vip_hover_iv.
    missingId: {
      id = R.id.vip_avg_price;
      TextView vipAvgPrice = rootView.findViewById(id);
      if (vipAvgPrice == null) {
        break missingId;
      }

      id = R.id.vip_duration_tv;
      TextView vipDurationTv = rootView.findViewById(id);
      if (vipDurationTv == null) {
        break missingId;
      }

      id = R.id.vip_hover_iv;
      ImageView vipHoverIv = rootView.findViewById(id);
      if (vipHoverIv == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_price_tv;
      TextView vipPriceTv = rootView.findViewById(id);
      if (vipPriceTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class fails here
      // with a ClassCastException even though every child was found.
      return new ActivityVipPageDurationItemBinding((FrameLayout) rootView, vipAvgPrice,
          vipDurationTv, vipHoverIv, vipLayout, vipPriceTv);
    }
    // Converts the leftover ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
