/*
 * Binds the upload_progressbar layout to a holder with one child reference. The inflate overloads
 * build the tree and delegate to bind. bind finds the spring_progress view, typed as
 * SpringProgressView, under a FrameLayout root. If it is absent, bind throws a
 * NullPointerException with its resource name.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.SpringProgressView;

/**
 * 上传进度条 (UploadProgressBar)
 */
public final class UploadProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view found by the ID spring_progress; the binding keeps only the reference and calls
   * nothing on it.
   */
  @NonNull
  public final SpringProgressView springProgress;

  private UploadProgressbarBinding(@NonNull FrameLayout rootView,
      @NonNull SpringProgressView springProgress) {
    this.rootView = rootView;
    this.springProgress = springProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.upload_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // spring_progress is the only lookup, so any break from this block reports that ID.
    missingId: {
      id = R.id.spring_progress;
      // A view with this ID that is not a SpringProgressView fails here with ClassCastException
      // rather than being reported missing.
      SpringProgressView springProgress = (SpringProgressView) rootView.findViewById(id);
      if (springProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new UploadProgressbarBinding((FrameLayout) rootView, springProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
