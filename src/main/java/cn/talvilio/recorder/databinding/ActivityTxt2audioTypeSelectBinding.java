/*
 * Binds a cancel button, a list view and a title text of the activity_txt2audio_type_select layout
 * under a RelativeLayout root. inflate creates the tree from that layout and hands it to bind,
 * which finds the three views from the root in order and throws at the first one that is missing.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityTxt2audioTypeSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the passed root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView title;

  private ActivityTxt2audioTypeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ListView listView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxt2audioTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxt2audioTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root rather than the parent; attaching
    // is done below if requested.
    View root = inflater.inflate(R.layout.activity_txt2audio_type_select, parent, false);
    // The parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxt2audioTypeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Three checks in order cancel, list_view, title; e.g. if only title is absent, the first two
    // pass and title is the ID reported.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found, so the binding holds no null view.
      return new ActivityTxt2audioTypeSelectBinding((RelativeLayout) rootView, cancel, listView,
          title);
    }
    // Only a break reaches here, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
