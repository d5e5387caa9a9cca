/*
 * Binds the activity_selecte_blood layout: a RelativeLayout root with a FrameLayout, a
 * RecyclerView and a RelativeLayout, each found by id. inflate builds the layout and calls bind.
 * bind takes closeLayout from the root itself, then looks up loading_layout, recycler_view and
 * topLayout in turn. The first missing id raises a NullPointerException with its resource name;
 * otherwise all the references go to the private constructor.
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

public final class ActivitySelecteBloodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, as set in bind, so anything applied through it applies
   * to the whole layout.
   */
  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.topLayout, a different id from R.id.top_layout used by the recode2txt
   * bindings. It is typed as a RelativeLayout rather than as a nested binding.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private ActivitySelecteBloodBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySelecteBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecteBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selecte_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelecteBloodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the close layout
      RelativeLayout closeLayout = (RelativeLayout) rootView;

      // closeLayout is cast from the root before this first lookup. A root of another type
      // therefore throws ClassCastException before any missing id is checked.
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

      // The root is passed twice, once as rootView and once as closeLayout.
      return new ActivitySelecteBloodBinding((RelativeLayout) rootView, closeLayout, loadingLayout,
          recyclerView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
