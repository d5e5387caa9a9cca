/*
 * Creates a holder of typed references for the tool_name_2 layout. Each inflate overload builds
 * the layout and hands its root to bind. bind requires category_bottom_view and tv_title, finding
 * each by ID, and reuses the ConstraintLayout root as poemsExample. The first ID that is not found
 * is named in a NullPointerException.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * Of its four view fields, rootView and poemsExample hold the same object.
 */
public final class ToolName2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  /**
   * Set by bind to the root view itself, so it equals rootView and needs no ID lookup.
   */
  @NonNull
  public final ConstraintLayout poemsExample;

  @NonNull
  public final TextView tvTitle;

  private ToolName2Binding(@NonNull ConstraintLayout rootView, @NonNull View categoryBottomView,
      @NonNull ConstraintLayout poemsExample, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.poemsExample = poemsExample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolName2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root keeps no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolName2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_name_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolName2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, category_bottom_view first, so if both it and tv_title are
    // absent the error names category_bottom_view.
    missingId: {
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // The root is reused as poemsExample without any lookup, so this step cannot trigger the
      // missing-view error; a root of another type fails with ClassCastException instead.
      ConstraintLayout poemsExample = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolName2Binding((ConstraintLayout) rootView, categoryBottomView, poemsExample,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
