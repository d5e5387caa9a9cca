/*
 * Binds the layout_no_more_data layout, whose RelativeLayout root also serves as rlNodata and
 * holds one required text view, tv_nodata. The inflate overloads inflate and then call bind. Bind
 * does a single lookup and either returns the binding or throws naming the absent view.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class LayoutNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final TextView tvNodata;

  private LayoutNoMoreDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNodata, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.rlNodata = rlNodata;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMoreDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlNodata is the root cast, not a search result, so rlNodata and getRoot always return the
      // same object. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlNodata = (RelativeLayout) rootView;

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      return new LayoutNoMoreDataBinding((RelativeLayout) rootView, rlNodata, tvNodata);
    }
    // Only tv_nodata can be missing, so id here always holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
