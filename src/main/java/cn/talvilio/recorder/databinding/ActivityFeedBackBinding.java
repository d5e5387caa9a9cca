/*
 * Holds the views of the activity_feed_back layout: a back button, a text field, a commit button,
 * a divider and three container layouts under a RelativeLayout root. Instances come only from
 * bind, reached directly or through either inflate overload. bind finds seven children by ID in a
 * fixed order and fails on the first that is absent. After construction every field is final and
 * non-null, so callers can use them without checks.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button feedbackCommit;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull Button backBtn,
      @NonNull LinearLayout bottomLayout, @NonNull View dividerLine,
      @NonNull Button feedbackCommit, @NonNull EditText feedbackEdit,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.dividerLine = dividerLine;
    this.feedbackCommit = feedbackCommit;
    this.feedbackEdit = feedbackEdit;
    this.mainLayout = mainLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are resolved against
    // it; the view is added to it below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the fields; if both back_btn and feedback_edit were missing,
      // the exception would name back_btn, the first one checked.
      id = R.id.back_btn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.feedback_commit;
      Button feedbackCommit = rootView.findViewById(id);
      if (feedbackCommit == null) {
        break missingId;
      }

      id = R.id.feedback_edit;
      EditText feedbackEdit = rootView.findViewById(id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout means this binding fits only a root of that type.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, backBtn, bottomLayout,
          dividerLine, feedbackCommit, feedbackEdit, mainLayout, topLayout);
    }
    // Reached only through a break, when id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
