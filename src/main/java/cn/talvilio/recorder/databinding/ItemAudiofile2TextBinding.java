/*
 * Binds the item_audiofile_2_text row, giving typed access to its EditText content field and its
 * time label under a LinearLayout root. inflate always delegates to bind. bind looks up
 * et_item_content before tv_item_time and returns a holder only when both exist. Otherwise it
 * throws with the name of the first one missing.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ItemAudiofile2TextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemContent;

  @NonNull
  public final TextView tvItemTime;

  private ItemAudiofile2TextBinding(@NonNull LinearLayout rootView, @NonNull EditText etItemContent,
      @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.etItemContent = etItemContent;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiofile2TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiofile2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Whether the row is added to it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_audiofile_2_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiofile2TextBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the error names et_item_content, because the lookup stops at the
    // first null.
    missingId: {
      id = R.id.et_item_content;
      EditText etItemContent = rootView.findViewById(id);
      if (etItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      return new ItemAudiofile2TextBinding((LinearLayout) rootView, etItemContent, tvItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
