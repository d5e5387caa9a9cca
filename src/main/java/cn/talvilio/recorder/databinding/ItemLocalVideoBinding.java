/*
 * Wraps the item_local_video layout, whose root is a LinearLayout, with typed references to a
 * picture, a title and a duration text. The inflate methods create the view and pass it to bind.
 * bind finds the three views in order and throws, naming the first ID it cannot resolve; it also
 * accepts a view inflated elsewhere.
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

/**
 * 本地视频item 布局
 */
public final class ItemLocalVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoPic;

  @NonNull
  public final TextView videoTitle;

  private ItemLocalVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView videoDuration,
      @NonNull ImageView videoPic, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoDuration = videoDuration;
    this.videoPic = videoPic;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoBinding bind(@NonNull View rootView) {
    // Last ID tried; the throw after the block reads it to name the view that was not found.
    int id;
    missingId: {
      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_pic;
      ImageView videoPic = rootView.findViewById(id);
      if (videoPic == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead.
      return new ItemLocalVideoBinding((LinearLayout) rootView, videoDuration, videoPic,
          videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
