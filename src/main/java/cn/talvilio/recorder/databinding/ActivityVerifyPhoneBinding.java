/*
 * Gives the phone-verification screen typed references to a phone EditText and a TextView under a
 * LinearLayout root. inflate loads activity_verify_phone and hands the root to bind. bind returns
 * a binding only when both ids resolve, and otherwise throws a NullPointerException naming the
 * absent one.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPhone,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root. A true attachToParent with
    // a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id.edt_phone is the same constant ActivityUpdatebindPhoneBinding looks up; ids are
      // shared across layouts, and each binding searches only the tree it was given.
      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, edtPhone, tvPhoneNum);
    }
    // For example, if edt_phone exists but tv_phone_num does not, id holds R.id.tv_phone_num and
    // the message ends in id/tv_phone_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
