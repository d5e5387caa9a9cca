/*
 * Binds the toast_buy_success layout, a RelativeLayout root with two TextViews found by the IDs
 * message and title. inflate builds the tree and calls bind. bind checks message, then title, and
 * throws NullPointerException naming the first one that is absent.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ToastBuySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ToastBuySuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it below. With attachToParent true, a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.toast_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBuySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView message = (TextView) rootView.findViewById(id = R.id.message);
      if (message == null) {
        break missingId;
      }

      // Runs only after message was found. If title alone is missing, id equals R.id.title at the
      // break.
      TextView title = (TextView) rootView.findViewById(id = R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ToastBuySuccessBinding((RelativeLayout) rootView, message, title);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
