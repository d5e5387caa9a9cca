/*
 * Binds the activity_recrode2txt_edit layout: a LinearLayout root holding a RecyclerView and the
 * title bar, whose views are reached through a nested ItemPageTitleLayoutBinding. inflate builds
 * the layout and hands its root to bind. bind finds rlv_content_list and then top_layout, throws
 * with the name of the first missing id, and otherwise constructs the binding.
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

public final class ActivityRecode2txtEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvContentList;

  /**
   * A nested binding rather than a view. ItemPageTitleLayoutBinding.bind resolves its child views.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  private ActivityRecode2txtEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvContentList, @NonNull ItemPageTitleLayoutBinding topLayout) {
    this.rootView = rootView;
    this.rlvContentList = rlvContentList;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecode2txtEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecode2txtEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, which is what bind needs.
    // Attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_recode2txt_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecode2txtEditBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside the block. Falling out of it means the lookup whose id is
    // currently stored has failed.
    missingId: {
      id = R.id.rlv_content_list;
      RecyclerView rlvContentList = rootView.findViewById(id);
      if (rlvContentList == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityRecode2txtEditBinding((LinearLayout) rootView, rlvContentList,
          binding_topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
