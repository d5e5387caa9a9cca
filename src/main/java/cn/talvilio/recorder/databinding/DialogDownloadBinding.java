/*
 * Gives typed access to the four views of the dialog_download layout under a RelativeLayout root.
 * The inflate paths inflate the layout and delegate to bind, which checks that message, no, title
 * and yes all exist before it builds the object. A layout without any one of them makes bind
 * throw, and no binding is created.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * The no view is a LinearLayout, not a Button, so callers get only View and ViewGroup methods on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull LinearLayout no, @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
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
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below is the only path by which the root
    // joins the parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so the error always names the first of message, no, title
      // and yes that is absent.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      LinearLayout no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children have been found, so a
      // layout whose root has a different type still reports a missing child first if it has one.
      return new DialogDownloadBinding((RelativeLayout) rootView, message, no, title, yes);
    }
    // id is the last value assigned before the break, for example R.id.title when message and no
    // exist but title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
