/*
 * Binds the footer_load_more layout, exposing its LinearLayout root twice, as footerRootLayout and
 * via getRoot(), along with a progress bar and a text view. bind takes the root without a lookup,
 * then finds the two children by ID and throws naming the first one missing.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FooterLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout footerRootLayout;

  @NonNull
  public final ProgressBar listItemLoadMorePb;

  @NonNull
  public final TextView listItemLoadMoreTv;

  private FooterLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerRootLayout, @NonNull ProgressBar listItemLoadMorePb,
      @NonNull TextView listItemLoadMoreTv) {
    this.rootView = rootView;
    this.footerRootLayout = footerRootLayout;
    this.listItemLoadMorePb = listItemLoadMorePb;
    this.listItemLoadMoreTv = listItemLoadMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so its ID can be reported below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist. id is still unassigned at this point,
      // which is harmless because no break can happen before id is set.
      LinearLayout footerRootLayout = (LinearLayout) rootView;

      id = R.id.list_item_load_more_pb;
      ProgressBar listItemLoadMorePb = rootView.findViewById(id);
      if (listItemLoadMorePb == null) {
        break missingId;
      }

      id = R.id.list_item_load_more_tv;
      TextView listItemLoadMoreTv = rootView.findViewById(id);
      if (listItemLoadMoreTv == null) {
        break missingId;
      }

      return new FooterLoadMoreBinding((LinearLayout) rootView, footerRootLayout,
          listItemLoadMorePb, listItemLoadMoreTv);
    }
    // Only the progress bar or text view ID can reach here, since the root itself is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
