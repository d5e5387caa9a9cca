/*
 * Wraps the payment_agreement_enter layout, a LinearLayout root that holds a CheckBox, and exposes
 * both as typed fields. Callers get an instance from inflate, which inflates the layout and passes
 * it to bind, or from bind on a view that already exists. bind confirms the checkbox is present
 * and throws if it is not.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class PaymentAgreementEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox userProtocolCheckbox;

  @NonNull
  public final LinearLayout userProtocolLl;

  private PaymentAgreementEnterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox userProtocolCheckbox, @NonNull LinearLayout userProtocolLl) {
    this.rootView = rootView;
    this.userProtocolCheckbox = userProtocolCheckbox;
    this.userProtocolLl = userProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAgreementEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAgreementEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies layout params even though the inflater does not
    // attach the view. The view is attached by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_agreement_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAgreementEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CheckBox userProtocolCheckbox = (CheckBox) rootView.findViewById(id = R.id.user_protocol_checkbox);
      if (userProtocolCheckbox == null) {
        break missingId;
      }

      // The root itself is used for this field, so there is no lookup and no null check. bind
      // therefore needs rootView to be a LinearLayout, or the cast throws ClassCastException.
      LinearLayout userProtocolLl = (LinearLayout) rootView;

      return new PaymentAgreementEnterBinding((LinearLayout) rootView, userProtocolCheckbox,
          userProtocolLl);
    }
    // id holds the ID of the lookup that just returned null, because each findViewById call
    // assigns it right before its check. getResourceName turns that ID into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
