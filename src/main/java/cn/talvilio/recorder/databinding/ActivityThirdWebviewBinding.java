/*
 * Wraps the activity_third_webview layout, binding a web view, a progress bar, a title text, a
 * clickable back container and a title bar under a LinearLayout root. inflate creates the tree and
 * calls bind; bind resolves each of the five views from the root in turn, and a failed lookup ends
 * the search with an exception naming that view.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityThirdWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public views are all found under it, so they share its lifetime.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coursePageBack;

  @NonNull
  public final TextView coursePageTitle;

  @NonNull
  public final WebView ecWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleBarRl;

  private ActivityThirdWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coursePageBack, @NonNull TextView coursePageTitle,
      @NonNull WebView ecWebView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.coursePageBack = coursePageBack;
    this.coursePageTitle = coursePageTitle;
    this.ecWebView = ecWebView;
    this.progressBar = progressBar;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater hands back the new layout root instead of the parent;
    // attaching, if wanted, happens separately.
    View root = inflater.inflate(R.layout.activity_third_webview, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so the two-argument
    // form is only safe with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; e.g. if ecWebView and title_bar_rl are both absent, the loop
    // stops at ecWebView and only that ID is reported.
    missingId: {
      id = R.id.course_page_back;
      LinearLayout coursePageBack = rootView.findViewById(id);
      if (coursePageBack == null) {
        break missingId;
      }

      id = R.id.course_page_title;
      TextView coursePageTitle = rootView.findViewById(id);
      if (coursePageTitle == null) {
        break missingId;
      }

      id = R.id.ecWebView;
      WebView ecWebView = rootView.findViewById(id);
      if (ecWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      // All five lookups succeeded, so the constructor never receives a null; the cast needs a
      // LinearLayout root.
      return new ActivityThirdWebviewBinding((LinearLayout) rootView, coursePageBack, coursePageTitle,
          ecWebView, progressBar, titleBarRl);
    }
    // Only breaks reach here, leaving id at the last ID attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
