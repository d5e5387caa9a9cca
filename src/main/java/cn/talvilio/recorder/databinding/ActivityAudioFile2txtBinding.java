/*
 * Holds typed references to the views of the activity_audio_file2txt layout: a LinearLayout root
 * with image and text views, several containers, a RecyclerView, a RotateLoading, a TickSeekBar
 * and two nested bindings. inflate builds the view tree and hands its root to bind. bind looks up
 * twenty-six ids in a fixed order and throws NullPointerException at the first one that is absent;
 * otherwise it passes every result to the private constructor. Because only bind calls that
 * constructor, each public field of a returned instance is non-null.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.RotateLoading;

import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Instances never change once built, because all fields are final and are set only in the
 * constructor; binding a newly inflated tree needs a new call to bind or inflate rather than reuse
 * of an old object.
 */
public final class ActivityAudioFile2txtBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioEditForward;

  @NonNull
  public final ImageView audioEditRewind;

  @NonNull
  public final ImageView audioEditTagHistory;

  @NonNull
  public final ImageView audioEditTimeline;

  @NonNull
  public final TextView audioEnd;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final TextView audioStart;

  /**
   * Holds a nested binding built from the view with id include, not that view itself, so callers
   * reach the included children through this object.
   */
  @NonNull
  public final ItemRecode2texToolsBarBinding include;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResultNot;

  @NonNull
  public final ImageView ivResultOk;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView reRefreshLl;

  @NonNull
  public final ImageView recodeAnimIv;

  @NonNull
  public final ImageView recodeAnimation;

  @NonNull
  public final RelativeLayout recodeFinisLayout;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout rlQuestContent;

  @NonNull
  public final RelativeLayout rlQuestRoot;

  @NonNull
  public final RecyclerView rlvContentList;

  @NonNull
  public final RotateLoading rotateloading;

  @NonNull
  public final TickSeekBar tickseekbar;

  /**
   * Like include, this is a nested binding built during bind from the container view with id
   * top_layout.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  @NonNull
  public final TextView tvResultNot;

  @NonNull
  public final TextView tvResultOk;

  @NonNull
  public final TextView tvTagCount;

  /**
   * The constructor runs no checks of its own and only stores its arguments, so the non-null
   * promise on every field rests on bind. Many parameters share a type, for example ivResultNot
   * and ivResultOk, so a misordered call would still compile and silently swap views.
   */
  private ActivityAudioFile2txtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioEditForward, @NonNull ImageView audioEditRewind,
      @NonNull ImageView audioEditTagHistory, @NonNull ImageView audioEditTimeline,
      @NonNull TextView audioEnd, @NonNull ImageView audioPlay, @NonNull TextView audioStart,
      @NonNull ItemRecode2texToolsBarBinding include, @NonNull ImageView ivClose,
      @NonNull ImageView ivResultNot, @NonNull ImageView ivResultOk,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView reRefreshLl,
      @NonNull ImageView recodeAnimIv, @NonNull ImageView recodeAnimation,
      @NonNull RelativeLayout recodeFinisLayout, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout rlQuestContent, @NonNull RelativeLayout rlQuestRoot,
      @NonNull RecyclerView rlvContentList, @NonNull RotateLoading rotateloading,
      @NonNull TickSeekBar tickseekbar, @NonNull ItemPageTitleLayoutBinding topLayout,
      @NonNull TextView tvResultNot, @NonNull TextView tvResultOk, @NonNull TextView tvTagCount) {
    this.rootView = rootView;
    this.audioEditForward = audioEditForward;
    this.audioEditRewind = audioEditRewind;
    this.audioEditTagHistory = audioEditTagHistory;
    this.audioEditTimeline = audioEditTimeline;
    this.audioEnd = audioEnd;
    this.audioPlay = audioPlay;
    this.audioStart = audioStart;
    this.include = include;
    this.ivClose = ivClose;
    this.ivResultNot = ivResultNot;
    this.ivResultOk = ivResultOk;
    this.linearLayout2 = linearLayout2;
    this.reRefreshLl = reRefreshLl;
    this.recodeAnimIv = recodeAnimIv;
    this.recodeAnimation = recodeAnimation;
    this.recodeFinisLayout = recodeFinisLayout;
    this.relativeLayout3 = relativeLayout3;
    this.rlQuestContent = rlQuestContent;
    this.rlQuestRoot = rlQuestRoot;
    this.rlvContentList = rlvContentList;
    this.rotateloading = rotateloading;
    this.tickseekbar = tickseekbar;
    this.topLayout = topLayout;
    this.tvResultNot = tvResultNot;
    this.tvResultOk = tvResultOk;
    this.tvTagCount = tvTagCount;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout, so callers can use the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and the
   * tree is not attached anywhere.
   */
  @NonNull
  public static ActivityAudioFile2txtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFile2txtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so that the
    // root receives layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.activity_audio_file2txt, parent, false);
    // Attaching is done here by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the root and its descendants only, so whether the root was just
    // attached does not change which views bind finds.
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated, provided it holds every required id and its root is
   * a LinearLayout. A missing id throws NullPointerException, while a root or child of the wrong
   * class throws ClassCastException.
   */
  @NonNull
  public static ActivityAudioFile2txtBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the lookup that
      // failed. Because lookups run in this order, a tree lacking both audio_edit_forward and
      // tv_tag_count reports audio_edit_forward.
      id = R.id.audio_edit_forward;
      // Assigning the result to ImageView inserts a cast. A view of another class under this id
      // therefore throws ClassCastException instead of taking the missing-view path.
      ImageView audioEditForward = rootView.findViewById(id);
      if (audioEditForward == null) {
        break missingId;
      }

      id = R.id.audio_edit_rewind;
      ImageView audioEditRewind = rootView.findViewById(id);
      if (audioEditRewind == null) {
        break missingId;
      }

      id = R.id.audio_edit_tag_history;
      ImageView audioEditTagHistory = rootView.findViewById(id);
      if (audioEditTagHistory == null) {
        break missingId;
      }

      id = R.id.audio_edit_timeline;
      ImageView audioEditTimeline = rootView.findViewById(id);
      if (audioEditTimeline == null) {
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

      id = R.id.include;
      // Kept as a plain View because only its presence is checked here; it is turned into a nested
      // binding right after the null check.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs the nested binding's bind on the included subtree before any later id is looked up.
      // If it throws, that exception leaves this method in place of any report about views checked
      // later.
      ItemRecode2texToolsBarBinding binding_include = ItemRecode2texToolsBarBinding.bind(include);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_result_not;
      ImageView ivResultNot = rootView.findViewById(id);
      if (ivResultNot == null) {
        break missingId;
      }

      id = R.id.iv_result_ok;
      ImageView ivResultOk = rootView.findViewById(id);
      if (ivResultOk == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.re_refresh_ll;
      ImageView reRefreshLl = rootView.findViewById(id);
      if (reRefreshLl == null) {
        break missingId;
      }

      id = R.id.recode_anim_iv;
      ImageView recodeAnimIv = rootView.findViewById(id);
      if (recodeAnimIv == null) {
        break missingId;
      }

      id = R.id.recode_animation;
      ImageView recodeAnimation = rootView.findViewById(id);
      if (recodeAnimation == null) {
        break missingId;
      }

      id = R.id.recode_finis_layout;
      RelativeLayout recodeFinisLayout = rootView.findViewById(id);
      if (recodeFinisLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_quest_content;
      RelativeLayout rlQuestContent = rootView.findViewById(id);
      if (rlQuestContent == null) {
        break missingId;
      }

      id = R.id.rl_quest_root;
      RelativeLayout rlQuestRoot = rootView.findViewById(id);
      if (rlQuestRoot == null) {
        break missingId;
      }

      id = R.id.rlv_content_list;
      RecyclerView rlvContentList = rootView.findViewById(id);
      if (rlvContentList == null) {
        break missingId;
      }

      id = R.id.rotateloading;
      RotateLoading rotateloading = rootView.findViewById(id);
      if (rotateloading == null) {
        break missingId;
      }

      id = R.id.tickseekbar;
      TickSeekBar tickseekbar = rootView.findViewById(id);
      if (tickseekbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Same pattern as include: the container is checked for null first, then wrapped in its own
      // binding, and the binding rather than the View is stored.
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      id = R.id.tv_result_not;
      TextView tvResultNot = rootView.findViewById(id);
      if (tvResultNot == null) {
        break missingId;
      }

      id = R.id.tv_result_ok;
      TextView tvResultOk = rootView.findViewById(id);
      if (tvResultOk == null) {
        break missingId;
      }

      id = R.id.tv_tag_count;
      TextView tvTagCount = rootView.findViewById(id);
      if (tvTagCount == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to LinearLayout applies to rootView
      // itself, so a root of another type throws ClassCastException even though all the child
      // views were found.
      return new ActivityAudioFile2txtBinding((LinearLayout) rootView, audioEditForward,
          audioEditRewind, audioEditTagHistory, audioEditTimeline, audioEnd, audioPlay,
          audioStart, binding_include, ivClose, ivResultNot, ivResultOk, linearLayout2,
          reRefreshLl, recodeAnimIv, recodeAnimation, recodeFinisLayout, relativeLayout3,
          rlQuestContent, rlQuestRoot, rlvContentList, rotateloading, tickseekbar, binding_topLayout,
          tvResultNot, tvResultOk, tvTagCount);
    }
    // The name has the form package:type/entry, for example "cn.talvilio.recorder:id/audio_play",
    // so the message points at the exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String reuses the label name missingId, which is legal because labels and
    // variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
