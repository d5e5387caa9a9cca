/*
 * Binds the toast_buy_failure layout, a RelativeLayout root with two TextViews found by the IDs
 * message and title. inflate creates the tree and calls bind. bind looks up message first and then
 * title, and throws NullPointerException naming the first ID it cannot find.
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

public final class ToastBuyFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ToastBuyFailureBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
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
  public static ToastBuyFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBuyFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_buy_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBuyFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView message = (TextView) rootView.findViewById(id = R.id.message);
      if (message == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first view it finds
      // with this ID.
      TextView title = (TextView) rootView.findViewById(id = R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ToastBuyFailureBinding((RelativeLayout) rootView, message, title);
    }
    // id still holds the ID of the lookup that failed, so the message gives the exact missing
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
