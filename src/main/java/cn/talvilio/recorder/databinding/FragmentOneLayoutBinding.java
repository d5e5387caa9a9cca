/*
 * Binds the fragment_one_layout view tree, whose only required child is the ad_ivbtn image view,
 * to a typed field. inflate builds the tree and passes its root to bind, which looks up that one
 * view and throws with the missing id's name if it is absent.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FragmentOneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adIvbtn;

  private FragmentOneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adIvbtn) {
    this.rootView = rootView;
    this.adIvbtn = adIvbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens separately, so bind always
    // receives the inflated root itself and runs the same way whether or not that root was
    // attached.
    View root = inflater.inflate(R.layout.fragment_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.ad_ivbtn;
      ImageView adIvbtn = rootView.findViewById(id);
      if (adIvbtn == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentOneLayoutBinding((RelativeLayout) rootView, adIvbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
