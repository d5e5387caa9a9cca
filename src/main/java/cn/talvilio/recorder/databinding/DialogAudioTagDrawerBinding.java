/*
 * Gives typed access to the views of the tag-drawer dialog layout. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id once, then either returns a
 * binding that holds them or throws, naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it without a check.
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

/**
 * Typed view references for dialog_audio_tag_drawer: the title, the count line and the list of
 * tagged times, resolved once in bind.
 */
public final class DialogAudioTagDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private DialogAudioTagDrawerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvList,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlvList = rlvList;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTagDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTagDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent, when there is one, supply layout
    // params for the root. The root is added to the parent only on request, and that needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_audio_tag_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTagDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it looks the view up. After a break, id still holds the id that was
    // not found, and the message below names it.
    missingId: {
      id = R.id.rlv_list;
      RecyclerView rlvList = (RecyclerView) rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded, so every @NonNull field is really
      // non-null.
      return new DialogAudioTagDrawerBinding((LinearLayout) rootView, rlvList, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
