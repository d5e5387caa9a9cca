/*
 * Wraps the dialog_duration_card_vip layout, exposing four of its views as typed fields under a
 * RelativeLayout root. These are the same IDs used by the other duration-card bindings above,
 * minus the ad-count, create and unlock-by-ad views. inflate creates the tree and calls bind; bind
 * checks the four IDs in order and throws with the first missing one.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogDurationCardVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView durationCardRemainTime;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  /**
   * Private, so bind is the only source of instances, and it passes views it has already checked
   * for null.
   */
  private DialogDurationCardVipBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull LinearLayout bottomLayout,
      @NonNull TextView durationCardRemainTime, @NonNull ImageButton shareTaskCancelIvbtn) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.bottomLayout = bottomLayout;
    this.durationCardRemainTime = durationCardRemainTime;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDurationCardVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationCardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent when one is given, but never attaches; the
    // caller's flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_duration_card_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationCardVipBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // Lookups stop at the first failure, so id holds the ID that failed when control leaves the
    // block through a break.
    missingId: {
      id = R.id.activity_vip_unlock_progress_fl;
      FrameLayout activityVipUnlockProgressFl = rootView.findViewById(id);
      if (activityVipUnlockProgressFl == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.duration_card_remain_time;
      TextView durationCardRemainTime = rootView.findViewById(id);
      if (durationCardRemainTime == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast can still throw
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogDurationCardVipBinding((RelativeLayout) rootView, activityVipUnlockProgressFl,
          bottomLayout, durationCardRemainTime, shareTaskCancelIvbtn);
    }
    // For example, a layout without bottom_layout yields id R.id.bottom_layout and the message
    // "Missing required view with ID: <package>:id/bottom_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
