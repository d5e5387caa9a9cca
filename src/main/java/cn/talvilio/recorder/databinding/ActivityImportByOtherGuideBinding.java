/*
 * Binds the activity_import_by_other_guide layout, which keeps no child views in fields, only its
 * LinearLayout root. With nothing to look up, bind just checks the root for null and casts it, and
 * both inflate overloads end there.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import java.util.Objects;

public final class ActivityImportByOtherGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityImportByOtherGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportByOtherGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportByOtherGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_by_other_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportByOtherGuideBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, since there is no
    // child lookup to fail first.
    Objects.requireNonNull(rootView, "rootView");

    // Any root other than a LinearLayout throws ClassCastException here.
    return new ActivityImportByOtherGuideBinding((LinearLayout) rootView);
  }
}
