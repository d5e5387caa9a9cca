/*
 * Binds item_fragment_bottom, a LinearLayout root holding the combine and delete buttons. bind
 * finds the two buttons by ID and throws with the missing one's resource name. It then reuses the
 * root itself as itemFragmentPersonBottomLl, so that field and getRoot() return the same view.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ItemFragmentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button combine;

  @NonNull
  public final Button delete;

  /**
   * This is the same object as rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final LinearLayout itemFragmentPersonBottomLl;

  private ItemFragmentBottomBinding(@NonNull LinearLayout rootView, @NonNull Button combine,
      @NonNull Button delete, @NonNull LinearLayout itemFragmentPersonBottomLl) {
    this.rootView = rootView;
    this.combine = combine;
    this.delete = delete;
    this.itemFragmentPersonBottomLl = itemFragmentPersonBottomLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attachment happens solely through the addView call
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.combine;
      Button combine = rootView.findViewById(id);
      if (combine == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it cannot be missing. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemFragmentPersonBottomLl = (LinearLayout) rootView;

      return new ItemFragmentBottomBinding((LinearLayout) rootView, combine, delete,
          itemFragmentPersonBottomLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
