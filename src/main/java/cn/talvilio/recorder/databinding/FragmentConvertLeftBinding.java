/*
 * Binds the fragment_convert_left layout to a RecyclerView and four TextViews: tv_dingtalk_type,
 * tv_phone_type, tv_qq_type and tv_wechat_type. Both inflate overloads feed bind, which checks the
 * five IDs in that order and throws a NullPointerException naming the first missing one. Only when
 * all five are found is the instance built, with the root cast to LinearLayout.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FragmentConvertLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the recycler_view ID, which fragment_convert_right also binds. findViewById
   * returns the first match in the tree, so if this layout held two such views, only the first
   * found would be bound.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDingtalkType;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvQqType;

  @NonNull
  public final TextView tvWechatType;

  private FragmentConvertLeftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDingtalkType,
      @NonNull TextView tvPhoneType, @NonNull TextView tvQqType, @NonNull TextView tvWechatType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDingtalkType = tvDingtalkType;
    this.tvPhoneType = tvPhoneType;
    this.tvQqType = tvQqType;
    this.tvWechatType = tvWechatType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View equal to the layout root, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_convert_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertLeftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so its ID can be reported below.
    int id;
    missingId: {
      // Lookups stop at the first null, so with the RecyclerView absent none of the four text
      // views are searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dingtalk_type;
      TextView tvDingtalkType = rootView.findViewById(id);
      if (tvDingtalkType == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      TextView tvPhoneType = rootView.findViewById(id);
      if (tvPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_qq_type;
      TextView tvQqType = rootView.findViewById(id);
      if (tvQqType == null) {
        break missingId;
      }

      id = R.id.tv_wechat_type;
      TextView tvWechatType = rootView.findViewById(id);
      if (tvWechatType == null) {
        break missingId;
      }

      return new FragmentConvertLeftBinding((LinearLayout) rootView, recyclerView, tvDingtalkType,
          tvPhoneType, tvQqType, tvWechatType);
    }
    // getResources() comes from the root view's context, so the name resolves against the same
    // resources the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
