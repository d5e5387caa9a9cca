/*
 * Binds the ad_banner_container layout, whose root is itself the container. Unlike the other
 * bindings, bind does no ID lookup and cannot report a missing child.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class AdBannerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flContainer;

  private AdBannerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent supplying only layout params; a true attachToParent needs a
   * non-null parent for addView.
   */
  @NonNull
  public static AdBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerContainerBinding bind(@NonNull View rootView) {
    // Explicit null check on the argument, so a null root fails here with the message "rootView"
    // instead of later on a cast or field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used as the container, so a root of any class other than FrameLayout
    // fails here with a ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new AdBannerContainerBinding((FrameLayout) rootView, flContainer);
  }
}
