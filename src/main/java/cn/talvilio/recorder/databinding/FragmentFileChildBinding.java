/*
 * Wraps the fragment_file_child view tree so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the tree and hands the root to bind, which
 * finds the included empty-list view and the RecyclerView once and stores them. bind can also be
 * called on a tree inflated elsewhere. A missing id ends in an exception that names that id, so no
 * field is ever left null.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FragmentFileChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutDefaultEmptyListBinding layoutEmpty;

  @NonNull
  public final RecyclerView rlvList;

  private FragmentFileChildBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutDefaultEmptyListBinding layoutEmpty, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root rather than the
    // parent, which bind needs for its RelativeLayout cast; a true flag then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_file_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileChildBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      View layoutEmpty;
      id = R.id.layout_empty;
      layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included empty-list view is wrapped in its own binding only after its null check, and
      // before rlv_list is looked up.
      LayoutDefaultEmptyListBinding binding_layoutEmpty = LayoutDefaultEmptyListBinding.bind(layoutEmpty);

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      return new FragmentFileChildBinding((RelativeLayout) rootView, binding_layoutEmpty, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
