/*
 * Gives typed access to the seven views of the dialog_free_try_transfer layout, under a
 * RelativeLayout root. The inflate overloads inflate the layout, add it to a parent only on
 * request, and always return the result of bind. bind resolves close, dialog, left, message,
 * message2, right and title in that order, stopping at the first missing one with a
 * NullPointerException that names it.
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

public final class DialogFreeTryTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final Button left;

  @NonNull
  public final TextView message;

  /**
   * A second TextView kept apart from message by its own ID, message2; the two are separate fields
   * and are looked up separately.
   */
  @NonNull
  public final TextView message2;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView title;

  /**
   * The argument order mirrors the lookups in bind, and each value is stored unchanged.
   */
  private DialogFreeTryTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton close, @NonNull RelativeLayout dialog, @NonNull Button left,
      @NonNull TextView message, @NonNull TextView message2, @NonNull Button right,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dialog = dialog;
    this.left = left;
    this.message = message;
    this.message2 = message2;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind
    // needs; the flag only decides the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_free_try_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTryTransferBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // id is assigned before each search, so when a break leaves this block it identifies the view
    // that failed.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog;
      RelativeLayout dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.left;
      Button left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Found by its own ID; if message2 is absent while message exists, the error names message2.
      id = R.id.message2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Every child has passed its null check; the only failure left here is the cast of a root
      // that is not a RelativeLayout.
      return new DialogFreeTryTransferBinding((RelativeLayout) rootView, close, dialog, left,
          message, message2, right, title);
    }
    // getResourceName gives "package:id/name" for the failing ID; a missing close, for example, is
    // reported even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
