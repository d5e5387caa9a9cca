/*
 * Binds the user_item_protocol layout: the LinearLayout root plus one nested LinearLayout found by
 * ID. Either inflate overload ends in bind, which can also wrap a root inflated elsewhere. bind
 * throws instead of building an instance if the child cannot be found.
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

public final class UserItemProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentUserProtocolLl;

  private UserItemProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentUserProtocolLl) {
    this.rootView = rootView;
    this.fragmentUserProtocolLl = fragmentUserProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Parent only shapes its layout params, and the
    // addView below needs it non-null.
    View root = inflater.inflate(R.layout.user_item_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup returns null, control leaves the block and reaches the throw with id
    // unchanged.
    missingId: {
      id = R.id.fragment_user_protocol_ll;
      LinearLayout fragmentUserProtocolLl = rootView.findViewById(id);
      if (fragmentUserProtocolLl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new UserItemProtocolBinding((LinearLayout) rootView, fragmentUserProtocolLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
