/*
 * Binds the activity_webview layout to a holder exposing its web view child and LinearLayout root.
 * bind throws a NullPointerException naming the ID when the web view is absent.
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
import cn.talvilio.recorder.view.ZYHDWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's ZYHDWebView, so the view with this ID must be that class or a subclass,
   * or the lookup throws a ClassCastException.
   */
  @NonNull
  public final ZYHDWebView ecWebView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ZYHDWebView ecWebView) {
    this.rootView = rootView;
    this.ecWebView = ecWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching through addView needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup, so a break here always means ecWebView was not found.
    missingId: {
      id = R.id.ecWebView;
      ZYHDWebView ecWebView = rootView.findViewById(id);
      if (ecWebView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, ecWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
