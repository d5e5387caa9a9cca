/*
 * Binds fragment_person_list, a LinearLayout root containing a SmartRefreshLayout, a RecyclerView,
 * a loading frame, two text views and an included page-title layout. inflate produces the tree and
 * hands it to bind, which resolves the ids in order. bind wraps the included title view in its own
 * ItemPageTitleLayoutBinding, so the title's children are reached through topLayout rather than
 * directly.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAuto;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RecyclerView personListRecyclerView;

  @NonNull
  public final TextView personTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a nested binding built from the view with id top_layout, not that view itself.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  private FragmentPersonListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddAuto,
      @NonNull FrameLayout loadingFl, @NonNull RecyclerView personListRecyclerView,
      @NonNull TextView personTips, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemPageTitleLayoutBinding topLayout) {
    this.rootView = rootView;
    this.btnAddAuto = btnAddAuto;
    this.loadingFl = loadingFl;
    this.personListRecyclerView = personListRecyclerView;
    this.personTips = personTips;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because the inflater would otherwise return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_auto;
      TextView btnAddAuto = rootView.findViewById(id);
      if (btnAddAuto == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      // The same id is looked up by FragmentOneTopviewBinding; each lookup is scoped to its own
      // root, so each binding finds its own list.
      id = R.id.person_list_recyclerView;
      RecyclerView personListRecyclerView = rootView.findViewById(id);
      if (personListRecyclerView == null) {
        break missingId;
      }

      id = R.id.person_tips;
      TextView personTips = rootView.findViewById(id);
      if (personTips == null) {
        break missingId;
      }

      // refresh_layout must be a SmartRefreshLayout; a plain view with that id would fail the
      // implicit cast on assignment.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Kept as a plain View, since only the nested binding needs its concrete type.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      // All six children were found; the cast requires the root to be a LinearLayout.
      return new FragmentPersonListBinding((LinearLayout) rootView, btnAddAuto, loadingFl,
          personListRecyclerView, personTips, refreshLayout, binding_topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
