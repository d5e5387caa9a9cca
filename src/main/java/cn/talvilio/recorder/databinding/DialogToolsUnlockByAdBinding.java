/*
 * Binds the dialog_tools_unlock_by_ad layout, whose LinearLayout root contains a progress
 * FrameLayout, a bottom LinearLayout, four text views, a cancel image button and two buttons.
 * inflate builds the view tree and passes it to bind, which resolves the nine IDs one after
 * another and builds the binding only when all are found. Containers and leaf views alike are
 * found through findViewById on the root, so nested views need no intermediate lookup. A missing
 * view at any depth ends the sequence with a NullPointerException naming its resource.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogToolsUnlockByAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a FrameLayout, so only FrameLayout and ViewGroup methods are available on it without a
   * cast.
   */
  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  /**
   * Like the progress frame, this container is found by searching the whole tree from the root,
   * however deep it sits.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView progressTv;

  /**
   * Unlike vipCreate and vipUnlockByAd, which are Buttons, this control is an ImageButton. The
   * layout must match for the cast in bind to succeed.
   */
  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final TextView totalCountNeedPlayTxt;

  @NonNull
  public final TextView unlockNeedViewCountTv;

  @NonNull
  public final TextView unlockToolTypeTv;

  @NonNull
  public final Button vipCreate;

  @NonNull
  public final Button vipUnlockByAd;

  private DialogToolsUnlockByAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull LinearLayout bottomLayout,
      @NonNull TextView progressTv, @NonNull ImageButton shareTaskCancelIvbtn,
      @NonNull TextView totalCountNeedPlayTxt, @NonNull TextView unlockNeedViewCountTv,
      @NonNull TextView unlockToolTypeTv, @NonNull Button vipCreate,
      @NonNull Button vipUnlockByAd) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.bottomLayout = bottomLayout;
    this.progressTv = progressTv;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    this.totalCountNeedPlayTxt = totalCountNeedPlayTxt;
    this.unlockNeedViewCountTv = unlockNeedViewCountTv;
    this.unlockToolTypeTv = unlockToolTypeTv;
    this.vipCreate = vipCreate;
    this.vipUnlockByAd = vipUnlockByAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then adds the root
    // itself. This way bind always receives the inflated layout root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_tools_unlock_by_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding bind(@NonNull View rootView) {
    int id;
    // With nine lookups, the thrown message identifies only the first gap. For instance, if both
    // progress_tv and vip_create are absent, only progress_tv is reported, because its check
    // breaks first.
    missingId: {
      id = R.id.activity_vip_unlock_progress_fl;
      FrameLayout activityVipUnlockProgressFl = (FrameLayout) rootView.findViewById(id);
      if (activityVipUnlockProgressFl == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = (TextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = (ImageButton) rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      id = R.id.total_count_need_play_txt;
      TextView totalCountNeedPlayTxt = (TextView) rootView.findViewById(id);
      if (totalCountNeedPlayTxt == null) {
        break missingId;
      }

      id = R.id.unlock_need_view_count_tv;
      TextView unlockNeedViewCountTv = (TextView) rootView.findViewById(id);
      if (unlockNeedViewCountTv == null) {
        break missingId;
      }

      id = R.id.unlock_tool_type_tv;
      TextView unlockToolTypeTv = (TextView) rootView.findViewById(id);
      if (unlockToolTypeTv == null) {
        break missingId;
      }

      id = R.id.vip_create;
      Button vipCreate = (Button) rootView.findViewById(id);
      if (vipCreate == null) {
        break missingId;
      }

      id = R.id.vip_unlock_by_ad;
      Button vipUnlockByAd = (Button) rootView.findViewById(id);
      if (vipUnlockByAd == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast to LinearLayout throws
      // ClassCastException if bind is given a root of another class.
      return new DialogToolsUnlockByAdBinding((LinearLayout) rootView,
          activityVipUnlockProgressFl, bottomLayout, progressTv, shareTaskCancelIvbtn,
          totalCountNeedPlayTxt, unlockNeedViewCountTv, unlockToolTypeTv, vipCreate, vipUnlockByAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
