/*
 * Binds the tool_name_3 layout to a holder of final view references. The inflate overloads create
 * the layout and call bind on its root. bind finds category_bottom_view and tv_title by ID and
 * sets poemsExample to the ConstraintLayout root itself. A missing ID ends binding with a
 * NullPointerException that names it.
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
 * Stores rootView and poemsExample as the same object, plus two looked-up children.
 */
public final class ToolName3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  /**
   * Equal to rootView: bind fills it with the root instead of finding a child view.
   */
  @NonNull
  public final ConstraintLayout poemsExample;

  @NonNull
  public final TextView tvTitle;

  private ToolName3Binding(@NonNull ConstraintLayout rootView, @NonNull View categoryBottomView,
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
  public static ToolName3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the tree comes back detached and its root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolName3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView attaches, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tool_name_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolName3Binding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, the exception message names exactly the first
    // view that was not found.
    missingId: {
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // No ID is involved in this step, so only category_bottom_view and tv_title can be reported
      // missing; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout poemsExample = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolName3Binding((ConstraintLayout) rootView, categoryBottomView, poemsExample,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
