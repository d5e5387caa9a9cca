/*
 * Binds the dialog_unbind_phone layout, keeping its LinearLayout root and the two text views for
 * cancelling and unbinding. inflate creates the views and calls bind, which returns a binding only
 * when both IDs resolve and otherwise throws, naming the missing one.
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

public final class DialogUnbindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id.tv_cancle in bind, so renaming the layout ID means changing that
   * constant there as well.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvUnbindPhone;

  private DialogUnbindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvUnbindPhone) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvUnbindPhone = tvUnbindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unbind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_cancle is absent, tv_unbind_phone is never looked up and the exception names
      // tv_cancle.
      id = R.id.tv_cancle;
      TextView tvCancle = (TextView) rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_unbind_phone;
      TextView tvUnbindPhone = (TextView) rootView.findViewById(id);
      if (tvUnbindPhone == null) {
        break missingId;
      }

      return new DialogUnbindPhoneBinding((LinearLayout) rootView, tvCancle, tvUnbindPhone);
    }
    // Runs only after a break from the block above, so id is always an ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
