/*
 * Collects the eight views of the dialog_duration_card layout into final typed fields under a
 * RelativeLayout root. inflate creates the layout and optionally attaches it, and then always
 * calls bind on the root. bind finds each view by ID in a fixed order and either returns a
 * complete binding or throws a NullPointerException that names the first ID it could not find.
 * Callers that already hold an inflated root can call bind directly and skip inflation.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogDurationCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A RelativeLayout found by R.id.dialog; because findViewById also matches rootView itself, this
   * is the same object as getRoot() only if the layout gives the root that ID.
   */
  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final TextView durationCardAdCount;

  @NonNull
  public final TextView durationCardRemainTime;

  /**
   * Declared as ImageButton, so the layout must supply an ImageButton or a subclass under
   * share_task_cancel_ivbtn.
   */
  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final Button vipCreate;

  @NonNull
  public final Button vipUnlockByAd;

  /**
   * Reachable only from bind, which guarantees that all eight arguments are non-null views from
   * one tree.
   */
  private DialogDurationCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout dialog, @NonNull TextView durationCardAdCount,
      @NonNull TextView durationCardRemainTime, @NonNull ImageButton shareTaskCancelIvbtn,
      @NonNull Button vipCreate, @NonNull Button vipUnlockByAd) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.bottomLayout = bottomLayout;
    this.dialog = dialog;
    this.durationCardAdCount = durationCardAdCount;
    this.durationCardRemainTime = durationCardRemainTime;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    this.vipCreate = vipCreate;
    this.vipUnlockByAd = vipUnlockByAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDurationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout params matched to that
    // parent's type without adding it yet.
    View root = inflater.inflate(R.layout.dialog_duration_card, parent, false);
    // addView on a null parent throws, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationCardBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // Each lookup assigns id before it searches, so after a break id names the view that failed;
    // the final return means falling out of the block happens only by a break.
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

      // The generic findViewById result is cast to RelativeLayout here, so a dialog view of
      // another class throws ClassCastException instead of NullPointerException.
      id = R.id.dialog;
      RelativeLayout dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.duration_card_ad_count;
      TextView durationCardAdCount = rootView.findViewById(id);
      if (durationCardAdCount == null) {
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

      id = R.id.vip_create;
      Button vipCreate = rootView.findViewById(id);
      if (vipCreate == null) {
        break missingId;
      }

      id = R.id.vip_unlock_by_ad;
      Button vipUnlockByAd = rootView.findViewById(id);
      if (vipUnlockByAd == null) {
        break missingId;
      }

      // Only now is rootView itself cast, after every child lookup has passed.
      return new DialogDurationCardBinding((RelativeLayout) rootView, activityVipUnlockProgressFl,
          bottomLayout, dialog, durationCardAdCount, durationCardRemainTime, shareTaskCancelIvbtn,
          vipCreate, vipUnlockByAd);
    }
    // Example: if only vip_unlock_by_ad is missing, seven lookups pass, id holds
    // R.id.vip_unlock_by_ad, and the exception text ends with "<package>:id/vip_unlock_by_ad".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
