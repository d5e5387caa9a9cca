/*
 * Binds the activity_selecte_constellation layout, which has the same structure as the blood
 * selection binding. The RelativeLayout root also serves as closeLayout, and a FrameLayout, a
 * RecyclerView and a RelativeLayout are looked up by id. inflate builds the layout and passes its
 * root to bind. bind stops at the first missing id and throws a NullPointerException carrying that
 * id's resource name.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivitySelecteConstellationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind instead of being found by id.
   */
  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the id R.id.topLayout, and held as a plain RelativeLayout rather than as an
   * included title bar binding.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private ActivitySelecteConstellationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull FrameLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelecteConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecteConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. A non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_selecte_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelecteConstellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the close layout
      RelativeLayout closeLayout = (RelativeLayout) rootView;

      // No lookup covers closeLayout, so the first id that can be reported missing is
      // loading_layout.
      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when loading_layout, recycler_view and topLayout were all found.
      return new ActivitySelecteConstellationBinding((RelativeLayout) rootView, closeLayout,
          loadingLayout, recyclerView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
