/*
 * Holds typed references to the two child views of the activity_splash_ad layout, so callers skip
 * repeated findViewById lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind can also wrap a tree inflated elsewhere; it checks that the image view and the frame
 * container exist before it creates a binding.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivitySplashAdBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to RelativeLayout, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashDefaultFf;

  @NonNull
  public final FrameLayout splashPicContainer;

  private ActivitySplashAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashDefaultFf,
      @NonNull FrameLayout splashPicContainer) {
    this.rootView = rootView;
    this.splashDefaultFf = splashDefaultFf;
    this.splashPicContainer = splashPicContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated view itself rather than the parent, while
    // a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.splash_default_ff;
      ImageView splashDefaultFf = rootView.findViewById(id);
      if (splashDefaultFf == null) {
        break missingId;
      }

      id = R.id.splash_pic_container;
      FrameLayout splashPicContainer = rootView.findViewById(id);
      if (splashPicContainer == null) {
        break missingId;
      }

      return new ActivitySplashAdBinding((RelativeLayout) rootView, splashDefaultFf,
          splashPicContainer);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed; e.g. with
    // splash_default_ff present and splash_pic_container absent, the message names
    // splash_pic_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
