/*
 * Binds the ten views of the dialog_duration_card_free_get layout, under a RelativeLayout root, to
 * final typed fields. Both inflate overloads build the layout and then delegate to bind, which can
 * also take a root inflated elsewhere. bind searches the tree once per ID in a fixed order, and
 * the first missing ID ends the search with a NullPointerException naming it. Only a fully matched
 * layout reaches the private constructor, so every public field of a returned binding is non-null.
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

public final class DialogDurationCardFreeGetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Uses the same R.id.dialog as the duration-card binding above, but here the layout must supply
   * a LinearLayout; IDs can repeat across layouts because each bind searches only its own tree.
   */
  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView durationCardAdCount;

  @NonNull
  public final TextView durationCardRemainTime;

  /**
   * Typed as LinearLayout, so the view under recode_limited_tips must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout recodeLimitedTips;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final Button vipCreate;

  @NonNull
  public final Button vipUnlockByAd;

  /**
   * Ten views plus the root; the parameter order matches the lookup order in bind, and a swapped
   * pair of same-typed arguments would still compile.
   */
  private DialogDurationCardFreeGetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout dialog, @NonNull TextView dialogTitle,
      @NonNull TextView durationCardAdCount, @NonNull TextView durationCardRemainTime,
      @NonNull LinearLayout recodeLimitedTips, @NonNull ImageButton shareTaskCancelIvbtn,
      @NonNull Button vipCreate, @NonNull Button vipUnlockByAd) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.bottomLayout = bottomLayout;
    this.dialog = dialog;
    this.dialogTitle = dialogTitle;
    this.durationCardAdCount = durationCardAdCount;
    this.durationCardRemainTime = durationCardRemainTime;
    this.recodeLimitedTips = recodeLimitedTips;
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
  public static DialogDurationCardFreeGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationCardFreeGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_duration_card_free_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationCardFreeGetBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // The labeled block acts as a single exit for every failed lookup, with id carrying which one
    // failed; the return at its end keeps success from reaching the throw.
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

      id = R.id.dialog;
      LinearLayout dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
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

      // Looks up recode_limited_tips as a LinearLayout; a view of another class under this ID
      // throws ClassCastException at the assignment rather than breaking out.
      id = R.id.recode_limited_tips;
      LinearLayout recodeLimitedTips = rootView.findViewById(id);
      if (recodeLimitedTips == null) {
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

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException only after all ten children have been found.
      return new DialogDurationCardFreeGetBinding((RelativeLayout) rootView,
          activityVipUnlockProgressFl, bottomLayout, dialog, dialogTitle, durationCardAdCount,
          durationCardRemainTime, recodeLimitedTips, shareTaskCancelIvbtn, vipCreate, vipUnlockByAd);
    }
    // Example: if vip_create is absent, the eight lookups before it pass, id becomes
    // R.id.vip_create, and vip_unlock_by_ad is never checked even if it is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
