/*
 * Binds the activity_recommend_app layout: a LinearLayout root with a divider view and a
 * RecyclerView. inflate creates the layout from R.layout.activity_recommend_app and calls bind.
 * bind looks up divider_lien and then recycler_view, throwing with the resource name of the first
 * one that is missing.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityRecommendAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLien;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRecommendAppBinding(@NonNull LinearLayout rootView, @NonNull View dividerLien,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dividerLien = dividerLien;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done separately, so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_recommend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_lien;
      View dividerLien = rootView.findViewById(id);
      if (dividerLien == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast throws ClassCastException if bind was
      // given a view that is not a LinearLayout.
      return new ActivityRecommendAppBinding((LinearLayout) rootView, dividerLien, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
