package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import me.zhouzhuo.zzsecondarylinkage.widget.ZzRefreshLayout;

/**
 * A view Binding object
 * for the <code>zz_secondary_linkage.xml</code> layout file.
 */
public final class ZzSecondaryLinkageBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customNoDataView;

  @NonNull
  public final ListView leftLv;

  @NonNull
  public final ZzRefreshLayout refreshLayout;

  @NonNull
  public final ListView rightLv;

  private ZzSecondaryLinkageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customNoDataView, @NonNull ListView leftLv,
      @NonNull ZzRefreshLayout refreshLayout, @NonNull ListView rightLv) {
    this.rootView = rootView;
    this.customNoDataView = customNoDataView;
    this.leftLv = leftLv;
    this.refreshLayout = refreshLayout;
    this.rightLv = rightLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ZzSecondaryLinkageBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link ZzSecondaryLinkageBinding}.
   */
  @NonNull
  public static ZzSecondaryLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ZzSecondaryLinkageBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link ZzSecondaryLinkageBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ZzSecondaryLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the return value as the inflated root, while layout params
    // still come from parent.
    View view = inflater.inflate(R.layout.zz_secondary_linkage, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link ZzSecondaryLinkageBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link ZzSecondaryLinkageBinding}.
   */
  @NonNull
  public static ZzSecondaryLinkageBinding bind(@NonNull View rootView) {
    // Finds views.
    int id;
    // All four views are required, including custom_no_data_view. Lookups stop at the first
    // missing one, whose ID stays in id for the exception.
    missingId: {
      id = R.id.custom_no_data_view;
      RelativeLayout customNoDataView = rootView.findViewById(id);
      if (customNoDataView == null) {
        break missingId;
      }

      id = R.id.left_lv;
      ListView leftLv = rootView.findViewById(id);
      if (leftLv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view under refresh_layout must be a ZzRefreshLayout; any other class throws
      // ClassCastException on assignment.
      ZzRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_lv;
      ListView rightLv = rootView.findViewById(id);
      if (rightLv == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of zz_secondary_linkage; another root type throws
      // ClassCastException.
      return new ZzSecondaryLinkageBinding((LinearLayout) rootView, customNoDataView, leftLv,
          refreshLayout, rightLv);
    }
    // Only reachable through a break; id then holds the first ID that was not found.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
