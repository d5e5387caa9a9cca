/*
 * Binds the fragment_convert_right layout to a FrameLayout under loading_fl and a RecyclerView
 * under recycler_view. bind looks up loading_fl first, then recycler_view, and throws naming the
 * first missing ID. The root must be a LinearLayout for the final cast.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FragmentConvertRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because this field is a FrameLayout, the view under loading_fl must be a FrameLayout or a
   * subclass. Otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConvertRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingFl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingFl = loadingFl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true and a null parent, addView below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_convert_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertRightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.loading_fl;
      FrameLayout loadingFl = rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both views are found; the two fields are then final and never
      // reassigned.
      return new FragmentConvertRightBinding((LinearLayout) rootView, loadingFl, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
