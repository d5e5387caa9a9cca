/*
 * Binds the dialog_score layout, which pairs title and message texts with a YStarView and no and
 * yes buttons inside a RelativeLayout root. Both inflate overloads end in bind, which fetches the
 * five views in order and constructs the binding only if each one is present. Code holding an
 * instance can therefore use every field without null checks.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.YStarView;

public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button no;

  /**
   * Typed as YStarView, so the layout must declare that class for the starBar ID or the cast in
   * bind fails.
   */
  @NonNull
  public final YStarView starBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull Button no, @NonNull YStarView starBar, @NonNull TextView title,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.message = message;
    this.no = no;
    this.starBar = starBar;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    // When attachToParent is true, addView adds the root after inflation, keeping the layout
    // parameters created from parent during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = (Button) rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      // A missing starBar is reported only if message and no were both found, since the checks
      // stop at the first absent view.
      id = R.id.starBar;
      YStarView starBar = (YStarView) rootView.findViewById(id);
      if (starBar == null) {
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

      return new DialogScoreBinding((RelativeLayout) rootView, message, no, starBar, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
