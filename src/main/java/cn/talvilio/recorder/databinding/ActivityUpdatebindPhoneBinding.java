/*
 * Gives the phone-binding screen typed references to its two EditText fields and two TextViews.
 * Either inflate overload loads activity_updatebind_phone and passes the inflated tree to bind,
 * which finds each child by id and wraps them together with the RelativeLayout root. A caller that
 * inflated the layout some other way can call bind directly. Once built, the object only holds the
 * references it found and does no further lookups.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityUpdatebindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetCode;

  private ActivityUpdatebindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCode, @NonNull EditText edtPhone, @NonNull TextView tvBind,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.tvBind = tvBind;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatebindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatebindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and parent only supplies layout params. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_updatebind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatebindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is set before each one, so a break leaves id naming the
    // first view not found, and later views are never searched for.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException
      // even though all four children were found.
      return new ActivityUpdatebindPhoneBinding((RelativeLayout) rootView, edtCode, edtPhone,
          tvBind, tvGetCode);
    }
    // Turns the numeric id into its resource name for the message. For example, if edt_code and
    // edt_phone are found but tv_bind is not, id still holds R.id.tv_bind and the message ends in
    // id/tv_bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
