/*
 * Binds the item_audio_tag_drawer layout and exposes its root RelativeLayout and the single
 * tv_tag_time text view. Inflating goes through bind, which throws an exception naming tv_tag_time
 * if that view is absent from the inflated tree.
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

public final class ItemAudioTagDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTagTime;

  private ItemAudioTagDrawerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTagTime) {
    this.rootView = rootView;
    this.tvTagTime = tvTagTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioTagDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioTagDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only supplies layout params, and
    // attaching is done explicitly just after.
    View root = inflater.inflate(R.layout.item_audio_tag_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioTagDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure reported below always names tv_tag_time.
      id = R.id.tv_tag_time;
      TextView tvTagTime = rootView.findViewById(id);
      if (tvTagTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new ItemAudioTagDrawerBinding((RelativeLayout) rootView, tvTagTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
