/*
 * Binds the item_file_child row: a RelativeLayout root containing an ImageView, a LinearLayout and
 * three text views. Both inflate overloads end in bind, which looks up btn_confirm, iv_icon,
 * ll_root, tv_item_details and tv_item_name in that order. The holder is created only when all
 * five are found. Otherwise the first missing ID is reported by name in a NullPointerException.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ItemFileChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvItemDetails;

  @NonNull
  public final TextView tvItemName;

  private ItemFileChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llRoot, @NonNull TextView tvItemDetails,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvItemDetails = tvItemDetails;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params for the root, while attachment is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_file_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileChildBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still identifies the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_details;
      TextView tvItemDetails = rootView.findViewById(id);
      if (tvItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. A different root type throws
      // ClassCastException.
      return new ItemFileChildBinding((RelativeLayout) rootView, btnConfirm, ivIcon, llRoot,
          tvItemDetails, tvItemName);
    }
    // Only reached through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
