/*
 * Wraps the inflated item_ai_voice_catogory layout and holds typed references to its two images
 * and its title, so callers avoid repeated lookups. Both inflate overloads end in bind. bind
 * resolves each child by ID in a fixed order and builds the holder only once every lookup
 * succeeds. The first ID that comes back null is turned into an exception naming that resource.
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

public final class ItemAiVoiceCatogoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemVoiceTypeHoverPic;

  @NonNull
  public final ImageView itemVoiceTypePic;

  @NonNull
  public final TextView itemVoiceTypeTitle;

  private ItemAiVoiceCatogoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemVoiceTypeHoverPic, @NonNull ImageView itemVoiceTypePic,
      @NonNull TextView itemVoiceTypeTitle) {
    this.rootView = rootView;
    this.itemVoiceTypeHoverPic = itemVoiceTypeHoverPic;
    this.itemVoiceTypePic = itemVoiceTypePic;
    this.itemVoiceTypeTitle = itemVoiceTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiVoiceCatogoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiVoiceCatogoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_ai_voice_catogory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiVoiceCatogoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor. id still holds the ID that failed,
    // so the message below names that exact view.
    missingId: {
      id = R.id.item_voice_type_hover_pic;
      ImageView itemVoiceTypeHoverPic = rootView.findViewById(id);
      if (itemVoiceTypeHoverPic == null) {
        break missingId;
      }

      id = R.id.item_voice_type_pic;
      ImageView itemVoiceTypePic = rootView.findViewById(id);
      if (itemVoiceTypePic == null) {
        break missingId;
      }

      id = R.id.item_voice_type_title;
      TextView itemVoiceTypeTitle = rootView.findViewById(id);
      if (itemVoiceTypeTitle == null) {
        break missingId;
      }

      return new ItemAiVoiceCatogoryBinding((LinearLayout) rootView, itemVoiceTypeHoverPic,
          itemVoiceTypePic, itemVoiceTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
