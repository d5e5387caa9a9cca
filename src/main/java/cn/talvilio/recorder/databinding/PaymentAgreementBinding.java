/*
 * Binds the payment_agreement layout, a LinearLayout root with one required child,
 * payment_agreement_ll. Both inflate overloads inflate the layout and pass its root to bind. Bind
 * also takes a root inflated elsewhere and returns a binding only when that child is found.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class PaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentAgreementLl;

  private PaymentAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentAgreementLl) {
    this.rootView = rootView;
    this.paymentAgreementLl = paymentAgreementLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_agreement_ll;
      LinearLayout paymentAgreementLl = rootView.findViewById(id);
      if (paymentAgreementLl == null) {
        break missingId;
      }

      // If the passed root is not a LinearLayout, this cast throws a ClassCastException, which is
      // separate from the missing-view error below.
      return new PaymentAgreementBinding((LinearLayout) rootView, paymentAgreementLl);
    }
    // Reached only after the break, with id still R.id.payment_agreement_ll, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
