/*
 * Binds the content_ai_input layout. inflate creates the tree, and bind resolves an edit text, a
 * tips text and a progress bar under a LinearLayout root. The first absent child, in that order,
 * is named in a NullPointerException thrown by bind.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ContentAiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aiEditText;

  @NonNull
  public final TextView inputTips;

  /**
   * Looked up by the progress_bar ID; the ID's spelling differs from the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ContentAiInputBinding(@NonNull LinearLayout rootView, @NonNull EditText aiEditText,
      @NonNull TextView inputTips, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aiEditText = aiEditText;
    this.inputTips = inputTips;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent only providing layout params; when attachToParent is true,
   * parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static ContentAiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_ai_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAiInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before checking, so the break leaves the first missing ID. For example,
    // if input_tips is absent, ai_edit_text is found, progress_bar is never looked up, and the
    // message names input_tips.
    missingId: {
      id = R.id.ai_edit_text;
      EditText aiEditText = rootView.findViewById(id);
      if (aiEditText == null) {
        break missingId;
      }

      id = R.id.input_tips;
      TextView inputTips = rootView.findViewById(id);
      if (inputTips == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all three
      // children were found.
      return new ContentAiInputBinding((LinearLayout) rootView, aiEditText, inputTips,
          progressBar);
    }
    // Resolves the ID left by the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
