/*
 * Exposes the four text views of the dialog_share layout (close, audio, text and word entries)
 * alongside its LinearLayout root. inflate builds the tree and delegates to bind, which resolves
 * each ID in order. If one is absent, bind throws a NullPointerException naming the first such
 * view, so a constructed binding never holds a null field.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvShareAudio;

  @NonNull
  public final TextView tvShareTxt;

  @NonNull
  public final TextView tvShareWord;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvShareAudio, @NonNull TextView tvShareTxt,
      @NonNull TextView tvShareWord) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvShareAudio = tvShareAudio;
    this.tvShareTxt = tvShareTxt;
    this.tvShareWord = tvShareWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups cast to TextView, so replacing any entry with a widget of another type in
    // the layout raises ClassCastException here, not the missing-ID exception.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_share_audio;
      TextView tvShareAudio = (TextView) rootView.findViewById(id);
      if (tvShareAudio == null) {
        break missingId;
      }

      id = R.id.tv_share_txt;
      TextView tvShareTxt = (TextView) rootView.findViewById(id);
      if (tvShareTxt == null) {
        break missingId;
      }

      id = R.id.tv_share_word;
      TextView tvShareWord = (TextView) rootView.findViewById(id);
      if (tvShareWord == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, tvClose, tvShareAudio, tvShareTxt,
          tvShareWord);
    }
    // Reached only through a break. id then holds the resource that findViewById could not
    // resolve, for example R.id.tv_share_txt when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
