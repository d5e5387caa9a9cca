/*
 * Binds the layout_transfer_tips layout: its LinearLayout root, which is also exposed as
 * llAudio2txtTips, and one required image, tips_layout_audio_transfer. The inflate overloads
 * inflate the layout and delegate to bind. Bind casts the root, performs the single lookup, and
 * either returns the binding or throws a NullPointerException naming the absent image.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 录制好音频进行转文字的提示框布局
 */
public final class LayoutTransferTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAudio2txtTips;

  @NonNull
  public final ImageView tipsLayoutAudioTransfer;

  private LayoutTransferTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAudio2txtTips, @NonNull ImageView tipsLayoutAudioTransfer) {
    this.rootView = rootView;
    this.llAudio2txtTips = llAudio2txtTips;
    this.tipsLayoutAudioTransfer = tipsLayoutAudioTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent set to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_transfer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llAudio2txtTips comes from casting the root, not from findViewById, so it is the same
      // object getRoot returns and never triggers the missing-view error.
      LinearLayout llAudio2txtTips = (LinearLayout) rootView;

      id = R.id.tips_layout_audio_transfer;
      ImageView tipsLayoutAudioTransfer = rootView.findViewById(id);
      if (tipsLayoutAudioTransfer == null) {
        break missingId;
      }

      return new LayoutTransferTipsBinding((LinearLayout) rootView, llAudio2txtTips,
          tipsLayoutAudioTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
