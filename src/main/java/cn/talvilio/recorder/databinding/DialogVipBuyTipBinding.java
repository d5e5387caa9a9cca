/*
 * Gives typed access to the dialog_vip_buy_tip layout, whose LinearLayout root contains a cancel
 * ImageButton and a confirm Button. The one-argument inflate delegates with no parent. Both paths
 * end in bind, which looks up the two IDs and fails fast on the first one absent.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogVipBuyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the view under vip_cancel_ivbtn must be an ImageButton or a subclass,
   * or the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton vipCancelIvbtn;

  @NonNull
  public final Button vipConfirmBtn;

  private DialogVipBuyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton vipCancelIvbtn, @NonNull Button vipConfirmBtn) {
    this.rootView = rootView;
    this.vipCancelIvbtn = vipCancelIvbtn;
    this.vipConfirmBtn = vipConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_buy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyTipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.vip_cancel_ivbtn;
      ImageButton vipCancelIvbtn = rootView.findViewById(id);
      if (vipCancelIvbtn == null) {
        break missingId;
      }

      id = R.id.vip_confirm_btn;
      Button vipConfirmBtn = rootView.findViewById(id);
      if (vipConfirmBtn == null) {
        break missingId;
      }

      // The root cast is checked only here, after both lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than the missing-view error.
      return new DialogVipBuyTipBinding((LinearLayout) rootView, vipCancelIvbtn, vipConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
