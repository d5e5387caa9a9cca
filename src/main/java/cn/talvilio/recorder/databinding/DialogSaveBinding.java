/*
 * Gives typed access to the dialog_save layout: a LinearLayout root holding a title text, a
 * filename EditText, and cancel and save buttons. inflate creates the tree and always goes through
 * bind, which checks the four IDs in order. bind either builds the binding with all of them or
 * throws, naming the first one it could not find.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final Button digCancelBtn;

  @NonNull
  public final EditText digEditFilename;

  @NonNull
  public final Button digSaveBtn;

  private DialogSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogName,
      @NonNull Button digCancelBtn, @NonNull EditText digEditFilename,
      @NonNull Button digSaveBtn) {
    this.rootView = rootView;
    this.dialogName = dialogName;
    this.digCancelBtn = digCancelBtn;
    this.digEditFilename = digEditFilename;
    this.digSaveBtn = digSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root is detached from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_name;
      TextView dialogName = (TextView) rootView.findViewById(id);
      if (dialogName == null) {
        break missingId;
      }

      // These ID names mix underscores and camel case (dig_cancelBtn, dig_saveBtn). The R
      // constants must match the layout's android:id values exactly.
      id = R.id.dig_cancelBtn;
      Button digCancelBtn = (Button) rootView.findViewById(id);
      if (digCancelBtn == null) {
        break missingId;
      }

      id = R.id.dig_edit_filename;
      EditText digEditFilename = (EditText) rootView.findViewById(id);
      if (digEditFilename == null) {
        break missingId;
      }

      id = R.id.dig_saveBtn;
      Button digSaveBtn = (Button) rootView.findViewById(id);
      if (digSaveBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class throws
      // ClassCastException rather than the missing-view exception below.
      return new DialogSaveBinding((LinearLayout) rootView, dialogName, digCancelBtn,
          digEditFilename, digSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
