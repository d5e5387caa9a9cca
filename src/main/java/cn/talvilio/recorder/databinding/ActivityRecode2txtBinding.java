/*
 * Gives typed access to the eighteen child views of the activity_recode2txt layout, plus a nested
 * binding for its title bar. Callers either call inflate, which builds the layout from
 * R.layout.activity_recode2txt and passes its root to bind, or call bind directly on a root that
 * already exists. bind looks up each view by id in a fixed order and stops at the first id that is
 * missing, throwing with that id's resource name. When every view is found, bind passes them all
 * to the private constructor. The resulting object only holds these references and does not change
 * the views.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.WaveView;

import com.youth.banner.Banner;

public final class ActivityRecode2txtBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout only after every lookup has
   * succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner from the com.youth.banner library. This is a different class from the Banner in
   * ActivityRecommendBuyBinding, which imports com.to.aboomy.banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnMarkAudio;

  @NonNull
  public final LinearLayout changeVoiceTypeLl;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout recode2txtToolsBar;

  @NonNull
  public final LinearLayout recode2txtVipTipsLl;

  @NonNull
  public final ImageView recodeStart;

  @NonNull
  public final TextView recodeStatus;

  @NonNull
  public final TextView recodeTxtCount;

  @NonNull
  public final TextView recodeTxtDelete;

  @NonNull
  public final TextView toolCopy;

  @NonNull
  public final TextView toolEdit;

  @NonNull
  public final TextView toolExport;

  @NonNull
  public final TextView toolTranslate;

  /**
   * Not a view but the binding of the included title bar. ItemPageTitleLayoutBinding.bind builds
   * it from the view found under R.id.top_layout.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  @NonNull
  public final TextView tvTagCount;

  @NonNull
  public final TextView voiceTypeTv;

  /**
   * WaveView from the app's own view package, and the last view that bind looks up.
   */
  @NonNull
  public final WaveView waveLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityRecode2txtBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnMarkAudio, @NonNull LinearLayout changeVoiceTypeLl,
      @NonNull Chronometer chronometer, @NonNull EditText inputEditText,
      @NonNull LinearLayout recode2txtToolsBar, @NonNull LinearLayout recode2txtVipTipsLl,
      @NonNull ImageView recodeStart, @NonNull TextView recodeStatus,
      @NonNull TextView recodeTxtCount, @NonNull TextView recodeTxtDelete,
      @NonNull TextView toolCopy, @NonNull TextView toolEdit, @NonNull TextView toolExport,
      @NonNull TextView toolTranslate, @NonNull ItemPageTitleLayoutBinding topLayout,
      @NonNull TextView tvTagCount, @NonNull TextView voiceTypeTv, @NonNull WaveView waveLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnMarkAudio = btnMarkAudio;
    this.changeVoiceTypeLl = changeVoiceTypeLl;
    this.chronometer = chronometer;
    this.inputEditText = inputEditText;
    this.recode2txtToolsBar = recode2txtToolsBar;
    this.recode2txtVipTipsLl = recode2txtVipTipsLl;
    this.recodeStart = recodeStart;
    this.recodeStatus = recodeStatus;
    this.recodeTxtCount = recodeTxtCount;
    this.recodeTxtDelete = recodeTxtDelete;
    this.toolCopy = toolCopy;
    this.toolEdit = toolEdit;
    this.toolExport = toolExport;
    this.toolTranslate = toolTranslate;
    this.topLayout = topLayout;
    this.tvTagCount = tvTagCount;
    this.voiceTypeTv = voiceTypeTv;
    this.waveLine = waveLine;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params derived from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityRecode2txtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityRecode2txtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_recode2txt, parent, false);
    // Attaching by hand after inflating keeps the layout root, not the parent, as the value passed
    // on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated. findViewById searches the root and all of its
   * descendants.
   */
  @NonNull
  public static ActivityRecode2txtBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path that follows the block, while
    // full success returns from inside it. The code after the block therefore runs only on
    // failure. Only the first missing id is reported: if both banner and wave_line are absent, the
    // message names banner because it is checked first.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_mark_audio;
      TextView btnMarkAudio = rootView.findViewById(id);
      if (btnMarkAudio == null) {
        break missingId;
      }

      id = R.id.change_voice_type_ll;
      LinearLayout changeVoiceTypeLl = rootView.findViewById(id);
      if (changeVoiceTypeLl == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.recode2txt_tools_bar;
      LinearLayout recode2txtToolsBar = rootView.findViewById(id);
      if (recode2txtToolsBar == null) {
        break missingId;
      }

      id = R.id.recode2txt_vip_tips_ll;
      LinearLayout recode2txtVipTipsLl = rootView.findViewById(id);
      if (recode2txtVipTipsLl == null) {
        break missingId;
      }

      id = R.id.recode_start;
      ImageView recodeStart = rootView.findViewById(id);
      if (recodeStart == null) {
        break missingId;
      }

      id = R.id.recode_status;
      TextView recodeStatus = rootView.findViewById(id);
      if (recodeStatus == null) {
        break missingId;
      }

      id = R.id.recode_txt_count;
      TextView recodeTxtCount = rootView.findViewById(id);
      if (recodeTxtCount == null) {
        break missingId;
      }

      id = R.id.recode_txt_delete;
      TextView recodeTxtDelete = rootView.findViewById(id);
      if (recodeTxtDelete == null) {
        break missingId;
      }

      id = R.id.tool_copy;
      TextView toolCopy = rootView.findViewById(id);
      if (toolCopy == null) {
        break missingId;
      }

      id = R.id.tool_edit;
      TextView toolEdit = rootView.findViewById(id);
      if (toolEdit == null) {
        break missingId;
      }

      id = R.id.tool_export;
      TextView toolExport = rootView.findViewById(id);
      if (toolExport == null) {
        break missingId;
      }

      id = R.id.tool_translate;
      TextView toolTranslate = rootView.findViewById(id);
      if (toolTranslate == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // The title bar binding is built as soon as its root is found, before the remaining lookups.
      // If a later id such as tv_tag_count is missing, this binding is dropped along with the
      // exception.
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      id = R.id.tv_tag_count;
      TextView tvTagCount = rootView.findViewById(id);
      if (tvTagCount == null) {
        break missingId;
      }

      id = R.id.voice_type_tv;
      TextView voiceTypeTv = rootView.findViewById(id);
      if (voiceTypeTv == null) {
        break missingId;
      }

      id = R.id.wave_line;
      WaveView waveLine = rootView.findViewById(id);
      if (waveLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups and the title bar lookup returned non-null, so
      // every @NonNull field gets filled.
      return new ActivityRecode2txtBinding((RelativeLayout) rootView, banner, btnMarkAudio,
          changeVoiceTypeLl, chronometer, inputEditText, recode2txtToolsBar, recode2txtVipTipsLl,
          recodeStart, recodeStatus, recodeTxtCount, recodeTxtDelete, toolCopy, toolEdit,
          toolExport, toolTranslate, binding_topLayout, tvTagCount, voiceTypeTv, waveLine);
    }
    // The full name has the form package:type/entry, for example cn.talvilio.recorder:id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
