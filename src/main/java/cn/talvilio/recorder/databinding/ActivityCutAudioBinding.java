/*
 * Binds the activity_cut_audio layout: a LinearLayout root with text and image views, a
 * DoubleSeekBar, two Buttons, two ImageButtons and several containers. inflate builds the tree and
 * hands it to bind. bind checks eighteen ids in a fixed order, throws NullPointerException naming
 * the first absent one, and otherwise builds the binding through the private constructor. Every
 * public field of a returned instance is therefore non-null.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.DoubleSeekBar;

public final class ActivityCutAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout the ids audio_edit_forward and audio_edit_rewind are TextViews, whereas
   * ActivityAudioFile2txtBinding types the same ids as ImageView. Each binding matches only its
   * own layout.
   */
  @NonNull
  public final TextView audioEditForward;

  @NonNull
  public final TextView audioEditRewind;

  @NonNull
  public final TextView audioEnd;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final TextView audioStart;

  @NonNull
  public final Button deleteSelect;

  @NonNull
  public final ImageButton deleteSelectTips;

  @NonNull
  public final DoubleSeekBar doubleSeekBar;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final RelativeLayout recodeFinisLayout;

  @NonNull
  public final Button saveSelect;

  @NonNull
  public final ImageButton saveSelectTips;

  @NonNull
  public final LinearLayout scriptTryLlayout;

  @NonNull
  public final TextView timeProgress;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final ImageView tipsLeft;

  @NonNull
  public final ImageView tipsRight;

  @NonNull
  public final TextView txtTitleName;

  /**
   * bind is the only caller, so the non-null guarantee on each field rests on bind's checks. There
   * are seven TextView parameters and three ImageView parameters, so a misordered call still
   * compiles and silently swaps views.
   */
  private ActivityCutAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioEditForward, @NonNull TextView audioEditRewind,
      @NonNull TextView audioEnd, @NonNull ImageView audioPlay, @NonNull TextView audioStart,
      @NonNull Button deleteSelect, @NonNull ImageButton deleteSelectTips,
      @NonNull DoubleSeekBar doubleSeekBar, @NonNull LinearLayout loadingLl,
      @NonNull RelativeLayout recodeFinisLayout, @NonNull Button saveSelect,
      @NonNull ImageButton saveSelectTips, @NonNull LinearLayout scriptTryLlayout,
      @NonNull TextView timeProgress, @NonNull TextView timeTotal, @NonNull ImageView tipsLeft,
      @NonNull ImageView tipsRight, @NonNull TextView txtTitleName) {
    this.rootView = rootView;
    this.audioEditForward = audioEditForward;
    this.audioEditRewind = audioEditRewind;
    this.audioEnd = audioEnd;
    this.audioPlay = audioPlay;
    this.audioStart = audioStart;
    this.deleteSelect = deleteSelect;
    this.deleteSelectTips = deleteSelectTips;
    this.doubleSeekBar = doubleSeekBar;
    this.loadingLl = loadingLl;
    this.recodeFinisLayout = recodeFinisLayout;
    this.saveSelect = saveSelect;
    this.saveSelectTips = saveSelectTips;
    this.scriptTryLlayout = scriptTryLlayout;
    this.timeProgress = timeProgress;
    this.timeTotal = timeTotal;
    this.tipsLeft = tipsLeft;
    this.tipsRight = tipsRight;
    this.txtTitleName = txtTitleName;
  }

  /**
   * Returns the same LinearLayout that bind received, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A non-null parent only supplies layout
    // parameters, and attaching happens through addView, which throws NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.activity_cut_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutAudioBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup so that the code after a break knows which view
      // failed. With loading_ll and tips_left both absent, the message names loading_ll because it
      // is checked earlier.
      id = R.id.audio_edit_forward;
      TextView audioEditForward = rootView.findViewById(id);
      if (audioEditForward == null) {
        break missingId;
      }

      id = R.id.audio_edit_rewind;
      TextView audioEditRewind = rootView.findViewById(id);
      if (audioEditRewind == null) {
        break missingId;
      }

      id = R.id.audio_end;
      TextView audioEnd = rootView.findViewById(id);
      if (audioEnd == null) {
        break missingId;
      }

      id = R.id.audio_play;
      ImageView audioPlay = rootView.findViewById(id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.audio_start;
      TextView audioStart = rootView.findViewById(id);
      if (audioStart == null) {
        break missingId;
      }

      id = R.id.delete_select;
      Button deleteSelect = rootView.findViewById(id);
      if (deleteSelect == null) {
        break missingId;
      }

      id = R.id.delete_select_tips;
      ImageButton deleteSelectTips = rootView.findViewById(id);
      if (deleteSelectTips == null) {
        break missingId;
      }

      id = R.id.doubleSeekBar;
      // The assignment casts the result to DoubleSeekBar. A different view class under the
      // doubleSeekBar id therefore throws ClassCastException here instead of reaching the
      // missing-view message.
      DoubleSeekBar doubleSeekBar = rootView.findViewById(id);
      if (doubleSeekBar == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLl = rootView.findViewById(id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.recode_finis_layout;
      RelativeLayout recodeFinisLayout = rootView.findViewById(id);
      if (recodeFinisLayout == null) {
        break missingId;
      }

      id = R.id.save_select;
      Button saveSelect = rootView.findViewById(id);
      if (saveSelect == null) {
        break missingId;
      }

      id = R.id.save_select_tips;
      ImageButton saveSelectTips = rootView.findViewById(id);
      if (saveSelectTips == null) {
        break missingId;
      }

      // Absence of this container stops the bind just like any other view; no id in this layout is
      // optional.
      id = R.id.script_try_llayout;
      LinearLayout scriptTryLlayout = rootView.findViewById(id);
      if (scriptTryLlayout == null) {
        break missingId;
      }

      id = R.id.time_progress;
      TextView timeProgress = rootView.findViewById(id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = rootView.findViewById(id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.tips_left;
      ImageView tipsLeft = rootView.findViewById(id);
      if (tipsLeft == null) {
        break missingId;
      }

      id = R.id.tips_right;
      ImageView tipsRight = rootView.findViewById(id);
      if (tipsRight == null) {
        break missingId;
      }

      id = R.id.txtTitleName;
      TextView txtTitleName = rootView.findViewById(id);
      if (txtTitleName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast to LinearLayout only
      // now, after all eighteen lookups have succeeded.
      return new ActivityCutAudioBinding((LinearLayout) rootView, audioEditForward, audioEditRewind,
          audioEnd, audioPlay, audioStart, deleteSelect, deleteSelectTips, doubleSeekBar, loadingLl,
          recodeFinisLayout, saveSelect, saveSelectTips, scriptTryLlayout, timeProgress, timeTotal,
          tipsLeft, tipsRight, txtTitleName);
    }
    // For example, a missing tips_right gives "Missing required view with ID:
    // cn.talvilio.recorder:id/tips_right".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches that type also catches a missing
    // view. A wrong view class surfaces as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
