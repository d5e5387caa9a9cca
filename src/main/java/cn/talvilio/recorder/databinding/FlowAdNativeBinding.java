/*
 * Holds the flow_ad_native layout's LinearLayout root and the FrameLayout found under
 * fl_flow_ad_container. bind does a single lookup, so the only missing-view error it can raise
 * names that ID.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FlowAdNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById, which searches the root and all its descendants, so the frame need
   * not be a direct child of the root.
   */
  @NonNull
  public final FrameLayout flFlowAdContainer;

  private FlowAdNativeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFlowAdContainer) {
    this.rootView = rootView;
    this.flFlowAdContainer = flFlowAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowAdNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_ad_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowAdNativeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.fl_flow_ad_container;
      FrameLayout flFlowAdContainer = rootView.findViewById(id);
      if (flFlowAdContainer == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a root of another type fails with
      // ClassCastException only once the frame has been found.
      return new FlowAdNativeBinding((LinearLayout) rootView, flFlowAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
