/*
 * Binds the list_item_convert layout, a LinearLayout root holding a required image iv_pic and a
 * required text view tv_engine_name. Either inflate overload inflates the layout and hands the
 * root to bind. Bind also accepts a root built elsewhere, looks up iv_pic and then tv_engine_name,
 * and throws a NullPointerException naming the first one it cannot find.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ListItemConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvEngineName;

  private ListItemConvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvEngineName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvEngineName = tvEngineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConvertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // Only reached when iv_pic was found; overwriting id here makes a failure at this step
      // report tv_engine_name instead of iv_pic.
      id = R.id.tv_engine_name;
      TextView tvEngineName = rootView.findViewById(id);
      if (tvEngineName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails this cast with a ClassCastException.
      return new ListItemConvertBinding((LinearLayout) rootView, ivPic, tvEngineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
