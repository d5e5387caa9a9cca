/*
 * Binds the item_recode2tex_tools_bar layout to typed references for five text views (copy, cut,
 * edit, export and translate) plus the bar itself. recode2txtToolsBar is the root cast to
 * LinearLayout rather than a looked-up child, so it is the same view getRoot returns. inflate
 * creates the view and hands it to bind. bind resolves the five tool IDs in order and throws,
 * naming the first one it cannot find.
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

/**
 * 音转文字快捷工具栏
 */
public final class ItemRecode2texToolsBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recode2txtToolsBar;

  @NonNull
  public final TextView toolCopy;

  @NonNull
  public final TextView toolCut;

  @NonNull
  public final TextView toolEdit;

  @NonNull
  public final TextView toolExport;

  @NonNull
  public final TextView toolTranslate;

  private ItemRecode2texToolsBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recode2txtToolsBar, @NonNull TextView toolCopy,
      @NonNull TextView toolCut, @NonNull TextView toolEdit, @NonNull TextView toolExport,
      @NonNull TextView toolTranslate) {
    this.rootView = rootView;
    this.recode2txtToolsBar = recode2txtToolsBar;
    this.toolCopy = toolCopy;
    this.toolCut = toolCut;
    this.toolEdit = toolEdit;
    this.toolExport = toolExport;
    this.toolTranslate = toolTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecode2texToolsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecode2texToolsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attaching is left
    // to attachToParent.
    View root = inflater.inflate(R.layout.item_recode2tex_tools_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecode2texToolsBarBinding bind(@NonNull View rootView) {
    // Not set before the cast below, because that step cannot fail by lookup; a root of the wrong
    // type throws ClassCastException there instead of the missing-view exception.
    int id;
    missingId: {
      LinearLayout recode2txtToolsBar = (LinearLayout) rootView;

      id = R.id.tool_copy;
      TextView toolCopy = rootView.findViewById(id);
      if (toolCopy == null) {
        break missingId;
      }

      id = R.id.tool_cut;
      TextView toolCut = rootView.findViewById(id);
      if (toolCut == null) {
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

      // The second cast applies to the same view as the first, so both fields end up holding the
      // root.
      return new ItemRecode2texToolsBarBinding((LinearLayout) rootView, recode2txtToolsBar,
          toolCopy, toolCut, toolEdit, toolExport, toolTranslate);
    }
    // getResourceName turns the last ID tried into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
