/*
 * Binds the activity_local_audio_list layout: a LinearLayout root with a ProgressBar, a
 * RecyclerView and four TextViews. bind resolves the six children in field order and throws
 * NullPointerException naming the first absent ID, so a constructed binding never holds a null
 * view. Both inflate overloads route through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityLocalAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike loadingFl in ActivityLocalFileListBinding, which is a FrameLayout, this field is a
   * ProgressBar, so code written for that one does not carry over here.
   */
  @NonNull
  public final ProgressBar loadingFl;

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

  private ActivityLocalAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingFl, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDingtalkType, @NonNull TextView tvPhoneType, @NonNull TextView tvQqType,
      @NonNull TextView tvWechatType) {
    this.rootView = rootView;
    this.loadingFl = loadingFl;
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
  public static ActivityLocalAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root; with
    // attachToParent true it is then added to parent once.
    View root = inflater.inflate(R.layout.activity_local_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalAudioListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.loading_fl;
      // The ID loading_fl must refer to a ProgressBar in this layout, since the assignment casts
      // the found view to that type.
      ProgressBar loadingFl = rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Each of the four labels is required; if tv_phone_type were absent, the message would name
      // it and the label lookups after it would never run.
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

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivityLocalAudioListBinding((LinearLayout) rootView, loadingFl, recyclerView,
          tvDingtalkType, tvPhoneType, tvQqType, tvWechatType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
