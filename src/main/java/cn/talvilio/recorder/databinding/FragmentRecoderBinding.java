/*
 * Binds fragment_recoder, a RelativeLayout tree of twelve required views covering timing,
 * progress, recording controls, VIP-related views, animation images, a finish-state layout and a
 * status text. inflate builds the tree and passes the root to bind, which resolves each id once in
 * a fixed order and hands all twelve views to the private constructor. Callers then use the public
 * final fields. Nothing reassigns those fields, so a binding stays tied to the view tree it was
 * built from, and a new tree needs a new inflate or bind.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FragmentRecoderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Typed as a plain View, so a view of any class with id divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView fragmentRecorderDelete;

  @NonNull
  public final TextView fragmentRecorderSave;

  /**
   * Declared as ImageButton, so the view behind fragment_recorder_start must be one; a different
   * class fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageButton fragmentRecorderStart;

  @NonNull
  public final TextView fragmentRecorderVipCreate;

  @NonNull
  public final LinearLayout fragmentRecorderVipLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView recodeAnimIv;

  @NonNull
  public final ImageView recodeAnimation;

  @NonNull
  public final RelativeLayout recodeFinisLayout;

  @NonNull
  public final TextView recodeStatusTv;

  private FragmentRecoderBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull View dividerLine,
      @NonNull TextView fragmentRecorderDelete, @NonNull TextView fragmentRecorderSave,
      @NonNull ImageButton fragmentRecorderStart, @NonNull TextView fragmentRecorderVipCreate,
      @NonNull LinearLayout fragmentRecorderVipLl, @NonNull ProgressBar progressBar,
      @NonNull ImageView recodeAnimIv, @NonNull ImageView recodeAnimation,
      @NonNull RelativeLayout recodeFinisLayout, @NonNull TextView recodeStatusTv) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.dividerLine = dividerLine;
    this.fragmentRecorderDelete = fragmentRecorderDelete;
    this.fragmentRecorderSave = fragmentRecorderSave;
    this.fragmentRecorderStart = fragmentRecorderStart;
    this.fragmentRecorderVipCreate = fragmentRecorderVipCreate;
    this.fragmentRecorderVipLl = fragmentRecorderVipLl;
    this.progressBar = progressBar;
    this.recodeAnimIv = recodeAnimIv;
    this.recodeAnimation = recodeAnimation;
    this.recodeFinisLayout = recodeFinisLayout;
    this.recodeStatusTv = recodeStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the root is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return the parent,
    // which bind could not use as this layout's RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_recoder, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      // With twelve ordered lookups, the reported id is the earliest missing one; if chronometer
      // and recode_status_tv were both absent, only chronometer would be named.
      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_delete;
      TextView fragmentRecorderDelete = rootView.findViewById(id);
      if (fragmentRecorderDelete == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_save;
      TextView fragmentRecorderSave = rootView.findViewById(id);
      if (fragmentRecorderSave == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_start;
      ImageButton fragmentRecorderStart = rootView.findViewById(id);
      if (fragmentRecorderStart == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_vip_create;
      TextView fragmentRecorderVipCreate = rootView.findViewById(id);
      if (fragmentRecorderVipCreate == null) {
        break missingId;
      }

      id = R.id.fragment_recorder_vip_ll;
      LinearLayout fragmentRecorderVipLl = rootView.findViewById(id);
      if (fragmentRecorderVipLl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recode_anim_iv;
      ImageView recodeAnimIv = rootView.findViewById(id);
      if (recodeAnimIv == null) {
        break missingId;
      }

      // recode_anim_iv and recode_animation are separate ids, and each is required even though
      // both are ImageView.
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

      id = R.id.recode_status_tv;
      TextView recodeStatusTv = rootView.findViewById(id);
      if (recodeStatusTv == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the cast requires the root itself to be a
      // RelativeLayout.
      return new FragmentRecoderBinding((RelativeLayout) rootView, chronometer, dividerLine,
          fragmentRecorderDelete, fragmentRecorderSave, fragmentRecorderStart,
          fragmentRecorderVipCreate, fragmentRecorderVipLl, progressBar, recodeAnimIv,
          recodeAnimation, recodeFinisLayout, recodeStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding or throws, and inflate
    // passes the exception on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
