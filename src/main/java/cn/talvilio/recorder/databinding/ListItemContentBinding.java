/*
 * Binds the list_item_content layout: a RelativeLayout root, exposed again as the field root, with
 * a required image iv_pic and a required text view tv_engine_name. The inflate overloads inflate
 * the layout and delegate to bind. Bind checks iv_pic first and tv_engine_name second, and returns
 * the binding only when both exist.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ListItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvEngineName;

  private ListItemContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull RelativeLayout root, @NonNull TextView tvEngineName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.root = root;
    this.tvEngineName = tvEngineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view, not the field of the same name; inside bind it
    // becomes both rootView and root.
    View root = inflater.inflate(R.layout.list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The root field is the cast root view, so it needs no lookup and is the same object getRoot
      // returns.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_engine_name;
      TextView tvEngineName = rootView.findViewById(id);
      if (tvEngineName == null) {
        break missingId;
      }

      return new ListItemContentBinding((RelativeLayout) rootView, ivPic, root, tvEngineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
