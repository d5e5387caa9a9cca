/*
 * Binds the fifteen views of the activity_translate layout under a LinearLayout root: two edit
 * texts, several text views used as actions and labels, container layouts, and a progress bar
 * inside a frame layout. inflate builds the tree and passes it to bind, which finds each view from
 * the root in a fixed order. Construction happens only once every lookup has succeeded; the first
 * failed lookup throws instead.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so that must be the
   * layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView export;

  /**
   * An EditText rather than a TextView, so a layout change to another widget class breaks bind
   * with a ClassCastException.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView inputTips;

  /**
   * Bound from R.id.progressBar; the ID is camel case, so a layout using a different spelling
   * would not match it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final LinearLayout recode2txtToolsBar;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView translateFrom;

  @NonNull
  public final LinearLayout translateFromLl;

  /**
   * Bound as an EditText, so the layout element with this ID must be editable text, not a plain
   * TextView.
   */
  @NonNull
  public final EditText translateResultEdit;

  @NonNull
  public final LinearLayout translateResultEmpty;

  @NonNull
  public final TextView translateTo;

  @NonNull
  public final LinearLayout translateToLl;

  @NonNull
  public final TextView txt2voice;

  private ActivityTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView export, @NonNull EditText inputEdit, @NonNull TextView inputTips,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLayout,
      @NonNull LinearLayout recode2txtToolsBar, @NonNull TextView translate,
      @NonNull TextView translateFrom, @NonNull LinearLayout translateFromLl,
      @NonNull EditText translateResultEdit, @NonNull LinearLayout translateResultEmpty,
      @NonNull TextView translateTo, @NonNull LinearLayout translateToLl,
      @NonNull TextView txt2voice) {
    this.rootView = rootView;
    this.copy = copy;
    this.export = export;
    this.inputEdit = inputEdit;
    this.inputTips = inputTips;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recode2txtToolsBar = recode2txtToolsBar;
    this.translate = translate;
    this.translateFrom = translateFrom;
    this.translateFromLl = translateFromLl;
    this.translateResultEdit = translateResultEdit;
    this.translateResultEmpty = translateResultEmpty;
    this.translateTo = translateTo;
    this.translateToLl = translateToLl;
    this.txt2voice = txt2voice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflated layout root, not the parent, is what bind
    // receives; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming exactly the view that was
    // absent. With fifteen checks in sequence, e.g. copy and export present but input_edit absent,
    // the third step breaks and input_edit is reported.
    missingId: {
      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      id = R.id.input_edit;
      // The generic lookup assigns straight to EditText; a view with this ID of another class
      // raises ClassCastException instead of a null result.
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.input_tips;
      TextView inputTips = rootView.findViewById(id);
      if (inputTips == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recode2txt_tools_bar;
      LinearLayout recode2txtToolsBar = rootView.findViewById(id);
      if (recode2txtToolsBar == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = rootView.findViewById(id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.translate_from;
      TextView translateFrom = rootView.findViewById(id);
      if (translateFrom == null) {
        break missingId;
      }

      id = R.id.translate_from_ll;
      LinearLayout translateFromLl = rootView.findViewById(id);
      if (translateFromLl == null) {
        break missingId;
      }

      id = R.id.translate_result_edit;
      EditText translateResultEdit = rootView.findViewById(id);
      if (translateResultEdit == null) {
        break missingId;
      }

      id = R.id.translate_result_empty;
      LinearLayout translateResultEmpty = rootView.findViewById(id);
      if (translateResultEmpty == null) {
        break missingId;
      }

      id = R.id.translate_to;
      TextView translateTo = rootView.findViewById(id);
      if (translateTo == null) {
        break missingId;
      }

      id = R.id.translate_to_ll;
      LinearLayout translateToLl = rootView.findViewById(id);
      if (translateToLl == null) {
        break missingId;
      }

      id = R.id.txt2voice;
      TextView txt2voice = rootView.findViewById(id);
      if (txt2voice == null) {
        break missingId;
      }

      // All fifteen views were found, so the binding's fields are all non-null; the cast to
      // LinearLayout still needs the right root type.
      return new ActivityTranslateBinding((LinearLayout) rootView, copy, export, inputEdit,
          inputTips, progressBar, progressLayout, recode2txtToolsBar, translate, translateFrom,
          translateFromLl, translateResultEdit, translateResultEmpty, translateTo, translateToLl,
          txt2voice);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
