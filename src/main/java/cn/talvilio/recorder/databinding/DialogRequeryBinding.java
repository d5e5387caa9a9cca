/*
 * Binds the dialog_requery layout. inflate builds the RelativeLayout tree, and bind pulls out the
 * inner dialog container, the message and title texts, the no image button and the yes button,
 * storing them in final fields beside the root. An instance exists only when all five lookups
 * succeed; otherwise bind throws with the missing view's resource name.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogRequeryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final TextView message;

  /**
   * no is an ImageButton here while yes is a plain Button, so the layout must use those exact
   * widget types or the casts in bind fail.
   */
  @NonNull
  public final ImageButton no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogRequeryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialog,
      @NonNull TextView message, @NonNull ImageButton no, @NonNull TextView title,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.message = message;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater take the root's layout
   * parameters from that parent without adding the root to it.
   */
  @NonNull
  public static DialogRequeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_requery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequeryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. IDs such as message, title,
      // no and yes are shared with other layouts, but findViewById searches only this root and its
      // descendants, so the same constants cause no clash.
      id = R.id.dialog;
      RelativeLayout dialog = (RelativeLayout) rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      ImageButton no = (ImageButton) rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = (Button) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogRequeryBinding((RelativeLayout) rootView, dialog, message, no, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
