/*
 * Binds the tool_name_1 layout to typed references. The inflate overloads build the tree and hand
 * the root to bind. bind looks up category_bottom_view and tv_title by ID, takes the
 * ConstraintLayout root itself as poemsExample, and stores them in final fields. It throws a
 * NullPointerException naming the first missing ID.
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
 * Holds four references, two of which are the same root object.
 */
public final class ToolName1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout poemsExample;

  @NonNull
  public final TextView tvTitle;

  private ToolName1Binding(@NonNull ConstraintLayout rootView, @NonNull View categoryBottomView,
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
  public static ToolName1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolName1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_name_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolName1Binding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a break reports the first missing view:
    // category_bottom_view is checked before tv_title.
    missingId: {
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // This step does no lookup, so poemsExample can never be reported missing; a root that is
      // not a ConstraintLayout throws ClassCastException here, after category_bottom_view was
      // already found.
      ConstraintLayout poemsExample = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolName1Binding((ConstraintLayout) rootView, categoryBottomView, poemsExample,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
